package app.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.ixvelor.plants.domain.model.Product
import X.invokeComposable

/** Content of a cart button; [kind] 10 is the product page's "В корзину". */
class CartButtonContent(private val product: Product, private val kind: Int, private val state: State<*>) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.invokeComposable { Text("В корзину") }
}
