/*
 * Maps the auth domain interfaces to their data-layer classes, so a request for AuthRepository or
 * RegistrationRepository gets the Impl; these bindings add no scope.
 */
package co.calrato.data.auth.di

import co.calrato.data.auth.AuthRepositoryImpl
import co.calrato.data.auth.RegistrationRepoImpl
import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.auth.RegistrationRepository
import dagger.Binds
import dagger.Module

@Module
interface AuthRepoModule {
    @Binds
    fun bindAuthRepo(
        authRepositoryImpl: AuthRepositoryImpl,
    ): AuthRepository

    @Binds
    fun bindRegisterRepo(
        registerRepositoryImpl: RegistrationRepoImpl,
    ): RegistrationRepository

}
