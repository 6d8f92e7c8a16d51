package lib.thread;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import lib.VBI;
import lib.type.VBIDatetime;
import lib.type.VeSException;

/** {@link Thread} capable of executing a single {@link Runnable} or several {@link VBITask}s indexed by name.<br>
 * The {@link VBITask}s are executed one at a time by the same {@link Thread}, waiting until the nearest next execution.<br>
 * The {@link Thread} can be resurrected when its execution fails.
 */
public class VBIThread implements Runnable {

    /** {@link SortedMap} of {@link VBIThread#THREADS THREADS} indexed by {@link Thread#getId() Thread ID}. */
    private static final SortedMap<Long, VBIThread> THREADS = Collections.synchronizedSortedMap(new TreeMap<Long, VBIThread>());

    /** Thread uniquely identifying the {@link VBIThread}. */
    private Thread io_thread;

    /** Thread name. */
    private final String is_name;

    /** Thread paused? */
    private volatile boolean ib_paused;

    /** Thread executing? */
    private volatile Boolean ib_executing = Boolean.TRUE;

    /** Lock used by this object's pause and resume. */
    private final Object io_pause_lock = new Object();

    /** Thread daemon? */
    private final boolean ib_daemon;

    /** Thread resurrect when it's <code>run()</code> method fails? */
    private final boolean ib_resurrect;

    /** Thread resurrected for number of times? */
    private int in_resurrect;

    /** Thread {@link Runnable} object is a {@link VBITask}? */
    private final boolean ib_vbitasks;

    /** {@link Map} of {@link Runnable}s indexed by name, executed by the {@link Thread}. */
    private final TreeMap<String, Runnable> io_runnable = new TreeMap<String, Runnable>();


    /** Default constructor called from own {@link Runnable}.
     * @param as_name {@link String} thread name.
     * @param ab_start Start {@link Thread} right after construction?
     * @param ab_paused Thread paused?
     * @param ab_daemon Thread daemon?
     * @param ab_resurrect Resurrect when execution fails?
     * @param ao_runnable {@link Runnable} to execute on {@link Thread#run()}-ing. */
    public VBIThread(final String as_name, final boolean ab_start, final boolean ab_paused, final boolean ab_daemon, final boolean ab_resurrect, final Runnable ao_runnable) { this(as_name, ab_start, ab_paused, ab_daemon, ab_resurrect, 0, new Runnable[] { ao_runnable }); }

    /** Default constructor called from {@link VBITask}s.
     * @param as_name {@link String} thread name.
     * @param ab_start Start {@link Thread} right after construction?
     * @param ab_paused Thread paused?
     * @param ab_daemon Thread daemon?
     * @param ab_resurrect Resurrect when execution fails?
     * @param ao_runnable {@link VBITask}s to execute on {@link Thread#run()}-ing. */
    public VBIThread(final String as_name, final boolean ab_start, final boolean ab_paused, final boolean ab_daemon, final boolean ab_resurrect, final VBITask[] ao_runnable) { this(as_name, ab_start, ab_paused, ab_daemon, ab_resurrect, 0, ao_runnable); }

    /** Default constructor.
     * @param as_name {@link String} thread name.
     * @param ab_start Start {@link Thread} right after construction?
     * @param ab_paused Thread paused?
     * @param ab_daemon Thread daemon?
     * @param ab_resurrect Resurrect when execution fails?
     * @param an_resurrect Thread resurrected for number of times?
     * @param ao_runnable {@link Runnable}s to execute on {@link Thread#run()}-ing. */
    private VBIThread(final String as_name, final boolean ab_start, final boolean ab_paused, final boolean ab_daemon, final boolean ab_resurrect, final int an_resurrect, final Runnable[] ao_runnable) {
        super();

        this.is_name = as_name;
        this.ib_paused = ab_paused;
        this.ib_daemon = ab_daemon;
        this.ib_resurrect = ab_resurrect;
        // The count starts at one more than the value passed, so a new thread reports 1 and each
        // resurrection raises it further.
        this.in_resurrect = an_resurrect + 1;

        // The instanceof test is on the array type, so only a VBITask[] array turns on task
        // scheduling; the single Runnable constructor always wraps it in a Runnable[].
        if ((this.ib_vbitasks = (ao_runnable instanceof VBITask[]))) {
            for (final VBITask lo_task : (VBITask[])ao_runnable)
                if (this.io_runnable.put(lo_task.is_name, lo_task) != null)
                    throw new IllegalArgumentException("Task \"" + lo_task.is_name + "\" duplicated"); }
        else this.io_runnable.put("NoVBITask", ao_runnable[0]);

        // The Thread object is made here even when it is not started, so Alive(), State() and the
        // other Thread wrappers can be called at once.
        this.Create();
        if (ab_start) this.Start(); }


    /** Executes the {@link #io_runnable} {@link Runnable}s.<br>
     * Only one {@link Runnable} will be {@link Runnable#run()} in same time.<br>
     * For {@link VBITask}s, runs every task, removes the finished ones and waits until the nearest next execution.<br>
     * When execution fails, the {@link Thread} is resurrected if so configured. */
    @Override
    public final void run() {
        // Registers this object under the running thread's id so ThreadGet() can find it; the
        // finally block always removes the entry.
        VBIThread.THREADS.put(Thread.currentThread().getId(), this);
        try {
            if (this.ib_vbitasks) {
                VBITask lo_task = null;
                VBITask lo_next_to_execute = null;

                while (this.io_runnable.size() > 0) {
                    long ln_delay_to_next_execution;
                    // Sleeps only until the earliest scheduled task is due. In the first pass, and
                    // whenever no task is pending, nothing is chosen, so the loop runs every task
                    // straight away. The wait is on this object, so a notify on it wakes the
                    // thread early.
                    if (lo_next_to_execute != null && (ln_delay_to_next_execution = lo_next_to_execute.id_next_execution.Difference(new VBIDatetime()).in_milliseconds) > 0L)
                        synchronized (this) { this.wait(ln_delay_to_next_execution); }

                    lo_next_to_execute = null;
                    // The TreeMap iterates tasks in name order, and each task runs to completion
                    // before the next one starts.
                    for (final Iterator<Map.Entry<String, Runnable>> lo_tasks = this.io_runnable.entrySet().iterator(); lo_tasks.hasNext();) {
                        (lo_task = (VBITask)lo_tasks.next().getValue()).Run();
                        // A task with no next slot has finished its count and is removed; once the
                        // map is empty the loop ends and the thread exits.
                        if (lo_task.id_next_execution == null) lo_tasks.remove();
                        else if (lo_next_to_execute == null || lo_next_to_execute.id_next_execution.After(lo_task.id_next_execution)) lo_next_to_execute = lo_task; } } }
            else this.io_runnable.firstEntry().getValue().run(); }
        catch (final Throwable twb) {
            // Counted before the message, so the log shows the number the resurrected thread will
            // run as.
            ++this.in_resurrect;
            final boolean lb_resurrect = this.ib_resurrect && !(twb instanceof InterruptedException) && !(twb instanceof ThreadDeath);

            // Logging failures are swallowed so they cannot stop the resurrection below.
            try { System.err.println("Thread " + this.is_name + " dead" + (lb_resurrect ? ". Resurrecting it (" + this.in_resurrect + ") ..." : "") + "\n" + VeSException.StackGet(twb)); }
            catch (final Throwable twb_ignored) {}

            if (lb_resurrect) {
                // A finished Thread cannot be started again, so a new Thread is made on this same
                // object. The task map is kept, with any tasks already removed.
                this.Create();
                this.Start();

                System.err.println("Thread " + this.is_name + " (" + this.in_resurrect + ") resurrected."); } }
        finally { VBIThread.THREADS.remove(Thread.currentThread().getId()); } }


    /** Javadoc inherited from {@link Thread}. */
    public final boolean Alive() { return this.io_thread.isAlive(); }

    /** Create this object's {@link #io_thread}. */
    private final void Create() {
        this.io_thread = new Thread(this, this.is_name);

        this.Daemon(this.ib_daemon); }

    /** Javadoc inherited from {@link Thread}. */
    public final boolean Daemon() { return this.io_thread.isDaemon(); }

    /** Javadoc inherited from {@link Thread}. */
    public final void Daemon(final boolean ab_daemon) { this.io_thread.setDaemon(ab_daemon); }

    /** Thread executing? */
    public final boolean Executing() { return this.ib_executing; }

    /** Javadoc inherited from {@link Thread}. */
    public final void Interrupt(final Long an_join_time) {
        this.io_thread.interrupt();

        if (an_join_time != null)
            try { this.io_thread.join(an_join_time); }
            catch (final InterruptedException ex) {}
            catch (final Throwable ex) { ex.printStackTrace(); } }

    /** Javadoc inherited from {@link Thread}. */
    public final boolean Interrupted() { return this.io_thread.isInterrupted(); }

    /** Javadoc inherited from {@link Thread}. */
    public final void Join() throws InterruptedException { this.io_thread.join(); }

    /** Javadoc inherited from {@link Thread}. */
    public final void Join(final long ln_timeout) throws InterruptedException { this.io_thread.join(ln_timeout); }

    /** Wait for next/new execution.<br>
     * Method is <code>protected</code> to be called only by {@link Runnable} object's {@link Runnable#run()} method, to avoid external calls. */
    protected final void Pause() {
        // Blocks only while paused. Both this method and Pause(boolean) use this object's own
        // pause lock.
        synchronized (this.io_pause_lock) {
            if (this.ib_paused) {
                this.ib_executing = false;
                try { while (this.ib_paused) this.io_pause_lock.wait(); }
                catch (final InterruptedException ex) { Thread.currentThread().interrupt(); } } } }

    /** Pause execution of {@link VBIThread}'s {@link Runnable} object's {@link Runnable#run()} method until next/new execution.
     * @param ab_pause Boolean pause {@link Runnable}'s execution. */
    public final void Pause(final boolean ab_pause) {
        synchronized (this.io_pause_lock) {
            this.ib_paused = ab_pause;

            // Only a resume of a thread that is waiting sends the notify, under the same lock
            // Pause() waits on.
            if (this.ib_paused == false && this.ib_executing == false) {
                this.io_pause_lock.notify();
                this.ib_executing = true; } } }

    /** Thread paused? */
    public final boolean Paused() { return this.ib_paused; }

    /** Javadoc inherited from {@link Thread}. */
    public final void Start() { this.io_thread.start(); }

    /** Javadoc inherited from {@link Thread}. */
    @Deprecated
    public final void Stop() { this.io_thread.stop(); }

    /** Javadoc inherited from {@link Thread}. */
    public final Thread.State State() { return this.io_thread.getState(); }

    /** Javadoc inherited from {@link Thread}. */
    public final boolean Waiting() { final Thread.State lo_state = this.io_thread.getState(); return lo_state == Thread.State.TIMED_WAITING || lo_state == Thread.State.WAITING; }

    @Override
    public String toString() { return this.io_thread.toString() + "\n" + this.ib_daemon + "\n" + this.ib_executing + "\n" + this.ib_paused + "\n" + this.ib_resurrect + "\n" + this.in_resurrect; }

    @Override
    protected void finalize() throws Throwable {
        // Looks up the entry by the thread that runs finalize(), not by this object's own thread.
        final VBIThread lo_thread = VBIThread.THREADS.remove(Thread.currentThread().getId());
        if (lo_thread != null && lo_thread.Interrupted() == false) {
            VBI.Trace(lo_thread.is_name);

            lo_thread.Interrupt(null); }

        super.finalize(); }

    // Static
    /** Prints the current thread's stack trace to the standard error stream. */
    public static final void StackPrint() { Thread.dumpStack(); }

    /** Thread's {@link VBIThread}. */
    public static final VBIThread ThreadGet() { return VBIThread.THREADS.get(Thread.currentThread().getId()); }

    /** Get Thread Priority (1-10) related to the given percentage (0-100) passed.
     * @param an_percent Percentage of priority.
     * @return Thread Priority.
     * @throws IllegalArgumentException if the given percentage be less than 0 or greater than 100. */
    public static final int ThreadPriorityPercentageGet(final double an_percent) {
        if (an_percent < 0 || an_percent > 100)
            throw new IllegalArgumentException("Percentage (" + an_percent + ") must be between 0 and 100");

        // Maps 0-100 to priorities 1-10 by truncation. 50% gives 9*50/100 = 4.5, so 1+4 = 5. 100%
        // gives 10, and 0% gives 1.
        final double ln_priority = 9 * an_percent;
        return 1 + (ln_priority <= 0 ? 0 : (int)(ln_priority / 100)); }
}
