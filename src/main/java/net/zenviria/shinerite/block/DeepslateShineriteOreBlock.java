/*
 * Defines an ore block whose ticking block entity holds a color and a waxed flag, and copies both
 * onto what the block drops. m_49635_ builds the drop from the loot builder's tool, breaking
 * entity and block entity. The silk-touch case returns the block itself. Otherwise the drop is raw
 * shinerite, or an ingot when smelting applies, with a count scaled by fortune. m_5707_ adds bonus
 * experience on a harvesting break. The static client hooks tint the block and its item like the
 * other shinerite blocks.
 */
package net.zenviria.shinerite.block;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.zenviria.shinerite.block.entity.DeepslateShineriteOreBlockEntity;
import net.zenviria.shinerite.components.ShineriteBaseBlock;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlockEntities;
import net.zenviria.shinerite.registries.ShineriteBlocks;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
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
import net.minecraftforge.registries.ForgeRegistries;

public class DeepslateShineriteOreBlock extends ShineriteBaseBlock {

    public DeepslateShineriteOreBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_154677_)
                .m_60913_(4.5f, 6)
                .m_60999_()
        );
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DeepslateShineriteOreBlockEntity(pos, state);
    }


    /**
     * Bonus XP needs all of: level.f_46443_ false, player.m_7500_() false, a tool that can
     * harvest this state, and no Silk Touch on it (which drops the block itself). The amount is
     * m_188503_(3) + 0, and the ServerLevel check guards the call to m_49805_.
     */
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        super.m_5707_(level, pos, state, player);

        if (!level.f_46443_ && !player.m_7500_() && state.canHarvestBlock(level, pos, player)
                && EnchantmentHelper.m_44843_(Enchantments.f_44985_, player.m_21205_()) == 0) {
            var random = RandomSource.m_216327_();

            int bonusXP = random.m_188503_(3) + 0;
            if (level instanceof ServerLevel serverLevel) {
                m_49805_(serverLevel, pos, bonusXP);
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        // tool can be null, and each enchantment lookup below checks for that. With no tool the
        // drop is raw, count 1, carrying only the block entity's color and wax flag.
        ItemStack tool = builder.m_287159_(LootContextParams.f_81463_);
        var random = RandomSource.m_216327_();

        boolean hasSilkTouch = tool != null && EnchantmentHelper.m_44843_(Enchantments.f_44985_, tool) > 0;
        boolean hasSmelterEnchantment = false;
        boolean hasPickaxeHeater = false;
        boolean hasSmeltingEnchantment = false;
        // With no Player as the breaking entity, isCrouching and hasPickaxeHeater stay false. With
        // no tool, the three enchantment flags stay false.
        boolean isCrouching = false;

        Entity entity = builder.m_287159_(LootContextParams.f_81455_);
        if (entity instanceof Player player) {
            isCrouching = player.m_6047_();
            hasPickaxeHeater = ModUtils.isItemInCuriosSlot(player, "artifacts:pickaxe_heater", "hands");
        }

        if (tool != null) {
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(tool);
            for (Map.Entry<Enchantment, Integer> enchantmentEntry : enchantments.entrySet()) {
                Enchantment enchantment = enchantmentEntry.getKey();
                // Enchantments with no registry key are skipped. Ids are lower-cased. The exact
                // smelter id sets hasSmelterEnchantment and is never passed to
                // ModUtils.hasSmeltingEnchantment, so the crouch rule below governs it.
                ResourceLocation enchantmentId = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);

                if (enchantmentId != null) {
                    String enchantmentIdStr = enchantmentId.toString().toLowerCase();

                    if (enchantmentIdStr.equals("majruszsenchantments:smelter")) {
                        hasSmelterEnchantment = true;
                    } else if (ModUtils.hasSmeltingEnchantment(enchantmentIdStr)) {
                        hasSmeltingEnchantment = true;
                    }
                }
            }
        }

        // -1 means no color, the same value the color hooks return when untinted. Color is read
        // only from an int under "Color", and the flag only from a byte under "Waxed"; keys of
        // other types are ignored.
        int color = -1;
        boolean isWaxed = false;

        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        if (blockEntity != null) {
            CompoundTag tag = blockEntity.m_187482_();
            if (tag.m_128425_("Color", Tag.TAG_INT)) {
                color = tag.m_128451_("Color");
            }
            if (tag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = tag.m_128471_("Waxed");
            }
        }

        // This branch returns one block stack and skips smelting and fortune. Its tag uses
        // lowercase "color", not the block entity's "Color" key.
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

        ItemStack dropStack;
        // A tool with the smelter enchantment gives an ingot while standing but raw shinerite
        // while crouching. A plain smelting enchantment or the pickaxe_heater curio gives an ingot
        // in either stance.
        if (hasSmeltingEnchantment || hasPickaxeHeater || (hasSmelterEnchantment && !isCrouching)) {
            dropStack = new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get());
        } else {
            dropStack = new ItemStack(ZenviriaShineriteModItems.RAW_SHINERITE.get());
        }

        // Color and wax are copied here as in the silk-touch branch, so raw and smelted drops keep
        // the block's tint.
        if (color != -1) {
            CompoundTag tag = dropStack.m_41784_();
            tag.m_128405_("color", color);
        }
        if (isWaxed) {
            dropStack.m_41784_().m_128379_("Waxed", true);
        }

        // With no tool, fortune is 0 and the count is 1.
        int fortuneLevel = tool != null ? EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool) : 0;
        int dropCount = calculateDropCount(fortuneLevel, random);
        dropStack.m_41764_(dropCount);

        return Collections.singletonList(dropStack);
    }

    /**
     * Level 0 or below gives one item. For level n above zero, the bound passed to m_188503_ is
     * 2^n before adding 1: level 1 gives bound 2, level 3 gives bound 8. Java uses only the low
     * five bits of the shift, so level 31 gives a negative bound and level 32 gives 1.
     */
    private int calculateDropCount(int fortuneLevel, RandomSource random) {
        if (fortuneLevel > 0) {
            int maxDrops = 1 << fortuneLevel; // 2^fortuneLevel
            return random.m_188503_(maxDrops) + 1;
        }
        return 1;
    }

    /**
     * Ticks only the DEEPSLATE_SHINERITE_ORE type and returns null for others, delegating to the
     * entity's m_155252_.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        if (type == ShineriteBlockEntities.DEEPSLATE_SHINERITE_ORE.get()) {
            return (tickLevel, tickPos, tickState, blockEntity) -> {
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                    shineriteBlockEntity.m_155252_(tickLevel, tickPos, tickState, shineriteBlockEntity);
                }
            };
        }
        return null;
    }

    /**
     * Client-only tint from the placed entity's getColor, or -1 when world or pos is null or no
     * ShineriteBaseBlockEntity is found.
     */
    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        event.getBlockColors().m_92589_((blockState, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                    return shineriteBaseBlockEntity.getColor();
                }
            }
            return -1;
        }, ShineriteBlocks.DEEPSLATE_SHINERITE_ORE.get());
    }

    /**
     * The item tint comes from IDyeableItem.getColor; any other item gets -1.
     */
    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        event.getItemColors().m_92689_((itemStack, tintIndex) -> {
            Item item = itemStack.m_41720_();
            if (item instanceof IDyeableItem dyeableItem) {
                return dyeableItem.getColor(itemStack);
            }
            return -1;
        }, ShineriteBlocks.DEEPSLATE_SHINERITE_ORE.get().m_5456_());
    }
}
