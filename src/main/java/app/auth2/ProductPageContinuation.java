/*
 * Continuation for PlantRepository.loadProductPage: each resume stores the result, sets the sign
 * bit of label to mark re-entry, and calls loadProductPage(0, false, this). The suspension marker
 * is returned untouched so the caller suspends as well; any other value is wrapped in a6.m_2.
 */
package app.auth2;

import java.io.Serializable;
import java.util.List;

public final class ProductPageContinuation extends g6.c_2 {
    public Object L$0;
    public Object L$1;
    public List L$2;
    public int I$0;
    public boolean Z$0;
    public int label;
    public final PlantRepository repository;
    public Object result;

    public ProductPageContinuation(PlantRepository plantRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable loadProductPage = this.repository.loadProductPage(0, false, this);
        if (loadProductPage == f6.a_2.COROUTINE_SUSPENDED) {
            return loadProductPage;
        }
        return new a6.m_2(loadProductPage);
    }
}
