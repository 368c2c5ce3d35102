/*
 * Gives the two directions a statement entry can take, credit or debit.
 */
package co.calrato.domain.model.statement

enum class ActionType { CREDIT, DEBIT }
