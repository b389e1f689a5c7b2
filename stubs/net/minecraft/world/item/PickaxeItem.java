// Stand-in for the game/Forge type net.minecraft.world.item.PickaxeItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(damage, speed, tier, BlockTags.f_144282_, properties);
    }
}
