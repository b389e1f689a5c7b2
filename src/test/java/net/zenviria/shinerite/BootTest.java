/*
 * Boots the game and checks that each of the mod's registers ended up in the game registries with
 * the expected number of entries. It also checks that the config files are written to the config
 * folder and that a value edited on disk is read back after a reload. Both tests call Game.boot()
 * themselves rather than relying on the other test having run first.
 */
package net.zenviria.shinerite;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.zenviria.shinerite.configuration.common.LootConfig;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import net.zenviria.shinerite.registries.CustomRecipes;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BootTest {
    /**
     * Counts only keys whose namespace is the mod id, so other entries in the same registry are
     * ignored. For example, keys minecraft:stone and <modid>:x give 1.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals(ZenviriaShineriteMod.MODID)).count();
    }

    @Test
    void bootFillsEveryAttachedRegister() {
        Game.boot();
        assertEquals(13, ours(ForgeRegistries.BLOCKS));
        assertEquals(13, ours(ForgeRegistries.BLOCK_ENTITY_TYPES));
        // Items are checked against the mod's own register rather than a fixed number, so adding
        // an item needs no change here.
        assertEquals(ZenviriaShineriteModItems.REGISTRY.getEntries().size(), ours(ForgeRegistries.ITEMS));
        // Each registered entry must also resolve to a value after boot, not merely be counted.
        assertTrue(ZenviriaShineriteModItems.REGISTRY.getEntries().stream().allMatch(e -> e.isPresent()));
        assertEquals(3, ours(ForgeRegistries.ENCHANTMENTS));
        assertEquals(4, ours(ForgeRegistries.PARTICLE_TYPES));
        assertEquals(CustomRecipes.RECIPE_TYPES.getEntries().size(), ours(ForgeRegistries.RECIPE_TYPES));
        assertEquals(CustomRecipes.RECIPE_SERIALIZERS.getEntries().size(), ours(ForgeRegistries.RECIPE_SERIALIZERS));
        // The loot modifier serializer is looked up by its exact name instead of counted, so it is
        // found only if registered under this id.
        assertNotNull(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(ZenviriaShineriteMod.MODID, "add_shinerite_items")));
        assertEquals(2, ours(ForgeRegistries.FEATURES));
        // The creative tab is read from the built-in registry by id; a null result means it was
        // not registered.
        assertNotNull(net.minecraft.core.registries.BuiltInRegistries.f_279662_.m_7745_(new ResourceLocation(ZenviriaShineriteMod.MODID, "shinerite_tab")));
        assertEquals(2, ours(ForgeRegistries.ENTITY_TYPES));
    }

    @Test
    void configFilesAreWrittenAndAnEditedValueIsReadBack() throws Exception {
        Game.boot();
        Path dir = GameLoader.gameDir().resolve("config");
        assertTrue(Files.exists(dir.resolve("zenviria_shinerite-client.toml")));
        Path common = dir.resolve("zenviria_shinerite-common.toml");
        // The current value is saved first so that the finally block can write it back.
        boolean before = LootConfig.LOOT_SHINERITE_MODIFIERS.get();
        try {
            // Writes the negated value to disk so the reload is proven to pick up a change rather
            // than the value already held.
            edit(common, LootConfig.LOOT_SHINERITE_MODIFIERS, !before);
            Game.reloadConfigs();
            assertEquals(!before, LootConfig.LOOT_SHINERITE_MODIFIERS.get());
        } finally {
            // Restores the file and reloads even if the assert fails, so later tests see the
            // original setting.
            edit(common, LootConfig.LOOT_SHINERITE_MODIFIERS, before);
            Game.reloadConfigs();
        }
    }

    private static void edit(Path file, ForgeConfigSpec.ConfigValue<?> key, Object value) {
        // Try-with-resources closes the file config even if load or save throws.
        try (CommentedFileConfig c = CommentedFileConfig.of(file)) {
            // Loads before setting so that the save writes back the file's other values along with
            // the edited key.
            c.load();
            c.set(key.getPath(), value);
            c.save();
        }
    }
}
