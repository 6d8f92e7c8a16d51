package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.plaf.metal.MetalTheme;

import lib.VBIMain;
import lib.VeSUtil;
import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSGui;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPanel;
import lib.type.VeSException;

/**
 * Janela do aplicativo de atualização de versão.
 *
 *
 * exemplo com todos os parâmetros:
 *
 * public class App
 * {
 *    public static void main(String[] args)
 *    {
 *	try
 *	{
 *	    javax.swing.SwingUtilities.invokeAndWait(new java.lang.Runnable() {
 *		public void run()
 *		{
 *		    new VBIWindowApplicationUpdate();
 *		}
 *	    });
 *	} catch (Exception e) {}
 *    }
 * }
 *
 *
 * @see VBIWindowApplicationUpdate()
 * @see VBIWindowApplicationUpdate(String, String, boolean)
 * @see VBIWindowApplicationUpdate(String, String, String, int, int, VBIImage, boolean)
 * 
 */
public final class VBIWindowApplicationUpdate extends JDialog
{
    /**
     * Default title, legend, size and icon used by the shorter constructors.
     */
    private static final String DEFAULT_WINDOW_TITLE = "Atualização de versão";
    private static final String DEFAULT_WINDOW_LEGEND = "Aguarde... Atualizando o sistema";
    private static final int DEFAULT_WINDOW_WIDTH = 490;
    private static final int DEFAULT_WINDOW_HEIGHT = 215;
    private static final VBIImage DEFAULT_WINDOW_ICON = VBIImage.dialog_information_48x48;
    private String is_path_archive;
    private String is_name_archive;
    private VBIImage io_secundary_icon = null;
    private VeSLabel io_lbl_legend, io_lbl_icon;
    private VeSButton in_btn_restart_application;
    private JProgressBar io_pbr_process, io_pbr_indeterminate_process;
    public Thread io_thd_theme, io_thd_restart;

    /**
     * Gera uma nova janela com as padronizações default do sistema.
     */
    public VBIWindowApplicationUpdate() 
    {
       this(DEFAULT_WINDOW_TITLE, null, null, DEFAULT_WINDOW_WIDTH, DEFAULT_WINDOW_HEIGHT, DEFAULT_WINDOW_ICON, true);
    }

    /**
     * Gera uma nova janela com as padronizações default do sistema.
     * Essa sobrecarga recebe e define o nome do diretorio onde se encontra o instalador de atualização com a mesma caminho relativo da raiz do aplicativo.
     * E recebe e define tambem o diretorio e o nome do arquivo de instalação da nova versão para ser chamado ao final do processo de atualização caso seja passado um caminho relativo ou como padrão o raraiz do aplicativo com um nome de arquivo.
     * E também define sua visibilidade inicial como verdadeira ou falso.
     */
    public VBIWindowApplicationUpdate(String as_path_archive, String as_name_archive, boolean ab_visible)
    {
       this(DEFAULT_WINDOW_TITLE, as_path_archive, as_name_archive, DEFAULT_WINDOW_WIDTH, DEFAULT_WINDOW_HEIGHT, DEFAULT_WINDOW_ICON, ab_visible); 
    }

    /**
    * Gera uma nova janela com as padronizações parâmetrizadas.
    * Essa sobrecarga recebe e define o nome do diretorio onde se encontra o instalador de atualização com a mesma caminho relativo da raiz do aplicativo.
    * E recebe e define tambem o diretorio e o nome do arquivo de instalação da nova versão para ser chamado ao final do processo de atualização caso seja passado um caminho relativo ou como padrão o raraiz do aplicativo com um nome de arquivo.
    * E define também o título, a largura, a altura, o ícone e a visibilidade da 
    * janela.
    *
    * @param as_title O título da janela.
    *
    * @param an_width A lagura da janela.
    *
    * @param an_heigth A altura da janela.
    *
    * @param an_icon O ícone da janela.
    *
    * @param ab_visible Define se a janela é visível ou não.
    */
    public VBIWindowApplicationUpdate(String as_title, String as_path_archive, String as_name_archive, int an_width, int an_heigth, VBIImage an_icon, boolean ab_visible) 
    {
	this.is_path_archive = as_path_archive;
	this.is_name_archive = as_name_archive;
        setTitle(as_title);
        setSize(an_width, an_heigth);
        // The null layout means every child is placed by its own absolute setBounds.
        setLayout(null);
        // This is called after setSize so the dialog is centred using its final size.
        setLocationRelativeTo(null);
        setResizable(false);
        setModal(false);
        this.io_secundary_icon = an_icon;
	WindowMount();
	setVisible(ab_visible);
    }

    /**
    * Monta a janela de atualização.
    */
    private final void WindowMount()
    {
	VeSPanel lo_pn_icone = new VeSPanel(15, 20, 50, 50);
        lo_pn_icone.setLayout(new BorderLayout());
        io_lbl_icon = new VeSLabel(0, 0, 0, 0, "");
        io_lbl_icon.setIcon(io_secundary_icon);
        lo_pn_icone.add(io_lbl_icon);
        add(lo_pn_icone);
        io_lbl_legend = new VeSLabel(DEFAULT_WINDOW_LEGEND); 
        io_lbl_legend.setBounds(70, 40, 500, 25);
        add(io_lbl_legend);
        io_pbr_process = new JProgressBar(0, 100);
        io_pbr_process.setBounds(5, 85, 470, 25);
        io_pbr_process.setForeground(VeSGui.COR_AMARELO);
        io_pbr_process.setStringPainted(true);
        io_pbr_process.setValue(0);
        io_pbr_process.setMinimum(0);
        io_pbr_process.setMaximum(100);
        add(io_pbr_process);
        io_pbr_indeterminate_process = new JProgressBar();
        io_pbr_indeterminate_process.setBounds(5, 115, 470, 20);
        io_pbr_indeterminate_process.setIndeterminate(true);
        io_pbr_indeterminate_process.setForeground(VeSGui.COR_AMARELO);
        add(io_pbr_indeterminate_process);
	in_btn_restart_application = new VeSButton(null);
	in_btn_restart_application.setText("Reiniciar");
	in_btn_restart_application.setBounds(375, 150, 100, 30);
	in_btn_restart_application.setIcon(VBIImage.dependencia_inserir_22x22);
	in_btn_restart_application.setEnabled(false);
	in_btn_restart_application.addActionListener
	(
	    new ActionListener()
	    {
		public void actionPerformed(ActionEvent evt) {ApplicationRestart();}
	    }
	);
	add(in_btn_restart_application);
        // Polls the progress bar once per second. When it reaches 100, the bars turn green, the
        // restart button is enabled and the restart thread is woken. Until then, the yellow theme
        // is applied only once.
        io_thd_theme = new Thread
	(
	    new Runnable()
	    {
		public void run()
		{
		    try
		    {
			boolean lb_yellow_theme = false;
			boolean lb_interrupted = Thread.currentThread().isInterrupted();
			while (!lb_interrupted)
			{
			    lb_interrupted = (io_pbr_process.getValue() == 100);
			    if (lb_interrupted)
			    {
				io_pbr_process.setForeground(VeSGui.COR_VERDE);
				io_pbr_indeterminate_process.setForeground(VeSGui.COR_VERDE);
				io_pbr_indeterminate_process.setIndeterminate(false);
				// The manual restart button works only when both the path and the name of the
				// installer were given.
				in_btn_restart_application.setEnabled((is_path_archive != null) && (is_name_archive != null));
				RegisterWindowForLookUpdate(VeSGui.GREEN_THEME);
				try
				{
				    // notify must run while holding the monitor of io_thd_restart, the same object
				    // the restart thread waits on. If the notify throws, the legend falls back to
				    // asking for a manual restart.
				    synchronized (io_thd_restart) {io_thd_restart.notify();}
				}
				catch (Exception ex)
				{
				    LegendSet("Versão atualizada com sucesso e o aplicativo deve ser reiniciado.");
				}
			    }
			    else if (!lb_yellow_theme)
			    {
				RegisterWindowForLookUpdate(VeSGui.YELLOW_THEME);
				lb_yellow_theme = true;
			    }
			    Thread.sleep(1000);
			}
		    }
		    catch (Exception ex)
		    {
			// The interrupt is how the update stops this thread on its own failure: no error of this thread.
			if (!(ex instanceof InterruptedException))
			    ExceptionToFile(ex);
			// The red look goes on the event thread, which is laying out the window that shows the failure.
			javax.swing.SwingUtilities.invokeLater(new Runnable()
			{
			    public void run()
			    {
				io_pbr_process.setForeground(VeSGui.COR_VERMELHO);
				io_pbr_indeterminate_process.setBackground(VeSGui.COR_VERMELHO);
				io_pbr_indeterminate_process.setIndeterminate(false);
				RegisterWindowForLookUpdate(VeSGui.RED_THEME);
			    }
			});
		    }
		}
	    }
	);
	io_thd_theme.start();
	// The first wait(0) blocks with no timeout until the theme thread notifies. After that, each
	// loop waits 1000 ms.
	io_thd_restart = new Thread
	(
	    new Runnable()
	    {
		public void run()
		{
		    try
		    {
			int ln_restart_secound = 5;
			int ln_wait = 0;
			while (!io_thd_restart.isInterrupted())
			{
			    synchronized (io_thd_restart) {io_thd_restart.wait(ln_wait);}
			    // The count is pre-decremented from 5, so the legend reads 4, 3, 2, 1 and 0. The
			    // restart happens on the pass that shows 0, about four seconds after the notify.
			    LegendSet(new StringBuilder()
				.append("Versão atualizada com sucesso e o aplicativo será reiniciado em ")
				.append(--ln_restart_secound)
				.append(" !")
			    .toString());
			    ln_wait = 1000;
			    if (ln_restart_secound <= 0)
			    {
				ApplicationRestart();
				break;
			    }
			}
		    }
		    catch (Exception ex)
		    {
			ExceptionToFile(ex);
			LegendSet("Falha na reinicialização automatica. Reinicie a aplicação manualmente.");
		    }
		}
	    }
	);
	io_thd_restart.start();
    }

    /**
     * Define o valor da barra de progresso.
     *
     * @param an_progress_value O valor a ser definido na barra de progresso.
     */
    public void ProgressValueSet(int an_progress_value) {io_pbr_process.setValue(an_progress_value);}

    /**
     * Define a legenda de status da atualização.
     *
     * @param as_legend A legenda de status a ser definida.
     */
    public void LegendSet(String as_legend) {io_lbl_legend.setText(as_legend);}

    /**
     * Define o icone de status da atualização.
     *
     * @param ao_icon O icone de status.
     */
    public void IconSet(VBIImage ao_icon) {io_lbl_icon.setIcon(ao_icon);}

    /**
     * Registra a janela no look and feel atual e força a pintura dos candidatos para
     * o tema passado como parâmetro da função.
     *
     * @param ao_mt_theme O tema a ser atualizado.
     */
    private final void RegisterWindowForLookUpdate(MetalTheme ao_mt_theme)
    {
	// The window is registered only around ThemeSet, so the theme change is applied to this window
	// and it is then dropped from later look updates.
	VeSGui.VeSGuiUtil.RegisterComponentForLookUpdate(this);
	VeSGui.VeSGuiUtil.ThemeSet(ao_mt_theme);
	VeSGui.VeSGuiUtil.UnregisterComponentForLookUpdate(this);
	repaint();
    }

    /**
     * Reinicializa o aplicativo autmaticamente de acordo com a plataforma de excução.
     */
    public final void ApplicationRestart()
    {
	try
	{
	    String ls_parameters = VeSUtil.ArrayToString(VBIMain.ArgumentsGet(), " ");
	    // On Windows the application lock is released first, then a batch file named after the
	    // application is started with the same arguments. "^&^&" escapes the ampersands for cmd.
	    if (System.getProperty("os.name").contains("Window"))
	    {
		VBIMain.ApplicationUnlock(VBIMain.ApplicationNameGet());
		String ls_command = new StringBuilder()
		    .append("cmd /c start ")
		    .append(VBIMain.ApplicationNameGet())
		    .append(".bat")	
		.toString();
		ls_command = new StringBuilder().append(ls_command).append(" ").toString();
		ls_command = new StringBuilder().append(ls_command).append(ls_parameters).toString();
		ls_command = new StringBuilder().append(ls_command).append(" ^&^& exit").toString();
		Runtime.getRuntime().exec(ls_command);
	    }
	    else
	    {
		// On other platforms a ".bsh" script is run through xterm and nohup. The leading "./" makes
		// is_path_archive relative to the application's folder, and the script is named after the
		// application when no name was given, as the batch file is.
		Runtime.getRuntime().exec(new StringBuilder()
		    .append("xterm -e nohup ./")
		    .append((is_path_archive != null) ? is_path_archive : "")
		    .append((is_name_archive != null) ? is_name_archive : VBIMain.ApplicationNameGet())
		    .append(".bsh ")
		    .append(ls_parameters)
		.toString());
	    }
	    // The current process ends right after launching the new one. On failure, the exception is
	    // logged and the window stays open with a manual restart message.
	    System.exit(0);
	}
	catch (Exception ex)
	{
	    ExceptionToFile(ex);
	    LegendSet("Falha na reinicialização automática. Reinicie o aplicativo manualmente.");
	}
    }

    /**
     * Gera um arquivo com o conteúdo de uma exceção retornada na execução.
     *
     * @param ao_exception A exceção retornada.
     */
    private final void ExceptionToFile(Exception ao_exception)
    {
	try	
	{
	    // The error file name is prefixed with is_name_archive (else the application name), and the
	    // file is written with the append flag set to false.
	    VBIFile.StringToFile(new StringBuilder().append((is_name_archive != null) ? is_name_archive : VBIMain.ApplicationNameGet()).append("UpdateError.txt").toString(), VeSException.StackGet(ao_exception), false);
	}
	catch (Exception ex)
	{
	    ex.printStackTrace();
	}
    }
}
