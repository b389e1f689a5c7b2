// Stand-in for the game/Forge type net.minecraft.network.chat.CommonComponents: a plain replacement holding only what the mod calls.
package net.minecraft.network.chat;

import java.util.*;
import java.util.function.*;

public class CommonComponents {
    public static net.minecraft.network.chat.Component f_237098_;
}
