/*
 * Opens one serial port through jSerialComm and hands its input and output streams to VeSComm as
 * the connection. The constructor resolves the port name of the configuration at in_cfg_inuse and
 * fails early when the name cannot be resolved. Connect then checks that the port exists, opens
 * it, applies the line settings and control lines, and registers the streams. Its state lives in
 * ib_open, guarded by synchronizing on this: Connect refuses a second open, and Disconnect closes
 * only a port that is open, so it can be called repeatedly.
 */
package lib.comm;

import com.fazecast.jSerialComm.SerialPort;

import lib.comm.structure.VBICommSerialConfiguration;

/**
 * Serial transport over jSerialComm, twin of VeSCommSerial (RXTX). Only the configuration at
 * in_cfg_inuse is used, and the port is resolved once, at construction time.
 */
class VBICommSerial extends VeSComm
{
   protected final
      VBICommSerialConfiguration[]
         io_configuration;

   private
      SerialPort
         io_serial_port;
   private
      boolean
         ib_open;

   public VBICommSerial(VBICommSerialConfiguration[] ao_configuration)
   {
      super(ao_configuration);

      // Typed view of the configurations the superclass keeps; each method below reads only the
      // entry at in_cfg_inuse.
      io_configuration = (VBICommSerialConfiguration[])super.io_configuration;

      io_serial_port = null;
      ib_open = false;

      // A null or empty name skips the lookup and leaves io_serial_port null, as does an exception
      // from getCommPort, so both cases end in the IllegalArgumentException below.
      if (io_configuration[in_cfg_inuse].is_port != null && !io_configuration[in_cfg_inuse].is_port.isEmpty())
      {
         try
         {
            io_serial_port = SerialPort.getCommPort(io_configuration[in_cfg_inuse].is_port);
         }
         catch (Exception ex)
         {
            io_serial_port = null;
         }
      }

      if (io_serial_port == null)
      {
         throw new IllegalArgumentException("Serial port \""+io_configuration[in_cfg_inuse].is_port+"\" invalid");
      }
   }

   @Override
   protected void Connect() throws VeSCommAlreadyConnectedException,VBICommScriptExecutionException,VeSCommException
   {
      synchronized (this)
      {
         if (ib_open)
         {
            throw new VeSCommAlreadyConnectedException();
         }

         // The port is looked up again on each connect, so a device removed after construction is
         // reported as not found instead of as in use.
         if (!io_configuration[in_cfg_inuse].PortExists(io_configuration[in_cfg_inuse].is_port))
         {
            throw new VeSCommException("Port ("+io_configuration[in_cfg_inuse].is_port+") not found");
         }

         // ib_open takes the result of openPort before any settings are applied, so a failure
         // inside the try block reaches Disconnect with the flag set and the port gets closed.
         if (!(ib_open = io_serial_port.openPort()))
         {
            throw new VeSCommException("Port ("+io_configuration[in_cfg_inuse].is_port+") in use or unavailable");
         }

         try
         {
            // The configuration keeps the RXTX values: stop bits 2 and 1.5 and the flow control
            // bits are mapped to the jSerialComm ones.
            io_serial_port.setComPortParameters(io_configuration[in_cfg_inuse].in_baudrate,io_configuration[in_cfg_inuse].in_databits,
               io_configuration[in_cfg_inuse].in_stopbits == VBICommSerialConfiguration.STOPBITS_2 ? SerialPort.TWO_STOP_BITS :
               io_configuration[in_cfg_inuse].in_stopbits == VBICommSerialConfiguration.STOPBITS_1_5 ? SerialPort.ONE_POINT_FIVE_STOP_BITS : SerialPort.ONE_STOP_BIT,
               io_configuration[in_cfg_inuse].in_parity);

            final int
               ln_flowcontrol = io_configuration[in_cfg_inuse].in_flowcontrol;

            io_serial_port.setFlowControl(((ln_flowcontrol & VBICommSerialConfiguration.FLOWCONTROL_RTSCTS_IN) != 0 ? SerialPort.FLOW_CONTROL_RTS_ENABLED : 0) |
               ((ln_flowcontrol & VBICommSerialConfiguration.FLOWCONTROL_RTSCTS_OUT) != 0 ? SerialPort.FLOW_CONTROL_CTS_ENABLED : 0) |
               ((ln_flowcontrol & VBICommSerialConfiguration.FLOWCONTROL_XONXOFF_IN) != 0 ? SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED : 0) |
               ((ln_flowcontrol & VBICommSerialConfiguration.FLOWCONTROL_XONXOFF_OUT) != 0 ? SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED : 0));

            // RTS is raised by hand only when neither RTS/CTS bit is set; with only XONXOFF_IN
            // set, RTS is still raised here.
            if ((ln_flowcontrol & (VBICommSerialConfiguration.FLOWCONTROL_RTSCTS_IN | VBICommSerialConfiguration.FLOWCONTROL_RTSCTS_OUT)) == VBICommSerialConfiguration.FLOWCONTROL_NONE)
            {
               io_serial_port.setRTS();
            }

            io_serial_port.setDTR();
            // In semi-blocking mode a read waits up to 3000 ms for at least one byte.
            io_serial_port.setComPortTimeouts(SerialPort.TIMEOUT_READ_SEMI_BLOCKING,3000,0);

            Connect(new VeSCommConnection(io_serial_port.getInputStream(),io_serial_port.getOutputStream()));
         }
         catch (Exception ex)
         {
            // The port is closed on any failure so that a later Connect can open it again; a
            // VeSCommException is rethrown as it is, and any other exception is wrapped.
            Disconnect();

            if (ex instanceof VeSCommException)
            {
               throw (VeSCommException)ex;
            }

            throw new VeSCommException(ex);
         }
      }
   }

   @Override
   protected void Disconnect()
   {
      synchronized (this)
      {
         if (ib_open)
         {
            io_serial_port.closePort();
            ib_open = false;
         }
      }
   }

   // VeSComm
   @Override
   protected final void Disconnect(VeSCommConnection ao_connection)
   {
      // The port carries a single connection, so closing that connection closes the whole port.
      Disconnect();
   }

   // Object
   @Override
   public boolean equals(Object ao_other)
   {
      // The same instance is always equal; otherwise the other object must be a VBICommSerial and
      // equal by the superclass rule.
      if (this != ao_other)
      {
         if (!(ao_other instanceof VBICommSerial) || !super.equals(ao_other))
         {
            return false;
         }
      }

      return true;
   }
}
