package kr.co.sysavan.pinkfongid.membership.data.request

import android.app.Activity

/** Opens PID login for a result to the activity under requestCode. */
class LoginRequest(val activity: Activity, val requestCode: Int)
