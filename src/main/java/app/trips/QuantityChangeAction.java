/*
 * Minus and plus buttons for one item's quantity in a cart map keyed by item id. Variant 0 lowers
 * the count and any other value raises it, each clamped, and both clear the shown error. The new
 * count is worked out from the quantity captured when the action was built, not read back from the
 * map.
 */
package app.trips;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.ixvelor.plants.domain.model.OrderItem;

public final class QuantityChangeAction implements Function0<Object> {
    public final SnapshotStateMap<Integer, Integer> cart;

    public final OrderItem item;

    public final int quantity;

    public final MutableState errorMessage;

    public final int variant;

    public QuantityChangeAction(SnapshotStateMap<Integer, Integer> cart, OrderItem orderItem, int i, MutableState observableState, int i2) {
        this.variant = i2;
        this.cart = cart;
        this.item = orderItem;
        this.quantity = i;
        this.errorMessage = observableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Integer num = this.item.getId();
                // Floor of 0: quantity 0 gives -1, which is written as 0.
                int i = this.quantity - 1;
                if (i < 0) {
                    i = 0;
                }
                this.cart.put(num, Integer.valueOf(i));
                this.errorMessage.setValue(null);
                return Unit.INSTANCE;
            default:
                OrderItem orderItem = this.item;
                Integer num2 = orderItem.getId();
                // Capped at the item's remaining quantity: 5 with 5 remaining stays 5, and 5 with
                // 3 remaining is written as 3.
                int i2 = this.quantity + 1;
                int remainingQuantity = orderItem.getRemainingQuantity();
                if (i2 > remainingQuantity) {
                    i2 = remainingQuantity;
                }
                this.cart.put(num2, Integer.valueOf(i2));
                this.errorMessage.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
