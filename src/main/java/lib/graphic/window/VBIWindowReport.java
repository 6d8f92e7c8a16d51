/*
 * Builds a report window: the constructor stores the report settings in a parameter map and adds a
 * format combo box and a "Processar" button. Clicking the button checks that the report file can
 * be opened, calls the subclass hook PreProcess, then Process. Process starts BIRT, keeps one
 * engine for the window's lifetime and hands a VBIReportThread to a progress window. The thread
 * renders the design to a PDF or HTML file and opens that file. The engine is destroyed when the
 * frame closes.
 */
package lib.graphic.window;

import image.VBIImage;

import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import lib.database.VeSDatabase;
import lib.database.VeSDatabasePassword;
import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSPanel;
import lib.type.VBIDatetime;
import lib.type.VeSException;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.HTMLRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.eclipse.birt.report.engine.api.RenderOption;

public abstract class VBIWindowReport extends VeSWindowChild {

	/**
	 * Report-specific exception that subclasses raise from PreProcess; the button action also
	 * raises it when the report file is found neither on disk nor on the classpath.
	 */
	public static class VBIReportException extends VeSException {

		public VBIReportException(String as_message) {
			super(as_message);
		}

		public VBIReportException(String as_message, Throwable ao_throwable) {
			super(as_message, ao_throwable);
		}
		
	}
	
	/**
	 * Keys of io_hmp_report_parameter; the whole map is passed to the BIRT task as parameter
	 * values, so these are the parameter names the report design receives.
	 */
	public static final String PARAMETER_SYSTEM 		= "System";
	public static final String PARAMETER_OPTION 		= "Option";
	public static final String PARAMETER_FILE 			= "File";
	public static final String PARAMETER_CONNECTION 	= "Connection";
	public static final String PARAMETER_SELECT 		= "Select";
	public static final String PARAMETER_WHERE 			= "Where";
	public static final String PARAMETER_TITLE 			= "Title";
	public static final String PARAMETER_SUBTITLE 		= "Subtitle";

	public static final String FORMAT_HTML 				= "HTML";
	public static final String FORMAT_PDF 				= "PDF";
	
	/**
	 * Read only when Process builds the progress window, so MessageProgressSet changes the text
	 * shown on the next run.
	 */
	private String            is_message_progress    	= ("Gerando o relatório, aguarde ...");
	/**
	 * Created lazily by Process and reused on later runs; set back to null on frame close so the
	 * next run builds a new one.
	 */
	private IReportEngine     io_engine             	;
	
	/**
	 * Field initializers run after the superclass constructor, so io_ctn is already set; the panel
	 * is 194x82 and sits 236 px from the right and 84 px from the bottom of the content pane.
	 */
	private final VeSPanel       io_pnl_report         = new VeSPanel(io_ctn.getWidth()-236, io_ctn.getHeight()-84, 194, 82);
	private final VeSComboBox  	io_cbx_format         = new VeSComboBox(io_pnl_report.getWidth()-100, io_pnl_report.getHeight()-60, 80, 25, new String[] {FORMAT_PDF, FORMAT_HTML });

	/**
	 * Shared by the Swing thread and VBIReportThread; ParameterPut overwrites entries by key.
	 */
	private final HashMap<String,Object> io_hmp_report_parameter = new HashMap<String,Object>();
	
	public VBIWindowReport(String as_title, int in_width, int in_height, String as_report_system, String as_report_option, String as_report_file, VeSDatabase ao_report_connection, String as_report_select, String as_report_where, String as_report_title, String as_report_subtitle) {
		
		// Window at the origin, closable but not resizable, maximizable or iconifiable.
		super(as_title, 0, 0, in_width, in_height, false, true, false, false);
		
		io_hmp_report_parameter.put(PARAMETER_SYSTEM    , as_report_system);    
		io_hmp_report_parameter.put(PARAMETER_OPTION    , as_report_option);    
		io_hmp_report_parameter.put(PARAMETER_FILE      , as_report_file); 
		io_hmp_report_parameter.put(PARAMETER_CONNECTION, ao_report_connection);
		io_hmp_report_parameter.put(PARAMETER_SELECT    , as_report_select);    
		io_hmp_report_parameter.put(PARAMETER_WHERE     , as_report_where);     
		io_hmp_report_parameter.put(PARAMETER_TITLE     , as_report_title);     
		io_hmp_report_parameter.put(PARAMETER_SUBTITLE  , as_report_subtitle);  

		/* EVENTOS */
		this.addInternalFrameListener(new InternalFrameAdapter() {
			// Releases the engine so no BIRT engine outlives its window.
			public void internalFrameClosed(InternalFrameEvent e) {
				if(io_engine != null) {
					io_engine.destroy();
					io_engine = null;
				}
			}
		});
		
		io_pnl_report.setBorder(new TitledBorder(null, "Opções de Relatório", TitledBorder.LEFT, TitledBorder.TOP));
		io_ctn.add(io_pnl_report);

		io_cbx_format.setSelectedItem( 0 );
		io_pnl_report.add(io_cbx_format); 

		VeSButton lo_btn_process = new VeSButton(io_pnl_report.getWidth()-120, io_pnl_report.getHeight()-30, 100, 25, "Processar", 'P', VBIImage.relatorio_16x16, 
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						try {
							// The stream is opened only to prove the file can be read and is
							// closed in the finally blocks; VBIReportThread opens it again to
							// render.
							InputStream lo_ips_report_file = null;
							try {
								lo_ips_report_file = new FileInputStream(((String)io_hmp_report_parameter.get(PARAMETER_FILE)));
							} catch (FileNotFoundException ex) {
								try {
									// Classpath fallback for a path that is not a file on disk; a
									// null result becomes a VBIReportException carrying the
									// original not-found message.
									lo_ips_report_file = ClassLoader.getSystemResourceAsStream(((String)io_hmp_report_parameter.get(PARAMETER_FILE)));
									if(lo_ips_report_file == null) {
										throw new VBIReportException(ex.getMessage());
									}
								} finally {
									try {lo_ips_report_file.close();} catch (Exception ex2) {}
								}
							} finally {
								try {lo_ips_report_file.close();} catch (Exception ex) {}
							}
							
							// PreProcess runs first so a subclass can add parameters with
							// ParameterPut, or abort by throwing, before any engine work starts.
							PreProcess();
							
							Process();

						} catch (Exception ex) {
							// The exception object is built, not thrown, so the action returns
							// normally after it.
							new VeSWindowException(ex);
						}
					}
				}
		);
		io_pnl_report.add(lo_btn_process);
		
		// Registers this button as the target of the Enter key binding in VeSWindowChild.
		SubmitButtonSet(lo_btn_process);
	}

	/**
	 * Hook run on every click before rendering; throwing stops that run.
	 */
	protected abstract void PreProcess() throws VBIReportException;
	
	/**
	 * Also used by VBIReportThread to add the Datasource_* entries just before the task runs.
	 */
	protected void ParameterPut(String as_parameter, Object ao_value) {
		io_hmp_report_parameter.put(as_parameter, ao_value);
	}
	
	/**
	 * Starts the BIRT platform, builds the engine if none is open and runs the report on a progress window
	 * thread. A progress failure closes a task that has already been created.
	 */
	private void Process() {
		VBIReportThread lo_processing_thread = null;
		try {
			
			String ls_java_ext_dirs = System.getProperty("java.ext.dirs");
	    	
			EngineConfig lo_config = new EngineConfig();
			// Engine home is the first entry of the java.ext.dirs list; with the separator ':',
			// "/a/ext:/b/ext" gives "/a/ext".
			lo_config.setEngineHome(ls_java_ext_dirs.substring(0, ls_java_ext_dirs.indexOf(VBIFile.PATH_SEPARATOR)));
			lo_config.setLogConfig(null, Level.OFF);
			// Platform.startup is called on every run; only the engine is reused.
			Platform.startup(lo_config);
			
			IReportEngineFactory factory = (IReportEngineFactory) Platform.createFactoryObject(IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY);
			
			if (io_engine == null) {
				io_engine = factory.createReportEngine(lo_config);
				io_engine.changeLogLevel(Level.OFF);
			}

			// The thread is assigned inside the argument so the catch below can still reach it if
			// ThreadExecute fails.
			new VeSWindowProgress("Geração de Relatório", is_message_progress, null, false, 0).ThreadExecute(lo_processing_thread = new VBIReportThread());
			
		} catch (VeSWindowProgress.VeSWindowProgressException ex) {
			// Each link may still be null, depending on how far run got before the progress
			// failure.
			if ((lo_processing_thread != null) && (lo_processing_thread.io_transfer != null) && (lo_processing_thread.io_transfer.io_task != null)) {
				lo_processing_thread.io_transfer.io_task.close();
			}
			new VeSWindowException(ex);
		} catch (Exception ex) {
			new VeSWindowException(ex);
		}
	}
	
	/**
	 * Worker that renders the report off the Swing thread and then opens the result.
	 */
	private final class VBIReportThread extends Thread {
		
		/**
		 * Filled in run before the task is created, which lets Process close the task.
		 */
		VeSReportTaskTransfer io_transfer;
		
		public VBIReportThread() {
			super("VBIReportThread");
		}

		public void run() {
			
			String ls_report_file = ((String) io_hmp_report_parameter.get(PARAMETER_FILE));
			
			// The output name is the file name after the last '/' with ".rptdesign" removed, plus
			// "_" and a 14-digit yyyyMMddHHmmss timestamp, e.g. "x/sales.rptdesign" becomes
			// "sales_" followed by those digits; it has no directory part.
			String ls_report_file_output = new StringBuilder().append(ls_report_file.substring(ls_report_file.lastIndexOf('/') + 1).replace(".rptdesign","")).append("_").append(new VBIDatetime().toString("yyyyMMddHHmmss")).toString();

			InputStream lo_ips_report_file = null;
			
			try {

				try {
					
					// The same disk-then-classpath lookup as the button action.
					lo_ips_report_file = new FileInputStream(((String)io_hmp_report_parameter.get(PARAMETER_FILE)));
			        
				} catch (FileNotFoundException ex) {					
					lo_ips_report_file = ClassLoader.getSystemResourceAsStream(((String)io_hmp_report_parameter.get(PARAMETER_FILE)));
				}
		 
				IReportRunnable lo_design = io_engine.openReportDesign(lo_ips_report_file);

				VeSDatabase lo_report_connection = ((VeSDatabase)io_hmp_report_parameter.get(PARAMETER_CONNECTION));
				// With a connection, its driver, URL and formatted user/password are put into the
				// map as Datasource_* parameters for the design's data source.
				if (lo_report_connection != null) {
					VeSDatabasePassword.VBIDatabaseUserPassword lo_user_password = lo_report_connection.ConnectionGet().io_password.UserPasswordFormat(lo_report_connection.ConnectionGet().is_user, lo_report_connection.ConnectionGet().is_password);
					ParameterPut("Datasource_Driver"  , lo_report_connection.ConnectionGet().is_driver);
					ParameterPut("Datasource_Url"     , lo_report_connection.ConnectionGet().is_url);
					ParameterPut("Datasource_Username", lo_user_password.is_user);
					ParameterPut("Datasource_Password", lo_user_password.is_password);
				 }

				// The holder is created before the task so the task is reachable from Process as
				// soon as it exists.
				io_transfer                   = new VeSReportTaskTransfer();
				IRunAndRenderTask lo_task     = io_transfer.io_task = io_engine.createRunAndRenderTask(lo_design);

				RenderOption lo_options       = null;

				// The extension and the BIRT render option both follow the selected combo item,
				// "HTML" or "PDF".
				if(FORMAT_HTML.equals(io_cbx_format.getSelectedItem())) {
					
					ls_report_file_output += ".html";
					
					lo_options = new HTMLRenderOption();
					lo_options.setOutputFormat("html");
					((HTMLRenderOption)lo_options).setEnableAgentStyleEngine(true);
					
				} else if(FORMAT_PDF.equals(io_cbx_format.getSelectedItem())) {
					
					ls_report_file_output += ".pdf";
					
					lo_options = new PDFRenderOption();
					lo_options.setOutputFormat("pdf");
					
				}
	
				lo_options.setOutputFileName(ls_report_file_output);
	
				lo_task.setRenderOption(lo_options);
	
				// Every map entry is sent, including the Datasource_* values added above.
				lo_task.setParameterValues(io_hmp_report_parameter);
	
				lo_task.run();                   
	
				// The file is opened only after run has finished writing it.
				OpenOutPutFile(ls_report_file_output);

			} catch(Exception ex) {
				new VeSWindowException(ex);
			} finally {
				// Closes the design stream whether or not rendering succeeded; a null stream's
				// failure to close is ignored.
				try {lo_ips_report_file.close();} catch (Exception ex) {}
			}
		}
	}
	
	/**
	 * Opens the given path with the platform handler, chosen by the "os.name" prefix; any failure
	 * is reported through VeSWindowException.
	 */
	private void OpenOutPutFile(String as_url) {
		
		String ls_os_name = System.getProperty("os.name");
		
	    try {
			if (ls_os_name.startsWith("Mac OS")) {
				// Loaded by reflection, so the class is only needed at run time on macOS.
				Class<?> lo_file_mgr = Class.forName("com.apple.eio.FileManager");
				Method lo_open_url   = lo_file_mgr.getDeclaredMethod("openURL", new Class[] {String.class});
				lo_open_url.invoke(null, new Object[] {as_url });
			} else if (ls_os_name.startsWith("Windows")) {
				Runtime.getRuntime().exec( "rundll32 url.dll,FileProtocolHandler " + as_url);
			} else {
				String[] ls_type_browsers = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
				String ls_browser = null;
		    	// Tries each browser in order with "which" and stops at the first one whose exit
		    	// code is 0; if none matches, an exception is raised.
		    	for (int ln = 0; ln < ls_type_browsers.length && ls_browser == null; ln ++)
		    		if (Runtime.getRuntime().exec(new String[] {"which", ls_type_browsers[ln]}).waitFor() == 0) {
		    			ls_browser = ls_type_browsers[ln];
		            }
		    	if(ls_browser == null) {
		    		throw new Exception("Browser not found");
	    	    } else {
	    			Runtime.getRuntime().exec(new String[] {ls_browser, as_url});
	    	    }
		    }
		}catch (Exception ex) {
			new VeSWindowException(ex);
	    }
	}
	
	/**
	 * Mutable holder through which the task created on the worker thread is shared with Process.
	 */
	private final class VeSReportTaskTransfer {
		public IRunAndRenderTask io_task;		
	}
	
	public void MessageProgressSet(String as_message) {
		is_message_progress = as_message;
	}
}
