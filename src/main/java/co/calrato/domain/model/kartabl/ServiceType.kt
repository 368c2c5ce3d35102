/*
 * Service kinds, each pairing an apiName string with a Persian display title.
 */
package co.calrato.domain.model.kartabl

enum class ServiceType(val apiName: String, val persianTitle: String) {
    /**
     * ALL and TRANSFER_ALL sit beside the specific kinds; in every constant, apiName equals the
     * constant's own name.
     */
    ALL("ALL", "همه خدمات"),
    TRANSFER_ALL("TRANSFER_ALL", "همه انتقال‌ها"),
    TRANSFER_NORMAL("TRANSFER_NORMAL", "انتقال عادی"),
    TRANSFER_NORMAL_ACH("TRANSFER_NORMAL_ACH", "انتقال پایا"),
    TRANSFER_NORMAL_RTGS("TRANSFER_NORMAL_RTGS", "انتقال ساتنا"),
    TRANSFER_BATCH("TRANSFER_BATCH", "انتقال گروهی"),
    TRANSFER_STAND("TRANSFER_STAND", "انتقال مستمر"),
    LOAN("LOAN", "تسهیلات"),
    CHEQUE("CHEQUE", "چک"),
    BILL("BILL", "قبض"),
}
