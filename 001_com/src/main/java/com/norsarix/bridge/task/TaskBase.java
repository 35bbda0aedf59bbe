/*
 * Base of the licence tasks. submit runs a piece of work on the event source's executor, turns any
 * thrown exception into a failure result, and hands every result to the subclass's execute. Each
 * subclass decides when the task counts as finished, what cancelling does and how its listeners
 * are told.
 */
package com.norsarix.bridge.task;

import com.H.h.H.dialog.DialogText;
import com.H.h.H.license.ConsentResult;
import com.H.h.H.license.TaskException;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

// A licence task run on its event source's executor, reporting to dispatchers and listeners.
public abstract class TaskBase {
    public interface EventDispatcher {
        void dispatch(TaskState state);
    }

    public interface IEventListener {
        void onResult(long key, ConsentResult<DialogText> result);

        void onFinished(long key, boolean cancelled);

        void onEvent(char keyHigh, int keyMiddle, int keyLow, TaskBase task);
    }

    /**
     * Copy-on-write lists, so they can be walked while listeners are being added.
     */
    protected final List<EventDispatcher> dispatchers = new CopyOnWriteArrayList<>();
    protected final List<IEventListener> listeners = new CopyOnWriteArrayList<>();
    private final EventSourceImpl source;

    protected TaskBase(EventSourceImpl source) {
        this.source = source;
    }

    /**
     * The key is unused. The future completes once execute returns, and cancelling it does not
     * interrupt work already running.
     */
    protected Future<?> submit(long key, Callable<ConsentResult<DialogText>> work) {
        return CompletableFuture.runAsync(() -> {
            ConsentResult<DialogText> result;
            try {
                result = work.call();
            } catch (TaskException e) {
                result = ConsentResult.failure(e);
            } catch (Exception e) {
                result = ConsentResult.failure(new TaskException(String.valueOf(e.getMessage())));
            }
            execute(result);
        }, source.executor);
    }

    protected abstract void execute(ConsentResult<DialogText> result);

    public abstract boolean isFinished(long key);

    public abstract void cancelFuture(long key);

    abstract void notifyListeners(char keyHigh, int keyMiddle, int keyLow);
}
