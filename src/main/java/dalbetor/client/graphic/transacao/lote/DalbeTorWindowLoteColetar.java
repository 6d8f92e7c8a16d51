package dalbetor.client.graphic.transacao.lote;

import java.awt.BorderLayout;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.interaction.DalbeTorTransactionInteraction;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Coleta das transações de um lote (Administração > Lote): o tipo das suas transações e uma linha por transação,
 * "cartão;valor[;parcelas[;primeira parcela]]". Processar leva cada linha ao gerenciador de transações, uma após a outra, como uma
 * transação do tipo escolhido vinda do lote (is_tipo_original "Lote Processar"): ela segue sem a pergunta do PIN-Pad,
 * com o cartão e os valores da linha, e é confirmada antes da seguinte. Enquanto um lote é processado,
 * is_tipo_transacao_lote guarda o tipo das suas transações, e as mensagens de erro vão para o registro do lote; ao
 * fim, a janela mostra a resposta de cada linha.
 */
public final class DalbeTorWindowLoteColetar extends JFrame implements DalbeTorTransactionInteraction
{
	private static final long serialVersionUID = 1L;

	/**
	 * Tipo das transações do lote em processamento; <code>null</code> fora de um lote.
	 */
	public static String is_tipo_transacao_lote = null;
	/**
	 * Static so ExcecaoSet reaches it without the window. Copy-on-write, so additions made while
	 * String.join iterates never throw ConcurrentModificationException.
	 */
	private static final List<String> io_excecoes = new CopyOnWriteArrayList<>();

	private final transient DalbeTorClientTransactionManager io_transaction_manager;
	private final transient DalbeTorTransactionInteraction io_interaction;
	private transient DalbeTorTransacao io_transaction, io_resposta;
	public final JComboBox<String> io_cb_tipo = new JComboBox<>(new String[] { DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER });
	public final JTextArea io_ta_linhas = new JTextArea(10, 40);
	public final JButton io_bt_processar = new JButton("Processar");

	/**
	 * A janela do lote pedido por uma interface; as transações do lote voltam por ela.
	 */
	public DalbeTorWindowLoteColetar(DalbeTorClientTransactionManager ao_transaction_manager, DalbeTorTransactionInteraction ao_interaction)
	{
		super(DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR);
		io_transaction_manager = ao_transaction_manager;
		io_interaction = ao_interaction;
		add(io_cb_tipo, BorderLayout.NORTH);
		add(new JScrollPane(io_ta_linhas), BorderLayout.CENTER);
		add(io_bt_processar, BorderLayout.SOUTH);
		io_bt_processar.addActionListener(ae -> {
			// Disabled until the batch ends, so two batches never run at once. Processar runs off
			// the event thread because it blocks on each transaction.
			io_bt_processar.setEnabled(false);
			new Thread(this::Processar, getClass().getSimpleName()).start();
		});
		pack();
		setLocationRelativeTo(null);
		setVisible(DalbeTorClient.VISIBLE);
	}

	/**
	 * Registra a mensagem de erro da transação do lote em processamento.
	 */
	public static void ExcecaoSet(String as_mensagem)
	{
		io_excecoes.add(as_mensagem);
	}

	/**
	 * Cada linha vai ao gerenciador e é aguardada; a sua resposta (ou o seu erro) substitui a linha.
	 */
	private void Processar()
	{
		final StringBuilder lo_resultado = new StringBuilder();
		// Set for the whole batch. The finally block clears it even if processing fails.
		is_tipo_transacao_lote = (String)io_cb_tipo.getSelectedItem();
		try
		{
			for (String ls_linha : io_ta_linhas.getText().split("\n"))
			{
				if (ls_linha.trim().isEmpty())
					continue;
				final String[] ls_campos = ls_linha.trim().split(";");
				final DalbeTorTransacao lo_transaction = new DalbeTorTransacao(is_tipo_transacao_lote, new VeSInteger(System.currentTimeMillis()));
				lo_transaction.is_tipo_original = DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR;
				// Errors and response are reset for each line, so one line's result never carries
				// into the next.
				io_excecoes.clear();
				io_resposta = null;
				try
				{
					// A line without a value field fails on ls_campos[1], and its message becomes
					// that line's result.
					lo_transaction.TransacaoCartaoInstanciar().is_cartao_numero = ls_campos[0].trim();
					lo_transaction.in_valor = Valor(ls_campos[1]);
					lo_transaction.in_parcelas = ls_campos.length > 2 ? new VeSInteger(ls_campos[2].trim()) : null;
					lo_transaction.in_parcela_valor = ls_campos.length > 3 ? new VeSDecimal[] { Valor(ls_campos[3]) } : null;
					io_transaction = lo_transaction;
					// Receive hands this transaction over once. ForRequestWait holds the loop
					// until the transaction ends, so lines run one at a time.
					io_transaction_manager.TransactionRequest(this);
					io_transaction_manager.ForRequestWait();
				}
				catch (Exception ex)
				{
					ExcecaoSet(ex.getMessage());
				}
				lo_resultado.append(ls_linha.trim()).append(": ");
				// The answer, NSU and screen message appear only when the response carries an
				// answer.
				if (io_resposta != null && io_resposta.is_resposta != null)
					lo_resultado.append(io_resposta.is_resposta).append(io_resposta.in_nsu != null ? " NSU " + io_resposta.in_nsu : "").append(io_resposta.is_resposta_video != null ? " " + io_resposta.is_resposta_video : "");
				lo_resultado.append(String.join(" ", io_excecoes)).append('\n');
			}
		}
		finally
		{
			is_tipo_transacao_lote = null;
			io_ta_linhas.setText(lo_resultado.toString());
			io_bt_processar.setEnabled(true);
		}
	}

	private static VeSDecimal Valor(String as_valor)
	{
		// Reads Brazilian notation, where dots are thousands separators and the comma is the
		// decimal point, so "1.234,56" becomes 1234.56.
		return new VeSDecimal(as_valor.trim().replace(".", "").replace(',', '.'));
	}

	@Override
	public DalbeTorTransacao Receive()
	{
		final DalbeTorTransacao lo_transaction = io_transaction;
		// Cleared so the same transaction is never handed out twice; a second call returns null.
		io_transaction = null;
		return lo_transaction;
	}

	/**
	 * A transação do lote respondida é guardada e segue para a interface que pediu o lote (comprovantes e confirmação).
	 */
	@Override
	public void Send(DalbeTorTransacao ao_transaction) throws lib.file.VBIFile.VBIFileFileNotFoundException, lib.file.VBIFile.VBIFileInputOutputException
	{
		// Kept before forwarding, so Processar can read it once the wait ends.
		io_resposta = ao_transaction;
		if (ao_transaction.io_problem != null)
			ExcecaoSet(ao_transaction.io_problem.getMessage());
		io_interaction.Send(ao_transaction);
	}

	@Override
	public void Finalize()
	{
		dispose();
	}

	@Override
	public String TransacaoRequisitadaSet()
	{
		return is_tipo_transacao_lote;
	}
}
