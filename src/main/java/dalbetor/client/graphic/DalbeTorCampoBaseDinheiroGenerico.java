/*
 * Money entry field that checks an amount against a minimum, an optional maximum and an optional
 * fixed value, and stores it through subclass hooks. Configurar must run before any method that
 * reaches the transaction manager, since io_transaction_manager stays null until then. DadoColetar
 * asks the automation for the amount and sets ib_coletou_background on success, and the next
 * PreConsistenciaFazer call disables the field and clears that flag. FluxoSalvar records a
 * datastore state that FluxoRetroceder later returns to. Subclasses supply the fixed value
 * (FixedValueGet/FixedValueSet), where the data is stored (DadoSet) and, optionally, a default
 * amount.
 */
package dalbetor.client.graphic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import lib.graphic.field.VeSFieldMoney;
import lib.type.VeSDecimal;
import lib.type.VeSNumber;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Abstract base for the money fields; the retype confirmation copy built in
 * ComponentToRetypeConfirmGet is its one concrete subclass shown here.
 */
@SuppressWarnings("nls")
public abstract class DalbeTorCampoBaseDinheiroGenerico extends VeSFieldMoney implements DalbeTorComponentRetypeable
{
	/**
	 * Width and height given to the superclass constructor, which places the field at 0,0.
	 */
	public final static int    WIDTH_DEFAULT          = 130;
	public final static int    HEIGHT_DEFAULT         = 25;
	/**
	 * Fallback used when ValorMinimoSet receives null, so the minimum is never null after
	 * construction.
	 */
	public final static VeSDecimal VALOR_MINIMO_DEFAULT           = new VeSDecimal(0L);
	/**
	 * Fallback used when ValorMaximoSet receives null; a null maximum means no upper bound is
	 * checked.
	 */
	public final static VeSDecimal VALOR_MAXIMO_DEFAULT           = null;
	public final static String FORMATO_DEFAULT        = "###,##0.00";
	/**
	 * Column count that every constructor sets last.
	 */
	public final static int    MAX_COLUMNS_DEFAULT    = 9;

	private VeSDecimal	  in_valor_minimo;
	private VeSDecimal    in_valor_maximo;
	/**
	 * State id captured by FluxoSalvar; it stays -1 until that call, and FluxoRetroceder passes
	 * whatever it holds to Back.
	 */
	private int        in_datastore_estado     = -1;

	/**
	 * Assigned only by Configurar and used for the datastore, the transaction parameters and the
	 * automation channel.
	 */
	protected DalbeTorClientTransactionManager io_transaction_manager;

	// Indica que o valor foi coletado pela automação em segundo plano
	boolean ib_coletou_background = false;

	/**
	 * Hint
	 */
	protected String is_hint;

	/**
	 * Null bounds resolve to a minimum of zero and no maximum through the setters.
	 */
	public DalbeTorCampoBaseDinheiroGenerico(String as_name)
	{
		this((VeSDecimal)null, (VeSDecimal)null, as_name);
	}

	public DalbeTorCampoBaseDinheiroGenerico(String as_texto, String as_name)
	{
		this(null, null, as_texto, as_name);
	}

	public DalbeTorCampoBaseDinheiroGenerico(VeSDecimal an_valor_minimo, VeSDecimal an_valor_maximo, String as_name)
	{
		this(an_valor_minimo, an_valor_maximo, "", as_name);
	}

	public DalbeTorCampoBaseDinheiroGenerico(String as_texto, String as_name, String as_formato)
	{
		this(null, null, as_texto, as_name, as_formato);
	}

	public DalbeTorCampoBaseDinheiroGenerico(VeSDecimal an_valor_minimo, VeSDecimal an_valor_maximo, String as_texto, String as_name)
	{
		this(an_valor_minimo, an_valor_maximo, as_texto, as_name, FORMATO_DEFAULT);
	}

	public DalbeTorCampoBaseDinheiroGenerico(VeSDecimal an_valor_minimo, VeSDecimal an_valor_maximo, String as_texto, String as_name, String as_formato)
	{
		this(an_valor_minimo, an_valor_maximo, as_texto, as_name, as_formato, 2);
	}

	/**
	 * The superclass receives the decimal places, which default to 2 through the shorter
	 * constructors.
	 */
	public DalbeTorCampoBaseDinheiroGenerico(VeSDecimal an_valor_minimo, VeSDecimal an_valor_maximo, String as_texto, String as_name, String as_formato, int an_casa_decimal)
	{
		super(0, 0, WIDTH_DEFAULT, HEIGHT_DEFAULT, an_casa_decimal);
		this.setName(as_name);
		// Selecting all text on focus makes the first keystroke replace the shown amount instead
		// of appending to it.
		this.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusGained(FocusEvent ao_evento)
			{
				DalbeTorCampoBaseDinheiroGenerico.this.selectAll();
			}
		});
		// The setters apply the defaults, so a null minimum becomes zero and a null maximum stays
		// unbounded.
		this.ValorMinimoSet(an_valor_minimo);
		this.ValorMaximoSet(an_valor_maximo);
		this.setColumns(MAX_COLUMNS_DEFAULT);
	}

	/**
	 * Validates the shown text: an empty field becomes 0,00, the text is parsed, the bound
	 * messages are built and the range is checked, and the fixed value is checked last.
	 */
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
	{
		String ls_valor        = this.getText();
		VeSDecimal ln_fixed_value = this.FixedValueGet();

		// Only an empty string is replaced, and the replacement is written back so the field and
		// the checked value agree; null text is passed to the parser as it is.
		if (ls_valor != null && ls_valor.isEmpty())
		{
			ls_valor = "0,00";

			this.setText(ls_valor);
		}

		VeSDecimal ln_valor = new VeSDecimal(ls_valor, false, "0,00");

		String LS_NOME           = this.getName();
		String ls_valor_minimo   = null;
		String ls_valor_maximo   = null;
		VeSDecimal ln_valor_temp = null;

		// Each bound is formatted only when set, so a missing maximum leaves its placeholder in
		// the range messages as null.
		if ((ln_valor_temp = this.ValorMinimoGet()) != null)
		{
			ls_valor_minimo = ln_valor_temp.format();
		}

		if ((ln_valor_temp = this.ValorMaximoGet()) != null)
		{
			ls_valor_maximo = VeSNumber.format(ln_valor_temp, "#,##0.00"); 
		}

		// Verifica o intervalo permitido
		DalbeTorTransactionFieldUtil.IntervaloVerificar(ln_valor, ValorMinimoGet(), ValorMaximoGet(), ((VeSMessage) DalbeTorMessageOld.MessageGet(1)).toString(new Object[] {LS_NOME, ls_valor_minimo, ls_valor_maximo}), ((VeSMessage) DalbeTorMessageOld.MessageGet(4)).toString(new Object[] {LS_NOME, ls_valor_minimo}), ((VeSMessage) DalbeTorMessageOld.MessageGet(5)).toString(new Object[] {LS_NOME, ls_valor_maximo}));

		// Only an amount above the fixed value fails this check; with a fixed value of 50,00, an
		// entry of 60,00 fails and an entry of 40,00 passes.
		if (ln_fixed_value!=null && ln_valor.compareTo(ln_fixed_value)>0)
		{
			DalbeTorTransactionFieldUtil.ValorFixoVerificar("Valor entrado ("+ln_valor.format("###,###,##0.00")+") maior do que passado pela automação ("+ln_fixed_value.format("###,###,##0.00")+").");
		}
	}

	public VeSDecimal ValorMaximoGet()
	{
		return this.in_valor_maximo;
	}

	public void ValorMaximoSet(VeSDecimal an_novo_valor)
	{
		this.in_valor_maximo = (an_novo_valor != null ? an_novo_valor : VALOR_MAXIMO_DEFAULT); 
	}

	public VeSDecimal ValorMinimoGet()
	{
		return this.in_valor_minimo;
	}

	public void ValorMinimoSet(VeSDecimal an_novo_valor)
	{
		this.in_valor_minimo = (an_novo_valor != null ? an_novo_valor : VALOR_MINIMO_DEFAULT);
	}

	/**
	 * Supplies the fixed value that both DadoConsistir and PreConsistenciaFazer compare against;
	 * null means there is none.
	 */
	abstract protected VeSDecimal FixedValueGet();

	abstract protected void FixedValueSet(VeSDecimal an_value);

	@Override
	public JComponent[] ComponenteUsuarioInteracaoGet()
	{
		return new JComponent[] {this};
	}

	@Override
	public boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes)
	{
		// Ignores the components it is given and always reports false.
		return false;
	}

	public void Reset()
	{
		// Clears only the displayed text; DadoReset also clears the stored data through DadoSet.
		this.setText("0,00");
	}

	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
	{
		VeSDecimal ln_fixed_value   = this.FixedValueGet();
		VeSDecimal ln_valor_minimo  = this.ValorMinimoGet();
		VeSDecimal ln_valor_maximo  = this.ValorMaximoGet();

		// Equal or crossed bounds leave a single possible amount, so the minimum becomes the fixed
		// value; for example, a minimum and maximum of 10,00 pre-fill 10,00.
		if (ln_fixed_value==null && ln_valor_minimo!=null && ln_valor_maximo!=null && ln_valor_minimo.compareTo(ln_valor_maximo)>=0)
		{
			ln_fixed_value = ln_valor_minimo;
		}

		// After a background collection the field is only disabled, keeping the collected value,
		// and the flag is cleared so only this one call is affected.
		if (this.ib_coletou_background)
		{
			this.setEnabled(false);

			this.ib_coletou_background = !this.ib_coletou_background;
		}
		else
		{
			// With no fixed value the field is editable and gets the subclass default, which is
			// null unless DefaultValueToDeterminate is overridden.
			if (ln_fixed_value == null)
			{
				this.setEnabled(true);
				this.setVeSDecimal(this.DefaultValueToDeterminate());
			}
			else
			{
				// The field is locked when the transaction sets no maximum and either its value is
				// missing, this field has no maximum, or its value reaches this field's maximum;
				// for example, a transaction value of 100 with a field maximum of 80 locks it, and
				// 50 leaves it editable.
				if (this.ParametersGet().in_valor_maximo == null && (this.ParametersGet().in_valor == null || this.ValorMaximoGet() == null || this.ParametersGet().in_valor.compareTo(this.ValorMaximoGet()) >= 0))
				{
					this.setEnabled(false);
				}
				else
				{
					this.setEnabled(true);
				}

				// The fixed value is shown whether the field ended up enabled or not.
				this.setVeSDecimal(ln_fixed_value);
			} // else (fixed_value == null)
		} // else (ib_coletou_background)

	}

	/**
	 * Volta ao estado salvo do datastore
	 */
	public final void FluxoRetroceder()
	{
		try
		{
			// The fixed value is cleared before the datastore is rolled back.
			this.FixedValueSet(null);
			this.io_transaction_manager.io_datastore.Back(this.in_datastore_estado);
		}
		catch(Exception ao_exception)
		{
			// Instead of being rethrown, the exception is handed to a new inner
			// V$PagueClientWindowException created from the client object.
			this.io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
		}
	}

	/**
	 * Salva o último estado do datastore para poder voltar depois
	 */
	public final void FluxoSalvar()
	{
		this.in_datastore_estado = this.io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();
	}

	public final void Configurar(DalbeTorClientTransactionManager ao_interface) throws IllegalArgumentException
	{

		// A null manager is rejected here so that later calls do not fail on a null reference.
		if (ao_interface==null) { throw new IllegalArgumentException("ao_interface não pode ser null."); }

		this.io_transaction_manager = ao_interface;

	}

	protected abstract void DadoSet(VeSDecimal an_dado);

	public void DadoGravar() throws DalbeTorProcessamentoException
	{
		// Parses the current text with 0,00 as the fallback and passes the result to the subclass,
		// which decides where it is stored.
		this.DadoSet(new VeSDecimal(this.getText(),true,"0,00"));
	}

	@Override
	public void DadoReset()
	{
		// Clears the stored data first, then resets the displayed text to 0,00.
		this.DadoSet(null);
		this.Reset();
	}

	protected void ParametersSet(DalbeTorTransacao ao_parameters)
	{
		this.io_transaction_manager.TransactionSet(ao_parameters);
	}

	protected DalbeTorTransacao ParametersGet()
	{
		return this.io_transaction_manager.TransactionGet();
	}

	public void transferFocus()
	{
		// Focus moves are routed through the shared utility; InternalTransferFocus gives
		// subclasses the plain Swing behaviour.
		DalbeTorTransactionFieldUtil.transferFocus(this);
	}

	protected final void InternalTransferFocus()
	{
		super.transferFocus();
	}

	@Override
	public String HintGet()
	{
		return this.is_hint;
	}

	@Override
	public JFormattedTextField ComponentToRetypeConfirmGet()
	{
		// Each call builds a new field with the same name and mask and the default bounds (minimum
		// zero, no maximum). It has no fixed value, stores nothing, reports isCollect as false and
		// moves focus directly through Swing, skipping the shared utility.
		return new DalbeTorCampoBaseDinheiroGenerico(null, this.getName(), this.getMask())
		{
			@Override
			public void transferFocus()
			{
				this.InternalTransferFocus();
			}

			@Override
			protected VeSDecimal FixedValueGet()
			{
				return null;
			}

			@Override
			protected void DadoSet(VeSDecimal an_dado)
			{
				// Não faz nada
			}

			@Override
			public boolean isCollect()
			{
				return false;
			}

			@Override
			protected void FixedValueSet(VeSDecimal an_value)
			{
				// Não faz nada
			}
		};
	}
    
	/**
	 * Os campos que alocam valores fixos podem sobreescrever esse método para indicar um valor default caso o valor não seja definido
	 */
	protected VeSDecimal DefaultValueToDeterminate()
	{
		// The null returned here makes PreConsistenciaFazer set a null amount when no fixed value
		// exists.
		return null;
	}

	/**
	 * @param an_valor
	 * @throws DalbeTorProcessamentoException 
	 */
	public void LimiteSuperiorSemContatoConsistir(VeSDecimal an_valor) throws DalbeTorProcessamentoException
	{
    	// For each network index, chip entries that are contactless and whose application
    	// identifier matches the card AID (compared case-insensitively) set a ceiling. An amount
    	// above that ceiling throws with code 30104, an equal amount passes, and networks with a
    	// null chip array are skipped.
    	DalbeTorConfiguracaoData lo_cfg_data = this.io_transaction_manager.io_datastore.ConfiguracaoDataGet();
    	int [] ln_rede_index = this.io_transaction_manager.io_datastore.RedeIndexGet();

    	for (int ln_rede=0; ln_rede<ln_rede_index.length; ln_rede++)
    	{	
    		if (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip != null)
    		{    			
        		for (int ln_chip=0; ln_chip<lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length; ln_chip++)
            	{
            		if (
        				lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_contactless  &&
        				this.io_transaction_manager.io_datastore.TransacaoGet().TransacaoCartaoGet().is_aid != null &&
        				this.io_transaction_manager.io_datastore.TransacaoGet().TransacaoCartaoGet().is_aid.equalsIgnoreCase(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].is_application_identifier)
        			)
            		{
            			if (an_valor.compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit) > 0)
                		{
            				throw new DalbeTorProcessamentoException(DalbeTorMessageOld.MessageGet(109).toString(), null, 30104);
                		}
            		}
            	}
    		}
    	}
	}

	/**
	 * @param as_keyword
	 * @param as_mask_default
	 * @throws DalbeTorProcessamentoException
	 */
	public void DadoColetar(String as_keyword, String as_mask_default) throws DalbeTorProcessamentoException
	{
		// Repeats the request until an amount passes every check; rejected amounts are reported to
		// the automation and requested again.
		boolean lb_coleta_finalizada = false;

		try
		{
			while (!lb_coleta_finalizada)
			{
				// Fresh messages are built on each pass, so nothing carries over from a rejected
				// attempt.
				DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation("");
				DalbeTorClientToAutomation lo_automation_receive  = new DalbeTorClientToAutomation("");

				lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
				lo_automation_send.automacao_coleta_mensagem = this.getName();
				lo_automation_send.automacao_coleta_tipo = "N";
				// Numeric collection ("N") whose prompt is the field name; a null mask falls back
				// to ".".
				lo_automation_send.automacao_coleta_mascara = (as_mask_default != null ? as_mask_default : ".");

				// The keyword is sent only when it is set and differs from the field name;
				// otherwise a warning goes to stderr and the request is sent without one.
				if (as_keyword != null)
				{
					if (!as_keyword.equals(this.getName()))
					{
						lo_automation_send.automacao_coleta_palavra_chave = as_keyword;
					}
					else
					{
						System.err.println("Campo \"" + this.getClass().getCanonicalName() + "\" está passando novamente o título do campo ao invés da palavra-chave");
					}
				}
				else
				{
					System.err.println("Campo \"" + this.getClass().getCanonicalName() + "\" não está informado a palavra-chave");
				}

				this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send
				(
					lo_automation_send,
					120000,
					true,
					null
				);

				lo_automation_receive = this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

				// A null or empty reply cancels the whole collection instead of asking again.
				if (lo_automation_receive.automacao_coleta_informacao != null && lo_automation_receive.automacao_coleta_informacao.length() > 0)
				{
					VeSDecimal ln_valor         = new VeSDecimal(lo_automation_receive.automacao_coleta_informacao);
					VeSDecimal ln_valor_minimo  = this.ValorMinimoGet();
					VeSDecimal ln_valor_maximo  = this.ValorMaximoGet();

					// Below the minimum: an invalid-parameters reply naming both amounts is sent
					// and the loop asks again.
					if (ln_valor_minimo != null && ln_valor.compareTo(ln_valor_minimo) < 0)
					{
						lo_automation_send.Reset();

						lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS;
						lo_automation_send.automacao_coleta_mensagem = "Valor inválido\r\n\r\nO valor informado (R$ " + ln_valor.format("###,###,##0.00") + ") é menor do que o valor minimo permitido (R$ " + ln_valor_minimo.format("###,###,##0.00") + ")";

						this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send
						(
							lo_automation_send,
							0,
							true,
							null
						);

						this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
					}
					else if (ln_valor_maximo != null && ln_valor.compareTo(ln_valor_maximo) > 0)
					{
						lo_automation_send.Reset();

						lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS;
						lo_automation_send.automacao_coleta_mensagem = "Valor inválido\r\n\r\nO valor informado (R$ " + ln_valor.format("###,###,##0.00") + ") é maior do que o valor máximo permitido (R$ " + ln_valor_maximo.format("###,###,##0.00") + ")";

						this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send
						(
							lo_automation_send,
							0,
							true,
							null
						);

						lo_automation_receive = this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
					}
					else
					{
						if (this.io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null)
						{
							// Only card input marked Contactless is checked against the chip
							// limit; that check sits outside the inner try, so its exception is
							// not caught by the handlers below.
							if ("Contactless".equalsIgnoreCase(this.io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada))
							{
								this.LimiteSuperiorSemContatoConsistir(ln_valor);
							}
						}

						try
						{
							// The field is disabled and filled with the received amount, then
							// validated and stored the same way manual input would be.
							this.setEnabled(false);

							this.setVeSDecimal(new VeSDecimal(lo_automation_receive.automacao_coleta_informacao));

							this.DadoConsistir();
							this.DadoGravar();

							lb_coleta_finalizada = true;
							// Tells the next PreConsistenciaFazer call to keep the field disabled.
							this.ib_coletou_background = true;
						}
						catch (DalbeTorNoFocusChangeSign exceptionNoFocusChangeSign)
						{
							// A no-focus-change signal during validation cancels the transaction
							// instead of asking again.
							throw new DalbeTorProcessamentoException("Transação cancelada: Dados inválidos recebidos pela aplicação comercial");
						}
						catch (DalbeTorProcessamentoException exceptionExecucao)
						{
							// Other validation failures are sent back to the automation along with
							// the exception, and the loop asks again.
							lo_automation_send.Reset();

							lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS;
		
							this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send
							(
								lo_automation_send,
								0,
								true,
								null,
								exceptionExecucao
							);

							lo_automation_receive = this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
						}
					}
				}
				else
				{
					throw new DalbeTorProcessamentoException("Transação cancelada: Informação não recebida da Aplicação Comercial");
				}
			}
		}
		catch (DalbeTorClientException dalbetorException)
		{
			// Client-side failures leave the method wrapped in the processing exception type it
			// declares.
			throw new DalbeTorProcessamentoException(dalbetorException);
		}
	}
}
