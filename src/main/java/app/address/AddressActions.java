package app.address;

import kotlin.Unit;

import com.ixvelor.plants.domain.model.DeliveryAddress;

import kotlin.jvm.functions.Function0;

/**
 * Click action bound to one address and view model.
 */
public final class AddressActions implements Function0<Object> {
    public final DeliveryAddress address;
    public final int kind;
    public final AddressViewModel viewModel;
    
    public AddressActions(AddressViewModel viewModel, DeliveryAddress address, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
        this.address = address;
    }
    
    @Override
    public final Object invoke() {
        // Kind 0 makes the address the default and any other kind deletes it. Both read
        // address.getId() at click time, so address must be non-null by then.
        if(this.kind != 0) {
            this.viewModel.deleteAddress(this.address.getId());
            return Unit.INSTANCE;
        }
        this.viewModel.setDefault(this.address.getId());
        return Unit.INSTANCE;
    }
}
