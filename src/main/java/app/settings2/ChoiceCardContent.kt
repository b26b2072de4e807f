/*
 * Renders a column of three selectable options for either the theme mode or the text size, and the
 * overload is chosen by the type of State passed in. Each option is marked selected by comparing
 * the state's current value with its own constant, so at most one row is marked. A click only
 * forwards that constant to the view model. The marked row therefore changes only when the
 * caller's State changes.
 */
package app.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.settings.TextSize
import app.settings.ThemeMode
import app.ui.characteristics.UiUtils
import app.ui.icons.dark.DarkThemeIcon
import app.ui.icons.option.DefaultOptionIcon
import app.ui.icons.system.SystemThemeIcon

/**
 * Выбор темы или размера шрифта через SelectableOption.
 */
@Composable
internal fun ChoiceCardContent(
    viewModel: SettingsViewModel,
    themeMode: State<ThemeMode>
) {
    Column {
        UiUtils.SelectableOption(
            label = "Системная",
            icon = SystemThemeIcon,
            selected = themeMode.value == ThemeMode.SYSTEM,
            onClick = { viewModel.setThemeMode(ThemeMode.SYSTEM) }
        )
        UiUtils.SelectableOption(
            label = "Светлая",
            icon = DefaultOptionIcon,
            selected = themeMode.value == ThemeMode.LIGHT,
            onClick = { viewModel.setThemeMode(ThemeMode.LIGHT) }
        )
        UiUtils.SelectableOption(
            label = "Тёмная",
            icon = DarkThemeIcon,
            selected = themeMode.value == ThemeMode.DARK,
            onClick = { viewModel.setThemeMode(ThemeMode.DARK) }
        )
    }
}

/**
 * Both overloads take a State parameter whose type argument is erased on the JVM, so without a
 * distinct JVM name the two would clash in bytecode. Kotlin callers still pick an overload by the
 * named argument's type.
 */
@JvmName("TextSizeChoiceCardContent")
@Composable
internal fun ChoiceCardContent(
    viewModel: SettingsViewModel,
    textSize: State<TextSize>
) {
    Column {
        UiUtils.SelectableOption(
            label = "Маленький",
            icon = DefaultOptionIcon,
            selected = textSize.value == TextSize.SMALL,
            onClick = { viewModel.setTextSize(TextSize.SMALL) }
        )
        UiUtils.SelectableOption(
            label = "Стандартный",
            icon = DefaultOptionIcon,
            selected = textSize.value == TextSize.MEDIUM,
            onClick = { viewModel.setTextSize(TextSize.MEDIUM) }
        )
        UiUtils.SelectableOption(
            label = "Большой",
            icon = DefaultOptionIcon,
            selected = textSize.value == TextSize.LARGE,
            onClick = { viewModel.setTextSize(TextSize.LARGE) }
        )
    }
}
