/*
 * Injectable wrapper that calls cancelDraftedPromissory on the repository and returns its
 * DataResponse unchanged.
 */
package co.calrato.usecase

import co.calrato.repository.PromissoryRepository
import javax.inject.Inject

class CancelDraftedPromissoryUseCase @Inject constructor(
    private val promissoryRepository: PromissoryRepository
) {
    suspend operator fun invoke() =
        promissoryRepository.cancelDraftedPromissory()
}
