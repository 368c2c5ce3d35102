/*
 * Wraps a NavController as a no-argument function that opens the change-password screen.
 */
package co.calrato.hamrah.plus.ui

import androidx.navigation.NavController
import co.calrato.feature.profile.navigateToChangePassword

class ChangePasswordNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateToChangePassword()
    }
}
