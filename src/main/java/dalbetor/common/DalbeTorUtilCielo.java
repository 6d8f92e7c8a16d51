/*
 * Validates terminal identifiers, filters which reconciled payments are inserted, and turns stored
 * transaction message fields into report text and formatted receipts, on top of the inherited
 * reconciliation behaviour. RelatorioPromocionalGerar reads rows from the transaction-bits table
 * and decodes field 57 with the inner Sub_Bit57 class. For financial messages it also decodes
 * field 54 with Sub_Bit54. It then joins monetary records and summed coupon quantities into three
 * '*'-separated strings. Sub_Bit57 calls ComprovanteFormatar to lay out its receipt at 30 columns,
 * which ties both parser classes to an instance of this class. ComprovanteMensagemFormatar is a
 * variant that hands each line to ComprovanteMensagemInternaFormatar, and CheckSumQrCodeCreate is
 * a standalone static CRC-16 helper.
 */
package dalbetor.common;

import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import lib.VeSUtil;
import lib.database.VeSDatabaseSqlException;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;

import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;

/**
 * Final subclass that overrides three hooks of the reconciliation base and adds report,
 * field-parsing and receipt helpers; Sub_Bit54 and Sub_Bit57 are non-static inner classes, so they
 * can only be created through an instance of this class.
 */
public final class DalbeTorUtilCielo extends VSPagueUtilConciliacaoRede
{
//==============================================================================================//
// MÉTODOS GERAIS																				//
//==============================================================================================//
	//------------------------------------------------------------------------------------------//
	@Override
	public String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException
	{
		// Null or empty identifiers skip every check and are returned unchanged at the end;
		// anything else is first normalised by the inherited check, and the length switch runs on
		// that normalised result.
		if(as_identificacao != null && !as_identificacao.isEmpty())
		{
			as_identificacao = super.LojaRedeIdentificacaoConsistir(as_identificacao);
			//-----------------------------------------------------------------------------------//
			switch(as_identificacao.length())
			{
			// Nine characters: the ninth must equal the modulo-10 digit computed from the first
			// eight, otherwise the identifier is rejected; a valid one leaves the switch and is
			// returned as it is.
			case 9:
				if(!VeSUtil.Digito10Calcular(as_identificacao.substring(0, 8)).equals(as_identificacao.substring(as_identificacao.length() - 1)))
					throw new DalbeTorException("Código de identificação do terminal inválido (Módulo 10)");
				break;
			case 8:
				// Eight characters: the check digit is computed from all eight and appended, so a
				// valid identifier always comes back with nine characters.
				return as_identificacao + VeSUtil.Digito10Calcular(as_identificacao);
			default:
				// Any other length after normalisation is rejected, including lengths the
				// inherited check may have produced.
				throw new DalbeTorException("Código de identificação do terminal para a rede Visanet deve conter 8 ou 9 digitos");
			}
		}
		return as_identificacao;
	}
	//------------------------------------------------------------------------------------------//
	@Override
	protected final String ConciliacaoIdentificacaoGet(DalbeTorConciliacaoPagamento ao_pagamento)
	{
		// Supplies the terminal identifier carried on the payment as its reconciliation
		// identification.
		return ao_pagamento.is_identificacao_terminal;
	}
	//------------------------------------------------------------------------------------------//
	@Override
	protected final boolean ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{
		// Inserts only statement entries of option C (any case) whose status code, the text before
		// the first '-' with spaces trimmed, is exactly 01; e.g. "01 - ..." reaches the base
		// insert, while "1 - ..." or "02" return false without calling it.
		return "C".equalsIgnoreCase(ao_pagamento.is_opcao_extrato) && ao_pagamento.is_status.split("-")[0].trim().equals("01") ? super.ConciliacaoRealizadoInserir(ao_conta_lancamento_parcela_vdoc, ao_pagamento) : false;
	}
//==============================================================================================//
// IMPLEMENTAÇÃO DE MÉTODOS - Facilidades														//
//==============================================================================================//
	//==========================================================================================//
	public final String[] RelatorioPromocionalGerar(String as_where)
	{
		// Each report body is built as a run of '*'-prefixed records ending in ';'; only the first
		// '*' is removed before returning, so callers split the result on '*'.
		String ls_resgates_monetarios			= "";
		String ls_resgates_nao_monetarios		= "";
		String ls_premiacoes					= "";
		// Coupon quantities summed per key, for financial messages (premiacao) and non-financial
		// ones (resgate); the key joins transaction, date, merchant, store, terminal and coupon
		// name with ';'.
		Hashtable<String, VeSInteger> lh_premiacao		= new Hashtable<String, VeSInteger>();
		Hashtable<String, VeSInteger> lh_resgate		= new Hashtable<String, VeSInteger>();
		ResultSet lo_rs							= null;
		try
		{
			// as_where is concatenated directly after the 'B057 is not null' condition, so it must
			// be empty or begin with its own ' and ...'. decode maps message 1210 to S and 1250 to
			// N, the only two message types selected. Ordering by date and time fixes the order of
			// the monetary records.
			lo_rs = DalbeTor.ValorLojaTransacaoBitsV0.select("select"
													+ "			transacao_identificacao,"
													+ "			data_hora,"
													+ "			estabelecimento,"
													+ "			loja,"
													+ "			terminal,"
													+ "			transacao_nsu,"
													+ "			decode(mensagem,1210,'S',1250,'N') financeira,"
													+ "			B004,"
													+ "			B054,"
													+ "			B057"
													+ "	from"
													+ "		valor_loja_transacao_bits_v0"
													+ "	where"
													+ "		(mensagem=1210 or mensagem=1250)"
													+ "			and"
													+ "			B057 is not null" + as_where
													+ "	order by"
													+ "	data_hora");
			while(lo_rs.next())
			{
				//----------------------------------------------------------------------------------//
				String		is_identificacao					= lo_rs.getString("transacao_identificacao");
				// Only the day part is kept, formatted dd/MM/yyyy, for both the monetary records
				// and the coupon keys.
				String		is_data_hora						= (new VBIDatetime(lo_rs.getDate("data_hora"))).toString("dd/MM/yyyy");
				String		is_estabelecimento					= lo_rs.getString("estabelecimento"),
							is_loja								= lo_rs.getString("loja"),
							is_terminal							= lo_rs.getString("terminal");
				String		is_nsu								= lo_rs.getString("transacao_nsu"),
							is_mensagem							= lo_rs.getString("financeira");
				// JDBC Blob positions start at 1, so getBytes(1, length) copies the whole column;
				// a null column gives a null array, which Sub_Bit54 and Sub_Bit57 accept as no
				// data.
				byte[]		lh_b004								= lo_rs.getBlob("B004") == null ? null : lo_rs.getBlob("B004").getBytes(Long.valueOf(1), new Long(lo_rs.getBlob("B004").length()).intValue()),
							lh_b054								= lo_rs.getBlob("B054") == null ? null : lo_rs.getBlob("B054").getBytes(Long.valueOf(1), new Long(lo_rs.getBlob("B054").length()).intValue()),
							lh_b057								= lo_rs.getBlob("B057") == null ? null : lo_rs.getBlob("B057").getBytes(Long.valueOf(1), new Long(lo_rs.getBlob("B057").length()).intValue());
				// Field 57 is decoded for every row, since the query excludes a null B057; its
				// response code decides whether the row counts at all, and a parse error here ends
				// the whole scan.
				Sub_Bit57	lo_bit57							= new Sub_Bit57(lh_b057);
				//----------------------------------------------------------------------------------//
				if(TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_bit57.is_codigo_resposta))
				{
					// Approved financial messages add a monetary record and feed lh_premiacao;
					// approved non-financial ones only feed lh_resgate, and only when they carry
					// coupons.
					if("S".equalsIgnoreCase(is_mensagem))
					{
						//------------------------------------------------------------------------------//
						Sub_Bit54 lo_bit54		= new Sub_Bit54(lh_b054);
						// B004 is converted from BCD to a long and wrapped as a decimal with scale
						// 2; it is the amount actually debited.
						VeSDecimal ln_valor		= new VeSDecimal(VeSUtil.BcdToLong(lh_b004), false, 2);
						// Total is the original purchase value from field 54 when present,
						// otherwise the debited amount, and financed is total minus debit; e.g.
						// original 150.00 with B004 100.00 gives 150.00, 50.00 and 100.00, while
						// without that sub-field the financed column is 0.00.
						ls_resgates_monetarios	+= "*" +	is_identificacao								+ ";" +												// 1 - Identificação
															is_data_hora									+ ";" +												// 2 - Data
															is_estabelecimento								+ ";" +												// 3 - Estabelecimento
															is_loja											+ ";" +												// 4 - Loja
															is_terminal										+ ";" +												// 5 - Terminal
															is_nsu											+ ";" +												// 6 - NSU
															VeSNumber.format(lo_bit54.io_valor_original_compra != null ? lo_bit54.io_valor_original_compra : ln_valor, "###,###,##0.00")	+ ";" +			// 7 - Valor Total
															VeSNumber.format((lo_bit54.io_valor_original_compra != null ? lo_bit54.io_valor_original_compra : ln_valor).subtract(ln_valor), "###,###,##0.00")	+ ";" +	// 8 - Valor Financiado
															VeSNumber.format(ln_valor, "###,###,##0.00")	+ ";";							// 9 - Valor Débito
						//------------------------------------------------------------------------------//
						if(lo_bit57.is_ecupons_nome != null)
						{
							// Sub_Bit57 fills the coupon arrays together, so index ln_1 pairs each
							// coupon name with its quantity.
							for(int ln_1 = 0; ln_1 < lo_bit57.is_ecupons_nome.length; ln_1++)
							{
								String ls_key	= is_identificacao								+ ";" +										// 1 - Identificação
												  is_data_hora									+ ";" +										// 2 - Data
												  is_estabelecimento							+ ";" +										// 3 - Estabelecimento
												  is_loja										+ ";" +										// 4 - Loja
												  is_terminal									+ ";" +										// 5 - Terminal
												  lo_bit57.is_ecupons_nome[ln_1];													// 6 - Produto
								// A key seen before adds its quantity to the stored sum instead of
								// replacing it, so a coupon name repeated within one transaction
								// is counted once with the total.
								if(lh_premiacao.containsKey(ls_key))
									lh_premiacao.put(ls_key, lh_premiacao.get(ls_key).add(lo_bit57.in_ecupons_saldo_quantidade[ln_1]));
								else
									lh_premiacao.put(ls_key, lo_bit57.in_ecupons_saldo_quantidade[ln_1]);
							}
						}
						//------------------------------------------------------------------------------//
					} else if(lo_bit57.is_ecupons_nome != null)
					{
						//------------------------------------------------------------------------------//
						for(int ln_1 = 0; ln_1 < lo_bit57.is_ecupons_nome.length; ln_1++)
						{
							String ls_key	= is_identificacao							+ ";" +										// 1 - Identificação
											  is_data_hora									+ ";" +										// 2 - Data
											  is_estabelecimento							+ ";" +										// 3 - Estabelecimento
											  is_loja										+ ";" +										// 4 - Loja
											  is_terminal									+ ";" +										// 5 - Terminal
											  lo_bit57.is_ecupons_nome[ln_1];													// 6 - Produto
							// Non-financial coupons are summed with the same key layout, but into
							// the redemption table.
							if(lh_resgate.containsKey(ls_key))
								lh_resgate.put(ls_key, lh_resgate.get(ls_key).add(lo_bit57.in_ecupons_saldo_quantidade[ln_1]));
							else
								lh_resgate.put(ls_key, lo_bit57.in_ecupons_saldo_quantidade[ln_1]);
						}
						//------------------------------------------------------------------------------//
					}
					//----------------------------------------------------------------------------------//
				}
				//----------------------------------------------------------------------------------//
			}
			//--------------------------------------------------------------------------------------//
			String ls_chave						= "";
			// Hashtable keys come back in no defined order, so prize and non-monetary records are
			// not sorted by date as the monetary ones are.
			Enumeration<String> lo_premios		= lh_premiacao.keys();
			while(lo_premios.hasMoreElements())
			{
				ls_chave			=  lo_premios.nextElement();
				// Each aggregated record is the six-field key followed by the summed quantity and
				// a closing ';'.
				ls_premiacoes		+= "*" + ls_chave + ";" +	lh_premiacao.get(ls_chave) + ";";
			}
			//--------------------------------------------------------------------------------------//
			Enumeration<String> lo_resgate	= lh_resgate.keys();
			while(lo_resgate.hasMoreElements())
			{
				ls_chave					=  lo_resgate.nextElement();
				ls_resgates_nao_monetarios	+= "*" + ls_chave + ";" +	lh_resgate.get(ls_chave) + ";";
			}
		} catch (Exception ex)
		{
			// Any failure stops the scan. The monetary records built before it are still returned,
			// but both aggregated lists stay empty, because they are only written after the loop.
			ex.printStackTrace();
		} finally
		{
			// Runs on success and failure alike, so the result set is always handed back to be
			// closed.
			DalbeTor.ValorLojaTransacaoBitsV0.Close(lo_rs);
		}
		// replaceFirst drops only the leading '*', turning "*a;*b;" into "a;*b;"; an empty body
		// stays empty, and the array order is monetary, non-monetary, prizes.
		return new String[]{ls_resgates_monetarios.replaceFirst("\\*", ""), ls_resgates_nao_monetarios.replaceFirst("\\*", ""), ls_premiacoes.replaceFirst("\\*", "")};
	}
//==============================================================================================//
// IMPLEMENTAÇÃO DE MÉTODOS - Bits																//
//==============================================================================================//
	//========================================================================================//
	public final class Sub_Bit54
	{
		//------------------------------------------------------------------------------------//
		public VeSDecimal io_taxa_juros						= null,
						io_valor_TAC							= null,
						io_valor_IOF							= null,
		
						io_saldo_portador						= null;
		//------------------------------------------------------------------------------------//
		public VeSDecimal io_valor_primeira_parcela			= null;
		//------------------------------------------------------------------------------------//
		public VeSDecimal io_valor_entrada					= null;
		//------------------------------------------------------------------------------------//
		public VeSDecimal io_valor_original_compra			= null;
		//------------------------------------------------------------------------------------//
		public Sub_Bit54(byte[] ah_bit54)
		{
			//----------------------------------------------------------------------------------//
			Bit54Desmontar(ah_bit54);
			//----------------------------------------------------------------------------------//
		}
		//------------------------------------------------------------------------------------//
		public void Bit54Desmontar(byte[] ah_bit54)
		{
			// Field 54 is read as a run of six-byte entries, each a one-byte tag followed by a
			// five-byte BCD value with scale 2. Known tags fill the matching field and unknown
			// tags are skipped by the same six bytes. Tag 0x63 ends parsing, otherwise the loop
			// stops at the end of the array. A null array leaves every field null.
			int ln_posicao = 0;
			//----------------------------------------------------------------------------------//
			if(ah_bit54		!= null)
			{
				//------------------------------------------------------------------------------//
				while(ln_posicao < ah_bit54.length)
					switch(VeSUtil.BcdToByte(ah_bit54, ln_posicao, ln_posicao + 1))
					{
					//------------------------------------------------------------------------------//
					case 0x20:	//Sub-Campo 20 = Taxa de Juros
								// The five bytes after the tag hold the value; a later entry with
								// the same tag overwrites the earlier one.
								io_taxa_juros							= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								// Advancing by six keeps the position on the next tag byte; every
								// case must keep this width, or all following tags would be read
								// from the wrong byte.
								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x21:	//Sub-Campo 21 = Valor do TAC (Taxa de Abertura de Crédito)
								io_valor_TAC							= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x22:	//Sub-Campo 22 = Valor do IOF
								io_valor_IOF							= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x23:	//Sub-Campo 23 = Valor Original de Compra (Parcelado em Dinheiro)
								// RelatorioPromocionalGerar uses this value, when set, as the
								// purchase total.
								io_valor_original_compra				= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x3d:	//Sub-Campo 61 = Saldo A Vista / A Prazo
								io_saldo_portador						= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x3f:	//Sub-Campo 63 = Valor da Primeira Parcela
								io_valor_primeira_parcela				= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x40:	//Sub-Campo 64 = Valor de Entrada
								io_valor_entrada						= new VeSDecimal(VeSUtil.BcdToLong(ah_bit54, ln_posicao + 1, ln_posicao + 6), false, 2);

								ln_posicao								+= 6;
								break;
					//------------------------------------------------------------------------------//
					case 0x63:																	// Fim do Bit54
								//--------------------------------------------------------------------//
								return;
					//------------------------------------------------------------------------------//
					default:	//--------------------------------------------------------------------//
								// Unknown tags are assumed to share the same six-byte width; a
								// wider entry would throw the rest of the parse out of step.
								ln_posicao								+= 6;
								break;
					}
				//------------------------------------------------------------------------------//
			}
			//----------------------------------------------------------------------------------//
		}
	}
	//========================================================================================//
	// 2.57 - Campo 57 - Dados de Controle - Compra
	//------------------------------------------------------------------------------------------//
	public final class Sub_Bit57
	{
		//------------------------------------------------------------------------------------//
		// Sub-Campo 2 - Resposta da transação
		public String		is_codigo_resposta,
							is_mensagem_resposta;
		/**
		 * Set only for response 00 with a non-zero date; it stays null otherwise.
		 */
		public VBIDatetime		id_data_expiracao;
		//------------------------------------------------------------------------------------//
		// Sub-Campo 3 - Dados de Mensagem na Tela
		public String		is_mensagem_display;
		//------------------------------------------------------------------------------------//
		// Sub-Campo 8 - Comprovante
		public String		is_comprovante;
		//------------------------------------------------------------------------------------//
		// Sub-Campo 37 - Relação e Saldo de Ecupons
		public String[]		is_ecupons_tipo,
							is_ecupons_codigo,
							is_ecupons_nome;
		/**
		 * Parallel to the three coupon arrays; all four stay null when the response is not 00 or
		 * when no coupon sub-field follows the receipt.
		 */
		public VeSInteger[]	in_ecupons_saldo_quantidade;
		//------------------------------------------------------------------------------------//
		public Sub_Bit57(byte[] ah_bit57)
		{
			//--------------------------------------------------------------------------------//
			Bit57Desmontar(ah_bit57);
			//--------------------------------------------------------------------------------//
		}
		//------------------------------------------------------------------------------------//
		public void Bit57Desmontar(byte[] ah_bit57)
		{
			// ln_posicao walks the buffer and ln_tamanho holds each length prefix just read.
			// ln_tamanho_sub is the overall length from the first two BCD bytes and only decides
			// whether the coupon sub-field is present.
			int ln_tamanho								= 0,
				ln_posicao								= 0,
				ln_tamanho_sub							= 0;
			//--------------------------------------------------------------------------------//
			if(ah_bit57		!= null && ah_bit57.length > 0)
			{
				//------------------------------------------------------------------------------//
				// Bit57
				//------------------------------------------------------------------------------//
				// Tamanho do campo
				ln_tamanho_sub							= VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 2);
				ln_posicao								+= 2;
				//------------------------------------------------------------------------------//
				// Sub-Campos do Campo 57
				switch(VeSUtil.BcdToByte(ah_bit57, ln_posicao, ln_posicao + 1))
				{
				//------------------------------------------------------------------------------//
				case 0x02:	//Sub-Campo 2 = Resposta
							// The response code is the byte after the tag rendered as two hex
							// characters, so a byte 0x00 gives "00"; the position then skips both
							// tag and code.
							is_codigo_resposta					= VeSUtil.ByteToHexa(ah_bit57, ln_posicao + 1, ln_posicao + 2);
							ln_posicao							+= 2;
							//-----------------------------------------------------------------------//
							is_mensagem_resposta				= new String(VeSUtil.ArrayTruncate(ah_bit57, ln_posicao + 1, ln_posicao + 1 + (ln_tamanho = VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 1))));
							ln_tamanho++;
							ln_posicao							+= ln_tamanho;
							//-----------------------------------------------------------------------//
							if(is_codigo_resposta.equals("00"))
							{
								// Three bytes read as hex digits give ddMMyy. If they are all
								// zero, no date is set. Otherwise 2359 is appended, so the expiry
								// is the last minute of that day. The three bytes are skipped in
								// both cases.
								if(new VeSInteger(VeSUtil.ByteToHexa(ah_bit57, ln_posicao, ln_posicao + 3)).intValue() > 0)
									id_data_expiracao			= new VBIDatetime(VeSUtil.ByteToHexa(ah_bit57, ln_posicao, ln_posicao + 3) + "2359", "ddMMyyHHmm");
								ln_posicao							+= 3;
								//-----------------------------------------------------------------------//
								is_mensagem_display					= new String(VeSUtil.ArrayTruncate(ah_bit57, ln_posicao + 1, ln_posicao + 1 + (ln_tamanho = VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 1))));
								ln_tamanho++;
								ln_posicao							+= ln_tamanho;
								//-----------------------------------------------------------------------//
								is_comprovante						= new String(VeSUtil.ArrayTruncate(ah_bit57, ln_posicao + 2, ln_posicao + 2 + (ln_tamanho = VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 2))), StandardCharsets.ISO_8859_1);
								// Skips the two prefix bytes and the receipt text.
								ln_posicao							+= ln_tamanho + 2;
								//-----------------------------------------------------------------------//
								if(ln_tamanho_sub > ln_posicao)// Ainda há dados: Sub-Campo 37
								{
									// The coupon count is one BCD byte; each entry then holds a
									// hex type byte, a length-prefixed code, a length-prefixed
									// name and a two-byte quantity.
									int ln_ecupons			= VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 1);
									ln_posicao				+= 1;
									is_ecupons_tipo			= new String[ln_ecupons];
									is_ecupons_codigo		= new String[ln_ecupons];
									is_ecupons_nome			= new String[ln_ecupons];
									in_ecupons_saldo_quantidade	= new VeSInteger[ln_ecupons];
									for(int ln_1 = 0; ln_1 < ln_ecupons; ln_1++)
									{
										is_ecupons_tipo[ln_1]				= VeSUtil.ByteToHexa(ah_bit57, ln_posicao, ln_posicao + 1);
										ln_posicao							+= 1;
										is_ecupons_codigo[ln_1]				= new String(VeSUtil.ArrayTruncate(ah_bit57, ln_posicao + 1, ln_posicao + 1 + (ln_tamanho = VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 1))));
										ln_tamanho++;
										ln_posicao							+= ln_tamanho;
										is_ecupons_nome[ln_1]				= new String(VeSUtil.ArrayTruncate(ah_bit57, ln_posicao + 1, ln_posicao + 1 + (ln_tamanho = VeSUtil.BcdToInt(ah_bit57, ln_posicao, ln_posicao + 1))));
										ln_tamanho++;
										ln_posicao							+= ln_tamanho;
										// The quantity bytes are read as hex digits, so bytes 0x01
										// 0x25 become "0125" and then 125.
										in_ecupons_saldo_quantidade[ln_1]	= new VeSInteger(VeSUtil.ByteToHexa(ah_bit57, ln_posicao, ln_posicao + 2));
										ln_posicao							+= 2;
									}
								}
							} else
								ln_posicao								= ah_bit57.length;
							// For any response other than 00 the rest of the buffer is ignored and
							// is_comprovante is still null here; ComprovanteFormatar turns null
							// into an empty string, so every decoded field 57 ends with a non-null
							// receipt laid out at 30 columns.
							is_comprovante						= ComprovanteFormatar(is_comprovante, 30);
							break;
				//------------------------------------------------------------------------------//
				default:	//--------------------------------------------------------------------//
							// Only a first tag of 0x02 is accepted; any other tag is reported in
							// hex through an unchecked exception, which the report method catches.
							throw new InvalidParameterException("DalbeTorServerRedeVisant.Sub_Bit57 - Código de Sub-Campo inválido: " + VeSUtil.ByteToHexa(new byte[]{VeSUtil.BcdToByte(ah_bit57, ln_posicao, ln_posicao + 1)}));
				//------------------------------------------------------------------------------//
				}
			}
			//--------------------------------------------------------------------------------//
		}
	}
	//========================================================================================//
//==============================================================================================//
// IMPLEMENTAÇÃO DE MÉTODOS - Gerais			    											//
//==============================================================================================//
	//------------------------------------------------------------------------------------------//
	public final String ComprovanteFormatar(String as_source, int an_colunas)
	{
		//--------------------------------------------------------------------------------------//
		String ls_texto								= "";
		//--------------------------------------------------------------------------------------//
		ArrayList<String> ll_comprovante_linhas		= new ArrayList<String>();
		//--------------------------------------------------------------------------------------//
		// Define as linhas do comrpovante
		if(as_source		!= null)
		{
			// The text goes back to its raw ISO-8859-1 bytes, bytes 0xf1 and 0xf2 are removed with
			// ArrayRemove, and the rest is split into lines at each 0xf0.
			for(byte[] lh_comprovante_linha : VeSUtil.Split(VeSUtil.ArrayRemove(VeSUtil.ArrayRemove(as_source.getBytes(StandardCharsets.ISO_8859_1), new byte[]{(byte)0xf1}), new byte[]{(byte)0xf2}), new byte[]{(byte)0xf0}))
			{
				//----------------------------------------------------------------------------------//
				int ln_align_option			= -1,
					ln_begin				= 0;
				//----------------------------------------------------------------------------------//
				if(lh_comprovante_linha.length > 0)
				{
					// A leading 0xf3, 0xf4 or 0xf5 selects right, centred or left-right justified
					// alignment and is itself skipped; any other first byte, or an empty line,
					// leaves ln_align_option at -1 and the line is kept as it is.
					switch(lh_comprovante_linha[0])
					{
					//--------------------------------------------------------------------//
					case (byte)0xf3:	//-----------------------------------------------------//
										ln_align_option		= 2; // Align.RIGHT
										ln_begin			= 1;
										break;
					//--------------------------------------------------------------------//
					case (byte)0xf4:	//-----------------------------------------------------//
										ln_align_option		= 1; // Align.CENTER
										ln_begin			= 1;
										break;
					//--------------------------------------------------------------------//
					case (byte)0xf5:	//-----------------------------------------------------//
										ln_align_option		= 3; // Align.JUSTIFY_LEFT_RIGHT
										ln_begin			= 1;
										break;
					//--------------------------------------------------------------------//
					}
				}
				//----------------------------------------------------------------------------------//
				if(ln_align_option > 0)
				{
					// Aligned lines drop the marker byte and are split by VeSString.Split at
					// an_colunas, and each piece is aligned to that width with spaces; unmarked
					// lines, empty ones included, are added whole with no width limit.
					for(String ls_linha : VeSString.Split(new String(lh_comprovante_linha, ln_begin, lh_comprovante_linha.length - 1, StandardCharsets.ISO_8859_1), an_colunas))
						ll_comprovante_linhas.add(VeSString.Align(ls_linha, an_colunas, ln_align_option, " "));
				} else
					ll_comprovante_linhas.add(new String(VeSUtil.ArrayTruncate(lh_comprovante_linha, ln_begin, lh_comprovante_linha.length), StandardCharsets.ISO_8859_1));
				//----------------------------------------------------------------------------------//
			}
			//--------------------------------------------------------------------------------------//
			String[] ls_comprovante_linhas;
			// Lines are joined with CRLF; a null source skips all of this and yields an empty
			// string.
			ll_comprovante_linhas.toArray(ls_comprovante_linhas = new String[ll_comprovante_linhas.size()]);
			ls_texto							= VeSUtil.ArrayToString(ls_comprovante_linhas, "\r\n");
			//--------------------------------------------------------------------------------------//
		}
		//--------------------------------------------------------------------------------------//
		return ls_texto;
		//--------------------------------------------------------------------------------------//
	}
	//------------------------------------------------------------------------------------------//
	public final String ComprovanteMensagemFormatar(String as_source, int an_colunas)
	{
		String ls_texto								= "";
		ArrayList<String> ll_comprovante_linhas		= new ArrayList<String>();
		//--------------------------------------------------------------------------------------//
		// Define as linhas do comrpovante
		if(as_source		!= null)
		{
			// Same byte cleanup and 0xf0 line split as ComprovanteFormatar, but empty lines are
			// dropped here, and every other line goes through ComprovanteMensagemInternaFormatar,
			// which adds to the same shared list.
			for(byte[] lh_comprovante_linha : VeSUtil.Split(VeSUtil.ArrayRemove(VeSUtil.ArrayRemove(as_source.getBytes(StandardCharsets.ISO_8859_1), new byte[]{(byte)0xf1}), new byte[]{(byte)0xf2}), new byte[]{(byte)0xf0}))
			{
				//----------------------------------------------------------------------------------//
				int ln_align_option			= -1,
					ln_begin				= 0;
				//----------------------------------------------------------------------------------//
				if(lh_comprovante_linha.length > 0)
				{
					// Lines without a marker are treated as right-aligned from their first byte.
					// Centred lines pass width 0, which makes each segment closed by a later
					// marker exactly as wide as its own text.
					switch(lh_comprovante_linha[0])
					{
					//--------------------------------------------------------------------//
					case (byte)0xf3:	//-----------------------------------------------------//
										ln_align_option		= 2; // Align.RIGHT
										ln_begin			= 1;
										ComprovanteMensagemInternaFormatar(lh_comprovante_linha, ln_align_option, an_colunas, ln_begin, ll_comprovante_linhas);
										break;
					//--------------------------------------------------------------------//
					case (byte)0xf4:	//-----------------------------------------------------//
										ln_align_option		= 1; // Align.CENTER
										ln_begin			= 1;
										ComprovanteMensagemInternaFormatar(lh_comprovante_linha, ln_align_option, 0, ln_begin, ll_comprovante_linhas);
										break;
					//--------------------------------------------------------------------//
					case (byte)0xf5:	//-----------------------------------------------------//
										ln_align_option		= 3; // Align.JUSTIFY_LEFT_RIGHT
										ln_begin			= 1;
										ComprovanteMensagemInternaFormatar(lh_comprovante_linha, ln_align_option, an_colunas, ln_begin, ll_comprovante_linhas);
										break;
					//--------------------------------------------------------------------//
					default:			//-----------------------------------------------------//
										ln_align_option		= 2; // Align.RIGHT
										ln_begin			= 0;
										ComprovanteMensagemInternaFormatar(lh_comprovante_linha, ln_align_option, an_colunas, ln_begin, ll_comprovante_linhas);
										break;
					}
				}
				//----------------------------------------------------------------------------------//
			}
			//--------------------------------------------------------------------------------------//
			String[] ls_comprovante_linhas;
			// The collected entries are joined with CRLF; a null source returns an empty string.
			ll_comprovante_linhas.toArray(ls_comprovante_linhas = new String[ll_comprovante_linhas.size()]);
			ls_texto							= VeSUtil.ArrayToString(ls_comprovante_linhas, "\r\n");
			//--------------------------------------------------------------------------------------//
		}
		return ls_texto;
	}
	//--------------------------------------------------------------------------------------//
	public final void ComprovanteMensagemInternaFormatar(byte[] ah_comprovante_linha, int an_align_option, int an_colunas, int an_begin, ArrayList<String> al_comprovante_linhas)
	{
		//----------------------------------------------------------------------------------//
		for(int ln_indice_linha = 1; ln_indice_linha < ah_comprovante_linha.length; ln_indice_linha++)
		{
			//------------------------------------------------------------------------------//
			switch(ah_comprovante_linha[ln_indice_linha])
			{
			//--------------------------------------------------------------------//
			case (byte)0xf3:	//-----------------------------------------------------//
								// A marker inside the line closes the segment that began at
								// an_begin. Its trimmed text becomes a new entry, aligned in its
								// own length when an_colunas is 0. Otherwise it fills an_colunas
								// minus the previous entry's length, or the full an_colunas when
								// the list is empty. The scan starts at index 1, so a one-byte
								// line adds nothing.
								String ls_message	= new String((byte[])VeSUtil.ArrayTruncate(ah_comprovante_linha, an_begin, ln_indice_linha), StandardCharsets.ISO_8859_1).trim();
								al_comprovante_linhas.add(VeSString.Align(ls_message, an_colunas == 0 ? ls_message.length() : (!al_comprovante_linhas.isEmpty() && al_comprovante_linhas.get(al_comprovante_linhas.size() - 1) != null ? an_colunas - al_comprovante_linhas.get(al_comprovante_linhas.size() - 1).length() : an_colunas), an_align_option, " "));
								// The marker also sets the alignment of the following segment,
								// which starts on the byte just after it.
								an_align_option		= 2; // Align.RIGHT
								an_begin			= ln_indice_linha + 1;
								break;
			//--------------------------------------------------------------------//
			case (byte)0xf4:	//-----------------------------------------------------//
								ls_message			= new String((byte[])VeSUtil.ArrayTruncate(ah_comprovante_linha, an_begin, ln_indice_linha), StandardCharsets.ISO_8859_1).trim();
								al_comprovante_linhas.add(VeSString.Align(ls_message, an_colunas == 0 ? ls_message.length() : (!al_comprovante_linhas.isEmpty() && al_comprovante_linhas.get(al_comprovante_linhas.size() - 1) != null ? an_colunas - al_comprovante_linhas.get(al_comprovante_linhas.size() - 1).length() : an_colunas), an_align_option, " "));
								an_align_option		= 1; // Align.CENTER
								an_begin			= ln_indice_linha + 1;
								break;
			//--------------------------------------------------------------------//
			case (byte)0xf5:	//-----------------------------------------------------//
								ls_message			= new String((byte[])VeSUtil.ArrayTruncate(ah_comprovante_linha, an_begin, ln_indice_linha), StandardCharsets.ISO_8859_1).trim();
								al_comprovante_linhas.add(VeSString.Align(ls_message, an_colunas == 0 ? ls_message.length() : (!al_comprovante_linhas.isEmpty() && al_comprovante_linhas.get(al_comprovante_linhas.size() - 1) != null ? an_colunas - al_comprovante_linhas.get(al_comprovante_linhas.size() - 1).length() : an_colunas), an_align_option, " "));
								an_align_option		= 3; // Align.JUSTIFY_LEFT_RIGHT
								an_begin			= ln_indice_linha + 1;
								break;
			//--------------------------------------------------------------------//
			}
			//------------------------------------------------------------------------------//
			if(ln_indice_linha == ah_comprovante_linha.length - 1)
			{
				// The last byte closes the final segment. If the last byte is itself a marker, the
				// switch has already closed the text and this tail is empty.
				String ls_message					= new String((byte[])VeSUtil.ArrayTruncate(ah_comprovante_linha, an_begin, ln_indice_linha + 1), StandardCharsets.ISO_8859_1).trim();
				if (al_comprovante_linhas.size() > 0) //Adiciona na linha anterior
				{
					String ls_comprovante_linhas	= al_comprovante_linhas.get(al_comprovante_linhas.size() - 1);
					ls_comprovante_linhas			+= VeSString.Align(ls_message, al_comprovante_linhas.get(al_comprovante_linhas.size() - 1) != null ? 33 - al_comprovante_linhas.get(al_comprovante_linhas.size() - 1).length() : 33, an_align_option, " ");
					al_comprovante_linhas.set(al_comprovante_linhas.size() - 1, ls_comprovante_linhas);
				}
				//--------------------------------------------------------------------//
				else // Adiciona em linha nova
				{
					// Only when the list is still empty does the tail become a new entry, aligned
					// in 26 columns; neither 26 nor 33 depends on an_colunas.
					al_comprovante_linhas.add(VeSString.Align(ls_message, 26, an_align_option, " "));
				}
			}
			//----------------------------------------------------------------------------------//
		}
		//----------------------------------------------------------------------------------//
	}
	//==========================================================================================//
	public static final VeSInteger CheckSumQrCodeCreate(String as_identificador)
	{
		// Bitwise CRC-16 with polynomial 0x1021, initial value 0xFFFF, most significant bit first
		// and no final XOR, the CRC-16/CCITT-FALSE parameters; the standard check input
		// "123456789" gives 0x29B1, returned as 10673.
		int ln_crc			= 0xffff, ln_polynominal = 0x1021;  
        // getBytes() uses the platform default charset, so an identifier with non-ASCII characters
        // can give different checksums on platforms with different defaults.
        for(byte ly_valor : as_identificador.getBytes())
        {
            for (int ln_1 = 0; ln_1 < 8; ln_1++)  
            {  
                // Takes the next data bit from the most significant end and the current top bit of
                // the 16-bit register; when the two differ, the shifted register is XORed with the
                // polynomial.
                boolean lb_bit		= ((ly_valor >> (7 - ln_1) & 1) == 1),  
                        lb_c15		= ((ln_crc >> 15 & 1) == 1);  
                // The int is not masked inside the loop, so bits above 15 build up; they never
                // affect bit 15 or lower, so one mask at the end gives the correct result.
                ln_crc <<= 1;  
                if(lb_c15 ^ lb_bit)
                    ln_crc ^= ln_polynominal;  
            }
        }
        // Keeps only the low 16 bits, so the result is always between 0 and 65535.
        ln_crc		&= 0xffff;  
        return new VeSInteger(ln_crc);
	}
}
