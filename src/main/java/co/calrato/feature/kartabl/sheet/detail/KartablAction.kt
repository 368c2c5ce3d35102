/*
 * Lists the actions that can be taken on a kartabl item.
 */
package co.calrato.feature.kartabl.sheet.detail

enum class KartablAction {
    EXECUTE,
    DENY,
    CANCEL,
    APPROVE,
    EDIT
}
