/*
 * Holds one establishment's settings as an XML-backed configuration whose seed document lays out
 * the editing form, with element names matching the public fields. The address fields and is_nome
 * are not in the seed and are set in this class only by Update, which copies them from a
 * VALOR_ESTABELECIMENTO_V8 record. The PDF layout bytes live in a private array that is reached
 * only through LoadPdfGet and LoadPdfSet.
 */
package dalbetor.structure;

import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

import modulo.valor.VALOR_ESTABELECIMENTO_V8;

public final class 
	DalbeTorConfiguracaoEstabelecimento
extends VeSXmlConfiguration
implements Cloneable {

		/**
		 * Form seed: the elements carry widget types and labels, and the GROUP panes bundle the
		 * transaction, account and bank fields. The dates use options such as 10;dd/MM/yyyy.
		 * ib_pinpad_aplicacao_exibir starts as false, while every other element starts empty;
		 * is_layout_pdf carries neither a type nor a label.
		 */
		static public final String SS_XML_SEMENTE=
	"<DalbeTorConfiguracaoEstabelecimento>"
		+"<XMLPrincipalTabbedPane type=\"TABBEDPANE\" size=\"750;480\">"
			+"<is_estabelecimento type=\"TEXTFIELD\" label=\"Nome:\"></is_estabelecimento>"
			+"<id_sistema_expiracao_data type=\"VBIDATETIME\" options=\"10;dd/MM/yyyy\" label=\"Expiração:\"></id_sistema_expiracao_data>"
			+"<is_seguranca type=\"TEXTFIELD\" label=\"Segurança:\"></is_seguranca>"
			+"<is_cnpj_cpf type=\"TEXTFIELD\" label=\"CNPJ/CPF:\"></is_cnpj_cpf>"
			+"<ib_conciliacao type=\"CHECKBOX\" label=\"Conciliação\"></ib_conciliacao>"
			+"<ib_conciliacao_automatica type=\"CHECKBOX\" label=\"Conciliação Automática\"></ib_conciliacao_automatica>"
			+"<ib_pinpad_aplicacao_exibir type=\"CHECKBOX\" label=\"Texto da aplicação no PIN-Pad:\">false</ib_pinpad_aplicacao_exibir>"
			+"<is_pinpad_aplicacao_exibir type=\"TEXTFIELD\" label=\"Texto da aplicação no PIN-Pad:\"></is_pinpad_aplicacao_exibir>"
			+"<ib_rede_taxa_menor type=\"CHECKBOX\" label=\"Rede com Menor Taxa\"></ib_rede_taxa_menor>"
			+"<is_layout_pdf></is_layout_pdf>"
			+"<XMLTransacaoPane type=\"GROUP\" label=\"Quantidade de Transações\">"
				+"<in_transacao_maximo_mes type=\"TEXTFIELD\" label=\"Por mês:\"></in_transacao_maximo_mes>"
				+"<in_transacao_maximo_simultaneo type=\"TEXTFIELD\" label=\"Simultâneas:\"></in_transacao_maximo_simultaneo>"
			+"</XMLTransacaoPane>"
			+"<XMLContaPane type=\"GROUP\" label=\"Conta\">"
				+"<in_conta_hora_atualizar type=\"TEXTFIELD\" label=\"Hora:\"></in_conta_hora_atualizar>"
				+"<id_conta_atualizar_data type=\"VBIDATETIME\" label=\"Atualizado:\"></id_conta_atualizar_data>"
			+"</XMLContaPane>"
			+"<XMLBancoPane type=\"GROUP\" label=\"Banco\">"
				+"<in_banco type=\"TEXTFIELD\" label=\"Banco:\"></in_banco>"
				+"<in_agencia type=\"TEXTFIELD\" label=\"Agencia:\"></in_agencia>"
				+"<is_conta_corrente type=\"TEXTFIELD\" label=\"Conta Corrente:\"></is_conta_corrente>"
			+"</XMLBancoPane>"
		+"</XMLPrincipalTabbedPane>"
	+"</DalbeTorConfiguracaoEstabelecimento>";

    // INFORMACOES DO ESTABELECIMENTO
			public String
		is_estabelecimento,
		is_nome;

			public VBIDatetime
		id_sistema_expiracao_data;

    //  TRANSACOES
			public VeSInteger
		in_transacao_maximo_mes,
		in_transacao_maximo_simultaneo;

	// CONTA
			public VeSInteger
		in_conta_hora_atualizar;

			public VBIDatetime
		id_conta_atualizar_data;

	// FUNCIONALIDADES
			public String
		is_layout_pdf;
			public Boolean
		ib_conciliacao,
		ib_conciliacao_automatica,
		ib_pinpad_aplicacao_exibir,
		ib_rede_taxa_menor;
			public String
		is_pinpad_aplicacao_exibir;
			public String
		is_seguranca;

	// BANCO
			public VeSInteger
		in_banco,
		in_agencia;
			public String
		is_conta_corrente;
			/**
			 * Kept out of the seed XML, so the configuration document never carries these bytes;
			 * only the two accessors below touch the field.
			 */
			private byte
		ih_load_pdf[][];

	// ENDERECO
			public String
		is_bairro,
		is_cidade,
		is_endereco,
		is_estado,
		is_pais,
		is_cnpj_cpf;

	// INSTANCIACAO
    public DalbeTorConfiguracaoEstabelecimento() throws VBIXmlException{
        // Builds the configuration from the base class defaults, with no XML text supplied.
        super();
    }
    public DalbeTorConfiguracaoEstabelecimento(String as_xml) throws VBIXmlException{
        // Builds the configuration from the given XML text; parse problems surface as
        // VBIXmlException.
        super(as_xml);
    }
        // LAYOUT_PDF
            public byte[][] LoadPdfGet(){
                // Returns the stored array itself, so a caller that changes it also changes this
                // configuration.
                return DalbeTorConfiguracaoEstabelecimento.this.ih_load_pdf;
            }
            public void LoadPdfSet(byte[][] ah_load_pdf){
                // Stores the caller's array reference without copying, so later edits by the
                // caller show through LoadPdfGet.
                DalbeTorConfiguracaoEstabelecimento.this.ih_load_pdf=ah_load_pdf;
            }

    // UPDATE
		public final DalbeTorConfiguracaoEstabelecimento Update(VALOR_ESTABELECIMENTO_V8 ao_cfg_estabelecimento){
			// Copies eleven values from the record: eight strings, the expiry date and the two
			// transaction limits. The date and integer objects are assigned by reference, so they
			// are shared with the record. The flags, bank, account, PIN-pad, security, layout and
			// PDF fields keep their current values. A null record throws NullPointerException
			// here, and the method returns this so calls can be chained.
			DalbeTorConfiguracaoEstabelecimento.this.is_estabelecimento            =ao_cfg_estabelecimento.Estabelecimento;
			DalbeTorConfiguracaoEstabelecimento.this.is_nome                       =ao_cfg_estabelecimento.Nome;
			DalbeTorConfiguracaoEstabelecimento.this.is_bairro                     =ao_cfg_estabelecimento.Bairro;
			DalbeTorConfiguracaoEstabelecimento.this.is_cidade                     =ao_cfg_estabelecimento.Cidade;
			DalbeTorConfiguracaoEstabelecimento.this.is_endereco                   =ao_cfg_estabelecimento.Endereco;
			DalbeTorConfiguracaoEstabelecimento.this.is_estado                     =ao_cfg_estabelecimento.Estado;
			DalbeTorConfiguracaoEstabelecimento.this.is_pais                       =ao_cfg_estabelecimento.Pais;
			DalbeTorConfiguracaoEstabelecimento.this.is_cnpj_cpf                   =ao_cfg_estabelecimento.Cnpj_Cpf;

            DalbeTorConfiguracaoEstabelecimento.this.id_sistema_expiracao_data     =ao_cfg_estabelecimento.Sistema_Expiracao_Data;

            DalbeTorConfiguracaoEstabelecimento.this.in_transacao_maximo_mes       =ao_cfg_estabelecimento.Transacao_Maximo_Mes;
            DalbeTorConfiguracaoEstabelecimento.this.in_transacao_maximo_simultaneo=ao_cfg_estabelecimento.Transacao_Maximo_Simultaneo;
            return this;}

    /**
     * Declared final, so subclasses cannot alter cloning; the checked exception becomes an
     * InternalError.
     */
    public final Object clone(){
        try{
            return super.clone();
        }catch(CloneNotSupportedException ex){
            throw new InternalError("Não foi possível clonar o objeto DalbeTorConfiguracaoEstabelecimento.");
        }
    }
}
