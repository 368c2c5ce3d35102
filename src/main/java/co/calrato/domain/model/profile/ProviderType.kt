/*
 * Enumerates provider kinds with the same four constants as MarketProviderType.
 */
package co.calrato.domain.model.profile

enum class ProviderType{
    /**
     * A value of this enum cannot be assigned where MarketProviderType is expected, so values must
     * be mapped across.
     */
    KAFEH_BAZAR, MAYKET, DIRECTED, APP_STORE
}
