/*
 * Checks the client-side colour handlers: placed shinerite blocks are tinted with their block
 * entity's colour as held in the client level, and dyed items are tinted on tint index 0 only. An
 * unpainted block, an undyed item, any other item tint index, and a block asked about without a
 * level or position all give -1.
 */
package net.zenviria.shinerite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.components.ShineriteBaseBlockEntity;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.ShineriteBlocks;

import org.junit.jupiter.api.Test;

class ClientColorsTest {
    /**
     * Casts the stack's item to IDyeableItem to store the colour, so only items implementing that
     * interface can be passed.
     */
    static ItemStack dyed(ItemStack stack, int color) {
        ((IDyeableItem) stack.m_41720_()).setColor(stack, color);
        return stack;
    }

    @Test
    void placedBlocksAreTintedWithTheirBlockEntityColourOnTheClient() {
        Game g = Game.fresh();
        Minecraft mc = g.client();
        BlockPos painted = new BlockPos(0, 64, 0), unpainted = new BlockPos(2, 64, 0);
        BlockState state = ShineriteBlocks.SHINERITE_BLOCK.get().m_49966_();
        g.level.m_7731_(painted, state, 3);
        g.level.m_7731_(unpainted, state, 3);
        ShineriteBaseBlockEntity be = (ShineriteBaseBlockEntity) g.level.m_7702_(painted);
        be.setColor(0x3366CC);
        // sync sends the new colour to the client level, which is where the block handler below
        // reads it.
        be.sync();

        ClientLevel level = mc.f_91073_;
        assertEquals(0x3366CC, mc.m_91298_().m_92577_(level.m_8055_(painted), level, painted, 0));
        // Tint index 2 gives the same colour as index 0, so blocks, unlike items, are tinted on
        // more than index 0.
        assertEquals(0x3366CC, mc.m_91298_().m_92577_(level.m_8055_(painted), level, painted, 2));
        assertEquals(-1, mc.m_91298_().m_92577_(level.m_8055_(unpainted), level, unpainted, 0));
        // With no level and no position there is no block entity to read, and the handler answers
        // -1.
        assertEquals(-1, mc.m_91298_().m_92577_(state, null, null, 0));
    }

    @Test
    void itemsArmourAndBlockItemsTakeTheirDyeOnTintIndexZeroOnly() {
        Minecraft mc = Game.boot().client();
        ItemStack sword = dyed(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), 0xCC3300);
        ItemStack helmet = dyed(new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_HELMET.get()), 0x22AA44);
        ItemStack block = dyed(new ItemStack(ZenviriaShineriteModItems.SHINERITE_BLOCK.get()), 0x884400);

        assertEquals(0xCC3300, mc.getItemColors().m_92676_(sword, 0));
        assertEquals(-1, mc.getItemColors().m_92676_(sword, 1));
        assertEquals(0x22AA44, mc.getItemColors().m_92676_(helmet, 0));
        assertEquals(-1, mc.getItemColors().m_92676_(helmet, 1));
        assertEquals(0x884400, mc.getItemColors().m_92676_(block, 0));
        assertEquals(-1, mc.getItemColors().m_92676_(new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()), 0));

        // The sword's drawn quad carries the same 0xCC3300 that the item handler returns for index
        // 0.
        assertEquals(0xCC3300, ClientRenderingTest.draw(mc, sword, ClientRenderingTest.FULL_BRIGHT).get(0).rgb());
    }
}
