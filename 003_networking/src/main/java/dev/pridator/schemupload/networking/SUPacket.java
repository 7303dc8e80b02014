/*
 * A packet is a serializable object that also reports its one-byte ID.
 */
package dev.pridator.schemupload.networking;

public interface SUPacket extends SUSerializable {
    byte packetID();
}
