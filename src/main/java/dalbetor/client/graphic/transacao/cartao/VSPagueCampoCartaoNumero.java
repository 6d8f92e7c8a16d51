/*
 * Card-number collection field that adds a barcode (QR code) entry path to the card collection
 * flow. DadoConsistir runs the superclass validation when a fixed value or typed text is present;
 * when the field is empty it may instead consult the transaction log for a barcode entry.
 * OperacaoPerguntar shows the pinpad message and then asks the operator how to go on. It picks the
 * dialog options from the entry modes in io_st_cartao_entrada and dispatches the answer to end
 * collection, read the card, continue, type the number or switch to barcode. Two private helpers
 * scan the configuration by network index and chip entry to decide mobile-device contactless
 * permission and the amount limit.
 */
package dalbetor.client.graphic.transacao.cartao;

import java.util.ArrayList;
import java.util.Set;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

public final class VSPagueCampoCartaoNumero extends DalbeTorCampoCartaoNumero {

	// opção para leitura por código de barra
	protected final static Object OPCAO_CODIGO_BARRA = "Ler QrCode";

	/**
	 * Construtor da classe
	 */
	public VSPagueCampoCartaoNumero () {

		// aciona o construtor da superclasse
		super(160, 11, 19);
	}

	/**
	 * valida os dados imputados no componente
	 * @exception DalbeTorNoFocusChangeSign
	 * @exception DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException
	 */
	@Override
	final public void DadoConsistir ()
	throws DalbeTorNoFocusChangeSign,
	DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {

		// Either a fixed value or non-blank text means normal validation applies; an empty field
		// falls through to the barcode recovery check.
		if ((FixedValueGet() != null) || (getTextTrim().length() > 0)) {

			super.DadoConsistir();

		} else {

			// Needs a card transaction whose original or current entry mode is barcode, plus
			// either a recorded problem or the datastore reporting a unique acquirer for the
			// network constant passed in.
			if (
				(io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null)
				&&
				(
					("C\u00f3digo de Barras".equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada_original))
					||
					("C\u00f3digo de Barras".equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada))
				)
				&&
				(
					(io_transaction_manager.TransactionGet().io_problem != null)
					||
					(io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO))
				)
			) {

				// The recorded problem is cleared before the log query, and in this branch no
				// superclass validation runs.
				io_transaction_manager.TransactionGet().io_problem = null;
				TransacaoLogConsultar();
			}
		}
	}

	/**
	 * True when a network whose EMV identification equals an_rede_emv_idex has a matching chip
	 * entry that allows mobile devices. A chip entry matches if it has the given AID index, or any
	 * chip entry matches when an_cartao_emv_index is null. Example with a null index and chips
	 * [false, true]: the first sets false, the second sets true, and the loop stops.
	 */
	private final boolean DispositivelMovelAproximar (VeSInteger an_rede_emv_idex, VeSInteger an_cartao_emv_index) {

		boolean					lb_dispositivo_movel_aproximar;
		DalbeTorConfiguracaoData	lo_cfg_data;
		int[]					ln_rede_index;

		lb_dispositivo_movel_aproximar = false;
		lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
		for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++) {

			if (
				(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip != null)
				&&
				(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null)
				&&
				(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao.compareTo(an_rede_emv_idex) == 0)
			) {

				// The !lb_dispositivo_movel_aproximar guard ends the scan at the first true. It
				// also skips the inner loop for later networks, so a true result is never
				// overwritten.
				for (int ln_chip = 0; (ln_chip < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length) && (!lb_dispositivo_movel_aproximar); ln_chip++) {

					if (
						(an_cartao_emv_index == null)
						||
						(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_aid_index.intValue() == an_cartao_emv_index.intValue())
					) {

						lb_dispositivo_movel_aproximar =
						(
							(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_dispositivo_movel_permitir != null)
							&&
							(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_dispositivo_movel_permitir == true)
						);
					}
				}
			}
		}

		return(lb_dispositivo_movel_aproximar);
	}

	/**
	 * Starts true and becomes false when any contactless chip entry has a mobile limit below the
	 * transaction amount. Example: amount 150 with limit 100 gives false, while an amount equal to
	 * the limit stays true because compareTo must be greater than zero.
	 */
	private final boolean DispositivelMovelLimiteVerificar () {

		boolean					lb_dispositivo_movel_limite_permitir;
		DalbeTorConfiguracaoData	lo_cfg_data;
		int[]					ln_rede_index;

		lb_dispositivo_movel_limite_permitir = true;
		lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
		for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++) {

			if (
				(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip != null)
				&&
				(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null)
			) {

				for (int ln_chip = 0; (ln_chip < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length); ln_chip++) {

					// Only a non-null ib_contactless is checked here, not whether it is true.
					if (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_contactless != null) {

						if (
							(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit_mobile != null)
							&&
							(ParametersGet().in_valor.compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit_mobile) > 0)
						) {

							lb_dispositivo_movel_limite_permitir = false;
							// The break leaves only the chip loop; later networks are still
							// scanned, but nothing sets the flag back to true.
							break;
						}
					}
				}
			}
		}

		return(lb_dispositivo_movel_limite_permitir);
	}

	/**
	 * pergunta ao operador como prosseguir com a coleta do cartão
	 */
	@Override
	protected final void OperacaoPerguntar () {

		Object		lo_resposta;
		Set <String>	lo_st_cartao_entrada;

		// The entry set is copied only if the pinpad message call does not throw, so after an
		// exception it stays null and the typed or barcode dialog is used.
		lo_st_cartao_entrada = null;

		try {

			MensagemPinpadApresentar(null);
			lo_st_cartao_entrada = io_st_cartao_entrada;

		} catch (Exception ex) { ex.printStackTrace();}

		// A null set, or one containing typed or barcode entry, gets message 27 with a typing
		// option; any other set gets message 14 with plain yes/no.
		if (
			(lo_st_cartao_entrada == null)
			||
			(lo_st_cartao_entrada.contains("Digitado"))
			||
			(lo_st_cartao_entrada.contains("C\u00f3digo de Barras"))
		) {

			lo_resposta = 	VBIWindowMessage.Show(null,
									 				io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(27), false),
									 				0,
									 				((io_st_cartao_entrada != null) && io_st_cartao_entrada.contains("C\u00f3digo de Barras")) ? new Object [] { VBIWindowMessage.YES_OPTION, VBIWindowMessage.NO_OPTION, OPCAO_CODIGO_BARRA, OPCAO_DIGITAR } : new Object [] { VBIWindowMessage.YES_OPTION, VBIWindowMessage.NO_OPTION, OPCAO_DIGITAR },
									 				VBIWindowMessage.NO_OPTION
									 			  );

		} else {

			lo_resposta = VBIWindowMessage.Show(null,
									 				io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(14), false),
									 				0,
									 				VBIWindowMessage.YES_NO_OPTIONS,
									 				VBIWindowMessage.NO_OPTION
									 			  );
		}

		if (lo_resposta == VBIWindowMessage.YES_OPTION) {

		   ColetaEncerrar();

		} else {

			if (lo_resposta == VBIWindowMessage.NO_OPTION) {

				// Reading the card needs a pinpad; without one, message 20 is shown and collection
				// ends.
				if (io_transaction_manager.io_client.PinpadGet() != null) {

					CartaoLer();

				} else {

					ExcecaoApresentar(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(20), false), null);
					ColetaEncerrar();
				}

			} else {

				if (lo_resposta == OPCAO_CONTINUAR) {

					ib_opcao_continuar = true;

					AcaoContinuarVerificar();

				} else {

					if (lo_resposta == OPCAO_DIGITAR) {

						// Typing mode makes the field focusable and turns off card reading before
						// focus is requested.
						setFocusable(true);
						ib_cartao_ler = false;
						requestFocus();

					} else {

						// A barcode answer without a pinpad matches no branch, so nothing happens.
						if (
							(lo_resposta == OPCAO_CODIGO_BARRA)
							&&
							(io_transaction_manager.io_client.PinpadGet() != null)
						) {

							// The entry mode is marked as barcode before the index filtering, so
							// the chosen mode is recorded even if filtering throws.
							setFocusable(false);
							ParametersGet().TransacaoCartaoGet().is_entrada = "C\u00f3digo de Barras";
							ib_cartao_ler = false;
							try {

								DalbeTorConfiguracaoData	lo_cfg_data;
								int[][] 					ln_bit_index;
								ArrayList <Object>			lo_vt_temp;

								lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
								ln_bit_index = io_transaction_manager.io_datastore.BitIndexGet();
								lo_vt_temp = new ArrayList <Object> ();
								// Each bit index entry is a pair of configuration parameter index
								// and bits index; only pairs configured for barcode entry are
								// kept.
								for (int ln_index = 0; ln_index < ln_bit_index.length; ln_index++) {

									if (
										(lo_cfg_data.io_cfg_parametro[ln_bit_index[ln_index][0]].io_valor_loja_bits[ln_bit_index[ln_index][1]].is_cartao_entrada != null)
										&&
										(lo_cfg_data.io_cfg_parametro[ln_bit_index[ln_index][0]].io_valor_loja_bits[ln_bit_index[ln_index][1]].is_cartao_entrada.equals("C\u00f3digo de Barras"))
									) {

										lo_vt_temp.add(ln_bit_index[ln_index]);
									}
								}

								// The datastore's bit index list is replaced and reorganized only
								// if at least one pair matched; otherwise it is left as it was.
								if (!lo_vt_temp.isEmpty()) {

									io_transaction_manager.DatastoreGet().BitsIndexSet(lo_vt_temp);
									io_transaction_manager.DatastoreGet().IndexOrganizar();
								}

							} catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) { ex.printStackTrace();} finally {

								// Runs whether or not the configuration search threw: focus moves
								// on, and a recorded problem ends collection.
								transferFocus();


								if (ParametersGet().io_problem != null) {

									ColetaEncerrar();
								}
							}
						}
					}
				}
			}
		}
	}
}
