/*
 * Defines a closed set of navigation destinations, each a serializable singleton that carries no
 * arguments. Because the interface is sealed, a `when` over FeatureEntry can be exhaustive, so
 * adding an entry makes every such `when` handle it.
 */
package co.calrato.core.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed interface to define navigation destinations
 *
 * Keep routes with no requirements as an object
 */
@Serializable
sealed interface FeatureEntry {
    /**
     * As a data object, each entry has one instance and its toString is its own name.
     */
    @Serializable
    data object OnboardingEntry : FeatureEntry

    @Serializable
    data object RegisterEntry : FeatureEntry

    @Serializable
    data object HomeEntry : FeatureEntry

    @Serializable
    data object AuthEntry : FeatureEntry

    @Serializable
    data object DashboardEntry : FeatureEntry

    @Serializable
    data object NoLoginDashboardEntry : FeatureEntry

    @Serializable
    data object CardsDepositsEntry : FeatureEntry

    @Serializable
    data object BillEntry : FeatureEntry

    @Serializable
    data object LoanEntry : FeatureEntry

    @Serializable
    data object StatementEntry : FeatureEntry

    @Serializable
    data object ContactEntry : FeatureEntry

    @Serializable
    data object DigitalSignatureEntry : FeatureEntry

    @Serializable
    data object PromissoryEntry : FeatureEntry

    @Serializable
    data object WorkFlowEntry : FeatureEntry

    @Serializable
    data object EKYCEntry : FeatureEntry

    @Serializable
    data object ChequeEntry : FeatureEntry

    @Serializable
    data object GuaranteeEntry : FeatureEntry

    @Serializable
    data object ProfileEntry : FeatureEntry

    @Serializable
    data object MoneyTransferEntry : FeatureEntry

    /**
     * The blank line does not detach this annotation, so it still applies to ConvertnumbersEntry.
     */
    @Serializable

    data object ConvertnumbersEntry : FeatureEntry
}
