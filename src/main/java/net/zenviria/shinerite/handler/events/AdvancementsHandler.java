/*
 * Grants advancements in the zenviria_shinerite namespace and provides counter helpers that other
 * handlers can call. Crafting an item from that namespace, or holding one anywhere in the main
 * inventory (checked every player tick), completes shinerite_ad. Each tick also checks for
 * shine_in_the_cruel_night: the game must be in night, there must be open sky above the player's
 * head, and every armour slot must hold an item whose path contains "shinerite". Every grant goes
 * through grantAdvancement, which awards all remaining criteria at once, and the two counter
 * helpers keep counts in persistent NBT on the player or on an entity.
 */
package net.zenviria.shinerite.handler.events;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "zenviria_shinerite", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancementsHandler {

    // ========== ITEM-BASED ADVANCEMENTS ==========

    @SubscribeEvent
    public static void onItemAdvancementCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Crafting any item from the zenviria_shinerite namespace completes shinerite_ad.
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack stack = event.getCrafting();

            // An item with no registry key ends the handler without a grant.
            ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.getItem());
            if (itemId == null) {
                return;
            }

            String namespace = itemId.getNamespace();

            if (namespace.equals("zenviria_shinerite")) {
                grantAdvancement(player, "shinerite_ad");
            }
        }
    }

    /**
     * Runs for server players at the END phase of every tick; both checks return early once their
     * advancement is done.
     */
    @SubscribeEvent
    public static void onPlayerAdvancementTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {

            checkShineriteAdvancement(player);
            checkShineInTheCruelNight(player);
        }
    }

    /**
     * Only player.getInventory().items is scanned, so armour and offhand slots are not included,
     * and the scan stops at the first item from the mod.
     */
    private static void checkShineriteAdvancement(ServerPlayer player) {
        Advancement advancement = player.server.getAdvancements()
                .getAdvancement(new ResourceLocation("zenviria_shinerite", "shinerite_ad"));

        // If the advancement is not loaded on the server, the scan is skipped.
        if (advancement == null || player.getAdvancements().getOrStartProgress(advancement).isDone()) {
            return;
        }

        for (ItemStack stack : player.getInventory().items) {
            if (!stack.isEmpty()) {
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.getItem());
                if (itemId != null && itemId.getNamespace().equals("zenviria_shinerite")) {
                    grantAdvancement(player, "shinerite_ad");
                    return;
                }
            }
        }
    }

    private static void checkShineInTheCruelNight(ServerPlayer player) {
        if (hasAdvancement(player, "shine_in_the_cruel_night")) return;

        Level level = player.level();

        // Both conditions are evaluated at the block above the player's feet, so a covered head
        // fails the check even at night.
        if (!level.isNight()) return;
        if (!level.canSeeSky(player.blockPosition().above())) return;

        boolean fullShineriteArmor = true;

        // An empty armour slot, or one whose item path lacks "shinerite", fails the check; the
        // path test ignores the namespace, so any mod's item with that substring counts.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor()) {
                ItemStack armor = player.getItemBySlot(slot);

                if (armor.isEmpty()) {
                    fullShineriteArmor = false;
                    break;
                }

                ResourceLocation id = BuiltInRegistries.ITEM.getKey(armor.getItem());
                if (id == null || !id.getPath().contains("shinerite")) {
                    fullShineriteArmor = false;
                    break;
                }
            }
        }

        if (fullShineriteArmor) {
            grantAdvancement(player, "shine_in_the_cruel_night");
        }
    }

    // ========== UTILITY METHODS ==========

    public static boolean hasAdvancement(ServerPlayer player, String advancementId) {
        // Returns false when the advancement is not loaded, as well as when it is not done.
        ResourceLocation id = new ResourceLocation("zenviria_shinerite", advancementId);
        net.minecraft.advancements.Advancement advancement = player.getServer().getAdvancements().getAdvancement(id);
        if (advancement != null) {
            return player.getAdvancements().getOrStartProgress(advancement).isDone();
        }
        return false;
    }

    /**
     * Awards every criterion still remaining, so an advancement with several criteria completes at
     * once; if the advancement is missing or already done, nothing happens.
     */
    public static void grantAdvancement(ServerPlayer player, String advancementId) {
        Advancement advancement = player.server
                .getAdvancements()
                .getAdvancement(new ResourceLocation("zenviria_shinerite", advancementId));

        if (advancement != null) {
            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);

            if (!progress.isDone()) {
                for (String criteria : progress.getRemainingCriteria()) {
                    player.getAdvancements().award(advancement, criteria);
                }
            }
        }
    }

    /**
     * The counter lives in the player's persistent data under "zenviria_shinerite:<counterKey>". A
     * missing key reads as 0. The count stops once the advancement is done and resets to 0 when it
     * is granted.
     */
    public static void incrementCounterAndCheckAdvancement(ServerPlayer player, String counterKey, String advancementId, int threshold) {
        // The comparison is ">=", so with a threshold of 3 the first two calls store 1 and 2 and
        // the third grants the advancement; a threshold of 1 or less grants on the first call.
        Advancement advancement = player.server.getAdvancements()
                .getAdvancement(new ResourceLocation("zenviria_shinerite", advancementId));
        if (advancement == null) return;

        if (player.getAdvancements().getOrStartProgress(advancement).isDone()) {
            return;
        }

        CompoundTag persistentData = player.getPersistentData();
        ResourceLocation key = new ResourceLocation("zenviria_shinerite", counterKey);
        int counter = persistentData.getInt(key.toString());
        counter++;
        persistentData.putInt(key.toString(), counter);

        if (counter >= threshold) {
            grantAdvancement(player, advancementId);
            persistentData.putInt(key.toString(), 0);
        }
    }

    /**
     * Works like the player counter, but the count is stored on the given entity, so it only
     * accumulates across calls that pass the same entity while the grant and done-check use the
     * player; granting resets only that entity's count.
     */
    public static void incrementEntityCounterAndCheckAdvancement(ServerPlayer player, LivingEntity entity, String counterKey, String advancementId, int threshold) {
        Advancement advancement = player.server.getAdvancements()
                .getAdvancement(new ResourceLocation("zenviria_shinerite", advancementId));
        if (advancement == null) return;

        if (player.getAdvancements().getOrStartProgress(advancement).isDone()) {
            return;
        }

        CompoundTag entityData = entity.getPersistentData();
        ResourceLocation key = new ResourceLocation("zenviria_shinerite", counterKey);
        int counter = entityData.getInt(key.toString());
        counter++;
        entityData.putInt(key.toString(), counter);

        if (counter >= threshold) {
            grantAdvancement(player, advancementId);
            entityData.putInt(key.toString(), 0);
        }
    }
}
