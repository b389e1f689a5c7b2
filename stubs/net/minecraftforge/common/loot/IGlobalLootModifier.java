// Stand-in for the game/Forge type net.minecraftforge.common.loot.IGlobalLootModifier: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.loot;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /**
     * The "conditions" array of a modifier file. The stand-in reads no vanilla loot conditions, so
     * only an empty array decodes; anything else is reported as an error.
     */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(LootItemCondition[] input, DynamicOps<T> ops, T prefix) {
            if (input.length > 0) return DataResult.error(() -> "Cannot encode loot conditions");
            return DataResult.success(ops.createList(java.util.stream.Stream.empty()));
        }

        @Override
        public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStream(input).flatMap(s -> s.findAny().isPresent()
                    ? DataResult.<Pair<LootItemCondition[], T>>error(() -> "Loot conditions are not supported here: " + input)
                    : DataResult.success(Pair.of(new LootItemCondition[0], ops.empty())));
        }
    };

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
