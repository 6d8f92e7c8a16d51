package dalbetor.client.graphic;

import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import lib.graphic.VeSLabel;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Rótulo abstrato usado como componente da transação, sem entrada de dados pelo usuário.
 */

public abstract class DalbeTorLabelGenerico extends VeSLabel implements DalbeTorComponentRetypeable
{
	private int in_datastore_estado = -1;
	
	/**
	 * Gerenciador da transação que atende este componente.
	 */

	protected DalbeTorClientTransactionManager io_transaction_manager;
	
	/**
	 * Dica do componente.
	 */
	
	protected String is_hint;	

	public DalbeTorLabelGenerico()
	{
		// Starts with zero size and no text; addNotify sizes the label to its text later.
		super(0, 0, 0, 0, null);
	}

	/**
	 * Retrocede o datastore ao estado guardado em <code>FluxoSalvar</code>.
	 */

	public final void FluxoRetroceder()
	{
		try
        {
            // Uses the state saved by FluxoSalvar, or -1 if FluxoSalvar never ran.
            io_transaction_manager.io_datastore.Back(in_datastore_estado);
        }
        catch(Exception ao_exception)
        {
            io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
        }
	}    
    
    public final void FluxoSalvar()
    {
    	in_datastore_estado = io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();
    }	    
    
    /**
     * Configura o gerenciador da transação deste componente.
     * @param ao_interface 
     * @throws java.lang.IllegalArgumentException quando ao_interface é null
     */

    public final void Configurar(DalbeTorClientTransactionManager ao_interface)
    throws IllegalArgumentException
    {

        if(ao_interface == null)
        {
            throw new IllegalArgumentException("ao_interface não pode ser null.");
        }

        io_transaction_manager = ao_interface;

    }

	/**
	 * A label has nothing to fix or default, so pre-consistency does nothing.
	 */
	public void PreConsistenciaFazer()
	throws DalbeTorProcessamentoException
    {
	}
	
	/**
	 * O rótulo não possui consistência.
	 */
	
	public void DadoConsistir()
	throws Exception, DalbeTorNoFocusChangeSign
	{
	}
    
    /**
     * Nothing to write, because a label has no input.
     */
    public void DadoGravar()
    throws DalbeTorProcessamentoException
    {
    }    
    
    protected abstract void DadoSet(String as_dado);

    /**
     * Only the stored value is cleared; the label's text is left as it is.
     */
    public void DadoReset()
    {
        DadoSet(null);
    }
    
    public void transferFocus()
    {
        DalbeTorTransactionFieldUtil.transferFocus(this);
    }    
    
    public String HintGet()
    {
        return is_hint;
    }    
	
    protected final void InternalTransferFocus()
	{
		super.transferFocus();
	}
	
    public JComponent[] ComponenteUsuarioInteracaoGet()
    {
        return new JComponent[]{this};
    }
    
	public JFormattedTextField ComponentToRetypeConfirmGet()
	{
		return null;
	}
	
    public boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes)
    {

        // ---> Método não suportado...
        return false;

    }    
    
	public String getMask()
	{
		return null;
	}
	
	/**
	 * Always read-only: setEditable ignores its argument, so callers cannot make the label
	 * editable.
	 */
	public boolean isEditable()
	{
		return false;
	}
	
	public void setEditable(boolean ab_editable)
	{
	}
	
	public void addNotify()
	{
		// The label must be displayable before getGraphics returns a context to measure with, so
		// measuring happens only after super.addNotify.
		super.addNotify();
		// Ajusta o tamanho do rótulo ao texto
		Rectangle2D lo_bounds = getGraphics().getFontMetrics().getStringBounds(getText(), getGraphics());
		// The size reflects the text at the time the label is added and is not updated by later
		// text changes. Fractional widths are truncated by the int cast.
		setSize((int)lo_bounds.getWidth(), (int)lo_bounds.getHeight());
	} 
}
