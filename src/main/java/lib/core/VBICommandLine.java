package lib.core;

import java.util.Map;
import java.util.TreeMap;

/**
 * Manuseia argumentos linha de comando.
 * 
 */
public abstract class VBICommandLine
{
    private static final char KEYWORD_HYPHEN = '-';
    private static final char KEYWORD_EQUAL = '=';
    private final String[] is_arguments;
    private final Map<String, String> io_map_arguments;
    
    /**
     * Inicializa uma nova instтncia de objeto CommandLine.
     * 
     * @param as_arguments O array que contem ais argumentos que serao manuseados.
     */
    public VBICommandLine(String[] as_arguments)
    {
        this.is_arguments = as_arguments;
        this.io_map_arguments = new TreeMap<>();
        ArgumentCreateAndValidate();
    }
    
    /**
     * Cria e valida ais argumentos no array de argumentos.
     */
    private final void ArgumentCreateAndValidate()
    {
        // The loop advances index one extra step when a hyphen key consumes the next element as
        // its value.
        for (int index = 0; index < this.is_arguments.length; ++index)
        {
            String ls_key = null;
            String ls_value = null;
            
            // An empty string element makes charAt(0) throw StringIndexOutOfBoundsException, and a
            // null element throws NullPointerException.
            if (this.is_arguments[index].charAt(0) == KEYWORD_HYPHEN)
            {
                ls_key = this.is_arguments[index];
                
                String ls_next_parameter = index + 1 < this.is_arguments.length ? this.is_arguments[index + 1] : null;
                
                // "-ll FINE" stores FINE under "-ll", but "-lp -ll" stores "-lp" with a null
                // value, and "-lp a=b" leaves "a=b" to be parsed as its own pair.
                ls_value = (ls_next_parameter != null
                        && ls_next_parameter.charAt(0) != KEYWORD_HYPHEN
                        && ls_next_parameter.indexOf(KEYWORD_EQUAL) < 0) ? this.is_arguments[++index] : null;
            }
            else if (this.is_arguments[index].indexOf(KEYWORD_EQUAL) >= 0)
            {
                int ln_found_equal = this.is_arguments[index].indexOf(KEYWORD_EQUAL);
                
                // "k=" yields an empty value and "=v" an empty key; only the first '=' splits, so
                // "a=b=c" gives key "a" and value "b=c".
                ls_key = this.is_arguments[index].substring(0, ln_found_equal);
                ls_value = this.is_arguments[index].substring(ln_found_equal + 1);
            }
            else
            {
                // Elements that are neither a key nor a pair are reported on standard error and
                // skipped, without stopping the parse.
                System.err.println(new StringBuilder("Argument \"").append(this.is_arguments[index]).append("\" invalid").toString());
            }
            
            if (ls_key != null)
            {
                // A key with a null value still counts as present, so "-lp -lp" is rejected as a
                // duplicate.
                if (this.io_map_arguments.containsKey(ls_key))
                {
                    throw new IllegalArgumentException(new StringBuilder("Argument \"").append(ls_key).append("\" duplicated").toString());
                }
                
                this.io_map_arguments.put(ls_key, ls_value);
            }
        }
    }
    
    /**
     * Obtжm ais parametros informados na linha de comando.
     * 
     * @return O array de strings que contem ais parametros informados na linha de comando.
     */
    public final String[] ArgumentsGet()
    {
        // Returns a copy so callers cannot alter the stored array, though the map was already
        // built from it.
        return (this.is_arguments.clone());
    }
    
    /**
     * Obtжm o valor do argumento fornecido (chave). 
     * 
     * @param as_key O valor da chave que contem o argumento.
     * @return O valor do argumento fornecido (chave).
     */
    public final String ValueGet(String as_key)
    {
        // Returns null both for an absent key and for a key given without a value; use
        // ArgumentExists to tell them apart.
        return (this.io_map_arguments.get(as_key));
    }
    
    /**
     * Verifica se o argumento informado está presente na lista de argumentos.
     * 
     * @param as_key A chave.
     * @return Retorna true caso exista o argumento; Caso contrario, false.
     */
    public final boolean ArgumentPresent(String as_key)
    {
        return (ArgumentExists(as_key));
    }
    
    /**
     * Verifica se o argumento informado está presente na lista de argumentos.
     * 
     * @param as_key A chave.
     * @return Retorna true caso exista o argumento; Caso contrario, false.
     */
    public final boolean ArgumentExists(String as_key)
    {
        return (this.io_map_arguments.containsKey(as_key));
    }
    
    /**
     * Obtem o texto de ajuda com relaзao aos argumentos disponнveis.
     * 
     * @return O texto de ajuda com relaзao aos argumentos disponнveis.
     */
    public abstract String Help();
}
