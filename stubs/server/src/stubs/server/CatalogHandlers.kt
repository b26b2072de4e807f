// Stand-in of the shop's REST backend for runs and tests: catalog, filters, home sections, delivery windows, address check.
package stubs.server

import com.ixvelor.plants.core.network.DeliveryWindowDto
import com.ixvelor.plants.core.network.FilterFacetDto
import com.ixvelor.plants.core.network.FilterOptionDto
import com.ixvelor.plants.core.network.FilterPriceDto
import com.ixvelor.plants.core.network.GeocodeCheckDto
import com.ixvelor.plants.core.network.HomeResponse
import com.ixvelor.plants.core.network.ProductDto
import com.ixvelor.plants.core.network.ProductFiltersDto
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalDate

private val MONTHS = listOf("января", "февраля", "марта", "апреля", "мая", "июня", "июля", "августа", "сентября", "октября", "ноября", "декабря")

/** One facet value of a product: value for the query, label to show, swatch colour. */
class FacetValue(val value: String, val label: String, val color: String? = null)

/** The values a product has for facet [key], read from its characteristic item of that key. */
fun facetValues(p: ProductDto, key: String): List<FacetValue> {
    val item = p.characteristics.flatMap { it.items }.firstOrNull { it.key == key } ?: return emptyList()
    val words = item.value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    return when (item.kind) {
        "colors" -> item.colors.mapIndexed { i, sw -> (words.getOrNull(i) ?: sw.hex).let { FacetValue(it.lowercase(), it, sw.hex) } }
        "zones" -> item.zones.map { FacetValue(it.zone.toString(), "Зона ${it.zone}", it.color.ifEmpty { null }) }
        "level" -> listOfNotNull(item.level?.let { FacetValue(it.toString(), item.value.ifEmpty { "$it из ${item.levelMax}" }) })
        "flag" -> listOfNotNull(item.flag?.let { if (it) FacetValue("yes", "Да") else FacetValue("no", "Нет") })
        else -> words.map { FacetValue(it.lowercase(), it) }
    }
}

/** Products matching the query's search, kategory and sort, archived ones left out. */
private fun Call.baseProducts(): List<ProductDto> {
    val search = q("search")?.trim()?.lowercase()
    val cat = qInt("kategory"); val sort = qInt("sort")
    return store.products.values.filter { p ->
        !p.archived && (cat == null || p.kategory == cat) && (sort == null || p.sort == sort) &&
            (search == null || listOf(p.name, p.description, store.categories.firstOrNull { it.id == p.kategory }?.categoryName ?: "",
                store.sorts.firstOrNull { it.id == p.sort }?.sortsName ?: "").any { it.lowercase().contains(search) })
    }
}

private fun Store.sold(): Map<Int, Int> = orders.values.filter { it.dto.status != "cancelled" }
    .flatMap { it.dto.items }.groupBy { it.product }.mapValues { e -> e.value.sumOf { it.quantity } }

fun Store.deliveryWindows(): List<DeliveryWindowDto> {
    val today = today()
    return (today.year..today.year + 1).flatMap { year ->
        deliverySeasons.map { s ->
            val start = LocalDate.parse("$year-${s["from"]!!.jsonPrimitive.content}")
            val end = LocalDate.parse("$year-${s["to"]!!.jsonPrimitive.content}")
            val season = s["season"]!!.jsonPrimitive.content
            DeliveryWindowDto("${season}_$year", "${s["season_label"]!!.jsonPrimitive.content} $year", start.toString(), end.toString(),
                "${start.dayOfMonth} ${MONTHS[start.monthValue - 1]} — ${end.dayOfMonth} ${MONTHS[end.monthValue - 1]} $year",
                !end.isBefore(today.plusDays(3)))
        }
    }.filter { !LocalDate.parse(it.end).isBefore(today) }.sortedBy { it.start }.take(3)
}

fun catalogRoutes() = listOf(
    Route("GET", "v1/products/home/") { c ->
        val s = c.store; val u = c.user
        val live = s.products.values.filter { !it.archived }
        val sold = s.sold()
        fun dto(l: List<ProductDto>) = l.map { s.productDto(it, u) }
        fun inCategory(name: String) = dto(live.filter { it.kategory == s.homeSections[name] }.take(10))
        val slider = live.filter { it.discount > 0 }.sortedByDescending { it.price - s.finalPrice(it) }
        ok(HomeResponse(
            slider = dto(slider.ifEmpty { live.sortedByDescending { it.createdAt ?: "" } }.take(6)),
            bestsellers = dto(live.filter { (sold[it.id] ?: 0) > 0 }.sortedByDescending { sold[it.id] }.take(8)),
            roses = inCategory("roses"), seedlings = inCategory("seedlings"), shrubs = inCategory("shrubs"),
        ))
    },

    Route("GET", "v1/products/") { c ->
        val s = c.store
        var list = c.baseProducts()
        c.qs("filter").map { it.substringBefore(':') to it.substringAfter(':', "").lowercase() }.groupBy({ it.first }, { it.second })
            .forEach { (key, wanted) -> list = list.filter { p -> facetValues(p, key).any { it.value in wanted } } }
        c.qInt("min_price")?.let { m -> list = list.filter { s.finalPrice(it) >= m } }
        c.qInt("max_price")?.let { m -> list = list.filter { s.finalPrice(it) <= m } }
        if (c.q("discount_only")?.lowercase() in setOf("true", "1")) list = list.filter { it.discount > 0 }
        c.q("min_rating")?.toDoubleOrNull()?.let { m -> list = list.filter { s.rating(it.id).first >= m } }
        c.qInt("min_reviews")?.let { m -> list = list.filter { s.rating(it.id).second >= m } }
        c.q("ordering")?.let { o ->
            val sold = s.sold()
            val key: ((ProductDto) -> Comparable<*>)? = when (o.removePrefix("-")) {
                "price", "final_price" -> { p -> s.finalPrice(p) }
                "rating", "rating_avg" -> { p -> s.rating(p.id).first }
                "reviews", "reviews_count" -> { p -> s.rating(p.id).second }
                "created", "created_at", "new", "newest" -> { p -> p.createdAt ?: "" }
                "name" -> { p -> p.name.lowercase() }
                "discount" -> { p -> p.discount }
                "popular", "popularity", "sold" -> { p -> sold[p.id] ?: 0 }
                else -> null
            }
            if (key != null) list = list.sortedWith(compareBy(key)).let { if (o.startsWith("-")) it.reversed() else it }
        }
        val u = c.user
        val page = c.page(list)
        ok(page.copy(results = page.results.map { s.productDto(it, u) }))
    },

    Route("GET", "v1/products/filters/") { c ->
        val s = c.store
        val base = c.baseProducts()
        val facets = s.facetKeys.mapNotNull { key ->
            val item = base.flatMap { p -> p.characteristics.flatMap { it.items } }.firstOrNull { it.key == key } ?: return@mapNotNull null
            val values = base.flatMap { p -> facetValues(p, key).distinctBy { it.value } }
            val options = values.groupBy { it.value }.map { (v, l) -> FilterOptionDto(v, l.first().label, l.size, l.first().color) }
                .sortedWith(compareBy({ it.value.toIntOrNull() ?: Int.MAX_VALUE }, { it.label }))
            FilterFacetDto(key, item.label, item.icon, "choice", options)
        }
        val prices = base.map { s.finalPrice(it) }
        ok(ProductFiltersDto(facets, FilterPriceDto(prices.minOrNull() ?: 0, prices.maxOrNull() ?: 0, base.count { it.discount > 0 })))
    },

    Route("GET", "v1/categories/") { c -> ok(c.store.categories.toList()) },

    Route("GET", "v1/sorts/") { c ->
        val s = c.store
        val cat = c.qInt("category")
        ok(s.sorts.filter { cat == null || it.sortsCategory == cat }.sortedWith(compareBy({ it.sortsCategory }, { it.sortsPosition }))
            .map { so -> so.copy(categoryName = s.categories.firstOrNull { it.id == so.sortsCategory }?.categoryName ?: "") })
    },

    Route("GET", "v1/delivery/windows/") { c -> ok(c.store.deliveryWindows()) },

    Route("GET", "v1/products/{id}/") { c ->
        val p = c.store.products[c.id()] ?: notFound()
        ok(c.store.productDto(p, c.user))
    },

    Route("GET", "v1/geocode/check/") { c ->
        val a = (c.q("address") ?: fieldError("address", "Обязательное поле.")).trim().replace(Regex("\\s+"), " ")
        if (a.length < 5 || a.count { it.isLetter() } < 3) return@Route ok(GeocodeCheckDto("not_found", a, precision = "none"))
        val h = a.lowercase().hashCode()
        val exact = a.any { it.isDigit() }
        val text = if (a.startsWith("Россия", true)) a else "Россия, $a"
        fun round6(d: Double) = Math.round(d * 1e6) / 1e6
        ok(GeocodeCheckDto(if (exact) "ok" else "approx", text, round6(55.55 + (h and 0x3FF) / 2560.0), round6(37.35 + ((h ushr 10) and 0x3FF) / 1800.0),
            if (exact) "exact" else "street"))
    },
)
