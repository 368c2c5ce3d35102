/*
 * Wraps a NavController as a no-argument function that opens the changelog timeline screen.
 */
package co.calrato.hamrah.plus.ui

import androidx.navigation.NavController
import co.calrato.feature.profile.navigateToChangelogTimeline

class ChangelogTimelineNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateToChangelogTimeline()
    }
}
