/*
 * Continuation tied to a PlantRepository; resuming it stores the resumed value, flags label and
 * calls loadHomeSections with this object as continuation.
 */
package app.auth2;

import g6.ContinuationImpl;
import f6.CoroutineSingletons;
import a6.Result;

import com.ixvelor.plants.core.network.HomeResponse;

public final class LoadHomeStep extends ContinuationImpl {
    public PlantRepository savedRepository;
    public HomeResponse homeResponse;
    public Object result;
    public int label;
    public final PlantRepository repository;

    public LoadHomeStep(PlantRepository plantRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = plantRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits of label: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        Object loadHomeSections = this.repository.loadHomeSections(this);
        // A COROUTINE_SUSPENDED result is passed up unchanged so the caller suspends; anything
        // else is wrapped in a Result.
        return loadHomeSections == CoroutineSingletons.COROUTINE_SUSPENDED ? loadHomeSections : new Result(loadHomeSections);
    }
}
