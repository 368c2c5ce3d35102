/*
 * Serves profile data by pairing a locally stored user, read as a flow and replaced on insert,
 * with remote calls for password change, username change, app info and changelog. Every remote
 * call runs through withRetry, which wraps either the result or a handled error in DataResponse.
 * After a successful password or username change, stored encrypted credentials are removed and
 * biometric login is disabled. A username change also updates TokenManager. Both change calls skip
 * retrying timeouts, so a change the server may already have applied is not sent again.
 */
package co.calrato.data.profile

import co.calrato.core.data.UserDao
import co.calrato.core.domain.AppPreference
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.TokenManager
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.model.asDomain
import co.calrato.data.model.asEntity
import co.calrato.data.model.profile.ChangePasswordRequestDto
import co.calrato.data.model.profile.ChangeUsernameRequestDto
import co.calrato.data.model.profile.asDomain
import co.calrato.domain.model.profile.AppInfo
import co.calrato.domain.model.profile.Changelog
import co.calrato.domain.model.profile.UserInfo
import co.calrato.domain.profile.ProfileRepository
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileRepositoryImpl @Inject constructor(
    private val userDao: UserDao,
    private val profileApi: ProfileApi,
    private val appPreference: AppPreference,
) : ProfileRepository {

    override fun userInfoFlow(): Flow<UserInfo> {
        // A null row (no stored user) maps to UserInfo.default, so collectors never receive null.
        return userDao.userInfoFlow().map { entity ->
            entity?.asDomain() ?: UserInfo.default
        }
    }

    override suspend fun insertUser(user: UserInfo) {
        // An already stored customer number leaves the table untouched; otherwise all rows are
        // deleted first, so the new user replaces any stored before.
        if (userDao.isExistUserByCustomerNumber(user.customerNumber)) return
        userDao.deleteAllUsers()
        userDao.insertUser(user = user.asEntity())
    }

    override suspend fun changePassword(currentPassword: String, newPassword: String): DataResponse<Boolean> {
        // With retryTimeouts = false, a timeout returns an error at once and only ConnectException
        // is retried.
        val appInfoResponse = withRetry(retryTimeouts = false) {
            profileApi.changePassword(
                ChangePasswordRequestDto(
                    currentPassword = currentPassword,
                    newPassword = newPassword
                )
            )
        }
        // An Error passes through unchanged; a Success is reduced to the server's isDone flag.
        val result: DataResponse<Boolean> = when (appInfoResponse) {
            is DataResponse.Success -> DataResponse.Success(appInfoResponse.data.isDone)
            is DataResponse.Error -> appInfoResponse
        }
        // Clear stored credentials after a successful change
        if (result is DataResponse.Success && result.data) {
            // A Success whose isDone is false leaves credentials and biometric login as they are.
            appPreference.removeEncryptedCredentials()
            appPreference.disableBiometricLogin()
        }
        return result
    }

    override suspend fun changeUsername(
        currentUsername: String,
        newUsername: String,
    ): DataResponse<Boolean> {
        val response = withRetry(retryTimeouts = false) {
            profileApi.changeUsername(
                ChangeUsernameRequestDto(
                    currentUsername = currentUsername,
                    newUsername = newUsername
                )
            )
        }
        val result: DataResponse<Boolean> = when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.isDone)
            is DataResponse.Error -> response
        }
        if (result is DataResponse.Success && result.data) {
            // Keep the in-memory username in sync with the server
            TokenManager.setUserName(newUsername)
            // This is the same clearing as in changePassword, and it runs only when the server
            // reports isDone.
            appPreference.removeEncryptedCredentials()
            appPreference.disableBiometricLogin()
        }
        return result
    }

    override suspend fun getAppInfo(): DataResponse<AppInfo> {
        // Default retryTimeouts, so both timeouts and connection failures are retried.
        val appInfoResponse = withRetry { profileApi.getAppInfo() }
        return when (appInfoResponse) {
            is DataResponse.Success -> DataResponse.Success(appInfoResponse.data.asDomain())
            is DataResponse.Error -> appInfoResponse
        }
    }

    override suspend fun getChangelog(): DataResponse<List<Changelog>> {
        return withRetry {
            // Mapping runs inside the block, so an exception while mapping also goes to
            // handleSafeApiCallError.
            profileApi.getChangelog().map { it.asDomain() }
        }
    }

    // Retries network failures up to three attempts, waiting one second longer each time
    private suspend inline fun <T> withRetry(retryTimeouts: Boolean = true, block: () -> T): DataResponse<T> {
        // Example: a ConnectException on every attempt waits 1000 ms, then 2000 ms, then returns
        // the error from the third attempt, for 3000 ms of delay in all.
        val maxAttempts = 3
        // Only SocketTimeoutException (unless a change that the server may already have made is
        // sent) and ConnectException are retried; any other exception returns an error on its
        // first occurrence.
        for (attempt in 0 until maxAttempts) {
            try {
                return DataResponse.Success(block())
            } catch (e: Exception) {
                // A timeout with retryTimeouts false gives isNetworkError false, so the error
                // returns on attempt 0.
                val isNetworkError = (retryTimeouts && e is SocketTimeoutException) || e is ConnectException
                val isLastAttempt = attempt == maxAttempts - 1
                if (!isNetworkError || isLastAttempt) return handleSafeApiCallError(e)
                delay((attempt + 1) * 1000L)
            }
        }
        return handleSafeApiCallError(SocketTimeoutException())
    }
}
