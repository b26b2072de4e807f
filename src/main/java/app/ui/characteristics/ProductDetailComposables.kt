package app.ui.characteristics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixvelor.plants.domain.model.CharacteristicSection
import X.invokeComposable

/** The contents of the product page's quantity buttons and of its "Перейти в корзину". */
object ProductDetailComposables {
    @JvmField val DecreaseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Remove, "Уменьшить количество") }
    @JvmField val IncreaseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Увеличить количество", tint = Color.White) }
    /** The label lambda itself, which the Compose compiler keeps as a ComposableLambda. */
    @JvmField val SecondaryButtonContent: ComposableLambda = CartButtonContent as ComposableLambda
}

/** The characteristics' section cards (SectionList) with the composer handed in. */
object CharacteristicsKt {
    @JvmStatic
    fun CharacteristicsSection(sections: List<CharacteristicSection>, modifier: Modifier, composer: Composer, changed: Int) =
        composer.invokeComposable { SectionList(sections, modifier) }
}
