// Stand-in for the game/Forge type net.minecraftforge.client.event.RegisterColorHandlersEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Posted on the mod bus while the client sets up its colour handlers. */
public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {

    public static class Block extends RegisterColorHandlersEvent {
        private final BlockColors blockColors;

        public Block(BlockColors blockColors) {
            this.blockColors = blockColors;
        }

        public BlockColors getBlockColors() { return blockColors; }
    }

    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public ItemColors getItemColors() { return itemColors; }

        public void register(ItemColor color, ItemLike... items) {
            itemColors.m_92689_(color, items);
        }
    }
}
