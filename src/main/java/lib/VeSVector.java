package lib;

import java.util.Vector;

/** Vector sem tipo de elemento, usado pelas listas graficas (VeSList). */
public class VeSVector extends Vector<Object> {
	/**
	 * A fixed serialVersionUID keeps serialized lists readable while the class adds no fields.
	 */
	private static final long serialVersionUID = 1L;
}
