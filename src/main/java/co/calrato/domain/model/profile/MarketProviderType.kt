/*
 * Enumerates the four market providers an app build can come from.
 */
package co.calrato.domain.model.profile

enum class MarketProviderType{
    /**
     * Has the same constant names as ProviderType, but the two enums are separate types.
     */
    KAFEH_BAZAR, MAYKET, DIRECTED, APP_STORE
}
