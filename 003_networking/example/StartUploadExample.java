// Example of a caller of 003_networking: a packet class of its own, written as its Packet.Out ID and
// then its toBytes, and printed as bytes. From the root, after the build:
//   java -cp 003_networking/target/networking.jar 003_networking/example/StartUploadExample.java
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import dev.pridator.schemupload.networking.Packet;
import dev.pridator.schemupload.networking.SUPacket;

public class StartUploadExample {
    public static void main(String[] args) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream stream = new DataOutputStream(bytes);
        SUPacket packet = new StartUpload("cannon", 3);
        stream.writeByte(packet.packetID());
        packet.toBytes(stream);
        System.out.println(Arrays.toString(bytes.toByteArray()));
    }
}

/**
 * Starts the upload of a schematic that follows in this many segments.
 */
class StartUpload implements SUPacket {
    private final String name;
    private final int segments;

    StartUpload(String name, int segments) {
        this.name = name;
        this.segments = segments;
    }

    @Override
    public byte packetID() {
        return Packet.Out.startUploadID;
    }

    @Override
    public void toBytes(DataOutputStream stream) throws IOException {
        // Field order must match the reader. writeUTF puts a two-byte length before the modified
        // UTF-8 bytes, so "cannon" is written as 0, 6 and six bytes, and writeInt gives 3 as 0, 0,
        // 0, 3. A name over 65535 encoded bytes throws.
        stream.writeUTF(name);
        stream.writeInt(segments);
    }
}
