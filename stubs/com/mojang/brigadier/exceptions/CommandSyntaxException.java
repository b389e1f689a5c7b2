// Stand-in for the game/Forge type com.mojang.brigadier.exceptions.CommandSyntaxException: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.exceptions;

import java.util.*;
import java.util.function.*;

public class CommandSyntaxException extends Exception {
}
