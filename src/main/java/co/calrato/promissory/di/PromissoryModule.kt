/*
 * Supplies one app-wide PromissoryService that Retrofit builds from the interface's annotations,
 * using a Retrofit instance provided elsewhere in the graph.
 */
package co.calrato.promissory.di

import co.calrato.promissory.api.PromissoryService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class PromissoryModule {

    @Provides
    @Singleton
    fun providePromissoryService(retrofit: Retrofit): PromissoryService {
        return retrofit.create(PromissoryService::class.java)
    }
}
