package lib.graphic.button;

import image.VBIImage;

import javax.swing.Action;

import lib.graphic.VeSButton;

/**
 * Botao padrao de confirmacao de cadastro (100 x 25), com o texto "Cadastrar".
 */
public class VeSButtonCadastrar extends VeSButton
{
	public VeSButtonCadastrar(int an_x, int an_y, Action ao_action)
	{
		// 'C' is the mnemonic, the first letter of "Cadastrar".
		super(an_x, an_y, 100, 25, "Cadastrar", 'C', VBIImage.confirmar_16x16, ao_action);
	}
}
