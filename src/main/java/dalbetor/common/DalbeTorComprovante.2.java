package dalbetor.common;

/**
 * Holds only string constants: placeholder tags in angle brackets and receipt text templates that
 * embed those tags. Every member is public static final, so the class has no state and all
 * templates are fixed when it loads.
 */
public final class DalbeTorComprovante {
    // Etiquetas
    public static final String VALOR_PRIMEIRA_PARCELA_CREDIARIO = "<VALOR_PRIMEIRA_PARCELA_CREDIARIO>";
    public static final String VALOR_VENDA                      = "<VALOR_VENDA>";
    public static final String VALOR_FINAL                      = "<VALOR_FINAL>";
    public static final String VALOR_CONVERTIDO                 = "<VALOR_CONVERTIDO>";
    public static final String DISCLOSURE                       = "<DISCLOSURE>";
    public static final String TAXA_COMISSAO                    = "<TAXA_COMISSAO>";


    /**
     * The template is built by concatenating VALOR_FINAL, so the line carries the exact tag
     * "<VALOR_FINAL>". A replacement keyed on VALOR_FINAL fills this line and every other template
     * that embeds it, including NUMERO_PARC_VALOR_MES and TECBAN_PARCELAS_JUROS.
     */
    public static final String VALOR_FINAL_LINE                = "VALOR FINAL   :"+VALOR_FINAL+"\r\n";
    /**
     * Shares the same VALOR_FINAL tag as VALOR_FINAL_LINE, so one substitution of that tag fills
     * whichever of these lines ends up in the receipt.
     */
    public static final String VALOR_FINAL_LINE_VISA           = "FINAL:"+VALOR_FINAL+"\r\n";
    /**
     * Reuses the VALOR_FINAL tag even though the label says original BRL, so a single replacement
     * of VALOR_FINAL writes the same value into this line as into the other final-value lines.
     */
    public static final String VALOR_FINAL_ORIGINAL_LINE_CIELO = "FINAL ORIGINAL (BRL):"+VALOR_FINAL+"\r\n";

    public static final String VALOR_SAQUE      = "<VALOR_SAQUE>";
    /**
     * Built from VALOR_SAQUE, so renaming that tag changes the text this line contains and the two
     * stay in step.
     */
    public static final String VALOR_SAQUE_LINE = "SAQUE:"+VALOR_SAQUE+"\r\n";

    public static final String VALOR_TAC                                    = "<VALOR_TAC>";
    public static final String VALOR_TAC_CREDIARIO                          = "<VALOR_TAC_CREDIARIO>";
    public static final String VALOR_VENCIMENTO                             = "<VALOR_VENCIMENTO>";
    public static final String VALOR_VENDA_CANCELADA                        = "<VALOR_VENDA_CANCELADA>";
    public static final String VALOR_VENDA_PARCELADA                        = "<VALOR_VENDA_PARCELADA>";
    public static final String VENDA_TOTAL                                  = "<VENDA_TOTAL>";
    public static final String VERSAO_FIRMWARE                              = "<VERSAO_FIRMWARE>";
    public static final String VERSAO_REDE                                  = "<VERSAO_REDE>";
    public static final String VIA                                          = "<VIA>";
    /**
     * Unlike most lines here this one has no trailing CRLF and ends with a space, so whatever is
     * appended next continues on the same printed line.
     */
    public static final String VISA_JUROS_PARCELAS                          = "JUROS: <JUROS> ";
    /**
     * Embeds VALOR_PRIMEIRA_PARCELA_CREDIARIO by reference, while VISA_PARCELAS below writes
     * "<VALOR_PRIMEIRA_PARCELA>" literally. These are different tags, and replacing one never
     * fills the other.
     */
    public static final String VISA_PARCELAS_CREDIARIO                      = "VALOR DA PARCELA:"+VALOR_PRIMEIRA_PARCELA_CREDIARIO+"\r\n";
    public static final String VISA_PARCELAS                                = "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r\n";
    public static final String VISA_SALDO_DISPONIVEL                        = "SALDO DISP:<SALDO_DISPONIVEL>\r\n";
    public static final String VISA_TAXA_ADM_CREDITO                        = "VALOR TAC:<TAXA_ADM_CREDITO>\r\n";
    /**
     * The tag "<VALOR ENTRADA>" contains a space instead of an underscore. A lookup must use that
     * exact spelling, or the tag stays in the output unreplaced.
     */
    public static final String VISA_VALOR_ENTRADA                           = "ENTRADA:<VALOR ENTRADA>\r\n";
    public static final String PARCELADO                                    = "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n";
    /**
     * The tag appears through VALOR_FINAL, while "<NUMERO_PARCELAS>" and "<ENC_MENSAL>" are
     * literal. The runs of spaces between them are part of the printed column layout.
     */
    public static final String NUMERO_PARC_VALOR_MES                        = " <NUMERO_PARCELAS>     "+VALOR_FINAL+"   <ENC_MENSAL>\r\n";
    /**
     * Each "%" follows a tag as plain text. Only the text inside the angle brackets is a
     * placeholder.
     */
    public static final String PARCELADO_VISA_CDC                           = "   <NUMERO_PARCELAS>      <JUROS>% <VALOR_PARCELAS>%\r\n";

    /**
     * Lines end with CRLF and the store and terminal tags sit next to each other with no
     * separator, so any spacing between them has to come from the substituted values.
     */
    public static final String ESTABELECIMENTO_CABECALHO_SICREDI            = "DATA : <DATA>    HORA: <HORA>\r\n"+
                                                                              "LOJA : <LOJA><TERMINAL>\r\n"+
                                                                              "ESTAB: <ESTABELECIMENTO_NOME>\r\n";

    /**
     * The last line has no trailing CRLF, so text appended after this header continues on the CNPJ
     * line.
     */
    public static final String ESTABELECIMENTO_CABECALHO_SCCARD             = "<ESTABELECIMENTO_NOME>\r\n"+
                                                                              "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
                                                                              "<ESTABELECIMENTO_CNPJ>";

    public static final String CODIGO_FUNCIONARIO                           = "<FUNCIONARIO>";
    /**
     * The tag text is "<NRO_TRANSACO_PREMMIA>", spelled differently from the constant name, and
     * substitution has to match that text exactly.
     */
    public static final String NUMERO_TRANSACAO_PREMMIA                     = "<NRO_TRANSACO_PREMMIA>";
    public static final String PONTOS_ACUMULADOS                            = "<PONTOS_ACUMULADOS>";
    /**
     * The tag spelling "<PONTOS_REGATADOS>" matches the constant name, so a lookup using the tag
     * text must keep this spelling.
     */
    public static final String PONTOS_REGATADOS                             = "<PONTOS_REGATADOS>";
    public static final String VALOR_PREMMIA                                = "<VALOR_PREMMIA>";
    public static final String CODIGO_MOTORISTA                             = "<CODIGO_MOTORISTA>";
    public static final String MOTORISTA                                    = "<MOTORISTA>";
    public static final String QUILOMETRAGEM                                = "<QUILOMETRAGEM>";
    public static final String HORIMETRO                                    = "<HORIMETRO>";
    public static final String CODIGO_TIPO_MERCADORIA                       = "<CODIGO_TIPO_MERCADORIA>";
    public static final String NOME_TIPO_MERCADORIA                         = "<NOME_TIPO_MERCADORIA>";
    public static final String CODIGO_MERCADORIA                            = "<CODIGO_MERCADORIA>";
    public static final String NOME_MERCADORIA                              = "<NOME_MERCADORIA>";
    public static final String LOTE                                         = "<LOTE>";
    public static final String SOMA_GERAL                                   = "<SOMA_GERAL>";
    public static final String MERCADORIA                                   = "<MERCADORIA>";
    public static final String TIPO_MERCADORIA                              = "<TIPO_MERCADORIA>";
    public static final String VALOR_UNITARIO                               = "<VALOR_UNITARIO>";

    /**
     * These three are full messages wrapped in angle brackets, so they look like tags. Code that
     * scans for "<...>" placeholders would match them too.
     */
    public static final String VALOR_CONFIGURADO                        = "<*** NAO HA VALOR CONFIGURADO ***>";
    public static final String TERMINAL_CONFIGURACAO                    = "<*** TERMINAL NAO CONFIGURADO ***>";
    /**
     * Begins with "<**", two asterisks, while the two messages above open with three, so an exact
     * comparison against this text must keep that difference.
     */
    public static final String TERMINAL_INICIALIZADO                    = "<** TERMINAL NAO INICIALIZADO ***>";
    /**
     * The tag contains a space, "<VERSAO APLICACAO>", unlike most tags here, which use
     * underscores.
     */
    public static final String VERSAO_APLICACAO                         = "<VERSAO APLICACAO>";

    public static final String PREFIXO                                  = "<PREFIXO>";
    public static final String USUARIO                                  = "<USUARIO>";

    public static final String APN                                      = "<APN>";
    public static final String NII_INICIALIZACAO                        = "<NII_INICIALIZACAO>";
    public static final String NII_TRANSACTION                          = "<NII_TRANSACTION>";
    public static final String TOUT_HOST                                = "<TOUT_HOST>";
    public static final String TEL_INICIALIZACAO                        = "<TEL_INICIALIZACAO>";

    public static final String TENTATIVA_INICIALIZACAO                  = "<TENTATIVA_INICIALIZACAO>";
    public static final String TOUT_INICIALIZACAO                       = "<TOUT_INICIALIZACAO>";
    public static final String ENDERECO_INICIALIZADO                    = "<ENDERECO_INICIALIZADO>";
    public static final String TIPO_DISCAGEM                            = "<TIPO_DISCAGEM>";
    public static final String ESPERA_TOM                               = "<ESPERA_TOM>";
    public static final String EXPOENTE_MOEDA                           = "<EXPOENTE_MOEDA>";
    public static final String NOME_MOEDA                               = "<NOME_MOEDA>";
    public static final String ENVIO_OFFLINE                            = "<ENVIO_OFFLINE>";
    public static final String OFFLINE_ARMAZENADA                       = "<OFFLINE_ARMAZENADA>";

    // ######### C O M P R O V A N T E S - DEFINE #########
    public static final String COMPROVANTE_INICIO_CNPJ_CPF        = "<CPF_CNPJ>\r\n";
    public static final String COMPROVANTE_FINAL_CODIGO_DALBETOR  = "<CODIGO_ORIGINAL>\r\n";

    /**
     * In source each "\\" is one backslash, so the banner prints as alternating "/\" pairs. The
     * opening banner has fewer pairs than COMPROVANTE_FINAL, so the two are not interchangeable.
     */
    public static final String COMPROVANTE_INICIO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n";
    /**
     * Closing banner, two pairs longer on each side than COMPROVANTE_INICIO.
     */
    public static final String COMPROVANTE_FINAL  = "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // ######### COMPROVANTES DE REDES - DEFINE #########


    // Comprovantes Genéricos
    public static final String VENDA_A_CREDITO                  = "VENDA A CREDITO\r\n";
    public static final String VENDA_DEBITO                     = "VENDA A DEBITO\r\n";
    /**
     * Has no trailing CRLF, unlike the sale headers around it, so the caller decides how the line
     * ends.
     */
    public static final String VENDA_A_CREDITO_PRIVATE_LABEL    = "VENDA A CREDITO PRIVATE LABEL";
    /**
     * The constant name is spelled PRE_ATURIZACAO, while the text reads PRE-AUTORIZACAO.
     */
    public static final String VENDA_PRE_ATURIZACAO             = "PRE-AUTORIZACAO\r\n";

    public static final String VIA_CLIENTE               = "1a VIA-CLIENTE";
    public static final String VIA_ESTABELECIMENTO       = "2a VIA-ESTABELECIMENTO";

    public static final String AMERICA_EXPRESS          = "        REDE AMERICAN EXPRESS         ";
    /**
     * Splits the network name over two lines. The second line has no trailing CRLF.
     */
    public static final String AMERICA_EXPRESS_0300     = "                 REDE\r\n"+
                                                          "          AMERICAN EXPRESS";
    public static final String HIPERCARD                = "   Comprovante de Venda TEF   \r\n\r\n"+
                                                          "      Hipercard                        ";
    public static final String BANESE_CARD              = "             BANESE CARD               ";
    public static final String PERSONALCARD             = "COMPROVANTE DE OPERACAO";
    public static final String BRASIL_CARD              = "BRASIL CARD";
    public static final String REDETREL                 = "               REDETREL               \r\n"+
                                                          "        COMPROVANTE DE RECARGA        \r\n";
    public static final String GWCEL                    = "         RECARGA DE PRE-PAGO           ";
    public static final String TENDENCIA                = "  TENDENCIA - COMPROVANTE DE RECARGA   ";

    public static final String BANRISUL                 = "Banrisul - Banricompras";
    public static final String BANRISUL_0330            = "BANRISUL - BANRICOMPRAS";
    public static final String BANRISUL_0312            = "VERO";
    public static final String BANRISUL_0312_1VIA       = "------------ 1\u00aa via - loja -----------";
    public static final String BANRISUL_0312_2VIA       = "----------- 2\u00aa via - cliente ---------";
    /**
     * For the convênio variant the via numbering is reversed: the customer copy is 1st and the
     * store copy is 2nd. This is the opposite of BANRISUL_0312_1VIA and _2VIA.
     */
    public static final String BANRISUL_0312_1VIA_CONVENIO = "----------- 1\u00aa via - cliente ---------";
    public static final String BANRISUL_0312_2VIA_CONVENIO = "------------ 2\u00aa via - loja -----------";

    public static final String ELAVON_VIA_ESTABELECIMENTO = "      ELAVON - VIA ESTABELECIMENTO";
    public static final String ELAVON_VIA_CLIENTE         = "          ELAVON - VIA CLIENTE";
    public static final String ELAVON_LINHA_2             = "<EMISSOR_NOME> <PRODUTO> <PAGAMENTO>";

    public static final String MASTERCARD_VIA_CLIENTE          = "     MASTERCARD      - VIA CLIENTE";
    public static final String MASTERCARD_MAESTRO_VIA_CLIENTE  = "     MASTERCARD MAESTRO - VIA CLIENTE";
    /**
     * Leading tabs position these labels. The printed width then depends on how the printer
     * expands tabs.
     */
    public static final String DEBIT_VIA_CLIENTE               = "\tDEBIT - VIA CLIENTE";
    public static final String TRISHOP_VIA_CLIENTE             = "\t  TRISHOP - VIA CLIENTE";

    public static final String VOUCHER                      = "            VOUCHER - VIA CLIENTE";
    /**
     * The label is broken across two lines, so "CLIENTE" prints on its own line.
     */
    public static final String PRIVATE_LABEL_A_VISTA        = "\t       Private Label - VIA\r\n"+
                                                              "CLIENTE";
    public static final String PRIVATE_LABEL                = "   Private Label - VIA CLIENTE";

    public static final String TECBAN_TELEFONE_ATENDIMENTO = "Fone Disk24Horas - 0800 562400\r\n"+
                                                             "Fone Deficiente Auditivo - 0800 7721820\r\n";

    public static final String TICKET_CARD_VIA_ESTABELECIMENTO          = "TICKET - VIA ESTABELECIMENTO";
    public static final String TICKET_CARD_VIA_CLIENTE                  = "TICKET - VIA CLIENTE";
    public static final String TICKED_CARD_PARAMETROS_BASICOS           = "------ PARAMETROS BASICOS ------";
    public static final String TICKED_CARD_INFORMACOES_SISTEMA          = "---- INFORMACOES DO SISTEMA ----";

    // VISA
    public static final String VISA_CARTAO_A_VISTA          = "<_>\r\n"+
                                                              "<PORTADOR_CARTAO>\r\n";

    public static final String VISA_ASSINATURA              = "<PORTADOR_CARTAO>\r\n";
    public static final String VISA_PAGAMENTO_CONTA      = "O ESTABELECIMENTO ESTA ISENTO\r\n"+
                                                           "DE QUAISQUER ONUS DECORRENTE DO \r\n"+
                                                           " PAGAMENTO DE CONTAS VENCIDAS\r\n\r\n"+
                                                           "ANEXE ESTE COMPROVANTE A FATURA\r\n"+
                                                           "E AO EXTRATO DE SUA CONTA\r\n\r\n";

    public static final String VISA_PAGAMENTO_CONTA_2    = "O ESTABELECIMENTO ESTA ISENTO\r\n"+
                                                           "DE QUAISQUER ONUS DECORRENTE DO\r\n"+
                                                           " PAGAMENTO DE CONTAS VENCIDAS\r\n\r\n";

    public static final String VISA_CARTAO_CONSULTA_CDC        =  "AS INFORMACOES CONSTANTES NESTE\r\n"+
                                                                  "    COMPROVANTE PODERAO SER \r\n"+
                                                                  "  ALTERADAS A QUALQUER TEMPO,\r\n"+
                                                                  "    SEM COMUNICACAO PREVIA\r\n";

    public static final String VISA_CARTAO_CANCELAMENTO        =  "    SOLICITACAO DE CANCELAMENTO\r\n"+
                                                                  "  REGISTRADA. APOS A APROVACAO, O\r\n"+
                                                                  "   CREDITO AO PORTADOR DO CARTAO\r\n"+
                                                                  "   SERA FEITO PELO BANCO EMISSOR\r\n\r\n";

    public static final String VISA_DEBITO_PARCELADA         =   "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n"+
                                                                 "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n"+
                                                                 "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n"+
                                                                 "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n\r\n";

    public static final String VISA_CARTAO_CREDITO_CREDIARIO   =   "AS INFORMACOES DE TAXA E ENCARGOS\r\n"+
                                                                   " ACIMA FORAM FORNECIDAS PELO EMISSOR\r\n"+
                                                                   " DO CART\u00c3O. DUVIDAS DEVERAO SER\r\n"+
                                                                   " TRATADAS DIRETAMENTE COM O EMISSOR\r\n"+
                                                                   " DE SEU CARTAO\r\n\r\n";

    // Redecard
    public static final String REDECARD_TRANSACAO_DEBITO_PRE_DATADO  = "AUTORIZO O ITAU A DE-\r\n"+
                                                                       "BITAR O VALOR NA DATA DO\r\n"+
                                                                       "DEBITO ACIMA\r\n\r\n";

    /**
     * "XX" is literal text, not a tag in angle brackets, so placeholder substitution does not
     * replace it.
     */
    public static final String REDECARD_TRANSACAO_DEBITO_TRISHOP     = "AUTORIZO ITAU A DEBITAR\r\n"+
                                                                       "O VALOR EM XX VEZES, EM\r\n"+
                                                                       "1/30/60 DIAS, MAIS IOF\r\n"+
                                                                       "E TARIFA.\r\n"+
                                                                       "AUTORIZO O DEBITO\r\n"+
                                                                       "DO VALOR NA DATA ACIMA\r\n\r\n";

    public static final String REDECARD_TRANSACAO_OPERACAO_CDC       = "RECONHECO COMO LIQUIDA\r\n"+
                                                                       "E CERTA A DIVIDA SUPRA\r\n"+
                                                                       "E COMPROMETO-ME A EFETUAR\r\n"+
                                                                       "OS RESPECTIVOS PAGAMENTOS\r\n"+
                                                                       "A INSTITUICAO FINANCEIRA\r\n\r\n";

    // American-Express - 0300
    public static final String AMEX_0300_MENSAGEM_RECONHECO_PAGAREI                  =  "        RECONHECO E PAGAREI A\r\n"+
                                                                                        "          IMPORTANCIA ACIMA.\r\n\r\n";
    /**
     * Starts with CRLF so the signature line is separated from whatever text precedes it.
     */
    public static final String AMEX_0300_ASSINATURA_IGUAL_A_DO_CARTAO                =  "\r\n<_>\r\n"+
                                                                                        "<PORTADOR_CARTAO>\r\n"+
                                                                                        "     ASSINATURA IGUAL A DO CARTAO\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_SENHA_USO_PESSOAL                  =  "    TRANSACAO AUTORIZADA MEDIANTE\r\n"+
                                                                                        "        O USO DE SENHA PESSOAL.\r\n\r\n";
    public static final String AMEX_0300_MENSAGEM_NECESSIDADE_ASSINATURA             =  "      TRANSACAO AUTORIZADA SEM\r\n"+
                                                                                        "     NECESSIDADE DE ASSINATURA.\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_TRANSACAO_CANCELADA                =  "      A TRANSACAO INDICADA NESTE\r\n"+
                                                                                        "       DOCUMENTO FICA CANCELADA.\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_GUARDE_COMPROVANTE                 =  "       GUARDE ESSE COMPROVANTE\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_COMPROVANTE_NAO_FISCAL             =  "      *COMPROVANTE N\u00c3O FISCAL.*\r\n";

    public static final String AMEX_0300_MENSAGEM_OUTRAS_OPCOES                      =  "OUTRAS OPCOES\r\n";

    public static final String AMEX_0300_MENSAGEM_CONSULTAS                          =  "AS INFORMACOES DE CONSULTA APRESENTA-\r\n"+
                                                                                        "DAS NESTE COMPROVANTE PODERAO SOFRER\r\n"+
                                                                                        "ALTERACOES FUTURAS, SEM COMUNICACAO\r\n"+
                                                                                        "PREVIA.\r\n\r\n";
    // American-Express

    public static final String AMEX_TRANSACAO_INDICADA                               =  "      A TRANSACAO INDICADA NESTE\r\n"+
                                                                                        "       DOCUMENTO FICA CANCELADA.\r\n\r\n";

    public static final String AMEX_INFORMACOES                                      =  "AS INFORMACOES CONSTANTES NESTE COM-\r\n"+
                                                                                        "PROVANTE PODERAO SER ALTERADAS A QUAL-\r\n"+
                                                                                        "QUER TEMPO, SEM COMUNICACAO PREVIA.\r\n";

    /**
     * Combines the same text as AMEX_0300_MENSAGEM_RECONHECO_PAGAREI and the signature block,
     * except that the closing line is a "<ASSINATURA_IGUAL_A_DO_CARTAO>" tag instead of fixed
     * text.
     */
    public static final String AMEX_CONFISSAO_DIVIDA                                 =  "        RECONHECO E PAGAREI A\r\n"+
                                                                                        "          IMPORTANCIA ACIMA.\r\n\r\n"+
                                                                                        "\r\n<_>\r\n"+
                                                                                        "<PORTADOR_CARTAO>\r\n"+
                                                                                        "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n";

    /**
     * Contains a literal tab before the CRLF on the third line. The double blank line comes before
     * the signature tag.
     */
    public static final String AMEX_PRE_AUTORIZACAO                                  =  " O VALOR DESTA PRE-AUTORIZACAO SERA\r\n"+
                                                                                        " COBRADO CASO  NAO  HAJA OUTRO TIPO\r\n"+
                                                                                        " DE PAGAMENTO.\t\r\n\r\n"+
                                                                                        "\r\n<_>\r\n"+
                                                                                        "<PORTADOR_CARTAO>\r\n"+
                                                                                        "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n";


    public static final String HIPERCARD_A_VISTA               =  "      Reconheco e pagarei a divida\r\n"+
                                                                  "    acima conforme contrato assinado\r\n"+
                                                                  "     com a administradora do cartao\r\n\r\n";

    // TECBAN
    public static final String TECBAN_PROMISSORIA                  =   "<ESTABELECIMENTO_NOME>\r\n"+
                                                                       "<ESTABELECIMENTO_ENDERECO>\r\n"+
                                                                       "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
                                                                       "<ESTABELECIMENTO_CNPJ>\r\n\r\n\r\n"+
                                                                       "            Nota Promiss\u00f3ria\r\n\r\n"+
                                                                       "Comprovante: <NSU_CODIGO>\r\n"+
                                                                       "Nro. Reg.: <REGISTRO_NUMERO>\r\n\r\n"+
                                                                       "Aos <DATA_VENCIMENTO>, pagarei por esta nota\r\n"+
                                                                       "promiss\u00f3ria a <ESTABELECIMENTO_NOME>\r\n"+
                                                                       "CNPJ:<ESTABELECIMENTO_CNPJ>,ou a sua ordem,\r\n"+
                                                                       "a import\u00e2ncia de R$ "+VALOR_VENDA+"\r\n"+
                                                                       "<VALOR_EXTENSO>,\r\n"+
                                                                       "pag\u00e1vel nesta pra\u00e7a.\r\n\r\n"+
                                                                       "<PRACA_NOME>, <DATA_EXTENSO>\r\n\r\n"+
                                                                       "Assinatura: <_>\r\n\r\n"+
                                                                       "Nome: <_>\r\n\r\n"+
                                                                       "RG: <_>\r\n\r\n"+
                                                                       "Anote telefone e endere\u00e7o no verso.";

    public static final String TECBAN_MENSAGEM_CUPOM               =   "    A LIQUIDA\u00c7\u00c3O COMPLETA DO D\u00c9BITO\r\n"+
                                                                       "CANCELAR\u00c1 AUTOMATICAMENTE A RESPECTIVA\r\n"+
                                                                       "  NOTA PROMISS\u00d3RIA. PARA SEU CONTROLE,\r\n"+
                                                                       "        GUARDE ESTE COMPROVANTE.\r\n";

    /**
     * Contains several tags ("<JUROS>", "<MULTA>", "<TAXA_REIMPRESSAO>") plus three "<_>" fill-in
     * blanks. Some lines carry trailing spaces that are part of the layout.
     */
    public static final String TECBAN_CONFISSAO_DIVIDA             =   "RECONHE\u00c7O E PAGAREI A IMPORT\u00c2NCIA ACIMA.\r\n"+
                                                                       " IMPORTANTE: Autorizo, em caso de n\u00e3o \r\n"+
                                                                       "pagamento, a cobran\u00e7a em conta corrente \r\n"+
                                                                       "      ou por outro meio do valor      \r\n"+
                                                                       "     principal acrescido de juros \r\n"+
                                                                       " de mora: <JUROS>% a/m, multa: <MULTA>% \r\n"+
                                                                       " e custo por reapresenta\u00e7\u00e3o: R$ <TAXA_REIMPRESSAO>.\r\n\r\n"+
                                                                       "Assinatura: <_>\r\n\r\n"+
                                                                       "Nome: <_>\r\n\r\n"+
                                                                       "RG: <_>\r\n";

    /**
     * The final value appears through VALOR_FINAL, so it is filled by the same substitution as the
     * other final-value lines.
     */
    public static final String TECBAN_PARCELAS_JUROS               =   "Parcelas: <NUMERO_PARCELAS>   Juros de: <JUROS>%\r\n"+
                                                                       "Valor das Parcelas: <VALOR_PARCELAS>\r\n"+
                                                                       "Valor Final: "+VALOR_FINAL+"\r\n";
    // Personal Card
    public static final String PERSONALCARD_MENSAGEM               =   "Reconheco a divida e autorizo o desconto do valor na forma prevista";

    public static final String PERSONALCARD_ASSINATURA             =   "\r\n\r\n<_>\r\n"+
                                                                       "ASSINATURA\r\n"+
                                                                       "RG: <_>\r\n";

    // TELENET
    public static final String TELENET_ASSINATURA       =  "       RECONHECO  A  DIVIDA  E\r\n"+
                                                           "       AUTORIZO O  DESCONTO DO\r\n"+
                                                           "       VALOR NA FORMA PREVISTA\r\n\r\n\r\n"+

                                                           "<_>\r\n"+
                                                           "            ASSINATURA\r\n";


    public static final String TELENET_SENHA_PESSOAL    = "\r\n\r\n"+
                                                          "       TRANSACAO    AUTORIZADA\r\n"+
                                                          "       ATRAVES DO USO DE SENHA\r\n"+
                                                          "               PESSOAL\r\n";
    public static final String TELENET_CONFIRMACAO_PORTADOR = "<TELENET_CONFIRMACAO_PORTADOR>";

    // BANRISUL
    public static final String BANRISUL_AUTENTICACAO             = "<BANRISUL_AUTENTICACAO>";
    /**
     * Differs from the _0312 variant only in the first field of the second line: the card number
     * tag here, the serial number tag there.
     */
    public static final String BANRISUL_AUTENTICACAO_MECANICA    = "<APLICATION_LABEL>\r\n"+
                                                                   "<CARTAO_NUMERO>-<QUANTIDADE>-<AID_CRIPTOGRAMA>\r\n\r\n";
    public static final String BANRISUL_AUTENTICACAO_MECANICA_0312 = "<APLICATION_LABEL>\r\n"+
                                                                     "<NUMERO_SERIE>-<QUANTIDADE>-<AID_CRIPTOGRAMA>\r\n\r\n";
    /**
     * Same content as _0312 but ends with one CRLF instead of two.
     */
    public static final String BANRISUL_AUTENTICACAO_MECANICA_0318 = "<APLICATION_LABEL>\r\n"+
                                                                     "<NUMERO_SERIE>-<QUANTIDADE>-<AID_CRIPTOGRAMA>\r\n";
    public static final String BANRISUL_VENDA_DIGITADO           = "\tTRANSA\u00c7\u00c3O DIGITADA (M.O.T.O)\r\n\r\n";

    public static final String BANRISUL_CREDITO_PARCELADO        = "<BANRISUL_CREDITO_PARCELADO>";

    /**
     * Uses a literal underline for the signature line instead of the "<_>" tag used elsewhere.
     */
    public static final String BANRISUL_VENDA_SEM_SENHA          = "       RECONHECO E PAGAREI A DIVIDA\r\n"+
                                                                   "            AQUI REPRESENTADA\r\n\r\n"+

                                                                   "    ________________________________\r\n"+
                                                                   "<PORTADOR_CARTAO>\r\n"+
                                                                   "         CONFIRA A ASSINATURA\r\n\r\n";
}
