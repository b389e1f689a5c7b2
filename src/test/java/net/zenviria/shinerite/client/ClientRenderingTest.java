/*
 * Renders projectiles, worn armour, single stacks and slot decorations through the client, then
 * checks what the buffers and GUI recorded: stack, display context, packed light, pose matrix,
 * colour, render-type names and fill rectangles. Both projectile tests go through drawFlying,
 * which adds the projectile on the server, runs two game ticks and three client ticks, turns the
 * client copy, draws one entity frame and returns the single item render that frame added. draw
 * and parts read results from a fresh buffer source. Tests that change a config value put it back
 * in a finally block so later tests start from the same settings.
 */
package net.zenviria.shinerite.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.client.model.Modelplaceholder_model;
import net.zenviria.shinerite.components.BaseWeaponProjectileEntity;
import net.zenviria.shinerite.configuration.client.ItemStatusBarConfig;
import net.zenviria.shinerite.configuration.client.ProjectileClientConfig;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.entity.ShinemerangProjectileEntity;
import net.zenviria.shinerite.entity.ShineriteStarProjectileEntity;
import net.zenviria.shinerite.init.ZenviriaShineriteModEnchantments;
import net.zenviria.shinerite.handler.MeleeTest;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientRenderingTest {
    /**
     * Block and sky light both at 15 in Minecraft's packed light format, 0xF0 in the low and in
     * the high 16 bits; emissive draws must carry exactly this value.
     */
    static final int FULL_BRIGHT = 0xF000F0;

    /**
     * Spawns the projectile on the server, lets both sides tick (the client copy spins 3 ticks), turns the copy to
     * the given yaw and pitch, and draws one frame from (0, 80, 0).
     */
    static ItemRenderer.Rendered drawFlying(Game g, BaseWeaponProjectileEntity projectile, float yaw, float pitch) {
        Minecraft mc = g.client();
        // The start y of 80 matches the camera y passed to renderEntities below, which is why the
        // expected matrices translate by y - 80 but use the copy's x and z unchanged.
        projectile.m_6034_(0, 80, 4);
        projectile.m_20256_(new net.minecraft.world.phys.Vec3(0, 0, 0.2));
        g.level.m_7967_(projectile);
        g.tick(2);
        // These three client ticks leave each projectile copy with a spin-tick count of 3, and the
        // expected roll angles in the tests are built from that count.
        for (int i = 0; i < 3; i++) mc.m_91398_();
        net.minecraft.world.entity.Entity copy = mc.f_91073_.m_6815_(projectile.m_19879_());
        // The same value goes into f_19859_ and into m_146922_, and likewise for pitch below, so
        // either field read at partial tick 0.5 gives the angle the expected matrices use.
        copy.m_146922_(copy.f_19859_ = yaw);
        copy.m_146926_(copy.f_19860_ = pitch);
        // Counting recorded renders before drawing picks out the entry this frame adds, so renders
        // recorded earlier on the same client do not shift the returned index.
        int before = mc.m_91291_().rendered.size();
        // Partial tick 0.5 with the camera at (0, 80, 0); the shinemerang expectation includes
        // this 0.5 in its (3 + 0.5) spin.
        mc.f_91060_.renderEntities(new PoseStack(), new MultiBufferSource.BufferSource(), 0.5f, 0, 80, 0);
        assertEquals(before + 1, mc.m_91291_().rendered.size());
        return mc.m_91291_().rendered.get(before);
    }

    @Test
    void starRendererDrawsItsWeaponScaledTurnedAndFullBright() {
        Game g = Game.fresh();
        // The scale is saved and replaced by 2.0 so the expected matrix scales by a known factor;
        // finally restores the saved value even when an assertion fails.
        double scale = ProjectileClientConfig.SHINERITE_STAR_PROJECTILE_SCALE.get();
        ProjectileClientConfig.SHINERITE_STAR_PROJECTILE_SCALE.set(2.0);
        try {
            // The dye makes the thrown stack differ from a plain star, so matching it against the
            // drawn stack shows the projectile's own weapon is drawn rather than a default one.
            ItemStack star = ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.SHINERITE_STAR.get()), 0x44AA22);
            ShineriteStarProjectileEntity thrown = new ShineriteStarProjectileEntity(g.level, g.player, star);
            ItemRenderer.Rendered drawn = drawFlying(g, thrown, 60f, -30f);
            ShineriteStarProjectileEntity copy = (ShineriteStarProjectileEntity) g.client().f_91073_.m_6815_(thrown.m_19879_());

            assertTrue(copy.getSpinTicks() == 3 && !copy.hasImpacted(), "the client copy is spinning in flight");
            assertTrue(ItemStack.m_41728_(star, drawn.stack()), "the drawn stack is the thrown star");
            assertEquals(ItemDisplayContext.GROUND, drawn.context());
            assertEquals(FULL_BRIGHT, drawn.light());
            // Yaw 60 turns it by 60 - 90; pitch -30 and 3 spin ticks of -50 roll it by -30 - 135 - 150.
            Matrix4f expected = new Matrix4f().translate((float) copy.m_20185_(), (float) (copy.m_20186_() - 80), (float) copy.m_20189_())
                    .scale(2.0f).rotate(Axis.f_252436_.m_252977_(-30f)).rotate(Axis.f_252403_.m_252977_(-315f))
                    .translate(0f, -0.175f, 0f).translate(-0.5f, -0.5f, -0.5f);
            // The 1e-4 tolerance absorbs float rounding from the chained rotations; the roll terms
            // sum as -30 - 135 - 150 = -315.
            assertTrue(expected.equals(drawn.pose(), 1e-4f), "pose " + drawn.pose() + " expected " + expected);
        } finally {
            ProjectileClientConfig.SHINERITE_STAR_PROJECTILE_SCALE.set(scale);
        }
    }

    @Test
    void shinemerangRendererSpinsItsWeaponInTheLightAround() {
        Game g = Game.fresh();
        ItemStack weapon = ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.SHINEMERANG.get()), 0x2244AA);
        ShinemerangProjectileEntity thrown = new ShinemerangProjectileEntity(g.level, g.player, weapon);
        ItemRenderer.Rendered drawn = drawFlying(g, thrown, 0f, 60f);
        ShinemerangProjectileEntity copy = (ShinemerangProjectileEntity) g.client().f_91073_.m_6815_(thrown.m_19879_());

        assertEquals(3, copy.getSpinTicks(), "the client copy is spinning");
        assertTrue(ItemStack.m_41728_(weapon, drawn.stack()));
        // Unlike the star, the expected light is m_109541_ of the client level at the copy's block
        // position, so this renderer takes its light from where the projectile is.
        assertEquals(LevelRenderer.m_109541_(g.client().f_91073_, copy.m_20183_()), drawn.light());
        // Laid flat, turned a quarter more as its pitch 60 is steeper than 45, and spun (3 + 0.5) * -60 degrees.
        Matrix4f expected = new Matrix4f().translate((float) copy.m_20185_(), (float) (copy.m_20186_() - 80), (float) copy.m_20189_())
                .scale(ProjectileClientConfig.SHINEMERANG_PROJECTILE_SCALE.get().floatValue()).rotate(Axis.f_252529_.m_252977_(90f))
                .rotate(Axis.f_252436_.m_252977_(90f)).rotate(Axis.f_252403_.m_252977_(-210f)).translate(0f, -0.195f, 0f).translate(-0.5f, -0.5f, -0.5f);
        assertTrue(expected.equals(drawn.pose(), 1e-4f), "pose " + drawn.pose() + " expected " + expected);
    }

    @Test
    void armourLayerDrawsShineriteArmourFullBrightInItsColour() {
        Game g = Game.fresh();
        ServerPlayer alex = g.newPlayer("Alex");
        ItemStack chest = ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_CHESTPLATE.get()), 0x8844CC);
        // Only the chestplate is enchanted, so glint draws can be counted against the unenchanted
        // leggings.
        chest.m_41663_(ZenviriaShineriteModEnchantments.LIGHTGUARD.get(), 1);
        alex.m_8061_(EquipmentSlot.CHEST, chest);
        alex.m_8061_(EquipmentSlot.LEGS, ClientColorsTest.dyed(new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_LEGGINGS.get()), 0x11CC77));
        alex.m_6034_(0, 64, 3);
        g.tick(1);

        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        g.client().f_91060_.renderEntities(new PoseStack(), buffers, 0f, 0, 64, 0);
        int light = LevelRenderer.m_109541_(g.client().f_91073_, alex.m_20183_());
        // The player model itself must use the level light at the player's block position, while
        // the armour below must be full bright, so the two render types are checked apart.
        assertTrue(buffers.drawnAs("entity_cutout_no_cull").stream().allMatch(d -> d.light() == light));

        List<MultiBufferSource.BufferSource.Drawn> armour = buffers.drawnAs("armor_cutout_no_cull");
        // Layer 1 draws the body and both arms, layer 2 the body and both legs; sets ignore order
        // and repeated draws of one part.
        assertEquals(Set.of("body", "right_arm", "left_arm"), parts(armour, "zenviria_shinerite:textures/models/armor/shinerite_armor_layer_1.png"));
        assertEquals(Set.of("body", "right_leg", "left_leg"), parts(armour, "zenviria_shinerite:textures/models/armor/shinerite_armor_layer_2.png"));
        for (MultiBufferSource.BufferSource.Drawn d : armour) {
            assertEquals(FULL_BRIGHT, d.light());
            // The expected colour follows the texture: layer_1 draws carry the chestplate dye
            // 0x8844CC, layer_2 draws the leggings dye 0x11CC77.
            assertEquals(d.type().texture().m_135815_().endsWith("layer_1.png") ? 0x8844CC : 0x11CC77, d.rgb());
        }
        // Three glint draws match the three layer_1 parts of the enchanted chestplate; the
        // leggings add none.
        assertEquals(3, buffers.drawnAs("armor_entity_glint").size(), "only the enchanted chestplate glints");
    }

    /**
     * Keeps the draws whose render type uses the given texture and collects their what values into
     * a set, so a texture never drawn yields an empty set.
     */
    static Set<String> parts(List<MultiBufferSource.BufferSource.Drawn> drawn, String texture) {
        return drawn.stream().filter(d -> d.type().texture().equals(new ResourceLocation(texture))).map(MultiBufferSource.BufferSource.Drawn::what)
                .collect(Collectors.toSet());
    }

    @Test
    void invisibleImbuedItemsAreHiddenAndShineriteArmourItemsFullBright() {
        Minecraft mc = Game.boot().client();
        // The two swords get identical imbue arguments except the effect, f_19609_ here and
        // f_19596_ next, so any difference in draw counts comes from the effect alone.
        ItemStack hidden = MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19609_, 200, 0, 3, 5, null);
        ItemStack fast = MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19596_, 200, 0, 3, 5, null);
        assertEquals(0, draw(mc, hidden, 0).size());
        assertEquals(1, draw(mc, fast, 0).size());
        MechanicsConfig.IMBUED_INVISIBILITY_HIDE_ITEM.set(false);
        try {
            assertEquals(1, draw(mc, hidden, 0).size());
        } finally {
            MechanicsConfig.IMBUED_INVISIBILITY_HIDE_ITEM.set(true);
        }
        // draw passes light 0, so the boots returning FULL_BRIGHT shows the renderer raised their
        // light, while the ingot keeps the 0 it was given.
        assertEquals(FULL_BRIGHT, draw(mc, new ItemStack(ZenviriaShineriteModItems.SHINERITE_ARMOR_BOOTS.get()), 0).get(0).light());
        assertEquals(0, draw(mc, new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()), 0).get(0).light());
    }

    /**
     * Renders one stack in the ground context with the given light and overlay f_118083_ into a
     * new buffer source and returns every draw recorded; an empty list means nothing was drawn.
     */
    static List<MultiBufferSource.BufferSource.Drawn> draw(Minecraft mc, ItemStack stack, int light) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        mc.m_91291_().m_269128_(stack, ItemDisplayContext.GROUND, light, OverlayTexture.f_118083_, new PoseStack(), buffers, mc.f_91073_, 0);
        return buffers.drawn;
    }

    @Test
    void imbuedUsesBarIsDrawnUnderTheSlotItem() {
        Minecraft mc = Game.boot().client();
        GuiGraphics gui = new GuiGraphics();
        // The bar origin is the slot position (20, 40) shifted by the configured offsets; every
        // expected fill below is placed relative to it.
        int x = 20 + ItemStatusBarConfig.IMBUED_BAR_POS_X.get(), y = 40 + ItemStatusBarConfig.IMBUED_BAR_POS_Y.get();
        gui.renderItemDecorations(mc.f_91062_, MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), MobEffects.f_19596_, 200, 0, 3, 10, 0x123456), 20, 40, null);
        // List equality fixes the order: the 13-by-2 black background first, then the 3-by-1
        // foreground at z 200 drawn over it.
        assertEquals(List.of(new GuiGraphics.Fill(x, y, x + 13, y + 2, 0xFF000000, 200f, false),
                new GuiGraphics.Fill(x, y, x + 3, y + 1, 0xFF446688, 200f, false)), gui.fills);
        assertTrue(gui.m_280168_().m_85851_(), "every pose push is popped");

        // fills keeps growing across calls, so it is cleared before each case; for the axe only
        // the foreground at index 1 is checked, 1 pixel wide.
        gui.fills.clear();
        gui.renderItemDecorations(mc.f_91062_, MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_AXE.get()), MobEffects.f_19596_, 200, 0, 1, 20, null), 20, 40, null);
        assertEquals(new GuiGraphics.Fill(x, y, x + 1, y + 1, 0xFF87FFFF, 200f, false), gui.fills.get(1));

        gui.fills.clear();
        // The ingot is imbued like the weapons, so an empty fills list comes from the kind of
        // item, not from missing imbue data.
        gui.renderItemDecorations(mc.f_91062_, MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_INGOT.get()), MobEffects.f_19596_, 200, 0, 1, 1, null), 20, 40, null);
        assertEquals(List.of(), gui.fills, "stackable items get no bar");
    }

    @Test
    void placeholderModelLayerIsRegistered() {
        Minecraft mc = Game.boot().client();
        assertEquals(Set.of(), mc.getEntityModels().m_171103_(Modelplaceholder_model.LAYER_LOCATION).childNames());
    }
}
