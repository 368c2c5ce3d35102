package co.calrato.hamrah.plus.ui

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import co.calrato.core.navigation.FeatureEntry
import co.calrato.feature.branches.BranchesGraphRoute
import co.calrato.feature.branches.BranchesSelectionRoute
import co.calrato.feature.guestdashboard.GuestDashboardGraphRoute
import co.calrato.feature.guestdashboard.GuestDashboardRoute
import co.calrato.feature.login.GuestLoginScreen
import co.calrato.feature.login.GuestVerifyLoginScreen
import co.calrato.feature.login.LoginScreen
import co.calrato.feature.login.PersonalInfoScreen
import co.calrato.feature.login.RegisterCredentialsScreen
import co.calrato.feature.login.RegisterOtpScreen
import co.calrato.feature.login.RegisterScreen
import co.calrato.feature.onboarding.OnboardingGraph
import co.calrato.hamrah.plus.splash.SplashScreen
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.core.AppChromeConfig
import co.calrato.hamrahplus.ui.core.LocalAppChromeController

@RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_4)
@Composable
private fun AppPreview() {
    HamrahPlusTheme {
        AppScaffold()
    }
}

/**
 * Exact matches cover routes whose string is just the type's qualified name. The case-insensitive
 * substring checks also catch any other route containing these fragments, so an unrelated route
 * with "Register" in it counts as auth flow. A null route is never auth flow.
 */
private fun isAuthFlowRoute(route: String?): Boolean {
    return route == FeatureEntry.AuthEntry::class.qualifiedName ||
        route == LoginScreen::class.qualifiedName ||
        route == RegisterScreen::class.qualifiedName ||
        route == RegisterOtpScreen::class.qualifiedName ||
        route == RegisterCredentialsScreen::class.qualifiedName ||
        route == PersonalInfoScreen::class.qualifiedName ||
        route == GuestLoginScreen::class.qualifiedName ||
        route == GuestVerifyLoginScreen::class.qualifiedName ||
        route?.contains("AuthGraph", ignoreCase = true) == true ||
        route?.contains("LoginScreen", ignoreCase = true) == true ||
        route?.contains("GuestLogin", ignoreCase = true) == true ||
        route?.contains("Register", ignoreCase = true) == true
}

/**
 * The "Branches" and "GuestDashboard" substring checks match any route containing them, in any
 * case. A null route returns false.
 */
private fun isGuestDashboardFlow(route: String?): Boolean {
    return route == GuestDashboardGraphRoute::class.qualifiedName ||
        route == GuestDashboardRoute::class.qualifiedName ||
        route == BranchesGraphRoute::class.qualifiedName ||
        route == BranchesSelectionRoute::class.qualifiedName ||
        route?.contains("GuestDashboard", ignoreCase = true) == true ||
        route?.contains("Branches", ignoreCase = true) == true
}

// Moves to the auth flow and drops the whole onboarding graph from the back stack.
private fun NavController.finishOnBoarding() {
    this.navigate(FeatureEntry.AuthEntry) {
        popUpTo(OnboardingGraph::class) { inclusive = true }
    }
}

fun NavGraphBuilder.splash(onGoAway: () -> Unit) {
    composable<SplashScreen> {
        val appChromeController = LocalAppChromeController.current
        // The Unit key runs this once each time the splash entry enters composition, not on
        // recomposition. Nothing here restores the chrome when leaving, so the next screen must
        // set its own.
        LaunchedEffect(Unit) {
            appChromeController.setBottomBarVisibility(false)
            appChromeController.setPullToRefreshEnabled(true)
            appChromeController.setTopBarConfig(AppChromeConfig())
        }
        SplashScreen(
            modifier = Modifier.fillMaxSize(),
            onGoAway = onGoAway
        )
    }
}
