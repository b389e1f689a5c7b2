// Stand-in for the game/Forge type net.minecraftforge.api.distmarker.OnlyIn: a plain replacement holding only what the mod calls.
package net.minecraftforge.api.distmarker;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    net.minecraftforge.api.distmarker.Dist value();
}
