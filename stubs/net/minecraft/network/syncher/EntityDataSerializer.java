// Stand-in for the game/Forge type net.minecraft.network.syncher.EntityDataSerializer: a plain replacement holding only what the mod calls.
package net.minecraft.network.syncher;

/** One kind of synced value; in-process the "wire" form is a copy of the value. */
public interface EntityDataSerializer<T> {
    /** copy */
    T m_7020_(T value);

    /** createAccessor */
    default EntityDataAccessor<T> m_135021_(int id) {
        return new EntityDataAccessor<>(id, this);
    }
}
