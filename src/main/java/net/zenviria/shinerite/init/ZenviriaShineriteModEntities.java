/*
 * Declares the mod's two projectile entity types in a deferred register, which the mod class
 * attaches to the mod bus. The client renderer class looks them up through these fields.
 */
package net.zenviria.shinerite.init;

import net.zenviria.shinerite.entity.ShinemerangProjectileEntity;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZenviriaShineriteModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "zenviria_shinerite");
	/**
	 * The size here is nominal: both projectiles size their hitbox from config in m_6972_. The
	 * client factory builds the client copy from the spawn packet.
	 */
	public static final RegistryObject<EntityType<ShineriteStarProjectileEntity>> SHINERITE_STAR_PROJECTILE = register("shinerite_star_projectile",
			EntityType.Builder.<ShineriteStarProjectileEntity>m_20704_(ShineriteStarProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(ShineriteStarProjectileEntity::new).m_20699_(0.5f, 0.5f));
	/**
	 * This type is built the same way as the star projectile, in the MISC category, under its own
	 * id.
	 */
	public static final RegistryObject<EntityType<ShinemerangProjectileEntity>> SHINEMERANG_PROJECTILE = register("shinemerang_projectile",
			EntityType.Builder.<ShinemerangProjectileEntity>m_20704_(ShinemerangProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(ShinemerangProjectileEntity::new).m_20699_(0.5f, 0.5f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The supplier runs only when the register fires. The builder is built under the same name
		// it is registered with, so that name becomes the entity type's id within
		// zenviria_shinerite.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}
