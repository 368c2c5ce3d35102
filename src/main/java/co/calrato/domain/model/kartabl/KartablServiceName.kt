package co.calrato.domain.model.kartabl

/**
 * Service types for money transfer kartabl
 */
enum class KartablServiceName {
    /**
     * KartablSearchItem.serviceName is a plain String, not this enum.
     */
    NORMAL_TRANSFER,      // انتقال عادی
    ACH_NORMAL_TRANSFER,  // انتقال پایا عادی
    RTGS_TRANSFER         // انتقال ساتنا
}
