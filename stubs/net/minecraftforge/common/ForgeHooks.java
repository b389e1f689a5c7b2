// Stand-in for the game/Forge type net.minecraftforge.common.ForgeHooks: a plain replacement holding only what the mod calls.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootModifierManager;

public class ForgeHooks {
    /** Called by LootTable after rolling: every loaded global loot modifier in turn. */
    public static ObjectArrayList<ItemStack> modifyLoot(ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return LootModifierManager.modifyLoot(generatedLoot, context);
    }

    /**
     * CreativeModeTab.buildContents calls this: the tab's own items, then BuildCreativeModeTabContentsEvent
     * on the mod buses (listeners insert next to entries), then every entry to the output in order.
     */
    public static void onCreativeModeTabBuildContents(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.DisplayItemsGenerator originalGenerator,
                                                      CreativeModeTab.ItemDisplayParameters params, CreativeModeTab.Output output) {
        MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>(BuildCreativeModeTabContentsEvent.TYPE_AND_TAG);
        originalGenerator.m_257865_(params, (stack, visibility) -> {
            if (stack.m_41613_() != 1) throw new IllegalArgumentException("The stack count must be 1");
            entries.put(stack, visibility);
        });
        GameLoader.postModBus(new BuildCreativeModeTabContentsEvent(tabKey, entries));
        for (var e : entries) output.m_246267_(e.getKey(), e.getValue());
    }
}
