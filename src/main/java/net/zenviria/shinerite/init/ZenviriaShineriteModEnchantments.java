/*
 * Registers the three enchantments under the shared namespace; each handle is filled only once
 * Forge runs its supplier during the enchantment registry event.
 */
package net.zenviria.shinerite.init;

import net.zenviria.shinerite.enchantment.LightbringerEnchantment;
import net.zenviria.shinerite.enchantment.LightguardEnchantment;
import net.zenviria.shinerite.enchantment.LightstealEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZenviriaShineriteModEnchantments {
	/**
	 * Needs registering on the mod event bus like the other registers, or these three handles
	 * never receive a value.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "zenviria_shinerite");
	public static final RegistryObject<Enchantment> LIGHTBRINGER = REGISTRY.register("lightbringer", () -> new LightbringerEnchantment());
	public static final RegistryObject<Enchantment> LIGHTSTEAL = REGISTRY.register("lightsteal", () -> new LightstealEnchantment());
	public static final RegistryObject<Enchantment> LIGHTGUARD = REGISTRY.register("lightguard", () -> new LightguardEnchantment());
}
