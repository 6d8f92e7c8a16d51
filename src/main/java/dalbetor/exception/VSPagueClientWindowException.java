package dalbetor.exception;

import dalbetor.client.lib.graphic.window.VeSWindowException;

/**
 * Janela de erro do cliente V$Pague (superclasse de DalbeTorClient.V$PagueClientWindowException).
 */
public class VSPagueClientWindowException extends VeSWindowException {

    public VSPagueClientWindowException(String as_title, String as_message, Boolean ab_visible, Throwable ao_throwable) {
        // A null ab_visible throws NullPointerException on unboxing. The superclass takes the
        // throwable before the flag.
        super(as_title, as_message, ao_throwable, ab_visible.booleanValue());
    }
}
