package kr.co.sysavan.sscore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Mode 0 (CONNECTED) logs every change. Mode 1 (DISCONNECTED) does nothing.
 */
public final class NetworkStateHandler implements FlowCollector {
    public static final NetworkStateHandler CONNECTED;
    public static final NetworkStateHandler DISCONNECTED;
    public final int mode;

    static {
        final int i = 0;
        final int i2 = 1;
        CONNECTED = new NetworkStateHandler(i);
        DISCONNECTED = new NetworkStateHandler(i2);
    }

    public NetworkStateHandler(int mode) {

        this.mode = mode;
    }

    @Override
    public final Object emit(Object p, Continuation continuation) {
        // Emitted values must be Boolean, or the cast throws ClassCastException.
        onConnectionChanged(((Boolean) p).booleanValue());
        return Unit.INSTANCE;
    }

    public final Unit onConnectionChanged(boolean isConnected) {
        final Unit p;
        switch (mode) {
            case 0:
                if (isConnected) {
                    NetworkState.getLogger().debug("Network Connected", null);
                } else {
                    NetworkState.getLogger().debug("Network Disconnected", null);
                }
                p = Unit.INSTANCE;
                return p;

            default:
                p = Unit.INSTANCE;
                return p;
        }
    }
}
