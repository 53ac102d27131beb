package kr.co.sysavan.pinkfongid.membership.data.source.local.product;

/**
 * Local store of the product side: pre-live mode and the cached product page.
 */
public interface ProductCache {
  void setPreLiveMode(boolean isPreLiveMode);

  boolean isPreLiveMode();

  void clear();
}
