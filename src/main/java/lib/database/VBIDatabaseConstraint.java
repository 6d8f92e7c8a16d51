package lib.database;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Restrições (constraints) do banco de dados violadas, lidas do texto dos erros */
public final class VBIDatabaseConstraint {

    /** Nome da restrição nas mensagens do Oracle "constraint (SCHEMA.NOME)", do PostgreSQL "constraint "nome"",
     * e do MySQL/MariaDB "CONSTRAINT `nome`" e "for key 'nome'" */
    private static final Pattern CONSTRAINT_NAME = Pattern.compile("(?i:constraint) (?:\\(([^)]+)\\)|\"([^\"]+)\"|`([^`]+)`)|for key '([^']+)'");

    /**
     * Static helpers only; no instances.
     */
    private VBIDatabaseConstraint() {
    }

    /** Obter o nome da primeira restrição violada citada num texto de erro
     * @param as_message Texto de erro (mensagem ou pilha da exceção)
     * @return Nome da restrição, ou null se o texto não cita nenhuma
     */
    public static final String ConstraintNameGet(String as_message) {
        if (as_message != null) {
            Matcher lo_matcher = CONSTRAINT_NAME.matcher(as_message);
            // Only the first constraint mentioned in the text is returned.
            if (lo_matcher.find()) {
                // Each alternative of the pattern fills a different group, so exactly one is
                // non-null. For example, "unique constraint (APP.PK_X) violated" gives "APP.PK_X".
                for (int ln_group = 1; ln_group <= lo_matcher.groupCount(); ln_group++) {
                    if (lo_matcher.group(ln_group) != null) {
                        return lo_matcher.group(ln_group);
                    }
                }
            }
        }
        return null;
    }

    /** Obter a explicação para o usuário da violação de uma restrição
     * @param as_constraint_name Nome da restrição (ver ConstraintNameGet)
     * @return Explicação, ou null se não há restrição
     */
    public static final String ExplanationGet(String as_constraint_name) {
        // The name is quoted as it appears in the message, including any schema prefix.
        return as_constraint_name == null ? null : "Database constraint \"" + as_constraint_name + "\" violated";
    }
}
