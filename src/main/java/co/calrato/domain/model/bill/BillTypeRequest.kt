/*
 * Bill type options, each pairing an uppercase key with a Persian display label, plus an ALL
 * entry.
 */
package co.calrato.domain.model.bill

enum class BillTypeRequest(
    val title: String,
    val value: String,
) {
    /**
     * Arguments map by position, so title gets the uppercase key and value gets the Persian label;
     * for example, WATER.title is "WATER".
     */
    ALL("ALL", "همه"),
    WATER("WATER", "آب"),
    ELECTRICITY("ELECTRICITY", "برق"),
    GAS("GAS", "گاز"),
    IMMOBILE_PHONE("IMMOBILE_PHONE", "تلفن ثابت"),
    MOBILE_PHONE("MOBILE_PHONE", "تلفن همراه"),
    MUNICIPALITY_DUE("MUNICIPALITY_DUE", "عوارض شهرداری"),
    CUSTOM("CUSTOM", "سفارشی"),
    MUNICIPALITY_7("MUNICIPALITY_7", "شهرداری منطقه ۷"),
    TAX("TAX", "مالیات")
}
