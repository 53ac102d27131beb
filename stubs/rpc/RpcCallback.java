// Stand-in for Firebase Messaging's Rpc response continuation (readable name; host library, compile only).
package rpc;

import java.io.IOException;

public interface RpcCallback {
    Object parseResponse(RpcResult result) throws IOException;
}
