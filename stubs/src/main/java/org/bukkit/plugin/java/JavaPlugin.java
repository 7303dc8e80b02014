// Stand-in for Bukkit's JavaPlugin and its loader: reads plugin.yml from a jar or classes folder,
// creates the main class and declares its commands. Data folder: plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;

public class JavaPlugin implements CommandExecutor {
    /** Looks in its own plugin first, then in the other plugins, then in the server. */
    private static class Loader extends URLClassLoader {
        private final PluginManager plugins;

        Loader(URL url, PluginManager plugins) {
            super(new URL[] {url}, JavaPlugin.class.getClassLoader());
            this.plugins = plugins;
        }

        Class<?> own(String name) {
            synchronized (getClassLoadingLock(name)) {
                Class<?> found = findLoadedClass(name);
                try {
                    return found != null ? found : findClass(name);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            }
        }

        /**
         * Own classes come before the server's here, whereas Bukkit's plugin loader asks the
         * server's loader first.
         */
        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            Class<?> found = own(name);
            for (JavaPlugin plugin : plugins.getPlugins()) {
                if (found == null) found = plugin.loader.own(name);
            }
            return found != null ? found : super.loadClass(name, resolve);
        }
    }

    private Server server;
    private String name;
    private File dataFolder;
    private Loader loader;
    private FileConfiguration config;

    public static JavaPlugin load(Server server, File path) throws Exception {
        Loader loader = new Loader(path.toURI().toURL(), server.getPluginManager());
        YamlConfiguration description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = YamlConfiguration.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.loader = loader;
        plugin.name = description.getString("name");
        plugin.dataFolder = new File("plugins", plugin.name);
        Object commands = description.get("commands");
        if (commands instanceof Map) {
            for (Object command : ((Map<?, ?>) commands).keySet()) {
                server.addCommand(new PluginCommand(command.toString(), description.getString("commands." + command + ".usage"), plugin));
            }
        }
        server.getPluginManager().addPlugin(plugin);
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /** config.yml from the data folder, or else the one in the jar. */
    public FileConfiguration getConfig() {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            URL resource = loader.findResource("config.yml");
            try {
                // Unlike Bukkit, the jar's copy is not set as defaults under the file's values; it
                // is used only when no file exists.
                config = file.exists() || resource == null ? YamlConfiguration.loadConfiguration(file) : YamlConfiguration.load(resource.openStream());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Copies the jar's config.yml into the data folder unless one is there already. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        URL resource = loader.findResource("config.yml");
        if (file.exists() || resource == null) return;
        file.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
