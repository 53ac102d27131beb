package dao;

/**
 * One shown event popup: its key, whether it was confirmed, and when it was shown (ms).
 */
public final class EventPopupRecord {
    public final String key;
    public final boolean confirmed;
    public final long shownAt;

    public EventPopupRecord(String key, boolean confirmed, long shownAt) {
        this.key = key;
        this.confirmed = confirmed;
        this.shownAt = shownAt;
    }
}
