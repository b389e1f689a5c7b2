// Stand-in for the game/Forge type net.minecraft.world.item.ShovelItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float damage, float speed, Item.Properties properties) {
        super(damage, speed, tier, BlockTags.f_144283_, properties);
    }
}
