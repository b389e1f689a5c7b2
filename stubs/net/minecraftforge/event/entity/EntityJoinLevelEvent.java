// Stand-in for the game/Forge type net.minecraftforge.event.entity.EntityJoinLevelEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

import java.util.*;
import java.util.function.*;

public class EntityJoinLevelEvent extends net.minecraftforge.event.entity.EntityEvent {
    public Object getEntity() { throw new UnsupportedOperationException(); }
}
