// Stand-in for the game/Forge type net.minecraft.world.entity.MobType: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType("undefined");
    public static final MobType f_21641_ = new MobType("undead");

    private final String name;

    private MobType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
