// Stand-in for the game/Forge type net.minecraft.world.item.HoeItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(damage, speed, tier, BlockTags.f_144281_, properties);
    }
}
