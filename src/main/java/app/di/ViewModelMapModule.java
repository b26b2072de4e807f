package app.di;

import com.ixvelor.plants.core.network.NetworkStatusViewModel_HiltModules;
import com.ixvelor.plants.core.network.NetworkStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Collections;
import java.util.Map;

public final class ViewModelMapModule extends ApplicationComponentBase {
    public final AppComponent component;
    public final ScopedComponent factory;

    public ViewModelMapModule(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.component = appComponent;
        this.factory = scopedComponent;
    }

    /**
     * Builds a read-only map with one key per ProviderSwitchingFactory index, in the same order
     * (28 keys, indices 0 to 27).
     */
    public final Y5.b_2 buildViewModelMap() {
        T2.n_2 builder = new T2.n_2(1);
        Boolean present = Boolean.TRUE;
        Map keys = builder.a;
        // Each plain entry is a class name string mapped to TRUE.
        keys.put("a5.m", present);
        keys.put("b5.L", present);
        keys.put("b5.X", present);
        keys.put("c5.k", present);
        keys.put("d5.g", present);
        keys.put("e5.z", present);
        keys.put("n5.d", present);
        keys.put("f5.t", present);
        keys.put("o5.y", present);
        keys.put("o5.D", present);
        keys.put("g5.h", present);
        keys.put("c5.x", present);
        keys.put("h5.n", present);
        // Index 13's entry takes both its key and its value from NetworkStatusViewModel's Hilt
        // module.
        keys.put(NetworkStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                NetworkStatusViewModel_HiltModules.KeyModule.provide());
        keys.put("i5.k", present);
        keys.put("i5.n", present);
        keys.put("o5.S", present);
        keys.put("n5.q", present);
        keys.put("j5.r", present);
        keys.put("l5.m", present);
        keys.put("k5.j", present);
        keys.put("k5.p", present);
        keys.put("o5.m0", present);
        keys.put("p5.l", present);
        keys.put("b5.Z0", present);
        keys.put("b5.g1", present);
        keys.put("n5.y", present);
        keys.put("l5.r", present);
        // keys always has 28 entries here, so the read-only view is always taken; it wraps keys
        // rather than copying it.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        return new Y5.b_2(map);
    }
}
