/*
 * Exposes one GlowingColorImpl as the glowing-color capability and saves its value through the
 * provider's own NBT methods, which use the same "color" key through the impl's getter and setter.
 */
package net.zenviria.shinerite.capability.glowingcolor;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class GlowingColorProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static final Capability<IGlowingColor> GLOWING_COLOR = CapabilityManager.get(new CapabilityToken<>() {});

    public final IGlowingColor impl = new GlowingColorImpl();
    /**
     * Built once per provider, so every lookup returns the same impl instance.
     */
    private final LazyOptional<IGlowingColor> optional = LazyOptional.of(() -> impl);

    /**
     * The side argument is ignored; any direction, including null, gets the same answer.
     */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Only the glowing color capability is provided
        return cap == GLOWING_COLOR ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("color", impl.getColor());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Loading replaces whatever color the impl held before.
        impl.setColor(nbt.m_128451_("color"));
    }
}
