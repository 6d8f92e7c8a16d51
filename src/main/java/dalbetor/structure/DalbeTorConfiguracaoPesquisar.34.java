package dalbetor.structure;
import java.util.ArrayList;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Holds the current set of bits entries and rede indexes for a transaction. The filter methods
 * narrow the bits set and move to the next state. The ColetaVerificar methods decide, field by
 * field, whether a value must be collected.
 */
public final class DalbeTorConfiguracaoPesquisar
{
	/**
	 * Indexes into io_cfg_data.io_cfg_parametro. Each one selects a parameter whose
	 * io_valor_loja_rede.is_rede is added with slot 1 in every ColetaVerificar method.
	 */
	private int[]						in_rede_index;
	// each entry: { parametro index, valor_loja_bits index, fluxo index }
	private int[][]						in_bits_index = null;
	private DalbeTorConfiguracaoData	io_cfg_data;
	
	/**
	 * Thrown when a filter leaves no entries, and when a collect combination is invalid. In the
	 * invalid-combination case it wraps VeSInvalidCombinationException as the cause.
	 */
	public static class DalbeTorConfiguracaoPesquisarException
		extends DalbeTorProcessamentoException
	{   
	    public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) { super(as_message, ao_th_throwable); }
	    public DalbeTorConfiguracaoPesquisarException(String as_message) { super(as_message); }
	    public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) { super(ao_th_throwable); }
	}
	
	
	/**
	 * Narrows in_bits_index to the flows that collect the birth date, then moves to the next
	 * state. Each call can only shrink the set.
	 */
	public void AdministracaoDataNascimentoFiltrar () throws DalbeTorConfiguracaoPesquisarException
	{
		int[][]						ln_bits_index;
		ArrayList					lo_vt_temp;
		int							ln_index;
		
		lo_vt_temp = new ArrayList ();

		// Keeps only the entries whose flow collects the birth date, in their original order. The
		// kept rows are the same int[] objects, not copies.
		for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].data_nascimento.ib_collect)
				lo_vt_temp.add (this.in_bits_index[ln_index]);

		// If no entry qualifies, in_bits_index is left as it was, the state does not advance, and
		// the exception reports that no BIT remains for the transaction.
		if (!lo_vt_temp.isEmpty ())
		{
			ln_bits_index = new int[lo_vt_temp.size ()][];
			
			// The array is pre-sized to the list size, so toArray fills this array itself rather
			// than allocating a new one.
			lo_vt_temp.toArray (ln_bits_index);
			
			this.in_bits_index = ln_bits_index;

			// The state only advances after in_bits_index holds the narrowed set. Any later step
			// therefore sees just the filtered entries.
			EstadoProximoIr ();
		}
		else
			throw new DalbeTorConfiguracaoPesquisarException ("Não há BITs para continuar a transação.");
	}
	
	/**
	 * Reports whether any remaining flow collects a new password. It only reads in_bits_index and
	 * never changes it.
	 */
	public boolean AdministracaoNovaSenhaColetaVerificar () 
	{
		boolean 					lb_nova_senha_coletar;
		int							ln_index;
		
		lb_nova_senha_coletar = false;
		
		for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
			if (lb_nova_senha_coletar = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].nova_senha.ib_collect)
				break;

		return lb_nova_senha_coletar;
	}
	
	/**
	 * Same rule as AdministracaoDataNascimentoFiltrar, but the test is the nova_senha collect
	 * flag. When this filter runs after the birth-date filter, it narrows the set that filter
	 * already reduced.
	 */
	public void AdministracaoNovaSenhaFiltrar () throws DalbeTorConfiguracaoPesquisarException
	{
		int[][]						ln_bits_index;
		ArrayList					lo_vt_temp;
		int							ln_index;
		
		lo_vt_temp = new ArrayList ();

		for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].nova_senha.ib_collect)
				lo_vt_temp.add (this.in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty ())
		{
			ln_bits_index = new int[lo_vt_temp.size ()][];
			
			lo_vt_temp.toArray (ln_bits_index);
			
			this.in_bits_index = ln_bits_index;

			EstadoProximoIr ();
		}
		else
			throw new DalbeTorConfiguracaoPesquisarException ("Não há BITs para continuar a transação.");
	}
	
	/**
	 * Every ColetaVerificar method follows one pattern. For each bits entry it adds that entry's
	 * rede with slot 0 and the flow's collect flag for one field. For each rede index it adds that
	 * rede with slot 1 and TRUE. The combination then decides whether the field is collected. The
	 * answer is true unless the result is RESULTADO_COLETA_IGNORADA.
	 */
	public boolean TransacaoChequeCMC7ColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		// Slot 0 carries the per-flow flag. The same rede can appear more than once if several
		// bits entries point to it. How duplicates are merged is up to
		// DalbeTorConfiguracaoColetaCombinacao.
		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_cmc7.ib_collect);

		// Slot 1 always gets Boolean.TRUE, one call per rede index.
		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			// An invalid combination is rethrown wrapped with a message naming the field. The
			// cause is kept, so the original detail is not lost.
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo CMC7.", ao_ex_combinacao);
		}
		
		// This is a reference comparison, not equals. It only holds if Result returns the exact
		// constant object for the ignored case.
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);
		
		return lb_collect;
	}

	/**
	 * Same pattern as the CMC7 check, using the cheque_banco collect flag.
	 */
	public boolean TransacaoChequeBancoColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_banco.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo BANCO.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);
		
		return lb_collect;
	}
	
	/**
	 * Same pattern, using the cheque_agencia collect flag.
	 */
	public boolean TransacaoChequeAgenciaColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_agencia.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo AGENCIA.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_numero collect flag.
	 */
	public boolean TransacaoChequeInicialFinalColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_numero.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do CHEQUE.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);
		
		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_numero_inicial collect flag.
	 */
	public boolean TransacaoChequeDVInicialColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_numero_inicial.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do D.V INICIAL.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_conta collect flag.
	 */
	public boolean TransacaoChequeContaColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_conta.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo CONTA.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_vencimento collect flag.
	 */
	public boolean TransacaoChequeVencimentoColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_vencimento.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo Vencimento.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_quantidade collect flag.
	 */
	public boolean TransacaoChequeQuantidadeColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_quantidade.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo Valor.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_valor collect flag.
	 */
	public boolean TransacaoChequeValorColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_valor.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo Valor.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_numero_final collect flag.
	 */
	public boolean TransacaoChequeDVFinalColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;
		
		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_numero_final.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
		
		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do D.V FINAL.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_cpf_cnpj collect flag.
	 */
	public boolean TransacaoChequeCPFCNPJColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_cpf_cnpj.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
		
		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo CPF/CNPJ.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}

	/**
	 * Same pattern, using the cheque_ddd collect flag.
	 */
	public boolean TransacaoChequeDDDColetaVerificar () throws DalbeTorConfiguracaoPesquisarException
	{
		Object						lo_result;
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao;
		int							ln, ln_index;
		boolean 					lb_collect;

		lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao (this.in_rede_index, this.io_cfg_data);

		for (ln = 0; ln < this.in_bits_index.length; ln++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].cheque_ddd.ib_collect);

		for (ln_index = 0; ln_index < this.in_rede_index.length; ln_index++)
			lo_combinacao.Add (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try
		{
			lo_result = lo_combinacao.Result ();
		}
		catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao)
		{
			throw new DalbeTorConfiguracaoPesquisarException ("Problemas ao verificar coleta do campo DDD.", ao_ex_combinacao);
		}
		
		lb_collect = (lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

		return lb_collect;
	}
}
