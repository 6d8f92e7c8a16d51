package dalbetor.structure;
import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VBIDatetime;
import lib.type.VeSString;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {

	/**
	 * Each row holds three indices: parameter entry, store bits entry and flow. These are used by
	 * the collect checks below.
	 */
	private int[][] in_bits_index = null;

	private int[] in_rede_index;
	/**
	 * Each row holds two indices: parameter entry and store parameter entry.
	 */
	private int[][] in_parametro_index;

	private DalbeTorTransacao io_transaction;
	private DalbeTorConfiguracaoData io_cfg_data;

	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) {
			super(as_message, ao_th_throwable);
		}
		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			super(as_message);
		}
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
			super(ao_th_throwable);
		}
	}


	public void CartaoNumeroFiltrar(String as_cartao_numero)
	throws DalbeTorConfiguracaoPesquisarException {
		// By default, filtering is done unless the lowest-fee network option is explicitly on. A
		// null setting counts as off.
		this.CartaoNumeroFiltrar(as_cartao_numero, ConfiguracaoDataGet().ib_rede_menor_taxa == null || !ConfiguracaoDataGet().ib_rede_menor_taxa);
	}
	public void CartaoNumeroFiltrar(String as_cartao_numero, boolean ab_filtrar)
	throws DalbeTorConfiguracaoPesquisarException {
		if (ab_filtrar) {
			// A null card number means it wasn't collected. BIN filtering is skipped, but the bits
			// are still filtered with that fact.
			boolean lb_coletado = as_cartao_numero != null;
			if (lb_coletado)
				this.BINFiltrar(as_cartao_numero);

			this.CartaoNumeroBitsFiltrar(lb_coletado);
		}

	}

	public void CartaoDadosFiltrar(DalbeTorPinpad ao_dv_pinpad)
	throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = (this.io_transaction != null) && (this.io_transaction.TransacaoCartaoGet() != null) ? this.io_transaction.TransacaoCartaoGet() : null;

		if ((ao_dv_pinpad != null) && (lo_transacao_cartao != null) && (lo_transacao_cartao.is_entrada != null)) {
			// Validade
			if ("Magnético".equals(lo_transacao_cartao.is_entrada) && !this.RedeNomeCapturar().equals(DalbeTorUtil.TRANSACAO_REDE_CIELO)) {
				this.CartaoLidoDataValidadeFiltrar(lo_transacao_cartao.in_cartao_tipo_leitura, ao_dv_pinpad.id_cartao_validade);
			}

			// For non-typed entry, the chip-capable flag is true in three cases: the pinpad
			// reports an EMV nationality, the TIBC standard applies, or a magnetic track 1 ends in
			// "BRZ". Typed entry always passes false.
			this.CartaoEntradaTipoFiltrar(lo_transacao_cartao.is_entrada, ao_dv_pinpad.StatisticalDataSectionGet(), !"Digitado".equals(lo_transacao_cartao.is_entrada) ? ((ao_dv_pinpad.in_cartao_nacionalidade != null) && ((VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV.compareTo(ao_dv_pinpad.in_cartao_nacionalidade) == 0) || (VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV.compareTo(ao_dv_pinpad.in_cartao_nacionalidade) == 0)) || (ao_dv_pinpad.PadraoTIBCVerificar()) || ((ao_dv_pinpad.in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_MAGNETIC) && (lo_transacao_cartao.ih_cartao_trilha1 != null) && new String(lo_transacao_cartao.ih_cartao_trilha1).endsWith("BRZ"))) : false, ao_dv_pinpad);

			// Track-based expiry checks run only for non-TecBan track layouts and never for typed
			// entry.
			if ((this.TrilhaMagneticaPadraoGet() != null) && !"TecBan".equals(DalbeTorUtil.CartaoTrilhaPadraoVerificar(this.TrilhaMagneticaPadraoGet())) && !"Digitado".equals(lo_transacao_cartao.is_entrada)) {
				if (lo_transacao_cartao.ih_cartao_trilha2 != null) {

					// Track 2 expiry starts right after the card number, so +1 skips the separator
					// that follows it. If the number doesn't match, the helper returns -1 and this
					// becomes 0, so the four characters are then read from the start of the track.
					int ln_posicao = this.PosicaoAposNumeroCartaoVerificar(new String(lo_transacao_cartao.ih_cartao_trilha2), lo_transacao_cartao.is_cartao_numero, false) + 1;

					// Only the first entry of in_parametro_index is used here, so that array must
					// hold at least one row when a card is read. If the flag is null, this check
					// is skipped.
					if ("Magnético".equals(lo_transacao_cartao.is_entrada) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_lido_verificar != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_lido_verificar)) {
						// Track 2 stores the expiry as four digits, year first and then month. For
						// example, "2512" means December 2025, which is why the pattern is yyMM.
						this.CartaoValidadeConsistir(new String(lo_transacao_cartao.ih_cartao_trilha2).substring(ln_posicao, ln_posicao + 4), "yyMM", false);
					}
					else if ("Circuito Integrado".equals(lo_transacao_cartao.is_entrada) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_chip_verificar != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_validade_chip_verificar)) {
						this.CartaoValidadeConsistir(new String(lo_transacao_cartao.ih_cartao_trilha2).substring(ln_posicao, ln_posicao + 4), "yyMM", false);
					}
				}
				else if ("Magnético".equals(lo_transacao_cartao.is_entrada) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_trilha_1_utilizar != null) && !(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_cartao_trilha_1_utilizar)) {
					// AMEX gets a shorter message. Every other network is asked to read the card
					// again.
					throw new DalbeTorConfiguracaoPesquisarException((DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_rede) ? "CARTAO INVALIDO." : "Problemas na leitura do cartão") + "\n\nTente novamente");
				}
			}
		}
		else if ((lo_transacao_cartao != null) && (lo_transacao_cartao.is_cartao_numero != null)) {
			// This is the fallback when no pinpad data is available. It needs a card number of at
			// least six digits, or substring throws. The two listed prefixes are treated as not
			// chip-capable unless is_rede_nome[4] is set. Note that ao_dv_pinpad may be null on
			// this path, yet it is still dereferenced whenever it is reached for non-typed entry.
			this.CartaoEntradaTipoFiltrar(lo_transacao_cartao.is_entrada, null, !"Digitado".equals(lo_transacao_cartao.is_entrada) ? (!(lo_transacao_cartao.is_cartao_numero.substring(0, 6).equals("639664") || lo_transacao_cartao.is_cartao_numero.substring(0, 6).equals("627155")) || (ao_dv_pinpad.is_rede_nome[4] != null) ? (((ao_dv_pinpad.in_cartao_nacionalidade != null) && ((ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV) == 0) || (ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV) == 0) || (ao_dv_pinpad.PadraoTIBCVerificar()))) || ((ao_dv_pinpad.in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_MAGNETIC) && new String(lo_transacao_cartao.ih_cartao_trilha1).endsWith("BRZ"))) : false) : false, ao_dv_pinpad);
		}

		// Track filtering always runs last, whichever entry path was taken above.
		this.CartaoTrilhaFiltrar();
	}

	/**
	 * Retorna a posição logo após o número do cartão na trilha, ou -1 se o número não confere
	 */
	private int PosicaoAposNumeroCartaoVerificar(String as_trilha, String as_cartao_numero, boolean ab_caracter_indicador_formato) {
		// Verificar inicio da validade
		char ls_char;
		String ls_trilha_numero = "";
		int ln_posicao = 0;
		int ln_trilha_length = as_trilha.length();
		int ln_cartao_numero_length = as_cartao_numero.length();
		while ((ln_posicao < ln_trilha_length) && (ls_trilha_numero.length() < ln_cartao_numero_length)) {
			ls_char = as_trilha.charAt(ln_posicao);

			if (Character.isDigit(ls_char)) {
				ls_trilha_numero += ls_char;
			}
			else if ((ab_caracter_indicador_formato) && (Character.isLetter(ls_char)) && (ln_posicao == 0));
			else if ((Character.isWhitespace(ls_char)) && (ls_trilha_numero.length() != 0));
			else break;

			ln_posicao++;
		}

		// The result is -1 when the digits gathered differ from the card number, including when
		// the track ran out first.
		if (!(as_cartao_numero.equals(ls_trilha_numero))) {
			ln_posicao = -1;
		}

		return ln_posicao;
	}

	private void CartaoTrilhaFiltrar()
	throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = this.io_transaction.TransacaoCartaoGet();

		// Trilhas
		boolean lb_coletado_trilha1 = (lo_transacao_cartao != null) && ((lo_transacao_cartao.ih_cartao_trilha1 != null));
		boolean lb_coletado_trilha2 = (lo_transacao_cartao != null) && (lo_transacao_cartao.ih_cartao_trilha2 != null);
	}

	public boolean TransacaoDataOriginalColetaVerificar()
	throws DalbeTorConfiguracaoPesquisarException {
		// Every network entry adds two votes: its configured collect flag at slot 0, and TRUE at
		// slot 1.
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);

		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_rede.is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].data_original.ib_collect);
			lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
		}

		try {
			try {
				// The state advances even when it fails. The failure is only logged, so the
				// combination result below still decides.
				this.EstadoProximoIr(false);
			}
			catch (DalbeTorConfiguracaoPesquisarException ex) {
				ex.printStackTrace();
			}

			// Any result other than "ignored" means the original date must be collected.
			if (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA) {
				return true;
			}

			return false;
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta 'Data Original da Transação'", ao_ex_invalid_combination);
		}
	}

	/**
	 * Across all matching networks, this keeps the earliest date, which is now minus the largest
	 * configured maximum period. It returns null when no network sets a period. Note that is_tipo
	 * is compared by reference here, unlike the equals checks in the maximum below.
	 */
	public VBIDatetime TransacaoDataOriginalMinimaGet()
	throws DalbeTorConfiguracaoPesquisarException {
		VBIDatetime ld_data_atual = new VBIDatetime();
		VBIDatetime ld_data_minima_atual = null;

		if (this.io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max != null) {
					VBIDatetime ld_data_minima = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max);

					// A later candidate replaces the current one only if it is earlier. For
					// example, with limits of 30 and 90 days, the result is now minus 90 days.
					if ((ld_data_minima_atual == null) || (ld_data_minima_atual.compareTo(ld_data_minima) > 0) ) {
						ld_data_minima_atual = ld_data_minima;
					}
				}
			}

			return ld_data_minima_atual;
		}
		else if (this.io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_max != null) {
					VBIDatetime ld_data_minima = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_max);

					if ((ld_data_minima_atual == null) || (ld_data_minima_atual.compareTo(ld_data_minima) > 0)) {
						ld_data_minima_atual = ld_data_minima;
					}
				}
			}

			return ld_data_minima_atual;
		}
		else if (this.io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_max != null) {
					VBIDatetime ld_data_minima = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_max);

					if ((ld_data_minima_atual == null) || (ld_data_minima_atual.compareTo(ld_data_minima) > 0)) {
						ld_data_minima_atual = ld_data_minima;
					}
				}
			}
			return ld_data_minima_atual;
		}
		else {
			throw new DalbeTorConfiguracaoPesquisarException("Tipo de transação diferente de cancelamento, reimpressão ou captura");
		}

	}

	/**
	 * This keeps the latest allowed date, starting from now. A period that moves the date later
	 * than now replaces it; otherwise now is kept. When there is no transaction or no type, the
	 * result is now.
	 */
	public VBIDatetime TransacaoDataOriginalMaximaGet()
	throws DalbeTorConfiguracaoPesquisarException {
		VBIDatetime ld_data_atual = new VBIDatetime();
		VBIDatetime ld_diferenca;
		VBIDatetime ld_data_result = ld_data_atual;

		if ((this.io_transaction != null) && (this.io_transaction.is_tipo != null)) {
			if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(this.io_transaction.is_tipo)) {
				for (int ln = 0; ln < in_parametro_index.length; ln++) {
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min != null) {
						ld_diferenca = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min);

						if (ld_diferenca.compareTo(ld_data_result) > 0) {
							ld_data_result = ld_diferenca;
						}
					}
				}

				return ld_data_result;
			}
			else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(this.io_transaction.is_tipo)) {
				for (int ln = 0; ln < in_parametro_index.length; ln++) {
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_min != null) {
						ld_diferenca = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_reimprimir_periodo_min);

						if ((ld_diferenca.compareTo(ld_data_result) > 0)) {
							ld_data_result = ld_diferenca;
						}
					}
				}

				return ld_data_result;
			}
			else if ((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(this.io_transaction.is_tipo)) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR.equals(this.io_transaction.is_tipo)) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR.equals(this.io_transaction.is_tipo))) {
				for (int ln = 0; ln < in_parametro_index.length; ln++) {
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_min != null) {
						ld_diferenca = ld_data_atual.Subtract(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_capturar_periodo_min);

						if ((ld_diferenca.compareTo(ld_data_result) > 0)) {
							ld_data_result = ld_diferenca;
						}
					}
				}

				return ld_data_result;
			}
			else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR.equals(this.io_transaction.is_tipo)) {
				return ld_data_result;
			}
			else {
				throw new DalbeTorConfiguracaoPesquisarException("Tipo de transação diferente de cancelamento, reimpressão ou captura");
			}
		}

		return ld_data_result;
	}

	public boolean TransacaoValorOriginalColetaVerificar() {
		boolean lb_collect = false;

		// The loop stops at the first network whose flow asks for the original value.
		for (int ln = 0; (ln < this.in_bits_index.length) && !(lb_collect); ln++) {
			lb_collect = io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].valor_original.ib_collect;
		}

		try {
			// The state is advanced after the lookup, as in the date check. Failures are logged
			// and don't change the answer.
			this.EstadoProximoIr(false);
		}
		catch (DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
		}

		return lb_collect;
	}

	public Object[] TransacaoComprovanteViaGet() {
		String[] las_comprovante_via = {
			(io_transaction.is_comprovante_primeira_via == null ? null : "Via Portador"),
			(io_transaction.is_comprovante_segunda_via == null ? null : "Via Lojista"),
			((io_transaction.is_comprovante_primeira_via == null) || (io_transaction.is_comprovante_segunda_via == null) ? null : "Todos")
		};

		return (String[]) VeSUtil.ArrayNullRemove(las_comprovante_via);
	}

	public void TransacaoComprovanteViaFiltrar(Object ao_comprovante_via_impressao) {
		if (ao_comprovante_via_impressao.equals("Via Portador")) {
			this.io_transaction.is_comprovante_segunda_via = null;
		}
		else if (ao_comprovante_via_impressao.equals("Via Lojista")) {
			this.io_transaction.is_comprovante_primeira_via = null;
			this.io_transaction.is_comprovante_resumido = null;
		}
	}

	public boolean ManutencaoOSNumeroColetaVerificar() {
		boolean lb_bin_return = false;

		// This stops at the first flow that collects the service order number.
		for (int ln = 0; (ln < this.in_bits_index.length) && (!lb_bin_return); ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].numero_os.ib_collect) {
				lb_bin_return = true;
			}
		}

		return lb_bin_return;
	}

	public boolean ManutencaoTecnicoIdentificacaoColetaVerificar() {
		boolean lb_bit_return = false;

		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].tecnico_identificacao.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	public boolean ManutencaoOcorrenciaCodigoColetaVerificar() {
		boolean lb_bit_return = false;

		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].ocorrencia_codigo.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	public boolean ManutencaoEPSCredenciadaColetaVerificar() {
		boolean lb_bit_return = false;

		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].credenciada_eps.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	public boolean TransacaoUsuarioIdentificacaoColetaVerificar() {
		boolean lb_bit_return = false;
		for (int ln = 0; ln < this.in_bits_index.length; ln++) {
			if (io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].senha_acesso.ib_collect) {
				lb_bit_return = true;
				break;
			}
		}

		return lb_bit_return;
	}

	/**
	 * The serial configuration block is cut out of the terminal's communication XML and wrapped
	 * again in its own tag. It assumes io_cfg_terminal is not null.
	 */
	public String PinpadSetupGet() {
		String ls_setup = new StringBuilder("<VeSCommSerialConfiguration>")
						.append(VeSString.Substring(io_cfg_data.io_cfg_terminal.XmlComunicacaoGet(), "<VeSCommSerialConfiguration>", 1, "</VeSCommSerialConfiguration>", 1))
						.append("</VeSCommSerialConfiguration>")
						.toString();
		return ls_setup;
	}

	public String TerminalPinpadModeloGet() {
		// A blank model is reported as null, the same as a missing terminal or model.
		return ((this.io_cfg_data.io_cfg_terminal != null) && (this.io_cfg_data.io_cfg_terminal.is_modelo != null) && !this.io_cfg_data.io_cfg_terminal.is_modelo.isEmpty() ? this.io_cfg_data.io_cfg_terminal.is_modelo : null);
	}
}
