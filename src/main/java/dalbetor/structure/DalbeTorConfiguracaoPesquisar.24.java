package dalbetor.structure;
import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Looks up the network configuration for a transaction and encrypts the card data through the
 * pinpad, in the format each network expects.
 */
public final class DalbeTorConfiguracaoPesquisar {
	
	/**
	 * Indice da configuração da rede
	 */
	private int[] in_rede_index;
	/**
	 * Definição da transação que deve ser utilizada
	 */
	private DalbeTorTransacao io_transaction;
	/**
	 * Dados da configuração 
	 */
	private DalbeTorConfiguracaoData io_cfg_data;
	
	/**
	 * Criptografar os dados do cartão conforme a rede da transação
	 * @param ao_dv_pinpad - Configuração do pinpad que deve ser utilizada
	 * @throws DalbeTorConfiguracaoPesquisarException - Exceptions da rotina
	 */
	private final void CartaoDadosCriptografar( final DalbeTorPinpad ao_dv_pinpad ) throws DalbeTorConfiguracaoPesquisarException {
		
		// The branch is chosen by the transaction network. Networks not listed here leave the card
		// data unchanged.
		if ( DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals( io_transaction.is_rede ) ) {
			
			// Dados do cartão da transação
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
			
			// Dados da chave funcional a ser utilizada
			DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
			
			// The key lookup here runs before the pinpad is null-checked, and a missing key raises
			// an error before any pinpad field is changed.
			lo_wk = CryptographGetNew( 0, 1, ao_dv_pinpad.ib_chave_mapa );
			
			// Se não achou a chave funcional
			if ( lo_wk == null ){
				throw new DalbeTorConfiguracaoPesquisarException( "Não encontrada chave para criptografia dos dados do cartão" );
			}else if ( ao_dv_pinpad != null ){
				
				// Atualizar os dados do pinpad com os dados da configuração
				ao_dv_pinpad.in_transacao_masterkey_dukpt_indice		= lo_wk.in_master_key_index;
				// The mode, key index and working key are stored on the pinpad first, because
				// every encrypt call below reads them back from the pinpad.
				ao_dv_pinpad.in_transacao_cryptograph_mode			= lo_wk.in_criptografia_tipo;
				ao_dv_pinpad.ih_transacao_workingkey					= lo_wk.is_working_key != null ? VeSUtil.HexaToByte( lo_wk.is_working_key ) : null;
				
				// Existe número do cartão para ser criptografado
				if ( lo_transacao_cartao.ih_cartao_numero != null ){
					
					// Tamanho da palavra que deve ser encriptada
					final int TAMANHO_CRIPTOGRAFADO = 16;
					
					// Número do cartão a partir da sétima posição, completado com 'F'
					String ls_buffer = new String( lo_transacao_cartao.ih_cartao_numero );
					// Only the card number from the seventh character on is encrypted, padded with
					// 'F' to 16 hex characters. A 16-digit number leaves 10 digits, which become
					// 10 digits plus "FFFFFF" and then 8 bytes after hex conversion.
					ls_buffer = VeSString.Align( ls_buffer.substring( 6 ), TAMANHO_CRIPTOGRAFADO, 1, "F" );
					
					// Converte o texto hexadecimal em bytes
					final byte[] lh_buffer = VeSUtil.HexaToByte( ls_buffer );
					
					try {
						
						// Encripta o bloco
						ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_buffer );
						
					} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
						
						// Pinpad errors are wrapped so callers only deal with this routine's
						// exception.
						throw new DalbeTorConfiguracaoPesquisarException( e );
					}
					
					// Substitui o número do cartão pelo valor criptografado
					lo_transacao_cartao.ih_cartao_numero = VeSUtil.ByteToHexa( ao_dv_pinpad.ih_transacao_informacao_criptografada ).getBytes();
					
					// Tipo de criptografia utilizada
					lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_3DES";
					
					// Tipo de criptografia dos dados
					lo_transacao_cartao.in_data_encript_type = new VeSInteger( 1L );
				}
			}
			
		}else if ( DalbeTorUtil.TRANSACAO_REDE_VERO.equals( io_transaction.is_rede ) ){
			
			// Dados do cartão da transação
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
			
			// Dados da chave a ser utilizada
			DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
			
			// Se achou a chave para criptografar os dados
			boolean lb_chave_dados = false;
			
			// Existe configuração para a criptografia do pinpad?
			if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher != null ){
				
				// This branch uses the overload that also receives the pinpad itself.
				lo_wk = CryptographGetNew( 0, 1, ao_dv_pinpad.ib_chave_mapa, ao_dv_pinpad );
				
				// Trabalhar com os dados sensiveis de todas as chaves cadastradas
				for ( int ln_1 = 0; ln_1 < io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher.length && !lb_chave_dados; ln_1++ ){
					
					// A key matches only if it is an application key, where the application value
					// is 1, and its cipher type equals that of the key returned above. The loop
					// stops at the first match.
					lb_chave_dados = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln_1].in_chave_aplicacao.intValue() == 1 && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln_1].in_criptografia_tipo.compareTo( lo_wk.in_criptografia_tipo ) == 0;
				}
			}
			
			// Validar se a chave de criptografia existe e se o dispositivo pode realizar a criptografia
			if ( lb_chave_dados && ao_dv_pinpad != null ){
				
				// Atualizar os dados do pinpad com os dados da configuração
				ao_dv_pinpad.in_transacao_masterkey_dukpt_indice		= lo_wk.in_master_key_index;
				// The mode, key index and working key are stored on the pinpad first, because
				// every encrypt call below reads them back from the pinpad.
				ao_dv_pinpad.in_transacao_cryptograph_mode			= lo_wk.in_criptografia_tipo;
				ao_dv_pinpad.ih_transacao_workingkey					= lo_wk.is_working_key != null ? VeSUtil.HexaToByte( lo_wk.is_working_key ) : null;
				
				// Buffer com a informação que deve ser criptografada
				String ls_dados_sensivel = "";
				
				// Quantidade de elementos no buffer
				int ln_quantidade_dados = 0;
				
				// Validar se existe número do cartão
				if ( lo_transacao_cartao.is_cartao_numero != null ){
					// Each item is tagged as a 3-letter tag, a 3-digit length and the value. Keyed
					// debit cards use "TKN" and all others "PAN". A 16-digit number becomes
					// "PAN016" plus the digits, 22 characters in all.
					ls_dados_sensivel += ( "Digitado".equals( lo_transacao_cartao.is_entrada ) && DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals( lo_transacao_cartao.is_tipo ) ? "TKN" + VeSNumber.format( lo_transacao_cartao.is_cartao_numero.length(), "000" ) + lo_transacao_cartao.is_cartao_numero : "PAN" + VeSNumber.format( lo_transacao_cartao.is_cartao_numero.length(), "000" ) + lo_transacao_cartao.is_cartao_numero );
					ln_quantidade_dados++;
				}
				
				// Verifica se existe a informação da trilha 2 que deve ser criptografada
				if ( lo_transacao_cartao.ih_cartao_trilha2 != null ) {
					
					ls_dados_sensivel += "TR2" + VeSNumber.format( lo_transacao_cartao.ih_cartao_trilha2.length, "000" ) + new String( lo_transacao_cartao.ih_cartao_trilha2 );
					ln_quantidade_dados++;
				}
				
				// Incluir a validade do cartão
				if ( lo_transacao_cartao.id_validade != null ){
					// The expiry date is always 4 characters in yyMM form, so its length is fixed
					// at 004.
					ls_dados_sensivel += "DTV004" + lo_transacao_cartao.id_validade.toString("yyMM");
					ln_quantidade_dados++;
				}
				
				// Incluir o código de segurança do cartão
				if ( lo_transacao_cartao.is_cvv2 != null ){
					// The length prefix comes from the original text, but "I" is sent as "1" and
					// "N" as "0". Any other value is sent as it is, so "123" becomes "CVV003123".
					ls_dados_sensivel += "CVV" + VeSNumber.format( lo_transacao_cartao.is_cvv2.length(), "000" ) + ( "I".equalsIgnoreCase( lo_transacao_cartao.is_cvv2 ) ? "1" : ( "N".equalsIgnoreCase( lo_transacao_cartao.is_cvv2 ) ? "0" : lo_transacao_cartao.is_cvv2 ) );
					ln_quantidade_dados++;
				}
				
				// Validar se o tamanho do campo é multiplo de 8
				final int in_tamanho = ( ls_dados_sensivel.length() % 8 );
				
				// Fazer o alinhamento para ficar multiplo de 8
				if ( in_tamanho != 0 ){
					ls_dados_sensivel = VeSString.Align( ls_dados_sensivel.toString(), ls_dados_sensivel.length() + 8 - in_tamanho, 1, "F" );
				}
				
				// Buffer com os dados encriptados
				final StringBuilder ls_buffer_encriptado = new StringBuilder();
				
				// Encripta de 8 em 8 bytes, ou o buffer inteiro no pinpad ABECS
				try {
					
					// Other pinpads get the buffer in 8-character blocks, and each block's result
					// is appended as hex in order. An ABECS pinpad receives the whole padded
					// buffer in a single call.
					if ( !( ao_dv_pinpad instanceof VSPaguePinpadAbecs ) ) {
					
						for ( int ln_1 = 0; ln_1 < ls_dados_sensivel.length(); ln_1 += 8 ){
							
							// Encripta o bloco de dados
							ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, ls_dados_sensivel.substring(ln_1, ln_1+8).getBytes() );
							
							// Acumula o bloco criptografado
							ls_buffer_encriptado.append( VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada) );
						}
					}else {
						
						// Encripta todos os dados de uma vez
						ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, ls_dados_sensivel.getBytes() );
						ls_buffer_encriptado.append( VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada) );
					}
					
				} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
					
					throw new DalbeTorConfiguracaoPesquisarException( e );
				}
				
				// The type and index are recorded only when some encrypted output exists.
				if ( ls_buffer_encriptado.length() > 0){
				
					lo_transacao_cartao.in_data_encript_index = ao_dv_pinpad.in_transacao_masterkey_dukpt_indice;
					
					switch (ao_dv_pinpad.in_transacao_cryptograph_mode.intValue()) {
						case 0:
							lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_DES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 0L );
							break;
						case 1:
							lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_3DES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 1L );
							break;
						case 2:
							lo_transacao_cartao.is_tipo_criptografia = "DUKPT_DES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
							break;
						case 3:
							lo_transacao_cartao.is_tipo_criptografia = "DUKPT_3DES";
							// Both DUKPT modes report data type 2 here.
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
							break;
						case 4:
							lo_transacao_cartao.is_tipo_criptografia = "NEWDES";
							lo_transacao_cartao.in_data_encript_type = new VeSInteger( 4L );
							break;
						// Any mode outside 0 to 4 leaves the previous type fields unchanged.
						default:
							break;
					}
					
					// Monta o buffer com a quantidade de dados, o tamanho e os dados criptografados
					String ls_buffer = VeSNumber.format(ln_quantidade_dados, "00") + VeSNumber.format(ls_buffer_encriptado.length(), "000")+ ls_buffer_encriptado.toString();
					// Armazena o buffer com as informações a serem enviadas; no DUKPT inclui a identificação da chave
					io_transaction.DukptDadosCriptografadosSet( ls_buffer.getBytes(), ( ao_dv_pinpad.in_transacao_cryptograph_mode.intValue() == 2 || ao_dv_pinpad.in_transacao_cryptograph_mode.intValue() == 3 ) ? ao_dv_pinpad.ih_transacao_chave_criptografica_identificacao[ao_dv_pinpad.in_transacao_masterkey_dukpt_indice.intValue()][ao_dv_pinpad.in_transacao_cryptograph_mode.intValue()-2] : null );
				}
			}
			
		}else if ( DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals( io_transaction.is_rede ) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals( io_transaction.is_rede ) ){
			
			// Dados do cartão da transação
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
			
			// Dados da chave funcional a ser utilizada
			DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = null;
			
			// Se achou a chave para criptografar os dados
			boolean ab_chave_dados = false;
			
			// Existe configuração para a criptografia do pinpad?
			if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher != null ){

				// Trabalhar com os dados sensiveis de todas as chaves cadastradas
				for ( int ln_1 = 0; ln_1 < io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher.length && !ab_chave_dados; ln_1++ ){

					// Here any application key is enough, and the cipher type is not compared.
					ab_chave_dados = io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_hardware_cipher[ln_1].in_chave_aplicacao.intValue() == 1;
				}
			}
			
			// Existe pinpad?
			if ( ao_dv_pinpad != null ) {
				
				// Tem chave válida de criptografia?
				if ( ab_chave_dados ){
					
					// Recupera a chave funcional para a transação
					lo_wk = CryptographGetNew( 0, 1, ao_dv_pinpad.ib_chave_mapa );
					
					// Atualizar os dados do pinpad com os dados da configuração
					ao_dv_pinpad.in_transacao_masterkey_dukpt_indice		= lo_wk.in_master_key_index;
					// The mode, key index and working key are stored on the pinpad first, because
					// every encrypt call below reads them back from the pinpad.
					ao_dv_pinpad.in_transacao_cryptograph_mode			= lo_wk.in_criptografia_tipo;
					ao_dv_pinpad.ih_transacao_workingkey					= lo_wk.is_working_key != null ? VeSUtil.HexaToByte( lo_wk.is_working_key ) : null;
					
					try {
						
						// Criptografia dos dados do cartão ligada na configuração?
						if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() ){
							
							// Indica se algum dado foi criptografado
							boolean lb_encripted = false;
							
							// Abrir o pinpad quando não houver dados estatísticos
							if ( ao_dv_pinpad.StatisticalDataSectionGet() == null && lo_transacao_cartao != null ){
								
								try {
									
									// Abre o pinpad com a configuração
									ao_dv_pinpad.PP_Open();
										
								}catch(Exception ao_ex){
									
									throw new DalbeTorConfiguracaoPesquisarException( ao_ex );
								}
								
								// Informa ao pinpad o numero do cartão
								ao_dv_pinpad.is_cartao_numero = new String( lo_transacao_cartao.ih_cartao_numero );
							}
							
							// Existe informação do número do cartão para ser criptografada
							if ( lo_transacao_cartao.ih_cartao_numero != null ){
								
								// Tamanho da palavra que deve ser encriptada
								final int TAMANHO_CRIPTOGRAFADO = 16;
								
								// Converte os bytes em uma String no charset correspondente
								String ls_ascii = new String( lo_transacao_cartao.ih_cartao_numero );
								String ls_buffer ;
								
								// Completa até o tamanho da palavra encriptada
								if ( ls_ascii.length() < TAMANHO_CRIPTOGRAFADO ){
									
									// Short numbers are padded with 'F' to 16 characters. Longer
									// ones keep their tail, which is appended in clear text after
									// the encrypted hex.
									ls_ascii = VeSString.Align( ls_ascii, TAMANHO_CRIPTOGRAFADO, 1, "F" );
								}
								
								// Valor calculado e não utilizado
								Integer.toString( Math.max( lo_transacao_cartao.ih_cartao_numero.length, TAMANHO_CRIPTOGRAFADO )).getBytes();
								
								// Cortar apenas os 16 primeiros caracteres
								ls_buffer = ls_ascii.substring( 0, TAMANHO_CRIPTOGRAFADO  );
								
								// Converte o texto hexadecimal em bytes
								final byte[] lh_alvo = VeSUtil.HexaToByte( ls_buffer );
								
								// Pega o restante da informação que não foi criptografado e fica em modo texto
								final byte[] lh_resto = ls_ascii.substring( TAMANHO_CRIPTOGRAFADO  ).getBytes();
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

								// The result is the encrypted first 16 characters as hex, followed
								// by any remaining characters unchanged.
								lo_transacao_cartao.ih_cartao_numero = (byte[]) VeSUtil.ArrayConcatenate(  VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes(), lh_resto );
								
								lb_encripted = true;
							}
							
							// Se criptografar a trilha 2
							if ( lo_transacao_cartao.ih_cartao_trilha2 != null ){
								
								// Tamanho da palavra que deve ser encriptada
								final int TAMANHO_CRIPTOGRAFADO = 16;
								
								// Converte os bytes em uma String no charset correspondente
								String ls_ascii = new String( lo_transacao_cartao.ih_cartao_trilha2 );
								String ls_buffer;
								
								// Completa até o tamanho da palavra encriptada
								if ( ls_ascii.length() < TAMANHO_CRIPTOGRAFADO ){
									
									ls_ascii = VeSString.Align( ls_ascii, TAMANHO_CRIPTOGRAFADO, 1, "F" );
								}
								
								// Valor calculado e não utilizado
								Integer.toString( Math.max( lo_transacao_cartao.ih_cartao_trilha2.length, TAMANHO_CRIPTOGRAFADO )).getBytes();
								
								// Cortar apenas os 16 primeiros caracteres, trocando o separador '=' por 'D'
								ls_buffer = ls_ascii.substring( 0, TAMANHO_CRIPTOGRAFADO  ).replace('=', 'D');
								
								// Converte o texto hexadecimal em bytes
								final byte[] lh_alvo = VeSUtil.HexaToByte( ls_buffer );
								
								// Pega o restante da informação que não foi criptografado e fica em modo texto
								final byte[] lh_resto = ls_ascii.substring( TAMANHO_CRIPTOGRAFADO  ).getBytes();
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

								// The result is the encrypted first 16 characters as hex, followed
								// by the untouched remainder of track 2.
								lo_transacao_cartao.ih_cartao_trilha2 = (byte[]) VeSUtil.ArrayConcatenate(  VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes(), lh_resto );
								
								lb_encripted = true;
							}
							
							// Se criptografar a trilha 1
							if ( lo_transacao_cartao.ih_cartao_trilha1 != null ){
								
								// Indice inicial do dado a ser encriptado
								final int INICIO_CRIPTOGRAFADO = 3;
								
								// Indice do final do dado criptografado
								final int FIM_CRIPTOGRAFADO = Math.min( 11, lo_transacao_cartao.ih_cartao_trilha1.length );
								
								// Converte os bytes em uma String no charset correspondente
								String ls_ascii = new String( lo_transacao_cartao.ih_cartao_trilha1 );
								String ls_buffer;
								
								// Valor calculado e não utilizado
								Integer.toString( lo_transacao_cartao.ih_cartao_trilha1.length ).getBytes();
								
								// Parte da trilha que deve ser criptografada
								ls_buffer = ls_ascii.substring( INICIO_CRIPTOGRAFADO, FIM_CRIPTOGRAFADO );
								
								// Início da trilha que não é criptografado
								final byte[] lh_inicio = ls_ascii.substring( 0, INICIO_CRIPTOGRAFADO ).getBytes();
								
								// Converte a parte a ser criptografada para EBCDIC
								final byte[] lh_alvo = VeSUtil.AsciiToEbcdic( ls_buffer.getBytes() );
								
								// Pega o restante da informação que não foi criptografado e fica em modo texto
								final byte[] lh_resto = ls_ascii.substring( FIM_CRIPTOGRAFADO ).getBytes();
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

								// The output is rebuilt as the clear prefix, then the encrypted
								// hex, then the clear remainder.
								lo_transacao_cartao.ih_cartao_trilha1 = (byte[]) VeSUtil.ArrayConcatenate( lh_inicio, VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes() );
								lo_transacao_cartao.ih_cartao_trilha1 = (byte[]) VeSUtil.ArrayConcatenate( lo_transacao_cartao.ih_cartao_trilha1, lh_resto );
								
								lb_encripted = true;
							}
							
							
							// Se criptografar o código de segurança
							if ( lo_transacao_cartao.is_cvv2 != null && VeSUtil.Decimal( lo_transacao_cartao.is_cvv2 ) ){
								
								// Tamanho da palavra que deve ser encriptada
								final int TAMANHO_CRIPTOGRAFADO = 16;
								
								// Tamanho do código seguido do código
								String ls_ascii = VeSNumber.format(lo_transacao_cartao.is_cvv2.length(), "00") + lo_transacao_cartao.is_cvv2;
								
								// Completa até o tamanho da palavra encriptada
								if ( ls_ascii.length() < TAMANHO_CRIPTOGRAFADO ){
									
									ls_ascii = VeSString.Align( ls_ascii, TAMANHO_CRIPTOGRAFADO, 1, "F" );
								}
								
								final byte[] lh_buffer = VeSUtil.HexaToByte(ls_ascii);
								
								// Encripta o bloco
								ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_buffer );
								
								// The encrypted code goes to a separate field, and the original
								// text in is_cvv2 stays as it is.
								lo_transacao_cartao.ih_codigo_seguranca = VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes();
								
								lb_encripted = true;
							}
							
							// Validar se é um pagamento com cartão sem transação original
							if ( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals( io_transaction.is_tipo ) && io_transaction.is_tipo_original == null ) {
								
								// Validar se existe a segunda tela de confirmação positiva
								if ( io_transaction.io_transacao_confirmacao_positiva_tela != null && io_transaction.io_transacao_confirmacao_positiva_tela.length > 1 && io_transaction.io_transacao_confirmacao_positiva_tela[1] != null ){
									
									// Existe resposta na tela?
									if ( io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta != null  ){
										
										// Indice inicial do dado a ser encriptado
										final int INICIO_CRIPTOGRAFADO = 0;
										
										// Indice do final do dado criptografado
										final int FIM_CRIPTOGRAFADO = Math.min( 16, io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta.length );
										
										// Tamanho total do campo que deve ser encriptografado
										final int TAMANHO_MAXIMO_CRIPTOGRAFADO = 16;
										
										// Converte os bytes em uma String no charset correspondente
										String ls_ascii = new String( io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta );
										String ls_buffer;
										
										// Parte da resposta que deve ser criptografada
										ls_buffer = ls_ascii.substring( INICIO_CRIPTOGRAFADO, FIM_CRIPTOGRAFADO );
										
										// Tamanho da palavra
										ls_buffer = VeSString.Align( ls_buffer, TAMANHO_MAXIMO_CRIPTOGRAFADO, 1, "F" );
										
										// Converte o texto hexadecimal em bytes
										final byte[] lh_alvo = VeSUtil.HexaToByte(ls_buffer);
										
										// Pega o restante da informação que não foi criptografado e fica em modo texto
										final byte[] lh_resto = ls_ascii.substring( FIM_CRIPTOGRAFADO ).getBytes();
										
										// Encripta o bloco
										ao_dv_pinpad.PP_EncryptBuffer(ao_dv_pinpad.in_transacao_cryptograph_mode, ao_dv_pinpad.in_transacao_masterkey_dukpt_indice, ao_dv_pinpad.ih_transacao_workingkey, lh_alvo );

										io_transaction.io_transacao_confirmacao_positiva_tela[1].ih_resposta = (byte[]) VeSUtil.ArrayConcatenate( VeSUtil.ByteToHexa(ao_dv_pinpad.ih_transacao_informacao_criptografada).getBytes(), lh_resto );
										
										lb_encripted = true;
									}
								}
							}
							
							// Se algum dado foi criptografado
							if ( lb_encripted ){
								
								// Atualizar o tipo de criptografia utilizada
								switch (ao_dv_pinpad.in_transacao_cryptograph_mode.intValue()) {
									case 0:
										lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_DES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 0L );
										break;
									case 1:
										lo_transacao_cartao.is_tipo_criptografia = "MASTERKEY_3DES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 1L );
										break;
									case 2:
										lo_transacao_cartao.is_tipo_criptografia = "DUKPT_DES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
										break;
									case 3:
										lo_transacao_cartao.is_tipo_criptografia = "DUKPT_3DES";
										// Both DUKPT modes report data type 2 here, as in the Vero
										// branch.
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 2L );
										break;
									case 4:
										lo_transacao_cartao.is_tipo_criptografia = "NEWDES";
										lo_transacao_cartao.in_data_encript_type = new VeSInteger( 4L );
										break;
									default:
										break;
								}
							}
						}
					} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
						throw new DalbeTorConfiguracaoPesquisarException( e );
					}
				
				}else{
					
					// Verifica se a chave de criptografia do cartão está ligada
					if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() ){
						
						// A pinpad is present but no application key is configured, so when
						// encryption is switched on the transaction must fail.
						throw new DalbeTorConfiguracaoPesquisarException( "Não encontrada chave para criptografia dos dados do cartão" );
					}
				}
			}else{
				
				// Verifica se a chave de criptografia do cartão está ligada
				if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() && !ab_chave_dados ){
					
					throw new DalbeTorConfiguracaoPesquisarException( "Não encontrada chave para criptografia dos dados do cartão" );
				}
				
				// Verifica se a chave de criptografia do cartão está ligada e se não é uma transação por internet ou telefone sem pinpad
				if ( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.ib_cartao_numero_criptografar.booleanValue() && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_cliente_tipo != null && !DalbeTorUtil.CLIENTE_TIPO_INTERNET.equals( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_cliente_tipo ) && !DalbeTorUtil.CLIENTE_TIPO_TELEFONE.equals( io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.is_cliente_tipo ) && ao_dv_pinpad == null ){
					
					throw new DalbeTorConfiguracaoPesquisarException( "Não é possível criptografar os dados do cartão" );
				}
			}
		}
	}
	
	/**
	 * Exceção da rotina
	 */
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException{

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
}
