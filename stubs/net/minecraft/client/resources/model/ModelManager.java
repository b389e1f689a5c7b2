// Stand-in for the game/Forge type net.minecraft.client.resources.model.ModelManager: a plain replacement holding only what the mod calls.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The texture atlases and the item models. An item's model is the generated one-layer model
 * (texture {@code <ns>:item/<path>}, tint index 0), as vanilla makes for a flat item.
 */
public class ModelManager {
    private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();
    private final Map<Item, BakedModel> itemModels = new HashMap<>();

    /** getAtlas */
    public TextureAtlas m_119428_(ResourceLocation location) {
        return atlases.computeIfAbsent(location, l -> new TextureAtlas());
    }

    /** Stand-in for getModel(ModelResourceLocation(item, "inventory")). */
    public BakedModel getItemModel(Item item) {
        return itemModels.computeIfAbsent(item, i -> {
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(i);
            ResourceLocation texture = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
            return new SimpleBakedModel(List.of(new BakedQuad(0, m_119428_(TextureAtlas.f_118259_).m_118316_(texture))));
        });
    }
}
