package app.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * a_5: the icon that material-icons keeps once built, Icons.Outlined.Info (InfoKt._info); z: hilt-navigation-compose's
 * createHiltViewModelFactory(owner), @PublishedApi internal in Kotlin and public on the JVM, as the inlined
 * hiltViewModel calls it.
 */
public final class k_2 {
    public static ImageVector a_5;

    private k_2() {
    }

    public static ViewModelProvider.Factory z(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
