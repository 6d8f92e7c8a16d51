package dalbetor.structure;

import java.util.ArrayList;
import lib.VeSUtil;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Answers configuration queries for the current transaction by indexing io_cfg_data through the
 * selection arrays below. Every lookup assumes those arrays were filled and point at valid
 * entries; bad indexes surface as array exceptions, not as DalbeTorConfiguracaoPesquisarException.
 */
public final class DalbeTorConfiguracaoPesquisar
{
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
	{
		public DalbeTorConfiguracaoPesquisarException(final String as_message,
		final Throwable ao_th_throwable)
		{
			super(as_message, ao_th_throwable);
		}

		public DalbeTorConfiguracaoPesquisarException(final String as_message)
		{
			super(as_message);
		}

		public DalbeTorConfiguracaoPesquisarException(final Throwable ao_th_throwable)
		{
			super(ao_th_throwable);
		}
	}

	/**
	 * Each row is {index into io_cfg_parametro, index into its io_valor_loja_parametro}. Only row
	 * 0 is read here.
	 */
	private int[][] in_parametro_index;
	/**
	 * Positions in io_cfg_parametro of the networks taken into account. Public methods taking
	 * an_rede_index index this array, except AIDIndexToArrayIndex and
	 * TerminalCountryCodeEqualsIssuer, which take the io_cfg_parametro position directly.
	 */
	private int[] in_rede_index;
	/**
	 * Each row is {parametro index, io_valor_loja_bits index, io_fluxos index}.
	 * AdministracaoRGFiltrar can replace it with a shorter array.
	 */
	private int[][] in_bits_index = null;
	private DalbeTorTransacao io_transaction;
	private DalbeTorConfiguracaoData io_cfg_data;

    private int EMVIndexToNet(final int an_pinpad_rede_index) throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_rede = 0;

		// Linear scan. The first network whose EMV id equals the PIN-pad index wins. Networks with
		// a null id are skipped. An empty in_rede_index throws.
		for (; ((ln_rede < in_rede_index.length) &&
		    ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao == null) ||
		    (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue() !=
		    an_pinpad_rede_index))); ln_rede++);

		if (ln_rede >= in_rede_index.length)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto selecionado no PIN-Pad não está cadastrado/habilitado para as redes ativas no momento");
		}

		return in_rede_index[ln_rede];
	}

	public int EMVIndexToNet(final int an_pinpad_rede_index, final int an_pinpad_parametros_aid_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_rede;
		int ln_chip;

		// A matching EMV id alone is not enough. The scan stops only when that network also has a
		// non-null chip entry with the requested AID. Otherwise it moves on to the next network,
		// so two networks may share an EMV id.
		for (ln_rede = 0; ln_rede < in_rede_index.length; ln_rede++)
		{
			if ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null) &&
			    (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue() == an_pinpad_rede_index))
			{
				for (ln_chip = 0; (ln_chip < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length) &&
				    ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip] == null) ||
				    (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_aid_index.intValue() !=
				    an_pinpad_parametros_aid_index)); ln_chip++);

				if (ln_chip < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length)
				{
					break;
				}
			}
		}

		// The loop ends without break only when no network qualified, leaving ln_rede equal to the
		// array length.
		if (ln_rede >= in_rede_index.length)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto selecionado no PIN-Pad não está cadastrado/habilitado para as redes ativas no momento");
		}

		return in_rede_index[ln_rede];
	}

	/**
	 * Returns the position inside io_chip, not the AID value. Callers convert with
	 * in_rede_index[...] before calling. Null chip slots are skipped. A missing AID throws with
	 * the network name in the message.
	 */
	public int AIDIndexToArrayIndex(final int an_rede_index, final int an_pinpad_parametros_aid_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_return = 0;

		for (ln_return = 0; (ln_return < io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip.length) &&
		    ((io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip[ln_return] == null) ||
		    (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip[ln_return].in_aid_index.intValue() !=
		    an_pinpad_parametros_aid_index)); ln_return++);

		if (ln_return >= io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_chip.length)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto selecionado no PIN-Pad não está cadastrado/habilitado para a rede "+
			    io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.is_rede);
		}

		return ln_return;
	}

    public byte[] PPFinishTagsGet(final boolean ab_host_comunication, final int an_parametros_aid_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		byte[] lh_tags_finish;
		final String ls_tags_finish;

		// Always reads the first selected network, in_rede_index[0]. ab_host_comunication true
		// picks the tag list used when the card may go online, false the one used when it cannot.
		// The AID is resolved on each branch.
		ls_tags_finish = (ab_host_comunication) ? io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[0], an_parametros_aid_index)].is_tags_finish_enable_to_go_online :
		    io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[0], an_parametros_aid_index)].is_tags_finish_unable_to_go_online;
		// Raw string bytes in the platform default charset, not hex-decoded, unlike
		// TransacaoTagMandatoriaGet. A null field yields null rather than an exception.
		lh_tags_finish = ls_tags_finish != null ? ls_tags_finish.getBytes() : null;

		return lh_tags_finish;
	}

	public byte[] PPWorkingkeyGet(final int an_rede_index)
	throws DalbeTorConfiguracaoPesquisarException
	{
		int ln_criptografia_tipo;
		final String ls_workingkey;
		final byte[] lh_workingkey;

		// Network encryption type first, then the terminal's 3DES or DES index
		ln_criptografia_tipo = (io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo != null) ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo.intValue() :
		    ((io_cfg_data.io_cfg_terminal != null) ? ((io_cfg_data.io_cfg_terminal.in_3des_index != null) ? io_cfg_data.io_cfg_terminal.in_3des_index.intValue() :
		    ((io_cfg_data.io_cfg_terminal.in_des_index != null) ? io_cfg_data.io_cfg_terminal.in_des_index.intValue() : -1)) : -1);
		switch (ln_criptografia_tipo)
		{
		case 0:
			// For TECBAN only the last 16 hex characters are kept, which is 8 bytes after
			// decoding. For example, a 32-character value keeps characters 16 to 31. A value
			// shorter than 16 characters makes substring throw StringIndexOutOfBoundsException.
			if (DalbeTorUtil.TRANSACAO_REDE_TECBAN.equals(io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.is_rede))
			{
				ls_workingkey = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des != null ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des.substring(io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des.length() -16) :
				    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des;
			}
			else
			{
				ls_workingkey = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_des;
			}
			break;
		case 1:
			ls_workingkey = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.is_criptografia_working_key_3des;
			break;
		// Types 2 and 3 run without a working key. They are the only types allowed to return null.
		case 2:
		case 3:
			ls_workingkey = null;
			break;
		default:
			throw new DalbeTorConfiguracaoPesquisarException("Modo de criptografia "+((ln_criptografia_tipo == -1) ? "indefinido." : ("'"+ln_criptografia_tipo+"' invalido.")));
		}

		// Hex text to bytes, so 16 characters become 8 bytes and 32 become 16.
		if (ls_workingkey != null)
		{
			lh_workingkey = VeSUtil.HexaToByte(ls_workingkey.getBytes());
		}
		else
		{
			// A null key is an error for types 0 and 1. The default branch has already thrown for
			// every other type.
			if ((ln_criptografia_tipo == 2) ||
			    (ln_criptografia_tipo == 3))
			{
				lh_workingkey = null;
			}
			else
			{
				throw new DalbeTorConfiguracaoPesquisarException("Workingkey necessária mas não fornecida.");
			}
		}

		return lh_workingkey;
	}

	/**
	 * an_rede_index is an io_cfg_parametro position here. A network with no country code
	 * configured counts as matching, so callers take the domestic values.
	 */
	public boolean TerminalCountryCodeEqualsIssuer(final int an_rede_index, final int an_country_code)
	{
		boolean lb_iguais;

		if (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_configuracao.in_pais_codigo == null)
		{
			lb_iguais = true;
		}
		else
		{
			lb_iguais = (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_configuracao.in_pais_codigo == null) ? false :
			    (io_cfg_data.io_cfg_parametro[an_rede_index].io_valor_loja_rede.io_configuracao.in_pais_codigo.intValue() == an_country_code);
		}

		return lb_iguais;
	}

	public VeSDecimal TerminalFloorLimitGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSDecimal ln_terminal_floor_limit;

		// A matching country takes the domestic field, otherwise the _international one. Only the
		// chosen field is checked for null, and a null throws even if the other field is set.
		ln_terminal_floor_limit = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_terminal_floor_limit :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_terminal_floor_limit_international;
		if (ln_terminal_floor_limit == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o terminal floor limit");
		}

		return ln_terminal_floor_limit;
	}

	public VeSDecimal ContactlessTerminalFloorLimitGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSDecimal ln_terminal_floor_limit;

		ln_terminal_floor_limit = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_contactless_terminal_floor_limit :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_contactless_terminal_floor_limit_international;
		if (ln_terminal_floor_limit == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o terminal floor limit");
		}

		return ln_terminal_floor_limit;
	}

	public final VeSInteger TargetPercentageForBiasedRandomGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSInteger ln_biased_random_selection_target_percent;

		ln_biased_random_selection_target_percent = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent_international;
		if (ln_biased_random_selection_target_percent == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o percentual for biased");
		}

		return ln_biased_random_selection_target_percent;
	}

	public VeSDecimal ThresholdValueForBiasedRandomSelectGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSDecimal ln_biased_random_selection_threshold_amount;

		ln_biased_random_selection_threshold_amount = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_threshold_amount :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_threshold_amount_international;
		if (ln_biased_random_selection_threshold_amount == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o valor mínimo para o calculo da seleção aleatória");
		}

		return ln_biased_random_selection_threshold_amount;
	}

	public final VeSInteger TargetPercentageMaximumForBiasedRandomGet(final int an_rede_index, final int an_parametros_aid_index, final int an_country_code)
	throws DalbeTorConfiguracaoPesquisarException
	{
		VeSInteger ln_biased_random_selection_target_percent_max;

		ln_biased_random_selection_target_percent_max = (TerminalCountryCodeEqualsIssuer(in_rede_index[an_rede_index], an_country_code)) ?
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent_max :
		    io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].in_biased_random_selection_target_percent_max_international;
		if (ln_biased_random_selection_target_percent_max == null)
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não esta informado o percentual for biased máximo");
		}

		return ln_biased_random_selection_target_percent_max;
	}

	public byte[] TransacaoTagMandatoriaGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		final String ls_tags_mandatory;
		final byte[] lh_tags_mandatory;

		// Hex-decoded, unlike the finish tags. A null configuration value returns null without
		// error.
		ls_tags_mandatory = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_tags_mandatory;
		lh_tags_mandatory = (ls_tags_mandatory == null) ? null : VeSUtil.HexaToByte(ls_tags_mandatory.getBytes());

		return lh_tags_mandatory;
	}

	public String TransacaoTerminalCapabilitiesContactless(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		// The AID lookup runs twice and can throw on either call.
		return (io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_contactless_terminal_capabilities != null) ? io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_contactless_terminal_capabilities : null;
	}

	public byte[] TransacaoTagOpcionalGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		final String ls_tag_optional;
		final byte[] lh_tags_optional;

		// Same handling as the mandatory tags: hex-decoded, null passes through.
		ls_tag_optional = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)].is_tags_optional;
		lh_tags_optional = (ls_tag_optional == null) ? null : VeSUtil.HexaToByte(ls_tag_optional.getBytes());

		return lh_tags_optional;
	}

	public boolean PPGerenciamentoRiscoEMVFazer(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		final DalbeTorValorLojaRedeConfiguracao.Chip ro_chip;

		// ro_chip is read-only here; the domestic fields are used regardless of country.
		ro_chip = io_cfg_data.io_cfg_parametro[in_rede_index[an_rede_index]].io_valor_loja_rede.io_chip[AIDIndexToArrayIndex(in_rede_index[an_rede_index], an_parametros_aid_index)];

		// All three biased-selection fields must be non-null. Given that, one value >= 0 is enough
		// to request risk management. A negative value in all three disables it.
		return (ro_chip.in_biased_random_selection_target_percent_max != null) && (ro_chip.in_biased_random_selection_target_percent != null) &&
		    (ro_chip.in_biased_random_selection_threshold_amount != null) &&
		    ((ro_chip.in_biased_random_selection_target_percent_max.compareTo(VeSInteger.ZERO) >= 0) ||
		    (ro_chip.in_biased_random_selection_target_percent.compareTo(VeSInteger.ZERO) >= 0) ||
		    (ro_chip.in_biased_random_selection_threshold_amount.compareTo(VeSDecimal.ZERO) >= 0));
	}

	public boolean TipoEmissorFullGrade() throws DalbeTorConfiguracaoPesquisarException
	{
		return true;
	}

	public String TransacaoDadosEspecificosRedeAdquirenteGoOnChipGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		String ls_dados_especificos = null;

		// Only the first bits entry decides the network, whatever an_rede_index is.
		if ((DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede)) || (DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede)))
		{
			// For a PIN change the text is "SENHA ATUAL:" aligned to 32. Otherwise it is the total
			// plus "Senha Credit"/"Senha Debit" padded to 10. A total formatted as 1,234,567.89
			// (12 characters, more than 10) is aligned to 16 with no label. 123.45 becomes "Valor
			// " plus a 10-character field.
			ls_dados_especificos = (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo)) ? VeSString.Align("SENHA ATUAL:", 32, 1) :
			    (((TransacaoGet().ValorTotalGet().format("#,###,###,##0.00").length() > 10) ?
			    VeSString.Align(TransacaoGet().ValorTotalGet().format("#,###,###,##0.00"), 16, 2) :
			    ("Valor "+VeSString.Align(TransacaoGet().ValorTotalGet().format("###,##0.00"), 10, 2)))+
			    "Senha "+VeSString.AcentoTirar((this.CartaoTipoGet().equals(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) ? "Credit    " : "Debit     "));
		}

		// Checked after the previous block, so for AMEX its value replaces any text set above. The
		// result is "00" followed by "1" when bypass is true, else "0". A null bypass counts as
		// false.
		if (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(io_cfg_data.io_cfg_parametro[in_bits_index[0][0]].io_valor_loja_bits[in_bits_index[0][1]].is_rede))
		{
			ls_dados_especificos = "00"+((io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_bypass != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_bypass.booleanValue() ? "1" : "0");
		}

		return ls_dados_especificos;
	}

	public String TransacaoDadosEspecificosRedeAdquirenteFinishChipGet(final int an_rede_index, final int an_parametros_aid_index) throws DalbeTorConfiguracaoPesquisarException
	{
		return null;
	}

	public boolean TransacaoCEPColetaVerificar()
	{
		// A null flag means no postal-code collection.
		return (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cep != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cep;
	}

	public boolean AdministracaoRGColetaVerificar()
	{
		boolean lb_rg_coletar = false;

		// The assignment inside the condition stops at the first bits entry whose flow collects
		// RG. It returns false when none does or the array is empty.
		for (int ln_index = 0; ((ln_index < in_bits_index.length) && !(lb_rg_coletar = io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].numero_rg.ib_collect)); ln_index++);

		return lb_rg_coletar;
	}

	/**
	 * Keeps only the bits entries whose flow collects RG, in their original order. The rows
	 * themselves are shared, not copied.
	 */
	public void AdministracaoRGFiltrar() throws DalbeTorConfiguracaoPesquisarException
	{
		final ArrayList lo_vt_temp = new ArrayList();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
		{
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].numero_rg.ib_collect)
			{
				lo_vt_temp.add(in_bits_index[ln_index]);
			}
		}

		// When nothing qualifies it throws before touching in_bits_index, and EstadoProximoIr is
		// not reached.
		if (!lo_vt_temp.isEmpty())
		{
			final int[][] ln_bits_index = new int[lo_vt_temp.size()][];

			lo_vt_temp.toArray(ln_bits_index);

			in_bits_index = ln_bits_index;
		}
		else
		{
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
		}

		// Runs only after in_bits_index holds the filtered set.
		EstadoProximoIr();
	}

	public boolean AdministracaoDataNascimentoColetaVerificar()
    {
		boolean lb_data_nascimento_coletar = false;

		// Same short-circuit scan as the RG check, applied to birth-date collection.
		for (int ln_index = 0; ((ln_index < in_bits_index.length) && !(lb_data_nascimento_coletar = io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_nascimento.ib_collect)); ln_index++);

		return lb_data_nascimento_coletar;
    }

}
