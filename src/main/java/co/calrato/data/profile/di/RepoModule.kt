/*
 * Dagger module binding ProfileRepositoryImpl as the ProfileRepository, so injecting the interface
 * yields that class.
 */
package co.calrato.data.profile.di

import co.calrato.data.profile.ProfileRepositoryImpl
import co.calrato.domain.profile.ProfileRepository
import dagger.Binds
import dagger.Module

@Module
interface RepoModule {

    @Binds
    fun bindProfileRepository(profileRepositoryImpl: ProfileRepositoryImpl): ProfileRepository
}
