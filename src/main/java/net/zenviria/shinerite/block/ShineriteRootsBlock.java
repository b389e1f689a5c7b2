/*
 * Defines a dyeable, waxable root block that can be waterlogged and keeps its color and wax flag
 * in a ShineriteRootsBlockEntity. It is placed only from a DOWN placement direction and hangs from
 * the block above. Its survival check and neighbor-update handling both test that block's DOWN
 * face. Drops are built from the block entity: a silk-touch enchanted tool or the Items.f_42574_
 * item gives the block itself, and anything else gives SHINY_ROOTS stacks sized by
 * calculateDropCount. Static client hooks register block and item tint handlers that read the same
 * stored color, where -1 means no tint.
 */
package net.zenviria.shinerite.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.zenviria.shinerite.block.entity.ShineriteRootsBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlock;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class ShineriteRootsBlock extends ShineriteBaseBlock implements SimpleWaterloggedBlock {
   /**
    * Boolean state property. It is added to the state definition in m_7926_ and starts as false in
    * the constructor.
    */
   public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

   public ShineriteRootsBlock() {
      // Fixes the block's behavior. Strength is 0.0, the push reaction is DESTROY, the light
      // function returns 3 for every state, and the two position predicates are constant true and
      // false.
      super(
            BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56712_).m_60978_(0.0F).m_60955_()
                  .m_278166_(PushReaction.DESTROY).m_60982_((bs, br, bp) -> true).m_60924_((bs, br, bp) -> false)
                  .m_60953_(state -> 3));

      // Sets the default state to unwaterlogged, so every state created without a placement
      // context starts dry.
      m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
   }

   @Override
   public BlockEntity m_142194_(BlockPos pos, BlockState state) {
      return new ShineriteRootsBlockEntity(pos, state);
   }

   /**
    * Matches the PushReaction.DESTROY already set in the properties, so both lookup paths give the
    * same answer.
    */
   public PushReaction getPistonPushReaction(BlockState state) {
      return PushReaction.DESTROY;
   }

   @Override
   public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
      // The result comes from the state's own fluid state, so it changes with WATERLOGGED through
      // m_5888_.
      return state.m_60819_().m_76178_();
   }

   @Override
   public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
      // Constant 0 for every state. ShineriteTilesBlock returns 15 from the same override.
      return 0;
   }

   @Override
   public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      return Shapes.m_83040_();
   }

   @Override
   public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // Coordinates are in sixteenths of a block: 12 wide on x and z, and from 10 to 16 on y. The
      // box sits against the top of the cell, where the supporting block is checked.
      return m_49796_(2.0, 10.0, 2.0, 14.0, 16.0, 14.0);
   }

   @Override
   public VoxelShape m_5939_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
      return Shapes.m_83040_();
   }

   @Override
   protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
      // Without this registration, the WATERLOGGED reads and writes elsewhere in the class would
      // fail at runtime.
      builder.m_61104_(WATERLOGGED);
   }

   @Nullable
   @Override
   public BlockState m_5573_(BlockPlaceContext context) {
      // Only a DOWN placement direction gives a state; every other direction returns null and the
      // placement is refused.
      if (context.m_43719_() == Direction.DOWN) {
         // The cell is marked waterlogged only when the fluid already at the target position is
         // Fluids.f_76193_; any other fluid leaves it dry.
         boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
         return this.m_49966_().m_61124_(WATERLOGGED, waterlogged);
      }
      return null;
   }

   @Override
   public FluidState m_5888_(BlockState state) {
      // When WATERLOGGED is true, reports a Fluids.f_76193_ fluid state. Otherwise it defers to
      // the parent, so m_7420_ and the fluid logic see water only in waterlogged states.
      return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
   }

   @Override
   public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
      BlockPos blockpos = pos.m_7494_();
      BlockState blockstate = level.m_8055_(blockpos);
      // Survival depends only on the block directly above passing the face check on its DOWN side;
      // the block below is never consulted.
      return blockstate.m_60783_(level, blockpos, Direction.DOWN);
   }

   @Override
   public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world,
         BlockPos currentPos, BlockPos facingPos) {
      // Only a change above can remove the block: it is replaced by the default state of
      // Blocks.f_50016_ once support fails. Changes on other sides fall through to the waterlog
      // handling.
      if (facing == Direction.UP && !facingState.m_60783_(world, facingPos, Direction.DOWN)) {
         return Blocks.f_50016_.m_49966_();
      } else {
         if (state.m_61143_(WATERLOGGED)) {
            // Schedules a fluid tick with the fluid's own delay, so water in a waterlogged cell
            // keeps reacting to the neighbor change.
            world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
         }
         return super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
      }
   }

   @Override
   public boolean m_6864_(BlockState state, BlockPlaceContext context) {
      // Any held item except this block's own item may replace it, so clicking with another root
      // never overwrites an existing one.
      return context.m_43722_().m_41720_() != this.m_5456_();
   }

   @Override
   public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
      // Drops need the block entity to carry color and wax. If the entry is absent or of another
      // type, the method falls through to the parent's drops.
      BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);

      if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
         ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
         // A new random source is created on each call instead of being taken from the builder; it
         // only feeds the fortune roll.
         RandomSource random = RandomSource.m_216327_(); // Creating RandomSource for random drop count

         // A null tool, such as an explosion or a bare-hand break, makes both flags false and
         // leads to the roots branch with fortune 0.
         boolean hasSilkTouch = tool != null && EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;
         boolean isShears = tool != null && tool.m_41720_() == Items.f_42574_;

         if (hasSilkTouch || isShears) {
            ItemStack shineriteStack = new ItemStack(this);

            // Transferring dye color
            int color = shineriteBaseBlockEntity.getColor();
            // -1 is treated as "no color", the same value the tint handlers return. Color is
            // applied only if the dropped item implements IDyeableItem.
            if (color != -1 && shineriteStack.m_41720_() instanceof IDyeableItem dyeableItem) {
               dyeableItem.setColor(shineriteStack, color);
            }

            // Transferring wax status
            if (shineriteBaseBlockEntity.isWaxed()) {
               // The wax flag goes into the stack's tag as a true boolean under "Waxed", so an
               // unwaxed drop has no such key.
               shineriteStack.m_41784_().m_128379_("Waxed", true);
            }

            return Collections.singletonList(shineriteStack);
         } else {
            // Gets the same color and wax transfer as the block-item branch, then a variable
            // count.
            ItemStack rootsStack = new ItemStack(ZenviriaShineriteModItems.SHINY_ROOTS.get());

            // Transferring dye color to roots item
            int color = shineriteBaseBlockEntity.getColor();
            if (color != -1 && rootsStack.m_41720_() instanceof IDyeableItem dyeableItem) {
               dyeableItem.setColor(rootsStack, color);
            }

            // Transferring wax status to roots item
            if (shineriteBaseBlockEntity.isWaxed()) {
               rootsStack.m_41784_().m_128379_("Waxed", true);
            }

            // Calculating drop count based on Fortune level
            int fortuneLevel = tool != null ? EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool) : 0;
            int dropCount = calculateDropCount(fortuneLevel, random);
            // The count is always at least 1 because calculateDropCount never returns less.
            rootsStack.m_41764_(dropCount);  // Setting calculated drop count for roots stack

            return Collections.singletonList(rootsStack);
         }
      }
      // Reached only when no ShineriteBaseBlockEntity is available.
      return super.m_49635_(state, builder);
   }

   /**
    * Returns a count from 1 to 2 + fortuneLevel. For example, with fortune 2, a base of 2 and a
    * bonus roll of 2 give min(4, 4) = 4. With fortune 0 the result is just the base of 1 or 2.
    */
   private int calculateDropCount(int fortuneLevel, RandomSource random) {
      // Базовый диапазон: от 1 до 2 предметов
      int baseDrops = random.m_188503_(2) + 1;

      // Если есть Fortune, увеличиваем диапазон
      if (fortuneLevel > 0) {
         // The bonus roll ranges over 0..fortuneLevel, so the sum can reach at most 2 +
         // fortuneLevel.
         int maxDrops = baseDrops + random.m_188503_(fortuneLevel + 1);
         // Ограничиваем максимальное значение, чтобы не было слишком много
         return Math.min(maxDrops, 2 + fortuneLevel);
      }

      return baseDrops;
   }

   @Nullable
   @Override
   public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
      // A ticker is returned only for the SHINERITE_ROOTS block entity type; any other type gets
      // null and is not ticked.
      return type == ShineriteBlockEntities.SHINERITE_ROOTS.get() ? (tickLevel, pos, tickState, blockEntity) -> {
         if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
            // Delegates to the block entity's own tick method, passing the entity as both receiver
            // and argument.
            shineriteBlockEntity.m_155252_(tickLevel, pos, tickState, shineriteBlockEntity);
         }
      } : null;
   }

   @OnlyIn(Dist.CLIENT)
   public static void blockColorLoad(final RegisterColorHandlersEvent.Block event) {
      // Tints SHINERITE_ROOTS in the world by looking up the block entity at the rendered
      // position.
      event.getBlockColors().m_92589_(
            (state, world, pos, index) -> {
               // World or position can be null when there is no placed block to read, and then the
               // handler falls back to -1.
               if (world != null && pos != null) {
                  BlockEntity blockEntity = world.m_7702_(pos);
                  if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                     return shineriteBaseBlockEntity.getColor();
                  }
               }
               return -1;
            },
            ShineriteBlocks.SHINERITE_ROOTS.get()
      );
   }

   @OnlyIn(Dist.CLIENT)
   public static void itemColorLoad(final RegisterColorHandlersEvent.Item event) {
      // Tints the block's item form from the color stored on the stack, independent of any placed
      // block entity.
      event.getItemColors().m_92689_(
            (stack, index) -> {
               Item item = stack.m_41720_();
               if (item instanceof IDyeableItem dyeableItem) {
                  return dyeableItem.getColor(stack);
               }
               return -1;
            },
            ShineriteBlocks.SHINERITE_ROOTS.get().m_5456_()
      );
   }
}
