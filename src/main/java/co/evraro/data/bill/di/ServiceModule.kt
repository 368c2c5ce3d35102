/*
 * Provides BillApi through Retrofit's generated implementation; being unscoped, each injection
 * calls create again.
 */
package co.evraro.data.bill.di

import co.evraro.data.bill.api.BillApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create

@Module
class ServiceModule {

    @Provides
    fun provideLoanApi(
        retrofit: Retrofit
    ): BillApi {
        return retrofit.create()
    }
}
