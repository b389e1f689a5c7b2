/*
 * On the client, narrows the field-of-view modifier while the player's current use item is a
 * ShinemerangItem or ShineriteStarItem. onFOVModifier drops players where m_6117_ is false and
 * returns when the config option is off. Otherwise it passes the item from m_21211_ to
 * applyFovModifier once per item class, each with its own time divider.
 */
package net.zenviria.shinerite.handler.events;

import net.zenviria.shinerite.configuration.client.CameraEffectsConfig;
import net.zenviria.shinerite.item.ShinemerangItem;
import net.zenviria.shinerite.item.ShineriteStarItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CameraEventsHandler {

    @SubscribeEvent
    public static void onFOVModifier(ComputeFovModifierEvent event) {
        Player player = event.getPlayer();
        if (player == null || !player.m_6117_()) {
            return;
        }

        // With the option off, the FOV is left untouched for every use, not just for these items.
        if (!CameraEffectsConfig.FOV_MODIFIER.get()) {
            return;
        }

        ItemStack useStack = player.m_21211_();
        Item useItem = useStack.m_41720_();
        applyFovModifier(event, useItem, player, ShinemerangItem.class, 30f);
        applyFovModifier(event, useItem, player, ShineriteStarItem.class, 20f);
    }

    /**
     * Progress is m_21252_ divided by timeDivider, capped at 1 and raised to the power 1.6, so the
     * narrowing starts slowly and tops out at a 20% cut. For example, with divider 30 and a value
     * of 15, 0.5 becomes about 0.33, and the modifier is multiplied by about 0.934.
     */
    private static void applyFovModifier(ComputeFovModifierEvent event, Item useItem, Player player, Class<?> itemClass, float timeDivider) {
        if (itemClass.isInstance(useItem)) {
            float progress = player.m_21252_() / timeDivider;
            progress = Math.min(progress, 1.0f);
            progress = (float) Math.pow(progress, 1.6);
            float newModifier = event.getFovModifier() * (1.0f - progress * 0.2f);
            event.setNewFovModifier(newModifier);
        }
    }
}
