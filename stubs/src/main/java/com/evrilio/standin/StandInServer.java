// A plain stand-in for a Bukkit server, not a rebuild of Minecraft: it loads a plug-in, serves the world of a YAML file and lets players type commands.
package com.evrilio.standin;

import java.beans.Introspector;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings({"unchecked", "rawtypes"})
public class StandInServer {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Object> world;
    private final PrintStream out;

    public StandInServer(File worldFile, PrintStream out) throws IOException {
        try (InputStream in = new FileInputStream(worldFile)) {
            world = new Yaml().load(in);
        }
        this.out = out;
        // Each new StandInServer replaces the server that Bukkit holds, whereas the real
        // Bukkit.setServer throws once a server has been set.
        Bukkit.setServer((Server) proxy(Server.class, world));
    }

    // Arguments: the plug-in's jar or classes folder, and the world file; then reads "Player /command args" lines, CONSOLE for the console.
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[1]), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.type(line);
        }
    }

    public void load(File plugin) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {plugin.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        ((JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public void type(String line) {
        String[] words = line.split(" ");
        Map<String, Object> values = player(words[0]);
        boolean console = words[0].equals("CONSOLE");
        if (console) {
            values.put("op", true);
        }
        CommandSender sender = (CommandSender) proxy(console ? CommandSender.class : Player.class, values);
        String label = words[1].substring(1).toLowerCase();
        PluginCommand command = commands.get(label);
        try {
            if (command == null) {
                sender.sendMessage("Unknown command.");
            } else {
                // The boolean from onCommand is dropped here, whereas a real Bukkit PluginCommand
                // sends the usage text from plugin.yml when the executor returns false.
                command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
            }
        } catch (Throwable e) {
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    private Map<String, Object> player(String name) {
        Map<String, Object> players = (Map<String, Object>) world.get("players");
        Object neverPlayed = Collections.singletonMap("uniqueId", UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        Map<String, Object> player = new HashMap<>((Map<String, Object>) players.getOrDefault(name, neverPlayed));
        player.put("name", name);
        return player;
    }

    private Object proxy(Class<?> type, Map<String, Object> values) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer(values, method, args));
    }

    // Answers a call on a proxy: a getter from its map ("getFoodLevel" from "foodLevel", "isFlying" from "flying").
    private Object answer(Map<String, Object> values, Method method, Object[] args) {
        switch (method.getName()) {
            case "getPlayer":
                Map<String, Object> player = player((String) args[0]);
                return Boolean.TRUE.equals(player.get("online")) ? proxy(Player.class, player) : null;
            case "getOfflinePlayer":
                return proxy(OfflinePlayer.class, player((String) args[0]));
            case "getPluginCommand":
                return commands.get(args[0]);
            case "hasPermission":
                // An op passes every check here, and anyone else passes only for a name in the
                // permissions list. Bukkit also applies permission defaults and children, so an op
                // fails a permission whose default is false.
                return Boolean.TRUE.equals(values.get("op")) || ((List) values.getOrDefault("permissions", Collections.emptyList())).contains(args[0]);
            case "sendMessage":
                out.println(values.get("name") + ": " + args[0]);
                return null;
            default:
                return convert(method.getReturnType(), values.get(Introspector.decapitalize(method.getName().replaceFirst("^(get|is)", ""))));
        }
    }

    private Object convert(Class<?> type, Object value) {
        if (value == null) {
            return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
        } else if (value instanceof Number && type.isPrimitive()) {
            Number number = (Number) value;
            return type == double.class ? (Object) number.doubleValue() : type == float.class ? (Object) number.floatValue()
                    : type == long.class ? (Object) number.longValue() : (Object) number.intValue();
        } else if (type == String.class) {
            return value.toString();
        } else if (type == UUID.class) {
            return UUID.fromString(value.toString());
        } else if (type.isEnum()) {
            return Enum.valueOf((Class) type, value.toString());
        } else if (type == ItemStack.class) {
            return new ItemStack(Material.valueOf(value.toString()));
        } else if (type == InetSocketAddress.class) {
            String[] hostAndPort = value.toString().split(":");
            return new InetSocketAddress(hostAndPort[0], Integer.parseInt(hostAndPort[1]));
        } else if (type == EntityDamageEvent.class) {
            return new EntityDamageEvent((EntityDamageEvent.DamageCause) convert(EntityDamageEvent.DamageCause.class, value));
        } else if (type == Location.class) {
            Map<String, Object> at = (Map<String, Object>) value;
            return new Location((World) convert(World.class, at.get("world")), (double) convert(double.class, at.get("x")),
                    (double) convert(double.class, at.get("y")), (double) convert(double.class, at.get("z")),
                    (float) convert(float.class, at.get("yaw")), (float) convert(float.class, at.get("pitch")));
        } else if (type.isInterface()) {
            return proxy(type, (Map<String, Object>) value);
        }
        return value;
    }
}
