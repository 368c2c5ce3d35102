/*
 * Builds the authentication part of the navigation graph under FeatureEntry.AuthEntry: login and
 * login OTP, a nested register flow, a nested guest flow and the forget-password graph. Every
 * destination hides the bottom bar and navigation, exposes its animation scope through
 * localVisibilityTransitionScope, and takes its view model from a parent back stack entry so that
 * screens in one flow share a single instance. Most moves out of a screen go through callbacks
 * supplied by the caller, while steps inside the register flow and the jump to forget-password
 * call navController directly.
 */
package co.calrato.feature.login

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import co.calrato.core.navigation.FeatureEntry
import co.calrato.core.navigation.Navigator
import co.calrato.feature.forgetpassword.ForgetPasswordGraph
import co.calrato.feature.forgetpassword.forgetPasswordGraph
import co.calrato.feature.login.guestLogin.GuestLoginOtpScreen
import co.calrato.feature.login.guestLogin.GuestLoginScreen
import co.calrato.feature.login.guestLogin.GuestLoginViewModel
import co.calrato.feature.register.RegisterScreen
import co.calrato.feature.register.RegisterScreenAction
import co.calrato.feature.register.RegisterViewModel
import co.calrato.feature.register.credentials.RegisterCredentialsScreen
import co.calrato.feature.register.info.PersonalInfoScreen
import co.calrato.feature.register.otp.RegisterOtpScreen
import co.calrato.hamrahplus.designsystem.utils.localVisibilityTransitionScope
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * Most callbacks default to doing nothing, so a caller may wire only some of them; onLoginGuest,
 * onVerified, navigator and paddingValues have no default and must be passed. navigator and
 * paddingValues are only handed on to the forget-password graph.
 */
fun NavGraphBuilder.authGraph(
    navController: NavHostController,
    onLoggedIn: () -> Unit = {},
    onNavigateToRegister: () -> Unit = {},
    onNavigateToOtp: () -> Unit = {},
    onNavigateToLoginOtp: () -> Unit = {},
    onNavigateToEkyc: (String) -> Unit = {},
    onNavigateToLogin: () -> Unit = {},
    onclickGuestLogin: () -> Unit = {},
    onLoginGuest: () -> Unit,
    onVerified: () -> Unit,
    navigator: Navigator,
    paddingValues: PaddingValues
) {
    // The enter transition is turned off for destinations in this graph, while the exit and pop
    // transitions stay at the navigation defaults.
    navigation<FeatureEntry.AuthEntry>(
        startDestination = LoginScreen,
        enterTransition = { EnterTransition.None },
    ) {
        composable<LoginScreen> { backStackEntry ->
            val appChromeController = localAppChromeController.current
            // LaunchedEffect(Unit) runs each time this destination enters composition, so the bar
            // is hidden again when returning here from a screen that showed it.
            LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
            // Inside a composable destination, `this` is its AnimatedContentScope, so child
            // composables read the destination's own enter and exit animation through this local.
            CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                // Keyed on backStackEntry, the lookup runs once per entry rather than on every
                // recomposition. getBackStackEntry throws if no AuthEntry entry is on the back
                // stack, which holds here because this destination sits inside that graph.
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(FeatureEntry.AuthEntry::class)
                }
                // LoginScreen and LoginOtpScreen both scope LoginViewModel to the AuthEntry entry,
                // so they get the same instance, and state set on the login screen is still there
                // on the OTP screen.
                val viewModel = hiltViewModel<LoginViewModel>(parentEntry)
                LoginScreen(
                    modifier = Modifier.fillMaxSize(),
                    onLoggedOn = onLoggedIn,
                    onAction = { action ->
                        when (action) {
                            LoginScreenAction.RegisterClick -> onNavigateToRegister()
                        }
                    },
                    onclickGuestLogin = onclickGuestLogin,
                    onNavigateToGuestDashboard = onVerified,
                    onForgetPasswordClick = { navController.navigate(ForgetPasswordGraph) },
                    onNavigateToLoginOtp = onNavigateToLoginOtp,
                    viewModel = viewModel,
                )
            }
        }
        // Verifying the login OTP ends in the same onLoggedIn callback as a direct login from
        // LoginScreen.
        composable<LoginOtpScreen> { backStackEntry ->
            val appChromeController = localAppChromeController.current
            LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
            CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(FeatureEntry.AuthEntry::class)
                }
                val viewModel = hiltViewModel<LoginViewModel>(parentEntry)
                LoginOtpScreen(
                    modifier = Modifier.fillMaxSize(),
                    onVerified = onLoggedIn,
                    viewModel = viewModel
                )
            }
        }
        // The pop transitions are turned off here as well, so going back inside the register flow
        // does not animate.
        navigation<RegisterGraph>(
            startDestination = RegisterScreen,
            enterTransition = { EnterTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None }
        ) {
            composable<RegisterScreen> { backStackEntry ->
                val appChromeController = localAppChromeController.current
                LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
                CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                    // Scoping RegisterViewModel to the RegisterGraph entry gives all four register
                    // screens one instance, which lives until RegisterGraph leaves the back stack.
                    val parentEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(RegisterGraph::class)
                    }
                    val viewModel = hiltViewModel<RegisterViewModel>(parentEntry)
                    // onLoginClick pops only the top entry, which is RegisterScreen as the start
                    // of this graph, and so returns to whatever opened the register flow.
                    RegisterScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        onInitialized = onNavigateToOtp,
                        onLoginClick = {
                            navController.popBackStack()
                        }
                    )
                }
            }
            composable<RegisterOtpScreen> { backStackEntry ->
                val appChromeController = localAppChromeController.current
                LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
                CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                    val parentEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(RegisterGraph::class)
                    }
                    val viewModel = hiltViewModel<RegisterViewModel>(parentEntry)
                    // mobile is read from the shared view model's mobileFieldState when this
                    // screen composes, and is turned into a String there. A successful check moves
                    // forward to PersonalInfoScreen inside the same graph.
                    RegisterOtpScreen(
                        modifier = Modifier.fillMaxSize(), onVerified = {
                            navController.navigate(PersonalInfoScreen)
                        },
                        onNavigateToLogin = onNavigateToLogin,
                        mobile = viewModel.mobileFieldState.text.toString(),
                        otpFieldState = viewModel.otpTextFieldState,
                        viewModel = viewModel
                    )

                }
            }
            composable<PersonalInfoScreen> { backStackEntry ->
                val appChromeController = localAppChromeController.current
                LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
                CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                    val parentEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(RegisterGraph::class)
                    }
                    val viewModel = hiltViewModel<RegisterViewModel>(parentEntry)
                    // Submitting personal info navigates to RegisterCredentialsScreen and adds it
                    // on top of the back stack.
                    PersonalInfoScreen(modifier = Modifier.fillMaxSize(), onSubmit = {
                        navController.navigate(RegisterCredentialsScreen)
                    }, viewModel = viewModel)
                }
            }
            composable<RegisterCredentialsScreen> { backStackEntry ->
                val appChromeController = localAppChromeController.current
                LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
                CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                    val parentEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(RegisterGraph::class)
                    }
                    // Because this is the same RegisterViewModel instance the earlier register
                    // screens filled in, the submit action works on their state. onSuccess hands
                    // its String straight to onNavigateToEkyc.
                    val viewModel = hiltViewModel<RegisterViewModel>(parentEntry)
                    // Submit is sent to the shared view model rather than handled by navigation.
                    RegisterCredentialsScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        onSubmit = {
                            viewModel.onAction(RegisterScreenAction.SubmitRegistrationDetailsClick)
                        }, onSuccess = onNavigateToEkyc
                    )

                }
            }
        }
        // The guest flow is a separate nested graph that starts at GuestLoginScreen, with the same
        // transitions turned off as in the register graph.
        navigation<GuestGraph>(
            startDestination = GuestLoginScreen,
            enterTransition = { EnterTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None }
        ) {
            composable<GuestLoginScreen> { backStackEntry ->
                val appChromeController = localAppChromeController.current
                LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
                CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                    // The view model here is scoped to the GuestLoginScreen entry itself, not to
                    // GuestGraph, so it lives only as long as that screen's entry does.
                    val parentEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(GuestLoginScreen::class)
                    }
                    val viewModel = hiltViewModel<GuestLoginViewModel>(parentEntry)
                    GuestLoginScreen(
                        modifier = Modifier.fillMaxSize(),
                        viewModel = viewModel,
                        onSuccessLogin = onLoginGuest
                    )
                }
            }
            composable<GuestVerifyLoginScreen> { backStackEntry ->
                val appChromeController = localAppChromeController.current
                LaunchedEffect(Unit) { appChromeController.hideBottomBarAndNavigation() }
                CompositionLocalProvider(localVisibilityTransitionScope provides this) {
                    // This looks up the GuestLoginScreen entry, so GuestLoginScreen must still be
                    // on the back stack below this screen or getBackStackEntry throws. Finding it
                    // lets both guest screens share one GuestLoginViewModel.
                    val parentEntry = remember(backStackEntry) {
                        navController.getBackStackEntry(GuestLoginScreen::class)
                    }
                    val viewModel = hiltViewModel<GuestLoginViewModel>(parentEntry)
                    // A verified guest OTP ends in onVerified, the same callback LoginScreen uses
                    // for onNavigateToGuestDashboard.
                    GuestLoginOtpScreen(
                        modifier = Modifier.fillMaxSize(),
                        onVerified = onVerified,
                        viewModel = viewModel
                    )
                }
            }
        }
        // Registering the forget-password graph inside AuthEntry is what lets LoginScreen reach it
        // with navController.navigate(ForgetPasswordGraph).
        forgetPasswordGraph(paddingValues, navigator)
    }
}
