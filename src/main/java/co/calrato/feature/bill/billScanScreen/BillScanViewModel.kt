/*
 * Holds the camera-permission flag as a StateFlow and passes each scanned value on as a one-off
 * SharedFlow event, emitted in viewModelScope. It also parses a barcode string into two numeric
 * ids.
 */
package co.calrato.feature.bill.billScanScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BillScanViewModel @Inject constructor() : ViewModel() {

    private val _permissionGranted = MutableStateFlow(false)
    val permissionGranted: StateFlow<Boolean> = _permissionGranted.asStateFlow()

    /**
     * There is no replay, so a value emitted while nothing collects is lost; the one-slot buffer
     * lets emit return without waiting for a slow collector.
     */
    private val _scannedEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val scannedEvent: SharedFlow<String> = _scannedEvent.asSharedFlow()

    fun setPermissionGranted(granted: Boolean) {
        _permissionGranted.value = granted
    }

    fun onBarcodeScanned(value: String) {
        viewModelScope.launch {
            _scannedEvent.emit(value)
        }
    }

    /**
     * Keeps only the digits and splits the first 26 into two 13-digit halves, trimming leading
     * zeros; an all-zero half becomes "0". For example, "0000001234567-0000000000089" gives
     * ("1234567", "89"). Digits after the 26th are ignored.
     */
    fun parseBarcodeValue(barcodeValue: String): Pair<String, String>? {
        // Remove all characters except digits
        val cleaned = barcodeValue.filter { it.isDigit() }

        // Ensure the cleaned string is long enough
        if (cleaned.length < 26) {
            return null
        }

        // Extract the first 13 digits
        val payIdRaw = cleaned.substring(0, 13)
        val payId = payIdRaw.trimStart('0').ifEmpty { "0" }

        // Extract the next 13 digits
        val billIdRaw = cleaned.substring(13, 26)
        val billId = billIdRaw.trimStart('0').ifEmpty { "0" }

        return Pair(payId, billId)
    }
}
