/*
 * Defines a stackable, dyeable food. Once it is eaten by a Player while world.f_46443_ is false,
 * it queues a sound, adds experience, applies the shared ModUtils glow, and then applies either
 * the imbued effect or a short color poison. It follows the same steps as GlowSaladItem, but
 * without the MobEffects.f_19611_ effect or an advancement, with shorter durations, and it returns
 * what super produced instead of substituting another stack.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.init.ZenviriaShineriteModSounds;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ShinyRootsItem extends Item implements IDyeableItem {
    // Effect durations in ticks
    public static final int GLOWING_DURATION = 40;

    // Poison duration for colored items
    public static final int POISON_DURATION = 20;

    // Experience range
    public static final int EXPERIENCE_MIN = 1;
    public static final int EXPERIENCE_MAX = 6;

    /**
     * Constructor to initialize the Shiny Roots item.
     */
    public ShinyRootsItem() {
        super(new Item.Properties()
                .m_41487_(64)
                .m_41497_(Rarity.COMMON)
                .m_41489_((new FoodProperties.Builder())
                        .m_38760_(1)
                        .m_38758_(0.3F)
                        .m_38765_()
                        .m_38767_()
                )
        );
    }

    @Override
    public int getDefaultColor() {
        return -1;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // Unlike GlowSaladItem, this keeps super's return value and returns it unchanged, so the
        // caller gets whatever the base logic leaves.
        ItemStack result = super.m_5922_(itemstack, world, entity);

        if (!world.f_46443_ && entity instanceof Player player) {

            // Play sound
            ZenviriaShineriteMod.queueServerWork(5, () -> {
                // The player getters run inside the lambda, so their values are read when the work
                // runs five units after eating.
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ZenviriaShineriteModSounds.EATS_GLOW_ROOTS.get(), SoundSource.PLAYERS, 1, 1f);
            });

            // Grant experience
            int experience = EXPERIENCE_MIN + world.f_46441_.m_188503_(EXPERIENCE_MAX);
            // The amount is EXPERIENCE_MIN plus the draw made with EXPERIENCE_MAX as its argument,
            // so a draw of 3 gives 4.
            player.m_6756_(experience);

            // Apply glowing effect
            ModUtils.applyGlowingColorAndEffect(player, itemstack, world, GLOWING_DURATION);

            // Apply imbued or colored effects
            if (ModUtils.isImbued(itemstack)) {
                // Imbued takes priority, so the poison, lasting POISON_DURATION of 20, only
                // reaches a colored stack that is not imbued.
                ModUtils.applyImbuedEffect(itemstack, world, player);
            } else if (hasColor(itemstack)) {
                ModUtils.applyPoisonWithParticles(world, player, getColor(itemstack), POISON_DURATION);
            }
        }
        return result;
    }
}
