// Stand-in for the game/Forge type net.minecraft.commands.Commands: a plain replacement holding only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/** The server's command dispatcher and the game's way of running a typed command and reporting its errors. */
public class Commands {
    static {
        CommandSyntaxException.BUILT_IN_EXCEPTIONS = new BrigadierExceptions();
    }

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /** literal */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<CommandSourceStack> m_82094_() {
        return dispatcher;
    }

    /** performPrefixedCommand: the command as typed, with or without its leading slash. */
    public int m_230957_(CommandSourceStack source, String command) {
        command = command.startsWith("/") ? command.substring(1) : command;
        return m_242673_(dispatcher.parse(command, source), command);
    }

    /**
     * performCommand: a syntax error is sent as its message plus a grey line with the last ten characters before
     * the error and "<--[HERE]"; any other exception thrown by the command is sent as "command.failed" with the
     * exception's message on hover. Returns the command's result, or 0 after an error.
     */
    public int m_242673_(ParseResults<CommandSourceStack> parse, String command) {
        CommandSourceStack source = parse.getContext().getSource();
        try {
            return dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            source.m_81352_(e.getRawMessage() instanceof Component c ? c : Component.m_237113_(e.getRawMessage().getString()));
            if (e.getInput() != null && e.getCursor() >= 0) {
                int i = Math.min(e.getInput().length(), e.getCursor());
                MutableComponent context = Component.m_237119_().m_130940_(ChatFormatting.GRAY);
                if (i > 10) context.m_7220_(CommonComponents.f_238772_);
                context.m_130946_(e.getInput().substring(Math.max(0, i - 10), i));
                if (i < e.getInput().length()) {
                    context.m_7220_(Component.m_237113_(e.getInput().substring(i)).m_130944_(ChatFormatting.RED, ChatFormatting.UNDERLINE));
                }
                context.m_7220_(Component.m_237115_("command.context.here").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC));
                source.m_81352_(context);
            }
        } catch (Exception e) {
            source.m_81352_(Component.m_237115_("command.failed"));
        }
        return 0;
    }
}
