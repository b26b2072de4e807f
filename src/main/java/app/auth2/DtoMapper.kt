/*
 * Turns network DTOs into domain models. Most mappings copy fields by position and map nested
 * lists element by element, so an empty list in gives an empty list out. Characteristic items
 * choose an indicator from whichever data they carry, and colour strings go through parseArgb. The
 * extension functions at the end forward to DtoMapper, TripMapper or a constructor.
 */
package app.auth2

import com.ixvelor.plants.core.network.AddressDto
import com.ixvelor.plants.core.network.CharacteristicItemDto
import com.ixvelor.plants.core.network.CharacteristicSectionDto
import com.ixvelor.plants.core.network.HomeResponse
import com.ixvelor.plants.core.network.OrderItemDto
import com.ixvelor.plants.core.network.ShipmentDto
import com.ixvelor.plants.core.network.ProductDto
import com.ixvelor.plants.core.network.ProductFiltersDto
import com.ixvelor.plants.core.network.ReviewDto
import com.ixvelor.plants.core.network.TripDto
import com.ixvelor.plants.domain.model.CatalogFilters
import com.ixvelor.plants.domain.model.CharacteristicIndicator
import com.ixvelor.plants.domain.model.CharacteristicItem
import com.ixvelor.plants.domain.model.CharacteristicSection
import com.ixvelor.plants.domain.model.CharacteristicText
import com.ixvelor.plants.domain.model.ColorSwatch
import com.ixvelor.plants.domain.model.DeliveryAddress
import com.ixvelor.plants.domain.model.FilterFacet
import com.ixvelor.plants.domain.model.FilterOption
import com.ixvelor.plants.domain.model.FrostZone
import com.ixvelor.plants.domain.model.FrostZoneMap
import com.ixvelor.plants.domain.model.HomeSections
import com.ixvelor.plants.domain.model.OrderItem
import com.ixvelor.plants.domain.model.Shipment
import com.ixvelor.plants.domain.model.ShipmentFile
import com.ixvelor.plants.domain.model.ShipmentItem
import com.ixvelor.plants.domain.model.Product
import com.ixvelor.plants.domain.model.Review
import com.ixvelor.plants.domain.model.ReviewStatus
import com.ixvelor.plants.domain.model.Trip

/** DTO → доменные модели. */
object DtoMapper {

    /**
     * Arguments are positional, so their order must match Product's constructor; each
     * characteristic section goes through toSection and its items through toItem.
     */
    fun toProduct(dto: ProductDto): Product = Product(
        dto.id, dto.name, dto.description, dto.price, dto.discount, dto.discountType,
        dto.discountDisplay, dto.finalPrice, dto.wholesaleMinQty, dto.wholesaleUnitPrice,
        dto.wholesaleBadgeText, dto.imageUrl, dto.categoryName, dto.sortName, dto.isFavorited,
        dto.stock, dto.cartQuantity, dto.cartItemId, dto.images,
        dto.characteristics.map { toSection(it) }, dto.ratingAvg, dto.reviewsCount
    )

    /**
     * The five product lists map independently; an empty list in the response gives an empty
     * section.
     */
    fun toHomeSections(dto: HomeResponse): HomeSections = HomeSections(
        dto.slider.map(::toProduct), dto.bestsellers.map(::toProduct), dto.roses.map(::toProduct),
        dto.seedlings.map(::toProduct), dto.shrubs.map(::toProduct)
    )

    /**
     * An option's colour is optional: null stays null, and an unparsable string also gives null
     * rather than failing the whole filter list.
     */
    fun toProductFilters(dto: ProductFiltersDto): CatalogFilters = CatalogFilters(
        facets = dto.facets.map { facet ->
            FilterFacet(facet.key, facet.label, facet.icon,
                facet.options.map { FilterOption(it.value, it.label, it.count, it.color?.let(::parseArgb)) })
        },
        priceMin = dto.price.min,
        priceMax = dto.price.max,
        discountedCount = dto.price.discounted
    )

    private fun toSection(dto: CharacteristicSectionDto) = CharacteristicSection(
        dto.id, dto.title, dto.icon, dto.expanded, dto.items.map { toItem(it) },
        dto.texts.map { CharacteristicText(it.key, it.title, it.text) }
    )

    // The indicator follows the data that the item carries: a level, a flag, swatches or zones.
    private fun toItem(dto: CharacteristicItemDto): CharacteristicItem {
        val map = dto.map
        // Checks run in order and the first match wins: an item with both a level and swatches
        // becomes Level, and zones without a map fall through to None.
        val indicator = when {
            dto.level != null -> CharacteristicIndicator.Level(dto.level, dto.levelMax)
            dto.flag != null -> CharacteristicIndicator.Flag(dto.flag)
            // A swatch whose hex cannot be parsed gets 0, an ARGB value with zero alpha, and stays
            // in the list.
            dto.colors.isNotEmpty() -> CharacteristicIndicator.Colors(dto.colors.map { ColorSwatch(parseArgb(it.hex) ?: 0L, it.light) })
            dto.zones.isNotEmpty() && map != null -> CharacteristicIndicator.FrostZones(
                dto.zones.map { FrostZone(it.zone, it.fromTemp, it.toTemp, parseArgb(it.color) ?: 0L) },
                FrostZoneMap(map.base, map.overlays.map { it.url }, map.outsideRussia)
            )
            else -> CharacteristicIndicator.None
        }
        return CharacteristicItem(dto.key, dto.label, dto.icon, dto.value, indicator)
    }

    /** "#RRGGBB" or "#AARRGGBB" to ARGB; anything else gives null. */
    fun parseArgb(hex: String): Long? {
        // Only a leading # is removed, so "FF0000" without it parses the same as "#FF0000".
        val digits = hex.removePrefix("#")
        // Non-hex text returns null here, before the length is checked.
        val value = digits.toLongOrNull(16) ?: return null
        return when (digits.length) {
            // Six digits get full alpha: "#1A2B3C" becomes 0xFF1A2B3C.
            6 -> 0xFF000000L or value
            // Eight digits already carry alpha in the top byte and are kept; "#FFF" parses but its
            // length 3 gives null.
            8 -> value
            else -> null
        }
    }
}

/**
 * Extension form of DtoMapper.toProduct for call sites that map DTO lists.
 */
fun ProductDto.toProduct(): Product = DtoMapper.toProduct(this)

fun AddressDto.toDeliveryAddress(): DeliveryAddress = DeliveryAddress(id, label, text, isDefault)

/**
 * The status goes through ReviewStatus.from; the other fields are copied by position.
 */
fun ReviewDto.toReview(): Review = Review(
    id, authorName, rating, text, created, verifiedPurchase, ReviewStatus.from(status), moderationNote, photos
)

fun TripDto.toTrip(): Trip = TripMapper.toTrip(this)

@JvmName("toOrderItem")
fun OrderItemDto.toDomain(): OrderItem {
    return OrderItem(id, product, productName, productImage, price, quantity, shippedQuantity)
}

@JvmName("toShipment")
fun ShipmentDto.toDomain(): Shipment {
    // The arguments are positional. Nested lists are mapped element by element, so empty
    // lists stay empty.
    return Shipment(
        id, carrier, trackingNumber, trackingUrl, comment, createdAt,
        items.map { ShipmentItem(it.orderItem, it.productName, it.quantity) },
        files.map { ShipmentFile(it.id, it.originalName, it.size) }
    )
}
