/*
 * Builds a Material3 Typography that uses one variable font family at chosen weights and scales sp
 * sizes by a factor. The static block first creates variableFontFamily from five Fonts, each
 * carrying a wght variation equal to its weight, and then defaultTypography. scaleTypography
 * restyles each of defaultTypography's fifteen styles through scaleTextStyle, which swaps in the
 * family and weight and multiplies sp font size and line height.
 */
package app.ui.theme;

import app.catalog.ui.CoroutineUtils;
import app.collections.ArrayUtils;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.Font;
import app.font.model.FontSpec;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import app.text.model.Styles;
import app.text.unit.Color;
import app.text.unit.ColorUtils;
import app.ui.composition.StringBuilders;
import androidx.compose.material3.Typography;

public abstract class FontVariations {
    public static final Typography defaultTypography;
    public static final FontFamily variableFontFamily;

    static {
        // The weights are Normal, Medium, SemiBold, Bold and ExtraBold. createWeightFont throws
        // for any weight outside 1 to 1000, which would fail class initialization.
        Font[] specs = {createWeightFont(FontWeight.Companion.getNormal()), createWeightFont(FontWeight.Companion.getMedium()), createWeightFont(FontWeight.Companion.getSemiBold()), createWeightFont(FontWeight.Companion.getBold()), createWeightFont(FontWeight.Companion.getExtraBold())};
        // Must be set before any scaleTextStyle call, since every restyled style copies this
        // family in.
        variableFontFamily = FontFamilyKt.FontFamily(ArrayUtils.listOf(specs));
        defaultTypography = new Typography();
        scaleTypography(1.0f);
    }

    public static final Typography scaleTypography(float f) {
        Typography typography = defaultTypography;
        TextStyle displayLarge = scaleTextStyle(typography.getDisplayLarge(), f, null);
        TextStyle displayMedium = scaleTextStyle(typography.getDisplayMedium(), f, null);
        TextStyle displaySmall = scaleTextStyle(typography.getDisplaySmall(), f, null);
        FontWeight fontWeight = FontWeight.Companion.getBold();
        // headlineLarge is first reset to sp(28) size and sp(34) line height, so scaling starts
        // from those values rather than from the default's.
        TextStyle headlineLarge = scaleTextStyle(Styles.copy(typography.getHeadlineLarge(), 0L, CoroutineUtils.sp(28), null, null, 0L, 0, CoroutineUtils.sp(34), null, null, 16646141), f, fontWeight);
        TextStyle headlineMedium = scaleTextStyle(typography.getHeadlineMedium(), f, fontWeight);
        TextStyle headlineSmall = scaleTextStyle(typography.getHeadlineSmall(), f, fontWeight);
        TextStyle titleLarge = scaleTextStyle(typography.getTitleLarge(), f, fontWeight);
        FontWeight fontWeight2 = FontWeight.Companion.getSemiBold();
        TextStyle titleMedium = scaleTextStyle(typography.getTitleMedium(), f, fontWeight2);
        TextStyle titleSmall = scaleTextStyle(typography.getTitleSmall(), f, fontWeight2);
        // bodyLarge likewise starts from sp(16) and sp(24), and is forced to Normal weight.
        TextStyle bodyLarge = scaleTextStyle(Styles.copy(typography.getBodyLarge(), 0L, CoroutineUtils.sp(16), null, null, 0L, 0, CoroutineUtils.sp(24), null, null, 16646141), f, FontWeight.Companion.getNormal());
        TextStyle bodyMedium = scaleTextStyle(typography.getBodyMedium(), f, null);
        TextStyle bodySmall = scaleTextStyle(typography.getBodySmall(), f, null);
        TextStyle labelLarge = scaleTextStyle(typography.getLabelLarge(), f, fontWeight2);
        FontWeight fontWeight3 = FontWeight.Companion.getMedium();
        // labelMedium and labelSmall get Medium weight; the fifteen styles are passed in
        // Typography's constructor order.
        return new Typography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, scaleTextStyle(typography.getLabelMedium(), f, fontWeight3), scaleTextStyle(typography.getLabelSmall(), f, fontWeight3));
    }

    public static final TextStyle scaleTextStyle(TextStyle textStyle, float f, FontWeight fontWeight) {
        FontWeight resolvedWeight;
        // A null fontWeight keeps the style's own weight, so the display styles, bodyMedium and
        // bodySmall keep theirs.
        if (fontWeight == null) {
            resolvedWeight = textStyle.getFontWeight();
        } else {
            resolvedWeight = fontWeight;
        }
        TextStyle styled = Styles.copy(textStyle, 0L, 0L, resolvedWeight, variableFontFamily, 0L, 0, 0L, null, null, 16777179);
        // An exact 1.0 factor returns after only the family and weight change, skipping the unit
        // checks.
        if (f == 1.0f) {
            return styled;
        }
        // Only sizes expressed in sp are multiplied by the scale factor.
        SpanStyle spanStyle = styled.toSpanStyle();
        boolean fontSizeInSp = ColorUtils.equal(Color.typeOf(Styles.fontSize(spanStyle)), 4294967296L);
        long fontSize = Styles.fontSize(spanStyle);
        // Example: a 16 sp size with factor 1.5 is repacked as 24 sp, while a size in another unit
        // keeps its value.
        if (fontSizeInSp) {
            CoroutineUtils.checkUnit(fontSize);
            fontSize = CoroutineUtils.pack(Color.valueOf(fontSize) * f, fontSize & 1095216660480L);
        }
        ParagraphStyle textMetrics = styled.toParagraphStyle();
        boolean lineHeightInSp = ColorUtils.equal(Color.typeOf(Styles.lineHeight(textMetrics)), 4294967296L);
        long lineHeight = Styles.lineHeight(textMetrics);
        if (lineHeightInSp) {
            CoroutineUtils.checkUnit(lineHeight);
            // Line height follows the same rule: 24 sp becomes 36 sp at factor 1.5.
            lineHeight = CoroutineUtils.pack(Color.valueOf(lineHeight) * f, lineHeight & 1095216660480L);
        }
        return Styles.copy(styled, 0L, fontSize, null, null, 0L, 0, lineHeight, null, null, 16646141);
    }

    public static final Font createWeightFont(FontWeight fontWeight) {
        int weight = fontWeight.getWeight();
        boolean inRange = true;
        // The range is 1 to 1000 inclusive: 1000 passes, while 0 and 1001 throw.
        if (!(1 <= weight && weight < 1001)) {
            inRange = false;
        }
        if (inRange) {
            return FontSpec.create(fontWeight, 0, new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(weight)}), 0);
        }
        throw new IllegalArgumentException(StringBuilders.append(weight, "'wght' value must be in [1, 1000]. Actual: ").toString());
    }
}
