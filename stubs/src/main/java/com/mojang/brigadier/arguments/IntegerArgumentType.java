// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min, int max) {
        return word -> {
            // Only one to nine digits parse; Brigadier reads any int in range.
            if (word.matches("-?\\d{1,9}")) {
                int value = Integer.parseInt(word);
                if (value >= min && value <= max) return value;
            }
            throw new CommandSyntaxException("Expected an integer from " + min + " to " + max + ", found '" + word + "'");
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
