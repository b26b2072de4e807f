/*
 * Click handler for one order in the admin orders list, chosen by variant: 0 toggles the order in
 * the expanded ids, 1 toggles it in the selected ids, 2 hands the order to selectOrder, and any
 * other value starts a new shipment for it. Each state change reads uiState, builds a copy and
 * writes it back in one setValue. The handler keeps no state of its own beyond the view model and
 * order it was built with.
 */
package app.trips;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.ixvelor.plants.domain.model.Order;

import java.util.Set;

public final class OrderAction implements Function0<Object> {
    public final int variant;

    public final AdminViewModel viewModel;

    public final Order order;

    public OrderAction(AdminViewModel adminViewModel, Order order, int i) {
        this.variant = i;
        this.viewModel = adminViewModel;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The order id is read once and used for both the contains check and the new set.
                int id = this.order.getId();
                AdminViewModel adminViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = adminViewModel.uiState;
                // Example: with expanded ids {3, 7}, order 7 gives {3} and order 5 gives {3, 7,
                // 5}. The plus and minus calls return new sets and leave the current one as it is.
                Set set = ((AdminOrdersUiState) mutableStateFlow.getValue()).getExpandedOrderIds();
                // Toggle the order in the expanded set
                mutableStateFlow.setValue(AdminOrdersUiState.copy((AdminOrdersUiState) mutableStateFlow.getValue(), false, null, null, null, set.contains(Integer.valueOf(id)) ? SetsKt.minus(set, Integer.valueOf(id)) : SetsKt.plus(set, Integer.valueOf(id)), null, false, null, null, false, false, false, null, null, false, null, null, false, null, null, null, null, null, 8388591));
                return Unit.INSTANCE;
            case 1:
                int id2 = this.order.getId();
                AdminViewModel adminViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = adminViewModel2.uiState;
                // Same toggle as variant 0, applied to the selected ids; ids are boxed with
                // Integer.valueOf so set membership compares by value.
                Set set2 = ((AdminOrdersUiState) mutableStateFlow2.getValue()).getSelectedOrderIds();
                // Toggle the order in the selected set
                mutableStateFlow2.setValue(AdminOrdersUiState.copy((AdminOrdersUiState) mutableStateFlow2.getValue(), false, null, null, null, null, set2.contains(Integer.valueOf(id2)) ? SetsKt.minus(set2, Integer.valueOf(id2)) : SetsKt.plus(set2, Integer.valueOf(id2)), false, null, null, false, false, false, null, null, false, null, null, false, null, null, null, null, null, 8388575));
                return Unit.INSTANCE;
            case 2:
                // Selection is left entirely to the view model.
                this.viewModel.selectOrder(this.order);
                return Unit.INSTANCE;
            default:
                AdminViewModel adminViewModel3 = this.viewModel;
                Order order = this.order;
                MutableStateFlow mutableStateFlow3 = adminViewModel3.uiState;
                // "Добавить отправку": the order id is written, and the shipment being edited and the
                // shipment error are cleared, so the form opens empty; the rest is copied.
                mutableStateFlow3.setValue(AdminOrdersUiState.copy((AdminOrdersUiState) mutableStateFlow3.getValue(), false, null, null, null, null, null, false, null, null, false, false, false, null, null, false, order.getId(), null, false, null, null, null, null, null, 8028159));
                return Unit.INSTANCE;
        }
    }
}
