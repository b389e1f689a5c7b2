// Stand-in for the game/Forge type net.minecraft.client.Minecraft: a plain replacement holding only what the mod calls.
package net.minecraft.client;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * The one client. It runs in the same process as the server, as in single player, but apart: its
 * level holds its own copy of each entity the server has (same id), made and kept up to date
 * through {@link ServerLevel#clientLink} the way the game's packets would.
 */
public class Minecraft {
    @Nullable
    private static Minecraft instance;

    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public LocalPlayer f_91074_;
    public final LevelRenderer f_91060_;
    public final Gui f_91065_ = new Gui();
    public final ParticleEngine f_91061_ = new ParticleEngine();
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final ModelManager modelManager = new ModelManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final RandomSource random = RandomSource.m_216327_();

    private Minecraft() {
        this.f_91060_ = new LevelRenderer(this);
        this.itemRenderer = new ItemRenderer(modelManager, itemColors);
        this.entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer, modelManager, entityModels);
    }

    /** getInstance: null until the client is started (never on a dedicated server). */
    @Nullable
    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Stand-in start of the client (loader, client dist only): makes the client and links it to the
     * server levels. The loader then posts {@link #registrationEvents()} on the mod bus.
     */
    public static Minecraft start() {
        if (instance == null) {
            instance = new Minecraft();
            ServerLevel.clientLink = instance.new Link();
        }
        return instance;
    }

    /** The client registration events, in the order the loader posts them on the mod bus. */
    public List<Event> registrationEvents() {
        return List.of(new RegisterColorHandlersEvent.Block(blockColors), new RegisterColorHandlersEvent.Item(itemColors),
                new RegisterParticleProvidersEvent(f_91061_), new EntityRenderersEvent.RegisterLayerDefinitions(entityModels.definitions()),
                new EntityRenderersEvent.RegisterRenderers());
    }

    /** getSoundManager */
    public SoundManager m_91106_() { return soundManager; }

    /** getItemRenderer */
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** getBlockColors */
    public BlockColors m_91298_() { return blockColors; }

    public ItemColors getItemColors() { return itemColors; }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    /** Stand-in for the render-distance option, in blocks (12 chunks). */
    public double renderDistance() { return 12 * 16; }

    public EntityModelSet getEntityModels() { return entityModels; }

    /** tick: the level's entities, the particles. */
    public void m_91398_() {
        if (f_91073_ != null) f_91073_.m_104804_();
        f_91061_.m_107388_();
    }

    /** setLevel: joining a world; the old level's sounds stop and its particles go. */
    private void setLevel(ClientLevel level) {
        soundManager.m_120407_();
        f_91073_ = level;
        f_91074_ = null;
        f_91060_.m_109701_(level);
        f_91061_.m_107342_(level);
    }

    /** What the server's packets do to this client, called by the server levels. */
    private class Link implements ServerLevel.ClientLink {
        @Override
        public void levelCreated(ServerLevel level) {
            setLevel(new ClientLevel());
            level.clientMirror = f_91073_;
        }

        @Override
        public void entityAdded(Entity serverEntity) {
            if (!mirrored(serverEntity) || f_91073_.m_6815_(serverEntity.m_19879_()) != null) return;
            Entity copy;
            if (serverEntity instanceof ServerPlayer player) {
                if (f_91074_ == null) copy = f_91074_ = new LocalPlayer(f_91073_, player.getScoreboardName());
                else copy = new RemotePlayer(f_91073_, player.getScoreboardName());
            } else {
                copy = serverEntity.m_6095_().m_20615_(f_91073_);
                if (copy == null) return;
            }
            copy.m_20084_(serverEntity.m_20148_());
            copyState(serverEntity, copy, serverEntity.m_20088_().m_252804_());
            copy.f_19859_ = serverEntity.m_146908_();
            copy.f_19860_ = serverEntity.m_146909_();
            f_91073_.m_104627_(serverEntity.m_19879_(), copy);
        }

        @Override
        public void entityTicked(Entity serverEntity) {
            if (!mirrored(serverEntity)) return;
            Entity copy = f_91073_.m_6815_(serverEntity.m_19879_());
            if (copy != null) copyState(serverEntity, copy, serverEntity.m_20088_().m_135378_());
        }

        @Override
        public void entityRemoved(Entity serverEntity) {
            if (!mirrored(serverEntity)) return;
            Entity copy = f_91073_.m_6815_(serverEntity.m_19879_());
            if (copy == null) return;
            copy.m_146870_();
            if (copy == f_91074_) f_91074_ = null;
        }

        /**
         * As ClientboundLevelParticlesPacket: the options go through their network form; count 0 gives
         * one particle moving at speed along the deltas, else count particles at gaussian offsets.
         */
        @Override
        public void particlesSent(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
            if (f_91073_ == null) return;
            ParticleOptions received = overNetwork(options);
            if (count == 0) {
                f_91073_.m_7106_(received, x, y, z, speed * dx, speed * dy, speed * dz);
            } else {
                for (int i = 0; i < count; i++) {
                    double ox = random.m_188583_() * dx, oy = random.m_188583_() * dy, oz = random.m_188583_() * dz;
                    double vx = random.m_188583_() * speed, vy = random.m_188583_() * speed, vz = random.m_188583_() * speed;
                    f_91073_.m_7106_(received, x + ox, y + oy, z + oz, vx, vy, vz);
                }
            }
        }

        /** The entity-data packet the server broadcast reaches this client when its player is a recipient. */
        @Override
        public void packetSent(Entity entity, Packet<?> packet, List<ServerPlayer> recipients) {
            if (!mirrored(entity) || f_91074_ == null || recipients.stream().noneMatch(p -> p.m_19879_() == f_91074_.m_19879_())) return;
            if (packet instanceof ClientboundSetEntityDataPacket data && data.packedItems() != null) {
                Entity copy = f_91073_.m_6815_(data.id());
                if (copy != null) copy.m_20088_().m_135356_(data.packedItems());
            }
        }

        private boolean mirrored(Entity serverEntity) {
            return f_91073_ != null && serverEntity.m_9236_() instanceof ServerLevel level && level.clientMirror == f_91073_;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends ParticleOptions> T overNetwork(T options) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        options.m_7711_(buf);
        ParticleType<T> type = (ParticleType<T>) options.m_6012_();
        return type.m_123743_().m_6507_(type, buf);
    }

    /** Position, rotation, motion, glowing, equipment and the synched values changed on the server. */
    private static void copyState(Entity from, Entity to, @Nullable List<SynchedEntityData.DataValue<?>> values) {
        to.m_6034_(from.m_20185_(), from.m_20186_(), from.m_20189_());
        to.m_146922_(from.m_146908_());
        to.m_146926_(from.m_146909_());
        to.m_20256_(from.m_20184_());
        to.m_146915_(from.m_142038_());
        if (values != null) to.m_20088_().m_135356_(values);
        if (from instanceof LivingEntity living && to instanceof LivingEntity copy) {
            if (from instanceof Player p && to instanceof Player c) c.m_150109_().f_35977_ = p.m_150109_().f_35977_;
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = living.m_6844_(slot);
                if (!ItemStack.m_41728_(stack, copy.m_6844_(slot))) copy.m_8061_(slot, stack.m_41777_());
            }
        }
    }
}
