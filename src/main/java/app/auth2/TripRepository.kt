/*
 * Wraps each trip call on ApiService in a Kotlin Result, so callers get a value or an exception
 * and never a thrown error. Every method has the same shape: call the API, turn a non-successful
 * response into a failure with a fixed message, and map a successful body through toTrip or reduce
 * it to Unit. Network, parsing and file errors are caught the same way. For a receipt, the picked
 * content is first copied into a temporary cache file and then uploaded as multipart form data.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.TripCompleteRequest
import com.ixvelor.plants.core.network.TripExpenseRequest
import com.ixvelor.plants.core.network.TripFuelEntryRequest
import com.ixvelor.plants.core.network.TripWriteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import app.auth2.TripMapper.parseErrorMessage


/**
 * The context is used only by addReceipt, to reach the cache directory and the content resolver.
 */
class TripRepository(val apiService: ApiService, val context: Context) {
    /**
     * A successful response with a null body makes the !! throw a NullPointerException, which the
     * catch turns into a failure like any other error.
     */
    suspend fun getTrips() = try { apiService.getTrips().let { response -> if (!response.isSuccessful) Result.failure(Exception("Не удалось загрузить поездки")) else Result.success(response.body()!!.results.map { it.toTrip() }) } } catch (e: Exception) { Result.failure(e) }

    /**
     * The work is the same as getTripDetail, but it is switched onto the IO dispatcher first.
     */
    suspend fun fetchTrip(tripId: Int) = withContext(Dispatchers.IO) { getTripDetail(tripId) }

    suspend fun getTripDetail(tripId: Int) = try { apiService.getTripDetail(tripId).let { response -> if (!response.isSuccessful) Result.failure(Exception("Поездка не найдена")) else Result.success(response.body()!!.toTrip()) } } catch (e: Exception) { Result.failure(e) }

    /**
     * Order ids arrive as strings and are parsed with toInt, so an entry such as "12a" throws
     * NumberFormatException and the whole call returns a failure before any request is sent.
     */
    suspend fun createTrip(name: String, destination: String, orders: List<String>) = try { apiService.createTrip(TripWriteRequest(title = name, date = destination, orderIds = orders.map { it.toInt() })).let { response -> if (!response.isSuccessful) Result.failure(Exception("Не удалось создать поездку")) else Result.success(response.body()!!.toTrip()) } } catch (e: Exception) { Result.failure(e) }

    /**
     * For update, complete and receipt-delete failures, the raw error body text goes to
     * parseErrorMessage along with the fixed message, unlike the create, add and plain delete
     * methods.
     */
    suspend fun updateTripInfo(tripId: Int, title: String, destination: String, notes: String) = try { apiService.updateTrip(tripId, TripWriteRequest(title = title, date = destination, notes = notes)).let { response -> if (!response.isSuccessful) Result.failure(Exception(parseErrorMessage(response.errorBody()?.string(), "Не удалось сохранить сведения о поездке"))) else Result.success(response.body()!!.toTrip()) } } catch (e: Exception) { Result.failure(e) }

    suspend fun updateTripNotes(tripId: Int, notes: String) = try { apiService.updateTrip(tripId, TripWriteRequest(notes = notes)).let { response -> if (!response.isSuccessful) Result.failure(Exception(parseErrorMessage(response.errorBody()?.string(), "Не удалось сохранить пометки"))) else Result.success(response.body()!!.toTrip()) } } catch (e: Exception) { Result.failure(e) }

    suspend fun updateTripOrders(tripId: Int, orders: ArrayList<String>) = try { apiService.updateTrip(tripId, TripWriteRequest(orderIds = orders.map { it.toInt() })).let { response -> if (!response.isSuccessful) Result.failure(Exception(parseErrorMessage(response.errorBody()?.string(), "Не удалось обновить заказы поездки"))) else Result.success(response.body()!!.toTrip()) } } catch (e: Exception) { Result.failure(e) }

    /**
     * Calls that return Unit ignore the response body, so only the HTTP status decides success.
     */
    suspend fun addFuelEntry(tripId: Int, fuelType: String, liters: Int): Result<Unit> = try { apiService.addTripFuelEntry(tripId, TripFuelEntryRequest(fuelType, liters)).let { if (!it.isSuccessful) Result.failure(Exception("Не удалось добавить заправку")) else Result.success(Unit) } } catch (e: Exception) { Result.failure(e) }

    suspend fun deleteFuelEntry(tripId: Int, entryId: Int): Result<Unit> = try { apiService.deleteTripFuelEntry(tripId, entryId).let { if (!it.isSuccessful) Result.failure(Exception("Не удалось удалить заправку")) else Result.success(Unit) } } catch (e: Exception) { Result.failure(e) }

    suspend fun addExpense(tripId: Int, title: String, amount: Int, note: String): Result<Unit> = try { apiService.addTripExpense(tripId, TripExpenseRequest(title, amount, note)).let { if (!it.isSuccessful) Result.failure(Exception("Не удалось добавить расход")) else Result.success(Unit) } } catch (e: Exception) { Result.failure(e) }

    suspend fun deleteExpense(tripId: Int, expenseId: Int): Result<Unit> = try { apiService.deleteTripExpense(tripId, expenseId).let { if (!it.isSuccessful) Result.failure(Exception("Не удалось удалить расход")) else Result.success(Unit) } } catch (e: Exception) { Result.failure(e) }

    /**
     * The outer try catches errors from creating the temporary file as well as from reading and
     * uploading.
     */
    suspend fun addReceipt(tripId: Int, uri: Uri, note: String): Result<Unit> = try {
        // Copy the picked content into a temporary file so it can be sent as a multipart part
        val file = File.createTempFile("trip_receipt", ".jpg", context.cacheDir)
        // The inner try exists only so that its finally block removes the temporary file on every
        // exit path, including the early return below.
        try {
            // If openInputStream returns null, the elvis branch returns a failure straight away.
            // An empty source still copies 0 bytes, which is non-null, so the upload goes ahead
            // with an empty file.
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { output -> input.copyTo(output) } } ?: return Result.failure(Exception("Не удалось прочитать файл"))
            val response = apiService.addTripReceipt(
                tripId,
                MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())),
                MultipartBody.Part.createFormData("note", null, note.toRequestBody("text/plain".toMediaTypeOrNull()))
            )
            // This if-else is the last expression of the inner try, so it becomes the method's
            // result once finally has run.
            if (!response.isSuccessful) Result.failure(Exception("Не удалось загрузить чек")) else Result.success(Unit)
        } finally {
            // The image part streams from this file, so it is deleted only once addTripReceipt has
            // returned or the attempt has ended.
            file.delete()
        }
    } catch (e: Exception) {
        // Any exception from the steps above ends here, after the temporary file has already been
        // deleted.
        Result.failure(e)
    }

    /**
     * The error body is read inside let, and any exception from reading it is also caught below.
     */
    suspend fun deleteReceipt(tripId: Int, receiptId: Int): Result<Unit> = try { apiService.deleteTripReceipt(tripId, receiptId).let { if (!it.isSuccessful) Result.failure(Exception(parseErrorMessage(it.errorBody()?.string(), "Не удалось удалить чек"))) else Result.success(Unit) } } catch (e: Exception) { Result.failure(e) }

    /**
     * On success, the response body is mapped with toTrip, so callers get back the trip as the
     * server returns it after completion.
     */
    suspend fun completeTrip(tripId: Int, note: String) = try { apiService.completeTrip(tripId, TripCompleteRequest(note)).let { response -> if (!response.isSuccessful) Result.failure(Exception(parseErrorMessage(response.errorBody()?.string(), "Не удалось завершить поездку"))) else Result.success(response.body()!!.toTrip()) } } catch (e: Exception) { Result.failure(e) }

    suspend fun deleteTrip(tripId: Int): Result<Unit> = try { apiService.deleteTrip(tripId).let { if (!it.isSuccessful) Result.failure(Exception("Не удалось удалить поездку")) else Result.success(Unit) } } catch (e: Exception) { Result.failure(e) }
}
