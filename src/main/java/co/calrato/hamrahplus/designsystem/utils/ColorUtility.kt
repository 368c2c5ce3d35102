package co.calrato.hamrahplus.designsystem.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import co.calrato.hamrahplus.designsystem.theme.AppTheme

// This color in the dark theme, the other one in the light theme
@Composable
infix fun Color.or(other: Color) = if (AppTheme.isDark) this else other
