/*
 * Binds a communicator on a shared connection to the VSPAGUE_CLIENT_DRIVER packet type, so the
 * receive thread hands it packets whose first byte is not a PinPad control byte. A packet ends
 * just after a fixed 16-byte CR/LF/tab terminator.
 */
package dalbetor.client.lib.comm;

import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.comm.structure.VeSCommConfiguration;
import lib.xml.VBIXmlException;

public class VSPagueClientCommAplicacaoComercial extends VSPagueClientComm
{
  public VSPagueClientCommAplicacaoComercial(VeSCommConfiguration ao_configuration) throws VBIXmlException
  {
    this(VSPagueClientComm.TYPE.VSPAGUE_CLIENT_DRIVER,ao_configuration);
  }
  
  public VSPagueClientCommAplicacaoComercial(VeSComm ao_comm) throws VeSCommException
  {
    super(VSPagueClientComm.TYPE.VSPAGUE_CLIENT_DRIVER,ao_comm);
  }
  
  /**
   * Private so the public configuration constructor can pass the fixed type through this(...).
   */
  private VSPagueClientCommAplicacaoComercial(VSPagueClientComm.TYPE ao_type,VeSCommConfiguration ao_configuration) throws VBIXmlException
  {
    super(ao_type,ao_configuration);
  }
  
  @Override
  protected final int PointerSearch(byte[] ah_receive)
  {
    int ln_pointer = -1; 
    byte[] lh_sequence_final = "\r\n\t\t\r\n\t\t\t\r\n\t\t\r\n\t".getBytes();
    int ln_founded_sequence_final = VeSUtil.IndexOf(ah_receive,lh_sequence_final,0);
      
    // Returns -1 when the terminator is absent, meaning more bytes are needed; a terminator found
    // at index 10 gives 26.
    if (ln_founded_sequence_final >= 0)
      // Encontrou o padrão de finalização; o pacote termina logo após ele
      ln_pointer = ln_founded_sequence_final+lh_sequence_final.length;
    return(ln_pointer);
  }
}
