package lib.database;

import lib.type.VeSException;

/** Exceção base do banco de dados: as demais exceções de lib.database a estendem */
public class VeSDatabaseException extends VeSException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param as_message Mensagem da exceção
     */
    public VeSDatabaseException(String as_message) {
        super(as_message);
    }

    /** Construtor
     * @param as_message Mensagem da exceção, seguida da mensagem da causa
     * @param ao_throwable Causa da exceção
     */
    public VeSDatabaseException(String as_message, Throwable ao_throwable) {
        // No code is set here; only the four-argument and two-argument forms carry one.
        super(as_message, ao_throwable);
    }

    /** Construtor com código (ver VeSException.CODE_LIB_DATABASE_*)
     * @param as_message Mensagem da exceção
     * @param ao_throwable Causa da exceção
     * @param an_code Código da exceção
     */
    public VeSDatabaseException(String as_message, Throwable ao_throwable, int an_code) {
        // Subclasses pass the driver's SQLException here together with a CODE_LIB_DATABASE_* code.
        super(as_message, ao_throwable, an_code);
    }

    /** Construtor com código (ver VeSException.CODE_LIB_DATABASE_*)
     * @param as_message Mensagem da exceção
     * @param an_code Código da exceção
     */
    public VeSDatabaseException(String as_message, int an_code) {
        super(as_message, an_code);
    }
}
