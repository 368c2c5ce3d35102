/*
 * Builds the change-username screen with Jetpack Compose. ChangeUsernameScreen gets a Hilt view
 * model and collects its UI state, then passes that state, the view model's text field states and
 * its callbacks into the stateless ChangeUsernameScreenContent. Content lays out a bottom save
 * button above a scrolling card with the current and new username fields, and overlays a success
 * dialog while the state asks for it. Closing the dialog resets the view model's dialog flag
 * before handing control back to the caller. The preview renders the content with its defaults.
 */
package co.calrato.changeusername

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.core.network.TokenManager
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ChangeUsernameScreen(
    modifier: Modifier = Modifier,
    onUsernameChangedSuccessfully: () -> Unit
) {
    // The view model is scoped to the nearest ViewModelStoreOwner, so it and its text states
    // survive recomposition and configuration changes.
    val changeUsernameViewModel = hiltViewModel<ChangeUsernameViewModel>()
    // Collection runs only while the lifecycle is at least STARTED, so state emitted in the
    // background is picked up when the screen returns.
    val uiState by changeUsernameViewModel.uiState.collectAsStateWithLifecycle()
    // The flag is read on each recomposition. While it is true, the empty BackHandler below
    // swallows Back so the user cannot leave this screen.
    val shouldChangePasswordAfterUsernameChange = TokenManager.shouldChangePasswordAfterUsernameChange
    BackHandler(enabled = shouldChangePasswordAfterUsernameChange) {
        // Consume Back while the user still has to change their password
    }
    // The current-username field is read only once, as the initial text when its state is first
    // remembered. In the dismiss callback the dialog is hidden before
    // onUsernameChangedSuccessfully runs.
    ChangeUsernameScreenContent(
        modifier,
        isLoading = uiState.isLoading,
        enableSubmitButton = changeUsernameViewModel.enableAcceptButton,
        currentUsername = rememberTextFieldState(changeUsernameViewModel.currentUsername.toString()),
        newUsername = changeUsernameViewModel.newUsername,
        onSubmit = changeUsernameViewModel::changeUsername,
        showSuccessDialog = uiState.showSuccessDialog,
        onDismissSuccessDialog = {
            changeUsernameViewModel.hideSuccessDialog()
            onUsernameChangedSuccessfully()
        }
    )
}

@Composable
fun ChangeUsernameScreenContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enableSubmitButton: Boolean = false,
    currentUsername: TextFieldState =
        rememberTextFieldState(initialText = "m012345678"),
    newUsername: TextFieldState = rememberTextFieldState(),
    onSubmit: () -> Unit = {},
    showSuccessDialog: Boolean = false,
    onDismissSuccessDialog: () -> Unit = {}
) {
    // Remembered so the scroll position is kept across recompositions.
    val scrollState = rememberScrollState()
    // The save button sits in the bottom bar, so it stays visible above the keyboard while the
    // fields scroll.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.save_changes),
                enable = enableSubmitButton,
                isLoading = isLoading,
                onClick = onSubmit,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(48.dp)
            )
        },
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = innerPadding.calculateBottomPadding())
                .consumeWindowInsets(innerPadding)
                .imePadding()
        ) {
            // The enclosing Box pads by the bottom bar height and consumes those insets, so
            // imePadding adds only the keyboard height beyond what the bar already covers.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                CardContainer(modifier = Modifier.fillMaxWidth()) {
                    // Disabled, so it shows the existing username without accepting edits.
                    InputText(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        state = currentUsername,
                        label = { Text("نام‌کاربری فعلی") },
                        enabled = false
                    )
                    // Bound to the view model's own TextFieldState, so typing writes straight into
                    // view model state without a change callback.
                    InputText(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        state = newUsername,
                        label = { Text("نام‌کاربری جدید") }
                    )
                }
            }

            // Drawn inside the same Box, on top of the form, and not as a separate window.
            if (showSuccessDialog) {
                UsernameChangedSuccessDialog(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(40.dp))
                        .background(AppTheme.palette.background2)
                        .padding(22.dp),
                    onDismissRequest = onDismissSuccessDialog
                )
            }
        }
    }
}

@Preview
@Composable
private fun ChangePasswordPreview() {
    // Wraps the content in the app theme so AppTheme.palette and the design-system components have
    // a theme to draw from.
    HamrahPlusTheme {
        // All defaults apply: not loading, save button disabled, sample current username, empty
        // new username and no dialog.
        ChangeUsernameScreenContent()
    }
}
