package dalbetor.structure;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSInteger;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Classe de pesquisa das configurações.
 */
public final class DalbeTorConfiguracaoPesquisar {
	/**
	 * Objeto local.
	 */
	private int in_parametro_index[][];
	/**
	 * Objeto local.
	 */
	private int in_rede_index[]; 
	/**
	 * Objeto local.
	 */
	private int[][] in_bits_index = null;
	/**
	 * Objeto local.
	 */
	private DalbeTorTransacao io_transaction;
	/**
	 * Objeto local.
	 */
	private DalbeTorConfiguracaoData io_cfg_data;
	/**
	 * Objeto local.
	 */
	private boolean ib_parametro_usar = false;
    /**
     * Ordenador da lista de produtos disponíveis.
     */
    private static final Comparator so_ordenador;
	/**
	 * Exceção da pesquisa das configurações.
	 *
	 */
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
		/**
		* Contrutor da classe.
		* @param as_message
		* @param ao_th_throwable
		*/
		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) {
			super(as_message, ao_th_throwable);
		}
		/**
		* Contrutor da classe.
		* @param as_message
		*/
		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			super(as_message);
		}
		/**
		 * Contrutor da classe.
		 * @param ao_th_throwable
		 */
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
			super(ao_th_throwable);
		}
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @return boolean
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TaxaServicoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		int ln_index;
		
		for (ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			// Bit-configuration rows vote with weight 0 in the combination, while the parameter
			// rows below vote with weight 1; each row of in_bits_index is a triple of parameter,
			// bits entry and flow indexes.
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
				0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].taxa_servico.ib_collect);
		}
		if (ib_parametro_usar) {
			for (int ln = 0; ln < in_parametro_index.length; ln++) {
				// For networks other than the two named here, service-fee collection needs only
				// the parameter flag set and a maximum percentage that is absent or above zero.
				if (!DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede) &&
					!DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede)) {
					lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede, 1,
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico != null &&
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico &&
								(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max == null ||
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue() > 0)) ? true : false);
				} else {
					// For these two networks the same fee condition applies, and the network
					// configuration must also have ib_air_company set to true; a null
					// ib_air_company counts as false.
					lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_rede, 1,
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico != null &&
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_taxa_servico &&
								(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max == null ||
								io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue() > 0)) &&
							 (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_air_company != null &&
							 io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_air_company) ? true : false);
				}
				// When ContaPagamentoDinheiro() holds, an extra weight-1 "do not collect" vote for
				// the Redecard network is added on every pass of this loop, so it repeats once per
				// parameter row.
				if (ContaPagamentoDinheiro()) {
					lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
				}
			}
		} else {
			// Without parameter rows, the weight-1 votes come from TransacaoSemParametrosIndicar
			// instead.
			TransacaoSemParametrosIndicar(lo_combinacao);
		}
		try {
			Object lo_resultado = lo_combinacao.Result();
			
			// Only the RESULTADO_COLETA_IGNORADA marker means "do not collect"; it is compared by
			// reference, so any other result object yields true.
			if (lo_resultado == DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA) {
				return false;
			} else {
				return true;
			}
		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação da coleta do campo 'Taxa de Servico'.", ao_ex_combination); 
		}
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @return boolean
	 */
	public boolean TelefoneParticipanteGet() {
		boolean lb_telefone_coletar = false;
		int ln_index;
		for (ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
			// The assignment inside the condition stops at the first network whose
			// ib_telefone_celular is true; a null flag counts as false, and an empty in_rede_index
			// returns false.
			if ((lb_telefone_coletar = (io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_telefone_celular != null &&
					io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_telefone_celular))) {
				return lb_telefone_coletar;
			}
		}
		return lb_telefone_coletar;
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @return boolean
	 */
	public boolean LocalTransacaoGet() {
		boolean lb_local_coletar = false;
		int ln_index;
		for (ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
			// Same early exit as TelefoneParticipanteGet, applied to ib_local_transacao.
			if ((lb_local_coletar = (io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_local_transacao != null &&
				io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_local_transacao))) {
				return lb_local_coletar;
			}
		}
		return lb_local_coletar;
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @param as_cartao_numero
	 * @param as_administradora
	 * @param as_tipo_cartao
	 * @return String
	 */
	public String AdministradoraRedeRoteamentoGet(String as_cartao_numero, Object as_administradora, Object as_tipo_cartao) {
		SortedMap<Integer, DalbeTorValorLojaRedeConfiguracao> lo_smp_parametro_prioridade = new TreeMap<Integer, DalbeTorValorLojaRedeConfiguracao>();
		SortedMap<Integer, DalbeTorValorLojaRedeConfiguracao> lo_smp_rede_prioridade = new TreeMap<Integer, DalbeTorValorLojaRedeConfiguracao>();

		if (as_administradora != null && as_tipo_cartao != null) {
			// This first prefix is replaced on every loop pass before it is read, so it only
			// matters when there are no parameter rows.
			VeSInteger lo_card_bin = new VeSInteger((as_cartao_numero.length() > 6 ? as_cartao_numero.substring(0, 6) : as_cartao_numero));
			for (int ln_parametro = 0; ln_parametro < in_parametro_index.length; ln_parametro++) {
				// The card prefix is cut to the length of in_bin_de so it compares against the
				// range boundaries digit for digit; for example, card 4111111111111111 with an
				// 8-digit in_bin_de gives 41111111. A card shorter than that is compared whole.
				lo_card_bin = (as_cartao_numero.length() > io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
							   												 .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length() ?
												  new VeSInteger(as_cartao_numero.substring(0, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
										  				  																		  .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length())) :
												  new VeSInteger(as_cartao_numero));
				if (lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de) >= 0 &&
				 	 lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_ate) <= 0 &&
				 	 as_administradora.toString().equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_administradora) &&
				 	 as_tipo_cartao.toString().equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_cartao_tipo)) {
					// A priority on the parameter row outranks the network's priority: the second
					// map is read only when the first is empty. Equal priorities overwrite each
					// other, so the last matching row wins.
					if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_prioridade != null) {
						lo_smp_parametro_prioridade.put(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_prioridade.intValue(), 
							io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede);
					} else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede.in_prioridade != null) {
						lo_smp_rede_prioridade.put(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede.in_prioridade.intValue(), 
								 			  				    		   			  io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_rede);
					}
				}
			}
		}
		// TreeMap.firstKey() is the lowest number, so priority 1 beats priority 2. The result is
		// null when nothing matches or when the card issuer or card type is null.
		return (lo_smp_parametro_prioridade.size() > 0 ? lo_smp_parametro_prioridade.get(lo_smp_parametro_prioridade.firstKey()).is_rede :
																									   											   (lo_smp_rede_prioridade.size() > 0 ? lo_smp_rede_prioridade.get(lo_smp_rede_prioridade.firstKey()).is_rede : null));
	}
	/**
	 * Método de pesquisa da informação conforme parâmetros.
	 * 
	 * @param ao_pinpad
	 * @return Object[]
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public Object[] ProdutoDisponivelGet(DalbeTorPinpad ao_pinpad) throws DalbeTorConfiguracaoPesquisarException {
		HashSet lo_chip_produtos = new HashSet();
		HashSet lo_bits_produtos = new HashSet();
		HashSet lo_parametro_produtos = new HashSet();
		List lo_produtos_disponiveis = null;
		HashSet<String> ls_adiministradora = new HashSet<String>();
		boolean lb_parametros_usar = false;
		int ln_rede_index;
		int ln_aid_index;
		
		if (ao_pinpad != null &&
				ao_pinpad.in_cartao_tipo != null &&
				(VeSPinpadCompartilhado.CARTAO_TIPO_EMV.compareTo(ao_pinpad.in_cartao_tipo) == 0 || VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V1.compareTo(ao_pinpad.in_cartao_tipo) == 0 ||
				 VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V3.compareTo(ao_pinpad.in_cartao_tipo) == 0 || VeSPinpadCompartilhado.CARTAO_TIPO_EASY_ENTRY.compareTo(ao_pinpad.in_cartao_tipo) == 0 ||
				 VeSPinpadCompartilhado.CARTAO_TIPO_EMV_CONTACTLESS.compareTo(ao_pinpad.in_cartao_tipo) == 0)) {
			// Only chip-like reads (EMV, TIBC, easy entry, contactless) resolve the acquirer and
			// AID index, and only these reads fill the chip product and card-issuer filters used
			// below.
			ln_rede_index = EMVIndexToNet(ao_pinpad.in_cartao_rede_adquirente.intValue(), ao_pinpad.in_cartao_registro_indice.intValue());
			ln_aid_index = AIDIndexToArrayIndex(ln_rede_index, ao_pinpad.in_cartao_registro_indice.intValue());
			TransacaoRedeFiltrar(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.is_rede);
			// AID do cartão, ou o da configuração do chip quando ausente
			io_transaction.TransacaoCartaoGet().is_aid = (io_transaction.TransacaoCartaoGet().is_aid != null && !io_transaction.TransacaoCartaoGet().is_aid.isEmpty() ? 
						 			   								  io_transaction.TransacaoCartaoGet().is_aid : 
						 			   								  io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_aid_index].is_application_identifier);
			// Offline rejeitada
			io_transaction.TransacaoCartaoGet().ib_offline_rejeitada_enviar = (io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_aid_index].ib_rejeitada_host_enviar == null ? false : io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_aid_index].ib_rejeitada_host_enviar.booleanValue());
			// This assumes the card number has at least 6 digits; a shorter number makes substring
			// throw.
			VeSInteger ln_cartao_bin = new VeSInteger(TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6));
			// Cards whose 6-digit prefix is in this fixed list also allow HIPERCARD as a card
			// issuer, together with any issuer taken from the chip table.
			if (ln_cartao_bin.compareTo(new VeSInteger(606282L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637095L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637568L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637600L)) == 0 ||
					ln_cartao_bin.compareTo(new VeSInteger(637599L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637609L)) == 0 || ln_cartao_bin.compareTo(new VeSInteger(637612L)) == 0) {
				ls_adiministradora.add(DalbeTorUtil.TRANSACAO_REDE_HIPERCARD.toUpperCase());
			}
			for (int ln_chip = 0; ln_chip < io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip.length; ln_chip++) {
				// Only chip entries whose in_aid_index matches the registry index read from the
				// card, and that have an issuer, feed the filters. The issuer is upper-cased to
				// match the upper-case comparison below.
				if (ao_pinpad.in_cartao_registro_indice.compareTo(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].in_aid_index) == 0 &&
					io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].is_administradora != null) {
					lo_chip_produtos.add(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].is_produto);
					ls_adiministradora.add(io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[ln_chip].is_administradora.toUpperCase());
				}
			}
		}
		// #### Filtro de Produto
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao_coleta = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			// Once any bits row requires parameters, the flag stays true; a null
			// ib_parametro_obrigatorio_usar counts as required.
			lb_parametros_usar = (lb_parametros_usar ? lb_parametros_usar : 
					(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar == null ? true : 
				 io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar.booleanValue()));
			lo_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 
									 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].produto_rede.ib_collect);
			// Product keys take the form "product-network". An empty chip product set means no
			// chip filter was applied.
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].produto_rede.ib_collect &&
					(lo_chip_produtos.isEmpty() || lo_chip_produtos.contains(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]])))) {
				lo_bits_produtos.add(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]]) + 
									 "-" + 
									 io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede);
			}
		}
		if (lb_parametros_usar && TransacaoGet().TransacaoCartaoGet().is_cartao_numero != null) {
			VeSInteger lo_card_bin;
			// The digits are rebuilt through VeSInteger, but the length test below uses the raw
			// card-number string, so the two lengths can differ.
			String ls_cartao_numero = new VeSInteger(TransacaoGet().TransacaoCartaoGet().is_cartao_numero).toString();
			
			for (int ln_parametro = 0; ln_parametro < in_parametro_index.length; ln_parametro++) {
				lo_card_bin = (TransacaoGet().TransacaoCartaoGet().is_cartao_numero.length() > io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
																					 .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length() ?
												  new VeSInteger(ls_cartao_numero.substring(0, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
																					  					  .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de.length())) :
												  new VeSInteger(ls_cartao_numero));
				// A parameter row is kept only when the BIN is in range, the issuer matches (an
				// empty issuer set matches everything), and the same product-network pair was
				// enabled by the bits rows.
				if (lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_de) >= 0 &&
				 	lo_card_bin.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].in_bin_ate) <= 0 &&
					(ls_adiministradora.isEmpty() || ls_adiministradora.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
						 																				     .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_administradora.toUpperCase())) &&
					(!lo_bits_produtos.isEmpty() && lo_bits_produtos.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
				 																							.io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto + "-" + 
																   					   io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]]
								 																								  .io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_rede))) {
					lo_parametro_produtos.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto + "-" + 
											  io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_rede);
				}
				// During an administrative cancellation of a bill payment, the product is never
				// collected; otherwise it is collected whenever the row has a product.
				lo_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_rede, 1, 
										  (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto != null && 
										  (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) && 
										   DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original)) ? false : 
										   (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].is_produto != null)));
			}
			// Arrays.asList over a fresh array gives a fixed-size list; sorting it in place is
			// allowed, but adding to it is not.
			lo_produtos_disponiveis = Arrays.asList(lo_parametro_produtos.toArray());
		} else {
			for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++) {
				// Without parameters, every network votes with weight 1 to collect the product.
				lo_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
			}
			lo_produtos_disponiveis = Arrays.asList(lo_bits_produtos.toArray());
		}
		try {
			boolean lb_coletar = (lo_combinacao_coleta.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA ? true : false);
			Collections.sort(lo_produtos_disponiveis, so_ordenador);
			Object[] lo_produto_disponivel = lo_produtos_disponiveis.toArray();
			boolean lb_consistente = true;
			
			if (!lb_coletar) {
				// When the product is not collected, at most one product is acceptable. When it is
				// collected, at least one must exist; for example, zero products while collecting
				// raises the error below.
				lb_consistente = (lo_produto_disponivel.length > 1 ? false : true);
			} else {
				lb_consistente = (lo_produto_disponivel.length < 1 ? false : true);
			}
			if (!lb_consistente) {
				if (lo_chip_produtos.size() > 0) {
					// When chip products were found, the message names one of them; HashSet
					// iteration order decides which one.
					throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(94), new Object[] {lo_chip_produtos.iterator().next()}, false));
				} else {
					throw new DalbeTorConfiguracaoPesquisarException("Não há produto disponível para esta transação.");
				}
			}
			return lo_produto_disponivel;
		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de opções para a lista 'Produto'.", ao_ex_invalid_combination);
		}
	}
}
