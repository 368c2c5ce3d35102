/*
 * Qualifier that tells apart same-typed injected bindings; kept in bytecode only.
 */
package co.calrato.core.network.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Chucker
