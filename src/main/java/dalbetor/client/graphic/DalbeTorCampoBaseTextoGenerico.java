package dalbetor.client.graphic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Arrays;

import javax.swing.JComponent;

import lib.graphic.VeSFormattedTextField;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Campo abstrato para entrada de texto, com máscara montada a partir do tipo (numérico, alfanumérico ou alfa) e da caixa
 * do texto, número mínimo de colunas e suporte à coleta automática do valor junto à aplicação comercial.
 */

public abstract class DalbeTorCampoBaseTextoGenerico extends VeSFormattedTextField implements DalbeTorComponentRetypeable
{

	/**
	 * Tipo default: aceita qualquer caracter.
	 */

	public static final int TYPE_DEFAULT = 0;

	/**
	 * Valores possíveis para o tipo de campo.
	 */

	public static final int TYPE_ALFA = 3;
	/**
	 * These values select the mask character in MaskGet; TYPE_DEFAULT (0) and any unknown value
	 * use '*'.
	 */
	public static final int TYPE_NUMERIC = 1;
	public static final int TYPE_ALFA_NUMERIC = 2;
	
	/**
	 * Não altera a caixa dos caracteres digitados.
	 */

	public static final int TEXT_DEFAULT = 0;
	
	/**
	 * Converte as letras para minúsculas (somente para o tipo TYPE_ALFA).
	 */

	public static final int TEXT_LOWER_CASE = 2;
	
	/**
	 * Converte as letras para maiúsculas (somente para o tipo TYPE_ALFA).
	 */

	public static final int TEXT_UPPER_CASE = 1;
	
	/**
	 * Stays TYPE_DEFAULT for fields built without a type, which makes DadoColetar send type "X".
	 */
	private int in_tipo_mascara = TYPE_DEFAULT;

	/**
	 * Altura padrão do campo.
	 */

	public static final int HEIGHT_DEFAULT = 25;

	/**
	 * Número mínimo de colunas exigido na consistência.
	 */

	private int in_min_columns;

	/**
	 * Número máximo de colunas que o campo poderá ter.
	 */

	private int in_max_columns;

	/**
	 * Último estado salvo do datastore, usado para retroceder o fluxo.
	 */
	
	private int in_datastore_estado = -1;
	
	/**
	 * Gerenciador da transação que atende este campo.
	 */

	protected DalbeTorClientTransactionManager io_transaction_manager;
		
	/**
	 * Dica do campo.
	 */
	
	protected String is_hint;

	/**
	 * Constrói o campo com a máscara montada a partir do tipo e da caixa do texto, definindo o texto inicial.
	 * 
	 * @param an_width largura do campo
	 * @param an_min_columns mínimo de colunas exigido na consistência
	 * @param an_max_columns máximo de colunas
	 * @param as_texto texto inicial
	 * @param an_tipo tipo do campo (TYPE_*)
	 * @param an_type_case caixa do texto (TEXT_*)
	 * @param as_name nome do campo
	 */
	
	public DalbeTorCampoBaseTextoGenerico(int an_width, int an_min_columns, int an_max_columns, String as_texto, int an_tipo, int an_type_case, String as_name)
	{

		// The text is set after the masked field is built, so the mask applies to as_texto.
		this(an_width, an_min_columns, an_max_columns, an_tipo, an_type_case, as_name);
		setText(as_texto);

	}

	/**
	 * Constrói o campo com a máscara montada a partir do tipo e da caixa do texto.
	 * 
	 * @param an_width largura do campo
	 * @param an_min_columns mínimo de colunas exigido na consistência
	 * @param an_max_columns máximo de colunas
	 * @param an_tipo tipo do campo (TYPE_*)
	 */
	
	public DalbeTorCampoBaseTextoGenerico(int an_width, int an_min_columns, int an_max_columns, int an_tipo, int an_text_case, String as_name)
	{

		// MaskGet runs before this object exists, which is why it is static. Type and max columns
		// are stored only afterwards and stay at TYPE_DEFAULT and 0 in the other constructors.
		this(an_width, an_min_columns, MaskGet(an_tipo, an_text_case, an_max_columns), as_name);
		in_tipo_mascara = an_tipo;
		in_max_columns = an_max_columns;

	}	

	/**
	 * Constrói o campo sem máscara.
	 * @param an_width largura do campo
	 * @param an_min_columns mínimo de colunas exigido na consistência
	 * @param as_name nome do componente no sistema
	 */

	public DalbeTorCampoBaseTextoGenerico(int an_width, int an_min_columns, String as_name)
	{

		// Built without a mask, so any characters are accepted, and in_max_columns remains 0.
		super(0, 0, an_width, HEIGHT_DEFAULT);
		setName(as_name);
		in_min_columns = an_min_columns;

		// Seleciona todo o texto ao receber o foco
		addFocusListener(
			new FocusAdapter()
			{
				public
					void focusGained(
						FocusEvent ao_evento
						)
					{
						selectAll();
					}
			}
			);

	}
	
	/**
	 * Constrói o campo com a máscara informada.
	 */

	public DalbeTorCampoBaseTextoGenerico(int an_width, int an_min_columns, String as_mask, String as_name)
	{

		// Same focus behaviour as the unmasked constructor; the mask is passed through unchanged.
		super(0, 0, an_width, HEIGHT_DEFAULT, as_mask);
		setName(as_name);
		in_min_columns = an_min_columns;

		addFocusListener(
			new FocusAdapter()
			{
				public
					void focusGained(
						FocusEvent ao_evento
						)
					{
						selectAll();
					}
			}
			);		
		
	}

	/**
	 * Monta a máscara com an_max_columns caracteres, conforme o tipo do campo e, para o tipo alfa, a caixa do texto.
	 * @param an_tipo
	 * @param an_max_columns
	 * @return máscara do campo
	 */
	
	private static final String MaskGet(int an_tipo, int an_text_case, int an_max_columns)
	{
		// Builds one repeated character per column. For example, TYPE_ALFA with TEXT_UPPER_CASE
		// and 5 columns gives "UUUUU", and TYPE_NUMERIC with 3 columns gives "###". Zero columns
		// give an empty mask, and a negative count throws NegativeArraySizeException.
		char ls_caracter = '*';
		boolean lb_testar_text_case = false;
		switch (an_tipo)
		{
			case TYPE_NUMERIC:
			{
				ls_caracter = '#';
				break;
			}
			case TYPE_ALFA_NUMERIC:
			{
				ls_caracter = 'A';
				break;
			}
			case TYPE_ALFA:
			{
				ls_caracter = '?';
				lb_testar_text_case = true;
				break;
			}	
			default:
			{
				break;
			}
		}
		
		// The text case changes the character only for TYPE_ALFA; for other types it is ignored.
		if(lb_testar_text_case)
		{
			switch (an_text_case)
			{
				case TEXT_UPPER_CASE:
				{
					ls_caracter = 'U';
					break;
				}
				case TEXT_LOWER_CASE:
				{
					ls_caracter = 'L';
					break;
				}
				default:
				{
					break;
				}
			}
		}
		char[] ls_mascara = new char[an_max_columns];
		Arrays.fill(ls_mascara, ls_caracter);
		return new String(ls_mascara);
	}
	
    /**
     * Verifica se o texto tem pelo menos o mínimo de colunas; caso contrário lança exceção com a mensagem correspondente.
     * @throws dalbetor.exception.DalbeTorProcessamentoException - Lançada quando o texto tem menos colunas que o mínimo
     * @throws dalbetor.client.graphic.DalbeTorNoFocusChangeSign
     */

    public void DadoConsistir()
    throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
    {
    	// Only the minimum length is checked here; the maximum is enforced by the mask. A shorter
    	// trimmed text raises code 30101 with the network's message, so Configurar must have been
    	// called.
    	if(getTextTrim().length() < MinimoColunasGet())
    	{
	        throw
	        	new
	            	DalbeTorProcessamentoException(
	            		io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30), true),
	            		30101
	            		);
    	}
    }
	    
    /**
     * Método que retorna o mínimo de caracteres deste campo
     * @return mínimo de colunas 
     */

    public int MinimoColunasGet()
    {
        return in_min_columns;
    }	   

    /**
     * Método que retorna o máximo de colunas que este campo possui
     * @return valor do máximo de colunas 
     */

    public int MaximoColunasGet()
    {
        return in_max_columns;
    }
    
    /**
     * Método que estabelece um novo mínimo de colunas
     * @param an_novo_minimo
     */

    public void MinimoColunasSet(int an_novo_minimo)
    {
    	in_min_columns = an_novo_minimo;
    }    
        	
    public JComponent[] ComponenteUsuarioInteracaoGet()
    {
        return new JComponent[]{this};
    }

    public boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes)
    {

        // ---> Método não suportado...
        return false;

    }
    
    /**
     * Limpa o texto do campo. Chamado por <code>DadoReset</code>.
     */
    
    public void Reset()
    {
        setText("");
    }    
    
    public final void FluxoRetroceder()
    {
    	try
        {
            // Back receives -1 if FluxoSalvar was never called.
            io_transaction_manager.DatastoreGet().Back(in_datastore_estado);
        }
        catch(Exception ao_exception)
        {
            // Failures are shown through the client window exception and are not propagated.
            io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
        }
    }    
    
    /**
     * Guarda o último estado salvo do datastore
     */

    public final void FluxoSalvar()
    {
    	in_datastore_estado = io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();
    }
    
    /**
     * Configura o gerenciador da transação deste campo.
     * @param ao_interface 
     * @throws java.lang.IllegalArgumentException quando ao_interface é null
     */

    public final void Configurar(DalbeTorClientTransactionManager ao_interface)
    throws IllegalArgumentException
    {

        // Rejects null so that later uses of io_transaction_manager do not fail with a
        // NullPointerException.
        if(ao_interface == null)
        {
            throw new IllegalArgumentException("ao_interface não pode ser null.");
        }

        io_transaction_manager = ao_interface;

    }    

	protected abstract String FixedValueGet();
	
    /**
     * Retorna o texto atual do campo, ou null se estiver vazio.
     */

	protected String DefaultValueToDeterminate()
	{
		// A blank text becomes null, which PreConsistenciaFazer passes to setText and so clears
		// the field.
		return ((getTextTrim() != null && !getTextTrim().isEmpty()) ? getTextTrim() : null);
	}
    
    /**
     * Preenche o campo com o valor fixo, desabilitando-o, ou com o valor default.
     * @throws dalbetor.exception.DalbeTorProcessamentoException
     */	
	
	
	public void PreConsistenciaFazer()
	throws DalbeTorProcessamentoException
    {
        String ls_fixed_value = FixedValueGet();
        
        if(ls_fixed_value != null)
        {
        	// The fixed value is shown and locked, with no consistency check applied to it here.
        	setText(ls_fixed_value);
        	setEnabled(false);
        }
        else
        {
        	// Keeps the current enabled state, so a field disabled earlier (for example after
        	// collection) stays disabled.
        	setEnabled(isEnabled());
        	
        	setText(DefaultValueToDeterminate());
        }        
    }   

   /**
    * Grava o texto do campo por meio de <code>DadoSet</code>, implementado pela subclasse.
    * @throws dalbetor.exception.DalbeTorProcessamentoException
    */	    
   
    public void DadoGravar()
    throws DalbeTorProcessamentoException
    {
        // Trims before writing, so surrounding spaces never reach DadoSet.
        DadoSet(getText().trim());
    }
    

    public void DadoReset()
    {

        // Clears the stored value first, then the visible text.
        DadoSet(null);
        Reset();

    }
    
    /**
     * Grava o dado do campo; implementado pela subclasse.
     */
    
    protected abstract void DadoSet(String as_dado);

    protected void ParametersSet(
    	DalbeTorTransacao ao_parameters
    	)
    {
        io_transaction_manager.TransactionSet(ao_parameters);
    }    
    
    protected DalbeTorTransacao ParametersGet()
    {
        return io_transaction_manager.TransactionGet();
    }    

    public void transferFocus()
    {
        DalbeTorTransactionFieldUtil.transferFocus(this);
    }    
    
    public String HintGet()
    {
        return is_hint;
    }
    
	protected final void InternalTransferFocus()
	{
		super.transferFocus();
	}
	
    /**
     * Builds a blank copy with the same width, minimum, mask and name for retyping. It has no
     * fixed value, writes nothing, is not collected, and moves focus directly, bypassing
     * DalbeTorTransactionFieldUtil.
     */
    public VeSFormattedTextField ComponentToRetypeConfirmGet()
    {
    	return
    		new
    			DalbeTorCampoBaseTextoGenerico(getWidth(), in_min_columns, getMask(), getName())
    			{
    				public void transferFocus(){InternalTransferFocus();}
    				protected String FixedValueGet(){return null;}
    				protected void DadoSet(String as_dado){}
    				public boolean isCollect(){return false;}
    			};
    }    
    
    // ----------------------------------------------------------------------------------------
    // ---> Processamento da coleta automática <---
    // ----------------------------------------------------------------------------------------
 	   
    /**
     * Coleta o texto do campo junto à aplicação comercial, informando o tipo do campo. A coleta é repetida até o valor
     * recebido ser aceito pela consistência.
     */	    

	public void DadoColetar(String as_keyword, String as_mask_default)
	throws DalbeTorProcessamentoException
    {
        // Unlike the numeric field, there is no guard here, so collection always contacts the
        // commercial application.
        try
        {
            boolean lb_coleta_finalizada = false;
            
            while(!lb_coleta_finalizada)
            {
                // Re-inicializando variaveis a cada tentativa de repetiçao do laço
                DalbeTorClientToAutomation lo_automation_send    = new DalbeTorClientToAutomation("");
                DalbeTorClientToAutomation lo_automation_receive = new DalbeTorClientToAutomation("");

                // Prepara solicitaçao à aplicação comercial
                lo_automation_send.automacao_coleta_retorno       = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
                lo_automation_send.automacao_coleta_mensagem      = getName();
                // Type code sent: "N" for TYPE_NUMERIC, "A" for TYPE_ALFA, and "X" for every other
                // type, TYPE_ALFA_NUMERIC included.
                lo_automation_send.automacao_coleta_tipo = in_tipo_mascara==DalbeTorCampoBaseTextoGenerico.TYPE_NUMERIC ? "N" : (in_tipo_mascara==DalbeTorCampoBaseTextoGenerico.TYPE_ALFA ? "A" : "X");
                // A keyword equal to the field name is not sent; only a warning is printed.
                if(as_keyword!=null)
                {
	                if(!as_keyword.equals(getName()))
	                {
	                    lo_automation_send.automacao_coleta_palavra_chave = as_keyword;
	    			}
	                else
	                {
	                    System.err.println("Campo \"" + getClass().getCanonicalName() + "\" está passando novamente o título do campo ao invés da palavra-chave");
	                }
    			}

                io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send,
                                                                               120000,
                                                                               true,
                                                                               null);

                // Aguarda resposta da aplicação comercial
                lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
                                                                                                                   lo_automation_send.automacao_coleta_sequencial,
                                                                                                                   DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

                // A missing or empty answer ends the transaction.
                if(lo_automation_receive.automacao_coleta_informacao==null || lo_automation_receive.automacao_coleta_informacao.length()<=0)
                {
                    // ---> Erro se a informaçao nao existir e/ou for vazia
                	 throw new DalbeTorProcessamentoException("Transação cancelada: Informação não recebida da Aplicação Comercial");
                }

                try
                {
                    // Seta o estatus do campo para não poder interagir e em seguida seta a informação recebida
                    setEnabled(false);
                    // Sets the text without calling DadoGravar or reporting failure back. A
                    // DalbeTorProcessamentoException from DadoConsistir is not caught inside the
                    // loop and leaves the method as is.
                    setText(lo_automation_receive.automacao_coleta_informacao);
                    // Executa a consistência
                    DadoConsistir();
                    lb_coleta_finalizada = true;
                }
                catch(DalbeTorNoFocusChangeSign ao_exception)
                {
                    throw new DalbeTorProcessamentoException("Transação cancelada: Dados inválidos recebidos pela aplicação comercial");
                }
            }
        }
        catch(DalbeTorClientException ao_exception)
        {
            // Only client exceptions are wrapped; processing exceptions reach the caller
            // unchanged.
            throw new DalbeTorProcessamentoException(ao_exception);
        }
    }	
    
}
