// Stand-in for the game/Forge type net.minecraftforge.event.AnvilUpdateEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;

public class AnvilUpdateEvent extends net.minecraftforge.eventbus.api.Event {
    public net.minecraft.world.item.ItemStack getLeft() { throw new UnsupportedOperationException(); }
    public net.minecraft.world.item.ItemStack getRight() { throw new UnsupportedOperationException(); }
    public void setCost(int p0) { throw new UnsupportedOperationException(); }
    public void setMaterialCost(int p0) { throw new UnsupportedOperationException(); }
    public void setOutput(net.minecraft.world.item.ItemStack p0) { throw new UnsupportedOperationException(); }
}
