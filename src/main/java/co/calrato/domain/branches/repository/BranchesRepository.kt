/*
 * Declares one suspend lookup that turns a BranchesListRequest into a BranchesListResponse wrapped
 * in DataResponse.
 */
package co.calrato.domain.branches.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.branches.BranchesListRequest
import co.calrato.domain.model.branches.BranchesListResponse

interface BranchesRepository {
    suspend fun getBranchesList(
        request: BranchesListRequest
    ): DataResponse<BranchesListResponse>
}
