// Stand-in for the game/Forge type net.minecraftforge.client.ForgeHooksClient: a plain replacement holding only what the mod calls.
package net.minecraftforge.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    /** The item may name its own armour texture; otherwise the default path stands. */
    public static String getArmorTexture(Entity entity, ItemStack armor, String defaultTexture, EquipmentSlot slot, String type) {
        String result = armor.m_41720_().getArmorTexture(armor, entity, slot, type);
        return result != null ? result : defaultTexture;
    }

    /** Posts ComputeFovModifierEvent and returns the modifier the handlers settled on. */
    public static float getFieldOfViewModifier(Player entity, float fovModifier) {
        ComputeFovModifierEvent event = new ComputeFovModifierEvent(entity, fovModifier);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getNewFovModifier();
    }
}
