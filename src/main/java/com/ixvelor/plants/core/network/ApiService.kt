/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, each suspend method mapping
 * to one relative path under the client's base URL. Request DTOs become JSON bodies, query
 * strings, path segments or multipart parts. Replies come back wrapped in Response, so callers
 * check the status and error body themselves; transport failures still throw. Nullable query
 * parameters default to null and are then left out of the URL, so one method serves filtered and
 * unfiltered requests alike.
 */
package com.ixvelor.plants.core.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; adding a leading slash would drop that prefix. A 4xx or 5xx reply arrives as a
 * non-successful Response, not as an exception.
 */
interface ApiService {

    // ══════════════════════════════════════════════════════════════
    //  AUTH — Авторизация
    // ══════════════════════════════════════════════════════════════

    @POST("v1/auth/login/")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Register, resend and confirm share the v1/auth/register/ prefix, and only confirmRegister is
     * typed to return AuthResponse.
     */
    @POST("v1/auth/register/")
    suspend fun register(@Body request: RegisterRequest): Response<RegisterResponse>

    @POST("v1/auth/register/resend/")
    suspend fun resendRegisterCode(@Body request: RegisterResendCodeRequest): Response<DetailResponse>

    @POST("v1/auth/register/confirm/")
    suspend fun confirmRegister(@Body request: RegisterConfirmRequest): Response<AuthResponse>

    /**
     * With Response<Unit>, Retrofit discards any body, so here and in the other Unit methods only
     * the status code can be read.
     */
    @POST("v1/auth/logout/")
    suspend fun logout(@Body request: LogoutRequest): Response<Unit>

    /**
     * Declared like any other endpoint; nothing in this interface attaches or refreshes
     * credentials by itself.
     */
    @POST("v1/auth/refresh/")
    suspend fun refreshToken(@Body request: TokenRefreshRequest): Response<TokenRefreshResponse>

    /**
     * Takes no arguments, so every call sends the identical request.
     */
    @GET("v1/app/version/")
    suspend fun getLatestAppVersion(): Response<AppReleaseDto>

    @POST("v1/support/report/")
    suspend fun reportProblem(@Body request: ProblemReportRequest): Response<Unit>

    /**
     * Uses POST rather than GET so the GuestCartRequest travels in the body, and replies with the
     * same CartDto type as getCart.
     */
    @POST("v1/guest/cart/")
    suspend fun getGuestCart(@Body request: GuestCartRequest): Response<CartDto>

    // ══════════════════════════════════════════════════════════════
    //  VK ID — Вход через ВКонтакте
    // ══════════════════════════════════════════════════════════════

    @POST("v1/auth/vkid/")
    suspend fun vkIdLogin(
        @Body request: com.ixvelor.plants.core.network.VkIdLoginRequest
    ): Response<com.ixvelor.plants.core.network.VkIdResponse>

    /**
     * Shares VkIdResponse with vkIdLogin, so one handler can process both replies; the fully
     * qualified types resolve the same as the short names in this package.
     */
    @POST("v1/auth/vkid/consent/")
    suspend fun vkIdConsent(
        @Body request: com.ixvelor.plants.core.network.VkIdConsentRequest
    ): Response<com.ixvelor.plants.core.network.VkIdResponse>

    /**
     * Both reset endpoints reply with DetailResponse, while the two change endpoints below return
     * Unit and so yield only a status code.
     */
    @POST("v1/auth/password/reset/request/")
    suspend fun requestPasswordReset(@Body request: PasswordResetRequestBody): Response<DetailResponse>

    @POST("v1/auth/password/reset/confirm/")
    suspend fun confirmPasswordReset(@Body request: PasswordResetConfirmRequest): Response<DetailResponse>

    @POST("v1/auth/password/change/request/")
    suspend fun requestPasswordChange(@Body request: PasswordChangeRequest): Response<Unit>

    @POST("v1/auth/password/change/confirm/")
    suspend fun confirmPasswordChange(@Body request: PasswordChangeConfirmRequest): Response<Unit>

    // ══════════════════════════════════════════════════════════════
    //  HOME — Главный экран
    // ══════════════════════════════════════════════════════════════

    @GET("v1/products/home/")
    suspend fun getHomeSections(): Response<HomeResponse>

    // ══════════════════════════════════════════════════════════════
    //  PRODUCTS — Каталог и товары
    // ══════════════════════════════════════════════════════════════

    @GET("v1/products/")
    suspend fun getProducts(
        @Query("page") page: Int? = null,
        @Query("search") search: String? = null,
        @Query("kategory") category: Int? = null,
        @Query("sort") sort: Int? = null,
        // Каждое значение передаётся повторяющимся параметром `?filter=…&filter=…`.
        @Query("filter") filter: List<String>? = null,
        // Диапазон цен (мин / макс).
        @Query("min_price") minPrice: Int? = null,
        @Query("max_price") maxPrice: Int? = null,
        // true — только товары со скидкой.
        @Query("discount_only") discountOnly: Boolean? = null,
        // Уточняющие фильтры: нижняя граница рейтинга, порог количества
        // отзывов и серверная сортировка.
        @Query("min_rating") minRating: Float? = null,
        @Query("min_reviews") minReviews: Int? = null,
        @Query("ordering") ordering: String? = null,
    ): Response<PagedResponse<ProductDto>>

    /**
     * Sends only search, kategory and sort, the same keys getProducts uses; the price, rating,
     * discount and filter arguments of getProducts have no counterpart here.
     */
    @GET("v1/products/filters/")
    suspend fun getProductFilters(
        @Query("search") search: String? = null,
        @Query("kategory") category: Int? = null,
        @Query("sort") sort: Int? = null,
    ): Response<ProductFiltersDto>

    @GET("v1/categories/")
    suspend fun getCategories(): Response<List<CategoryDto>>

    /**
     * The query key here is category, whereas getProducts and getProductFilters send kategory; a
     * null category drops the parameter.
     */
    @GET("v1/sorts/")
    suspend fun getSorts(@Query("category") category: Int? = null): Response<List<SortDto>>

    @GET("v1/delivery/windows/")
    suspend fun getDeliveryWindows(): Response<List<DeliveryWindowDto>>

    /**
     * Retrofit URL-encodes the id into the path segment, and the trailing slash is kept as
     * written.
     */
    @GET("v1/products/{id}/")
    suspend fun getProductDetail(@Path("id") id: Int): Response<ProductDto>

    /**
     * A null page or rating leaves that key out, so getReviews(5, rating = 4) requests
     * v1/products/5/reviews/?rating=4.
     */
    @GET("v1/products/{id}/reviews/")
    suspend fun getReviews(
        @Path("id") id: Int,
        @Query("page") page: Int? = null,
        @Query("rating") rating: Int? = null,
    ): Response<ReviewsResponseDto>

    @Multipart
    @POST("v1/products/{id}/reviews/")
    suspend fun createReview(
        @Path("id") productId: Int,
        @Part text: MultipartBody.Part?,
        @Part rating: MultipartBody.Part,
        @Part difference: MultipartBody.Part,
        @Part images: List<MultipartBody.Part>,
    ): Response<ReviewDto>

    @GET("v1/reviews/to-write/")
    suspend fun getReviewsToWrite(): Response<List<ReviewToWriteDto>>

    /**
     * Deletion is addressed by review id under v1/reviews/, not under the product path used for
     * creation.
     */
    @DELETE("v1/reviews/{id}/")
    suspend fun deleteReview(@Path("id") id: Int): Response<Unit>

    // ══════════════════════════════════════════════════════════════
    //  FAVORITES — Избранное
    // ══════════════════════════════════════════════════════════════

    @GET("v1/favorites/")
    suspend fun getFavorites(): Response<PagedResponse<FavoriteDto>>

    /**
     * One POST serves both adding and removing, and the outcome comes back in
     * FavoriteToggleResponse.
     */
    @POST("v1/favorites/toggle/")
    suspend fun toggleFavorite(@Body request: ToggleFavoriteRequest): Response<FavoriteToggleResponse>

    // ══════════════════════════════════════════════════════════════
    //  CART — Корзина (серверная)
    // ══════════════════════════════════════════════════════════════

    @GET("v1/cart/")
    suspend fun getCart(): Response<CartDto>

    /**
     * Add, update and remove each return the whole CartDto, so the caller can replace its cart
     * state from the reply without another getCart.
     */
    @POST("v1/cart/items/")
    suspend fun addToCart(@Body request: AddCartRequest): Response<CartDto>

    @PATCH("v1/cart/items/{id}/")
    suspend fun updateCartItem(
        @Path("id") id: Int,
        @Body request: UpdateQuantityRequest,
    ): Response<CartDto>

    @DELETE("v1/cart/items/{id}/")
    suspend fun removeCartItem(@Path("id") id: Int): Response<CartDto>

    /**
     * Unlike the item calls, clearing returns Unit, so there is no cart body to read afterwards.
     */
    @DELETE("v1/cart/clear/")
    suspend fun clearCart(): Response<Unit>

    // ══════════════════════════════════════════════════════════════
    //  ADDRESSES — Адреса доставки
    // ══════════════════════════════════════════════════════════════

    @GET("v1/geocode/check/")
    suspend fun checkAddress(@Query("address") address: String): Response<GeocodeCheckDto>

    @GET("v1/addresses/")
    suspend fun getAddresses(): Response<List<AddressDto>>

    @POST("v1/addresses/")
    suspend fun createAddress(@Body request: AddressRequest): Response<AddressDto>

    /**
     * PATCH on the address resource sends only SetDefaultRequest and returns the updated
     * AddressDto.
     */
    @PATCH("v1/addresses/{id}/")
    suspend fun setDefaultAddress(
        @Path("id") id: Int,
        @Body request: SetDefaultRequest,
    ): Response<AddressDto>

    @DELETE("v1/addresses/{id}/")
    suspend fun deleteAddress(@Path("id") id: Int): Response<Unit>

    // ══════════════════════════════════════════════════════════════
    //  PROFILE — Профиль пользователя
    // ══════════════════════════════════════════════════════════════

    @GET("v1/auth/profile/")
    suspend fun getProfile(): Response<UserDto>

    /**
     * Same path as getProfile, but with PATCH and a ProfileUpdateRequest body; the reply is the
     * updated UserDto.
     */
    @PATCH("v1/auth/profile/")
    suspend fun updateProfile(@Body request: ProfileUpdateRequest): Response<UserDto>

    /**
     * Deletion is a POST with a body rather than a DELETE, so DeleteAccountRequest's contents
     * reach the server.
     */
    @POST("v1/auth/account/delete/")
    suspend fun deleteAccount(@Body body: DeleteAccountRequest): Response<Unit>

    // ══════════════════════════════════════════════════════════════
    //  ORDERS — Заказы
    // ══════════════════════════════════════════════════════════════

    @GET("v1/orders/")
    suspend fun getOrders(): Response<PagedResponse<OrderDto>>

    @GET("v1/orders/{id}/")
    suspend fun getOrderDetail(@Path("id") id: Int): Response<OrderDto>

    /**
     * The key is a required non-null argument, sent as written in the Idempotency-Key header
     * alongside the CreateOrderRequest body.
     */
    @POST("v1/orders/create/")
    suspend fun createOrder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: CreateOrderRequest,
    ): Response<OrderDto>

    /**
     * The guest variant needs the same header, posts a GuestOrderRequest to its own path and
     * replies with the same OrderDto.
     */
    @POST("v1/guest/orders/")
    suspend fun createGuestOrder(
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body request: GuestOrderRequest,
    ): Response<OrderDto>

    // ══════════════════════════════════════════════════════════════
    //  ADMIN ORDERS — Управление заказами
    // ══════════════════════════════════════════════════════════════

    @GET("v1/admin/orders/")
    suspend fun getAdminOrders(
        @Query("status") status: String? = null,
    ): Response<PagedResponse<OrderDto>>

    /**
     * Changing one order's status returns the updated OrderDto.
     */
    @PATCH("v1/admin/orders/{id}/status/")
    suspend fun updateAdminOrderStatus(
        @Path("id") id: Int,
        @Body request: UpdateOrderStatusRequest,
    ): Response<OrderDto>

    /**
     * The path has no id, so the orders to change travel in the body, and the reply is
     * BulkUpdateOrderStatusResponse rather than orders.
     */
    @PATCH("v1/admin/orders/bulk-status/")
    suspend fun bulkUpdateAdminOrderStatus(
        @Body request: BulkUpdateOrderStatusRequest,
    ): Response<BulkUpdateOrderStatusResponse>

    // ══════════════════════════════════════════════════════════════
    //  ADMIN STATS — Дашборд
    // ══════════════════════════════════════════════════════════════

    @GET("v1/admin/stats/")
    suspend fun getAdminStats(): Response<AdminStatsDto>

    // ══════════════════════════════════════════════════════════════
    //  PUSH NOTIFICATIONS
    // ══════════════════════════════════════════════════════════════

    @POST("v1/push/token/")
    suspend fun registerPushToken(@Body request: PushTokenRequest): Response<Unit>

    /**
     * Sends neither a body nor a token value, unlike registerPushToken.
     */
    @DELETE("v1/push/token/")
    suspend fun unregisterPushToken(): Response<Unit>

    // ══════════════════════════════════════════════════════════════
    //  ADMIN SHIPMENTS — Отгрузки
    // ══════════════════════════════════════════════════════════════

    @PATCH("v1/admin/shipments/{id}/")
    suspend fun updateShipment(
        @Path("id") id: Int,
        @Body request: UpdateShipmentRequest,
    ): Response<ShipmentDto>

    @DELETE("v1/admin/shipments/{id}/")
    suspend fun deleteShipment(@Path("id") id: Int): Response<Unit>

    @GET("v1/admin/shipment-files/{id}/")
    @Streaming
    suspend fun downloadShipmentFile(
        @Path("id") id: Int,
    ): Response<ResponseBody>

    /**
     * Upload is addressed by shipment id, while download and delete use shipment-files/{id} with a
     * file id.
     */
    @Multipart
    @POST("v1/admin/shipments/{id}/files/")
    suspend fun uploadShipmentFile(
        @Path("id") id: Int,
        @Part file: MultipartBody.Part,
    ): Response<ShipmentFileDto>

    @DELETE("v1/admin/shipment-files/{id}/")
    suspend fun deleteShipmentFile(@Path("id") id: Int): Response<Unit>

    /**
     * Created under the order's path, so this id is an order id; update and delete then use
     * shipments/{id}.
     */
    @POST("v1/admin/orders/{id}/shipments/")
    suspend fun createShipment(
        @Path("id") id: Int,
        @Body request: CreateShipmentRequest,
    ): Response<ShipmentDto>

    // ══════════════════════════════════════════════════════════════
    //  ADMIN TRIPS — Поездки авто
    // ══════════════════════════════════════════════════════════════

    @GET("v1/admin/trips/")
    suspend fun getTrips(): Response<PagedResponse<TripDto>>

    @GET("v1/admin/trips/{id}/")
    suspend fun getTripDetail(@Path("id") id: Int): Response<TripDto>

    /**
     * Create and update share TripWriteRequest; update sends it with PATCH to the trip's id.
     */
    @POST("v1/admin/trips/")
    suspend fun createTrip(@Body request: TripWriteRequest): Response<TripDto>

    @PATCH("v1/admin/trips/{id}/")
    suspend fun updateTrip(
        @Path("id") id: Int,
        @Body request: TripWriteRequest,
    ): Response<TripDto>

    @DELETE("v1/admin/trips/{id}/")
    suspend fun deleteTrip(@Path("id") id: Int): Response<Unit>

    /**
     * Completion is a POST to a sub-path with its own TripCompleteRequest body and returns the
     * resulting TripDto.
     */
    @POST("v1/admin/trips/{id}/complete/")
    suspend fun completeTrip(
        @Path("id") id: Int,
        @Body request: TripCompleteRequest,
    ): Response<TripDto>

    /**
     * Expense entries live under a trip, so deleting one needs both tripId and entryId in the
     * path.
     */
    @POST("v1/admin/trips/{tripId}/expenses/")
    suspend fun addTripExpense(
        @Path("tripId") tripId: Int,
        @Body request: TripExpenseRequest,
    ): Response<TripExpenseDto>

    @DELETE("v1/admin/trips/{tripId}/expenses/{entryId}/")
    suspend fun deleteTripExpense(
        @Path("tripId") tripId: Int,
        @Path("entryId") entryId: Int,
    ): Response<Unit>

    /**
     * A null expenseEntry part is omitted, and the request then carries only the file part.
     */
    @Multipart
    @POST("v1/admin/trips/{tripId}/receipts/")
    suspend fun addTripReceipt(
        @Path("tripId") tripId: Int,
        @Part file: MultipartBody.Part,
        @Part expenseEntry: MultipartBody.Part?,
    ): Response<TripReceiptDto>

    @DELETE("v1/admin/trips/{tripId}/receipts/{entryId}/")
    suspend fun deleteTripReceipt(
        @Path("tripId") tripId: Int,
        @Path("entryId") entryId: Int,
    ): Response<Unit>

    /**
     * Download is by receipt id under trip-receipts, independent of any trip id; like shipment
     * files, it is streamed and the body must be closed.
     */
    @GET("v1/admin/trip-receipts/{id}/file/")
    @Streaming
    suspend fun downloadTripReceipt(
        @Path("id") id: Int,
    ): Response<ResponseBody>

    /**
     * Fuel entries follow the same tripId and entryId pattern as expenses.
     */
    @POST("v1/admin/trips/{tripId}/fuel/")
    suspend fun addTripFuelEntry(
        @Path("tripId") tripId: Int,
        @Body request: TripFuelEntryRequest,
    ): Response<TripFuelEntryDto>

    @DELETE("v1/admin/trips/{tripId}/fuel/{entryId}/")
    suspend fun deleteTripFuelEntry(
        @Path("tripId") tripId: Int,
        @Path("entryId") entryId: Int,
    ): Response<Unit>
}
