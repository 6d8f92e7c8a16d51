/*
 * Holds the response-message table for the V&SPagueSorocred network and exposes lookups into it.
 * The static blocks fill a sparse array and then register it with DalbeTorMessageRede under
 * IDENTIFIER. Every public method forwards to an inherited lookup with IDENTIFIER added.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

//------------------------------------------------------------------------------
// Estrutura de codigo de messagens especificas para rede DalbeTorSorocred
//------------------------------------------------------------------------------
// Tipo...: final
//------------------------------------------------------------------------------
public final class DalbeTorMessageRedeSorocred extends DalbeTorMessageRede {
  // Mensagens especificas
  private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[989]; static {
    // Array slots do not match the network codes here (index 5 holds "78"), and every slot not
    // assigned below stays null.
    MESSAGES[ 0] = new RedeMessageInternal("00","00",1,1,null,"Transação aprovada.");
    // Indexes 5 and 15 both carry code "78" with a null second code, so only the index separates
    // these two entries.
    MESSAGES[ 5] = new RedeMessageInternal("78",null,1,1,null,"Transação cancelada.");
    MESSAGES[10] = new RedeMessageInternal("86",null,1,1,null,"Transação desfeita.");
    MESSAGES[15] = new RedeMessageInternal("78",null,1,1,null,"Transação estornada.");
    MESSAGES[20] = new RedeMessageInternal("77",null,1,1,null,"Transação pendente de confirmação");
    MESSAGES[30] = new RedeMessageInternal("80",null,1,1,null,"Transação inexitente.");
  }

  public static final String IDENTIFIER = "V&SPagueSorocred"; static {
    // Runs after the MESSAGES block because static initializers execute in textual order, so the
    // registered array is already filled when REGISTER receives it.
    DalbeTorMessageRede.REGISTER(IDENTIFIER,MESSAGES);
  }

  public static VeSMessage.Message MESSAGE_GET(int index) {
    return(MESSAGE_GET(IDENTIFIER,index));
  }

  public static VeSMessage.Message MESSAGE_GET(int index,Object[] elements) {
    return(MESSAGE_GET(IDENTIFIER,index,elements));
  }

  public static RedeMessage REDE_MESSAGE_GET(int index) {
    return(REDE_MESSAGE_GET(index,null));
  }

  public static RedeMessage REDE_MESSAGE_GET(int index,Object[] elements) {
    return(DalbeTorMessageRede.REDE_MESSAGE_GET(IDENTIFIER,index,elements));
  }

  public static RedeMessage REDE_MESSAGE_GET(String messageCode) {
    return(REDE_MESSAGE_GET(messageCode,(Object[])null));
  }

  public static RedeMessage REDE_MESSAGE_GET(String messageCode,Object[] elements) {
    return(DalbeTorMessageRede.REDE_MESSAGE_GET(IDENTIFIER,messageCode,elements));
  }
}
