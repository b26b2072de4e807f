/*
 * Static converters from network DTOs to domain models, plus a parser for error bodies. toOrder
 * copies an OrderDto field by field and maps its items and shipments element by element through
 * DtoMapperKt, keeping their order. toStatsPeriod copies an AdminStatsPeriodDto's totals and nests
 * its chart in a StatsSeries. extractFirstValue pulls one message out of a JSON-like error body
 * with two regexes and returns fallback when body is null or neither regex matches.
 */
package app.auth2;

import com.ixvelor.plants.core.network.AdminStatsPeriodDto;
import com.ixvelor.plants.core.network.AdminStatsSeriesDto;
import com.ixvelor.plants.core.network.OrderDto;
import com.ixvelor.plants.core.network.OrderItemDto;
import com.ixvelor.plants.core.network.ShipmentDto;
import com.ixvelor.plants.domain.model.Order;
import com.ixvelor.plants.domain.model.OrderItem;
import com.ixvelor.plants.domain.model.Shipment;
import com.ixvelor.plants.domain.model.StatsPeriod;
import com.ixvelor.plants.domain.model.StatsSeries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class OrderMapper {
    /**
     * Status codes in workflow order from new to cancelled, each paired with its Russian display
     * label.
     */
    public static final List<kotlin.Pair> ORDER_STATUSES = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair[]{new kotlin.Pair("new", "Новый"), new kotlin.Pair("paid", "Оплачен"), new kotlin.Pair("packed", "Собран"), new kotlin.Pair("shipped", "Передан в доставку"), new kotlin.Pair("in_transit", "В пути"), new kotlin.Pair("delivered", "Доставлен"), new kotlin.Pair("cancelled", "Отменён")});

    // Takes the first value from a body like {"field": ["message"]} or {"field": "message"}; otherwise returns the fallback.
    public static final String extractFirstValue(String body, String fallback) {
        if (body == null) {
            return fallback;
        }
        // The array form is tried first and wins wherever it appears: for {"detail": "x", "email":
        // ["y"]} the result is "y". Keys must be word characters and the value must have at least
        // one non-quote character, so an escaped quote ends the captured text early.
        kotlin.text.MatchResult listMatch = new kotlin.text.Regex("\"\\w+\":\\s*\\[\"([^\"]+)\"]").find(body, 0);
        if (listMatch != null) {
            String value = (String) listMatch.getGroupValues().get(1);
            if (value != null) {
                return value;
            }
        }
        // Example: {"detail": "Not found."} yields "Not found."; an empty value such as {"a": ""}
        // matches neither regex and returns fallback.
        kotlin.text.MatchResult plainMatch = new kotlin.text.Regex("\"\\w+\":\\s*\"([^\"]+)\"").find(body, 0);
        if (plainMatch != null) {
            return (String) plainMatch.getGroupValues().get(1);
        }
        return fallback;
    }

    public static final Order toOrder(OrderDto orderDto) {
        int id = orderDto.getId();
        String name = orderDto.getName();
        String email = orderDto.getEmail();
        String phone = orderDto.getPhone();
        String address = orderDto.getAddress();
        String comment = orderDto.getComment();
        String preferredDelivery = orderDto.getPreferredDelivery();
        boolean paid = orderDto.getPaid();
        String status = orderDto.getStatus();
        String statusDisplay = orderDto.getStatusDisplay();
        String created = orderDto.getCreated();
        Iterable<OrderItemDto> items = orderDto.getItems();
        // The list is presized to the iterable's size when it is a Collection, and to 10
        // otherwise.
        ArrayList<OrderItem> orderItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<OrderItemDto> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            orderItems.add(DtoMapperKt.toOrderItem(itemIterator.next()));
        }
        int totalCost = orderDto.getTotalCost();
        Iterable<ShipmentDto> shipments = orderDto.getShipments();
        ArrayList<Shipment> shipmentList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(shipments, 10));
        Iterator<ShipmentDto> shipmentIterator = shipments.iterator();
        while (shipmentIterator.hasNext()) {
            shipmentList.add(DtoMapperKt.toShipment(shipmentIterator.next()));
        }
        // The arguments are positional and must follow Order's constructor order; the mapped items
        // sit between created and totalCost.
        return new Order(id, name, email, phone, address, comment, preferredDelivery, paid, status, statusDisplay, created, orderItems, totalCost, shipmentList);
    }

    public static final StatsPeriod toStatsPeriod(AdminStatsPeriodDto adminStatsPeriodDto) {
        AdminStatsSeriesDto chart = adminStatsPeriodDto.getChart();
        // The arguments are positional, so a new DTO field has to be placed in its matching
        // StatsPeriod or StatsSeries slot here.
        return new StatsPeriod(adminStatsPeriodDto.getTotalCost(), adminStatsPeriodDto.getDeliveredSum(), adminStatsPeriodDto.getUnpaidSum(), adminStatsPeriodDto.getDeliveryCosts(), adminStatsPeriodDto.getNetProfit(), adminStatsPeriodDto.getOrdersTotal(), adminStatsPeriodDto.getOrdersPaid(), adminStatsPeriodDto.getOrdersNew(), adminStatsPeriodDto.getGrowth(), adminStatsPeriodDto.getGrowthLabel(), new StatsSeries(chart.getLabels(), chart.getCost(), chart.getOrders(), chart.getDelivered(), chart.getUnpaid(), chart.getDeliveryCost(), chart.getPrevCost()));
    }
}
