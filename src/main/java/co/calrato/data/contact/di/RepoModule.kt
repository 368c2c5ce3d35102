/*
 * Binds ContactRepository to ContactRepositoryImpl as a singleton, so all contact screens that
 * inject the interface share one repository instance.
 */
package co.calrato.data.contact.di

import co.calrato.data.contact.repository.ContactRepositoryImpl
import co.calrato.domain.contact.repository.ContactRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepoModule {

    @[Binds Singleton]
    fun provideContactRepository(
        contactRepositoryImpl: ContactRepositoryImpl
    ): ContactRepository

}
