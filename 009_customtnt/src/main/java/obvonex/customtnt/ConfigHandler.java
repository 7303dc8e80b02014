/*
 * Locates config.yml in the plugin's data folder and loads it once, at construction. createConfig
 * writes three default keys only when the file is absent. getFile and saveFile read and write the
 * copy loaded in the constructor.
 */
package obvonex.customtnt;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {

    private final customtnt plugin;
    File File;
    FileConfiguration Config;

    public ConfigHandler(customtnt customtnt) {
        plugin = customtnt;
        File = new File(plugin.getDataFolder(), "config.yml");
        Config = YamlConfiguration.loadConfiguration(File);
    }

    public void createConfig() {
        if (!File.exists()) {
            try {
                // Defaults go into a fresh configuration, not Config, so a handler built before
                // the file existed keeps its empty copy; build a new handler to read them.
                FileConfiguration Configuration = YamlConfiguration.loadConfiguration(File);
                Configuration.set("prefix", "&8<&b$&8>");
                Configuration.set("prefixColor", "&b");
                Configuration.set("chatColor", "&7");
                Configuration.save(File);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FileConfiguration getFile() {
        return Config;
    }

    public void saveFile() {
        try {
            getFile().save(File);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
