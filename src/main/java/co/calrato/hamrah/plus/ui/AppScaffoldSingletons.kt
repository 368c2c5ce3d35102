/*
 * Holds two composable lambdas as properties of a singleton object, so each lambda is created once
 * and keeps the same instance across recompositions. One shows the sheet host. The other draws the
 * bottom navigation bar under a shadow strip, on a column whose background1 colour also fills its
 * 30 dp top padding.
 */
package co.calrato.hamrah.plus.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.calrato.hamrah.AppNavBar
import co.calrato.hamrah.NavBarDestination
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.teltania.sheet.impl.AppSheetHost

object AppScaffoldSingletons {
    internal val appSheetHostLambda: @Composable () -> Unit = { AppSheetHost() }
    internal val appNavBarLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.palette.background1)
                .padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Placed below the 30 dp padding, the strip fades from transparent to 7% and then 14%
            // black toward the bar, giving it a soft shadow edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.07f),
                                Color.Black.copy(alpha = 0.14f),
                            ),
                        ),
                    ),
            )
            // The callback argument is an empty lambda and the destination is fixed to Dashboard,
            // so neither follows the current route.
            AppNavBar(Modifier.fillMaxWidth(), {}, NavBarDestination.Dashboard)
        }
    }
}
