// Stand-in for the game/Forge type net.minecraft.world.entity.player.Player: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

/**
 * Stores the inventory, abilities, food and cooldowns directly, and stands in for the game mode
 * with one creative flag.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
    private boolean creative;
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }
    @Override protected float m_6380_(Pose pose, EntityDimensions dims) { return pose == Pose.CROUCHING ? 1.27F : 1.62F; }
    @Override public EntityDimensions m_6972_(Pose pose) { return pose == Pose.CROUCHING ? EntityDimensions.m_20395_(0.6F, 1.5F) : super.m_6972_(pose); }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    // ---- inventory, abilities, modes ----
    public Inventory m_150109_() { return inventory; }
    public Inventory getInventory() { return m_150109_(); }
    public Abilities m_150110_() { return abilities; }
    public net.minecraft.world.item.ItemCooldowns m_36335_() { return cooldowns; }
    public boolean m_7500_() { return creative; }
    public boolean isCreative() { return m_7500_(); }
    public boolean isCrouching() { return m_6047_(); }
    /** isSecondaryUseActive: sneaking. */
    public boolean m_36341_() { return m_6144_(); }
    /** hasCorrectToolForDrops */
    public boolean m_36298_(net.minecraft.world.level.block.state.BlockState state) {
        // Unlike Forge, no harvest-check event is posted, so listeners cannot change this result.
        return !state.m_60834_() || inventory.m_36056_().m_41735_(state);
    }
    /** Stand-in for the game mode switch: creative also gives instabuild and invulnerability. */
    public void setCreative(boolean creative) {
        this.creative = creative;
        abilities.f_35937_ = abilities.f_35934_ = creative;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** addItem */
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }
    /** drop: the stack leaves as an ItemEntity from the eyes with the usual pick-up delay. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // The dropped item gets no throw velocity or thrower, and includeThrowerName is ignored,
        // unlike the game.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    /** giveExperiencePoints */
    public void m_6756_(int xp) {
        // Unlike Forge and the game, no experience-change event is posted and the score is not
        // raised.
        f_36080_ += (float) xp / m_36323_();
        f_36079_ = Math.max(0, Math.min(Integer.MAX_VALUE - xp, f_36079_) + xp);
        while (f_36080_ < 0) {
            float f = f_36080_ * m_36323_();
            if (f_36078_ > 0) {
                f_36078_--;
                f_36080_ = 1.0F + f / m_36323_();
            } else {
                f_36078_ = 0;
                f_36080_ = 0;
            }
        }
        while (f_36080_ >= 1.0F) {
            f_36080_ = (f_36080_ - 1.0F) * m_36323_();
            f_36078_++;
            f_36080_ /= m_36323_();
        }
    }
    /** giveExperienceLevels */
    public void m_6749_(int levels) {
        // No level-change event or level-up sound here, unlike Forge and the game.
        f_36078_ += levels;
        if (f_36078_ < 0) { f_36078_ = 0; f_36080_ = 0.0F; f_36079_ = 0; }
    }
    /** getXpNeededForNextLevel */
    public int m_36323_() { return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2; }

    // ---- combat ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (abilities.f_35934_ && !source.bypassesInvulnerability()) return false;
        return super.m_6469_(source, amount);
    }
    /**
     * attack: AttackEntityEvent first (cancel stops it), then the hit with the held weapon's damage,
     * then, when it landed on a living target, the weapon's hurtEnemy.
     */
    public void m_5706_(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack weapon = m_21205_();
        // Damage is 1 plus the sword or tool bonus only, with no attack charge, critical hits,
        // sweep, enchantments or knockback as in the game.
        float damage = 1.0F;
        if (weapon.m_41720_() instanceof SwordItem s) damage += s.m_43299_();
        else if (weapon.m_41720_() instanceof DiggerItem d) damage += d.m_40992_();
        boolean hit = target.m_6469_(m_269291_().m_269075_(this), damage);
        if (hit && !m_9236_().f_46443_ && !weapon.m_41619_() && target instanceof LivingEntity living) {
            weapon.hurtEnemy(living, this);
            if (weapon.m_41619_()) m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    // ---- eating ----
    /** causeFoodExhaustion */
    public void m_36399_(float exhaustion) {
        if (!abilities.f_35934_ && !m_9236_().f_46443_) foodData.m_38703_(exhaustion);
    }
    /** canEat: hungry, invulnerable, or food that can always be eaten. */
    public boolean m_36391_(boolean ignoreHunger) { return abilities.f_35934_ || ignoreHunger || foodData.m_38721_(); }
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        var food = stack.m_41720_().m_41473_();
        if (food != null) foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }

    // ---- tick ----
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        if (!m_9236_().f_46443_) {
            for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> !e.m_213877_())) e.m_6123_(this);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // ---- saved data ----
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        ListTag inv = new ListTag();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (s.m_41619_()) continue;
            CompoundTag t = new CompoundTag();
            t.m_128344_("Slot", (byte) i);
            s.m_41739_(t);
            inv.add(t);
        }
        tag.m_128365_("Inventory", inv);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("XpLevel", f_36078_);
        tag.m_128405_("XpTotal", f_36079_);
        tag.m_128350_("XpP", f_36080_);
    }
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("Inventory", 9)) {
            for (int i = 0; i < inventory.m_6643_(); i++) inventory.m_6836_(i, ItemStack.f_41583_);
            ListTag inv = tag.m_128437_("Inventory", 10);
            for (int i = 0; i < inv.size(); i++) {
                CompoundTag t = inv.m_128728_(i);
                inventory.m_6836_(t.m_128445_("Slot") & 255, ItemStack.m_41712_(t));
            }
        }
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36078_ = tag.m_128451_("XpLevel");
        f_36079_ = tag.m_128451_("XpTotal");
        f_36080_ = tag.m_128457_("XpP");
    }
}
