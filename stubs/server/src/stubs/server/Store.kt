// Stand-in of the shop's REST backend for runs and tests: the in-memory data, seeded from seed.json.
package stubs.server

import com.ixvelor.plants.core.network.AddressDto
import com.ixvelor.plants.core.network.AppReleaseDto
import com.ixvelor.plants.core.network.CartDto
import com.ixvelor.plants.core.network.CartItemDto
import com.ixvelor.plants.core.network.CategoryDto
import com.ixvelor.plants.core.network.CharacteristicSectionDto
import com.ixvelor.plants.core.network.OrderDto
import com.ixvelor.plants.core.network.ProductDto
import com.ixvelor.plants.core.network.ReviewDto
import com.ixvelor.plants.core.network.ShipmentDto
import com.ixvelor.plants.core.network.SortDto
import com.ixvelor.plants.core.network.TokenPair
import com.ixvelor.plants.core.network.TripDto
import com.ixvelor.plants.core.network.TripExpenseDto
import com.ixvelor.plants.core.network.TripFuelEntryDto
import com.ixvelor.plants.core.network.TripOrderBriefDto
import com.ixvelor.plants.core.network.TripReceiptDto
import com.ixvelor.plants.core.network.UserDto
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class User(var dto: UserDto, var password: String?, var vkId: String? = null) {
    val id get() = dto.id
    val email get() = dto.email
    val isStaff get() = dto.isStaff
    fun view() = dto.copy(hasPassword = password != null)
}
class OrderRec(var dto: OrderDto, var userId: Int?)
class Fav(val id: Int, val userId: Int, val productId: Int, val createdAt: String)
class AddrRec(val userId: Int, var dto: AddressDto)
class ReviewRec(val productId: Int, var userId: Int?, var dto: ReviewDto)
class TripRec(val id: Int, var title: String, var date: String, var completedDate: String?, var notes: String, val driver: String,
              val orderIds: MutableList<Int>, val fuel: MutableList<TripFuelEntryDto>, val expenses: MutableList<TripExpenseDto>,
              val receipts: MutableList<TripReceiptDto>)
class Blob(val name: String, val type: String, val bytes: ByteArray)
/** A code sent by e-mail, with what it confirms. */
class Code(val code: String, val expires: Long, val payload: Any? = null, var attempts: Int = 0)
class VkIdentity(val vkId: String, val firstName: String, val lastName: String, val email: String?)

val ORDER_STATUSES = linkedMapOf("new" to "Новый", "paid" to "Оплачен", "packed" to "Собран", "shipped" to "Передан в доставку",
    "in_transit" to "В пути", "delivered" to "Доставлен", "cancelled" to "Отменён")
val FUEL_TYPES = linkedMapOf("ai92" to "АИ-92", "ai95" to "АИ-95", "ai98" to "АИ-98", "diesel" to "ДТ", "gas" to "Газ", "other" to "Другое")

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
fun now(): String = OffsetDateTime.now().format(STAMP)
fun today(): LocalDate = LocalDate.now()
fun dayOf(stamp: String): LocalDate? = runCatching { OffsetDateTime.parse(stamp).toLocalDate() }.recoverCatching { LocalDate.parse(stamp) }.getOrNull()

class Store(val baseUrl: String) {
    val verbose = System.getProperty("stub.server.verbose") == "true"
    var accessTtlSeconds: Long = System.getProperty("stub.server.accessTtl")?.toLongOrNull() ?: 900
    /** Items in a page of a list answer unless the query gives page_size (system property stub.server.pageSize, default 20). */
    var pageSize: Int = System.getProperty("stub.server.pageSize")?.toIntOrNull() ?: 20
    private val random = SecureRandom()
    private val seq = HashMap<String, Int>()
    fun next(kind: String): Int = (seq.getOrDefault(kind, 0) + 1).also { seq[kind] = it }
    private fun seen(kind: String, id: Int) { if (id > seq.getOrDefault(kind, 0)) seq[kind] = id }

    val categories = mutableListOf<CategoryDto>()
    val sorts = mutableListOf<SortDto>()
    var facetKeys = listOf<String>()
    var homeSections = mapOf<String, Int>()
    val products = LinkedHashMap<Int, ProductDto>()
    val users = LinkedHashMap<Int, User>()
    val orders = LinkedHashMap<Int, OrderRec>()
    val carts = HashMap<Int, LinkedHashMap<Int, Int>>()
    val favs = mutableListOf<Fav>()
    val addresses = mutableListOf<AddrRec>()
    val reviews = mutableListOf<ReviewRec>()
    val trips = LinkedHashMap<Int, TripRec>()
    val files = HashMap<String, Blob>()
    val shipmentFiles = HashMap<Int, Blob>()
    val receiptFiles = HashMap<Int, Blob>()
    val vkAccounts = HashMap<String, VkIdentity>()
    val pushTokens = HashMap<Int, MutableSet<String>>()
    val reports = mutableListOf<String>()
    val idempotency = HashMap<String, Pair<Int, String>>()
    var release: AppReleaseDto? = null
    var deliverySeasons = listOf<JsonObject>()

    val access = HashMap<String, Pair<Int, Long>>()
    val refresh = HashMap<String, Int>()
    val pendingRegistrations = HashMap<String, Code>()
    val resetCodes = HashMap<String, Code>()
    val changeCodes = HashMap<Int, Code>()
    val vkPending = HashMap<String, VkIdentity>()
    val lastCodes = HashMap<String, String>()

    fun log(text: String) = synchronized(System.out) { println("[stub-server] $text"); System.out.flush() }

    fun token(prefix: String) = prefix + (1..24).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
    fun sixDigits() = (100000 + random.nextInt(900000)).toString()

    /** Makes a code for [email], writes it to the log in place of a mail and remembers it. */
    fun mailCode(email: String, purpose: String): String = sixDigits().also {
        lastCodes[email.lowercase()] = it
        log("code for $email: $it ($purpose)")
    }
    fun codeExpiry() = System.currentTimeMillis() + 10 * 60_000

    fun issueTokens(u: User): TokenPair {
        val a = token("acc_"); val r = token("ref_")
        access[a] = u.id to System.currentTimeMillis() + accessTtlSeconds * 1000
        refresh[r] = u.id
        return TokenPair(a, r)
    }
    @Synchronized fun userForAccess(token: String): User? {
        val (uid, exp) = access[token] ?: return null
        if (exp <= System.currentTimeMillis()) { access.remove(token); return null }
        return users[uid]
    }
    fun expireAccessTokens() { access.replaceAll { _, v -> v.first to 0L } }
    fun dropTokens(uid: Int) { access.values.removeIf { it.first == uid }; refresh.values.removeIf { it == uid } }
    fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun abs(path: String?): String? = path?.let { if (it.startsWith("http")) it else baseUrl + it.removePrefix("/") }

    // ── prices and products ──

    fun finalPrice(p: ProductDto): Int = when {
        p.discount <= 0 -> p.price
        p.discountType == "fixed" -> (p.price - p.discount).coerceAtLeast(0)
        else -> p.price * (100 - p.discount.coerceAtMost(100)) / 100
    }
    /** The unit price for [qty] pieces: the wholesale price once the wholesale quantity is reached. */
    fun unitPrice(p: ProductDto, qty: Int): Int {
        val min = p.wholesaleMinQty
        return if (min != null && p.wholesaleUnitPrice > 0 && qty >= min) minOf(p.wholesaleUnitPrice, finalPrice(p)) else finalPrice(p)
    }
    fun approvedReviews(productId: Int) = reviews.filter { it.productId == productId && it.dto.status == "approved" }
    fun rating(productId: Int): Pair<Double, Int> {
        val rs = approvedReviews(productId)
        return (if (rs.isEmpty()) 0.0 else Math.round(rs.map { it.dto.rating }.average() * 10) / 10.0) to rs.size
    }

    /** The product as the API shows it to [u]: computed prices, names, absolute image links and the account's marks. */
    fun productDto(p: ProductDto, u: User?): ProductDto {
        val (avg, count) = rating(p.id)
        val inCart = u?.let { carts[it.id]?.get(p.id) }
        val fp = finalPrice(p)
        return p.copy(
            finalPrice = fp,
            discountDisplay = when { p.discount <= 0 -> ""; p.discountType == "fixed" -> "-${p.discount} ₽"; else -> "-${p.discount}%" },
            wholesaleBadgeText = p.wholesaleMinQty?.takeIf { p.wholesaleUnitPrice > 0 }?.let { "от $it шт. — ${p.wholesaleUnitPrice} ₽/шт." } ?: "",
            categoryName = categories.firstOrNull { it.id == p.kategory }?.categoryName ?: "",
            sortName = sorts.firstOrNull { it.id == p.sort }?.sortsName ?: "",
            images = p.images.mapNotNull { abs(it) },
            imageUrl = abs(p.images.firstOrNull()),
            characteristics = p.characteristics.map { absMap(it) },
            isFavorited = u != null && favs.any { it.userId == u.id && it.productId == p.id },
            cartQuantity = inCart ?: 0,
            cartItemId = inCart?.let { p.id },
            ratingAvg = avg,
            reviewsCount = count,
        )
    }
    private fun absMap(s: CharacteristicSectionDto) = s.copy(items = s.items.map { item ->
        item.copy(map = item.map?.let { m -> m.copy(base = abs(m.base)!!, overlays = m.overlays.map { it.copy(url = abs(it.url)!!) }) })
    })

    // ── carts, orders, trips ──

    /** A cart of product id → quantity; the line id is the product id, so either addresses the line. */
    fun cartDto(id: Int, lines: Map<Int, Int>, u: User?): CartDto {
        val items = lines.mapNotNull { (pid, qty) ->
            val p = products[pid] ?: return@mapNotNull null
            CartItemDto(pid, productDto(p, u), qty, unitPrice(p, qty) * qty)
        }
        return CartDto(id, items, items.sumOf { it.totalPrice }, items.sumOf { it.quantity })
    }

    /** The order with status text, shipped quantities and total worked out from its lines and shipments. */
    fun orderDto(o: OrderDto): OrderDto {
        val shipped = o.shipments.flatMap { it.items }.groupBy { it.orderItem }.mapValues { e -> e.value.sumOf { it.quantity } }
        val items = o.items.map { it.copy(shippedQuantity = shipped[it.id] ?: 0, productImage = abs(it.productImage)) }
        return o.copy(items = items, statusDisplay = ORDER_STATUSES[o.status] ?: o.status, totalCost = items.sumOf { it.price * it.quantity })
    }

    fun tripDto(t: TripRec): TripDto {
        val os = t.orderIds.mapNotNull { orders[it]?.dto?.let(::orderDto) }
        val days = t.completedDate?.let { c -> runCatching { ChronoUnit.DAYS.between(LocalDate.parse(t.date), LocalDate.parse(c)).toInt() + 1 }.getOrNull() }
        val running = runCatching { ChronoUnit.DAYS.between(LocalDate.parse(t.date), today()).toInt() + 1 }.getOrDefault(1)
        return TripDto(
            id = t.id, title = t.title, date = t.date, completedDate = t.completedDate, isCompleted = t.completedDate != null,
            notes = t.notes, driverUsername = t.driver,
            orders = os.map { TripOrderBriefDto(it.id, it.name, it.address, it.status, it.statusDisplay, it.created, it.totalCost) },
            fuelEntries = t.fuel.toList(), expenses = t.expenses.toList(), receipts = t.receipts.toList(),
            totalFuelCost = t.fuel.sumOf { it.cost }, totalExpensesCost = t.expenses.sumOf { it.amount },
            durationDays = days,
            totalTimeDisplay = if (days != null) "${days} ${dayWord(days)}" else "в пути ${running.coerceAtLeast(1)} ${dayWord(running.coerceAtLeast(1))}",
            ordersTotalCost = os.sumOf { it.totalCost },
        )
    }
    fun dayWord(n: Int) = when { n % 10 == 1 && n % 100 != 11 -> "день"; n % 10 in 2..4 && n % 100 !in 12..14 -> "дня"; else -> "дней" }

    fun shipmentOwner(shipmentId: Int): OrderRec? = orders.values.firstOrNull { o -> o.dto.shipments.any { it.id == shipmentId } }
    fun replaceShipment(o: OrderRec, s: ShipmentDto?, id: Int) {
        o.dto = o.dto.copy(shipments = o.dto.shipments.mapNotNull { if (it.id == id) s else it }, updated = now())
    }

    companion object {
        /** Reads the seed: the system property stub.server.seed, else stubs/server/seed.json on the class path or in the working directory. */
        fun load(baseUrl: String): Store {
            val text = System.getProperty("stub.server.seed")?.let { File(it).readText() }
                ?: Store::class.java.classLoader.getResource("stubs/server/seed.json")?.readText()
                ?: File("stubs/server/seed.json").readText()
            return Store(baseUrl).apply { seed(resolveDates(null, J.parseToJsonElement(text)).jsonObject) }
        }

        /** "@-3d" in the seed means three days ago: a date for "date" keys, a timestamp for the others. */
        private fun resolveDates(key: String?, e: JsonElement): JsonElement = when (e) {
            is JsonObject -> JsonObject(e.mapValues { (k, v) -> resolveDates(k, v) })
            is JsonArray -> JsonArray(e.map { resolveDates(key, it) })
            is JsonPrimitive -> Regex("^@-(\\d+)d$").find(e.content)?.takeIf { e.isString }?.let {
                val days = it.groupValues[1].toLong()
                JsonPrimitive(if (key == "date" || key?.endsWith("_date") == true) today().minusDays(days).toString()
                    else OffsetDateTime.now().truncatedTo(ChronoUnit.HOURS).minusDays(days).format(STAMP))
            } ?: e
        }
    }

    private fun JsonObject.list(key: String) = this[key]?.jsonArray?.map { it.jsonObject }.orEmpty()
    private fun JsonObject.int(key: String) = this[key]?.jsonPrimitive?.intOrNull
    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    private inline fun <reified T> JsonObject.dto(): T = J.decodeFromJsonElement(this)

    private fun seed(s: JsonObject) {
        collectFiles(s)
        s.list("categories").forEach { categories += it.dto<CategoryDto>() }
        s.list("sorts").forEach { sorts += it.dto<SortDto>() }
        facetKeys = s["facet_keys"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        homeSections = s["home_sections"]?.jsonObject?.mapValues { it.value.jsonPrimitive.content.toInt() }.orEmpty()
        s.list("products").forEach { val p = it.dto<ProductDto>(); products[p.id] = p; seen("product", p.id) }
        s.list("users").forEach {
            val u = User(it.dto<UserDto>(), it.str("password"), it.str("vk_id")); users[u.id] = u; seen("user", u.id)
        }
        s.list("vk_accounts").forEach {
            vkAccounts[it.str("code")!!] = VkIdentity(it.str("vk_id")!!, it.str("first_name") ?: "", it.str("last_name") ?: "", it.str("email"))
        }
        s.list("addresses").forEach { val a = it.dto<AddressDto>(); addresses += AddrRec(it.int("user")!!, a); seen("address", a.id) }
        s.list("favorites").forEach { favs += Fav(next("favorite"), it.int("user")!!, it.int("product")!!, now()) }
        s.list("cart").forEach { carts.getOrPut(it.int("user")!!) { LinkedHashMap() }[it.int("product")!!] = it.int("quantity") ?: 1 }
        s.list("orders").forEach { o ->
            val dto = o.dto<OrderDto>()
            val items = dto.items.map { li ->
                val p = products[li.product]
                seen("order_item", li.id)
                li.copy(productName = li.productName.ifEmpty { p?.name ?: "" }, productImage = li.productImage ?: p?.images?.firstOrNull(),
                    price = if (li.price > 0) li.price else p?.let { unitPrice(it, li.quantity) } ?: 0)
            }
            val shipments = dto.shipments.map { sh ->
                seen("shipment", sh.id)
                sh.files.forEach { f -> seen("shipment_file", f.id); shipmentFiles[f.id] = Blob(f.originalName, "image/png", imagePng(f.originalName)) }
                sh.copy(items = sh.items.map { si -> si.copy(productName = si.productName.ifEmpty { items.firstOrNull { it.id == si.orderItem }?.productName ?: "" }) },
                    files = sh.files.map { f -> f.copy(size = shipmentFiles[f.id]!!.bytes.size.toLong()) })
            }
            orders[dto.id] = OrderRec(dto.copy(items = items, shipments = shipments, updated = dto.updated.ifEmpty { dto.created }), o.int("user"))
            seen("order", dto.id)
        }
        s.list("reviews").forEach { r ->
            val dto = r.dto<ReviewDto>()
            reviews += ReviewRec(r.int("product")!!, r.int("user"), dto.copy(photos = dto.photos.mapNotNull { abs(it) }))
            seen("review", dto.id)
        }
        s.list("trips").forEach { t ->
            val dto = t.dto<TripDto>()
            dto.receipts.forEach { rc -> seen("receipt", rc.id); receiptFiles[rc.id] = Blob("receipt-${rc.id}.png", "image/png", imagePng("receipt-${rc.id}")) }
            dto.fuelEntries.forEach { seen("fuel", it.id) }; dto.expenses.forEach { seen("expense", it.id) }
            trips[dto.id] = TripRec(dto.id, dto.title, dto.date, dto.completedDate, dto.notes, t.str("driver") ?: dto.driverUsername,
                t["order_ids"]?.jsonArray?.map { it.jsonPrimitive.content.toInt() }.orEmpty().toMutableList(),
                dto.fuelEntries.map { it.copy(fuelTypeDisplay = FUEL_TYPES[it.fuelType] ?: it.fuelType) }.toMutableList(),
                dto.expenses.toMutableList(),
                dto.receipts.map { it.copy(image = abs("api/v1/admin/trip-receipts/${it.id}/file/")) }.toMutableList())
            seen("trip", dto.id)
        }
        release = s["app_version"]?.jsonObject?.dto<AppReleaseDto>()?.let { it.copy(apkUrl = abs(it.apkUrl)!!) }
        deliverySeasons = s.list("delivery_seasons")
    }

    /** Every "/static/…" or "/media/…" picture path the seed names becomes a small generated PNG served from the root. */
    private fun collectFiles(e: JsonElement) {
        when (e) {
            is JsonObject -> e.values.forEach(::collectFiles)
            is JsonArray -> e.forEach(::collectFiles)
            is JsonPrimitive -> if (e.isString && Regex("^/(static|media)/.+\\.(png|jpe?g|webp)$").matches(e.content))
                files[e.content] = Blob(e.content.substringAfterLast('/'), "image/png", imagePng(e.content))
        }
    }
}
