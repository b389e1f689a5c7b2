// Stand-in for the game/Forge type net.minecraft.world.entity.Entity: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public abstract class Entity extends CapabilityProvider<Entity> implements net.minecraft.world.level.entity.EntityAccess, net.minecraftforge.common.util.INBTSerializable<CompoundTag> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    /**
     * Two raw random longs are used here; the game sets the version 4 and variant bits of the
     * UUIDs it makes this way.
     */
    private UUID uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public int f_19797_;
    public int f_19802_;
    public boolean f_19864_;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private AABB bb;
    private Pose pose = Pose.STANDING;
    private boolean shiftKeyDown;
    private boolean removed;
    private boolean glowingTag;
    private boolean noGravity;
    private CompoundTag persistentData;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private net.minecraft.network.syncher.SynchedEntityData entityData;

    protected Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.entityData = new net.minecraft.network.syncher.SynchedEntityData(this);
        this.m_8097_();
        this.dimensions = type.m_20680_();
        this.eyeHeight = m_6380_(Pose.STANDING, dimensions);
        this.bb = dimensions.m_20384_(0, 0, 0);
        this.m_6034_(0, 0, 0);
        this.gatherCapabilities();
    }

    // ---- identity ----
    public int m_19879_() { return id; }
    public int getId() { return m_19879_(); }
    public void m_20234_(int id) { this.id = id; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public Level level() { return m_9236_(); }
    public DamageSources m_269291_() { return level.damageSources(); }
    public net.minecraft.network.syncher.SynchedEntityData m_20088_() { return entityData; }
    /** defineSynchedData: subclasses define their synched values here (called from the ctor). */
    protected void m_8097_() { }
    /** onSyncedDataUpdated: a synched value changed (on the client copy when the server's values arrive). */
    public void m_7350_(net.minecraft.network.syncher.EntityDataAccessor<?> key) { }

    // ---- position, motion, rotation, size ----
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double getX() { return m_20185_(); }
    public double getZ() { return m_20189_(); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public BlockPos blockPosition() { return m_20183_(); }
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.m_20384_(x, y, z);
    }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    /** getLookAngle: the unit vector the rotation points along. */
    public Vec3 m_20154_() {
        double f = xRot * Math.PI / 180.0, g = -yRot * Math.PI / 180.0;
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public float m_20192_() { return eyeHeight; }
    public double m_20188_() { return y + eyeHeight; }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    /**
     * partialTicks is ignored here; the game blends the previous and current positions by it.
     */
    public Vec3 m_20299_(float partialTicks) { return m_146892_(); }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }
    public AABB m_20191_() { return bb; }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.f_20378_ * 0.85F; }
    public void m_6210_() {
        dimensions = m_6972_(pose);
        eyeHeight = m_6380_(pose, dimensions);
        bb = dimensions.m_20384_(x, y, z);
    }
    public void m_20124_(Pose pose) {
        this.pose = pose;
        m_6210_();
    }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public boolean m_6144_() { return shiftKeyDown; }
    /** setShiftKeyDown; the stand-in takes the crouching pose at once (the game does it on the next tick). */
    public void m_20260_(boolean down) {
        shiftKeyDown = down;
        m_20124_(down ? Pose.CROUCHING : Pose.STANDING);
    }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    /** isInWater: the block at the feet or at the eyes holds water. */
    public boolean m_20069_() {
        return isWater(level.m_6425_(m_20183_())) || isWater(level.m_6425_(BlockPos.m_274561_(x, m_20188_(), z)));
    }
    private static boolean isWater(FluidState f) { return f.m_76152_() == Fluids.f_76193_ || f.m_76152_() == Fluids.f_76192_; }
    /** isInWaterOrBubble (the stand-in has no bubble columns). */
    public boolean m_20072_() { return m_20069_(); }

    // ---- life ----
    public void m_8119_() { m_6075_(); }
    /**
     * Stand-in for the levels' tickNonPassenger/tickPassenger: this entity ticks (then `ticked` is told),
     * then each passenger still on it does the same and is placed on it.
     */
    public void tickWithPassengers(java.util.function.Consumer<Entity> ticked) {
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
        m_8119_();
        ticked.accept(this);
        // A removed or dismounted passenger is only skipped here, where the game makes it stop
        // riding; each passenger runs its plain tick and is placed after its own passengers tick,
        // whereas the game's rideTick zeroes its motion and places it first.
        for (Entity passenger : m_20197_()) {
            if (passenger.removed || passenger.vehicle != this) continue;
            passenger.tickWithPassengers(ticked);
            m_7332_(passenger);
        }
    }
    public void m_6075_() { }
    /**
     * The entity stays on its own vehicle here; in the game a discarded entity also stops riding.
     */
    public void m_146870_() {
        if (removed) return;
        removed = true;
        m_20153_();
        new ArrayList<>(passengers).forEach(Entity::m_8127_);
        invalidateCaps();
        MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(this, level));
        if (level instanceof ServerLevel && ServerLevel.clientLink != null) ServerLevel.clientLink.entityRemoved(this);
    }
    public boolean m_213877_() { return removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /** fireImmune: no entity type of the stand-in is. */
    public boolean m_5825_() { return false; }
    /** isPickable: whether projectiles and the crosshair can hit it. */
    public boolean m_6087_() { return false; }
    public void m_6123_(Player player) { }
    public void m_146915_(boolean glowing) { glowingTag = glowing; }
    public boolean m_142038_() { return glowingTag; }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    // ---- riding ----
    public List<Entity> m_20197_() { return List.copyOf(passengers); }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20159_() { return vehicle != null; }
    /**
     * force is ignored here, and neither a riding loop nor the canRide and canAddPassenger checks
     * are tested; the game refuses a loop, asks both entities unless forced, and returns false for
     * the vehicle already ridden.
     */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle == null || vehicle.m_213877_()) return false;
        if (this.vehicle != null) m_8127_();
        this.vehicle = vehicle;
        vehicle.m_20348_(this);
        return true;
    }
    public void m_8127_() {
        if (vehicle != null) {
            Entity v = vehicle;
            vehicle = null;
            v.m_20351_(this);
        }
    }
    public void m_20153_() { new ArrayList<>(passengers).forEach(Entity::m_8127_); }
    protected void m_20348_(Entity passenger) { passengers.add(passenger); }
    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
        if (passenger.vehicle == this) passenger.vehicle = null;
    }
    /** positionRider: a passenger sits on top of its vehicle. */
    public void m_7332_(Entity passenger) { passenger.m_6034_(x, y + m_20206_() * 0.75, z); }

    // ---- saved data (Forge INBTSerializable) ----
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // An unregistered type is written as the text null here; Forge leaves id out when the type
        // has no key or cannot be saved.
        tag.m_128359_("id", String.valueOf(net.minecraft.core.registries.BuiltInRegistries.f_256780_.m_7981_(type)));
        return m_20240_(tag);
    }
    @Override
    public void deserializeNBT(CompoundTag tag) { m_20258_(tag); }
    /** saveWithoutId: the state the stand-in reads back (persistent data, capabilities, glowing tag, subclass data). */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Position, motion, rotation and UUID are not saved here, unlike the game.
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        tag.m_128365_("ForgeCaps", serializeCaps());
        tag.m_128379_("Glowing", glowingTag);
        m_7380_(tag);
        return tag;
    }
    /** load */
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128425_("ForgeData", 10)) persistentData = tag.m_128469_("ForgeData").m_6426_();
        if (tag.m_128425_("ForgeCaps", 10)) deserializeCaps(tag.m_128469_("ForgeCaps"));
        glowingTag = tag.m_128471_("Glowing");
        m_7378_(tag);
    }
    protected void m_7380_(CompoundTag tag) { }
    protected void m_7378_(CompoundTag tag) { }

    @Override public String toString() { return getClass().getSimpleName() + "#" + id + "[" + x + ", " + y + ", " + z + "]"; }
}
