/*
 * Converts network trip data into domain models and pulls error text out of raw JSON bodies.
 * toTrip copies a TripDto's scalar fields and rebuilds its four nested lists (order briefs, fuel
 * entries, expenses, receipts) element by element into domain objects, then builds one Trip.
 * parseErrorMessage scans the raw string with a regular expression rather than a JSON parser.
 * fuelTypes is a fixed table built once in the static initializer, and all members are static, so
 * there is no instance state.
 */
package app.auth2;

import com.ixvelor.plants.core.network.TripDto;
import com.ixvelor.plants.core.network.TripExpenseDto;
import com.ixvelor.plants.core.network.TripFuelEntryDto;
import com.ixvelor.plants.core.network.TripOrderBriefDto;
import com.ixvelor.plants.core.network.TripReceiptDto;
import com.ixvelor.plants.domain.model.Trip;
import com.ixvelor.plants.domain.model.TripExpense;
import com.ixvelor.plants.domain.model.TripFuelEntry;
import com.ixvelor.plants.domain.model.TripOrderBrief;
import com.ixvelor.plants.domain.model.TripReceipt;

import kotlin.Pair;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract and holding only static members, so it is used without creating instances.
 */
public abstract class TripMapper {
    /**
     * Ordered pairs of a lowercase code and its display label; the list keeps the order given
     * below.
     */
    public static final List<Pair> fuelTypes;

    static {
        // Six pairs, built once when the class loads.
        fuelTypes = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair("ai92", "АИ-92"), new Pair("ai95", "АИ-95"), new Pair("ai98", "АИ-98"), new Pair("diesel", "ДТ"), new Pair("gas", "Газ"), new Pair("other", "Другое")});
    }

    // Returns the "error" value of a JSON body, or the fallback if there is none.
    public static final String parseErrorMessage(String str, String fallback) {
        // A null body skips matching and returns fallback directly.
        if (str != null) {
            // Finds the first "error" key followed by a colon, optional whitespace and a quoted
            // value of one or more non-quote characters. For {"error": "Not found"} group 1 is Not
            // found; for {"error": ""} nothing matches and fallback is returned.
            MatchResult matchResult = new Regex("\"error\":\\s*\"([^\"]+)\"").find(str, 0);
            if (matchResult != null) {
                String group = matchResult.getGroupValues().get(1);
                if (group != null) {
                    fallback = group;
                }
            }
        }
        return fallback;
    }

    public static final Trip toTrip(TripDto tripDto) {
        // Scalar fields are copied unchanged; only the four lists need conversion.
        int id = tripDto.getId();
        String title = tripDto.getTitle();
        String date = tripDto.getDate();
        String completedDate = tripDto.getCompletedDate();
        boolean isCompleted = tripDto.isCompleted();
        String notes = tripDto.getNotes();
        String driverUsername = tripDto.getDriverUsername();
        List orders = tripDto.getOrders();
        // Pre-sizes the list to the source's size when it is a Collection, else to 10; each source
        // list must be non-null, since its iterator is taken next and a null list makes this
        // method throw.
        List orderBriefs = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orders, 10));
        Iterator orderIterator = orders.iterator();
        while (orderIterator.hasNext()) {
            TripOrderBriefDto tripOrderBriefDto = (TripOrderBriefDto) orderIterator.next();
            // Each brief keeps id, name, address, status, display status, creation value and total
            // cost, in source order.
            orderBriefs.add(new TripOrderBrief(tripOrderBriefDto.getId(), tripOrderBriefDto.getName(), tripOrderBriefDto.getAddress(), tripOrderBriefDto.getStatus(), tripOrderBriefDto.getStatusDisplay(), tripOrderBriefDto.getCreated(), tripOrderBriefDto.getTotalCost()));
        }
        List fuelEntries = tripDto.getFuelEntries();
        List fuelEntryList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fuelEntries, 10));
        Iterator fuelEntryIterator = fuelEntries.iterator();
        while (fuelEntryIterator.hasNext()) {
            TripFuelEntryDto tripFuelEntryDto = (TripFuelEntryDto) fuelEntryIterator.next();
            // Fuel entries keep id, type code, display type and cost; the type code is not checked
            // against fuelTypes here.
            fuelEntryList.add(new TripFuelEntry(tripFuelEntryDto.getId(), tripFuelEntryDto.getFuelType(), tripFuelEntryDto.getFuelTypeDisplay(), tripFuelEntryDto.getCost()));
        }
        List expenses = tripDto.getExpenses();
        List expenseList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(expenses, 10));
        Iterator expenseIterator = expenses.iterator();
        while (expenseIterator.hasNext()) {
            TripExpenseDto tripExpenseDto = (TripExpenseDto) expenseIterator.next();
            // Expenses keep id, category, amount and note, one domain object per DTO, in the same
            // order.
            expenseList.add(new TripExpense(tripExpenseDto.getId(), tripExpenseDto.getCategory(), tripExpenseDto.getAmount(), tripExpenseDto.getNote()));
        }
        List receipts = tripDto.getReceipts();
        List receiptList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(receipts, 10));
        Iterator receiptIterator = receipts.iterator();
        while (receiptIterator.hasNext()) {
            TripReceiptDto tripReceiptDto = (TripReceiptDto) receiptIterator.next();
            receiptList.add(new TripReceipt(tripReceiptDto.getId(), tripReceiptDto.getImage(), tripReceiptDto.getNote()));
        }
        // The last five Trip arguments (fuel and expense totals, duration, time display, orders
        // total) come straight from the DTO, not recomputed from the mapped lists.
        return new Trip(id, title, date, completedDate, isCompleted, notes, driverUsername, orderBriefs, fuelEntryList, expenseList, receiptList, tripDto.getTotalFuelCost(), tripDto.getTotalExpensesCost(), tripDto.getDurationDays(), tripDto.getTotalTimeDisplay(), tripDto.getOrdersTotalCost());
    }
}
