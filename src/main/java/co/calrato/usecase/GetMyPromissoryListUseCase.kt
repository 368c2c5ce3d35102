/*
 * Injectable use case that forwards a PromissoryListRequest to the repository's user list query
 * and returns its DataResponse as is, adding no filtering.
 */
package co.calrato.usecase

import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.repository.PromissoryRepository
import javax.inject.Inject

class GetMyPromissoryListUseCase @Inject constructor(
    private val promissoryRepository: PromissoryRepository
) {
    suspend operator fun invoke(promissoryListRequest: PromissoryListRequest) =
        promissoryRepository.getUserPromissoryList(promissoryListRequest)
}
