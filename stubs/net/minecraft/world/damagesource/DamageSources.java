// Stand-in for the game/Forge type net.minecraft.world.damagesource.DamageSources: a plain replacement holding only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource magic = new DamageSource("magic", null, true, false);
    private final DamageSource inFire = new DamageSource("inFire", null, false, true);

    public DamageSource m_269425_() { return magic; }
    public DamageSource magic() { return m_269425_(); }
    public DamageSource m_269387_() { return inFire; }
    public DamageSource m_269104_(Entity direct, Entity causing) { return new DamageSource("indirectMagic", causing, true, false); }
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, false, false); }
    /**
     * Without an owner the arrow becomes the causing entity here, where the game's getEntity gives
     * null.
     */
    public DamageSource m_269418_(net.minecraft.world.entity.projectile.AbstractArrow arrow, Entity owner) {
        return new DamageSource("arrow", owner == null ? arrow : owner, false, false);
    }
}
