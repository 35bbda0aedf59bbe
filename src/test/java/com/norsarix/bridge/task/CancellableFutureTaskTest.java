/*
 * Checks that when a descriptor's prepare step throws, scheduling the task still ends: dispatchers
 * fire first, then listeners get the error as a result and a finish that was not cancelled.
 */
package com.norsarix.bridge.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.H.h.H.dialog.DialogText;
import com.H.h.H.license.ConsentResult;
import com.H.h.H.license.ConsentSource;
import com.H.h.H.license.Descriptor;
import com.H.h.H.license.TaskException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.jupiter.api.Test;

class CancellableFutureTaskTest {
    @Test
    void aTaskThatCannotBePreparedReportsItsFailureAndFinishes() {
        Descriptor<DialogText> refused = new Descriptor<>() {
            public String getName() { return "sign in"; }
            public boolean hasResult() { return false; }
            public Callable<ConsentResult<DialogText>> prepare(String text) throws TaskException {
                // The message embeds the text prepare receives, so the asserted "no licence for
                // key-1" shows that schedule passed its key through.
                throw new TaskException("no licence for " + text);
            }
        };
        // Runnable::run runs each handed-over step at once on the calling thread, which lets the
        // assertions follow schedule without waiting.
        CancellableFutureTask task = new CancellableFutureTask(new EventSourceImpl(Runnable::run, ConsentSource.OTHER), refused, true, null);
        List<String> seen = new ArrayList<>();
        task.dispatchers.add(state -> seen.add("done"));
        task.listeners.add(new TaskBase.IEventListener() {
            public void onResult(long key, ConsentResult<DialogText> r) { seen.add(r.getError().getMessage()); }
            public void onFinished(long key, boolean cancelled) { seen.add("finished " + cancelled); }
            public void onEvent(char h, int m, int l, TaskBase t) { }
        });

        task.schedule("key-1", 0L);

        // The order is part of the check: the dispatcher's entry must precede both listener calls.
        assertEquals(List.of("done", "no licence for key-1", "finished false"), seen);
        assertTrue(task.isFinished(0L));
    }
}
