// Stand-in for the game/Forge type net.minecraftforge.fml.ModContainer: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo info;
    private final IEventBus eventBus;
    private final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(IModInfo info) {
        this.info = info;
        this.eventBus = new EventBus(info.getModId());
    }

    public IModInfo getModInfo() { return info; }

    public String getModId() { return info.getModId(); }

    public IEventBus getEventBus() { return eventBus; }

    /**
     * Keeps each added config; Forge keeps one per type, so a later one replaces the earlier.
     */
    public void addConfig(ModConfig config) { configs.add(config); }

    public List<ModConfig> getConfigs() { return configs; }
}
