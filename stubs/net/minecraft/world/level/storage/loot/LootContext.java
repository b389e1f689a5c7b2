// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.LootContext: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    private final ResourceLocation queriedLootTableId;

    public LootContext(LootParams params, RandomSource random, ResourceLocation queriedLootTableId) {
        this.params = params; this.random = random; this.queriedLootTableId = queriedLootTableId;
    }

    public RandomSource m_230907_() { return random; }
    public ServerLevel getLevel() { return params.m_287258_(); }
    public boolean hasParam(LootContextParam<?> p) { return params.hasParam(p); }
    @Nullable public <T> T getParamOrNull(LootContextParam<T> p) { return params.getParamOrNull(p); }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }
}
