// Stand-in for the game/Forge type net.minecraft.network.syncher.EntityDataAccessor: a plain replacement holding only what the mod calls.
package net.minecraft.network.syncher;

/** The id of one synced entity value and how its values are copied. */
public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** getId */
    public int m_135015_() {
        return id;
    }

    /** getSerializer */
    public EntityDataSerializer<T> m_135016_() {
        return serializer;
    }
}
