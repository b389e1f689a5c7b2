package net.zenviria.shinerite;

import java.util.*;
import org.junit.jupiter.api.Test;
import java.lang.reflect.Method;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import standin.StandInMixinService;

import static org.junit.jupiter.api.Assertions.*;

class MixinsAppliedTest {
    @Test
    void all14MixinsApplyWithoutProblems() throws Exception {
        String[] targets = {"world.inventory.AnvilMenu", "world.entity.item.ItemEntity", "world.item.ItemStack", "world.item.Item",
                "world.level.block.entity.JukeboxBlockEntity", "world.item.RecordItem", "world.item.crafting.RepairItemRecipe",
                "world.item.SuspiciousStewItem", "client.gui.GuiGraphics", "client.renderer.entity.layers.HumanoidArmorLayer",
                "client.renderer.entity.ItemRenderer", "client.renderer.LevelRenderer"};
        Set<String> applied = new TreeSet<>();
        for (String t : targets) {
            for (Method m : Class.forName("net.minecraft." + t, true, getClass().getClassLoader()).getDeclaredMethods()) {
                MixinMerged merged = m.getAnnotation(MixinMerged.class);
                if (merged != null) applied.add(merged.mixin().substring(merged.mixin().lastIndexOf('.') + 1));
            }
        }
        assertEquals(new TreeSet<>(List.of("AnvilMenuMixin", "GuiGraphicsMixin", "HumanoidArmorLayerMixin", "ItemEntityMixin", "ItemModelMixin",
                "ItemRendererMixin", "ItemStackMixin", "ItemTooltipMixin", "JukeboxBlockEntityMixin", "LevelRendererMixin", "RecordItemMixin",
                "RepairItemRecipeMixin", "SuspiciousStewItemMixin", "TraitFrailglowMixin")), applied);
        assertEquals(List.of(), StandInMixinService.PROBLEMS);
    }
}
