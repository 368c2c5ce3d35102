/*
 * Exposes the repository's user info stream unchanged; collectors see exactly what userInfoFlow
 * emits.
 */
package co.calrato.domain.profile.usecase

import co.calrato.domain.model.profile.UserInfo
import co.calrato.domain.profile.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetProfileInfoUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) {
    operator fun invoke(): Flow<UserInfo> =
        profileRepository.userInfoFlow()
}
