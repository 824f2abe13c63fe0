// Stand-in for Brigadier's builders and command nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    /** Parses each word at a child node and runs the last node's command. */
    public int run(List<String> words, CommandContext<S> context) throws CommandSyntaxException {
        if (words.isEmpty()) {
            if (command == null) throw new CommandSyntaxException("Incomplete command");
            return command.applyAsInt(context);
        }
        CommandSyntaxException refusal = new CommandSyntaxException("Unknown command at '" + words.get(0) + "'");
        for (ArgumentBuilder<S> child : children) {
            if (!child.requirement.test(context.getSource())) continue;
            try {
                context.put(child.name, child.type.parse(words.get(0)));
            } catch (CommandSyntaxException e) {
                refusal = e;
                continue;
            }
            // Commits to the first child that parses, never trying later ones if the rest fails;
            // Brigadier tries every matching child.
            return child.run(words.subList(1, words.size()), context);
        }
        throw refusal;
    }
}
