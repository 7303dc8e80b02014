/*
 * Remembers the lever and the button each player last right-clicked, keyed by the player's UUID.
 * The maps are public and static, so other code can read the saved location. The player gets a
 * message only when the saved location is new or has changed.
 */
package dev.kyro.kce.modules;

import dev.kyro.kce.KCannonEssentials;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class FireListener implements Listener {
    /**
     * Holds one entry per player, which each new click replaces; nothing in this listener removes
     * entries.
     */
    public static HashMap<UUID, Location> leverLocations = new HashMap<>();
    public static HashMap<UUID, Location> buttonLocations = new HashMap<>();

    @EventHandler
    public void onFire(PlayerInteractEvent event) {
        // Left clicks and clicks on air are ignored.
        if(event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) return;
        Block clickedBlock = event.getClickedBlock();
        Material material = clickedBlock.getType();
        if(material != Material.STONE_BUTTON && material != Material.WOOD_BUTTON && material != Material.LEVER) return;
        Player player = event.getPlayer();
        UUID pUUID = player.getUniqueId();
        if(material == Material.LEVER) {
            // Clicking the same lever again is silent but still rewrites the same location.
            if(leverLocations.get(pUUID) == null || !leverLocations.get(pUUID).equals(clickedBlock.getLocation())) {
                KCannonEssentials.send(player, "New lever location saved");
            }
            leverLocations.put(pUUID, clickedBlock.getLocation());
        }else {
            if(buttonLocations.get(pUUID) == null || !buttonLocations.get(pUUID).equals(clickedBlock.getLocation())) {
                KCannonEssentials.send(player, "New button location saved");
            }
            buttonLocations.put(pUUID, clickedBlock.getLocation());
        }
    }
}
