/*
 * A function object that gives null as the key for every item.
 */
package co.calrato.feature.statement.statementList

private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
