package lib.interfac;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

/**
 * Implementa mensagens no padrão ISO 8583
 */
public final class VeSInterfaceISO8583 extends VeSInterfaceAbstract
                                    implements Cloneable
{
  /**
   * Cria uma mensagem baseada nos parâmetros passados.
   * @param  is_rede rede
   * @param  io_ISO  VeSInterfaceBits
   */
  public VeSInterfaceISO8583( final String			is_rede,
                              final VeSInterfaceBits		io_ISO)
  {

    super( is_rede , io_ISO );

  }
/**
 * Carrega o bit 1
 */
  public final void Bit1Montar(){
    /* O bitmap secundário é usado quando o bit 1 é configurado com o tamanho
    * completo (32 em hexa ou 16 em binário) ou quando algum bit acima
    * do 64 está carregado */
    ib_bits_carregado[1] =
       (io_ISO.Bits[1].is_tipo_dado.charValue()=='H'
          && io_ISO.Bits[1].in_tamanho_maximo.intValue() == 32
          && io_ISO.Bits[1].in_tamanho.intValue() == 32)
          || (io_ISO.Bits[1].is_tipo_dado.charValue()=='h'
              && io_ISO.Bits[1].in_tamanho_maximo.intValue() == 16
              && io_ISO.Bits[1].in_tamanho.intValue() == 16);

    // Any loaded bit from 65 up also requires the secondary bitmap; the loop stops at the first
    // one found.
    for (int ln_i = 65; ln_i < ib_bits_carregado.length
                         && ib_bits_carregado[1] == false; ln_i++){
      ib_bits_carregado[1] = ib_bits_carregado[ln_i];
    }
    // The arguments select flags from index 1 up to 129 when the secondary bitmap is on, otherwise
    // up to 65.
    ih_bits[1] = VeSUtil.BooleanToByte(ib_bits_carregado, 1,
                                   ib_bits_carregado[1] ? 129 : 65);
    // Set after the conversion so that bit 1 is always emitted, while its earlier value is what
    // went into the bitmap.
    ib_bits_carregado[1] = true;
  }

  /**
   * Desmonta Bit 1.
   */
  public final void Bit1Desmontar( final char         ichar_tipo_dado,
                              byte[]          ihash_bit0,
                              byte[]          ihash_bit1) {
    // ihash_bit0 holds the first half of the field and ihash_bit1 the whole field. For type 'H'
    // both are hex text and are converted before use. Index 0 of the decoded flags is bit 1, hence
    // the shift by one below.
    boolean[]                ihash_bits_carregados;

    if (ichar_tipo_dado == 'H') {
      ihash_bit0 = VeSUtil.HexaToByte(ihash_bit0);
    }

    ihash_bits_carregados = VeSUtil.ByteToBoolean(ihash_bit0, 0, 8);

    // The first bitmap bit tells whether a secondary bitmap follows; only then is the whole field
    // decoded and kept.
    if (ihash_bits_carregados[0] == true) {
      if (ichar_tipo_dado == 'H') {
        ihash_bit1 = VeSUtil.HexaToByte(ihash_bit1);
      }
      ihash_bits_carregados = VeSUtil.ByteToBoolean( ihash_bit1, 0 , 16);
      ih_bits[1] = ihash_bit1;
    } else {
      // Primary bitmap only: ih_bits[1] keeps 8 bytes, which MensagemDesmontar takes as the signal
      // to rewind.
      ih_bits[1] = VeSUtil.ArrayTruncate(ihash_bit0, 0, 8);
    }

    // Afterwards ib_bits_carregado[1] holds the secondary-bitmap flag rather than "loaded", which
    // is why parsing starts at index 2.
    for (int ln_i = 0; ln_i < ihash_bits_carregados.length; ln_i++) {
      ib_bits_carregado[ln_i + 1] = ihash_bits_carregados[ln_i];
    }
  }

  /**
   * Monta a mensagem a partir dos bits carregados.
   * Os bits não carregados não são enviados.
   * @param    iobyte_buffer  ByteBuffer que recebe a mensagem.
   * @exception  VBIInterfaceException Bit obrigatório sem conteúdo para
   *               ser enviado à rede.
   */
  public final void MensagemMontar(final ByteBuffer  iobyte_buffer)
                         throws VBIInterfaceException
  {
    VeSInterfaceBits.Bit              io_bit;

    // Must run first. It rebuilds the bitmap and marks bit 1, so the loop emits it right after the
    // message code at index 0.
    Bit1Montar();

    for (int ln_i = 0; ln_i < ib_bits_carregado.length; ln_i++)
    {
        if (ib_bits_carregado[ln_i])
        {
          // The flags alone decide what is written, so a flagged bit without content cannot be
          // sent.
          if (ih_bits[ln_i] == null)
          {
            throw new VBIInterfaceException( "Bit"+ln_i+" obrigatório, mais sem dados a "
                                         + "serem enviados");
          }
          io_bit = io_ISO.Bits[ln_i];
          is_trace += "Bit" + ln_i + "\n";

          /* Bit de campo fixo */
          if ((io_bit.is_formato.charValue() == 'f'))
          {
//Bit do tipo hexadecimal: converte o conteúdo em hexa novamente para bytes
          if ( io_bit.is_tipo_dado.charValue() == 'H' ) {
            byte[]           ihash_byte_aux =
                          VeSUtil.HexaToByte(VeSUtil.StringToHexa(
                          VeSUtil.ByteToHexa(ih_bits[ln_i])));

            int ln_tamanho_original = ihash_byte_aux.length;
            // Fixed fields longer than in_tamanho_maximo are cut. Shorter ones are written as they
            // are, with no padding.
            if (ihash_byte_aux.length > io_bit.in_tamanho_maximo.intValue()) {
              ihash_byte_aux = VeSUtil.ArrayTruncate(
                                    ihash_byte_aux,
                                    0,
                                    io_bit.in_tamanho_maximo);
            }
            iobyte_buffer.put(ihash_byte_aux );
          }
          else
          {
//Testa o tamanho do bit enviado contra o tamanho máximo do bit.
            byte[]           ihash_byte_aux = ih_bits[ln_i];
            if (ihash_byte_aux.length > io_bit.in_tamanho_maximo.intValue()) {
              ihash_byte_aux = VeSUtil.ArrayTruncate(
                                     ihash_byte_aux,
                                     0,
                                     io_bit.in_tamanho_maximo);
            }
            iobyte_buffer.put(ihash_byte_aux);
          }
          }
          else
          {
            if ((io_bit.is_formato.charValue() == 'v'))
            {
//Bit de tamanho variável
//TODO: implementar os outros tipos de variável
              if (io_bit.is_tipo_dado.charValue() == 'b')
              {
//Bit variável do tipo compactado. O começo do Bit é o próprio tamanho em BCD.
//ln_tamanho_atual é o tamanho atual do bit
                int ln_tamanho_atual = ih_bits[ln_i].length;
                // The BCD prefix states the length after truncation, so prefix and data agree. For
                // example, 120 bytes with a maximum of 99 go out as prefix 99 followed by 99
                // bytes.
                if (ln_tamanho_atual > io_bit.in_tamanho_maximo.intValue()) {
                  ln_tamanho_atual = io_bit.in_tamanho_maximo.intValue();
                }
                iobyte_buffer.put(VeSUtil.IntToBcd(ln_tamanho_atual,
                                               io_bit
                                               .in_tamanho_posicao.intValue()));
                iobyte_buffer.put(
                      VeSUtil.ArrayTruncate(ih_bits[ln_i],
                                                 0,
                                                 ln_tamanho_atual));
              }
              else
              {
                if ((io_bit.is_tipo_dado.charValue() == 'n')
                    || (io_bit.is_tipo_dado.charValue() == 's'))
                {
//Bit variável numérico ou alfanumérico.
//O tamanho do bit é um prefixo em texto decimal do próprio bit.
//ln_tamanho_atual é o tamanho atual do bit
                  int ln_tamanho_atual = ih_bits[ln_i].length;
                  if (ln_tamanho_atual > io_bit.in_tamanho_maximo.intValue()) {
                    ln_tamanho_atual = io_bit.in_tamanho_maximo.intValue();
                  }
                  // The decimal text prefix is formatted with the pattern VeSString.Align builds
                  // from in_tamanho_posicao and "0". The length written is the truncated one.
                  iobyte_buffer.put(
                      VeSNumber
                               .format(ln_tamanho_atual
                               ,VeSString
                               .Align("", io_bit
                                   .in_tamanho_posicao
                                   .intValue(), 2, "0"))
                               .getBytes()
                   );
                  iobyte_buffer.put(
                      VeSUtil.ArrayTruncate(ih_bits[ln_i],
                                                 0,
                                                 ln_tamanho_atual));
                }
              }
          }
        }
        // Traced from ih_bits before truncation, so the trace may show more bytes than were sent.
        is_trace += VeSUtil.ByteToHexa(ih_bits[ln_i]) + "\n";
      }
    }
    // position() counts from the start of the buffer, so this is the message size only if the
    // buffer was at position 0 on entry.
    in_tamanho_mensagem = new VeSInteger(iobyte_buffer.position());
    io_trace.Trace("-- Montando Mensagem --",is_trace.getBytes());
  }

  /**
   * Desmonta uma mensagem no padrão ISO, e copia os dados da mensagem
   * para as variáveis de memória.
   * @param    iobyte_buffer  ByteBuffer que contém a mensagem.
   * @exception  VBIInterfaceException A mensagem está em formato incorreto.
   * @exception  VBIInterfaceUnderflowException O buffer está vazio ou os dados
   *           recebidos são menores que o tamanho esperado.
   * @exception  VeSInterfaceSizeInvalidException Um bit com tamanho fora do
   *           esperado.
   */
  public final void MensagemDesmontar( ByteBuffer   iobyte_buffer )
      throws VBIInterfaceException,
             VBIInterfaceUnderflowException,
             VeSInterfaceSizeInvalidException
  {
    VeSInterfaceBits.Bit               io_bit;
    byte[]            iadBytes;
    int               ln_i;
    byte[]            ladBytes1;

    // Checked before Reset(), so an empty buffer fails without Reset() being called.
    if( iobyte_buffer.remaining() == 0 ) {
      throw new VBIInterfaceUnderflowException("Buffer empty", 160001);
    }
    Reset();
    try {
//Código da Mensagem: sempre o bit zero
      io_bit = io_ISO.Bits[0];
      iadBytes = new byte[io_bit.in_tamanho.intValue()];
      iobyte_buffer.get(iadBytes);
      // A BCD code is turned into four-digit text, e.g. bytes 0x02 0x00 give "0200", so ih_bits[0]
      // always ends up as text.
      if ( io_bit.is_tipo_dado.charValue() == 'b' ) {
        //Caso seja um bit de dados compactados, converte de BCD para texto
        ih_bits[0] = VeSNumber
                          .format(VeSUtil.BcdToInt(iadBytes)
                             ,"0000")
                          .getBytes();
      }
      else {
        // A text code must be decimal. The NumberFormatException is mapped below to the
        // non-numeric message-code error.
        if (!VeSUtil.Decimal(new String(iadBytes))) {
          throw new NumberFormatException();
        }
        ih_bits[0] = iadBytes;
      }
      is_trace += "Código da mensagem\n";
      is_trace += VeSUtil.ByteToHexa(ih_bits[0]) + "\n";
//Desmonta o Bit1: lê o tamanho máximo e, se houver apenas o bitmap
//                 primário, devolve a metade não usada ao buffer
      io_bit = io_ISO.Bits[1];
      // Reads the full bitmap length as if a secondary bitmap were present; the first half alone
      // is the primary bitmap.
      iadBytes = new byte[io_bit.in_tamanho_maximo.intValue()];
      iobyte_buffer.get(iadBytes);
      ladBytes1 = VeSUtil.ArrayTruncate(iadBytes,
                                                0,
                                                io_bit.in_tamanho_maximo
                                                   .intValue()/2);
      Bit1Desmontar( io_bit.is_tipo_dado, ladBytes1, iadBytes );

      // Primary bitmap only: the second half read above belongs to the next field and is returned
      // to the buffer. For example, type 'H' with a maximum of 32 rewinds 16 positions.
      if (ih_bits[1].length < 16) {
        iobyte_buffer.position(iobyte_buffer.position()
                              - io_bit.in_tamanho_maximo.intValue()/2);
      }
      is_trace += "Bit1\n";
      is_trace += VeSUtil.ByteToHexa(ih_bits[1]) + "\n";
    } catch (BufferUnderflowException e) {
        throw new VBIInterfaceUnderflowException(
            "Bit 1 com tamanho dos dados recebido " +
            "menor que o tamanho esperado", 160002);
    } catch (IndexOutOfBoundsException e) {
        throw new VeSInterfaceSizeInvalidException(
            "Bit 1 com tamanho dos dados recebido " +
            "menor que o tamanho esperado");
    } catch (NumberFormatException e) {
        throw new VBIInterfaceException(
            "Codigo da mensagem com conteúdo não numérico");
    } catch (Exception e) {
      throw new VBIInterfaceException("Falha ao desmontar o BIT001 da mensagem" +
                                      " recebida da rede:\n" + e);
    }
    // Fields are read in bitmap order. Index 1 is skipped because its flag now means "secondary
    // bitmap present".
    for (ln_i = 2; ln_i < ib_bits_carregado.length; ln_i++)
    {
      try {
        if (ib_bits_carregado[ln_i]) {
          io_bit = io_ISO.Bits[ln_i];
          is_trace += "Bit" + ln_i + "\n";
          if ((io_bit.is_formato.charValue() == 'f'))
          {
            // Fixed fields read exactly in_tamanho bytes; in_tamanho_maximo plays no part on this
            // side.
            iadBytes = new byte[io_bit.in_tamanho.intValue()];
            iobyte_buffer.get(iadBytes);
            ih_bits[ln_i] = iadBytes;
          } else if ((io_bit.is_formato.charValue() == 'v'))
          {
            if (io_bit.is_tipo_dado.charValue() == 'b')
            {
              /* Prefixo de tamanho em BCD seguido dos dados */
              iadBytes = new byte[io_bit
                                      .in_tamanho_posicao
                                      .intValue()];
              iobyte_buffer.get(iadBytes);

              // The length comes from the BCD prefix alone and is not checked against
              // in_tamanho_maximo.
              int ln_tamanho = VeSUtil.BcdToInt(iadBytes);
              iadBytes = new byte[ln_tamanho];
              iobyte_buffer.get(iadBytes);
              ih_bits[ln_i] = iadBytes;
            }
            if ((io_bit.is_tipo_dado.charValue() == 'n')
                  || (io_bit.is_tipo_dado.charValue() == 's'))
            {
              /* Prefixo de tamanho em texto decimal seguido dos dados */
              iadBytes = new byte[io_bit
                                      .in_tamanho_posicao
                                      .intValue()];
              iobyte_buffer.get(iadBytes);
              // This exception is caught by the generic handler below and comes out wrapped in the
              // "Falha na Desmontagem" message.
              if ( !VeSUtil.Decimal(new String(iadBytes)) ) {
                throw new VBIInterfaceException("Bit " + ln_i  +
                                                " com tamanho do conteúdo " +
                                                "não numérico");
              }
              int ln_tamanho = (new VeSInteger(new String(iadBytes)))
                                      .intValue();
              iadBytes = new byte[ln_tamanho];

              iobyte_buffer.get(iadBytes);

              ih_bits[ln_i] = iadBytes;

            }
          }
          is_trace += VeSUtil.ByteToHexa(ih_bits[ln_i]) + "\n";
        }
      } catch (BufferUnderflowException e) {
        throw new VBIInterfaceUnderflowException(
            "Bit " + ln_i  + " com tamanho dos dados recebido " +
            "menor que o tamanho esperado", 160002);
      } catch (IndexOutOfBoundsException e) {
        throw new VeSInterfaceSizeInvalidException(
            "Bit " + ln_i  + " com tamanho dos dados recebido " +
            "menor que o tamanho esperado");
      } catch (NumberFormatException e) {
        throw new VBIInterfaceException(
            "Bit " + ln_i  + " com tamanho do conteúdo não numérico");
      } catch (Exception e) {
        throw new VBIInterfaceException("Falha na Desmontagem do Bit " + ln_i  +
                                        ", da mensagem recebida da rede." + "\n" + e);
      }
    }
    // Position after the last field, counted from the start of the buffer.
    in_tamanho_mensagem = new VeSInteger(iobyte_buffer.position());
    io_trace.Trace("-- Desmontando Mensagem --",is_trace.getBytes());
  }
}
