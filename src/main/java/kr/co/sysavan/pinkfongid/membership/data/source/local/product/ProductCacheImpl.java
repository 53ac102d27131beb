/*
 * Caches product state in the shared Storage. The pre-live flag is passed straight through, and
 * clear() overwrites the interactive page entry.
 */
package kr.co.sysavan.pinkfongid.membership.data.source.local.product;

import com.google.gson.Gson;

import membership.Server;

import kr.co.sysavan.pinkfongid.membership.data.source.local.PreferenceStorage;
import kr.co.sysavan.pinkfongid.membership.data.source.local.Storage;

public final class ProductCacheImpl implements ProductCache {
  private final Storage storage;

  private final Server server;

  private final Gson gson;

  public ProductCacheImpl(PreferenceStorage storage, Server server) {
    this.storage = storage;
    this.server = server;
    this.gson = new Gson();
  }

  @Override
  public final void setPreLiveMode(final boolean isPreLiveMode) {
    this.storage.setPreLiveMode(isPreLiveMode);
  }

  @Override
  public final boolean isPreLiveMode() {
    return this.storage.isPreLiveMode();
  }

  @Override
  public final void clear() {
    // Gson turns null into the text "null", so the key holds that text rather than being removed.
    // The pre-live flag is left as it is.
    this.storage.putString2("interactive_page_v4", this.gson.toJson((Object) null));
  }
}
