/*
 * Lists loan contract kinds; each constant carries a Persian text label in value.
 */
package co.calrato.domain.model.loan

/**
 * valueOf matches the constant name, not value, so finding a constant by its label needs a search
 * over entries.
 */
enum class LoanType(val value: String) {
    MOZAREBE("مضاربه"),
    MOSHAREKATE_MADANI("مشارکت مدنی"),
    MOSHAREKATE_HOGHOGHY("مشارکت حقوقی"),
    FOROOSHE_AGHSATY("فروش اقساطی"),
    EJARE_BE_SHARTE_TAMLIK("اجاره به شرط تملیک"),
    SALAF("سلف"),
    JOALE("جعاله"),
    SARMAYEGOZARIE_MOSTAGHIM("سرمایه‌گذاری مستقیم"),
    GHARZOLHASANE("قرض‌الحسنه"),
    ZEMAN("ضمان"),
    KHARIDE_DEYN("خرید دین"),
    MOZARE_EH("مزارعه"),
    MOSAGHAT("مساقات"),
    KHADAMATE_ETEBARY("خدمات اعتباری"),
    MOZAREBE_AAM("مضاربه عام"),
    MOSHAREKAT_AAM("مشارکت عام"),
    ESTESNA("استصناع"),
    MORABEHE("مرابحه"),
    OTHER("سایر"),
}
