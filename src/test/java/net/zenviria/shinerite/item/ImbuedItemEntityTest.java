/*
 * Spawns imbued swords as dropped item entities and checks their fire-immunity flag and damage
 * handling. It then turns off the config switch to show that the flag follows the config at the
 * moment of the call.
 */
package net.zenviria.shinerite.item;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.zenviria.shinerite.configuration.common.MechanicsConfig;
import net.zenviria.shinerite.handler.MeleeTest;
import net.zenviria.shinerite.init.ZenviriaShineriteModItems;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** ItemEntityMixin: a dropped item imbued with Fire Resistance does not burn. */
class ImbuedItemEntityTest {
    static ItemEntity drop(Game g, MobEffect effect) {
        // Only the effect differs between drops; duration 200, the counters 0, 3, 3 and a null
        // colour are shared.
        ItemStack sword = MeleeTest.imbued(new ItemStack(ZenviriaShineriteModItems.SHINERITE_SWORD.get()), effect, 200, 0, 3, 3, null);
        ItemEntity entity = new ItemEntity(g.level, 0, 70, 0, sword);
        g.level.m_7967_(entity);
        return entity;
    }

    @Test
    void fireResistanceImbuedItemsSurviveFireOthersBurn() {
        Game g = Game.fresh();
        ItemEntity fireproof = drop(g, MobEffects.f_19607_), plain = drop(g, MobEffects.f_19596_);
        assertTrue(fireproof.m_5825_());
        // 10 damage from the level's damage source is rejected, and the entity stays in the world.
        assertFalse(fireproof.m_6469_(g.level.m_269111_().m_269387_(), 10f));
        assertFalse(fireproof.m_213877_());
        // Mistake: another imbued effect gives no fire immunity.
        assertFalse(plain.m_5825_());
        // Flipped and restored in finally, so later tests see true even if the assertion fails;
        // the same entity now reports false, so the flag is not fixed when the item spawns.
        MechanicsConfig.IMBUED_FIRE_RESISTANCE_FIREPROOF.set(false);
        try {
            assertFalse(fireproof.m_5825_());
        } finally {
            MechanicsConfig.IMBUED_FIRE_RESISTANCE_FIREPROOF.set(true);
        }
    }
}
