/*
 * Maps cheque status names to enum values, each pairing the exact name used in data with a Persian
 * display title, and looks a value up by that name.
 */
package co.calrato.domain.model.cheque

enum class ChequeStatus(val apiName: String, val persianTitle: String){
    ISSUED("ISSUED", "ثبت شده"),
    CASHED("CASHED", "نقد شده"),
    CANCELED("CANCELED", "لغو شده"),
    RETURNED("RETURNED", "بازگشت داده شده"),
    PART_RETURNED("PART_RETURNED", "بخشی بازگشت داده شده"),
    WAITING_FOR_SIGNATURE("WAITING_FOR_SIGNATURE", "در انتظار امضاء"),
    ISSUING_IS_WAITED("ISSUING_IS_WAITED", "در انتظار تأیید ثبت"),
    TRANSFERING_IS_WAITED("TRANSFERING_IS_WAITED", "در انتظار تأیید انتقال"),
    /**
     * The lookup below never falls back to this entry; it is returned only when the data carries
     * the name UNKNOWN.
     */
    UNKNOWN("UNKNOWN", "---"),
    BLOCKED_AS_UNREGISTERED("BLOCKED_AS_UNREGISTERED", "مسدود خام")
    ;

    companion object{
        /**
         * Exact, case-sensitive match on apiName, so null or unmatched input returns null rather
         * than UNKNOWN.
         */
        fun fromApiName(apiName: String?): ChequeStatus? {
            return entries.find { it.apiName == apiName }
        }
    }
}
