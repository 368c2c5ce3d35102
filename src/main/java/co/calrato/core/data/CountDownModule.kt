/*
 * Hilt binding that supplies CountDownTimerImpl wherever a ViewModel-scoped CountDownTimer is
 * injected.
 */
package co.calrato.core.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface CountDownModule {
    @Binds
    fun bindCountDown(impl: CountDownTimerImpl): CountDownTimer
}
