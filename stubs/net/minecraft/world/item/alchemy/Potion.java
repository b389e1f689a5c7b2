// Stand-in for the game/Forge type net.minecraft.world.item.alchemy.Potion: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) { this(null, effects); }

    public Potion(String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
    }

    /** byName: EMPTY for an unknown name */
    public static Potion m_43489_(String name) {
        ResourceLocation id = ResourceLocation.m_135820_(name);
        Potion p = id == null ? null : ForgeRegistries.POTIONS.getValue(id);
        return p == null ? Potions.f_43598_ : p;
    }

    /** getName: prefix + the base name (the registry path for most potions) */
    public String m_43492_(String prefix) {
        if (name != null) return prefix + name;
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(this);
        return prefix + (id == null ? "empty" : id.m_135815_());
    }

    /** getEffects */
    public List<MobEffectInstance> m_43488_() { return effects; }
}
