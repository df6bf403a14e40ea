package tasks;

/**
 * A task told when a scheduler takes it off its queue: before a reschedule, or on cancel (async).
 */
public interface ScheduledTask {

    void onUnscheduled(boolean async);
}
