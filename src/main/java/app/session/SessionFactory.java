/*
 * Builds a Session for a Context. It creates a ProductDao, adds emptyState to the DAO's extras
 * entries, and wraps those entries as an immutable map in a BigTextStyle. It then rebuilds the
 * DAO's AppComponents with that style and hands everything to a Pipeline inside a new Session.
 */
package app.session;

import app.catalog.ui.ComposeScreensKt;
import app.collections.EmptyLists;
import app.database.internal.ProductDao;
import app.loader.Builder;
import app.net.AppComponents;
import app.types.Unit;
import app.ui.characteristics.UiUtils;

import android.content.Context;

public abstract class SessionFactory {
    public static Session createSession(Context context) {
        ProductDao productDao = new ProductDao(context);
        ((BigPictureStyle) productDao.extras).entries.put(EmptyStateHolder.emptyState, Unit.value);
        BigTextStyle bigTextStyle = new BigTextStyle(UiUtils.immutableMap(((BigPictureStyle) productDao.extras).entries));
        AppComponents components = (AppComponents) productDao.components;
        // Every component is copied from the existing one except the last argument, which is
        // replaced by bigTextStyle.
        AppComponents appComponents = new AppComponents(components.fileSystem, components.interceptorContext, components.fetcherContext, components.decoderContext, components.memoryPolicy, components.diskPolicy, components.networkPolicy, components.placeholderFactory, components.errorFactory, components.fallbackFactory, components.sizeResolver, components.scale, components.precision, bigTextStyle);
        // All five ListHolder lists are EmptyLists.instance, so neither joiner has sources to
        // call.
        Pipeline pipeline = new Pipeline((Context) productDao.context, appComponents, ComposeScreensKt.lazy(new Builder(7, productDao)), ComposeScreensKt.lazy(new Defaults(0)), new ListHolder(EmptyLists.instance, EmptyLists.instance, EmptyLists.instance, EmptyLists.instance, EmptyLists.instance));
        return new Session(pipeline);
    }
}
