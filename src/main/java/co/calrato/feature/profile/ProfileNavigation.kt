/*
 * Registers the profile section as a nested navigation graph and provides NavController helpers
 * for reaching its destinations. Each of the four destinations first sets the shared app chrome's
 * top bar inside a LaunchedEffect, then draws its screen. Every user action is passed back through
 * caller-supplied callbacks, so the caller decides the actual navigation. The two account-change
 * destinations read a TokenManager flag to decide whether back navigation is offered.
 */
package co.calrato.feature.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import co.calrato.changepassword.ChangePasswordScreen
import co.calrato.changeusername.ChangeUsernameScreen
import co.calrato.core.network.TokenManager
import co.calrato.feature.changelog.ChangelogTimelineScreen
import co.calrato.feature.changelog.ChangelogTimelineViewModel
import co.calrato.hamrahplus.ui.core.TopBarConfig
import co.calrato.hamrahplus.ui.core.localAppChromeController

/**
 * Only onBackPressed and the four password and username callbacks are required. Logout, contact
 * and changelog default to doing nothing.
 */
fun NavGraphBuilder.profileGraph(
    contentPaddingValues: PaddingValues = PaddingValues(),
    onLogout: () -> Unit = {},
    onContact: () -> Unit = {},
    onBackPressed: () -> Unit,
    onChangePassword: () -> Unit,
    onSuccessfullyChangedPassword: () -> Unit,
    onChangeUsername: () -> Unit,
    onSuccessfullyChangedUsername: () -> Unit,
    onShowChangelog: () -> Unit = {},
) {
    // Because ProfileScreen is the start destination, navigating to ProfileGraph opens it first.
    navigation<ProfileGraph>(startDestination = ProfileScreen) {
        composable<ProfileScreen> {
            val chrome = localAppChromeController.current

            // Keyed on Unit, this runs once when the destination enters composition rather than on
            // every recomposition, so the top bar is configured once per visit.
            LaunchedEffect(Unit) {
                chrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        show = true,
                        title = "پروفایل من",
                        showBackButton = true,
                        onBackClick = onBackPressed
                    )
                )
            }
            // This screen receives the padding values as a parameter, while the other three
            // destinations apply them as a padding modifier.
            ProfileScreen(
                modifier = Modifier.fillMaxSize(),
                contentPaddingValues = contentPaddingValues,
                onChangePassword = onChangePassword,
                onChangeUsername = onChangeUsername,
                onLogout = onLogout,
                onContact = onContact,
                onShowChangelog = onShowChangelog
            )
        }
        composable<ChangePasswordScreen> {
            val chrome = localAppChromeController.current

            LaunchedEffect(Unit) {
                // Going back is blocked while a password change is still required
                val shouldChange = TokenManager.shouldChangePasswordAfterUsernameChange
                // When shouldChange is true, the back button is hidden and its handler is also
                // null, so the back path is removed in both places.
                chrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        show = true,
                        title = "تغییر رمز ورود به سامانه",
                        showBackButton = !shouldChange,
                        onBackClick = if (shouldChange) null else onBackPressed
                    )
                )
            }
            ChangePasswordScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddingValues),
                onChangedPasswordSuccessfully = onSuccessfullyChangedPassword
            )
        }

        composable<ChangeUsernameScreen> {
            val chrome = localAppChromeController.current

            LaunchedEffect(Unit) {
                // Going back is blocked while a password change is still required
                val shouldChange = TokenManager.shouldChangePasswordAfterUsernameChange
                chrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        show = true,
                        title = "تغییر نام کاربری",
                        showBackButton = !shouldChange,
                        onBackClick = if (shouldChange) null else onBackPressed
                    )
                )
            }
            ChangeUsernameScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddingValues),
                onUsernameChangedSuccessfully = onSuccessfullyChangedUsername
            )
        }

        /**
         * Changelog Timeline Screen
         * Displays list of changelog entries
         */
        composable<ChangelogTimelineRoute> {
            val chrome = localAppChromeController.current

            LaunchedEffect(Unit) {
                chrome.setScreenState(
                    topBarConfig = TopBarConfig(
                        show = true,
                        title = "لیست تغییرات نسخه",
                        showBackButton = true,
                        onBackClick = onBackPressed
                    )
                )
            }

            // hiltViewModel scopes the view model to this back stack entry.
            // collectAsStateWithLifecycle only collects while the lifecycle is at least started.
            val viewModel: ChangelogTimelineViewModel = hiltViewModel()
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            // onRetry calls loadChangelog again on the same view model, which lets the screen ask
            // for a reload after a failed load.
            ChangelogTimelineScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPaddingValues),
                uiState = uiState,
                onRetry = viewModel::loadChangelog
            )
        }
    }
}

fun NavController.navigateToProfileGraph() {
    // popUpTo with inclusive removes any existing ProfileGraph entry before adding a new one. As a
    // result, repeated calls leave a single profile graph on the back stack rather than a growing
    // pile of them.
    navigate(ProfileGraph) {
        popUpTo(ProfileGraph) {
            inclusive = true
        }
        launchSingleTop = true
        // restoreState brings back previously saved state for the graph, if any was saved.
        restoreState = true
    }
}

fun NavController.navigateToChangePassword() {
    // A plain navigate pushes a new entry every time, so two calls leave two copies of the
    // destination on the back stack.
    navigate(ChangePasswordScreen)
}

fun NavController.navigateToChangeUsername() {
    navigate(ChangeUsernameScreen)
}

/**
 * Navigate to changelog timeline screen
 */
fun NavController.navigateToChangelogTimeline() {
    // This works like the other plain helpers. Back from here runs the onBackPressed callback that
    // was given to the graph.
    navigate(ChangelogTimelineRoute)
}
