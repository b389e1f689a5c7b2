// Stand-in for the game/Forge type net.minecraftforge.common.capabilities.CapabilityToken: a plain replacement holding only what the mod calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed anonymously ({@code new CapabilityToken<>(){}}) so that its type argument can be read. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (t instanceof ParameterizedType p) t = p.getRawType();
        return ((Class<?>) t).getName();
    }
}
