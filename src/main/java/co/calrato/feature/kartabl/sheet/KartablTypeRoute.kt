/*
 * Sheet route with no arguments; as a data object, every reference is one instance.
 */
package co.calrato.feature.kartabl.sheet

internal data object KartablTypeRoute : KartablSheetRoute
