/*
 * Replaces System.in, System.out and System.err with wrappers that turn each line read or printed
 * into a tagged byte array and put it on one shared blocking queue. A printer thread, created in
 * the static initializer, takes the arrays in order and routes each one by its tag. Each array
 * goes to the saved original stream, to VBIConsole and to VBIFileLog. A '(' followed by a type
 * letter marks the first fragment of a line, which carries a timestamp. Later fragments of the
 * same line start with the bare type letter, which the printer strips.
 */
package lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import lib.console.VBIConsole;
import lib.file.VBIFileLog;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;

public final class VBISystemStreams
{
	/**
	 * Passes every byte of the wrapped input through unchanged while collecting the current line,
	 * so that each completed non-empty line is also queued as an input record.
	 */
	public static final class VBISystemStreamIn extends InputStream
	{
		private final String   is_prefix;
		private final String   is_suffix;
		/**
		 * Bytes of the line being read, each decoded on its own as a one-byte string; emptied once
		 * the line has been queued.
		 */
		private       String   is_string_readed = "";
		private final InputStream io_ips;
		
		private VBISystemStreamIn (InputStream ao_ips)
		{
			// The default suffix " >" goes between the timestamp text and the typed text.
			this(" >", ao_ips);
		}
		
		public VBISystemStreamIn (String as_suffix, InputStream ao_ips)
		{
			super();
			// Yields "(i) ", so the printer recognises input records by the letter after '(' and
			// passes them on with the prefix kept.
			is_prefix = "(" + SYSIN_PREFIX + ") ";
			is_suffix = as_suffix;
			io_ips    = ao_ips;
		}
		
		@Override
		public final int read() throws IOException
		{
			int ln_data_readed;
			
			// Reaching the end of the input returns -1.
			if ((ln_data_readed = io_ips.read()) >= 0)
			{
				// The CR is still returned to the caller but left out of the record, so CR LF and
				// LF line endings queue the same text.
				if (ln_data_readed == "\r".getBytes()[0])
					;
				else if (ln_data_readed == "\n".getBytes()[0])
				{
					// Blank lines queue nothing; for input "abc" followed by LF the queue gets
					// "(i) ", the timestamp text, " >abc" and CR LF as one array.
					if (is_string_readed.isEmpty() == false)
					{
						SYSTEM_PRINT_STREAM.add((is_prefix + new VBIDatetime() + is_suffix + is_string_readed + "\r\n").getBytes());
						is_string_readed = "";
					}
				}
				else
					is_string_readed += new String(new byte[]{(byte)ln_data_readed});
			}
			else
				return (ln_data_readed);
			
			return (ln_data_readed);
		}
		
		/**
		 * Fills the buffer through the single-byte read so that each byte is also recorded. Stops
		 * once len bytes are taken or available() reports nothing more pending. With len 10 and 3
		 * bytes pending it returns 3; it returns -1 only when the first byte read is already the
		 * end of input.
		 */
		@Override
		public final int read (byte[] b, int off, int len) throws IOException
		{
			int ln_count = 0;
			int ln_data;
			
			if (len == 0)
				return (0);
			do
			{
				if ((ln_data = read()) < 0)
					break;
				b[off + ln_count++] = (byte)ln_data;
			}
			while (ln_count < len && io_ips.available() > 0);
			
			return ((ln_count == 0) ? -1 : ln_count);
		}
	}
	
	@SuppressWarnings("unused")
	private static final class VBISystemStreamOutErr extends PrintStream
	{
		/**
		 * 'o' when the wrapped stream is the System.out current at construction, otherwise 'e';
		 * this letter is what the printer dispatches on.
		 */
		private final char   is_type;
		private final String is_prefix;
		/**
		 * True when the next text starts a new line and must carry the prefix and timestamp;
		 * starts true.
		 */
		private       boolean ib_add_prefix = true;
		
		private VBISystemStreamOutErr (PrintStream ao_ops)
		{
			super(ao_ops);
			is_type   = (ao_ops == System.out) ? SYSOUT_PREFIX : SYSERR_PREFIX;
			is_prefix = "(" + is_type + ") ";
		}
		@Override
		protected final void finalize ()
		{
			close();
		}
		
		@Override
		public final PrintStream append (char c)
		{
			PrintInternal(Character.toString(c));
			return (this);
		}
		@Override
		public final PrintStream append (CharSequence csq)
		{
			PrintInternal(csq.toString());
			return (this);
		}
		@Override
		public final PrintStream append (CharSequence csq, int start, int end)
		{
			PrintInternal(csq.subSequence(start, end).toString());
			return (this);
		}
		
		@Override
		public final PrintStream format (String format, Object ... args)
		{
			return (this);
		}
		
		@Override
		public final PrintStream format (Locale l, String format, Object ... args)
		{
			return (this);
		}
		
		@Override
		public final void print (boolean b)
		{
			PrintInternal(Boolean.toString(b));
		}
		@Override
		public final void print (char c)
		{
			PrintInternal(Character.toString(c));
		}
		@Override
		public final void print (char[] s)
		{
			PrintInternal(String.valueOf(s));
		}
		@Override
		public final void print (double d)
		{
			PrintInternal(Double.toString(d));
		}
		@Override
		public final void print (float f)
		{
			PrintInternal(Float.toString(f));
		}
		@Override
		public final void print (int i)
		{
			PrintInternal(Integer.toString(i));
		}
		@Override
		public final void print (Object obj)
		{
			PrintInternal(String.valueOf(obj));
		}
		@Override
		public final void print (String s)
		{
			PrintInternal(s);
		}
		@Override
		public final void print (long l)
		{
			PrintInternal(Long.toString(l));
		}
		
		@Override
		public final PrintStream printf (String format, Object ... args)
		{
			return (format(format, args));
		}
		@Override
		public final PrintStream printf (Locale l, String format, Object ... args)
		{
			return (format(l, format, args));
		}
		
		@Override
		public final void println ()
		{
			PrintInternal("\r\n");
		}
		@Override
		public final void println (boolean x)
		{
			PrintInternal(Boolean.toString(x) + "\r\n");
		}
		@Override
		public final void println (char x)
		{
			PrintInternal(Character.toString(x) + "\r\n");
		}
		@Override
		public final void println (char[] x)
		{
			PrintInternal(String.valueOf(x) + "\r\n");
		}
		@Override
		public final void println (double x)
		{
			PrintInternal(Double.toString(x) + "\r\n");
		}
		@Override
		public final void println (float x)
		{
			PrintInternal(Float.toString(x) + "\r\n");
		}
		@Override
		public final void println (int x)
		{
			PrintInternal(Integer.toString(x) + "\r\n");
		}
		@Override
		public final void println (Object x)
		{
			PrintInternal(String.valueOf(x) + "\r\n");
		}
		@Override
		public final void println (String x)
		{
			PrintInternal(x + "\r\n");
		}
		@Override
		public final void println (long x)
		{
			PrintInternal(Long.toString(x) + "\r\n");
		}
		
		@Override
		public final void write (int b)
		{
			PrintInternal(new String(new byte[]{(byte)b}));
		}
		@Override
		public final void write (byte[] buf)
		{
			PrintInternal(new String(buf));
		}
		@Override
		public final void write (byte[] buf, int off, int len)
		{
			PrintInternal(new String(buf, off, len));
		}
		
		/**
		 * A line start is queued as "(o) " or "(e) ", the timestamp text, a space and the text;
		 * any other fragment is queued as the bare type letter plus the text. Example: print("a")
		 * then println("b") queues "(o) <timestamp> a" and "ob" plus CR LF, and the printer writes
		 * only "b" plus CR LF for the second.
		 */
		private final void PrintInternal (String as_to_print)
		{
			SYSTEM_PRINT_STREAM.add(((ib_add_prefix ? (is_prefix + new VBIDatetime() + " " + as_to_print) : (is_type + as_to_print)).getBytes()));
			// Only text ending in CR LF makes the next fragment start a new prefixed line; a lone
			// LF keeps the next fragment unprefixed, and null counts as not ending a line.
			ib_add_prefix = (as_to_print != null) && as_to_print.endsWith("\r\n");
		}
	}
	
	/**
	 * Originals saved before replacement; the printer writes to these, so its output does not loop
	 * back through the wrappers. Being public, SYSTEM_OUT also lets other code reach the real
	 * standard output without the queue.
	 */
	private static final InputStream SYSTEM_IN;
	public  static final PrintStream SYSTEM_OUT;
	private static final PrintStream SYSTEM_ERR;
	
	/**
	 * Letters that follow '(' in a prefixed record or lead an unprefixed fragment; they must
	 * differ from each other and from '('.
	 */
	private static final char SYSIN_PREFIX  = 'i';
	private static final char SYSOUT_PREFIX = 'o';
	public  static final char SYSERR_PREFIX = 'e';
	
	/**
	 * Unbounded FIFO shared by the three wrappers and the printer, so output from several threads
	 * appears in the order it was queued.
	 */
	private static final LinkedBlockingQueue<byte[]> SYSTEM_PRINT_STREAM;
	private static final VBIThread                   PRINTER;
	
	static
	{
		System.setIn(new VBISystemStreamIn(SYSTEM_IN = System.in));
		
		// System.out is still the original while the out wrapper is built, so it gets 'o'; the err
		// wrapper is built after setOut, so its comparison fails and it gets 'e'.
		System.setOut(new VBISystemStreamOutErr(SYSTEM_OUT = System.out));
		
		System.setErr(new VBISystemStreamOutErr(SYSTEM_ERR = System.err));
		
		SYSTEM_PRINT_STREAM = new LinkedBlockingQueue<byte[]>();
		// The loop blocks on take() until a record arrives and ends when its VBIThread reports an
		// interrupt or take() is interrupted.
		PRINTER = new VBIThread(VBISystemStreams.class.getSimpleName() + ".Printer", true, false, true, true, new Runnable ()
		{
			@Override
			public final void run ()
			{
				byte[] lh_to_print = null;
				
				try
				{
					while (true)
						if (VBIThread.ThreadGet().Interrupted() == false)
							switch ((lh_to_print = SYSTEM_PRINT_STREAM.take())[0])
							{
								case '(':
									// Prefixed records are passed whole, prefix included; an
									// unknown letter goes to UndefinedPrint.
									switch (lh_to_print[1])
									{
										case SYSERR_PREFIX:
											SysErrPrint(lh_to_print, 0, lh_to_print.length);
											break;
										case SYSIN_PREFIX:
											SysInPrint(lh_to_print, 0, lh_to_print.length);
											break;
										case SYSOUT_PREFIX:
											SysOutPrint(lh_to_print, 0, lh_to_print.length);
											break;
										default:
											UndefinedPrint(lh_to_print);
											break;
									}
									break;
									
								// Unprefixed fragments skip their leading type letter, hence
								// offset 1 and length minus 1.
								case SYSERR_PREFIX:
									SysErrPrint(lh_to_print, 1, lh_to_print.length - 1);
									break;
								case SYSIN_PREFIX:
									SysInPrint(lh_to_print, 1, lh_to_print.length - 1);
									break;
								case SYSOUT_PREFIX:
									SysOutPrint(lh_to_print, 1, lh_to_print.length - 1);
									break;
								default:
									UndefinedPrint(lh_to_print);
									break;
							}
						else
							break;
				}
				catch (InterruptedException lo_ex_ign)
				{
				}
			}
		});
	}

	/**
	 * Input records are echoed to the original standard output, then the same slice goes to
	 * VBIConsole and VBIFileLog.
	 */
	private static final void SysInPrint (byte[] ah_to_print, int an_offset, int an_length)
    {
    	SYSTEM_OUT.write(ah_to_print, an_offset, an_length);
    	VBIConsole.SystemInputPrint(ah_to_print, an_offset, an_length);
    	VBIFileLog.Write(ah_to_print, an_offset, an_length);
    }
    private static final void SysOutPrint (byte[] ah_to_print, int an_offset, int an_length)
    {
    	SYSTEM_OUT.write(ah_to_print, an_offset, an_length);
    	VBIConsole.SystemOutputPrint(ah_to_print, an_offset, an_length);
    	VBIFileLog.Write(ah_to_print, an_offset, an_length);
    }
	/**
	 * Error records go to the original standard error instead.
	 */
	private static final void SysErrPrint (byte[] ah_to_print, int an_offset, int an_length)
    {
    	SYSTEM_ERR.write(ah_to_print, an_offset, an_length);
    	VBIConsole.SystemErrorPrint(ah_to_print, an_offset, an_length);
    	VBIFileLog.Write(ah_to_print, an_offset, an_length);
    }
    /**
     * Prepends "(?) ", whose 4 bytes account for the +4 in the length, and reports the record as
     * error output.
     */
    private static final void UndefinedPrint (byte[] ah_to_print)
    {
    	SysErrPrint(("(?) " + (new String(ah_to_print))).getBytes(), 0, ah_to_print.length + 4);
    }
}
