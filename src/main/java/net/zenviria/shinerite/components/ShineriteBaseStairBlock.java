/*
 * Stair block whose color and wax state live in a ShineriteBaseBlockEntity found at its position,
 * and which reacts to items, projectiles, pistons and loot around that state. Player use first
 * passes config gates, then takes either a waxed branch (scrape the wax or just show it) or an
 * unwaxed branch that tries washing, dyeing, scraping, waxing, lightening and darkening in that
 * order, returning at the first match. A color of -1 marks an undyed block in every method here.
 * Piston moves are bridged by the shared movedBlockData map: removal with isMoving stores the
 * entity's saved tag, and placement with isMoving restores it from the neighbouring entry. Drops,
 * picked stacks and placement carry color and wax between the block and its item stack.
 */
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
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ShineriteBaseStairBlock extends StairBlock implements EntityBlock {
    /**
     * Saved block-entity data per level, keyed by position. The map belongs to this block object, so
     * every placement of it shares the map. Entries are added when a piston moves the block and
     * removed when the moved block arrives one step away.
     */
    private final Map<Level, Map<BlockPos, CompoundTag>> movedBlockData = new WeakHashMap<>();

    // Constructor that accepts a Supplier<BlockState> and BlockBehaviour.Properties
    public ShineriteBaseStairBlock(Supplier<BlockState> baseStateSupplier, BlockBehaviour.Properties properties) {
        // Passes the base state supplier straight to StairBlock; no color or wax state is set up
        // here.
        super(baseStateSupplier, properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Returns no block entity; the other methods look one up with m_7702_ and skip their own
        // handling when the result is not a ShineriteBaseBlockEntity.
        return null;
    }

    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // The StairBlock handling runs first, then this method adds particles and washing based on
        // the block entity at the hit position.
        super.m_5581_(level, state, hit, projectile);

        BlockPos pos = hit.m_82425_();
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            int color = shineriteBaseBlockEntity.getColor();
            Vec3 hitLocation = hit.m_82450_();

            // Always generate particles, except for potions
            if (level instanceof ServerLevel serverLevel) {
                // Particles are skipped only for a ThrownPotion whose item is f_42736_ or
                // f_42739_; every other projectile, including a thrown potion of another item,
                // gets particles in the block's current color.
                if (!(projectile instanceof ThrownPotion potion) ||
                        (potion.m_7846_().m_41720_() != Items.f_42736_ &&
                                potion.m_7846_().m_41720_() != Items.f_42739_)) {
                    ModBlockUtils.generateProjectileHitParticles(serverLevel, hitLocation, color);
                }
            }

            // Proceed with potion logic only if the block is not waxed and washing is switched on
            if (MechanicsConfig.WASHING.get() && InteractionsConfig.PROJECTILE_INTERACTIONS.get() &&
                    InteractionsConfig.PROJECTILE_IMPACT_WASHING.get() && InteractionsConfig.PROJECTILE_IMPACT_WASHING_BLOCKS.get() &&
                    !shineriteBaseBlockEntity.isWaxed()) {
                // All four config switches must be on and the block unwaxed; washing then applies
                // only to ThrownPotion projectiles carrying one of the two potion items checked
                // above.
                if (projectile instanceof ThrownPotion thrown) {
                    ItemStack potionStack = thrown.m_7846_();
                    Item potionItem = potionStack.m_41720_();
                    if (potionItem == Items.f_42736_ || potionItem == Items.f_42739_) {
                        Potion thrownPotion = PotionUtils.m_43579_(potionStack);

                        // Remove color for water, awkward, mundane, thick potions or potions with no effects
                        if (thrownPotion == Potions.f_43599_ ||
                                thrownPotion == Potions.f_43602_ ||
                                thrownPotion == Potions.f_43601_ ||
                                thrownPotion == Potions.f_43600_ ||
                                thrownPotion.m_43488_().isEmpty()) {
                            // -1 clears the dye. On the server the change is then pushed out:
                            // m_8450_ for the position, a block update with flag 3 and the same
                            // old and new state, and 10 particles at the hit point with 0.2 spread
                            // and zero speed.
                            ModBlockUtils.applyDye(level, pos, state, -1);
                            blockEntity.m_6596_();
                            if (level instanceof ServerLevel serverLevel) {
                                serverLevel.m_7726_().m_8450_(pos);
                                level.m_7260_(pos, state, state, 3);
                                serverLevel.m_8767_(
                                        ParticleTypes.f_123769_,
                                        hitLocation.f_82479_,
                                        hitLocation.f_82480_,
                                        hitLocation.f_82481_,
                                        10, 0.2, 0.2, 0.2, 0.0
                                );
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the server only, so clients always get false. Particles are spawned in the stored
     * color even when it is -1, but true is returned only for a dyed block, so an undyed block
     * reports that it added nothing.
     */
    @Override
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level instanceof ServerLevel serverLevel) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                int color = shineriteBaseBlockEntity.getColor();
                ModBlockUtils.generateRunningEffectParticles(serverLevel, entity, color);
                return color != -1;
            }
            return false;
        }
        return false;
    }

    /**
     * Same pattern as the running effects: particles for every block entity of this type when
     * m_5776_ is false, with true returned only when the color is not -1.
     */
    @Override
    public boolean addLandingEffects(BlockState state, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            if (!level.m_5776_()) {
                int color = shineriteBaseBlockEntity.getColor();
                ModBlockUtils.generateLandingEffectParticles(level, entity, color, numberOfParticles);
                return color != -1;
            }
        }
        return false;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When block interactions are off in config, every item passes through untouched.
        if (!InteractionsConfig.BLOCK_INTERACTIONS.get()) {
            return InteractionResult.PASS;
        }

        ItemStack itemstack = player.m_21120_(hand);
        Item item = itemstack.m_41720_();
        BlockEntity blockEntity = world.m_7702_(pos);

        // The branches below return at the first match, so their order sets priority: a waxed
        // block only reacts to the scraper and dye-type items, and an unwaxed one tries washing,
        // dyeing, scraping, waxing, lightening, then darkening. An item matching none of them ends
        // in PASS at the bottom.
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            int blockColor = shineriteBaseBlockEntity.getColor();
            if (shineriteBaseBlockEntity.isWaxed()) {
                // Scraping off wax needs both config switches; outside creative mode (m_7500_
                // false) the scraper stack is reduced through reduceItemStack.
                if (MechanicsConfig.WAXING.get() && InteractionsConfig.BLOCK_SCRAPING.get() && item instanceof ShinyScraperItem) {
                    shineriteBaseBlockEntity.setWaxed(false);
                    world.m_5594_(null, pos, SoundEvents.f_144060_, SoundSource.BLOCKS, 1F, 1F);
                    if (!player.m_7500_()) {
                        ModBlockUtils.reduceItemStack(player, itemstack);
                    }
                    ModBlockUtils.generateWaxRemovalParticles(world, pos, state, world.f_46441_);
                    return InteractionResult.SUCCESS;
                } else if (item instanceof ShinyPaintBrushItem || item instanceof DyeItem || item == Items.f_42784_ || item == Items.f_42532_ || item == Items.f_151056_) {
                    long currentTime = world.m_46467_();
                    if (currentTime - shineriteBaseBlockEntity.getLastWaxParticleTime() >= 30) {
                        ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                        shineriteBaseBlockEntity.setLastWaxParticleTime(currentTime);
                    }
                    return InteractionResult.CONSUME;
                }
                return InteractionResult.PASS;
            } else {
                // Handle washing with water bottle
                if (MechanicsConfig.WASHING.get() && InteractionsConfig.BLOCK_WASHING.get() && item == Items.f_42589_) {
                    if (blockColor != -1) {
                        Potion potion = PotionUtils.m_43579_(itemstack);
                        if (potion == Potions.f_43599_ ||
                                potion == Potions.f_43602_ ||
                                potion == Potions.f_43601_ ||
                                potion.m_43488_().isEmpty()) {

                            ModBlockUtils.applyDye(world, pos, state, -1);
                            // Outside creative mode one bottle is used up and an f_42590_ stack is
                            // added to the inventory, or dropped when it does not fit.
                            if (!player.m_7500_()) {
                                itemstack.m_41774_(1);
                                ItemStack bottle = new ItemStack(Items.f_42590_);
                                if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
                            }
                            world.m_5594_(null, pos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1F, 1F);
                            if (world instanceof ServerLevel serverLevel) {
                                serverLevel.m_8767_(
                                        ParticleTypes.f_123769_,
                                        pos.m_123341_() + 0.5,
                                        pos.m_123342_() + 0.5,
                                        pos.m_123343_() + 0.5,
                                        10, 0.2, 0.2, 0.2, 0.0
                                );
                            }
                            return InteractionResult.SUCCESS;
                        }
                    }
                }

                // Dyeing logic
                if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_DYEING.get()) {
                    // A brush without a color skips this block and falls through to the later
                    // checks. A brush color equal to the block's color gives PASS.
                    if (item instanceof ShinyPaintBrushItem shinyPaintBrush) {
                        if (shinyPaintBrush.hasColor(itemstack)) {
                            int color = shinyPaintBrush.getColor(itemstack);
                            if (color != blockColor) {
                                // Black from a brush is never stored as is: it is replaced by
                                // lightenColor(black). If the block already holds that lightened
                                // black, applying it again would change nothing, so the click
                                // passes.
                                if (color == DyeColor.BLACK.m_41071_() && blockColor == ModBlockUtils.lightenColor(DyeColor.BLACK.m_41071_())) {
                                    return InteractionResult.PASS;
                                }
                                if (color == DyeColor.BLACK.m_41071_()) {
                                    color = ModBlockUtils.lightenColor(color);
                                }
                                ModBlockUtils.applyDye(world, pos, state, color);
                                if (!player.m_7500_()) {
                                    ModBlockUtils.reduceItemStack(player, itemstack);
                                }
                                return InteractionResult.SUCCESS;
                            }
                            return InteractionResult.PASS;
                        }
                    } else if (item instanceof DyeItem dyeItem) {
                        // calculateDyeColor combines the current color with the dye; when the
                        // result equals the current color no dye is used and the click passes.
                        int expectedColor = ModBlockUtils.calculateDyeColor(blockColor, dyeItem);
                        if (blockColor != expectedColor) {
                            ModBlockUtils.applyDye(world, pos, state, expectedColor);
                            if (!player.m_7500_()) {
                                ModBlockUtils.reduceItemStack(player, itemstack);
                            }
                            return InteractionResult.SUCCESS;
                        }
                        return InteractionResult.PASS;
                    }
                }

                // Remove the dye with the Shiny Scraper
                if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_SCRAPING.get() && item instanceof ShinyScraperItem) {
                    // Scraping an undyed block gives PASS and leaves the scraper stack as it is.
                    if (blockColor != -1) {
                        ModBlockUtils.applyDye(world, pos, state, -1);
                        if (!player.m_7500_()) {
                            ModBlockUtils.reduceItemStack(player, itemstack);
                        }
                        return InteractionResult.SUCCESS;
                    }
                    return InteractionResult.PASS;
                }

                // Handle waxing
                if (MechanicsConfig.WAXING.get() && InteractionsConfig.BLOCK_WAXING.get() && item == Items.f_42784_) {
                    shineriteBaseBlockEntity.setWaxed(true);
                    if (!player.m_7500_()) {
                        ModBlockUtils.reduceItemStack(player, itemstack);
                    }
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                    world.m_5594_(null, pos, SoundEvents.f_144178_, SoundSource.BLOCKS, 1F, 1F);

                    return InteractionResult.SUCCESS;

                    // Handle lightening
                } else if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_LIGHTENING.get() && item == Items.f_151056_) {
                    // Lightening needs an existing color; an undyed block, or a color that
                    // lightenColor leaves unchanged, gives PASS without using the item.
                    if (blockColor != -1) {
                        int newColor = ModBlockUtils.lightenColor(blockColor);
                        if (newColor != blockColor) {
                            ModBlockUtils.applyDye(world, pos, state, newColor);
                            if (!player.m_7500_()) {
                                ModBlockUtils.reduceItemStack(player, itemstack);
                            }
                            world.m_5594_(null, pos, SoundEvents.f_144153_, SoundSource.BLOCKS, 1F, 1F);
                            ModBlockUtils.generateDustParticles(world, pos, newColor);
                            return InteractionResult.SUCCESS;
                        }
                        return InteractionResult.PASS;
                    } else {
                        return InteractionResult.PASS;
                    }

                    // Handle darkening
                } else if (MechanicsConfig.DYEING.get() && InteractionsConfig.BLOCK_DARKENING.get() && item == Items.f_42532_) {
                    int newColor;
                    // Unlike lightening, darkening works on an undyed block: it starts from the
                    // fixed color 0xCDCDCD instead of darkening -1. A darkenColor result equal to
                    // the current color gives PASS.
                    if (blockColor == -1) {
                        newColor = 0xCDCDCD;
                    } else {
                        newColor = ModBlockUtils.darkenColor(blockColor);
                    }
                    if (newColor != blockColor) {
                        ModBlockUtils.applyDye(world, pos, state, newColor);
                        if (!player.m_7500_()) {
                            ModBlockUtils.reduceItemStack(player, itemstack);
                        }
                        world.m_5594_(null, pos, SoundEvents.f_144181_, SoundSource.BLOCKS, 1F, 1F);
                        ModBlockUtils.generateDustParticles(world, pos, newColor);
                        return InteractionResult.SUCCESS;
                    }
                    return InteractionResult.PASS;
                }

            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public float[] getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
        // Returns the stored color as red, green and blue fractions; e.g. 0x336699 splits into
        // 0x33, 0x66 and 0x99, giving 0.2, 0.4 and 0.6. An undyed color of -1 has every channel at
        // 0xFF, so it tints the same as the white default at the end.
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            int color = shineriteBaseBlockEntity.getColor();
            float red = ((color >> 16) & 0xFF) / 255.0f;
            float green = ((color >> 8) & 0xFF) / 255.0f;
            float blue = (color & 0xFF) / 255.0f;

            return new float[]{red, green, blue};
        }

        return new float[]{1.0f, 1.0f, 1.0f};
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder lootBuilder) {
        // Obtain the tool used to break the block from the loot context
        ItemStack tool = lootBuilder.m_287159_(LootContextParams.f_81463_);

        // Initialize default values
        int color = 0xFFFFFFFF; // Undyed
        boolean isWaxed = false;

        // Retrieve the block entity from the loot context
        BlockEntity blockEntity = lootBuilder.m_287159_(LootContextParams.f_81462_);
        // Without a block entity in the loot context the drop is a plain stack. With one, only an
        // int Color tag and a byte Waxed tag in its saved data are read, and other tag types leave
        // the defaults (0xFFFFFFFF, which is the int -1, and false).
        if (blockEntity != null) {
            CompoundTag tag = blockEntity.m_187482_();

            // Retrieve color data from the block entity's NBT data (int tag)
            if (tag.m_128425_("Color", Tag.TAG_INT)) {
                color = tag.m_128451_("Color");
            }

            // Retrieve waxed state from the block entity's NBT data (byte tag)
            if (tag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = tag.m_128471_("Waxed");
            }
        }

        // One stack of this block is returned, with the color written under the key color only for
        // a dyed block and Waxed only when true.
        ItemStack stack = new ItemStack(this);
        CompoundTag stackTag = stack.m_41784_();

        // Set the color in the item stack's NBT data if the block is dyed
        if (color != 0xFFFFFFFF) {
            stackTag.m_128405_("color", color);
        }

        // Set the waxed state in the item stack's NBT data if the block is waxed
        if (isWaxed) {
            stackTag.m_128379_("Waxed", true);
        }

        // Return the list containing the itemstack
        return Collections.singletonList(stack);
    }

    @Override
    public ItemStack m_7397_(BlockGetter world, BlockPos pos, BlockState state) {
        BlockEntity blockEntity = world.m_7702_(pos);

        // Builds a stack matching the block entity: the color goes through the item's IDyeableItem
        // setColor when dyed, and Waxed is added only when true. Without such a block entity the
        // StairBlock result is used.
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            ItemStack stack = new ItemStack(this);  // Create item stack from this block

            int color = shineriteBaseBlockEntity.getColor();

            // Apply color (if necessary)
            if (color != -1 && stack.m_41720_() instanceof IDyeableItem dyeableItem) {
                dyeableItem.setColor(stack, color);
            }

            // Apply the waxed state if necessary
            if (shineriteBaseBlockEntity.isWaxed()) {
                CompoundTag tag = stack.m_41784_();
                tag.m_128379_("Waxed", true);
            }

            return stack;
        }

        return super.m_7397_(world, pos, state);
    }

    @Override
    public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // After the StairBlock handling, the event is handed to the block entity, whose answer
        // becomes the result; with no block entity the result is false.
        super.m_8133_(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.m_7702_(pos);
        return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // The block entity is read here, before the StairBlock removal handling at the end of this
        // method runs.
        BlockEntity blockEntity = world.m_7702_(pos);

        // If the block is moving by a piston, store its data (a change to another state of this
        // block, such as its shape, keeps the block entity)
        if (!world.f_46443_ && isMoving && !newState.m_60713_(this) && blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            CompoundTag tag = shineriteBaseBlockEntity.m_187480_();
            // A later move from the same position in the same level replaces the earlier entry for
            // that position.
            movedBlockData.computeIfAbsent(world, key -> new HashMap<>()).put(pos, tag);
        }

        // Generate transition particles
        if (blockEntity instanceof ShineriteBaseBlockEntity entity) {
            if (!world.f_46443_) {
                int color = entity.getColor();
                if (world instanceof ServerLevel serverLevel) {
                    ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.0F);
                }
            }
        }

        super.m_6810_(state, world, pos, newState, isMoving);
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        BlockEntity blockEntity = world.m_7702_(pos);

        // Everything below runs only where f_46443_ is false.
        if (!world.f_46443_) {
            // Find the original position in movedBlockData, only for a block arriving from a piston move
            BlockPos originalPos = isMoving ? findOriginalPosition(world, pos) : null;

            // If the original position is found, restore the data
            if (originalPos != null && movedBlockData.get(world).containsKey(originalPos) && blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                CompoundTag tag = movedBlockData.get(world).remove(originalPos);
                if (tag != null) {
                    // The stored tag is loaded into the new block entity, which is marked changed
                    // and synced, and the state is set again with flag 3. Taking the entry out of
                    // the map first means a saved tag is restored at most once.
                    shineriteBaseBlockEntity.m_142466_(tag);
                    shineriteBaseBlockEntity.m_6596_();
                    shineriteBaseBlockEntity.sync();
                    world.m_7731_(pos, state, 3);
                }

                // Send a block update
                world.m_7260_(pos, state, state, 3);
            }

            // Generate particles for the waxing
            if (blockEntity instanceof ShineriteBaseBlockEntity entity) {
                // Wax particles show on every server-side placement of a waxed block, while
                // transition particles also need isMoving.
                if (entity.isWaxed()) {
                    ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
                }
                int color = entity.getColor();

                // Generate transition particles only if the block is moving by a piston
                if (world instanceof ServerLevel serverLevel && isMoving) {
                    ModBlockUtils.generateBlockTransitionParticles(serverLevel, pos, state, color, 40, 1.5F);
                }
            }
        }

        super.m_6807_(state, world, pos, oldState, isMoving);
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // While a block entity is present, each call sends a block update with flag 3, on either
        // side.
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
            // Send a block update
            level.m_7260_(pos, state, state, 3);
        }

        // On the side where f_46443_ is true, players inside the position's box grown by 5 are
        // scanned; the first one with m_6047_ true holding f_42784_ in either hand ends the scan
        // whether or not particles follow. Wax particles for a waxed block are limited to once per
        // 45 units of m_46467_.
        if (level.f_46443_) {
            List<Player> players = level.m_45976_(Player.class, new AABB(pos).m_82400_(5));
            for (Player player : players) {
                ItemStack mainHandItem = player.m_21205_();
                ItemStack offHandItem = player.m_21206_();
                if (player.m_6047_() && (mainHandItem.m_41720_() == Items.f_42784_ || offHandItem.m_41720_() == Items.f_42784_)) {
                    if (blockEntity instanceof ShineriteBaseBlockEntity waxedTile) {
                        long currentTime = level.m_46467_();
                        if (currentTime - waxedTile.getLastWaxParticleTime() >= 45) {
                            if (waxedTile.isWaxed()) {
                                ModBlockUtils.generateClientWaxParticles(level, pos, state, random);
                                waxedTile.setLastWaxParticleTime(currentTime);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The StairBlock placement runs first; then the color and the Waxed flag from the placed
        // stack are copied into the block entity, which is marked changed and updated with flag 3.
        super.m_6402_(world, pos, state, placer, stack);
        BlockEntity blockEntity = world.m_7702_(pos);

        if (blockEntity instanceof ShineriteBaseBlockEntity tile) {
            if (tile.isWaxed()) {
                ModBlockUtils.generateWaxParticles(world, pos, state, world.f_46441_);
            }

            // Retrieve color and waxed state from the item stack
            if (stack.m_41720_() instanceof IDyeableItem dyeableItem && dyeableItem.hasColor(stack)) {
                int color = dyeableItem.getColor(stack);
                tile.setColor(color);
            }

            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                if (tag.m_128441_("Waxed")) {
                    boolean waxed = tag.m_128471_("Waxed");
                    tile.setWaxed(waxed);
                }
            }

            tile.m_6596_();
            world.m_7260_(pos, state, state, 3);
        }
    }

    // Method to find the original position in movedBlockData: saved in this level exactly one block away
    // (the entry at newPos itself belongs to the block that moved on from there)
    public BlockPos findOriginalPosition(Level world, BlockPos newPos) {
        // The level's map is read with an empty default, so a level with no saved moves gives
        // null. An entry counts when its m_123331_ result with newPos is exactly 1.0, and when
        // several qualify the first in HashMap iteration order wins.
        for (Map.Entry<BlockPos, CompoundTag> entry : movedBlockData.getOrDefault(world, Map.of()).entrySet()) {
            BlockPos originalPos = entry.getKey();
            if (originalPos.m_123331_(newPos) == 1.0) {
                return originalPos;
            }
        }
        return null;
    }
}
