/*
 * Defines a nether ore block whose NetherShineriteOreBlockEntity may hold Color and Waxed entries
 * in its saved tag. m_5707_ defers to super and may then spawn experience orbs. m_49635_ copies
 * those two entries onto one returned stack: the block itself under Silk Touch, otherwise
 * shinerite nuggets whose count Fortune can multiply. The ticker forwards the ticks of the
 * matching entity type to that entity. The client-only handlers tint the block from its entity's
 * colour and the item from its IDyeableItem colour.
 */
package net.zenviria.shinerite.block;

import java.util.Collections;
import java.util.List;

import net.zenviria.shinerite.block.entity.NetherShineriteOreBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlock;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;

public class NetherShineriteOreBlock extends ShineriteBaseBlock implements EntityBlock {

    /**
     * Unlike RawShineriteOreBlock and ShineriteBlock, which pass m_60913_(5.0F, 6.0F), both ore
     * classes pass m_60978_(3); this one uses sound type f_56720_ where ShineriteOreBlock uses
     * f_56742_.
     */
    public NetherShineriteOreBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56720_)
                .m_60978_(3)
                .m_60999_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new NetherShineriteOreBlockEntity(pos, state);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        super.m_5707_(level, pos, state, player);

        // Orbs are only spawned when all four checks pass, so a player who cannot harvest the
        // block, or mines it with Silk Touch and gets the block itself, gets none. super runs
        // first, whether or not the checks pass.
        if (!level.f_46443_ && !player.m_7500_() && state.canHarvestBlock(level, pos, player)
                && EnchantmentHelper.m_44843_(Enchantments.f_44985_, player.m_21205_()) == 0) {
            // The orb count is m_188503_(2) + 1, while ShineriteOreBlock adds 0, so this class's
            // count is one higher for the same random result.
            RandomSource random = RandomSource.m_216327_();
            int experienceOrbs = random.m_188503_(2) + 1;

            if (level instanceof ServerLevel) {
                ServerLevel serverLevel = (ServerLevel) level;
                m_49805_(serverLevel, pos, experienceOrbs);
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        RandomSource random = RandomSource.m_216327_();
        boolean hasSilkTouch = tool != null && EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;

        // -1 means no colour, so a stored Color of exactly -1 cannot be told from none and is
        // never copied. Without a block entity both defaults stand, and no Color or Waxed entries
        // are added to the drop.
        int color = -1;
        boolean isWaxed = false;

        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        if (blockEntity != null) {
            CompoundTag tag = blockEntity.m_187482_();
            // Booleans are stored as byte tags; an entry of any other type is ignored.
            if (tag.m_128425_("Color", Tag.TAG_INT)) {
                color = tag.m_128451_("Color");
            }
            if (tag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = tag.m_128471_("Waxed");
            }
        }

        // Silk Touch returns early with one block item carrying the same colour and wax, so
        // Fortune is never read on this path. The item tag uses lowercase color, while the block
        // entity's tag uses Color.
        if (hasSilkTouch) {
            ItemStack blockStack = new ItemStack(this);
            if (color != -1) {
                CompoundTag tag = blockStack.m_41784_();
                tag.m_128405_("color", color);
            }
            if (isWaxed) {
                blockStack.m_41784_().m_128379_("Waxed", true);
            }
            return Collections.singletonList(blockStack);
        }

        ItemStack nuggetStack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_NUGGET.get());

        if (color != -1) {
            CompoundTag tag = nuggetStack.m_41784_();
            tag.m_128405_("color", color);
        }

        if (isWaxed) {
            nuggetStack.m_41784_().m_128379_("Waxed", true);
        }

        int fortuneLevel = (tool != null) ? EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool) : 0;
        int dropCount = random.m_188503_(5) + 2;

        // Fortune multiplies the base nugget count
        if (fortuneLevel > 0) {
            // The multiplier's argument grows with the level: Fortune 1 gives m_188503_(3) + 1 and
            // Fortune 3 gives m_188503_(5) + 1. For example, a base of 4 with a multiplier of 3
            // gives 12 nuggets in the one stack.
            dropCount *= (random.m_188503_(fortuneLevel + 2) + 1);
        }

        nuggetStack.m_41764_(dropCount);

        return Collections.singletonList(nuggetStack);
    }

    private int calculateDropCount(int fortuneLevel, RandomSource random) {
        if (fortuneLevel > 0) {
            int maxDrops = 1 << fortuneLevel;
            return random.m_188503_(maxDrops) + 1;
        }
        return 1;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only the NETHER_SHINERITE_ORE type gets a ticker, and any other type gets null. The
        // lambda passes the entity to its own m_155252_ as the last argument, and it does nothing
        // for an entity that is not a ShineriteBaseBlockEntity.
        return type == ShineriteBlockEntities.NETHER_SHINERITE_ORE.get() ? (level1, pos, state1, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                shineriteBlockEntity.m_155252_(level1, pos, state1, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        // The tint is the block entity's getColor() when both world and pos are present and the
        // entity there is a ShineriteBaseBlockEntity; otherwise it is -1. The index is ignored, so
        // every tint index gets the same colour.
        event.getBlockColors().m_92589_((state, world, pos, index) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                    return shineriteBaseBlockEntity.getColor();
                }
            }
            return -1;
        }, ShineriteBlocks.NETHER_SHINERITE_ORE.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        // The item tint comes from the stack's item when it implements IDyeableItem, otherwise -1,
        // and it is the same for every tint index.
        event.getItemColors().m_92689_((stack, index) -> {
            Item itemType = stack.m_41720_();
            if (itemType instanceof IDyeableItem dyeableItem) {
                return dyeableItem.getColor(stack);
            }
            return -1;
        }, ShineriteBlocks.NETHER_SHINERITE_ORE.get().m_5456_());
    }
}
