/*
 * The Google Play entry is one shared StoreInfo with alias google.
 */
package kr.co.sysavan.sscore;

public final class PlayStore extends StoreInfo {
    public static final PlayStore INSTANCE = new PlayStore();

    private PlayStore() {
        super("google", "Google Play");
    }
}
