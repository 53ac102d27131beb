package kr.co.sysavan.pinkfongid.membership.data

import auth.session.PidLoginState

/** A snapshot of the PID user: when the state was checked, and the state. */
data class PidUserInfo(val lastCheckedTime: Long, val state: PidLoginState)
