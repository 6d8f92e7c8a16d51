package lib.core;

/**
 * Manuseia ais argumentos da linha de comando de aplicaзхo.
 * 
 */
public class VBIApplicationCommandLine extends VBICommandLine
{
    /**
     * Inicializa uma nova instтncia de objeto ApplicationCommandLine.
     * 
     * @param as_arguments O array que contem ais argumentos que serao manuseados.
     */
    public VBIApplicationCommandLine(String[] as_arguments)
    {
        // Parsing runs in the base constructor, so a repeated key throws before this subclass
        // object exists.
        super(as_arguments);
    }
    
    /**
     * Obtem o texto de ajuda com relaзao aos argumentos disponнveis.
     * 
     * @return O texto de ajuda com relaзao aos argumentos disponнveis.
     */
    @Override
    public String Help()
    {
        // Lists the names returned by the getters below, so changing a name there changes this
        // text with it; the name and description are separated by two tabs.
        return ("Argumentos de ajuda:\n"
                + "\t" + HelpArgumentNameGet() + "\t\tEsta ajuda.\n"
                + "\n"
                + "Argumentos de logging:\n"
                + "\t" + LoggerLevelArgumentNameGet() + "\t\tAltera o nivel de log da aplica\u00e7\u00e3o (SEVERE (Granularidade alta), WARNING, INFORMATION (Padr\u00e3o), CONFIGURATION, FINE, FINER ou FINEST (Granularidade fina)).\n"
                + "\t" + LoggerPromptArgumentNameGet() + "\t\tHabilita a escrita de log na saida padr\u00e3o. Prompt.\n"
                + "\t" + LoggerFileLengthArgumentNameGet() + "\t\tAltera o tamanho do arquivo de log. Valor em bytes, ex: 10240000 = 10Mb.\n"
                + "\t" + LoggerFilesAmountArgumentNameGet() + "\t\tAltera a quantidade de arquivos de log mantido em disco.");
    }
    
    /**
     * Obtem o nome do argumento de ajuda.
     * 
     * @return O nome do argumento de ajuda.
     */
    public final String HelpArgumentNameGet()
    {
        return ("-help");
    }

    /**
     * Obtem o nome do argumento de nivel de logging.
     * 
     * @return O nome do argumento de nivel de logging.
     */
    String LoggerLevelArgumentNameGet()
    {
        // These logging names are package-private, so only code in lib.core can look them up;
        // callers elsewhere see them only inside the Help text.
        return ("-ll");
    }
    
    /**
     * Obtem o nome do argumento de saida padrгo de logging.
     * 
     * @return O nome do argumento de saida padrгo de logging.
     */
    String LoggerPromptArgumentNameGet()
    {
        return ("-lp");
    }
    
    /**
     * Obtem o nome do argumento de tamanho de arquivo de logging.
     * 
     * @return O nome do argumento de tamanho de arquivo de logging.
     */
    String LoggerFileLengthArgumentNameGet()
    {
        return ("-lfl");
    }
    
    /**
     * Obtem o nome do argumento de quantidade de arquivos de logging.
     * 
     * @return O nome do argumento de quantidade de arquivos de logging.
     */
    String LoggerFilesAmountArgumentNameGet()
    {
        return ("-lfa");
    }
}
