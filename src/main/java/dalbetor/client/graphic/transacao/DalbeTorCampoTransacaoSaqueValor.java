/*
 * Drives the input field for a transaction's withdrawal amount. isCollect both decides whether the
 * field is collected and sets its bounds, and PreConsistenciaFazer calls it first so that
 * visibility and bounds are in place before the base step. DadoConsistir runs the base checks,
 * then stores the typed value in the transaction's in_valor_saque and passes it to the datastore's
 * withdrawal filter. A fixed value, when given, is the parameters' in_valor_saque.
 */
package dalbetor.client.graphic.transacao;

import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

@SuppressWarnings("serial")
public class DalbeTorCampoTransacaoSaqueValor extends DalbeTorCampoBaseDinheiroGenerico {

    public DalbeTorCampoTransacaoSaqueValor() {
        this(null, null);
    }

    public DalbeTorCampoTransacaoSaqueValor(final VeSDecimal an_valor_minimo, final VeSDecimal an_valor_maximo) {
        this(an_valor_minimo, an_valor_maximo, null);
    }

    public DalbeTorCampoTransacaoSaqueValor(final VeSDecimal an_valor_minimo, final VeSDecimal an_valor_maximo, final String as_texto) {
        super(an_valor_minimo, an_valor_maximo, as_texto, "Valor do Saque");
    }

    public DalbeTorCampoTransacaoSaqueValor(final String as_texto) {
        this(null, null, as_texto);
    }

    @Override
    protected final void DadoSet(final VeSDecimal an_dado) {
        this.io_transaction_manager.TransactionGet().in_valor_saque = an_dado;
    }

    @Override
    public final void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
        try {
            // When the base check fails, in_valor_saque keeps its old value and the filter is not
            // fed.
            super.DadoConsistir();
            this.io_transaction_manager.TransactionGet().in_valor_saque = new VeSDecimal(this.getText(), true, "0,00");
            this.TransacaoSaqueFiltrar();
        }
        catch( final DalbeTorProcessamentoException ex) {
            // A failure is ignored when the field reads exactly "0,00", so a zero withdrawal
            // passes even outside the bounds. Any other text rethrows the failure wrapped in a new
            // exception.
            if( !"0,00".equals(this.getText()) ) {
                throw new DalbeTorProcessamentoException(ex);
            }
        }
    }

    /**
     * Passes the transaction's current in_valor_saque, so it must run after DadoConsistir has
     * stored the new value.
     */
    protected void TransacaoSaqueFiltrar() throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
        this.io_transaction_manager.io_datastore.TransacaoSaqueFiltrar(this.io_transaction_manager.TransactionGet().in_valor_saque);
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
        if ( lb_coletar ) {
            // A hidden field with no fixed value gathers its value under transacao_valor_saque and
            // passes focus on before the base step.
            if( !this.isVisible() && this.FixedValueGet() == null ) {
                this.DadoColetar("transacao_valor_saque", ".##");
                this.transferFocus();
            }
            super.PreConsistenciaFazer();
        }
    }

    @Override
    protected final VeSDecimal FixedValueGet() {
        return this.ParametersGet().in_valor_saque;
    }

    @Override
    protected final void FixedValueSet(final VeSDecimal an_value) {
        this.ParametersGet().in_valor_saque = an_value;
    }

    @Override
    public final boolean isCollect() {
        boolean ib_collect = false;
        VeSDecimal ln_valor_maximo = null;
        try {
            // This branch applies only when the USEREDE acquirer is present, the transaction
            // already holds a withdrawal value and both configured bounds exist. It then also
            // needs TransacaoSaqueMaximoGet, and it pins the minimum to zero with the configured
            // maximum.
            if( this.io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) && this.io_transaction_manager.TransactionGet().in_valor_saque != null && this.io_transaction_manager.io_datastore.TransacaoSaqueValorMinimoGet() != null && this.io_transaction_manager.io_datastore.TransacaoSaqueValorMaximoGet() != null ) {
                ib_collect = this.io_transaction_manager.io_datastore.TransacaoSaqueValorMinimoGet() != null && this.io_transaction_manager.io_datastore.TransacaoSaqueValorMaximoGet() != null && this.io_transaction_manager.io_datastore.TransacaoSaqueMaximoGet() != null ;
                if ( ib_collect ) {
                    this.ValorMinimoSet(new VeSDecimal(0L));
                    this.ValorMaximoSet( this.io_transaction_manager.io_datastore.TransacaoSaqueValorMaximoGet() != null ? this.io_transaction_manager.io_datastore.TransacaoSaqueValorMaximoGet() : ln_valor_maximo);
                }
            }
            else {
                // Otherwise collection depends only on TransacaoSaqueMaximoGet being set. The
                // configured minimum is used, and the maximum falls back to that value. Example:
                // with no configured maximum and TransacaoSaqueMaximoGet at 200,00, the maximum is
                // 200,00.
                ib_collect = (ln_valor_maximo = this.io_transaction_manager.io_datastore.TransacaoSaqueMaximoGet()) != null;
                if ( ib_collect ) {
                    this.ValorMinimoSet( this.io_transaction_manager.io_datastore.TransacaoSaqueValorMinimoGet() );
                    this.ValorMaximoSet( this.io_transaction_manager.io_datastore.TransacaoSaqueValorMaximoGet() != null ? this.io_transaction_manager.io_datastore.TransacaoSaqueValorMaximoGet() : ln_valor_maximo );
                }
            }
        }
        catch(final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
            // On a lookup failure a window exception is built with the message, and the result
            // stays false.
            this.io_transaction_manager.io_client.new V$PagueClientWindowException(
                    null
                    , "Falha ao pesquisar um valor máximo para saque"
                    , DalbeTorClient.VISIBLE, ex);
        }
        return ib_collect;
    }

}
