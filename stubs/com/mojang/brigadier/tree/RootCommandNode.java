// Stand-in for the game/Forge type com.mojang.brigadier.tree.RootCommandNode: a plain replacement holding only what the mod calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        // Brigadier's root also passes a modifier that yields just the context's source, while
        // this stub passes none.
        super(null, s -> true);
    }

    @Override
    public String getName() { return ""; }

    @Override
    public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) { }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return Suggestions.empty();
    }
}
