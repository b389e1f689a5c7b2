// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.CapabilityProvider: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Base of the game objects that carry capabilities (Entity, ...): gatherCapabilities() posts
 * AttachCapabilitiesEvent<B> on the Forge bus and keeps what the listeners attached.
 */
public abstract class CapabilityProvider<B extends ICapabilityProvider> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps = Map.of();
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) { this.baseClass = baseClass; }

    protected final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass);
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, net.minecraft.core.Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    /** The "ForgeCaps" compound: each serializable provider under its key. */
    @SuppressWarnings("unchecked")
    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((k, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(k.toString(), ((INBTSerializable<Tag>) s).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundTag tag) {
        caps.forEach((k, p) -> {
            if (p instanceof INBTSerializable<?> s && tag.m_128441_(k.toString())) ((INBTSerializable<Tag>) s).deserializeNBT(tag.m_128423_(k.toString()));
        });
    }

    public void invalidateCaps() { valid = false; }
}
