/*
 * Holds one process-wide token mode that starts as Authenticated. setMode replaces it, getMode
 * reads it, and tokenMode collectors see each change; setting an equal value emits nothing.
 */
package co.calrato.core.network.guestAuth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object BranchTokenModeStore {

    private val _tokenMode = MutableStateFlow(BranchTokenMode.Authenticated)

    val tokenMode: StateFlow<BranchTokenMode> = _tokenMode.asStateFlow()

    fun setMode(mode: BranchTokenMode) {
        _tokenMode.value = mode
    }

    fun getMode(): BranchTokenMode = _tokenMode.value
}
