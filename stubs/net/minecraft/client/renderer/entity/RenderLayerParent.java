// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.RenderLayerParent: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;

public interface RenderLayerParent<T extends net.minecraft.world.entity.Entity, M extends net.minecraft.client.model.EntityModel<T>> {
}
