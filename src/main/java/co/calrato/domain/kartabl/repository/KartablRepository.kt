/*
 * Defines the suspend operations for searching entries, reading one entry's detail, managing the
 * users attached to an entry, and running the execute, approve, deny, cancel and edit actions.
 * Every result is wrapped in DataResponse. The use cases in this package either pass that result
 * straight through or, for assignable users, filter it when it is a Success.
 */
package co.calrato.domain.kartabl.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.ChangeUserRequest
import co.calrato.domain.model.kartabl.EditKartablRequest
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import co.calrato.domain.model.kartabl.KartablDetail
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablSearchRequest
import co.calrato.domain.model.kartabl.KartablUser

interface KartablRepository {
    suspend fun searchKartabl(request: KartablSearchRequest): DataResponse<List<KartablSearchItem>>
    suspend fun kartablDetail(kartablId: String): DataResponse<KartablDetail>
    /**
     * Returns users of any role for the entry. GetApproversUseCase and GetExecutersUseCase narrow
     * this list by role.
     */
    suspend fun getAssignableUsers(kartablId: String): DataResponse<List<AssignableUser>>
    /**
     * Assign and remove take the same ChangeUserRequest shape and both yield a list of
     * KartablUser.
     */
    suspend fun assignUsers(changeUserRequest: ChangeUserRequest): DataResponse<List<KartablUser>>
    suspend fun removeUsers(changeUserRequest: ChangeUserRequest): DataResponse<List<KartablUser>>
    /**
     * These four actions share KartablActionRequest and KartablActionResponse, so only the method
     * called decides which action is performed.
     */
    suspend fun execute(request: KartablActionRequest): DataResponse<KartablActionResponse>
    suspend fun approve(request: KartablActionRequest): DataResponse<KartablActionResponse>
    suspend fun deny(request: KartablActionRequest): DataResponse<KartablActionResponse>
    suspend fun cancel(request: KartablActionRequest): DataResponse<KartablActionResponse>
    /**
     * Returns no data on success, so the DataResponse only signals the outcome of the edit.
     */
    suspend fun edit(editKartablRequest: EditKartablRequest): DataResponse<Unit>
}
