/*
 * Lists the reasons a kartabl operation can fail. Each reason pairs its API name with a Persian
 * title shown to users. KartablDetail holds one of these, or null, next to its raw failureCode
 * string.
 */
package co.calrato.domain.model.kartabl

/**
 * In every constant apiName equals the constant's own name, so matching by apiName and matching by
 * name find the same entry.
 */
enum class FailureReason(val apiName: String, val persianTitle: String) {
    UNKNOWN("UNKNOWN", "خطای نامشخص"),
    INSUFFICIENT_FUNDS("INSUFFICIENT_FUNDS", "عدم موجودی کافی"),
    INVALID_CURRENCY("INVALID_CURRENCY", "نوع ارز نامعتبر"),
    PERMISSION("PERMISSION", "عدم دسترسی"),
    ILLEGAL_DESTINATION_DEPOSIT_STATE("ILLEGAL_DESTINATION_DEPOSIT_STATE", "وضعیت نامعتبر حساب مقصد"),
    ILLEGAL_SOURCE_DEPOSIT_STATE("ILLEGAL_SOURCE_DEPOSIT_STATE", "وضعیت نامعتبر حساب مبدا"),
    INVALID_DEPOSIT("INVALID_DEPOSIT", "حساب نامعتبر"),
    INVALID_IBAN("INVALID_IBAN", "شماره شبا نامعتبر"),
    ILLEGAL_DESTINATION_BANK("ILLEGAL_DESTINATION_BANK", "بانک مقصد نامعتبر"),
    INCORRECT_CUSTOMER_INFORMATION("INCORRECT_CUSTOMER_INFORMATION", "اطلاعات مشتری نادرست"),
    RTGS_POLICY_VIOLATED("RTGS_POLICY_VIOLATED", "مغایرت با قوانین ساتنا"),
    ILLEGAL_DESTINATION_IBAN("ILLEGAL_DESTINATION_IBAN", "شماره شبای مقصد نامعتبر"),
    EXCEED_DAILY_TRANSFER_AMOUNT("EXCEED_DAILY_TRANSFER_AMOUNT", "بیش از سقف انتقال روزانه"),
    EXCEED_MONTHLY_TRANSFER_AMOUNT("EXCEED_MONTHLY_TRANSFER_AMOUNT", "بیش از سقف انتقال ماهانه"),
    INVALID_REASON_CODE("INVALID_REASON_CODE", "کد خطای نامعتبر")
}
