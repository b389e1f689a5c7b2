// Stand-in for the game/Forge type net.minecraft.client.renderer.culling.Frustum: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

/**
 * What the camera can see. The stand-in camera sees every direction up to a render distance, so a
 * box is visible when its nearest point lies within that distance of the camera.
 */
public class Frustum {
    private final double renderDistance;
    private double camX, camY, camZ;

    /** Stand-in constructor: render distance in blocks. */
    public Frustum(double renderDistance) {
        this.renderDistance = renderDistance;
    }

    /** prepare: the camera position. */
    public void m_113002_(double x, double y, double z) {
        camX = x;
        camY = y;
        camZ = z;
    }

    /** isVisible */
    public boolean m_113029_(AABB box) {
        double dx = Math.max(Math.max(box.f_82288_ - camX, camX - box.f_82291_), 0);
        double dy = Math.max(Math.max(box.f_82289_ - camY, camY - box.f_82292_), 0);
        double dz = Math.max(Math.max(box.f_82290_ - camZ, camZ - box.f_82293_), 0);
        return dx * dx + dy * dy + dz * dz <= renderDistance * renderDistance;
    }
}
