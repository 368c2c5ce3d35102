/*
 * Lists the two ways a promissory note's payment can fall due.
 */
package co.calrato.domain.model.promissory

enum class DueDateType {
    ON_DEMAND, DUE_DATE
}
