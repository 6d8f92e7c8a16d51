package lib.thread;

import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

/**
 * Abstract class to be extended in classes that will be executed/indexed by {@link VBIThread}.
 */
public abstract class VBITask implements Runnable {

    /** text - Task name. */
    protected final String is_name;

    /** Boolean - Task paused? */
    protected boolean ib_paused;

    /** {@link VeSInteger} - Maximum execution count. */
    private final VeSInteger in_execute_count;

    /** {@link VBIPeriod} - Date/time execution will occur. */
    private final VBIPeriod io_execute_datetime;

    /** {@link VBIPeriod} - Time between each execution. */
    private final VBIPeriod io_execute_period;

    /** {@link VeSInteger} - Number of times this task was already executed. */
    private VeSInteger in_executed_count;

    /** {@link VBIDatetime} - Date / time on start execution. */
    private VBIDatetime id_execute_start;

    /** {@link VBIDatetime} - Date / time on end execution. */
    private VBIDatetime id_execute_end;

    /** {@link VBIDatetime} - Date / time next execution will occur. */
    protected VBIDatetime id_next_execution;

    public VBITask(final String as_name, final boolean ab_paused, final VeSInteger an_execute_count,
            final VBIPeriod ao_execute_datetime, final VBIPeriod ao_execute_period) {
        super();

        // Names made only of spaces are rejected, while a period shorter than 100 ms, or none at
        // all, is refused even if a start date/time is given, so the date/time never stands in for
        // the period.
        if (as_name == null || VeSString.Replace(as_name, " ", "").length() == 0)
            throw new IllegalArgumentException("Task name must be specified");
        else if (an_execute_count != null && an_execute_count.compareTo(VeSInteger.ZERO) <= 0)
            throw new IllegalArgumentException("Maximum execution count when specified must be greater than zero");
        else if (ao_execute_period == null || ao_execute_period.in_milliseconds < 100L)
            throw new IllegalArgumentException("Date/Time to Execute or Period Between Executions (>=100) must be specified");
        else {
            // Executed count starts at zero and no start time is set, so NextExecutionSet()
            // schedules the first run for now, or the given execution period from now.
            this.in_executed_count = VeSInteger.ZERO;
            this.id_execute_start = null;
            this.id_execute_end = null;
            this.id_next_execution = null;
            this.is_name = as_name;
            this.ib_paused = ab_paused;
            this.in_execute_count = an_execute_count;
            this.io_execute_datetime = ao_execute_datetime;
            this.io_execute_period = ao_execute_period;

            // Called last, after every field it reads has been assigned.
            this.NextExecutionSet(); } }


    /** Call {@link #run()} method when will be able/enabled to do it according {@link VBITask}'s other parameters from {@link #NextExecutionSet()} method.<br>
     * Method is <code>protected</code> to be called only by method {@link VBIThread#run()}, to avoid external calls. */
    protected final synchronized void Run() {
        // Runs only when not paused, a slot is scheduled and that slot is already past; otherwise
        // the call does nothing.
        if (this.ib_paused == false && this.id_next_execution != null && this.id_next_execution.Before(new VBIDatetime())) {
            // Cleared before running, so Executing() reports true while run() is in progress.
            this.id_next_execution = null;
            this.in_executed_count = this.in_executed_count.add(1L);
            this.id_execute_start = new VBIDatetime();
            // Any Throwable from run() is logged and swallowed, so one failing task still counts
            // as executed and is rescheduled without killing the thread.
            try { this.run(); }
            catch (final Throwable ex) { System.err.println("VBITask - Error on execution of task \"" + this.is_name + "\":\n" + VeSException.StackGet(ex)); }
            this.id_execute_end = new VBIDatetime();

            // Leaves id_next_execution null once the maximum count is reached, which makes
            // VBIThread drop the task.
            this.NextExecutionSet(); } }


    /** Set to execute {@link VBITask} at the time / period set on it's {@link #io_execute_datetime} and {@link #io_execute_period} parameters. */
    private final void NextExecutionSet() {
        // With a count of 3, slots are set after runs 0, 1 and 2; after the third run 3 > 3 is
        // false and no slot is set. The next run is measured from the end of the previous one, so
        // a 500 ms period after a run ending at 10:00:00.200 gives 10:00:00.700.
        if ((this.in_execute_count == null || this.in_execute_count.compareTo(this.in_executed_count) > 0))
            this.id_next_execution =
                    this.id_execute_start == null
                    ? (this.io_execute_datetime == null ? new VBIDatetime() : new VBIDatetime().Add(this.io_execute_datetime))
                    : this.io_execute_period == null
                    ? this.id_execute_end
                    : this.id_execute_end.Add(this.io_execute_period); }


    /**
     * True between clearing the slot and rescheduling in Run(), and only while the maximum count
     * is not yet reached.
     */
    public final boolean Executing() { return this.id_next_execution == null && (this.in_execute_count == null || this.in_execute_count.compareTo(this.in_executed_count) > 0); }

    public final void Pause(final boolean ab_pause) { this.ib_paused = ab_pause; }

    public final boolean Paused() { return this.ib_paused; }

    @Override
    public final String toString() { return this.is_name + "/" + this.in_execute_count + "/" + this.io_execute_datetime + "/" + this.io_execute_period; }
}
