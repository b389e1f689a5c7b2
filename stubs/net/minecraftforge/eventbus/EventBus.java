// Stand-in for the game/Forge type net.minecraftforge.eventbus.EventBus: a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, Map<Class<?>, Boolean> accepts) {
        Listener(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
            this(type, generic, priority, receiveCanceled, call, new HashMap<>());
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final String name;

    public EventBus(String name) { this.name = name; }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            Type generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p && IGenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                generic = p.getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType gp) generic = gp.getRawType();
                if (generic instanceof WildcardType) generic = null;
            }
            m.setAccessible(true);
            Object self = isClass ? null : target;
            add(new Listener(m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), e -> invoke(m, self, e)));
        }
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * A listener given as a lambda or method reference: its parameter type is erased, so it is
     * tried on each new event class and kept for the classes its own cast accepts.
     */
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, false, null, consumer); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        // Forge works out the event type of a listener given without a class once, when it is
        // added, instead of trying it against each posted event class.
        add(new Listener(eventType, null, priority, receiveCancelled, e -> consumer.accept((T) e)));
    }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.comparingInt(x -> x.priority().ordinal()));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type() != null ? !l.type().isInstance(event) : Boolean.FALSE.equals(l.accepts().get(event.getClass()))) continue;
            if (l.generic() != null && !(event instanceof IGenericEvent<?> g && l.generic().equals(g.getGenericType()))) continue;
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            if (l.type() != null || l.accepts().containsKey(event.getClass())) {
                l.call().accept(event);
                continue;
            }
            try {
                l.call().accept(event);
                l.accepts().put(event.getClass(), true);
            } catch (ClassCastException ex) {
                // thrown by the listener's own parameter cast (its frame is hidden), so the first frame is ours
                if (!ex.getStackTrace()[0].getClassName().startsWith(EventBus.class.getName())) throw ex;
                l.accepts().put(event.getClass(), false);
            }
        }
        return event.isCanceled();
    }

    @Override
    public String toString() { return "EventBus[" + name + "]"; }
}
