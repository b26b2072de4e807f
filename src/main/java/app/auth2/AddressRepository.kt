/*
 * Wraps the address endpoints of ApiService so that each call returns a Result instead of
 * throwing. A successful HTTP response is mapped to DeliveryAddress objects. A non-success code
 * becomes a failure with a fixed message, and any exception becomes a failure as well. Only
 * createAddress reads the error body, so it can pass on the server's own message.
 */
package app.auth2

import com.ixvelor.plants.core.network.AddressRequest
import com.ixvelor.plants.core.network.ApiService
import com.ixvelor.plants.core.network.SetDefaultRequest
import com.ixvelor.plants.domain.model.DeliveryAddress

class AddressRepository(private val apiService: ApiService) {
    suspend fun getAddresses(): Result<List<DeliveryAddress>> {
        return try {
            val response = apiService.getAddresses()
            // A successful response with no body fails the !! check, and the catch below returns
            // that exception as a failure.
            if (response.isSuccessful) Result.success(response.body()!!.map { it.toDeliveryAddress() })
            else Result.failure(Exception("Не удалось загрузить адреса"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun createAddress(name: String, address: String): Result<DeliveryAddress> {
        return try {
            // New addresses are always sent as non-default, so marking one as default needs a
            // separate setDefaultAddress call.
            val response = apiService.createAddress(AddressRequest(label = name, text = address, isDefault = false))
            if (response.isSuccessful) Result.success(response.body()!!.toDeliveryAddress())
            else {
                // For an error body like {"text": ["Too long"]}, the regex yields Too long. A
                // missing body, any other shape, or a message that contains a quote falls back to
                // the fixed message.
                val errorText = response.errorBody()?.string().orEmpty()
                // Take the first message from the "text" array of the error body
                Result.failure(Exception(Regex(""""text":\s*\["([^"]+)"]""").find(errorText)?.groupValues?.get(1) ?: "Не удалось сохранить адрес"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun setDefaultAddress(id: Int): Result<DeliveryAddress> {
        return try {
            val response = apiService.setDefaultAddress(id, SetDefaultRequest(true))
            if (response.isSuccessful) Result.success(response.body()!!.toDeliveryAddress())
            else Result.failure(Exception("Не удалось обновить адрес"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteAddress(id: Int): Result<Unit> {
        return try {
            val response = apiService.deleteAddress(id)
            if (response.isSuccessful) Result.success(Unit)
            else Result.failure(Exception("Не удалось удалить адрес"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
