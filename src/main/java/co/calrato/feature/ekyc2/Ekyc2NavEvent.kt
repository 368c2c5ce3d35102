/*
 * Navigation events for ekyc2; NavigateTo carries a destination string.
 */
package co.calrato.feature.ekyc2

sealed class Ekyc2NavEvent {
    data class NavigateTo(val destination: String) : Ekyc2NavEvent()
}
