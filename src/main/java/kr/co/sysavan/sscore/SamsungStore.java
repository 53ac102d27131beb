/*
 * The Galaxy Store entry is one shared StoreInfo with alias samsung.
 */
package kr.co.sysavan.sscore;

public final class SamsungStore extends StoreInfo {
    public static final SamsungStore INSTANCE = new SamsungStore();

    private SamsungStore() {
        super("samsung", "Galaxy Store");
    }
}
