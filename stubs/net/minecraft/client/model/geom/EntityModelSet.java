// Stand-in for the game/Forge type net.minecraft.client.model.geom.EntityModelSet: a plain replacement holding only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** Every known model layer (vanilla ones and those registered through RegisterLayerDefinitions), baked on demand. */
public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new HashMap<>();

    public EntityModelSet() {
        definitions.put(ModelLayers.PLAYER, () -> LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 64));
        definitions.put(ModelLayers.PLAYER_INNER_ARMOR, () -> LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 32));
        definitions.put(ModelLayers.PLAYER_OUTER_ARMOR, () -> LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 32));
    }

    /** Where Forge's RegisterLayerDefinitions puts the mods' layers. */
    public Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions() {
        return definitions;
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = definitions.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.get().m_171564_();
    }
}
