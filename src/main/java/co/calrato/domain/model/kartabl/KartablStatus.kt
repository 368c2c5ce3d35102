package co.calrato.domain.model.kartabl

/**
 * Kartabl status types
 */
enum class KartablStatus {
    /**
     * ALL shares this type with the real states, so KartablSearchItem.status can hold it;
     * reordering entries changes their ordinal() values.
     */
    ALL,                    // همه  (All)
    WAITING_OR_CREATED,     // در انتظار انجام/ ایجاد شده (Waiting or Created)
    CANCELLED,              // فسخ شده (Canceled)
    APPROVED,               // تایید شده  (Approved)
    DENIED,                 // رد شده (Denied)
    EXECUTE_ORDERED,        // دستور اجرا (Execute ordered)
    IN_PROGRESS,            // در حال ارسال (In-progress)
    SUCCESSFUL,             // موفق (Successful)
    UNSUCCESSFUL,           // ناموفق (Unsuccessful)
    EXPIRED                 // منقضی شده (Expire)
}
