// Stand-in of the shop's REST backend for runs and tests: reviews, favourites, carts, addresses and orders.
package stubs.server

import com.ixvelor.plants.core.network.AddCartRequest
import com.ixvelor.plants.core.network.AddressDto
import com.ixvelor.plants.core.network.AddressRequest
import com.ixvelor.plants.core.network.CreateOrderRequest
import com.ixvelor.plants.core.network.FavoriteDto
import com.ixvelor.plants.core.network.FavoriteToggleResponse
import com.ixvelor.plants.core.network.GuestCartRequest
import com.ixvelor.plants.core.network.GuestOrderRequest
import com.ixvelor.plants.core.network.OrderDto
import com.ixvelor.plants.core.network.OrderItemDto
import com.ixvelor.plants.core.network.ReviewDto
import com.ixvelor.plants.core.network.ReviewSummaryDto
import com.ixvelor.plants.core.network.ReviewToWriteDto
import com.ixvelor.plants.core.network.ReviewsResponseDto
import com.ixvelor.plants.core.network.SetDefaultRequest
import com.ixvelor.plants.core.network.ToggleFavoriteRequest
import com.ixvelor.plants.core.network.UpdateQuantityRequest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun reviewError(text: String, status: Int = 400): Nothing = throw HttpError(status, buildJsonObject { put("error", text) })

/** Delivered orders of [uid] that hold [productId]. */
private fun Store.deliveredWith(uid: Int, productId: Int) =
    orders.values.filter { it.userId == uid && it.dto.status == "delivered" && it.dto.items.any { i -> i.product == productId } }

/** Quantities after adding [qty] of [pid] to [lines], held to the stock; 404 for an unknown or archived product. */
private fun Store.putLine(lines: MutableMap<Int, Int>, pid: Int, qty: Int, add: Boolean) {
    val p = products[pid]?.takeIf { !it.archived } ?: detail(404, "Товар не найден.")
    if (p.stock <= 0) detail(400, "Товара «${p.name}» нет в наличии.")
    lines[pid] = ((if (add) lines[pid] ?: 0 else 0) + qty).coerceAtMost(p.stock)
}

/** Makes an order from product lines: checks stock, takes it, and answers the new order. */
private fun Store.placeOrder(uid: Int?, lines: Map<Int, Int>, name: String, email: String, phone: String, address: String,
                             comment: String, preferred: String): OrderDto {
    if (lines.isEmpty()) detail(400, "Корзина пуста.")
    val errors = linkedMapOf<String, String>()
    if (address.isBlank()) errors["address"] = "Укажите адрес доставки."
    if (name.isBlank()) errors["name"] = "Укажите имя получателя."
    if (phone.isBlank()) errors["phone"] = "Укажите телефон." else if (!PHONE.matches(phone)) errors["phone"] = "Введите номер телефона, например +7 900 123-45-67."
    if (email.isNotBlank() && !EMAIL.matches(email)) errors["email"] = "Введите правильный адрес электронной почты."
    // The app sends the window's label as the checkout shows it; the season key is taken too.
    if (preferred.isNotBlank() && deliveryWindows().none { (it.season == preferred || it.label == preferred) && it.selectable })
        errors["preferred_delivery"] = "Этот период доставки недоступен."
    lines.forEach { (pid, qty) ->
        val p = products[pid]?.takeIf { !it.archived }
        if (p == null) errors["items"] = "Товар $pid не найден."
        else if (qty > p.stock) errors["items"] = if (p.stock == 0) "Товара «${p.name}» нет в наличии." else "Товара «${p.name}» осталось ${p.stock} шт."
    }
    fieldErrors(errors)
    val items = lines.map { (pid, qty) ->
        val p = products[pid]!!
        products[pid] = p.copy(stock = p.stock - qty)
        OrderItemDto(next("order_item"), pid, p.name, p.images.firstOrNull(), unitPrice(p, qty), qty)
    }
    val stamp = now()
    val o = OrderDto(next("order"), name.trim(), email.trim(), phone.trim(), address.trim(), comment.trim().ifEmpty { null },
        preferred.ifBlank { null }, created = stamp, updated = stamp, items = items)
    orders[o.id] = OrderRec(o, uid)
    log("order ${o.id} placed by ${uid?.let { "user $it" } ?: "guest $email"}: ${items.sumOf { it.price * it.quantity }} ₽")
    return orderDto(o)
}

/** Runs [create] once per Idempotency-Key: the same key with the same body answers the first order again, with other data 409. */
private fun Call.idempotent(scope: String, fingerprint: String, create: () -> OrderDto): Reply {
    val key = header("Idempotency-Key")?.trim()?.ifEmpty { null } ?: detail(400, "Нужен заголовок Idempotency-Key.")
    store.idempotency["$scope:$key"]?.let { (id, fp) ->
        if (fp != fingerprint) detail(409, "Этот Idempotency-Key уже использован для другого заказа.")
        return ok(store.orderDto(store.orders[id]!!.dto))
    }
    val o = create()
    store.idempotency["$scope:$key"] = o.id to fingerprint
    return ok(o, 201)
}

fun shopRoutes() = listOf(
    Route("GET", "v1/products/{id}/reviews/") { c ->
        val s = c.store; val pid = c.id()
        if (pid !in s.products) notFound()
        val all = s.approvedReviews(pid).sortedByDescending { it.dto.created }
        val rating = c.qInt("rating")
        val list = all.filter { rating == null || it.dto.rating == rating }
        val page = (c.qInt("page") ?: 1).coerceAtLeast(1); val per = 10
        val u = c.user
        val mine = u?.let { uu -> s.reviews.firstOrNull { it.productId == pid && it.userId == uu.id } }
        val reason = when {
            u == null -> "Войдите, чтобы оставить отзыв"
            mine != null -> "Вы уже оставили отзыв об этом товаре"
            s.deliveredWith(u.id, pid).isEmpty() -> "Отзыв можно оставить после получения заказа с этим товаром"
            else -> ""
        }
        ok(ReviewsResponseDto(
            count = list.size, next = if (page * per < list.size) page + 1 else null,
            results = list.drop((page - 1) * per).take(per).map { it.dto },
            summary = ReviewSummaryDto(s.rating(pid).first, all.size, (5 downTo 1).associate { r -> r.toString() to all.count { it.dto.rating == r } }),
            canReview = reason.isEmpty(), reason = reason, myReview = mine?.dto,
        ))
    },

    Route("POST", "v1/products/{id}/reviews/") { c ->
        val u = c.requireUser()
        val s = c.store; val pid = c.id()
        val product = s.products[pid] ?: notFound()
        val parts = c.parts
        val rating = parts.firstOrNull { it.name == "rating" }?.text?.trim()?.toIntOrNull()
        if (rating == null || rating !in 1..5) reviewError("Поставьте оценку от 1 до 5")
        if (parts.firstOrNull { it.name == "publish_consent" }?.text?.trim()?.lowercase().let { it != null && it !in setOf("true", "1", "on") })
            reviewError("Нужно согласие на публикацию отзыва")
        val text = parts.firstOrNull { it.name == "text" }?.text?.trim() ?: ""
        if (text.length > 2000) reviewError("Отзыв длиннее 2000 символов")
        if (s.reviews.any { it.productId == pid && it.userId == u.id }) reviewError("Вы уже оставили отзыв об этом товаре")
        if (s.deliveredWith(u.id, pid).isEmpty()) reviewError("Отзыв можно оставить после получения заказа с этим товаром", 403)
        val photos = parts.filter { it.filename != null && it.name in setOf("photos", "images", "photo", "image") }
        if (photos.size > 5) reviewError("Не больше 5 фото")
        if (photos.any { it.bytes.size > 8 * 1024 * 1024 }) reviewError("Фото больше 8 МБ")
        val id = s.next("review")
        val urls = photos.mapIndexed { i, p ->
            val ext = when { p.type?.contains("png") == true -> "png"; p.type?.contains("webp") == true -> "webp"; else -> "jpg" }
            val path = "/media/reviews/$id-$i.$ext"
            s.files[path] = Blob(p.filename!!, p.type ?: "image/jpeg", p.bytes)
            s.abs(path)!!
        }
        val author = listOf(u.dto.firstName, u.dto.lastName.take(1).let { if (it.isEmpty()) "" else "$it." }).joinToString(" ").trim().ifEmpty { u.dto.username }
        val dto = ReviewDto(id, author, rating, text, now(), verifiedPurchase = true, status = "approved", photos = urls)
        s.reviews += ReviewRec(pid, u.id, dto)
        s.log("review $id on «${product.name}» by user ${u.id}: $rating★, ${urls.size} photo(s)")
        ok(dto, 201)
    },

    Route("GET", "v1/reviews/to-write/") { c ->
        val u = c.requireUser()
        val s = c.store
        val reviewed = s.reviews.filter { it.userId == u.id }.map { it.productId }.toSet()
        val out = s.orders.values.filter { it.userId == u.id && it.dto.status == "delivered" }.sortedByDescending { it.dto.updated }
            .flatMap { o -> o.dto.items.map { o to it } }.filter { it.second.product !in reviewed }.distinctBy { it.second.product }
            .map { (o, i) -> ReviewToWriteDto(i.product, i.productName, s.abs(s.products[i.product]?.images?.firstOrNull() ?: i.productImage), o.dto.id, o.dto.updated) }
        ok(out)
    },

    Route("DELETE", "v1/reviews/{id}/") { c ->
        val u = c.requireUser()
        val r = c.store.reviews.firstOrNull { it.dto.id == c.id() } ?: notFound()
        if (r.userId != u.id && !u.isStaff) detail(403, "Можно удалить только свой отзыв.")
        c.store.reviews.remove(r)
        r.dto.photos.forEach { url -> c.store.files.remove("/" + url.removePrefix(c.store.baseUrl)) }
        noContent()
    },

    Route("GET", "v1/favorites/") { c ->
        val u = c.requireUser(); val s = c.store
        val favs = s.favs.filter { it.userId == u.id && it.productId in s.products }.sortedByDescending { it.id }
        ok(c.page(favs.map { FavoriteDto(it.id, s.productDto(s.products[it.productId]!!, u), it.createdAt) }))
    },

    Route("POST", "v1/favorites/toggle/") { c ->
        val u = c.requireUser(); val s = c.store
        val pid = c.body<ToggleFavoriteRequest>().productId
        val p = s.products[pid] ?: detail(404, "Товар не найден.")
        val existing = s.favs.firstOrNull { it.userId == u.id && it.productId == pid }
        if (existing != null) {
            s.favs.remove(existing)
            return@Route ok(FavoriteToggleResponse(status = "removed"))
        }
        val f = Fav(s.next("favorite"), u.id, pid, now()).also { s.favs += it }
        ok(FavoriteToggleResponse("added", f.id, s.productDto(p, u), f.createdAt), 201)
    },

    Route("GET", "v1/cart/") { c ->
        val u = c.requireUser()
        ok(c.store.cartDto(u.id, c.store.carts[u.id].orEmpty(), u))
    },

    Route("POST", "v1/cart/items/") { c ->
        val u = c.requireUser(); val s = c.store
        val r = c.body<AddCartRequest>()
        if (r.quantity < 1) fieldError("quantity", "Количество должно быть не меньше 1.")
        val lines = s.carts.getOrPut(u.id) { LinkedHashMap() }
        val isNew = r.productId !in lines
        s.putLine(lines, r.productId, r.quantity, add = true)
        ok(s.cartDto(u.id, lines, u), if (isNew) 201 else 200)
    },

    Route("PATCH", "v1/cart/items/{id}/") { c ->
        val u = c.requireUser(); val s = c.store
        val lines = s.carts.getOrPut(u.id) { LinkedHashMap() }
        if (c.id() !in lines) detail(404, "Позиции нет в корзине.")
        val qty = c.body<UpdateQuantityRequest>().quantity
        if (qty <= 0) lines.remove(c.id()) else s.putLine(lines, c.id(), qty, add = false)
        ok(s.cartDto(u.id, lines, u))
    },

    Route("DELETE", "v1/cart/items/{id}/") { c ->
        val u = c.requireUser(); val s = c.store
        val lines = s.carts.getOrPut(u.id) { LinkedHashMap() }
        lines.remove(c.id()) ?: detail(404, "Позиции нет в корзине.")
        ok(s.cartDto(u.id, lines, u))
    },

    Route("DELETE", "v1/cart/clear/") { c ->
        c.store.carts.remove(c.requireUser().id)
        noContent()
    },

    Route("POST", "v1/guest/cart/") { c ->
        val s = c.store
        val lines = LinkedHashMap<Int, Int>()
        c.body<GuestCartRequest>().items.forEach { i ->
            val p = s.products[i.productId]
            if (p != null && !p.archived && p.stock > 0 && i.quantity > 0) lines[i.productId] = ((lines[i.productId] ?: 0) + i.quantity).coerceAtMost(p.stock)
        }
        ok(s.cartDto(0, lines, null))
    },

    Route("GET", "v1/addresses/") { c ->
        val u = c.requireUser()
        ok(c.store.addresses.filter { it.userId == u.id }.map { it.dto }.sortedWith(compareBy({ !it.isDefault }, { it.id })))
    },

    Route("POST", "v1/addresses/") { c ->
        val u = c.requireUser(); val s = c.store
        val r = c.body<AddressRequest>()
        val text = r.text.trim().replace(Regex("\\s+"), " ")
        when {
            text.isEmpty() -> fieldError("text", "Обязательное поле.")
            text.length < 5 -> fieldError("text", "Адрес слишком короткий.")
            text.length > 255 -> fieldError("text", "Адрес длиннее 255 символов.")
            r.label.length > 50 -> fieldError("label", "Название длиннее 50 символов.")
        }
        val mine = s.addresses.filter { it.userId == u.id }
        if (mine.size >= 10) detail(400, "Можно сохранить не больше 10 адресов.")
        if (mine.any { it.dto.text.equals(text, true) }) fieldError("text", "Такой адрес уже сохранён.")
        val makeDefault = r.isDefault || mine.isEmpty()
        if (makeDefault) mine.forEach { it.dto = it.dto.copy(isDefault = false) }
        val a = AddressDto(s.next("address"), r.label.trim(), text, makeDefault)
        s.addresses += AddrRec(u.id, a)
        ok(a, 201)
    },

    Route("PATCH", "v1/addresses/{id}/") { c ->
        val u = c.requireUser(); val s = c.store
        val a = s.addresses.firstOrNull { it.userId == u.id && it.dto.id == c.id() } ?: notFound()
        val r = c.body<SetDefaultRequest>()
        if (r.isDefault) s.addresses.filter { it.userId == u.id }.forEach { it.dto = it.dto.copy(isDefault = false) }
        a.dto = a.dto.copy(isDefault = r.isDefault)
        ok(a.dto)
    },

    Route("DELETE", "v1/addresses/{id}/") { c ->
        val u = c.requireUser(); val s = c.store
        val a = s.addresses.firstOrNull { it.userId == u.id && it.dto.id == c.id() } ?: notFound()
        s.addresses.remove(a)
        if (a.dto.isDefault) s.addresses.firstOrNull { it.userId == u.id }?.let { it.dto = it.dto.copy(isDefault = true) }
        noContent()
    },

    Route("GET", "v1/orders/") { c ->
        val u = c.requireUser(); val s = c.store
        ok(c.page(s.orders.values.filter { it.userId == u.id }.sortedByDescending { it.dto.id }.map { s.orderDto(it.dto) }))
    },

    Route("GET", "v1/orders/{id}/") { c ->
        val u = c.requireUser()
        val o = c.store.orders[c.id()]?.takeIf { it.userId == u.id || u.isStaff } ?: notFound()
        ok(c.store.orderDto(o.dto))
    },

    Route("POST", "v1/orders/create/") { c ->
        val u = c.requireUser(); val s = c.store
        val r = c.body<CreateOrderRequest>()
        c.idempotent("user${u.id}", J.encodeToString(r)) {
            val name = r.name.ifBlank { "${u.dto.firstName} ${u.dto.lastName}".trim().ifEmpty { u.dto.username } }
            val phone = r.phone.ifBlank { u.dto.profile?.phone ?: "" }
            if (r.extraEmail.isNotBlank() && !EMAIL.matches(r.extraEmail.trim())) fieldError("extra_email", "Введите правильный адрес электронной почты.")
            s.placeOrder(u.id, s.carts[u.id].orEmpty(), name, u.email, phone, r.address, r.comment, r.preferredDelivery)
                .also { s.carts.remove(u.id) }
        }
    },

    Route("POST", "v1/guest/orders/") { c ->
        val s = c.store
        val r = c.body<GuestOrderRequest>()
        c.idempotent("guest", J.encodeToString(r)) {
            if (r.email.isBlank()) fieldError("email", "Укажите email, чтобы получать письма о заказе.")
            if (r.extraEmail.isNotBlank() && !EMAIL.matches(r.extraEmail.trim())) fieldError("extra_email", "Введите правильный адрес электронной почты.")
            val lines = LinkedHashMap<Int, Int>()
            r.items.filter { it.quantity > 0 }.forEach { lines[it.productId] = (lines[it.productId] ?: 0) + it.quantity }
            s.placeOrder(null, lines, r.name, r.email, r.phone, r.address, r.comment, r.preferredDelivery)
        }
    },
)
