package B

import android.content.Context
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/** Supplies the application component; [kind] 28 builds [AppComponent] on the application [target]. */
class b_2(val kind: Int, val target: Any) : ComponentSupplier {
    override fun get(): Any = AppComponent(ApplicationContextModule(target as Context))
}
