/*
 * Holds the two username field placeholders and a full-screen rendering of
 * ChangeUsernameScreenContent as top-level composable values that are created once and shared by
 * every caller.
 */
package co.calrato.changeusername

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.calrato.feature.profile.R
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder

/**
 * The text is looked up from the current_username resource when the lambda runs, so it follows the
 * active locale.
 */
internal val currentUsernamePlaceholder: @Composable TextFieldLabelScope.() -> Unit = {
    TextFiledPlaceholder(text = stringResource(R.string.current_username))
}

/**
 * This has the same shape as the current-username placeholder, but it reads new_username.
 */
internal val newUsernamePlaceholder: @Composable TextFieldLabelScope.() -> Unit = {
    TextFiledPlaceholder(text = stringResource(R.string.new_username))
}


// Every parameter other than the modifier keeps its default value.
internal val changeUsernameScreenPreviewContent: @Composable () -> Unit = {
    ChangeUsernameScreenContent(
        modifier = Modifier
            .fillMaxSize()
    )
}
