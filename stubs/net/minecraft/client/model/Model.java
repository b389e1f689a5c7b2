// Stand-in for the game/Forge type net.minecraft.client.model.Model: a plain replacement holding only what the mod calls.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;

public class Model {
}
