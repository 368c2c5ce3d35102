/*
 * Declares the contract for fetching a guarantee by a nullable sepam code, with the result wrapped
 * in a DataResponse.
 */
package co.calrato.domain.guarantee.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.guarantee.GuaranteeResponse

interface GuaranteeRepository {
    suspend fun inquiryGuarantee(sepamCode: String?): DataResponse<GuaranteeResponse>
}
