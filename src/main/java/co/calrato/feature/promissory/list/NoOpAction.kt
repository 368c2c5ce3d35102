/*
 * A single shared no-argument action whose invocation does nothing at all.
 */
package co.calrato.feature.promissory.list

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
