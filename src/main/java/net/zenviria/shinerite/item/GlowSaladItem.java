/*
 * Handles a dyeable food item along two paths. When it is eaten, the base finish logic runs first.
 * Then, only when world.f_46443_ is false and the eater is a Player, it applies a
 * MobEffects.f_19611_ instance, queues a sound, adds experience, applies the ModUtils glow, grants
 * an advancement, and finally applies either the imbued effect or a color poison. Using it on a
 * composter goes to handleComposter instead, which raises the composter by one level and trades
 * one salad for an Items.f_42399_ stack.
 */
package net.zenviria.shinerite.item;

import net.zenviria.shinerite.ZenviriaShineriteMod;
import net.zenviria.shinerite.dyeable.IDyeableItem;
import net.zenviria.shinerite.handler.events.AdvancementsHandler;
import net.zenviria.shinerite.init.ZenviriaShineriteModSounds;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ComposterBlock;

public class GlowSaladItem extends Item implements IDyeableItem {
    // Effect durations in ticks
    public static final int NIGHT_VISION_DURATION = 300;
    public static final int GLOWING_DURATION = 300;

    // Poison effect duration for colored items
    public static final int POISON_DURATION = 30;

    // Experience range
    public static final int EXPERIENCE_MIN = 1;
    public static final int EXPERIENCE_MAX = 16;

    /**
     * Constructor to initialize the Glow Salad item.
     */
    public GlowSaladItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.COMMON)
                .m_41489_((new FoodProperties.Builder())
                        .m_38760_(3)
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
    public InteractionResult m_6225_(UseOnContext context) {
        // Only a composter at the clicked position diverts here. handleComposter then returns PASS
        // itself instead of falling back to super when it changes nothing.
        if (context.m_43725_().m_8055_(context.m_8083_()).m_60734_() instanceof ComposterBlock) {
            return handleComposter(context);
        }
        return super.m_6225_(context);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        // This stack is built first so it can replace the eaten stack at the end; the value super
        // returns is discarded.
        ItemStack result = new ItemStack(Items.f_42399_);
        super.m_5922_(itemstack, world, entity);

        if (!world.f_46443_ && entity instanceof Player player) {
            // Apply effects
            player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, NIGHT_VISION_DURATION, 0));

            // Play sound
            ZenviriaShineriteMod.queueServerWork(5, () -> {
                // The three player getters run inside the lambda, so their values are read when
                // the queued work runs five units later, not when eating finished.
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), ZenviriaShineriteModSounds.EATS_GLOW_SALAD.get(), SoundSource.PLAYERS, 1, 1f);
            });

            // Grant experience
            int experience = EXPERIENCE_MIN + world.f_46441_.m_188503_(EXPERIENCE_MAX);
            // The amount is EXPERIENCE_MIN plus the draw m_188503_ makes with EXPERIENCE_MAX as
            // its argument, so a draw of 5 gives 6.
            player.m_6756_(experience);

            // Apply glowing effect
            ModUtils.applyGlowingColorAndEffect(player, itemstack, world, GLOWING_DURATION);

            // Grant advancement "glow_like_dat"
            if (world instanceof ServerLevel) {
                AdvancementsHandler.grantAdvancement((ServerPlayer) player, "glow_like_dat");
            }

            // Handle imbued or colored item
            if (ModUtils.isImbued(itemstack)) {
                // Imbued takes priority, so only a colored stack that is not imbued gets the
                // poison.
                ModUtils.applyImbuedEffect(itemstack, world, player);
            } else if (hasColor(itemstack)) {
                ModUtils.applyPoisonWithParticles(world, player, getColor(itemstack), POISON_DURATION);
            }
        }
        // When itemstack.m_41619_() is true, the stack built at the start is returned; otherwise
        // the eaten stack object itself goes back.
        return itemstack.m_41619_() ? result : itemstack;
    }

    /**
     * Returns SUCCESS only when world.f_46443_ is false, the block is a composter, and its level
     * is below 7. Every other case returns PASS and leaves both the block and the stack untouched.
     */
    private InteractionResult handleComposter(UseOnContext context) {
        Level world = context.m_43725_();
        Player player = context.m_43723_();
        ItemStack itemstack = context.m_43722_();
        BlockPos pos = context.m_8083_();

        if (!world.f_46443_ && world.m_8055_(pos).m_60734_() instanceof ComposterBlock) {
            int compostLevel = world.m_8055_(pos).m_61143_(ComposterBlock.f_51913_);
            if (compostLevel < 7) {
                // Each use adds exactly one level, so 6 becomes 7, and a composter already at 7
                // fails the check above, so no salad is used.
                world.m_7731_(pos, world.m_8055_(pos).m_61124_(ComposterBlock.f_51913_, compostLevel + 1), 3);
                world.m_5594_(null, pos, SoundEvents.f_11764_, SoundSource.BLOCKS, 1, 1);

                // When the player's m_150110_().f_35937_ flag is set, the level still rises, but
                // nothing is shrunk or given.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                    ItemStack bonemeal = new ItemStack(Items.f_42399_);
                    // If m_36054_ returns false, the same stack is passed to m_36176_ instead.
                    if (!player.m_150109_().m_36054_(bonemeal)) {
                        player.m_36176_(bonemeal, false);
                    }
                }
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }
}
