package net.zenviria.shinerite.components;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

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
import net.minecraft.world.effect.MobEffect;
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
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Provides functionality for blocks that can be dyed and waxed.
 * Extends FlowerBlock and implements EntityBlock for block entity support.
 * Blocks that extend this class can be dyed and waxed.
 */
public class ShineriteBaseFlowerBlock extends FlowerBlock implements EntityBlock {
    /**
     * One map on this Block object serves every placed block of this type, so entries are kept per
     * level and keyed by position. An entry is added when a block entity is removed while moving,
     * and taken out when a moved block arrives at a distance of exactly 1 from that position. An
     * entry that never finds a match stays in the map until its level is gone.
     */
    private final Map<Level, Map<BlockPos, CompoundTag>> movedBlockData = new WeakHashMap<>();

    /**
     * Constructor for the ShineriteBaseFlowerBlock.
     *
     * @param effect Supplier for the flower's mob effect.
     * @param effectDuration Duration of the effect.
     * @param properties Block properties.
     */
    public ShineriteBaseFlowerBlock(Supplier<MobEffect> effect, int effectDuration, BlockBehaviour.Properties properties) {
        super(effect, effectDuration, properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return null;
    }

    /**
     * Handles interactions between projectile and block. Spawns particles when a projectile hits the block.
     * If the block is not waxed and the projectile is a splash or lingering potion without effects, it removes the block's color.
     *
     * @param level Level of the block and projectile
     * @param state State of the block
     * @param hit Info about the projectile hit
     * @param projectile Projectile that hits the block
     */
    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        super.m_5581_(level, state, hit, projectile);

        BlockPos pos = hit.m_82425_();
        BlockEntity blockEntity = level.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            int color = shineriteBaseBlockEntity.getColor();
            Vec3 hitLocation = hit.m_82450_();

            if (level instanceof ServerLevel serverLevel) {
                ThrownPotion potion;

                // Generate dye or fluid particles when a projectile hits the block.
                // Skip if it's a splash or lingering potion (handled later).
                if (!(projectile instanceof ThrownPotion && 
                     ((potion = (ThrownPotion) projectile).m_7846_().m_41720_() == Items.f_42736_ || 
                      potion.m_7846_().m_41720_() == Items.f_42739_))) {
                    ModBlockUtils.generateProjectileHitParticles(serverLevel, hitLocation, color);
                }
            }

            // If it's a projectile (only thrown potion),
            // and the block is not waxed,
            // and the potion is a water-like one without effects,
            // then remove the color from the block and spawn particles.
            // Washing also needs the same switches as thrown-potion washing of blocks.
            if (MechanicsConfig.WASHING.get() && InteractionsConfig.PROJECTILE_INTERACTIONS.get() &&
                InteractionsConfig.PROJECTILE_IMPACT_WASHING.get() && InteractionsConfig.PROJECTILE_IMPACT_WASHING_BLOCKS.get() &&
                !shineriteBaseBlockEntity.isWaxed() && projectile instanceof ThrownPotion potion) {
                ItemStack potionStack = potion.m_7846_();
                Item potionItem = potionStack.m_41720_();

                if (potionItem == Items.f_42736_ || potionItem == Items.f_42739_) {
                    Potion thrownPotion = PotionUtils.m_43579_(potionStack);
                    
                    // Any potion with no effects washes the block, in addition to the four listed.
                    // Colour -1 means undyed, and applyDye with -1 clears the dye.
                    if (thrownPotion == Potions.f_43599_ || thrownPotion == Potions.f_43602_ || 
                        thrownPotion == Potions.f_43601_ || thrownPotion == Potions.f_43600_ || 
                        thrownPotion.m_43488_().isEmpty()) {
                        ModBlockUtils.applyDye(level, pos, state, -1);
                        blockEntity.m_6596_();
                        
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_7726_().m_8450_(pos);
                            level.m_7260_(pos, state, state, 3);
                            serverLevel.m_8767_(ParticleTypes.f_123769_, hitLocation.f_82479_, hitLocation.f_82480_, hitLocation.f_82481_,
                                10, 0.2, 0.2, 0.2, 0.0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds running particles effect based on the block's color. Will be called in LivingEntity.
     * 
     * @param state State of the block
     * @param level Level of the block
     * @param pos Position of the block
     * @param entity Entity that is running
     * @return true if the block is dyed, false otherwise.
     */
    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level instanceof ServerLevel serverLevel) {
            BlockEntity blockEntity = level.m_7702_(pos);

            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                int color = shineriteBaseBlockEntity.getColor();
                ModBlockUtils.generateRunningEffectParticles(serverLevel, entity, color);
                // Particles are produced even for undyed blocks, but true is only reported when a
                // dye is set. Under the Forge contract, true replaces the default particles, so
                // undyed blocks keep them.
                return color != -1;
            }
        }
        return false;
    }


    /**
     * Adds landing particles effect based on the block's color. Will be called in LivingEntity.
     * @param state State of the block
     * @param level Level of the block
     * @param pos Position of the block
     * @param entity Entity that landed on the block
     * @return true if the block is dyed, false otherwise
     */
    @Override
    public boolean addLandingEffects(BlockState state, ServerLevel level, BlockPos pos, BlockState landingState, LivingEntity entity, int numberOfParticles) {
        BlockEntity blockEntity = level.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            // Only apply on the server side
            if (!level.m_5776_()) {
                int color = shineriteBaseBlockEntity.getColor();
                ModBlockUtils.generateLandingEffectParticles(level, entity, color, numberOfParticles);
                // Same rule as for running: only a dyed block reports that it handled the effect.
                return color != -1;
            }
        }
        return false;
    }

    /**
     * Handles right-click interactions with this block, allowing dyeing, waxing, and scraping.
     *
     * @param state Current block state
     * @param world World where the interaction takes place
     * @param pos Position of the block
     * @param player Player interacting with the block
     * @param hand Hand used for the interaction
     * @param hit Detailed hit information
     * @return Result of the interaction
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!InteractionsConfig.BLOCK_INTERACTIONS.get()) {
            return InteractionResult.PASS; // Skip all interactions if block interactions are disabled
        }

        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();

        if (world.m_7702_(pos) instanceof ShineriteBaseBlockEntity blockEntity) {
            int blockColor = blockEntity.getColor();

            // Interactions when the block is waxed
            if (blockEntity.isWaxed()) {
                // Scraping logic
                if (MechanicsConfig.WAXING.get() &&
                    InteractionsConfig.BLOCK_SCRAPING.get() && 
                    item instanceof ShinyScraperItem) {
                    blockEntity.setWaxed(false);
                    world.m_5594_(null, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    if (!player.m_7500_()) {
                        ModBlockUtils.reduceItemStack(player, itemstack);
                    }
                    ModBlockUtils.generateWaxRemovalParticles(world, pos, state, world.f_46441_);
                    return InteractionResult.SUCCESS;
                }
                
                // Prevent dyeing anyway: only spawn particles when attempting to dye
                if (item instanceof ShinyPaintBrushItem || item instanceof DyeItem || 
                    item == Items.f_42784_ || item == Items.f_42532_ || item == Items.f_151056_) {
                    
                    // Spawn particles when player attempts to dye while waxed
                    long currentTime = world.m_46467_();
                    // Throttled to one burst per 30 world ticks per block. CONSUME is still
                    // returned when no particles spawn, so the held item does not fall through to
                    // its own use.
                    if (currentTime - blockEntity.getLastWaxParticleTime() >= 30) { // Limit particle frequency
                        ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                        blockEntity.setLastWaxParticleTime(currentTime);
                    }
                    
                    // Return CONSUME after handling particles
                    return InteractionResult.CONSUME;
                }
                
                return InteractionResult.PASS;
            }

            // Washing logic
            if (MechanicsConfig.WASHING.get() &&
                InteractionsConfig.BLOCK_WASHING.get() && 
                item == Items.f_42589_ &&
                blockColor != -1) {

                Potion potion = PotionUtils.m_43579_(itemstack);
                // Only three named potions plus any effect-less potion count here. Thrown potions
                // also accept a fourth.
                if (potion == Potions.f_43599_ ||
                    potion == Potions.f_43602_ ||
                    potion == Potions.f_43601_ ||
                    potion.m_43488_().isEmpty()) {
                    ModBlockUtils.applyDye(world, pos, state, -1);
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

            // Dyeing logic
            if (MechanicsConfig.DYEING.get() &&
                InteractionsConfig.BLOCK_DYEING.get()) {
                // Logic for paint brush
                if (item instanceof ShinyPaintBrushItem brush && brush.hasColor(itemstack)) {
                    int color = brush.getColor(itemstack);
                    // A black brush never paints plain black; it paints the lightened shade of
                    // black. If the block already has that shade, or already has the brush colour,
                    // PASS is returned and the brush is not used up.
                    if (color == blockColor || 
                        (color == DyeColor.BLACK.m_41071_() && blockColor == ModBlockUtils.lightenColor(DyeColor.BLACK.m_41071_()))) {
                        return InteractionResult.PASS;
                    }
                    // If the brush is black and the block is not this shade of black -> Apply lightened black
                    if (color == DyeColor.BLACK.m_41071_()) {
                        color = ModBlockUtils.lightenColor(color);
                    }
                    ModBlockUtils.applyDye(world, pos, state, color);
                    if (!player.m_7500_()) {
                        ModBlockUtils.reduceItemStack(player, itemstack);
                    }
                    return InteractionResult.SUCCESS;
                }

                // Logic for vanilla dye
                if (item instanceof DyeItem dyeItem) {
                    // When the mixed colour equals the current one, PASS is returned so no dye is
                    // spent on a no-op.
                    int expectedColor = ModBlockUtils.calculateDyeColor(blockColor, dyeItem);
                    if (blockColor == expectedColor) {
                        return InteractionResult.PASS;
                    }
                    ModBlockUtils.applyDye(world, pos, state, expectedColor);
                    if (!player.m_7500_()) {
                        ModBlockUtils.reduceItemStack(player, itemstack);
                    }
                    return InteractionResult.SUCCESS;
                }
            }

            // Washing with shiny scraper logic
            if (MechanicsConfig.DYEING.get() &&
                InteractionsConfig.BLOCK_SCRAPING.get() &&
                item instanceof ShinyScraperItem &&
                blockColor != -1) {
                
                ModBlockUtils.applyDye(world, pos, state, -1);
                if (!player.m_7500_()) {
                    ModBlockUtils.reduceItemStack(player, itemstack);
                }
                return InteractionResult.SUCCESS;
            }

            // Waxing logic
            if (MechanicsConfig.WAXING.get() &&
                InteractionsConfig.BLOCK_WAXING.get() &&
                item == Items.f_42784_) {
                blockEntity.setWaxed(true);
                if (!player.m_7500_()) {
                    ModBlockUtils.reduceItemStack(player, itemstack);
                }
                ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                world.m_5594_(null, pos, SoundEvents.f_144178_, SoundSource.BLOCKS, 1.0F, 1.0F);
                return InteractionResult.SUCCESS;
            }

            // Lightening logic
            if (MechanicsConfig.DYEING.get() &&
                InteractionsConfig.BLOCK_LIGHTENING.get() && 
                item == Items.f_151056_ && 
                blockColor != -1) {
                
                int newColor = ModBlockUtils.lightenColor(blockColor);
                // When lightenColor gives back the same value, nothing is applied and the item is
                // kept.
                if (newColor == blockColor) {
                    return InteractionResult.PASS;
                }
                ModBlockUtils.applyDye(world, pos, state, newColor);
                if (!player.m_7500_()) {
                    ModBlockUtils.reduceItemStack(player, itemstack);
                }
                world.m_5594_(null, pos, SoundEvents.f_144153_, SoundSource.BLOCKS, 1.0F, 1.0F);
                ModBlockUtils.generateDustParticles(world, pos, newColor);
                return InteractionResult.SUCCESS;
            }

            // Darkening logic
            if (MechanicsConfig.DYEING.get() &&
                InteractionsConfig.BLOCK_DARKENING.get() && 
                item == Items.f_42532_) {

                // An undyed block (-1) jumps straight to this fixed colour. Later uses darken
                // whatever colour is already set.
                int newColor = blockColor == -1 ? 
                                // If the block is not dyed, apply the hex equivalent of the base color
                                0xCDCDCD : 
                                // If the block is dyed: apply a tad of black
                                ModBlockUtils.darkenColor(blockColor);
                            
                // Prevents using up the item when darkening no longer changes the colour.
                if (newColor == blockColor) {
                    return InteractionResult.PASS;
                }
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
        return InteractionResult.PASS;
    }

    /**
     * Returns the beacon beam color multiplier for this block.
     *
     * @param state BlockState of the block
     * @param world LevelReader of the world
     * @param pos BlockPos of the block
     * @param beaconPos BlockPos of the beacon
     * @return RGB color multiplier as a float array
     */
    @Override
    public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {

            // Only the low 24 bits are used. For example 0xFF8000 gives {1.0, 0.502, 0.0}. An
            // undyed block (-1) has all bits set and gives {1, 1, 1}, the same as the fallback.
            int color = shineriteBaseBlockEntity.getColor();
            return new float[]{
                    ((color >> 16) & 0xFF) / 255.0f,
                    ((color >> 8) & 0xFF) / 255.0f,
                    (color & 0xFF) / 255.0f
            };
        }
        return new float[]{1.0f, 1.0f, 1.0f};
    }

    /**
     * Defines the loot/drop items for this block when broken.
     *
     * @param state BlockState of the block
     * @param builder LootParams.Builder with context information
     * @return List of dropped ItemStacks
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        int color = -1;
        boolean isWaxed = false;

        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        if (blockEntity != null) {
            CompoundTag tag = blockEntity.m_187482_();
            // A tag of another type is ignored, so the defaults of undyed and unwaxed stay.
            if (tag.m_128425_("Color", Tag.TAG_INT)) {
                color = tag.m_128451_("Color");
            }
            if (tag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = tag.m_128471_("Waxed");
            }
        }

        // The block entity uses the key "Color" while the item tag uses "color"; the two names are
        // not interchangeable. An undyed or unwaxed block writes no key at all for that property.
        ItemStack stack = new ItemStack(this);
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
     * Returns the ItemStack that should be given to players when they use the pick block action on this block.
     * This ensures dyed and waxed blocks return with their appearance intact.
     *
     * @param world World containing the block
     * @param pos Position of the block
     * @param state Current block state
     * @return ItemStack with proper color and waxed state
     */
    @Override
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            ItemStack stack = new ItemStack(this);
            int color = shineriteBaseBlockEntity.getColor();
            // Colour is only copied when this block's item implements IDyeableItem. Waxed is
            // written straight to the item tag either way.
            if (color != -1 && stack.m_41720_() instanceof IDyeableItem dyeableItem) {
                dyeableItem.setColor(stack, color);
            }
            if (shineriteBaseBlockEntity.isWaxed()) {
                stack.m_41784_().m_128379_("Waxed", true);
            }
            return stack;
        }
        return super.m_7397_(world, pos, state);
    }

    /**
     * Forwards block events to the block entity.
     *
     * @param state BlockState of the block
     * @param world World containing the block
     * @param pos Position of the block
     * @param eventID Event ID
     * @param eventParam Event parameter
     * @return True if the event was handled
     */
    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        // With no block entity present the event is reported as not handled.
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        BlockEntity blockEntity = world.m_7702_(pos);

        // Save the block entity data so it can be restored after the block is moved (a change to
        // another state of this block keeps its block entity)
        if (!world.f_46443_ && isMoving && !newState.m_60713_(this) && blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            // The tag is captured before the super call at the end, while the block entity can
            // still be read here.
            movedBlockData.computeIfAbsent(world, key -> new HashMap<>()).put(pos, shineriteBaseBlockEntity.m_187480_());
        }

        // Spawn particles when the block is removed
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity && !world.f_46443_) {
            int color = shineriteBaseBlockEntity.getColor();
            
            if (world instanceof ServerLevel serverLevel) {
                ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.0f);
            }
        }

        super.m_6810_(state, world, pos, newState, isMoving);
    }


    /**
     * Handles block placement after movement. Tries to find the original position of the block and restores its saved block entity data. Also spawns particles.
     *
     * @param state Current block state
     * @param world World containing the block
     * @param pos Position of the block
     * @param oldState Previous block state
     * @param isMoving Whether the block is actively being moved
     */
    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        BlockEntity blockEntity = world.m_7702_(pos);

        if (!world.f_46443_) {
            // The saved tag is removed from the map, so one capture is restored at most once.
            // Only a block arriving from a piston move takes saved data.
            BlockPos originalPos = isMoving ? findOriginalPosition(world, pos) : null;
            if (originalPos != null && movedBlockData.get(world).containsKey(originalPos) && blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                CompoundTag savedData = movedBlockData.get(world).remove(originalPos);
                if (savedData != null) {
                    shineriteBaseBlockEntity.m_142466_(savedData);
                    shineriteBaseBlockEntity.m_6596_();
                    shineriteBaseBlockEntity.sync();
                    world.m_7731_(pos, state, 3);
                }
                // This runs whenever a matching entry existed, even if its stored tag was null.
                // Flag 3 notifies neighbours and sends the change to clients.
                world.m_7260_(pos, state, state, 3);
            }

            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                if (shineriteBaseBlockEntity.isWaxed()) {
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                }

                int color = shineriteBaseBlockEntity.getColor();
                
                // Transition particles appear only for moved blocks. Wax particles appear on every
                // server-side placement of a waxed block.
                if (world instanceof ServerLevel serverLevel && isMoving) {
                    ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.5f);
                }
            }
        }

        super.m_6807_(state, world, pos, oldState, isMoving);
    }


    /**
     * Handles client-side animation ticks for this block.
     * Spawns wax particles when a nearby sneaking player holds honeycomb and the block is waxed.
     *
     * @param stateIn BlockState of the block
     * @param worldIn Level where the block is located
     * @param pos BlockPos of the block
     * @param randomSource Source of randomness for ticking
     */
    @Override
    public void m_214162_(BlockState stateIn, Level worldIn, BlockPos pos, RandomSource randomSource) {
        BlockEntity blockEntity = worldIn.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            worldIn.m_7260_(pos, stateIn, stateIn, 3);
        }

        if (worldIn.f_46443_) {
            // The box is the block expanded by 5 in every direction, so it is 11 blocks wide.
            AABB searchArea = new AABB(pos).m_82400_(5.0D);
            List<Player> players = worldIn.m_45976_(Player.class, searchArea);

            for (Player player : players) {
                ItemStack mainHandItem = player.m_21205_();
                ItemStack offHandItem = player.m_21206_();

                // Only the first sneaking player holding the waxing item in either hand is
                // considered. The loop breaks after that player, so particles spawn at most once
                // per tick, and at most once every 45 ticks per block.
                if (player.m_6047_() &&
                    (mainHandItem.m_41720_() == Items.f_42784_ || offHandItem.m_41720_() == Items.f_42784_)) {

                    if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                        long currentTime = worldIn.m_46467_();
                        if (currentTime - shineriteBaseBlockEntity.getLastWaxParticleTime() >= 45) {
                            if (shineriteBaseBlockEntity.isWaxed()) {
                                ModBlockUtils.generateClientWaxParticles(worldIn, pos, stateIn, randomSource);
                                shineriteBaseBlockEntity.setLastWaxParticleTime(currentTime);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }



    /**
     * Called when the block is placed in the world.
     * Applies any dye or waxed state from the item that was used to place the block.
     *
     * @param world World where the block is placed
     * @param pos Position where the block is placed
     * @param state Block state being placed
     * @param placer Entity placing the block (can be null)
     * @param stack ItemStack that was used to place the block
     */
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The super call runs first. The colour and the Waxed flag are then copied from the stack
        // onto the block entity. Waxed is only changed when the stack tag contains that key.
        super.m_6402_(world, pos, state, placer, stack);

        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            // Spawn wax particles if the block is already waxed
            if (shineriteBaseBlockEntity.isWaxed()) {
                ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
            }

            // Then apply color if present
            if (stack.m_41720_() instanceof IDyeableItem dyeableItem && dyeableItem.hasColor(stack)) {
                int color = dyeableItem.getColor(stack);
                shineriteBaseBlockEntity.setColor(color);
            }

            // Apply the waxed state from the item's NBT
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                if (tag.m_128441_("Waxed")) {
                    boolean waxed = tag.m_128471_("Waxed");
                    shineriteBaseBlockEntity.setWaxed(waxed);
                }
            }

            // Force an update to ensure everything is properly applied
            shineriteBaseBlockEntity.m_6596_();
            world.m_7260_(pos, state, state, 3);
        }
    }

    /**
     * Finds the original position of a moved block: a position saved in this level exactly one
     * block away. The saved position equal to newPos belongs to the block that moved on from there.
     *
     * @param world Level the block was moved in
     * @param newPos Position where the block was moved
     * @return Original position or null if not found
     */
    public BlockPos findOriginalPosition(Level world, BlockPos newPos) {
        for (Map.Entry<BlockPos, CompoundTag> entry : movedBlockData.getOrDefault(world, Map.of()).entrySet()) {
            BlockPos originalPos = entry.getKey();
            if (originalPos.m_123331_(newPos) == 1) { 
                return originalPos;
            }
        }
        return null;
    }
}
