package co.calrato.domain.model.kartabl

/**
 * Represents a single inbox item for money transfer kartabls
 */
data class KartablSearchItem(
    val kartablId: String, // کد کارتابل
    val amount: Double, // مبلغ
    val sourceDeposit: String, // حساب مبدا
    val description: String, // توضیحات
    val referenceId: String, // شماره مرجع
    val serviceName: String, // نام سرویس
    val status: KartablStatus, // وضعیت
    val creationDate: String, // تاریخ ایجاد
    val expirationDate: String?, // تاریخ انقضا
    val lastStatusChangeDate: String?, // تاریخ آخرین تغییر
    val failureCode: String?, // کد خطا
    val failureReason: FailureReason?, // دلیل خطا
    val viewed: Boolean, // مشاهده شده
)
