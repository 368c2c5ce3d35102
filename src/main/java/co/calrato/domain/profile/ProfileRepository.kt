/*
 * Declares the profile data contract: one-shot suspend calls return a DataResponse for app info,
 * the changelog and credential changes, while stored user info is read as a Flow and written
 * through insertUser.
 */
package co.calrato.domain.profile

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.profile.AppInfo
import co.calrato.domain.model.profile.Changelog
import co.calrato.domain.model.profile.UserInfo
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    suspend fun getAppInfo(): DataResponse<AppInfo>
    suspend fun getChangelog(): DataResponse<List<Changelog>>
    suspend fun changeUsername(currentUsername: String, newUsername: String):DataResponse<Boolean>
    suspend fun changePassword(currentPassword: String, newPassword: String):DataResponse<Boolean>
    fun userInfoFlow(): Flow<UserInfo>
    suspend fun insertUser(user: UserInfo)
}
