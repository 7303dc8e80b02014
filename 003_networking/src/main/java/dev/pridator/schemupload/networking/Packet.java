/*
 * Holds the byte constants that identify each packet kind, grouped under Out.
 */
package dev.pridator.schemupload.networking;

public class Packet {
    public static class Out {
        public static final byte startUploadID = 0;
        public static final byte uploadSegmentID = 1;
    }


}
