package membership.amazon

import membership.usecase.LocalDataSource
import membership.usecase.MarketMembershipUseCase
import membership.usecase.RemoteDataSource
import membership.user.UserRepository

/** Amazon Appstore membership (its store class is not bundled, so it is never chosen here). */
class AmazonMembershipUseCase(local: LocalDataSource, remote: RemoteDataSource, user: UserRepository) :
    MarketMembershipUseCase(local, remote, user)
