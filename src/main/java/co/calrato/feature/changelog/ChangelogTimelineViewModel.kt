/*
 * Loads the changelog through GetChangelogUseCase and exposes the result as a
 * ChangelogTimelineUiState flow. Each load first sets Loading, then a coroutine in viewModelScope
 * replaces it with Success or Failed. On success each Changelog is mapped with toTimelineStep and
 * marked current when its version equals the installed app's versionName.
 */
package co.calrato.feature.changelog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.profile.usecase.GetChangelogUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ChangelogTimelineViewModel @Inject constructor(
    private val getChangelogUseCase: GetChangelogUseCase,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {
    private val _uiState = MutableStateFlow<ChangelogTimelineUiState>(ChangelogTimelineUiState.Loading)
    val uiState: StateFlow<ChangelogTimelineUiState> = _uiState.asStateFlow()

    init {
        // Loading starts on construction, so the first value collectors see is Loading, followed
        // by the loaded result.
        loadChangelog()
    }

    fun loadChangelog() {
        // Reset to Loading so a retry after Failed shows progress again.
        _uiState.value = ChangelogTimelineUiState.Loading
        viewModelScope.launch {
            when (val response = getChangelogUseCase()) {
                is DataResponse.Success -> {
                    val currentVersion = context.packageManager
                        .getPackageInfo(context.packageName, 0)
                        .versionName
                    // Plain string equality, so version "1.2.0" matches only versionName "1.2.0",
                    // and a null versionName marks no step.
                    val steps = response.data.map { changelog ->
                        changelog.toTimelineStep().copy(
                            isCurrentVersion = changelog.version == currentVersion,
                        )
                    }
                    _uiState.value = ChangelogTimelineUiState.Success(steps = steps)
                }
                is DataResponse.Error -> {
                    _uiState.value = ChangelogTimelineUiState.Failed(message = response.message)
                }
            }
        }
    }
}
