// Stand-in for the game/Forge type net.minecraftforge.event.entity.EntityEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event.entity;

import java.util.*;
import java.util.function.*;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {
}
