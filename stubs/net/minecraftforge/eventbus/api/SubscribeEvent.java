// Stand-in for the game/Forge type net.minecraftforge.eventbus.api.SubscribeEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {
    net.minecraftforge.eventbus.api.EventPriority priority() default net.minecraftforge.eventbus.api.EventPriority.NORMAL;
}
