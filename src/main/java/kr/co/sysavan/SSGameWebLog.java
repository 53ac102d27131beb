package kr.co.sysavan;

import app.weblog.WebLogger;

import java.util.Hashtable;

public final class SSGameWebLog {

    public final static SSGameWebLog INSTANCE = new SSGameWebLog();
    /**
     * Arguments accumulate across addLogArgs calls until the next sendLog. Hashtable rejects null
     * keys and values.
     */
    private static final Hashtable<String, String> mapLogs = new Hashtable<>();

    private SSGameWebLog() {
    }

    public static void addLogArgs(String k, String v) {

        mapLogs.put(k, v);
    }

    public static void sendLog(String evtId) {

        WebLogger logger = WebLogger.INSTANCE;
        Hashtable<String, String> params = mapLogs;
        WebLogger.recordEvent(logger, evtId, params);
        // Clearing here means each event carries only the arguments added since the previous send.
        mapLogs.clear();
    }
}
