/*
 * Three customer categories, each pairing a display title with an identical API name.
 */
package co.calrato.feature.cheque.addCheque.model

enum class PersonalityType(val persianTitle: String, val apiName: String) {
    ACTUAL("مشتری حقیقی", "ACTUAL"),
    LEGAL("مشتری حقوقی", "LEGAL"),
    SPECIAL("اتباع بیگانه", "SPECIAL")
}
