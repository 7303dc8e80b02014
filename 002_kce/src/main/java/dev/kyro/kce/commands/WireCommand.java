/*
 * Builds redstone wiring behind a wall of dispensers selected with WorldEdit. Checks run first:
 * every block must be a dispenser, all must share one facing, the wall must be a single vertical
 * plane facing out of that plane, and it must hold at most 1000 blocks. It then lays a floor under
 * the wiring and fills two layers behind the wall in a checkerboard of the player's quick-build
 * base, power and transparent blocks, read through QBInventory. dirToData turns the facing into
 * the data placed on repeaters and comparators.
 */
package dev.kyro.kce.commands;

import com.sk89q.worldedit.bukkit.selections.Selection;

import dev.kyro.kce.KCannonEssentials;
import dev.kyro.kce.inventories.QBInventory;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static dev.kyro.kce.KCannonEssentials.error;
import static dev.kyro.kce.KCannonEssentials.send;

public class WireCommand implements CommandExecutor {

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)) return false;
        Player player = (Player) sender;
        if(!player.hasPermission("kce.wire")) {
            error(player, KCannonEssentials.plugin.getConfig().get("no-permission-message").toString());
            return false;
        }
        // These are read with shouldReturnItem false, so placeable block forms such as
        // DIODE_BLOCK_OFF or REDSTONE_WIRE come back instead of item forms.
        Material solidBlock = QBInventory.getMaterial(player, QBInventory.baseBlockList, "quick-build.base-block", false);
        Material powerBlock = QBInventory.getMaterial(player, QBInventory.powerBlockList, "quick-build.power-block", false);
        Material transparentBlock = QBInventory.getMaterial(player, QBInventory.transparentBlockList, "quick-build.transparent-block", false);
        // Choosing wire as the power block forces slabs as the transparent layer, matching the
        // lock shown in the quick-build menu.
        if(powerBlock == Material.REDSTONE_WIRE) transparentBlock = Material.STEP;

        Selection selection = KCannonEssentials.worldEditPlugin.getSelection(player);

        if(selection == null) {
            error(player, "No area selected.");
            return false;
        }

        Location min = selection.getMinimumPoint();
        Location max = selection.getMaximumPoint();
        // Counts blocks inclusively on each axis, so a wall 5 wide, 3 high and 1 deep gives 15.
        long selectionSize = (max.getBlockX() - min.getBlockX() + 1) * (max.getBlockY() - min.getBlockY() + 1) * (max.getBlockZ() - min.getBlockZ() + 1);

        // The floor goes one layer below the selection, so a wall starting at y 0 would need
        // blocks below the world.
        if(min.getBlockY() == 0) {
            error(player, "Cannot place blocks out of the world.");
            return false;
        }

        BlockFace direction = null;

        for(int i = min.getBlockX(); i <= max.getBlockX(); i++) {
            for(int j = min.getBlockY(); j <= max.getBlockY(); j++) {
                for(int k = min.getBlockZ(); k <= max.getBlockZ(); k++) {
                    Block block = selection.getWorld().getBlockAt(i, j, k);
                    if(!(block.getState() instanceof Dispenser)) {
                        error(player, "Not a solid dispenser wall.");
                        return false;
                    }
                    org.bukkit.material.Dispenser dispenser = (org.bukkit.material.Dispenser) block.getState().getData();
                    BlockFace face = dispenser.getFacing();
                    // The first dispenser's facing becomes the reference that every later one must
                    // match; a selection has at least one block, so direction is set once the loop
                    // ends.
                    if (direction == null) {
                        direction = face;
                    } else if(face != direction) {
                        error(player, "Dispensers are facing different directions.");
                        return false;
                    }
                }
            }
        }
        // A wall with extent along both X and Z is not a single vertical plane; its height may be
        // anything.
        if((max.getBlockX() - min.getBlockX()) > 0 && (max.getBlockZ() - min.getBlockZ()) > 0) {
            error(player, "Selection not 2d");
            return false;
        }
        // The wiring goes behind the wall, so the dispensers must face out of it: not up, down or
        // along it.
        if(direction.getModY() != 0 || (direction.getModX() != 0 && max.getBlockX() > min.getBlockX()) || (direction.getModZ() != 0 && max.getBlockZ() > min.getBlockZ())) {
            error(player, "Dispensers are not facing out of the wall.");
            return false;
        }
        if(selectionSize > 1000) {
            error(player, "Selection greater than 1000 blocks [" + selectionSize + "]");
            return false;
        }
        // This confirmation is sent before any block is placed.
        send(player, "Added wire to dispensers [" + selectionSize + "]");

        // The shift points behind the wall, opposite the facing: dispensers facing NORTH get
        // wiring at +1 Z, and those facing EAST get it at -1 X.
        int shiftX = 0; int shiftZ = 0;
        switch(direction) {
            case NORTH:
                shiftZ = 1;
                break;
            case SOUTH:
                shiftZ = -1;
                break;
            case EAST:
                shiftX = -1;
                break;
            case WEST:
                shiftX = 1;
                break;
        }

        // Lays a floor three blocks deep behind each bottom dispenser, starting under the wall
        // itself; when the wall starts at y 1 the floor lands on y 0 and is bedrock instead of the
        // base block.
        for(int i = min.getBlockX(); i <= max.getBlockX(); i++) {
            for(int k = min.getBlockZ(); k <= max.getBlockZ(); k++) {
                for(int j = 0; j < 3; j++) {
                    Block block = selection.getWorld().getBlockAt(i + j * shiftX, min.getBlockY() - 1, k + j * shiftZ);
                    if(min.getBlockY() == 1) block.setType(Material.BEDROCK);
                    else block.setType(solidBlock);
                }
            }
        }

        for(int i = min.getBlockX(); i <= max.getBlockX(); i++) {
            for(int j = min.getBlockY(); j <= max.getBlockY(); j++) {
                for(int k = min.getBlockZ(); k <= max.getBlockZ(); k++) {
                    // shift flips on each row, so the pattern moves one step along the wall per
                    // row and forms a checkerboard.
                    int shift = (j - min.getBlockY()) % 2 == 0 ? 0 : 1;
                    Material material1; Material material2;
                    if (direction == BlockFace.NORTH || direction == BlockFace.SOUTH) {
                        // Along the wall (X for NORTH or SOUTH facing, Z otherwise), even
                        // positions get the base block in front and the transparent block behind,
                        // and odd positions get the power block and wire. Example: row 0, column 0
                        // gives base and transparent, column 1 gives power and wire, and row 1,
                        // column 0 gives power and wire.
                        material1 = (i - min.getBlockX() + shift) % 2 == 0 ? solidBlock : powerBlock;
                        material2 = (i - min.getBlockX() + shift) % 2 == 0 ? transparentBlock : Material.REDSTONE_WIRE;
                    } else {
                        material1 = (k - min.getBlockZ() + shift) % 2 == 0 ? solidBlock : powerBlock;
                        material2 = (k - min.getBlockZ() + shift) % 2 == 0 ? transparentBlock : Material.REDSTONE_WIRE;
                    }
                    // Only the bottom row swaps its transparent positions for the base block;
                    // higher rows keep them.
                    if(j - min.getBlockY() == 0 && material2 == transparentBlock) material2 = solidBlock;
                    // In the top row the base-block positions are cleared: the back layer always,
                    // and the front layer too unless the power block is wire.
                    if(j == max.getBlockY()) {
                        if(material1 == solidBlock) {
                            if(powerBlock != Material.REDSTONE_WIRE) material1 = Material.AIR;
                            material2 = Material.AIR;
                        }
                    }
                    // block1 is the layer directly behind the dispenser, and block2 is the layer
                    // behind that.
                    Block block1 = selection.getWorld().getBlockAt(i + shiftX, j, k + shiftZ);
                    block1.setType(material1);
                    // Repeaters and comparators take their data from the dispenser facing, so
                    // every one along the wall is oriented the same way.
                    if(material1 == Material.DIODE_BLOCK_OFF || material1 == Material.REDSTONE_COMPARATOR_OFF) block1.setData((byte) dirToData(direction));

                    Block block2 = selection.getWorld().getBlockAt(i + shiftX * 2, j, k + shiftZ * 2);
                    block2.setType(material2);
                    if(material2 == Material.STEP) block2.setData((byte) 8);
                }
            }
        }
        return true;
    }

    /**
     * Maps the four horizontal facings to the data value written on placed repeaters and
     * comparators; any other face yields -1.
     */
    private static int dirToData(BlockFace direction) {
        switch(direction) {
            case NORTH: return 0;
            case SOUTH: return 2;
            case EAST: return 1;
            case WEST: return 3;
        }
        return -1;
    }

}
