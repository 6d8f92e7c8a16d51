/*
 * Reconciles payment records from a card network's file against ledger parcels and writes the
 * outcome through DalbeTor's table objects. For each payment, ConciliacaoRealizadoProcessar builds
 * a link key from identification, sale date and NSU and looks up a matching parcel. It then either
 * marks that parcel realized or, through ConciliacaoNaoEncontradaProcessar, creates an account,
 * launch, parcel and documents for the payment, sorting it into one of three caller lists.
 * Adjustments are attached separately to the parcel that owns their summary number. Subclasses
 * supply the network code in REDE_CONCILIACAO, the sale lookup SelectLancamento and optionally
 * another identification. All inserts share the launch sequence in in_lancamento_sequencia, so a
 * launch must be written before its parcel and documents.
 */
package dalbetor.common;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import lib.VBIMain;
import lib.database.VeSDatabaseSqlException;
import lib.graphic.window.VeSWindowProgress;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.xml.VBIXmlException;

import modulo.apoio.SITUACAO_PARCELA;
import modulo.conta.CONTA;
import modulo.conta.CONTA_DOCUMENTO;
import modulo.conta.CONTA_LANCAMENTO;
import modulo.conta.CONTA_LANCAMENTO_PARCELA;
import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;
import modulo.conta.CONTA_PARCELA_AJUSTE;
import modulo.valor.VALOR_LOJA_REDE_V8;
import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

import dalbetor.console.conciliacao.VSPagueConciliacaoXML;
import dalbetor.console.conciliacao.DalbeTorConciliacao;
import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoAjuste;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorProcessamentoException;

public abstract class VSPagueUtilConciliacao extends DalbeTorUtil
{
	/**
	 * Network code set by subclasses. It names the root account searched and created, scopes the
	 * parcel lookup and store list, and prefixes every situation written, for example "R(Futura)"
	 * when it holds "R".
	 */
	public 				String								REDE_CONCILIACAO 					= null;
	/**
	 * Store identifications for this network, filled by EstabelecimentoLojaIdentificacaoCarregar
	 * and iterated directly by ConciliacaoIdentificacaoRetornar, so it must be loaded before that
	 * runs.
	 */
	public 				VALOR_LOJA_REDE_V8[]				io_estabelecimento_loja_identificacao;
	
	/**
	 * Reads REDE_CONCILIACAO at call time, so the code must be set first; changing the code later
	 * needs another load.
	 */
	public void EstabelecimentoLojaIdentificacaoCarregar() throws VeSDatabaseSqlException
	{
		io_estabelecimento_loja_identificacao = DalbeTor.ValorLojaRedeV8.EstabelecimentoLojaIdentificacaoSelect(REDE_CONCILIACAO);
	}
	
	/**
	 * Returns the parcel's XML history with this payment added as one more VSPague_Conciliacao
	 * entry. ac_xml is the stored history, or null for a first entry.
	 */
	public char[] ConciliacaoXmlMontar(DalbeTorConciliacaoPagamento ao_pagamento, char[] ac_xml)
	{
		VSPagueConciliacaoXML			lo_xml 							= null;
		String 							ls_xml 							= null;
		int								ln_xml							= 1;
		
		try
		{
			// With a stored history, it is parsed, one more slot is allocated and every entry is
			// copied field by field. Example: two stored entries give ln_xml 3, the copies fill
			// indexes 0 and 1, and the payment goes to index 2.
			if (ac_xml != null)
			{
				VSPagueConciliacaoXML	lo_xml_recuperado 				= new VSPagueConciliacaoXML(new String(ac_xml));
				ln_xml	 												= lo_xml_recuperado.VSPagueConciliacao.length + 1;
				lo_xml													= new VSPagueConciliacaoXML();
				lo_xml.VSPagueConciliacao 								= new VSPagueConciliacaoXML.VSPagueConciliacao[ln_xml];
				
				for (int ln_indice = 0; ln_indice < lo_xml_recuperado.VSPagueConciliacao.length; ln_indice++)
				{
					// Each copy is a new inner instance of the new document; the field values
					// themselves are assigned by reference.
					lo_xml.VSPagueConciliacao[ln_indice] 				= lo_xml.new VSPagueConciliacao();
					lo_xml.VSPagueConciliacao[ln_indice].is_estabelecimento      		= lo_xml_recuperado.VSPagueConciliacao[ln_indice].is_estabelecimento;
					lo_xml.VSPagueConciliacao[ln_indice].is_codigo_autorizacao      	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].is_codigo_autorizacao;
					lo_xml.VSPagueConciliacao[ln_indice].id_venda                   	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].id_venda;
					lo_xml.VSPagueConciliacao[ln_indice].id_suspensao               	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].id_suspensao;
					lo_xml.VSPagueConciliacao[ln_indice].in_parcela_valor           	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_parcela_valor;
					lo_xml.VSPagueConciliacao[ln_indice].in_quantidade_parcela      	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_quantidade_parcela;
					lo_xml.VSPagueConciliacao[ln_indice].in_rejeitado_valor         	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_rejeitado_valor;
					lo_xml.VSPagueConciliacao[ln_indice].in_desconto                	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_desconto;
					lo_xml.VSPagueConciliacao[ln_indice].in_comissao_valor          	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_comissao_valor;
					lo_xml.VSPagueConciliacao[ln_indice].is_identificador_produto   	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].is_identificador_produto;
					lo_xml.VSPagueConciliacao[ln_indice].in_venda_aceita            	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_venda_aceita;
					lo_xml.VSPagueConciliacao[ln_indice].in_venda_rejeitada         	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].in_venda_rejeitada;
					lo_xml.VSPagueConciliacao[ln_indice].is_status                  	= lo_xml_recuperado.VSPagueConciliacao[ln_indice].is_status; 
				}
				
				// The new entry takes the payment's identification as its establishment field and
				// its gross value as the parcel value.
				lo_xml.VSPagueConciliacao[ln_xml - 1]					= lo_xml.new VSPagueConciliacao();
				lo_xml.VSPagueConciliacao[ln_xml - 1].is_estabelecimento     	 	= ao_pagamento.is_identificacao;
				lo_xml.VSPagueConciliacao[ln_xml - 1].is_codigo_autorizacao   		= ao_pagamento.is_codigo_autorizacao;
				lo_xml.VSPagueConciliacao[ln_xml - 1].id_venda                   	= ao_pagamento.id_data_venda;
				lo_xml.VSPagueConciliacao[ln_xml - 1].id_suspensao               	= ao_pagamento.id_data_suspensao;				
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_parcela_valor           	= ao_pagamento.in_valor_bruto;
				// A parcel count of exactly zero is stored as one here, while null passes through
				// unchanged; the first-entry branch below copies the count as given.
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_quantidade_parcela   		= ((ao_pagamento.in_quantidade_parcela != null && ao_pagamento.in_quantidade_parcela.compareTo(0L) == 0) ? VeSInteger.ONE : ao_pagamento.in_quantidade_parcela);
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_rejeitado_valor         	= ao_pagamento.in_valor_rejeitado;
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_desconto                	= ao_pagamento.in_valor_desconto;
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_comissao_valor          	= ao_pagamento.in_valor_comissao;
				lo_xml.VSPagueConciliacao[ln_xml - 1].is_identificador_produto   	= ao_pagamento.is_identificador_produto;
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_venda_aceita            	= ao_pagamento.in_quantidade_vendas_aceitas;
				lo_xml.VSPagueConciliacao[ln_xml - 1].in_venda_rejeitada         	= ao_pagamento.in_quantidade_vendas_rejeitadas;
				lo_xml.VSPagueConciliacao[ln_xml - 1].is_status                  	= ao_pagamento.is_status; 
			} 
			else
			{
				// Without a history, the result is a one-entry array holding only this payment.
				lo_xml 													= new VSPagueConciliacaoXML();
				lo_xml.VSPagueConciliacao								= new VSPagueConciliacaoXML.VSPagueConciliacao[1];
				lo_xml.VSPagueConciliacao[0]							= lo_xml.new VSPagueConciliacao();
				lo_xml.VSPagueConciliacao[0].is_estabelecimento      	= ao_pagamento.is_identificacao;
				lo_xml.VSPagueConciliacao[0].is_codigo_autorizacao      = ao_pagamento.is_codigo_autorizacao;
				lo_xml.VSPagueConciliacao[0].id_venda                   = ao_pagamento.id_data_venda;
				lo_xml.VSPagueConciliacao[0].id_suspensao               = ao_pagamento.id_data_suspensao;
				lo_xml.VSPagueConciliacao[0].in_parcela_valor           = ao_pagamento.in_valor_bruto;
				lo_xml.VSPagueConciliacao[0].in_quantidade_parcela      = ao_pagamento.in_quantidade_parcela;
				lo_xml.VSPagueConciliacao[0].in_rejeitado_valor         = ao_pagamento.in_valor_rejeitado;
				lo_xml.VSPagueConciliacao[0].in_desconto                = ao_pagamento.in_valor_desconto;
				lo_xml.VSPagueConciliacao[0].in_comissao_valor          = ao_pagamento.in_valor_comissao;
				lo_xml.VSPagueConciliacao[0].is_identificador_produto   = ao_pagamento.is_identificador_produto;
				lo_xml.VSPagueConciliacao[0].in_venda_aceita            = ao_pagamento.in_quantidade_vendas_aceitas;
				lo_xml.VSPagueConciliacao[0].in_venda_rejeitada         = ao_pagamento.in_quantidade_vendas_rejeitadas;
				lo_xml.VSPagueConciliacao[0].is_status                  = ao_pagamento.is_status; 
			}
			
			// ToXml gives bytes, which are decoded with the charset named by
			// VBIXml.ISO88591EncodingGet so the returned chars match the encoded document.
			ls_xml = new String(lo_xml.ToXml(), java.nio.charset.Charset.forName(lib.xml.VBIXml.ISO88591EncodingGet()));
		}
		catch (VBIXmlException ex)
		{
			ex.printStackTrace();
		}
		
		return(ls_xml.toCharArray());
	}
	
	/**
	 * Processes one payment line: it normalizes the parcel, resolves the identification, finds the
	 * parcel by link key and adds the payment to the found-realized, found-not-realized or
	 * not-found list. Any exception rolls back the DalbeTor connection and is rethrown with the
	 * file line number; the progress window advances only when the line completes.
	 */
	public void ConciliacaoRealizadoProcessar(DalbeTorConciliacaoPagamento ao_al_pagamento, ArrayList ao_al_pagamento_encontrado_realizado, ArrayList ao_al_pagamento_encontrado_nao_realizado, ArrayList ao_al_pagamento_nao_encontrado, VeSWindowProgress ao_window_processing, boolean ab_relatorio_registro_x_vspague_habilitar, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed) throws DalbeTorProcessamentoException
	{
		// The same object comes back with a null or zero parcel number turned into one, and every
		// later lookup and document uses that value.
		DalbeTorConciliacaoPagamento							lo_pagamento 									= ConciliacaoParcelaPagaRetornar(ao_al_pagamento);
		
		// The hook result is written back onto the payment, so the link key, XML history and
		// account names below all use the subclass's identification.
		lo_pagamento.is_identificacao = ConciliacaoIdentificacaoGet(lo_pagamento);
		
		try
		{
			CONTA_LANCAMENTO_PARCELA_VDOC[]						lo_conta_lancamento_parcela_vdoc 				= ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento);
				
			// Only a single match counts as found; zero matches and several matches both take the
			// not-found route.
			if (lo_conta_lancamento_parcela_vdoc.length == 1)
			{	
				// In this class the insert returns true on every path, so the forecast branch runs
				// only when a subclass override returns false.
				if (ConciliacaoRealizadoInserir(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento))
				{	
					ao_al_pagamento_encontrado_realizado.add((Object)lo_pagamento);
					
					// Sale data is copied onto the payment only when the report flag is set, and
					// only for realized matches.
					if (ab_relatorio_registro_x_vspague_habilitar)
					{
						ConciliacaoDadosVendaPreencher(lo_pagamento);
					}
				}
				else 
				{
					ConciliacaoPrevistoAtualizar(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento);
					
					ao_al_pagamento_encontrado_nao_realizado.add((Object)lo_pagamento);
				}
						
				// Each document below is written only when the parcel has none of that type yet,
				// so processing the same file again does not duplicate them. This first type has a
				// fixed name and stores the processed file name.
				if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, "VSPague_Conciliacao").compareTo(0L) == 0)
				{	
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, "VSPague_Conciliacao", as_file_processed);					
				}
				
				// NSU and network NSU documents are written only when those values are present;
				// their type names are prefixed with the current user name.
				if (lo_pagamento.in_nsu != null && DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu").compareTo(0L) == 0)
				{
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu", lo_pagamento.in_nsu.toString()); 
				}
				
				if (lo_pagamento.in_nsu_rede != null && DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu_Rede").compareTo(0L) == 0)
				{
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu_Rede", lo_pagamento.in_nsu_rede.toString());
				}
				
				if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Resumo").compareTo(0L) == 0)
				{
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Resumo", lo_pagamento.is_numero_resumo);
				}
								
			}
			else
			{
				if (ConciliacaoNaoEncontradaProcessar(lo_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_file_processed))
				{
					// A handled payment in situation "90-Futura" is listed as not realized; any
					// other handled payment is listed as realized.
					if ("90-Futura".equals(lo_pagamento.is_situacao_parcela))
					{
						ao_al_pagamento_encontrado_nao_realizado.add((Object)lo_pagamento);
					}
					else
					{
						ao_al_pagamento_encontrado_realizado.add((Object)lo_pagamento);
					}
				}
				else
				{
					// Reached when ConciliacaoNaoEncontradaProcessar returns false, after it has
					// recorded the payment as a nonexistent transaction.
					ao_al_pagamento_nao_encontrado.add((Object)lo_pagamento);
				}
			}
		}
		catch (Exception ex)
		{
			// The shared DalbeTor connection is rolled back before the exception is rethrown.
			DalbeTor.DatabaseConnection.Rollback();
			
			throw new DalbeTorProcessamentoException("Erro ao processar a linha " + lo_pagamento.in_linha_arquivo + " do arquivo de conciliação." + "\n", ex);
		}
		
		// The window is optional; when it is null, progress is skipped.
		if (ao_window_processing != null)
		{
			ao_window_processing.ProgressValueIncrement();
		}
	}
	
	/**
	 * Fills sale data by running SelectLancamento for the payment.
	 */
	protected final void ConciliacaoDadosVendaPreencher(DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException, SQLException
	{
		ConciliacaoDadosVendaPreencher(null, ao_pagamento);
	}
	
	/**
	 * Subclass query for the store transactions matching a payment. An empty array means no sale
	 * was found, which sends an unmatched payment on to the store-identification or nonexistent
	 * routes.
	 */
	protected abstract VALOR_LOJA_TRANSACAO_V545[] SelectLancamento(DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException, SQLException;
	
	/**
	 * Copies the first transaction's sale data onto the payment; passing an array avoids running
	 * the query. An empty result leaves the payment unchanged, and a null parcel count becomes
	 * one.
	 */
	protected final void ConciliacaoDadosVendaPreencher(VALOR_LOJA_TRANSACAO_V545[] ao_valor_loja_transacao_v545, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException, SQLException
	{
		VALOR_LOJA_TRANSACAO_V545[] lo_valor_loja_transacao = (ao_valor_loja_transacao_v545 != null ? ao_valor_loja_transacao_v545 : SelectLancamento(ao_pagamento));
		
		if(lo_valor_loja_transacao.length > 0)
		{
			ao_pagamento.id_transacao_inicio				= lo_valor_loja_transacao[0].Transacao_Inicio;
			ao_pagamento.is_estabelecimento					= lo_valor_loja_transacao[0].Estabelecimento;
			ao_pagamento.is_loja							= lo_valor_loja_transacao[0].Loja;
			ao_pagamento.is_transacao_tipo_cartao			= lo_valor_loja_transacao[0].Tipo_Cartao;
			ao_pagamento.is_transacao_administrador			= lo_valor_loja_transacao[0].Administrador;
			ao_pagamento.is_transacao_pagamento				= lo_valor_loja_transacao[0].Transacao_Pagamento;
			ao_pagamento.is_transacao_financiado 			= lo_valor_loja_transacao[0].Transacao_Financiado;
			ao_pagamento.in_transacao_nsu					= lo_valor_loja_transacao[0].Transacao_Nsu;
			ao_pagamento.in_transacao_valor					= lo_valor_loja_transacao[0].Transacao_Valor;
			ao_pagamento.in_transacao_quantidade_parcela    = (lo_valor_loja_transacao[0].Transacao_Parcela != null ? lo_valor_loja_transacao[0].Transacao_Parcela : VeSInteger.ONE);
		}
	}
	
	/**
	 * Attaches an adjustment to the parcel that owns the adjustment's summary number. Both the
	 * DalbeTor and the per-user summary document types are accepted. Nothing is written unless
	 * exactly one such document exists and it points to a parcel.
	 */
	public void ConciliacaoAjusteProcessar(DalbeTorConciliacaoAjuste ao_ajuste, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed) throws DalbeTorProcessamentoException
	{
		try
		{
			// The summary number is matched under either document type, with single quotes doubled
			// so the text stays a literal; a null number becomes the text "null" through
			// String.valueOf.
			CONTA_DOCUMENTO[] lo_conta_documento = DalbeTor.ContaDocumento.Select("where\t\t" +
																					 "Tipo_Documento\t\tin\t('DalbeTor_Conciliacao_Resumo', '" + VBIMain.UserGet() + "_Conciliacao_Resumo')" +
																					 "\t\tand" +
																					 "\t\tDocumento\t\t=\t'" + String.valueOf(ao_ajuste.is_numero_resumo).replace("'", "''") + "'");
			
			// Zero or several documents, or a launch-level document without parcel keys, end
			// processing with nothing written.
			if (lo_conta_documento.length == 1 && lo_conta_documento[0].Parcela_Conta != null)
			{
				VeSInteger			ln_sequencia				= null;
				ResultSet			lo_rs_ajuste_sequencia		= null;
					
				try
				{
					// The next adjustment sequence is the table-wide maximum plus one, not a
					// per-parcel count; nvl turns an empty table into 0. Example: a highest
					// sequence of 41 gives 42, and an empty table gives 1.
					lo_rs_ajuste_sequencia		= DalbeTor.ContaParcelaAjuste.select("select\t\t\t\t" +
																					 "nvl(max(Sequencia), 0)\t\tSequencia" +
																					 " from\t\tCONTA_PARCELA_AJUSTE");
					
					if (lo_rs_ajuste_sequencia.next())
					{
						ln_sequencia				= new VeSInteger(lo_rs_ajuste_sequencia.getInt("Sequencia") + 1);
					}
					else
					{
						ln_sequencia				= new VeSInteger(1L);
					}
					
					// The adjustment is keyed by the document's parcel columns, not by the launch
					// columns.
					ConciliacaoContaParcelaAjusteInserir(lo_conta_documento[0].Parcela_Conta, lo_conta_documento[0].Parcela_Conta_Sequencia, lo_conta_documento[0].Parcela_Lancamento_Sequencia, ln_sequencia, ao_ajuste);
				}
				finally
				{
					DalbeTor.ContaParcelaAjuste.Close(lo_rs_ajuste_sequencia);
					lo_rs_ajuste_sequencia.close();			
				}
			}
		}
		catch (Exception ex)
		{
			// Every failure, whether from a query or an insert, is wrapped in the processing
			// exception.
			throw new DalbeTorProcessamentoException(ex);
		}
	}
	
	/**
	 * Mutates and returns the same payment: a null or zero paid-parcel number becomes one, so 0
	 * gives 1 while 3 stays 3.
	 */
	protected final DalbeTorConciliacaoPagamento ConciliacaoParcelaPagaRetornar(DalbeTorConciliacaoPagamento ao_pagamento)
	{
		ao_pagamento.in_parcela_paga = (ao_pagamento.in_parcela_paga != null && !ao_pagamento.in_parcela_paga.equals(VeSInteger.ZERO) ? ao_pagamento.in_parcela_paga : VeSInteger.ONE); 
		
		return(ao_pagamento);
	}

	/**
	 * Overridable hook for the identification used in the link key and account names; here it
	 * returns the payment's own value unchanged.
	 */
	protected String ConciliacaoIdentificacaoGet(DalbeTorConciliacaoPagamento ao_pagamento)
	{
		return(ao_pagamento.is_identificacao);
	}
	
	/**
	 * Marks the matched parcel as paid. The realized date becomes the forecast payment date and
	 * the realized value becomes the total realized, and the payment is appended to the parcel's
	 * XML history, all on the view row passed in.
	 */
	protected boolean ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException				
	{
		ao_conta_lancamento_parcela_vdoc.Realizado_Data 	= ao_pagamento.id_data_previsao_pagamento;
		ao_conta_lancamento_parcela_vdoc.Realizado_Valor 	= ao_pagamento.in_valor_total_realizado;
		ao_conta_lancamento_parcela_vdoc.Xml_Parcela		= ConciliacaoXmlMontar(ao_pagamento, ao_conta_lancamento_parcela_vdoc.Xml_Parcela);
		
		// The parcel is updated only when forecast and realized values share a nonzero sign.
		// Example: forecast 100 and realized 98 update the parcel; forecast 100 with realized 0 or
		// -5, or a zero forecast, take the else branch.
		if ((ao_conta_lancamento_parcela_vdoc.Previsto_Valor.compareTo(0L) > 0 && ao_conta_lancamento_parcela_vdoc.Realizado_Valor.compareTo(0L) > 0) || (ao_conta_lancamento_parcela_vdoc.Previsto_Valor.compareTo(0L) < 0 && ao_conta_lancamento_parcela_vdoc.Realizado_Valor.compareTo(0L) < 0))
		{
			ConciliacaoContaLancamentoParcelaAtualizar(ao_conta_lancamento_parcela_vdoc, ao_pagamento);
			
			// The bank document needs all three of bank, branch and account, and its text joins
			// them with underscores, e.g. "001_1234_56789".
			if (ao_pagamento.is_numero_banco != null && ao_pagamento.is_numero_agencia != null && ao_pagamento.is_conta_corrente != null)
			{
				ConciliacaoContaDocumentoParcelaInserir(ao_conta_lancamento_parcela_vdoc.Conta, ao_conta_lancamento_parcela_vdoc.Conta_Sequencia, ao_conta_lancamento_parcela_vdoc.Lancamento_Sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Banco_Agencia_Conta", ao_pagamento.is_numero_banco + "_" + ao_pagamento.is_numero_agencia + "_" + ao_pagamento.is_conta_corrente);
			}
		}
		else
		{
			// On a sign mismatch, the network account with the parcel's account sequence is found
			// and the payment is booked there as a new launch; the matched parcel is left
			// untouched. Nothing is written if no account is found.
			CONTA[] lo_conta = DalbeTor.Conta.Select(	"\twhere\t\tConta\t\t\t=\t'" + REDE_CONCILIACAO + "'" +
														"\t\t\tand\t\t\tConta_Sequencia\t\t=\t'" + ao_conta_lancamento_parcela_vdoc.Conta_Sequencia + "'");
			
			if(lo_conta.length > 0)
			{
				ConciliacaoContaInserir(lo_conta[0], ao_pagamento);
			}
		}
		
		return(true);
	}
	
	/**
	 * Writes the situation, then replaces the forecast value and date with the payment's net value
	 * and forecast payment date.
	 */
	protected void ConciliacaoPrevistoAtualizar(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{			
		DalbeTor.ContaLancamentoParcela.SituacaoUpdate(new Object[]{REDE_CONCILIACAO + "(" + ConciliacaoSituacaoParcelaGerar(ao_pagamento.is_situacao_parcela) + ")",
																	ao_conta_lancamento_parcela_vdoc.Conta, 
																	ao_conta_lancamento_parcela_vdoc.Conta_Sequencia, 
																	ao_conta_lancamento_parcela_vdoc.Lancamento_Sequencia, 
																	ao_pagamento.in_parcela_paga});
		
		DalbeTor.ContaLancamentoParcela.PrevistoDataValorUpdate(ao_pagamento.in_valor_liquido, 
				 												ao_pagamento.id_data_previsao_pagamento, 
				 												ao_conta_lancamento_parcela_vdoc.Conta, 
				 												ao_conta_lancamento_parcela_vdoc.Conta_Sequencia, 
				 												ao_conta_lancamento_parcela_vdoc.Lancamento_Sequencia, 
				 												ao_pagamento.in_parcela_paga);
	}
	
	/**
	 * Handles a payment without a single parcel match, trying in order: a store transaction from
	 * SelectLancamento, a known store identification of this establishment, the future situation,
	 * and finally recording a nonexistent transaction. It returns true for the first three and
	 * false for the last.
	 */
	public boolean ConciliacaoNaoEncontradaProcessar(DalbeTorConciliacaoPagamento ao_pagamento, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed) throws VeSDatabaseSqlException, SQLException
	{
		boolean															lb_pagamento_encontrado		= false;
		// The establishment name for the account path comes from the reconciliation object, given
		// this network and the trimmed identification argument.
		String															ls_estabelecimento			= ao_conciliacao.IdentificacaoEstabelecimentoGet(REDE_CONCILIACAO, as_identificacao_estabelecimento.trim());
		String[]														ls_conta_superior 			= null;
		VALOR_LOJA_TRANSACAO_V545[] 									lo_valor_loja_transacao 	= SelectLancamento(ao_pagamento);
		
		if(lo_valor_loja_transacao.length > 0)
		{
			// The account path is establishment, "VSPague", establishment plus store, then the
			// network code, with one type per level; the payment is booked under the first account
			// returned.
			CONTA[] lo_conta = DalbeTor.Conta.Insert(new String[]{ls_estabelecimento, "VSPague", lo_valor_loja_transacao[0].Estabelecimento + lo_valor_loja_transacao[0].Loja, REDE_CONCILIACAO}, new String[]{CONTA.PRINCIPAL_TIPO.Financeiro.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString()}, true);
			
			if(lo_conta.length > 0)
			{
				lo_conta[0].Descricao = "Transação encontrada e não realizada:" + "\n" +
								     lo_valor_loja_transacao[0].Estabelecimento + "\\" + lo_valor_loja_transacao[0].Loja + "\\" + REDE_CONCILIACAO + "\n" + 
								     "Data Venda: " + ao_pagamento.id_data_venda.toString("dd/MM/yyyy") + "\n" + 
								     "Valor: " + ao_pagamento.in_valor_bruto + "\n" + 
								     "Parcela: " + ao_pagamento.in_parcela_paga + "\n" + 
								     "NSU: " + ao_pagamento.in_nsu + "\n" + 
							    	 "NSU Rede: " + ao_pagamento.in_nsu_rede;
			
				ConciliacaoContaInserir(lo_conta[0], ao_pagamento);
				
				// This check uses the launch sequence just set by ConciliacaoContaInserir, so it
				// and the insert below must stay after that call.
				if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao").compareTo(0L) == 0)
				{	
					ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao", as_file_processed);					
				}
			}
			
			lb_pagamento_encontrado = true;
		}
		else if((ls_conta_superior = ConciliacaoIdentificacaoRetornar(ls_estabelecimento, ao_pagamento.is_identificacao)) != null)
		{
			CONTA[] lo_conta = DalbeTor.Conta.Insert(new String[]{ls_estabelecimento, "VSPague", ls_conta_superior[0] + ls_conta_superior[1], REDE_CONCILIACAO}, new String[]{CONTA.PRINCIPAL_TIPO.Financeiro.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString()}, true);
			
			// Any count other than one, zero included, raises here, and the caller then rolls the
			// line back.
			if(lo_conta.length != 1)
			{
				throw new VeSDatabaseSqlException("Mais de uma conta encontrada");
			}
			
			lo_conta[0].Descricao = "Transação não encontrada para a CONTA:" + "\n" +
								     ls_conta_superior[0] + "\\" + ls_conta_superior[1] + "\\" + REDE_CONCILIACAO + "\n" + 
								     "Data Venda: " + ao_pagamento.id_data_venda.toString("dd/MM/yyyy") + "\n" + 
									 "Valor: " + ao_pagamento.in_valor_bruto + "\n" + 
								     "Parcela: " + ao_pagamento.in_parcela_paga + "\n" + 
								     "NSU: " + ao_pagamento.in_nsu + "\n" + 
							    	 "NSU Rede: " + ao_pagamento.in_nsu_rede;
			
			ConciliacaoContaInserir(lo_conta[0], ao_pagamento);
			
			if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao").compareTo(0L) == 0)
			{	
				ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao", as_file_processed);					
			}
			
			lb_pagamento_encontrado = true;
		}
		else if ("90-Futura".equals(ao_pagamento.is_situacao_parcela))
		{	
			lb_pagamento_encontrado = true;
		}
		else
		{
			try
			{
				// A failure while recording an unknown transaction is raised, so the caller rolls
				// the line back and reports it; otherwise the payment is reported as not found.
				ConciliacaoContaInexistenteInserir(ao_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_file_processed);
			}
			catch (Exception ex)
			{
				// The message is rebuilt with the original exception's text appended after a line
				// break.
				throw new VeSDatabaseSqlException("Problema ao gravar os dados. " + '\n' + ex);
			}
		}
		
		return(lb_pagamento_encontrado);
	}
	
	/**
	 * Launch sequence shared by the inserts. It starts at zero, is refreshed by
	 * ConciliacaoContaInserir after each new launch, and is read by the parcel and document
	 * inserts and by the callers' document checks. Being instance state, each use sees whatever
	 * the last launch insert on this object left.
	 */
	VeSInteger		in_lancamento_sequencia = VeSInteger.ZERO;
	
	/**
	 * Books a payment under an account: it creates a launch unless one is already linked, then
	 * adds a parcel and three launch-level documents. A database error is replaced by one with a
	 * generic message.
	 */
	public void ConciliacaoContaInserir(CONTA ao_conta, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{
		try
		{
			// Counts "_Ligacao" documents carrying the link key under this account and the current
			// launch sequence. A new launch is created when there are none, and always when the
			// gross value is negative; otherwise the parcel joins the launch left in
			// in_lancamento_sequencia.
			if ((DalbeTor.ContaDocumento.ContaDocumentoCountSelect(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Ligacao", ao_pagamento.is_identificacao + 
																														  				   "\n" + 
																														  				   (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : (new VBIDatetime()).toString("yyyyMMdd")) +
																														  				   "\n" +
																														  				   VeSNumber.format((ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu), "0000000000")
																														  				   )).equals(VeSInteger.ZERO) || ao_pagamento.in_valor_bruto.compareTo(0L) < 0)
			{			
				// A zero parcel count is stored as null on the launch, and the account description
				// becomes the launch history.
				ConciliacaoContaLancamentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, (ao_pagamento.in_quantidade_parcela != null && ao_pagamento.in_quantidade_parcela.intValue() != 0) ? ao_pagamento.in_quantidade_parcela : null, ao_pagamento.id_data_venda, ao_conta.Descricao);
				
				// Must follow the insert so that the parcel and documents below are keyed to the
				// new launch.
				in_lancamento_sequencia = DalbeTor.ContaLancamento.LancamentoSequenciaCurrentSelect();
			}

			// Fallbacks: a null or 0 parcel number becomes 1. The forecast value is the parcel
			// value, or the gross value when that is null or zero, and the forecast date is the
			// sale date or now. The realized value is net, else total realized, else gross, and
			// the realized date is the forecast payment date or now. Example: parcel value 0,
			// gross 150, net null and total 145 give forecast 150 and realized 145.
			ConciliacaoContaLancamentoParcelaInserir(ao_pagamento.is_opcao_extrato, 
													 ao_pagamento.is_identificador_produto, 
													 ao_conta.Conta, ao_conta.Conta_Sequencia, 
													 (ao_pagamento.in_parcela_paga != null && !ao_pagamento.in_parcela_paga.equals(VeSInteger.ZERO) ? ao_pagamento.in_parcela_paga : VeSInteger.ONE), 
													 (ao_pagamento.in_valor_parcela != null && !ao_pagamento.in_valor_parcela.equals(VeSDecimal.ZERO) ? ao_pagamento.in_valor_parcela : ao_pagamento.in_valor_bruto), 
													 (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda : (new VBIDatetime())), 
													 (ao_pagamento.in_valor_liquido != null ? ao_pagamento.in_valor_liquido  : (ao_pagamento.in_valor_total_realizado == null ? ao_pagamento.in_valor_bruto : ao_pagamento.in_valor_total_realizado)), 
													 (ao_pagamento.id_data_previsao_pagamento != null ? ao_pagamento.id_data_previsao_pagamento : (new VBIDatetime())), 
													 ao_pagamento.is_situacao_parcela, 
													 ConciliacaoXmlMontar(ao_pagamento, null));	

			// The "_Ligacao" text is the link key that ConciliacaoContaLancamentoParcelarPesquisar
			// searches for, and the "_Identificacao" document below repeats the same text.
			ConciliacaoContaDocumentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Ligacao", ao_pagamento.is_identificacao + 
																								 				   "\n" + 
																								 				   (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : (new VBIDatetime()).toString("yyyyMMdd")) +
																								 				   "\n" +
																								 				   VeSNumber.format((ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu), "0000000000"));
			
			ConciliacaoContaDocumentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Identificacao", ao_pagamento.is_identificacao + 
																								 				   "\n" + 
																								 				   (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : (new VBIDatetime()).toString("yyyyMMdd")) +
																								 				   "\n" +
																								 				   VeSNumber.format((ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu), "0000000000"));
			
			// This summary document is launch-level, so ConciliacaoAjusteProcessar, which requires
			// parcel keys, does not pick it up.
			ConciliacaoContaDocumentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Conciliacao_Resumo", ao_pagamento.is_numero_resumo);
		}
		catch(VeSDatabaseSqlException ex)
		{
			throw(new VeSDatabaseSqlException("Problema ao gravar os dados."));
		}
	}
	
	/**
	 * Builds one launch in currency "R$", dated with the sale date or now. The launch sequence is
	 * not set here; the caller reads it back after the insert.
	 */
	public final void ConciliacaoContaLancamentoInserir(String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_quantidade_parcela, VBIDatetime ad_data_venda, String as_historico) throws VeSDatabaseSqlException
	{
		CONTA_LANCAMENTO lo_conta_lancamento = new CONTA_LANCAMENTO();
		
		lo_conta_lancamento.Conta				= as_conta;
		lo_conta_lancamento.Conta_Sequencia 	= an_conta_sequencia;
		lo_conta_lancamento.Historico			= as_historico;
		lo_conta_lancamento.Data_Hora			= (ad_data_venda != null ? ad_data_venda : (new VBIDatetime()));
		lo_conta_lancamento.Parcela_Quantidade	= an_quantidade_parcela;
		lo_conta_lancamento.Moeda				= "R$";
		
		DalbeTor.ContaLancamento.Insert(new CONTA_LANCAMENTO[]{lo_conta_lancamento});
	}
	
	/**
	 * The parcel row is keyed by account, account sequence, in_lancamento_sequencia and parcel
	 * number. Its situation is the network code followed by the derived situation in parentheses.
	 */
	public final void ConciliacaoContaLancamentoParcelaInserir(String as_opcao_extrato, String as_identificador_produto, String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_parcela_paga, VeSDecimal an_previsto_valor, VBIDatetime ad_previsto_data, VeSDecimal an_realizado_valor, VBIDatetime ad_realizado_data, String as_situacao_parcela, char[] ac_xml) throws VeSDatabaseSqlException
	{
		CONTA_LANCAMENTO_PARCELA lo_conta_lancamento_parcela = new CONTA_LANCAMENTO_PARCELA();
		
		lo_conta_lancamento_parcela.Conta						= as_conta;
		lo_conta_lancamento_parcela.Conta_Sequencia				= an_conta_sequencia;
		lo_conta_lancamento_parcela.Lancamento_Sequencia		= in_lancamento_sequencia;
		lo_conta_lancamento_parcela.Parcela						= an_parcela_paga;
		lo_conta_lancamento_parcela.Previsto_Data				= ad_previsto_data;
		lo_conta_lancamento_parcela.Previsto_Valor				= an_previsto_valor;
		lo_conta_lancamento_parcela.Realizado_Data				= ad_realizado_data;
		lo_conta_lancamento_parcela.Realizado_Valor				= an_realizado_valor;
		lo_conta_lancamento_parcela.Situacao_Parcela			= REDE_CONCILIACAO + "(" + ConciliacaoSituacaoParcelaGerar(as_situacao_parcela) + ")";
		lo_conta_lancamento_parcela.Xml							= ac_xml;

		DalbeTor.ContaLancamentoParcela.Insert(new CONTA_LANCAMENTO_PARCELA[]{lo_conta_lancamento_parcela});
	}
	
	/**
	 * Launch-level document: it fills the account and launch sequence columns, so it belongs to
	 * the whole launch.
	 */
	public final void ConciliacaoContaDocumentoInserir(String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_lancamento_sequencia, String as_tipo_documento, String as_documento) throws VeSDatabaseSqlException
	{
		CONTA_DOCUMENTO lo_conta_documento = new CONTA_DOCUMENTO();
		
		lo_conta_documento.Conta					= as_conta;
		lo_conta_documento.Conta_Sequencia 			= an_conta_sequencia;
		lo_conta_documento.Lancamento_Sequencia		= an_lancamento_sequencia;
		lo_conta_documento.Tipo_Documento			= as_tipo_documento;
		lo_conta_documento.Documento				= as_documento;
		
		DalbeTor.ContaDocumento.Insert(new CONTA_DOCUMENTO[]{lo_conta_documento});
	}
	
	/**
	 * Parcel-level document: it fills the Parcela_* columns and the parcel number. This is the
	 * form the per-parcel count checks and ConciliacaoAjusteProcessar look for.
	 */
	public final void ConciliacaoContaDocumentoParcelaInserir(String as_parcela_conta, VeSInteger an_parcela_conta_sequencia, VeSInteger an_parcela_lancamento_sequencia, VeSInteger an_parcela, String as_tipo_documento, String as_documento) throws VeSDatabaseSqlException
	{
		CONTA_DOCUMENTO lo_conta_documento = new CONTA_DOCUMENTO();

		lo_conta_documento.Parcela_Conta 					= as_parcela_conta;
		lo_conta_documento.Parcela_Conta_Sequencia 			= an_parcela_conta_sequencia;
		lo_conta_documento.Parcela_Lancamento_Sequencia		= an_parcela_lancamento_sequencia;
		lo_conta_documento.Parcela 							= an_parcela;
		lo_conta_documento.Tipo_Documento					= as_tipo_documento;
		lo_conta_documento.Documento						= as_documento;
		
		DalbeTor.ContaDocumento.Insert(new CONTA_DOCUMENTO[]{lo_conta_documento});
	}
	
	/**
	 * Writes one adjustment row; a null paid-parcel number defaults to parcel one, and the value
	 * is stored as given.
	 */
	public final void ConciliacaoContaParcelaAjusteInserir(String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_lancamento_sequencia, VeSInteger an_sequencia, DalbeTorConciliacaoAjuste ao_ajuste) throws VeSDatabaseSqlException
	{
		CONTA_PARCELA_AJUSTE lo_conta_parcela_ajuste = new CONTA_PARCELA_AJUSTE();
		
		lo_conta_parcela_ajuste.Conta 						= as_conta;
		lo_conta_parcela_ajuste.Conta_Sequencia 			= an_conta_sequencia; 
		lo_conta_parcela_ajuste.Lancamento_Sequencia 		= an_lancamento_sequencia;
		lo_conta_parcela_ajuste.Sequencia 					= an_sequencia; 
		lo_conta_parcela_ajuste.Parcela 					= (ao_ajuste.in_parcela_paga == null ? VeSInteger.ONE : ao_ajuste.in_parcela_paga); 
		lo_conta_parcela_ajuste.Valor 						= ao_ajuste.in_valor_ajuste;
		
		DalbeTor.ContaParcelaAjuste.Insert(new CONTA_PARCELA_AJUSTE[]{lo_conta_parcela_ajuste});
	}
	
	/**
	 * Records a payment that matches no parcel, sale or known store. The account path uses the raw
	 * identification as its store level, and if the insert returns no account, nothing is written.
	 */
	public final void ConciliacaoContaInexistenteInserir(DalbeTorConciliacaoPagamento ao_pagamento, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed) throws VeSDatabaseSqlException
	{
		CONTA[] lo_conta = DalbeTor.Conta.Insert(new String[]{ao_conciliacao.IdentificacaoEstabelecimentoGet(REDE_CONCILIACAO, as_identificacao_estabelecimento), "VSPague", ao_pagamento.is_identificacao, REDE_CONCILIACAO}, new String[]{CONTA.PRINCIPAL_TIPO.Financeiro.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString()}, true);
		
		if(lo_conta.length > 0)
		{
			lo_conta[0].Descricao = "Transação Inexistente:" + "\n" +
									ao_pagamento.is_identificacao_terminal + "\\" + REDE_CONCILIACAO + "\n" + 
									"Valor: " + ao_pagamento.in_valor_bruto + "\n" + 
									"Parcela: " + ao_pagamento.in_parcela_paga + "\n" + 
									"NSU: " + ao_pagamento.in_nsu + "\n" + 
									"NSU Rede: " + ao_pagamento.in_nsu_rede;
		
			ConciliacaoContaInserir(lo_conta[0], ao_pagamento);
			
			if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao").equals(VeSInteger.ZERO))
			{	
				ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao", as_file_processed);					
			}
			
			// Written without a presence check; when a bank field is null, Java string
			// concatenation puts the text "null" into that part.
			ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Banco_Agencia_Conta", ao_pagamento.is_numero_banco + "_" + ao_pagamento.is_numero_agencia + "_" + ao_pagamento.is_conta_corrente);
			
			if (ao_pagamento.in_nsu != null)
			{
				ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu", ao_pagamento.in_nsu.toString()); 
			}
			
			if (ao_pagamento.in_nsu_rede != null)
			{
				ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu_Rede", ao_pagamento.in_nsu_rede.toString());
			}
			
			ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Resumo", ao_pagamento.is_numero_resumo);							
		}
	}
	
	/**
	 * Writes the realized date, value, situation and XML taken from the view row. If that update
	 * throws for any reason, RealizadoPrincipalUpdate is tried with the forecast value added, and
	 * a failure there propagates.
	 */
	public final void ConciliacaoContaLancamentoParcelaAtualizar(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{
		try
		{
			DalbeTor.ContaLancamentoParcela.RealizadoUpdate(new Object[]{ao_conta_lancamento_parcela_vdoc.Realizado_Data,
																		 ao_conta_lancamento_parcela_vdoc.Realizado_Valor,
																		 REDE_CONCILIACAO + "(" + ConciliacaoSituacaoParcelaGerar(ao_pagamento.is_situacao_parcela) + ")",
																		 ao_conta_lancamento_parcela_vdoc.Xml_Parcela,
																		 ao_conta_lancamento_parcela_vdoc.Conta, 
																		 ao_conta_lancamento_parcela_vdoc.Conta_Sequencia, 
																		 ao_conta_lancamento_parcela_vdoc.Lancamento_Sequencia, 
																		 ao_pagamento.in_parcela_paga});
		}
		catch(Exception ex)
		{
			DalbeTor.ContaLancamentoParcela.RealizadoPrincipalUpdate(new Object[]{ao_conta_lancamento_parcela_vdoc.Realizado_Data,
															 					 ao_conta_lancamento_parcela_vdoc.Realizado_Valor,
															 					 ao_conta_lancamento_parcela_vdoc.Previsto_Valor,
																				 REDE_CONCILIACAO + "(" + ConciliacaoSituacaoParcelaGerar(ao_pagamento.is_situacao_parcela) + ")",
																				 ao_conta_lancamento_parcela_vdoc.Xml_Parcela,
															 					 ao_conta_lancamento_parcela_vdoc.Conta, 
															 					 ao_conta_lancamento_parcela_vdoc.Conta_Sequencia, 
															 					 ao_conta_lancamento_parcela_vdoc.Lancamento_Sequencia, 
															 					 ao_pagamento.in_parcela_paga});
			
		}
	}
	
	public CONTA_LANCAMENTO_PARCELA_VDOC[] ConciliacaoContaLancamentoParcelarPesquisar(DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{				
		// The lookup key must match the one written as the "_Ligacao" document: identification,
		// then yyyyMMdd, then the NSU (the summary number when there is none) padded to 10 digits,
		// joined by line breaks. Changing either format breaks matching.
		return(DalbeTor.ContaLancamentoParcelaVdoc.Select(REDE_CONCILIACAO, ao_pagamento.is_identificacao + "\n" + 
																								(ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : (new VBIDatetime()).toString("yyyyMMdd"))  + "\n" + 
																		   	   			 										 VeSNumber.format((ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu), "0000000000")									                  	   
																																										 , ao_pagamento.in_parcela_paga));		
	}
	
	/**
	 * Counts documents with the given type and exact text. Both values are quoted with single
	 * quotes doubled, and null becomes "null".
	 */
	public final int ConciliacaoContaDocumentoPesquisar(String as_tipo_documento, String as_documento) throws VeSDatabaseSqlException
	{
		return DalbeTor.ContaDocumento.Select("where\t\tTipo_Documento\t\t=\t'" + String.valueOf(as_tipo_documento).replace("'", "''") + "'" + "\t\tand" + "\t\tDocumento\t\t=\t'" + String.valueOf(as_documento).replace("'", "''") + "'").length;
	}
	
	/**
	 * Finds the store for an identification, accepting the full or abbreviated form without regard
	 * to case. Example: a stored "ABCDEFGHIJKLMNO" (15 chars) also matches "ABCDEFGJKLM", which is
	 * substring(0,7) plus substring(9,13). Only the first match counts, and the method returns
	 * null when there is none.
	 */
	public String[] ConciliacaoIdentificacaoRetornar(String as_estabelecimento, String as_identificacao) throws VeSDatabaseSqlException
	{
		String[] 				ls_estabelecimento_loja			= null;
		int						ln_identificacao_tamanho		= 0;
		
		for(VALOR_LOJA_REDE_V8 ao_loja_rede : io_estabelecimento_loja_identificacao)
		{
			ln_identificacao_tamanho		= ao_loja_rede.Identificacao.length();
			
			// Aceita a identificação completa ou a forma abreviada (7 primeiros caracteres + 4 anteriores aos 2 últimos)
			if(as_identificacao.equalsIgnoreCase(ao_loja_rede.Identificacao) || (ln_identificacao_tamanho > 7 && as_identificacao.equalsIgnoreCase(ao_loja_rede.Identificacao.substring(0, 7) + ao_loja_rede.Identificacao.substring((ln_identificacao_tamanho - 6), (ln_identificacao_tamanho - 2)))))
			{
				// A match under another establishment throws rather than moving on to the next
				// store.
				if(as_estabelecimento.equalsIgnoreCase(ao_loja_rede.Estabelecimento))
				{
					ls_estabelecimento_loja			= new String[] {as_estabelecimento, ao_loja_rede.Loja};
				}
				else
				{
					throw(new VeSDatabaseSqlException("Identificação " + as_identificacao + " não pertence ao estabelecimento " + as_estabelecimento + "."));
				}
				
				break;
			}
		}
		
		return(ls_estabelecimento_loja);
	}
	
	/**
	 * Returns the text after the first dash, trimmed: "90-Futura" gives "Futura" and "1-A-B" gives
	 * "A". A null value, or one with nothing after the dash such as "90-", is caught; the method
	 * then tries to register the "?" situation, ignores any failure there, and returns
	 * "Inexistente".
	 */
	public final String ConciliacaoSituacaoParcelaGerar(String as_situacao_parcela)
	{
		String[]				as_situacao_descricao_parcela	= null;
		String					ls_situacao_parcela				= null;
		
		try
		{
			as_situacao_descricao_parcela		= as_situacao_parcela.split("-");
			
			ls_situacao_parcela					= as_situacao_descricao_parcela[1].trim();
		}
		catch(Exception ex)
		{
			try
			{
				ConciliacaoSituacaoParcelaInserir("?", "Inexistente");
			}
			catch(VeSDatabaseSqlException ex2)
			{
				
			}
			
			as_situacao_descricao_parcela	= new String[] {"?", "Inexistente"};
			ls_situacao_parcela				= as_situacao_descricao_parcela[1];
		}
		
		return(ls_situacao_parcela);
	}
	
	/**
	 * Registers one situation whose key is the network code plus the trimmed code in parentheses,
	 * with a description that adds " / " and the text. Example with network "R": ("?",
	 * "Inexistente") gives "R(?)" and "R(?) / Inexistente".
	 */
	public final void ConciliacaoSituacaoParcelaInserir(String as_situacao_parcela, String as_descricao_parcela) throws VeSDatabaseSqlException
	{	
		String 															ls_situacao_parcela 					= REDE_CONCILIACAO + "(" + as_situacao_parcela.trim() + ")";
		
		ArrayList<SITUACAO_PARCELA> 									lo_vt_situacao_parcela 					= new ArrayList<SITUACAO_PARCELA>();
		SITUACAO_PARCELA												lo_situacao_parcela						= new SITUACAO_PARCELA();
		
		lo_situacao_parcela.Situacao_Parcela	= ls_situacao_parcela;
		lo_situacao_parcela.Descricao			= ls_situacao_parcela + " / " + as_descricao_parcela;
		
		lo_vt_situacao_parcela.add(lo_situacao_parcela);
		
		// toArray fills the presized array, which is then passed to the insert.
		SITUACAO_PARCELA[] lo_return_situacao_parcela = new SITUACAO_PARCELA[lo_vt_situacao_parcela.size()];
		DalbeTor.SituacaoParcela.InsertSituacaoParcela(lo_vt_situacao_parcela.toArray(lo_return_situacao_parcela));
	}
}
