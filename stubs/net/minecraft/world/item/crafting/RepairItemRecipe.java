// Stand-in for the game/Forge type net.minecraft.world.item.crafting.RepairItemRecipe: a plain replacement holding only what the mod calls.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;

public class RepairItemRecipe extends net.minecraft.world.item.crafting.CustomRecipe {
    public RepairItemRecipe(net.minecraft.resources.ResourceLocation id, net.minecraft.world.item.crafting.CraftingBookCategory category) { super(id, category); }
}
