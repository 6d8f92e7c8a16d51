/*
 * Translates a transaction return code from a payment network into a readable Portuguese message.
 * A static initializer builds a two-level sorted table once, when the class is initialized. The
 * outer map is keyed by a network constant from DalbeTorUtil, and each inner map is keyed by the
 * return code string exactly as that network reports it. CodigoRetornoMensagem looks up the
 * network first and then the code. It returns an empty string for an unregistered network, a
 * generated fallback text for a code the network's table lacks, and otherwise the stored message.
 * The tables are written only inside the initializer; afterwards the method only reads them.
 */
package dalbetor.common;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * All members are static: the private CODIGO_RETORNO table and one lookup method, with no instance
 * fields, so callers go through the class name and never need an object. The JVM runs the static
 * block once, the first time the class is initialized, for example on the first call to
 * CodigoRetornoMensagem. The language guarantees that block finishes before the method can read
 * the table. If any statement in the block threw, the JVM would raise ExceptionInInitializerError,
 * and later uses of the class would fail with NoClassDefFoundError. One such case: a TreeMap with
 * natural ordering rejects a null key with NullPointerException.
 */
public class V$PagueCodigoRetornoMensagem {

	// constantes
	private static final SortedMap<String,SortedMap<String, String>> CODIGO_RETORNO = new TreeMap<String,SortedMap<String, String>>();

	//------------------------------------------------
	// static
	//------------------------------------------------
	static {
		// variaveis de trabalho
		SortedMap<String, String> lo_map_mensagem;
		// TRANSACAO_REDE_ALGORIX
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_ALGORIX, lo_map_mensagem = new TreeMap<String, String>());
		// Each network block follows the same pattern. The new inner map is registered in
		// CODIGO_RETORNO first and then filled through the same reference, so the entries added
		// after registration are what later lookups see. If two network constants in DalbeTorUtil
		// ever had equal values, the later block's map would replace the earlier one, and the
		// first network would then resolve to the second network's messages.
		lo_map_mensagem.put("000","Transação aprovada");
		// Keys are matched as exact strings, so the caller must pass the code in the same
		// zero-padded form. For example, "001" finds this entry, while "1" or "01" finds nothing
		// and gets the fallback text built in CodigoRetornoMensagem. No trimming or padding
		// happens anywhere on the lookup path, so a code with a trailing space, such as "001 ",
		// also misses. The same holds for every table below.
		lo_map_mensagem.put("001","Número do cartão inválido");
		lo_map_mensagem.put("002","Cartão não existe");
		lo_map_mensagem.put("003","Conta cartão cancelada");
		lo_map_mensagem.put("004","Conta cartão bloqueada");
		lo_map_mensagem.put("005","Via do cartão cancelada");
		lo_map_mensagem.put("006","Via do cartão bloqueada");
		lo_map_mensagem.put("007","Cartão fora da validade");
		lo_map_mensagem.put("008","Cartão ainda não foi liberado para uso");
		lo_map_mensagem.put("009","Excedeu o limite de crédito total");
		lo_map_mensagem.put("010","Excedeu o limite de crédito mensal");
		lo_map_mensagem.put("011","Usuário não autorizado a fazer essa transação (não se aplica ao TEF)");
		lo_map_mensagem.put("012","Cartão em atraso (inadimplente)");
		lo_map_mensagem.put("013","Excedeu o limite de gasto para o dependente (apenas p/ cartões dependente c/ limite)");
		lo_map_mensagem.put("014","Cliente no SERASA (apenas os informados no sistema)");
		lo_map_mensagem.put("015","Valor inválido");
		lo_map_mensagem.put("016","Vendedor inválido (não se aplica ao TEF)");
		lo_map_mensagem.put("017","Cartão não pertence a essa REDE");
		lo_map_mensagem.put("018","Loja não aceita esse convênio");
		lo_map_mensagem.put("019","Cartão aceito apenas em lojas do mesmo grupo");
		lo_map_mensagem.put("020","Cartão excedeu limite de crédito total (provisório)");
		lo_map_mensagem.put("021","Cartão excedeu limite de crédito mensal (provisório)");
		lo_map_mensagem.put("022","Cartão recarga não permite parcelamento");
		lo_map_mensagem.put("023","Cartão excedeu limite de parcelamento da rede");
		lo_map_mensagem.put("024","Loja descredenciada");
		lo_map_mensagem.put("025","Cliente no SPCA");
		lo_map_mensagem.put("026","Cliente em atraso em outro cartão");
		lo_map_mensagem.put("027","Parcela abaixo do limite permitido");
		lo_map_mensagem.put("028","Convênio bloqueado ou cancelado");
		lo_map_mensagem.put("029","Ramo de atividade da loja não permitido para esse convênio");
		lo_map_mensagem.put("030","Senha inválida");
		lo_map_mensagem.put("031","CVV inválido");
		lo_map_mensagem.put("032","Excedeu limite de compras com o cartão provisório");
		lo_map_mensagem.put("033","Cliente no SPCB");
		lo_map_mensagem.put("034","Data nascimento inválida");
		lo_map_mensagem.put("035","Excedeu o valor máximo para compra");
		lo_map_mensagem.put("036","Valor da compra abaixo do mínimo");
		lo_map_mensagem.put("037","Suspeita de fraude");
		lo_map_mensagem.put("038","Convênio em atraso");
		lo_map_mensagem.put("039","Cliente no SPC Brasil");
		lo_map_mensagem.put("040","Excedeu o limite de gasto diário");
		lo_map_mensagem.put("041","Valor da entrada maior que compra");
		lo_map_mensagem.put("042","Dias carência primeira parcela inválido");
		lo_map_mensagem.put("043","Consulta Cadastral não Efetuada");
		lo_map_mensagem.put("044","Nome do portador do cartão divergente");
		lo_map_mensagem.put("045","Excedeu o limite de gastos na loja (ou grupo de lojas)");
		lo_map_mensagem.put("046","Cartão ainda não foi emitido");
		lo_map_mensagem.put("047","Ramo de atividade dessa loja não permitido para loja de origem do cliente");
		lo_map_mensagem.put("048","Valor de entrada do carnê abaixo do mínimo exigido");
		// The numbering in this table has gaps: nothing is registered for "049" or for "061"
		// through "069". A lookup of one of those, for example "049" for this network, comes back
		// as "Código de retorno (049) sem mensagem" rather than an empty string. Adding a missing
		// code needs only one more put call in this block; the order of put calls does not matter.
		lo_map_mensagem.put("050","Cancelamento apenas para POS / TEF (se aplica apenas ao POS)");
		lo_map_mensagem.put("051","Cancelamento de compra já processada");
		lo_map_mensagem.put("052","Venda já está cancelada");
		lo_map_mensagem.put("053","Faltam dados para o cancelamento");
		lo_map_mensagem.put("054","Autorização não existe");
		lo_map_mensagem.put("055","Transação Duplicada");
		lo_map_mensagem.put("056","Loja inválida");
		lo_map_mensagem.put("057","Chave TEF Discado inválida");
		lo_map_mensagem.put("058","Pagamento para cartão convênio");
		lo_map_mensagem.put("059","Valor de pagamento acima do máximo permitido");
		lo_map_mensagem.put("060","Atraso do cartão superior ao máximo permitido para pagamento de fatura");
		lo_map_mensagem.put("070","Não é Cartão Presente");
		lo_map_mensagem.put("071","É cartão presente");
		lo_map_mensagem.put("072","Cartão presente excedeu a quantidade de cargas permitida");
		lo_map_mensagem.put("073","Carga de cartão presente abaixo do limite mínimo permitido");
		lo_map_mensagem.put("074","Carga de cartão presente acima do limite máximo permitido");
		lo_map_mensagem.put("077","Transação pendente de confirmação, devendo ser tratada através de intervenção manual");
		lo_map_mensagem.put("078","Transação não concretizada. Será estornada no autorizador.");
		lo_map_mensagem.put("080","Transação não encontrada ou inexistente.");
		lo_map_mensagem.put("098","Dados inválidos");
		// This is the last entry of the first table, and unlike every table registered after it,
		// this one has no "TO" key. A "TO" code for this network therefore gets the fallback text
		// "Código de retorno (TO) sem mensagem". To give it the shared timeout message, add a "TO"
		// entry to this block as the later tables do.
		lo_map_mensagem.put("099","Erro indeterminado");
		// TRANSACAO_REDE_AMEX
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_AMEX, lo_map_mensagem = new TreeMap<String, String>());
		// From here on, the tables mix all-digit keys with letter keys such as "TO". TreeMap
		// orders String keys with String.compareTo, which compares character values. Digits sort
		// below uppercase letters, so in this map "000", "009" and "077" come before "TO". That
		// order only affects iteration over the map; get finds a key regardless of where it sits,
		// which is why the put calls need not follow any order.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("009","Transação em andamento aguardando mensagem de resposta");
		lo_map_mensagem.put("077","Transação pendente de confirmação, devendo ser tratada através de intervenção manual");
		lo_map_mensagem.put("080","Transação não encontrada ou inexistente. A Amex entrará em contato com o Estabelecimento Comercial para solucionar esta transação pendente");
		lo_map_mensagem.put("081","Transação estornada");
		lo_map_mensagem.put("082","Transação deve ser desfeita");
		lo_map_mensagem.put("083","Transação deve ser desfeita, pois houve erro na impressão");
		lo_map_mensagem.put("084","Transação deve ser desfeita, pois o cartão negou após aprovação da Amex");
		lo_map_mensagem.put("085","Transação deve ser desfeita, pois ocorreu problema de comunicação com o concentrador TEF e o Terminal PDV");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("090","Transação aprovada por confirmação manual");
		// The timeout text is repeated as a separate entry in each inner map, because every
		// network has its own independent TreeMap and nothing is shared or inherited between them.
		// Changing the wording of the timeout message therefore means editing every "TO" line;
		// changing only one leaves the other networks with the old text.
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_BANESCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_BANESCARD, lo_map_mensagem = new TreeMap<String, String>());
		// The text stored for "000" differs from network to network; here it reads differently
		// from the approval text of the other tables. CodigoRetornoMensagem returns the stored
		// string unchanged and never interprets a code. Whether "000" means approval is left to
		// the caller; this class only supplies the display text.
		lo_map_mensagem.put("000","Aprovada aprovada");
		lo_map_mensagem.put("001","Terminal não cadastrado no sistema");
		lo_map_mensagem.put("002","Lote do POS não foi aberto");
		lo_map_mensagem.put("003","Estabelecimento comercial inválido");
		lo_map_mensagem.put("004","Falta de saldo para concluir a transação");
		lo_map_mensagem.put("005","Cartão inválido para essa transação");
		lo_map_mensagem.put("006","Erro genérico");
		lo_map_mensagem.put("007","Estabelecimento comercial inativo ou suspenso");
		lo_map_mensagem.put("008","Erro de cadasdro de POS (cadastro para outro estabelecimento)");
		lo_map_mensagem.put("009","Transação em andamento (somente para transações de consulta de status de transação)");
		lo_map_mensagem.put("010","Concelamento já efetivado anteriormente");
		lo_map_mensagem.put("011","Autorização não consta no sistema");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor da transação inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Instituição não cadastrada");
		lo_map_mensagem.put("016","Estabelecimento sem parâmetros");
		lo_map_mensagem.put("017","Conta associada ao cartão está suspensa ou bloqueada");
		lo_map_mensagem.put("018","O lote atual deve ser fechado antes de uma nova geração");
		lo_map_mensagem.put("019","Refaça a transação");
		lo_map_mensagem.put("020","Resposta inválida");
		lo_map_mensagem.put("021","Parcela menor que mínima permitida");
		lo_map_mensagem.put("025","Registro não encontrado");
		lo_map_mensagem.put("026","Convênio bloqueado externo");
		lo_map_mensagem.put("027","Convênio bloqueado interno");
		lo_map_mensagem.put("028","Empresa conveniada bloqueada/inativa");
		lo_map_mensagem.put("029","Estabelecimento não permite convênio");
		lo_map_mensagem.put("030","Erro de formato");
		lo_map_mensagem.put("031","Instituição não pertence à rede");
		lo_map_mensagem.put("032","Bloqueio não permitido para o cartão");
		lo_map_mensagem.put("033","Apenas venda a vista");
		lo_map_mensagem.put("038","Excedido número de tentativas do PIN");
		lo_map_mensagem.put("039","Número de conta inválido");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("052","Conta corrente não cadastrada");
		lo_map_mensagem.put("054","Não autorizado, cartão vencido");
		lo_map_mensagem.put("055","Senha incorreta");
		lo_map_mensagem.put("056","Cartão sem registro");
		lo_map_mensagem.put("057","Transação não permitida a esse cliente");
		lo_map_mensagem.put("060","Entrar em contato com a instituição");
		lo_map_mensagem.put("061","Excedido limite de saque");
		lo_map_mensagem.put("065","Excedido freqüência de saque");
		lo_map_mensagem.put("076","Cartão bloqueado");
		lo_map_mensagem.put("077","Transação pendente de confirmação");
		lo_map_mensagem.put("078","Transação concelada");
		lo_map_mensagem.put("080","Transação não existe");
		lo_map_mensagem.put("081","Transação estornada/desfeita");
		lo_map_mensagem.put("083","Time-out");
		lo_map_mensagem.put("085","Problema rede local");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("091","Instituição temporariamente fora de operação");
		lo_map_mensagem.put("092","Transação já confirmada");
		lo_map_mensagem.put("093","Transação já desfeita");
		lo_map_mensagem.put("094","CVV2 inválido");
		lo_map_mensagem.put("095","Lote já fechado");
		lo_map_mensagem.put("096","Mal funcionamento do sistema");
		// Two-character keys such as "M1" sit in the same map as three-digit keys, so the key
		// length itself differs inside one network. The lookup does no normalization, so the
		// caller must pass "M1" exactly, with the same case: "m1" is a different String and falls
		// through to the fallback message.
		lo_map_mensagem.put("M1","Data parcelada excede prazo garantia");
		lo_map_mensagem.put("M8","Estabelecimento não cadastrado");
		lo_map_mensagem.put("M9","Data inválida");
		lo_map_mensagem.put("N0","MAC inválido");
		lo_map_mensagem.put("N1","Dados da transação original inválidos");
		lo_map_mensagem.put("N2","Código de processamento inválido");
		lo_map_mensagem.put("N3","Transação já cancelada");
		lo_map_mensagem.put("N5","Código de barras inválido");
		lo_map_mensagem.put("NA","Conta vencida");
		lo_map_mensagem.put("NB","Pagamento após o vencimento");
		lo_map_mensagem.put("NC","Pagamento já realizado");
		lo_map_mensagem.put("ND","Identificação inválida");
		lo_map_mensagem.put("NE","Identificação encerrada");
		lo_map_mensagem.put("NI","Cia. Crédito/Cia. Convênio/Prestador Serviço não habilitado para o estabelecimento");
		lo_map_mensagem.put("P0","Prazo reapresentação expirado");
		lo_map_mensagem.put("P2","Cheque sustado");
		lo_map_mensagem.put("P3","Solicitar desbloqueio de cheque");
		lo_map_mensagem.put("P4","Conta encerrada");
		lo_map_mensagem.put("P5","Conta inválida");
		lo_map_mensagem.put("P6","Agência inválida");
		lo_map_mensagem.put("P7","Número cheque inválido");
		lo_map_mensagem.put("R6","CNPJ/CPF inválido");
		lo_map_mensagem.put("R7","Cartão bloqueado para esta transação");
		lo_map_mensagem.put("SP","Instituição sem registro de chave de transporte");
		lo_map_mensagem.put("SQ","Valor de checagem inválido");
		lo_map_mensagem.put("SU","Número de ciclo da chave hardware inválido");
		lo_map_mensagem.put("XX","Chave de criptografia inválido");
		// Placing "TO" last in the source has no effect on lookups or on the map's internal order.
		// In this map "TO" sorts after the "S" keys and before "XX", because 'T' lies between 'S'
		// and 'X'. The position of a put call in this block is purely for reading.
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_BANESE
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_BANESE, lo_map_mensagem = new TreeMap<String, String>());
		// Several codes in this table share the same message, for example "005" through "015" all
		// map to one text. Each code is still its own map entry. A lookup by code works as normal,
		// but the message text alone cannot be used to recover which code the network sent.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("001","Afinidade inexistente");
		lo_map_mensagem.put("002","Agência inválida");
		lo_map_mensagem.put("003","Cliente não cadastrado");
		lo_map_mensagem.put("004","Cliente incorreto");
		lo_map_mensagem.put("005","Cartão bloqueado");
		lo_map_mensagem.put("006","Cartão bloqueado");
		lo_map_mensagem.put("007","Cartão bloqueado");
		lo_map_mensagem.put("008","Cartão bloqueado");
		lo_map_mensagem.put("009","Cartão bloqueado");
		lo_map_mensagem.put("010","Cartão bloqueado");
		lo_map_mensagem.put("011","Cartão bloqueado");
		lo_map_mensagem.put("012","Cartão bloqueado");
		lo_map_mensagem.put("013","Cartão bloqueado");
		lo_map_mensagem.put("014","Cartão bloqueado");
		lo_map_mensagem.put("015","Cartão bloqueado");
		lo_map_mensagem.put("016","Vencimento inválido");
		lo_map_mensagem.put("017","Erro sistema");
		lo_map_mensagem.put("018","Loja não cadastrada");
		lo_map_mensagem.put("019","Loja incorreta");
		lo_map_mensagem.put("020","Limite excedido");
		lo_map_mensagem.put("021","Modalidade inválida");
		lo_map_mensagem.put("022","NSU inexistente");
		lo_map_mensagem.put("023","Números de prestações inválidas");
		lo_map_mensagem.put("024","Números de prestações inválidas");
		lo_map_mensagem.put("025","Base de dados sem acesso");
		lo_map_mensagem.put("026","Base de dados sem acesso");
		lo_map_mensagem.put("027","Servidor inativo");
		lo_map_mensagem.put("028","Servidor inativo");
		lo_map_mensagem.put("029","Servidor inativo");
		lo_map_mensagem.put("030","Servidor inativo");
		lo_map_mensagem.put("031","Terminal inválido");
		lo_map_mensagem.put("032","Terminal inexistente");
		lo_map_mensagem.put("033","Transação já estornada");
		lo_map_mensagem.put("034","Transação não confirmada");
		lo_map_mensagem.put("035","Via do cartão inválida");
		lo_map_mensagem.put("036","Valor inferior ao permitido");
		lo_map_mensagem.put("037","Cliente não cadastrado");
		lo_map_mensagem.put("038","Transação não concluída");
		lo_map_mensagem.put("039","Inatividade");
		lo_map_mensagem.put("040","Cliente não cadastrado");
		lo_map_mensagem.put("041","Dados inválidos");
		lo_map_mensagem.put("042","Tout do autorizador");
		lo_map_mensagem.put("043","Mapa mínimo não atendido");
		lo_map_mensagem.put("044","Autorizador fora do ar");
		lo_map_mensagem.put("070","Erro desconhecido");
		lo_map_mensagem.put("071","Estação não cadastrada");
		lo_map_mensagem.put("072","Excesso de conexões ativas");
		lo_map_mensagem.put("073","Cliente não autorizado/impedido");
		lo_map_mensagem.put("074","Transação não permitida ou inválida");
		lo_map_mensagem.put("075","Desconexão genérica de canal");
		lo_map_mensagem.put("076","Queda, falha de acesso ao provedor");
		// The method returns a stored message whatever its length. Any field that displays the
		// result, such as a receipt line or a screen label, must cope with long texts like this
		// one as well as with the short ones elsewhere in the table.
		lo_map_mensagem.put("077","Dados inválidos no provedor ou transação pendende de confirmação (somente quando a transação em questão for sonda)");
		lo_map_mensagem.put("078","Consulta incompleta");
		lo_map_mensagem.put("079","Registro com formato inválido");
		lo_map_mensagem.put("080","Transação não existe (somente quando a transação em questão for sonda)");
		lo_map_mensagem.put("081","Transação já estornada (somente quando a transação em questão for sonda)");
		lo_map_mensagem.put("090","Operação OK");
		lo_map_mensagem.put("091","Falha de comunicação na espera da P3");
		lo_map_mensagem.put("092","Falha no envio da P1 ao adaptador");
		lo_map_mensagem.put("093","Falha no envio da P3 ao adaptador");
		lo_map_mensagem.put("094","P2 não respondida pelo adaptador");
		lo_map_mensagem.put("095","P2 recebida em tempo inválido");
		lo_map_mensagem.put("096","Falha no envio da P3 ao adaptador");
		lo_map_mensagem.put("097","Falha no envio da P2 ao usuário");
		lo_map_mensagem.put("098","Requisição (P1) com NSU inválido");
		lo_map_mensagem.put("099","Falha no acesso a base de POS");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_BANRISUL
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_BANRISUL, lo_map_mensagem = new TreeMap<String, String>());
		// This table uses the widest key alphabet so far: three-digit codes plus two-character
		// codes starting with N, P, Q, Y and Z, and "TO". With String ordering, every key
		// beginning with a digit comes first. The letter keys follow grouped by their first
		// letter, and inside a group a digit second character such as "N0" precedes a letter one
		// such as "NA".
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("006","Erro genérico");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor da transação inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Instituição não cadastrada");
		lo_map_mensagem.put("019","Transação repetida");
		lo_map_mensagem.put("021","Não foi possivel cancelar ou confirmar a transação");
		lo_map_mensagem.put("025","Registro não encontrado");
		lo_map_mensagem.put("026","Operação com id duplicado");
		lo_map_mensagem.put("030","Erro de formato");
		lo_map_mensagem.put("031","Instituição não pertence a rede");
		lo_map_mensagem.put("038","Excedido tentativas de senha");
		lo_map_mensagem.put("040","Serviço indisponível");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("054","Cartão ou conta vencida");
		lo_map_mensagem.put("055","Senha inválida");
		lo_map_mensagem.put("056","Cartão sem registro");
		lo_map_mensagem.put("057","Serviço inválido para esse cartão");
		lo_map_mensagem.put("058","Transação não permitida");
		lo_map_mensagem.put("060","Entrar em contato com a Banrisul");
		lo_map_mensagem.put("061","Excedido frequência de saque");
		lo_map_mensagem.put("068","Time-out não recebida resposta da instituição de origem");
		lo_map_mensagem.put("076","Cartão ou cheque bloqueado");
		lo_map_mensagem.put("077","Dados referentes ao registro não são pertinentes à solicitação original");
		lo_map_mensagem.put("078","Transação cancelada");
		lo_map_mensagem.put("080","Data inválida");
		lo_map_mensagem.put("081","Chave de criptografia inválida");
		lo_map_mensagem.put("086","Parcela inválida");
		lo_map_mensagem.put("087","Prazo inválido");
		lo_map_mensagem.put("090","Ambiente indisponível temporariamente");
		lo_map_mensagem.put("091","Instituição destino temporariamente fora de serviço");
		// The "N" keys here have gaps, with no "N3", "N7" or "N9". A lookup of one of those goes
		// to the fallback text. Because each network keeps its own map, a code such as "N0" can
		// carry different text in different tables, and the network argument decides which text is
		// returned.
		lo_map_mensagem.put("N0","Conta bloqueada");
		lo_map_mensagem.put("N1","Via inválida");
		lo_map_mensagem.put("N2","Categoria de conta inválida");
		lo_map_mensagem.put("N4","Agência inválida");
		lo_map_mensagem.put("N5","Agência ou conta inválida");
		lo_map_mensagem.put("N6","Tamanho inválido");
		lo_map_mensagem.put("N8","Abend");
		lo_map_mensagem.put("NA","Erro de CheckSum");
		lo_map_mensagem.put("NB","CNPJ ou CPF não cadastrado");
		lo_map_mensagem.put("NR","Serviço bloqueado para o cliente");
		lo_map_mensagem.put("NS","Quantidade de parcelas solicitadas superior ao permitido");
		lo_map_mensagem.put("NT","Valor solicitado é inferior ao mínimo permitido");
		lo_map_mensagem.put("NU","Valor da parcela solicitado é inferior ao mínimo permitido");
		lo_map_mensagem.put("NV","Valor solicitado é superior ao disponível");
		lo_map_mensagem.put("NW","Quantidade de parcelas menor que o permitido");
		lo_map_mensagem.put("NX","Valor disponível inferior ao mínimo permitido para crédito um minuto");
		lo_map_mensagem.put("P1","Erro de códigos de barras");
		lo_map_mensagem.put("P2","Encargo não permitido");
		lo_map_mensagem.put("P3","Data de vencimento inválida");
		lo_map_mensagem.put("P4","Documento vencido");
		lo_map_mensagem.put("P5","Valor digitado diferente do código de barras");
		lo_map_mensagem.put("P6","Erro no CMC-7 do cheque");
		lo_map_mensagem.put("P7","Solicitação de pagamento sem sessão aberta");
		lo_map_mensagem.put("P8","Valor não permitido nesta forma de pagamento");
		lo_map_mensagem.put("P9","Documento não pode ser pago com cheque de outros bancos");
		lo_map_mensagem.put("PA","Documento fora do prazo");
		lo_map_mensagem.put("PB","Informação do último NSU ok incompatível");
		lo_map_mensagem.put("PC","Abertura com lote não encerrado");
		lo_map_mensagem.put("PD","Documento não pode ser pago com cheque");
		lo_map_mensagem.put("PE","Cancelamento de operação que não do lote corrente");
		lo_map_mensagem.put("PF","Cheque já utilizado");
		lo_map_mensagem.put("PG","Feche o lote e recolha à agência");
		lo_map_mensagem.put("PH","Lote aberto em data anterior");
		lo_map_mensagem.put("PI","Transação não permitida neste horário");
		lo_map_mensagem.put("PJ","Código de pagamento do GPS inexistente");
		lo_map_mensagem.put("PK","Competência do GPS inválida");
		lo_map_mensagem.put("PL","Identificador GPS inválido");
		lo_map_mensagem.put("PM","Valor INSS GPS inválido");
		lo_map_mensagem.put("PN","Valor outras entidades do GPS inválido");
		lo_map_mensagem.put("PO","Valor ATM/Multas e juros de GPS inválido");
		lo_map_mensagem.put("PP","Valor total de GPS inválido");
		lo_map_mensagem.put("Q0","Solicitação de fechamento de terminal");
		lo_map_mensagem.put("Q1","Consulta cheque de outro banco");
		lo_map_mensagem.put("Q2","Identificador depósito inválido");
		lo_map_mensagem.put("Q3","Limite de depósito excedido");
		lo_map_mensagem.put("Q4","Código de segurança inválido");
		lo_map_mensagem.put("Q5","Senha vencida, verificar inválido");
		// The "Y" and "Z" keys are matched literally like any other string. The class gives them
		// no special treatment: a caller asking for "Y1" receives exactly this stored text, and
		// nothing in the lookup groups Y codes against Z codes.
		lo_map_mensagem.put("Y1","Trnasação EMV aprovada offline");
		lo_map_mensagem.put("Y3","Transação EMV aprovada offline por falta de comunição");
		lo_map_mensagem.put("Z1","Transação EMV negada offline");
		lo_map_mensagem.put("Z3","Transação EMV negada offline por falta de comunicação");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_BASECARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_BASECARD, lo_map_mensagem = new TreeMap<String, String>());
		// A short table of eleven entries. For this network, any code outside "000", "003", "006",
		// "012", "013", "051", "052", "055", "076", "080" and "TO" produces the fallback text with
		// the code echoed in parentheses.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("006","Erro ou campo trilha não preenchido");
		lo_map_mensagem.put("012","Lote ou transação inválido");
		lo_map_mensagem.put("013","Sem valor");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("052","Conta não cadastrada");
		lo_map_mensagem.put("055","Senha inválida");
		lo_map_mensagem.put("076","Cartão desativado");
		lo_map_mensagem.put("080","Transação inexistente");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_CIELO
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_CIELO, lo_map_mensagem = new TreeMap<String, String>());
		// This table is written out of sorted order: "Y1", "Z1", "Y3", "Z3". Since it is a
		// TreeMap, iteration would still yield "000", "TO", "Y1", "Y3", "Z1", "Z3". Six entries,
		// so any other code for this network, including ordinary three-digit refusals, gets the
		// fallback text.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("Y1","Transação Offline aprovada");
		lo_map_mensagem.put("Z1","Transação Offline negada");
		lo_map_mensagem.put("Y3","Transação Offline aprovada por não poder ir Online");
		lo_map_mensagem.put("Z3","Transação Offline negada por não poder ir Online");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_CONVCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_CONVCARD, lo_map_mensagem = new TreeMap<String, String>());
		// Codes "080" and "086" carry identical text in this table. They stay two separate keys,
		// so either code finds a message, but a caller comparing returned strings cannot tell the
		// two apart.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("077","Transação pendente");
		lo_map_mensagem.put("078","Trasação não concretizada");
		lo_map_mensagem.put("080","Transação não existe na base de dados");
		lo_map_mensagem.put("086","Transação não existe na base de dados");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_DACASACARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_DACASACARD, lo_map_mensagem = new TreeMap<String, String>());
		// Six entries, all following the same short pattern of approval, pending, cancelled, not
		// found, undone and timeout. Anything else the network sends becomes fallback text naming
		// the code.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("077","Pendente de confirmação no terminal");
		lo_map_mensagem.put("078","Transação concelada");
		lo_map_mensagem.put("080","Não existe no banco de dados do autorizador");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_EDMCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_EDMCARD, lo_map_mensagem = new TreeMap<String, String>());
		// Five entries only; unlike the neighbouring short tables, no "086" is registered here. A
		// "086" from this network therefore returns "Código de retorno (086) sem mensagem".
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("077","Transação pendente");
		lo_map_mensagem.put("078","Transação não concretizada");
		lo_map_mensagem.put("080","Transação não existe na base de dados");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_FCDLSC
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_FCDLSC, lo_map_mensagem = new TreeMap<String, String>());
		// In this table "000" and the low codes describe consultation results rather than an
		// approval, which shows that the meaning of a code depends entirely on which network map
		// it is looked up in. CodigoRetornoMensagem passes the text back without judging success
		// or failure, so any decision based on the code belongs to the caller.
		lo_map_mensagem.put("000","Nada consta");
		lo_map_mensagem.put("001","Referências comerciais");
		lo_map_mensagem.put("002","Excesso de passagens");
		lo_map_mensagem.put("003","Alerta");
		lo_map_mensagem.put("021","Registrado");
		lo_map_mensagem.put("022","Registrado SPC");
		lo_map_mensagem.put("023","Registro cheque lojista");
		lo_map_mensagem.put("024","Resgistro CPF");
		lo_map_mensagem.put("025","Registro cheque SERASA");
		lo_map_mensagem.put("031","Limite de crédito excedido");
		lo_map_mensagem.put("032","Limite por lâmina excedido");
		lo_map_mensagem.put("041","Cheque sustado");
		lo_map_mensagem.put("042","Cheque roubado");
		lo_map_mensagem.put("043","Cheque cancelado");
		lo_map_mensagem.put("044","Cheque fraudado");
		lo_map_mensagem.put("045","Contumácia");
		lo_map_mensagem.put("046","Score abaixo do ponto de corte ou score baixo");
		lo_map_mensagem.put("047","Extraviado");
		// "ME" is another two-letter key. It sorts after every digit-led key and before "TO",
		// because 'M' precedes 'T'. As with every entry, it matches only the exact uppercase
		// two-character string.
		lo_map_mensagem.put("ME","Mensagem de erro no BIT62");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_GETNET
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_GETNET, lo_map_mensagem = new TreeMap<String, String>());
		// One of the longer tables, with three-digit codes running up to "099" plus "TO". Some
		// neighbouring codes share wording, for example "077" and "078", while others repeat a
		// meaning in different words. Each is looked up independently by its own key.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("001","Referida para o emissor do cartão");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("005","Do not honor");
		lo_map_mensagem.put("006","Erro no processamento");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor inválido");
		lo_map_mensagem.put("014","Pan inválido");
		lo_map_mensagem.put("015","Emissor inválido");
		lo_map_mensagem.put("030","Formato de mensagem com erro");
		lo_map_mensagem.put("031","Instituição não pertence a rede");
		lo_map_mensagem.put("038","Excedido número de tentativas pin");
		lo_map_mensagem.put("041","Cartão perdido ou extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("052","Erro nos dados da trilha do cartão");
		lo_map_mensagem.put("053","Este serviço não está autorizado");
		lo_map_mensagem.put("054","Cartão expirado");
		lo_map_mensagem.put("055","Pin inválido ou senha incorreta");
		lo_map_mensagem.put("056","Refazer a transação pois os dados foram informados com erro");
		lo_map_mensagem.put("057","Transação não permitida para o emissor");
		lo_map_mensagem.put("058","Transação não permitida para o adquirente ou terminal");
		lo_map_mensagem.put("059","Autorização inexistente");
		lo_map_mensagem.put("060","Entrar em contato com a instituição finaceira");
		lo_map_mensagem.put("061","Excedeu o limite de retirada");
		lo_map_mensagem.put("062","Cartão restrito ou restringido");
		lo_map_mensagem.put("063","Erro na decriptação do pin block");
		lo_map_mensagem.put("064","Documento já estornado");
		lo_map_mensagem.put("065","Excedeu o limite de retirada da conta");
		lo_map_mensagem.put("066","Valor informado acima do limite");
		lo_map_mensagem.put("067","Senha não cadastrada");
		lo_map_mensagem.put("068","Senha incorreta");
		lo_map_mensagem.put("069","Cartão não pertence a rede");
		lo_map_mensagem.put("070","Transação inválida");
		lo_map_mensagem.put("071","PIN não trocado");
		lo_map_mensagem.put("075","Excedeu o limite de entradas de PIN permitidas");
		lo_map_mensagem.put("076","Cartão bloqueado");
		lo_map_mensagem.put("077","Conta específica inválida");
		lo_map_mensagem.put("078","Conta específica inválida");
		lo_map_mensagem.put("080","Transação não existe");
		lo_map_mensagem.put("083","Time out do emissor");
		lo_map_mensagem.put("084","Logon não realizado");
		lo_map_mensagem.put("085","Not declined");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("087","Valor para compra apenas, não esperado Cashback");
		lo_map_mensagem.put("089","Pin não aceitável");
		lo_map_mensagem.put("091","Time out");
		lo_map_mensagem.put("092","Transação não aprovada");
		lo_map_mensagem.put("094","Transação duplicada detectada");
		lo_map_mensagem.put("096","Erro de sistema");
		lo_map_mensagem.put("099","Autorização negada");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_GETNETLAC
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_GETNETLAC, lo_map_mensagem = new TreeMap<String, String>());
		// Seven entries. Any other code this network returns, such as "051", is not registered
		// here even though other tables have it. It yields the fallback text, since lookups never
		// fall back to another network's map.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("005","Solicite para ligar ao emissor");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("014","Número do cartão inválido");
		lo_map_mensagem.put("078","Transação cancelada");
		lo_map_mensagem.put("083","Produto não encontrado");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_GWCEL
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_GWCEL, lo_map_mensagem = new TreeMap<String, String>());
		// The put order here is mixed: "G" keys, then "S", then "A" with "BZ" in the middle of the
		// "A" run. The TreeMap still orders them as digit keys first, then "A0" to "A5", "BZ",
		// "G0" to "G3", "N0" to "N5", "S0" to "SA" and "TO", because ordering comes from
		// String.compareTo and not from insertion.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Código de estabelecimento inválido");
		lo_map_mensagem.put("006","Erro no processamento");
		lo_map_mensagem.put("009","Transação em processamento");
		lo_map_mensagem.put("077","Pendente de confirmação");
		lo_map_mensagem.put("080","Transação inexistente");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("N0","Recarga não permitida");
		lo_map_mensagem.put("N1","Erro no tratamento na filial");
		lo_map_mensagem.put("N2","Código telefone inválido");
		lo_map_mensagem.put("N3","Valor não permitido");
		lo_map_mensagem.put("N5","Estabelecimento bloqueado filial");
		lo_map_mensagem.put("G0","O código original recolocado no começo da mensagem");
		lo_map_mensagem.put("G1","Sem comunicação com a filial");
		lo_map_mensagem.put("G2","Interface inválida");
		lo_map_mensagem.put("G3","Congestionamento comunicação com filial");
		lo_map_mensagem.put("S0","Filial de parâmetros inválida");
		lo_map_mensagem.put("S2","Erro de formato na mensagem");
		lo_map_mensagem.put("S3","Código de filial inválido");
		lo_map_mensagem.put("S4","Código de estabelecimento não cadastrado");
		lo_map_mensagem.put("S5","Fragmento inválido");
		lo_map_mensagem.put("S6","Código de processamento inválido");
		lo_map_mensagem.put("S7","Código ISO8583 não tratato");
		lo_map_mensagem.put("S8","Dados incoerentes");
		lo_map_mensagem.put("S9","Terminal não habilitado");
		lo_map_mensagem.put("SA","Sistema sem versão de parâmetros");
		lo_map_mensagem.put("A0","Autorizador de estabelecimento indisponível");
		lo_map_mensagem.put("BZ","Código original recolocado no começo da mensagem");
		lo_map_mensagem.put("A1","Estabelecimento bloqueado pelo autorizador");
		lo_map_mensagem.put("A2","Código do estabelecimento inválido para autorizador");
		lo_map_mensagem.put("A3","Filial inválido para autorizador");
		lo_map_mensagem.put("A4","Dados inválidos para autorizador");
		lo_map_mensagem.put("A5","Operação bloqueada pelo autorizador");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_HIPERCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_HIPERCARD, lo_map_mensagem = new TreeMap<String, String>());
		// In this table several codes ("015", "038", "052", "056") describe the same condition,
		// and "094" and "095" carry identical text. Each remains its own key, so changing one
		// message leaves the others untouched.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("006","Refaça transação");
		lo_map_mensagem.put("012","Quantidade inválida de parcelas");
		lo_map_mensagem.put("013","Valor inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Cartão com problema");
		lo_map_mensagem.put("019","Transação não completada");
		lo_map_mensagem.put("025","Transação inválida");
		lo_map_mensagem.put("038","Cartão com problema");
		lo_map_mensagem.put("041","Cartão perdido");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("052","Cartão com problema");
		lo_map_mensagem.put("054","Cartão vencido");
		lo_map_mensagem.put("055","Senha inválida");
		// This stored message ends with a space, and the method returns it byte for byte. A caller
		// that compares the result with a literal, or shows it next to other text, sees that
		// trailing space.
		lo_map_mensagem.put("056","Cartão com problema ");
		lo_map_mensagem.put("057","Transação não permitida");
		lo_map_mensagem.put("060","Ligar para o cartão");
		lo_map_mensagem.put("061","Valor acima do limite");
		lo_map_mensagem.put("065","Quantidade diária excedida");
		lo_map_mensagem.put("076","Cartão bloqueado");
		lo_map_mensagem.put("077","Cartão benefício bloqueado");
		lo_map_mensagem.put("079","Autorização bloqueada");
		lo_map_mensagem.put("081","Lote inválido");
		lo_map_mensagem.put("088","Terminal bloqueado");
		lo_map_mensagem.put("089","Não pode cancelar");
		lo_map_mensagem.put("090","Terminal não cadastrado");
		lo_map_mensagem.put("091","Sistema inoperante");
		lo_map_mensagem.put("092","Terminal de outro estabelecimento");
		lo_map_mensagem.put("093","Não pode digitar");
		lo_map_mensagem.put("094","Não financia pelo estabelecimento");
		lo_map_mensagem.put("095","Não financia pelo estabelecimento");
		lo_map_mensagem.put("096","Valor máximo cartão por dia excedido");
		lo_map_mensagem.put("097","Valor diário excedido");
		lo_map_mensagem.put("098","Quantidade máxima cartão por dia excedida");
		lo_map_mensagem.put("099","Não existe transação");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_PLENOCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_PLENOCARD, lo_map_mensagem = new TreeMap<String, String>());
		// Only two entries, approval and timeout. Every other code from this network, including
		// any refusal, returns the fallback text "Código de retorno (<code>) sem mensagem".
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_POLICARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_POLICARD, lo_map_mensagem = new TreeMap<String, String>());
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("005","Transação não autorizada");
		lo_map_mensagem.put("053","Usuário bloqueado");
		lo_map_mensagem.put("055","Senha inválida");
		// A three-character key that mixes a digit and letters. Against "055" it compares '0'
		// equal, then 'Q' (81) against '5' (53), so it sorts after "055". Against "TO", '0' is
		// below 'T', so it sorts before it. Lookups still need the exact string "0QK".
		lo_map_mensagem.put("0QK","Cartão cancelado ou bloqueado");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_PORTALCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_PORTALCARD, lo_map_mensagem = new TreeMap<String, String>());
		// A mid-sized table of three-digit codes plus "TO". It has no letter-prefixed codes, so
		// for this network only numeric codes and "TO" can ever find a stored message.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("009","Transação em andamento");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor da transação inválido ");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("019","Refaça a transação");
		lo_map_mensagem.put("030","Erro de formato");
		lo_map_mensagem.put("031","Banco não pertence à rede");
		lo_map_mensagem.put("038","Excedido o número de tentativas da senha");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("054","Cartão vencido");
		lo_map_mensagem.put("055","Senha incorreta");
		lo_map_mensagem.put("056","Cartão sem registro");
		lo_map_mensagem.put("057","Transação não permitida");
		lo_map_mensagem.put("060","Ligar para autorização");
		lo_map_mensagem.put("076","Cartão bloqueado");
		lo_map_mensagem.put("077","Pendente de confirmação");
		lo_map_mensagem.put("078","Transação concelada");
		lo_map_mensagem.put("079","Transação não permitida neste ciclo");
		lo_map_mensagem.put("080","Transação não existe");
		lo_map_mensagem.put("081","Transação estornada");
		lo_map_mensagem.put("082","Chave de criptografia inválida");
		lo_map_mensagem.put("083","Time out");
		lo_map_mensagem.put("085","Problema de rede local");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("091","Instituição temporariamente sem comunicação");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_REDECARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_REDECARD, lo_map_mensagem = new TreeMap<String, String>());
		// Some entries in this table hold English text while the rest are Portuguese. The method
		// does no translation or language selection; whatever string was stored is what the caller
		// receives.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("001","Consultar emissor no cartão");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("005","Não autorizada");
		lo_map_mensagem.put("006","Erro");
		lo_map_mensagem.put("009","Transação em andamento");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor da transação inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Instituição não cadastrada");
		lo_map_mensagem.put("019","Rafaça a transação");
		lo_map_mensagem.put("030","Erro de formato");
		lo_map_mensagem.put("031","Banco não pertence à rede");
		lo_map_mensagem.put("038","Excedido número de tentativas da senha");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("052","Conta corrente não cadastrada");
		lo_map_mensagem.put("054","Cartão vencido");
		lo_map_mensagem.put("055","Senha incorreta");
		lo_map_mensagem.put("056","Cartão sem registro");
		lo_map_mensagem.put("057","Transação não permitida a esse cliente");
		lo_map_mensagem.put("058","Transação não autorizada");
		lo_map_mensagem.put("060","Ligar para autorização");
		lo_map_mensagem.put("061","Excedido limite de saque");
		// The English entries from "075" to "078" and "084" to "085" are looked up exactly like
		// the others. Changing their wording means editing the string literal on that line.
		lo_map_mensagem.put("075","Allowable number of pin tries exceeds");
		lo_map_mensagem.put("076","Invalid to account specified");
		lo_map_mensagem.put("077","Invalid from account specified");
		lo_map_mensagem.put("078","Invalid account specified");
		lo_map_mensagem.put("079","Transação não permitida neste ciclo");
		lo_map_mensagem.put("080","Transação não existe na base de dados");
		lo_map_mensagem.put("081","Transação estornada");
		lo_map_mensagem.put("082","Chave de criptografia inválida");
		lo_map_mensagem.put("083","Time out");
		lo_map_mensagem.put("084","Invalid authorization life cycle");
		lo_map_mensagem.put("085","Not Declined");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("087","Aprovação apenas do valor da compra (Cashback) aprovação por saldo Voucher");
		lo_map_mensagem.put("089","Mensagem enviada pelo host");
		lo_map_mensagem.put("090","Fechamento contábil");
		lo_map_mensagem.put("091","Instituição temporariamente sem comunicação");
		lo_map_mensagem.put("096","Erro do sistema");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_REDETREL
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_REDETREL, lo_map_mensagem = new TreeMap<String, String>());
		// This table combines three-digit codes with "N", "S" and "A" letter codes, like the
		// earlier mixed tables. The "S" keys stop at "S7" and the "A" keys skip "A3", so those
		// missing codes produce fallback text.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("009","Transação em processamento");
		lo_map_mensagem.put("077","Pedente de confirmação");
		lo_map_mensagem.put("080","Transação inexistente");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("099","Autorizador não responde");
		lo_map_mensagem.put("N0","Recarga não permitida");
		lo_map_mensagem.put("N1","Erro no tratamento da transação na concessionária");
		lo_map_mensagem.put("N2","Código telefone inválido");
		lo_map_mensagem.put("N3","Valor não permitido");
		lo_map_mensagem.put("N5","Estabelecimento bloqueado pela filial");
		lo_map_mensagem.put("S0","Versão parâmetros inválida");
		lo_map_mensagem.put("S1","Erro de comunicação com a concessionária");
		lo_map_mensagem.put("S2","Erro de formato na mensagem");
		lo_map_mensagem.put("S3","Código de filial inválido");
		lo_map_mensagem.put("S4","Código de estabelecimento não cadastrado");
		lo_map_mensagem.put("S5","Fragmento inválido");
		lo_map_mensagem.put("S6","Código de processamento inválido");
		lo_map_mensagem.put("S7","Código ISO8583 não tratado");
		lo_map_mensagem.put("A0","Autorizador de estabelecimento inválido");
		lo_map_mensagem.put("A1","Estabelecimento bloqueado pelo autorizador");
		lo_map_mensagem.put("A2","Código de estabelecimento inválido para autorizador");
		lo_map_mensagem.put("A4","Dados inválidos para autorizador");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_SCCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_SCCARD, lo_map_mensagem = new TreeMap<String, String>());
		// Six entries. "009" here describes waiting on a response, which shows that the same
		// numeric code can carry different meanings across networks; only the network argument
		// picks the right text.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("009","Transação pendente de resposta do Host");
		lo_map_mensagem.put("077","Pendente de confirmação");
		lo_map_mensagem.put("078","Transação desfeita");
		lo_map_mensagem.put("080","Transação não existe na base de dados");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_SICREDI
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_SICREDI, lo_map_mensagem = new TreeMap<String, String>());
		// Nine entries including "TO". For this network "086" is stored with a timeout-related
		// text, separate from the generic "TO" entry; both exist as distinct keys.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("009","Transação não recebeu resposta");
		lo_map_mensagem.put("077","Transação pendente");
		lo_map_mensagem.put("078","Transação desfeita");
		lo_map_mensagem.put("080","Transação não encontrada");
		lo_map_mensagem.put("081","Transação estornada");
		lo_map_mensagem.put("086","Transação negada por timeout");
		lo_map_mensagem.put("096","Erro de sistema");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_SENFF
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_SENFF, lo_map_mensagem = new TreeMap<String, String>());
		// Only numeric codes and "TO" are registered, with large gaps between them, for example
		// nothing from "015" to "030". Unregistered numbers produce the fallback text.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("010","Código de desbloqueio inválido");
		lo_map_mensagem.put("012","Transação não permitida para esta rede");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("031","Estabelecimento não pertence à rede");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("054","Cartão vencido");
		lo_map_mensagem.put("055","Senha informada não confere");
		lo_map_mensagem.put("056","Cartão sem registro na base de dados");
		lo_map_mensagem.put("057","Transação não pode ser cancelada");
		lo_map_mensagem.put("058","Terminal inválido");
		lo_map_mensagem.put("059","Problemas com a conta do cliente");
		lo_map_mensagem.put("060","Erro inesperado, transação dever ser efetuada pelo Atendimento ao Clientes");
		lo_map_mensagem.put("076","Cartão bloqueado");
		lo_map_mensagem.put("096","Erro de sistema");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_SOROCRED
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_SOROCRED, lo_map_mensagem = new TreeMap<String, String>());
		// Six entries; note the spelling of two messages differs from the pattern in other tables.
		// The stored text is returned verbatim.
		lo_map_mensagem.put("000","Transação aprovada");
		// This message ends with a trailing space that is returned as part of the result, the same
		// as the earlier entry with a trailing space.
		lo_map_mensagem.put("077","Trasanção pendente de confirmação ");
		lo_map_mensagem.put("078","Trasanção cancelada");
		lo_map_mensagem.put("080","Transação não existe no log da loja");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_TECBAN
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_TECBAN, lo_map_mensagem = new TreeMap<String, String>());
		// The largest mixed table: three-digit codes, then letter codes in the M, N, P and R
		// ranges, and "TO". Some codes repeat a meaning in another form, for example "N3" and "RT"
		// both concern an already cancelled transaction. Each stays a separate key.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("006","Erro");
		lo_map_mensagem.put("009","Transação em andamento");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor da transação inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Instituição não cadastrada");
		lo_map_mensagem.put("019","Refaça a transação");
		lo_map_mensagem.put("020","Resposta inválida");
		lo_map_mensagem.put("025","Registro não encontrado");
		lo_map_mensagem.put("030","Erro de formato");
		lo_map_mensagem.put("031","Instituição não pertence a rede");
		lo_map_mensagem.put("038","Excedido número de tentativas do PIN");
		lo_map_mensagem.put("039","Número do cartão inválido");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("052","Conta corrente não cadastrada");
		lo_map_mensagem.put("054","Não autorizado");
		lo_map_mensagem.put("055","Senha incorreta");
		lo_map_mensagem.put("056","Cartão sem registro");
		lo_map_mensagem.put("057","Transação não permitida a esse cliente");
		lo_map_mensagem.put("060","Entrar em contato com a instituição");
		lo_map_mensagem.put("061","Excedido limite de saque");
		lo_map_mensagem.put("065","Excedido frequência de saque");
		lo_map_mensagem.put("076","Cartão bloqueado");
		lo_map_mensagem.put("077","Pendente de confirmação");
		lo_map_mensagem.put("078","Transação cancelada");
		lo_map_mensagem.put("080","Transação não existe");
		lo_map_mensagem.put("081","Transação estornada");
		lo_map_mensagem.put("083","Time out");
		lo_map_mensagem.put("085","Problema de rede local");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("089","Cheque com restrição");
		lo_map_mensagem.put("091","Instituição temporariamente fora de operação");
		lo_map_mensagem.put("096","Mal funcionamento do sistema");
		lo_map_mensagem.put("M1","Data parcela excede prazo garantia");
		lo_map_mensagem.put("M8","Estabelecimento não cadastrado");
		lo_map_mensagem.put("M9","Data inválida");
		lo_map_mensagem.put("N0","Mac inválido");
		lo_map_mensagem.put("N1","Dados da transação original inválidos");
		lo_map_mensagem.put("N2","Código de processamento inválido");
		lo_map_mensagem.put("N3","Transação já cancelada");
		lo_map_mensagem.put("N4","Empresa credora inválido");
		lo_map_mensagem.put("N5","Código de barras inválido");
		lo_map_mensagem.put("N6","Terminal inválido");
		lo_map_mensagem.put("NA","Conta vencida");
		lo_map_mensagem.put("NB","Pagamento após o vencimento");
		lo_map_mensagem.put("NC","Pagamento já efetuado");
		lo_map_mensagem.put("NI","Cia crédito/Cia convênio/Prestador serviço não habilitado para o estabelecimento");
		lo_map_mensagem.put("P0","Prazo representação expirado");
		lo_map_mensagem.put("P2","Cheque sustado");
		lo_map_mensagem.put("P3","Solicitar desbloqueio de cheque");
		lo_map_mensagem.put("P4","Conta encerrada");
		lo_map_mensagem.put("P5","Conta inválida");
		lo_map_mensagem.put("P6","Agência inválida");
		lo_map_mensagem.put("P7","Número cheque inválido");
		// This key is the single character "9", so only the exact one-character string "9" finds
		// it; "009" or "09" will not. Under String ordering it comes after every key beginning
		// with '0' and before every letter-led key.
		lo_map_mensagem.put("9","CNPJ/CPF não confere com a conta corrente");
		lo_map_mensagem.put("R6","CNPJ/CPF inválido");
		lo_map_mensagem.put("R7","Cartão bloqueado para esta transação");
		lo_map_mensagem.put("RB","Produto cheque eletrônico não hablitiado");
		lo_map_mensagem.put("RC","Produto correspondente bancário não habilitado");
		lo_map_mensagem.put("RD","Excede valor do docto");
		lo_map_mensagem.put("RE","Boleto bancário inválido");
		lo_map_mensagem.put("RF","Convênio não autorizado");
		lo_map_mensagem.put("RG","Excede valor do dia, dinheiro");
		lo_map_mensagem.put("RH","Excede valor do dia, cartão");
		lo_map_mensagem.put("RI","Desfazimento inválido");
		lo_map_mensagem.put("RK","Identificação positiva não cadastrada");
		lo_map_mensagem.put("RL","Excede valor da recarga");
		lo_map_mensagem.put("RM","Valor recarga inválido");
		lo_map_mensagem.put("RN","Código de cedente inválido");
		lo_map_mensagem.put("RO","Forma de pagamento inválido");
		lo_map_mensagem.put("RP","Produto captura de transações não habilitado");
		lo_map_mensagem.put("RQ","Produto serviços não habilitado");
		lo_map_mensagem.put("RR","Número de pré-pago inválido");
		lo_map_mensagem.put("RS","Banco cedente não cadastrado");
		lo_map_mensagem.put("RT","Transação original já cancelada");
		lo_map_mensagem.put("RU","Transação original já processada");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_TELENET
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_TELENET, lo_map_mensagem = new TreeMap<String, String>());
		// Numeric codes plus four "N" codes and "TO". Several codes ("006", "060", "085", "091")
		// share one message; they are distinct entries and can be edited independently.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("006","Erro de comunicação");
		lo_map_mensagem.put("009","Refaça transação");
		lo_map_mensagem.put("013","Valor inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Cliente inválido");
		lo_map_mensagem.put("021","Não foi possivel localizar a transação");
		lo_map_mensagem.put("022","Número de parcelas inválido");
		lo_map_mensagem.put("023","Excedido o limite máximo de parcelas");
		lo_map_mensagem.put("024","Valor inválido para uma transação parcelada");
		lo_map_mensagem.put("025","Preenchimeto incorreto");
		lo_map_mensagem.put("038","Na terceira vez consecutiva que der senha inválida, antes de bloquear do cartão");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("054","Cartão vencido");
		lo_map_mensagem.put("055","Senha inválida");
		lo_map_mensagem.put("057","Cliente não autorizado para utilização deste cartão neste segmento ou credenciado");
		lo_map_mensagem.put("058","Transação não autorizada para este estabelecimento");
		lo_map_mensagem.put("060","Erro de comunicação");
		lo_map_mensagem.put("065","Excede limite");
		lo_map_mensagem.put("074","Cartão cancelado");
		lo_map_mensagem.put("075","Cartão bloqueado");
		// The text here differs from the previous line's only by a trailing space. A caller
		// comparing the returned strings would therefore treat "075" and "076" as different
		// messages.
		lo_map_mensagem.put("076","Cartão bloqueado ");
		lo_map_mensagem.put("077","Pendente de confirmação");
		lo_map_mensagem.put("078","Transação cancelada");
		lo_map_mensagem.put("080","Transação não existe");
		lo_map_mensagem.put("081","Transação estornada ou desfeita");
		lo_map_mensagem.put("085","Erro de comunicação");
		lo_map_mensagem.put("091","Erro de comunicação");
		lo_map_mensagem.put("N0","Mac inválido");
		lo_map_mensagem.put("N1","Dados inválidos");
		lo_map_mensagem.put("N2","Código de processamento inválido");
		lo_map_mensagem.put("N3","Transação já cancelada");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_TENDENCIA
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_TENDENCIA, lo_map_mensagem = new TreeMap<String, String>());
		// Nearly all keys here start with a letter. Inside the "T" group, "T1" and "T2" sort
		// before "TO", because digits rank below 'O'. The only numeric key is "000".
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("A0","Autorizador fora");
		lo_map_mensagem.put("A1","Estabelecimento bloqueado");
		lo_map_mensagem.put("A2","Código de estabelecimento inválido");
		lo_map_mensagem.put("A3","Código de fornecedor inválido");
		lo_map_mensagem.put("A4","Dados inválidos");
		lo_map_mensagem.put("A5","Sistema ocupado");
		lo_map_mensagem.put("A6","Tabela de parâmetros desatualizada");
		lo_map_mensagem.put("A7","Token inválido");
		lo_map_mensagem.put("N0","Produto indisponível");
		lo_map_mensagem.put("N1","Telefone inválido");
		lo_map_mensagem.put("T1","Transação não encontrada");
		lo_map_mensagem.put("T2","Transação pendente");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_TRENDCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_TRENDCARD, lo_map_mensagem = new TreeMap<String, String>());
		// This table uses four-digit keys, so "0000" finds the approval text while a three-digit
		// "000" does not and returns the fallback text. The caller must pass the code with the
		// width this network uses.
		lo_map_mensagem.put("0000","Transação aprovada");
		lo_map_mensagem.put("0001","Saldo insuficiente");
		lo_map_mensagem.put("0002","Cartão não cadastrado no estabelecimento");
		lo_map_mensagem.put("0003","Senha Inválida");
		lo_map_mensagem.put("0004","CPF Inválido");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_TRICARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_TRICARD, lo_map_mensagem = new TreeMap<String, String>());
		// Six entries, the same keys as several other short tables. The text is kept per network,
		// though, so the strings can drift apart.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("009","Transação em andamento");
		lo_map_mensagem.put("077","Transação pendente de confirmação");
		lo_map_mensagem.put("080","Transação não encontrada");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_VALECARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_VALECARD, lo_map_mensagem = new TreeMap<String, String>());
		// Six entries. Unlike the previous table, "080" is not registered here; a "080" from this
		// network yields the fallback text.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("009","Transação em andamento");
		lo_map_mensagem.put("077","Transação pendente de confirmação");
		lo_map_mensagem.put("078","Transação cancelada");
		lo_map_mensagem.put("086","Transação desfeita");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_VALECONCARD
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_VALECONCARD, lo_map_mensagem = new TreeMap<String, String>());
		// Codes in this table are grouped in decades such as "010"–"012", "021"–"029", "030"–"032"
		// and "040"–"043". Any code outside the listed ones, for example "033", gets fallback
		// text.
		lo_map_mensagem.put("000","Transação aprovada");
		lo_map_mensagem.put("001","Prestador não existe");
		lo_map_mensagem.put("002","Prestador não é fornecedor ou bloqueado");
		lo_map_mensagem.put("010","Transação já efetuada");
		lo_map_mensagem.put("011","Empresa não existe");
		lo_map_mensagem.put("012","Empresa não é cliente ou bloqueada");
		lo_map_mensagem.put("021","Pessoa não existe");
		lo_map_mensagem.put("022","Pessoa bloqueada");
		lo_map_mensagem.put("023","Estourou saldo ou limite");
		lo_map_mensagem.put("024","Titular da família não cadastrado");
		lo_map_mensagem.put("025","Pessoa não pode usar esse segmento comercial");
		lo_map_mensagem.put("026","Estourou limite de parcelas");
		lo_map_mensagem.put("029","Via do cartão inválida");
		lo_map_mensagem.put("030","Registro desfeito");
		lo_map_mensagem.put("031","Registro não encontrado para desfazimento");
		lo_map_mensagem.put("032","Falha durante o desfazimento");
		lo_map_mensagem.put("040","Registro cancelado");
		lo_map_mensagem.put("041","Registro não encontrado para cancelamento");
		lo_map_mensagem.put("042","Falha no cancelamento");
		lo_map_mensagem.put("043","Cancelamento já efetuado");
		lo_map_mensagem.put("091","Sistema inoperante");
		lo_map_mensagem.put("097","Quantidade de parcelas inválidas");
		lo_map_mensagem.put("098","Variáveis incorretas");
		lo_map_mensagem.put("099","Erro inesperado");
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
		// TRANSACAO_REDE_VERO
		CODIGO_RETORNO.put(DalbeTorUtil.TRANSACAO_REDE_VERO, lo_map_mensagem = new TreeMap<String, String>());
		// The last network table. Its keys follow the same ranges and wording as an earlier table,
		// but they are typed out again rather than shared. A change in one copy does not reach the
		// other.
		lo_map_mensagem.put("001","Transação aprovada");
		lo_map_mensagem.put("003","Estabelecimento inválido");
		lo_map_mensagem.put("006","Erro genérico");
		lo_map_mensagem.put("012","Transação inválida");
		lo_map_mensagem.put("013","Valor da transação inválido");
		lo_map_mensagem.put("014","Cartão inválido");
		lo_map_mensagem.put("015","Instituição não cadastrada");
		lo_map_mensagem.put("019","Transação repetida");
		lo_map_mensagem.put("021","Não foi possivel cancelar ou confirmar a transação");
		lo_map_mensagem.put("025","Registro não encontrado");
		lo_map_mensagem.put("026","Operação com id duplicado");
		lo_map_mensagem.put("030","Erro de formato");
		lo_map_mensagem.put("031","Instituição não pertence a rede");
		lo_map_mensagem.put("038","Excedido tentativas de senha");
		lo_map_mensagem.put("040","Serviço indisponível");
		lo_map_mensagem.put("041","Cartão extraviado");
		lo_map_mensagem.put("043","Cartão roubado");
		lo_map_mensagem.put("051","Saldo insuficiente");
		lo_map_mensagem.put("054","Cartão ou conta vencida");
		lo_map_mensagem.put("055","Senha inválida");
		lo_map_mensagem.put("056","Cartão sem registro");
		lo_map_mensagem.put("057","Serviço inválido para esse cartão");
		lo_map_mensagem.put("058","Transação não permitida");
		lo_map_mensagem.put("060","Entrar em contato com a Banrisul");
		lo_map_mensagem.put("061","Excedido frequência de saque");
		lo_map_mensagem.put("000","Excedido frequência de operação.\nUtilize CHIP/TARJA");
		lo_map_mensagem.put("068","Time-out não recebida resposta da instituição de origem");
		lo_map_mensagem.put("076","Cartão ou cheque bloqueado");
		lo_map_mensagem.put("077","Dados referentes ao registro não são pertinentes à solicitação original");
		lo_map_mensagem.put("078","Transação cancelada");
		lo_map_mensagem.put("080","Data inválida");
		lo_map_mensagem.put("081","Chave de criptografia inválida");
		lo_map_mensagem.put("086","Parcela inválida");
		lo_map_mensagem.put("087","Prazo inválido");
		lo_map_mensagem.put("090","Ambiente indisponível temporariamente");
		lo_map_mensagem.put("091","Instituição destino temporariamente fora de serviço");
		lo_map_mensagem.put("N0","Conta bloqueada");
		lo_map_mensagem.put("N1","Via inválida");
		lo_map_mensagem.put("N2","Categoria de conta inválida");
		lo_map_mensagem.put("N4","Agência inválida");
		lo_map_mensagem.put("N5","Agência ou conta inválida");
		lo_map_mensagem.put("N6","Tamanho inválido");
		lo_map_mensagem.put("N8","Abend");
		lo_map_mensagem.put("NA","Erro de CheckSum");
		lo_map_mensagem.put("NB","CNPJ ou CPF não cadastrado");
		lo_map_mensagem.put("NR","Serviço bloqueado para o cliente");
		lo_map_mensagem.put("NS","Quantidade de parcelas solicitadas superior ao permitido");
		lo_map_mensagem.put("NT","Valor solicitado é inferior ao mínimo permitido");
		lo_map_mensagem.put("NU","Valor da parcela solicitado é inferior ao mínimo permitido");
		lo_map_mensagem.put("NV","Valor solicitado é superior ao disponível");
		lo_map_mensagem.put("NW","Quantidade de parcelas menor que o permitido");
		lo_map_mensagem.put("NX","Valor disponível inferior ao mínimo permitido para crédito um minuto");
		lo_map_mensagem.put("P1","Erro de códigos de barras");
		lo_map_mensagem.put("P2","Encargo não permitido");
		lo_map_mensagem.put("P3","Data de vencimento inválida");
		lo_map_mensagem.put("P4","Documento vencido");
		lo_map_mensagem.put("P5","Valor digitado diferente do código de barras");
		lo_map_mensagem.put("P6","Erro no CMC-7 do cheque");
		lo_map_mensagem.put("P7","Solicitação de pagamento sem sessão aberta");
		lo_map_mensagem.put("P8","Valor não permitido nesta forma de pagamento");
		lo_map_mensagem.put("P9","Documento não pode ser pago com cheque de outros bancos");
		lo_map_mensagem.put("PA","Documento fora do prazo");
		lo_map_mensagem.put("PB","Informação do último NSU ok incompatível");
		lo_map_mensagem.put("PC","Abertura com lote não encerrado");
		lo_map_mensagem.put("PD","Documento não pode ser pago com cheque");
		lo_map_mensagem.put("PE","Cancelamento de operação que não do lote corrente");
		lo_map_mensagem.put("PF","Cheque já utilizado");
		lo_map_mensagem.put("PG","Feche o lote e recolha à agência");
		lo_map_mensagem.put("PH","Lote aberto em data anterior");
		lo_map_mensagem.put("PI","Transação não permitida neste horário");
		lo_map_mensagem.put("PJ","Código de pagamento do GPS inexistente");
		lo_map_mensagem.put("PK","Competência do GPS inválida");
		lo_map_mensagem.put("PL","Identificador GPS inválido");
		lo_map_mensagem.put("PM","Valor INSS GPS inválido");
		lo_map_mensagem.put("PN","Valor outras entidades do GPS inválido");
		lo_map_mensagem.put("PO","Valor ATM/Multas e juros de GPS inválido");
		lo_map_mensagem.put("PP","Valor total de GPS inválido");
		lo_map_mensagem.put("Q0","Solicitação de fechamento de terminal");
		lo_map_mensagem.put("Q1","Consulta cheque de outro banco");
		lo_map_mensagem.put("Q2","Identificador depósito inválido");
		lo_map_mensagem.put("Q3","Limite de depósito excedido");
		lo_map_mensagem.put("Q4","Código de segurança inválido");
		lo_map_mensagem.put("Q5","Senha vencida, verificar inválido");
		lo_map_mensagem.put("Y1","Trnasação EMV aprovada offline");
		lo_map_mensagem.put("Y3","Transação EMV aprovada offline por falta de comunição");
		lo_map_mensagem.put("Z1","Transação EMV negada offline");
		lo_map_mensagem.put("Z3","Transação EMV negada offline por falta de comunicação");
		// With this entry the initializer ends. The local lo_map_mensagem goes out of scope, but
		// every inner map stays reachable through CODIGO_RETORNO. From here on the class only
		// reads the tables.
		lo_map_mensagem.put("TO","Tempo de espera por uma resposta excedido");
	}

	//------------------------------------------------
	// methods
	//------------------------------------------------
	public static final String CodigoRetornoMensagem(final String as_rede, final String as_codigo_retorno) {
		// variaveis de trabalho
		String ls_mensagem = "";
		// The method works in two steps. First it looks up the network in CODIGO_RETORNO; a null
		// network throws NullPointerException there, because a naturally ordered TreeMap rejects
		// null keys. An unregistered network leaves ls_mensagem as "" and skips the code lookup
		// entirely, so the code argument may even be null in that case. For a registered network,
		// the code is then looked up in that network's own map.
		SortedMap<String, String> lo_smp_mensagem;
		// rede desconhecida devolve mensagem vazia
		if ((lo_smp_mensagem = CODIGO_RETORNO.get(as_rede)) != null) {
			// A lookup in the inner TreeMap with a null code throws NullPointerException, so a
			// null code is only tolerated when the network is unknown. The result is null whenever
			// the code has no entry, since every value put in the initializer is a non-null
			// literal.
			ls_mensagem = lo_smp_mensagem.get(as_codigo_retorno);
			// Because no stored value is null, null here reliably means that this network has no
			// such code. It does not mean a stored blank message.
			if (ls_mensagem == null) {
				// Worked example: for a registered network whose map lacks "049", this produces
				// "Código de retorno (049) sem mensagem". The raw code is placed inside the text
				// as given, so the caller can still see which code arrived.
				ls_mensagem = "Código de retorno (" + as_codigo_retorno + ") sem mensagem";
			}
		}
		// The caller can tell three results apart. An empty string means an unknown network, the
		// "sem mensagem" text means a known network with an unregistered code, and anything else
		// is the stored message. The method never returns null.
		return ls_mensagem;
	}
}
