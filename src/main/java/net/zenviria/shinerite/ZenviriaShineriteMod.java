/*
 * Sets up the mod on load. The constructor attaches every deferred register to the mod bus, adds
 * the capability and common setup listeners, registers both config specs and the two network
 * messages, and registers the instance on the Forge bus for server ticks. The static channel
 * carries the packets, and message ids are handed out in call order. A tick-delayed work queue
 * lets other code schedule actions; the server tick handler counts each entry down and runs the
 * ones that are due.
 */
package net.zenviria.shinerite;

import net.zenviria.shinerite.capability.glowingcolor.IGlowingColor;
import net.zenviria.shinerite.configuration.base.ZenviriaShineriteClientConfiguration;
import net.zenviria.shinerite.configuration.base.ZenviriaShineriteCommonConfiguration;
import net.zenviria.shinerite.dispenser.ShineriteStarDispenser;
import net.zenviria.shinerite.feature.ShineriteFeatures;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.init.ZenviriaShineriteModEntities;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.init.ZenviriaShineriteModSounds;
import net.zenviria.shinerite.loot.LootModifiers;
import net.zenviria.shinerite.packets.CustomJukeboxPacket;
import net.zenviria.shinerite.packets.GlowColorPacket;
import net.zenviria.shinerite.registries.CustomParticles;
import net.zenviria.shinerite.registries.CustomRecipes;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.zenviria.shinerite.util.ModTab;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

@Mod("zenviria_shinerite")
public class ZenviriaShineriteMod {
	public static final String MODID = "zenviria_shinerite";

	/**
	 * Attaches every register to the mod bus. The init block and block entity registers are left
	 * out: ShineriteBlocks and ShineriteBlockEntities hold the same ids.
	 */
	public ZenviriaShineriteMod() {
		// The @SubscribeEvent tick method below receives ServerTickEvent only because of this
		// call, since that event fires on the Forge bus, not the mod bus.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ShineriteBlocks.REGISTRY.register(bus);
		ShineriteBlockEntities.REGISTRY.register(bus);
		ZenviriaShineriteModItems.REGISTRY.register(bus);
		ZenviriaShineriteModEnchantments.REGISTRY.register(bus);
		ZenviriaShineriteModSounds.REGISTRY.register(bus);
		ZenviriaShineriteModEntities.REGISTRY.register(bus);
		CustomParticles.register(bus);
		CustomRecipes.register(bus);
		LootModifiers.register(bus);
		ShineriteFeatures.register(bus);
		ModTab.REGISTRY.register(bus);
		// RegisterCapabilitiesEvent and FMLCommonSetupEvent are mod-bus events, so the Forge-bus
		// registration above does not reach these two methods.
		bus.addListener(this::registerCapabilities);
		bus.addListener(this::commonSetup);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ZenviriaShineriteCommonConfiguration.SPEC);
		// Forge loads a CLIENT spec only on the physical client, while COMMON is loaded on both
		// sides.
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ZenviriaShineriteClientConfiguration.SPEC);
		// Ids follow call order: GlowColorPacket gets 0 and CustomJukeboxPacket gets 1. Inserting
		// or reordering calls shifts the ids, and both sides must agree on them.
		addNetworkMessage(GlowColorPacket.class, GlowColorPacket::encode, GlowColorPacket::decode, GlowColorPacket::handle);
		addNetworkMessage(CustomJukeboxPacket.class, CustomJukeboxPacket::encode, CustomJukeboxPacket::decode, CustomJukeboxPacket::handle);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel id is zenviria_shinerite:zenviria_shinerite. Both acceptance checks take only
	 * the exact string "1", so a peer reporting any other version fails them.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	/**
	 * Both messages go from the server to the client only.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
		// The shared counter advances after each registration, so no two message types get the
		// same id.
		messageID++;
	}

	private void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(IGlowingColor.class);
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers this call to the main thread, because mods run common setup in
		// parallel. The call binds the star item to a ShineriteStarDispenser in the dispenser
		// block.
		event.enqueueWork(() -> DispenserBlock.m_52672_(ZenviriaShineriteModItems.SHINERITE_STAR.get(), new ShineriteStarDispenser()));
	}

	/**
	 * Each entry pairs an action with its remaining tick count. The concurrent queue allows
	 * entries to be added while the tick handler is iterating over it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * The action runs at the end of the server tick that brings its count down to zero.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// For example, a count of 20 runs after 20 server ticks, about one second at 20 ticks per
		// second. A count of 1, 0 or less runs at the end of the next tick.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase is handled, so each server tick lowers every count once rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			// Due entries are gathered first and run only after every count has been lowered, and
			// then removed. Work queued by a running action joins the queue after this pass and
			// starts counting down on the next tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
