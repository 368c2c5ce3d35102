/*
 * Creates ContactApi from the shared Retrofit. It is unscoped, so every injection calls create
 * again.
 */
package co.calrato.data.contact.di

import co.calrato.data.contact.api.ContactApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideContactApi(retrofit: Retrofit): ContactApi = retrofit.create(ContactApi::class.java)

}
