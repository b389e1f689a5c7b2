// Stand-in for the game/Forge type net.minecraft.world.entity.item.ItemEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final net.minecraft.network.syncher.EntityDataAccessor<ItemStack> DATA_ITEM = net.minecraft.network.syncher.SynchedEntityData.m_135353_(ItemEntity.class, net.minecraft.network.syncher.EntityDataSerializers.f_135033_);
    private int pickupDelay;
    private int age;
    private int health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_32045_(stack);
    }

    /** The stack lives in the synched data, so the client copy receives it. */
    @Override protected void m_8097_() { m_20088_().m_135372_(DATA_ITEM, ItemStack.f_41583_); }
    public ItemStack m_32055_() { return m_20088_().m_135370_(DATA_ITEM); }
    public void m_32045_(ItemStack stack) { m_20088_().m_135381_(DATA_ITEM, stack); }
    public void m_32060_() { pickupDelay = 10; }
    public void m_32010_(int ticks) { pickupDelay = ticks; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (!m_9236_().f_46443_ && ++age >= 6000) m_146870_();
    }

    /** fireImmune: no item of the stand-in resists fire of itself; the mod's mixin hooks this. */
    @Override
    public boolean m_5825_() { return super.m_5825_(); }

    /** hurt: fire does nothing to a fire-immune item; enough damage destroys it. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_213877_()) return false;
        if (source.isFire() && m_5825_()) return false;
        health = (int) (health - amount);
        if (health <= 0) m_146870_();
        return true;
    }

    /** playerTouch: picked up once the delay has passed and the inventory takes it. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || pickupDelay > 0) return;
        ItemStack item = m_32055_();
        int count = item.m_41613_();
        if (player.m_150109_().m_36054_(item) && item.m_41619_()) {
            m_146870_();
            item.m_41764_(count);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (!m_32055_().m_41619_()) tag.m_128365_("Item", m_32055_().m_41739_(new CompoundTag()));
        tag.m_128376_("PickupDelay", (short) pickupDelay);
        tag.m_128376_("Age", (short) age);
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Item", 10)) m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        pickupDelay = tag.m_128448_("PickupDelay");
        age = tag.m_128448_("Age");
    }
}
