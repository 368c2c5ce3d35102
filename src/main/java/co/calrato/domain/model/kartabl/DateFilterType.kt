/*
 * Lists date filter kinds, each pairing the name used by the API with a Persian display title.
 */
package co.calrato.domain.model.kartabl

enum class DateFilterType(val apiName: String, val persianTitle: String) {
    CREATION("CREATION", "تاریخ ایجاد"),
    EXPIRATION("EXPIRATION", "تاریخ انقضا"),
    LAST_STATUS_CHANGE("LAST_STATUS_CHANGE", "آخرین تغییر وضعیت"),
    USER_LAST_ACTION("USER_LAST_ACTION", "آخرین اقدام کاربر");

    companion object {
        fun fromApi(apiName: String): DateFilterType {
            // first throws NoSuchElementException when no entry's apiName matches exactly, and the
            // match is case-sensitive.
            return entries.first { it.apiName == apiName }
        }
    }
}
