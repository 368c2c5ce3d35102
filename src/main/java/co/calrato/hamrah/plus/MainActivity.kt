/*
 * The activity shows a splash screen whose icon fades out before the splash is removed, then
 * renders the app in Compose. The onboarding flag is read once during creation. The selected theme
 * is collected from MainViewModel and turned into a dark or light flag. Inside the theme, isSecure
 * decides what is shown: AppScaffold with the injected onboarding, session and navigation objects,
 * or a full-screen message in its place.
 */
package co.calrato.hamrah.plus

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.calrato.core.navigation.Navigator
import co.calrato.core.network.SessionEffect
import co.calrato.core.security.isConnectedDebugger
import co.calrato.core.security.isCustomRom
import co.calrato.core.security.isDebuggable
import co.calrato.core.security.isEmulator
import co.calrato.core.security.isRootedDevice
import co.calrato.core.network.guestAuth.GuestSessionManager
import co.calrato.domain.model.theme.Theme
import co.calrato.feature.login.BiometricLoginHelper
import co.calrato.feature.onboarding.OnboardingStateHelper
import co.calrato.hamrah.plus.ui.AppScaffold
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var onboardingStateHelper: OnboardingStateHelper

    /**
     * Wrapped in dagger Lazy, so BiometricLoginHelper is built only when get() is first called,
     * and the same instance is returned afterward.
     */
    @Inject
    lateinit var biometricLogin: Lazy<BiometricLoginHelper>

    /**
     * This field, appNavigator and sessionEffect are only handed to AppScaffold unchanged.
     */
    @Inject
    lateinit var sessionManager: GuestSessionManager

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var sessionEffect: SessionEffect

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, which the androidx splash screen
        // library requires.
        installSplashScreen().apply {
            setOnExitAnimationListener { splashScreenView ->
                splashScreenView.iconAnimationStartMillis
                val iconView = splashScreenView.iconView
                // Fade the splash icon out, then remove the splash screen
                ObjectAnimator.ofFloat(iconView, View.ALPHA, 1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    // The fade from alpha 1 to 0 takes 300 ms at a constant rate; remove() runs
                    // only when the animator ends.
                    duration = 300L
                    doOnEnd {
                        splashScreenView.remove()
                    }
                }.start()
            }
        }
        super.onCreate(savedInstanceState)
        // Read after super.onCreate because the injected fields are set there. The flag is
        // captured once, so showOnboarding keeps this value for the life of the activity instance.
        val finishedOnboarding = onboardingStateHelper.isFinishedOnboarding()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }
        enableEdgeToEdge()
        setContent {
            // hiltViewModel here is scoped to this activity, so recompositions reuse the same
            // MainViewModel.
            val viewModel = hiltViewModel<MainViewModel>()
            val theme by viewModel.theme.collectAsStateWithLifecycle()
            // The when covers every Theme case. For example, Theme.System on a device set to dark
            // mode gives true, while Theme.Light always gives false.
            val darkTheme = when (theme) {
                Theme.Light -> false
                Theme.Dark -> true
                Theme.System -> isSystemInDarkTheme()
            }

            HamrahPlusTheme(darkTheme = darkTheme) {
                val context = LocalContext.current
                // This check runs again each time this block recomposes, for example after a theme
                // change.
                if (isSecure(context)) {
                    AppScaffold(
                        modifier = Modifier.fillMaxSize(),
                        showOnboarding = !finishedOnboarding,
                        onFinishedOnboarding = { onboardingStateHelper.setFinishedOnboarding() },
                        sessionEffect = sessionEffect,
                        guestSessionManager = sessionManager,
                        appNavigator = appNavigator
                    )
                } else {
                    ExitOnError()
                }
            }
        }
    }
}

/**
 * Returns true only when all five device checks return false; any single true result makes it
 * false.
 */
@Composable
fun isSecure(applicationContext: Context): Boolean {
    // Every check runs; none is skipped once an earlier one fails
    return !(isEmulator() or isRootedDevice(applicationContext) or isConnectedDebugger() or isDebuggable(
        applicationContext
    ) or isCustomRom())

}

@Composable
private fun ExitOnError() {
    // The Box fills the screen with 24 dp side padding, and the text inside is centered with a
    // fixed message and color.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Bold12(
            text = "امکان ادامه دادن روی دستگاه شما وجود ندارد. ممکن است برنامه های مخربی روی این دستگاه نصب شده باشد",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            color = Color(0xFF26323F),
        )
    }
}
