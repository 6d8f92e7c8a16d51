/*
 * Loads a fixed set of icon images from classpath resources once, when the class is first
 * initialized, and exposes each one as a shared public constant. Every constant is built by
 * passing a path relative to this class's package to ImageLoad, which wraps the resource in a
 * VBIImage and turns any exception during construction into a printed stack trace and a null
 * field. Callers use the constants directly, look them up by field name through ImageGet, or wrap
 * an AWT Image they already hold with ImageCreate. Nothing has to be called first: touching any
 * member triggers loading of all the constants.
 */
package image;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The class is final and its constructors are private, so new instances come only from ImageLoad
 * during class initialization and from ImageCreate; being an ImageIcon, each one can be handed to
 * Swing components as an Icon.
 */
public final class VBIImage extends ImageIcon {
	/**
	 * Fields are initialized in the order written, with one resource read per field, so class
	 * initialization takes longer with each added line. The first folder in the path groups the
	 * images by size and the rest is the file name, resolved against the image package on the
	 * classpath, for example image/13x13/check.gif. If construction throws, the field is left null
	 * instead of initialization stopping, so check for null where a missing icon matters.
	 */
	public final static VBIImage checkbox_check = ImageLoad("13x13/check.gif");
	public final static VBIImage checkbox_checked = ImageLoad("13x13/checked.gif");
	public final static VBIImage checkbox_unchecked = ImageLoad("13x13/unchecked.gif");

	/**
	 * Each size folder used here, and the other folder, has its own VBI entry, so the same emblem
	 * can be picked at any of those sizes.
	 */
	public final static VBIImage VBI_13x13 = ImageLoad("13x13/VBI.png");
	/**
	 * Every constant is a single object shared by all callers, so changing it through ImageIcon
	 * setters such as setImage changes it everywhere it is shown.
	 */
	public final static VBIImage alterar_16x16 = ImageLoad("16x16/alterar.png");
	public final static VBIImage aplicacao_16x16 = ImageLoad("16x16/aplicacao.png");
	public final static VBIImage calcular_grade_16x16 = ImageLoad("16x16/calcular_grade.png");
	public final static VBIImage check_tudo_16x16 = ImageLoad("16x16/check_all.png");
	public final static VBIImage colapso_16x16 = ImageLoad("16x16/colapso.png");
	public final static VBIImage combinacao_16x16 = ImageLoad("16x16/combinacao.png");
	public final static VBIImage configurar_16x16 = ImageLoad("16x16/configurar.png");
	public final static VBIImage confirmar_16x16 = ImageLoad("16x16/confirmar.png");
	public final static VBIImage consumo_excluir_16x16 = ImageLoad("16x16/consumo_excluir.png");
	public final static VBIImage consumo_inserir_16x16 = ImageLoad("16x16/consumo_inserir.png");
	public final static VBIImage dependencia_excluir_16x16 = ImageLoad("16x16/dependencia_excluir.png");
	public final static VBIImage dependencia_inserir_16x16 = ImageLoad("16x16/dependencia_inserir.png");
	public final static VBIImage descheck_tudo_16x16 = ImageLoad("16x16/descheck_all.png");
	public final static VBIImage detalhes_16x16 = ImageLoad("16x16/detalhes.png");
	public final static VBIImage excluir_16x16 = ImageLoad("16x16/excluir.png");
	public final static VBIImage excluir_alternativo_16x16 = ImageLoad("16x16/excluir_alternativo.png");
	public final static VBIImage expandir_16x16 = ImageLoad("16x16/expandir.png");
	public final static VBIImage icone_16x16 = ImageLoad("16x16/icone.png");
	public final static VBIImage imagem_16x16 = ImageLoad("16x16/imagem.png");
	public final static VBIImage imagem_procurar_16x16 = ImageLoad("16x16/imagem_procurar.png");
	public final static VBIImage liberar_16x16 = ImageLoad("16x16/liberar.png");
	public final static VBIImage limpar_campo_16x16 = ImageLoad("16x16/limpar_campo.png");
	public final static VBIImage localizar_16x16 = ImageLoad("16x16/localizar.png");
	public final static VBIImage novo_16x16 = ImageLoad("16x16/novo.png");
	public final static VBIImage novo_alternativo_16x16 = ImageLoad("16x16/novo_alternativo.png");
	public final static VBIImage pasta_16x16 = ImageLoad("16x16/pasta.png");
	public final static VBIImage pasta_aberta_16x16 = ImageLoad("16x16/pasta_aberta.png");
	public final static VBIImage pasta_criar_16x16 = ImageLoad("16x16/pasta_criar.png");
	public final static VBIImage pasta_excluir_16x16 = ImageLoad("16x16/pasta_excluir.png");
	public final static VBIImage produto_16x16 = ImageLoad("16x16/produto.png");
	public final static VBIImage produto_alternativo_16x16 = ImageLoad("16x16/produto_alternativo.png");
	public final static VBIImage relatorio_16x16 = ImageLoad("16x16/relatorio.png");
	public final static VBIImage sair_16x16 = ImageLoad("16x16/sair.png");
	public final static VBIImage stock_refresh_16x16 = ImageLoad("16x16/stock-refresh.png");
	public final static VBIImage transparencia_16x16 = ImageLoad("16x16/transparent.png");
	public final static VBIImage zoom_mais_16x16 = ImageLoad("16x16/zoom_mais.png");
	public final static VBIImage v$pague_green_16x16 = ImageLoad("16x16/V$Pague_Green.png");
	public final static VBIImage v$pague_green_nopinpad_16x16 = ImageLoad("16x16/V$Pague_Green_NoPinPad.png");
	public final static VBIImage v$pague_red_16x16 = ImageLoad("16x16/V$Pague_Red.png");
	public final static VBIImage v$pague_yellow_16x16 = ImageLoad("16x16/V$Pague_Yellow.png");
	public final static VBIImage v$pagueserver_green_16x16 = ImageLoad("16x16/V$PagueServer_Green.png");
	public final static VBIImage v$pagueserver_red_16x16 = ImageLoad("16x16/V$PagueServer_Red.png");
	public final static VBIImage v$pagueserver_yellow_16x16 = ImageLoad("16x16/V$PagueServer_Yellow.png");
	public final static VBIImage VBI_16x16 = ImageLoad("16x16/VBI.png");
	public final static VBIImage VBIReplicator_16x16 = ImageLoad("16x16/VBIReplicator.png");

	/**
	 * Several names repeat across sizes, such as alterar, excluir and salvar. Each size is a
	 * separate field loaded from its own file, so replacing one file does not change the other
	 * sizes.
	 */
	public final static VBIImage adicionar_22x22 = ImageLoad("22x22/adicionar.png");
	public final static VBIImage alterar_22x22 = ImageLoad("22x22/alterar.png");
	public final static VBIImage anexar_22x22 = ImageLoad("22x22/anexar.png");
	public final static VBIImage avancar_22x22 = ImageLoad("22x22/avancar.png");
	public final static VBIImage avancar_azul_22x22 = ImageLoad("22x22/avancar_azul.png");
	public final static VBIImage avancar_ultimo_22x22 = ImageLoad("22x22/avancar_ultimo.png");
	public final static VBIImage cancelar_22x22 = ImageLoad("22x22/cancelar.png");
	public final static VBIImage confirmar_22x22 = ImageLoad("22x22/confirmar.png");
	public final static VBIImage consumo_excluir_22x22 = ImageLoad("22x22/consumo_excluir.png");
	public final static VBIImage consumo_inserir_22x22 = ImageLoad("22x22/consumo_inserir.png");
	public final static VBIImage dependencia_excluir_22x22 = ImageLoad("22x22/dependencia_excluir.png");
	public final static VBIImage dependencia_inserir_22x22 = ImageLoad("22x22/dependencia_inserir.png");
	public final static VBIImage descer_22x22 = ImageLoad("22x22/descer.png");
	public final static VBIImage detalhes_22x22 = ImageLoad("22x22/detalhes.png");
	public final static VBIImage erro_22x22 = ImageLoad("22x22/erro.png");
	public final static VBIImage excluir_22x22 = ImageLoad("22x22/excluir.png");
	public final static VBIImage exportar_22x22 = ImageLoad("22x22/exportar.png");
	public final static VBIImage imagem_22x22 = ImageLoad("22x22/imagem.png");
	public final static VBIImage imprimir_22x22 = ImageLoad("22x22/imprimir.png");
	public final static VBIImage liberar_22x22 = ImageLoad("22x22/liberar.png");
	public final static VBIImage localizar_22x22 = ImageLoad("22x22/localizar.png");
	public final static VBIImage novo_22x22 = ImageLoad("22x22/novo.png");
	public final static VBIImage pasta_criar_22x22 = ImageLoad("22x22/pasta_criar.png");
	public final static VBIImage pasta_excluir_22x22 = ImageLoad("22x22/pasta_excluir.png");
	public final static VBIImage pause_22x22 = ImageLoad("22x22/pause.png");
	public final static VBIImage remover_22x22 = ImageLoad("22x22/remover.png");
	public final static VBIImage salvar_22x22 = ImageLoad("22x22/salvar.png");
	public final static VBIImage subir_22x22 = ImageLoad("22x22/subir.png");
	public final static VBIImage voltar_22x22 = ImageLoad("22x22/voltar.png");
	public final static VBIImage voltar_azul_22x22 = ImageLoad("22x22/voltar_azul.png");
	public final static VBIImage voltar_primeiro_22x22 = ImageLoad("22x22/voltar_primeiro.png");
	public final static VBIImage VBI_22x22 = ImageLoad("22x22/VBI.png");

	public final static VBIImage alterar_32x32 = ImageLoad("32x32/alterar.png");
	public final static VBIImage atencao_32x32 = ImageLoad("32x32/atencao.png");
	public final static VBIImage certo_32x32 = ImageLoad("32x32/certo.png");
	public final static VBIImage debug_32x32 = ImageLoad("32x32/debug.png");
	public final static VBIImage descer_32x32 = ImageLoad("32x32/descer.png");
	public final static VBIImage erro_32x32 = ImageLoad("32x32/erro.png");
	public final static VBIImage informacao_32x32 = ImageLoad("32x32/informacao.png");
	public final static VBIImage localizar_32x32 = ImageLoad("32x32/localizar.png");
	public final static VBIImage parar_32x32 = ImageLoad("32x32/parar.png");
	public final static VBIImage pergunta_32x32 = ImageLoad("32x32/pergunta.png");
	public final static VBIImage reiniciar_32x32 = ImageLoad("32x32/reiniciar.png");
	public final static VBIImage salvar_32x32 = ImageLoad("32x32/salvar.png");
	public final static VBIImage subir_32x32 = ImageLoad("32x32/subir.png");
	public final static VBIImage VBI_32x32 = ImageLoad("32x32/VBI.png");

	/**
	 * These file names use hyphens, which Java identifiers cannot contain, so the field names use
	 * underscores instead. ImageGet must be given the field name, dialog_error_48x48, not the file
	 * name.
	 */
	public final static VBIImage dialog_error_48x48 = ImageLoad("48x48/dialog-error.png");
	public final static VBIImage dialog_information_48x48 = ImageLoad("48x48/dialog-information.png");
	public final static VBIImage dialog_question_48x48 = ImageLoad("48x48/dialog-question.png");
	public final static VBIImage dialog_security_48x48 = ImageLoad("48x48/dialog-security.png");
	public final static VBIImage dialog_warning_48x48 = ImageLoad("48x48/dialog-warning.png");
	
	public final static VBIImage VBI_48x48 = ImageLoad("48x48/VBI.png");

	/**
	 * This folder has no size in its path or field names, and the images are used as stored, with
	 * no scaling done here.
	 */
	public final static VBIImage Algorix = ImageLoad("other/Algorix.png");
	public final static VBIImage Amex = ImageLoad("other/Amex.png");
	public final static VBIImage Banescard = ImageLoad("other/Banescard.png");
	public final static VBIImage Banese = ImageLoad("other/Banese.png");
	public final static VBIImage Banrisul = ImageLoad("other/Banrisul.png");
	public final static VBIImage Basecard = ImageLoad("other/Basecard.png");
	public final static VBIImage Bancobrasil = ImageLoad("other/Bancobrasil.png");
	public final static VBIImage Bradesco = ImageLoad("other/Bradesco.png");
	public final static VBIImage Brasilcard = ImageLoad("other/Brasilcard.png");
	public final static VBIImage Cef = ImageLoad("other/Cef.png");
	public final static VBIImage Cielo = ImageLoad("other/Cielo.png");
	public final static VBIImage Convcard = ImageLoad("other/Convcard.png");
	public final static VBIImage Dacasacard = ImageLoad("other/Dacasacard.png");
	public final static VBIImage Edenred = ImageLoad("other/Edenred.png");
	public final static VBIImage Edmcard = ImageLoad("other/Edmcard.png");
	public final static VBIImage Elavon = ImageLoad("other/Elavon.png");
	public final static VBIImage Extracard = ImageLoad("other/Extracard.png");
	public final static VBIImage Fcdlsc = ImageLoad("other/Fcdlsc.png");
	public final static VBIImage Fidelize = ImageLoad("other/Fidelize.png");
	public final static VBIImage Ftccards = ImageLoad("other/Ftccards.png");
	public final static VBIImage Gax = ImageLoad("other/Gax.png");
	public final static VBIImage Gcard = ImageLoad("other/Gcard.png");
	public final static VBIImage Getnet = ImageLoad("other/Getnet.png");
	public final static VBIImage Gwcel = ImageLoad("other/Gwcel.png");
	public final static VBIImage Hipercard = ImageLoad("other/Hipercard.png");
	public final static VBIImage Hsbc = ImageLoad("other/Hsbc.png");
	public final static VBIImage Nutricard = ImageLoad("other/Nutricard.png");
	public final static VBIImage PagCel = ImageLoad("other/PagCel.png");
	/**
	 * The field name drops the hyphen from the file name, so ImageGet must be given PCISSC.
	 */
	public final static VBIImage PCISSC = ImageLoad("other/PCI-SSC.png");
	public final static VBIImage Plenocard = ImageLoad("other/Plenocard.png");
	public final static VBIImage Policard = ImageLoad("other/Policard.png");
	public final static VBIImage Portalcard = ImageLoad("other/Portalcard.png");
	public final static VBIImage Redecard = ImageLoad("other/Redecard.png");
	public final static VBIImage Redetrel = ImageLoad("other/Redetrel.png");
	public final static VBIImage Rv = ImageLoad("other/Rv.png");
	public final static VBIImage Santander = ImageLoad("other/Santander.png");
	public final static VBIImage Sccard = ImageLoad("other/Sccard.png");
	public final static VBIImage Senff = ImageLoad("other/Senff.png");
	public final static VBIImage Serasa = ImageLoad("other/Serasa.png");
	public final static VBIImage Sicredi = ImageLoad("other/Sicredi.png");
	public final static VBIImage Softcred = ImageLoad("other/Softcred.png");
	public final static VBIImage Sorocred = ImageLoad("other/Sorocred.png");
	public final static VBIImage Stone = ImageLoad("other/Stone.png");
	public final static VBIImage Tecban = ImageLoad("other/Tecban.png");
	public final static VBIImage Telenet = ImageLoad("other/Telenet.png");
	public final static VBIImage Tendencia = ImageLoad("other/Tendencia.png");
	public final static VBIImage Tricard = ImageLoad("other/Tricard.png");
	public final static VBIImage Trustwave = ImageLoad("other/Trustwave.png");
	public final static VBIImage Userede = ImageLoad("other/Userede.png");
	public final static VBIImage Valecard = ImageLoad("other/Valecard.png");
	public final static VBIImage Valeconcard = ImageLoad("other/Valeconcard.png");
	public final static VBIImage V$Pague = ImageLoad("other/V$Pague.png");
	public final static VBIImage VBI = ImageLoad("other/VBI.png");

	private VBIImage() { }

	/**
	 * Class.getResource treats a name without a leading slash as relative to this class's package,
	 * which is why callers pass paths like 22x22/salvar.png. getResource returns null when nothing
	 * exists at that path.
	 */
	private VBIImage(String as_filename) {
		super(VBIImage.class.getResource(as_filename));
	}
	
	/**
	 * Wraps an AWT Image that is already loaded; it is reached only through ImageCreate.
	 */
	private VBIImage(Image ao_image) {
		super(ao_image);
	}
	
	/**
	 * Catches every Exception from construction, prints it and returns null. One bad resource
	 * therefore cannot abort class initialization, which would leave the whole class unusable; the
	 * cost is that failures show up later as null fields.
	 */
	private final static VBIImage ImageLoad(String as_filename) {
		VBIImage lo_image = null;
		try {
			lo_image = new VBIImage(as_filename);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return lo_image;
	}
	
	/**
	 * Builds a new, unshared VBIImage on each call and caches nothing, so two calls with the same
	 * Image give two distinct objects.
	 */
	public final static VBIImage ImageCreate(Image ao_image) {
		return new VBIImage(ao_image);
	}
	
	// Looks up one of the public static image fields of this class by its name
	public final static VBIImage ImageGet(String as_image) {
		// Stays null when the lookup fails, so callers get null both for an unknown name and for a
		// field whose resource failed to load.
		VBIImage lo_image = null;
		try {
			// getField finds only public fields and matches the name exactly, case included. For
			// example, ImageGet("salvar_22x22") returns the same object as VBIImage.salvar_22x22,
			// while "Salvar_22x22" throws NoSuchFieldException. get(null) works because the fields
			// are static, and the cast holds for every field declared here.
			lo_image = (VBIImage) VBIImage.class.getField(as_image).get(null);
		} catch (Exception ex) {
			// Failures are only printed to standard error and are not rethrown to the caller.
			ex.printStackTrace();
		}
		return lo_image;
	}
}
