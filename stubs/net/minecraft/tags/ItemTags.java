// Stand-in for the game/Forge type net.minecraft.tags.ItemTags: a plain replacement holding only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /** Forge: create */
    public static TagKey<Item> create(ResourceLocation location) { return TagKey.m_203882_(Registries.f_256913_, location); }
}
