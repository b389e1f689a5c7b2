// Stand-in for the game/Forge type net.minecraft.ResourceLocationException: a plain replacement holding only what the mod calls.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) {
        super(message);
    }
}
