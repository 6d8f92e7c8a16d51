/*
 * Drives the input field for a transaction's boarding tax, using the base default minimum and an
 * optional maximum. Collection is off for the financed and address consultation card types;
 * otherwise it follows the datastore's need check. DadoConsistir runs its own range check instead
 * of the base one and then sets the datastore's boarding-tax filter to true. When
 * PreConsistenciaFazer does not collect, it sets that filter to false.
 */
package dalbetor.client.graphic.transacao;

import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.graphic.DalbeTorTransactionFieldUtil;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

@SuppressWarnings("serial")
public class DalbeTorCampoTransacaoTaxaEmbarqueValor extends DalbeTorCampoBaseDinheiroGenerico {

    public DalbeTorCampoTransacaoTaxaEmbarqueValor() {
        this((VeSDecimal) null);
    }

    public DalbeTorCampoTransacaoTaxaEmbarqueValor(final VeSDecimal an_valor_maximo) {
        this(an_valor_maximo, null);
    }

    public DalbeTorCampoTransacaoTaxaEmbarqueValor(final VeSDecimal an_valor_maximo, final String as_texto) {
        // VALOR_MINIMO_DEFAULT comes from the base class, so callers choose only the maximum.
        super( VALOR_MINIMO_DEFAULT, an_valor_maximo, as_texto, "Taxa de Embarque");
    }

    public DalbeTorCampoTransacaoTaxaEmbarqueValor(final String as_texto) {
        this(null, as_texto);
    }

    @Override
    protected void DadoSet(final VeSDecimal an_dado) {
        // A zero entry, like null, leaves in_taxa_embarque null, so only a nonzero tax reaches the
        // transaction.
        this.io_transaction_manager.TransactionGet().in_taxa_embarque = an_dado != null && an_dado.compareTo(0L) != 0 ? an_dado : null;
    }

    @Override
    public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
        boolean lb_coletar;
        lb_coletar = this.isCollect();

        if (DalbeTorClient.VISIBLE) {
            this.setVisible(lb_coletar);
        } else {
            this.setVisible(false);
        }

        if( lb_coletar && ( !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(this.io_transaction_manager.TransactionGet().is_tipo) || !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(this.io_transaction_manager.TransactionGet().is_tipo) ) ) {
            // A hidden field with no fixed value gathers its value under
            // transacao_valor_taxa_embarque and passes focus on before the base step.
            if( !this.isVisible() && this.FixedValueGet() == null ) {
                this.DadoColetar("transacao_valor_taxa_embarque", ".##");
                this.transferFocus();
            }
            super.PreConsistenciaFazer();
        } else {
            this.setVisible(false);
            this.io_transaction_manager.io_datastore.TaxaEmbarqueFiltrar(false);
        }
    }

    @Override
    protected VeSDecimal FixedValueGet() {
        // A non-null fixed value here stops the hidden field from gathering a value in
        // PreConsistenciaFazer.
        return this.ParametersGet().in_taxa_embarque;
    }

    @Override
    protected final void FixedValueSet(final VeSDecimal an_value) {
        this.ParametersGet().in_taxa_embarque = an_value;
    }

    @Override
    public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
        VeSDecimal ln_valor;
        String ls_valor_minimo, ls_valor_maximo;
        VeSDecimal ln_valor_temp;
        final String ls_componente_nome = this.getName();
        String ls_valor_digitado = this.getText();

        // An empty field is treated as zero, and its text is rewritten to "0,00" so that later
        // reads of the field see the same value.
        if (ls_valor_digitado.isEmpty()) {
            ls_valor_digitado = "0,00";
            this.setText(ls_valor_digitado);
        }

        ln_valor = new VeSDecimal(ls_valor_digitado, false, "0,00");

        ls_valor_minimo = (ln_valor_temp = this.ValorMinimoGet()) != null ? ln_valor_temp.format("###,###,###0.00") : null;
        // The maximum shown is the configured maximum. Without one it is the sale value, or null
        // when the AMEX acquirer is present.
        ls_valor_maximo = (ln_valor_temp = this.ValorMaximoGet()) != null ? ln_valor_temp.format("###,###,###0.00") : this.io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_AMEX) ? null : this.io_transaction_manager.io_datastore.ValorVendaGet().format("###,###,###0.00");

        // No range check runs when there is no minimum, or when AMEX is present with no configured
        // maximum. Example: a minimum of 0,00, no maximum, a sale value of 150,00 and no AMEX
        // check the entry against 0,00 to 150,00. Messages 1, 4 and 5 are filled with the field
        // name and bounds, and IntervaloVerificar chooses which one to raise.
        if( ls_valor_minimo != null && ls_valor_maximo != null ) {
            // The upper bound checked is the configured maximum, or the sale value when none is
            // configured, matching the maximum shown in the message.
            DalbeTorTransactionFieldUtil.IntervaloVerificar(ln_valor,
                    this.ValorMinimoGet(),
                    this.ValorMaximoGet() != null ? this.ValorMaximoGet() : this.io_transaction_manager.io_datastore.ValorVendaGet(),
                    ((VeSMessage)DalbeTorMessageOld.MessageGet(1)).toString(new Object[]{ls_componente_nome, ls_valor_minimo, ls_valor_maximo}),
                    ((VeSMessage)DalbeTorMessageOld.MessageGet(4)).toString(new Object[]{ls_componente_nome, ls_valor_minimo}),
                    ((VeSMessage)DalbeTorMessageOld.MessageGet(5)).toString(new Object[]{ls_componente_nome, ls_valor_maximo}) );
        }

        // This is reached only when the range check does not throw.
        this.io_transaction_manager.io_datastore.TaxaEmbarqueFiltrar(true);
    }

    @Override
    public boolean isCollect() {
        boolean ib_collect = false;
        try {
            ib_collect = !(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals( this.io_transaction_manager.TransactionGet().is_tipo ) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals( this.io_transaction_manager.TransactionGet().is_tipo )) ? this.io_transaction_manager.io_datastore.TaxaEmbarqueNecessidadeVerificar() : false;
        }
        catch(final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
            // A failed configuration lookup is printed, and the field then counts as not
            // collected.
            ex.printStackTrace(); // TODO Exceção não tratada!
        }
        return ib_collect;
    }
}
