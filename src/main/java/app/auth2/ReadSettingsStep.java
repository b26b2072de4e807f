/*
 * Continuation that, on resume, calls loadCategories on its PlantRepository with itself as
 * continuation and returns the marker or a Result.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import java.io.Serializable;

public final class ReadSettingsStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlantRepository repository;

    public ReadSettingsStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE makes label negative while keeping its low bits; label 1
        // becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Serializable loadCategories = this.repository.loadCategories(this);
        return loadCategories == CoroutineSingletons.COROUTINE_SUSPENDED ? loadCategories : new Result(loadCategories);
    }
}
