// Stand-in for the game/Forge type net.minecraftforge.eventbus.api.Event: a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;

public class Event {
}
