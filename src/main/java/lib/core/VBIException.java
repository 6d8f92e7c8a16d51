package lib.core;

import lib.type.VBIDatetime;

/**
 * Representa um erro encontrado durante a execuзao do programa.
 * 
 */
public abstract class VBIException extends Throwable
{
    private static final long serialVersionUID = -3285488454168988560L;
    
    /**
     * Codigo de erro nгo definido.
     */
    public static final int CODE_UNKNOWN = 0000;
    
    /**
     * Cу de erro da biblioteca Interface.
     */
    public static final int CODE_LIB_INTERFAC_BUFFER_EMPTY = 160001;
    public static final int CODE_LIB_INTERFAC_BUFFER_INCOMPLETE = 160002;
    
    /**
     * Cу de erro do mуdulo.
     */
    public static final int CODE_MODULO_UNDEFINED = 200001;
    
    /**
     * Cу de erro do serial.
     */
    public static final int CODE_V$PAGUE_UNDEFINED = 810001;
    
    /**
     * Cу de erro do programa de replicaзao.
     */
    public static final int CODE_VBIREPLICATOR_UNDEFINED = 850001;
    
    /**
     * Cу de erro do programa de rotea.
     */
    public static final int CODE_VBIROUTER_UNDEFINED = 870001;
    
    /**
     * Cу de erro do programa de cobranзa.
     */
    public static final int CODE_VBICOBBAN_UNDEFINED = 890001;
    
    private VBIMessage io_message;
    private Object[] io_parameters;
    
    /**
     * Inicializa uma nova instтncia da classe Exception.
     */
    private VBIException()
    {
        this(CODE_UNKNOWN, null, null);
    }
    
    /**
     * Inicializa uma nova instтncia da classe Exception com um cу de excзгo.
     * 
     * @param an_code Cу de excзгo a ser utilizado.
     */
    protected VBIException(int an_code)
    {
        this(an_code, null, null);
    }
    
    /**
     *  Inicializa uma nova instтncia da classe Exception com um cу de excзгo e parтmetros da menssagem.
     *  
     * @param an_code Cу de excзгo a ser utilizado.
     * @param ao_parameter Parтmetros da menssagem.
     */
    protected VBIException(int an_code, Object[] ao_parameter)
    {
        this(an_code, null, ao_parameter);
    }
    
    /**
     * Inicializa uma nova instтncia da classe Exception com uma causa especificada.
     * 
     * @param ao_cause Exceзao a ser propagada.
     */
    protected VBIException(Throwable ao_cause)
    {
        // The message holds the wrapped exception's code as text when the cause is a VBIException,
        // so CodeGet reads that code back. Otherwise the message holds CODE_UNKNOWN as text,
        // and the cause's own message is still reported through the cause chain.
        super(ao_cause instanceof VBIException ? String.valueOf(((VBIException)ao_cause).CodeGet()) : String.valueOf(CODE_UNKNOWN), ao_cause);
        if (ao_cause != null)
        {
            // Reuses the cause's stack trace, so the trace points at where the cause was thrown
            // rather than where it was wrapped.
            setStackTrace(ao_cause.getStackTrace());
        }
        this.io_parameters = ao_cause instanceof VBIException ? ((VBIException)ao_cause).ParametersGet() : null;
    }
    
    /**
     * Inicializa uma nova instтncia da classe Exception com um cу de excзгo e uma causa especificada.
     * 
     * @param an_code Cу de excзгo a ser utilizado.
     * @param ao_cause Exceзao a ser propagada.
     */
    protected VBIException(int an_code, Throwable ao_cause)
    {
        this(an_code, ao_cause, null);
    }
    
    /**
     * Inicializa uma nova instтncia da classe Exception com um cу de excзгo, uma causa especificada e parтmetros da menssagem.
     * 
     * @param an_code Cу de excзгo a ser utilizado.
     * @param ao_cause Exceзao a ser propagada.
     * @param ao_parameter Parтmetros da menssagem.
     */
    protected VBIException(int an_code, Throwable ao_cause, Object[] ao_parameter)
    {
        // The code is stored as the Throwable message text, and CodeGet parses it back with
        // Integer.valueOf.
        super(String.valueOf(an_code), ao_cause);
        if (ao_cause != null)
        {
            setStackTrace(ao_cause.getStackTrace());
        }
        this.io_parameters = ao_parameter;
    }
    
    /**
     * Obtem a menssagem de erro.
     * 
     * @param ao_exception Execao a ser analizada.
     * @return A menssagem de erro.
     */
    private final String MessageGet(Throwable ao_exception)
    {
        // Walks the cause chain and joins one message per level with newlines. Non-VBIException
        // causes contribute their plain getMessage text.
        String ls_message = "";
        
        do
        {   
            String ls_exception_message = "";
            
            if (this.io_message != null && ao_exception instanceof VBIException)
            {
                VBIException lo_exception = (VBIException)ao_exception;
                ls_exception_message = this.io_message.MessageGet(
                        lo_exception.CodeGet(), lo_exception.ParametersGet());
            }
            else
            {
                ls_exception_message = ao_exception.getMessage(); 
            }
            
            // These comparisons test string identity, not content. A computed empty message is
            // therefore not treated as empty, and a null message is appended as the text "null".
            if (ls_message != "" && ls_exception_message != "")
            {
                ls_message += "\n";
            }
            if (ls_exception_message != "")
            {
                ls_message += ls_exception_message;
            }
            
            Throwable lo_cause = ao_exception.getCause();
            
            if (ao_exception instanceof VBIException)
            {
                // Passes this formatter on to each VBIException cause before the loop reaches it,
                // so every level is formatted by the same VBIMessage.
                if (lo_cause instanceof VBIException)
                {
                    ((VBIException)lo_cause).MessageSet(this.io_message);
                }
            }
            
            ao_exception = lo_cause;
        }
        while (ao_exception != null);
        
        return (ls_message);
    }
    
    /**
     * Obtem ais informaзєes sobre a execзжo da pilha.
     * 
     * @param ao_exception Execao a ser analizada.
     * @return Ais informaзєes sobre a execзжo da pilha.
     */
    private final String StackGet(Throwable ao_exception)
    {
        String ls_message = new StringBuilder("at ").append((new VBIDatetime())).append("\n").toString();
        
        do
        {
            // A formatted VBIMessage text is appended with no ": " separator. A plain exception
            // gets ": " only when its message is non-null.
            ls_message += new StringBuilder("\nCaused by ").append(ao_exception.getClass().getName()).append(this.io_message != null && ao_exception instanceof VBIException ? this.io_message.MessageGet(((VBIException) ao_exception).CodeGet(), ((VBIException) ao_exception).ParametersGet())
                    : ao_exception.getMessage() != null ? new StringBuilder(": ").append(ao_exception.getMessage()).toString() : "").toString();
             
            // Stack frames are listed for every level of the chain, not only the outermost
            // exception.
            for (StackTraceElement lo_stack : ao_exception.getStackTrace())
            {
                ls_message += new StringBuilder("\n\t").append(lo_stack.toString()).toString();
            }
            
            ao_exception = ao_exception.getCause();
        }
        while (ao_exception != null);
        
        return (ls_message);
    }
    
    /**
     * Obtem os parтmetros da menssagem da instтncia do objeto Exception.
     * 
     * @return O array que contem os parтmetros da menssagem da instтncia do objeto Exception.
     */
    final Object[] ParametersGet()
    {
        return (this.io_parameters);
    }
    
    /**
     * Obtem o cу de excзгo da instтncia do objeto Exception.
     * 
     * @return O cу de excзгo da instтncia do objeto Exception.
     */
    public final int CodeGet()
    {
        // The instanceof test is always true here, so the message must parse as an int.
        return ((this instanceof VBIException) ? (Integer.valueOf(super.getMessage())) : VBIException.CODE_UNKNOWN);
    }
    
    /**
     * Obtem a descriзao da instтncia do objeto Exception.
     * 
     * @return A descriзao da instтncia do objeto Exception.
     */
    public final String MessageGet()
    {
        return (MessageGet(this));
    }
    
    /**
     * Ajusta o objeto Message.
     * 
     * @param ao_message O objeto Message a ser ajustado.
     */
    public final void MessageSet(VBIMessage ao_message)
    {
        this.io_message = ao_message;
    }
    
    /**
     * Obtem a execuзao da pilha.
     * 
     * @return As informaзєes sobre a pilha de execuзao.
     */
    public final String StackGet()
    {
        return (StackGet(this));
    }
    
    /**
     * Obtem uma menssagem relacionada a excзгo.
     * 
     * @return Uma menssagem relacionada a excзгo.
     */
    @Override
    public String getMessage()
    {
        // Without a VBIMessage this returns the raw code text, which CodeGet depends on through
        // super.getMessage.
        return (this.io_message != null && this instanceof VBIException) ?
                MessageGet(this) : super.getMessage();
    }
    
    /**
     * Obtem a descriзao localizada da instтncia do objeto Exception.
     * 
     * @return A localizaзao da descriзao do objeto Exception.
     */
    @Override
    public String getLocalizedMessage()
    {
        // Unlike getMessage, this always builds the chained message, even when no VBIMessage is
        // set.
        return (this instanceof VBIException ? MessageGet(this) : super.getLocalizedMessage());
    }
    
    /**
     * Verifica se um outro objeto Exception й igual a este objeto.
     * 
     * @param ao_exception O objeto Exception a ser verificado.
     * @return True caso o outro objeto Exception seja igual a esta instancia; Caso contrario, false.
     */
    @Override
    public final boolean equals(Object ao_exception)
    {
        // Two exceptions are equal when they are the same object or when their hashes match.
        // Passing null throws NullPointerException unless this object is also null, which it never
        // is.
        return (!(this != ao_exception && this.hashCode() != ao_exception.hashCode()));
    }
    
    /**
     * Retorna um valor inteiro que representa o cу hash deste objeto Exception.
     * 
     * @return Um valor inteiro que representa o cу hash deste objeto Exception.
     */
    @Override
    public final int hashCode()
    {
        // The hash combines the message, the code and the class, so it changes once MessageSet
        // installs a formatter.
        return (new StringBuilder(String.valueOf(getMessage())).append(CodeGet()).append(getClass()).toString()).hashCode();
    }
    
    /**
     * Imprime a pilha de execuзao Stack.
     */
    @Override
    public final void printStackTrace()
    {
        System.err.println(StackGet(this));
    }
}
