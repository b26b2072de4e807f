package app.ui.theme;

import app.catalog.ui.CoroutineUtils;
import app.collections.ArrayUtils;
import app.font.model.FontFamily;
import app.font.model.FontSpec;
import app.font.model.FontWeight;
import app.font.model.VariationAxes;
import app.font.model.VariationAxisList;
import app.text.model.SpanStyle;
import app.text.model.TextMetrics;
import app.text.model.TextStyle;
import app.text.unit.Color;
import app.text.unit.ColorUtils;
import app.ui.composition.StringBuilders;
import app.ui.material.TypographyScale;

public abstract class FontVariations {
    public static final TypographyScale defaultTypography;
    public static final FontFamily variableFontFamily;

    static {
        FontSpec[] specs = {createWeightFont(FontWeight.normal), createWeightFont(FontWeight.medium), createWeightFont(FontWeight.semiBold), createWeightFont(FontWeight.bold), createWeightFont(FontWeight.extraBold)};
        // Must be assigned before scaleTypography runs, because scaleTextStyle copies this family
        // into every style.
        variableFontFamily = new FontFamily(ArrayUtils.listOf(specs));
        defaultTypography = new TypographyScale();
        scaleTypography(1.0f);
    }

    /**
     * f multiplies only sp font sizes and line heights. Weights are overridden per role: headlines
     * and titleLarge become bold, titleMedium, titleSmall and labelLarge semiBold, labelMedium and
     * labelSmall medium, and bodyLarge normal. A null weight keeps the style's own weight.
     */
    public static final TypographyScale scaleTypography(float f) {
        TypographyScale typographyScale = defaultTypography;
        TextStyle displayLarge = scaleTextStyle(typographyScale.displayLarge, f, null);
        TextStyle displayMedium = scaleTextStyle(typographyScale.displayMedium, f, null);
        TextStyle displaySmall = scaleTextStyle(typographyScale.displaySmall, f, null);
        FontWeight fontWeight = FontWeight.bold;
        // headlineLarge is first reset to 28sp on a 34sp line, so f = 1.5 gives 42sp on 51sp.
        TextStyle headlineLarge = scaleTextStyle(TextStyle.copy(typographyScale.headlineLarge, 0L, CoroutineUtils.sp(28), null, null, 0L, 0, CoroutineUtils.sp(34), null, null, 16646141), f, fontWeight);
        TextStyle headlineMedium = scaleTextStyle(typographyScale.headlineMedium, f, fontWeight);
        TextStyle headlineSmall = scaleTextStyle(typographyScale.headlineSmall, f, fontWeight);
        TextStyle titleLarge = scaleTextStyle(typographyScale.titleLarge, f, fontWeight);
        FontWeight fontWeight2 = FontWeight.semiBold;
        TextStyle titleMedium = scaleTextStyle(typographyScale.titleMedium, f, fontWeight2);
        TextStyle titleSmall = scaleTextStyle(typographyScale.titleSmall, f, fontWeight2);
        // bodyLarge is reset to 16sp on a 24sp line, so f = 1.5 gives 24sp on 36sp.
        TextStyle bodyLarge = scaleTextStyle(TextStyle.copy(typographyScale.bodyLarge, 0L, CoroutineUtils.sp(16), null, null, 0L, 0, CoroutineUtils.sp(24), null, null, 16646141), f, FontWeight.normal);
        TextStyle bodyMedium = scaleTextStyle(typographyScale.bodyMedium, f, null);
        TextStyle bodySmall = scaleTextStyle(typographyScale.bodySmall, f, null);
        TextStyle labelLarge = scaleTextStyle(typographyScale.labelLarge, f, fontWeight2);
        FontWeight fontWeight3 = FontWeight.medium;
        return new TypographyScale(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, scaleTextStyle(typographyScale.labelMedium, f, fontWeight3), scaleTextStyle(typographyScale.labelSmall, f, fontWeight3));
    }

    public static final TextStyle scaleTextStyle(TextStyle textStyle, float f, FontWeight fontWeight) {
        FontWeight resolvedWeight;
        if (fontWeight == null) {
            resolvedWeight = textStyle.spanStyle.fontWeight;
        } else {
            resolvedWeight = fontWeight;
        }
        TextStyle styled = TextStyle.copy(textStyle, 0L, 0L, resolvedWeight, variableFontFamily, 0L, 0, 0L, null, null, 16777179);
        // The exact comparison returns before any unit check, so at scale 1.0 styles in every unit
        // pass through with only the family and weight applied.
        if (f == 1.0f) {
            return styled;
        }
        // Only sizes expressed in sp are multiplied by the scale factor.
        SpanStyle spanStyle = styled.spanStyle;
        // Sizes in any unit other than sp are left unscaled.
        boolean fontSizeInSp = ColorUtils.equal(Color.typeOf(spanStyle.fontSize), 4294967296L);
        long fontSize = spanStyle.fontSize;
        if (fontSizeInSp) {
            CoroutineUtils.checkUnit(fontSize);
            // The scaled value is repacked with the masked bits of the original size, so the unit
            // carries over.
            fontSize = CoroutineUtils.pack(Color.valueOf(fontSize) * f, fontSize & 1095216660480L);
        }
        TextMetrics textMetrics = styled.metrics;
        boolean lineHeightInSp = ColorUtils.equal(Color.typeOf(textMetrics.lineHeight), 4294967296L);
        long lineHeight = textMetrics.lineHeight;
        if (lineHeightInSp) {
            CoroutineUtils.checkUnit(lineHeight);
            lineHeight = CoroutineUtils.pack(Color.valueOf(lineHeight) * f, lineHeight & 1095216660480L);
        }
        return TextStyle.copy(styled, 0L, fontSize, null, null, 0L, 0, lineHeight, null, null, 16646141);
    }

    /**
     * Builds a FontSpec for one weight, whose single 'wght' variation axis is set to that weight.
     */
    public static final FontSpec createWeightFont(FontWeight fontWeight) {
        int weight = fontWeight.weight;
        boolean inRange = true;
        // The accepted range is 1 to 1000 inclusive. A weight of 0 or 1001 throws
        // IllegalArgumentException, and the message includes the value.
        if (!(1 <= weight && weight < 1001)) {
            inRange = false;
        }
        if (inRange) {
            return new FontSpec(fontWeight, 0, new VariationAxisList(new VariationAxes[]{new VariationAxes(weight)}), 0);
        }
        throw new IllegalArgumentException(StringBuilders.append(weight, "'wght' value must be in [1, 1000]. Actual: ").toString());
    }
}
