/*
 * Lists the block reasons, each with an apiName string and the persianTitle shown in the sheet's
 * rows.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

enum class ChequeBlockType(val apiName: String, val persianTitle: String) {
    FORGE("FORGE", "جعل"),
    ROBBERY("ROBBERY", "سرقت"),
    LOSS("LOSS", "مفقودی"),
    FRAUD("FRAUD", "کلاهبرداری")
}
