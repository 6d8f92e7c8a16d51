/*
 * Checks the banner helpers and the short receipt of DalbeTorComprovante against one Banrisul
 * installment template that opens and closes with a banner line. The template is cut into opening
 * banner, middle and closing banner, and each expected result is rebuilt from those parts, so each
 * assertion shows which banner a call replaces and that the middle stays as it was. When both
 * banners are set, the <REIMPRESSAO> mark is also removed. Templates without banners must pass
 * through untouched. The short receipt is filled from a search object that is built by reflection,
 * without running any of its constructors.
 */
package dalbetor.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import org.junit.jupiter.api.Test;

class DalbeTorComprovanteTest {

    private static final String INICIO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n";
    private static final String FINAL = "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    private static final String TEMPLATE = DalbeTorComprovante.SS_BANRISUL_0318_CARTAO_PARCELADO_2VIA_RESUMIDO;
    // o template entre as duas faixas
    private static final String MIOLO = TEMPLATE.substring(INICIO.length(), TEMPLATE.length() - FINAL.length());

    // faixas de 38 colunas, com "/\" em volta do documento e do código V$Pague
    private static final String LINHA_CNPJ = "/\\/\\/\\/\\/\\/ 12345678000190 /\\/\\/\\/\\/\\/\r\n";
    /**
     * Code 123 makes the text " V$Pague 123 " 13 characters wide, so 25 banner characters remain:
     * 12 go on the left and 13 on the right, the odd one going right.
     */
    private static final String LINHA_CODIGO = "/\\/\\/\\/\\/\\/\\ V$Pague 123 /\\/\\/\\/\\/\\/\\/\r\n";
    /**
     * With no code the text " V$Pague " is 9 wide, so the remaining 29 characters split 14 left
     * and 15 right. This line differs from the template's own closing banner.
     */
    private static final String LINHA_SEM_CODIGO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\r\n";

    @Test
    void faixasDoTemplateSubstituidas() {
        // Guards the split: if the template's banners changed, MIOLO would be cut in the wrong
        // place and every later expectation would be wrong.
        assertEquals(INICIO + MIOLO + FINAL, TEMPLATE);
        // a faixa de abertura vira o CNPJ/CPF aparado; a de fechamento fica
        assertEquals(LINHA_CNPJ + MIOLO + FINAL, DalbeTorComprovante.ComprovanteInicioSet(TEMPLATE, "  12345678000190 "));
        // a faixa de fechamento vira o código V$Pague; a de abertura fica
        assertEquals(INICIO + MIOLO + LINHA_CODIGO, DalbeTorComprovante.ComprovanteFinalSet(TEMPLATE, new VeSInteger(123L)));
        // A null code still replaces the closing banner, with the name alone centred in the new
        // width, rather than keeping FINAL.
        assertEquals(INICIO + MIOLO + LINHA_SEM_CODIGO, DalbeTorComprovante.ComprovanteFinalSet(TEMPLATE, null));
        // as duas faixas, e a marca <REIMPRESSAO> some
        assertEquals(LINHA_CNPJ + MIOLO.replace("<REIMPRESSAO>", "") + LINHA_CODIGO,
                DalbeTorComprovante.ComprovanteCabecalhoRodapeSet(TEMPLATE, "12345678000190", new VeSInteger(123L)));
    }

    @Test
    void templatesSemFaixaFicamIguais() {
        // Neither template carries the banners, so each of the three setters must hand back the
        // text unchanged whatever CNPJ or code it gets.
        for (String ls_template : new String[] { DalbeTorComprovante.SS_EDENRED_CONSULTA_SALDO, DalbeTorComprovante.SS_SAFRAPAY_COMPROVANTE_VIA_CLIENTE_REDUZIDO }) {
            assertEquals(ls_template, DalbeTorComprovante.ComprovanteInicioSet(ls_template, "12345678000190"));
            assertEquals(ls_template, DalbeTorComprovante.ComprovanteFinalSet(ls_template, new VeSInteger(123L)));
            assertEquals(ls_template, DalbeTorComprovante.ComprovanteCabecalhoRodapeSet(ls_template, "12345678000190", new VeSInteger(123L)));
        }
    }

    @Test
    void comprovanteResumidoPreencheAsMarcas() throws Exception {
        DalbeTorTransacao lo_transacao = new DalbeTorTransacao();
        lo_transacao.is_tipo = "Venda";
        lo_transacao.is_estabelecimento = "LOJA";
        // NSU 42 is expected padded to six digits, 000042.
        lo_transacao.in_nsu = new VeSInteger(42L);
        lo_transacao.in_parcelas = new VeSInteger(3L);
        // 1234.5 must print as 1.234,50, with a dot for thousands and a comma before two decimals.
        lo_transacao.in_valor = new VeSDecimal("1234.5");
        lo_transacao.id_server_enviado_data_hora = new VBIDatetime("15/03/2024 10:11:12", "dd/MM/yyyy HH:mm:ss");
        // Both times hold the same instant, so the expected 10:11:12 does not depend on which of
        // them the receipt reads.
        lo_transacao.id_server_recebido_data_hora = lo_transacao.id_server_enviado_data_hora;
        DalbeTorTransacao.TransacaoCartao lo_cartao = lo_transacao.TransacaoCartaoInstanciar();
        lo_cartao.is_administradora = "VERO";
        // The number is held as bytes; only its last four digits, 1111, reach the expected text.
        lo_cartao.ih_cartao_numero = "4111111111111111".getBytes();
        DalbeTorConfiguracaoPesquisar lo_pesquisar = PesquisarCriar(lo_transacao);

        // banners e demais marcas ficam; o cartão sai só com os 4 últimos dígitos
        assertEquals(TEMPLATE.replace("<HORA>", "10:11:12").replace("<CARTAO_NUMERO>", "1111").replace("<NUMERO_PARCELAS>", "3")
                .replace("<VALOR_VENDA>", "1.234,50").replace("<NSU_CODIGO>", "000042"),
                DalbeTorComprovante.ComprovanteResumido(TEMPLATE, lo_pesquisar));
        // sem parcelas a marca fica no texto
        lo_transacao.in_parcelas = null;
        // The search object holds this same transaction, so clearing the installments takes effect
        // without rebuilding it. The value on that line is still replaced.
        assertTrue(DalbeTorComprovante.ComprovanteResumido(TEMPLATE, lo_pesquisar).contains("NRO PARCELAS: <NUMERO_PARCELAS> - 1.234,50\r\n"));
    }

    /**
     * Um objeto de pesquisa com só o que ComprovanteResumido lê (rede do parâmetro 0 e a transação):
     * os construtores exigem uma configuração inteira.
     */
    private static DalbeTorConfiguracaoPesquisar PesquisarCriar(DalbeTorTransacao ao_transacao) throws Exception {
        // Only the network name of this value record is read; the constructor argument is left
        // empty.
        DalbeTorValorLojaParametroConfiguracao lo_valor = new DalbeTorValorLojaParametroConfiguracao("");
        lo_valor.is_rede = "Banrisul";
        DalbeTorConfiguracaoData lo_cfg = new DalbeTorConfiguracaoData();
        // Exactly one parameter with one store value is built, so index 0 is the only position
        // that exists in each array.
        lo_cfg.io_cfg_parametro = new DalbeTorConfiguracaoParametro[] { new DalbeTorConfiguracaoParametro() };
        lo_cfg.io_cfg_parametro[0].io_valor_loja_parametro = new DalbeTorValorLojaParametroConfiguracao[] { lo_valor };
        // allocateInstance creates the object without running a constructor, which is why each
        // field it needs is then written through reflection.
        Class<?> lo_unsafe = Class.forName("sun.misc.Unsafe");
        Field lo_field = lo_unsafe.getDeclaredField("theUnsafe");
        lo_field.setAccessible(true);
        Object lo_pesquisar = lo_unsafe.getMethod("allocateInstance", Class.class).invoke(lo_field.get(null), DalbeTorConfiguracaoPesquisar.class);
        // The names must match fields declared in DalbeTorConfiguracaoPesquisar; if one is renamed
        // there, getDeclaredField throws NoSuchFieldException and the test fails.
        for (Object[] lo_valor_campo : new Object[][] { { "io_cfg_data", lo_cfg }, { "in_parametro_index", new int[][] { { 0, 0 } } }, { "io_transaction", ao_transacao } }) {
            lo_field = DalbeTorConfiguracaoPesquisar.class.getDeclaredField((String) lo_valor_campo[0]);
            lo_field.setAccessible(true);
            lo_field.set(lo_pesquisar, lo_valor_campo[1]);
        }
        return (DalbeTorConfiguracaoPesquisar) lo_pesquisar;
    }
}
