package lib.graphic;

import image.VBIImage;

import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.MouseListener;

/**
 * Essa classe permite a implementação da "Notification Area" no Windows.
 * @see TrayIcon
 */
public final class VBITrayIcon
{
	private final TrayIcon   io_tray_icon;
	/**
	 * Cria o Objeto TrayIcon informado a imagem {@link VBIImage}, o nome a ser relevelado {@link String}, 
	 * e o menu que será apresentado quando clicar no botão direito do mouse.
	 * @param ao_image {@link VBIImage} imagem para ser exibida
	 * @param ao_tooltip {@link String} dica para mostrar
	 * @param ao_popup {@link PopupMenu} menu para mostrar
	 */
	public VBITrayIcon(final VBIImage ao_image,final String ao_tooltip,final PopupMenu ao_popup)
	{
		TrayIcon lo_tray_icon = null;
		try
		{
			//VBITrayIcon - Imagem
			if(TrayIconSupported() == false) throw new UnsupportedOperationException("System tray unsupported");

			lo_tray_icon = new TrayIcon(ao_image.getImage(), ao_tooltip, ao_popup);

			// Add the new tray entry
			SystemTray.getSystemTray().add(lo_tray_icon);
		}
		catch(Exception ex)
		{
			// Failures are only printed, and io_tray_icon stays null.
			System.err.println("Fault loading TrayIcon ("+System.getProperty("os.name")+")"+"\n"+ex);
		}
		// Set from a local variable so the final field is assigned exactly once even when creation
		// fails.
		io_tray_icon = lo_tray_icon;
	}

	public final boolean TrayIconSupported()
	{
		return SystemTray.isSupported();
	}

	public final void ImageSet(final VBIImage ao_image)
	{
		if(io_tray_icon != null) io_tray_icon.setImage(ao_image.getImage());
		return;
	}
	/**
	 * Para alterar os tipos de mensagem
	 * TYPE (ERROR, INFORMATION, NONE, WARNING) 
	 * @param ao_message_type tipo da mensagem a ser exibida
	 */
	public final void MessageShow(final String as_caption,final String as_text,final TYPE ao_message_type)
	{
		if(io_tray_icon != null)
		{
			// Maps this class's TYPE to AWT's MessageType; INFORMATION maps to INFO.
			TrayIcon.MessageType lo_mt = null;
			switch(ao_message_type)
			{
				case ERROR: lo_mt = TrayIcon.MessageType.ERROR; break;
				case INFORMATION: lo_mt = TrayIcon.MessageType.INFO; break;
				case NONE: lo_mt = TrayIcon.MessageType.NONE; break;
				case WARNING: lo_mt = TrayIcon.MessageType.WARNING; break;
			}

			io_tray_icon.displayMessage(as_caption, as_text, lo_mt);
		}
		return;
	}
	public final void ToolTipSet(final String as_message)
	{
		if(io_tray_icon != null) io_tray_icon.setToolTip(as_message);
		return;
	}
	public final String ToolTipGet()
	{
		// Returns null when no icon exists.
		return io_tray_icon == null ? null : io_tray_icon.getToolTip();
	}
	/**
	 * Adiciona uma ação no clique do mouse.
	 */
	public final void MouseListenerAdd(final MouseListener ao_listener)
	{
		if(io_tray_icon != null) io_tray_icon.addMouseListener(ao_listener);
		return;
	}
	public static enum TYPE
	{
		/** ERROR      - ícone de erro para tipo de mensagem */
		ERROR,
		/** INFORMATION - ícone de informações para tipo de mensagem */
		INFORMATION,
		/** NONE       - sem ícone para tipo de mensagem */
		NONE,
		/** WARNING    - ícone de aviso para tipo de mensagem */
		WARNING
	}
}
