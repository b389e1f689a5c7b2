// Stand-in for the game/Forge type net.minecraftforge.fml.common.Mod: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public @interface EventBusSubscriber {
        net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus bus() default net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.FORGE;
        String modid() default "";
        net.minecraftforge.api.distmarker.Dist[] value() default { net.minecraftforge.api.distmarker.Dist.CLIENT, net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER };
        public enum Bus {
            FORGE, MOD;
        }
    }
}
