/*
 * Adapts the domain KartablRepository to KartablApi. Each method turns its domain request into a
 * request DTO, calls one API endpoint, and maps the reply back into domain models wrapped in
 * DataResponse.Success. Every failure goes through handleSafeApiCallError, so callers get a
 * DataResponse either way. The only shared state is the injected api, and each call runs its own
 * retry loop with no order needed between calls.
 */
package co.calrato.data.kartabl.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.kartabl.api.KartablApi
import co.calrato.data.model.kartabl.KartablActionResponseDto
import co.calrato.data.model.kartabl.KartablAssignUserRequestDto
import co.calrato.data.model.kartabl.KartablAssignableUserReportRequestDto
import co.calrato.data.model.kartabl.KartablDetailRequestDto
import co.calrato.data.model.kartabl.KartablEditRequestDto
import co.calrato.data.model.kartabl.KartablRemoveUserRequestDto
import co.calrato.data.model.kartabl.KartablUserDto
import co.calrato.data.model.kartabl.toDomain
import co.calrato.data.model.kartabl.toDto
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.ChangeUserRequest
import co.calrato.domain.model.kartabl.EditKartablRequest
import co.calrato.domain.model.kartabl.KartablAction
import co.calrato.domain.model.kartabl.KartablActionRequest
import co.calrato.domain.model.kartabl.KartablActionResponse
import co.calrato.domain.model.kartabl.KartablDetail
import co.calrato.domain.model.kartabl.KartablSearchItem
import co.calrato.domain.model.kartabl.KartablSearchRequest
import co.calrato.domain.model.kartabl.KartablUser
import kotlinx.coroutines.delay
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject

/**
 * Each call below makes up to three attempts. Only SocketTimeoutException and ConnectException are
 * retried, except that the actions (deny, cancel, approve, execute) and the user changes do not
 * retry a SocketTimeoutException. Any other Exception ends the call at once with the result of
 * handleSafeApiCallError.
 */
class KartablRepositoryImpl @Inject constructor(
    private val api: KartablApi
) : KartablRepository {

    /**
     * Read-only search, so both timeouts and refused connections are retried.
     */
    override suspend fun searchKartabl(request: KartablSearchRequest): DataResponse<List<KartablSearchItem>> {
        // repeat is inline, so a return inside the lambda leaves searchKartabl itself and not just
        // the current attempt. index runs 0, 1, 2, and the wait after a failure is (index + 1) *
        // 1000 ms. A failure at index 0 waits 1000 ms, a failure at index 1 waits 2000 ms, and a
        // failure at index 2 returns the error with no wait, so the longest total wait is 3000 ms.
        repeat(3) { index ->
            try {
                val response = api.getKartables(request.toDto())
                return DataResponse.Success(
                    response.list.map { it.toDomain() }
                )
            } catch (timeoutException: SocketTimeoutException) {
                // On the last attempt the real exception is passed on, so the caller sees the
                // cause of the final failure.
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                // Any other exception, such as a parse or HTTP error, is not retried, because
                // sending the same request again would fail the same way.
                return handleSafeApiCallError(unknown)
            }
        }
        // Every path through the loop returns by its third attempt, so this line only gives the
        // function the return it needs after repeat. It passes a new SocketTimeoutException with
        // no message.
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun deny(request: KartablActionRequest): DataResponse<KartablActionResponse> {
        repeat(3) { index ->
            try {
                // A timeout does not show whether the server already applied the action, so a
                // timeout is reported at once rather than sent again. A refused connection never
                // reached the server and is still retried.
                val response = api.deny(request.toDto())
                return DataResponse.Success(response.toDomain())
            } catch (timeoutException: SocketTimeoutException) {
                return handleSafeApiCallError(timeoutException)
            } catch (timeoutException: ConnectException) {
                // A refused connection is retried with the same 1000 ms and 2000 ms waits as the
                // read calls.
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun cancel(request: KartablActionRequest): DataResponse<KartablActionResponse> {
        repeat(3) { index ->
            try {
                val response: KartablActionResponseDto = api.cancel(request.toDto())
                return DataResponse.Success(response.toDomain())
            } catch (timeoutException: SocketTimeoutException) {
                // As in deny, a timeout on cancel returns at once, so a cancel that may already be
                // applied is not sent twice.
                return handleSafeApiCallError(timeoutException)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun approve(request: KartablActionRequest): DataResponse<KartablActionResponse> {
        repeat(3) { index ->
            try {
                val response = api.approve(request.toDto())
                return DataResponse.Success(response.toDomain())
            } catch (timeoutException: SocketTimeoutException) {
                // approve follows the same policy as deny. A timeout is returned straight away,
                // and only ConnectException reaches the delay below.
                return handleSafeApiCallError(timeoutException)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun execute(request: KartablActionRequest): DataResponse<KartablActionResponse> {
        repeat(3) { index ->
            try {
                val response = api.execute(request.toDto())
                return DataResponse.Success(response.toDomain())
            } catch (timeoutException: SocketTimeoutException) {
                // execute also returns on the first timeout, so the request is sent again only
                // when the connection was refused.
                return handleSafeApiCallError(timeoutException)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    /**
     * The id is wrapped in KartablDetailRequestDto for the request body. The call only reads data,
     * so timeouts are retried like refused connections.
     */
    override suspend fun kartablDetail(kartablId: String): DataResponse<KartablDetail> {
        repeat(3) { index ->
            try {
                val kartablDetail = api.kartablDetail(KartablDetailRequestDto(kartablId))
                return DataResponse.Success(kartablDetail.toDomain())
            } catch (timeoutException: SocketTimeoutException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    /**
     * Read-only, so this call uses the full retry on both SocketTimeoutException and
     * ConnectException.
     */
    override suspend fun getAssignableUsers(kartablId: String): DataResponse<List<AssignableUser>> {
        repeat(3) { index ->
            try {
                val users =
                    api.getAssignableUsers(KartablAssignableUserReportRequestDto(kartablId = kartablId))
                // The response field `name` fills fullName. An empty response list yields
                // an empty Success.
                val mapped = users.map {
                    AssignableUser(
                        userId = it.userId,
                        isActive = it.isActiveUser,
                        fullName = it.name,
                        role = it.role.toDomain()
                    )
                }
                return DataResponse.Success(mapped)
            } catch (timeoutException: SocketTimeoutException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun assignUsers(changeUserRequest: ChangeUserRequest): DataResponse<List<KartablUser>> {

        repeat(3) { index ->
            try {
                // Users from the domain request are rebuilt as KartablUserDto, keeping only userId
                // and the role converted with toDto.
                val kartabls =
                    api.assignUser(
                        KartablAssignUserRequestDto(
                            kartablId = changeUserRequest.kartablId,
                            users = changeUserRequest.users.map {
                                KartablUserDto(
                                    userId = it.userId,
                                    userRole = it.userRole.toDto()
                                )
                            }
                        )
                    )
                // userId, role, lastActionDate and the last action (matched by its API name) are
                // copied into each KartablUser here.
                val mapped = kartabls.map {
                    KartablUser(
                        userId = it.userId,
                        userRole = it.role.toDomain(),
                        lastActionDate = it.lastActionDate,
                        lastAction = KartablAction.entries.firstOrNull { action -> action.apiName == it.lastAction }
                    )
                }
                return DataResponse.Success(mapped)
            } catch (timeoutException: SocketTimeoutException) {
                // A timeout on assignment is returned without a retry, because the server may
                // already have added the users.
                return handleSafeApiCallError(timeoutException)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun removeUsers(changeUserRequest: ChangeUserRequest): DataResponse<List<KartablUser>> {
        repeat(3) { index ->
            try {
                val kartablUseModels =
                    api.removeUser(
                        KartablRemoveUserRequestDto(
                            kartablId = changeUserRequest.kartablId,
                            users = changeUserRequest.users.map {
                                KartablUserDto(
                                    userId = it.userId,
                                    userRole = it.userRole.toDto()
                                )
                            }
                        )
                    )
                // The server's reply list is mapped to KartablUser in the same way as in
                // assignUsers, except for how lastAction is converted.
                val mapped: List<KartablUser> = kartablUseModels.map {
                    KartablUser(
                        userId = it.userId,
                        userRole = it.role.toDomain(),
                        lastActionDate = it.lastActionDate,
                        lastAction = it.lastAction?.toDomain()
                    )
                }
                return DataResponse.Success(mapped)
            } catch (timeoutException: SocketTimeoutException) {
                // Removal is not retried on a timeout, for the same reason as assignment: the
                // server may already have applied it.
                return handleSafeApiCallError(timeoutException)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }

    /**
     * An edit is retried on SocketTimeoutException as well as ConnectException, unlike the actions
     * and user changes.
     */
    override suspend fun edit(editKartablRequest: EditKartablRequest): DataResponse<Unit> {

        repeat(3) { index ->
            try {
                // The three fields are passed by position, so they must follow the order of the
                // KartablEditRequestDto constructor parameters.
                api.edit(
                    KartablEditRequestDto(
                        editKartablRequest.kartablId,
                        editKartablRequest.desc,
                        editKartablRequest.expirationDate
                    )
                )
                // Any value the endpoint returns is not read. Success only means the call finished
                // without an exception.
                return DataResponse.Success(Unit)
            } catch (timeoutException: SocketTimeoutException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (timeoutException: ConnectException) {
                if (index == 2) return handleSafeApiCallError(timeoutException)
                delay((index + 1) * 1000L)
            } catch (unknown: Exception) {
                return handleSafeApiCallError(unknown)
            }
        }
        // As in the other methods, this runs only because the loop must be followed by a return,
        // and it does not add a fourth attempt.
        return handleSafeApiCallError(SocketTimeoutException())
    }
}
