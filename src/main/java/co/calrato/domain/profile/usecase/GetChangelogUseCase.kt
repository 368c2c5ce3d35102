/*
 * Fetches the changelog through the repository and keeps the first successful response in memory
 * for the life of this instance.
 */
package co.calrato.domain.profile.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.profile.Changelog
import co.calrato.domain.profile.ProfileRepository
import javax.inject.Inject

class GetChangelogUseCase @Inject constructor(private val profileRepository: ProfileRepository) {
    private var cachedChangelog: DataResponse<List<Changelog>>? = null

    suspend operator fun invoke(): DataResponse<List<Changelog>> {
        // A cached success is returned at once, with no further repository call.
        cachedChangelog?.let { return it }
        val response = profileRepository.getChangelog()
        // Only successes are cached, so after a failed response the next call fetches again.
        if (response is DataResponse.Success) {
            cachedChangelog = response
        }
        return response
    }
}
