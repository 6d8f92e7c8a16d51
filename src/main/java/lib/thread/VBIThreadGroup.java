package lib.thread;

/**
 * Grupo das threads de um serviço.
 */
public class VBIThreadGroup extends ThreadGroup {

	public VBIThreadGroup(final String as_name) {
		// The parent is the group of the thread that runs this constructor.
		super(as_name);
	}
}
