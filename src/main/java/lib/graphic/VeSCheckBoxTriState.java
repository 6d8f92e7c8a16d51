package lib.graphic;

import image.VBIImage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Caixa de selecao com tres estados: Boolean.FALSE, Boolean.TRUE e null (indefinido). Cada clique
 * avanca o estado na ordem falso, verdadeiro, indefinido.
 */
public class VeSCheckBoxTriState extends VeSCheckBox
{
	private Boolean io_state = Boolean.FALSE;

	public VeSCheckBoxTriState()
	{
		super();
		// The click has already toggled the selection; setState puts it back in line with the
		// advanced state.
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) {
				setState(nextState());
			}
		});
	}

	public Boolean getState()
	{
		return io_state;
	}

	public void setState(Boolean ao_state)
	{
		io_state = ao_state;
		// Only TRUE shows as selected; the undefined state is unselected and told apart by its
		// icon.
		setSelected(Boolean.TRUE.equals(ao_state));
		// The undefined state shows its own image; the other two use the look and feel box.
		setIcon(ao_state == null ? VBIImage.checkbox_check : null);
	}

	public Boolean nextState()
	{
		// The null test must come first, because the second test unboxes io_state.
		return io_state == null ? Boolean.FALSE : io_state ? null : Boolean.TRUE;
	}
}
