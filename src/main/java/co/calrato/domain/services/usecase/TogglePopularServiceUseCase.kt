/*
 * Flips a service's popular flag while keeping the popular count between two and four, reading the
 * count before any write.
 */
package co.calrato.domain.services.usecase

import co.calrato.domain.model.services.DomainServiceItemProvider
import co.calrato.domain.model.services.TogglePopularResult
import co.calrato.domain.services.repository.ServicesRepository
import javax.inject.Inject

class TogglePopularServiceUseCase @Inject constructor(
    private val repository: ServicesRepository
) {
    suspend operator fun invoke(
        provider: DomainServiceItemProvider,
        value: Boolean
    ): TogglePopularResult {
        val count = repository.getPopularCount()

        // value is the current flag and !value is stored: count 4 with value false gives
        // MaxLimitReached, count 2 with value true gives MinLimitReached.
        if (!value && count >= 4) return TogglePopularResult.MaxLimitReached
        if (value && count <= 2) return TogglePopularResult.MinLimitReached

        repository.togglePopular(provider, !value)
        return TogglePopularResult.Success
    }
}
