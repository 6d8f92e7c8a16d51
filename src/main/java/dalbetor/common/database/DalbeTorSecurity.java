package dalbetor.common.database;

/**
 * Dados de segurança do V$Pague.
 */
public class DalbeTorSecurity {

    /**
     * Chave definida no carregamento de DalbeTorComprovante.
     */
    public static byte[] WORKARROUND;
}
