/*
 * Defines a shapeless crafting recipe, switched by a config toggle, that turns one brown mushroom,
 * one red mushroom, one flower from the SHINERITE_FLOWERS tag and one bowl into a stew item. The
 * stew carries a mob effect and, when the flower has a colour, that colour as an integer tag.
 * matches checks the slot contents and assemble builds the stew; the overrides forward to them.
 */
package net.zenviria.shinerite.recipes;

import net.zenviria.shinerite.configuration.common.RecipesConfig;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.util.ModTags;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ShineriteStewRecipe extends CustomRecipe {

    public ShineriteStewRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Each of the four ingredients must sit in exactly one slot. A second slot of the same kind,
     * or any other item, rejects the grid. Stack sizes are not checked, so a slot holding several
     * mushrooms still counts once.
     */
    public boolean matches(CraftingContainer container, Level level) {
        if (!RecipesConfig.SHINERITIA_STEW_RECIPE.get()) {
            return false;
        }

        boolean hasBrownMushroom = false;
        boolean hasRedMushroom = false;
        boolean hasShineriteFlower = false;
        boolean hasBowl = false;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);

            if (stack.m_41619_()) {
                continue;
            }

            if (stack.m_150930_(Blocks.f_50072_.m_5456_())) {
                if (hasBrownMushroom) return false;
                hasBrownMushroom = true;
            } else if (stack.m_150930_(Blocks.f_50073_.m_5456_())) {
                if (hasRedMushroom) return false;
                hasRedMushroom = true;
            } else if (stack.m_204117_(ModTags.SHINERITE_FLOWERS)) {
                if (hasShineriteFlower) return false;
                hasShineriteFlower = true;
            } else if (stack.m_150930_(Items.f_42399_)) {
                if (hasBowl) return false;
                hasBowl = true;
            } else {
                return false;
            }
        }

        return hasBrownMushroom && hasRedMushroom && hasShineriteFlower && hasBowl;
    }

    /**
     * Uses the first slot holding a tagged flower. The stew gets MobEffects.f_19619_ with a
     * duration of 100. The flower's colour is stored under FlowerColor only when getCurrentColor
     * does not return -1.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack result = new ItemStack(Items.f_42718_);

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && stack.m_204117_(ModTags.SHINERITE_FLOWERS)) {
                int color = ModUtils.getCurrentColor(stack);

                SuspiciousStewItem.m_43258_(result, MobEffects.f_19619_, 100);

                if (color != -1) {
                    result.m_41784_().m_128405_("FlowerColor", color);
                }
                break;
            }
        }

        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // The four separate ingredients need at least a 2x2 grid.
        return width >= 2 && height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return CustomRecipes.SHINERITE_STEW_SERIALIZER.get();
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return this.assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.matches(container, level);
    }
}
