// Stand-in of the shop's REST backend for runs and tests: admin orders, shipments and their files, statistics, trips.
package stubs.server

import com.ixvelor.plants.core.network.AdminStatsDto
import com.ixvelor.plants.core.network.AdminStatsPeriodDto
import com.ixvelor.plants.core.network.AdminStatsSeriesDto
import com.ixvelor.plants.core.network.BulkUpdateOrderStatusRequest
import com.ixvelor.plants.core.network.BulkUpdateOrderStatusResponse
import com.ixvelor.plants.core.network.CreateShipmentRequest
import com.ixvelor.plants.core.network.OrderDto
import com.ixvelor.plants.core.network.ShipmentDto
import com.ixvelor.plants.core.network.ShipmentFileDto
import com.ixvelor.plants.core.network.ShipmentItemDto
import com.ixvelor.plants.core.network.TripCompleteRequest
import com.ixvelor.plants.core.network.TripExpenseDto
import com.ixvelor.plants.core.network.TripExpenseRequest
import com.ixvelor.plants.core.network.TripFuelEntryDto
import com.ixvelor.plants.core.network.TripFuelEntryRequest
import com.ixvelor.plants.core.network.TripReceiptDto
import com.ixvelor.plants.core.network.TripWriteRequest
import com.ixvelor.plants.core.network.UpdateOrderStatusRequest
import com.ixvelor.plants.core.network.UpdateShipmentRequest
import java.time.LocalDate
import java.time.YearMonth

private val SHORT_MONTHS = listOf("янв", "фев", "мар", "апр", "май", "июн", "июл", "авг", "сен", "окт", "ноя", "дек")

/** Moves an order to [status]: cancelling gives the unshipped stock back, any step from "paid" on marks it paid. */
private fun Store.setStatus(o: OrderRec, status: String): Boolean {
    if (status !in ORDER_STATUSES) fieldError("status", "Неизвестный статус «$status».")
    val old = o.dto.status
    if (old == status) return false
    if (old == "cancelled") fieldError("status", "Заказ №${o.dto.id} отменён, его статус нельзя изменить.")
    if (status == "cancelled") orderDto(o.dto).items.forEach { i ->
        products[i.product]?.let { products[i.product] = it.copy(stock = it.stock + i.quantity - i.shippedQuantity) }
    }
    val paid = o.dto.paid || (status != "cancelled" && ORDER_STATUSES.keys.indexOf(status) >= ORDER_STATUSES.keys.indexOf("paid"))
    o.dto = o.dto.copy(status = status, paid = paid, updated = now())
    log("order ${o.dto.id}: $old -> $status")
    return true
}

private fun Call.order(id: Int = id()): OrderRec = store.orders[id] ?: notFound()
private fun Call.trip(): TripRec = store.trips[id()] ?: notFound()
private fun Call.shipment(): Pair<OrderRec, ShipmentDto> =
    store.shipmentOwner(id())?.let { o -> o to o.dto.shipments.first { it.id == id() } } ?: notFound()
/** The file with its name: an ASCII fallback and the UTF-8 name of RFC 6266. */
private fun fileReply(b: Blob) = Reply(200, b.bytes, b.type, mapOf("Content-Disposition" to
    "attachment; filename=\"${b.name.replace(Regex("[^A-Za-z0-9._-]"), "_")}\"; filename*=UTF-8''${enc(b.name).replace("+", "%20")}"))
/** The first uploaded file of the body, preferring the part called [name]. */
private fun Call.upload(name: String): Part =
    (parts.firstOrNull { it.name == name && it.filename != null } ?: parts.firstOrNull { it.filename != null })
        ?.also { if (it.bytes.size > 10 * 1024 * 1024) fieldError(name, "Файл больше 10 МБ.") }
        ?: fieldError(name, "Прикрепите файл.")

private fun parseDate(field: String, text: String): LocalDate =
    runCatching { LocalDate.parse(text.trim()) }.getOrElse { fieldError(field, "Неверный формат даты, нужен ГГГГ-ММ-ДД.") }

/** Checks trip order ids: each must exist and ride in no other unfinished trip. */
private fun Store.tripOrders(ids: List<Int>, tripId: Int?): MutableList<Int> {
    ids.forEach { id ->
        if (id !in orders) fieldError("order_ids", "Заказ №$id не найден.")
        trips.values.firstOrNull { it.id != tripId && it.completedDate == null && id in it.orderIds }
            ?.let { fieldError("order_ids", "Заказ №$id уже в поездке «${it.title}».") }
    }
    return ids.distinct().toMutableList()
}

/** One period of the dashboard: totals over [buckets], growth against the same span just before, and the chart. */
private fun Store.period(buckets: List<Triple<String, LocalDate, LocalDate>>, shift: (LocalDate) -> LocalDate, label: String): AdminStatsPeriodDto {
    val all = orders.values.map { orderDto(it.dto) }.filter { it.status != "cancelled" }
    fun ordersIn(a: LocalDate, b: LocalDate) = all.filter { o -> dayOf(o.created)?.let { it in a..b } == true }
    fun costsIn(a: LocalDate, b: LocalDate) = trips.values.filter { t -> dayOf(t.date)?.let { it in a..b } == true }
        .sumOf { t -> t.fuel.sumOf { it.cost } + t.expenses.sumOf { it.amount } }
    fun totals(os: List<OrderDto>, costs: Int) = listOf(os.sumOf { it.totalCost }, os.filter { it.status == "delivered" }.sumOf { it.totalCost },
        os.filter { !it.paid }.sumOf { it.totalCost }, costs)
    fun paid(os: List<OrderDto>) = os.count { it.paid }
    fun new(os: List<OrderDto>) = os.count { it.status == "new" }
    val from = buckets.first().second; val to = buckets.last().third
    val cur = ordersIn(from, to); val prev = ordersIn(shift(from), shift(to))
    val (total, delivered, unpaid, costs) = totals(cur, costsIn(from, to))
    val (pTotal, pDelivered, pUnpaid, pCosts) = totals(prev, costsIn(shift(from), shift(to)))
    fun pct(a: Int, b: Int) = if (b == 0) (if (a > 0) 100 else 0) else (a - b) * 100 / b
    return AdminStatsPeriodDto(
        totalCost = total, deliveredSum = delivered, unpaidSum = unpaid, deliveryCosts = costs, netProfit = delivered - costs,
        ordersTotal = cur.size, ordersPaid = paid(cur), ordersNew = new(cur),
        growth = mapOf("total_cost" to pct(total, pTotal), "orders_total" to pct(cur.size, prev.size),
            "orders_paid" to pct(paid(cur), paid(prev)), "orders_new" to pct(new(cur), new(prev)),
            "delivered_sum" to pct(delivered, pDelivered), "unpaid_sum" to pct(unpaid, pUnpaid),
            "delivery_costs" to pct(costs, pCosts), "net_profit" to pct(delivered - costs, pDelivered - pCosts)),
        growthLabel = label,
        chart = AdminStatsSeriesDto(
            labels = buckets.map { it.first },
            cost = buckets.map { (_, a, b) -> ordersIn(a, b).sumOf { it.totalCost } },
            orders = buckets.map { (_, a, b) -> ordersIn(a, b).size },
            delivered = buckets.map { (_, a, b) -> ordersIn(a, b).filter { it.status == "delivered" }.sumOf { it.totalCost } },
            unpaid = buckets.map { (_, a, b) -> ordersIn(a, b).filter { !it.paid }.sumOf { it.totalCost } },
            deliveryCost = buckets.map { (_, a, b) -> costsIn(a, b) },
            prevCost = buckets.map { (_, a, b) -> ordersIn(shift(a), shift(b)).sumOf { it.totalCost } },
        ),
    )
}

fun adminRoutes() = listOf(
    Route("GET", "v1/admin/orders/") { c ->
        c.requireStaff()
        val wanted = c.q("status")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        wanted?.firstOrNull { it !in ORDER_STATUSES }?.let { fieldError("status", "Неизвестный статус «$it».") }
        ok(c.page(c.store.orders.values.map { c.store.orderDto(it.dto) }.filter { wanted == null || it.status in wanted }
            .sortedByDescending { it.id }, 50))
    },

    Route("PATCH", "v1/admin/orders/{id}/status/") { c ->
        c.requireStaff()
        val o = c.order()
        c.store.setStatus(o, c.body<UpdateOrderStatusRequest>().status.trim())
        ok(c.store.orderDto(o.dto))
    },

    Route("PATCH", "v1/admin/orders/bulk-status/") { c ->
        c.requireStaff()
        val r = c.body<BulkUpdateOrderStatusRequest>()
        if (r.orderIds.isEmpty()) fieldError("order_ids", "Выберите заказы.")
        if (r.status !in ORDER_STATUSES) fieldError("status", "Неизвестный статус «${r.status}».")
        val found = r.orderIds.distinct().mapNotNull { c.store.orders[it] }
        val changed = found.filter { o -> o.dto.status != "cancelled" && c.store.setStatus(o, r.status) }
        ok(BulkUpdateOrderStatusResponse(changed.size, found.map { c.store.orderDto(it.dto) }))
    },

    Route("GET", "v1/admin/stats/") { c ->
        c.requireStaff()
        val today = today()
        val days = { n: Int -> (n - 1 downTo 0).map { today.minusDays(it.toLong()) }.map { Triple("%02d.%02d".format(it.dayOfMonth, it.monthValue), it, it) } }
        val months = (11 downTo 0).map { YearMonth.from(today).minusMonths(it.toLong()) }
            .map { Triple(SHORT_MONTHS[it.monthValue - 1], it.atDay(1), it.atEndOfMonth()) }
        ok(AdminStatsDto(mapOf(
            "week" to c.store.period(days(7), { it.minusDays(7) }, "к прошлой неделе"),
            "month" to c.store.period(days(30), { it.minusDays(30) }, "к прошлому месяцу"),
            "year" to c.store.period(months, { it.minusYears(1) }, "к прошлому году"),
        )))
    },

    Route("POST", "v1/admin/orders/{id}/shipments/") { c ->
        c.requireStaff()
        val s = c.store; val o = c.order()
        val r = c.body<CreateShipmentRequest>()
        if (o.dto.status == "cancelled") detail(400, "Заказ отменён.")
        if (r.carrier.isBlank()) fieldError("carrier", "Укажите службу доставки.")
        val items = s.orderDto(o.dto).items
        val remaining = items.associate { it.id to it.quantity - it.shippedQuantity }
        val lines = if (r.allRemaining) remaining.filterValues { it > 0 }.toList() else r.items.map { i ->
            val left = remaining[i.orderItem] ?: fieldError("items", "Позиция ${i.orderItem} не из этого заказа.")
            if (i.quantity < 1 || i.quantity > left) fieldError("items", "Для «${items.first { it.id == i.orderItem }.productName}» можно отправить от 1 до $left шт.")
            i.orderItem to i.quantity
        }
        if (lines.isEmpty()) fieldError("items", if (remaining.values.all { it <= 0 }) "Все позиции уже отправлены." else "Выберите позиции для отправки.")
        val sh = ShipmentDto(s.next("shipment"), r.carrier.trim(), r.trackingNumber.trim(), r.trackingUrl.trim(), r.comment.trim(), now(),
            lines.map { (id, q) -> ShipmentItemDto(id, items.first { it.id == id }.productName, q) })
        o.dto = o.dto.copy(shipments = o.dto.shipments + sh, updated = now())
        if (s.orderDto(o.dto).items.all { it.shippedQuantity >= it.quantity } && o.dto.status in setOf("new", "paid", "packed")) s.setStatus(o, "shipped")
        ok(sh, 201)
    },

    Route("PATCH", "v1/admin/shipments/{id}/") { c ->
        c.requireStaff()
        val (o, sh) = c.shipment()
        val r = c.body<UpdateShipmentRequest>()
        if (r.carrier.isBlank()) fieldError("carrier", "Укажите службу доставки.")
        val updated = sh.copy(carrier = r.carrier.trim(), trackingNumber = r.trackingNumber.trim(), trackingUrl = r.trackingUrl.trim(), comment = r.comment.trim())
        c.store.replaceShipment(o, updated, sh.id)
        ok(updated)
    },

    Route("DELETE", "v1/admin/shipments/{id}/") { c ->
        c.requireStaff()
        val (o, sh) = c.shipment()
        sh.files.forEach { c.store.shipmentFiles.remove(it.id) }
        c.store.replaceShipment(o, null, sh.id)
        noContent()
    },

    Route("POST", "v1/admin/shipments/{id}/files/") { c ->
        c.requireStaff()
        val (o, sh) = c.shipment()
        val part = c.upload("file")
        val f = ShipmentFileDto(c.store.next("shipment_file"), part.filename!!.ifBlank { "file" }, part.bytes.size.toLong())
        c.store.shipmentFiles[f.id] = Blob(f.originalName, part.type ?: "application/octet-stream", part.bytes)
        c.store.replaceShipment(o, sh.copy(files = sh.files + f), sh.id)
        ok(f, 201)
    },

    Route("GET", "v1/admin/shipment-files/{id}/") { c ->
        c.requireStaff()
        fileReply(c.store.shipmentFiles[c.id()] ?: notFound())
    },

    Route("DELETE", "v1/admin/shipment-files/{id}/") { c ->
        c.requireStaff()
        val s = c.store; val id = c.id()
        s.shipmentFiles.remove(id) ?: notFound()
        s.orders.values.forEach { o -> o.dto.shipments.filter { sh -> sh.files.any { it.id == id } }
            .forEach { sh -> s.replaceShipment(o, sh.copy(files = sh.files.filter { it.id != id }), sh.id) } }
        noContent()
    },

    Route("GET", "v1/admin/trips/") { c ->
        c.requireStaff()
        ok(c.page(c.store.trips.values.sortedWith(compareByDescending<TripRec> { it.date }.thenByDescending { it.id }).map { c.store.tripDto(it) }))
    },

    Route("GET", "v1/admin/trips/{id}/") { c -> c.requireStaff(); ok(c.store.tripDto(c.trip())) },

    Route("POST", "v1/admin/trips/") { c ->
        val u = c.requireStaff(); val s = c.store
        val r = c.body<TripWriteRequest>()
        val date = r.date?.takeIf { it.isNotBlank() }?.let { parseDate("date", it) } ?: today()
        val orderIds = s.tripOrders(r.orderIds.orEmpty(), null)
        val id = s.next("trip")
        val t = TripRec(id, r.title?.trim()?.ifEmpty { null } ?: "Поездка %02d.%02d".format(date.dayOfMonth, date.monthValue), date.toString(), null,
            r.notes?.trim() ?: "", u.dto.username, orderIds, mutableListOf(), mutableListOf(), mutableListOf())
        s.trips[id] = t
        ok(s.tripDto(t), 201)
    },

    Route("PATCH", "v1/admin/trips/{id}/") { c ->
        c.requireStaff()
        val s = c.store; val t = c.trip()
        val r = c.body<TripWriteRequest>()
        r.date?.let { d -> val date = parseDate("date", d); t.completedDate?.let { if (LocalDate.parse(it) < date) fieldError("date", "Дата позже даты завершения.") }; t.date = date.toString() }
        r.title?.trim()?.let { if (it.isEmpty()) fieldError("title", "Название не может быть пустым.") else t.title = it }
        r.notes?.let { t.notes = it.trim() }
        r.orderIds?.let { ids -> s.tripOrders(ids, t.id).let { t.orderIds.clear(); t.orderIds += it } }
        ok(s.tripDto(t))
    },

    Route("DELETE", "v1/admin/trips/{id}/") { c ->
        c.requireStaff()
        val t = c.trip()
        t.receipts.forEach { c.store.receiptFiles.remove(it.id) }
        c.store.trips.remove(t.id)
        noContent()
    },

    Route("POST", "v1/admin/trips/{id}/complete/") { c ->
        c.requireStaff()
        val t = c.trip()
        if (t.completedDate != null) detail(400, "Поездка уже завершена.")
        val done = parseDate("completed_date", c.body<TripCompleteRequest>().completedDate)
        if (done < LocalDate.parse(t.date)) fieldError("completed_date", "Дата завершения раньше даты поездки.")
        t.completedDate = done.toString()
        ok(c.store.tripDto(t))
    },

    Route("POST", "v1/admin/trips/{id}/expenses/") { c ->
        c.requireStaff()
        val t = c.trip()
        val r = c.body<TripExpenseRequest>()
        if (r.category.isBlank()) fieldError("category", "Укажите, на что потрачено.")
        if (r.amount <= 0) fieldError("amount", "Сумма должна быть больше нуля.")
        val e = TripExpenseDto(c.store.next("expense"), r.category.trim(), r.amount, r.note.trim())
        t.expenses += e
        ok(e, 201)
    },

    Route("DELETE", "v1/admin/trips/{id}/expenses/{entry}/") { c ->
        c.requireStaff()
        if (!c.trip().expenses.removeIf { it.id == c.id(1) }) notFound()
        noContent()
    },

    Route("POST", "v1/admin/trips/{id}/receipts/") { c ->
        c.requireStaff()
        val t = c.trip()
        val part = c.upload("image")
        if (part.type?.let { it.startsWith("image/") || it == "application/octet-stream" || it == "application/pdf" } == false)
            fieldError("image", "Нужна картинка или PDF.")
        val note = c.parts.firstOrNull { it.filename == null && it.name in setOf("note", "expenseEntry") }?.text?.trim() ?: ""
        val id = c.store.next("receipt")
        val type = part.type?.takeIf { it != "image/*" && it != "application/octet-stream" } ?: sniff(part.bytes)
        c.store.receiptFiles[id] = Blob(part.filename!!.ifBlank { "receipt" }, type, part.bytes)
        val r = TripReceiptDto(id, c.store.abs("api/v1/admin/trip-receipts/$id/file/"), note)
        t.receipts += r
        ok(r, 201)
    },

    Route("DELETE", "v1/admin/trips/{id}/receipts/{entry}/") { c ->
        c.requireStaff()
        if (!c.trip().receipts.removeIf { it.id == c.id(1) }) notFound()
        c.store.receiptFiles.remove(c.id(1))
        noContent()
    },

    Route("GET", "v1/admin/trip-receipts/{id}/file/") { c ->
        c.requireStaff()
        fileReply(c.store.receiptFiles[c.id()] ?: notFound())
    },

    Route("POST", "v1/admin/trips/{id}/fuel/") { c ->
        c.requireStaff()
        val t = c.trip()
        val r = c.body<TripFuelEntryRequest>()
        val display = FUEL_TYPES[r.fuelType] ?: fieldError("fuel_type", "Неизвестный вид топлива «${r.fuelType}».")
        if (r.cost <= 0) fieldError("cost", "Сумма должна быть больше нуля.")
        val f = TripFuelEntryDto(c.store.next("fuel"), r.fuelType, display, r.cost)
        t.fuel += f
        ok(f, 201)
    },

    Route("DELETE", "v1/admin/trips/{id}/fuel/{entry}/") { c ->
        c.requireStaff()
        if (!c.trip().fuel.removeIf { it.id == c.id(1) }) notFound()
        noContent()
    },
)

/** The picture type from the file's first bytes, for uploads sent without a precise type. */
private fun sniff(b: ByteArray): String = when {
    b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
    b.size > 3 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
    b.size > 11 && String(b, 8, 4, Charsets.US_ASCII) == "WEBP" -> "image/webp"
    b.size > 3 && String(b, 0, 3, Charsets.US_ASCII) == "GIF" -> "image/gif"
    b.size > 3 && String(b, 0, 4, Charsets.US_ASCII) == "%PDF" -> "application/pdf"
    else -> "application/octet-stream"
}
