/*
 * Names three recipient kinds as the constants BANK, REAL and LEGAL.
 */
package co.calrato.domain.model.promissory

enum class RecipientType {
    BANK, REAL, LEGAL
}
