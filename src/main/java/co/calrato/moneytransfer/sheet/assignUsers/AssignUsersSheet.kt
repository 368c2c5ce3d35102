/*
 * Shows a list of assignable users that can be toggled on and off, with a confirm button below it,
 * and AssignUserViewModel supplies the data. The public composable collects the view model's UI
 * state and asks it to load users for the given role and kartablId. It then passes that state to a
 * stateless private overload. Tapping a row calls the view model's toggleUser, and the button
 * passes the current selected list to onAssigned.
 */
package co.calrato.moneytransfer.sheet.assignUsers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.KartablUserRole
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.itemInfo.OutlineItem
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun AssignUsersSheet(
    modifier: Modifier = Modifier,
    onAssigned: (List<AssignableUser>) -> Unit = {},
    role: KartablUserRole,
    kartablId: String,
    viewModel: AssignUserViewModel = viewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED, and reading value in
    // this body recomposes the sheet on each new state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The effect is keyed on role and kartablId, so loading runs again when either changes but not
    // on ordinary recompositions.
    LaunchedEffect(role, kartablId) {
        viewModel.loadAssignableUsers(role, kartablId)
    }
    // This call passes assignableUsers, so it resolves to the private stateless overload rather
    // than recursing.
    AssignUsersSheet(
        modifier = modifier,
        assignableUsers = uiState.value.assignableUsers,
        onAccept = onAssigned,
        selectedUsers = uiState.value.selectedUsers,
        isLoading = uiState.value.isLoading,
        onToggledUser = viewModel::toggleUser
    )
}

@Composable
private fun AssignUsersSheet(
    modifier: Modifier = Modifier,
    assignableUsers: List<AssignableUser> = listOf(),
    onAccept: (List<AssignableUser>) -> Unit = {},
    selectedUsers: List<AssignableUser> = listOf(),
    isLoading: Boolean = false,
    onToggledUser: (AssignableUser) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(36.dp),
        horizontalAlignment = Alignment.End
    ) {
        Bold14(
            text = ":حداقل یک امضادار را انتخاب نمایید"
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are keyed by userId, so two users with the same userId would make LazyColumn
            // throw.
            items(assignableUsers, key = { it.userId }) {
                OutlineItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    title = it.fullName,
                    iconRes = if (selectedUsers.contains(it))
                        R.drawable.ic_checked else null,
                    onClick = { onToggledUser(it) }
                )
            }
        }
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 36.dp)
                .height(48.dp),
            text = "تایید صاحبان امضا",
            onClick = { onAccept(selectedUsers) },
            isLoading = isLoading
        )
    }
}

@Preview
@Composable
private fun AssignUsersPreview() {
    HamrahPlusTheme {
        // Without a view model or a selection, the preview shows no check icons.
        AssignUsersSheet(assignableUsers = mockUsers)
    }
}

private val mockUsers = listOf(
    AssignableUser("1", true, "علی علوی", KartablUserRole.EXECUTOR),
    AssignableUser("2", false, "رضا رضایی", KartablUserRole.APPROVER),
    AssignableUser("3", true, "محمد محمدی", KartablUserRole.APPROVER),
    AssignableUser("4", true, "سارا سارانی", KartablUserRole.APPROVER)
)
