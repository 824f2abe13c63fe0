// Example host, a stand-in for Forge and a server: each input line runs as an op's command, then 30 ticks.
package example;

import com.example.youtubepickleakinh1.PickleAkinH1;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.File;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        loadMod();
        MinecraftServer server = start(new File(args.length > 0 ? args[0] : "world"));
        var level = server.m_129783_();
        var op = new CommandSourceStack(level, 4, System.out::println);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                server.getDispatcher().execute(in.nextLine(), op);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            for (int tick = 0; tick < 30; tick++) server.tick();
            for (Entity mob : level.getEntities()) {
                if (mob instanceof ServerPlayer) continue;
                var name = mob.m_7770_();
                System.out.printf("  %s at %.0f %.0f %.0f, name tag: %s, shown: %b%n", mob.m_6095_().id(), mob.m_20185_(),
                        mob.m_20186_(), mob.m_20189_(), name == null ? "none" : name.getString(), mob.isCustomNameVisible());
            }
        }
        server.stop();
    }

    public static void loadMod() {
        new PickleAkinH1();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    public static MinecraftServer start(File world) {
        MinecraftServer server = new MinecraftServer(world);
        server.start();
        var level = server.m_129783_();
        // Adds a player at 0 64 0 on every start; a real server has none until one joins.
        level.addFreshEntity(new ServerPlayer(level, 0, 64, 0));
        var coordinate = IntegerArgumentType.integer(-30000000, 30000000);
        // Summon has no permission check and takes whole-number coordinates only; Minecraft's
        // summon needs level 2 and accepts decimals and ~ offsets.
        server.getDispatcher().register(Commands.m_82127_("summon").then(Commands.m_82129_("entity", StringArgumentType.word())
                .then(Commands.m_82129_("x", coordinate).then(Commands.m_82129_("y", coordinate)
                        .then(Commands.m_82129_("z", coordinate).executes(ExampleHost::summon))))));
        return server;
    }

    private static int summon(CommandContext<CommandSourceStack> context) {
        String id = StringArgumentType.getString(context, "entity");
        int x = IntegerArgumentType.getInteger(context, "x");
        int y = IntegerArgumentType.getInteger(context, "y");
        int z = IntegerArgumentType.getInteger(context, "z");
        // Only these four ids are summoned; Minecraft's summon accepts every entity type.
        Entity mob = switch (id) {
            case "zombie", "skeleton" -> new Monster(new EntityType(id), x, y, z);
            case "cow", "pig" -> new Animal(new EntityType(id), x, y, z);
            default -> null;
        };
        if (mob == null) {
            context.getSource().m_81352_(new TextComponent("Unknown entity: " + id));
            return 0;
        }
        context.getSource().m_81372_().addFreshEntity(mob);
        return 1;
    }
}
