/*
 * Shows a form where the user picks approvers and executors for a kartabl and then confirms. The
 * public composable gets the Hilt view model and the sheet navigator. It builds two click
 * handlers, one per role, that open an assignment sheet whose callback goes into the view model.
 * It then passes the view model's two text field states to a private stateless overload. That
 * overload draws the help text, the two selectable inputs and a bottom button that is enabled only
 * while both fields hold non-blank text.
 */
package co.calrato.moneytransfer.assignusers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import co.calrato.domain.model.kartabl.KartablUserRole
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalSheetNavigator
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.moneytransfer.sheet.AssignUsersSheetRoute

/**
 * Entry point that wires navigation and state. onConfirmClick defaults to a no-op, so the button
 * does nothing unless the caller supplies a handler; kartablId is forwarded to both sheets.
 */
@Composable
fun AssignableUsersScreen(
    modifier: Modifier = Modifier,
    kartablId: String,
    onConfirmClick: () -> Unit = {},
) {
    val viewModel = hiltViewModel<AssignableUsersViewModel>()
    val navigator = LocalSheetNavigator.current

    // The outer braces are the remember block and the inner braces are the lambda it keeps. Keying
    // on navigator, kartablId and viewModel rebuilds the handler only when one of them changes, so
    // children receive the same instance across recompositions.
    val onApproverClick = remember(navigator, kartablId, viewModel) {
        {
            // Each click shows a new sheet route for the APPROVER role, and the sheet reports the
            // chosen users through viewModel::updateApprovers.
            navigator.show(
                AssignUsersSheetRoute(
                    role = KartablUserRole.APPROVER,
                    kartablId = kartablId,
                    onAssignedUsers = viewModel::updateApprovers,
                ),
            )
        }
    }
    // Mirrors the approver handler with the EXECUTOR role and viewModel::updateExecuters, under
    // the same remember keys.
    val onExecuterClick = remember(navigator, kartablId, viewModel) {
        {
            navigator.show(
                AssignUsersSheetRoute(
                    role = KartablUserRole.EXECUTOR,
                    kartablId = kartablId,
                    onAssignedUsers = viewModel::updateExecuters,
                ),
            )
        }
    }
    // Passes the view model's field states explicitly, so the overload's rememberTextFieldState
    // defaults are not used on this path.
    AssignableUsersScreen(
        modifier = modifier,
        kartablId = kartablId,
        onApproverClick = onApproverClick,
        onExecuterClick = onExecuterClick,
        approversTextFieldState = viewModel.approversFieldState,
        executersTextFieldState = viewModel.executersFieldState,
        onConfirmClick = onConfirmClick,
    )
}

/**
 * Stateless overload. The default states are fresh locally remembered ones, which lets the preview
 * call it without a view model.
 */
@Composable
private fun AssignableUsersScreen(
    modifier: Modifier = Modifier,
    kartablId: String,
    onApproverClick: () -> Unit,
    onExecuterClick: () -> Unit,
    approversTextFieldState: TextFieldState = rememberTextFieldState(),
    executersTextFieldState: TextFieldState = rememberTextFieldState(),
    onConfirmClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Read in composable scope and captured by the highlight lambda below.
        val primary = AppTheme.palette.primary
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
            ) {
                val signature = stringResource(R.string.joint_account_owners_signature)
                // The signature string is inserted into the help text's format argument, which is
                // why it can be searched for in helpText.
                val helpText = stringResource(R.string.assignable_users_help, signature)
                Regular11(
                    modifier = Modifier.padding(
                        vertical = 20.dp,
                    ),
                    text = remember {
                        // Highlights the signature phrase inside the help text.
                        buildAnnotatedString {
                            append(helpText)
                            // indexOf returns the first match, or -1 when the formatted text lacks
                            // the phrase, in which case no style is added. For example, with
                            // helpText "Pick users for Signature." and signature "Signature", the
                            // index is 15 and the bold span covers 15 to 24.
                            val signatureIndex = helpText.indexOf(signature)
                            if (signatureIndex != -1) {
                                addStyle(
                                    style = SpanStyle(
                                        color = primary,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                    start = signatureIndex,
                                    end = signatureIndex + signature.length,
                                )
                            }
                        }
                    },
                )
                // A click on the approver input runs onApproverClick. Its text is laid out right
                // to left and grows from one to three lines.
                SelectableInput(
                    state = approversTextFieldState,
                    placeholderText = stringResource(R.string.assignable_users_choose_approver),
                    onClickAction = onApproverClick,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                        )
                    },
                    textDirectionForInput = TextDirection.Rtl,
                    lineLimits = TextFieldLineLimits.MultiLine(1, 3),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Same setup as the approver input, bound to the executor state and
                // onExecuterClick.
                SelectableInput(
                    state = executersTextFieldState,
                    placeholderText = stringResource(R.string.assignable_users_choose_executer),
                    onClickAction = onExecuterClick,
                    trailingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_down),
                            contentDescription = null,
                        )
                    },
                    textDirectionForInput = TextDirection.Rtl,
                    lineLimits = TextFieldLineLimits.MultiLine(1, 3),
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // The button is aligned to the bottom of the Box, so it sits at the screen's foot only
        // when the modifier gives the Box full height. Reading both states' text here recomposes
        // the button whenever either changes, and text that is only whitespace counts as empty.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 32.dp,
                    vertical = 16.dp,
                )
                .height(48.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.accept_and_continue),
            enable = approversTextFieldState.text.isNotBlank() && executersTextFieldState.text.isNotBlank(),
            onClick = onConfirmClick,
        )
    }
}

/**
 * Uses no-op handlers and the default empty states, so the preview shows both fields empty and the
 * button disabled.
 */
@Preview
@Composable
private fun AssignableUsersScreenPreview() {
    HamrahPlusTheme {
        AssignableUsersScreen(
            modifier = Modifier.fillMaxSize(),
            kartablId = "123",
            onApproverClick = {},
            onExecuterClick = {},
            onConfirmClick = {},
        )
    }
}
