// Stand-in for the game/Forge type net.minecraft.world.level.levelgen.placement.PlacementModifier: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** One placement step: turns a position into zero or more positions. Read from placed-feature JSON. */
public interface PlacementModifier {
    Stream<BlockPos> getPositions(WorldGenLevel level, RandomSource random, BlockPos pos);

    /** The vanilla types the data here uses: count, in_square, height_range (uniform), environment_scan, biome. */
    static PlacementModifier fromJson(JsonObject json) {
        String type = new ResourceLocation(json.get("type").getAsString()).toString();
        switch (type) {
            case "minecraft:count": {
                // Only a plain number is read; the game also takes an int provider object here.
                int count = json.get("count").getAsInt();
                return (level, random, pos) -> IntStream.range(0, count).mapToObj(i -> pos);
            }
            case "minecraft:in_square":
                return (level, random, pos) -> Stream.of(pos.m_7918_(random.m_188503_(16), 0, random.m_188503_(16)));
            case "minecraft:height_range": {
                JsonObject h = json.getAsJsonObject("height");
                // Only absolute anchors are read and the height's shape is ignored, unlike the
                // game's height providers.
                int min = h.getAsJsonObject("min_inclusive").get("absolute").getAsInt();
                int max = h.getAsJsonObject("max_inclusive").get("absolute").getAsInt();
                return (level, random, pos) -> Stream.of(new BlockPos(pos.m_123341_(), random.m_216339_(min, max + 1), pos.m_123343_()));
            }
            case "minecraft:environment_scan": {
                Direction dir = Direction.valueOf(json.get("direction_of_search").getAsString().toUpperCase(java.util.Locale.ROOT));
                int steps = json.get("max_steps").getAsInt();
                Predicate<BlockState> target = blockPredicate(json.getAsJsonObject("target_condition"));
                Predicate<BlockState> allowed = json.has("allowed_search_condition")
                        ? blockPredicate(json.getAsJsonObject("allowed_search_condition")) : s -> true;
                return (level, random, pos) -> {
                    BlockPos p = pos;
                    // Unlike the game, the scan never stops at the build-height limit.
                    for (int i = 0; i < steps; i++) {
                        BlockState s = level.m_8055_(p);
                        if (target.test(s)) return Stream.of(p);
                        if (!allowed.test(s)) return Stream.empty();
                        p = p.m_121945_(dir);
                    }
                    return target.test(level.m_8055_(p)) ? Stream.of(p) : Stream.empty();
                };
            }
            // Keeps every position, unlike the game, which drops those whose biome lacks the
            // feature.
            case "minecraft:biome":
                return (level, random, pos) -> Stream.of(pos);
            default:
                throw new IllegalArgumentException("Unknown placement modifier type " + type);
        }
    }

    private static Predicate<BlockState> blockPredicate(JsonObject json) {
        String type = new ResourceLocation(json.get("type").getAsString()).toString();
        switch (type) {
            case "minecraft:solid":
                return s -> !s.m_60795_() && !s.m_60812_(null, BlockPos.f_121853_).m_83281_();
            case "minecraft:matching_blocks": {
                List<Block> blocks = new ArrayList<>();
                for (JsonElement b : PlacedFeature.asList(json.get("blocks"))) {
                    ResourceLocation id = new ResourceLocation(b.getAsString());
                    Block block = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(id);
                    if (block == null) throw new IllegalArgumentException("Unknown block " + id);
                    blocks.add(block);
                }
                return s -> blocks.contains(s.m_60734_());
            }
            default:
                throw new IllegalArgumentException("Unknown block predicate type " + type);
        }
    }
}
