/*
 * Opens one serial port through the gnu.io library and gives its streams to the VeSComm base as a
 * single VeSCommConnection. The constructor resolves the port named by the configuration in use
 * and rejects a missing or non-serial one; Connect opens and configures the port, and Disconnect
 * closes it. Both lock on this, so io_serial_port is non-null exactly while a port is open.
 */
package lib.comm;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;

import lib.comm.structure.VeSCommSerialConfiguration;
import lib.xml.VBIXmlException;

class VeSCommSerial extends VeSComm
{
   /**
    * Re-exposes the base configuration array with its serial type; the cast needs that array to be
    * a VeSCommSerialConfiguration[] at run time.
    */
   protected final
      VeSCommSerialConfiguration[]
         io_configuration;

   private
      CommPortIdentifier
         io_port_identifier;
   private
      SerialPort
         io_serial_port;

   /**
   * @param as_xml Configuration in XML format.
   * @throws VBIXmlException Fail loading configuration from XML.
   */
   public VeSCommSerial(String[] as_xml) throws VBIXmlException
   {
      // Only the first XML string is read.
      this(new VeSCommSerialConfiguration[] {new VeSCommSerialConfiguration(as_xml[0])});
   }

   public VeSCommSerial(VeSCommSerialConfiguration[] ao_configuration)
   {
      super(ao_configuration);

      io_configuration = (VeSCommSerialConfiguration[])super.io_configuration;

      io_port_identifier = null;
      io_serial_port = null;

      // A null port name, an unknown name or a non-serial port all leave the identifier null and
      // end in IllegalArgumentException.
      if (io_configuration[in_cfg_inuse].is_port != null)
      {
         try
         {
            io_port_identifier = CommPortIdentifier.getPortIdentifier(io_configuration[in_cfg_inuse].is_port);

            if (io_port_identifier.getPortType() != CommPortIdentifier.PORT_SERIAL)
            {
               io_port_identifier = null;
            }
         }
         catch (NoSuchPortException ex)
         {
            io_port_identifier = null;
         }
      }

      if (io_port_identifier == null)
      {
         throw new IllegalArgumentException("Serial port \""+io_configuration[in_cfg_inuse].is_port+"\" invalid");
      }
   }

   @Override
   protected void Connect() throws VeSCommAlreadyConnectedException,VBICommScriptExecutionException,VeSCommException
   {
      synchronized (this)
      {
         // Connect while a port is already open is refused.
         if (io_serial_port != null)
         {
            throw new VeSCommAlreadyConnectedException();
         }

         try
         {
            // The configuration's port list is checked before opening; open then uses the class
            // name as owner and a zero wait.
            if (!io_configuration[in_cfg_inuse].PortExists(io_port_identifier.getName()))
            {
               throw new VeSCommException("Port ("+io_port_identifier.getName()+") not found");
            }

            io_serial_port = (SerialPort)io_port_identifier.open(getClass().toString(),0);
         }
         catch (PortInUseException ex)
         {
            throw new VeSCommException("Port ("+io_port_identifier.getName()+") in use",ex);
         }

         try
         {
            io_serial_port.setSerialPortParams(io_configuration[in_cfg_inuse].in_baudrate,io_configuration[in_cfg_inuse].in_databits,io_configuration[in_cfg_inuse].in_stopbits,io_configuration[in_cfg_inuse].in_parity);

            // RTS is raised by hand only when neither RTS/CTS flag is set, e.g.
            // FLOWCONTROL_XONXOFF_IN masks to FLOWCONTROL_NONE and gets RTS on.
            if ((io_configuration[in_cfg_inuse].in_flowcontrol & (SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT)) == SerialPort.FLOWCONTROL_NONE)
            {
               io_serial_port.setRTS(true);
            }

            io_serial_port.setFlowControlMode(io_configuration[in_cfg_inuse].in_flowcontrol);
            io_serial_port.setDTR(true);
            // Reads give up after 3000 milliseconds instead of blocking forever.
            io_serial_port.enableReceiveTimeout(3000);

            Connect(new VeSCommConnection(io_serial_port.getInputStream(),io_serial_port.getOutputStream()));
         }
         catch (Exception ex)
         {
            // Any failure after opening closes the port so the next Connect is not refused; a
            // VeSCommException passes unchanged, others are wrapped.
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
         if (io_serial_port != null)
         {
            io_serial_port.close();
            io_serial_port = null;
         }
      }
   }

   // VeSComm
   @Override
   protected final void Disconnect(VeSCommConnection ao_connection)
   {
      // The argument is ignored because the single port is the only connection.
      Disconnect();
   }

   // Object
   @Override
   public boolean equals(Object ao_other)
   {
      // Equal when the same instance, or another VeSCommSerial that the base class also finds
      // equal.
      if (this != ao_other)
      {
         if (!(ao_other instanceof VeSCommSerial) || !super.equals(ao_other))
         {
            return false;
         }
      }

      return true;
   }
}
