package gametasks

import kotlin.jvm.internal.Ref
import kr.co.sysavan.SSGamePermission

/** Tells the game the answer to its permission request (run on the GL thread). */
class PermissionResultRequest @JvmOverloads constructor(
    @JvmField val code: Int,
    @JvmField val granted: Ref.BooleanRef,
    @JvmField val rationale: Boolean = false,
) : () -> Unit {
    override fun invoke() {
        SSGamePermission.INSTANCE.nativeRequestPermissionResult(code, granted.element, rationale)
    }
}
