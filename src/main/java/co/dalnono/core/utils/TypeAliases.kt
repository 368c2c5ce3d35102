/*
 * Lets code refer to Compose's geometry Size through this package's name.
 */
package co.dalnono.core.utils

typealias Size = androidx.compose.ui.geometry.Size
