package dalbetor.client.graphic;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

import lib.graphic.VeSFormattedTextField;
import lib.graphic.field.VeSFieldDate;
import lib.type.VBIDatetime;
import lib.type.VeSString;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

public abstract class DalbeTorCampoBaseDataGenerico extends VeSFieldDate implements DalbeTorComponentRetypeable {



	/**
	 * M√°scara padr√£o de data utilizada pelos campos (dd/mm/yyyy).
	 */
	protected static final String MASK_DEFAULT = "dd/MM/yyyy";
	private VBIDatetime ld_limite_inferior = null;

	private VBIDatetime ld_limite_superior = null;
	/**
	 * Representa o estado do datastore da aplica√ß√£o no √∫ltimo estado salvol.
	 */
	private int in_datastore_estado = -1;

	/**
	 * Manipulador de transa√ß√£o RESPONS√ÅVEL
	 */
	protected DalbeTorClientTransactionManager io_transaction_manager;

	private final String is_formato_data;

	protected boolean ib_coletou_background = false;

	/**
	 * Texto explicativo a ser exibido no status da tela quando o foco estiver nessa interface.
	 */
	protected String is_hint;

	public DalbeTorCampoBaseDataGenerico(int an_width, String as_formato, String as_name) {
		this(an_width, null, as_formato, as_name);
	}


	/**
	 * Construtor.
	 *
	 * @param an_width     Largura do campo.
	 * @param as_texto     Texto inicial do campo.
	 * @param as_formato   M√°scara de data a ser utilizada no campo
	 * @param as_name      Nome do campo.
	 */
	public DalbeTorCampoBaseDataGenerico(int an_width, String as_texto, String as_formato, String as_name) {

		super(0, 0, an_width, 25, as_texto, as_formato);

		is_formato_data = as_formato;

		Inicializar(as_name);
	}


	/**
	 * Constroi a interface atual.
	 */
	private final void Inicializar(String as_name) {

		setName(as_name);

		// Focusing the field selects all of its text, so typing replaces the old value.
		addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent ao_evento) {

				selectAll();

			}

		});

	}

	/**
	 * Retorna o limite inferior para consist√™ncia de data deste campo.
	 *
	 * @return <code>Date</code> que representa a data limite inferior.
	 */
	public VBIDatetime DataMinimaGet() {

		return ld_limite_inferior;
	}


	/**
	 * (Re-)Define o limite inferior para consist√™ncia de data deste campo.
	 *
	 * @param ad_novo_limite <code>Date</code> que representa a data limite inferior.
	 */
	public void DataMinimaSet(VBIDatetime ad_novo_limite) {

		ld_limite_inferior = ad_novo_limite;
	}


	/**
	 * Retorna o limite superior para consist√™ncia de data deste campo.
	 *
	 * @return <code>Date</code> que representa a data limite superior.
	 */
	public VBIDatetime DataMaximaGet() {

		return ld_limite_superior;
	}


	/**
	 * (Re-)Define o limite superior para consist√™ncia de data deste campo.
	 *
	 * @param ad_novo_limite <code>Date</code> que representa a data limite superior.
	 */
	public void DataMaximaSet(VBIDatetime ad_novo_limite) {

		ld_limite_superior = ad_novo_limite;
	}


	/**
	 * Consiste a data digitada pelo operador.
	 *
	 * @throws DalbeTorNoFocusChangeSign Sinaliza que a consist√™ncia dos dados digitados pelo usu√°rio falhou. Assim, o foco n√£o dever√° se propagar para a pr√≥xima janela at√© que o usu√°rio digite um valor v√°lido.
	 * @see V$PagueTelaComponenteDado#DadoConsistir()
	 */
	public void DadoConsistir() throws  DalbeTorProcessamentoException , DalbeTorNoFocusChangeSign {


		VBIDatetime ld_digitado = this.getDate();

		// A null date means the text did not parse, and the error message includes the raw text.
		if (ld_digitado == null) {
			throw  new DalbeTorProcessamentoException(this.io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(0),new Object[]{this.getText()},false));
		}

		String LS_NOME = this.getName();

		// Null limits are passed through unchanged. The bound strings are formatted as dd/MM/yyyy
		// no matter what mask the field uses.
		DalbeTorTransactionFieldUtil.IntervaloVerificar(

			  ld_digitado
			, this.DataMinimaGet()
			, this.DataMaximaGet()
			, ((VeSMessage) DalbeTorMessageOld.MessageGet(1)).toString(new Object[]{LS_NOME ,
			  this.DataMinimaGet()!=null? this.DataMinimaGet().toString("dd/MM/yyyy") : this.DataMinimaGet()
			, this.DataMaximaGet()!=null? this.DataMaximaGet().toString("dd/MM/yyyy") : this.DataMaximaGet()})
			, ((VeSMessage) DalbeTorMessageOld.MessageGet(2)).toString(new Object[]{LS_NOME ,
			  this.DataMinimaGet()!=null? this.DataMinimaGet().toString("dd/MM/yyyy") : this.DataMinimaGet()})
			, ((VeSMessage) DalbeTorMessageOld.MessageGet(3)).toString(new Object[]{LS_NOME ,
			  this.DataMaximaGet()!=null? this.DataMaximaGet().toString("dd/MM/yyyy") : this.DataMaximaGet()})

		);

	}


	/**
	 * Retorna este componente.
	 */
	public JComponent[] ComponenteUsuarioInteracaoGet() {

		return new JComponent[]{this};

	}


	/**
	 * Mant√©m esse componente, pois √© inoportuno mudar.
	 *
	 * @param ao_componentes Lista de componentes.
	 * @return <code>false</code>, pois a mudança não é permitida.
	 */
	public boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes) {

		return false;

	}


	/**
	 * Consiste o campo, delegando à superclasse somente quando a data não é válida.
	 */
	public void DataConsistir() {

		// The superclass check runs only when the text does not parse as a date.
		if (getDate() ==null) {
			super.DataConsistir();
		}

	}


	/**
	 * Reseta o valor do componente.
	 */
	public void Reset() {

		this.setText(null);

	}

	/**
	 * Define o valor inicial do campo e se ele fica habilitado.
	 */
	public void PreConsistenciaFazer() throws  DalbeTorProcessamentoException {

		// Sem valor fixo, uma data mínima que não é anterior à máxima fixa o campo na data mínima
		VBIDatetime ld_fixed_value = this.FixedValueGet();

		VBIDatetime ld_data_minima = DataMinimaGet();
		VBIDatetime ld_data_maxima = DataMaximaGet();

		if (ld_fixed_value == null) {
			// When the minimum date is not before the maximum, for example when both are the same
			// day, only one date is allowed, so the field is fixed to the minimum.
			if (ld_data_maxima!=null && ld_data_minima!=null && !ld_data_minima.Before(ld_data_maxima)) {
				ld_fixed_value = ld_data_minima;
			}
		}

		// A value collected by automation keeps the field disabled for exactly one pass. The flag
		// is then cleared, so the next pass follows the usual rules again.
		if (ib_coletou_background) {
			setEnabled(false);
			ib_coletou_background = !ib_coletou_background;
		} else if (ld_fixed_value==null) {
			this.setEnabled(true);
			// With no fixed value the field is enabled. It starts from DefaultValueToDeterminate,
			// which is null by default, and that leaves the field empty.
			this.setDate(this.DefaultValueToDeterminate());
		} else {
			this.setEnabled(false);
			// A fixed value is shown in the field and cannot be edited.
			this.setDate(ld_fixed_value);
		}

	}



	/**
	 * Reseta o datastore ao estado anterior, definido a partir do √∫ltimo save executado.
	 */
	public final void FluxoRetroceder() {

		try {
			io_transaction_manager.io_datastore.Back(in_datastore_estado);
		} catch (Exception ao_exception) {
			io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
		}

	}


	/**
	 * Salva o estado atual do datastore.
	 */
	public final void FluxoSalvar() {

		in_datastore_estado = io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();

	}


	/**
	 * Configura a interface atual.
	 */
	public final void Configurar(DalbeTorClientTransactionManager ao_interface) throws IllegalArgumentException {

		if (ao_interface == null) {
			throw new IllegalArgumentException("ao_interface n\u00e3o pode ser null.");
		}

		io_transaction_manager = ao_interface;

	}


	/**
	 * Armazena o texto informado no campo.
	 */
	public void setText(String ao_text) {
		super.setText(ao_text);
	}


	/**
	 * Retorna a data atual armazenada no campo.
	 */
	public VBIDatetime getDate() {

		VBIDatetime ld_date;

		try {

			// A two-digit year is widened to 20yy. For example, "05/27" becomes "05/2027" and is
			// parsed as MM/yyyy, so only years 2000 to 2099 can come out of this format.
			if (this.is_formato_data.equals("MM/yy")) {

				ld_date = new VBIDatetime(
								 VeSString.Replace(this.getText(),"/", "/20")
							  ,  "MM/yyyy"
				);
			} else {

				// A fixed time of 03:00:00 is added, so every date typed in this field carries the
				// same time of day.
				ld_date = new VBIDatetime (this.getText() + " 03:00:00" , this.is_formato_data + " HH:mm:ss");

			}

		} catch (Exception ex) {

			// Any text that does not parse, including an empty field, yields null instead of an
			// error.
			ld_date = null;

		}

		return ld_date;

	}


	/**
	 * Grava a data atual digitada pelo operador no based.
	 */
	public void DadoGravar() throws DalbeTorProcessamentoException {

		// Text that does not parse is written as null.
		this.DadoSet(getDate());

	}


	/**
	 * Define o valor do datastore para <code>null</code> e dispara o reset do componente.
	 *
	 * @see V$PagueTelaComponenteDado#DadoReset()
	 */
	public void DadoReset() {

		// The datastore is cleared first, and then the field text is cleared.
		this.DadoSet(null);
		this.Reset();

	}


	/**
	 * Grava a data informada no datastore.
	 *
	 * @see V$PagueTelaComponenteDado#DadoGravar()
	 */
	protected abstract void DadoSet(VBIDatetime ad_dado);


	/**
	 * Retorna o valor que deve ser automaticamente preenchido neste campo antes de iniciar a tela.
	 * <p/>
	 * Se <code>null</code>, o valor n√£o esta fixo e deve ser retornado como resultado de DefaultValueToDeterminate().
	 */
	protected abstract VBIDatetime FixedValueGet();


	/**
	 * Subclasses override this to prefill an editable field.
	 */
	protected VBIDatetime DefaultValueToDeterminate() {
		return null;
	}


	/**
	 * Armazena a transa√ß√£o atual.
	 */
	protected void ParametersSet(DalbeTorTransacao ao_parameters) {

		io_transaction_manager.TransactionSet(ao_parameters);

	}

	/**
	 * Retorna a transa√ß√£o atual.
	 */
	protected DalbeTorTransacao ParametersGet() {

		return io_transaction_manager.TransactionGet();

	}


	/**
	 * Transfere o foco para o pr√≥ximo componente da ordem de intera√ß√£o.
	 */
	public void transferFocus() {

		// Focus moves through the shared field utility and not straight to Swing.
		DalbeTorTransactionFieldUtil.transferFocus(this);

	}

	/**
	 * This lets subclasses use plain Swing focus transfer and skip the shared field utility.
	 */
	final protected void InternalTransferFocus() {
		super.transferFocus();
	}



	/**
	 * Retorna o status line para esse componente cada vez que ele receber foco. <code>null</code> se n√£o tiver hint.
	 */
	public String HintGet() {

		return is_hint;

	}



	public VeSFormattedTextField ComponentToRetypeConfirmGet() {

		// The retype confirmation field copies this field's width, mask and name. It never writes
		// to the datastore, is not collected by automation, and moves focus directly.
		VeSFormattedTextField lo_dalbetor_confirmacao =  new DalbeTorCampoBaseDataGenerico(getWidth(), getMask(), getName()){

			public void transferFocus() {
				InternalTransferFocus();
			}

			/**
			 * A data fixa que esse campo deve ter
			 */
			@Override
			protected VBIDatetime FixedValueGet() {
				return null;
			}

			@Override
			protected void DadoSet(VBIDatetime ad_dado) {
			}

			@Override
			public boolean isCollect() {
				return false;
			}
		};

		return lo_dalbetor_confirmacao;
	}

	/**
	 * Permite que o campo seja alimentado via automa√ß√£o externa.
	 * <p/>
	 * Para que esse dado seja concluido, o m√©todo internamente realiza todas as opera√ßoes de atualiza√ß√£o, consist√™ncia e grava√ß√£o dos dados, fazendo papel de um com;usuario automatizado.
	 */
	public void DadoColetar(String as_keyword, String as_mask_default) throws  DalbeTorProcessamentoException  {

		try {

			boolean lb_coleta_finalizada = false;

			// The loop repeats until a valid date is stored. A processing error sends an error
			// reply and asks for the value again.
			while (!lb_coleta_finalizada) {

				DalbeTorClientToAutomation lo_automation_send  = new  DalbeTorClientToAutomation("");
				DalbeTorClientToAutomation lo_automation_receive = new  DalbeTorClientToAutomation("");

				lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
				lo_automation_send.automacao_coleta_mensagem = this.getName();
				lo_automation_send.automacao_coleta_tipo = "D";
				// The mask sent to automation is "dd/MM/yy" when none is given.
				lo_automation_send.automacao_coleta_mascara = as_mask_default !=null? as_mask_default : "dd/MM/yy";

				if (as_keyword != null) {

					// A keyword equal to the field name is not sent, and a warning is logged
					// instead.
					if (!as_keyword.equals(this.getName())) {
						lo_automation_send.automacao_coleta_palavra_chave = as_keyword;
					} else {
						System.err.println("Campo \""+this.getClass().getCanonicalName()+"\" est\u00e1 passando novamente o t\u00edtulo do campo ao inv\u00e9s da palavra-chave");
					}
				}

				/**
				 * Envia comando de coleta para DalbeTor e espera a resposta da REDE.
				 * Caso n√£o haja resposta em 2 min, recebe time out
				 */
				this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(
					lo_automation_send, 120000, true, null);

				/**
				 * Espera pela resposta de sucesso proveniente do DalbeTor.
				 */
				lo_automation_receive = this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
					lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION );

				// Collection waits up to 120000 ms, which is 2 minutes. An empty or missing value
				// cancels the transaction and is not retried.
				if (lo_automation_receive.automacao_coleta_informacao != null && lo_automation_receive.automacao_coleta_informacao.length() > 0) {

					/**
					 * Aplica consist√™ncia dos dados provenientes do DalbeTor (incluindo tipo num√©rico, format√ß√£o, etc).
					 */
					try {

						// The field is disabled before the value is set, so the operator cannot
						// edit an automated entry.
						this.setEnabled(false);
						this.setDate( new VBIDatetime(lo_automation_receive.automacao_coleta_informacao, as_mask_default !=null? as_mask_default : "dd/MM/yy"));
						this.DadoConsistir();

						this.DadoGravar();

						lb_coleta_finalizada = true;
						// This flag makes the next PreConsistenciaFazer keep the field disabled.
						ib_coletou_background = true;

					} catch (DalbeTorNoFocusChangeSign ao_sign) {

						// A failed range check cancels the transaction instead of retrying.
						throw new  DalbeTorProcessamentoException("Transa\u00e7\u00e3o cancelada: Dados inv\u00e1lidos recebidos pela aplica\u00e7\u00e3o comercial");
						}
					catch (DalbeTorProcessamentoException ao_processamento_exception) {

						// The request is reset before the error code is set. The error is sent
						// with a timeout of 0.
						lo_automation_send.Reset();
						lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS;

						/**
						 * Envia comando de erro para DalbeTor.
						 */
						this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(
							lo_automation_send, 0, true, null, ao_processamento_exception);

						/**
						 * Espera pela resposta de sucesso proveniente do DalbeTor.
						 */
						lo_automation_receive = this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
							lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION );

					}

				}
				/**
				 * Se n√£o veio informa√ß√£o para o campo, cancela a coleta desse par√¢metro.
				 */
				else {

					throw new  DalbeTorProcessamentoException("Transa\u00e7\u00e3o cancelada: Informa\u00e7\u00e3o n\u00e3o recebida da Aplica\u00e7\u00e3o Comercial");
				}


			}

		}
		catch (DalbeTorClientException ao_exception) {

			// Client communication errors reach the caller as processing exceptions.
			throw new  DalbeTorProcessamentoException(ao_exception);

		}

	}

}
