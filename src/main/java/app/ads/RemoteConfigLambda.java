package app.ads;

import game.AdShowResult;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.superphonics.GameActivity;

/** Case 2: sends an interstitial result to the game, under the key the game asked with. */
public final class RemoteConfigLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final GameActivity activity;
    public final int caseId;

    public RemoteConfigLambda(GameActivity activity, int caseId) {
        super(1);
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object result) {
        HostClientProxy.sendMessageToClient("showInterstitial", ((AdShowResult) result).name());
        return Unit.INSTANCE;
    }
}
