/*
 * Registers a nested navigation graph for password recovery with three destinations, entered at
 * the identity check screen. Each destination follows the same pattern: it reads the shared app
 * chrome controller, sets its own top bar with a title and a back button, then draws its screen
 * below the top inset taken from the caller's padding.
 */
package co.calrato.feature.forgetpassword

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import co.calrato.core.navigation.Navigator
import co.calrato.feature.forgetpassword.confirmcard.ConfirmCardScreen
import co.calrato.feature.forgetpassword.identitycheck.IdentityCheckScreen
import co.calrato.hamrahplus.ui.core.LocalAppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * The same paddingValues and navigator are captured by every destination below, so each back
 * button pops through this one navigator.
 */
fun NavGraphBuilder.forgetPasswordGraph(paddingValues : PaddingValues, navigator: Navigator){
    // Navigating to ForgetPasswordGraph lands on IdentityCheckScreen, because it is the
    // startDestination.
    navigation<ForgetPasswordGraph>(startDestination = IdentityCheckScreen) {
        composable<IdentityCheckScreen> {
            val chromeController = LocalAppChromeController.current
            // Keyed on Unit, this effect runs once each time the destination enters composition,
            // not on every recomposition, so the top bar is set again when the user returns to
            // this screen.
            LaunchedEffect(Unit){
                chromeController.setScreenState(true, false,
                    TopBarConfig(
                        showTopBar = true,
                        title = "فراموشی رمز عبور",
                        showBackButton = true,
                        onBackClick = {navigator.popBackStack()}
                    )
                )
            }
            // The modifier applies only the top padding, and the full values are also passed so
            // the screen receives the insets the modifier leaves out.
            IdentityCheckScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
                paddingValues = paddingValues
            )
        }
        // Same setup as the identity check destination, with its own title.
        composable<ConfirmCardScreen> {
            val chromeController = LocalAppChromeController.current
            LaunchedEffect(Unit){
                chromeController.setScreenState(true, false,
                    TopBarConfig(
                        showTopBar = true,
                        title = "اطلاعات کارت",
                        showBackButton = true,
                        onBackClick = {navigator.popBackStack()}
                    )
                )
            }
            ConfirmCardScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
                paddingValues = paddingValues
            )
        }
        // Same setup again for the last destination, with its own title.
        composable<NewPasswordScreen> {
            val chromeController = LocalAppChromeController.current
            LaunchedEffect(Unit){
                chromeController.setScreenState(true, false,
                    TopBarConfig(
                        showTopBar = true,
                        title = "رمز عبور جدید",
                        showBackButton = true,
                        onBackClick = {navigator.popBackStack()}
                    )
                )
            }
            NewPasswordScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding()),
                paddingValues = paddingValues
            )
        }
    }
}
