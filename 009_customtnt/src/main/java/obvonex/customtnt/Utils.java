/*
 * Holds the chat prefix and colour codes as static strings shared by every caller; update refills
 * them from config.yml, and messagePlayer uses them to format chat.
 */
package obvonex.customtnt;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {

    private final customtnt plugin;
    public static String prefix = "";
    public static String prefixColor = "";
    public static String chatColor = "";

    public Utils(customtnt customtnt) {
        plugin = customtnt;
    }

    public static void messagePlayer(Player player, String message) {
        // Example: "hi" becomes prefix, a space, chatColor and "hi", and each & code is then
        // turned into a colour.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format("%s %s%s", prefix, chatColor, message)));
    }

    public void update() {
        ConfigHandler config = new ConfigHandler(plugin);
        prefix = config.getFile().getString("prefix");
        prefixColor = config.getFile().getString("prefixColor");
        chatColor = config.getFile().getString("chatColor");
    }
}
