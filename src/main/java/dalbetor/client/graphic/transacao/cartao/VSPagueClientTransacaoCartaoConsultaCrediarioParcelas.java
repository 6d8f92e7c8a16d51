/*
 * List field offering the positive-confirmation entries stored in the transaction parameters, one
 * line per question. Choosing a question shows its response for confirmation. On acceptance, the
 * entry's code is stored as the installment count, the entry's values are appended to the
 * transaction information, and the entries are cleared. On cancel, the operator can start a new
 * simulation, which steps back to the installment field, or abort and close the window.
 */
package dalbetor.client.graphic.transacao.cartao;

import lib.graphic.window.VBIWindowMessage;
import lib.type.VeSNumber;

import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoParcelas;
import dalbetor.client.graphic.transacao.DalbeTorWindowTransacaoProcessar;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;

public class VSPagueClientTransacaoCartaoConsultaCrediarioParcelas extends DalbeTorListaBaseGenerica {

	public VSPagueClientTransacaoCartaoConsultaCrediarioParcelas() {

	  	super("Selecione Parcela");
	}

	@Override
	final public void PreConsistenciaFazer()
	throws DalbeTorProcessamentoException {

		// The list is filled only when entries exist; either way the superclass pre-check still
		// runs.
		if (
			(ParametersGet().io_transacao_informacao_confirmacao_positiva != null) &&
			(ParametersGet().io_transacao_informacao_confirmacao_positiva.length > 0)
		) {

			String [] ls_pergunta = new String[ParametersGet().io_transacao_informacao_confirmacao_positiva.length];

			for (int ln_1 = 0; ln_1 < ls_pergunta.length; ln_1++)
			{
				ls_pergunta[ln_1] = ParametersGet().io_transacao_informacao_confirmacao_positiva[ln_1].is_pergunta;
			}

			io_lt_list.setListData(ls_pergunta);

		}
		super.PreConsistenciaFazer();
	}

	/**
	 * Trata a opção selecionada na lista.
	 * @param as_dado pergunta selecionada
	 */
	@Override
	protected void DadoSet(String as_dado) {

		/* Indica que o componente possui dado */
		if (as_dado != null) {

			int ln_opcao_selecionada = 0;

			/* Obtém referência a opção selecionada */
			DalbeTorConfirmacaoPositiva[] lo_perguntas = ParametersGet().io_transacao_informacao_confirmacao_positiva;
			// The lookup is by question text, not list position, so when texts repeat the first
			// equal entry wins.
			for (; ln_opcao_selecionada < lo_perguntas.length; ln_opcao_selecionada++){

				if (lo_perguntas[ln_opcao_selecionada].is_pergunta.equals(as_dado)) {

					break;
				}
			}

			DalbeTorConfirmacaoPositiva lo_opcao_selecionada = lo_perguntas[ln_opcao_selecionada];

			Object lo_resposta_confirmacao;
			lo_resposta_confirmacao = VBIWindowMessage.Show(
					 lo_opcao_selecionada.is_pergunta,
					 new String(lo_opcao_selecionada.ih_resposta),
					 1,
					 VBIWindowMessage.OK_CANCEL_OPTIONS,
					 VBIWindowMessage.OK_OPTION
			);

			// Any answer other than CANCEL_OPTION is taken as acceptance.
			if(lo_resposta_confirmacao != VBIWindowMessage.CANCEL_OPTION){

				ParametersGet().in_parcelas = lo_opcao_selecionada.in_codigo;
				// is_pergunta_lista is split on ';', and each piece is parsed as a decimal and
				// appended followed by ';'. For example, "12.50;3" appends the two parsed values,
				// each ending in ';'.
				String[] ls_informacoes_resposta = lo_perguntas[ln_opcao_selecionada].is_pergunta_lista.split(";");
				for(int ln_1 = 0; ln_1 < ls_informacoes_resposta.length; ln_1++){

					ParametersGet().is_transacao_informacao += VeSNumber.parseDecimal(ls_informacoes_resposta[ln_1]) + ";";
				}

				// Clearing the entries means a later PreConsistenciaFazer leaves the list
				// unchanged.
				ResetaInformacaoAdicional();

			} else {

				lo_resposta_confirmacao = VBIWindowMessage.Show(
						 "Fazer nova simula\u00e7\u00e3o",
						 "NOVA SIMULAÇÃO?",
						 0,
						 VBIWindowMessage.YES_NO_OPTIONS,
						 VBIWindowMessage.NO_OPTION
				);
				// Yes clears the chosen installments and steps back; any other answer removes all
				// components and sends the abort-and-close command.
				if(lo_resposta_confirmacao == VBIWindowMessage.YES_OPTION) {

					/* Desfaz seleção */
					ParametersGet().in_parcelas = null;

					/* Efetua regressão de tela */
					io_transaction_manager.io_wn_processar.ComponenteRetroceder(DalbeTorCampoTransacaoParcelas.class);

				} else {

					/* Remove componentes */
					io_transaction_manager.io_wn_processar.TodosComponentesRemover();

					/* Aborta transação */
					DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowTransacaoProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
				}
			}
		}
	}

	@Override
	public void DadoReset() {

		super.DadoReset();
	}

	/**
	 * Valor fixo do componente.
	 * @return <b>null</b> - nenhum valor fixo definido.
	 */
	@Override
	protected Object FixedValueGet() {

		// Null means no fixed value, so the operator must always pick from the list.
		return(null);
	}

	/**
	 * Drops the positive-confirmation entries once one has been accepted.
	 */
	private final void ResetaInformacaoAdicional ()
	{
		ParametersGet().io_transacao_informacao_confirmacao_positiva = null;
	}
}
