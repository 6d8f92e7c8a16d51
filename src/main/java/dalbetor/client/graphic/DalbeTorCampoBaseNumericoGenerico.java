package dalbetor.client.graphic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

import lib.graphic.VeSFormattedTextField;
import lib.graphic.VeSTextField;
import lib.type.VeSInteger;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Campo abstrato para entrada de um número (VeSInteger), com limites mínimo e máximo opcionais e suporte à coleta
 * automática do valor junto à aplicação comercial.
 */

public abstract class DalbeTorCampoBaseNumericoGenerico extends VeSTextField implements DalbeTorComponentRetypeable
{
	/**
	 * Máscara default que cada campo implementador pode estar usando 
	 */

	public static final String MASK_DEFAULT = "#";

	/**
	 * Altura padrão do campo.
	 */

	public static final int HEIGHT_DEFAULT = 25;
	
    private VeSInteger in_valor_minimo = null;
    private VeSInteger in_valor_maximo = null;		

	private int in_datastore_estado = -1;
	protected DalbeTorClientTransactionManager io_transaction_manager;
	// Indica que o valor foi coletado da aplicação comercial; na próxima pré-consistência o campo fica desabilitado
	boolean ib_coletou_background = false;
	protected String is_hint;

	public DalbeTorCampoBaseNumericoGenerico(int an_width, int an_max_columns, String as_name)
	{
		this(an_width, an_max_columns, as_name, "");
	}

	/**
	 * Repassa ao construtor principal, invertendo a ordem dos parâmetros an_max_columns e as_texto.
	 */
	
	public DalbeTorCampoBaseNumericoGenerico(int an_width, int an_max_columns, String as_name, String as_texto)
	{

		// Forwards an_max_columns into the last parameter, which the main constructor hands to
		// MaximumLengthSet. The field's length limit therefore always comes from this column
		// count.
		this(an_width, as_name, as_texto, an_max_columns);

	}	
	
	public DalbeTorCampoBaseNumericoGenerico(int an_width, String as_name, String as_texto, int as_mascara)
	{
		
		// Starts at position 0,0 with the given width and HEIGHT_DEFAULT, and shows as_texto as
		// the initial text.
		super(0, 0, an_width, HEIGHT_DEFAULT, as_texto);

		Inicializar(as_name);
		// The int received as as_mascara is used only as the maximum length, never as a mask
		// string.
		MaximumLengthSet(as_mascara);
		TypeSet(1);

	}

	/**
	 * Inicializa o objeto: seleciona todo o texto ao receber o foco e define o nome do campo.
	 */

	private void Inicializar(String as_name)
	{

		// Selecting everything on focus gain lets a new number typed by the user replace the old
		// one instead of being appended to it.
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

		setName(as_name);
		validate();
	}	
	
	
    /**
     * Método que define o valor mínimo que pode ser digitado no campo
     * @param an_novo_valor - VeSInteger que conterá um valor que poderá ser definido ou não como mínimo, onde <code>null</code>
     * desabilita a checagem do mínimo
     */

    public void ValorMinimoSet(VeSInteger an_novo_valor)
    {
        in_valor_minimo = an_novo_valor;
    }

    /**
     * Método que retorna o valor mínimo que pode ser digitado no campo, caso esteja nulo não conterá nenhuma verificação do valor mínimo
     * @return VeSInteger que conterá um valor que poderá ser definido ou não como mínimo, onde <code>null</code> desabilita a
     * checagem do mínimo 
     */

    public VeSInteger ValorMinimoGet()
    {
        return in_valor_minimo;
    }


    /**
     * Método que define o valor máximo  que pode ser digitado no campo
     * @param an_novo_valor - VeSInteger que conterá um valor que poderá ser definido ou não como máximo, onde <code>null</code> desabilita a
     * checagem do máximo
     */

    public void ValorMaximoSet(VeSInteger an_novo_valor)
    {
        in_valor_maximo = an_novo_valor;
    }

    /**
     * Método que retorna o valor máximo  que pode ser digitado no campo
     * @return VeSInteger que conterá um valor que poderá ser definido ou não como máximo, onde <code>null</code> desabilita a
     * checagem do máximo
     */

    public VeSInteger ValorMaximoGet()
    {
        return in_valor_maximo;
    }

    /**
     * Verifica se o valor digitado está dentro dos limites mínimo e máximo, lançando exceção com a mensagem correspondente.
     * @throws dalbetor.exception.DalbeTorProcessamentoException - Lançada com as menssagens indicando o motivo do erro
     * @throws dalbetor.client.graphic.DalbeTorNoFocusChangeSign
     */

    public void DadoConsistir()
    throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
    {

        final String LS_NOME = getName();

        // getText never returns an empty string, so an empty field is checked as 0 against the
        // limits. A null minimum or maximum disables that side of the check, and the three
        // messages cover both limits, the minimum alone and the maximum alone.
        DalbeTorTransactionFieldUtil.IntervaloVerificar(
        	new VeSInteger(getText().trim(), true), 
			ValorMinimoGet(), 
			ValorMaximoGet(),

            ((VeSMessage)DalbeTorMessageOld.MessageGet(1)).toString(
                new Object[]
                    {
                        LS_NOME,
                        ValorMinimoGet(),
                        ValorMaximoGet()
                    }
            ),
            ((VeSMessage)DalbeTorMessageOld.MessageGet(4)).toString(
                new Object[]
                    {
                        LS_NOME,
                        ValorMinimoGet()
                    }
            ),
            ((VeSMessage)DalbeTorMessageOld.MessageGet(5)).toString(
                new Object[]
                    {
                        LS_NOME,
                        ValorMaximoGet()
                    }
            )
        );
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

    /**
     * An empty or blank field reads as "0". DadoConsistir, DadoGravar and getVeSInteger all go
     * through here, so none of them ever builds a VeSInteger from an empty string.
     */
    public String getText() 
    {
    	String ls_valor = super.getText().trim();
    	
    	if(ls_valor.isEmpty())
    	{
    		ls_valor = "0";
    	}
    	
        return ls_valor;
    }
    
    public VeSInteger getVeSInteger()
    {
    	// Uses the mask returned by getMask, which is null in this class unless a subclass
    	// overrides it.
    	return new VeSInteger(getText().trim(), true, getMask());
    }
    
    public void setVeSInteger(VeSInteger an_value)
    {
    	// A null value clears the field with setText(null). Otherwise the value is formatted with
    	// the same mask that getVeSInteger uses to read it back.
    	setText(an_value != null ? an_value.format(getMask()) : null);
    }
    
    protected abstract VeSInteger FixedValueGet();
    
     /**
     * Define o número de colunas do campo.
     * @param an_columns
     *                       int que define o total de colunas
     */

    public void MaxColumnsSet(int an_columns)
    {
        super.setColumns(an_columns);
        validate();
    }   
    
    /**
     * Decides, before consistency, whether the field is editable and what it shows. A value
     * collected in the background wins over everything else, then the fixed value, then the
     * default.
     */
    public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
    {
        VeSInteger ln_fixed_value = FixedValueGet();
        
        VeSInteger ln_valor_minimo = ValorMinimoGet();
        VeSInteger ln_valor_maximo = ValorMaximoGet();
        
        // With no fixed value but both limits set, a minimum at or above the maximum leaves a
        // single acceptable choice, so the minimum becomes the fixed value. For example, min 3 and
        // max 3 fix the field at 3, and min 5 and max 2 fix it at 5.
        if(ln_fixed_value == null && ln_valor_minimo != null && ln_valor_maximo != null)
        {
        	if(ln_valor_minimo.compareTo(ln_valor_maximo) >= 0)
        	{
        		ln_fixed_value = ln_valor_minimo;
        	}
        }
        
        // The background flag is used once: this pass disables the field and clears the flag, so
        // the next pre-consistency falls through to the fixed/default branches. The fixed value is
        // ignored on this pass.
        if(ib_coletou_background)
        {
        	setEnabled(false);
        	ib_coletou_background = !ib_coletou_background;
        }
        else if(ln_fixed_value == null)
        {        	
        	setEnabled(true);
        	
        	// A null default from DefaultValueToDeterminate clears the field through
        	// setVeSInteger.
        	setVeSInteger(DefaultValueToDeterminate());
        }
        else
        {
        	setEnabled(false);
        	setVeSInteger(ln_fixed_value);
        }
     }

    public final void FluxoRetroceder()
    {
        try
        {
            // Goes back to the state recorded by FluxoSalvar, or -1 if FluxoSalvar was never
            // called. Configurar must have run first, or io_transaction_manager is null.
            io_transaction_manager.io_datastore.Back(in_datastore_estado);
        }
        catch(Exception ao_exception)
        {
            // Failures are handed to the client window exception and are not rethrown to the
            // caller.
            io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
        }
    }

    public String getMask()
    {
    	return null;
    }
    
    public final void FluxoSalvar()
    {
        in_datastore_estado = io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();
    }

    /**
     * Must be called before any method that uses io_transaction_manager (flow, parameters,
     * consistency messages, collection). A null manager is rejected here so it fails early rather
     * than with a NullPointerException later.
     */
    public final void Configurar(DalbeTorClientTransactionManager ao_interface)
    throws IllegalArgumentException
    {

        if(ao_interface == null)
        {
            throw new IllegalArgumentException("ao_interface não pode ser null.");
        }

        io_transaction_manager = ao_interface;

    }    

   /**
     * Grava o valor do campo por meio de <code>DadoSet</code>, implementado pela subclasse.
     * @throws dalbetor.exception.DalbeTorProcessamentoException
     */	    
    
    public void DadoGravar()
    throws DalbeTorProcessamentoException
    {
        // Writes the trimmed text, which is "0" when the field is empty, through the subclass's
        // DadoSet.
        DadoSet(new VeSInteger(getText().trim()));
    }

    public void DadoReset()
    {

        // Clears the stored value first, then the visible text.
        DadoSet(null);
        Reset();

    }

    protected abstract void DadoSet(VeSInteger an_valor);	
    
    protected void ParametersSet(DalbeTorTransacao ao_parameters)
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
    
    public VeSFormattedTextField ComponentToRetypeConfirmGet()
    {
    	return null;
    }

	/**
	 * Default is null: unless a subclass overrides this, a field with no fixed value is cleared on
	 * pre-consistency.
	 */
	protected VeSInteger DefaultValueToDeterminate()
	{
		return null;
	}
	
    // ----------------------------------------------------------------------------------------
    // ---> Processamento da coleta automática <---
    // ----------------------------------------------------------------------------------------

    /**
     * Coleta o valor do campo junto à aplicação comercial, oferecendo as opções a partir do valor mínimo. A coleta é
     * repetida enquanto o valor recebido não passar na consistência. Só ocorre quando os valores mínimo e máximo
     * estiverem definidos.
     */	
	
	public void DadoColetar(String as_keyword, String as_mask_default)
	throws DalbeTorProcessamentoException
    {
        // Without both limits the options cannot be built, so the method returns without
        // collecting anything and the field is left as it was.
        if(ValorMinimoGet() != null && ValorMaximoGet() != null)
        {
            try
            {
                boolean lb_coleta_finalizada = false;
                while(!lb_coleta_finalizada)
                {
                    // Re-inicializando variaveis a cada tentativa de repetiçao do laço
                    DalbeTorClientToAutomation lo_automation_send    = new DalbeTorClientToAutomation();
                    DalbeTorClientToAutomation lo_automation_receive = new DalbeTorClientToAutomation();
                    // Format o string de opcoes
                    int ln_valor_minimo = ValorMinimoGet().intValue()==0 ? 1 : ValorMinimoGet().intValue();
                    int ln_opcoes = ValorMaximoGet().intValue() - ln_valor_minimo + 1;
                    lo_automation_send.automacao_coleta_opcao = new String[ln_opcoes];
                    
                    for(int ln_1 = 0; ln_1 < ln_opcoes; ln_1++)
                    {
                    	lo_automation_send.automacao_coleta_opcao[ln_1] = (ln_valor_minimo++)+"";
                    }
                    
                    // Prepara solicitaçao à aplicação comercial
                    lo_automation_send.automacao_coleta_retorno   = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
                    // The field name goes to the commercial application as the message text, and
                    // type "N" marks the request as numeric.
                    lo_automation_send.automacao_coleta_mensagem   = getName();
                    lo_automation_send.automacao_coleta_tipo = "N";
                    // A keyword equal to the field name is not sent; only a warning is printed and
                    // the request goes out without a keyword.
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

                    // 120000 is passed as the wait value for the request. The reply is then
                    // matched by the request's sequence number.
                    io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send,
                            120000,
                            true,
                            null);

                    // Aguarda resposta da aplicação comercial
                    lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
                            lo_automation_send.automacao_coleta_sequencial,
                            DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

                    // A missing or empty answer ends the whole transaction instead of retrying.
                    if(lo_automation_receive.automacao_coleta_informacao==null || lo_automation_receive.automacao_coleta_informacao.length()<=0)
                    {
                        // ---> Erro se a informaçao nao existir e/ou for vazia
                    	 throw new DalbeTorProcessamentoException("Transação cancelada: Informação não recebida da Aplicação Comercial");
                    }

                    try
                    {
                        // Desabilita o campo e seta a informaçao recebida
                    	setEnabled(false);
                        // The field is disabled before the received value is set, so the user
                        // cannot edit it while consistency runs.
                        setVeSInteger(new VeSInteger(lo_automation_receive.automacao_coleta_informacao));
                        // Executa a consistência
                        DadoConsistir();
                        // Written only after the value passes consistency. The flag then makes the
                        // next PreConsistenciaFazer keep the field disabled.
                        DadoGravar();

                        ib_coletou_background = true;
                        
                        lb_coleta_finalizada = true;
                    }
                    catch(DalbeTorNoFocusChangeSign ao_exception)
                    {
                        // This signal ends the transaction; it does not lead to another attempt.
                        throw new DalbeTorProcessamentoException("Transação cancelada: Dados inválidos recebidos pela aplicação comercial");
                    }
                    catch(DalbeTorProcessamentoException ao_exception )
                    {
                        // Informa o insucesso à aplicação comercial e repete a coleta
                        lo_automation_send.Reset();
                        // A value outside the limits is reported back as invalid parameters,
                        // together with the exception, and the loop then sends a fresh request.
                        lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS;

                        io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send,
                                0,
                                true,
                                null,
                                ao_exception);
                        // Aguarda resposta da aplicação comercial
                        lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
                            lo_automation_send.automacao_coleta_sequencial,
                            DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
                    }
                }
                return;
            }
            catch(Exception ao_exception)
            {
                // Every failure inside the loop is wrapped again, including the processing
                // exceptions thrown above, so callers see a single exception type.
                throw new DalbeTorProcessamentoException(ao_exception);
            }
        }
    }
}
