package co.calrato.hamrah.plus

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.installSplashScreen
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.calrato.core.navigation.Navigator
import co.calrato.core.network.SessionEffect
import co.calrato.core.network.guestAuth.GuestSessionManager
import co.calrato.domain.model.theme.Theme
import co.calrato.feature.login.BiometricLoginHelper
import co.calrato.feature.onboarding.OnboardingStateHelper
import co.calrato.hamrah.plus.ui.AppScaffold
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var onboardingStateHelper: OnboardingStateHelper

    @Inject
    lateinit var biometricLogin: Lazy<BiometricLoginHelper>

    @Inject
    lateinit var sessionManager: GuestSessionManager

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var sessionEffect: SessionEffect

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires the splash screen to be installed before super.onCreate, or it does
        // not attach to this activity.
        installSplashScreen().apply {
            setOnExitAnimationListener { splashScreenView ->
                splashScreenView.iconAnimationStartMillis
                val iconView = splashScreenView.iconView
                // Fade the splash icon out, then remove the splash screen
                ObjectAnimator.ofFloat(iconView, View.ALPHA, 1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300L
                    doOnEnd {
                        // The splash view stays on top of the content until remove() is called, so
                        // it runs only once the fade ends.
                        splashScreenView.remove()
                    }
                }.start()
            }
        }
        super.onCreate(savedInstanceState)
        // This is read once per onCreate, so setFinishedOnboarding does not change showOnboarding
        // until the activity is created again.
        val finishedOnboarding = onboardingStateHelper.isFinishedOnboarding()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }
        enableEdgeToEdge()
        setContent {
            val viewModel = hiltViewModel<MainViewModel>()
            val theme by viewModel.theme.collectAsStateWithLifecycle()
            val darkTheme = when (theme) {
                Theme.Light -> false
                Theme.Dark -> true
                // System follows the device setting and updates when that setting changes.
                Theme.System -> isSystemInDarkTheme()
            }

            HamrahPlusTheme(darkTheme = darkTheme) {
                val context = LocalContext.current
                // When isSecure() returns false, ExitOnError is composed and AppScaffold is never
                // shown.
                if (context.isSecure()) {
                    AppScaffold(
                        modifier = Modifier.fillMaxSize(),
                        showOnboarding = !finishedOnboarding,
                        onFinishOnboarding = { onboardingStateHelper.setFinishedOnboarding() },
                        sessionEffect = sessionEffect,
                        sessionManager = sessionManager,
                        appNavigator = appNavigator
                    )
                } else {
                    ExitOnError()
                }
            }
        }
    }
}
