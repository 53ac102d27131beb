// Stand-in for the GMS Task an Rpc answers with (readable name; host library, compile only).
package rpc;

public interface RpcResult {
    boolean isSuccess();

    Object getResult();

    Exception getError();
}
