/*
 * Models scan states: idle, requesting permission, its grant or denial, and a scanned value.
 */
package co.calrato.feature.bill.model

sealed interface ScanUiState {
    object Idle : ScanUiState
    object RequestingPermission : ScanUiState
    object PermissionGranted : ScanUiState
    object PermissionDenied : ScanUiState
    data class Scanned(val value: String) : ScanUiState
}
