/*
 * Fans out a batch of named backend calls and reports back once every one has answered. Callers
 * queue names, each with an optional parameter, through addCall. doCalls then stores the
 * CallManagerCallback and hands each name to EndpointService, passing this object as the per-call
 * AwsCallback. Each success or failure is appended to callsFinished, and when its size reaches
 * that of callsToDo the final result decides whether onSuccess or onFailure is sent.
 */
package com.ixmerex.fan.service.aws;

import android.content.Context;
import android.util.Log;

import com.ixmerex.fan.R;
import com.ixmerex.fan.service.EndpointService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AwsCallManager implements AwsCallback {
    /**
     * Maps each call name to whether it has succeeded; it is written on each addCall and on each
     * result.
     */
    private HashMap<String, Boolean> callStatus = new HashMap<>();
    private ArrayList<String> callsFinished;
    /**
     * callsToDo and callParams are parallel lists where index i of one matches index i of the
     * other, so they must only change together, as addCall and clear do.
     */
    private ArrayList<String> callsToDo;
    private ArrayList<Object> callParams;
    private EndpointService endpointService;
    private Context context;

    private CallManagerCallback callback;

    // Constructor
    public AwsCallManager(Context context){
        endpointService = new EndpointService(context);
        this.context = context;
        callsFinished = new ArrayList<>();
        callsToDo = new ArrayList<>();
        callParams = new ArrayList<>();
    }

    // When an individual call fails; reports failure once all calls have finished
    @Override
    public void onFailure(String name, String message) {
        // Only the failure that completes the batch reaches the callback, carrying its own
        // message. Earlier failures just count toward completion, and if the last call succeeds,
        // onSuccess is sent instead.
        callStatus.put(name, false);
        callsFinished.add(name);
        Log.d("TJR2", "Failure for: " + name + " " + Calendar.getInstance().getTimeInMillis());
        if (areAllCallsFinished()){
            if (callback != null)
                callback.onFailure(message);
        }
    }

    // When an individual call completes successfully
    @Override
    public void onSuccess(AwsResponse response) {
        // The response tag is used as the call name, so it must equal the name given to addCall
        // for callStatus to update the same key.
        callStatus.put(response.getTag(), true);
        callsFinished.add(response.getTag());
        if (callback != null){
            callback.onUpdate(context.getString(R.string.loaded_fanx_data) + " " + response.getTag());
        }
        if (areAllCallsFinished()){
            if (callback != null)
                callback.onSuccess();
        }
    }

    public interface CallManagerCallback{
        void onFailure(String message);
        void onUpdate(String message);
        void onSuccess();
    }

    public void addCall(String callName){
        addCall(callName, new NullParam());
    }

    public void addCall(String callName, Object param) {
        callStatus.put(callName, false);
        callsToDo.add(callName);
        callParams.add(param);
    }

    public boolean areAllCallsFinished(){
        // Sizes are compared, not names: with three calls queued, the third result of any kind
        // ends the batch, and a name added twice must finish twice.
        return callsFinished.size() == callsToDo.size();
    }

    /**
     * Leaves the stored callback in place; the next doCalls replaces it.
     */
    public void clear(){
        callsFinished.clear();
        callStatus.clear();
        callsToDo.clear();
        callParams.clear();
    }

    public void doCalls(CallManagerCallback callback){
        this.callback = callback;
        // If no calls were queued, nothing is dispatched and no callback ever fires.
        doAllCalls();
    }

    private void doAllCalls(){
        for (int i = 0; i < callsToDo.size(); i++){
            String call = callsToDo.get(i);
            Object param = callParams.get(i);
            if (param instanceof NullParam){
                endpointService.doAwsCallByType(call, this);
            }
            else{
                endpointService.doAwsCallByType(call, this, param);
            }

        }
    }

    // Marks a call that takes no parameter
    private class NullParam{}
}
