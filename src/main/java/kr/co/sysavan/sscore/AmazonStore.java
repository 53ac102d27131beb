/*
 * Single shared StoreInfo for the Amazon Appstore; its constructor is private.
 */
package kr.co.sysavan.sscore;

public final class AmazonStore extends StoreInfo {
    public static final AmazonStore INSTANCE = new AmazonStore();

    private AmazonStore() {
        super("amazon", "Amazon Appstore");
    }
}
