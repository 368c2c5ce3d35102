package co.calrato.feature.onboarding

import kotlinx.serialization.Serializable

@Serializable
data object OnboardingScreen
