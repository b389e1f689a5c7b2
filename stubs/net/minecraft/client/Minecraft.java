// Stand-in for the game/Forge type net.minecraft.client.Minecraft: a plain replacement holding only what the mod calls.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

public class Minecraft {
    public net.minecraft.client.renderer.LevelRenderer f_91060_;
    public net.minecraft.client.gui.Gui f_91065_;
    public net.minecraft.world.level.Level f_91073_;
    public net.minecraft.world.entity.LivingEntity f_91074_;
    public static net.minecraft.client.Minecraft m_91087_() { throw new UnsupportedOperationException(); }
    public net.minecraft.client.sounds.SoundManager m_91106_() { throw new UnsupportedOperationException(); }
    public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() { throw new UnsupportedOperationException(); }
}
