package app.auth2;

import app.catalog.ui.CheckoutUtils;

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
     * Seven status codes in fixed order, each given with its display text.
     */
    public static final List<a6.j_2> ORDER_STATUSES = b6.m_2.g0(new a6.j_2[]{new a6.j_2("new", "Новый"), new a6.j_2("paid", "Оплачен"), new a6.j_2("packed", "Собран"), new a6.j_2("shipped", "Передан в доставку"), new a6.j_2("in_transit", "В пути"), new a6.j_2("delivered", "Доставлен"), new a6.j_2("cancelled", "Отменён")});

    // Takes the first value from a body like {"field": ["message"]} or {"field": "message"}; otherwise returns the fallback.
    public static final String extractFirstValue(String body, String fallback) {
        if (body == null) {
            return fallback;
        }
        // Matches only a one-element list: ["a", "b"] fails here and also fails the plain pattern,
        // so such a body gets the fallback. Example: {"email": ["Enter a valid email."]} gives
        // "Enter a valid email.".
        x6.j_2 listMatch = x6.k_2.a(new x6.k_2("\"\\w+\":\\s*\\[\"([^\"]+)\"]"), body);
        if (listMatch != null) {
            String value = (String) ((b6.C_2) listMatch.a()).get(1);
            if (value != null) {
                return value;
            }
        }
        // Values cannot be empty or contain a quote; an escaped quote ends the value early.
        x6.j_2 plainMatch = x6.k_2.a(new x6.k_2("\"\\w+\":\\s*\"([^\"]+)\""), body);
        if (plainMatch != null) {
            return (String) ((b6.C_2) plainMatch.a()).get(1);
        }
        return fallback;
    }

    /**
     * Items and shipments map one-to-one and keep their source order; empty collections give empty
     * lists.
     */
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
        ArrayList<OrderItem> orderItems = new ArrayList<>(b6.n_2.l0(items, 10));
        Iterator<OrderItemDto> itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            orderItems.add(CheckoutUtils.toOrderItem(itemIterator.next()));
        }
        int totalCost = orderDto.getTotalCost();
        Iterable<ShipmentDto> shipments = orderDto.getShipments();
        ArrayList<Shipment> shipmentList = new ArrayList<>(b6.n_2.l0(shipments, 10));
        Iterator<ShipmentDto> shipmentIterator = shipments.iterator();
        while (shipmentIterator.hasNext()) {
            shipmentList.add(CheckoutUtils.toShipment(shipmentIterator.next()));
        }
        return new Order(id, name, email, phone, address, comment, preferredDelivery, paid, status, statusDisplay, created, orderItems, totalCost, shipmentList);
    }

    /**
     * The chart is dereferenced directly, so the DTO must carry chart data.
     */
    public static final StatsPeriod toStatsPeriod(AdminStatsPeriodDto adminStatsPeriodDto) {
        AdminStatsSeriesDto chart = adminStatsPeriodDto.getChart();
        return new StatsPeriod(adminStatsPeriodDto.getTotalCost(), adminStatsPeriodDto.getDeliveredSum(), adminStatsPeriodDto.getUnpaidSum(), adminStatsPeriodDto.getDeliveryCosts(), adminStatsPeriodDto.getNetProfit(), adminStatsPeriodDto.getOrdersTotal(), adminStatsPeriodDto.getOrdersPaid(), adminStatsPeriodDto.getOrdersNew(), adminStatsPeriodDto.getGrowth(), adminStatsPeriodDto.getGrowthLabel(), new StatsSeries(chart.getLabels(), chart.getCost(), chart.getOrders(), chart.getDelivered(), chart.getUnpaid(), chart.getDeliveryCost(), chart.getPrevCost()));
    }
}
