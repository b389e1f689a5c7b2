// Stand-in for the game/Forge type net.minecraft.world.entity.EntityDimensions: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;

    private EntityDimensions(float width, float height) {
        f_20377_ = width;
        f_20378_ = height;
    }

    /** scalable */
    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

    /** makeBoundingBox: the box of this size standing at (x, y, z). */
    public AABB m_20384_(double x, double y, double z) {
        double w = f_20377_ / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + f_20378_, z + w);
    }
}
