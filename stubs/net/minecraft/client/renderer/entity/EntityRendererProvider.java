// Stand-in for the game/Forge type net.minecraft.client.renderer.entity.EntityRendererProvider: a plain replacement holding only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.*;
import java.util.function.*;

public interface EntityRendererProvider<T extends net.minecraft.world.entity.Entity> {
    public static class Context {
    }
}
