// Stand-in for the OK tracer's feature limits: the features named here are limited.
package limiting

class Limits(private val limitedFeatures: Set<String> = emptySet()) {
    fun isFeatureLimited(feature: String): Boolean = feature in limitedFeatures
}
