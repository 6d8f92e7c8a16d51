/*
 * Drives the input field for the value of a transaction's first instalment. The field's value goes
 * into the transaction as a one-element array, and a fixed value, when given, comes from the same
 * kind of array in the parameters. PreConsistenciaFazer sets visibility and bounds from the
 * datastore before the base class runs. DadoConsistir checks the instalment total against the
 * transaction value before the base range checks. DadoGravar passes the saved value on to the
 * datastore filter.
 */
package dalbetor.client.graphic.transacao;

import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

@SuppressWarnings("serial")
public final class DalbeTorCampoTransacaoPrimeiraParcelaValor extends DalbeTorCampoBaseDinheiroGenerico {

    public DalbeTorCampoTransacaoPrimeiraParcelaValor() {
        this(null, null);
    }

    public DalbeTorCampoTransacaoPrimeiraParcelaValor(final VeSDecimal an_valor_minimo, final VeSDecimal an_valor_maximo) {
        this(an_valor_minimo, an_valor_maximo, null);
    }

    public DalbeTorCampoTransacaoPrimeiraParcelaValor(final VeSDecimal an_valor_minimo, final VeSDecimal an_valor_maximo, final String as_texto) {
        super(an_valor_minimo, an_valor_maximo, as_texto, "Valor 1ª parcela");
    }

    public DalbeTorCampoTransacaoPrimeiraParcelaValor(final String as_texto) {
        this(null, null, as_texto);
    }

    @Override
    protected final void DadoSet(final VeSDecimal an_dado) {
        // A null value clears the transaction's instalment array instead of storing an array that
        // holds null.
        this.io_transaction_manager.TransactionGet().in_parcela_valor = an_dado != null
        ? new VeSDecimal[] { an_dado } : null;
    }

    @Override
    public final void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
        // in_parcelas and in_valor are read without null checks, so both must be set before this
        // runs, and a missing down payment counts as zero. Example: a value of 100,00 with 3
        // instalments of 35,00 and a down payment of 10,00 gives 115,00, which fails with code
        // 30106.
        try
        {
            //verifica se a multiplicação do valor da primeira parcela com o numero total de parcelas somadas com o valor de entrada da é maior que o valor da transacao
            if(this.getVeSDecimal().multiply(this.io_transaction_manager.TransactionGet().in_parcelas.intValue()).add((this.io_transaction_manager.TransactionGet().in_valor_entrada != null ? this.io_transaction_manager.TransactionGet().in_valor_entrada : VeSDecimal.ZERO) ).compareTo(this.io_transaction_manager.TransactionGet().in_valor) > 0 ) {
                throw new DalbeTorProcessamentoException("VALOR DA PARCELA INVALIDO", 30106);
            }

            // The base checks run only after the total check passes. A 30106 raised above also
            // reaches the catch below and leaves unchanged through its default branch.
            super.DadoConsistir();

        }
        catch(final DalbeTorProcessamentoException ex) {
            switch( ex.in_code ) {
                case 30101:
                    // Code 30101 is replaced by datastore message 68, filled with the field text
                    // and the formatted minimum and maximum. The original exception is not chained
                    // here.
                    throw new DalbeTorProcessamentoException(
                            this.io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
                                    DalbeTorMessageOld.MessageGet(68)
                                    , new Object[]{
                                    this.getText()
                                    , this.ValorMinimoGet().format()
                                    , this.ValorMaximoGet().format()
                                    }, false));
                case 30102:
                    // Code 30102 is replaced by message 9, and the original is kept as the cause.
                    throw new DalbeTorProcessamentoException(
                            this.io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
                                    DalbeTorMessageOld.MessageGet(9)
                                    , false), ex);
                default: throw ex;
            }
        }
    }

    @Override
    public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
        boolean lb_coletar;

        lb_coletar = this.isCollect();
        if (DalbeTorClient.VISIBLE) {
            this.setVisible(lb_coletar);
        } else {
            this.setVisible(false);
        }

        if( lb_coletar ) {
            // The bounds come from the datastore only when the field is collected.
            this.ValorMinimoSet(this.io_transaction_manager.io_datastore.TransacaoPrimeiraParcelaValorMinimoGet());
            this.ValorMaximoSet(this.io_transaction_manager.io_datastore.TransacaoPrimeiraParcelaValorMaximoGet());
            if( ! this.ParametersGet().is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR) ) {
                // A hidden field with no fixed value gathers its value through DadoColetar under
                // the key transacao_parcela_valor and passes focus on before the base step.
                if( this.FixedValueGet() == null && ! this.isVisible() ) {
                    this.DadoColetar("transacao_parcela_valor", ".##");
                    this.transferFocus();
                }
                super.PreConsistenciaFazer();
            } else {
                // Batch-processing transactions disable the field and skip the base
                // pre-consistency step.
                this.setEnabled(false);
                this.transferFocus();
            }
        }
    }

    @Override
    protected VeSDecimal FixedValueGet() {
        // A fixed value is element zero of the parameters' instalment array, or null when there is
        // no array.
        return this.ParametersGet().in_parcela_valor != null ? this.ParametersGet().in_parcela_valor[0] : null;
    }

    @Override
    protected final void FixedValueSet(final VeSDecimal an_value) {
        // An existing array is reused and only its first slot is replaced.
        if( this.ParametersGet().in_parcela_valor != null ) this.ParametersGet().in_parcela_valor[0] = an_value;
        else this.ParametersGet().in_parcela_valor = new VeSDecimal[] { an_value };
    }

    @Override
    public void DadoGravar() throws DalbeTorProcessamentoException {
        super.DadoGravar();

        final DalbeTorTransacao lo_transaction = this.io_transaction_manager.TransactionGet();

        // The filter is fed after the base save, from the transaction's instalment array, with its
        // first element or null.
        this.io_transaction_manager.io_datastore.TransacaoPrimeiraParcelaValorFiltrar(lo_transaction.in_parcela_valor != null ? lo_transaction.in_parcela_valor[0] : null);
    }

    @Override
    public boolean isCollect() {
        boolean ib_collect = false;

        try {
            // A failed configuration lookup is printed, and the field then counts as not
            // collected.
            ib_collect = this.io_transaction_manager.io_datastore.TransacaoPrimeiraParcelaValorColetaVerificar();
        }
        catch(final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException e) {
            e.printStackTrace(); // TODO Exceção não tratada!
        }
        return ib_collect;
    }
}
