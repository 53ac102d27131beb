/*
 * Function object that reports an ad's show result to the game by sending the AdShowResult name,
 * such as Shown, over HostClientProxy under the fixed key showInterstitial.
 */
package app.ads;

import game.AdShowResult;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.superphonics.GameActivity;

/** Sends an interstitial result to the game, under the key the game asked with. */
public final class InterstitialResultSender extends Lambda<Object> implements Function1<Object, Object> {
    public final GameActivity activity;

    public InterstitialResultSender(GameActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        // A null or non-AdShowResult argument throws here.
        HostClientProxy.sendMessageToClient("showInterstitial", ((AdShowResult) result).name());
        return Unit.INSTANCE;
    }
}
