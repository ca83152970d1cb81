// The start: a stand-in for the Bukkit server, which no registry here serves. It does the server's part for one
// plug-in: java -jar stubs.jar <plug-in jar>, then chat lines on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Start {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
		JavaPlugin plugin = load(new File(args[0]).toURI().toURL(), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.println(chat(plugin, line));
		}
		plugin.onDisable();
	}

	// Loads the plug-in's main class named by its plugin.yml, gives it <pluginsFolder>/<name>/ and enables it.
	public static JavaPlugin load(URL source, File pluginsFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { source }, Start.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = description.get("name").toString();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new Server(), name, new File(pluginsFolder, name));
		plugin.onEnable();
		return plugin;
	}

	// Hands one chat line to the plug-in and gives back the message as it comes out.
	public static String chat(JavaPlugin plugin, String line) {
		PlayerChatEvent event = new PlayerChatEvent(line);
		plugin.getServer().getPluginManager().callEvent(event);
		return event.getMessage();
	}
}
