/*
 * Wraps a NavController as a no-argument function that opens the change-username screen.
 */
package co.calrato.hamrah.plus.ui

import androidx.navigation.NavController
import co.calrato.feature.profile.navigateToChangeUsername

class ChangeUsernameNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateToChangeUsername()
    }
}
