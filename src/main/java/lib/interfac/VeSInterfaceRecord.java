package lib.interfac;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import lib.VeSUtil;
import lib.type.VeSInteger;

/**
 * Implementa mensagens em registros; cada registro da mensagem é
 * guardado em um bit.
 * Um código "RE" indica um cabeçalho de continuação, que é descartado.
 * O registro 99 é o de encerramento da mensagem.
 */
public final class VeSInterfaceRecord extends VBIInterfaceISO
                                       implements Cloneable
{
//A interface dos bits da mensagem
  public final VeSInterfaceBits           io_interface_bits;
//Seta cada elemento do array como falso, este guardará a informação
//se o respectivo registro está carregado na mensagem.
  public boolean []                 ib_bits_carregado = new boolean[129];
//Tamanho da mensagem
  public VeSInteger                    in_tamanho_mensagem = null;
//A matriz de bytes conterá todos os registros da mensagem; perceba que o
//primeiro índice é o número do registro e o segundo o byte dentro deste
//registro
  public byte[][]                  ih_bits = new byte[129][];


  /**
   * Cria uma mensagem baseada nos parâmetros passados.
   * @param  is_rede rede
   * @param  io_interface_bits  VeSInterfaceBits
   */
  public VeSInterfaceRecord( final String			is_rede,
                              final VeSInterfaceBits		io_interface_bits)
  {
    super( is_rede );
    this.io_interface_bits = io_interface_bits;
  }

  /**
   * Monta a mensagem a partir dos registros carregados.
   * Os registros não carregados não são enviados.
   * @param    iobyte_buffer  ByteBuffer que recebe a mensagem.
   * @exception  VBIInterfaceException Registro obrigatório sem conteúdo para
   *               ser enviado à rede.
   */
  public final void MensagemMontar(final ByteBuffer  iobyte_buffer)
                         throws VBIInterfaceException
  {
    VeSInterfaceBits.Bit              io_bit;

    // Records are written in index order as raw bytes, with no code or length between them.
    for (int ln_i = 0; ln_i < ib_bits_carregado.length; ln_i++)
    {
        if (ib_bits_carregado[ln_i])
        {
          if (ih_bits[ln_i] == null)
          {
            throw new VBIInterfaceException( "Registro "+ln_i+" obrigatório, mais sem dados a "
                                         + "serem enviados");
          }
          io_bit = io_interface_bits.Bits[ln_i];
          is_trace += "Registro" + ln_i + "\n";

//Testa o tamanho do registro enviado contra o tamanho máximo do bit.
            byte[]           ihash_byte_aux = ih_bits[ln_i];
            // Longer records are cut to in_tamanho_maximo, while the trace below still shows the
            // full content.
            if (ihash_byte_aux.length > io_bit.in_tamanho_maximo.intValue()) {
              ihash_byte_aux = VeSUtil.ArrayTruncate(
                                     ihash_byte_aux,
                                     0,
                                     io_bit.in_tamanho_maximo);
            }
            iobyte_buffer.put(ihash_byte_aux);
        is_trace += VeSUtil.ByteToHexa(ih_bits[ln_i]) + "\n";
      }
    }
    // This is the message size only when the buffer started at position 0.
    in_tamanho_mensagem = new VeSInteger(iobyte_buffer.position());
    io_trace.Trace("-- Montando Mensagem --",is_trace.getBytes());
  }

  /**
   * Desmonta uma mensagem em registros, e copia os dados da mensagem
   * para as variáveis de memória.
   * @param    iobyte_buffer  ByteBuffer que contém a mensagem.
   * @exception  VBIInterfaceException A mensagem está em formato incorreto.
   * @exception  VBIInterfaceUnderflowException Os dados recebidos são menores
   *           que o tamanho esperado.
   * @exception  VeSInterfaceSizeInvalidException Um registro com tamanho ou
   *           código fora do esperado.
   */
  public final void MensagemDesmontar( ByteBuffer   iobyte_buffer )
      throws VBIInterfaceException,
             VBIInterfaceUnderflowException,
             VeSInterfaceSizeInvalidException
  {
    VeSInterfaceBits.Bit               io_bit;
    // Parsing starts at slot 1 because the first record has no code in front of it.
    int               ln_i=1;
    byte[]            iadBytes;

    Reset();

    do{
      try {
  //Código do Registro
        io_bit = io_interface_bits.Bits[ln_i];
        is_trace += "Registro" + ln_i + "\n";
        iadBytes = new byte[io_bit.in_tamanho.intValue()];
        iobyte_buffer.get(iadBytes);
        // A slot that is seen again gets the new bytes appended, so repeated codes accumulate in
        // one entry.
        if( ih_bits[ln_i] == null ) {
          ih_bits[ln_i] = iadBytes;
        }
        else {
          ih_bits[ln_i] = (byte[]) VeSUtil.ArrayConcatenate( ih_bits[ln_i] , iadBytes );
        }
        ib_bits_carregado[ln_i] = true;

        is_trace += VeSUtil.ByteToHexa(iadBytes) + "\n";

        iadBytes = new byte[2]; //Montando o código do Registro
        iobyte_buffer.get(iadBytes);
        if( new String(iadBytes).equals("RE") ) {
          is_trace += "Cotinuação, header descartado\n";
          // A continuation is "RE" plus a 298-byte header. Both are skipped, and the code that
          // follows is read in their place.
          iadBytes = new byte[298]; //removendo o cabeçario de continuação
          iobyte_buffer.get(iadBytes);
          iadBytes = new byte[2]; //Montando o código do Registro
          iobyte_buffer.get(iadBytes);
        }

        if( VeSUtil.Decimal(new String(iadBytes)) ) {
          ln_i = (new VeSInteger(new String(iadBytes))).intValue();
          // Record 99 ends the message. One more byte is read and only traced; the slot is flagged
          // but nothing is stored in ih_bits[99].
          if( ln_i == 99 ) {
            is_trace += "Registro" + ln_i + "\n";
            iadBytes = new byte[1];
            iobyte_buffer.get(iadBytes);
            ib_bits_carregado[ln_i] = true;

            is_trace += VeSUtil.ByteToHexa(iadBytes) + "\n";

            break;
          }
          else {
            // Codes map to slot code + 10, e.g. code 05 goes to slot 15. Codes above 118 fall
            // outside the 129-entry arrays and end as VeSInterfaceSizeInvalidException.
            ln_i += 10;
          }
        }
        else {
          throw new VBIInterfaceException( "Registro "+new String(iadBytes)+" não numérico");
        }
      } catch (BufferUnderflowException e) {
          // By this point ln_i may already hold the next slot rather than the record being read.
          throw new VBIInterfaceUnderflowException(
              "Registro "+ ln_i  + " com tamanho dos dados recebido " +
              "menor que o tamanho esperado");
      } catch (IndexOutOfBoundsException e) {
          throw new VeSInterfaceSizeInvalidException(
              "Registro "+ ln_i  + " com tamanho dos dados recebido " +
              "menor que o tamanho esperado");
      } catch (NumberFormatException e) {
          throw new VBIInterfaceException(
              "Registro "+ ln_i  + " não numérico");
      } catch (Exception e) {
        throw new VBIInterfaceException("Falha na Desmontagem do registro "
                                        + ln_i  + ", da mensagem recebida da rede." + "\n" + e);
      }
    }while( ln_i != 99 );

    in_tamanho_mensagem = new VeSInteger(iobyte_buffer.position());
    io_trace.Trace("-- Desmontando Mensagem --",is_trace.getBytes());
  }
}
