/*
 * Collects a Boolean connectivity flow and, in mode 0, logs each value as a connected or
 * disconnected debug message through NetworkState's logger. The two shared instances differ only
 * in mode, and emit always completes with Unit without suspending.
 */
package kr.co.sysavan.sscore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Mode 0 (LOG_CHANGES) logs every change. Mode 1 (IGNORE_CHANGES) does nothing.
 */
public final class NetworkStateHandler implements FlowCollector {
    public static final NetworkStateHandler LOG_CHANGES;
    public static final NetworkStateHandler IGNORE_CHANGES;
    public final int mode;

    static {
        LOG_CHANGES = new NetworkStateHandler(0);
        IGNORE_CHANGES = new NetworkStateHandler(1);
    }

    public NetworkStateHandler(int mode) {

        this.mode = mode;
    }

    /**
     * The value must be a Boolean. Any other type fails the cast, and a null fails the unboxing.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        onConnectionChanged(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final Unit onConnectionChanged(boolean isConnected) {
        // Only mode 0 logs. Mode 1 and any other value fall to the default branch and return
        // without side effects.
        switch (mode) {
            case 0:
                if (isConnected) {
                    NetworkState.getLogger().debug("Network Connected", null);
                } else {
                    NetworkState.getLogger().debug("Network Disconnected", null);
                }
                return Unit.INSTANCE;

            default:
                return Unit.INSTANCE;
        }
    }
}
