/*
 * Declares five constants in a fixed order, so their ordinals run from 0 to 4.
 */
package co.calrato.feature.digitalsignature.ekyc.components

enum class CaEkycStatus() {
    ONPAYMENT,
    OnIDCARD,
    ONIMAGE,
    ONVIDEO,
    ONDONE
}
