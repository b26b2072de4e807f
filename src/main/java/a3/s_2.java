/*
 * Chooses an ImageDecoder.Source for a fetch result and wraps it in a w_2 together with the
 * result's o_2, the options and a; returning null means this factory declines the input. Only the
 * ARGB_8888 and HARDWARE configs from l3.i_2.a(options) are accepted. When A() equals f7.o_2.a and
 * B() is non-null, the source comes from B().f(). Otherwise the type of E() decides: an asset name
 * (a_2), an asset descriptor (f_2, API 29 and up), a resource id from this package (p_2) or a
 * ByteBuffer (e_2), and anything else yields null.
 */
package a3;

import app.catalog.ui.ComposeScreensKt;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import f7.A_2;

public final class s_2 implements i_2 {
    public final I6.i_2 a;

    public s_2(I6.i_2 a) {
        this.a = a;
    }

    @Override
    public final j_2 a(c3.i_2 fetchResult, l3.m_2 options) {
        Bitmap.Config config = l3.i_2.a(options);
        if (config != Bitmap.Config.ARGB_8888 && config != Bitmap.Config.HARDWARE) {
            return null;
        }
        o_2 imageSource = fetchResult.a;
        A_2 path;
        ImageDecoder.Source source;
        if (imageSource.A() == f7.o_2.a && (path = imageSource.B()) != null) {
            source = ImageDecoder.createSource(path.f());
        } else {
            ComposeScreensKt metadata = imageSource.E();
            boolean isAsset = metadata instanceof a_2;
            Context context = options.a;
            if (isAsset) {
                source = ImageDecoder.createSource(context.getAssets(), ((a_2) metadata).f);
            } else if (metadata instanceof f_2 && Build.VERSION.SDK_INT >= 29) {
                try {
                    AssetFileDescriptor descriptor = ((f_2) metadata).f;
                    // Moves the descriptor to the asset's start offset so reads begin at the asset
                    // rather than at whatever position was left; an ErrnoException makes the
                    // factory return null.
                    Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                    source = ImageDecoder.createSource(new x_2(descriptor));
                } catch (ErrnoException e) {
                    source = null;
                }
            } else {
                p_2 resource;
                // The resource id is looked up only in this app's Resources, so a p_2 naming
                // another package falls through to null.
                if (metadata instanceof p_2 && (resource = (p_2) metadata).f.equals(context.getPackageName())) {
                    source = ImageDecoder.createSource(context.getResources(), resource.g);
                } else if (metadata instanceof e_2) {
                    source = ImageDecoder.createSource(((e_2) metadata).f);
                } else {
                    source = null;
                }
            }
        }
        if (source == null) {
            return null;
        }
        I6.i_2 dispatcher = this.a;
        o_2 resultSource = fetchResult.a;
        return new w_2(source, resultSource, options, dispatcher);
    }
}
