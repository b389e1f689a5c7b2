// Stand-in for the game/Forge type net.minecraft.world.item.ItemStack: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item.isDamageable(this)) m_41721_(m_41773_());
    }

    private ItemStack(CompoundTag saved) {
        this.item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id")));
        this.count = saved.m_128445_("Count");
        if (saved.m_128425_("tag", Tag.TAG_COMPOUND)) this.tag = saved.m_128469_("tag").m_6426_();
        if (this.item != null && this.item.isDamageable(this)) m_41721_(m_41773_());
    }

    /** of: a stack read back from its saved form; anything unreadable is the empty stack */
    public static ItemStack m_41712_(CompoundTag saved) {
        try {
            return new ItemStack(saved);
        } catch (RuntimeException e) {
            return f_41583_;
        }
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public boolean isEmpty() { return m_41619_(); }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public Item getItem() { return m_41720_(); }

    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41764_(count - n); }

    /** split */
    public ItemStack m_41620_(int amount) {
        int i = Math.min(amount, m_41613_());
        ItemStack part = m_255036_(i);
        m_41774_(i);
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }
    public ItemStack copy() { return m_41777_(); }

    /** copyWithCount */
    public ItemStack m_255036_(int n) {
        if (m_41619_()) return f_41583_;
        ItemStack copy = m_41777_();
        copy.m_41764_(n);
        return copy;
    }

    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public boolean m_204117_(TagKey<Item> key) { return key.contains(m_41720_()); }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        if (a.m_41619_() && b.m_41619_()) return true;
        return Objects.equals(a.tag, b.tag);
    }

    /** matches: same item, count and tag */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    public int m_41741_() { return m_41720_().getMaxStackSize(this); }
    public boolean m_41753_() { return m_41741_() > 1 && (!m_41763_() || !m_41768_()); }

    // ---- tag ----
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    public CompoundTag getOrCreateTag() { return m_41784_(); }
    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
        // Damage is normalized only for a non-empty, breakable stack; the game does it for any
        // damageable item, Unbreakable tag or not.
        if (m_41763_()) m_41721_(m_41773_());
    }
    /** getTagElement */
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, Tag.TAG_COMPOUND) ? tag.m_128469_(key) : null;
    }
    /** removeTagKey */
    public void m_41749_(String key) {
        if (tag != null && tag.m_128441_(key)) {
            tag.m_128473_(key);
            if (tag.m_128456_()) tag = null;
        }
    }

    // ---- damage ----
    public boolean m_41763_() {
        if (m_41619_() || !m_41720_().isDamageable(this)) return false;
        return tag == null || !tag.m_128471_("Unbreakable");
    }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    /** isBarVisible / getBarWidth / getBarColor (the slot's durability bar; H7 added) */
    public boolean m_150947_() { return m_41720_().m_142522_(this); }
    public int m_150948_() { return m_41720_().m_142158_(this); }
    public int m_150949_() { return m_41720_().m_142159_(this); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return m_41720_().getMaxDamage(this); }

    /** hurt: true when the stack is now broken; Unbreaking may skip points */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        // The player argument goes unused; the game passes it to the item-durability-changed
        // advancement trigger.
        if (!m_41763_()) return false;
        if (amount > 0) {
            int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
            int skipped = 0;
            for (int k = 0; unbreaking > 0 && k < amount; ++k) {
                boolean armour = m_41720_() instanceof ArmorItem && random.m_188501_() < 0.6F;
                if (!armour && random.m_188503_(unbreaking + 1) > 0) ++skipped;
            }
            amount -= skipped;
            if (amount <= 0) return false;
        }
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    /** hurtAndBreak: creative players spend nothing; a broken stack shrinks by one */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_()) return;
        if (entity instanceof Player p && p.m_150110_().f_35937_) return;
        if (!m_41763_()) return;
        // Forge's Item.damageItem hook is not consulted and no item-broken statistic is awarded,
        // unlike the game.
        if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // ---- enchantments ----
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag t = m_41784_();
        if (!t.m_128425_("Enchantments", Tag.TAG_LIST)) t.m_128365_("Enchantments", new ListTag());
        // The level is stored as given; the game casts it to a byte first, so levels above 127
        // wrap there.
        t.m_128437_("Enchantments", Tag.TAG_COMPOUND).add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(enchantment), level));
    }
    public ListTag m_41785_() { return tag != null ? tag.m_128437_("Enchantments", Tag.TAG_COMPOUND) : new ListTag(); }
    public boolean m_41793_() { return tag != null && tag.m_128425_("Enchantments", Tag.TAG_LIST) && !tag.m_128437_("Enchantments", Tag.TAG_COMPOUND).isEmpty(); }
    public boolean m_41790_() { return m_41720_().m_5812_(this); }
    /** getBaseRepairCost / setRepairCost */
    public int m_41610_() { return tag != null && tag.m_128425_("RepairCost", Tag.TAG_INT) ? tag.m_128451_("RepairCost") : 0; }
    public void m_41742_(int cost) { m_41784_().m_128405_("RepairCost", cost); }

    // ---- names ----
    public boolean m_41788_() {
        CompoundTag display = m_41737_("display");
        return display != null && display.m_128425_("Name", Tag.TAG_STRING);
    }
    public Component m_41786_() {
        // The saved name is shown as literal text; the game parses it as JSON text and falls back
        // to the item's name when parsing fails.
        if (m_41788_()) return Component.m_237113_(m_41737_("display").m_128461_("Name"));
        return m_41720_().m_7626_(this);
    }
    public void m_41787_() {
        CompoundTag display = m_41737_("display");
        if (display != null) {
            display.m_128473_("Name");
            if (display.m_128456_()) m_41749_("display");
        }
    }
    public Rarity m_41791_() { return m_41720_().m_41460_(this); }

    public boolean m_41614_() { return m_41720_().m_41472_(); }

    // ---- game actions ----
    public InteractionResult m_41661_(UseOnContext context) { return m_41720_().m_6225_(context); }
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }
    public void m_41674_(Level level, LivingEntity entity, int timeLeft) { m_41720_().m_5551_(this, level, entity, timeLeft); }
    public int m_41779_() { return m_41720_().m_8105_(this); }
    public boolean m_41735_(BlockState state) { return m_41720_().m_8096_(state); }
    /**
     * The mineBlock result is dropped; the game awards the item-used statistic when it returns
     * true.
     */
    public void m_41686_(Level level, BlockState state, BlockPos pos, Player player) { m_41720_().m_6813_(this, level, state, pos, player); }

    /** hurtEnemy: a melee hit landed with this stack (mixin target, official name) */
    public void hurtEnemy(LivingEntity target, Player attacker) {
        // The result is dropped; the game awards the attacker the item-used statistic when
        // hurtEnemy returns true.
        m_41720_().m_7579_(this, target, attacker);
    }

    // ---- tooltip (mixin target, official names; the call order is the game's) ----
    public enum TooltipPart {
        ENCHANTMENTS, MODIFIERS, UNBREAKABLE, CAN_DESTROY, CAN_PLACE, ADDITIONAL, DYE, UPGRADES;
        private final int mask = 1 << ordinal();
        public int getMask() { return mask; }
    }

    private static boolean shouldShowInTooltip(int hideFlags, TooltipPart part) { return (hideFlags & part.getMask()) == 0; }

    private int getHideFlags() { return tag != null && tag.m_128425_("HideFlags", Tag.TAG_ANY_NUMERIC) ? tag.m_128451_("HideFlags") : 0; }

    public static void appendEnchantmentNames(List<Component> list, ListTag enchantments) {
        for (int i = 0; i < enchantments.size(); ++i) {
            CompoundTag entry = enchantments.m_128728_(i);
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(EnchantmentHelper.m_182446_(entry));
            if (e != null) list.add(e.m_44700_(EnchantmentHelper.m_182438_(entry)));
        }
    }

    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        List<Component> list = new ArrayList<>();
        MutableComponent name = Component.m_237119_().m_7220_(m_41786_()).m_130940_(m_41791_().f_43022_);
        if (m_41788_()) name.m_130940_(ChatFormatting.ITALIC);
        list.add(name);
        if (!flag.m_7050_() && !m_41788_() && m_150930_(Items.FILLED_MAP) && tag != null && tag.m_128425_("map", Tag.TAG_ANY_NUMERIC)) {
            list.add(Component.m_237113_("#" + tag.m_128451_("map")).m_130940_(ChatFormatting.GRAY));
        }
        int hideFlags = getHideFlags();
        if (shouldShowInTooltip(hideFlags, TooltipPart.ADDITIONAL)) {
            m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), list, flag);
        }
        if (m_41782_()) {
            if (shouldShowInTooltip(hideFlags, TooltipPart.UPGRADES) && player != null) {
                ArmorTrim.m_266759_(this, player.m_9236_().m_9598_(), list);
            }
            if (shouldShowInTooltip(hideFlags, TooltipPart.ENCHANTMENTS)) {
                appendEnchantmentNames(list, m_41785_());
            }
            // Lore is never shown here; the game adds each display Lore entry after the dye line.
            if (tag.m_128425_("display", Tag.TAG_COMPOUND)) {
                CompoundTag display = tag.m_128469_("display");
                if (shouldShowInTooltip(hideFlags, TooltipPart.DYE) && display.m_128425_("color", Tag.TAG_ANY_NUMERIC)) {
                    if (flag.m_7050_()) {
                        list.add(Component.m_237110_("item.color", String.format(Locale.ROOT, "#%06X", display.m_128451_("color"))).m_130940_(ChatFormatting.GRAY));
                    } else {
                        list.add(Component.m_237115_("item.dyed").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
                    }
                }
            }
        }
        if (shouldShowInTooltip(hideFlags, TooltipPart.MODIFIERS)) {
            // Only sword and digger main-hand damage and speed appear, on fixed bases even without
            // a player; the game lists every slot's attribute modifiers, armor included, and adds
            // player base values only when a player is given.
            float[] stats = mainHandStats();
            if (stats != null) {
                list.add(CommonComponents.f_237098_);
                list.add(Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));
                list.add(Component.m_237110_("attribute.modifier.equals.0", formatStat(stats[0]), Component.m_237115_("attribute.name.generic.attack_damage")).m_130940_(ChatFormatting.DARK_GREEN));
                list.add(Component.m_237110_("attribute.modifier.equals.0", formatStat(stats[1]), Component.m_237115_("attribute.name.generic.attack_speed")).m_130940_(ChatFormatting.DARK_GREEN));
            }
        }
        if (m_41782_() && shouldShowInTooltip(hideFlags, TooltipPart.UNBREAKABLE) && tag.m_128471_("Unbreakable")) {
            list.add(Component.m_237115_("item.unbreakable").m_130940_(ChatFormatting.BLUE));
        }
        // CanDestroy and CanPlaceOn lists are not shown; the game adds them just before these
        // advanced lines.
        if (flag.m_7050_()) {
            if (m_41768_()) list.add(Component.m_237110_("item.durability", m_41776_() - m_41773_(), m_41776_()));
            list.add(Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_()))).m_130940_(ChatFormatting.DARK_GRAY));
            if (m_41782_()) list.add(Component.m_237110_("item.nbt_tags", tag.m_128431_().size()).m_130940_(ChatFormatting.DARK_GRAY));
        }
        // No Forge ItemTooltipEvent is posted, so mods listening for tooltips never see this list.
        return list;
    }

    /** Main-hand attack damage and speed as the game's attribute lines show them (base 1 and 4). */
    private float[] mainHandStats() {
        Item it = m_41720_();
        float damage, speed;
        if (it instanceof SwordItem s) { damage = s.m_43299_(); speed = s.attackSpeed; }
        else if (it instanceof DiggerItem d) { damage = d.m_40992_(); speed = d.attackSpeed; }
        else return null;
        return new float[] { 1.0F + damage + EnchantmentHelper.m_44833_(this, net.minecraft.world.entity.MobType.f_21640_), 4.0F + speed };
    }

    private static String formatStat(float v) {
        return new java.text.DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(Locale.ROOT)).format(v);
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
