// Stand-in for the game/Forge type net.minecraftforge.fml.ModList: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    /** Called by the loader for each mod it reads from a mods.toml. */
    public void add(ModContainer container) { mods.put(container.getModId(), container); }

    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
}
