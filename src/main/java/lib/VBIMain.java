package lib;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Hashtable;

import lib.file.VBIFile;
import lib.file.VBIFileJar;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.version.VBIVersion;

/**
 * Startup of the Java virtual machine (JVM) and the Business
 * Informatics (VBI) framework with control port locks of all registered
 * application systems.
 */
public abstract class VBIMain
{
	/** Java Version. */
	public static final String JAVA_VERSION =
		System.getProperty("java.specification.version");

	/** Detailed Java Version. */
	public static final String JAVA_VERSION_DETAIL =
		System.getProperty("java.runtime.version");

	/** Maximum of Heap Memory (in megabytes). */
	public static final long JAVA_MEMORY_MAXIMUM =
		Runtime.getRuntime().maxMemory()/(1024*1024);

	/** Virtual Processor Architecture Size "32|64". */
	public static final String JAVA_VM_ARCHITECTURE =
		System.getProperty("sun.arch.data.model");

	/** Operating System Name. */
	public static final String OS_NAME =
		System.getProperty("os.name");

	/** Physical Processor Architecture. */
	public static final String OS_ARCHITECTURE =
		System.getProperty("os.arch");

	/** Graphic Enabler. */
	private static boolean GRAPHIC = false;

	/** Directory Separator: Java Optional Packages. */
	public static final String OPTIONAL_PACKAGE_DIRECTORY =
	(
		System.getProperty("java.ext.dirs")==null ||
		System.getProperty("java.ext.dirs").indexOf(VBIFile.PATH_SEPARATOR)<0 ?
			System.getProperty("java.ext.dirs"):
			System.getProperty("java.ext.dirs").substring
			(	0,System.getProperty("java.ext.dirs").indexOf
				(VBIFile.PATH_SEPARATOR)
			)
	);

	/** Instance Container. */
	private static final VBIMain[] INSTANCE = new VBIMain[1];

	/**
	 * This returns null until the first public constructor has run. Later instances never replace
	 * the first one.
	 */
	public static final VBIMain VBIMainGet()
	{
		return INSTANCE[0];
	}

	/**
	 * Java System Streams
	 */
	public static final VBISystemStreams VBI_STREAMS = new VBISystemStreams();

	/** Received Arguments. */
	private static String[] ARGUMENTS = null;

	/**
	 * ARGUMENTS is set only by the first public constructor. Callers get a copy, so changes to the
	 * returned array do not affect the stored arguments.
	 */
	public static final String[] ArgumentsGet()
	{
		return ARGUMENTS.clone();
	}

	/** VBI.Application object. */
	public final VBIApplication Application;

	/** Access "user identification principle". */
	private static String USER = null;
	/** Access "system identification principle". */
	private static String SYSTEM = null;
	/** Application Identification Key. "Name[Major.Minor.Release]" */
	private static String APPLICATION = null;
	/** Application Name. */
	private static String APPLICATION_NAME = null;
	/** Application Title. */
	private static String APPLICATION_TITLE = null;
	/** Application Version. */
	private static VBIVersion APPLICATION_VERSION = null;
	/** Application execution path. */
	private static String APPLICATION_PATH = null;
	/** Application Path and Class Identification. */
	private static String APPLICATION_PATH_CLASS = null;
	/** Application Jar File. */
	private static VBIFileJar APPLICATION_JARFILE = null;

	/** Local machine host name. */
	public static final String HOST_NAME;
	/** Local machine host mac address. */
	public static final String[] HOST_HARDWARE_ADDRESS;
	/** Local machine host ip address. */
	public static final String[] HOST_SOFTWARE_ADDRESS;

	/**
	 * A failed host lookup is printed and leaves the matching constant null instead of aborting
	 * class loading. Any code that reads HOST_NAME or the address arrays therefore depends on
	 * these lookups having succeeded.
	 */
	static
	{
		String ls_host_name;
		try
		{
			// The name is lowercased here, while HostVerify compares ignoring case anyway.
			ls_host_name = VeSUtil.HostNameGet().toLowerCase();
		}
		catch(UnknownHostException ex)
		{
			ls_host_name = null;
			ex.printStackTrace();
		}

		String[] ls_host_hardware_address;
		try
		{
			ls_host_hardware_address = VeSUtil.HostHardwareAddressGet();
		}
		catch(SocketException ex)
		{
			ls_host_hardware_address = null;
			ex.printStackTrace();
		}

		String[] ls_host_software_address;
		try
		{
			ls_host_software_address = VeSUtil.HostSoftwareAddressGet();
		}
		catch(SocketException ex)
		{
			ls_host_software_address = null;
			ex.printStackTrace();
		}

		HOST_NAME = ls_host_name;
		HOST_HARDWARE_ADDRESS = ls_host_hardware_address;
		HOST_SOFTWARE_ADDRESS = ls_host_software_address;
	}

	/** Host IP port. */
	public static final int HOST_IP_PORT = VBI.EXIT_ERROR;

	/** Application Port Semaphore Applications. */
	private static final HashMap<String, VeSInteger> APPLICATION_PORT_LOCK =
		new HashMap<String, VeSInteger>();

	/** Connection Object that manages the established port semaphore. */
	private ServerSocket SEMAPHORE;
	/** Connection Object that manages the established set of port semaphores. */
	private static final Hashtable<String, ServerSocket> SEMAPHORES =
		new Hashtable<String, ServerSocket>();

	/**
	 * Standard constructor instance initializer method.
	 */
	private VBIMain()
	{
		// The private constructor fills the same name-to-port table as the public one. A name
		// mapped to null is a known application that takes no port lock, so ApplicationLock
		// accepts it without opening any socket.
		APPLICATION_PORT_LOCK.put("VBI", new VeSInteger(60001l));

		APPLICATION_PORT_LOCK.put("V$PagueConsole", new VeSInteger(60601l));
		APPLICATION_PORT_LOCK.put("V$PagueServer", new VeSInteger(60602l));
		APPLICATION_PORT_LOCK.put("V$PagueClient", new VeSInteger(60603l));
		APPLICATION_PORT_LOCK.put("V$PagueClientSimulator",
			new VeSInteger(60604l));
		APPLICATION_PORT_LOCK.put("V$PagueAutomationSimulator", null);
		APPLICATION_PORT_LOCK.put("V$PagueConciliacao", new VeSInteger(60609l));

		APPLICATION_PORT_LOCK.put("VBIRouterConsole", new VeSInteger(60691l));
		APPLICATION_PORT_LOCK.put("VBIRouterServer", new VeSInteger(60692l));
		APPLICATION_PORT_LOCK.put("VBIReplicator", new VeSInteger(60697l));
		APPLICATION_PORT_LOCK.put("VBIReplicatorConsole",
			new VeSInteger(60698l));
		APPLICATION_PORT_LOCK.put("VBIReplicatorServer", new VeSInteger(60699l));

		APPLICATION_PORT_LOCK.put("TurPag", new VeSInteger(60771l));

		APPLICATION_PORT_LOCK.put("VBICobBan", new VeSInteger(60791l));

		APPLICATION_PORT_LOCK.put("PagCelTefConsole",
			new VeSInteger(60991l));
		APPLICATION_PORT_LOCK.put("PagCelTefServer", new VeSInteger(60992l));
		APPLICATION_PORT_LOCK.put("PagCelBat", new VeSInteger(60995l));
		APPLICATION_PORT_LOCK.put("PagCelMob", new VeSInteger(60999l));

		APPLICATION_PORT_LOCK.put("VBITeste", null);

		Application = null;
	}

	public VBIMain(VBIApplication ao_application, String[] as_arguments)
	throws Throwable
	{
		this(ao_application, as_arguments, false);
	}

	public VBIMain
	(	VBIApplication ao_application,
		String[] as_arguments,
		boolean ab_graphic
	)
	throws Throwable
	{
		// The table is filled on every construction, even when this instance is not the registered
		// one. Repeated puts only overwrite equal entries. A new application needs an entry in
		// both constructors, or ApplicationLock rejects it with an exit.
		APPLICATION_PORT_LOCK.put("VBI", new VeSInteger(60001l));

		APPLICATION_PORT_LOCK.put("V$PagueConsole", new VeSInteger(60601l));
		APPLICATION_PORT_LOCK.put("V$PagueServer", new VeSInteger(60602l));
		APPLICATION_PORT_LOCK.put("V$PagueClient", new VeSInteger(60603l));
		APPLICATION_PORT_LOCK.put("V$PagueClientSimulator",
			new VeSInteger(60604l));
		APPLICATION_PORT_LOCK.put("V$PagueAutomationSimulator", null);
		APPLICATION_PORT_LOCK.put("V$PagueConciliacao", new VeSInteger(60609l));

		APPLICATION_PORT_LOCK.put("VBIRouterConsole", new VeSInteger(60691l));
		APPLICATION_PORT_LOCK.put("VBIRouterServer", new VeSInteger(60692l));
		APPLICATION_PORT_LOCK.put("VBIReplicator", new VeSInteger(60697l));
		APPLICATION_PORT_LOCK.put("VBIReplicatorConsole",
			new VeSInteger(60698l));
		APPLICATION_PORT_LOCK.put("VBIReplicatorServer", new VeSInteger(60699l));

		APPLICATION_PORT_LOCK.put("TurPag", new VeSInteger(60771l));

		APPLICATION_PORT_LOCK.put("VBICobBan", new VeSInteger(60791l));

		APPLICATION_PORT_LOCK.put("PagCelTefConsole",
			new VeSInteger(60991l));
		APPLICATION_PORT_LOCK.put("PagCelTefServer", new VeSInteger(60992l));
		APPLICATION_PORT_LOCK.put("PagCelBat", new VeSInteger(60995l));
		APPLICATION_PORT_LOCK.put("PagCelMob", new VeSInteger(60999l));

		APPLICATION_PORT_LOCK.put("VBITeste", null);

		Application = ao_application;

		// Only the first instance sets the static application state and takes the port lock. Later
		// instances keep their own Application but change no static state.
		synchronized(INSTANCE)
		{
			if(INSTANCE[0] == null)
			{
				INSTANCE[0] = this;
				ARGUMENTS = as_arguments;
				GRAPHIC = ab_graphic;

				// The identity fields are written only while APPLICATION is still null, so they
				// are set once per JVM from the first application. APPLICATION has the form name +
				// "[" + version + "]", for example "TurPag[1.2.3]".
				if(APPLICATION == null)
				{
					USER = Application.is_user;
					SYSTEM = Application.is_system;

					APPLICATION = Application.is_name + "[" +
						Application.io_version + "]";
					APPLICATION_NAME = Application.is_name;
					APPLICATION_TITLE = Application.is_title;
					APPLICATION_VERSION = Application.io_version;
				}

				// This is the code-source location of the concrete subclass, typically a "file:"
				// URL pointing at a jar or at a class directory.
				APPLICATION_PATH =
					getClass().getProtectionDomain().getCodeSource().
						getLocation().toString();
				APPLICATION_PATH_CLASS = APPLICATION_PATH + "(" +
					getClass().getName() + ")";

				// The lock is taken before the jar is opened. A second process with the same name
				// therefore exits before doing any further work.
				ApplicationLock();

				// A location ending in "/bin/" is treated as a class directory, so no jar file is
				// set. Otherwise the text up to and including the first ':' is dropped:
				// "file:/opt/app.jar" becomes "/opt/app.jar".
				if(!APPLICATION_PATH.endsWith("/bin/"))
					APPLICATION_JARFILE =
						new VBIFileJar
						(	APPLICATION_PATH.substring
								(APPLICATION_PATH.indexOf(':')+1),
							false
						);
			}
		}
	}

	@Override
	protected void finalize()
	{
		System.runFinalization();
	}

	/**
	 * Machine host test (ip|mac {name:mac|name:ip}).
	 * @param as_host_name Host Name Identifier.
	 * @param as_host_address Machine mac address (ip|mac {name:mac|name:ip}).
	 * @return Host Name compatible with Host IP Address (true|false).
	 */
	public static final boolean HostVerify
	(	final String as_host_name,
		final String as_host_address
	)
	{
		boolean lb_result = false;
		// The name must match first. Only then is the address checked, first against the MAC list
		// and then against the IP list. The result is true on the first case-insensitive match.
		if(HOST_NAME.equalsIgnoreCase(as_host_name))
		{
			int ln_1;

			for
			(	ln_1=0;
				ln_1<HOST_HARDWARE_ADDRESS.length &&
					!(lb_result=HOST_HARDWARE_ADDRESS[ln_1].
						equalsIgnoreCase(as_host_address));
				++ln_1
			);

			if(!lb_result)
				for
				(	ln_1=0;
					ln_1<HOST_SOFTWARE_ADDRESS.length &&
						!(lb_result=HOST_SOFTWARE_ADDRESS[ln_1].
							equalsIgnoreCase(as_host_address));
					++ln_1
				);
		}

		return lb_result;
	}

	/**
	 * Machine host test.
	 * @param as_host_mac_address_exclude Mac addres host exception.
	 * @return Mac addres host.
	 */
	public static final String HostHardwareAddressGet
	(	final String as_host_mac_address_exclude
	)
	{
		// This returns the first MAC address that differs from the excluded one, ignoring case. A
		// null exclusion returns the first entry. The result is null when the list is empty or its
		// only entries match the exclusion.
		String ls_host_hardware_address = null;
		for
		(	int ln_1=0;
			ln_1<HOST_HARDWARE_ADDRESS.length && (ls_host_hardware_address =
			as_host_mac_address_exclude != null &&
			HOST_HARDWARE_ADDRESS[ln_1].
				equalsIgnoreCase(as_host_mac_address_exclude) ?
					null:HOST_HARDWARE_ADDRESS[ln_1])==null;
			ln_1++);

		return ls_host_hardware_address;
	}

	/**
	 * Machine host software test.
	 * @param as_host_software_address_exclude Software addres host exception.
	 * @return Software addres host.
	 */
	public static final String HostSoftwareAddressGet
	(	final String as_host_software_address_exclude
	)
	{
		// This follows the same rule as the MAC lookup, applied to the IP addresses.
		String ls_host_software_address = null;
		for
		(	int ln_1=0;
			ln_1<HOST_SOFTWARE_ADDRESS.length &&
			(	ls_host_software_address =
					as_host_software_address_exclude != null &&
					HOST_SOFTWARE_ADDRESS[ln_1].
						equalsIgnoreCase(as_host_software_address_exclude) ?
						null:HOST_SOFTWARE_ADDRESS[ln_1]
			)==null;
			ln_1++);

		return ls_host_software_address;
	}

	/**
	 * Program exit.
	 */
	public static final void Exit()
	{
		Exit(0);
	}

	/**
	 * Program exit.
	 * @param an_status Output status code.
	 */
	public static final void Exit(int an_status)
	{
		// This requires a registered instance; VBIMainGet() returns null before one exists.
		VBIMainGet().finalize();
		System.runFinalization();
		System.exit(an_status);
	}

	/** Graphics enabler. Defines Java execution entity. */
	public static final boolean Graphic()
	{
		return GRAPHIC;
	}

	/**
	 * Access "user identification principle".
	 * @return Access "user identification principle".
	 */
	public static final String UserGet()
	{
		return USER;
	}

	/**
	 * Access "system identification principle".
	 * @return Access "system identification principle".
	 */
	public static final String SystemGet()
	{
		return SYSTEM;
	}

	/**
	 * Application Identification Key. "Name[Major.Minor.Release]".
	 * @return Application Name.
	 */
	public static final String ApplicationGet()
	{
		return APPLICATION;
	}

	/**
	 * Application Name.
	 * @return Application Name.
	 */
	public static final String ApplicationNameGet()
	{
		return APPLICATION_NAME;
	}

	/**
	 * Application Version.
	 * @return Application Version.
	 */
	public static final VBIVersion ApplicationVersionGet()
	{
		return APPLICATION_VERSION;
	}

	/**
	 * Application Title.
	 * @return Application Title.
	 */
	public static final String ApplicationTitleGet()
	{
		return APPLICATION_TITLE;
	}

	/**
	 * Application Session Locator Path.
	 * @return Application Session Locator Path.
	 */
	public static final String ApplicationPathGet()
	{
		return APPLICATION_PATH;
	}

	/**
	 * Application Path and Class Identification.
	 * @return Application Path and Class Identification.
	 */
	public static final String ApplicationPathClassGet()
	{
		return APPLICATION_PATH_CLASS;
	}

	/**
	 * Current VBIApplication Jar file reference.
	 * @return Current Application Jar file reference.
	 */
	public static final VBIFileJar ApplicationJarfileGet()
	{
		return APPLICATION_JARFILE;
	}

	/**
	 * VBI Application Runtime Exception controllers.
	 * @param as_application_name Application Name.
	 * @param ao_throwable Throwable Exception.
	 */
	public static final void ApplicationExecutionError
	(	String as_application_name,
		Throwable ao_throwable
	)
	{
		// The same timestamp is used in the message and in the file name, so the console line and
		// the ".error" file can be matched. The file is written to a path relative to the working
		// directory.
		String ls_datetime = new VBIDatetime().toString("yyyyMMdd_HHmmss_SSS");
		String ls_error_message = ls_datetime + " - " + as_application_name +
			" execution failed:" + VeSException.StackGet(ao_throwable);

		System.err.println(ls_error_message);

		try
		{
			VBIFile.StringToFile
			(	as_application_name + "_ExecutionError_" + ls_datetime +
					".error",
				ls_error_message,
				true
			);
		}
		catch (Throwable twb)
		{
			// A failure to write the error file is only printed. The process still exits with
			// EXIT_ERROR.
			twb.printStackTrace();
		}

		System.exit(VBI.EXIT_ERROR);
	}

	/** Base exception of VBIMain. */
	public static class VBIMainException extends VeSException
	{
		VBIMainException(String as_message) { super(as_message); }
	}

	public static final class VBIMainApplicationLockException
	extends VBIMainException
	{
		VBIMainApplicationLockException(String as_message)
		{ super(as_message); }
	}

	/**
	 * Application Lock Semaphore.
	 */
	public final void ApplicationLock()
	{
		// The exclusive lock is holding a listening ServerSocket on the application's fixed port.
		// A second process with the same name fails to bind and exits with EXIT_ERROR. Unknown
		// names also exit.
		if(APPLICATION_PORT_LOCK.containsKey(ApplicationNameGet()))
		{
			VeSInteger in_port = APPLICATION_PORT_LOCK.get(ApplicationNameGet());

			try
			{
				if(in_port!=null)
					SEMAPHORE = new ServerSocket(in_port.intValue());
			}
			catch(Exception ex)
			{
				System.err.println
				(	ApplicationNameGet() + " (" + in_port + ") - "+
					"Application already running: " + ex.getMessage() + "\n"
				);
				System.exit(VBI.EXIT_ERROR);
			}
		}
		else
		{
			System.err.println(ApplicationNameGet() +
				" is not a VBI application" + "\n");
			System.exit(VBI.EXIT_ERROR);
		}
	}

	/**
	 * Application Lock.
	 * @param as_application_name Application Name.
	 *
	 * @throws VBIMainApplicationLockException Application already running.
	 */
	public static final void ApplicationLock(String as_application_name)
	throws VBIMainApplicationLockException
	{
		// This static variant keeps one socket per name in SEMAPHORES and throws instead of
		// exiting. A name mapped to null is accepted but stores nothing, so a later
		// ApplicationUnlock reports it as "not locked".
		if(APPLICATION_PORT_LOCK.containsKey(as_application_name))
		{
			VeSInteger in_port =
				APPLICATION_PORT_LOCK.get(as_application_name);

			try
			{
				if(in_port!=null)
					SEMAPHORES.put
					(	as_application_name,
						new ServerSocket(in_port.intValue())
					);
			}
			catch(IOException ex)
			{
				throw new VBIMainApplicationLockException(as_application_name);
			}
		}
		else
			throw new IllegalArgumentException
			(	"Application \"" + as_application_name +
					"\" is not a VBI application"
			);
	}

	/**
	 * Log Semaphore Identifier Unlock Application.
	 */
	public final void ApplicationUnlock()
	{
		// SEMAPHORE is cleared even when close fails, so a repeated unlock does nothing.
		if(SEMAPHORE != null)
		{
			try
			{
				SEMAPHORE.close();
			}
			catch(Exception ex)
			{
			}
			finally
			{
				SEMAPHORE = null;
			}
		}
	}

	/**
	 * Release Application Semaphore.
	 * @param as_application_name Application Name.
	 */
	public static final void ApplicationUnlock(String as_application_name)
	{
		if(SEMAPHORES.containsKey(as_application_name))
		{
			try
			{
				// remove() and close() happen together, so a failed close still drops the entry.
				SEMAPHORES.remove(as_application_name).close();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else
			System.err.println
			(	"Application \"" + as_application_name + "\" not locked"
			);
	}

	/**
	 * Alteration of the Application Lock.
	 * @param an_port Application Port Number.
	 */
	public final void ApplicationLockChange(VeSInteger an_port)
	{
		// The check uses the current application's name, but the port can be any value. The new
		// port is bound before the old socket is closed, so the process never runs without a lock
		// during the switch.
		if(APPLICATION_PORT_LOCK.containsKey(ApplicationNameGet()))
		{
			if(SEMAPHORE == null || SEMAPHORE.getLocalPort()!=an_port.intValue())
			{
				ServerSocket lo_sck = SEMAPHORE;
				try
				{
					// If this bind fails, SEMAPHORE still holds the old socket, but the process
					// then exits.
					SEMAPHORE = new ServerSocket(an_port.intValue());
					if(lo_sck!=null)
						try
						{
							lo_sck.close();
						}
						catch(Exception ex2)
						{
						}
				}
				catch(Exception ex)
				{
					System.err.println
					(	ApplicationNameGet() + " (" + an_port + ") - " +
						"Application already running: " + ex.getMessage() +
							"\n"
					);
					System.exit(VBI.EXIT_ERROR);
				}
			}
		}
		else
			System.err.println
			(	ApplicationNameGet() + " is not a VBI application" + "\n"
			);
	}

	/**
	 * Alteration Application Lock.
	 * @param as_application_name Application Name.
	 */
	public final void ApplicationLockChange(String as_application_name)
	throws VBIMainException
	{
		if(APPLICATION_PORT_LOCK.containsKey(as_application_name))
		{
			// A name whose port is null is rejected here. The current lock stays in place and no
			// socket is opened.
			if
			(	SEMAPHORE == null ||
					SEMAPHORE.getLocalPort()!=
					APPLICATION_PORT_LOCK.get(as_application_name).intValue()
			)
			{
				ServerSocket lo_sck = SEMAPHORE;
				try
				{
					// On failure, SEMAPHORE keeps the previous socket and the caller gets
					// VBIMainApplicationLockException.
					SEMAPHORE =
						new ServerSocket
						(	APPLICATION_PORT_LOCK.
								get(as_application_name).intValue()
						);
					if(lo_sck!=null)
						try
						{
							lo_sck.close();
						}
						catch(Exception ex2)
						{
						}
				}
				catch(Exception ex)
				{
					throw new VBIMainApplicationLockException
					(	"Application \"" + as_application_name +
							"\" already locked"
					);
				}
			}
		}
		else
			throw new VBIMainException
			(	"\"" + as_application_name + "\" is not a VBI application"
			);
	}

	/** {@inheritDoc} */
	@Override
	public String toString()
	{
		return ApplicationGet() + " - " + ApplicationTitleGet();
	}
}
