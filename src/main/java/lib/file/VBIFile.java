/*
 * Wraps a RandomAccessFile for positioned byte, string and line input and output on one named
 * file, and offers static helpers that copy, move, delete, list, serialize and zip whole files and
 * directories. An instance keeps the filename, the File and RandomAccessFile built by Open, and an
 * end-of-text index that LineRead sets and Seek clears. Open must run before any read, write, seek
 * or length call, because those use the RandomAccessFile directly. Java I/O failures are rethrown
 * as the nested VBIFileException subclasses. All instances and static methods share one static
 * VeSTrace, which TraceEnabled creates and drops; each method traces only while it is set.
 */
package lib.file;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import lib.VeSUtil;
import lib.graphic.window.VBIWindowMain;
import lib.trace.VeSTrace;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSNumber;

public class VBIFile
{
    /**
     * Prefix joined to a method name to label each trace entry.
     */
    private final static String NAME = "VBIFile.";
    public final static String DIRECTORY_CURRENT = ".";
    public final static String DIRECTORY_PREVIOUS= "..";
    public final static String NAME_SEPARATOR = File.separator;
    public final static String PATH_SEPARATOR = File.pathSeparator;
    /**
     * RandomAccessFile mode string chosen by Open; it is kept so that FilenameSet can reopen a new
     * name in the same mode through OpenInternal.
     */
    private String is_access_current;
    /**
     * Stays -1 until LineRead finds the 0x1a marker in a line; while it is 0 or more, every later
     * LineRead throws end-of-file, until Seek sets it back to -1.
     */
    private int in_end_of_file = -1;
    /**
     * Access codes accepted by Open(char), each mapped to a RandomAccessFile mode: R to "r", W to
     * "rw", F to "rwd" (content writes synced to the device) and A to "rws" (content and metadata
     * synced).
     */
    public final static char ACCESS_READ = 'R';
    public final static char ACCESS_READ_WRITE = 'W';
    public final static char ACCESS_READ_WRITE_FLUSH = 'F';
    public final static char ACCESS_READ_WRITE_FLUSH_ALL = 'A';
    /**
     * Both are set by OpenInternal; io_raf_file being null is what Opened reads as closed, and
     * Close sets it back to null.
     */
    protected File io_file = null;
    protected RandomAccessFile io_raf_file = null;
    /**
     * Starts empty rather than null, so the equals call in FilenameSet always has a string to
     * compare.
     */
    private String is_filename = "";
    /**
     * Shared by every instance and every static method; null means tracing is off.
     */
    private static VeSTrace io_trace;
    /**
     * Configuration handed to VeSTrace by TraceEnabled: a trace named VBIFile, not appended, with
     * in_file_size_maximum set to 65536.
     */
    private final static String TRACE_CONFIGURATION =
    "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?><!--VBI XML File --><XMLRoot><VeSTraceConfiguration><is_filename>VBIFile</is_filename><ib_append>false</ib_append><in_file_size_maximum>65536</in_file_size_maximum></VeSTraceConfiguration></XMLRoot>";
    /**
     * Common base, so callers can catch every failure of this class in one clause; the subclasses
     * separate a missing file, end of data and other I/O errors. The constructors are
     * package-private, so only code in this package creates them.
     */
    public static class VBIFileException extends VeSException
    {
        VBIFileException(String as_message) { super(as_message); }
        VBIFileException(Throwable ao_throwable) { super(ao_throwable); }
        VBIFileException(String as_message,Throwable ao_throwable) { super(as_message,ao_throwable); }
    }
    public final static class VBIFileFileNotFoundException extends VBIFileException
    {
        VBIFileFileNotFoundException(Throwable ao_throwable) { super(ao_throwable); }
    }
    /**
     * The no-argument form is thrown by Read and LineRead when no more data is left.
     */
    public final static class VBIFileEndOfFileException extends VBIFileException
    {
        VBIFileEndOfFileException() { super("End-of-file reached"); }
        VBIFileEndOfFileException(Throwable ao_throwable) { super(ao_throwable); }
    }
    public final static class VBIFileInputOutputException extends VBIFileException
    {
        VBIFileInputOutputException(String as_message) { super(as_message); }
        VBIFileInputOutputException(Throwable ao_throwable) { super(ao_throwable); }
        VBIFileInputOutputException(String as_message,Throwable ao_throwable) { super(as_message,ao_throwable); }
    }
    /**
     * Leaves the filename empty, so a subclass has to supply one through FilenameSet before
     * opening.
     */
    protected VBIFile() { }
    /**
     * Only stores the name; no file is touched until Open.
     */
    public VBIFile(String as_filename)
    {
        super();
        is_filename = as_filename;
    } //VBIFile(String)
    /**
     * Closes the file when the object is collected; Close catches its own errors, and anything
     * else is ignored here.
     */
    protected void finalize()
    {
        try
        {
            Close();
        }
        catch (Exception ao_exception)
        {

        }
    } //finalize()
    /**
     * Opens the file read-only, which needs the file to exist already.
     */
    public final VBIFile Open()
    throws VBIFileFileNotFoundException
    {
        return Open(ACCESS_READ);
    } //Open()
    /**
     * An unknown code throws IllegalArgumentException before any file is opened, so the object's
     * file state stays as it was.
     */
    public final VBIFile Open(char as_access)
    throws VBIFileFileNotFoundException
    {
        switch (as_access)
        {
            case ACCESS_READ: is_access_current = "r"; break;
            case ACCESS_READ_WRITE: is_access_current = "rw"; break;
            case ACCESS_READ_WRITE_FLUSH: is_access_current = "rwd"; break;
            case ACCESS_READ_WRITE_FLUSH_ALL: is_access_current = "rws"; break;
            default: throw new IllegalArgumentException("Invalid access (" + as_access + ") argument");
        } // switch
        OpenInternal();
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".Open","Access: " + as_access);
        return this;
    }
    /**
     * Builds the File and the RandomAccessFile from the current name and mode. RandomAccessFile
     * reports a missing file in "r" mode, or a file it cannot create in a write mode, as
     * FileNotFoundException, which is wrapped here.
     */
    private final VBIFile OpenInternal()
    throws VBIFileFileNotFoundException
    {
        try
        {
            io_file = new File(is_filename);
            io_raf_file = new RandomAccessFile(io_file,is_access_current);
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        } // try
        return this;
    }
    public final boolean Opened()
    {
        if (io_raf_file != null)
        return true;
        else
        return false;
    } //Opened()
    /**
     * io_raf_file becomes null only after close succeeds. When close throws, the stack is printed
     * and the reference is kept, so Opened still answers true. The trace gets the exception text,
     * or an empty string on success.
     */
    public final void Close()
    {
        if (io_raf_file != null)
        {
            String ls_exception = "";
            try
            {
                io_raf_file.close();
                io_raf_file = null;
            }
            catch (Exception ex)
            {
                ls_exception = VeSException.StackGet(ex);
                System.err.println(ls_exception);
            } // try
            if (VBIFile.io_trace != null)
            VBIFile.io_trace.Trace(VBIFile.NAME + ".Close",ls_exception);
        } // if
    } //Close()
    /**
     * Passing the current name does nothing. Otherwise an open file is closed and the new name is
     * opened in the same mode; a closed object only stores the new name.
     */
    public void FilenameSet(String as_filename)
    throws VBIFileException
    {
        if (!is_filename.equals(as_filename))
        {
            if (VBIFile.io_trace != null)
            VBIFile.io_trace.Trace(VBIFile.NAME + ".FilenameSet",is_filename + "->" + as_filename);
            is_filename = as_filename;
            if (Opened())
            {
                Close();
                OpenInternal();
            } // if
        } // if
    } //FilenameSet(String)
    /**
     * Returns the name exactly as it was given; it is an absolute path only if the caller passed
     * one.
     */
    public final String FilenameAbsoluteGet()
    {
        return is_filename;
    } //FilenameAbsoluteGet()
    /**
     * Returns the text after the last separator; with no separator, lastIndexOf gives -1, so the
     * whole name is returned. For example, "dir/a.txt" with "/" gives "a.txt".
     */
    public final String FilenameGet()
    {
        return is_filename.substring(is_filename.lastIndexOf(VBIFile.NAME_SEPARATOR) + 1);
    } //FilenameGet()
    /**
     * Needs an open file, because the RandomAccessFile is used directly.
     */
    public final long LengthGet()
    throws VBIFileInputOutputException
    {
        long ln_length = 0;
        try
        {
            ln_length = io_raf_file.length();
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".LengthGet","" + ln_length);
        return ln_length;
    } //LengthGet()
    /**
     * RandomAccessFile.setLength cuts the file or extends it; when cutting leaves the file pointer
     * past the new end, the pointer moves to the new end.
     */
    public final void LengthSet(long an_length)
    throws VBIFileInputOutputException
    {
        try
        {
            io_raf_file.setLength(an_length);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".LengthSet","" + an_length);
    } //LengthSet(long)
    /**
     * One read call fills the buffer from the current pointer. A short read returns a trimmed
     * copy; for example, asking for 100 bytes with 40 left returns 40 bytes. A count of 0 or -1
     * throws end-of-file, so Read(0) also throws. an_length is cast to int to size the buffer.
     */
    public final byte[] Read(long an_length)
    throws VBIFileEndOfFileException,VBIFileInputOutputException
    {
        byte[] lh_buffer = new byte[(int) an_length];
        try
        {
            int ln_length = io_raf_file.read(lh_buffer);
            if (ln_length < an_length)
            {
                if (ln_length <= 0)
                throw new VBIFileEndOfFileException();
                else
                lh_buffer = VeSUtil.ArrayTruncate(lh_buffer,0,ln_length);
            } // if
        }
        catch (EOFException ex)
        {
            throw new VBIFileEndOfFileException(ex);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".Read",lh_buffer);
        return lh_buffer;
    } //Read(long)
    /**
     * Seek also clears the LineRead end-of-text marker before the read.
     */
    public final byte[] Read(long an_length,long an_pointer)
    throws VBIFileEndOfFileException,VBIFileInputOutputException
    {
        Seek(an_pointer);
        return Read(an_length);
    } //Read(long,long)
    /**
     * Writes at the current pointer and moves it past the written bytes.
     */
    public final void Write(byte[] ah_buffer)
    throws VBIFileInputOutputException
    {
        try
        {
            io_raf_file.write(ah_buffer);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".Write",ah_buffer);
    } //Write(byte[])
    public final void Write(byte[] ah_buffer,long an_pointer)
    throws VBIFileInputOutputException
    {
        Seek(an_pointer);
        Write(ah_buffer);
    } //Write(byte[],long)
    /**
     * getBytes uses the platform default charset.
     */
    public final void Write(String as_buffer)
    throws VBIFileInputOutputException
    {
        Write(as_buffer.getBytes());
    } //Write(String)
    public final void Write(String as_buffer,long an_pointer)
    throws VBIFileInputOutputException
    {
        Write(as_buffer.getBytes(),an_pointer);
    } //Write(String,long)
    /**
     * RandomAccessFile.readLine turns each byte into one char and drops the line terminator. The
     * checks run in order: a marker already found, then end of file, then a marker at index 0 each
     * throw end-of-file. A marker further in returns the text before it and stays set. For
     * example, "abc" followed by 0x1a and "def" returns "abc", and the next call throws.
     */
    public final String LineRead()
    throws VBIFileEndOfFileException,VBIFileInputOutputException
    {
        String ls_line = null;
        try
        {
            // 0x1a (Ctrl-Z) marks the end of the text
            if ((in_end_of_file >= 0) || ((ls_line = io_raf_file.readLine()) == null) || ((in_end_of_file = ls_line.indexOf(0x1a)) == 0))
            throw new VBIFileEndOfFileException();
            else
            if (in_end_of_file > 0)
            ls_line = ls_line.substring(0,in_end_of_file);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(NAME + ".LineRead",ls_line);
        return ls_line;
    } //LineRead()
    /**
     * Adds a "\n" byte to the data and writes it with Write, so the pointer moves past the
     * newline; Write makes its own trace entry before this one, which logs the data without the
     * newline.
     */
    public final void LineWrite(byte[] ah_buffer)
    throws VBIFileInputOutputException
    {
        Write(VeSUtil.ArrayConcatenate(ah_buffer,"\n".getBytes()));
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".LineWrite",ah_buffer);
    } //LineWrite(byte[])
    /**
     * The chars become a String and then bytes in the platform default charset.
     */
    public final void LineWrite(char[] as_buffer)
    throws VBIFileInputOutputException
    {
        LineWrite(String.valueOf(as_buffer));
    } //LineWrite(char[])
    public final void LineWrite(String as_buffer)
    throws VBIFileInputOutputException
    {
        LineWrite(as_buffer.getBytes());
    } //LineWrite(String)
    /**
     * Clearing the marker lets LineRead go on after the file is repositioned; seeking past the end
     * is allowed by RandomAccessFile.
     */
    public final void Seek(long an_pointer)
    throws VBIFileInputOutputException
    {
        try
        {
            io_raf_file.seek(an_pointer);
            in_end_of_file = -1;
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
    } //Seek(long)
    /**
     * Opens a file-open dialog with the given title.
     */
    public static final String FileSelect(String as_title)
    {
        return FileSelect(as_title,FileDialog.LOAD);
    } //FileSelect(String)
    /**
     * The dialog uses the application main window as its parent when there is one; otherwise a
     * temporary Frame is made and disposed once the dialog closes. setVisible(true) returns after
     * the user closes the modal dialog. The result is the directory joined to the file name, or
     * null when no file was chosen.
     */
    public static final String FileSelect(String as_title,int an_type)
    {
        Frame lo_frame = (VBIWindowMain.VBIWindowMainGet() != null) ? VBIWindowMain.VBIWindowMainGet() : new Frame();
        FileDialog lo_fd_file = new FileDialog(lo_frame);
        lo_fd_file.setTitle(as_title);
        lo_fd_file.setMode(an_type);
        lo_fd_file.setVisible(true);
        if (VBIWindowMain.VBIWindowMainGet() == null)
        lo_frame.dispose();
        if (VBIFile.io_trace != null)
        VBIFile.io_trace.Trace(VBIFile.NAME + ".FileSelect",
                               (lo_fd_file.getFile() == null) ? null : (lo_fd_file.getDirectory() + lo_fd_file.getFile()));
        return (lo_fd_file.getFile() == null) ? null : (lo_fd_file.getDirectory() + lo_fd_file.getFile());
    } //FileSelect(String,int)
    /**
     * Asks for a file to open, using a fixed title.
     */
    public static final String FileToOpen()
    {
        return FileSelect("Select file ...",FileDialog.LOAD);
    }
    /**
     * Asks for a file to save, using a fixed title.
     */
    public static final String FileToSave()
    {
        return FileSelect("Save as ...",FileDialog.SAVE);
    }
    /**
     * Replaces any existing content of the file.
     */
    public static final void ByteToFile(String as_filename,byte[] ah_buffer)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        ByteToFile(as_filename,ah_buffer,false);
    } //ByteToFile(String,byte[])
    /**
     * The finally block closes the stream even when write fails. A path that cannot be opened, for
     * example a directory, gives the not-found exception; other write errors give the I/O
     * exception.
     */
    public static final void ByteToFile(String as_filename,byte[] ah_buffer,boolean ab_append)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        try
        {
            BufferedOutputStream lo_ops_file = new BufferedOutputStream(new FileOutputStream(as_filename,ab_append));
            try
            {
                lo_ops_file.write(ah_buffer);
                if (VBIFile.io_trace != null)
                VBIFile.io_trace.Trace(VBIFile.NAME + ".Write - byte[]",ah_buffer,2);
            }
            finally
            {
                lo_ops_file.close();
            } // try
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
    } //ByteToFile(String,byte[],boolean)
    /**
     * as_converter is turned into bytes with the platform default charset.
     */
    public static final void StringToFile(String as_filename,String as_converter,boolean ab_append)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        ByteToFile(as_filename,as_converter.getBytes(),ab_append);
    } //StringToFile(String,String,boolean)
    /**
     * Writes the object without compression, replacing the file.
     */
    public static final void ObjectToFile(String as_filename,Object ao_object)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        ObjectToFile(as_filename,ao_object,false);
    }
    /**
     * Always replaces the file. With ab_deflat set, the serialized form is compressed, and closing
     * the ObjectOutputStream also finishes the compressed stream. The object graph must be
     * serializable; otherwise writeObject throws an IOException, which comes back as
     * VBIFileInputOutputException. Only FileToObject with the same flag can read the file back.
     */
    public static final void ObjectToFile(String as_filename,Object ao_object,boolean ab_deflat)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        try
        {
            BufferedOutputStream lo_ops_file = new BufferedOutputStream(new FileOutputStream(as_filename));
            try
            {
                ObjectOutputStream lo_ops_object = new ObjectOutputStream((ab_deflat) ? new DeflaterOutputStream(lo_ops_file) : lo_ops_file);
                lo_ops_object.writeObject(ao_object);
                lo_ops_object.close();
            }
            finally
            {
                lo_ops_file.close();
            } // try
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
    } //ObjectToFile(String,Object,boolean)
    /**
     * Copies in 10240-byte chunks until read returns -1. The given stream is left open; only the
     * output file is closed.
     */
    public static final void InputstreamToFile(String as_filename,InputStream ao_ips,boolean ab_append)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        try
        {
            BufferedOutputStream lo_ops_file = new BufferedOutputStream(new FileOutputStream(as_filename,ab_append));
            if (io_trace != null)
            io_trace.Trace(VBIFile.NAME + ".InputstreamToFile",as_filename);
            try
            {
                int ln_length;
                byte[] lh_buffer = new byte[10240];
                while ((ln_length = ao_ips.read(lh_buffer)) != -1 )
                lo_ops_file.write(lh_buffer,0,ln_length);
            }
            finally
            {
                lo_ops_file.close();
            } // try
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
    } //InputstreamToFile(String,InputStream,boolean)
    /**
     * Offset 0 and length -1 read the whole file.
     */
    public static final byte[] FileToByte(String as_filename)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        return FileToByte(as_filename,0,-1);
    } //FileToByte(String)
    /**
     * The buffer is sized from available(), which on a freshly opened file stream reports the
     * bytes left. For example, a 5000-byte file with offset 1000 and length 2000 reads 2000 bytes.
     * Length -1 reads all 4000 bytes after the offset. Length 5000 fails the check, because 4000
     * is less than 5000, and the message gives the needed size (1000 + 5000) / 1024 in kb.
     */
    public static final byte[] FileToByte(String as_filename,int an_initial_position,int an_length)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        byte[] lh_buffer = null;
        try
        {
            BufferedInputStream lo_ips_file = new BufferedInputStream(new FileInputStream(as_filename));
            try
            {
                if (an_length > -1)
                {
                    if ((lo_ips_file.available() - an_initial_position) < an_length)
                    throw new VBIFileInputOutputException(new StringBuilder("Tamanho do arquivo \"").append(as_filename).append("\" menor que ").append(VeSNumber.format((an_initial_position + an_length) / 1024d)).append(" kb").toString());
                    lh_buffer = new byte[an_length];
                }
                else
                lh_buffer = new byte[lo_ips_file.available() - an_initial_position];
                lo_ips_file.skip(an_initial_position);
                lo_ips_file.read(lh_buffer,0,lh_buffer.length);
                if (VBIFile.io_trace != null)
                VBIFile.io_trace.Trace(VBIFile.NAME + ".Read - byte[]",lh_buffer,2);
            }
            finally
            {
                lo_ips_file.close();
            } // try
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        return lh_buffer;
    } //FileToByte(String,int,int)
    /**
     * Decodes the whole file with the platform default charset.
     */
    public static final String FileToString(String as_filename)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException
    {
        return new String(FileToByte(as_filename));
    } //FileToString(String)
    /**
     * Reads an object that was written without compression.
     */
    public static final Object FileToObject(String as_filename)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException,ClassNotFoundException
    {
        return FileToObject(as_filename,false);
    } //FileToObject(String)
    /**
     * ab_inflat must match the flag used by ObjectToFile, or the stream header will not parse.
     * ClassNotFoundException passes through to the caller unwrapped.
     */
    public static final Object FileToObject(String as_filename,boolean ab_inflat)
    throws VBIFileFileNotFoundException,VBIFileInputOutputException,ClassNotFoundException
    {
        Object lo_object = null;
        try
        {
            BufferedInputStream lo_ips_file = new BufferedInputStream(new FileInputStream(as_filename));
            try
            {
                ObjectInputStream lo_ips_object = new ObjectInputStream((ab_inflat) ? new InflaterInputStream(lo_ips_file) : lo_ips_file);
                lo_object = lo_ips_object.readObject();
                lo_ips_object.close();
            }
            finally
            {
                lo_ips_file.close();
            } // try
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
        return lo_object;
    } //FileToObject(String,boolean)
    /**
     * The caller owns the returned stream and must close it.
     */
    public static final InputStream FileToInputstream(String as_filename)
    throws VBIFileFileNotFoundException
    {
        BufferedInputStream lo_ips_file = null;
        try
        {
            lo_ips_file = new BufferedInputStream(new FileInputStream(as_filename));
            if (io_trace != null)
            io_trace.Trace(VBIFile.NAME + ".FileToInputstream",as_filename);
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileFileNotFoundException(ex);
        } // try
        return lo_ips_file;
    } //FileToInputstream(String)
    /**
     * Loads the whole source into memory and replaces the destination. Any exception is printed
     * and turned into false rather than thrown.
     */
    public static final boolean FileCopy(String as_source,String as_destine)
    {
        boolean lb_return = true;
        try
        {
            ByteToFile(as_destine,FileToByte(as_source));
            if (io_trace != null)
            io_trace.Trace(NAME + ".FileCopy",as_source + " -> " + as_destine);
        }
        catch (Exception ex)
        {
            lb_return = false;
            ex.printStackTrace();
        } // try
        return lb_return;
    } //FileCopy(String,String)
    /**
     * A missing path returns false without an error, and a path that is not a regular file throws.
     * Otherwise the result is that of File.delete.
     */
    public static final boolean FileDelete(String as_path)
    throws VBIFileInputOutputException
    {
        boolean lb_return = false;
        File lo_file = new File(as_path);
        if (lo_file.exists())
        if (!lo_file.isFile())
        throw new VBIFileInputOutputException("\"" + as_path + "\" is not a file");
        else
        {
            lb_return = lo_file.delete();
            if (io_trace != null)
            io_trace.Trace(NAME + ".FileDelete",lo_file.getName());
        } // if
        return lb_return;
    } //FileDelete(String)
    /**
     * True only for a regular file, so a directory gives false.
     */
    public static final boolean FileExists(String as_path)
    {
        boolean lb_exists = new File(as_path).isFile();
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".FileExists",as_path + ": " + lb_exists);
        return lb_exists;
    } //FileExists(String)
    /**
     * A source that is not a regular file gives false. When the destination file exists, it is
     * deleted and the source renamed only if ab_replace is set; otherwise the result stays false.
     */
    public static final boolean FileMove(String as_old_path,String as_new_path,boolean ab_replace)
    {
        boolean lb_return = false;
        File lo_old_file = new File(as_old_path);
        File lo_new_file = new File(as_new_path);
        if (lo_old_file.isFile())
        if (lo_new_file.isFile())
        {
            if (ab_replace)
            if (lo_new_file.delete())
            lb_return = lo_old_file.renameTo(lo_new_file);
        }
        else
        lb_return = lo_old_file.renameTo(lo_new_file);
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".FileMove",as_old_path + " -> " + as_new_path + " = " + lb_return);
        return lb_return;
    } //FileMove(String,String,boolean)
    /**
     * The path is joined straight to each name, so as_path must end with a separator; for example,
     * "data/" plus "a.txt" gives "data/a.txt".
     */
    public static final boolean FileRename(String as_path,String as_old_name,String as_new_name)
    {
        boolean lb_return = false;
        File lo_file = new File(as_path + as_old_name);
        if (lo_file.exists())
        lb_return = lo_file.renameTo(new File(as_path + as_new_name));
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".FileRename",as_path + PATH_SEPARATOR + as_old_name + " -> " + as_path + PATH_SEPARATOR + as_new_name);
        return lb_return;
    } //FileRename(String,String,String)
    /**
     * Uses the current time and the current directory.
     */
    public static final File FileNearDateGet(String as_prefix,String as_suffix)
    {
        return FileNearDateGet(as_prefix,as_suffix,new VBIDatetime());
    } //FileNearDateGet(String,String)
    /**
     * Searches the current directory.
     */
    public static final File FileNearDateGet(String as_prefix,String as_suffix,VBIDatetime ad_datetime)
    {
        return FileNearDateGet(DIRECTORY_CURRENT,as_prefix,as_suffix,ad_datetime);
    } //FileNearDateGet(String,String,VBIDatetime)
    /**
     * Takes the file whose in_datetime is closest below the reference, measured as reference minus
     * file time. For example, with a reference of 100, files at 90 and 95 give 10 and 5, so the
     * one at 95 is chosen. A file at 105 gives -5, which is smaller still, so it would be chosen
     * over both.
     */
    public static final File FileNearDateGet(String as_path,String as_prefix,String as_suffix,VBIDatetime ad_datetime)
    {
        // A null prefix or suffix matches every name. listFiles returns null when the path is not
        // a readable directory, and the loop below then takes no file.
        File[] lo_files = (new File(as_path)).listFiles(new FilenameFilter()
        {
            public boolean accept(File ao_file,String as_filename)
            {
                if (((as_prefix != null) && (!as_filename.startsWith(as_prefix))) ||
                ((as_suffix != null) && (!as_filename.endsWith(as_suffix))))
                return false;
                else
                return true;
            }
        });
        File lo_file = null;
        // Starting at Long.MAX_VALUE lets the first file always be taken, so null is returned only
        // when no file matches the filter or the path cannot be listed.
        long ln_max_value = Long.MAX_VALUE;
        for (int ln_1 = 0; (lo_files != null) && (ln_1 < lo_files.length); ln_1++)
        {
            long ln_work;
            if (((ln_work = ad_datetime.in_datetime - (new VBIDatetime(lo_files[ln_1].lastModified())).in_datetime)) < ln_max_value)
            {
                lo_file = lo_files[ln_1];
                ln_max_value = ln_work;
            } // if
        } // for
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".FileNearDateGet",as_path + PATH_SEPARATOR + as_prefix + "*" + as_suffix);
        return lo_file;
    } //FileNearDateGet(String,String,String,VBIDatetime)
    /**
     * Returns -1 when the path does not exist.
     */
    public static final long FileSizeGet(String as_filename)
    {
        long ln_return = -1;
        File lo_file = new File(as_filename);
        if (lo_file.exists())
        {
            ln_return = lo_file.length();
            if (io_trace != null)
            io_trace.Trace(NAME + ".FileSize",as_filename + ": " + ln_return);
        } // if
        return ln_return;
    } //FileSizeGet(String)
    /**
     * True only when the path is an existing directory.
     */
    public static final boolean DirectoryExists(String as_path)
    {
        boolean lb_exists = new File(as_path).isDirectory();
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".DirectoryExists",as_path + ": " + lb_exists);
        return lb_exists;
    }
    /**
     * Returns false when the directory already exists. Otherwise it returns the mkdirs or mkdir
     * result; mkdir fails when a parent directory is missing.
     */
    public static final boolean DirectoryCreate(String as_directory,boolean ab_recursive)
    {
        File lo_directory = new File(as_directory);
        if (io_trace != null)
        io_trace.Trace(NAME + ".DirectoryCreate",as_directory + ": " + lo_directory.isDirectory());
        return (lo_directory.isDirectory()) ? false : ((ab_recursive) ? lo_directory.mkdirs() : lo_directory.mkdir());
    } //DirectoryCreate(String,boolean)
    /**
     * The new path is the old parent with as_path_new appended and no separator added, so
     * as_path_new must start with one; for example, "data/old" with "/new" gives "data/new". With
     * ab_replace set, an existing target is deleted with all its contents before the rename.
     */
    public static final boolean DirectoryRename(String as_path_old,String as_path_new,boolean ab_replace)
    {
        boolean lb_return = false;
        File lo_directory_old = new File(as_path_old);
        File lo_directory_new = new File(lo_directory_old.getParent() + as_path_new);
        if (lo_directory_old.isDirectory())
        if (lo_directory_new.isDirectory())
        {
            if (ab_replace)
            if (DirectoryDelete(lo_directory_new,true,true))
            lb_return = lo_directory_old.renameTo(lo_directory_new);
        }
        else
        lb_return = lo_directory_old.renameTo(lo_directory_new);
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".DirectoryRename",as_path_old + " -> " + as_path_new + " = " + lb_return);
        return lb_return;
    } //DirectoryRename(String,String,boolean)
    /**
     * Unlike DirectoryRename, as_path_new is a full path. With ab_replace set, an existing
     * destination has all of its contents deleted but is kept itself before the rename is tried.
     */
    public static final boolean DirectoryMove(String as_path_old,String as_path_new,boolean ab_replace)
    {
        boolean lb_return = false;
        File lo_directory_old = new File(as_path_old);
        File lo_directory_new = new File(as_path_new);
        if (lo_directory_old.isDirectory())
        if (lo_directory_new.isDirectory())
        {
            if (ab_replace)
            if (DirectoryDelete(lo_directory_new,false,true))
            lb_return = lo_directory_old.renameTo(lo_directory_new);
        }
        else
        lb_return = lo_directory_old.renameTo(lo_directory_new);
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".DirectoryMove",as_path_old + " -> " + as_path_new + " = " + lb_return);
        return lb_return;
    } //DirectoryMove(String,String,boolean)
    /**
     * Removes the directory itself; ab_delete_childs decides whether its subdirectories are
     * removed too.
     */
    public static final boolean DirectoryDelete(String as_directory,boolean ab_delete_childs)
    {
        return DirectoryDelete(new File(as_directory),true,ab_delete_childs);
    } //DirectoryDelete(String,boolean)
    /**
     * Empties the directory but keeps it; ab_delete_childs decides whether subdirectories are
     * removed.
     */
    public static final boolean DirectoryClear(String as_directory,boolean ab_delete_childs)
    {
        return DirectoryDelete(new File(as_directory),false,ab_delete_childs);
    } //DirectoryClear(String,boolean)
    /**
     * Files are always deleted. A subdirectory is removed only when ab_delete_childs is set, and
     * then with all of its contents. The loop stops at the first failure. A path that is not a
     * directory returns true and does nothing. With ab_delete_self set, the result is that of the
     * final delete, which File.delete grants only for an empty directory.
     */
    private final static boolean DirectoryDelete(File ao_directory,boolean ab_delete_self,boolean ab_delete_childs)
    {
        boolean lb_return = true;
        if (ao_directory.isDirectory())
        {
            String[] ls_names =  ao_directory.list();
            for (int ln_1 = 0; ((ln_1 < ls_names.length) && (lb_return)); ln_1++)
            {
                File lo_directory = new File(ao_directory.getPath() + NAME_SEPARATOR + ls_names[ln_1]);
                if (lo_directory.isDirectory())
                {
                    if (ab_delete_childs)
                    lb_return = DirectoryDelete(lo_directory,true,true);
                }
                else
                lb_return = lo_directory.delete();
            } // for
            if (ab_delete_self)
            lb_return = ao_directory.delete();
        } // if
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".DirectoryDelete",ao_directory.getAbsolutePath() + ": " + lb_return);
        return lb_return;
    } //DirectoryDelete(File,boolean,boolean)
    /**
     * Walks the source tree and makes any missing destination directories. Files are copied with
     * FileCopy. The recursive call comes before "&& lb_return", so every remaining child is still
     * copied after a failure.
     */
    public static final boolean DirectoryCopy(String as_source,String as_destine)
    {
        File lo_directory_source = new File(as_source);
        File lo_directory_destine = new File(as_destine);
        boolean lb_return = true;
        if (lo_directory_source.isDirectory())
        {
            if (!lo_directory_destine.exists())
            DirectoryCreate(as_destine,true);
            String[] ls_children = lo_directory_source.list();
            for (int ln_1 = 0; ln_1 < ls_children.length; ln_1++)
            lb_return = DirectoryCopy(as_source + NAME_SEPARATOR + ls_children[ln_1],as_destine + NAME_SEPARATOR + ls_children[ln_1]) && lb_return;
        }
        else
        lb_return = FileCopy(as_source,as_destine);
        if (io_trace != null)
        io_trace.Trace(VBIFile.NAME + ".DirectoryCopy",as_source + " -> " + as_destine);
        // Returns false when any FileCopy fails.
        return lb_return;
    } //DirectoryCopy(String,String)
    /**
     * Reads io_file, which exists only after Open; File.lastModified returns 0 for a missing file.
     */
    public final long LastModified()
    {
        return io_file.lastModified();
    } //LastModified()
    /**
     * Enabling makes one VeSTrace, keyed by the current time as yyyyMMddHHmmss, only when none
     * exists. If that fails, the error is printed and tracing stays off. Disabling drops the
     * trace, so the next enable starts a new one.
     */
    public static final void TraceEnabled(boolean ab_enable)
    {
        if (ab_enable)
        {
            if (io_trace == null)
            {
                try
                {
                    io_trace = new VeSTrace(VBIFile.TRACE_CONFIGURATION,(new VBIDatetime()).toString("yyyyMMddHHmmss"));
                    io_trace.Enabled(true);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                } // try
            } // if
        }
        else
        if (io_trace != null)
        {
            io_trace.Enabled(false);
            io_trace = null;
        } // if
    } //TraceEnabled(boolean)
    /**
     * Each file is stored under its bare name, without folders, so two files with the same name
     * make ZipOutputStream throw a duplicate-entry ZipException. That is an IOException and comes
     * back wrapped.
     */
    public static final void FileToZip(String as_filezip_name,File[] ao_files) throws VBIFileInputOutputException
    {
        try
        {
            ZipOutputStream lo_zip_file = new ZipOutputStream(new FileOutputStream(as_filezip_name));
            for(File lo_file : ao_files)
            {
                FileInputStream lo_input_stream = new FileInputStream(lo_file);
                ZipEntry lo_zip = new ZipEntry(lo_file.getName());
                lo_zip_file.putNextEntry(lo_zip);
                byte[] lh_data = new byte[4096];
                int ln_data_length = 0;
                while ((ln_data_length = lo_input_stream.read(lh_data)) > 0)
                lo_zip_file.write(lh_data,0,ln_data_length);
                lo_input_stream.close();
            } //for
            lo_zip_file.close();
        }
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } // try
    } //FileToZip(String,File[])
    /**
     * Extracts into the canonical current directory. Each entry's canonical path must stay inside
     * that directory; for example, "../x.txt" resolves outside it and stops the extraction with an
     * IOException.
     */
    public static final void ZipToFile(String as_filezip_name) throws VBIFileInputOutputException
    {
        try
        {
            ZipInputStream lo_zip_file = new ZipInputStream(new FileInputStream(as_filezip_name));
            File lo_directory = new File(DIRECTORY_CURRENT).getCanonicalFile();
            ZipEntry lo_zip;
            while ((lo_zip = lo_zip_file.getNextEntry()) != null)
            {
                String ls_file_name = lo_zip.getName();
                File lo_out_file = new File(lo_directory,ls_file_name).getCanonicalFile();
                if (!lo_out_file.toPath().startsWith(lo_directory.toPath()))
                throw new IOException("Entry \"" + ls_file_name + "\" is outside the target directory");
                FileOutputStream lo_outstream = new FileOutputStream(lo_out_file);
                byte[] lh_data = new byte[4096];
                int ln_data_length = 0;
                while ((ln_data_length = lo_zip_file.read(lh_data)) > -1)
                lo_outstream.write(lh_data,0,ln_data_length);
                lo_outstream.close();
                lo_zip_file.closeEntry();
            } //while
            lo_zip_file.close();
        } //try
        catch (FileNotFoundException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } //catch
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        }
    } //ZipToFile(String)
    /**
     * Each chunk is copied into an exactly sized array before it is appended. closeEntry runs in
     * finally, so the stream moves to the next entry even when a read fails.
     */
    public static final byte[] ZipFileToBuffer(String as_filezip_name) throws VBIFileInputOutputException
    {
        byte[] lh_return_buffer = null;
        try
        {
            // The whole archive is gathered into one growing buffer; all entries are
            // concatenated with no separator.
            ByteArrayOutputStream lo_file_buffer = new ByteArrayOutputStream();
            ZipInputStream lo_zip_file = new ZipInputStream(new FileInputStream(as_filezip_name));
            ZipEntry lo_zip;
            while ((lo_zip = lo_zip_file.getNextEntry()) != null)
            try
            {
                byte[] lh_data = new byte[4096];
                int ln_data_length = 0;
                while ((ln_data_length = lo_zip_file.read(lh_data)) > -1)
                {
                    byte[] lh_file_data = new byte[ln_data_length];
                    System.arraycopy(lh_data, 0, lh_file_data, 0, ln_data_length);
                    lo_file_buffer.write(lh_file_data,0,lh_file_data.length);
                } //while
            } //try
            finally
            {
                lo_zip_file.closeEntry();
            } //finally
            lo_zip_file.close();
            // toByteArray returns all bytes written, for example 3000 bytes after entries of 1000
            // and 2000.
            lh_return_buffer = lo_file_buffer.toByteArray();
        }
        catch (FileNotFoundException ex)
        {
            throw new VBIFileInputOutputException(ex);
        } //catch
        catch (IOException ex)
        {
            throw new VBIFileInputOutputException(ex);
        }
        return lh_return_buffer;
    } //ZipFileToBuffer(String)
} //VBIFile
