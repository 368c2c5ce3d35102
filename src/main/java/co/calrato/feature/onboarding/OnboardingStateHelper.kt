/*
 * Persists whether the user has completed onboarding, in a private shared-preferences file opened
 * from the Hilt-injected application context. The flag reads false until setFinishedOnboarding
 * writes true, and nothing here resets it.
 */
package co.calrato.feature.onboarding

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OnboardingStateHelper @Inject constructor(
    @ApplicationContext appContext: Context
) {

    private val shredPref = appContext.getSharedPreferences(
        "onboarding_pref", Context.MODE_PRIVATE
    )

    private val onboardingFinishedKey = "isFinishedOnboarding"

    fun setFinishedOnboarding() {
        shredPref.edit {
            putBoolean(onboardingFinishedKey, true)
        }
    }

    fun isFinishedOnboarding(): Boolean {
        return shredPref.getBoolean(onboardingFinishedKey, false)
    }

}
