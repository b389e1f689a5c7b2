package net.zenviria.shinerite.handler.mechanics;

import java.util.ArrayList;
import java.util.List;

import net.zenviria.shinerite.configuration.common.InteractionsConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.item.ShinyPaintBrushItem;
import net.zenviria.shinerite.item.ShinyScraperItem;
import net.zenviria.shinerite.particles.CustomEffectParticleData;
import net.zenviria.shinerite.util.ModUtils;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Routes a right-click made with items in both hands to one mechanic. The blocks are tried in a
 * fixed order and the first match returns, so reordering them changes which mechanic wins when two
 * could apply.
 */
@Mod.EventBusSubscriber
public class InteractionHandler {

    /**
     * -1 sets all 32 bits, so it cannot equal any value the color helpers in this class build,
     * since those stay within 0x000000..0xFFFFFF.
     */
    public static final int DEFAULT_COLOR = -1; // Aucune couleur personnalisée
    /**
     * Base count that calculateImbuedUses adds to for non-stackable, non-edible targets.
     */
    public static final int BASE_IMBUED_USES = 5;

    // Délègue à ModUtils.isWaxableItem()
    private static boolean isWaxableItemExtended(ItemStack stack) {
        return ModUtils.isWaxableItem(stack);
    }

    // Délègue à ModUtils.isWaxableItem()
    private static boolean isScrapableItem(ItemStack stack) {
        // Because this is the waxable test, a waxable item with nothing on it still counts as
        // processable. handleScrapingInteraction then returns without cancelling the event.
        return ModUtils.isWaxableItem(stack);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Level level = event.getLevel();
        Player player = event.getEntity();

        // Vérification du config

        if (!InteractionsConfig.HAND_INTERACTIONS.get()) {
            return; // Interactions globalement désactivées
        }

        // Vérification des items dans les mains
        ItemStack mainHandStack = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHandStack = player.m_21120_(InteractionHand.OFF_HAND);

        // Raclage double (scraper + scraper)

        if (mainHandStack.m_41720_() instanceof ShinyScraperItem && offHandStack.m_41720_() instanceof ShinyScraperItem) {
            if (InteractionsConfig.HAND_DUAL_SCRAPING.get()) {
                handleDualScraperInteraction(level, player, mainHandStack, offHandStack, event);
            }
            return; // Le double raclage a été géré ou est désactivé
        }

        // Cirage (honeycomb + item cirable)

        if (MechanicsConfig.WAXING.get() && InteractionsConfig.HAND_WAXING.get()) {
            // The main-hand pairing is tried first, and the off-hand pairing is only reached when
            // it fails.
            if (isWaxableItemExtended(mainHandStack) && offHandStack.m_150930_(Items.f_42784_) /*HONEYCOMB*/) {
                handleWaxingInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                return;
            } else if (isWaxableItemExtended(offHandStack) && mainHandStack.m_150930_(Items.f_42784_) /*HONEYCOMB*/) {
                handleWaxingInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                return;
            }
        }

        // Raclage (scraper + item cirable, imbué ou teinté)

        if (InteractionsConfig.HAND_SCRAPING.get()) {
            // Vérification si l'item est cirable, imbuable ou teindable
            boolean isMainHandProcessable = (isScrapableItem(mainHandStack) ||
                    (MechanicsConfig.IMBUING.get() && ModUtils.isImbueableItem(mainHandStack) && ModUtils.isImbued(mainHandStack)) ||
                    (MechanicsConfig.DYEING.get() && ModUtils.getCurrentColor(mainHandStack) != DEFAULT_COLOR)
            );
            boolean isOffHandProcessable = (isScrapableItem(offHandStack) ||
                    (MechanicsConfig.IMBUING.get() && ModUtils.isImbueableItem(offHandStack) && ModUtils.isImbued(offHandStack)) ||
                    (MechanicsConfig.DYEING.get() && ModUtils.getCurrentColor(offHandStack) != DEFAULT_COLOR)
            );

            // Si la main principale contient un item retirable et l'offhand un scraper
            if (isMainHandProcessable && offHandStack.m_41720_() instanceof ShinyScraperItem) {
                handleScrapingInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                return;
            }

            // Si l'offhand contient un item retirable et la main principale un scraper
            if (isOffHandProcessable && mainHandStack.m_41720_() instanceof ShinyScraperItem) {
                handleScrapingInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                return;
            }
        }

        // Teintage (dye ou brush + shinerite item)

        if (MechanicsConfig.DYEING.get()) {
            // Si la main principale contient un item teindable et l'offhand une teinture ou un pinceau
            if (InteractionsConfig.HAND_DYEING_DYE.get() || InteractionsConfig.HAND_DYEING_BRUSH.get()) {
                // Si la main principale contient de la shinerite
                if (ModUtils.isShineriteItem(mainHandStack)
                        && !ModUtils.isImbued(mainHandStack)
                        && !ModUtils.isWaxed(mainHandStack)) {
                    // && binds tighter than ||, so this reads as (dye allowed and dye held) or
                    // (brush allowed and brush held).
                    if ((InteractionsConfig.HAND_DYEING_DYE.get()
                            && offHandStack.m_41720_() instanceof DyeItem
                            || InteractionsConfig.HAND_DYEING_BRUSH.get()
                            && offHandStack.m_41720_() instanceof ShinyPaintBrushItem)) {
                        handleDyeingInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                        return;
                    }
                }
                // Si l'offhand contient de la shinerite
                if (ModUtils.isShineriteItem(offHandStack)
                        && !ModUtils.isImbued(offHandStack)
                        && !ModUtils.isWaxed(offHandStack)) {
                    if ((InteractionsConfig.HAND_DYEING_DYE.get()
                            && mainHandStack.m_41720_() instanceof DyeItem
                            || InteractionsConfig.HAND_DYEING_BRUSH.get()
                            && mainHandStack.m_41720_() instanceof ShinyPaintBrushItem)) {
                        handleDyeingInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                        return;
                    }
                }
            }
        }

        // Éclaircissement (glow ink + item teint)

        if (MechanicsConfig.DYEING.get() && InteractionsConfig.HAND_LIGHTENING.get()) {
            if (ModUtils.isShineriteItem(mainHandStack)
                    && !ModUtils.isImbued(mainHandStack)
                    && !ModUtils.isWaxed(mainHandStack)
                    && offHandStack.m_150930_(Items.f_151056_ /*GLOW_INK_SAC*/)) {
                handleLighteningInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                return;
            } else if (ModUtils.isShineriteItem(offHandStack)
                    && !ModUtils.isImbued(offHandStack)
                    && !ModUtils.isWaxed(offHandStack)
                    && mainHandStack.m_150930_(Items.f_151056_ /*GLOW_INK_SAC*/)) {
                handleLighteningInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                return;
            }
        }

        // Assombrissement (ink + item teint)

        if (MechanicsConfig.DYEING.get() && InteractionsConfig.HAND_DARKENING.get()) {
            // Unlike the lightening block, an uncoloured stack is not excluded here; see
            // handleDarkeningInteraction.
            if (ModUtils.isShineriteItem(mainHandStack)
                    && !ModUtils.isImbued(mainHandStack)
                    && !ModUtils.isWaxed(mainHandStack)
                    && offHandStack.m_150930_(Items.f_42532_ /*INK_SAC*/)) {
                handleDarkeningInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                return;
            } else if (ModUtils.isShineriteItem(offHandStack)
                    && !ModUtils.isImbued(offHandStack)
                    && !ModUtils.isWaxed(offHandStack)
                    && mainHandStack.m_150930_(Items.f_42532_ /*INK_SAC*/)) {
                handleDarkeningInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                return;
            }
        }

        // Imbibage (potion + item imbuable)

        if (MechanicsConfig.IMBUING.get() && InteractionsConfig.HAND_IMBUING.get()) {
            // An imbued stack that carries a color fails the hasCustomColor test, so a potion held
            // against it skips this block and can reach washing. WATER is excluded for the same
            // reason. Any other matching potion returns here, even when handleImbuingInteraction
            // then declines it.
            if (ModUtils.isImbueableItem(mainHandStack)
                    && !ModUtils.isWaxed(mainHandStack)
                    && !hasCustomColor(mainHandStack)
                    && offHandStack.m_150930_(Items.f_42589_ /*POTION*/)
                    && PotionUtils.m_43579_(offHandStack) != Potions.f_43599_) { // WATER
                handleImbuingInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                return;
            } else if (ModUtils.isImbueableItem(offHandStack)
                    && !ModUtils.isWaxed(offHandStack)
                    && !hasCustomColor(offHandStack)
                    && mainHandStack.m_150930_(Items.f_42589_ /*POTION*/)
                    && PotionUtils.m_43579_(mainHandStack) != Potions.f_43599_) { // WATER
                handleImbuingInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                return;
            }
        }

        // Nettoyage à l'eau (water bottle + item imbué ou teinté)

        if (MechanicsConfig.WASHING.get() && InteractionsConfig.HAND_WASHING_WATER_BOTTLE.get()) {
            // This is the last block, so no return follows. Because of the else-if, the off-hand
            // target is not tried when the main hand is imbuable and the off hand holds any
            // potion, even one that fails the checks below.
            if (ModUtils.isImbueableItem(mainHandStack) && offHandStack.m_150930_(Items.f_42589_ /*POTION*/)) {
                Potion potion = PotionUtils.m_43579_(offHandStack);
                // Vérifier si OffHand contient une potion valide pour le lavage
                if (potion == Potions.f_43599_ /*WATER*/ ||
                        potion == Potions.f_43602_ /*AWKWARD*/ ||
                        potion == Potions.f_43601_ /*MUNDANE*/ ||
                        potion.m_43488_().isEmpty()) {
                    if (!ModUtils.isWaxed(mainHandStack)) {
                        handleWaterBottleInteraction(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, event);
                    }
                }
            } else if (ModUtils.isImbueableItem(offHandStack) && mainHandStack.m_150930_(Items.f_42589_ /*POTION*/)) {
                Potion potion = PotionUtils.m_43579_(mainHandStack);
                // Vérifier si MainHand contient une potion valide pour le lavage
                if (potion == Potions.f_43599_ /*WATER*/ ||
                        potion == Potions.f_43602_ /*AWKWARD*/ ||
                        potion == Potions.f_43601_ /*MUNDANE*/ ||
                        potion.m_43488_().isEmpty()) {
                    if (!ModUtils.isWaxed(offHandStack)) {
                        handleWaterBottleInteraction(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, event);
                    }
                }
            }
        }
    }

    private static void handleWaxingInteraction(Level level, Player player, ItemStack shineriteStack, ItemStack honeycombStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        // An already waxed stack returns before cancelEvent, so the event stays uncancelled and no
        // honeycomb is spent.
        if (ModUtils.isWaxed(shineriteStack)) {
            return;
        }

        // The event is cancelled on both sides before the guarded work in handleItemInteraction,
        // so the cancellation result is set even where the processor does not run.
        cancelEvent(event, level);
        handleItemInteraction(level, player, shineriteStack, honeycombStack, hand, targetItem -> {
            targetItem.m_41784_().m_128379_("Waxed", true);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144178_, SoundSource.PLAYERS, 1.0f, 1.0f);
            generateParticles(level, player, hand, ParticleTypes.f_175828_, 5, 0.3, 0.3, 0.3, 0.05);
        });
    }

    private static void handleScrapingInteraction(Level level, Player player, ItemStack targetStack, ItemStack scraperStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        // These flags are read before processScraping changes the stack, and they decide which
        // single layer that method removes.
        boolean isWaxed = ModUtils.isWaxed(targetStack);
        boolean isImbued = ModUtils.isImbued(targetStack);
        boolean hasColor = ModUtils.getCurrentColor(targetStack) != DEFAULT_COLOR;

        if (!isWaxed && !isImbued && !hasColor) {
            return;
        }

        cancelEvent(event, level);

        if (!level.m_5776_()) {
            // SLOT_OFFHAND is the off-hand marker that handleResultStack understands. The main hand
            // uses the slot index read from the inventory.
            int originalSlot = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : Inventory.SLOT_OFFHAND;
            // This is captured before processScraping, which splits one item off when the count is
            // above 1.
            boolean isSingleItem = targetStack.m_41613_() == 1;
            ItemStack resultStack = processScraping(level, player, targetStack, scraperStack, hand, isWaxed, isImbued, hasColor);
            handleResultStack(player, targetStack, resultStack, originalSlot, isSingleItem);
        }
    }

    private static void handleDyeingInteraction(Level level, Player player, ItemStack shineriteStack, ItemStack dyeStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        int dyeColor;

        // A brush supplies its stored color as is, while a dye is mixed with the current color by
        // calculateDyeColor.
        if (dyeStack.m_41720_() instanceof ShinyPaintBrushItem brush) {
            if (!brush.hasColor(dyeStack)) {
                return; // Pas de couleur sur le pinceau
            }
            dyeColor = brush.getColor(dyeStack);
            // If the color is the same, this returns before cancelEvent, so nothing is spent and
            // the event stays uncancelled.
            if (ModUtils.getCurrentColor(shineriteStack) == dyeColor) {
                return; // Déjà de cette couleur
            }
        } else if (dyeStack.m_41720_() instanceof DyeItem dyeItem) {
            dyeColor = calculateDyeColor(shineriteStack, dyeItem);
            if (ModUtils.getCurrentColor(shineriteStack) == dyeColor) {
                return; // Déjà de cette couleur
            }
        } else {
            return; // Item non compatible
        }

        cancelEvent(event, level);
        handleItemInteraction(level, player, shineriteStack, dyeStack, hand, targetItem -> {
            ModUtils.applyDyeColor(targetItem, dyeColor);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144133_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // Génération de particules
            generateDustParticles(level, player, hand, dyeColor, 5, 0.3, 0.3, 0.3, 0.05);
        });

        // Si le joueur n'est pas en créatif, gère l'usure du pinceau (la teinture est consommée par handleItemInteraction)
        if (!player.m_7500_()) {
            if (dyeStack.m_41720_() instanceof ShinyPaintBrushItem) {
                dyeStack.m_41622_(1, player, p -> p.m_21190_(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND));
            }
        }
    }

    public static void handleLighteningInteraction(Level level, Player player, ItemStack shineriteStack, ItemStack glowInkStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        int currentColor = ModUtils.getCurrentColor(shineriteStack);

        // Vérifier si l'item est déjà blanc ou n'a pas de couleur
        if (currentColor == DEFAULT_COLOR || currentColor == 0xFFFFFF) {
            return;
        }

        // lightenColor works on the low 24 bits only. Example: 0x20C0F0 becomes 0x52F2FF, with
        // blue clamped at 255.
        int lighterColor = lightenColor(currentColor);
        if (lighterColor == currentColor) {
            return; // Déjà au maximum d'éclaircissement
        }

        cancelEvent(event, level);
        handleItemInteraction(level, player, shineriteStack, glowInkStack, hand, targetItem -> {
            ModUtils.applyDyeColor(targetItem, lighterColor);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144153_, SoundSource.PLAYERS, 1.0f, 1.0f);
            generateDustParticles(level, player, hand, lighterColor, 5, 0.3, 0.3, 0.3, 0.05);
        });
    }

    public static void handleDarkeningInteraction(Level level, Player player, ItemStack shineriteStack, ItemStack inkStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        int currentColor = ModUtils.getCurrentColor(shineriteStack);

        // Vérifier si l'item est déjà noir
        if (currentColor == 0x000000) {
            return;
        }

        // An uncoloured stack returns -1, whose low 24 bits read as 0xFFFFFF, so ink turns it into
        // 0xCDCDCD. Example with a real color: 0x804020 becomes 0x4E0E00, with blue clamped at 0.
        int darkerColor = darkenColor(currentColor);
        if (darkerColor == currentColor) {
            return; // Déjà au maximum d'assombrissement
        }

        cancelEvent(event, level);
        handleItemInteraction(level, player, shineriteStack, inkStack, hand, targetItem -> {
            ModUtils.applyDyeColor(targetItem, darkerColor);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144181_, SoundSource.PLAYERS, 1.0f, 1.0f);
            generateDustParticles(level, player, hand, darkerColor, 5, 0.3, 0.3, 0.3, 0.05);
        });
    }

    private static void handleImbuingInteraction(Level level, Player player, ItemStack targetStack, ItemStack potionStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        // An already imbued target returns before cancelEvent, so this method does not overwrite
        // an existing imbuement.
        if (ModUtils.isImbued(targetStack)) {
            return; // Déjà imbibé
        }

        List<MobEffectInstance> effects = new ArrayList<>();
        Potion potionType = PotionUtils.m_43579_(potionStack);
        // EMPTY and WATER contribute no base effects, but custom effects on the stack are still
        // collected below.
        if (potionType != Potions.f_43598_ /*EMPTY*/ &&
                potionType != Potions.f_43599_ /*WATER*/) {
            effects.addAll(potionType.m_43488_()); // Effets de base de la potion
        }
        effects.addAll(PotionUtils.m_43571_(potionStack)); // Effets personnalisés

        if (effects.isEmpty()) {
            return; // Pas d'effets valides
        }
        // Les potions "WATER", "AWKWARD", "MUNDANE" et "THICK" ne sont pas imbibées
        if (potionType == Potions.f_43599_ /*WATER*/ ||
                potionType == Potions.f_43602_ /*AWKWARD*/ ||
                potionType == Potions.f_43601_ /*MUNDANE*/ ||
                potionType == Potions.f_43600_ /*THICK*/) {
            // This check comes after the effects are collected, so these base potions are refused
            // even when the stack carries custom effects.
            return;
        }
        int potionColor = PotionUtils.m_43575_(potionStack);
        // A potion counts as instant when every effect lasts at most 20 ticks, and an instant
        // potion gives exactly one use.
        boolean isInstant = effects.stream().allMatch(e -> e.m_19557_() <= 20);
        // Math.max keeps the count at 1 or more. Example: one 3600-tick effect at amplifier 0 on a
        // non-stackable, non-edible item gives 5 + (0 + 1) * 2 = 7 uses.
        int imbuedUses = Math.max(1, isInstant ? 1 : calculateImbuedUses(targetStack, effects));

        cancelEvent(event, level);
        handleItemInteraction(level, player, targetStack, potionStack, hand, targetItem -> {
            CompoundTag tag = targetItem.m_41784_();
            ListTag effectsTag = new ListTag();

            for (MobEffectInstance effect : effects) {
                // Stored durations are halved with a floor of 1. So 3600 becomes 1800, and 1 stays
                // 1 instead of dropping to 0.
                MobEffectInstance savedEffect = new MobEffectInstance(
                        effect.m_19544_(),
                        Math.max(1, effect.m_19557_() / 2),
                        effect.m_19564_(),
                        effect.m_19571_(),
                        effect.m_19572_(),
                        effect.m_19575_()
                );
                effectsTag.add(savedEffect.m_19555_(new CompoundTag()));
            }

            // ImbuedUses and MaxImbuedUses start equal. ImbuedColor keeps the potion color
            // separately from the dye color applied below.
            tag.m_128365_("ImbuedEffects", effectsTag);
            tag.m_128405_("ImbuedUses", imbuedUses);
            tag.m_128405_("MaxImbuedUses", imbuedUses);
            tag.m_128405_("ImbuedColor", potionColor);

            // Applique la couleur de la potion à l'item
            ModUtils.applyDyeColor(targetItem, potionColor);

            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0f, 1.15f);
            generateCustomEffectParticles(level, player, hand, potionColor, 12, 0.6, 0.6, 0.6, 0.12);

            if (!player.m_150110_().f_35937_) {
                potionStack.m_41774_(1); // Consomme la potion pour le joueur
                addOrDropItem(player, new ItemStack(Items.f_42590_)); // Donne une fiole vide
            }
        });
    }
    // Double scraping
    private static void handleDualScraperInteraction(Level level, Player player, ItemStack mainHandStack, ItemStack offHandStack, PlayerInteractEvent.RightClickItem event) {
        // All six flags are read before either stack changes, so scraping the main hand cannot
        // alter what is decided for the off hand.
        boolean hasColorMain = ModUtils.getCurrentColor(mainHandStack) != DEFAULT_COLOR;
        boolean hasColorOff = ModUtils.getCurrentColor(offHandStack) != DEFAULT_COLOR;
        boolean isWaxedMain = ModUtils.isWaxed(mainHandStack);
        boolean isWaxedOff = ModUtils.isWaxed(offHandStack);
        boolean isImbuedMain = ModUtils.isImbued(mainHandStack);
        boolean isImbuedOff = ModUtils.isImbued(offHandStack);

        if (!hasColorMain && !hasColorOff && !isWaxedMain && !isWaxedOff && !isImbuedMain && !isImbuedOff) {
            return; // Aucun des deux items ne peut être traité
        }

        cancelEvent(event, level);

        // The main hand is handled first, then the off hand. Each stack acts as the scraper for
        // the other, so each takes damage from processScraping when it is the scraper and
        // m_7500_() is false.
        if (!level.m_5776_()) {
            // Traitement de la main principale
            if (hasColorMain || isWaxedMain || isImbuedMain) {
                int mainHandSlot = player.m_150109_().f_35977_;
                boolean isSingleItemMain = mainHandStack.m_41613_() == 1;

                ItemStack resultStack = processScraping(level, player, mainHandStack, offHandStack, InteractionHand.MAIN_HAND, isWaxedMain, isImbuedMain, hasColorMain);
                handleResultStack(player, mainHandStack, resultStack, mainHandSlot, isSingleItemMain);
            }

            // Traitement de l'offhand
            if (hasColorOff || isWaxedOff || isImbuedOff) {
                int offHandSlot = Inventory.SLOT_OFFHAND; // Slot spécifique de l'offhand
                boolean isSingleItemOff = offHandStack.m_41613_() == 1;

                ItemStack resultStack = processScraping(level, player, offHandStack, mainHandStack, InteractionHand.OFF_HAND, isWaxedOff, isImbuedOff, hasColorOff);
                handleResultStack(player, offHandStack, resultStack, offHandSlot, isSingleItemOff);
            }
        }
    }

    private static void handleWaterBottleInteraction(Level level, Player player, ItemStack targetStack, ItemStack waterBottleStack, InteractionHand hand, PlayerInteractEvent.RightClickItem event) {
        boolean isImbued = ModUtils.isImbued(targetStack);
        boolean hasColor = ModUtils.getCurrentColor(targetStack) != DEFAULT_COLOR;

        // Only an imbuement or a color triggers washing. Waxed targets are already filtered out by
        // the dispatcher.
        if (!isImbued && !hasColor) {
            return; // Pas besoin de nettoyage
        }

        cancelEvent(event, level);

        handleItemInteraction(level, player, targetStack, waterBottleStack, hand, targetItem -> {
            // Retire l'imbuement et la couleur
            if (isImbued) {
                ModUtils.removeImbuement(targetItem);
            }
            // The color is re-read rather than reusing hasColor, so removeColor runs only if a
            // color is still present after removeImbuement.
            if (ModUtils.getCurrentColor(targetItem) != DEFAULT_COLOR) {
                ModUtils.removeColor(targetItem);
            }

            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11778_, SoundSource.PLAYERS, 1.0f, 1.0f);
            generateParticles(level, player, hand, ParticleTypes.f_123769_, 5, 0.3, 0.3, 0.3, 0.05);

            if (!player.m_7500_()) {
                waterBottleStack.m_41774_(1); // Consomme la bouteille d'eau pour le joueur
                addOrDropItem(player, new ItemStack(Items.f_42590_)); // Donne une fiole vide
            }
        });
    }

    // Utilitaires

    /**
     * Interface fonctionnelle pour traiter un item.
     * Permet d'appliquer une logique personnalisée sur un ItemStack.
     */
    @FunctionalInterface
    private interface ItemProcessor {
        /**
         * Traite un ItemStack.
         *
         * @param stack L'ItemStack à traiter.
         */
        void process(ItemStack stack);
    }

    /**
     * Gère l'exécution logique liée à un item, en respectant le séparation des piles (1 seul item traité).
     *
     * @param level     Le monde du joueur.
     * @param player    Le joueur effectuant l'action.
     * @param targetStack    L'item principal à traiter.
     * @param secondaryStack   L'item secondaire impliqué dans l'interaction.
     * @param hand     La main utilisée pour l'action.
     * @param processor    Le callback appliqué sur l'item traité.
     */
    private static void handleItemInteraction(Level level, Player player, ItemStack targetStack, ItemStack secondaryStack, InteractionHand hand, ItemProcessor processor) {
        // All stack changes happen only when level.m_5776_() is false.
        if (!level.m_5776_()) {
            int originalSlot = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : Inventory.SLOT_OFFHAND;
            // This is captured before splitting, since the split lowers the count of targetStack.
            boolean isSingleItem = targetStack.m_41613_() == 1;

            // Gestion de l'item (1 seul à la fois)
            ItemStack resultStack;
            // With a count of 1, the processor edits the held stack itself. Otherwise one item is
            // split off, so only that item changes and the rest stays in place.
            if (isSingleItem) {
                resultStack = targetStack;
            } else {
                resultStack = targetStack.m_41620_(1); // Crée une pile avec 1 seul item
            }

            // Appliquer le processor (ex : teinte, cire, imbibage)
            processor.process(resultStack);

            // Réduction de l'item secondaire (sauf si mode créatif)
            if (!player.m_7500_() && !(secondaryStack.m_41720_() instanceof ShinyScraperItem || secondaryStack.m_41720_() instanceof ShinyPaintBrushItem)) {
                // Scrapers and brushes act as tools and are not shrunk here.
                secondaryStack.m_41774_(1);
            }

            // Gestion du résultat (similaire au scraping)
            handleResultStack(player, targetStack, resultStack, originalSlot, isSingleItem);
        }
    }

    /**
     * Gère la fusion ou l'ajout de l'item traité dans l'inventaire du joueur.
     *
     * @param player         Le joueur.
     * @param originalStack  La pile d'origine.
     * @param resultStack    La pile de résultats.
     * @param originalSlot   Le slot d'origine de l'item.
     * @param isSingleItem   Si un seul item était traité.
     */
    private static void handleResultStack(Player player, ItemStack originalStack, ItemStack resultStack, int originalSlot, boolean isSingleItem) {
        // An empty result needs no placement.
        if (resultStack.m_41619_()) {
            return; // Rien à gérer si l'item résultant est vide
        }

        // Marquer le slot d'origine comme vide si on traitait une seule pile entière
        if (isSingleItem) {
            // When isSingleItem is true, resultStack is the same object as the held stack.
            // Clearing its slot first keeps the merge scan below from matching the stack against
            // itself, and leaves the slot free to put it back.
            if (originalSlot == Inventory.SLOT_OFFHAND) { // Cas spécial pour l'offhand
                player.m_150109_().f_35976_.set(0, ItemStack.f_41583_); // Nettoyer l'offhand
            } else if (originalSlot >= 0 && originalSlot < player.m_150109_().f_35974_.size()) {
                player.m_150109_().f_35974_.set(originalSlot, ItemStack.f_41583_); // Nettoyer l'inventaire
            }
        }

        // Essayer de fusionner avec une pile existante
        if (addToExistingStack(player, resultStack)) {
            return;
        }

        // Si une pile unique a été traitée, essayer de replacer dans le slot d'origine
        if (isSingleItem) {
            // Putting the stack back into its original slot is tried only after a merge fails, and
            // only if that slot is still empty. A split-off item skips this step and goes straight
            // to the fallback.
            if (originalSlot == Inventory.SLOT_OFFHAND) { // Cas spécial pour l'offhand
                ItemStack offHand = player.m_150109_().f_35976_.get(0);
                if (offHand.m_41619_()) {
                    player.m_150109_().f_35976_.set(0, resultStack);
                    return;
                }
            } else if (originalSlot >= 0 && originalSlot < player.m_150109_().f_35974_.size()) {
                ItemStack slotStack = player.m_150109_().f_35974_.get(originalSlot);
                if (slotStack.m_41619_()) {
                    player.m_150109_().f_35974_.set(originalSlot, resultStack); // Remplacer l'item dans le slot original
                    return;
                }
            }
        }

        // Fallback : Ajouter ou jeter l'item si aucun slot libre n'est trouvé
        if (!addToExistingStack(player, resultStack)) {
            addOrDropItem(player, resultStack);
        }
    }

    /**
     * Traite le raclage de l'item (cire, imbibage, ou teinture).
     *
     * @param level        Le monde dans lequel l'action est effectuée.
     * @param player       Le joueur exécutant l'action.
     * @param targetStack  L'item ciblé pour la suppression des attributs.
     * @param scraperStack L'ItemStack du scraper utilisé.
     * @param hand         La main utilisée pour l'action.
     * @param isWaxed      Indique si l'item est ciré.
     * @param isImbued     Indique si l'item est imbibé.
     * @param hasColor     Indique si l'item a une teinture appliquée.
     * @return L'ItemStack traité, avec les attributs supprimés.
     */
    public static ItemStack processScraping(Level level, Player player, ItemStack targetStack, ItemStack scraperStack,
                                            InteractionHand hand, boolean isWaxed, boolean isImbued, boolean hasColor) {
        // One item is split off a larger stack, while a single item is edited in place. This
        // matches the isSingleItem flag that callers capture beforehand.
        ItemStack resultStack = targetStack.m_41613_() > 1 ? targetStack.m_41620_(1) : targetStack;

        // Only one layer comes off per click, in the order wax, then imbuement, then color.
        // Removing an imbuement also removes the color.
        if (isWaxed) {
            resultStack.m_41784_().m_128473_("Waxed");
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_144060_, SoundSource.PLAYERS, 1.0f, 1.0f);
            generateParticles(level, player, hand, ParticleTypes.f_175829_, 5, 0.3, 0.3, 0.3, 0.05);
        } else if (isImbued) {
            ModUtils.removeImbuement(resultStack);
            ModUtils.removeColor(resultStack);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 1.0f, 0.8f);
            generateDustParticles(level, player, hand, 0xFFFFFF, 8, 0.3, 0.3, 0.3, 0.05);
        } else if (hasColor) {
            ModUtils.removeColor(resultStack);
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11778_, SoundSource.PLAYERS, 1.0f, 1.0f);
            // DEFAULT_COLOR (-1) reads as 255 on every channel, so these particles are white.
            generateDustParticles(level, player, hand, DEFAULT_COLOR, 5, 0.3, 0.3, 0.3, 0.05);
        }

        if (!player.m_7500_()) {
            // Damage is skipped when m_7500_() is true. The break callback receives the hand
            // opposite to hand, which is the hand holding the scraper.
            scraperStack.m_41622_(1, player, p -> p.m_21190_(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND));
        }

        return resultStack;
    }

    /**
     * Ajoute l'item spécifié à la première pile identique non pleine dans l'inventaire du joueur.
     *
     * @param player     Le joueur.
     * @param targetItem L'item à fusionner.
     * @return Vrai si l'item a été fusionné avec succès, sinon faux.
     */
    private static boolean addToExistingStack(Player player, ItemStack targetItem) {
        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;

        // Only the list f_35974_ is scanned, so the off-hand stack is never a merge target.
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack stackInSlot = inventory.get(i);
            if (ItemStack.m_150942_(stackInSlot, targetItem) && stackInSlot.m_41613_() < stackInSlot.m_41741_()) {
                // Example: a slot holding 60 of a maximum 64, with 10 incoming, takes 4 and leaves
                // 6 to place elsewhere.
                int transferAmount = Math.min(targetItem.m_41613_(), stackInSlot.m_41741_() - stackInSlot.m_41613_());
                stackInSlot.m_41769_(transferAmount);
                targetItem.m_41774_(transferAmount);

                // This returns false when the scan ends with items left over, although part of the
                // stack may already have been moved.
                if (targetItem.m_41619_()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Ajoute un item à l'inventaire du joueur s'il reste de la place, sinon le fait tomber.
     *
     * @param player    Le joueur.
     * @param itemStack L'ItemStack à ajouter ou à faire tomber.
     */
    private static void addOrDropItem(Player player, ItemStack itemStack) {
        if (!player.m_150109_().m_36054_(itemStack)) {
            player.m_36176_(itemStack, false);
        }
    }

    /**
     * Calcule le nombre d'utilisations imbuées pour l'item ciblé.
     *
     * @param targetStack      L'item à imbiber.
     * @param effects Les effets appliqués à l'item.
     * @return Le nombre d'utilisations imbuées.
     */
    public static int calculateImbuedUses(ItemStack targetStack, List<MobEffectInstance> effects) {
        // Stackable or edible targets always get exactly 1 use.
        if (targetStack.m_41741_() > 1 || targetStack.m_41614_()) {
            return 1; // Une seule utilisation pour les objets empilables ou comestibles
        }

        // Only the first effect's amplifier counts. Example: amplifier 1 gives 5 + (1 + 1) * 2 = 9
        // uses.
        return effects.isEmpty() ? BASE_IMBUED_USES : BASE_IMBUED_USES + ((effects.get(0).m_19564_() + 1) * 2);
    }

    /**
     * Génère des particules autour du joueur.
     *
     * @param level        Le niveau dans lequel l'action se déroule.
     * @param player       Le joueur autour duquel les particules apparaissent.
     * @param hand         La main utilisée pour l'action.
     * @param particleType Le type de particule à générer.
     * @param count        Nombre de particules.
     * @param offsetX      Décalage sur l'axe X.
     * @param offsetY      Décalage sur l'axe Y.
     * @param offsetZ      Décalage sur l'axe Z.
     * @param speed        Vitesse des particules.
     */
    public static void generateParticles(Level level, Player player, InteractionHand hand, ParticleOptions particleType, int count, double offsetX, double offsetY, double offsetZ, double speed) {
        // Particles are spawned only through a ServerLevel. On any other level this call does
        // nothing.
        if (level instanceof ServerLevel serverLevel) {
            Vec3 handPos = ModUtils.getHandPosition(player, hand);

            serverLevel.m_8767_(particleType,
                    handPos.f_82479_, handPos.f_82480_, handPos.f_82481_,
                    count, offsetX, offsetY, offsetZ, speed);
        }
    }

    public static void generateDustParticles(Level level, Player player, InteractionHand hand, int color, int count,
                                             double offsetX, double offsetY, double offsetZ, double speed) {
        if (level instanceof ServerLevel serverLevel) {
            // Channels are taken from the low 24 bits and scaled to 0..1. Example: 0x3366CC gives
            // 0.2, 0.4 and 0.8, while DEFAULT_COLOR gives 1, 1 and 1.
            Vec3 handPos = ModUtils.getHandPosition(player, hand);

            // Convertit la couleur RGB en Vector3f normalisé
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;

            // Envoie les particules de poussière colorée
            serverLevel.m_8767_(new DustParticleOptions(new Vector3f(r, g, b), 1.0f),
                    handPos.f_82479_, handPos.f_82480_, handPos.f_82481_,
                    count, offsetX, offsetY, offsetZ, speed);
        }
    }

    public static void generateCustomEffectParticles(Level level, Player player, InteractionHand hand, int color, int count, double offsetX, double offsetY, double offsetZ, double speed) {
        if (level instanceof ServerLevel serverLevel) {
            Vec3 handPos = ModUtils.getHandPosition(player, hand);

            // Convertit la couleur RGB en Vector3f normalisé
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;

            // Envoi des particules personnalisées
            serverLevel.m_8767_(new CustomEffectParticleData(r, g, b, 0.3f), // Couleur et taille
                    handPos.f_82479_, handPos.f_82480_, handPos.f_82481_,
                    count, offsetX, offsetY, offsetZ, speed);
        }
    }

    // Autre

    /**
     * Annule l'événement et définit son résultat sur "succès" selon le côté.
     *
     * @param event L'événement à annuler.
     * @param level Le monde, pour déterminer le côté (client ou serveur).
     */
    public static void cancelEvent(PlayerInteractEvent.RightClickItem event, Level level) {
        // The event is cancelled the same way on both sides. The result reported back depends on
        // level.m_5776_().
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(level.m_5776_()));
    }

    /**
     * Vérifie si un item a une couleur personnalisée.
     *
     * @param stack L'item à vérifier.
     * @return Vrai si l'item a une couleur personnalisée.
     */
    public static boolean hasCustomColor(ItemStack stack) {
        // This is the same test as the hasColor flags used elsewhere in this class.
        return ModUtils.getCurrentColor(stack) != DEFAULT_COLOR;
    }

    /**
     * Calcule la couleur résultante entre la teinte existante de l'item et la teinte de l'item utilisé (teinture).
     *
     * @param shineriteStack Item Shinerite actuel.
     * @param dyeItem        Item teinture utilisé.
     * @return Couleur calculée.
     */
    public static int calculateDyeColor(ItemStack shineriteStack, DyeItem dyeItem) {
        // This averages the current color, if any, with the dye on each channel. It then rescales
        // so the brightest channel equals the average of the inputs' brightest channels. Example:
        // current 0xFF0000 with dye components (0, 0, 1) averages to (127, 0, 127), the target
        // brightness is (255 + 255) / 2 = 255, and the result is 0xFF00FF.
        int[] combinedColors = new int[3]; // R, G, B
        int maxColor = 0;
        int colorCount = 0;

        // Inclure la couleur actuelle de l'item si présente
        int currentColor = ModUtils.getCurrentColor(shineriteStack);
        // Without a current color, colorCount ends at 1 and the dye color comes back essentially
        // unchanged.
        if (currentColor != DEFAULT_COLOR) {
            float r = ((currentColor >> 16) & 0xFF) / 255f;
            float g = ((currentColor >> 8) & 0xFF) / 255f;
            float b = (currentColor & 0xFF) / 255f;

            maxColor += (int) (Math.max(r, Math.max(g, b)) * 255);
            combinedColors[0] += (int) (r * 255);
            combinedColors[1] += (int) (g * 255);
            combinedColors[2] += (int) (b * 255);
            colorCount++;
        }

        // Ajouter la couleur de la teinture
        float[] dyeComponents = dyeItem.m_41089_().m_41068_();
        int r = (int) (dyeComponents[0] * 255);
        int g = (int) (dyeComponents[1] * 255);
        int b = (int) (dyeComponents[2] * 255);

        maxColor += Math.max(r, Math.max(g, b));
        combinedColors[0] += r;
        combinedColors[1] += g;
        combinedColors[2] += b;
        colorCount++;

        // Calculer la moyenne des valeurs RGB
        r = combinedColors[0] / colorCount;
        g = combinedColors[1] / colorCount;
        b = combinedColors[2] / colorCount;

        // Normaliser la couleur résultante
        float avgColor = (float) maxColor / colorCount;
        // If every averaged channel is 0, maxValue is 0 and the float division gives NaN. The int
        // casts turn NaN into 0, so the result is black.
        float maxValue = Math.max(r, Math.max(g, b));
        r = (int) (r * avgColor / maxValue);
        g = (int) (g * avgColor / maxValue);
        b = (int) (b * avgColor / maxValue);

        return (r << 16) | (g << 8) | b;
    }

    /**
     * Applique un éclaircissement à une couleur donnée.
     *
     * @param color Couleur de départ.
     * @return Couleur éclaircie.
     */
    public static int lightenColor(int color) {
        // Only the low 24 bits are read, so any bits above them are dropped from the result.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Augmente chaque composant RGB
        r = Math.min(255, r + 50);
        g = Math.min(255, g + 50);
        b = Math.min(255, b + 50);

        return (r << 16) | (g << 8) | b;
    }

    /**
     * Applique un assombrissement à une couleur donnée.
     *
     * @param color Couleur de départ.
     * @return Couleur assombrie.
     */
    public static int darkenColor(int color) {
        // Only the low 24 bits are read, so any bits above them are dropped from the result.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;

        // Réduit chaque composant RGB
        r = Math.max(0, r - 50);
        g = Math.max(0, g - 50);
        b = Math.max(0, b - 50);

        return (r << 16) | (g << 8) | b;
    }
}
