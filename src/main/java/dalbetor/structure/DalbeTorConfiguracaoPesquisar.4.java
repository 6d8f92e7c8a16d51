package dalbetor.structure;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import lib.VeSUtil;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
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

	private int[][] in_parametro_index;
	private int[] in_rede_index;
	private ArrayList io_vt_parametro_states = new ArrayList();
	private DalbeTorTransacao io_transaction;
	private DalbeTorConfiguracaoData io_cfg_data;

	private void BINFiltrar(String as_cartao_numero) throws DalbeTorConfiguracaoPesquisarException {
		// Only the first six digits are checked as decimal and used in the error message on
		// failure. A number shorter than six is kept whole.
		final String ls_cartao_numero = (as_cartao_numero.length() > 6) ? as_cartao_numero.substring(0,6) : as_cartao_numero;
		if(!VeSUtil.Decimal(ls_cartao_numero))
			throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30), false));

		int ln = 0;
		final ArrayList lo_temp = new ArrayList();
		final Hashtable lo_table_aux = new Hashtable();

		/*
		 * filtrar parametros pelo bin do cartao, pela rede e pela administradora da transacao,
		 * depois pelo roteamento e pelos produtos habilitados na rede
		 */
		try {
			while(ln < this.in_parametro_index.length) {
				final int ln_length = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de.length();
				// The card prefix is cut to the configured BIN length, but never to fewer than 6
				// digits. With a 16-digit card, an 8-digit in_bin_de compares the first 8 digits,
				// and a 4-digit in_bin_de still compares the first 6. A card no longer than the
				// BIN length is compared whole.
				final VeSInteger lo_card_bin = new VeSInteger((as_cartao_numero.length() > ln_length) ? ((ln_length < 6) ? as_cartao_numero.substring(0,6) : as_cartao_numero.substring(0, ln_length)) : as_cartao_numero );

				// Scans one run of entries that share the in_bin_de length computed above; the
				// outer loop starts a new run when the length changes. This is only correct if
				// in_parametro_index is grouped by BIN length, otherwise a length seen again later
				// is compared with a fresh prefix.
				while((ln < this.in_parametro_index.length) && ln_length == this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de.length()) {
					if((lo_card_bin.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_de) >= 0) &&
							(lo_card_bin.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_bin_ate) <= 0) &&
							(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_administradora != null)) {
						// A null network or administrator on the transaction means there is no
						// restriction. The administrator match is a case-insensitive substring
						// test, so a transaction value of "VISA" also matches a configured "VISA
						// ELECTRON".
						if(((this.io_transaction.is_rede == null) || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.is_rede.contains(this.io_transaction.is_rede))) &&
								((this.io_transaction.TransacaoCartaoGet().is_administradora == null) || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_administradora.toUpperCase().contains(this.io_transaction.TransacaoCartaoGet().is_administradora.toUpperCase())))) {
							// Matches are grouped by the entry's network name. Hashtable keys come
							// back in no fixed order, so the order of lo_temp after the merge
							// below is not stable. The final sort restores an order.
							if(!lo_table_aux.containsKey(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede))
								lo_table_aux.put(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, new ArrayList());
							((ArrayList)lo_table_aux.get(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede)).add(this.in_parametro_index[ln]);
						}
					}

					ln++;
				}
			}

			final Enumeration lo_enum_redes = lo_table_aux.keys();
			while(lo_enum_redes.hasMoreElements()) {
				final ArrayList lo_parametro_list = (ArrayList)lo_table_aux.get(lo_enum_redes.nextElement());
				final ArrayList lo_temp_aux = new ArrayList();
				for(int[] ln_index : (ArrayList<int[]>)lo_parametro_list)
					lo_temp_aux.add(ln_index);
				lo_temp.addAll(lo_temp_aux);
			}

			// No entry matched the BIN, network and administrator. The message names only the
			// first six card digits, and substring(0, 6) throws if the number is shorter; that
			// falls into the generic catch below.
			if(lo_temp.isEmpty())
				throw new DalbeTorConfiguracaoPesquisarException((ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) ? "OPERAÇÃO NAO PERMITIDA\n" : "") +
						(ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) ? RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(47), true) : DalbeTorMessageOld.MessageGet(47).toString().toUpperCase()) +
						"\n" + "\n" + ((this.io_transaction.is_rede != null) ? (new StringBuilder().append("Cartão ").append(as_cartao_numero.substring(0, 6)).append(" não habilitado para a ").append(this.io_transaction.is_rede)).toString() : (new StringBuilder().append("Cartão ").append(as_cartao_numero.substring(0, 6)).append(" não está cadastrado para as redes ativas no momento")).toString()));

		final Hashtable<String, String[]> lo_htb_administrador  = new Hashtable<String, String[]>();
		final Hashtable<String, String> lo_htb_prioridade = new Hashtable<String, String>();
		final int[][] ln_cartao_index= new int[lo_temp.size()][];
		int ln_index = 0;
		int ln_rede;
		boolean lb_transacao_cancelamento;

		lo_temp.toArray(ln_cartao_index);
        lo_temp.clear();
        // Routing priority is built only when the transaction has no fixed network. With a network
        // set, lo_htb_prioridade stays empty and every entry passes the priority test.
        if (this.io_transaction.is_rede == null)
          while (ln_index < ln_cartao_index.length) {
            // The key is administrator, a backslash, then card type. Duplicates collapse, so
            // routing is looked up once per pair.
            lo_htb_administrador.put(new StringBuilder().append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora).append("\\").append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo).toString(), new String[] { this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora, this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo });
            ln_index++;
          }

        final Enumeration<String[]> lo_parametros = lo_htb_administrador.elements();
        while(lo_parametros.hasMoreElements()) {
          final String[] lo_chave = lo_parametros.nextElement();
          final String ls_rede = this.AdministradoraRedeRoteamentoGet(as_cartao_numero, lo_chave[0], lo_chave[1]);
          // A null route leaves the pair out of the table, and the filter below then accepts that
          // pair on every network.
          if(ls_rede != null)
			lo_htb_prioridade.put(new StringBuilder().append(lo_chave[0]).append("\\").append(lo_chave[1]).toString(), ls_rede);
        }

        ln_index = 0;
		// Cancellations skip the routing-priority filter, so any network holding a matching entry
		// stays eligible.
		lb_transacao_cancelamento = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo);
		// A do-while is safe here because the empty case has already thrown, so ln_cartao_index
		// has at least one row. The inner loop walks runs of equal parameter index; ln_rede only
		// marks where a run starts.
		do {
          ln_rede = ln_cartao_index[ln_index][0];
          while((ln_index < ln_cartao_index.length) && (ln_cartao_index[ln_index][0] == ln_rede)) {
            // An entry survives when routing allows its network, and its card type is credit or
            // debit enabled on that network. A null flag counts as enabled.
            if(	(lb_transacao_cancelamento ||
            		(lo_htb_prioridade.get(new StringBuilder().append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora).append("\\").append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo).toString())  == null) ||
            		(lo_htb_prioridade.get(new StringBuilder().append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_administradora).append("\\").append(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo).toString()).equals(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.is_rede))) &&
            		(((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo)) && ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito == null) || (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito))) ||
                			(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_cartao_tipo) && ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito == null) || (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito))))) {
            // The product test takes the first match in this order: credit, debit, CDC, AVS,
            // voucher, Private Label. It checks only that product's flag, again with null meaning
            // enabled. Any other product is accepted without a check.
            if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) {//CREDITO
              if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_credito)))
                lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO)) {//DEBITO
              if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_debito)))
                lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CDC)) {//CDC
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_CDC == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_CDC != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_CDC)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_AVS)) {//AVS
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_avs == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_avs != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_avs)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_VOUCHER)) {//VOUCHER
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_voucher == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_voucher != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_voucher)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else if(this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_parametro[ln_cartao_index[ln_index][1]].is_produto.contains("Private Label")) {//PrivateLabel
                if((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_private_label == null) || ((this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_private_label != null) && (this.io_cfg_data.io_cfg_parametro[ln_cartao_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_private_label)))
                  lo_temp.add(ln_cartao_index[ln_index]);
            } else
              lo_temp.add(ln_cartao_index[ln_index]);
            }
            ln_index++;
          }
        } while(ln_index < ln_cartao_index.length);
        if (!lo_temp.isEmpty()) {
          // Sorting gives the final preference order. in_rede_index keeps each parameter index
          // once, in order of first appearance, so in_rede_index[0] is the network of the best
          // entry.
          Collections.sort(lo_temp, this.io_bin_sorter_comparator);
          this.in_parametro_index = new int[lo_temp.size()][];
          lo_temp.toArray(this.in_parametro_index);
          lo_temp.clear();
          for (ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++) {
            final Integer ln_rede_index = new Integer(this.in_parametro_index[ln_index][0]);
            if (!lo_temp.contains(ln_rede_index))
              lo_temp.add(ln_rede_index);
          }
          this.in_rede_index = ((int[])(int[])DalbeTorUtil.ListToArray(lo_temp, new int[lo_temp.size()]));
          // This must run before the AMEX check, which reads the state list at slot 0 and relies
          // on this call having stored it there.
          EstadoProximoIr(false);
          // For an AMEX pre-authorization, the full BIN of up to six digits is checked again
          // against the saved entries that carry a credit product. Only the best-sorted match
          // decides the result.
          if((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(TransacaoGet().is_tipo)) &&(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_AMEX))){
        	int[][] ln_parametros = (int[][])this.io_vt_parametro_states.get(0);
        	VeSInteger ln_bin = new VeSInteger(ls_cartao_numero);
        	lo_temp.clear();
        	for (int i = 0; i < ln_parametros.length; i++) {
        	    if		(((this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].is_administradora != null) &&
        	    		 (ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].in_bin_de) >= 0) &&
        	    		 (ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].in_bin_ate) <= 0) &&
        	    		 (this.io_cfg_data.io_cfg_parametro[ln_parametros[i][0]].io_valor_loja_parametro[ln_parametros[i][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CREDITO))) && (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(TransacaoGet().is_tipo)))
        	    	lo_temp.add(ln_parametros[i]);
        	    }
        	    if(!lo_temp.isEmpty()) {
        	    	Collections.sort(lo_temp, this.io_bin_sorter_comparator);
        	    	final int[][] ln_parameto = new int[lo_temp.size()][];
        	    	lo_temp.toArray(ln_parameto);
   	    			// Pre-authorization is refused only when ib_preautorizar is explicitly false;
   	    			// a null value allows it.
   	    			if((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(TransacaoGet().is_tipo)) && ((this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_preautorizar != null) && (!this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_preautorizar)))
    	    				throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(47), false));
    	    		}
          }
        } else {
			// Entries matched the BIN, but every one was dropped by the routing or product
			// filters.
			throw new DalbeTorConfiguracaoPesquisarException((new StringBuilder().append(ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) ? "OPERAÇÃO NAO PERMITIDA\n" : "")).append("Tipo de produto não habilitado pela rede para processar a transação").toString());
        }
      } catch(final DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar) {
        throw ao_ex_configuracao_pesquisar;
      } catch(final Exception e) {
        // Any other failure, such as a bad index or a null field in the configuration, is reported
        // with the BIN prefix and keeps the cause.
        throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder().append("Problemas ao pesquisar BIN : ").append(ls_cartao_numero).toString(), e);
      }
	}

	/**
	 * Returns the track format of the first entry, in preference order, whose format is
	 * recognised. It stays undefined when none are recognised or the list is empty.
	 */
	public String TrilhaMagneticaPadraoGet() {
		String ls_padrao = DalbeTorUtil.CARTAO_TRILHA_PADRAO_INDEFINIDO;

		int ln = 0;
		// The identity comparison works only because undefined is returned as the same constant
		// instance.
		while(	(ln < this.in_parametro_index.length) &&
				(ls_padrao == DalbeTorUtil.CARTAO_TRILHA_PADRAO_INDEFINIDO))
			ls_padrao = DalbeTorUtil.CartaoTrilhaPadraoVerificar(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln++][1]].is_trilha_formato);

		return ls_padrao;
	}

}
