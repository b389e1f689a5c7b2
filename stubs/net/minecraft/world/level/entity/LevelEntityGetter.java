// Stand-in for the game/Forge type net.minecraft.world.level.entity.LevelEntityGetter: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T extends net.minecraft.world.level.entity.EntityAccess> {
    Iterable<T> m_142273_();
}
