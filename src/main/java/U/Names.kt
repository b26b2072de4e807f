/*
 * Wraps Material 3 composables so that they can be called with plain JVM values and untyped slot
 * functions. Each wrapper runs its composable inside composer.invokeComposable. It turns packed
 * colours, text units and wrapped Ints back into Compose types with the private converters, and
 * for each parameter it chooses between the argument and the library default. In wrappers with a
 * `default` mask, the bits are numbered by the parameter positions of the wrapped composable; in
 * those without one, a null, 0L or 0f argument is what selects a default. Slots are called through
 * slot3, slot2 or slot, with a scope where the composable provides one, the current composer and
 * 0.
 */
@file:Suppress("unused")

package U

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import X.invokeComposable

// material3 1.3.1 under shortened names. Colours, sizes and text units travel as their packed
// Long/Float values, as in compiled code; a set bit of `default` takes the library's default.

typealias Z_2 = ColorScheme
typealias U4_2 = Typography
typealias g4_2 = SnackbarHostState

/**
 * toULong keeps all 64 bits, so a Long from packed() comes back as the same Color even when its
 * top bit is set.
 */
private fun Long.color() = Color(toULong())
/**
 * This is the inverse of color(). Equal colours give equal Longs, and the wrappers without a mask
 * read a packed value of 0L as "use the default".
 */
private fun Color.packed() = value.toLong()
/**
 * Tests bit number [bit], counting from 0: with a mask of 5, has(0) and has(2) are true and has(1)
 * is false.
 */
private fun Int.has(bit: Int) = this and (1 shl bit) != 0

/** A packed TextUnit (unit type in bits 32..39: 1 sp, 2 em) back as the TextUnit its value class wraps. */
private fun Long.textUnit(): TextUnit = when (this and 0xFF00000000L) {
    // Unit type 1 is sp. The low 32 bits hold the Float's IEEE bits, which toInt keeps, so
    // 0x1_4180_0000L gives 16f.sp; any other type, including a Long of 0, gives Unspecified.
    0x100000000L -> Float.fromBits(toInt()).sp
    // Unit type 2 is em and is read the same way: 0x2_3F00_0000L gives 0.5f.em.
    0x200000000L -> Float.fromBits(toInt()).em
    else -> TextUnit.Unspecified
}

/** TextOverflow's wrapped Int: 1 Clip, 2 Ellipsis, 3 Visible. */
private fun Int.textOverflow(): TextOverflow = when (this) {
    // 2 gives Ellipsis and 3 gives Visible; 1, and every other Int including 0, falls through to
    // Clip.
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

// ColorScheme fields in declaration order: p surface, q onSurface, s onSurfaceVariant, j tertiary, w error.
val ColorScheme.j: Long get() = tertiary.packed()
/**
 * Each of these reads one theme colour already packed, ready for a wrapper's Long colour
 * parameter, where color() turns it back into the same Color.
 */
val ColorScheme.p: Long get() = surface.packed()
val ColorScheme.q: Long get() = onSurface.packed()
val ColorScheme.s: Long get() = onSurfaceVariant.packed()
val ColorScheme.w: Long get() = error.packed()

// Typography styles in declaration order: e headlineMedium, g titleLarge, h titleMedium, i titleSmall, k bodyMedium,
// l bodySmall, m labelLarge, n labelMedium, o labelSmall.
val Typography.e: TextStyle get() = headlineMedium
/**
 * These are plain reads of the theme's text styles, usable as the style argument of P4_2.b or the
 * textStyle argument of h3_2.b.
 */
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
/** bodySmall again, as one call site names it */
val Typography.l_2: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

/** Text(String, …) with its 17 parameters. */
object P4_2 {
    /**
     * Bit n of the mask is Text's parameter n, counting text as 0 and style as 16. For example, a
     * mask of 0x1FFFE (bits 1 to 16) draws the text with every default. When a bit is clear,
     * modifier and style are read with !!, so a null there throws NullPointerException.
     */
    @JvmStatic
    @JvmName("b") // callable from Java despite the value-class parameters
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = composer.invokeComposable {
        // fontSize, letterSpacing and lineHeight are unpacked with textUnit, and overflow with
        // textOverflow. The default style is LocalTextStyle.current, read through
        // LocalTextStyleValue.
        Text(
            text,
            if (default.has(1)) Modifier else modifier!!,
            if (default.has(2)) Color.Unspecified else color.color(),
            if (default.has(3)) TextUnit.Unspecified else fontSize.textUnit(),
            if (default.has(4)) null else fontStyle,
            if (default.has(5)) null else fontWeight,
            if (default.has(6)) null else fontFamily,
            if (default.has(7)) TextUnit.Unspecified else letterSpacing.textUnit(),
            if (default.has(8)) null else textDecoration,
            if (default.has(9)) null else textAlign,
            if (default.has(10)) TextUnit.Unspecified else lineHeight.textUnit(),
            if (default.has(11)) TextOverflow.Clip else overflow.textOverflow(),
            if (default.has(12)) true else softWrap,
            if (default.has(13)) Int.MAX_VALUE else maxLines,
            if (default.has(14)) 1 else minLines,
            if (default.has(15)) null else onTextLayout,
            if (default.has(16)) LocalTextStyleValue() else style!!,
        )
    }
}

@Composable
private fun LocalTextStyleValue(): TextStyle = androidx.compose.material3.LocalTextStyle.current

/** Icon(ImageVector, contentDescription, modifier, tint). */
object U1_2 {
    /**
     * Bits 2 and 3 stand for modifier and tint, Icon's parameters 2 and 3. With bit 3 set, the
     * tint is LocalContentColor.current; otherwise the packed Long is unpacked. If bit 2 is clear,
     * modifier must not be null.
     */
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composer.invokeComposable {
            Icon(
                imageVector,
                contentDescription,
                if (default.has(2)) Modifier else modifier!!,
                if (default.has(3)) LocalContentColor.current else tint.color(),
            )
        }
}

/** BadgedBox(badge, modifier, content). */
object u_2 {
    /**
     * There is no mask here: a null modifier means Modifier. badge and content are slots called as
     * three-argument functions, with the BoxScope passed first.
     */
    @JvmStatic
    fun b(
        badge: Any, modifier: Modifier?, content: Any, composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        // Both slots go through slot3, which calls a ComposableLambda through its own invoke and
        // casts any other object to a three-argument function.
        BadgedBox(
            badge = { slot3<BoxScope>(badge)(this, currentComposer(), 0) },
            modifier = modifier ?: Modifier,
            content = { slot3<BoxScope>(content)(this, currentComposer(), 0) },
        )
    }
}

/** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content); the call site leaves contentColor 0, tonalElevation 0 and windowInsets null for the defaults. */
object W2_2 {
    /**
     * containerColor is always used as given. A contentColor of 0L means
     * contentColorFor(container), the on-colour that the scheme pairs with it. A tonalElevation of
     * 0f means NavigationBarDefaults.Elevation, and a null windowInsets means
     * NavigationBarDefaults.windowInsets.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        // The colour is unpacked once because both the container argument and the contentColorFor
        // lookup use it.
        val container = containerColor.color()
        NavigationBar(
            modifier ?: Modifier,
            container,
            if (contentColor == 0L) MaterialTheme.colorScheme.contentColorFor(container) else contentColor.color(),
            if (tonalElevation == 0f) NavigationBarDefaults.Elevation else tonalElevation.dp,
            windowInsets ?: NavigationBarDefaults.windowInsets,
        ) { slot3<RowScope>(content)(this, currentComposer(), 0) }
    }
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
object u4_2 {
    /**
     * Bit 0 is modifier, as in Surface's own parameter order, so shape is bit 1, color bit 2 and
     * border bit 6. The elevations arrive as raw dp Floats and are wrapped with Dp(), which gives
     * the same value as .dp.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // This is resolved before the call because the default contentColor,
        // contentColorFor(surfaceColor), depends on it: with bits 2 and 3 both set, the Surface
        // gets surface with onSurface.
        val surfaceColor = if (default.has(2)) MaterialTheme.colorScheme.surface else color.color()
        // content is a two-argument slot: it is called with the current composer and 0, without a
        // scope.
        Surface(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) RectangleShape else shape!!,
            surfaceColor,
            if (default.has(3)) MaterialTheme.colorScheme.contentColorFor(surfaceColor) else contentColor.color(),
            if (default.has(4)) 0.dp else Dp(tonalElevation),
            if (default.has(5)) 0.dp else Dp(shadowElevation),
            if (default.has(6)) null else border,
        ) { slot2(content)(currentComposer(), 0) }
    }
}

/** Merged facade: i = SnackbarHost(hostState, modifier, snackbar). */
object g2_2 {
    /**
     * There is no mask: a null modifier means Modifier, and a null snackbar leaves SnackbarHost
     * drawing its own default snackbar.
     */
    @JvmStatic
    fun i(
        hostState: SnackbarHostState, modifier: Modifier?, snackbar: ((SnackbarData, Composer, Int) -> Unit)?,
        composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        // There are two calls because the trailing lambda can only be left out, not passed as
        // null. A supplied snackbar function gets each SnackbarData with the current composer and
        // 0.
        if (snackbar == null) SnackbarHost(hostState, modifier ?: Modifier)
        else SnackbarHost(hostState, modifier ?: Modifier) { snackbar(it, currentComposer(), 0) }
    }

    /** TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
    @JvmStatic
    fun j(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // The bits count onClick as 0: 1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation, 6
        // border, 7 contentPadding, 8 interactionSource. The defaults are textShape,
        // textButtonColors(), no elevation, no border and TextButtonContentPadding. When their
        // bits are clear, modifier, shape, colors and contentPadding must not be null.
        TextButton(
            onClick,
            if (default.has(1)) Modifier else modifier!!,
            if (default.has(2)) true else enabled,
            if (default.has(3)) ButtonDefaults.textShape else shape!!,
            if (default.has(4)) ButtonDefaults.textButtonColors() else colors!!,
            if (default.has(5)) null else elevation,
            if (default.has(6)) null else border,
            if (default.has(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            if (default.has(8)) null else interactionSource,
        ) { slot3<RowScope>(content)(this, currentComposer(), 0) }
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic
    fun f(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // The numbering is the same, with onClick as 0. colors defaults to iconButtonColors(), and
        // the content slot takes no scope, so it goes through slot2.
        IconButton(
            onClick,
            if (default.has(1)) Modifier else modifier!!,
            if (default.has(2)) true else enabled,
            if (default.has(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            if (default.has(4)) null else interactionSource,
        ) { slot2(content)(currentComposer(), 0) }
    }

    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic
    fun e(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.invokeComposable {
            // Bit 0 is modifier, because HorizontalDivider has no parameter before it. For
            // example, a mask of 0b110 with a modifier given keeps DividerDefaults.Thickness and
            // DividerDefaults.color.
            HorizontalDivider(
                if (default.has(0)) Modifier else modifier!!,
                if (default.has(1)) DividerDefaults.Thickness else thickness.dp,
                if (default.has(2)) DividerDefaults.color else color.color(),
            )
        }
}

/**
 * Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor,
 * interactionSource). The call carries no $default mask: its null, false and 0L stand for Tab's defaults.
 */
object C4_2 {
    /**
     * enabled is passed as true whatever the argument. A selectedContentColor of 0L means
     * LocalContentColor.current, and an unselectedContentColor of 0L means the selected colour. A
     * null modifier means Modifier, and a null text or icon leaves that slot out.
     */
    @JvmStatic
    fun b(
        selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Long, unselectedContentColor: Long, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        // This is computed first because the default for the unselected colour reuses it.
        val selectedColor = if (selectedContentColor == 0L) LocalContentColor.current else selectedContentColor.color()
        // A given text or icon is wrapped in a composable lambda that calls the slot with the
        // current composer and 0.
        Tab(
            selected, onClick, modifier ?: Modifier, true,
            text?.let { f -> @Composable { slot2(f)(currentComposer(), 0) } },
            icon?.let { f -> @Composable { slot2(f)(currentComposer(), 0) } },
            selectedColor,
            if (unselectedContentColor == 0L) selectedColor else unselectedContentColor.color(),
            interactionSource,
        )
    }
}

/**
 * A composable slot handed over as a Function3 (scope, composer, changed). A ComposableLambda is
 * every FunctionN at once, so it is called through its own invoke rather than a function-type cast.
 */
@Suppress("UNCHECKED_CAST")
private fun <S> slot3(f: Any): (S, Composer, Int) -> Unit =
    if (f is ComposableLambda) { s, c, changed -> f.invoke(s, c, changed) } else f as (S, Composer, Int) -> Unit

/** A composable slot handed over as a Function2 (composer, changed). */
@Suppress("UNCHECKED_CAST")
private fun slot2(f: Any) = f as (Composer, Int) -> Unit

/**
 * Supplies the running composition's Composer inside the slot lambdas, which hand it on to the
 * untyped slot functions.
 */
@Composable
private fun currentComposer(): Composer = androidx.compose.runtime.currentComposer

// app/ui actions
typealias h1_2 = androidx.compose.material3.DatePickerState

/** selectedDateMillis */
fun androidx.compose.material3.DatePickerState.b(): Long? = selectedDateMillis

// checkout
/** ColorScheme.error, as the address check's call site names it */
val ColorScheme.w_3: Long get() = error.packed()

/** Icon with the tint given as a Color (a theme.AppColors colour). */
fun U1_2.b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
    U1_2.b(imageVector, contentDescription, modifier, tint.packed(), composer, changed, default)

/** ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content). */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object D1_2 {
    // Bit 2 is modifier, counting expanded as 0 and onExpandedChange as 1. onExpandedChange may
    // return anything; the wrapping lambda drops its result so that it fits the Unit-returning
    // parameter.
    @JvmStatic
    fun a(
        expanded: Boolean, onExpandedChange: (Boolean) -> Any?, modifier: Modifier?, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = composer.invokeComposable {
        // content gets the ExposedDropdownMenuBoxScope as its first argument; the menuAnchor and
        // ExposedDropdownMenu extensions further down take that scope as their receiver.
        androidx.compose.material3.ExposedDropdownMenuBox(
            expanded,
            { onExpandedChange(it) },
            if (default.has(2)) Modifier else modifier!!,
        ) { slot3<androidx.compose.material3.ExposedDropdownMenuBoxScope>(content)(this, currentComposer(), 0) }
    }
}

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
object n3_2 {
    /**
     * The bits are 0 modifier, 1 color, 2 strokeWidth, 3 trackColor and 4 strokeCap. The overload
     * below takes the colour as a Color, packs it and forwards it here, so both reach the same
     * call.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, default: Int,
    ) = composer.invokeComposable {
        // This is the indeterminate form: there is no progress argument, and its defaults are the
        // indeterminate track colour and the indeterminate stroke cap.
        androidx.compose.material3.CircularProgressIndicator(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) androidx.compose.material3.ProgressIndicatorDefaults.circularColor else color.color(),
            if (default.has(2)) androidx.compose.material3.ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            if (default.has(3)) androidx.compose.material3.ProgressIndicatorDefaults.circularIndeterminateTrackColor else trackColor.color(),
            if (default.has(4)) androidx.compose.material3.ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            else when (strokeCap) {
                // strokeCap is the Int that StrokeCap wraps; 0, and any value other than 1 or 2,
                // gives Butt.
                1 -> androidx.compose.ui.graphics.StrokeCap.Round
                2 -> androidx.compose.ui.graphics.StrokeCap.Square
                else -> androidx.compose.ui.graphics.StrokeCap.Butt
            },
        )
    }
    /** The same, with the colour read from the scheme as a Color (the trip buttons' spinners). */
    fun a(
        modifier: Modifier?, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
        changed: Int, default: Int,
    ) = a(modifier, color.packed(), strokeWidth, trackColor, strokeCap, composer, changed, default)
}

/**
 * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
 * iconContentColor, titleContentColor, textContentColor, tonalElevation, properties).
 */
fun g2_2.a(
    onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
    text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
    textContentColor: Long, tonalElevation: Float, properties: androidx.compose.ui.window.DialogProperties?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.invokeComposable {
    // The bits count onDismissRequest as 0 and confirmButton as 1, with modifier at 2 and shape
    // through properties at 7 to 13; a mask of 0x3F84 keeps every default. dismissButton, icon,
    // title and text have no bit: a null leaves that slot out. The result of onDismissRequest is
    // dropped by the wrapping lambda.
    androidx.compose.material3.AlertDialog(
        { onDismissRequest() },
        { slot2(confirmButton)(currentComposer(), 0) },
        if (default.has(2)) Modifier else modifier!!,
        dismissButton?.let { f -> @Composable { slot2(f)(currentComposer(), 0) } },
        icon?.let { f -> @Composable { slot2(f)(currentComposer(), 0) } },
        title?.let { f -> @Composable { slot2(f)(currentComposer(), 0) } },
        text?.let { f -> @Composable { slot2(f)(currentComposer(), 0) } },
        if (default.has(7)) androidx.compose.material3.AlertDialogDefaults.shape else shape!!,
        if (default.has(8)) androidx.compose.material3.AlertDialogDefaults.containerColor else containerColor.color(),
        if (default.has(9)) androidx.compose.material3.AlertDialogDefaults.iconContentColor else iconContentColor.color(),
        if (default.has(10)) androidx.compose.material3.AlertDialogDefaults.titleContentColor else titleContentColor.color(),
        if (default.has(11)) androidx.compose.material3.AlertDialogDefaults.textContentColor else textContentColor.color(),
        if (default.has(12)) androidx.compose.material3.AlertDialogDefaults.TonalElevation else tonalElevation.dp,
        if (default.has(13)) androidx.compose.ui.window.DialogProperties() else properties!!,
    )
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
fun g2_2.b(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = composer.invokeComposable {
    // The bit layout is the same as in the TextButton wrapper; the defaults are
    // ButtonDefaults.shape, buttonColors(), buttonElevation() and ContentPadding. When bit 5 is
    // clear, elevation is passed as given, null included.
    Button(
        { onClick() },
        if (default.has(1)) Modifier else modifier!!,
        if (default.has(2)) true else enabled,
        if (default.has(3)) ButtonDefaults.shape else shape!!,
        if (default.has(4)) ButtonDefaults.buttonColors() else colors!!,
        if (default.has(5)) ButtonDefaults.buttonElevation() else elevation,
        if (default.has(6)) null else border,
        if (default.has(7)) ButtonDefaults.ContentPadding else contentPadding!!,
        if (default.has(8)) null else interactionSource,
    ) { slot3<RowScope>(content)(this, currentComposer(), 0) }
}

// orders
/** ColorScheme.primary */
val ColorScheme.a: Long get() = primary.packed()

/** Card(modifier, shape, colors, elevation, border, content). */
fun g2_2.c(
    modifier: Modifier?, shape: Shape?, colors: androidx.compose.material3.CardColors?,
    elevation: androidx.compose.material3.CardElevation?, border: BorderStroke?, content: Any,
    composer: Composer, changed: Int, default: Int,
) = composer.invokeComposable {
    // Bit 0 is modifier, since this Card has no onClick. When their bits are clear, shape, colors
    // and elevation must not be null, and content receives the Card's ColumnScope.
    androidx.compose.material3.Card(
        if (default.has(0)) Modifier else modifier!!,
        if (default.has(1)) androidx.compose.material3.CardDefaults.shape else shape!!,
        if (default.has(2)) androidx.compose.material3.CardDefaults.cardColors() else colors!!,
        if (default.has(3)) androidx.compose.material3.CardDefaults.cardElevation() else elevation!!,
        if (default.has(4)) null else border,
    ) { slot3<androidx.compose.foundation.layout.ColumnScope>(content)(this, currentComposer(), 0) }
}

// sign-in and PIN pieces
/** ColorScheme.onPrimary, its second field, as the Color of a spinner on a filled button */
val ColorScheme.b: Color get() = onPrimary

// trips
/** ColorScheme.onError (x in declaration order), the spinner colour of the trip completion button */
val ColorScheme.x: Color get() = onError

// product page and admin orders
/** MaterialTheme.colorScheme, as p(composer). */
fun g2_2.p(composer: Composer): ColorScheme = composer.invokeComposable { MaterialTheme.colorScheme }

/** MaterialTheme.typography, as s(composer). */
fun g2_2.s(composer: Composer): Typography = composer.invokeComposable { MaterialTheme.typography }

/** ColorScheme.surfaceVariant (r in declaration order) */
val ColorScheme.r: Long get() = surfaceVariant.packed()

/** Typography.headlineSmall (f in declaration order) */
val Typography.f: TextStyle get() = headlineSmall

/** Text with the colour given as a Color (a theme.AppColors colour). */
fun P4_2.b(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
    default: Int,
) = P4_2.b(
    text, modifier, color.packed(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

/** IconButton, as f, with an onClick whose result is dropped. */
fun g2_2.f(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = g2_2.f({ onClick() }, modifier, enabled, colors, interactionSource, content, composer, changed, default)

/** OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
fun g2_2.h(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = composer.invokeComposable {
    // This is resolved first because the default border, outlinedButtonBorder(isEnabled), follows
    // whether the button is enabled.
    val isEnabled = if (default.has(2)) true else enabled
    // Otherwise the layout is the same as in Button's wrapper, with outlinedShape and
    // outlinedButtonColors() as defaults and no default elevation.
    androidx.compose.material3.OutlinedButton(
        { onClick() },
        if (default.has(1)) Modifier else modifier!!,
        isEnabled,
        if (default.has(3)) ButtonDefaults.outlinedShape else shape!!,
        if (default.has(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
        if (default.has(5)) null else elevation,
        if (default.has(6)) ButtonDefaults.outlinedButtonBorder(isEnabled) else border,
        if (default.has(7)) ButtonDefaults.ContentPadding else contentPadding!!,
        if (default.has(8)) null else interactionSource,
    ) { slot3<RowScope>(content)(this, currentComposer(), 0) }
}

/** ButtonDefaults.buttonColors(containerColor). */
object z_2 {
    /**
     * Only containerColor is set; the other colours keep ButtonDefaults' values. The call reads
     * the theme, so it runs inside invokeComposable.
     */
    @JvmStatic
    fun a(containerColor: Color, composer: Composer): ButtonColors =
        composer.invokeComposable { ButtonDefaults.buttonColors(containerColor = containerColor) }

    // trips lambda
    /** ButtonDefaults itself (its INSTANCE), as a call site reads it before taking its colours */
    @JvmField val a: ButtonDefaults = ButtonDefaults
}

/**
 * TabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs). The call
 * carries no $default mask: its null and 0L stand for TabRow's defaults (the admin orders pass them all).
 */
object K4_2 {
    /**
     * There is no mask: a null modifier means Modifier, and a containerColor or contentColor of 0L
     * means TabRowDefaults' primary container or content colour.
     */
    @JvmStatic
    fun a(
        selectedTabIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, indicator: Any?,
        divider: Any?, tabs: Any, composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        // tabs is a two-argument slot, called with the current composer and 0.
        androidx.compose.material3.TabRow(
            selectedTabIndex,
            modifier ?: Modifier,
            if (containerColor == 0L) androidx.compose.material3.TabRowDefaults.primaryContainerColor else containerColor.color(),
            if (contentColor == 0L) androidx.compose.material3.TabRowDefaults.primaryContentColor else contentColor.color(),
        ) { slot2(tabs)(currentComposer(), 0) }
    }
}

// trips lambda
typealias y1_2 = androidx.compose.material3.ExposedDropdownMenuBoxScope

/** ExposedDropdownMenuBoxScope.menuAnchor(type), the MenuAnchorType given by the String it wraps. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun androidx.compose.material3.ExposedDropdownMenuBoxScope.b(modifier: Modifier, type: String): Modifier = with(this) {
    // type is matched against the exact names: "PrimaryEditable" and "SecondaryEditable" pick
    // those anchor types, and any other string, a different case included, gives
    // PrimaryNotEditable.
    modifier.menuAnchor(
        when (type) {
            "PrimaryEditable" -> androidx.compose.material3.MenuAnchorType.PrimaryEditable
            "SecondaryEditable" -> androidx.compose.material3.MenuAnchorType.SecondaryEditable
            else -> androidx.compose.material3.MenuAnchorType.PrimaryNotEditable
        },
    )
}

/**
 * ExposedDropdownMenuBoxScope.ExposedDropdownMenu(expanded, onDismissRequest, modifier, scrollState,
 * matchTextFieldWidth, shape, containerColor, tonalElevation, shadowElevation, border, content). The call
 * carries no $default mask: its null, false, 0L and 0f stand for the defaults (a menu as wide as its field).
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun androidx.compose.material3.ExposedDropdownMenuBoxScope.a(
    expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?,
    scrollState: androidx.compose.foundation.ScrollState?, matchTextFieldWidth: Boolean, shape: Shape?,
    containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, content: Any,
    composer: Composer, changed: Int, changed1: Int,
) = composer.invokeComposable {
    // matchTextFieldWidth is passed as true. A null scrollState is replaced by
    // rememberScrollState(), which keeps its position across recompositions. A containerColor of
    // 0L, or elevations of 0f, mean MenuDefaults' values.
    this@a.ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        scrollState = scrollState ?: androidx.compose.foundation.rememberScrollState(),
        matchTextFieldWidth = true,
        shape = shape ?: androidx.compose.material3.MenuDefaults.shape,
        containerColor = if (containerColor == 0L) androidx.compose.material3.MenuDefaults.containerColor else containerColor.color(),
        tonalElevation = if (tonalElevation == 0f) androidx.compose.material3.MenuDefaults.TonalElevation else tonalElevation.dp,
        shadowElevation = if (shadowElevation == 0f) androidx.compose.material3.MenuDefaults.ShadowElevation else shadowElevation.dp,
        border = border,
    ) { slot3<androidx.compose.foundation.layout.ColumnScope>(content)(this, currentComposer(), 0) }
}

/**
 * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
 * leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
 * keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors).
 */
object h3_2 {
    /**
     * The bits count value as 0 and onValueChange as 1, up to colors at 22. label, placeholder,
     * the icons, prefix, suffix and supportingText go through slot, which drops a slot whose bit
     * is set or whose argument is null. When their bits are clear, modifier, textStyle,
     * visualTransformation, keyboardOptions, keyboardActions, shape and colors must not be null.
     */
    @JvmStatic
    fun b(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions?,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        colors: androidx.compose.material3.TextFieldColors?, composer: Composer, changed: Int, changed1: Int,
        changed2: Int, default: Int,
    ) = composer.invokeComposable {
        // This is resolved first because the default for maxLines depends on it: a single-line
        // field defaults to 1 line and any other field to Int.MAX_VALUE. With bits 17 and 18 both
        // set, the field is multi-line with no line limit.
        val isSingleLine = if (default.has(17)) false else singleLine
        // The default textStyle is LocalTextStyle.current, read through LocalTextStyleValue.
        androidx.compose.material3.OutlinedTextField(
            value,
            onValueChange,
            if (default.has(2)) Modifier else modifier!!,
            if (default.has(3)) true else enabled,
            if (default.has(4)) false else readOnly,
            if (default.has(5)) LocalTextStyleValue() else textStyle!!,
            slot(label, default.has(6)),
            slot(placeholder, default.has(7)),
            slot(leadingIcon, default.has(8)),
            slot(trailingIcon, default.has(9)),
            slot(prefix, default.has(10)),
            slot(suffix, default.has(11)),
            slot(supportingText, default.has(12)),
            if (default.has(13)) false else isError,
            if (default.has(14)) androidx.compose.ui.text.input.VisualTransformation.None else visualTransformation!!,
            if (default.has(15)) androidx.compose.foundation.text.KeyboardOptions.Default else keyboardOptions!!,
            if (default.has(16)) androidx.compose.foundation.text.KeyboardActions.Default else keyboardActions!!,
            isSingleLine,
            if (default.has(18)) (if (isSingleLine) 1 else Int.MAX_VALUE) else maxLines,
            if (default.has(19)) 1 else minLines,
            if (default.has(20)) null else interactionSource,
            if (default.has(21)) androidx.compose.material3.OutlinedTextFieldDefaults.shape else shape!!,
            if (default.has(22)) androidx.compose.material3.OutlinedTextFieldDefaults.colors() else colors!!,
        )
    }
}

/** An optional composable slot handed over as a Function2; a set default bit or null leaves it out. */
private fun slot(f: Any?, isDefault: Boolean): (@Composable () -> Unit)? =
    if (isDefault || f == null) null else ({ slot2(f)(currentComposer(), 0) })

/** RadioButton(selected, onClick, modifier, enabled, colors, interactionSource); no $default mask: null and false stand for the defaults. */
object p3_2 {
    // enabled is passed as true. A null onClick is handed through as it is, a null modifier
    // becomes Modifier, and a null colors becomes RadioButtonDefaults.colors().
    @JvmStatic
    fun a(
        selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: androidx.compose.material3.RadioButtonColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        androidx.compose.material3.RadioButton(
            selected, onClick, modifier ?: Modifier, true,
            colors ?: androidx.compose.material3.RadioButtonDefaults.colors(), interactionSource,
        )
    }
}

/** Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource); no $default mask: null and false stand for the defaults. */
object P_2 {
    /**
     * enabled is passed as true. A null onCheckedChange is handed through as it is, a null
     * modifier becomes Modifier, and a null colors becomes CheckboxDefaults.colors().
     */
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        colors: androidx.compose.material3.CheckboxColors?, interactionSource: MutableInteractionSource?,
        composer: Composer, changed: Int,
    ) = composer.invokeComposable {
        androidx.compose.material3.Checkbox(
            checked, onCheckedChange, modifier ?: Modifier, true,
            colors ?: androidx.compose.material3.CheckboxDefaults.colors(), interactionSource,
        )
    }
}

/** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource). */
object Y_2 {
    /**
     * The bits count selected as 0, onClick as 1 and label as 2, so modifier is bit 3 and
     * interactionSource bit 11; label is always required. The default border,
     * filterChipBorder(enabled, selected), uses the same enabled value that the chip gets, so the
     * border matches the chip's state.
     */
    @JvmStatic
    fun a(
        selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Shape?, colors: androidx.compose.material3.SelectableChipColors?,
        elevation: androidx.compose.material3.SelectableChipElevation?, border: BorderStroke?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.invokeComposable {
        // When bit 9 is clear, elevation must not be null, whereas the Button wrappers pass a null
        // elevation through.
        androidx.compose.material3.FilterChip(
            selected,
            onClick,
            { slot2(label)(currentComposer(), 0) },
            if (default.has(3)) Modifier else modifier!!,
            if (default.has(4)) true else enabled,
            slot(leadingIcon, default.has(5)),
            slot(trailingIcon, default.has(6)),
            if (default.has(7)) androidx.compose.material3.FilterChipDefaults.shape else shape!!,
            if (default.has(8)) androidx.compose.material3.FilterChipDefaults.filterChipColors() else colors!!,
            if (default.has(9)) androidx.compose.material3.FilterChipDefaults.filterChipElevation() else elevation!!,
            if (default.has(10)) androidx.compose.material3.FilterChipDefaults.filterChipBorder(
                if (default.has(4)) true else enabled, selected,
            ) else border,
            if (default.has(11)) null else interactionSource,
        )
    }
}

/** DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource). */
object q_2 {
    /**
     * The bits count text as 0 and onClick as 1. text is a required two-argument slot, while the
     * icon slots drop out when they are null or defaulted: a mask of 0b11000 (bits 3 and 4) gives
     * an item without icons even if icon functions are passed.
     */
    @JvmStatic
    fun b(
        text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: androidx.compose.material3.MenuItemColors?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        androidx.compose.material3.DropdownMenuItem(
            { slot2(text)(currentComposer(), 0) },
            onClick,
            if (default.has(2)) Modifier else modifier!!,
            slot(leadingIcon, default.has(3)),
            slot(trailingIcon, default.has(4)),
            if (default.has(5)) true else enabled,
            if (default.has(6)) androidx.compose.material3.MenuDefaults.itemColors() else colors!!,
            if (default.has(7)) androidx.compose.material3.MenuDefaults.DropdownMenuItemContentPadding else contentPadding!!,
            if (default.has(8)) null else interactionSource,
        )
    }
}

// saved addresses, sign-in and tracking
/**
 * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
 * contentColor, contentWindowInsets, content); floatingActionButtonPosition is the Int that FabPosition wraps.
 */
object x3_2 {
    /**
     * Bit 0 is modifier. For topBar, bottomBar, snackbarHost and floatingActionButton, a set bit
     * gives an empty slot and a clear bit needs a non-null slot, read with !!.
     * floatingActionButtonPosition is FabPosition's Int: 0 Start, 1 Center, 3 EndOverlay.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.invokeComposable {
        // This is resolved first so that the default contentColor can be
        // contentColorFor(container): with bits 6 and 7 both set, that is background with
        // onBackground.
        val container = if (default.has(6)) MaterialTheme.colorScheme.background else containerColor.color()
        // content receives the PaddingValues that Scaffold computes for its bars and insets as its
        // first argument.
        androidx.compose.material3.Scaffold(
            if (default.has(0)) Modifier else modifier!!,
            if (default.has(1)) ({}) else { { slot2(topBar!!)(currentComposer(), 0) } },
            if (default.has(2)) ({}) else { { slot2(bottomBar!!)(currentComposer(), 0) } },
            if (default.has(3)) ({}) else { { slot2(snackbarHost!!)(currentComposer(), 0) } },
            if (default.has(4)) ({}) else { { slot2(floatingActionButton!!)(currentComposer(), 0) } },
            if (default.has(5)) androidx.compose.material3.FabPosition.End
            else when (floatingActionButtonPosition) {
                // 2, and any value not listed here, reaches the else branch and gives End.
                0 -> androidx.compose.material3.FabPosition.Start
                1 -> androidx.compose.material3.FabPosition.Center
                3 -> androidx.compose.material3.FabPosition.EndOverlay
                else -> androidx.compose.material3.FabPosition.End
            },
            container,
            if (default.has(7)) MaterialTheme.colorScheme.contentColorFor(container) else contentColor.color(),
            if (default.has(8)) androidx.compose.material3.ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
        ) { slot3<PaddingValues>(content)(it, currentComposer(), 0) }
    }
}

/**
 * a ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
 * tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content); the call carries no $default mask:
 * its null, 0f and 0L stand for the defaults. f rememberModalBottomSheetState(skipPartiallyExpanded), bit 1 of
 * `default` the default confirmValueChange.
 */
object J2_2 {
    /**
     * There is no mask. A null sheetState gets rememberModalBottomSheetState() with partial
     * expansion allowed, a null dragHandle draws BottomSheetDefaults.DragHandle, and a null
     * contentWindowInsets uses BottomSheetDefaults.windowInsets. tonalElevation is used as given,
     * so 0f means 0 dp.
     */
    @JvmStatic
    fun a(
        onDismissRequest: () -> Any?, modifier: Modifier?, sheetState: androidx.compose.material3.SheetState?,
        sheetMaxWidth: Float, shape: Shape?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
        properties: androidx.compose.material3.ModalBottomSheetProperties?, content: Any, composer: Composer,
        changed: Int, changed1: Int,
    ) = composer.invokeComposable {
        val defaults = androidx.compose.material3.BottomSheetDefaults
        // The colour is unpacked first because the default contentColor,
        // contentColorFor(container), depends on it.
        val container = if (containerColor == 0L) defaults.ContainerColor else containerColor.color()
        // A given contentWindowInsets is cast to a two-argument function that returns
        // WindowInsets, and is called with the current composer and 0.
        androidx.compose.material3.ModalBottomSheet(
            { onDismissRequest() },
            modifier ?: Modifier,
            sheetState ?: androidx.compose.material3.rememberModalBottomSheetState(),
            if (sheetMaxWidth == 0f) defaults.SheetMaxWidth else sheetMaxWidth.dp,
            shape ?: defaults.ExpandedShape,
            container,
            if (contentColor == 0L) MaterialTheme.colorScheme.contentColorFor(container) else contentColor.color(),
            tonalElevation.dp,
            if (scrimColor == 0L) defaults.ScrimColor else scrimColor.color(),
            if (dragHandle == null) ({ defaults.DragHandle() }) else { { slot2(dragHandle)(currentComposer(), 0) } },
            if (contentWindowInsets == null) ({ defaults.windowInsets })
            else { { @Suppress("UNCHECKED_CAST") (contentWindowInsets as (Composer, Int) -> WindowInsets)(currentComposer(), 0) } },
            properties ?: androidx.compose.material3.ModalBottomSheetDefaults.properties,
        ) { slot3<androidx.compose.foundation.layout.ColumnScope>(content)(this, currentComposer(), 0) }
    }

    /**
     * With bit 0 set, skipPartiallyExpanded is false. confirmValueChange is not passed, so it
     * keeps its default whatever the mask holds.
     */
    @JvmStatic
    fun f(skipPartiallyExpanded: Boolean, composer: Composer, changed: Int, default: Int): androidx.compose.material3.SheetState =
        composer.invokeComposable {
            androidx.compose.material3.rememberModalBottomSheetState(if (default.has(0)) false else skipPartiallyExpanded)
        }
}

/** CardDefaults.cardColors(containerColor), as k(containerColor, composer). */
fun g2_2.k(containerColor: Long, composer: Composer): androidx.compose.material3.CardColors =
    composer.invokeComposable { androidx.compose.material3.CardDefaults.cardColors(containerColor = containerColor.color()) }

/** TextButton, as j, with an onClick whose result is dropped. */
fun g2_2.j(
    onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = g2_2.j(
    { onClick() }, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
    composer, changed, default,
)
