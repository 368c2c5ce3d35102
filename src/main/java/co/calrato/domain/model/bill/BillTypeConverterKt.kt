/*
 * Maps a bill type name to BillType, ignoring letter case.
 */
package co.calrato.domain.model.bill

fun String.toBillType(): BillType {
    // Uppercasing first means "gas" and "Gas" both give GAS; any other text, including the "ALL"
    // key from BillTypeRequest, falls through to UNKNOWN instead of throwing.
    return when (this.uppercase()) {
        "ELECTRICITY"      -> BillType.ELECTRICITY
        "GAS"              -> BillType.GAS
        "WATER"            -> BillType.WATER
        "MOBILE_PHONE"     -> BillType.MOBILE_PHONE
        "IMMOBILE_PHONE"   -> BillType.IMMOBILE_PHONE
        "MUNICIPALITY_DUE" -> BillType.MUNICIPALITY_DUE
        "MUNICIPALITY_7"   -> BillType.MUNICIPALITY_7
        "TAX"              -> BillType.TAX
        "CUSTOM"           -> BillType.CUSTOM
        else               -> BillType.UNKNOWN
    }
}
