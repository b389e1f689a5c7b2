// Stand-in for the game/Forge type net.minecraft.client.player.AbstractClientPlayer: a plain replacement holding only what the mod calls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.ForgeHooksClient;

/** A player as the client knows it. */
public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /**
     * getFieldOfViewModifier: 1, or 1.1 while flying; a bow being drawn zooms in by up to 15%;
     * then Forge's ComputeFovModifierEvent may change it.
     */
    public float m_108565_() {
        float fov = 1.0F;
        if (m_150110_().f_35935_) fov *= 1.1F;
        ItemStack using = m_21211_();
        if (m_6117_() && using.m_150930_(Items.f_42411_)) {
            float draw = m_21252_() / 20.0F;
            draw = draw > 1.0F ? 1.0F : draw * draw;
            fov *= 1.0F - draw * 0.15F;
        }
        return ForgeHooksClient.getFieldOfViewModifier(this, fov);
    }
}
