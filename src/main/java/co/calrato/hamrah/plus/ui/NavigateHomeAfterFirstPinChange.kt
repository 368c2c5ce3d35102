/*
 * Sends the user to the home graph with the back stack cleared, then raises a flag that a success
 * notice is pending.
 */
package co.calrato.hamrah.plus.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import co.calrato.feature.home.navigateToHomeGraph

fun navigateHomeAfterFirstPinChange(
    navController: NavHostController,
    pendingFirstPinChangedSuccess: MutableState<Boolean>,
) {
    navController.navigateToHomeGraph {
        // popUpTo(0) with inclusive removes every existing entry, so Back cannot return to earlier
        // screens.
        popUpTo(0) { inclusive = true }
    }
    pendingFirstPinChangedSuccess.value = true
}
