// Stand-in for the game/Forge type net.minecraft.client.model.geom.builders.PartDefinition: a plain replacement holding only what the mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public class PartDefinition {
    private final int cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(int cubes) {
        this.cubes = cubes;
    }

    /** Stand-in for addOrReplaceChild: a child with the given number of boxes. */
    public PartDefinition addOrReplaceChild(String name, int cubes) {
        PartDefinition child = new PartDefinition(cubes);
        children.put(name, child);
        return child;
    }

    public ModelPart bake(String name) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((childName, child) -> baked.put(childName, child.bake(childName)));
        return new ModelPart(name, cubes, baked);
    }
}
