/*
 * Lists the actions a kartabl can receive, each with its API name and Persian label.
 */
package co.calrato.domain.model.kartabl

enum class KartablAction(val apiName: String, val persianTitle : String) {
    CREATE("CREATE", "ایجاد"),
    APPROVE("APPROVE", "تأیید"),
    DENY("DENY", "رد"),
    CANCEL("CANCEL", "لغو"),
    EXECUTE("EXECUTE", "اجرا"),
    NO_ACTION("NO_ACTION", "بدون اقدام")
}
