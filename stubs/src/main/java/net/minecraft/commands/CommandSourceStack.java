// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel level, int permissionLevel, Consumer<String> output) {
    public ServerLevel m_81372_() { return level; }

    public boolean m_6761_(int required) { return permissionLevel >= required; }

    /**
     * broadcastToAdmins is ignored; Minecraft informs operators.
     */
    public void m_81354_(TextComponent message, boolean broadcastToAdmins) { output.accept(message.getString()); }

    public void m_81352_(TextComponent message) { output.accept(message.getString()); }
}
