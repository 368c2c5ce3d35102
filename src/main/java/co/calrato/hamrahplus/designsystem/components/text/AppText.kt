/*
 * Defines the app's text primitives: one private AppText, plus the public wrappers that call it,
 * each with a fixed weight and size that its name encodes. AppText turns the text into an
 * AnnotatedString. It then merges a style built from AppFont.irsans, the weight, the size in sp,
 * lineHeight and fontStyle over the caller's style, and hands everything to Material3 Text. merge
 * overrides only with specified values, so an unspecified lineHeight or a null fontStyle keeps
 * whatever the caller's style set, while the family, weight and size always win.
 */
package co.calrato.hamrahplus.designsystem.components.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.theme.AppFont

/**
 * The app's text: the name gives the weight and the size in sp (Regular12 is normal weight at 12sp),
 * always in AppFont.irsans. A caller's style is the base; the name's weight and size override it.
 * text is a String or an AnnotatedString.
 */
@Composable
private fun AppText(
    text: CharSequence, weight: FontWeight, size: Int, modifier: Modifier, color: Color, textAlign: TextAlign?,
    maxLines: Int, overflow: TextOverflow, softWrap: Boolean, style: TextStyle, lineHeight: TextUnit, fontStyle: FontStyle?,
) = Text(
    text = text as? AnnotatedString ?: AnnotatedString(text.toString()),
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
    style = style.merge(
        TextStyle(fontFamily = AppFont.irsans, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight, fontStyle = fontStyle)
    ),
)

/**
 * Normal weight at 8sp. With the defaults, the text wraps with no line limit, and any overflow is
 * clipped, not ellipsized.
 */
@Composable
fun Regular8(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 8, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Normal weight at 9sp. A caller's style with fontSize 14sp still renders at 9sp, because the size
 * merged over it replaces it.
 */
@Composable
fun Regular9(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 9, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Normal weight at 10sp. An AnnotatedString passes through with its spans; a Spanned or any other
 * CharSequence is flattened by toString and loses its styling.
 */
@Composable
fun Regular10(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 10, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Normal weight at 11sp. ProfileCircularItem uses this size for the contact's name and passes
 * maxLines 1 with an ellipsis.
 */
@Composable
fun Regular11(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 11, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Normal weight at 12sp, which matches appTypographySystem.normalSmall, though this wrapper builds
 * its own style and does not read that one.
 */
@Composable
fun Regular12(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 12, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Normal weight at 14sp. A lineHeight passed here overrides the style's line height; leaving it
 * unspecified keeps the style's value, or none at all when neither sets one.
 */
@Composable
fun Regular14(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 14, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Normal weight at 16sp. color defaults to Unspecified, so Material3 Text falls back to the
 * style's colour and then to the current content colour.
 */
@Composable
fun Regular16(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Normal, 16, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Medium weight at 10sp. With softWrap false the text stays on one line however long it is, and
 * the overflow setting decides how the excess is cut.
 */
@Composable
fun Medium10(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Medium, 10, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Medium weight at 11sp. A null textAlign leaves alignment to the style, and with
 * TextStyle.Default the text is start-aligned, which is the right edge under right-to-left.
 */
@Composable
fun Medium11(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Medium, 11, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Medium weight at 12sp. Text requires maxLines to be at least 1; the default Int.MAX_VALUE leaves
 * the line count effectively unlimited.
 */
@Composable
fun Medium12(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Medium, 12, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Medium weight at 14sp, the same weight and size as appTypographySystem.medium, produced here
 * without reading that object.
 */
@Composable
fun Medium14(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Medium, 14, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Medium weight at 16sp. A null fontStyle keeps any italic set in the caller's style, while
 * FontStyle.Italic forces italic whatever the style says.
 */
@Composable
fun Medium16(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Medium, 16, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Bold at 11sp, the smallest bold size in this set; sizes below 10sp exist only for the Regular
 * and Light weights.
 */
@Composable
fun Bold11(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 11, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Bold at 12sp, which matches appTypographySystem.boldSmall in weight, size and family.
 */
@Composable
fun Bold12(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 12, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Bold at 14sp. The modifier goes straight to Text, so width limits from it change where lines
 * wrap but never the 14sp font size.
 */
@Composable
fun Bold14(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 14, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Bold at 16sp, the same output as TextH3. ProfileCircularItem draws the contact's initial with it
 * in the primary colour.
 */
@Composable
fun Bold16(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 16, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Bold at 18sp. A letterSpacing or shadow in the caller's style survives, because the merged style
 * sets neither of them.
 */
@Composable
fun Bold18(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 18, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Bold at 32sp, the largest size in this set. The size becomes 32.sp, so it scales with the user's
 * font-scale setting like every wrapper here.
 */
@Composable
fun Bold32(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 32, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Light weight at 8sp, one of the two smallest sizes, alongside Regular8.
 */
@Composable
fun Light8(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Light, 8, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Light weight at 9sp. A lineHeight given in sp, such as 14.sp, sets the line spacing separately
 * from the 9sp glyphs.
 */
@Composable
fun Light9(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Light, 9, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * Light weight at 12sp, the same weight and size as appTypographySystem.lightSmall.
 */
@Composable
fun Light12(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Light, 12, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/**
 * SemiBold at 12sp, the only SemiBold wrapper in this set. ServiceItem uses it for tile labels,
 * centred and capped at two lines.
 */
@Composable
fun SemiBold12(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.SemiBold, 12, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)

/** A third-level heading: bold at 16sp. */
@Composable
fun TextH3(text: CharSequence, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, style: TextStyle = TextStyle.Default, lineHeight: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null) =
    AppText(text, FontWeight.Bold, 16, modifier, color, textAlign, maxLines, overflow, softWrap, style, lineHeight, fontStyle)
