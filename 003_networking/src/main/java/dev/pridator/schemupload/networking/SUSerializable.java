/*
 * Lets an object write its own bytes to a DataOutputStream, propagating any IOException.
 */
package dev.pridator.schemupload.networking;

import java.io.DataOutputStream;
import java.io.IOException;

public interface SUSerializable {
    void toBytes(DataOutputStream stream) throws IOException;
}
