// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.EntityRendererProvider: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /** create */
    EntityRenderer<T> m_174009_(Context context);

    /**
     * The game's context also carries the dispatcher, block renderers, resource manager and font;
     * this stub holds only these three.
     */
    class Context {
        private final ItemRenderer itemRenderer;
        private final ModelManager modelManager;
        private final EntityModelSet modelSet;

        public Context(ItemRenderer itemRenderer, ModelManager modelManager, EntityModelSet modelSet) {
            this.itemRenderer = itemRenderer;
            this.modelManager = modelManager;
            this.modelSet = modelSet;
        }

        public ItemRenderer getItemRenderer() { return itemRenderer; }

        public ModelManager getModelManager() { return modelManager; }

        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.m_171103_(layer); }
    }
}
