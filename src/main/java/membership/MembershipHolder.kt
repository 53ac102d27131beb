/*
 * Singleton fields that membership code shares across the process.
 */
package membership

import auth.session.AuthSessionManager
import membership.usecase.MembershipUseCaseImpl

/** Process-wide membership state, filled by MembershipInitializer. */
object MembershipHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appPackageName: String
    @JvmField
    var isDebug = false
    var authSession: AuthSessionManager = AuthSessionManager
    /**
     * Null until a use case is assigned.
     */
    var useCase: MembershipUseCaseImpl? = null
}
