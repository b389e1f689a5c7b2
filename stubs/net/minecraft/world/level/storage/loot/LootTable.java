// Stand-in for the game/Forge type net.minecraft.world.level.storage.loot.LootTable: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * A loot table by id. Vanilla tables are not shipped: a block's table drops the block's item, any
 * other table rolls nothing of its own. As in Forge, the rolled list then passes through every
 * loaded global loot modifier.
 */
public class LootTable {
    private final ResourceLocation id;
    private final Function<LootContext, List<ItemStack>> pools;

    private LootTable(ResourceLocation id, Function<LootContext, List<ItemStack>> pools) { this.id = id; this.pools = pools; }

    public static LootTable byId(ResourceLocation id) { return new LootTable(id, ctx -> List.of()); }

    public static LootTable selfDrop(Block block) {
        ResourceLocation key = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(block);
        return new LootTable(new ResourceLocation(key.m_135827_(), "blocks/" + key.m_135815_()), ctx -> List.of(new ItemStack(block)));
    }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) { return roll(params.m_287258_().f_46441_); }

    public ObjectArrayList<ItemStack> m_287214_(LootParams params, long seed) { return roll(RandomSource.m_216335_(seed)); }

    private ObjectArrayList<ItemStack> roll(RandomSource random) {
        LootContext ctx = new LootContext(random, id);
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        for (ItemStack s : pools.apply(ctx)) items.add(s.m_41777_());
        return net.minecraftforge.common.ForgeHooks.modifyLoot(id, items, ctx);
    }
}
