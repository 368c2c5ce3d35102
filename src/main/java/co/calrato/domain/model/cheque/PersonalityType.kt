package co.calrato.domain.model.cheque

/**
 * Carries only a Persian title, and UNKNOWN has a real label, not "---".
 */
enum class PersonalityType(val persianTitle: String) {
    ACTUAL(persianTitle = "حقیقی"),
    LEGAL(persianTitle = "حقوقی"),
    SPECIAL(persianTitle = "اتباع"),
    UNKNOWN(persianTitle = "نامشخص"),
}
