/*
 * Abstract base for devices that talk through one VeSComm given at construction, and it extends
 * Observable. Every method forwards to that link: connect and disconnect, the connection state and
 * configuration, byte receive and send, and toString. Subclasses build their own protocols on top
 * of these calls.
 */
package lib.device;

import java.util.Observable;

import lib.comm.VeSComm;
import lib.comm.VeSComm.VBICommDisconnectedException;
import lib.comm.VeSComm.VeSCommAlreadyConnectedException;
import lib.comm.VeSComm.VeSCommException;
import lib.comm.VeSComm.VeSCommNotConnectedException;
import lib.comm.structure.VeSCommConfiguration;
import lib.comm.structure.VeSCommConnectScript;

public abstract class VBIDevice extends Observable {
	/**
	 * Public descriptive fields, null until a caller or subclass sets them.
	 */
	public String is_fabricante=null;
	public String is_tipo=null;
	public String is_modelo=null;

	private final VeSComm io_comm;
	
	/**
	 * Private, so subclasses must pass a VeSComm; the null assignment only satisfies the final
	 * field.
	 */
	@SuppressWarnings("unused")
	private VBIDevice() {
		this.io_comm=null;
	}

	public VBIDevice(VeSComm ao_comm) {
		this.io_comm=ao_comm;
	}
	
	public final void Connect(VeSCommConnectScript ao_connect_script) throws VeSCommAlreadyConnectedException, VeSCommException {
		io_comm.Connect(ao_connect_script);
	}
	
	public final void Disconnect() {
		// Disconnect delegates to DisconnectAll on the link.
		io_comm.DisconnectAll();
	}
	
	public final boolean Connected() {
		return io_comm.Connected();
	}
	
	public final VeSCommConfiguration ConfigurationGet() {
		return io_comm.ConfigurationGet();
	}
	
	public final byte[] Receive() throws VBICommDisconnectedException, VeSCommNotConnectedException {
		return io_comm.Receive();
	}
	
	/**
	 * Not final, unlike the other delegates, so subclasses may override it; the timeout is boxed
	 * to a Long for the link.
	 */
	public byte[] Receive(long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, InterruptedException {
		return io_comm.Receive(Long.valueOf(an_timeout));
	}
	
	public final void Send(byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
		io_comm.Send(ah_buffer);
	}
	
	public final void SendWithClearReceived(byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
		io_comm.SendWithClearReceived(ah_buffer);
	}

	@Override
	public final String toString() {
		return io_comm.toString();
	}
}
