/*
 * Declares the suspend data operations behind the promissory use cases: cancelling a draft,
 * finding an address by postal code, listing the user's promissories, and publishing promissories
 * or guarantees. Each call returns its payload wrapped in DataResponse, and each use case class
 * shown calls one of these methods and hands back its result.
 */
package co.calrato.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.promissory.FindAddressRequest
import co.calrato.domain.model.promissory.FindAddressResponse
import co.calrato.domain.model.promissory.draft.CancelDraftResponse
import co.calrato.domain.model.promissory.list.PromissoryListRequest
import co.calrato.domain.model.promissory.list.PromissoryListResponse
import co.calrato.domain.model.promissory.publish.PublishGuaranteeRequest
import co.calrato.domain.model.promissory.publish.PublishGuaranteeResponse
import co.calrato.domain.model.promissory.publish.PublishRequest
import co.calrato.domain.model.promissory.publish.PublishResponse

interface PromissoryRepository {

    /**
     * There is no parameter, so the implementation, not the caller, decides which draft is
     * cancelled.
     */
    suspend fun cancelDraftedPromissory(): DataResponse<CancelDraftResponse>

    suspend fun findAddressByPostalCode(postalCode: FindAddressRequest): DataResponse<FindAddressResponse>

    suspend fun getUserPromissoryList(promissoryListRequest: PromissoryListRequest): DataResponse<PromissoryListResponse>

    suspend fun publishGuarantee(guaranteeRequest: PublishGuaranteeRequest): DataResponse<PublishGuaranteeResponse>

    suspend fun publishPromissory(publishRequest: PublishRequest): DataResponse<PublishResponse>
}
