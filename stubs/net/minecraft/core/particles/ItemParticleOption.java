// Stand-in for the game/Forge type net.minecraft.core.particles.ItemParticleOption: a plain replacement holding only what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

/** Item crumbs: the particle shows the stack's item. */
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        this.type = type;
        this.itemStack = itemStack.m_41777_();
    }

    @Override
    public ParticleType<ItemParticleOption> m_6012_() {
        return type;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.m_130055_(itemStack);
    }

    @Override
    public String m_5942_() {
        return BuiltInRegistries.f_257034_.getKey(type) + " " + BuiltInRegistries.f_257033_.getKey(itemStack.m_41720_());
    }
}
