-- Tables and views read and written by the reconciliation (dalbetor.console, modulo.*) and by
-- dalbetor.common.database.ValorLojaTransacao, for PostgreSQL. Names are unquoted, so they match
-- the code's SQL whatever its case.

-- Oracle's nvl, used as it is by the code's SQL ("nvl(max(Sequencia), 0)")
create function nvl(anycompatible, anycompatible) returns anycompatible
	language sql immutable as 'select coalesce($1, $2)';

-- Oracle's decode with two cases, as used by the code's SQL ("decode(mensagem,1210,'S',1250,'N')")
create function decode(anycompatible, anycompatible, text, anycompatible, text) returns text
	language sql immutable as 'select case when $1 = $2 then $3 when $1 = $4 then $5 end';

-- Accounts: a tree (establishment / "VSPague" / establishment+store / network). Conta is the name,
-- Conta_Sequencia tells apart accounts of the same name.
create table CONTA
(
	Conta						varchar		not null,
	Conta_Sequencia				integer		not null,
	Conta_Superior				varchar,
	Conta_Superior_Sequencia	integer,
	Tipo						varchar,
	Descricao					varchar,
	primary key (Conta, Conta_Sequencia)
);

create sequence CONTA_LANCAMENTO_SEQUENCIA;

create table CONTA_LANCAMENTO
(
	Conta						varchar		not null,
	Conta_Sequencia				integer		not null,
	Lancamento_Sequencia		bigint		not null	default nextval('CONTA_LANCAMENTO_SEQUENCIA'),
	Historico					varchar,
	Data_Hora					timestamp,
	Parcela_Quantidade			integer,
	Moeda						varchar,
	primary key (Conta, Conta_Sequencia, Lancamento_Sequencia)
);

create table CONTA_LANCAMENTO_PARCELA
(
	Conta						varchar		not null,
	Conta_Sequencia				integer		not null,
	Lancamento_Sequencia		bigint		not null,
	Parcela						integer		not null,
	Previsto_Data				timestamp,
	Previsto_Valor				numeric(15,2),
	Realizado_Data				timestamp,
	Realizado_Valor				numeric(15,2),
	Situacao_Parcela			varchar,
	Xml							text,
	primary key (Conta, Conta_Sequencia, Lancamento_Sequencia, Parcela)
);

-- A document of a lancamento (Conta, Conta_Sequencia, Lancamento_Sequencia) or of a parcel (Parcela_*)
create table CONTA_DOCUMENTO
(
	Conta						varchar,
	Conta_Sequencia				integer,
	Lancamento_Sequencia		bigint,
	Parcela_Conta				varchar,
	Parcela_Conta_Sequencia		integer,
	Parcela_Lancamento_Sequencia	bigint,
	Parcela						integer,
	Tipo_Documento				varchar		not null,
	Documento					varchar
);

create table CONTA_PARCELA_AJUSTE
(
	Conta						varchar		not null,
	Conta_Sequencia				integer		not null,
	Lancamento_Sequencia		bigint		not null,
	Sequencia					integer		primary key,
	Parcela						integer		not null,
	Valor						numeric(15,2)
);

-- Each parcel with each document of its lancamento
create view CONTA_LANCAMENTO_PARCELA_VDOC as
	select		p.Conta, p.Conta_Sequencia, p.Lancamento_Sequencia, p.Parcela,
				p.Previsto_Data, p.Previsto_Valor, p.Realizado_Data, p.Realizado_Valor,
				p.Situacao_Parcela, p.Xml Xml_Parcela, d.Tipo_Documento, d.Documento
	from		CONTA_LANCAMENTO_PARCELA p
	join		CONTA_DOCUMENTO d
	on			d.Conta = p.Conta and d.Conta_Sequencia = p.Conta_Sequencia and d.Lancamento_Sequencia = p.Lancamento_Sequencia;

create table SITUACAO_PARCELA
(
	Situacao_Parcela			varchar		primary key,
	Descricao					varchar
);

create table VALOR_ESTABELECIMENTO
(
	Estabelecimento				varchar		primary key,
	Nome						varchar,
	Bairro						varchar,
	Cidade						varchar,
	Endereco					varchar,
	Estado						varchar,
	Pais						varchar,
	Cnpj_Cpf					varchar,
	Sistema_Expiracao_Data		timestamp,
	Transacao_Maximo_Mes		integer,
	Transacao_Maximo_Simultaneo	integer
);

create view VALOR_ESTABELECIMENTO_V8 as select * from VALOR_ESTABELECIMENTO;

-- The identification of a store of the establishment in a network
create table VALOR_LOJA_REDE
(
	Estabelecimento				varchar		not null,
	Loja						varchar		not null,
	Rede						varchar		not null,
	Identificacao				varchar		not null,
	primary key (Estabelecimento, Loja, Rede)
);

create view VALOR_LOJA_REDE_V8 as select * from VALOR_LOJA_REDE;

create table VALOR_LOJA_TRANSACAO
(
	Sequencial					bigint		primary key,
	Estabelecimento				varchar,
	Loja						varchar,
	Terminal					varchar,
	Rede						varchar,
	Tipo_Transacao				varchar,
	Tipo_Cartao					varchar,
	Administrador				varchar,
	Transacao_Pagamento			varchar,
	Transacao_Financiado		varchar,
	Transacao_Identificacao		varchar,
	Transacao_Inicio			timestamp,
	Transacao_Nsu				bigint,
	Transacao_Nsu_Rede			bigint,
	Transacao_Valor				numeric(15,2),
	Transacao_Parcela			integer,
	Transacao_Resposta			varchar,
	Transacao_Confirmacao		integer,
	Cartao_Entrada				varchar,
	B047						bytea,
	B062						bytea,
	Transacao_Finalizacao		timestamp,
	Transacao_Confirmada		char(1)
);

create view VALOR_LOJA_TRANSACAO_V545 as select * from VALOR_LOJA_TRANSACAO;

-- Transactions not yet finalized (pending confirmation)
create view VALOR_LOJA_TRANSACAO_V210 as select * from VALOR_LOJA_TRANSACAO where Transacao_Finalizacao is null;

-- The ISO 8583 bits of each message of a transaction. The bits are read as BLOBs (getBlob), which
-- in PostgreSQL are large objects (oid).
create table VALOR_LOJA_TRANSACAO_BITS
(
	Sequencial					bigint		not null,
	Mensagem					integer		not null,
	Data_Hora					timestamp,
	B004						oid,
	B054						oid,
	B057						oid,
	primary key (Sequencial, Mensagem)
);

create view VALOR_LOJA_TRANSACAO_BITS_V0 as
	select		t.Transacao_Identificacao, t.Estabelecimento, t.Loja, t.Terminal, t.Transacao_Nsu,
				b.Sequencial, b.Mensagem, b.Data_Hora, b.B004, b.B054, b.B057
	from		VALOR_LOJA_TRANSACAO_BITS b
	join		VALOR_LOJA_TRANSACAO t
	on			t.Sequencial = b.Sequencial;
