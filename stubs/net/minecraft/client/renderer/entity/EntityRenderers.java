// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.EntityRenderers: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Which renderer each entity type gets (players get the player renderer). */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> f_174031_ = new HashMap<>();

    static {
        m_174036_(EntityType.f_20461_, ItemEntityRenderer::new);
    }

    /** register */
    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        f_174031_.put(type, provider);
    }

    /** createEntityRenderers */
    public static Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        f_174031_.forEach((type, provider) -> renderers.put(type, provider.m_174009_(context)));
        return renderers;
    }
}
