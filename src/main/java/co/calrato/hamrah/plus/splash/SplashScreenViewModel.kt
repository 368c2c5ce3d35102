/*
 * Fetches app info, decides whether a forced update is needed and publishes the outcome through a
 * StateFlow of SplashUiState. checkForceUpdate first marks loading, then stores either the result
 * with the computed flag or the error message. isNewVersionGreater compares dotted version strings
 * numerically.
 */
package co.calrato.hamrah.plus.splash

import androidx.lifecycle.ViewModel
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.profile.usecase.GetAppInfoUseCase
import co.calrato.hamrah.plus.BuildConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SplashScreenViewModel
    @Inject
    constructor(private val getAppInfoUseCase: GetAppInfoUseCase) : ViewModel() {
        private val _uiState = MutableStateFlow(SplashUiState())
        val uiState: StateFlow<SplashUiState>
            get() = _uiState.asStateFlow()

        // On error, isNeedForeUpdate keeps its previous value, which is null at first, so the
        // screen neither finishes nor shows the dialog.
        suspend fun checkForceUpdate() {
            _uiState.update { it.copy(isLoading = true) }

            val result = getAppInfoUseCase()

            when (result) {
                is DataResponse.Success -> {
                    val data = result.data
                    // The server version is compared against the installed app's version name.
                    val currentVersion = BuildConfig.VERSION_NAME
                    // A forced update needs both the server flag and a strictly newer server
                    // version; an equal version yields false.
                    val needForceUpdate =
                        data.version.forceUpdate && isNewVersionGreater(currentVersion, data.version.version)

                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            forceUpdateResult = data,
                            isNeedForeUpdate = needForceUpdate,
                        )
                    }
                }

                is DataResponse.Error -> {
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            forceUpdateError = result.message,
                        )
                    }
                }
            }
        }

        private fun isNewVersionGreater(
            currentVersion: String,
            newVersion: String,
        ): Boolean {
            try {
                // Parts that are not integers are dropped, not zeroed, so later parts shift left;
                // for example, "1.2-beta" becomes [1].
                val current = currentVersion.split(".").mapNotNull { it.toIntOrNull() }
                val new = newVersion.split(".").mapNotNull { it.toIntOrNull() }

                val maxLength = maxOf(current.size, new.size)
                // Compares part by part, padding the shorter list with zeros. For current 1.2 and
                // new 1.10, the lists are [1,2] and [1,10]: they match at index 0, then 10 > 2
                // returns true. For 1.2 and 1.2.0, the loop ends with no difference and returns
                // false.
                for (i in 0 until maxLength) {
                    val currentPart = current.getOrNull(i) ?: 0
                    val newPart = new.getOrNull(i) ?: 0

                    if (newPart > currentPart) return true
                    if (newPart < currentPart) return false
                }
            } catch (e: Exception) {
                return false
            }
            return false
        }
    }
