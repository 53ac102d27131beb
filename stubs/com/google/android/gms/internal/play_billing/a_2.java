// Stand-in for Play Billing's response-code name enum (shrunk name).
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;
import java.util.Map;

public enum a_2 {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    public static final o_2 H;

    static {
        Map<Integer, a_2> codes = new HashMap<>();
        for (a_2 value : values()) {
            codes.put(value.code, value);
        }
        H = new o_2(codes);
    }

    private final int code;

    a_2(int code) {
        this.code = code;
    }
}
