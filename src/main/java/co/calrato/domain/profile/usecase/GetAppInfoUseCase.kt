/*
 * Forwards a request for app info straight to the repository, with no caching or mapping.
 */
package co.calrato.domain.profile.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.profile.AppInfo
import co.calrato.domain.profile.ProfileRepository
import javax.inject.Inject

class GetAppInfoUseCase @Inject constructor(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(): DataResponse<AppInfo> = profileRepository.getAppInfo()
}
