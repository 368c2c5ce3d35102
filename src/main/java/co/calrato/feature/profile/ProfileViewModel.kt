/*
 * Holds the profile screen's state and actions. Screen flags live in _uiState, seeded from
 * AppPreference at construction and updated by each toggle method. User info comes from a separate
 * shared flow. Logout outcomes reach the UI as one-shot effects through a channel. Each
 * preference-changing method writes to AppPreference first and then mirrors the value into
 * _uiState.
 */
package co.calrato.feature.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.AppPreference
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.theme.Theme
import co.calrato.domain.profile.usecase.GetChangelogUseCase
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.domain.profile.usecase.LogoutUseCase

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val getChangelogUseCase: GetChangelogUseCase,
    private val appPreference: AppPreference,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {
	/**
	 * CONFLATED keeps only the latest unsent effect, so send never suspends, and an effect sent
	 * while nothing collects is held until the screen collects it.
	 */
	private val effectChannel = Channel<ProfileEffect>(Channel.CONFLATED)
	val effect: Flow<ProfileEffect> = effectChannel.receiveAsFlow()

	private val _uiState = MutableStateFlow(ProfileUiState())
	val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

	/**
	 * The mapping upstream runs only while collected. WhileSubscribed(5000) keeps it alive for
	 * five seconds after the last collector leaves, so a quick re-subscription does not restart
	 * it. ProfileUiModel.empty is shown until the first value arrives.
	 */
	val userInfo: StateFlow<ProfileUiModel> = getProfileInfoUseCase().map { it.asProfileUiModel() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), initialValue = ProfileUiModel.empty)

	/**
	 * Preferences are read once here; later changes made outside this class are not reflected.
	 */
	init {
		_uiState.update {
			it.copy(
				isEnableBiometric = appPreference.isEnableBiometricLogin(),
				currentTheme = appPreference.getTheme()
			)
		}
	}

	fun refreshChangelog(appVersion: String) {
		viewModelScope.launch {
			when (val response = getChangelogUseCase()) {
				is DataResponse.Success -> {
					val changelogList = response.data
					// A newer release exists when the latest entry differs from the installed version
					val hasNewVersion = changelogList.any {
						it.isLastVersion && it.version != appVersion
					}
					// If no entry matches, or the match has no URL, orEmpty stores an empty
					// string.
					val downloadUrl = changelogList.find { it.isLastVersion && it.version != appVersion }?.downloadUrl.orEmpty()
					_uiState.update { it.copy(isChangelogUpdateAvailable = hasNewVersion, changelogUpdateUrl = downloadUrl) }
				}
				is DataResponse.Error -> Unit
			}
		}
	}

	fun enableBiometric() {
		 appPreference.enableBiometricLogin()
		_uiState.update { it.copy(isEnableBiometric = true) }
	}

	fun disableBiometric() {
		appPreference.disableBiometricLogin()
		_uiState.update { it.copy(isEnableBiometric = false) }
	}

	fun logout() {
		viewModelScope.launch {
			// The effect is sent only when the use case returns true; a false result leaves the UI
			// without any signal.
			if (logoutUseCase()) {
				effectChannel.send(ProfileEffect.UserLoggedOut)
			}
		}
	}

	fun onSelectTheme(theme: Theme) {
		appPreference.saveTheme(theme)
		_uiState.update { it.copy(currentTheme = theme) }
	}

	fun hideLogoutSheet() {
		_uiState.update { it.copy(isVisibleLogoutSheet = false) }
	}

	fun showLogoutSheet() {
		_uiState.update { it.copy(isVisibleLogoutSheet = true) }
	}

	fun showChangeUsernameAlert() {
		_uiState.update { it.copy(showChangeUsernameAlert = true) }
	}

	fun hideChangeUsernameAlert() {
		_uiState.update { it.copy(showChangeUsernameAlert = false) }
	}
}
