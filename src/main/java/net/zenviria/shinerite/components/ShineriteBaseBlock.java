/*
 * Gives a block colour and wax state kept in its ShineriteBaseBlockEntity, where a colour of -1 is
 * the unpainted value that washing and scraping write back. Player item use (m_6227_) and thrown
 * potions (m_5581_) change that state through ModBlockUtils.applyDye and setWaxed, guarded by
 * MechanicsConfig and InteractionsConfig switches. Drops (m_49635_) and the pick stack (m_7397_)
 * write colour and wax into an item stack, and m_6402_ reads them back from the placed stack. For
 * piston moves, m_6810_ saves the block entity's tag in movedBlockData under the old position, and
 * m_6807_ later finds a saved position one block away with findOriginalPosition and loads it into
 * the new block entity. Most hooks also emit colour-tinted particles.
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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Most hooks look up the block entity at the position and act only when it is a
 * ShineriteBaseBlockEntity. Otherwise they fall back to PASS, false, a white beacon multiplier or
 * the superclass result. m_8133_ is the exception and works with any block entity.
 */
public abstract class ShineriteBaseBlock extends Block implements EntityBlock {

    // Block entity data saved while a block is being moved, per level and keyed by its old position
    private final Map<Level, Map<BlockPos, CompoundTag>> movedBlockData = new WeakHashMap<>();

    public ShineriteBaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // The same constant for every state and position, so painting or waxing never changes this
        // value.
        return 15;
    }

    /**
     * Runs the superclass handling first. It then adds hit particles and, when every switch allows
     * it, washes the block with a thrown potion.
     */
    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        super.m_5581_(level, state, hit, projectile);

        BlockPos pos = hit.m_82425_();
        BlockEntity blockEntity = level.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity) {
            ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
            // The colour is read before any washing below, so the hit particles use the colour the
            // block had when struck.
            int color = paintableBlockEntity.getColor();
            Vec3 hitLocation = hit.m_82450_();

            if (level instanceof ServerLevel serverLevel) {
                // A ThrownPotion of either item kind tested below gets no colour-tinted hit
                // particles. Any other projectile, including a ThrownPotion of another item, does
                // get them.
                if (!(projectile instanceof ThrownPotion potionEntity) ||
                        (potionEntity.m_7846_().m_41720_() != Items.f_42736_ &&
                                potionEntity.m_7846_().m_41720_() != Items.f_42739_)) {
                    ModBlockUtils.generateProjectileHitParticles(serverLevel, hitLocation, color);
                }
            }

            // A waxed block ignores potions completely, although the hit particles above still
            // appear. Washing also needs the same switches as thrown-potion washing of blocks.
            if (MechanicsConfig.WASHING.get() && InteractionsConfig.PROJECTILE_INTERACTIONS.get() &&
                    InteractionsConfig.PROJECTILE_IMPACT_WASHING.get() && InteractionsConfig.PROJECTILE_IMPACT_WASHING_BLOCKS.get() &&
                    !paintableBlockEntity.isWaxed() && projectile instanceof ThrownPotion) {
                ThrownPotion thrownPotionEntity = (ThrownPotion) projectile;
                ItemStack potionStack = thrownPotionEntity.m_7846_();
                Item potionItem = potionStack.m_41720_();

                // Only these two item kinds go on to the potion check. A ThrownPotion carrying any
                // other item leaves the block unchanged.
                boolean isSplashOrLingering = potionItem == Items.f_42736_ || potionItem == Items.f_42739_;

                if (isSplashOrLingering) {
                    Potion thrownPotion = PotionUtils.m_43579_(potionStack);

                    // Four named potions qualify, and so does any potion whose m_43488_ list is
                    // empty.
                    if (thrownPotion == Potions.f_43599_ || thrownPotion == Potions.f_43602_ ||
                            thrownPotion == Potions.f_43601_ || thrownPotion == Potions.f_43600_ ||
                            thrownPotion.m_43488_().isEmpty()) {

                        // Unlike washing by hand, there is no painted check here. A block that is
                        // already at -1 is set to -1 again and its update is still sent.
                        ModBlockUtils.applyDye(level, pos, state, -1);
                        // The block entity is marked changed before m_8450_ and m_7260_ push the
                        // update for this position from the server.
                        paintableBlockEntity.m_6596_();

                        if (level instanceof ServerLevel) {
                            ServerLevel serverLevel = (ServerLevel) level;
                            serverLevel.m_7726_().m_8450_(pos);
                            level.m_7260_(pos, state, state, 3);

                            // Ten particles at the exact hit point, spread 0.2 on each axis, with
                            // speed 0.
                            serverLevel.m_8767_(
                                    ParticleTypes.f_123769_,
                                    hitLocation.f_82479_, hitLocation.f_82480_, hitLocation.f_82481_,
                                    10,
                                    0.2, 0.2, 0.2,
                                    0.0
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Particles are generated on a server level even for an unpainted block. The return is true
     * only when the colour is not -1, and false on any other level or without a matching block
     * entity.
     */
    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel) level;

            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof ShineriteBaseBlockEntity) {
                ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
                int color = paintableBlockEntity.getColor();

                ModBlockUtils.generateRunningEffectParticles(serverLevel, entity, color);
                return color != -1;
            }
        }
        return false;
    }

    @Override
    public boolean addLandingEffects(BlockState blockState, ServerLevel level, BlockPos pos, BlockState otherState, LivingEntity entity, int numberOfParticles) {

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity paintableBlockEntity) {
            // The side check comes after the block entity lookup. A matching block entity on such
            // a level gets no particles and returns false.
            if (level.m_5776_()) return false;
            int color = paintableBlockEntity.getColor();
            ModBlockUtils.generateLandingEffectParticles(level, entity, color, numberOfParticles);
            return color != -1;
        }
        return false;
    }

    /**
     * Branch order decides the result. A waxed block only handles unwaxing and throttled wax
     * feedback. An unpainted-or-painted unwaxed block tries, in turn, washing, brush and dye
     * painting, scraping, waxing, lightening and darkening, and the first match returns.
     * BLOCK_INTERACTIONS off turns all of them into PASS.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!InteractionsConfig.BLOCK_INTERACTIONS.get()) {
            return InteractionResult.PASS;
        }

        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        BlockEntity blockEntity = world.m_7702_(pos);
        if (!(blockEntity instanceof ShineriteBaseBlockEntity)) {
            return InteractionResult.PASS;
        }
        ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
        int blockColor = paintableBlockEntity.getColor();
        boolean isWaxed = paintableBlockEntity.isWaxed();

        if (isWaxed) {
            // On a waxed block the scraper removes the wax, not the paint. The scraper stack is
            // reduced only when m_7500_ is false.
            if (MechanicsConfig.WAXING.get() && InteractionsConfig.BLOCK_SCRAPING.get() && item instanceof ShinyScraperItem) {
                paintableBlockEntity.setWaxed(false);
                world.m_5594_(null, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (!player.m_7500_()) ModBlockUtils.reduceItemStack(player, itemstack);
                ModBlockUtils.generateWaxRemovalParticles(world, pos, state, world.f_46441_);
                return InteractionResult.SUCCESS;
            }
            // These five item kinds return CONSUME, so the use counts as handled although the
            // waxed block does not change. Any other item gets PASS.
            if (item instanceof ShinyPaintBrushItem || item instanceof DyeItem ||
                    item == Items.f_42784_ || item == Items.f_42532_ || item == Items.f_151056_) {
                long currentTimeBrush = world.m_46467_();
                long lastParticleTimeBrush = paintableBlockEntity.getLastWaxParticleTime();

                // The timestamp is shared with m_214162_, which uses a gap of 45. Example: with
                // the last stamp at 100, a use at 120 (gap 20) shows nothing, while a use at 130
                // (gap 30) shows particles and stores 130.
                if (currentTimeBrush - lastParticleTimeBrush >= 30) {
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                    paintableBlockEntity.setLastWaxParticleTime(currentTimeBrush);
                }
                return InteractionResult.CONSUME;
            }
            return InteractionResult.PASS;
        }

        // Washing needs a painted block. An unpainted block, or a potion that fails the check
        // below, falls through to the later branches.
        if (MechanicsConfig.WASHING.get() && InteractionsConfig.BLOCK_WASHING.get() &&
                item == Items.f_42589_ && blockColor != -1) {
            Potion potion = PotionUtils.m_43579_(itemstack);
            // This list has three of the four named potions accepted in m_5581_; f_43600_ is
            // accepted only from a thrown potion.
            if (potion == Potions.f_43599_ || potion == Potions.f_43602_ ||
                    potion == Potions.f_43601_ || potion.m_43488_().isEmpty()) {

                ModBlockUtils.applyDye(world, pos, state, -1);

                // When m_7500_ is false, one item is used and an f_42590_ stack is added to the
                // inventory. If m_36054_ reports that the add failed, the stack goes to m_36176_
                // instead.
                if (!player.m_7500_()) {
                    itemstack.m_41774_(1);
                    ItemStack bottle = new ItemStack(Items.f_42590_);
                    if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
                }

                world.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0F, 1.0F);

                if (world instanceof ServerLevel) {
                    ServerLevel serverLevel = (ServerLevel) world;
                    serverLevel.m_8767_(
                            ParticleTypes.f_123769_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            10,
                            0.2, 0.2, 0.2,
                            0.0
                    );
                }

                return InteractionResult.SUCCESS;
            }
        }

        // Brush and dye painting share the DYEING and BLOCK_DYEING switches.
        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_DYEING.get()) {
            if (item instanceof ShinyPaintBrushItem) {
                ShinyPaintBrushItem paintbrush = (ShinyPaintBrushItem) item;
                // A brush without a colour returns PASS here, so it never reaches the scraping or
                // later branches.
                if (!paintbrush.hasColor(itemstack)) return InteractionResult.PASS;

                int newColor = paintbrush.getColor(itemstack);

                // A brush colour equal to the block's colour is refused. So is black on a block
                // already holding the lightened black that the next step stores, so repainting
                // black costs nothing.
                if (newColor == blockColor ||
                        (newColor == DyeColor.BLACK.m_41071_() &&
                                blockColor == ModBlockUtils.lightenColor(DyeColor.BLACK.m_41071_()))) {
                    return InteractionResult.PASS;
                }

                // Pure black is applied in a slightly lightened form
                if (newColor == DyeColor.BLACK.m_41071_()) {
                    newColor = ModBlockUtils.lightenColor(newColor);
                }

                ModBlockUtils.applyDye(world, pos, state, newColor);

                if (!player.m_7500_()) {
                    ModBlockUtils.reduceItemStack(player, itemstack);
                }

                return InteractionResult.SUCCESS;
            }

            if (item instanceof DyeItem) {
                DyeItem dyeItem = (DyeItem) item;
                int newColor = ModBlockUtils.calculateDyeColor(blockColor, dyeItem);

                // When calculateDyeColor gives back the current colour, the result is PASS and the
                // dye is not used.
                if (blockColor == newColor) return InteractionResult.PASS;

                ModBlockUtils.applyDye(world, pos, state, newColor);

                if (!player.m_7500_()) {
                    ModBlockUtils.reduceItemStack(player, itemstack);
                }

                return InteractionResult.SUCCESS;
            }
        }

        // This branch removes paint and needs the DYEING switch, not WAXING. Waxed blocks never
        // reach it, so the wax branch above handles a scraper on them.
        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_SCRAPING.get() &&
                item instanceof ShinyScraperItem && blockColor != -1) {
            ModBlockUtils.applyDye(world, pos, state, -1);
            if (!player.m_7500_()) {
                ModBlockUtils.reduceItemStack(player, itemstack);
            }
            return InteractionResult.SUCCESS;
        }

        // Reaching here means the block is not waxed, since the waxed branch returned. Waxing works
        // whether or not the block is painted.
        if (MechanicsConfig.WAXING.get() && InteractionsConfig.BLOCK_WAXING.get() &&
                item == Items.f_42784_) {
            paintableBlockEntity.setWaxed(true);

            if (!player.m_7500_()) {
                ModBlockUtils.reduceItemStack(player, itemstack);
            }

            ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
            world.m_5594_(null, pos, SoundEvents.f_144178_, SoundSource.BLOCKS, 1.0F, 1.0F);

            return InteractionResult.SUCCESS;
        }

        // Lightening needs a painted block. Unlike darkening, it does nothing to a -1 colour.
        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_LIGHTENING.get() &&
                item == Items.f_151056_ && blockColor != -1) {
            int newColor = ModBlockUtils.lightenColor(blockColor);
            // A colour that lightenColor leaves unchanged returns PASS, and no item is used.
            if (newColor == blockColor) return InteractionResult.PASS;

            ModBlockUtils.applyDye(world, pos, state, newColor);

            if (!player.m_7500_()) {
                ModBlockUtils.reduceItemStack(player, itemstack);
            }

            world.m_5594_(null, pos, SoundEvents.f_144153_, SoundSource.BLOCKS, 1.0F, 1.0F);
            ModBlockUtils.generateDustParticles(world, pos, newColor);

            return InteractionResult.SUCCESS;
        }

        if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_DARKENING.get() &&
                item == Items.f_42532_) {
            // An unpainted block darkens to the fixed start value 0x00CDCDCD. A painted one goes
            // through darkenColor, and an unchanged result returns PASS.
            int newColor = (blockColor == -1) ? 0x00CDCDCD : ModBlockUtils.darkenColor(blockColor);
            if (newColor == blockColor) return InteractionResult.PASS;

            ModBlockUtils.applyDye(world, pos, state, newColor);

            if (!player.m_7500_()) {
                ModBlockUtils.reduceItemStack(player, itemstack);
            }

            world.m_5594_(null, pos, SoundEvents.f_144181_, SoundSource.BLOCKS, 1.0F, 1.0F);
            ModBlockUtils.generateDustParticles(world, pos, newColor);

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    /**
     * Splits the packed colour into red, green and blue fractions of 255.
     */
    public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity) {
            ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
            int color = paintableBlockEntity.getColor();

            // Example: 0xFF8000 gives red 255/255 = 1.0, green 128/255 ≈ 0.502 and blue 0.0. The
            // unpainted value -1 has every bit set, so each channel is 255 and the result is
            // white, the same as the fallback.
            float red = ((color >> 16) & 0xFF) / 255.0F;
            float green = ((color >> 8) & 0xFF) / 255.0F;
            float blue = (color & 0xFF) / 255.0F;

            return new float[]{red, green, blue};
        }
        return new float[]{1.0F, 1.0F, 1.0F};
    }

    /**
     * Builds the single drop from the block entity's saved tag rather than from its getters.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        int color = -1;
        boolean isWaxed = false;

        // Reads from the block entity's saved tag. "Color" counts only as an int tag and
        // "Waxed" only as a byte tag. Otherwise the defaults of -1 and unwaxed stay.
        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        if (blockEntity != null) {
            CompoundTag blockEntityTag = blockEntity.m_187482_();
            if (blockEntityTag.m_128425_("Color", Tag.TAG_INT)) {
                color = blockEntityTag.m_128451_("Color");
            }
            if (blockEntityTag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = blockEntityTag.m_128471_("Waxed");
            }
        }

        // The drop stores the colour under the lowercase key "color" as an int, and only when it
        // is not -1. The "Waxed" flag is written only when it is true, so an unpainted, unwaxed
        // drop carries neither key.
        ItemStack stack = new ItemStack(this);
        CompoundTag tag = stack.m_41784_();
        if (color != -1) {
            tag.m_128405_("color", color);
        }
        if (isWaxed) {
            tag.m_128379_("Waxed", true);
        }

        // The result is one stack of this block.
        return Collections.singletonList(stack);
    }

    /**
     * Copies the block entity's state into a new stack of this block. m_6402_ reads it back when
     * that stack is placed.
     */
    @Override
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity) {
            ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
            ItemStack stack = new ItemStack(this);

            int color = paintableBlockEntity.getColor();
            if (color != -1) {
                Item item = stack.m_41720_();
                if (item instanceof IDyeableItem) {
                    IDyeableItem dyeableItem = (IDyeableItem) item;
                    // The colour is written only through IDyeableItem, which m_6402_ also uses to
                    // read it. If this block's item does not implement it, the pick stack carries
                    // no colour.
                    dyeableItem.setColor(stack, color);
                }
            }

            if (paintableBlockEntity.isWaxed()) {
                stack.m_41784_().m_128379_("Waxed", true);
            }

            return stack;
        }
        return super.m_7397_(world, pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // The superclass result is ignored. The result comes from the block entity at the
        // position, or false when there is none.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    /**
     * The data is saved at the start, before super.m_6810_ runs, while the old block entity is
     * still found at pos.
     */
    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        BlockEntity blockEntity = world.m_7702_(pos);

        // Only a moved block on the server saves its data, keyed by the position it leaves. A
        // change to another state of this block keeps the block entity, so nothing is saved.
        if (!world.f_46443_ && isMoving && !newState.m_60713_(this) && blockEntity instanceof ShineriteBaseBlockEntity) {
            ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
            movedBlockData.computeIfAbsent(world, key -> new HashMap<>()).put(pos, paintableBlockEntity.m_187480_());
        }

        // Departure particles run for every server-side removal that has a matching block entity,
        // not only for moves. They use the colour the block had before removal.
        if (blockEntity instanceof ShineriteBaseBlockEntity && !world.f_46443_) {
            ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
            int color = paintableBlockEntity.getColor();

            if (world instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) world;
                // Departure particles use 40 particles at 1.0f; arrival in m_6807_ uses 1.5f.
                ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.0f);
            }
        }

        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        BlockEntity blockEntity = world.m_7702_(pos);

        if (!world.f_46443_) {
            // Only a block arriving from a piston move takes data: the first entry saved in this
            // level exactly one block away. The entry at the new position itself belongs to the
            // block that moved on from here. With several candidates, the map's iteration order
            // decides which one.
            BlockPos originalPos = isMoving ? findOriginalPosition(world, pos) : null;
            // findOriginalPosition returns non-null only when this level has an entry in
            // movedBlockData, so the get on this line finds a map.
            if (originalPos != null && movedBlockData.get(world).containsKey(originalPos)) {
                if (blockEntity instanceof ShineriteBaseBlockEntity) {
                    ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;
                    // The entry is removed as it is used, so each saved tag is loaded into at most
                    // one arriving block.
                    CompoundTag savedData = movedBlockData.get(world).remove(originalPos);
                    if (savedData != null) {
                        // After loading, the block entity is marked changed and synced. The block
                        // is then set again with flag 3 so the loaded state is pushed out.
                        paintableBlockEntity.m_142466_(savedData);
                        paintableBlockEntity.m_6596_();
                        paintableBlockEntity.sync();
                        world.m_7731_(pos, state, 3);
                    }
                    // This notification is sent even if the removed entry was null.
                    world.m_7260_(pos, state, state, 3);
                }
            }

            if (blockEntity instanceof ShineriteBaseBlockEntity) {
                ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;

                // Wax particles show on every server placement of a waxed block entity, moved or
                // not. Transition particles below need isMoving.
                if (paintableBlockEntity.isWaxed()) {
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                }

                int color = paintableBlockEntity.getColor();

                if (world instanceof ServerLevel && isMoving) {
                    ModBlockUtils.generateBlockTransitionParticles((ServerLevel) world, pos, state, color, 40, 1.5f);
                }
            }
        }

        super.m_6807_(state, world, pos, oldState, isMoving);
    }

    /**
     * On every call with a matching block entity, m_7260_ is sent, on either side. The wax hint
     * runs only when f_46443_ is true.
     */
    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity) {
            level.m_7260_(pos, state, state, 3);
        }

        if (level.f_46443_) {
            // Show wax particles when a nearby sneaking player holds honeycomb
            List<Player> players = level.m_45976_(Player.class, new AABB(pos).m_82400_(5.0D));
            for (Player player : players) {
                ItemStack mainHandItem = player.m_21205_();
                ItemStack offHandItem = player.m_21206_();

                if (player.m_6047_() && (mainHandItem.m_41720_() == Items.f_42784_ ||
                        offHandItem.m_41720_() == Items.f_42784_)) {
                    if (blockEntity instanceof ShineriteBaseBlockEntity) {
                        ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;

                        long currentTime = level.m_46467_();
                        long lastParticleTime = paintableBlockEntity.getLastWaxParticleTime();

                        // Uses the same timestamp as the waxed-block branch of m_6227_, but needs
                        // a gap of 45 instead of 30. The stamp is updated only when particles are
                        // shown.
                        if (currentTime - lastParticleTime >= 45) {
                            if (paintableBlockEntity.isWaxed()) {
                                ModBlockUtils.generateClientWaxParticles(level, pos, state, random);
                                paintableBlockEntity.setLastWaxParticleTime(currentTime);
                            }
                        }
                    }
                    // The loop stops at the first sneaking player holding f_42784_ in either hand,
                    // even when the time gap or wax state shows nothing. A single call therefore
                    // shows at most one burst.
                    break;
                }
            }
        }
    }

    /**
     * Runs the superclass handling first and then applies the placed stack's state to the new
     * block entity.
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(world, pos, state, placer, stack);
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity) {
            ShineriteBaseBlockEntity paintableBlockEntity = (ShineriteBaseBlockEntity) blockEntity;

            // The wax check runs before the stack's "Waxed" flag is applied below, so it sees
            // whatever wax state the block entity already held.
            if (paintableBlockEntity.isWaxed()) {
                ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
            }

            // Colour comes only through IDyeableItem. A stack whose item does not implement it, or
            // has no colour, leaves the block entity's colour unchanged.
            Item item = stack.m_41720_();
            if (item instanceof IDyeableItem) {
                IDyeableItem dyeableItem = (IDyeableItem) item;
                if (dyeableItem.hasColor(stack)) {
                    int color = dyeableItem.getColor(stack);
                    paintableBlockEntity.setColor(color);
                }
            }
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                // The presence of the key decides whether wax is set. A stored false unwaxes the
                // block, and a missing key leaves the state unchanged.
                if (tag.m_128441_("Waxed")) {
                    boolean waxed = tag.m_128471_("Waxed");
                    paintableBlockEntity.setWaxed(waxed);
                }
            }
            paintableBlockEntity.m_6596_();
            // Marking the entity changed and sending m_7260_ with flag 3 happens even when the
            // stack carried neither colour nor wax.
            world.m_7260_(pos, state, state, 3);
        }
    }

    // Finds a position saved in this level exactly one block away from the new position
    public BlockPos findOriginalPosition(Level world, BlockPos newPos) {
        // A level with no saved entries iterates an empty map, so the result is null. Entries are
        // checked in the HashMap's iteration order.
        for (Map.Entry<BlockPos, CompoundTag> entry : movedBlockData.getOrDefault(world, Map.of()).entrySet()) {
            BlockPos originalPos = entry.getKey();
            // For integer positions, a result of exactly 1.0 holds only for a neighbour that
            // differs by one along a single axis. Diagonal and farther positions never match.
            if (originalPos.m_123331_(newPos) == 1.0) {
                return originalPos;
            }
        }
        return null;
    }
}
