// Stand-in for the game/Forge type net.minecraft.world.item.AxeItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Item.Properties properties) {
        super(damage, speed, tier, BlockTags.f_144280_, properties);
    }
}
