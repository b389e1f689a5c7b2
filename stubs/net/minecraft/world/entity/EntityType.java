// Stand-in for the game/Forge type net.minecraft.world.entity.EntityType: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<ExperienceOrb> f_20570_ = register("experience_orb", Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final EntityType<net.minecraft.world.entity.projectile.ThrownPotion> f_20486_ = register("potion", Builder.<net.minecraft.world.entity.projectile.ThrownPotion>m_20704_(net.minecraft.world.entity.projectile.ThrownPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    /** Test targets: an undead and a plain mob (the game's Zombie and Pig classes are not needed). */
    public static final EntityType<LivingEntity> f_20501_ = register("zombie", Builder.<LivingEntity>m_20704_((t, l) -> new LivingEntity(t, l, MobType.f_21641_), MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<LivingEntity> f_20510_ = register("pig", Builder.<LivingEntity>m_20704_((t, l) -> new LivingEntity(t, l, MobType.f_21640_), MobCategory.CREATURE).m_20699_(0.9F, 0.9F));

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        return net.minecraft.core.Registry.m_122961_(net.minecraft.core.registries.BuiltInRegistries.f_256780_, id, builder.m_20712_(id));
    }

    /** create: a new entity of this type in the level (not added to it), or null for types made otherwise (players). */
    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public EntityDimensions m_20680_() { return dimensions; }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** of: the stand-in reads no category (nothing spawns mobs by category). */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>(null); }

        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
        /** The stand-in client makes its copy of an entity with the type's factory, so the spawn-packet factory is not kept. */
        public Builder<T> setCustomClientFactory(BiFunction<net.minecraftforge.network.PlayMessages.SpawnEntity, Level, T> f) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions); }
    }
}
