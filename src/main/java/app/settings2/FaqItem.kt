package app.settings2

/** One question of the FAQ with its answer, drawn as a label row by ScreenContentLambda kind 13. */
typealias FaqItem = Pair<String, String>
