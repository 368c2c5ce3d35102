/*
 * Screen state for the splash; isNeedForeUpdate stays null until a successful check sets it to
 * true or false.
 */
package co.calrato.hamrah.plus.splash

import co.calrato.domain.model.profile.AppInfo

data class SplashUiState(
    val isLoading: Boolean = false,
    val forceUpdateResult: AppInfo? = null,
    val isNeedForeUpdate: Boolean? = null,
    val forceUpdateError: String? = null,
)
