/*
 * Resolves which app store an id belongs to and opens that store's app page with Android intents,
 * with an optional web fallback. marketForId matches store aliases in the id. currentMarket
 * applies it first to the package name and then to the configured CMS id. openMarketPage builds a
 * store-specific intent and can then retry with a browser URL. The only shared state is a lazily
 * built logger that the error paths use.
 */
package kr.co.sysavan.sscore;

import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StoreLauncher {
    public static final Lazy logger;

    static {
        // The logger is created on first use, which happens only when an intent start fails.
        logger = LazyKt.lazy(LoggerFactory.INSTANCE);
    }

    /**
     * Matching runs in two passes over the same ordered list: first the alias with a leading
     * underscore, then the bare alias. An id containing "_" plus the Amazon alias therefore
     * resolves to Amazon, even if the Play alias appears bare earlier in the string. Within a
     * pass, list order breaks ties.
     */
    public static final StoreInfo marketForId(String cmsIdOrPackageName) {
        StoreInfo match;

        // Lowercasing uses Locale.ROOT, so the result does not depend on the device language's
        // case rules.
        String lowerId = cmsIdOrPackageName.toLowerCase(Locale.ROOT);
        Iterator prefixedPass = CollectionsKt.listOf(new StoreInfo[]{PlayStore.INSTANCE, AmazonStore.INSTANCE, SamsungStore.INSTANCE}).iterator();
        while (true) {
            if (!prefixedPass.hasNext()) {
                match = null;
                break;
            }
            match = (StoreInfo) prefixedPass.next();
            if (StringsKt.contains(lowerId, "_" + match.alias, false)) {
                break;
            }
        }
        if (match != null) {
            return match;
        }
        Iterator barePass = CollectionsKt.listOf(new StoreInfo[]{PlayStore.INSTANCE, AmazonStore.INSTANCE, SamsungStore.INSTANCE}).iterator();
        while (true) {
            if (barePass.hasNext()) {
                StoreInfo store = (StoreInfo) barePass.next();
                if (StringsKt.contains(lowerId, store.alias, false)) {
                    match = store;
                    break;
                }
            } else {
                break;
            }
        }
        if (match != null) {
            return match;
        }
        // With no alias found, the text after the last underscore of the original, not lowercased,
        // id names the store. For example, "app_xyz" gives "xyz", and an id without "_" is used
        // whole.
        String aliasName = StringsKt.substringAfterLast(cmsIdOrPackageName, "_", cmsIdOrPackageName);
        return new UnknownStore(aliasName);
    }

    /**
     * The CMS id is consulted only when the package name gives UnknownStore. The returned value
     * can still be an UnknownStore built from the CMS id.
     */
    public static StoreInfo currentMarket() {
        String packageName = AppContext.getApplication().getPackageName();
        StoreInfo market = marketForId(packageName);
        if (market instanceof UnknownStore) {
            market = marketForId(SSConfig.getCmsId());
        }
        return market;
    }

    /**
     * Returns true only when some startActivity call completed without throwing. A store page that
     * is shown but empty still counts as opened.
     */
    public static boolean openMarketPage(StoreInfo market, String marketAppId, boolean whenFailedOpenLinkInBrowser, UriModifier uriModifier) {
        boolean noUrl;
        boolean isPlay = market instanceof PlayStore;
        boolean opened = false;

        if (isPlay) {
            try {
                // The modifier is applied to Uri.EMPTY and only its encoded query is kept. For
                // example, a modifier adding utm_source=a yields the referrer "utm_source=a",
                // which appendQueryParameter encodes again as utm_source%3Da.
                String referrer = "";
                if (uriModifier != null) {
                    referrer = uriModifier.modify(Uri.EMPTY).getEncodedQuery();
                    if (referrer == null) {
                        referrer = "";
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the start comes from the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Uri.Builder builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon();
                builder.appendQueryParameter("id", marketAppId);
                // A blank or missing referrer leaves the referrer parameter off entirely.
                if (!StringsKt.isBlank(referrer)) {
                    builder.appendQueryParameter("referrer", referrer);
                }
                intent.setData(builder.build());
                // If the Play Store app is missing, startActivity throws. The error is caught, opened
                // stays false, and the browser fallback can run.
                intent.setPackage("com.android.vending");
                AppContext.getApplication().startActivity(intent);
                opened = true;
            } catch (Exception e) {
                ((CoreLogger) logger.getValue()).error("", e);
            }
        } else if (market instanceof SamsungStore) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("samsungapps://ProductDetail/".concat(marketAppId)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AppContext.getApplication().startActivity(intent);
                opened = true;
            } catch (Exception e) {
                ((CoreLogger) logger.getValue()).error("", e);
            }
        } else if (market instanceof AmazonStore) {
            try {

                Intent intent = new Intent();
                // Ids that contain "." are sent as p=, and the rest as asin=. The browser
                // fallback uses the same rule.
                String storeUri = StringsKt.contains(marketAppId, ".", false) ?
                        "amzn://apps/android?p=".concat(marketAppId) : "amzn://apps/android?asin=".concat(marketAppId);
                intent.setData(Uri.parse(storeUri));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AppContext.getApplication().startActivity(intent);
                opened = true;
            } catch (Exception e) {
                ((CoreLogger) logger.getValue()).error("", e);
            }
        } else if (market instanceof UnknownStore) {
            // No intent is tried. With the browser flag set, the fallback finds no URL, so the
            // result is false.
            opened = false;
        } else {
            // Any StoreInfo type other than the four handled here makes the call throw instead of
            // returning false.
            throw new NoWhenBranchMatchedException();
        }
        // The web fallback runs only after the store intent failed, or was never tried, and only
        // when the caller asked for it.
        if (!opened && whenFailedOpenLinkInBrowser) {
            String url;
            if (isPlay) {
                url = "https://market.android.com/details?id=" + marketAppId;
            } else if (market instanceof SamsungStore) {
                // Samsung has no web URL here, so a failed Samsung intent stays false even with
                // the fallback enabled.
                url = "";
            } else if (market instanceof AmazonStore) {
                url = StringsKt.contains(marketAppId, ".", false) ?
                        "https://www.amazon.com/gp/mas/dl/android?p=" + marketAppId
                        : "https://www.amazon.com/gp/mas/dl/android?asin=" + marketAppId;
            } else {
                url = "";
            }

            // An empty URL skips the browser attempt, and opened keeps its false value.
            if (url.length() == 0) {
                noUrl = true;
            } else {
                noUrl = false;
            }
            if (!noUrl) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AppContext.getApplication().startActivity(intent);
                    opened = true;
                } catch (Exception e) {
                    ((CoreLogger) logger.getValue()).error("", e);
                }
            }
        }
        return opened;
    }

    /**
     * Always passes false for the browser fallback. When bit value 8 is set in flags, the given
     * uriModifier is dropped and null is passed instead.
     */
    public static boolean openMarketPage$default(StoreInfo market, String marketAppId, UriModifier uriModifier, int flags) {
        return openMarketPage(market, marketAppId, false, (flags & 8) != 0 ? null : uriModifier);
    }
}
