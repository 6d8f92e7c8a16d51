/*
 * Holds one terminal's configuration as XML together with public fields whose names match the
 * element names of the seed XML, so each field lines up with one node. The seed also lays out a
 * tabbed edit form through attributes such as type, label, position and size, and it carries a
 * second top-level SamConfiguration template that the inner SamConfiguration(Integer) constructor
 * copies under io_sam_configuration. Communication XML, connection XML and the client identifier
 * are private strings reached only through their get/set pairs. toString joins the identity fields
 * into one backslash-separated key.
 */
package dalbetor.structure;

import java.io.Serializable;
import java.util.HashMap;

import lib.VeSUtil;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

import dalbetor.common.DalbeTorUtil;

/**
 * The two constructors pass straight to VeSXmlConfiguration. This class adds the seed, the typed
 * fields, the two inner structures and the key built by toString.
 */
public class DalbeTorConfiguracaoTerminal extends VeSXmlConfiguration
{

   /**
    * Fixes the serialized form's version, so instances written before a change to this class's
    * fields can still be read after it.
    */
   private static final long serialVersionUID = -5732571616911050312L;

   /**
    * Each element's text is its default value, for example ib_activate true, in_visor_colunas 16,
    * in_visor_linhas 4 and in_timeout 60. An empty element has no default. Elements without a type
    * attribute, such as is_estabelecimento or is_computador_endereco, still hold data but describe
    * no widget. Because the items of the two COMBOBOX fields come from method calls on
    * DalbeTorUtil maps, this string is not a compile-time constant. It is built once, at class
    * initialisation, so later changes to those maps do not reach it. is_transacao_pendente's items
    * start with ";", which puts an empty first entry ahead of the map values. is_relatorio
    * defaults to RELATORIO_TIPO_DETALHADO.
    */
   public static final String SS_XML_SEMENTE =
           "<DalbeTorConfiguracaoTerminal>"
         + "<XMLTabbedPaneTerminal type=\"TABBEDPANE\" size=\"685;290\">"
           + "<XMLPageGeral type=\"PANE\" label=\"Geral\">"
             + "<is_estabelecimento></is_estabelecimento>"
             + "<is_loja></is_loja>"
             + "<is_terminal></is_terminal>"
             + "<is_modelo></is_modelo>"
             + "<is_client_versao></is_client_versao>"
             + "<is_computador_nome></is_computador_nome>"
             + "<is_computador_endereco></is_computador_endereco>"    
             + "<in_computador_porta></in_computador_porta>"    
             + "<is_fabricante type=\"TEXTFIELD\" label=\"Fabricante:\" position=\"90;20\"></is_fabricante>"
             + "<is_memoria type=\"TEXTFIELD\" label=\"Memória:\"></is_memoria>"
             + "<is_localizacao type=\"TEXTFIELD\" label=\"Localização:\"></is_localizacao>"
             + "<ib_activate type=\"CHECKBOX\" label=\"Activate\">true</ib_activate>"
             + "<ib_always_on_top type=\"CHECKBOX\" label=\"Always on top\">false</ib_always_on_top>"
           + "</XMLPageGeral>"
           + "<XMLPageCapacities type=\"PANE\" label=\"Capacidades\">"
             + "<XMLGroupTeclado type=\"CHECKBOX_GROUP\" label=\"Teclado\" position=\"0;20\">"
               + "<ib_teclado label=\"Teclado\">true</ib_teclado>"
               + "<ib_teclado_cliente label=\"Teclado para o Cliente\">false</ib_teclado_cliente>"
             + "</XMLGroupTeclado>"
             + "<XMLVisorGroup type=\"GROUP\" label=\"Visor\" position=\"-1;0\" options=\"1\">"
               + "<ib_visor type=\"CHECKBOX\" label=\"Visor\">true</ib_visor>"
               + "<in_visor_colunas type=\"SPIN\" label=\"Colunas\" size=\"40\" options=\"8;1;31;1\">16</in_visor_colunas>"
               + "<in_visor_linhas type=\"SPIN\" label=\"Linhas\" size=\"40\" options=\"8;1;128;1\" position=\"140;0\">4</in_visor_linhas>"
             + "</XMLVisorGroup>"
             + "<XMLGroupLeitores type=\"CHECKBOX_GROUP\" label=\"Leitores\" position=\"-1;0\" options=\"3\">"
               + "<ib_leitor_magnetico label=\"Tarja Magnética\">true</ib_leitor_magnetico>"
               + "<ib_leitor_circuito_integrado label=\"Circuito Integrado (CHIP)\">true</ib_leitor_circuito_integrado>"
               + "<ib_leitor_contactless type=\"CHECKBOX\" label=\"Cartão sem contato\">false</ib_leitor_contactless>"
               + "<ib_leitor_ocr label=\"Óptico (OCR)\">false</ib_leitor_ocr>"
               + "<ib_leitor_codigo_barras label=\"Código de Barras\">false</ib_leitor_codigo_barras>"
             + "</XMLGroupLeitores>"
             + "<XMLGroupImpressora type=\"GROUP\" label=\"Impressora\" position=\"1;100\">"
               + "<is_impressora type=\"TEXTFIELD\" label=\"Nome\"></is_impressora>"
               + "<ib_impressora_fiscal type=\"CHECKBOX\" label=\"Impressora Fiscal\"></ib_impressora_fiscal>"
               + "<ib_pinpad_impressora type=\"CHECKBOX\" label=\"Impressora Própria\"></ib_pinpad_impressora>"
               + "<ib_impressora_bobina_carbonada type=\"CHECKBOX\" label=\"Bobina Carbonada\">false</ib_impressora_bobina_carbonada>"
               + "<in_impressora_colunas type=\"SPIN\" label=\"Colunas\" size=\"40\" options=\"8;1;999;1\"></in_impressora_colunas>"
             + "</XMLGroupImpressora>"
             + "<XMLDanificadorGroup type=\"GROUP\" label=\"Danificados\" "
                                   + " position=\"-1;100\" "
                                   + " options=\"4\">" // 4 colunas
               + "<ib_visor_quebrado type=\"CHECKBOX\" label=\"Visor\""               + " position=\"0;29\">false</ib_visor_quebrado>"
               + "<ib_leitor_ocr_quebrado type=\"CHECKBOX\" label=\"Leitor Óptico (OCR)\" "         + " position=\"0;49\">false</ib_leitor_ocr_quebrado>"
               + "<ib_leitor_circuito_integrado_quebrado type=\"CHECKBOX\" label=\"Leitor Circuito Integrado (CHIP)\" " + " position=\"0;69\">false</ib_leitor_circuito_integrado_quebrado>"
               + "<ib_leitor_magnetico_quebrado type=\"CHECKBOX\" label=\"Leitor Tarja Magnética\" "  + " position=\"0;89\">false</ib_leitor_magnetico_quebrado>"
               + "<ib_leitor_codigo_barras_quebrado type=\"CHECKBOX\" label=\"Leitor Código de Barras\"" + " position=\"200;29\">false</ib_leitor_codigo_barras_quebrado>"
               + "<ib_teclado_quebrado type=\"CHECKBOX\" label=\"Teclado\""                     + " position=\"200;49\">false</ib_teclado_quebrado>"
               + "<ib_teclado_cliente_quebrado type=\"CHECKBOX\" label=\"Teclado para o Cliente\"" + " position=\"200;69\">false</ib_teclado_cliente_quebrado>"
               + "<ib_impressora_quebrado type=\"CHECKBOX\" label=\"Impressora\""               + " position=\"200;89\">false</ib_impressora_quebrado>"
             + "</XMLDanificadorGroup>"
           + "</XMLPageCapacities>"
           + "<XMLAdvanceGroup type=\"PANE\" label=\"Avançado\" >"
             + "<XMLGroupDrive type=\"GROUP\" label=\"Dispositivo\" position=\"0;20\" options=\"1\">" // 1 coluna
               + "<is_numero_serie type=\"TEXTFIELD\" label=\"Número de Série:\" position=\"170;20\" ></is_numero_serie>"
               + "<is_codigo_imei type=\"TEXTFIELD\" label=\"Códigos IMEI:\" ></is_codigo_imei>"
               + "<is_firmware_versao type=\"TEXTFIELD\" label=\"Versão de Firmware:\"></is_firmware_versao>"
               + "<is_especificacao_versao type=\"TEXTFIELD\" label=\"Versão da Especificação:\"></is_especificacao_versao>"
               + "<is_rede_nome type=\"TEXTFIELD\" label=\"Nome:\"></is_rede_nome>"
               + "<is_rede_kernel_versao type=\"TEXTFIELD\" label=\"Versão do Kernel:\"></is_rede_kernel_versao>"
               + "<is_rede_aplicacao_versao type=\"TEXTFIELD\" label=\"Versão da Aplicação:\"></is_rede_aplicacao_versao>"
               + "<is_rede_adquirente_informacao_proprietaria type=\"TEXTFIELD\" label=\"Informações da Rede:\"></is_rede_adquirente_informacao_proprietaria>"
               + "<in_sam_slots type=\"SPIN\" label=\"Slots:\" options=\"0;0;150;250\"></in_sam_slots>"
             + "</XMLGroupDrive>"
             + "<XMLGroupKey type=\"GROUP\" label=\"Key\" position=\"-1;0\" options=\"1\">" // 1 coluna
               + "<in_des_index type=\"FORMATTEDTEXT\" label=\"Indice da DES:\" position=\"170;20\" options=\";###\"></in_des_index>"
               + "<in_3des_index type=\"FORMATTEDTEXT\" label=\"Indice da 3DES:\" options=\";###\"></in_3des_index>"
               + "<in_dukpt_des_index type=\"FORMATTEDTEXT\" label=\"Indice da DUKPT DES:\" options=\";###\"></in_dukpt_des_index>"
               + "<in_dukpt_3des_index type=\"FORMATTEDTEXT\" label=\"Indice da DUKPT 3DES:\" options=\";###\"></in_dukpt_3des_index>"
             + "</XMLGroupKey>"             
           + "</XMLAdvanceGroup>"
           + "<io_endereco type=\"PANE\" label=\"Endereço\">"
               + "<XMLPageEndereco type=\"GROUP\" label=\"Endereço\">"
                     + "<is_cliente_nome type=\"TEXTFIELD\" label=\"Nome:\" position=\"102;20\" size=\"130\"></is_cliente_nome>"
                     + "<is_cliente_cpf_cnpj type=\"TEXTFIELD\" label=\"CPF/CNPJ:\" size=\"130\"></is_cliente_cpf_cnpj>"
                     + "<is_logradouro type=\"TEXTFIELD\" Required=\"true\" ToolTipText=\"Pressione F9\" VeSListOfValues=\"select Tipo_Logradouro Logradouro from TIPO_LOGRADOURO order by Tipo_Logradouro;275;320;320\" label=\"Logradouro:\" size=\"130\"></is_logradouro>"
                     + "<is_cidade type=\"TEXTFIELD\" ToolTipText=\"Pressione F9\" VeSListOfValues=\"select Cidade from CIDADE order by Cidade;260;320;320\" label=\"Cidade:\" size=\"130\"></is_cidade>"
                     + "<is_numero type=\"TEXTFIELD\" label=\"Número:\" align=\"left\" size=\"130\"></is_numero>"
                     + "<is_estado type=\"TEXTFIELD\" ToolTipText=\"Pressione F9\" VeSListOfValues=\"select Estado from CIDADE group by Estado order by Estado;260;320;320\" label=\"Estado:\" options=\"0;2\" size=\"40\"></is_estado>"
                     + "<is_pais type=\"TEXTFIELD\" ToolTipText=\"Pressione F9\" VeSListOfValues=\"select Pais País from CIDADE group by Pais order by Pais;275;320;320\" label=\"País:\" options=\"0;3\" position=\"192;170\" size=\"40\"></is_pais>"
                     + "<is_mcc type=\"TEXTFIELD\" label=\"MCC:\" Required=\"true\" size=\"80\" position=\"362;170\"></is_mcc>"
                     + "<is_complemento type=\"TEXTFIELD\" label=\"Complemento:\" position=\"90;200\" size=\"390\"></is_complemento>"
                     
                     + "<is_tipo_endereco type=\"TEXTFIELD\" Required=\"true\" ToolTipText=\"Pressione F9\" VeSListOfValues=\"select Tipo_Endereco from TIPO_ENDERECO order by Tipo_Endereco;265;310;310\" label=\"Tipo de Endereço:\" position=\"362;20\" size=\"130\"></is_tipo_endereco>"
                     + "<is_logradouro_completo type=\"TEXTFIELD\" label=\"Endereço:\" Required=\"true\" size=\"130\"></is_logradouro_completo>"
                     + "<is_bairro type=\"TEXTFIELD\" label=\"Bairro:\" size=\"130\"></is_bairro>"
                     + "<is_cep type=\"TEXTFIELD\" options=\"0;8\" label=\"CEP:\" ToolTipText=\"Escreva o CEP Sem pontos e Sem hífen\" size=\"130\"></is_cep>"
                     + "<is_identificacao type=\"TEXTFIELD\" label=\"Identificação:\" size=\"130\"></is_identificacao>"
                     + "<is_fone type=\"TEXTFIELD\" label=\"Fone:\" size=\"130\" position=\"100;230\"></is_fone>"
               + "</XMLPageEndereco>"
           + "</io_endereco>"
          + "<XMLRedesGroup type=\"PANE\" label=\"Redes\">"
            + "<io_sam_configuration type=\"VESCOUNTERSCROLL\" label=\"Redes\" size=\"680;220\" options=\"Rede\"></io_sam_configuration>"
          + "</XMLRedesGroup>"
           + "<XMLPageGrafico type=\"PANE\" label=\"Opções\">"
             + "<XMLGroupTimer type=\"GROUP\" label=\"Temporizador das Janelas\" position=\"0;20\" options=\"1\">" // 1 coluna
               + "<in_timer_aprovada type=\"SPIN\" label=\"Transação Aprovada:\" options=\"8;0;99999;1\">0</in_timer_aprovada>"
               + "<in_timer_negada type=\"SPIN\" label=\"Transação Negada:\" options=\"8;0;99999;1\">0</in_timer_negada>"
             + "</XMLGroupTimer>"
             + "<XMLGroupAccessibility type=\"GROUP\" label=\"Acessibilidade\" position=\"-1;0\" options=\"1\">" // 1 coluna
               + "<ib_atalhos_habilitar type=\"CHECKBOX\" label=\"Teclas de Atalho\">true</ib_atalhos_habilitar>"
               + "<ib_toolbar_habilitar type=\"CHECKBOX\" label=\"Barras de Atalho\">true</ib_toolbar_habilitar>"
               + "<in_touch_fonte type=\"SPIN\" label=\"Touch (Fonte)\" options=\"8;0;50;1\">0</in_touch_fonte>"
             + "</XMLGroupAccessibility>"
             + "<XMLGroupTransaction type=\"GROUP\" label=\"Transacionais\" position=\"1;110\" options=\"1\">" // 1 coluna
               + "<in_timeout type=\"SPIN\" label=\"Timeout\" size=\"60\" options=\"8;0;99999;5\">60</in_timeout>"
               + "<is_transacao_pendente type=\"COMBOBOX\" label=\"Transação Pendente\" items=\";" + VeSUtil.ArrayToString(DalbeTorUtil.TRANSACAO_PENDENTE_GRUPO.values().toArray(),";","") + "\" />"
               + "<is_relatorio type=\"COMBOBOX\" label=\"Tipo de relatório\" size=\"120\" items=\"" + VeSUtil.ArrayToString(DalbeTorUtil.RELATORIO_TIPO_GRUPO.values().toArray(),";","") + "\">" + DalbeTorUtil.RELATORIO_TIPO_DETALHADO + "</is_relatorio>"
             + "</XMLGroupTransaction>"
           + "</XMLPageGrafico>"
         + "</XMLTabbedPaneTerminal>"
     + "</DalbeTorConfiguracaoTerminal>"
     // Semente de cada SamConfiguration adicionada em io_sam_configuration.
     + "<SamConfiguration>"
       + "<is_rede type=\"TEXTFIELD\" label=\"Rede:\"></is_rede>"
       + "<XMLSAMGroup type=\"GROUP\" label=\"Módulo SAM\" position=\"5\" options=\"4\">" // 4 colunas
         + "<in_sam_posicao type=\"COMBOBOX\" label=\"Posição\" items=\"Posição 1;Posição 2;Posição 3\" values=\"1;2;3\" position=\"125;\"></in_sam_posicao>"
         + "<is_sam_modelo type=\"TEXTFIELD\" label=\"Modelo\"></is_sam_modelo>"
         + "<is_sam_identificacao type=\"TEXTFIELD\" label=\"Identificação\"></is_sam_identificacao>"
         + "<is_sam_chave_versao type=\"TEXTFIELD\" label=\"Versão da chave\"></is_sam_chave_versao>"
         + "<is_sam_numero_serie type=\"TEXTFIELD\" label=\"Número de Série\" options=\"8;20;1\" position=\"370;20\"></is_sam_numero_serie>"
         + "<id_sam_fabricacao_data type=\"VESDATE\" label=\"Data de Fabricação\" options=\"8;dd/MM/yyyy\"></id_sam_fabricacao_data>"
         + "<id_sam_ativacao_data type=\"VESDATE\" label=\"Data de Ativação\" options=\"8;dd/MM/yyyy\"></id_sam_ativacao_data>"
         + "<id_personalizacao_data type=\"VESDATE\" label=\"Data de Personalização\" disabled=\"false\"></id_personalizacao_data>"
         + "<in_pinpad_get_info_return></in_pinpad_get_info_return>"
         + "<is_net_acquirer_version></is_net_acquirer_version>"
       + "</XMLSAMGroup>"
     + "</SamConfiguration>";

   /**
    * This field and the four after it are the parts of the key returned by toString, in the same
    * order.
    */
   public String         is_estabelecimento;        // Possui o mesmo nome do estabelecimento
   public String         is_loja;           // Possui o mesmo nome da loja
   public String         is_terminal;         // Possui o mesmo nome do dispositivo ou PinPad
   public String         is_computador_nome;
   public String         is_computador_endereco;
   /**
    * A VeSInteger, not an int, so it can stay null. toString appends the port only when it is
    * non-null.
    */
   public VeSInteger  in_computador_porta;
   // Identificação do cliente terminal
   private String        is_client_identifier;
   /**
    * Seeded as a bare element with no type attribute, like the identity fields above, so it holds
    * data but has no widget of its own.
    */
   public String         is_modelo;
   public String         is_client_versao;        // Possui a versão do dispositivo
   public String         is_localizacao;        // Possui o localização do terminal, somente para textos muito curtos (Ex: Sala 1, Lanchonete, etc.)
   /**
    * A boxed Integer, so it is null until a value is set; the seed's default text is 60.
    */
   public Integer        in_timeout;          // Timeout do terminal
   public String         is_transacao_pendente;       // Possui a ação caso haja uma tramissão do terminal para o servidor com transação inacabada.
   public String         is_relatorio;        // Tipo de Relatório conforme lista RELATORIO_TIPO_GRUPO
   /**
    * Both timers default to 0 in the seed, under the "Temporizador das Janelas" group of the
    * Opções tab.
    */
   public VeSInteger  in_timer_aprovada;       // Possui o tempo para finalizar a tela de confirmação de transação
   public VeSInteger  in_timer_negada;       // Possui o tempo para finalizar a tela de confirmação de transação negada
   public Boolean        ib_atalhos_habilitar;      // Habilita o uso de teclas de atalho em todo o sistema.
   public Boolean        ib_toolbar_habilitar;      // Habilita o uso de barras de ferramentas em todo o sistema
   /**
    * Seeded with 0, on the same Opções tab as the two timers above.
    */
   public VeSInteger  in_touch_fonte;        // Fonte dos grupos de teclas, campos da tela touch e do resumo eletecrônico.
   /**
    * Seed defaults are true for ib_activate and false for ib_always_on_top, both on the Geral tab.
    */
   public Boolean        ib_activate;
   public Boolean        ib_always_on_top;
   public String         is_codigo_imei;
   public String         is_fabricante;
   public String         is_memoria;
   public String         is_numero_serie;
   public String         is_firmware_versao;
   /**
    * No element in the seed has this name, unlike most fields here.
    */
   public String         is_aplicacao_versao;
   public VeSInteger  in_des_index;
   public VeSInteger  in_3des_index;
   public VeSInteger  in_dukpt_des_index;
   public VeSInteger  in_dukpt_3des_index;
   public String         is_especificacao_versao;      
   /**
    * These four fields are arrays, while the seed holds a single TEXTFIELD element for each of
    * them on the Avançado tab.
    */
   public String[]       is_rede_nome;
   public String[]       is_rede_kernel_versao;
   public String[]       is_rede_aplicacao_versao;
   public String[]       is_rede_adquirente_informacao_proprietaria;
   /**
    * Declared as Short, while the seed's SPIN for in_sam_slots has no default text.
    */
   public Short          in_sam_slots;
   /**
    * Indexed by the id given to SamConfiguration(Integer). That constructor reads this array
    * directly, so the array must be allocated and large enough for the id before it runs.
    */
   public SamConfiguration[] io_sam_configuration;
   public String         is_impressora;

   public Boolean        ib_impressora_fiscal;
   /**
    * Seeded empty, so unlike in_visor_colunas there is no default column count.
    */
   public Integer        in_impressora_colunas;
   /**
    * The seed defaults all eight *_quebrado flags to false; they sit on the "Danificados" group of
    * the Capacidades tab.
    */
   public Boolean        ib_impressora_quebrado;
   public Boolean        ib_impressora_bobina_carbonada;
   /**
    * Seed defaults are 16 columns and 4 lines.
    */
   public Integer        in_visor_colunas;
   public Integer        in_visor_linhas;
   /**
    * Has no element in the seed.
    */
   public String         is_parametros_versao;      
   public Boolean        ib_leitor_circuito_integrado;
   public Boolean        ib_leitor_ocr;
   public Boolean        ib_leitor_magnetico;
   public Boolean        ib_leitor_codigo_barras;
   public Boolean        ib_leitor_contactless;
   public Boolean        ib_leitor_ocr_quebrado;
   public Boolean        ib_leitor_magnetico_quebrado;
   public Boolean        ib_leitor_codigo_barras_quebrado;
   public Boolean        ib_leitor_circuito_integrado_quebrado;
   public Boolean        ib_pinpad_impressora;
   public Boolean        ib_teclado_quebrado;
   public Boolean        ib_teclado_cliente_quebrado;
   public Boolean        ib_teclado_cliente;
   public Boolean        ib_teclado;
   public Boolean        ib_visor_quebrado;
   public Boolean        ib_visor;
   private String        is_comunicacao; // Possui a configuração das conexãos em XML de um um terminal
   private String        is_conexao; // Possui o nó de conexões instaladas e atualmente ativa
   /**
    * Its name matches the io_endereco PANE of the seed, whose fields are the address TEXTFIELDs.
    * Its type is the inner Endereco class below.
    */
   public Endereco       io_endereco;
   /**
    * Maps a String key to a VBIDatetime; nothing in this class reads or fills it, and the seed has
    * no element for it.
    */
   public HashMap<String,VBIDatetime> io_hm_ultima_baixa_tecnica;

     //*********************************************************
     //* Define o nó de configuração referente à comunicação do terminal.
     public void XmlComunicacaoSet(String as_xml)
     {
        // Stores the string as given, without parsing it, so a malformed or null value is kept as
        // is. XmlComunicacaoGet returns exactly this reference.
        is_comunicacao = as_xml;
     }

     //*********************************************************
     //* Identificação de um cliente Terminal 
     public String ComunicacaoIdentificacaoGet()
     {
        // Returns null until ComunicacaoIdentificacaoSet has been called; the identifier has no
        // element in the seed.
        return is_client_identifier;
     }

     //*********************************************************
     //* Identificação de um cliente Terminal 
     public void ComunicacaoIdentificacaoSet(String as_xml)
     {
        // Despite the parameter's name, the value is stored as a plain identifier string and is
        // not parsed as XML.
        is_client_identifier = as_xml;
     }


     //*********************************************************
     //* retorna o nó de configuração referente à comunicação do terminal.
     public String XmlComunicacaoGet()
     {
        // Returns null if XmlComunicacaoSet was never called; the value is kept apart from the
        // seed document.
        return is_comunicacao;
     }

     //**********************************************************
     //* Seta o nó de conexões instaladas e atualmente ativa
     public void XmlConexaoSet(String as_xml)
     {
        // Kept apart from is_comunicacao; setting one does not touch the other.
        is_conexao = as_xml;
     }

     //**********************************************
     //* Retorna  o nó de conexões instaladas e atualmente ativa
     public String XmlConexaoGet()
     {
        // Returns the last string given to XmlConexaoSet, or null if it was never called.
        return is_conexao;
     }

     
     //***********************************************
     //* Contrutor padrão do objeto.
   public DalbeTorConfiguracaoTerminal() throws VBIXmlException 
   {
     // Runs the base class's no-argument constructor. Any VBIXmlException it raises passes to the
     // caller.
     super();
   }

   public DalbeTorConfiguracaoTerminal(String as_xml) throws VBIXmlException
   {
     // Passes the caller's XML to the base class. A VBIXmlException from there is not caught here.
     super(as_xml);
   }   

   // Composição que representa a classe de configuração de um PinPad
   // contida na configuração de um terminal.
   public class SamConfiguration implements Serializable
   {
      /**
       * SamConfiguration is an inner (non-static) class, so each instance is tied to an enclosing
       * terminal configuration. Its second constructor uses that link to reach
       * io_sam_configuration and the XML document.
       */
      public Integer        in_sam_posicao; // Posição do módulo conforme configuração na SAM.
      public String         is_sam_chave_versao; // Versão da Chave
      public VBIDatetime    id_sam_fabricacao_data; // Data de Fabricação
      public VBIDatetime    id_personalizacao_data;
      public String         is_personalizacao_data;
      public VBIDatetime    id_sam_ativacao_data; // Data de Ativação
      public String         is_sam_identificacao;
      public String         is_sam_modelo; // Modelo do módulo SAM.
      public String         is_sam_numero_serie; // Numero de Série do SAM 
      public String         is_rede;
      public Integer        in_pinpad_get_info_return;
      public String         is_net_acquirer_version;
     
      /**
       * Touches neither the XML document nor io_sam_configuration; it only creates an empty
       * holder.
       */
      public SamConfiguration()
      {}
      public SamConfiguration(Integer an_id)
      {
         // A null io_sam_configuration or a null an_id raises NullPointerException here, and an id
         // outside the array's bounds raises ArrayIndexOutOfBoundsException. When the slot is
         // free, the SamConfiguration seed element is handed to ChildAdd on the
         // io_sam_configuration node under the name "SamConfiguration" plus the id. For example,
         // id 2 gives the child "SamConfiguration2". The element path follows the seed's nesting
         // DalbeTorConfiguracaoTerminal, XMLTabbedPaneTerminal, XMLRedesGroup,
         // io_sam_configuration. So renaming any of those seed elements means changing this path
         // as well.
         if (io_sam_configuration[an_id] == null)
         {
            // Adiciona a semente SamConfiguration como filho de io_sam_configuration
            XmlDocumentGet().ElementGet("DalbeTorConfiguracaoTerminal/XMLTabbedPaneTerminal/XMLRedesGroup/io_sam_configuration")
                  .ChildAdd(XmlDocumentGet().ElementGet("SamConfiguration"),"SamConfiguration"+an_id);
         }
         else
         {
            // Unchecked, so the constructor declares no throws clause. The message tells the user
            // that this SAM position is already in use in this configuration.
            throw new RuntimeException("Posição "+an_id+" da estrutura de \"Configuração do Módulo SAM\" já ultilizada nesta configuração.");
         }
      }
   }

   /**
    * An inner class, so an Endereco can only be created through an instance of this configuration.
    * It adds nothing to VSPagueConfiguracaoEndereco apart from being Serializable.
    */
   public class Endereco extends VSPagueConfiguracaoEndereco implements Serializable
   {
      /**
       * The empty body still runs the base class's no-argument constructor implicitly. The throws
       * clause lets a VBIXmlException raised there reach the caller.
       */
      public Endereco() throws VBIXmlException
      {
      }
   }
   
   @Override
   public String toString()
   {
      // Inclui a porta IP onde o terminal está conectado ao servidor, quando houver.
      return is_estabelecimento+'\\'+is_loja+'\\'+is_terminal+'\\'+is_computador_nome+'\\'+is_computador_endereco+(in_computador_porta != null ? "\\"+in_computador_porta : "");
   }   
}
