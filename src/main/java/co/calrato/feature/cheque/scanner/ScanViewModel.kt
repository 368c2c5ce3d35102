/*
 * Holds the camera permission state for the scanner screen and passes scanned barcode values on as
 * one-off events. Permission is a state flow that starts as false. Scanned values go through a
 * shared flow with no replay, so only collectors active at the moment of emission receive them.
 */
package co.calrato.feature.cheque.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScanViewModel @Inject constructor() : ViewModel() {
    private val _permissionGranted = MutableStateFlow(false)
    val permissionGranted: StateFlow<Boolean> = _permissionGranted.asStateFlow()

    /**
     * One extra buffer slot lets emit finish without suspending while a collector is slow.
     */
    private val _scannedEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val scannedEvent: SharedFlow<String> = _scannedEvent.asSharedFlow()

    fun setPermissionGranted(granted: Boolean) {
        _permissionGranted.value = granted
    }

    fun onBarcodeScanned(value: String) {
        viewModelScope.launch { _scannedEvent.emit(value) }
    }
}
