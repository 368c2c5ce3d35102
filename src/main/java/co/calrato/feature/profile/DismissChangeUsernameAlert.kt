/*
 * Clears the view model's username-alert flag first, then runs onChangeUsername.
 */
package co.calrato.feature.profile

suspend fun dismissChangeUsernameAlert(
    viewModel: ProfileViewModel,
    onChangeUsername: () -> Unit
) {
    viewModel.hideChangeUsernameAlert()
    onChangeUsername()
}
