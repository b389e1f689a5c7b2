// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.EntityRenderDispatcher: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Finds each entity's renderer and draws the entity with it. */
public class EntityRenderDispatcher {
    private final ItemRenderer itemRenderer;
    private final ModelManager modelManager;
    private final EntityModelSet modelSet;
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private PlayerRenderer playerRenderer;

    public EntityRenderDispatcher(ItemRenderer itemRenderer, ModelManager modelManager, EntityModelSet modelSet) {
        this.itemRenderer = itemRenderer;
        this.modelManager = modelManager;
        this.modelSet = modelSet;
    }

    /** Stand-in for onResourceManagerReload (first frame): builds a renderer for every registered type. */
    private void createRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(itemRenderer, modelManager, modelSet);
        renderers = EntityRenderers.m_174049_(context);
        playerRenderer = new PlayerRenderer(context);
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        // The game builds its renderers on resource reload and picks a player renderer by skin
        // model; this stub builds them on the first lookup and gives every client player the same
        // one.
        if (playerRenderer == null) createRenderers();
        if (entity instanceof AbstractClientPlayer) return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        EntityRenderer<?> renderer = renderers.get(entity.m_6095_());
        // The game returns null for an unregistered type; this stub throws.
        if (renderer == null) throw new IllegalStateException("No renderer registered for " + entity.m_6095_());
        return (EntityRenderer<? super T>) renderer;
    }

    /** shouldRender */
    public <E extends Entity> boolean m_114397_(E entity, Frustum frustum, double camX, double camY, double camZ) {
        return m_114382_(entity).m_5523_(entity, frustum, camX, camY, camZ);
    }

    /** render: draws the entity at x, y, z relative to the camera. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks, PoseStack pose,
            MultiBufferSource buffers, int light) {
        EntityRenderer<? super E> renderer = m_114382_(entity);
        pose.m_85836_();
        pose.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
        pose.m_85849_();
    }
}
