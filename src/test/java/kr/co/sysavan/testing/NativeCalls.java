package kr.co.sysavan.testing;

import java.util.ArrayList;
import java.util.List;

/** What the stand-in native library was called with (stubs/cocos2dcpp.c calls record). */
public final class NativeCalls {
    public static final List<String> calls = new ArrayList<>();

    public static void record(String call) {
        calls.add(call);
    }
}
