/*
 * Converts a login response into user info and stores it through the profile repository.
 */
package co.calrato.data.auth

import co.calrato.data.model.auth.LoginResponseDto
import co.calrato.data.model.auth.asUserInfo

internal suspend fun insertUserProfile(
    impl: AuthRepositoryImpl,
    response: LoginResponseDto
) {
    impl.profileRepository.insertUser(response.asUserInfo())
}
