package dalbetor.structure;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Owns the index arrays that narrow the configuration down step by step. Each filter walks a
 * buffered copy of an index array and drops entries, commits the result back to the field, then
 * advances the state.
 */
public final class DalbeTorConfiguracaoPesquisar
{
	private int[][] in_parametro_index;
	private int[] in_rede_index;
	private int[][] in_bits_index = null;
	private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;
	private DalbeTorConfiguracaoPesquisarIndexManager io_rede_index_manager;
	private ArrayList io_vt_parametro_states = new ArrayList();
	private ArrayList io_vt_rede_states = new ArrayList();
	private ArrayList io_vt_bits_states = new ArrayList();
	private ArrayList io_vt_variables_states = new ArrayList();
	private Object[] is_formas_pagamentos = null;
	private Object[] is_financiador = null;
	protected int in_estado_atual = -1;
	private DalbeTorConfiguracaoData io_cfg_data;
	
	public static class DalbeTorConfiguracaoPesquisarException
	    extends DalbeTorProcessamentoException
	{
		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable)
		{
			super(as_message, ao_th_throwable);
		}
		
		public DalbeTorConfiguracaoPesquisarException(String as_message)
		{
			super(as_message);
		}
		
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable)
		{
			super(ao_th_throwable);
		}
	}
	
	// Buffers the elements of an index array field (reached by reflection) so they can be
	// filtered and then committed back to the field or rolled back.
	private class DalbeTorConfiguracaoPesquisarIndexManager
	{
		private ArrayList io_vt_index_buffer = new ArrayList();
		private final Field io_field_array_name;
		
		private Object ArrayIndexGet()
		{
			try
			{
				return io_field_array_name.get(DalbeTorConfiguracaoPesquisar.this);
			}
			catch(IllegalAccessException ao_ex_illegal_access)
			{
				throw new RuntimeException("Alert: DalbeTorConfiguracaoPesquisar.ArrayIndexGet().Fail", ao_ex_illegal_access);
			}
		}
		
		private void ArrayIndexSet(Object ao_array_index)
		{
			try
			{
				io_field_array_name.set(DalbeTorConfiguracaoPesquisar.this, ao_array_index);
			}
			catch(IllegalAccessException ao_ex_illegal_access)
			{
				throw new RuntimeException("Alert: DalbeTorConfiguracaoPesquisar.ArrayIndexSet().Fail", ao_ex_illegal_access);
			}
		}
		
		public DalbeTorConfiguracaoPesquisarIndexManager(String as_array_name)
		{
			try
			{
				io_field_array_name = DalbeTorConfiguracaoPesquisar.class.getDeclaredField(as_array_name);
				io_field_array_name.setAccessible(true);
			}
			catch(NoSuchFieldException ao_ex_no_such_field)
			{
				throw new IllegalArgumentException(new StringBuilder("'").append(as_array_name)
				        .append("' n\u00e3o \u00e9 um atributo da classe '")
				        .append(DalbeTorConfiguracaoPesquisar.class.getName()).append("'.").toString());
			}
			// The buffer starts as a snapshot of the field taken at construction time. The name
			// must be a field declared on the outer class, or an IllegalArgumentException is
			// thrown.
			ArrayIndexLoad(ArrayIndexGet());
		}
		
		private void ArrayIndexLoad(Object ao_array)
		{
			// A null argument means reread the field. This is how Rollback discards the filtered
			// buffer.
			if(ao_array == null)
			    ao_array = ArrayIndexGet();
			
			io_vt_index_buffer.clear();
			if(ao_array != null)
			    for(int ln_index = 0; ln_index < Array.getLength(ao_array); ln_index++)
			        io_vt_index_buffer.add(Array.get(ao_array, ln_index));
		}
		
		@Override
		public final String toString()
		{
			return new StringBuilder(String.valueOf(getClass().getName())).append("<")
			        .append(io_field_array_name.getName()).append(">").toString();
		}
		
		// Keeps in the buffer only the elements the interaction left marked to be saved.
		public final synchronized void ArrayIndexLoop(ArrayIndexLoopInteraction ao_loop_interaction, boolean ab_array_not_empty_validate)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			final ArrayList lo_vt_temp = new ArrayList();
			if(ab_array_not_empty_validate)
			    BufferIsEmpty();
			
			ao_loop_interaction.IndexInteractionContinue();
			ao_loop_interaction.IndexSave();
			// The loop also stops as soon as the interaction calls IndexInteractionBreak. Elements
			// after that point are not visited or copied, so they are discarded.
			for(int ln_index = 0; ln_index < io_vt_index_buffer.size() && ao_loop_interaction.ContinueVerify(); ln_index++)
			{
				try
				{
					ao_loop_interaction.InteractionExecute(ln_index, io_vt_index_buffer.get(ln_index));
				}
				finally
				{
					if(ao_loop_interaction.SaveVerifiy())
					    lo_vt_temp.add(io_vt_index_buffer.get(ln_index));
					else
					    ao_loop_interaction.IndexSave();
				}
			}
			io_vt_index_buffer = lo_vt_temp;
		}
		
		public final synchronized void Commit(boolean ab_array_result_not_empty)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			// When a non-empty result is required and every entry was dropped, the buffer is
			// reloaded from the field before throwing. The field itself is never modified on this
			// path.
			if(ab_array_result_not_empty && BufferIsEmpty())
			{
				Rollback();
				throw new DalbeTorConfiguracaoPesquisarException(DalbeTorConfiguracaoPesquisar.this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19),
				        new Object[] {DalbeTorConfiguracaoPesquisar.this.io_transaction.is_tipo}, false));
			}
			
			final Object lo_array = ArrayIndexGet();
			// A null field stays null. The new array takes the field's own component type, so an
			// int[][] field is written back as an int[][].
			if(lo_array != null)
			    ArrayIndexSet(DalbeTorUtil.ListToArray(io_vt_index_buffer,
			            Array.newInstance(ArrayIndexGet().getClass().getComponentType(), io_vt_index_buffer.size())));
		}
		
		public final synchronized void Rollback()
		{
			// Brings the buffer back in line with the committed field and discards any filtering
			// not yet committed.
			ArrayIndexLoad(null);
		}
		
		public final synchronized boolean BufferIsEmpty()
		{
			return io_vt_index_buffer.isEmpty();
		}
	}
	
	/**
	 * Callback used by ArrayIndexLoop. The variables map lets anonymous subclasses publish
	 * results, because they cannot assign captured locals.
	 */
	private abstract static class ArrayIndexLoopInteraction
	{
		private final Map io_mp_variables;
		private boolean ib_continue;
		private boolean ib_index_save;
		
		public ArrayIndexLoopInteraction(Map ao_mp_variables)
		{
			io_mp_variables = ao_mp_variables;
		}
		
		protected abstract void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables)
		    throws DalbeTorConfiguracaoPesquisarException;
		
		public final void InteractionExecute(int an_interaction_counter, Object ao_index)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			InteractionExecute(an_interaction_counter, ao_index, io_mp_variables);
		}
		
		public final boolean ContinueVerify()
		{
			return ib_continue;
		}
		
		public boolean SaveVerifiy()
		{
			return ib_index_save;
		}
		
		protected final synchronized void IndexInteractionBreak()
		{
			ib_continue = false;
		}
		
		protected final synchronized void IndexInteractionContinue()
		{
			ib_continue = true;
		}
		
		protected final synchronized void IndexSave()
		{
			ib_index_save = true;
		}
		
		protected final synchronized void IndexDrop()
		{
			ib_index_save = false;
		}
	}
	
	/**
	 * Narrows each element to int[]. In the filters below, element [0] indexes io_cfg_parametro,
	 * [1] indexes io_valor_loja_bits and [2] indexes io_fluxos.
	 */
	private abstract static class ArrayIntIndexLoopInteraction
	    extends ArrayIndexLoopInteraction
	{
		public ArrayIntIndexLoopInteraction(Map ao_mp_variables)
		{
			super(ao_mp_variables);
		}
		
		public ArrayIntIndexLoopInteraction()
		{
			this(null);
		}
		
		@Override
		public final void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables)
		    throws DalbeTorConfiguracaoPesquisarException
		{
			InteractionExecute(an_interaction_counter, (int[])ao_index, ao_mp_variables);
		}
		
		protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
		    throws DalbeTorConfiguracaoPesquisarException;
	}
	
	public boolean UniqueAcquirer(String as_rede)
	{
		// This is true only when exactly one network is left and it equals as_rede. as_rede must
		// not be null.
		if(this.in_rede_index.length == 1
		        && as_rede.equals(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede.is_rede))
		    return true;
		return false;
	}
	
	public boolean ContainsAcquirer(String as_rede)
	{
		boolean lb_encontrada = false;
		int ln = 0;
		// The comparison runs in the update clause, so the loop stops at the first match. An empty
		// in_rede_index gives false.
		for(; ln < this.in_rede_index.length && !lb_encontrada; lb_encontrada = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln]].io_valor_loja_rede.is_rede
		        .equals(as_rede), ln++)
		{
		}
		return lb_encontrada;
	}
	
	/**
	 * Snapshot used by StateGet and StateRecovery. Array clones copy only the outer level, so the
	 * rows of the int[][] fields are shared with the live object.
	 */
	public class DalbeTorConfiguracaoPesquisarState
	{
		private final int[][] in_parametro_index;
		private final int[] in_rede_index;
		private final int[][] in_bits_index;
		private final ArrayList io_vt_parametro_states;
		private final ArrayList io_vt_rede_states;
		private final ArrayList io_vt_bits_states;
		private ArrayList io_vt_variables_states = new ArrayList();		
		private Object[] is_formas_pagamentos;
		private Object[] is_financiador;
		private final int in_estado_atual;
		private final DalbeTorTransacao io_transaction;
		
		private DalbeTorConfiguracaoPesquisarState()
        {
			this.in_parametro_index = (int[][])DalbeTorConfiguracaoPesquisar.this.in_parametro_index.clone();
			this.in_rede_index = (int[])DalbeTorConfiguracaoPesquisar.this.in_rede_index.clone();
			this.in_bits_index = (int[][])DalbeTorConfiguracaoPesquisar.this.in_bits_index.clone();
			this.io_vt_parametro_states = CloneIndex2(DalbeTorConfiguracaoPesquisar.this.io_vt_parametro_states);
			this.io_vt_rede_states = CloneIndex1(DalbeTorConfiguracaoPesquisar.this.io_vt_rede_states);
			this.io_vt_bits_states = CloneIndex2(DalbeTorConfiguracaoPesquisar.this.io_vt_bits_states);
			this.io_vt_variables_states = (ArrayList)DalbeTorConfiguracaoPesquisar.this.io_vt_variables_states.clone();
			
			try
			{
				this.is_formas_pagamentos = (Object[])DalbeTorConfiguracaoPesquisar.this.is_formas_pagamentos.clone();
			}
			catch(NullPointerException ao_ex_null_pointer)
			{
			}
			
			try
			{
				this.is_financiador = (Object[])DalbeTorConfiguracaoPesquisar.this.is_financiador.clone();
			}
			catch(NullPointerException ao_ex_null_pointer)
			{
			}
			this.in_estado_atual = DalbeTorConfiguracaoPesquisar.this.in_estado_atual;
			this.io_transaction = DalbeTorConfiguracaoPesquisar.this.io_transaction.clone();
        }
	}
	
	public DalbeTorConfiguracaoPesquisarState StateGet()
	{
		return new DalbeTorConfiguracaoPesquisarState();
	}
	
	public void StateRecovery(DalbeTorConfiguracaoPesquisarState ao_state)
	{
		// The snapshot's arrays and lists are adopted directly, not copied. After recovery, later
		// filtering changes them, so a state cannot be restored twice and give the same result.
		this.in_parametro_index = ao_state.in_parametro_index;
		this.in_rede_index = ao_state.in_rede_index;
		this.in_bits_index = ao_state.in_bits_index;
		this.io_vt_parametro_states = ao_state.io_vt_parametro_states;
		this.io_vt_rede_states = ao_state.io_vt_rede_states;
		this.io_vt_bits_states = ao_state.io_vt_bits_states;
		this.io_vt_variables_states = ao_state.io_vt_variables_states;
		this.is_formas_pagamentos = ao_state.is_formas_pagamentos;
		this.is_financiador = ao_state.is_financiador;
		this.in_estado_atual = ao_state.in_estado_atual;
		this.io_transaction = ao_state.io_transaction;
	}
	
	/**
	 * Copies the list and clones each int[][] one level deep, so the inner int[] rows are still
	 * shared.
	 */
	private ArrayList CloneIndex2(ArrayList ao_index)
	{
		final ArrayList ln_return = (ArrayList)ao_index.clone();
		for(int ln = 0; ln < ln_return.size(); ln++)
		    ln_return.set(ln, ((int[][])ao_index.get(ln)).clone()); 
		
		return ln_return;
	}
	
	private ArrayList CloneIndex1(ArrayList ao_index)
	{
		final ArrayList ln_return = (ArrayList)ao_index.clone();
		for(int ln = 0; ln < ln_return.size(); ln++)
		    ln_return.set(ln, ((int[])ao_index.get(ln)).clone()); 
		
		return ln_return;
	}
	
	private DalbeTorTransacao io_transaction;
	
	public void TransactionToFilter()
	    throws DalbeTorConfiguracaoPesquisarException
	{
		this.TransactionToFilter(this.io_transaction);
	}
	
	public void TransactionToFilter(DalbeTorTransacao ao_transaction)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		if(ao_transaction != null)
		{
			final DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = ao_transaction.TransacaoCartaoGet();
			if(ao_transaction.is_tipo != null)
			{
				this.TransacaoTipoFiltrar(ao_transaction.is_tipo);
				if(lo_transacao_cartao != null)
				    if(lo_transacao_cartao.ih_cartao_numero != null)
				    {					    	
				    	this.CartaoNumeroFiltrar(new String(lo_transacao_cartao.ih_cartao_numero));
				    	this.CartaoNumeroParametroFiltrar(new String(lo_transacao_cartao.ih_cartao_numero));					    				    	
				    	this.CartaoEntradaTipoFiltrar(lo_transacao_cartao.is_entrada, null, false, null);				    					    					  
				    	this.Ultimos4DigitosFiltrar(this.Ultimos4DigitosNecessidadeVerificar());				    	
				    	this.CodigoSegurancaFiltrar(this.CodigoSegurancaNecessidadeVerificar());
				    	if(lo_transacao_cartao.id_validade != null)
					          this.CartaoDataValidadeFiltrar(lo_transacao_cartao.id_validade);
				    }
				
				if(ao_transaction.is_pagamento != null)
				{
					this.TransacaoPagamentoFormaFiltrar(ao_transaction.is_pagamento);
					if(ao_transaction.is_financiado != null)
					{
						this.TransacaoFinanciadorFiltrar(ao_transaction.is_financiado);
						if(ao_transaction.in_parcelas != null)
						    this.TransacaoParcelaFiltrar(ao_transaction.in_parcelas);
					}
				}
			}			
		}
	}
	
	public void CartaoValidadeConsistir(VBIDatetime ad_cartao_validade, boolean ab_cartao_lido)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		// Accepted expiry dates lie within today plus or minus this period. All dates are
		// truncated with the same argument so they compare on a common precision. Today is rebuilt
		// from its own dd/MM/yyyy text so that the time of day is dropped.
		final VBIPeriod lo_period = new VBIPeriod(99L, 0L, 0L, 0L, 0L, 0L, 0L);
		final String MASK = "dd/MM/yyyy";
		final VBIDatetime ld_data_atual = new VBIDatetime(new VBIDatetime().toString(MASK), MASK).Truncate((byte)22);
		final VBIDatetime ld_data_limite_inferior = ld_data_atual.Subtract(lo_period).Truncate((byte)22);
		final VBIDatetime ld_data_limite_superior = ld_data_atual.Add(lo_period).Truncate((byte)22);
		
		// The network is read from the first entry of in_rede_index, so at least one network must
		// remain.
		if(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_AMEX))
		{
			// This network rejects cards already expired or beyond today plus the 20 period. Other
			// networks use the 99 window and then the expiry check.
			if(ad_cartao_validade.compareTo(ld_data_atual) < 0)
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(49), false));
			
			if(ad_cartao_validade.compareTo(ld_data_atual.Add(new VBIPeriod(20L, 0L, 0L, 0L, 0L, 0L, 0L))) > 0)
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(65), false));
		}
		else
		{
			if(ad_cartao_validade.After(ld_data_limite_superior) || ad_cartao_validade.Before(ld_data_limite_inferior))
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(48), false));
			
			if(ad_cartao_validade.compareTo(ld_data_atual) < 0)
			    throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(49), false));
		}
	}
	
	public VBIDatetime CartaoValidadeConsistir(String as_cartao_validade, String as_mascara, boolean ab_verificar_vencimento)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		VBIDatetime ld_cartao_validade = null;
		try
		{
			ld_cartao_validade = new VBIDatetime(as_cartao_validade, as_mascara);
		}
		catch(IllegalArgumentException ao_ex_invalid_argument)
		{
			throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30), false),
			        ao_ex_invalid_argument);
		}
		
		if(ab_verificar_vencimento)
		    this.CartaoValidadeConsistir(ld_cartao_validade, true);
		return ld_cartao_validade;
	}
	
	public VeSInteger TransacaoAdministracaoBancoCodigoAtualGet() 
	{
		return null;
	}             
	
	public Object[] TransacaoRedeDisponivelGet()
        throws DalbeTorConfiguracaoPesquisarException
	{
		// A set, so each network is listed once however many flows share it.
		final HashSet lo_st_rede = new HashSet();
		final String VARIABLE_BOOLEAN_COLLECT = "lb_collect";
		final HashMap lo_mp_variables = new HashMap(1);
		lo_mp_variables.put(VARIABLE_BOOLEAN_COLLECT, Boolean.FALSE);
		
		// No element is dropped here, so the buffer is unchanged. The non-empty validation flag is
		// passed as true.
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction(lo_mp_variables)
		{
			@Override
			protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
			    throws DalbeTorConfiguracaoPesquisarException 
            {
				// Every remaining network is gathered, but it is returned only when at least one
				// flow collects the network.
				lo_st_rede.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede);
				if(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].transacao_rede.ib_collect)
				    ao_mp_variables.put(VARIABLE_BOOLEAN_COLLECT, Boolean.TRUE);
            }    
		}, true);

		// The networks are offered only when at least one flow collects the network
		return((Boolean)lo_mp_variables.get(VARIABLE_BOOLEAN_COLLECT)).booleanValue() ? lo_st_rede.toArray() : new Object[0];
	}

    public void TransacaoRedeFiltrar(final Object ao_rede)
        throws DalbeTorConfiguracaoPesquisarException
	{
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{			
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException 
            {
				// Only flows of the chosen network that also collect the network are kept.
				if(!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede.equals(ao_rede)
				        || !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].transacao_rede.ib_collect)
				    IndexDrop();
            }
		}, true);
		this.io_rede_index_manager.Commit(true);
		this.EstadoProximoIr();
	}
    
	public boolean TransacaoCartaoViaColetaVerificar()
        throws DalbeTorConfiguracaoPesquisarException
	{
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_via.ib_collect)
				    this.IndexDrop();
            }		
		}, true);
		
		final boolean lb_collect = !this.io_bits_index_manager.BufferIsEmpty();
		this.io_bits_index_manager.Rollback();
		if(!lb_collect)
		    this.TransacaoCartaoViaFiltrar(null);
		return lb_collect;
	}
    
	public void TransacaoCartaoViaFiltrar(final VeSInteger an_cartao_via)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		// A non-null copy means the flows that collect it are kept. A null one keeps those that do
		// not collect it.
		final boolean lb_collect = an_cartao_via != null;
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_via.ib_collect != lb_collect)
				    this.IndexDrop();
            }												
		}, true);
		// Throws, with the buffer rolled back, when no flow is left.
		this.io_bits_index_manager.Commit(true);
		this.EstadoProximoIr();
	}
	
	public boolean TransacaoCartaoTitularidadeColetaVerificar()
        throws DalbeTorConfiguracaoPesquisarException
	{
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_titularidade.ib_collect)
				    this.IndexDrop();
            }		
		}, true);
		
		final boolean lb_collect = !this.io_bits_index_manager.BufferIsEmpty();
		this.io_bits_index_manager.Rollback();
		if(!lb_collect)
		    this.TransacaoCartaoTitularidadeFiltrar(null);
		return lb_collect;
	}

	public void TransacaoCartaoTitularidadeFiltrar(final String as_cartao_titularidade)
	    throws DalbeTorConfiguracaoPesquisarException
	{
		// A non-null value keeps the flows that collect ownership. A null value keeps those that
		// do not.
		final boolean lb_collect = as_cartao_titularidade != null;
		this.io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException
            {
				if(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_titularidade.ib_collect != lb_collect)
				    this.IndexDrop();
            }												
		}, true);
		this.io_bits_index_manager.Commit(true);
		this.EstadoProximoIr();
	}
}
