/*
 * Status values declared as payment, ID card, image, video, done.
 */
package co.calrato.feature.ekyc2.components

/**
 * Ordinals follow declaration order.
 */
enum class CaEkycStatus {
    ONPAYMENT,
    OnIDCARD,
    ONIMAGE,
    ONVIDEO,
    ONDONE;
}
