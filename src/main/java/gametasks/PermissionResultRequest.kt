package gametasks

import kr.co.sysavan.SSGamePermission
import refs.BooleanHolder

/** Tells the game the answer to its permission request (run on the GL thread). */
class PermissionResultRequest @JvmOverloads constructor(
    @JvmField val code: Int,
    @JvmField val granted: BooleanHolder,
    @JvmField val rationale: Boolean = false,
) : () -> Unit {
    override fun invoke() {
        SSGamePermission.INSTANCE.nativeRequestPermissionResult(code, granted.value, rationale)
    }
}
