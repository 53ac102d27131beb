/*
 * Collects key/value arguments in a shared table and sends them with the next event through
 * WebLogger, clearing them afterwards so each argument set applies to one event only.
 */
package kr.co.sysavan;

import app.weblog.WebLogger;

import java.util.Hashtable;

public final class SSGameWebLog {

    public final static SSGameWebLog INSTANCE = new SSGameWebLog();
    private static final Hashtable<String, String> mapLogs = new Hashtable<>();

    private SSGameWebLog() {
    }

    public static void addLogArgs(String key, String value) {

        // Hashtable rejects null keys and values with a NullPointerException; a repeated key
        // replaces the earlier value.
        mapLogs.put(key, value);
    }

    public static void sendLog(String evtId) {

        WebLogger.recordEvent(WebLogger.INSTANCE, evtId, mapLogs);
        mapLogs.clear();
    }
}
