// Stand-in for the game/Forge type net.minecraft.world.damagesource.DamageSource: a plain replacement holding only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity causingEntity;
    private final boolean bypassesArmor;
    private final boolean fire;

    /** Stand-in ctor: the damage type's id and the two tags the stand-in honours. */
    public DamageSource(String msgId, Entity causingEntity, boolean bypassesArmor, boolean fire) {
        this.msgId = msgId;
        this.causingEntity = causingEntity;
        this.bypassesArmor = bypassesArmor;
        this.fire = fire;
    }

    /** getEntity: the entity responsible (the shooter for a projectile). */
    public Entity m_7639_() { return causingEntity; }
    public Entity getEntity() { return m_7639_(); }
    public boolean bypassesArmor() { return bypassesArmor; }
    public boolean bypassesInvulnerability() { return msgId.equals("outOfWorld") || msgId.equals("genericKill"); }
    public boolean isFire() { return fire; }

    @Override public String toString() { return "DamageSource(" + msgId + ")"; }
}
