package base;

/** When the last accepted tap happened (ms), for the debounce. */
public final class ClickState {
    public long lastClickAt;
}
