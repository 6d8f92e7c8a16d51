/*
 * Provides an abstract button that clicks itself after holding the keyboard focus for a set count.
 * TimerWaitSet stores the count and adds a focus listener, and a focus gain starts a VBIThread
 * that runs this object's run method. That method counts down while the button owns the focus,
 * posts label updates to the Swing event thread, and ends by clicking and disabling the button.
 */
package lib.graphic.button;

import image.VBIImage;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingUtilities;

import lib.VBI;
import lib.graphic.VeSButton;
import lib.graphic.VeSGui;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSInteger;

@SuppressWarnings("serial")
public abstract class VBIButtonTimer extends VeSButton implements Runnable {
    
    private VeSInteger     in_wait_timer;
    /**
     * Built during field initialization, after the superclass constructor, with this button as its
     * Runnable; the thread name uses the runtime subclass name.
     */
    private final VBIThread io_thd_timer   = ThreadTimerWaitCreate();
    /**
     * Records the thread that constructed the button; the countdown stops once that thread is no
     * longer alive.
     */
    private final Thread   io_thd_current = Thread.currentThread();

    public VBIButtonTimer(final int     an_x,
                          final int     an_y,
                          final int     an_width,
                          final int     an_height,
                          final String   as_label,
                          final VBIImage ao_image,
                          final ActionListener ao_action)
    {
         super(an_x, 
               an_y, 
               an_width, 
               an_height,
               VeSGui.FONTE_BUTTON, 
               as_label, 
               ao_image, 
               ao_action);
    }
                       
    private final void EventoFocoAdicionar() {
        
        // Without a count no listener is added, so the timer never starts; each call with a count
        // adds one more listener.
        if (in_wait_timer != null) {
            addFocusListener(new FocusListener() {
                public final void focusLost(FocusEvent ao_event) {}
                public final void focusGained(FocusEvent ao_event) {
                    VBI.Trace(""+io_thd_timer);
                    // Keeps a focus gain during a running countdown from starting the thread
                    // again.
                    if (!io_thd_timer.Alive())
                        io_thd_timer.Start();
                }
            });
        }
    }
    
    /**
     * Counts down in_wait_timer seconds while the button owns the focus, showing the
     * remaining seconds in the label. When the count ends, the button is clicked and disabled.
     */
    @Override
    public void run() {
        try {
            int      ln_time    = in_wait_timer.intValue();
            String   ls_label   = getText();
            VBIDatetime ld_counter = null;

            // Polls without sleeping; the count only advances while the button owns the focus.
            while (io_thd_current.isAlive() && ln_time > 0) 
                if (isFocusOwner())
                    if (ld_counter == null || ld_counter.Add(new VBIPeriod(0L,0L,1L,0L)).Before(new VBIDatetime())) {
                        ld_counter = new VBIDatetime();
                        final String ls_text = ls_label+" ["+ (--ln_time) +"]";
                        // The label is changed on the event thread because this loop runs on the
                        // timer thread.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                setText(ls_text);
                            }
                        });
                    }
        } catch(Throwable ao_error) { 
        } finally {
            // Runs however the loop ends, including on an error or when the constructing thread
            // dies, so the button is clicked and disabled even before the count reaches zero.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doClick();
                    setEnabled(false);
                }
            });
        }
        
    }
    
    private final VBIThread ThreadTimerWaitCreate() {
        return new VBIThread(getClass().getSimpleName()+".ThreadTimerWaitCreate", 
                             false, false, true, false, 
                             this);
    }
    
    @Override
    protected void finalize() throws Throwable {        
        // Interrupts the timer thread when the button is collected.
        io_thd_timer.Interrupt(null);
        super.finalize();
    }
    
    /**
     * Sets how many seconds the button must keep the focus before it is clicked
     * automatically, and registers the focus listener that starts the countdown.
     * @param an_wait_timer seconds to wait with the focus on the button.
     */
    protected final void TimerWaitSet(final VeSInteger an_wait_timer)  {
        // The count is read once, when a countdown starts, so a new value set during a running
        // countdown does not change it.
        in_wait_timer = an_wait_timer;
        EventoFocoAdicionar();
    }
   
    
}
