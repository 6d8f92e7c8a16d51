/*
 * Exception wrapper whose shorter constructors fill in a null title, a null message and visible =
 * true before delegating to VBIWindowException.
 */
package lib.graphic.window;

public class VeSWindowException extends VBIWindowException {

	private static final long serialVersionUID = -6274857063516866872L;

	public VeSWindowException(Throwable ao_throwable) {
		this(null, ao_throwable);
	}

	public VeSWindowException(String as_message, Throwable ao_throwable) {
		this(null, as_message, ao_throwable);
	}

	public VeSWindowException(String as_title, String as_message, Throwable ao_throwable) {
		this(as_title, as_message, ao_throwable, true);
	}

	/**
	 * Every other constructor ends here, passing all four values to VBIWindowException unchanged.
	 */
	public VeSWindowException(String as_title, String as_message, Throwable ao_throwable, Boolean ab_visible) {
		super(as_title, as_message, ao_throwable, ab_visible);
	}

}
