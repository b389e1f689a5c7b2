// Stand-in for the game/Forge type net.minecraft.world.item.SuspiciousStewItem: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class SuspiciousStewItem extends Item {
    public SuspiciousStewItem(Item.Properties properties) { super(properties); }

    /** saveMobEffect: the stew's "Effects" list gets {forge:effect_id, EffectDuration} */
    public static void m_43258_(ItemStack stack, MobEffect effect, int duration) {
        CompoundTag tag = stack.m_41784_();
        ListTag effects = tag.m_128437_("Effects", Tag.TAG_COMPOUND);
        CompoundTag entry = new CompoundTag();
        // Only the Forge string id is written, while Forge's game code also stores a numeric
        // EffectId and falls back to it when reading, which this stub's reader does not.
        entry.m_128359_("forge:effect_id", String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(effect)));
        entry.m_128405_("EffectDuration", duration);
        effects.add(entry);
        tag.m_128365_("Effects", effects);
    }

    /** finishUsingItem: eaten as food, then each stored effect is applied; the bowl comes back */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack rest = super.m_5922_(stack, level, entity);
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128425_("Effects", Tag.TAG_LIST)) {
            ListTag effects = tag.m_128437_("Effects", Tag.TAG_COMPOUND);
            for (int i = 0; i < effects.size(); ++i) {
                CompoundTag entry = effects.m_128728_(i);
                int duration = entry.m_128425_("EffectDuration", Tag.TAG_ANY_NUMERIC) ? entry.m_128451_("EffectDuration") : 160;
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new net.minecraft.resources.ResourceLocation(entry.m_128461_("forge:effect_id")));
                if (effect != null) entity.m_7292_(new MobEffectInstance(effect, duration));
            }
        }
        return entity instanceof Player p && p.m_150110_().f_35937_ ? rest : new ItemStack(Items.f_42399_);
    }
}
