// Stand-in for the game/Forge type net.minecraft.server.level.ServerPlayer: a plain replacement holding only what the mod calls.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public net.minecraft.server.MinecraftServer server;
    public net.minecraft.core.BlockPos blockPosition() { throw new UnsupportedOperationException(); }
    public net.minecraft.server.PlayerAdvancements getAdvancements() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.entity.player.Inventory getInventory() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack getItemBySlot(net.minecraft.world.entity.EquipmentSlot p0) { throw new UnsupportedOperationException(); }
    public net.minecraft.server.MinecraftServer getServer() { throw new UnsupportedOperationException(); }
}
