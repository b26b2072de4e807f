package app.auth2

import android.content.Context
import android.net.Uri
import com.ixvelor.plants.core.network.AdminStatsPeriodDto
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.BulkUpdateOrderStatusRequest
import com.ixvelor.plants.core.network.CreateShipmentRequest
import com.ixvelor.plants.core.network.ShipmentItemInput
import com.ixvelor.plants.core.network.UpdateOrderStatusRequest
import com.ixvelor.plants.core.network.UpdateShipmentRequest
import com.ixvelor.plants.domain.model.AdminStats
import com.ixvelor.plants.domain.model.Order
import com.ixvelor.plants.domain.model.Shipment
import com.ixvelor.plants.domain.model.ShipmentFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * Both constructor values are public vals, so the download job, which receives this repository,
 * has access to them.
 */
class AdminRepository(
    val apiService: ApiService,
    val context: Context
) {

    /**
     * Загрузить все заказы (только для администратора).
     */
    suspend fun getAdminOrders(status: String? = null): Result<List<Order>> {
        return try {
            // A null status is passed through as the status argument, leaving any filtering to the
            // server.
            val response = apiService.getAdminOrders(status = status)

            if (response.isSuccessful) {
                // Only the results list of the response body is mapped, so other fields of that
                // body are dropped here.
                val dtos = response.body()!!.results
                val orders = dtos.map { OrderMapper.toOrder(it) }

                Result.success(orders)
            } else {
                Result.failure(Exception("Не удалось загрузить заказы"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Загрузить статистику заказов (только для администратора).
     */
    suspend fun getAdminStats(): Result<AdminStats> {
        return try {
            val response = apiService.getAdminStats()

            if (response.isSuccessful) {
                val dto = response.body()!!
                val periods = dto.periods
                // A missing period key falls back to an AdminStatsPeriodDto built with its
                // defaults, so AdminStats always gets week, month and year values, even when the
                // server omits one.
                val week = periods["week"] ?: AdminStatsPeriodDto()
                val month = periods["month"] ?: AdminStatsPeriodDto()
                val year = periods["year"] ?: AdminStatsPeriodDto()

                Result.success(
                    AdminStats(
                        week = OrderMapper.toStatsPeriod(week),
                        month = OrderMapper.toStatsPeriod(month),
                        year = OrderMapper.toStatsPeriod(year)
                    )
                )
            } else {
                Result.failure(Exception("Не удалось загрузить статистику"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Runs the download job on the IO dispatcher and returns the Result that its download call
     * produces unchanged.
     */
    suspend fun downloadShipmentFile(
        file: ShipmentFile
    ): Result<File> = withContext(Dispatchers.IO) {
        // Saved under the cache's shipment_files, where the file provider serves it from.
        ShipmentFileDownloadJob(this@AdminRepository, file).download()
    }

    /**
     * Загрузить файл отправки из Uri.
     */
    suspend fun uploadShipmentFileFromUri(
        orderId: Int,
        uri: Uri
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // runCatching turns any throw into a failed Result, including the IllegalStateException
        // raised by error() below, whose message then becomes the failure message.
        runCatching {
            // The Uri content is first staged by ShipmentFileUploader, and its body becomes the
            // multipart payload below.
            val stagedUpload = ShipmentFileUploader.prepareRequestPart(
                context = context,
                uri = uri
            )

            // The form field name comes from the uploader, and the file name is the Uri's display
            // name when one resolves, otherwise "shipment.photo".
            val filePart = MultipartBody.Part.createFormData(
                ShipmentFileUploader.fileFieldName,
                ShipmentFileUploader.resolveDisplayName(context, uri) ?: "shipment.photo",
                stagedUpload.body
            )
            val response = apiService.uploadShipmentFile(
                id = orderId,
                file = filePart
            )
            if (!response.isSuccessful) {
                // The empty default from extractFirstValue, or an absent error body, leaves the
                // message blank. For example, if the extracted value is "too large", the error
                // reads "Не удалось загрузить файл: too large"; if it is blank, only the base text
                // remains.
                val message = response.errorBody()?.string()?.let { OrderMapper.extractFirstValue(it, "") }.orEmpty()
                error("Не удалось загрузить файл${if (message.isNotBlank()) ": $message" else ""}")
            }
        }
    }

    /**
     * Удалить файл отправки.
     */
    suspend fun deleteShipmentFile(fileId: Int): Result<Unit> {
        return try {
            val response = apiService.deleteShipmentFile(id = fileId)

            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Не удалось удалить файл"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Обновить статус заказа (только для администратора).
     */
    suspend fun updateAdminOrderStatus(
        orderId: Int,
        status: String
    ): Result<Order> {
        return try {
            val request = UpdateOrderStatusRequest(status = status)
            val response = apiService.updateAdminOrderStatus(
                id = orderId,
                request = request
            )

            if (response.isSuccessful) {
                // The updated order returned by the server is mapped, so the caller gets the
                // server's version of the order rather than a locally patched one.
                Result.success(OrderMapper.toOrder(response.body()!!))
            } else {
                Result.failure(Exception("Не удалось изменить статус"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Массово изменить статус выбранных заказов.
     */
    suspend fun bulkUpdateOrderStatus(
        orderIds: List<Int>,
        status: String
    ): Result<List<Order>> {
        return try {
            val request = BulkUpdateOrderStatusRequest(
                orderIds = orderIds,
                status = status
            )
            val response = apiService.bulkUpdateAdminOrderStatus(request)

            if (response.isSuccessful) {
                // The result is the orders list from the response as returned by the server, which
                // need not match the order or count of orderIds.
                Result.success(response.body()!!.orders.map { OrderMapper.toOrder(it) })
            } else {
                Result.failure(Exception("Не удалось изменить статус выбранных заказов"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Сформировать новую отправку по заказу.
     */
    suspend fun createShipment(
        orderId: Int,
        carrierName: String,
        trackingNumber: String,
        trackingUrl: String,
        comment: String,
        allRemaining: Boolean,
        quantitiesByBouquetId: Map<Int, Int>
    ): Result<Shipment> {
        return try {
            // Entries with a zero or negative quantity are dropped. For example, {5: 2, 7: 0}
            // yields a single item with orderItem 5 and quantity 2, and an all-zero map sends an
            // empty items list alongside the allRemaining flag.
            val items = quantitiesByBouquetId
                .filterValues { it > 0 }
                .map { (bouquetId, quantity) ->
                    ShipmentItemInput(
                        orderItem = bouquetId,
                        quantity = quantity
                    )
                }

            // All free-text fields are trimmed before sending, so surrounding whitespace never
            // reaches the server.
            val response = apiService.createShipment(
                id = orderId,
                request = CreateShipmentRequest(
                    carrier = carrierName.trim(),
                    trackingNumber = trackingNumber.trim(),
                    trackingUrl = trackingUrl.trim(),
                    comment = comment.trim(),
                    allRemaining = allRemaining,
                    items = items
                )
            )

            if (response.isSuccessful) {
                Result.success(response.body()!!.toDomain())
            } else {
                // The error body text, or null when there is none, goes to extractFirstValue,
                // which is given "Не удалось оформить отправку" as the fallback message.
                Result.failure(
                    Exception(
                        OrderMapper.extractFirstValue(
                            response.errorBody()?.string(),
                            "Не удалось оформить отправку"
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Обновить данные отправки.
     */
    suspend fun updateShipment(
        shipmentId: Int,
        carrierName: String,
        trackingNumber: String,
        trackingUrl: String,
        comment: String
    ): Result<Shipment> {
        return try {
            // Unlike createShipment, this request sends no items or allRemaining, only the four
            // trimmed text fields.
            val response = apiService.updateShipment(
                id = shipmentId,
                request = UpdateShipmentRequest(
                    carrier = carrierName.trim(),
                    trackingNumber = trackingNumber.trim(),
                    trackingUrl = trackingUrl.trim(),
                    comment = comment.trim()
                )
            )

            if (response.isSuccessful) {
                Result.success(response.body()!!.toDomain())
            } else {
                Result.failure(
                    Exception(
                        OrderMapper.extractFirstValue(
                            response.errorBody()?.string(),
                            "Не удалось сохранить отправку"
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Удалить отправку.
     */
    suspend fun deleteShipment(shipmentId: Int): Result<Unit> {
        return try {
            val response = apiService.deleteShipment(id = shipmentId)

            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Не удалось удалить отправку"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
