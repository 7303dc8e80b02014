// Stand-in for Bukkit's Diode (repeater) material: 1.8 data bits 2-3 hold the delay less one.
package org.bukkit.material;

public class Diode extends MaterialData {
    public Diode(byte data) {
        super(data);
    }

    public int getDelay() {
        return ((getData() >> 2) & 3) + 1;
    }
}
