/*
 * Continuation for PlantRepository.loadSorts: each resume stores the result, sets the sign bit of
 * label, and calls loadSorts(null, this). The suspension marker passes through as is; any other
 * value is wrapped in a6.m_2.
 */
package app.auth2;

import java.io.Serializable;

public final class SortsContinuation extends g6.c_2 {
    public int label;
    public final PlantRepository repository;
    public Object result;

    public SortsContinuation(PlantRepository plantRepository, g6.c_2 continuation) {
        super(continuation);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable loadSorts = this.repository.loadSorts(null, this);
        if (loadSorts == f6.a_2.COROUTINE_SUSPENDED) {
            return loadSorts;
        }
        return new a6.m_2(loadSorts);
    }
}
