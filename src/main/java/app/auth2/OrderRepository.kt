/*
 * Wraps each order-related ApiService call in a Result. A successful HTTP response has its body
 * mapped into domain models: orders go through OrderMapper, while address checks and delivery
 * windows are built inline. A non-successful response becomes a failure with a fixed message. Any
 * thrown exception is returned as the failure instead of propagating. The two order-creating calls
 * first try to pull the server's own message out of the error body with extractErrorMessage, and
 * only fall back to their fixed text when none is found. The class keeps no state beyond the
 * ApiService, so its calls need no particular order.
 */
package app.auth2

import app.cart.GuestCartItem
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.CreateOrderRequest
import com.ixvelor.plants.core.network.GuestCartItemRequest
import com.ixvelor.plants.core.network.GuestOrderRequest
import com.ixvelor.plants.domain.model.AddressCheck
import com.ixvelor.plants.domain.model.DeliveryWindow
import com.ixvelor.plants.domain.model.Order

class OrderRepository(private val apiService: ApiService) {

    suspend fun getOrders(): Result<List<Order>> {
        return try {
            val response = apiService.getOrders()
            if (response.isSuccessful) {
                // The body is forced non-null. If it is null, the resulting exception is caught
                // below and returned as a failure, the same as a network error. An empty results
                // list gives a success holding an empty list.
                Result.success(response.body()!!.results.map { OrderMapper.toOrder(it) })
            } else {
                Result.failure(Exception("Ошибка загрузки"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getOrderDetail(id: Int): Result<Order> {
        return try {
            val response = apiService.getOrderDetail(id)
            if (response.isSuccessful) {
                Result.success(OrderMapper.toOrder(response.body()!!))
            } else {
                Result.failure(Exception("Заказ не найден"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The idempotency key is forwarded unchanged as a separate argument to apiService.createOrder,
     * outside the request body. This method neither generates nor checks it, so the caller must
     * supply it and reuse it across retries of the same order. deliveryDate is sent as
     * preferredDelivery.
     */
    suspend fun createOrder(
        idempotencyKey: String,
        address: String,
        phone: String,
        comment: String,
        name: String,
        extraEmail: String,
        deliveryDate: String,
    ): Result<Order> {
        return try {
            val response = apiService.createOrder(
                idempotencyKey,
                CreateOrderRequest(
                    address = address,
                    phone = phone,
                    comment = comment,
                    name = name,
                    extraEmail = extraEmail,
                    preferredDelivery = deliveryDate,
                ),
            )
            if (response.isSuccessful) {
                Result.success(OrderMapper.toOrder(response.body()!!))
            } else {
                // errorBody() may be null, and string() reads it fully. With no body, or no field
                // matching extractErrorMessage's patterns, the generic creation-failure message is
                // used.
                val raw = response.errorBody()?.string()
                val msg = raw?.let { extractErrorMessage(it) } ?: "Ошибка создания заказа"
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun checkAddress(address: String): Result<AddressCheck> {
        return try {
            val response = apiService.checkAddress(address)
            if (response.isSuccessful) {
                val dto = response.body()!!
                Result.success(
                    AddressCheck(
                        status = dto.status,
                        lat = dto.lat,
                        lon = dto.lon,
                    )
                )
            } else {
                Result.failure(Exception("Не удалось проверить адрес"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same flow as createOrder, but the cart is sent in the request. Each GuestCartItem is reduced
     * to its productId and quantity. The required email is sent alongside extraEmail.
     */
    suspend fun createGuestOrder(
        idempotencyKey: String,
        items: List<GuestCartItem>,
        name: String,
        email: String,
        phone: String,
        address: String,
        comment: String,
        extraEmail: String,
        deliveryDate: String,
    ): Result<Order> {
        return try {
            val response = apiService.createGuestOrder(
                idempotencyKey,
                GuestOrderRequest(
                    items = items.map { GuestCartItemRequest(it.productId, it.quantity) },
                    name = name,
                    email = email,
                    phone = phone,
                    address = address,
                    comment = comment,
                    extraEmail = extraEmail,
                    preferredDelivery = deliveryDate,
                ),
            )
            if (response.isSuccessful) {
                Result.success(OrderMapper.toOrder(response.body()!!))
            } else {
                val raw = response.errorBody()?.string()
                // A server reply such as {"phone": ["Enter a valid number"]} surfaces as "Enter a
                // valid number" in the failure. Otherwise the fixed message is used.
                val msg = raw?.let { extractErrorMessage(it) } ?: "Ошибка создания заказа"
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getDeliveryWindows(): Result<List<DeliveryWindow>> {
        return try {
            val response = apiService.getDeliveryWindows()
            if (response.isSuccessful) {
                Result.success(response.body()!!.map {
                    DeliveryWindow(it.season, it.seasonLabel, it.label, it.selectable)
                })
            } else {
                Result.failure(Exception("Не удалось загрузить периоды доставки"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private companion object {
        /**
         * Takes the first message out of a JSON error body shaped like
         * {"field": ["message"]} or {"field": "message"}.
         */
        fun extractErrorMessage(text: String): String? {
            // The list form is searched first over the whole text. For {"detail": "x", "phone":
            // ["Bad number"]} the result is "Bad number", even though detail appears earlier.
            val regex = Regex(""""\w+":\s*\["([^"]+)"]""")
            val match = regex.find(text)
            if (match != null) return match.groupValues[1]
            // Only reached when no list-shaped field exists, so {"detail": "Not found"} gives "Not
            // found". Keys must be word characters, and the captured message stops at the first
            // double quote.
            val regex2 = Regex(""""\w+":\s*"([^"]+)"""")
            val match2 = regex2.find(text)
            if (match2 != null) return match2.groupValues[1]
            // A null return lets each caller substitute its own fixed message.
            return null
        }
    }
}
