// Stand-in for the game/Forge type net.minecraft.world.level.Level: a plain replacement holding only what the mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * A level of block states (absent = air), block entities, entities, time and weather. Sounds and
 * particles are only recorded. A server level can have a client copy ({@link #clientMirror}) that
 * receives block changes and block-entity update packets.
 */
public class Level implements LevelAccessor, net.minecraftforge.common.capabilities.ICapabilityProvider {
    public static final int MIN_Y = -64, MAX_Y = 320;

    public final boolean f_46443_;
    public final boolean isClientSide;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final RandomSource random = f_46441_;
    /** The client's copy of this (server) level, set by whoever pairs them; null when none. */
    @Nullable public Level clientMirror;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime, dayTime;
    private float rainLevel, thunderLevel;

    public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
    public record Particle(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { }
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.isClientSide = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    /**
     * Always null here, so m_7465_ always gives null as well; in the game a server level returns
     * its server and that server's recipe manager.
     */
    @Nullable public net.minecraft.server.MinecraftServer m_7654_() { return null; }
    public net.minecraft.core.RegistryAccess m_9598_() { return net.minecraft.core.RegistryAccess.f_243945_; }
    @Nullable public net.minecraft.world.item.crafting.RecipeManager m_7465_() { return m_7654_() != null ? m_7654_().m_129894_() : null; }
    private net.minecraft.world.damagesource.DamageSources damageSources;
    public net.minecraft.world.damagesource.DamageSources m_269111_() {
        if (damageSources == null) damageSources = new net.minecraft.world.damagesource.DamageSources();
        return damageSources;
    }
    public net.minecraft.world.damagesource.DamageSources damageSources() { return m_269111_(); }
    /**
     * A new chunk object is made on each call, so nothing stored on one is seen through the next,
     * whereas the game hands back the loaded chunk.
     */
    public LevelChunk m_46745_(BlockPos pos) { return new LevelChunk(this, pos.m_123341_() >> 4, pos.m_123343_() >> 4); }
    /**
     * The build height is fixed at -64 to 320 for every level here, while the game reads it from
     * the dimension type.
     */
    public boolean m_151570_(BlockPos pos) { return pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y; }

    // ---- blocks ----
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : Blocks.f_50016_.m_49966_();
    }

    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return m_6933_(pos, state, flags, 512); }

    /** Flags: 2 send to the client, 16 no shape updates, 32 neighbours that break drop nothing, 64 moved by a piston; 1 (neighborChanged) is not modelled, no block here listens. */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        boolean moving = (flags & 64) != 0;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (!f_46443_) old.m_60753_(this, pos, state, moving);
        else if (old.m_155947_() && !old.m_60713_(state.m_60734_())) m_46747_(pos);
        if (m_8055_(pos) != state) return true;
        if (!f_46443_) state.m_60696_(this, pos, old, moving);
        if (state.m_155947_()) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) m_7702_(pos);
            else { be.m_155250_(state); addTicker(be); }
        }
        if ((flags & 2) != 0) sendToClient(pos);
        if ((flags & 16) == 0 && recursionLeft > 0) updateNeighbourShapes(pos, state, flags & -34, recursionLeft - 1);
        return true;
    }

    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            BlockState updated = ns.m_60728_(d.m_122424_(), state, this, np, pos);
            if (updated == ns) continue;
            if (updated.m_60795_()) {
                if (!ns.m_60795_()) m_7740_(np, (flags & 32) == 0, null, recursionLeft);
            } else {
                m_6933_(np, updated, flags & -33, recursionLeft);
            }
        }
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (isMoving ? 64 : 0));
    }

    public boolean m_46961_(BlockPos pos, boolean drop) { return m_7740_(pos, drop, null, 512); }

    public boolean m_7740_(BlockPos pos, boolean drop, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        FluidState fluid = m_6425_(pos);
        if (drop) Block.m_49881_(state, this, pos, state.m_155947_() ? m_7702_(pos) : null, breaker, ItemStack.f_41583_);
        return m_6933_(pos, fluid.m_76188_(), 3, recursionLeft);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos);
        if (be != null) return be;
        BlockState state = m_8055_(pos);
        if (!(state.m_60734_() instanceof EntityBlock eb)) return null;
        be = eb.m_142194_(pos.m_7949_(), state);
        if (be != null) m_151523_(be);
        return be;
    }

    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        if (!m_8055_(pos).m_155947_()) return;
        be.m_142339_(this);
        be.m_6339_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) { old.m_7651_(); tickers.remove(old); }
        addTicker(be);
    }

    @SuppressWarnings("unchecked")
    private void addTicker(BlockEntity be) {
        tickers.remove(be);
        BlockState state = be.m_58900_();
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntityTicker<BlockEntity> t = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.m_58903_());
            if (t != null) tickers.put(be, t);
        }
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) { be.m_7651_(); tickers.remove(be); }
    }

    /** tickBlockEntities: runs each block entity's ticker. */
    public void m_46463_() {
        for (Map.Entry<BlockEntity, BlockEntityTicker<BlockEntity>> e : new ArrayList<>(tickers.entrySet())) {
            BlockEntity be = e.getKey();
            if (!be.m_58901_() && blockEntities.get(be.m_58899_()) == be) e.getValue().m_155252_(this, be.m_58899_(), be.m_58900_(), be);
        }
    }

    /** sendBlockUpdated: the client copy gets the state and the block entity's update packet. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        sendToClient(pos);
    }

    private void sendToClient(BlockPos pos) {
        Level client = clientMirror;
        if (client == null || f_46443_) return;
        client.m_6933_(pos, m_8055_(pos), 0, 0);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && be.m_58483_() instanceof net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket packet) {
            BlockEntity clientBe = client.m_7702_(pos);
            if (clientBe != null) clientBe.onDataPacket(null, packet);
        }
    }

    /** clip: the first block shape the context's ray hits, else a miss at its end. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        // Fluids never stop the ray here, whatever the context asks; the game's clip also tests
        // each cell's fluid shape and keeps the nearer hit.
        net.minecraft.world.phys.Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        int[] cell = new int[3], step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            cell[i] = (int) Math.floor(o[i]);
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(d[i]);
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : (step[i] > 0 ? cell[i] + 1 - o[i] : o[i] - cell[i]) * tDelta[i];
        }
        while (true) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = m_8055_(pos);
            if (!state.m_60795_()) {
                BlockHitResult hit = ctx.m_45694_(state, this, pos).m_83220_(from, to, pos);
                if (hit != null) return hit;
            }
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[a] > 1) break;
            cell[a] += step[a];
            tMax[a] += tDelta[a];
        }
        return BlockHitResult.m_82426_(to, Direction.m_122372_(-d[0], -d[1], -d[2]), BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** scheduleTick: fluids do not flow in the stand-in, so nothing is scheduled. */
    public void m_186469_(BlockPos pos, net.minecraft.world.level.material.Fluid fluid, int delay) { }

    /** Moves the block at from one step in dir, as a piston does (blocks that break when pushed are destroyed). */
    public boolean pistonMove(BlockPos from, Direction dir) {
        // Only this one block moves, and a block entity at from is discarded with a fresh one made
        // at to; the game's piston pushes a row of up to twelve blocks and does not push blocks
        // that have block entities.
        BlockState state = m_8055_(from);
        BlockPos to = from.m_121945_(dir);
        if (state.m_60795_() || !m_8055_(to).m_247087_()) return false;
        if (state.m_60811_() == PushReaction.DESTROY) return m_46961_(from, true);
        if (state.m_60811_() == PushReaction.BLOCK) return false;
        m_7731_(from, Blocks.f_50016_.m_49966_(), 68);
        m_7731_(to, state, 67);
        return true;
    }

    // ---- player actions ----
    /** As ServerPlayerGameMode.destroyBlock: BreakEvent, then creative removal or survival harvest with drops and experience. */
    public boolean destroyBlockByPlayer(BlockPos pos, Player player) {
        // Unlike the game, no gamemode or block-action restriction is checked here, and no Forge
        // event is posted when the tool breaks.
        BlockState state = m_8055_(pos);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(this, pos, state, player);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        int exp = event.getExpToDrop();
        BlockEntity be = m_7702_(pos);
        Block block = state.m_60734_();
        if (player.m_7500_()) {
            block.m_5707_(this, pos, state, player);
            return m_7471_(pos, false);
        }
        ItemStack tool = player.m_21205_();
        ItemStack toolCopy = tool.m_41777_();
        boolean canHarvest = state.canHarvestBlock(this, pos, player);
        tool.m_41686_(this, state, pos, player);
        block.m_5707_(this, pos, state, player);
        boolean removed = m_7471_(pos, false);
        if (removed && canHarvest) block.m_6240_(this, player, pos, state, be, toolCopy);
        if (removed && exp > 0 && this instanceof net.minecraft.server.level.ServerLevel sl) block.m_49805_(sl, pos, exp);
        return removed;
    }

    /** As ServerPlayerGameMode.useItemOn: RightClickBlock event, the block's use, then the item's useOn. */
    public InteractionResult useItemOn(Player player, InteractionHand hand, BlockHitResult hit) {
        // Spectators, item cooldowns and Forge's onItemUseFirst step, which in the game runs
        // before the block's use, are not handled here.
        BlockPos pos = hit.m_82425_();
        ItemStack stack = player.m_21120_(hand);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        boolean haveItems = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        boolean sneakBypass = player.m_36341_() && haveItems;
        if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !sneakBypass)) {
            InteractionResult r = m_8055_(pos).m_60664_(this, player, hand, hit);
            if (r.m_19077_()) return r;
        }
        if (!stack.m_41619_() && event.getUseItem() != Event.Result.DENY) {
            UseOnContext ctx = new UseOnContext(player, hand, hit);
            if (player.m_7500_()) {
                int count = stack.m_41613_();
                InteractionResult r = stack.m_41661_(ctx);
                stack.m_41764_(count);
                return r;
            }
            return stack.m_41661_(ctx);
        }
        return InteractionResult.PASS;
    }

    // ---- entities ----
    public boolean m_7967_(Entity entity) {
        // Always true here, and no Forge join event is posted; the game's server level can refuse
        // an entity, for instance one whose UUID is already present.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    /** Entities still in the level (removed ones are dropped here). */
    public List<Entity> entities() {
        entities.removeIf(Entity::m_213877_);
        return new ArrayList<>(entities);
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities()) if (e.m_19879_() == id) return e;
        return null;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities()) if (e != except && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        return out;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_6249_(null, box, x -> type.isInstance(x) && filter.test(type.cast(x)))) out.add(type.cast(e));
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    // ---- time and weather ----
    public void tickTime() { gameTime++; dayTime++; }
    public long m_46467_() { return gameTime; }
    public void setDayTime(long time) { dayTime = time; }

    public boolean isNight() { return m_46462_(); }
    public boolean m_46462_() { return skyDarken() >= 4; }

    private int skyDarken() {
        double d0 = (dayTime / 24000.0 - 0.25) - Math.floor(dayTime / 24000.0 - 0.25);
        double d1 = 0.5 - Math.cos(d0 * Math.PI) / 2.0;
        float angle = (float) (d0 * 2.0 + d1) / 3.0F;
        float f = 1.0F - Mth.m_14036_((float) (Math.cos(angle * Math.PI * 2) * 2.0 + 0.5), 0.0F, 1.0F);
        f = 1.0F - f;
        f *= 1.0F - rainLevel * 5.0F / 16.0F;
        f *= 1.0F - thunderLevel * 5.0F / 16.0F;
        return (int) ((1.0F - f) * 11.0F);
    }

    public void m_46734_(float level) { rainLevel = Mth.m_14036_(level, 0.0F, 1.0F); }
    public void m_46707_(float level) { thunderLevel = Mth.m_14036_(level, 0.0F, 1.0F); }
    public boolean m_46471_() { return rainLevel > 0.2F; }
    public boolean m_46470_() { return thunderLevel * rainLevel > 0.9F; }

    /** canSeeSky: no non-air block at or above pos. */
    public boolean m_45527_(BlockPos pos) {
        // Any stored block above, even glass, hides the sky here, while the game judges from sky
        // light, which glass lets through.
        for (int y = Math.max(pos.m_123342_(), MIN_Y); y < MAX_Y; y++) {
            if (blocks.containsKey(new BlockPos(pos.m_123341_(), y, pos.m_123343_()))) return false;
        }
        return true;
    }
    public boolean canSeeSky(BlockPos pos) { return m_45527_(pos); }

    /**
     * No biome or heightmap check is made here, so rain counts at any open position; the game also
     * needs the biome there to have rain rather than snow or none.
     */
    public boolean m_46758_(BlockPos pos) { return m_46471_() && m_45527_(pos); }

    // ---- sounds and particles (recorded) ----
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, x, y, z, 1, dx, dy, dz, 0));
    }

    /** levelEvent: the server level sends it to its client copy. */
    public void m_46796_(int type, BlockPos pos, int data) {
        if (clientMirror != null && !f_46443_) clientMirror.m_46796_(type, pos, data);
    }
}
