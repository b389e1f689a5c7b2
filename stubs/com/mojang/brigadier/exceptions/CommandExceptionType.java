// Stand-in for the game/Forge type com.mojang.brigadier.exceptions.CommandExceptionType: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
