// Stand-in for the game/Forge type net.minecraft.client.resources.model.SimpleBakedModel: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class SimpleBakedModel implements BakedModel {
    private final List<BakedQuad> quads;

    public SimpleBakedModel(List<BakedQuad> quads) {
        this.quads = List.copyOf(quads);
    }

    @Override
    public List<BakedQuad> m_213637_(BlockState state, Direction side, RandomSource random) {
        return quads;
    }
}
