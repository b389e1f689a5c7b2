// Stand-in for the game/Forge type net.minecraft.world.phys.shapes.CollisionContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() { };

    static CollisionContext m_82749_() { return EMPTY; }
}
