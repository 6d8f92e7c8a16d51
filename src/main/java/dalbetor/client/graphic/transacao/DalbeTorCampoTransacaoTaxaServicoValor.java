/*
 * Drives the input field for a transaction's service fee. PreConsistenciaFazer first derives the
 * maximum from the transaction value and the datastore's maximum percentage. isCollect then
 * requires that maximum to be above zero, so the order of these two steps matters. DadoConsistir
 * turns an over-maximum error into a percent message and, on success, passes the value to the
 * datastore's percentage filter. When the field is not collected, that filter receives null
 * instead.
 */
package dalbetor.client.graphic.transacao;

import lib.type.VeSDecimal;
import lib.type.VeSNumber;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

@SuppressWarnings("serial")
public final class DalbeTorCampoTransacaoTaxaServicoValor extends DalbeTorCampoBaseDinheiroGenerico {

    public DalbeTorCampoTransacaoTaxaServicoValor() {
        this( (VeSDecimal)null, (VeSDecimal)null);
    }

    public DalbeTorCampoTransacaoTaxaServicoValor(final VeSDecimal an_valor_minimo, final VeSDecimal an_valor_maximo) {
        this(an_valor_minimo, an_valor_maximo, (String)null);
    }

    public DalbeTorCampoTransacaoTaxaServicoValor(final VeSDecimal an_valor_minimo, final VeSDecimal an_valor_maximo, final String as_texto) {
        super(an_valor_minimo, an_valor_maximo, as_texto, "Taxa de Servi\u00e7o");
    }

    public DalbeTorCampoTransacaoTaxaServicoValor(final String as_texto) {
        this((VeSDecimal)null, (VeSDecimal)null, as_texto);
    }

    @Override
    protected void DadoSet(final VeSDecimal an_dado) {
        this.io_transaction_manager.TransactionGet().in_taxa_servico = an_dado;
    }

    @Override
    public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign{
        try {
            super.DadoConsistir();
        }
        catch(final DalbeTorProcessamentoException ex) {
            switch( ex.in_code ) {
                // When the value is above the maximum (30102), the message shows the maximum as a
                // percent of the transaction value. Example: maximum 10,00 on a value of 100,00 is
                // shown as "10". Other codes are rethrown as they are.
                case 30102:
                    throw new DalbeTorProcessamentoException(
                            this.io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
                                    DalbeTorMessageOld.MessageGet(69), new Object[]{
                                    this.getText(),
                                    VeSNumber.format(
                                            this.ValorMaximoGet().multiply(100L).divide(this.io_transaction_manager.TransactionGet().in_valor),
                                            "00")
                            }, false)
                            , ex);
                default:
                    throw ex;
            }
        }

        // The filter is fed only after the value passes the check.
        this.io_transaction_manager.io_datastore.TransacaoTaxaServicoPercentualFiltrar(this.getVeSDecimal());
    }

    @Override
    protected VeSDecimal FixedValueGet() {
        // A non-null fixed value here stops the hidden field from gathering a value in
        // PreConsistenciaFazer.
        return this.ParametersGet().in_taxa_servico;
    }

    @Override
    protected final void FixedValueSet(final VeSDecimal an_value) {
        this.ParametersGet().in_taxa_servico = an_value;
    }

    @Override
    public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
        boolean lb_coletar;

        // Example: an in_valor of 200,00 and a maximum percentage of 0.05 give a maximum of 10,00.
        // With no transaction value, the maximum keeps whatever was set before, such as the
        // constructor's value.
        if(this.io_transaction_manager.TransactionGet().in_valor != null) {
            // The product is computed in double arithmetic and then turned back into a VeSDecimal.
            this.ValorMaximoSet(
                    new VeSDecimal(
                            this.io_transaction_manager.TransactionGet().in_valor.doubleValue()
                    * this.io_transaction_manager.io_datastore.TransacaoTaxaServicoPercentualMaximoGet()
                    , true, 2));
        }

        lb_coletar = this.isCollect();

        if (DalbeTorClient.VISIBLE) {
			this.setVisible(lb_coletar);
		} else {
			this.setVisible(false);
		}

        if( lb_coletar ) {
            // A hidden field with no fixed value gathers its value under
            // transacao_valor_taxa_servico and passes focus on before the base step.
            if( !this.isVisible() &&  this.FixedValueGet() == null ) {
                this.DadoColetar("transacao_valor_taxa_servico", ".##");
                this.transferFocus();
            }
            super.PreConsistenciaFazer();
        }
        else {
            this.io_transaction_manager.io_datastore.TransacaoTaxaServicoPercentualFiltrar(null);
        }
    }

    @Override
    public boolean isCollect() {
        boolean ib_collect = false;
        try {
            // Collection needs a type other than financed consultation, the datastore's collection
            // flag, and a maximum above zero. The maximum is compared only when the first two
            // hold, and it must then be non-null. Example: a transaction value of 0,00 gives a
            // zero maximum, so the field is not collected.
            ib_collect =
                    !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(
                            this.io_transaction_manager.TransactionGet().is_tipo) &&
                            this.io_transaction_manager.io_datastore.TaxaServicoColetaVerificar() && this.ValorMaximoGet().compareTo(new VeSDecimal(0L)) > 0;
        }
        catch(final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException e) {
            // A failed lookup is printed, and the field then counts as not collected.
            e.printStackTrace(); // TODO Exceção não tratada!
        }
        return ib_collect;
    }
}
