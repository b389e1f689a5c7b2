/*
 * Implements a slab whose color and wax flag are held by a ShineriteBaseBlockEntity at its
 * position; the value -1 stands for "uncolored" in every branch. Player use, thrown potions,
 * drops, pick-block and placement all read or write that block entity, and each interaction is
 * gated by switches in MechanicsConfig and InteractionsConfig. On the server, removing a moving
 * slab stores its full block entity tag in movedBlockData under the vacated position. When a
 * moving slab is then placed one block away, findOriginalPosition finds that entry and the tag is
 * loaded into the new block entity. So the removal step has to run before the placement step for
 * the data to travel. Slab halves merge into a double slab only when the held item's "color"
 * matches the placed block's color.
 */
package net.zenviria.shinerite.components;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.item.ShinyPaintBrushItem;
import net.zenviria.shinerite.item.ShinyScraperItem;
import net.zenviria.shinerite.util.ModBlockUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Every method below looks up the block entity and tests it with instanceof
 * ShineriteBaseBlockEntity, taking a fallback path (PASS, false, white, parent result) when
 * anything else is found.
 */
public class ShineriteBaseSlabBlock extends SlabBlock implements EntityBlock {
    // Block entity data saved while a block is being moved, per level and keyed by its old position
    private final Map<Level, Map<BlockPos, CompoundTag>> movedBlockData = new WeakHashMap<>();

    public ShineriteBaseSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Returns no block entity for any position or state; the rest of the class works only with
     * whatever ShineriteBaseBlockEntity the level reports at the position.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }

    /**
     * Runs the parent projectile handling first, then acts only if a ShineriteBaseBlockEntity is
     * at the hit position: it spawns hit particles in the block's color and may wash the slab back
     * to -1.
     */
    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        super.m_5581_(level, state, hit, projectile);
        BlockPos pos = hit.m_82425_();
        BlockEntity blockEntity = level.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
            int color = baseBlockEntity.getColor();
            Vec3 hitLocation = hit.m_82450_();

            if (level instanceof ServerLevel serverLevel) {
                // Hit particles are emitted on the server for every projectile except a
                // ThrownPotion whose item is f_42736_ or f_42739_, so those two potion items get
                // only the washing path below.
                if (!(projectile instanceof ThrownPotion potion) ||
                    (potion.m_7846_().m_41720_() != Items.f_42736_ &&
                     potion.m_7846_().m_41720_() != Items.f_42739_)) {
                    ModBlockUtils.generateProjectileHitParticles(serverLevel, hitLocation, color);
                }
            }

            // Washing by a thrown potion is skipped on waxed slabs and when its washing switches
            // are off. It accepts the four listed potions or any potion with no effects.
            if (MechanicsConfig.WASHING.get() && InteractionsConfig.PROJECTILE_INTERACTIONS.get() &&
                InteractionsConfig.PROJECTILE_IMPACT_WASHING.get() && InteractionsConfig.PROJECTILE_IMPACT_WASHING_BLOCKS.get() &&
                !baseBlockEntity.isWaxed() && projectile instanceof ThrownPotion potionEntity) {
                ItemStack potionStack = potionEntity.m_7846_();
                Item potionItem = potionStack.m_41720_();

                // Any other thrown item, even with an effect-free potion, leaves the color
                // unchanged.
                if (potionItem == Items.f_42736_ || potionItem == Items.f_42739_) {
                    Potion thrownPotion = PotionUtils.m_43579_(potionStack);
                    if (thrownPotion == Potions.f_43599_ ||
                        thrownPotion == Potions.f_43602_ ||
                        thrownPotion == Potions.f_43601_ ||
                        thrownPotion == Potions.f_43600_ ||
                        thrownPotion.m_43488_().isEmpty()) {

                        // Washing writes -1 even when the slab is already uncolored, unlike use by
                        // hand, which requires a colored block.
                        ModBlockUtils.applyDye(level, pos, state, -1);
                        blockEntity.m_6596_();

                        // The client-side half of the hit does not reach the sends and splash
                        // particles below; only the server sends them, at the exact impact point.
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_7726_().m_8450_(pos);
                            level.m_7260_(pos, state, state, 3);
                            serverLevel.m_8767_(ParticleTypes.f_123769_,
                                    hitLocation.f_82479_, hitLocation.f_82480_, hitLocation.f_82481_,
                                    10, 0.2, 0.2, 0.2, 0.0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only on the server. Particles are generated for every stored color, including -1, but
     * the result is true only for a colored slab, so an uncolored one reports no custom running
     * effect.
     */
    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level instanceof ServerLevel serverLevel) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
                int color = baseBlockEntity.getColor();
                ModBlockUtils.generateRunningEffectParticles(serverLevel, entity, color);
                return color != -1;
            }
            return false;
        }
        return false;
    }

    /**
     * Same rule as running effects: particles are spawned with the stored color, and true is
     * returned only when that color is not -1; it also requires level.m_5776_() to be false.
     */
    @Override
    public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity && !level.m_5776_()) {
            int color = baseBlockEntity.getColor();
            ModBlockUtils.generateLandingEffectParticles(level, entity, color, numberOfParticles);
            return color != -1;
        }
        return false;
    }

    /**
     * Handles a player using a held item on the slab. The checks run in a fixed order and the
     * first match returns: waxed handling, washing, brush dyeing, dye mixing, scraping, waxing,
     * lightening, darkening. With the master BLOCK_INTERACTIONS switch off, or with no
     * ShineriteBaseBlockEntity present, nothing happens.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player,
                                   InteractionHand hand, BlockHitResult hit) {
        
        if (!InteractionsConfig.BLOCK_INTERACTIONS.get()) {
            return InteractionResult.PASS;
        }

        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        
        if (!(world.m_7702_(pos) instanceof ShineriteBaseBlockEntity blockEntity)) {
            return InteractionResult.PASS;
        }

        int blockColor = blockEntity.getColor();

        // A waxed slab ignores every color change. A scraper only strips the wax, so a waxed
        // colored slab needs a second scrape to lose its color.
        if (blockEntity.isWaxed()) {
            if (MechanicsConfig.WAXING.get() && InteractionsConfig.BLOCK_SCRAPING.get() &&
                item instanceof ShinyScraperItem) {
                blockEntity.setWaxed(false);
                world.m_5594_(null, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
                ModBlockUtils.generateWaxRemovalParticles(world, pos, state, world.f_46441_);
                return InteractionResult.SUCCESS;
            }
            // Color-changing items and f_42784_ are answered with CONSUME on a waxed slab, so the
            // use is claimed without changing the block or using up the item.
            if (item instanceof ShinyPaintBrushItem || item instanceof DyeItem ||
                item == Items.f_42784_ || item == Items.f_42532_ || item == Items.f_151056_) {
                long currentTime = world.m_46467_();
                // Wax particles are rate-limited by game time. Example: last burst at tick 100,
                // use at tick 120 gives 20 < 30, so there are no particles but the result is still
                // CONSUME; a use at tick 130 or later shows them again.
                if (currentTime - blockEntity.getLastWaxParticleTime() >= 30) {
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                    blockEntity.setLastWaxParticleTime(currentTime);
                }
                return InteractionResult.CONSUME;
            }
            return InteractionResult.PASS;
        }

        // Washing by hand needs item f_42589_ and a colored slab. It accepts the three listed
        // potions or an effect-free potion (the projectile path also accepts f_43600_).
        if (MechanicsConfig.WASHING.get() && InteractionsConfig.BLOCK_WASHING.get() &&
            item == Items.f_42589_ && blockColor != -1) {
            Potion potion = PotionUtils.m_43579_(itemstack);
            if (potion == Potions.f_43599_ || potion == Potions.f_43602_ ||
                potion == Potions.f_43601_ || potion.m_43488_().isEmpty()) {
                ModBlockUtils.applyDye(world, pos, state, -1);
                // Unless player.m_7500_() is true, one item is taken and an f_42590_ stack is
                // returned; m_36176_ drops it when m_36054_ cannot place it in the inventory.
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                    ItemStack bottle = new ItemStack(Items.f_42590_);
                    if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
                }
                world.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (world instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123769_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            10, 0.2, 0.2, 0.2, 0.0);
                }
                return InteractionResult.SUCCESS;
            }
        }

        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_DYEING.get()) {
            if (item instanceof ShinyPaintBrushItem brush && brush.hasColor(itemstack)) {
                int color = brush.getColor(itemstack);

                // Applying the slab's current color returns PASS, so the brush is not used up for
                // no change.
                if (color == blockColor) {
                    return InteractionResult.PASS;
                }

                // A black brush color is stored in lightened form. Example: brush color =
                // DyeColor.BLACK value, so the slab gets lightenColor(that value); a second black
                // brush on that slab matches the check below and returns PASS.
                if (color == DyeColor.BLACK.m_41071_()) {
                    if (blockColor == ModBlockUtils.lightenColor(DyeColor.BLACK.m_41071_())) {
                        return InteractionResult.PASS;
                    }
                    color = ModBlockUtils.lightenColor(color);
                }

                ModBlockUtils.applyDye(world, pos, state, color);
                if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
                return InteractionResult.SUCCESS;
            }

            if (item instanceof DyeItem dyeItem) {
                // The new color mixes the current color (possibly -1) with the dye through
                // calculateDyeColor; when the mix equals the current color, the dye is kept and
                // PASS is returned.
                int expectedColor = ModBlockUtils.calculateDyeColor(blockColor, dyeItem);
                if (blockColor == expectedColor) {
                    return InteractionResult.PASS;
                }

                ModBlockUtils.applyDye(world, pos, state, expectedColor);
                if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
                return InteractionResult.SUCCESS;
            }
        }

        // Scraping color off is gated by the DYEING switch, not WAXING, and needs a colored slab;
        // an uncolored slab falls through to the later checks.
        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_SCRAPING.get() &&
            item instanceof ShinyScraperItem && blockColor != -1) {
            ModBlockUtils.applyDye(world, pos, state, -1);
            if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
            return InteractionResult.SUCCESS;
        }

        // Only unwaxed slabs get here, because a waxed slab returned above; f_42784_ on a waxed
        // slab takes the CONSUME branch instead.
        if (MechanicsConfig.WAXING.get() && InteractionsConfig.BLOCK_WAXING.get() &&
            item == Items.f_42784_) {
            blockEntity.setWaxed(true);
            if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
            ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
            world.m_5594_(null, pos, SoundEvents.f_144178_, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        // Lightening needs a colored slab. When lightenColor can no longer change the color, PASS
        // is returned, so the item is not used at that limit.
        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_LIGHTENING.get() &&
            item == Items.f_151056_ && blockColor != -1) {
            int newColor = ModBlockUtils.lightenColor(blockColor);
            if (newColor == blockColor) {
                return InteractionResult.PASS;
            }

            ModBlockUtils.applyDye(world, pos, state, newColor);
            if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
            world.m_5594_(null, pos, SoundEvents.f_144153_, SoundSource.BLOCKS, 1.0F, 1.0F);
            ModBlockUtils.generateDustParticles(world, pos, newColor);
            return InteractionResult.SUCCESS;
        }

        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_DARKENING.get() &&
            item == Items.f_42532_) {
            // An uncolored slab does not go through darkenColor; it takes the fixed value 0xCDCDCD
            // as its first darkened color. When darkening yields the same value, PASS is returned.
            int newColor = blockColor == -1 ? 0xCDCDCD : ModBlockUtils.darkenColor(blockColor);
            if (newColor == blockColor) {
                return InteractionResult.PASS;
            }

            ModBlockUtils.applyDye(world, pos, state, newColor);
            if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
            world.m_5594_(null, pos, SoundEvents.f_144181_, SoundSource.BLOCKS, 1.0F, 1.0F);
            ModBlockUtils.generateDustParticles(world, pos, newColor);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    /**
     * Splits the stored RGB into three 0-1 factors. Example: 0x3366FF gives 51/255=0.2,
     * 102/255=0.4, 255/255=1.0. An uncolored slab (-1) has all bits set, so it yields {1,1,1}, the
     * same as the fallback with no block entity.
     */
    @Override
    public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
            int color = baseBlockEntity.getColor();
            return new float[] {
                ((color >> 16) & 0xFF) / 255f,
                ((color >> 8) & 0xFF) / 255f,
                (color & 0xFF) / 255f
            };
        }
        return new float[] {1.0f, 1.0f, 1.0f};
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        // These defaults apply when the loot builder carries no block entity, producing a stack
        // with neither a "color" nor a "Waxed" entry.
        int color = -1;
        boolean isWaxed = false;

        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        if (blockEntity != null) {
            CompoundTag tag = blockEntity.m_187482_();
            // The stored key is "Color", but the item key written below is lowercase "color",
            // which placement reads.
            if (tag.m_128425_("Color", Tag.TAG_INT)) {
                color = tag.m_128451_("Color");
            }
            if (tag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = tag.m_128471_("Waxed");
            }
        }

        // Always returns one stack: two items for a double slab, one for a single slab.
        ItemStack stack = new ItemStack(this, state.m_61143_(f_56353_) == SlabType.DOUBLE ? 2 : 1);
        CompoundTag stackTag = stack.m_41784_();
        if (color != -1) {
            stackTag.m_128405_("color", color);
        }
        if (isWaxed) {
            stackTag.m_128379_("Waxed", true);
        }
        return Collections.singletonList(stack);
    }

    /**
     * Builds a one-item stack from the block entity. The color is written through
     * IDyeableItem.setColor only when the block's item implements it, and "Waxed" is written only
     * when true; with no ShineriteBaseBlockEntity the parent's stack is returned.
     */
    @Override
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
            ItemStack stack = new ItemStack(this);

            int color = baseBlockEntity.getColor();

            if (color != -1 && stack.m_41720_() instanceof IDyeableItem dyeableItem) {
                dyeableItem.setColor(stack, color);
            }

            if (baseBlockEntity.isWaxed()) {
                stack.m_41784_().m_128379_("Waxed", true);
            }

            return stack;
        }

        return super.m_7397_(world, pos, state);
    }

    /**
     * The parent handler runs for its effects, but its result is ignored; the answer comes from
     * the block entity, or false when none is present.
     */
    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The block entity is read before the parent call at the end, while it is still present at
        // pos.
        BlockEntity blockEntity = world.m_7702_(pos);

        // Save the full tag before calling super, which may drop the block entity. Only
        // server-side moves are saved, keyed by the position being vacated; a change to another
        // state of this slab keeps its block entity.
        if (!world.f_46443_ && isMoving && !newState.m_60713_(this) && blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
            movedBlockData.computeIfAbsent(world, key -> new HashMap<>()).put(pos, baseBlockEntity.m_187480_());
        }

        // Transition particles run for every server-side removal of a block-entity slab, moving or
        // not, with scale 1.0f against 1.5f on arrival.
        if (blockEntity instanceof ShineriteBaseBlockEntity transitionBlockEntity && !world.f_46443_) {
            int color = transitionBlockEntity.getColor();

            if (world instanceof ServerLevel serverLevel) {
                ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.0f);
            }
        }
        
        // Called last so that both the saved tag and the particle color come from the block entity
        // before the parent removal takes effect.
        super.m_6810_(state, world, pos, newState, isMoving);
    }

    /**
     * On the server, restores data carried by a move, then shows wax particles for a waxed slab
     * and transition particles when isMoving is true.
     */
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        BlockEntity blockEntity = world.m_7702_(pos);

        if (!world.f_46443_) {
            // findOriginalPosition only returns a position when this level already has a saved
            // map, so the get(world) calls below read a map that exists.
            BlockPos originalPos = isMoving ? findOriginalPosition(world, pos) : null;

            // Restore only for a piston arrival, when an entry saved in this level lies exactly
            // 1.0 from the new position. Removing the entry means the data is applied once. If
            // several entries qualify, the first found in hash order wins.
            if (originalPos != null && movedBlockData.get(world).containsKey(originalPos) &&
                blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
                CompoundTag savedData = movedBlockData.get(world).remove(originalPos);

                if (savedData != null) {
                    // The full saved tag is loaded, which replaces the new block entity's color
                    // and wax state with those of the moved slab.
                    baseBlockEntity.m_142466_(savedData);
                    baseBlockEntity.m_6596_();
                    baseBlockEntity.sync();
                    world.m_7731_(pos, state, 3);
                }

                world.m_7260_(pos, state, state, 3);
            }

            // This runs after any restore, so a moved slab shows the restored wax state and color
            // rather than the defaults it was placed with.
            if (blockEntity instanceof ShineriteBaseBlockEntity currentBlockEntity) {
                if (currentBlockEntity.isWaxed()) {
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                }

                int color = currentBlockEntity.getColor();
                if (world instanceof ServerLevel serverLevel && isMoving) {
                    ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.5f);
                }
            }
        }
        
        super.m_6807_(state, world, pos, oldState, isMoving);
    }

    /**
     * Each call sends m_7260_ for a slab with a block entity. Then, only on the side where
     * level.f_46443_ is true, it looks for players within a box grown by 5.0 around the block.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        BlockEntity blockEntity = level.m_7702_(pos);
        
        if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
            level.m_7260_(pos, state, state, 3);
        }

        if (level.f_46443_) {
            List<Player> players = level.m_45976_(Player.class, new AABB(pos).m_82400_(5.0));
            // Only the first nearby sneaking player holding honeycomb triggers the wax particles
            for (Player player : players) {
                ItemStack mainHandItem = player.m_21205_();
                ItemStack offHandItem = player.m_21206_();
                // && binds tighter than ||, so a player is skipped when m_6047_() is false, or
                // when neither hand holds f_42784_.
                if (!player.m_6047_() || mainHandItem.m_41720_() != Items.f_42784_ && offHandItem.m_41720_() != Items.f_42784_) {
                    continue;
                }
                if (blockEntity instanceof ShineriteBaseBlockEntity waxableBlockEntity) {
                    long currentTime = level.m_46467_();
                    // Rate-limited to one burst per 45 ticks of game time, and only for waxed
                    // slabs; this shares the timestamp with the 30-tick limit used on interaction.
                    if (currentTime - waxableBlockEntity.getLastWaxParticleTime() >= 45 && waxableBlockEntity.isWaxed()) {
                        ModBlockUtils.generateClientWaxParticles(level, pos, state, random);
                        waxableBlockEntity.setLastWaxParticleTime(currentTime);
                    }
                }
                // The loop stops at the first qualifying player even when the time or wax check
                // blocked the particles, so only that player is considered.
                break;
            }
        }
    }

    /**
     * Decides whether a held slab may merge into this one. It requires a non-double slab, the same
     * item, and equal colors; -1 on both sides counts as equal, so plain joins plain, but a
     * colored slab never joins a plain one.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        ItemStack itemstack = context.m_43722_();
        SlabType slabtype = state.m_61143_(f_56353_);
        if (slabtype != SlabType.DOUBLE && itemstack.m_150930_(this.m_5456_())) {
            BlockEntity blockEntity = context.m_43725_().m_7702_(context.m_8083_());
            int existingColor = -1;
            if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
                existingColor = baseBlockEntity.getColor();
            }

            int handColor = -1;
            if (itemstack.m_41720_() instanceof IDyeableItem dyeableItem) {
                CompoundTag tag = itemstack.m_41783_();
                if (tag != null && tag.m_128441_("color")) {
                    handColor = tag.m_128451_("color");
                }
            }

            if (existingColor != handColor) {
                return false;
            }

            if (context.m_7058_()) {
                // The hit height inside the block decides the half. Example: block at y=64 clicked
                // at y=64.7 gives 0.7 > 0.5, so it is the upper half.
                boolean isUpperHalf = context.m_43720_().f_82480_ - context.m_8083_().m_123342_() > 0.5;
                Direction direction = context.m_43719_();
                // A bottom slab accepts a click on the UP face, or a click on a horizontal face in
                // the upper half; a top slab mirrors this with DOWN and the lower half.
                if (slabtype == SlabType.BOTTOM) {
                    return direction == Direction.UP ||
                            isUpperHalf && direction.m_122434_().m_122479_();
                } else {
                    return direction == Direction.DOWN ||
                            !isUpperHalf && direction.m_122434_().m_122479_();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Chooses the state to place. It merges into a double slab when the target already holds this
     * block with the same color, and returns null to refuse placement when the colors differ.
     */
    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        BlockState blockstate = context.m_43725_().m_8055_(blockpos);
        Level level = context.m_43725_();

        ItemStack itemstack = context.m_43722_();
        int handColor = -1;
        if (itemstack.m_41720_() instanceof IDyeableItem dyeableItem) {
            CompoundTag tag = itemstack.m_41783_();
            if (tag != null && tag.m_128441_("color")) {
                handColor = tag.m_128451_("color");
            }
        }

        if (blockstate.m_60713_(this)) {
            BlockEntity blockEntity = level.m_7702_(blockpos);
            int existingColor = -1;
            if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
                existingColor = baseBlockEntity.getColor();
            }

            if (existingColor != handColor) {
                return null;
            }

            // A merged double slab always has the boolean f_56354_ set to false, whatever fluid
            // was there.
            return blockstate.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        } else {
            // A fresh slab sets f_56354_ from whether the fluid at the position is
            // Fluids.f_76193_.
            FluidState fluidstate = level.m_6425_(blockpos);
            BlockState bottomState = this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM)
                    .m_61124_(f_56354_, fluidstate.m_76152_() == Fluids.f_76193_);
            Direction direction = context.m_43719_();
            // The result is BOTTOM unless the DOWN face was clicked, or a side face was clicked in
            // the upper half. Example: a side face at height offset 0.7 gives TOP; the UP face
            // gives BOTTOM at any height.
            return direction != Direction.DOWN &&
                    (direction == Direction.UP || !(context.m_43720_().f_82480_ - blockpos.m_123342_() > 0.5))
                            ? bottomState
                            : bottomState.m_61124_(f_56353_, SlabType.TOP);
        }
    }

    /**
     * After the parent call, copies the stack's color (through IDyeableItem) and its "Waxed" tag
     * into the block entity, then marks it changed and sends an update.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(world, pos, state, placer, stack);

        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity baseBlockEntity) {
            if (baseBlockEntity.isWaxed()) {
                ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
            }

            if (stack.m_41720_() instanceof IDyeableItem dyeableItem) {
                if (dyeableItem.hasColor(stack)) {
                    int color = dyeableItem.getColor(stack);
                    baseBlockEntity.setColor(color);
                }
            }

            // "Waxed" is read only when the stack has a tag; a stack without one leaves the block
            // entity's wax flag as it is.
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                if (tag.m_128441_("Waxed")) {
                    boolean waxed = tag.m_128471_("Waxed");
                    baseBlockEntity.setWaxed(waxed);
                }
            }

            baseBlockEntity.m_6596_();
            world.m_7260_(pos, state, state, 3);
        }
    }

    // Returns a position saved in this level exactly one block away from the new position, if any
    @Nullable
    public BlockPos findOriginalPosition(Level world, BlockPos newPos) {
        // Returns null when the level has no saved map (the empty Map.of() default) or when no
        // saved position lies at distance 1.0.
        for (Map.Entry<BlockPos, CompoundTag> entry : movedBlockData.getOrDefault(world, Map.of()).entrySet()) {
            BlockPos originalPos = entry.getKey();
            // A saved position at the new position itself does not match: that block moved on.
            if (originalPos.m_123331_(newPos) == 1.0) {
                return originalPos;
            }
        }
        return null;
    }
}
