// Stand-in for the game/Forge type net.minecraftforge.eventbus.api.EventPriority: a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST;
}
