package app.trips

import X.invokeComposable

/** growthIndicator as the decompiled card columns call it, with the composer passed in. */
fun growthIndicator(value: Int, label: String, composer: X.m_2, changed: Int) =
    composer.invokeComposable { growthIndicator(value, label) }
