package lib.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.LinkedBlockingQueue;

import lib.VBIMain;
import lib.VeSUtil;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VeSException;

/**
 * Essa classe possibilita a criação de uma LOG em arquivo.
 * Manipulando os tamanhos e quantidades dos mesmos.
 * <br>
 * <br>Para funcionar necessita:
 * <ul>
 * <li>{@link VBIMain}
 * <li>{@link VBIDatetime}
 * <li>{@link VBIFile}
 * <li>{@link VBIThread}
 * </ul>
 * <br>Depende dos utilitários:
 * <ul>
 * <li>{@link VeSUtil#ArrayToString}
 * <li>{@link VeSUtil#ArrayTruncate}
 * <li>{@link VeSException#StackGet}
 * </ul>
 */
public final class VBIFileLog extends VBIFile
{
	private static     VBIFileLogPrintStream VBIFILELOG = null;

	private final String    is_filename;
	private final long      in_file_size;
	private final int       in_file_quantity;
	private       int       in_file_quantity_current = 0;
	private final String    id_started = new VBIDatetime().toString();

	private final static String PREFIX = "(";
	private final static String SUFFIX = ").log";
	private final static long    SIZE_MINIMUM = 1024 * 10; //10K
	private final static int     QUANTITY_MINIMUM = 2;

	private       VBIFileLogPrintStream io_ops_printstream = null;
	private final LinkedBlockingQueue<byte[]> io_lbq_messages = new LinkedBlockingQueue<byte[]>();

	/**
	 * Esse construtor cria o arquivo de LOG com o tamanho padrão de {@value #SIZE_MINIMUM}
	 * bytes, e com padrão de {@value #QUANTITY_MINIMUM} arquivos.<br>
	 * Usando o nome da aplicação, de acordo com {@link VBIMain#ApplicationNameGet()}
	 * @see #VBIFileLog(String)
	 */
	public VBIFileLog() throws VBIFileException
	{
		this(VBIMain.ApplicationNameGet());
	}
	/**
	 * Esse construtor cria o arquivo de LOG com o tamanho padrão de {@value #SIZE_MINIMUM}
	 * bytes, e com padrão de {@value #QUANTITY_MINIMUM} arquivos.
	 * @param as_filename nome do relatório para fazer o LOG
	 * @see #VBIFileLog(String, long, int)
	 */
	public VBIFileLog(final String as_filename) throws VBIFileException
	{
		this(as_filename, SIZE_MINIMUM, QUANTITY_MINIMUM);
	}
	/**
	 * Esse construtor cria o arquivo de LOG com a quantidade padrão de
	 * {@value #QUANTITY_MINIMUM} arquivos, informando seu tamanho em bytes,
	 * e usando o nome da aplicação como default.
	 * @param an_file_size tamanho do relatório em bytes, dentro do valor mínimo permitido
	 * @see #VBIFileLog(String, long, int)
	 */
	public VBIFileLog(final long an_file_size) throws VBIFileException
	{
		this(VBIMain.ApplicationNameGet(), an_file_size, QUANTITY_MINIMUM);
	}
	/**
	 * Esse construtor cria o arquivo de LOG informando o tamanho em bytes, 
	 * e o tamanho máximo de arquivos.
	 * Ao atingirsse um tamanho máximo, todos os 'write' ou 'print' no relatório,
	 * serão automaticamente redirecionados para o próximo arquivo
	 * @param as_filename nome do arquivo para fazer o LOG
	 * @param an_file_size tamanho do relatório em bytes, dentro do valor mínimo permitido
	 * @param an_file_quantity quantidade de arquivos a ser criado como histórico de LOG
	 */
	public VBIFileLog(final String as_filename, final long an_file_size, final int an_file_quantity)
	{
		super();

		//VALIDACOES
		this.is_filename = as_filename;
		// Sizes below SIZE_MINIMUM are raised to it, so 500 becomes 10240 bytes; larger sizes are
		// kept as given.
		this.in_file_size = (an_file_size < SIZE_MINIMUM ? SIZE_MINIMUM : an_file_size);
		// At least two files are kept, so rotation always has another file to move to; 0 or 1
		// becomes 2.
		this.in_file_quantity = (an_file_quantity < QUANTITY_MINIMUM ? QUANTITY_MINIMUM : an_file_quantity);

		try
		{
			// Continues with the existing log file picked by FileNearDateGet in the log's own folder,
			// so a restart appends to that file instead of starting again at number 1.
			final File lo_file = FileNearDateGet(new File(this.is_filename + PREFIX).getAbsoluteFile().getParent(), new File(this.is_filename + PREFIX).getName(), SUFFIX, new VBIDatetime());

			// The number is read from between PREFIX and SUFFIX; for "app(3).log" the result is 3.
			// A name with no number there throws, and the catch below closes the file.
			this.in_file_quantity_current = (lo_file == null ? 1 :
				Integer.parseInt(lo_file.getName().substring( new File(this.is_filename + PREFIX).getName().length() , lo_file.getName().length() - SUFFIX.length()))
			);

			//file names
			super.FilenameSet(this.is_filename + PREFIX + this.in_file_quantity_current + SUFFIX);

			//Vericando se o tamanho do arquivo nao estourou no ultimo logwrite
			this.Open('A');
			// Moves to the end so new entries are appended after the existing content.
			this.Seek(this.io_raf_file.length());
			this.OutputSet();
			// Rotates at once if the file was already over the limit when opened.
			this.FileSizeCheck();
		}
		catch (Exception ex)
		{
			// Constructor failures are only printed and never thrown, so the object can exist with
			// its file closed.
			System.err.println("VBIFileLog - Failed creating log file \""+this.FilenameGet()+"\": "+"\r\n"+VeSException.StackGet(ex));
			try {this.Close();}catch(Exception eex1){}
		}

		return;
	}

	/**
	 * Esse método finaliza esse objeto.
	 */
	protected final void finalize()
	{
		// Clears the shared static stream so the static Write stops queueing once this log is
		// finalized.
		VBIFileLog.VBIFILELOG = null;
		this.io_thd_write_message.Interrupt(null);
		super.finalize();
		return;
	}

	/**
	 * Esse método defini o nome do log usado.
	 * Como o LOG aponta para vários arquivos, esse método não pode ser utilizado.
	 */
	public final void FilenameSet(String as_filename) throws VBIFileException
	{
		// Overridden because rotation decides the current file name; only super.FilenameSet is
		// used inside this class.
		throw new VBIFileException("Log's filename can't be changed");
	}
	/**
	 * Esse método envia o array de bytes para o arquivo de LOG.
	 * @param ah_to_write array de bytes para imprimir via 'write' como um arquivo normal
	 * @param an_offset posição inicial no array {@code ah_to_write} para começar a escrita
	 * @param an_length quantidade de bytes do array {@code ah_to_write} a escrever
	 */
	public final static void Write(byte[] ah_to_write, int an_offset, int an_length)
	{
		// Static entry point; data is dropped silently until a log has set up its stream.
		if(VBIFILELOG != null) VBIFILELOG.write(ah_to_write, an_offset, an_length);
		return;
	}
	/**
	 * @see #OutputSet()
	 */
	private final void FileSizeCheck()
	{
		try
		{
			// Checked after each queued message, so a file can grow past the limit by up to one
			// message before rotating.
			if(LengthGet() > this.in_file_size)
			{
				//Apagando o arquivo mais velho
				if(++this.in_file_quantity_current > this.in_file_quantity) this.in_file_quantity_current = 1;

				super.FilenameSet(this.is_filename + PREFIX + this.in_file_quantity_current + SUFFIX);
				// Truncates the reused file before the header is written to it.
				LengthSet(0);
				this.OutputSet();
			}
		}catch(Exception ex){ex.printStackTrace();}

		return;
	}
	/**
	 * Esse método escreve o cabeçalho do LOG e cria o PrintStream do arquivo.
	 */
	private final void OutputSet() throws Exception
	{
		// Closes the previous wrapper before a new one is made for the current file.
		if(io_ops_printstream != null) io_ops_printstream.finalize();

		// Every file, including each one opened by rotation, starts with this header. It is
		// written directly, without going through the queue.
		this.Write("/\\/\\/\\/\\/\\/\\/\\/\\ VBIFileLog started at  "+this.id_started+" /\\/\\/\\/\\/\\/\\/\\/\\"+"\n"
			+"              JAVA_VERSION: "+VBIMain.JAVA_VERSION+"\n"
			+"       JAVA_VERSION_DETAIL: "+VBIMain.JAVA_VERSION_DETAIL+"\n"
			+"       JAVA_MEMORY_MAXIMUM: "+VBIMain.JAVA_MEMORY_MAXIMUM+"MB(Xmx)"+"\n"
			+"                   OS_NAME: "+VBIMain.OS_NAME+"\n"
			+"           OS_ARCHITECTURE: "+VBIMain.OS_ARCHITECTURE+"\n"
			+"                 HOST_NAME: "+VBIMain.HOST_NAME+"\n"
			+"          HOST_MAC_ADDRESS: "+VeSUtil.ArrayToString(VBIMain.HOST_HARDWARE_ADDRESS, " | ")+"\n"
			+"       HostMacAddressGet(): "+VBIMain.HostHardwareAddressGet("00:00:00:00:00:00")+"\n"
			+"           HOST_IP_ADDRESS: "+VeSUtil.ArrayToString(VBIMain.HOST_SOFTWARE_ADDRESS, " | ")+"\n"
			+"        HostIpAddressGet(): "+VBIMain.HostSoftwareAddressGet("127.0.0.1")+"\n"
			+"               APPLICATION: "+VBIMain.ApplicationGet()+"\n"
			+"          APPLICATION_NAME: "+VBIMain.ApplicationNameGet()+"\n"
			+"         APPLICATION_TITLE: "+VBIMain.ApplicationTitleGet()+"\n"
			+"       APPLICATION_VERSION: "+VBIMain.ApplicationVersionGet()+"\n"
			+"          APPLICATION_PATH: "+VBIMain.ApplicationPathGet()+"\n"
			+"    APPLICATION_PATH_CLASS: "+VBIMain.ApplicationPathClassGet()+"\n"
			+"       APPLICATION_JARFILE: "+(VBIMain.ApplicationJarfileGet() == null ? "null" : VBIMain.ApplicationJarfileGet().getName())+"\n"
			+"OPTIONAL_PACKAGE_DIRECTORY: "+VBIMain.OPTIONAL_PACKAGE_DIRECTORY+"\n");

		// The last log built replaces the shared stream, so the static Write sends data only to
		// the newest instance.
		VBIFILELOG = new VBIFileLogPrintStream( new FileOutputStream(this.io_raf_file.getFD()) );
		return;
	}

	/**
	 * Essa classe encapsula o PrintStream do LOG, com 'flush' automático,
	 * enfileirando os dados para serem escritos no arquivo.
	 */
	private final class VBIFileLogPrintStream extends PrintStream
	{
		private VBIFileLogPrintStream(final OutputStream ao_ops_file)
		{
			// Autoflush is turned on, though the bytes are only queued here and written by the
			// writer thread.
			super(ao_ops_file, true);
			return;
		}
		protected final void finalize()
		{
			this.close();
			return;
		}
		/**
		 * Esse método enfileira o fragmento do array de bytes para ser escrito no arquivo.
		 * @param ah_to_print array de bytes para salvar no arquivo
		 * @param an_offset posição inicial no array {@code ah_to_print} para começar a escrita
		 * @param an_length quantidade de bytes do array {@code ah_to_print} a escrever
		 */
		public final void write(final byte[] ah_to_print, final int an_offset, final int an_length)
		{
			// Queues the data, so the caller never waits for disk I/O; the writer thread does the
			// actual write.
			VBIFileLog.this.io_lbq_messages.add(
				//Evitando truncagem desnecessária
				(an_offset == 0 && an_length == ah_to_print.length) ? 
					//completo
					ah_to_print :
					//Replicando fragmento do array
					VeSUtil.ArrayTruncate(ah_to_print, an_offset, an_offset+an_length)
			);
			return;
		}
	}

	/**
	 * A single consumer thread writes and rotates in order, so file writes and size checks never
	 * overlap.
	 */
	private final VBIThread io_thd_write_message = new VBIThread("VBIFileLog.Write", true, false, true, false, new Runnable()
	{
		@Override
		public final void run()
		{
			try
			{
				while(true)
				{
					//escrevendo no arquivo 
					VBIFileLog.this.Write(VBIFileLog.this.io_lbq_messages.take());
					// Size is checked after each write so the next message goes to the new file.
					VBIFileLog.this.FileSizeCheck();
				}
			}
			catch(InterruptedException ex)
			{
				// Restores the interrupt flag so the thread state still shows the interrupt.
				Thread.currentThread().interrupt(); //interropt Thrd
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{
				//finalizando modulo
				VBIFileLog.this.finalize();
				//descartando mensagens pendentes
				VBIFileLog.this.io_lbq_messages.clear();
			}
		}
	});
}
