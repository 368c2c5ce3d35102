/*
 * Serializable, argument-free marker object for onboarding, with a single instance.
 */
package co.calrato.feature.onboarding

import kotlinx.serialization.Serializable

@Serializable
internal data object OnboardingGraph
