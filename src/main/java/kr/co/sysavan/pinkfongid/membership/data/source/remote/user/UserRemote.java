package kr.co.sysavan.pinkfongid.membership.data.source.remote.user;

import kr.co.sysavan.pinkfongid.membership.data.PidUserInfo;
import kr.co.sysavan.pinkfongid.membership.data.request.LoginRequest;

import kotlin.coroutines.Continuation;

/**
 * Remote user source. refreshToken and logout take a continuation, so they may finish
 * asynchronously.
 */
public interface UserRemote {
    PidUserInfo getUserInfo();

    Object refreshToken(Continuation continuation);

    boolean isLoggedIn();

    Boolean login(LoginRequest loginRequest);

    Object logout(Continuation continuation);
}
