package co.calrato.domain.model.bill

/**
 * The kind of a bill, as toBillType reads it from the server's text; UNKNOWN for anything else.
 * title is the Persian label the screens show.
 */
enum class BillType(val title: String) {
    ELECTRICITY("برق"),
    GAS("گاز"),
    WATER("آب"),
    MOBILE_PHONE("تلفن همراه"),
    IMMOBILE_PHONE("تلفن ثابت"),
    MUNICIPALITY_DUE("عوارض شهرداری"),
    MUNICIPALITY_7("شهرداری منطقه ۷"),
    TAX("مالیات"),
    CUSTOM("سفارشی"),
    UNKNOWN("نامشخص"),
}
