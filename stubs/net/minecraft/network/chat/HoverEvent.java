// Stand-in for the game/Forge type net.minecraft.network.chat.HoverEvent: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

public class HoverEvent {
    private final Action<?> action;
    private final Object value;

    public <T> HoverEvent(Action<T> action, T value) {
        this.action = action;
        this.value = value;
    }

    /** getValue: the value when the event is of that action, else null. */
    @SuppressWarnings("unchecked")
    public <T> T m_130823_(Action<T> action) {
        return this.action == action ? (T) value : null;
    }

    public static class Action<T> {
        public static final Action<Component> f_130831_ = new Action<>();  // SHOW_TEXT
    }
}
