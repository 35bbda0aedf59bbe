package com.norsarix.bridge.task;

// The state a task reports to its dispatchers.
public final class TaskState {
    private static final TaskState DONE = new TaskState();

    private TaskState() {
    }

    public static TaskState done() {
        return DONE;
    }
}
