package co.calrato.domain.model.bill

/**
 * The kind of a bill, as toBillType reads it from the server's text; UNKNOWN for anything else.
 */
enum class BillType {
    ELECTRICITY,
    GAS,
    WATER,
    MOBILE_PHONE,
    IMMOBILE_PHONE,
    MUNICIPALITY_DUE,
    MUNICIPALITY_7,
    TAX,
    CUSTOM,
    UNKNOWN,
}
