/*
 * Delegates to the repository's insertAllServicesUseCase and adds no logic of its own.
 */
package co.calrato.data.auth

internal suspend fun insertAllServices(impl: AuthRepositoryImpl) {
    impl.insertAllServicesUseCase()
}
