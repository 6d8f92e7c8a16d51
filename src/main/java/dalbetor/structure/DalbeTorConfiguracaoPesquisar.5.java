package dalbetor.structure;
import java.util.ArrayList;
import java.util.HashMap;
import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import lib.type.VeSString;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
		public DalbeTorConfiguracaoPesquisarException(String as_message,Throwable ao_th_throwable) {
			super(as_message,ao_th_throwable);
		}
		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			super(as_message);
		}
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
			super(ao_th_throwable);
		}
	}

	private HashMap io_mp_dynamic_variable=new HashMap();
	private DalbeTorTransacao io_transaction;
	private DalbeTorConfiguracaoData io_cfg_data;
	private int[][] in_parametro_index;
	private int[] in_rede_index;
	private int[][] in_bits_index=null;
	private ArrayList io_vt_parametro_states=new ArrayList();
	private ArrayList io_vt_rede_states=new ArrayList();
	private ArrayList io_vt_bits_states=new ArrayList();
	private ArrayList io_vt_variables_states=new ArrayList();
	/**
	 * The value is -1 until the first EstadoProximoIr(), so the first saved state is 0.
	 */
	protected int in_estado_atual=-1;

	public final int UltimoEstadoSalvolGet() {
		return this.in_estado_atual;
	}
	public int EstadoProximoIr() throws DalbeTorConfiguracaoPesquisarException {
		return this.EstadoProximoIr(true);
	}
	/**
	 * Each call moves to the next state and saves copies of the index arrays and variables at that
	 * state's position. A later state can then be compared with or restored from them.
	 */
	private int EstadoProximoIr(boolean ab_parametros_bits_interseccionar) throws DalbeTorConfiguracaoPesquisarException {
		this.in_estado_atual++;
		this.IndexOrganizar(ab_parametros_bits_interseccionar);
		try {
			// The four lists are always filled together, so position n in each one belongs to the
			// same state. The insert fails if a list holds fewer than in_estado_atual entries.
			// That is reported as this class's exception.
			this.io_vt_parametro_states.add(this.in_estado_atual,this.in_parametro_index==null?null:this.in_parametro_index.clone());
			this.io_vt_bits_states.add(this.in_estado_atual,this.in_bits_index==null?null:this.in_bits_index.clone());
			this.io_vt_rede_states.add(this.in_estado_atual,this.in_rede_index==null?null:this.in_rede_index.clone());
			this.io_vt_variables_states.add(this.in_estado_atual,this.io_mp_dynamic_variable==null?null:this.io_mp_dynamic_variable.clone());
		} catch(IndexOutOfBoundsException ex) {
			throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o foi possivel adicionar o estado atual : "+this.in_estado_atual,ex);
		}
		return this.in_estado_atual;
	}
	public VeSInteger CodigoMensagemGet() {
		// in_perna is 1-based, so leg 1 reads io_pernas[0].
		return this.MapaBitsGet().io_pernas[this.io_transaction.in_perna.intValue()-1].in_codigo_mensagem;
	}
	public void CartaoTrilhaDesmontar(DalbeTorPinpad ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisarException {
		String[] ls_numero_cartao=new String[4];
		String[] ls_nome_portador=new String[4];
		String[] ls_data_vencimento=new String[4];
		String[] ls_codigo_servico=new String[4];
		String[] ls_dados_emissor=new String[4];
		VeSInteger ln_card_number=null;
		VeSInteger ln_service_code=null;
		VBIDatetime ld_good_time=null;
		// in_parametro_index[0] holds the selected parameter and its store value. Every layout
		// lookup in this method goes through that pair.
		if(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas!=null) {
			// MONTA INDICES DE LEITURA
			int[][] ln_trilhas=new int[4][0];
			for(int ln=0;ln<this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas.length;ln++) {
				ln_trilhas[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln].in_trilha.intValue()]=(int[])VeSUtil.ArrayConcatenate(ln_trilhas[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln].in_trilha.intValue()],new int[] {ln});
			}
			String ls_trilha;
			// Only tracks 1 and 2 are read from the card. Track 3 and any track with no layout
			// entries are skipped, so their fields stay null.
			for(int ln_indice=1;ln_indice<ln_trilhas.length;ln_indice++) {
				ls_trilha=ln_indice==1?this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha1!=null?new String(this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha1):"":ln_indice==2?this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha2!=null?new String(this.TransacaoGet().TransacaoCartaoGet().ih_cartao_trilha2):"":"";
				// A track with no data, or with no layout entries for it, leaves its slots null.
				// The checks below then ignore that track.
				if(!ls_trilha.isEmpty()&&ln_trilhas[ln_indice].length>0) {
					// An empty string is put in front of the split result so in_bloco counts from
					// 1. Bloco 1 is the text before the first separator. All fields of one track
					// are split with the separator of that track's first layout entry.
					String[] as_blocos=((String[])VeSUtil.ArrayConcatenate(new String[] {""},VeSString.Split(ls_trilha,this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][0]].is_separador)));
					String ls_campo;
					for(int ln_campo=0;ln_campo<ln_trilhas[ln_indice].length;ln_campo++) {
						// Positions are 1-based and inclusive: in_posicao_inicial 1 and
						// in_posicao_final 16 take characters 0..15, 16 characters. A final
						// position of 0 or less means up to the end of the block.
						ls_campo=as_blocos[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_bloco.intValue()].substring(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_posicao_inicial.intValue()-1,this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_posicao_final.intValue()>0?this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_posicao_final.intValue():as_blocos[this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_bloco.intValue()].length());
						if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_NUMERO_CARTAO==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_numero_cartao[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_NOME_PORTADOR==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_nome_portador[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_DATA_VENCIMENTO==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_data_vencimento[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_CODIGO_SERVICO==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_codigo_servico[ln_indice]=ls_campo;
						else if(DalbeTorUtil.CARTAO_TRILHA_CAMPO_DADOS_EMISSOR==this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_layout_trilhas[ln_trilhas[ln_indice][ln_campo]].in_campo.intValue()) ls_dados_emissor[ln_indice]=ls_campo;
					}
				}
			}
			// The first track that gives a card number sets the reference. The other track must
			// give the same digits, or the read is rejected as a bad stripe read.
			for(int ln=1;ln<ls_numero_cartao.length;ln++) {
				if(ln_card_number==null&&ls_numero_cartao[ln]!=null) ln_card_number=new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]",""));
				else if(ls_numero_cartao[ln]!=null&&ln_card_number.compareTo(new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]","")))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
			}
			for(int ln=1;ln<ls_codigo_servico.length;ln++) {
				if(ls_codigo_servico[ln]!=null) {
					// The service code is read digit by digit after non-digits are removed. It
					// needs at least three digits, or the indexing below throws. For example,
					// "201" gives international with EMV chip, normal authorization, and PIN never
					// collected.
					byte[] lh_code=ls_codigo_servico[ln].replaceAll("[^0-9]","").getBytes();
					// NACIONALIDADE
					switch(lh_code[0]-'0') {
						case 1:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL;
							break;
						case 2:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV;
							break;
						case 5:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL;
							break;
						case 6:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV;
							break;
						default:
							ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA;
							if(this.CartaoServiceCode1Verificar()&&ao_dv_pinpad.in_cartao_nacionalidade!=null&&ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
							break;
					}
					// AUTORIZACAO
					switch(lh_code[1]-'0') {
						case 0:
							ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_NORMAL;
							break;
						case 2:
							ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_ON_LINE_MANDATORIA;
							break;
						default:
							ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO;
							if(this.CartaoServiceCode2Verificar()&&ao_dv_pinpad.in_transacao_autorizacao!=null&&ao_dv_pinpad.in_transacao_autorizacao.compareTo(VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
							break;
					}
					// PEDE SENHA
					switch(lh_code[2]-'0') {
						case 0:
						case 5:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY;
							break;
						case 1:
						case 2:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_NEVER;
							break;
						case 6:
						case 7:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_WITH_PINPAD;
							break;
						default:
							ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_INVALID;
							if(this.CartaoServiceCode3Verificar()&&ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_INVALID)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
							break;
					}
					// Both tracks must carry the same service code. The pinpad fields keep the
					// values decoded from the last track read.
					if(ln_service_code==null) ln_service_code=new VeSInteger(new String(lh_code));
					else if(ln_service_code.compareTo(new VeSInteger(new String(lh_code)))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
				}
			}
			for(int ln=1;ln<ls_data_vencimento.length;ln++) {
				try {
					if(ld_good_time==null&&ls_data_vencimento[ln]!=null) {
						// The expiry date is parsed as yyMM, so "2712" is year 27, month 12. Only
						// the first date found is checked for validity. Any later one must be
						// equal to it.
						ld_good_time=new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM");
						if(this.CartaoValidadeVerificar()) this.CartaoValidadeConsistir(ld_good_time,true);
					} else if(ls_data_vencimento[ln]!=null&&ld_good_time.compareTo(new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM"))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
				} catch(IllegalArgumentException ex) {
					throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30),false),ex);
				}
			}
		} else return;
		// These checks repeat the ones above on the same arrays. They only run when a layout
		// exists, because otherwise the method has already returned.
		for(int ln=1;ln<ls_numero_cartao.length;ln++) {
			if(ln_card_number==null&&ls_numero_cartao[ln]!=null) ln_card_number=new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]",""));
			else if(ls_numero_cartao[ln]!=null&&ln_card_number.compareTo(new VeSInteger(ls_numero_cartao[ln].replaceAll("[^0-9]","")))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
		}
		for(int ln=1;ln<ls_codigo_servico.length;ln++) {
			if(ls_codigo_servico[ln]!=null) {
				byte[] lh_code=ls_codigo_servico[ln].replaceAll("[^0-9]","").getBytes();
				// NACIONALIDADE
				switch(lh_code[0]-'0') {
					case 1:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL;
						break;
					case 2:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV;
						break;
					case 5:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL;
						break;
					case 6:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV;
						break;
					default:
						ao_dv_pinpad.in_cartao_nacionalidade=VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA;
						if(this.CartaoServiceCode1Verificar()&&ao_dv_pinpad.in_cartao_nacionalidade!=null&&ao_dv_pinpad.in_cartao_nacionalidade.compareTo(VeSPinpadCompartilhado.CARTAO_NACIONALIDADE_INVALIDA)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
						break;
				}
				// AUTORIZACAO
				switch(lh_code[1]-'0') {
					case 0:
						ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_NORMAL;
						break;
					case 2:
						ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_ON_LINE_MANDATORIA;
						break;
					default:
						ao_dv_pinpad.in_transacao_autorizacao=VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO;
						if(this.CartaoServiceCode2Verificar()&&ao_dv_pinpad.in_transacao_autorizacao.compareTo(VeSPinpadCompartilhado.CARTAO_AUTORIZACAO_TIPO_INVALIDO)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
						break;
				}
				// PEDE SENHA
				switch(lh_code[2]-'0') {
					case 0:
					case 5:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY;
						break;
					case 1:
					case 2:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_NEVER;
						break;
					case 6:
					case 7:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_WITH_PINPAD;
						break;
					default:
						ao_dv_pinpad.in_cartao_status_pedir_senha=VeSPinpadCompartilhado.PIN_COLLECT_INVALID;
						if(this.CartaoServiceCode3Verificar()&&ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_INVALID)==0) throw new DalbeTorConfiguracaoPesquisarException("CARTAO INVALIDO\n\n"+this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(46),false));
						break;
				}
				if(ln_service_code==null) ln_service_code=new VeSInteger(new String(lh_code));
				else if(ln_service_code.compareTo(new VeSInteger(new String(lh_code)))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
			}
		}
		for(int ln=1;ln<ls_data_vencimento.length;ln++) {
			try {
				if(ld_good_time==null&&ls_data_vencimento[ln]!=null) {
					ld_good_time=new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM");
					if(this.CartaoValidadeVerificar()) this.CartaoValidadeConsistir(ld_good_time,true);
				} else if(ls_data_vencimento[ln]!=null&&ld_good_time.compareTo(new VBIDatetime(ls_data_vencimento[ln].replaceAll("[^0-9]",""),"yyMM"))!=0) throw new DalbeTorConfiguracaoPesquisarException("ERRO DE LEITURA TARJA");
			} catch(IllegalArgumentException ex) {
				throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30),false),ex);
			}
		}
	}
}
