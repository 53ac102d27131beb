package app.ads;

import game.AdShowResult;
import kotlin.Unit;

import kr.co.sysavan.cocos2dx.common.HostClientProxy;
import kr.co.sysavan.superphonics.GameActivity;

/** Case 2: sends an interstitial result to the game, under the key the game asked with. */
public final class RemoteConfigLambda extends hb.g_2 implements gb.l_2 {
    public final GameActivity activity;
    public final int caseId;

    public RemoteConfigLambda(GameActivity activity, int caseId) {
        super(1);
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public Object c(Object result) {
        HostClientProxy.sendMessageToClient("showInterstitial", ((AdShowResult) result).name());
        return Unit.INSTANCE;
    }
}
