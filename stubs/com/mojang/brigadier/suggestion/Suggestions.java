// Stand-in for the game/Forge type com.mojang.brigadier.suggestion.Suggestions: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.function.*;

public class Suggestions {
}
