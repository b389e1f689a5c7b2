// Stand-in for the game/Forge type net.minecraft.client.model.geom.builders.MeshDefinition: a plain replacement holding only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(0);

    /** getRoot */
    public PartDefinition m_171576_() {
        return root;
    }
}
