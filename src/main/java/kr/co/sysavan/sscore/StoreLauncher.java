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

/**
 * Maps an id or package name to a store and opens that store's page.
 */
public final class StoreLauncher {
    public static final Lazy logger;

    static {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        logger = LazyKt.lazy(loggerFactory);
    }

    /**
     * The first pass looks for each alias prefixed with "_". The second pass uses the bare alias.
     * Stores are checked in Play, Amazon, Samsung order, and the first match wins.
     */
    public static final StoreInfo marketForId(String cmsIdOrPackageName) {
        StoreInfo match;

        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lower-casing independent of the device language.
        String coloringLower = cmsIdOrPackageName.toLowerCase(locale);
        Iterator it = CollectionsKt.listOf(new StoreInfo[]{PlayStore.INSTANCE, AmazonStore.INSTANCE, SamsungStore.INSTANCE}).iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = (StoreInfo) it.next();
            if (StringsKt.contains(coloringLower, "_" + match.alias, false)) {
                break;
            }
        }
        StoreInfo storeVal = match;
        if (storeVal != null) {
            return storeVal;
        }
        Iterator it2 = CollectionsKt.listOf(new StoreInfo[]{PlayStore.INSTANCE, AmazonStore.INSTANCE, SamsungStore.INSTANCE}).iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next2 = it2.next();
                if (StringsKt.contains(coloringLower, ((StoreInfo) next2).alias, false)) {
                    match = (StoreInfo) next2;
                    break;
                }
            } else {
                break;
            }
        }
        StoreInfo element = match;
        if (element != null) {
            return element;
        }
        // The fallback is built from the original, not lower-cased, input.
        String aliasName = StringsKt.substringAfterLast(cmsIdOrPackageName, "_", cmsIdOrPackageName);
        return new UnknownStore(aliasName);
    }

    /**
     * Tries the package name first and then the CMS id. The result can still be an UnknownStore.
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
     * Returns true once an activity was started. The browser fallback is only tried when the store
     * app fails and whenFailedOpenLinkInBrowser is true.
     */
    public static boolean openMarketPage(StoreInfo market, String marketAppId, boolean whenFailedOpenLinkInBrowser, UriModifier uriModifier) {
        boolean z;
        boolean isPlay = market instanceof PlayStore;
        boolean z2 = false;

        Lazy providerHolder = logger;

        if (isPlay) {
            try {
                String str = "";
                if (uriModifier != null) {
                    Uri uri = Uri.EMPTY;
                    // The modifier is applied to Uri.EMPTY, and only its encoded query is kept,
                    // which is sent as the referrer.
                    Uri uri2 = uriModifier.modify(uri);
                    str = uri2.getEncodedQuery();
                    if (str == null) {
                        str = "";
                    }
                }
                Intent intent1 = new Intent("android.intent.action.VIEW");
                // 805306368 is 0x30000000, which is FLAG_ACTIVITY_NEW_TASK |
                // FLAG_ACTIVITY_SINGLE_TOP. NEW_TASK is needed because the start comes from the
                // application context.
                intent1.addFlags(805306368);
                String str4 = "https://play.google.com/store/apps/details";
                Uri parse = Uri.parse(str4);
                Uri.Builder builder1 = parse.buildUpon();
                builder1.appendQueryParameter("id", marketAppId);
                String str5 = str;
                if (!StringsKt.isBlank(str5)) {
                    builder1.appendQueryParameter("referrer", str5);
                }
                intent1.setData(builder1.build());
                // If the Play Store app is missing, startActivity throws. The error is caught, z2
                // stays false, and the browser fallback can run.
                intent1.setPackage("com.android.vending");
                AppContext.getApplication().startActivity(intent1);
                z2 = true;
            } catch (Exception ex5) {
                ((CoreLogger) providerHolder.getValue()).error("", ex5);
            }
        } else if (market instanceof SamsungStore) {
            try {
                Intent intent1 = new Intent();
                String str4 = "samsungapps://ProductDetail/".concat(marketAppId);
                intent1.setData(Uri.parse(str4));
                intent1.addFlags(805306368);
                AppContext.getApplication().startActivity(intent1);
                z2 = true;
            } catch (Exception ex2) {
                ((CoreLogger) providerHolder.getValue()).error("", ex2);
            }
        } else if (market instanceof AmazonStore) {
            try {

                String str6 = marketAppId;
                Intent intent1 = new Intent();
                // Ids matched by r0 against "." are sent as p=, and the rest as asin=. The browser
                // fallback uses the same rule.
                String str4 = StringsKt.contains(str6, ".", false) ?
                        "amzn://apps/android?p=".concat(str6) : "amzn://apps/android?asin=".concat(str6);
                intent1.setData(Uri.parse(str4));
                intent1.addFlags(805306368);
                AppContext.getApplication().startActivity(intent1);
                z2 = true;
            } catch (Exception ex2) {
                ((CoreLogger) providerHolder.getValue()).error("", ex2);
            }
        } else if (market instanceof UnknownStore) {
            // An unknown store never opens an app, and it has no browser URL either.
            z2 = false;
        } else {
            // Any other StoreInfo type throws.
            throw new NoWhenBranchMatchedException();
        }
        if (!z2 && whenFailedOpenLinkInBrowser) {
            String url;
            if (isPlay) {
                url = "https://market.android.com/details?id=" + marketAppId;
            } else if (market instanceof SamsungStore) {
                // Samsung has no browser fallback. The empty URL skips the attempt.
                url = "";
            } else if (market instanceof AmazonStore) {
                String str6 = marketAppId;
                url = StringsKt.contains(str6, ".", false) ?
                        "https://www.amazon.com/gp/mas/dl/android?p=" + str6
                        : "https://www.amazon.com/gp/mas/dl/android?asin=" + str6;
            } else {
                url = "";
            }

            if (url.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            // An empty URL leaves the result false.
            if (!z) {
                try {
                    Uri parse = Uri.parse(url);
                    Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                    intent2.addFlags(805306368);
                    AppContext.getApplication().startActivity(intent2);
                    z2 = true;
                } catch (Exception ex7) {
                    ((CoreLogger) providerHolder.getValue()).error("", ex7);
                }
            }
        }
        return z2;
    }

    public static boolean openMarketPage$default(StoreInfo market, String marketAppId, UriModifier uriModifier, int flags) {
        // whenFailedOpenLinkInBrowser is always false here. When bit 8 is set in flags, the
        // modifier is replaced with null.
        return openMarketPage(market, marketAppId, false, (flags & 8) != 0 ? null : uriModifier);
    }
}
