package co.calrato.data.auth

import co.calrato.data.model.auth.LoginResponseDto

/**
 * Failures from sync are not caught here and reach the caller.
 */
internal suspend fun syncDeposits(
    impl: AuthRepositoryImpl,
    response: LoginResponseDto
) {
    // A missing customer number syncs with an empty one
    impl.depositRepository.sync(
        response.customerNumber.orEmpty()
    )
}
