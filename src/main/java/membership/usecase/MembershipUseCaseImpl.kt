package membership.usecase

import domain.ProductUseCase
import kr.co.sysavan.pinkfongid.membership.data.source.local.membership.MembershipCache
import kr.co.sysavan.pinkfongid.membership.data.source.local.product.ProductCache
import kr.co.sysavan.pinkfongid.membership.data.source.remote.membership.MembershipRemote
import kr.co.sysavan.pinkfongid.membership.data.source.remote.product.ProductRemote
import membership.user.UserRepository

/** The membership caches over the one preference file (owned items with offline expiry, product page). */
class LocalDataSource(val membershipCache: MembershipCache, val productCache: ProductCache)

/** The membership and product REST sources. */
class RemoteDataSource(val membershipRemote: MembershipRemote, val productRemote: ProductRemote)

/** What a store's membership use case works with: the local and remote sources and the PID user. */
abstract class MarketMembershipUseCase(
    val local: LocalDataSource,
    val remote: RemoteDataSource,
    val userRepository: UserRepository,
)

/** The membership API of the app: the chosen store's use case and the product use case. */
class MembershipUseCaseImpl(val marketUseCase: MarketMembershipUseCase, val productUseCase: ProductUseCase)
