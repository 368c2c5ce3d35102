/*
 * Profile screen state: flags for biometrics, the logout sheet and a username alert, plus the
 * current theme and changelog update details.
 */
package co.calrato.feature.profile

import co.calrato.domain.model.theme.Theme

/**
 * Default state: every flag false, theme System and an empty update URL.
 */
data class ProfileUiState(
    val isEnableBiometric: Boolean = false,
    val isVisibleLogoutSheet: Boolean = false,
    val currentTheme: Theme = Theme.System,
    val showChangeUsernameAlert: Boolean = false,
    val isChangelogUpdateAvailable: Boolean = false,
    val changelogUpdateUrl: String = "",
)
