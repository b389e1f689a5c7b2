// Stand-in for the game/Forge type net.minecraftforge.event.RegisterCommandsEvent: a plain replacement holding only what the mod calls.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;

public class RegisterCommandsEvent extends net.minecraftforge.eventbus.api.Event {
    public com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher() { throw new UnsupportedOperationException(); }
}
