// Stand-in for the game/Forge type net.minecraft.world.entity.LivingEntity: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * Keeps health, effects, equipment and item use in plain fields rather than attributes or synched
 * data, and ticks effects and item use from the tick methods.
 */
public class LivingEntity extends Entity {
    private final MobType mobType;
    private float health;
    private float lastHurt;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    /** Stand-in records: hands swung (swing) and slots whose item broke (broadcastBreakEvent). */
    public final List<InteractionHand> swings = new ArrayList<>();
    public final List<EquipmentSlot> brokenItems = new ArrayList<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { this(type, level, MobType.f_21640_); }

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, MobType mobType) {
        super(type, level);
        this.mobType = mobType;
        this.health = m_21233_();
    }

    // ---- health and damage ----
    public float m_21223_() { return health; }
    /**
     * Maximum health is fixed at 20 here, whereas the game reads it from the max-health attribute.
     */
    public float m_21233_() { return 20.0F; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6087_() { return !m_213877_(); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public MobType m_6336_() { return mobType; }
    /** isInvertedHealAndHarm: undead are hurt by healing and healed by harming. */
    public boolean m_21222_() { return m_6336_() == MobType.f_21641_; }

    /** hurt: posts LivingAttackEvent, then applies the damage under the invulnerability-time rule. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        if (m_9236_().f_46443_ || m_21224_()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        return true;
    }
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
    /** actuallyHurt: armour absorbs part of a non-bypassing hit. */
    protected void m_6475_(DamageSource source, float amount) {
        if (!source.bypassesArmor()) {
            float armor = m_21230_(), toughness = armorToughness();
            float f = 2.0F + toughness / 4.0F;
            float absorbed = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
            amount = amount * (1.0F - absorbed / 25.0F);
        }
        // Damage only lowers health here, clamped at 0; unlike the game, no death handling,
        // absorption, resistance or protection enchantments apply.
        if (amount > 0) m_21153_(health - amount);
    }
    /** getArmorValue: the defence of the armour worn. */
    public int m_21230_() {
        int sum = 0;
        for (ItemStack s : getArmorSlots()) if (s.m_41720_() instanceof ArmorItem a) sum += a.m_40404_();
        return sum;
    }
    private float armorToughness() {
        float sum = 0;
        for (ItemStack s : getArmorSlots()) if (s.m_41720_() instanceof ArmorItem a) sum += a.m_40401_().m_6651_();
        return sum;
    }
    /** knockback: pushed away from (x, z), as the game does. */
    public void m_147240_(double strength, double x, double z) {
        if (strength <= 0) return;
        f_19864_ = true;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5) return;
        var v = m_20184_();
        // Unlike the game, the upward push applies whether or not the entity is on the ground, and
        // knockback resistance and Forge's knockback event are not used.
        m_20334_(v.f_82479_ / 2 - x / len * strength, Math.min(0.4, v.f_82480_ / 2 + strength), v.f_82481_ / 2 - z / len * strength);
    }
    public void knockback(double strength, double x, double z) { m_147240_(strength, x, z); }
    public net.minecraft.util.RandomSource m_217043_() { return f_19796_; }
    public net.minecraft.util.RandomSource getRandom() { return m_217043_(); }

    // ---- effects ----
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    /** canBeAffected: undead ignore regeneration and poison. */
    public boolean m_7301_(MobEffectInstance inst) {
        MobEffect e = inst.m_19544_();
        return !(m_21222_() && (e == MobEffects.f_19605_ || e == MobEffects.f_19614_));
    }
    /**
     * Unlike Forge, no MobEffectEvent.Applicable or Added is posted here, and the effect's
     * attribute modifiers are not applied.
     */
    public boolean m_7292_(MobEffectInstance inst) {
        if (!m_7301_(inst)) return false;
        MobEffectInstance old = activeEffects.get(inst.m_19544_());
        if (old == null) {
            activeEffects.put(inst.m_19544_(), inst);
            return true;
        }
        return old.m_19558_(inst);
    }
    public boolean addEffect(MobEffectInstance inst) { return m_7292_(inst); }
    @Override public boolean m_142038_() { return (!m_9236_().f_46443_ && m_21023_(MobEffects.f_19619_)) || super.m_142038_(); }
    /** tickEffects: each effect ticks; one that runs out is removed after MobEffectEvent.Expired. */
    protected void m_21217_() {
        List<MobEffectInstance> expired = new ArrayList<>();
        for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
            if (!inst.m_19552_(this, () -> { })) expired.add(inst);
        }
        for (MobEffectInstance inst : expired) {
            if (!MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, inst))) activeEffects.remove(inst.m_19544_(), inst);
        }
    }

    // ---- equipment ----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return m_6844_(slot); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    private static EquipmentSlot slotOf(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public Iterable<ItemStack> getArmorSlots() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }
    public void m_21166_(EquipmentSlot slot) { brokenItems.add(slot); }
    public void m_21190_(InteractionHand hand) { m_21166_(slotOf(hand)); }
    public void m_6674_(InteractionHand hand) { swings.add(hand); }

    // ---- using items (eating, drawing) ----
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public InteractionHand m_7655_() { return usedHand; }
    public int m_21212_() { return useItemRemaining; }
    public int m_21252_() { return m_6117_() ? useItem.m_41779_() - useItemRemaining : 0; }
    /**
     * Starting use posts no Forge use-item event here, unlike the game.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }
    /** releaseUsingItem */
    public void m_21253_() {
        if (!useItem.m_41619_()) useItem.m_41674_(m_9236_(), this, useItemRemaining);
        m_5810_();
    }
    /** updatingUsingItem: counts down while the same stack stays in the hand; at zero the use completes. */
    protected void updatingUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
            return;
        }
        // Only counts down here; the item's per-tick use callback and Forge's use-tick event are
        // not run.
        if (--useItemRemaining == 0 && !m_9236_().f_46443_) m_8095_();
    }
    /** completeUsingItem: finishUsingItem's result replaces the used stack in the hand. */
    protected void m_8095_() {
        InteractionHand hand = usedHand;
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        if (result != useItem) m_21008_(hand, result);
        m_5810_();
    }
    /** eat: the stack shrinks by one unless the eater is a player with instabuild. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (!(this instanceof Player p) || !p.m_150110_().f_35937_) stack.m_41774_(1);
        return stack;
    }

    // ---- tick ----
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        updatingUsingItem();
    }
    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_19802_ > 0) f_19802_--;
        if (!m_9236_().f_46443_) m_21217_();
    }

    // ---- saved data ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        ListTag effects = new ListTag();
        for (MobEffectInstance inst : activeEffects.values()) effects.add(inst.m_19555_(new CompoundTag()));
        tag.m_128365_("ActiveEffects", effects);
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128425_("Health", 99)) health = tag.m_128457_("Health");
        if (tag.m_128425_("ActiveEffects", 9)) {
            activeEffects.clear();
            ListTag effects = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < effects.size(); i++) {
                MobEffectInstance inst = MobEffectInstance.m_19560_(effects.m_128728_(i));
                if (inst != null) activeEffects.put(inst.m_19544_(), inst);
            }
        }
    }
}
