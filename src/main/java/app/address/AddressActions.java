package app.address;

import A6.G_2;

import a6.Unit;

import androidx.lifecycle.S;

import com.ixvelor.plants.domain.model.DeliveryAddress;

import o6.Action0;

/**
 * Click action bound to one address and view model.
 */
public final class AddressActions implements Action0 {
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
        // Kind 0 launches AddressActionCoroutine and any other kind launches
        // DeleteAddressCoroutine. Both read address.getId() at click time, so address must be
        // non-null by then.
        if(this.kind != 0) {
            G_2.v(S.i(this.viewModel), null, null, new DeleteAddressCoroutine(this.viewModel, this.address.getId(), null), 3);
            return Unit.a;
        }
        G_2.v(S.i(this.viewModel), null, null, new AddressActionCoroutine(this.viewModel, this.address.getId(), null), 3);
        return Unit.a;
    }
}
