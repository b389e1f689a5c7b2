// Stand-in for the game/Forge type net.minecraft.world.item.armortrim.ArmorTrim: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.armortrim;

import java.util.*;

import net.minecraft.ChatFormatting;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

/** An armour trim as the stack's "Trim" tag names it: {material: id, pattern: id}. */
public class ArmorTrim {
    private final ResourceLocation material;
    private final ResourceLocation pattern;

    public ArmorTrim(ResourceLocation material, ResourceLocation pattern) {
        this.material = material;
        this.pattern = pattern;
    }

    /** getTrim */
    public static Optional<ArmorTrim> m_266285_(RegistryAccess access, ItemStack stack) {
        // The access argument is ignored here, while the game decodes the trim through its
        // registries.
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_("Trim", Tag.TAG_COMPOUND)) return Optional.empty();
        CompoundTag trim = tag.m_128469_("Trim");
        ResourceLocation m = ResourceLocation.m_135820_(trim.m_128461_("material"));
        ResourceLocation p = ResourceLocation.m_135820_(trim.m_128461_("pattern"));
        return m == null || p == null ? Optional.empty() : Optional.of(new ArmorTrim(m, p));
    }

    /** appendUpgradeHoverText */
    public static void m_266759_(ItemStack stack, RegistryAccess access, List<Component> lines) {
        m_266285_(access, stack).ifPresent(trim -> {
            lines.add(Component.m_237115_("item.minecraft.smithing_template.upgrade").m_130940_(ChatFormatting.GRAY));
            lines.add(Component.m_237115_("trim_pattern." + trim.pattern.m_135827_() + "." + trim.pattern.m_135815_()));
            lines.add(Component.m_237115_("trim_material." + trim.material.m_135827_() + "." + trim.material.m_135815_()));
        });
    }

    /** outerTexture */
    public ResourceLocation m_267606_(ArmorMaterial armor) { return texture(""); }

    /** innerTexture */
    public ResourceLocation m_267774_(ArmorMaterial armor) { return texture("_leggings"); }

    /**
     * Both texture getters ignore the armour material here, while the game uses a darker material
     * variant when the trim and armour materials match.
     */
    private ResourceLocation texture(String layer) {
        return new ResourceLocation(pattern.m_135827_(), "trims/models/armor/" + pattern.m_135815_() + layer + "_" + material.m_135815_());
    }
}
