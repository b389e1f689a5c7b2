/*
 * Defines the ShineriteOreBlock, backed by a ShineriteOreBlockEntity that may hold Color and Waxed
 * entries. m_5707_ defers to super and may then spawn experience orbs. m_49635_ gathers the tool,
 * the player's crouch state and pickaxe_heater slot, and the tool's enchantment ids, then returns
 * one stack carrying the stored colour and wax. Silk Touch gives the block itself. Otherwise a
 * smelting enchantment, the heater, or the smelter enchantment while standing gives ingots instead
 * of raw shinerite, and calculateDropCount sets the count.
 */
package net.zenviria.shinerite.block;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.zenviria.shinerite.block.entity.ShineriteOreBlockEntity;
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

public class ShineriteOreBlock extends ShineriteBaseBlock {

    public ShineriteOreBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280658_(NoteBlockInstrument.BASEDRUM)
                .m_60918_(SoundType.f_56742_)
                .m_60978_(3)
                .m_60999_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ShineriteOreBlockEntity(pos, state);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        super.m_5707_(level, pos, state, player);

        // Orbs are spawned only when all four checks pass (no Silk Touch, which drops the block
        // itself); super runs first in every case.
        if (!level.f_46443_ && !player.m_7500_() && state.canHarvestBlock(level, pos, player)
                && EnchantmentHelper.m_44843_(Enchantments.f_44985_, player.m_21205_()) == 0) {
            RandomSource random = RandomSource.m_216327_();
            // No offset is added, so the orb count is exactly what m_188503_(3) returns, whereas
            // NetherShineriteOreBlock adds 1.
            int experienceOrbs = random.m_188503_(3) + 0;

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
        boolean hasSmelterEnchantment = false;
        boolean hasPickaxeHeater = false;
        boolean hasSmeltingEnchantment = false;
        boolean isCrouching = false;

        // The crouch and heater checks apply only when the loot entity is a Player; with any other
        // entity, or none, both stay false.
        Entity entity = builder.m_287159_(LootContextParams.f_81455_);
        if (entity instanceof Player) {
            Player player = (Player) entity;
            isCrouching = player.m_6047_();
            // The heater counts only when ModUtils finds it in the "hands" slot.
            hasPickaxeHeater = ModUtils.isItemInCuriosSlot(entity, "artifacts:pickaxe_heater", "hands");
        }

        // A null tool leaves every enchantment flag false and Fortune at 0, so the drop is one raw
        // shinerite, or one ingot if the heater check passed.
        if (tool != null) {
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(tool);
            for (Map.Entry<Enchantment, Integer> enchantmentEntry : enchantments.entrySet()) {
                Enchantment enchantment = enchantmentEntry.getKey();
                // Ids missing from the registry come back null and are skipped, and the rest are
                // lowercased before they are compared.
                ResourceLocation enchantmentId = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
                if (enchantmentId != null) {
                    String enchantmentIdStr = enchantmentId.toString().toLowerCase();

                    // The smelter id is matched exactly and, because of the else, never reaches
                    // ModUtils.hasSmeltingEnchantment. It therefore stays under the crouch rule
                    // even if that helper would accept it.
                    if (enchantmentIdStr.equals("majruszsenchantments:smelter")) {
                        hasSmelterEnchantment = true;
                    } else if (ModUtils.hasSmeltingEnchantment(enchantmentIdStr)) {
                        hasSmeltingEnchantment = true;
                    }
                }
            }
        }

        // As in NetherShineriteOreBlock, -1 stands for no colour, so a stored Color of -1 is never
        // copied.
        int color = -1;
        boolean isWaxed = false;

        BlockEntity blockEntity = builder.m_287159_(LootContextParams.f_81462_);
        if (blockEntity != null) {
            CompoundTag tag = blockEntity.m_187482_();
            // Booleans are stored as byte tags; entries of other types are ignored.
            if (tag.m_128425_("Color", Tag.TAG_INT)) {
                color = tag.m_128451_("Color");
            }
            if (tag.m_128425_("Waxed", Tag.TAG_BYTE)) {
                isWaxed = tag.m_128471_("Waxed");
            }
        }

        // Silk Touch takes priority over every smelting source, because this branch returns before
        // they are looked at. The block item carries colour and wax under the item keys color and
        // Waxed.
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

        // Auto-smelting drops ingots; the smelter enchantment is skipped while crouching
        ItemStack dropStack = (hasSmeltingEnchantment || hasPickaxeHeater || (hasSmelterEnchantment && !isCrouching))
                ? new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get())
                : new ItemStack(ZenviriaShineriteModItems.RAW_SHINERITE.get());

        // With the choice above, the smelter alone gives ingots when standing but raw shinerite
        // when crouching, while the heater or any smelting enchantment gives ingots either way.
        // The stored colour and wax are then copied onto whichever stack was chosen.
        if (color != -1) {
            CompoundTag tag = dropStack.m_41784_();
            tag.m_128405_("color", color);
        }

        if (isWaxed) {
            dropStack.m_41784_().m_128379_("Waxed", true);
        }

        int fortuneLevel = (tool != null) ? EnchantmentHelper.m_44843_(Enchantments.f_44987_, tool) : 0;
        int dropCount = calculateDropCount(fortuneLevel, random);

        dropStack.m_41764_(dropCount);

        return Collections.singletonList(dropStack);
    }

    /**
     * Without Fortune this always returns 1. Otherwise the bound doubles with each level, so
     * Fortune 1 passes 2 and Fortune 3 passes 8, and 1 is added to the result. Java masks the
     * shift to five bits, so level 31 gives Integer.MIN_VALUE and level 32 gives 1.
     */
    private int calculateDropCount(int fortuneLevel, RandomSource random) {
        if (fortuneLevel > 0) {
            int maxDrops = 1 << fortuneLevel;
            return random.m_188503_(maxDrops) + 1;
        }
        return 1;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Only SHINERITE_ORE entities get a ticker, which hands each tick to the entity's
        // m_155252_; all other types get null.
        return type == ShineriteBlockEntities.SHINERITE_ORE.get() ? (level1, pos, state1, blockEntity) -> {
            if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBlockEntity) {
                shineriteBlockEntity.m_155252_(level1, pos, state1, shineriteBlockEntity);
            }
        } : null;
    }

    @OnlyIn(Dist.CLIENT)
    public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
        // The block tint is the entity's getColor() when a world, a position and a
        // ShineriteBaseBlockEntity are all present, and -1 otherwise, for any tint index.
        event.getBlockColors().m_92589_((state, world, pos, index) -> {
            if (world != null && pos != null) {
                BlockEntity blockEntity = world.m_7702_(pos);
                if (blockEntity instanceof ShineriteBaseBlockEntity shineriteBaseBlockEntity) {
                    return shineriteBaseBlockEntity.getColor();
                }
            }
            return -1;
        }, ShineriteBlocks.SHINERITE_ORE.get());
    }

    @OnlyIn(Dist.CLIENT)
    public static void itemColorLoad(RegisterColorHandlersEvent.Item event) {
        // The item tint is read from the stack's IDyeableItem, or is -1 when the item is not one.
        event.getItemColors().m_92689_((stack, index) -> {
            Item itemType = stack.m_41720_();
            if (itemType instanceof IDyeableItem dyeableItem) {
                return dyeableItem.getColor(stack);
            }
            return -1;
        }, ShineriteBlocks.SHINERITE_ORE.get().m_5456_());
    }
}
