/*
 * Holds two shared composable lambdas for the login sheet: a bottom sheet drag handle colored from
 * two theme palette backgrounds, and LoginSheetStateLess filling the available width.
 */
package co.calrato.feature.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.or

@Suppress("ktlint:standard:property-naming")
internal val `lambda-265728249`: @Composable () -> Unit =
    @Composable {
        BottomSheetDefaults.DragHandle(
            color = AppTheme.palette.background1 or AppTheme.palette.background3,
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val `lambda-1115489195`: @Composable () -> Unit =
    @Composable {
        // Only the modifier is passed, so every other parameter of LoginSheetStateLess keeps its
        // default.
        LoginSheetStateLess(
            modifier = Modifier.fillMaxWidth(),
        )
    }
