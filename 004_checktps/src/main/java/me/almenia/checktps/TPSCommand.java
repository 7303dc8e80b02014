/*
 * Intercepts /tps and draws the recorded readings as a chat bar chart of 148 columns and 10 rows,
 * with the newest reading leftmost. Each bar is coloured by its value, which is also shown on
 * hover, and the command is then cancelled.
 */
package me.almenia.checktps;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class TPSCommand implements Listener {

    @EventHandler(priority = EventPriority.HIGH)
    public void event(PlayerCommandPreprocessEvent event) {
        // \b needs a non-word character or the end after /tps, so "/tps" and "/tps 5" match but
        // "/tpsx" does not.
        if (event.getMessage().matches("^/tps\\b.*")) {
            History h = CheckTPS.getInstance().getHistory();
            Player p = event.getPlayer();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m-------------------------------------------------"));
            // Rows run top to bottom, and row i is lit once ceil(tps) reaches i*2: 15.3 rounds up
            // to 16, lighting rows 8 to 1 and leaving rows 9 and 10 black.
            for (int i = 10; i > 0; i--) {
                ComponentBuilder cb = new ComponentBuilder("");
                for (int j = 0; j < 148; j++) {
                    double tps = Math.round(h.get(j) * 100d) / 100d;
                    ChatColor colour = (i*2) > Math.ceil(tps) ? ChatColor.BLACK : getColour(tps);
                    cb.append(colour + "|").event(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(String.valueOf(tps))));
                }
                p.sendMessage(cb.create());
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&m-------------------------------------------------"));
            event.setCancelled(true);
        }
    }

    /**
     * Later checks override earlier ones, so the lowest threshold the value falls under wins: 12.5
     * gives GOLD, 0.5 gives BLACK, and 16 or more stays GREEN.
     */
    private ChatColor getColour(double tps) {
        ChatColor chatColor = ChatColor.GREEN;

        if (tps < 16)
            chatColor = ChatColor.YELLOW;
        if (tps < 14)
            chatColor = ChatColor.GOLD;
        if (tps < 11)
            chatColor = ChatColor.RED;
        if (tps < 8)
            chatColor = ChatColor.DARK_RED;
        if (tps < 3)
            chatColor = ChatColor.DARK_GRAY;
        if (tps < 1)
            chatColor = ChatColor.BLACK;
        return chatColor;
    }
}
