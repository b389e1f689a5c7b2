// Stand-in for the game/Forge type net.minecraftforge.network.PacketDistributor: a plain replacement holding only what the mod calls.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

public class PacketDistributor<T> {
    public static net.minecraftforge.network.PacketDistributor<net.minecraft.server.level.ServerPlayer> PLAYER;
    public static net.minecraftforge.network.PacketDistributor<net.minecraft.world.level.chunk.LevelChunk> TRACKING_CHUNK;
    public static net.minecraftforge.network.PacketDistributor<net.minecraft.world.entity.Entity> TRACKING_ENTITY;
    public static net.minecraftforge.network.PacketDistributor<net.minecraft.world.entity.Entity> TRACKING_ENTITY_AND_SELF;
    public net.minecraftforge.network.PacketDistributor.PacketTarget with(Supplier<T> p0) { throw new UnsupportedOperationException(); }
    public static class PacketTarget {
    }
}
