// Stand-in for the game/Forge type net.minecraft.client.particle.ParticleEngine: a plain replacement holding only what the mod calls.
package net.minecraft.client.particle;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Makes particles through the provider registered for their type and ticks them. Sprite sets come
 * from each type's particle definition, {@code assets/<ns>/particles/<path>.json}.
 */
public class ParticleEngine {
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        /** create */
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** The sprites a particle definition lists, in order. */
    static class MutableSpriteSet implements SpriteSet {
        private final ResourceLocation id;
        private final List<TextureAtlasSprite> sprites;

        MutableSpriteSet(ResourceLocation id, List<TextureAtlasSprite> sprites) {
            this.id = id;
            this.sprites = sprites;
        }

        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return sprites().get(age * (sprites.size() - 1) / lifetime);
        }

        private List<TextureAtlasSprite> sprites() {
            if (sprites.isEmpty()) throw new IllegalStateException("Missing texture list for particle " + id);
            return sprites;
        }
    }

    private final TextureAtlas atlas = new TextureAtlas();
    private final Map<ResourceLocation, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    /** Stand-in: every particle made since start, in order. */
    public final List<Particle> created = new ArrayList<>();
    @Nullable
    private ClientLevel level;

    /** setLevel: a new level starts with no particles. */
    public void m_107342_(@Nullable ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = key(type);
        // Sprites are read from the classpath right here. The game fills the sprite set later,
        // during resource reload, and a type with no definition fails at that reload rather than
        // at the first sprite lookup as in this stub.
        providers.put(id, registration.m_107419_(new MutableSpriteSet(id, loadSprites(id))));
    }

    /** createParticle: null when no provider is registered for the type or the provider made none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(key(options.m_6012_()));
        if (provider == null || level == null) return null;
        Particle particle = provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    /** add */
    public void m_107344_(Particle particle) {
        // Added at once; the game queues new particles and moves them in on the next tick.
        particles.add(particle);
        created.add(particle);
    }

    /** tick: every live particle ticks once; the dead are dropped. */
    public void m_107388_() {
        // The game also ticks tracking emitters and caps the count per render type; neither
        // happens here.
        for (Particle particle : List.copyOf(particles)) particle.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    private static ResourceLocation key(ParticleType<?> type) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        if (id == null) throw new IllegalArgumentException("Unregistered particle type " + type);
        return id;
    }

    private List<TextureAtlasSprite> loadSprites(ResourceLocation id) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ParticleEngine.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) return sprites;
            JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (JsonElement texture : json.getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation name = new ResourceLocation(texture.getAsString());
                sprites.add(atlas.m_118316_(new ResourceLocation(name.m_135827_(), "particle/" + name.m_135815_())));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return sprites;
    }
}
