/*
 * Reads one barcode as text through a progress window. Receive passes the timeout to
 * ReceiveInternal by way of a VeSMethod that the window executes.
 */
package lib.device;

import lib.comm.VeSComm;
import lib.comm.VeSComm.VBICommDisconnectedException;
import lib.comm.VeSComm.VeSCommNotConnectedException;
import lib.graphic.window.VeSWindowProgress;
import lib.type.VeSMethod;

public final class VBIDeviceBarcode extends VBIDevice {
	public VBIDeviceBarcode(VeSComm ao_comm) throws Exception {
		super(ao_comm);
	}
	
	public final String Receive(VeSWindowProgress ao_wnd_progress, Long an_timeout) throws Exception {
		// ReceiveInternal is named here only by a string, so renaming it or changing its Long
		// parameter must be matched here.
		Object lo_arguments[]={an_timeout};
		return (String)(ao_wnd_progress.MethodExecute(new VeSMethod(this, "ReceiveInternal", lo_arguments), lo_arguments));
	}
	
	/**
	 * Gathers chunks until Receive returns null, then trims framing: for STX followed by "12345"
	 * and two more characters (length 8), substring(1, 6) returns "12345".
	 */
	private final String ReceiveInternal(Long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, InterruptedException {
		// Unboxing means a null timeout throws NullPointerException.
		long ln_timeout=an_timeout;
		StringBuilder ls_receive=new StringBuilder();
		
		byte lh_buffer[]=null;
		while((lh_buffer=Receive(ln_timeout))!=null) {
			// Bytes are decoded with the platform default charset.
			ls_receive.append(new String(lh_buffer));
			ln_timeout=100; // dopo la prima ricezione, attendo solo 100 ms
		}
		
		// se il dato inizia con STX, rimuovo STX iniziale e gli ultimi due caratteri
		return (ls_receive.length() > 0 && ls_receive.charAt(0)==2 ? new String(ls_receive.toString().substring(1, ls_receive.toString().length()-2)) : new String(ls_receive.toString()));
	}
}
