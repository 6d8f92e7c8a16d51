package dalbetor.structure;

import java.io.Serializable;
import java.util.Arrays;

import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * The transaction carried by every window, automation interface and server message. The public
 * fields are read and written directly by the callers; the card, cheque, phone and bill parts are
 * kept in lists handled by the methods below.
 */
public class DalbeTorTransacao implements Serializable, Cloneable
{
	private static final long serialVersionUID = 2854180417236610329L;

	public DalbeTorTransacao()
	{
		super();
	}
	/**
	 * Only the type and the client sequential are set; every other field stays null until the
	 * caller fills it.
	 */
	public DalbeTorTransacao(String as_tipo, VeSInteger an_sequencial_client)
	{
		this();
		is_tipo              = as_tipo;
		in_sequencial_client = an_sequencial_client;
	}

	// Identificação
	public String        is_estabelecimento,
	                     is_loja,
	                     is_terminal,
	                     is_tipo,
	                     is_tipo_original,
	                     is_rede,
	                     is_rede_versao,
	                     is_rede_cnpj[],
	                     is_identificacao;
	public VeSInteger    in_sequencial,
	                     in_sequencial_client,
	                     in_sequencia,
	                     in_perna,
	                     in_bits_sequencial,
	                     in_parametro_sequencial,
	                     in_nsu,
	                     in_nsu_rede,
	                     in_nsu_original,
	                     in_timeout,
	                     in_moeda,
	                     in_transacao_pendente_dalbetor_codigo[],
	                     in_transacao_pendente_perna[];
	public String        is_transacao_pendente_transacao_resposta[];

	// Valores
	public VeSDecimal    in_valor,
	                     in_valor_original,
	                     in_valor_saque,
	                     in_valor_entrada,
	                     in_valor_ajuste,
	                     in_valor_maximo,
	                     in_valor_saldo,
	                     in_valor_tac,
	                     in_juros,
	                     in_taxa_embarque,
	                     in_taxa_servico,
	                     in_transacao_taxa,
	                     in_transacao_valor_dinheiro,
	                     in_preautorizacao_valor,
	                     in_parcela_valor[];
	public VeSInteger    in_parcelas;
	public String        is_pagamento,
	                     is_financiado,
	                     is_garantia,
	                     is_transacao_produto,
	                     is_transacao_produto_servico_grupo,
	                     is_transacao_informacao,
	                     is_transacao_opcao[],
	                     is_transacao_vendedor[];
	public DalbeTorProdutoVendaItem io_produto_servico[];
	public TransacaoTicketCar io_transacao_ticket_car[];

	// Datas
	public VBIDatetime   id_transacao_inicio,
	                     id_transacao_original,
	                     id_transacao_referencia,
	                     id_transacao_data[],
	                     id_pre_datado,
	                     id_parcela_vencimento[],
	                     id_periodo_online,
	                     id_server_enviado_data_hora,
	                     id_server_recebido_data_hora,
	                     id_client_recebido_data_hora;

	// Resposta
	public String        is_resposta,
	                     is_resposta_original,
	                     is_resposta_mensagem,
	                     is_resposta_video,
	                     is_resposta_video_cliente,
	                     is_autorizacao,
	                     is_autorizacao_original,
	                     is_comprovante_primeira_via,
	                     is_comprovante_segunda_via,
	                     is_comprovante_resumido,
	                     is_comprovante_email[];
	public VeSInteger    is_comprovante_sms[];
	public Throwable     io_problem;
	public Question      io_resposta_pergunta;
	public TransacaoPromocao io_promocao;
	/**
	 * Primitive, so it reads false until a reply sets it.
	 */
	public boolean       ib_tem_resposta;

	// Senhas (blocos criptografados)
	public byte          ih_senha[],
	                     ih_nova_senha[],
	                     ih_confirma_senha[];
	/**
	 * Key serial numbers (DUKPT) by master key index and by mode (0 = DUKPT_DES, 1 = DUKPT_3DES),
	 * for the encrypted card data and PIN blocks.
	 */
	public byte          ih_dados_criptografia_DUKPT[][][];
	public byte          ih_dados_criptografados[];

	// Confirmação positiva
	public DalbeTorConfirmacaoPositiva io_transacao_confirmacao_positiva_tela[],
	                     io_transacao_confirmacao_positiva_pinpad[],
	                     io_transacao_informacao_confirmacao_positiva[];

	// Automação comercial
	public String        is_automacao_nome,
	                     is_automacao_nome_pinpad,
	                     is_automacao_versao,
	                     is_automacao_soft_descriptor,
	                     is_automacao_mcc_dinamico,
	                     is_automacao_loja_cnpj_cpf,
	                     is_automacao_pagamento_fracionado[],
	                     is_autenticacao_xid,
	                     is_autenticacao_ucaf,
	                     is_autenticacao_eci,
	                     is_identificador_facilitador_pagamento,
	                     is_carteira_digital,
	                     is_identificador_carteira_digital,
	                     is_administracao_usuario,
	                     is_administracao_senha,
	                     is_cpf,
	                     is_endereco_numero,
	                     is_endereco_complemento,
	                     is_endereco_cep,
	                     is_endereco_apto,
	                     is_endereco_bloco,
	                     is_endereco_bairro;
	public String        is_transacao_subadquirente_mcc[],
	                     is_transacao_subadquirente_identificacao[],
	                     is_transacao_subadquirente_cnpj_cpf[],
	                     is_transacao_subadquirente_nome[],
	                     is_transacao_subadquirente_endereco[],
	                     is_transacao_subadquirente_cidade[],
	                     is_transacao_subadquirente_estado[],
	                     is_transacao_subadquirente_pais[],
	                     is_transacao_subadquirente_cep[],
	                     is_transacao_subadquirente_logradouro[],
	                     is_transacao_submerchant_mcc,
	                     is_transacao_submerchant_endereco,
	                     is_transacao_submerchant_cep,
	                     is_transacao_submerchant_cnpj,
	                     is_transacao_submerchant_identificacao,
	                     is_transacao_submerchant_estado;

	// Terminal
	public DalbeTorParametroInfo io_parametros_info;
	public DalbeTorTerminalInfo  io_terminal_info;

	// Partes da transação
	private TransacaoCartao      io_transacao_cartao[];
	private TransacaoCheque      io_transacao_cheque[];
	private TransacaoTelefone    io_transacao_telefone[];
	private TransacaoConta       io_transacao_conta[];
	private TransacaoQrCode      io_transacao_qrcode;
	private DalbeTorTransacao    io_transacao_original;
	private NextTransactionData  io_next_transaction_data;

	/**
	 * The current card, the first of the list, or null when there is none.
	 */
	public final TransacaoCartao TransacaoCartaoGet()
	{
		return ((io_transacao_cartao == null) || (io_transacao_cartao.length == 0) ? null : io_transacao_cartao[0]);
	}
	/**
	 * Makes the given card the only one of the transaction (null removes all).
	 */
	public final void TransacaoCartaoSet(TransacaoCartao ao_cartao)
	{
		// The whole list is replaced, so any other cards added earlier are dropped.
		io_transacao_cartao = (ao_cartao == null) ? null : new TransacaoCartao[] { ao_cartao };
	}
	/**
	 * Appends a new, empty card to the list and returns it.
	 */
	public final TransacaoCartao TransacaoCartaoInstanciar()
	{
		TransacaoCartao lo_cartao = new TransacaoCartao();

		// The card goes at the end, so it is the current one only when the list was empty;
		// TransacaoCartaoGet still gives the first.
		io_transacao_cartao = Adicionar(io_transacao_cartao, lo_cartao, TransacaoCartao[].class);
		return (lo_cartao);
	}
	/**
	 * Drops the current card, so the next one in the list becomes current.
	 */
	public final void TransacaoCartaoRemove()
	{
		// Removing the last card leaves null, not an empty array, the same state as before any
		// card was added. With three cards, the copy keeps positions 1 and 2.
		if ((io_transacao_cartao != null) && (io_transacao_cartao.length > 0))
			io_transacao_cartao = (io_transacao_cartao.length == 1) ? null : Arrays.copyOfRange(io_transacao_cartao, 1, io_transacao_cartao.length);
	}

	public final TransacaoCheque TransacaoChequeGet()
	{
		return ((io_transacao_cheque == null) || (io_transacao_cheque.length == 0) ? null : io_transacao_cheque[0]);
	}
	/**
	 * Creates a cheque without adding it; TransacaoChequeAdd adds it once filled.
	 */
	public final TransacaoCheque TransacaoChequeInstanciar()
	{
		return (new TransacaoCheque());
	}
	public final void TransacaoChequeAdd(TransacaoCheque ao_cheque)
	{
		// The cheque is appended, so the first cheque added stays the one TransacaoChequeGet
		// returns. A null cheque is appended too and then read back as null.
		io_transacao_cheque = Adicionar(io_transacao_cheque, ao_cheque, TransacaoCheque[].class);
	}

	public final TransacaoTelefone TransacaoTelefoneGet()
	{
		return ((io_transacao_telefone == null) || (io_transacao_telefone.length == 0) ? null : io_transacao_telefone[0]);
	}
	/**
	 * Appends a new, empty phone top-up to the list and returns it.
	 */
	public final TransacaoTelefone TransacaoTelefoneAdd()
	{
		TransacaoTelefone lo_telefone = new TransacaoTelefone();

		io_transacao_telefone = Adicionar(io_transacao_telefone, lo_telefone, TransacaoTelefone[].class);
		return (lo_telefone);
	}
	public final void TransacaoTelefoneaRelacaoSet(TransacaoTelefone[] ao_telefone)
	{
		// The caller's array becomes the list itself, not a copy, so later changes to either are
		// seen by both.
		io_transacao_telefone = ao_telefone;
	}

	/**
	 * Precondition: a bill list exists and the index is inside it; otherwise the array access
	 * throws.
	 */
	public final TransacaoConta TransacaoContaGet(int an_index)
	{
		return (io_transacao_conta[an_index]);
	}
	/**
	 * The last bill added, or null when there is none.
	 */
	public final TransacaoConta TransacaoContaUltimoGet()
	{
		// Bills are read from the end, while cards, cheques and phones are read from the front.
		return ((io_transacao_conta == null) || (io_transacao_conta.length == 0) ? null : io_transacao_conta[io_transacao_conta.length - 1]);
	}
	/**
	 * Appends a new, empty bill to the list and returns it.
	 */
	public final TransacaoConta TransacaoContaAdd()
	{
		TransacaoConta lo_conta = new TransacaoConta();

		io_transacao_conta = Adicionar(io_transacao_conta, lo_conta, TransacaoConta[].class);
		return (lo_conta);
	}
	public final TransacaoConta[] TransacaoContaRelacaoGet()
	{
		// This returns the list itself, so changes to its entries reach this transaction.
		return (io_transacao_conta);
	}
	public final void TransacaoContaRelacaoSet(TransacaoConta[] ao_conta)
	{
		io_transacao_conta = ao_conta;
	}

	public final TransacaoQrCode TransacaoQrCodeGet()
	{
		return (io_transacao_qrcode);
	}
	/**
	 * The QR code the server answers, to be shown on the pinpad.
	 */
	public final void TransacaoQrCodeSet(TransacaoQrCode ao_transacao_qrcode)
	{
		io_transacao_qrcode = ao_transacao_qrcode;
	}

	public final DalbeTorTransacao TransacaoOriginalGet()
	{
		return (io_transacao_original);
	}
	public final void TransacaoOriginalSet(DalbeTorTransacao ao_transacao_original)
	{
		// The original is kept by reference, and clone() does not copy it, so a copy shares the
		// same original.
		io_transacao_original = ao_transacao_original;
	}

	public final NextTransactionData NextTransactionDataGet()
	{
		return (io_next_transaction_data);
	}

	/**
	 * Returns a new array one entry longer, with the item at the end; the given array is never
	 * changed. A null list counts as empty, so the first add gives a one-entry array.
	 */
	private static <T> T[] Adicionar(T[] ao_lista, T ao_item, Class<T[]> ao_classe)
	{
		// The class argument makes the empty array with the real element type; a bare Object[]
		// would fail its cast once stored into a typed field such as TransacaoCartao[].
		T[] lo_lista = (ao_lista == null) ? Arrays.copyOf(new Object[0], 0, ao_classe) : ao_lista;

		lo_lista = Arrays.copyOf(lo_lista, lo_lista.length + 1);
		lo_lista[lo_lista.length - 1] = ao_item;
		return (lo_lista);
	}

	/**
	 * Purchase plus withdrawal; a missing part counts as zero.
	 */
	public final VeSDecimal ValorTotalGet()
	{
		// A null purchase counts as zero. Example: a purchase of 100 and a withdrawal of 20 give
		// 120; with no purchase, a withdrawal of 20 alone gives 20.
		VeSDecimal ln_total = (in_valor != null) ? in_valor : VeSDecimal.ZERO;

		// Without a withdrawal, the purchase object itself, or VeSDecimal.ZERO, is returned rather
		// than a new value.
		return ((in_valor_saque != null) ? new VeSDecimal(ln_total.add(in_valor_saque).toString()) : ln_total);
	}

	/**
	 * Keeps the encrypted card data buffer and, for DUKPT, the key serial number under the card's
	 * data index and mode.
	 */
	public final void DukptDadosCriptografadosSet(byte[] ah_dados, byte[] ah_ksn)
	{
		TransacaoCartao lo_cartao = TransacaoCartaoGet();

		ih_dados_criptografados = ah_dados;
		// Only modes 2 and up are DUKPT, with mode 2 going to slot 0 and mode 3 to slot 1. The
		// number replaces any earlier one in its slot. The data buffer is stored even when no
		// number is kept.
		if ((ah_ksn != null) && (lo_cartao != null) && (lo_cartao.in_data_encript_index != null) && (lo_cartao.in_data_encript_type != null) && (lo_cartao.in_data_encript_type.intValue() >= 2))
			KsnSet(lo_cartao.in_data_encript_index.intValue(), lo_cartao.in_data_encript_type.intValue(), ah_ksn, false);
	}
	/**
	 * Called for each PIN block read under DUKPT. The PIN block itself goes back to the caller of
	 * the pinpad; here its key serial number is appended to the card's password slot (the card's
	 * in_password_encript_index and in_password_encript_type, which must be set first), so a PIN
	 * change keeps the numbers of the current, new and confirmed PINs in entry order.
	 */
	public final void DataEncryptSenhaSet(byte[] ah_senha, byte[] ah_ksn)
	{
		TransacaoCartao lo_cartao = TransacaoCartaoGet();

		// A mode below 2, including the default 0 of a card whose mode was never set, keeps
		// nothing. The PIN block itself is never stored here.
		if ((ah_senha != null) && (ah_ksn != null) && (lo_cartao != null) && (lo_cartao.in_password_encript_type >= 2))
			KsnSet(lo_cartao.in_password_encript_index, lo_cartao.in_password_encript_type, ah_ksn, true);
	}
	/**
	 * Stores a key serial number at [an_index][an_type - 2]. The mode must be 2 or 3, since each
	 * index holds two slots; any other mode throws on the array access. With ab_append the number
	 * goes after what the slot already holds; otherwise it replaces it.
	 */
	private void KsnSet(int an_index, int an_type, byte[] ah_ksn, boolean ab_append)
	{
		byte[] lh_anterior;

		// The outer array grows to an_index + 1 rows, keeping the old rows; each new row gets two
		// null slots. Example: with 1 row and index 3, rows 1 to 3 are created.
		if ((ih_dados_criptografia_DUKPT == null) || (ih_dados_criptografia_DUKPT.length <= an_index))
		{
			byte[][][] lh_ksn = new byte[an_index + 1][2][];

			if (ih_dados_criptografia_DUKPT != null)
				System.arraycopy(ih_dados_criptografia_DUKPT, 0, lh_ksn, 0, ih_dados_criptografia_DUKPT.length);
			ih_dados_criptografia_DUKPT = lh_ksn;
		}
		// The earlier value is read before it is overwritten, so it can be joined with the new one
		// when appending.
		lh_anterior = ih_dados_criptografia_DUKPT[an_index][an_type - 2];
		ih_dados_criptografia_DUKPT[an_index][an_type - 2] = ah_ksn;
		if (ab_append && (lh_anterior != null))
		{
			// Example: a 10-byte number already in the slot plus a new 10-byte one give 20 bytes,
			// old first, so the PIN entries keep their order.
			ih_dados_criptografia_DUKPT[an_index][an_type - 2] = Arrays.copyOf(lh_anterior, lh_anterior.length + ah_ksn.length);
			System.arraycopy(ah_ksn, 0, ih_dados_criptografia_DUKPT[an_index][an_type - 2], lh_anterior.length, ah_ksn.length);
		}
	}

	/**
	 * Copies the transaction and its card, cheque, phone and bill parts, so a copy can be changed
	 * without touching the original.
	 */
	@Override
	public DalbeTorTransacao clone()
	{
		try
		{
			// super.clone copies every field by reference, so the lists below are copied to give
			// the clone its own arrays and parts.
			DalbeTorTransacao lo_clone = (DalbeTorTransacao)super.clone();

			if (io_transacao_cartao != null)
			{
				// The copy gets a new array and a clone of each part, so changing a card of the
				// copy leaves the source's card alone. Null entries stay null.
				lo_clone.io_transacao_cartao = io_transacao_cartao.clone();
				for (int ln_1 = 0; ln_1 < io_transacao_cartao.length; ln_1++)
					if (io_transacao_cartao[ln_1] != null)
						lo_clone.io_transacao_cartao[ln_1] = (TransacaoCartao)io_transacao_cartao[ln_1].clone();
			}
			if (io_transacao_cheque != null)
			{
				lo_clone.io_transacao_cheque = io_transacao_cheque.clone();
				for (int ln_1 = 0; ln_1 < io_transacao_cheque.length; ln_1++)
					if (io_transacao_cheque[ln_1] != null)
						lo_clone.io_transacao_cheque[ln_1] = (TransacaoCheque)io_transacao_cheque[ln_1].clone();
			}
			if (io_transacao_telefone != null)
			{
				lo_clone.io_transacao_telefone = io_transacao_telefone.clone();
				for (int ln_1 = 0; ln_1 < io_transacao_telefone.length; ln_1++)
					if (io_transacao_telefone[ln_1] != null)
						lo_clone.io_transacao_telefone[ln_1] = (TransacaoTelefone)io_transacao_telefone[ln_1].clone();
			}
			if (io_transacao_conta != null)
			{
				lo_clone.io_transacao_conta = io_transacao_conta.clone();
				for (int ln_1 = 0; ln_1 < io_transacao_conta.length; ln_1++)
					if (io_transacao_conta[ln_1] != null)
						lo_clone.io_transacao_conta[ln_1] = (TransacaoConta)io_transacao_conta[ln_1].clone();
			}
			// The outer array and each row are copied, but the serial number byte arrays stay
			// shared. KsnSet always puts a new array into a slot and never writes into an existing
			// one, so copying the rows is enough.
			if (ih_dados_criptografia_DUKPT != null)
			{
				lo_clone.ih_dados_criptografia_DUKPT = ih_dados_criptografia_DUKPT.clone();
				for (int ln_1 = 0; ln_1 < ih_dados_criptografia_DUKPT.length; ln_1++)
					if (ih_dados_criptografia_DUKPT[ln_1] != null)
						lo_clone.ih_dados_criptografia_DUKPT[ln_1] = ih_dados_criptografia_DUKPT[ln_1].clone();
			}
			// Every other array and object field, including the QR code, the original transaction
			// and the next transaction data, is still shared with the source.
			return (lo_clone);
		}
		catch (CloneNotSupportedException ex)
		{
			// This cannot happen because the class implements Cloneable. An unchecked error keeps
			// clone() free of a checked exception.
			throw new InternalError("Não foi possível clonar o objeto DalbeTorTransacao.");
		}
	}

	/**
	 * Base of the transaction parts: serializable and shallow-cloneable; DalbeTorTransacaoKeyword
	 * writes their fields one by one.
	 */
	static abstract class Parte implements Serializable, Cloneable
	{
		private static final long serialVersionUID = 1L;

		@Override
		protected Object clone() throws CloneNotSupportedException
		{
			return (super.clone());
		}
	}

	public static class TransacaoCartao extends Parte
	{
		private static final long serialVersionUID = 6409522730416522513L;

		public static final int FALLBACK_NENHUM = 0;
		/**
		 * The chip could not be read and the card went on by its magnetic stripe.
		 */
		public static final int FALLBACK_CHIP   = 1;

		public String      is_tipo,
		                   is_entrada,
		                   is_entrada_original,
		                   is_cartao_numero,
		                   is_cvv2,
		                   is_nome,
		                   is_aid,
		                   is_tag_chip,
		                   is_administradora,
		                   is_dados_adicionais,
		                   is_tipo_criptografia;
		public byte        ih_cartao_numero[],
		                   ih_cartao_trilha1[],
		                   ih_cartao_trilha2[],
		                   ih_codigo_seguranca[];
		public VBIDatetime id_validade;
		/**
		 * in_data_encript_type may be null; DukptDadosCriptografadosSet then keeps no serial
		 * number.
		 */
		public VeSInteger  in_cartao_tipo_leitura,
		                   in_cartao_country_issuer,
		                   in_cartao_service_code,
		                   in_criptografia_tipo,
		                   in_data_encript_index,
		                   in_data_encript_type,
		                   in_item,
		                   in_ciclo;
		/**
		 * Master key index and mode of the PIN blocks; the mode is 2 (DUKPT_DES) or 3 (DUKPT_3DES).
		 */
		public int         in_password_encript_index,
		                   in_password_encript_type;
		public Boolean     ib_status_off_line,
		                   ib_on_line_original,
		                   ib_offline_rejeitada_enviar,
		                   ib_comprovante_assinar,
		                   ib_sam_ok;
		public boolean     ib_senha_digitada;
		/**
		 * The value is stored as an int, so values other than the two constants are accepted, and
		 * HasFallback counts any non-zero value as a fallback.
		 */
		private int        in_fallback = FALLBACK_NENHUM;

		public final boolean HasFallback()
		{
			return (in_fallback != FALLBACK_NENHUM);
		}
		public final int FallbackGet()
		{
			return (in_fallback);
		}
		public final void FallbackSet()
		{
			FallbackSet(FALLBACK_CHIP);
		}
		public final void FallbackSet(int an_fallback)
		{
			in_fallback = an_fallback;
		}
		public final void FallbackRemove()
		{
			in_fallback = FALLBACK_NENHUM;
		}
	}

	public static class TransacaoCheque extends Parte
	{
		private static final long serialVersionUID = -3019542813377526180L;

		public String      is_cheque_cmc7,
		                   is_cheque_cnpj_cpf,
		                   is_cheque_nome,
		                   is_cheque_telefone_ddd,
		                   is_cheque_telefone,
		                   is_cheque_cep,
		                   is_cheque_cidade,
		                   is_cheque_consultar_estado;
		public VeSInteger  in_cheque_banco,
		                   in_cheque_agencia,
		                   in_cheque_conta,
		                   in_cheque_numero;
		public VeSDecimal  in_cheque_valor;
		public VBIDatetime id_cheque_vencimento,
		                   id_cheque_nascimento;
	}

	public static class TransacaoTelefone extends Parte
	{
		private static final long serialVersionUID = 4390870331683916475L;

		public String      is_telefone_operadora,
		                   is_telefone_concessionaria,
		                   is_telefone_categoria_recarga,
		                   is_telefone_chave,
		                   is_telefone_ddd,
		                   is_telefone_numero;
		public VeSDecimal  in_telefone_valor_recarga,
		                   in_telefone_bonus;
	}

	public static class TransacaoConta extends Parte
	{
		private static final long serialVersionUID = -7702368870427331218L;

		public String      is_codigo_barra,
		                   is_linha_digitavel,
		                   is_banco,
		                   is_concessionaria;
		public VeSDecimal  in_valor;
		public VBIDatetime id_vencimento_data;
	}

	/**
	 * A QR code sent by the server to be shown on the pinpad; the format is the name of a
	 * VBIPinpadAbecs.MULTIMIDIA_TYPE.
	 */
	public static class TransacaoQrCode extends Parte
	{
		private static final long serialVersionUID = 2331067722873264908L;

		private String is_formato;
		private byte   ih_qrcode[];

		/**
		 * The byte array is kept as given, not copied, and QrCodeGet returns that same array.
		 */
		public TransacaoQrCode(String as_formato, byte[] ah_qrcode)
		{
			is_formato = as_formato;
			ih_qrcode  = ah_qrcode;
		}
		public final String FormatoGet()
		{
			return (is_formato);
		}
		public final byte[] QrCodeGet()
		{
			return (ih_qrcode);
		}
	}

	/**
	 * Cryptography the server asks the next transaction of the same network to use.
	 */
	public static class NextTransactionData extends Parte
	{
		private static final long serialVersionUID = -1181447620519430370L;

		public VeSInteger in_next_cryptograph_mode,
		                  in_next_masterkey_dukpt_index;
	}

	/**
	 * Promotion answered by the server together with a sale or a redemption.
	 */
	public static class TransacaoPromocao extends Parte
	{
		private static final long serialVersionUID = 8316524076937461582L;

		public String is_codigo_resposta,
		              is_mensagem_resposta,
		              is_mensagem_display;
	}

	/**
	 * Ticket Car fleet card data: fuel product codes with the tank capacity and unit of each.
	 */
	public static class TransacaoTicketCar extends Parte
	{
		private static final long serialVersionUID = -5530160419092418795L;

		public Boolean    ib_cartao_magnetico,
		                  ib_senha_motorista_digitar;
		public VeSInteger in_mercadoria_combustivel[],
		                  in_capacidade_tanque[],
		                  in_unidade_medida[];
	}

	/**
	 * A question the server asks the operator before going on; toString() gives the text shown.
	 */
	public static class Question extends Parte
	{
		private static final long serialVersionUID = -4647290843318617063L;

		private final String   is_question;
		private final Answer[] io_answers;
		private Answer         io_chosen_answer;

		/**
		 * The answers array is kept as given, either the varargs array or the caller's own array,
		 * and AnswerGet returns it directly.
		 */
		public Question(String as_question, Answer... ao_answers)
		{
			is_question = as_question;
			io_answers  = ao_answers;
		}
		public final Answer[] AnswerGet()
		{
			return (io_answers);
		}
		/**
		 * Any answer is accepted, even one not in the list. Null clears the choice, so Answered
		 * turns false again.
		 */
		public final void ChosenAnswerSet(Answer ao_answer)
		{
			io_chosen_answer = ao_answer;
		}
		public final boolean Answered()
		{
			return (io_chosen_answer != null);
		}
		@Override
		public String toString()
		{
			return (is_question);
		}

		/**
		 * One option; in_action says what the client does when it is chosen (0 undo, 1 not
		 * implemented, 2 go on).
		 */
		public static class Answer implements Serializable
		{
			private static final long serialVersionUID = 5318006286262283146L;

			public final String is_answer;
			public final int    in_action;

			public Answer(String as_answer, int an_action)
			{
				is_answer = as_answer;
				in_action = an_action;
			}
			@Override
			public String toString()
			{
				return (is_answer);
			}
		}
	}
}
