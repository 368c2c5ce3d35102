/*
 * Lists the onboarding pages; declaration order gives each page's indicator position.
 */
package co.calrato.feature.onboarding

enum class OnboardingPage {
    TRUST, TRANSFER, ACCOUNT_MANAGEMENT
}
