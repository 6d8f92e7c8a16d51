package lib.interfac;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

/**
 * Bitmap-driven message. Indexes 0 to 128 match bit numbers: index 0 is the message type, 1 is the
 * bitmap, and 2 to 128 are the data fields.
 */
public final class VBIInterfaceISO8583 extends VBIInterfaceISO implements Cloneable
{
	public final VeSInterfaceBits io_bits;
	public        boolean[]       ib_bits_carregado;
	public        byte[][]        ih_bits;

	/* Construtor:                                                            */
	public VBIInterfaceISO8583(String as_rede, VeSInterfaceBits ao_bits)
	{
		super(as_rede);

		// 129 entries so that bit 128 fits directly at index 128.
		this.ib_bits_carregado = new boolean[129];
		this.ih_bits           = new byte[129][];
		this.io_bits           = ao_bits;
	}
	/* Manipulador de primeiro bit (mensaagem -> buffer8583)                  */
	public final void Bit1Montar()
	{
		// Bit 1 means a secondary bitmap is needed. It is forced on when the bitmap format is 32
		// hex characters ('H') or 16 bytes ('h') at both its size and maximum; otherwise it is set
		// only if some bit from 65 up is loaded.
		int   ln_1;
		/* Analisar se o segundo bitmap deve ser usado:                       */
		this.ib_bits_carregado[1] = 
			io_bits.Bits[1].is_tipo_dado.charValue() == 'H' && io_bits.Bits[1].in_tamanho_maximo.intValue() == 32 && io_bits.Bits[1].in_tamanho.intValue() == 32 ||
			io_bits.Bits[1].is_tipo_dado.charValue() == 'h' && io_bits.Bits[1].in_tamanho_maximo.intValue() == 16 && io_bits.Bits[1].in_tamanho.intValue() == 16;

		/* Identicar se houve um bit superior a 64 enviado:                   */
		for (ln_1 = 65; ln_1 < this.ib_bits_carregado.length && !this.ib_bits_carregado[1]; ++ln_1)
		{
			// Stops at the first loaded high bit.
			this.ib_bits_carregado[1] = this.ib_bits_carregado[ln_1];
		}
		// Packs bits 1 to 128 when bit 1 is set, otherwise bits 1 to 64, so the bitmap comes out
		// as 16 or 8 bytes.
		this.ih_bits[1] = VeSUtil.BooleanToByte(this.ib_bits_carregado, 1, (this.ib_bits_carregado[1] ? 129 : 65));
		// Marks bit 1 as loaded so the send loop writes the bitmap.
		this.ib_bits_carregado[1] = true;
		return;
	}
	/* Desmonta o bit 1 (bit8583 -> mensaagem)                                */
	public final void Bit1Desmontar(char as_tipo_binario, byte[] ah_bit0, byte[] ah_bit1)
	{
		boolean[] ln_boolean;

		// With 'H' the bitmap arrives as hex text and is converted to bytes first.
		if (as_tipo_binario == 'H') ah_bit0 = VeSUtil.HexaToByte(ah_bit0);
		ln_boolean = VeSUtil.ByteToBoolean(ah_bit0, 0, 8);
		// The first bit of the primary bitmap being on means a 128-bit bitmap follows.
		if (ln_boolean[0] == true)                                           // Bitmap tamanho 128
		{
			if (as_tipo_binario == 'H') ah_bit1 = VeSUtil.HexaToByte(ah_bit1);
			ln_boolean     = VeSUtil.ByteToBoolean(ah_bit1, 0, 16);
			// ah_bit1 holds the whole read, both halves, so ih_bits[1] is 16 bytes here and 8 in
			// the other branch. The caller uses that length.
			this.ih_bits[1] = ah_bit1;
		}
		else                                                                 // Bitmap tamanho 64
		{
			this.ih_bits[1] = VeSUtil.ArrayTruncate(ah_bit0, 0, 8);
		}
		for (int ln_1 = 0; ln_1 < ln_boolean.length; ++ln_1)
		{
			// Bitmap bit n is stored at index n+1, so the first flag fills bit 1.
			this.ib_bits_carregado[(ln_1 + 1)] = ln_boolean[ln_1];
		}
		return;
	}
	/* Manipulador da interface ISO (bit8583 -> mensaagem)                    */
	public final void MensagemMontar(ByteBuffer ah_buffer) throws VBIInterfaceException
	{
		int   ln_1;
		int   ln_tamanho, ln_tamanho_buffer;

		this.is_trace = "Formating to Rede " + this.is_rede + " | Bits " + io_bits.Bits_Codigo + "\n";

		// The bitmap must be built before the loop, because the loop sends entries in index order,
		// starting with 0 and 1.
		Bit1Montar();

		/* Analise todas as possibilidades de bits:                           */
		for (ln_1=0; ln_1 < this.ib_bits_carregado.length; ++ln_1)
		{
			if (this.ib_bits_carregado[ln_1] == true)
			{
				if (this.ih_bits[ln_1] == null)
				{
					// Every bit marked as loaded must have data.
					throw new VBIInterfaceException("BIT" + ln_1 + " obrigatório mas sem dados a serem enviados");
				}

				/* Obtém as configurações do bit a ser manipulado:            */
				VeSInterfaceBits.Bit lo_bit = io_bits.Bits[ln_1];
				this.is_trace += "Bit" + ln_1 + "\n";

				if (lo_bit.is_formato == 'f')
				{
					if (lo_bit.is_tipo_dado == 'H')
					{
						// Round trip through hex strings. The result is cut at in_tamanho_maximo,
						// but shorter data is not padded.
						byte[] lh_bit = VeSUtil.HexaToByte(VeSUtil.StringToHexa(VeSUtil.ByteToHexa(this.ih_bits[ln_1])));
						ln_tamanho = lh_bit.length;
						if (lh_bit.length > lo_bit.in_tamanho_maximo)
						{
							lh_bit = VeSUtil.ArrayTruncate(lh_bit, 0, lo_bit.in_tamanho_maximo);
						}
						ah_buffer.put(lh_bit);
					}
					else
					{
						byte[] lh_bit = this.ih_bits[ln_1];
						if (lh_bit.length > lo_bit.in_tamanho_maximo)
						{
							lh_bit = VeSUtil.ArrayTruncate(lh_bit, 0, lo_bit.in_tamanho_maximo);
						}
						ah_buffer.put(lh_bit);
					}
				}
				else if (lo_bit.is_formato == 'v')
				{
					if (lo_bit.is_tipo_dado == 'b')
					{
						/* Identificar o tamanho do campo a ser enviado (cabeçalho BCD):                     */
						ln_tamanho        = this.ih_bits[ln_1].length;
						// Data longer than the maximum is cut. The length prefix gives the size
						// actually sent, as BCD in in_tamanho_posicao bytes.
						if (ln_tamanho > lo_bit.in_tamanho_maximo) ln_tamanho = lo_bit.in_tamanho_maximo;
						ah_buffer.put(VeSUtil.IntToBcd(ln_tamanho, lo_bit.in_tamanho_posicao));
						/* Montar o bit corretamente:                         */
						ah_buffer.put(VeSUtil.ArrayTruncate(this.ih_bits[ln_1], 0, ln_tamanho));
					}
					else if (lo_bit.is_tipo_dado == 'n' ||
					    lo_bit.is_tipo_dado == 's')
					{
						/* Identificar o tamanho do campo a ser enviado (Numérico):                             */
						ln_tamanho        = this.ih_bits[ln_1].length;
						if (ln_tamanho > lo_bit.in_tamanho_maximo) ln_tamanho = lo_bit.in_tamanho_maximo;
						// ASCII length prefix padded with zeros to in_tamanho_posicao digits, for
						// example 5 with 3 positions gives "005".
						ah_buffer.put(VeSNumber.format(ln_tamanho, VeSString.Align("", lo_bit.in_tamanho_posicao, 2, "0")).getBytes());
						/* Montar o bit corretamente:                         */
						ah_buffer.put(VeSUtil.ArrayTruncate(this.ih_bits[ln_1], 0, ln_tamanho));
					}
					else if (lo_bit.is_tipo_dado == 'H')
					{
						ln_tamanho        = this.ih_bits[ln_1].length;
						if (ln_tamanho > lo_bit.in_tamanho_maximo) ln_tamanho = lo_bit.in_tamanho_maximo;
						// The prefix counts byte pairs. For example, 10 hex characters are written
						// as length 5.
						ah_buffer.put(VeSNumber.format((ln_tamanho / 2), VeSString.Align("", lo_bit.in_tamanho_posicao, 2, "0")).getBytes());
						/* Montar o bit corretamente:                         */
						ah_buffer.put(VeSUtil.ArrayTruncate(this.ih_bits[ln_1], 0, ln_tamanho));
					}
					else if (lo_bit.is_tipo_dado == 'B')
					{
						/* Identificar o tamanho do campo a ser enviado e o tamanho no buffer:              */
						ln_tamanho        = this.ih_bits[ln_1].length;                              // Tamanho da mensagem em dígitos
						// Digits packed two per byte, rounded up: 7 digits take 4 bytes. Both the
						// BCD prefix and the bytes written use the capped digit count.
						if (ln_tamanho > lo_bit.in_tamanho_maximo) ln_tamanho = lo_bit.in_tamanho_maximo;
						ln_tamanho_buffer = ln_tamanho / 2 + ln_tamanho % 2;                        // Tamanho posicionado após o cabeçalho
						ah_buffer.put(VeSUtil.IntToBcd(ln_tamanho, lo_bit.in_tamanho_posicao));
						/* Montar o bit corretamente:                         */
						ah_buffer.put(VeSUtil.ArrayTruncate(VeSUtil.HexaToByte(this.ih_bits[ln_1]), 0, ln_tamanho_buffer));
					}
				}

				// The trace holds the stored data in full, even when only part of it was sent.
				this.is_trace += VeSUtil.ByteToHexa(this.ih_bits[ln_1]) + "\n";
			}
		}
		/* Corrige o tamanho da mensagem montanda:                            */
		this.in_mensagem_tamanho = new VeSInteger(ah_buffer.position());
		io_trace.Trace(this.getClass().getName(), this.is_trace.getBytes());
		return;
	}
	/* Desformatador da interface ISO (mensagem -> bit8583)                   */
	public final void MensagemDesmontar(ByteBuffer ah_buffer) throws VBIInterfaceException, VBIInterfaceUnderflowException, VeSInterfaceSizeInvalidException
	{
		int   ln_1;
		int   ln_tamanho;

		// Clears the bits loaded by any earlier message, so only this message's bitmap drives the
		// loop.
		this.Reset();
		this.is_trace = "Unformating to Rede " + this.is_rede + " | Bits " + io_bits.Bits_Codigo + "\n";

		/* Identificar condição antes de entrar no loop ininterrupto          */
		if (ah_buffer.remaining() == 0) throw new VBIInterfaceUnderflowException("Buffer empty", 160001);

		/* Carregar o MESSAGE e o bit1 (BITMAP):                              */
		try
		{
			/* Obtém as configurações do bit a ser manipulado:                */
			VeSInterfaceBits.Bit lo_bit = io_bits.Bits[0];
			// The message type has a fixed size. In BCD it is rendered as four ASCII digits.
			byte[]               lh_bit = new byte[lo_bit.in_tamanho];
			ah_buffer.get(lh_bit);
			if (lo_bit.is_tipo_dado == 'b')
			{
				this.ih_bits[0] = VeSNumber.format(VeSUtil.BcdToInt(lh_bit), "0000").getBytes();
			}
			else if (VeSUtil.Decimal(new String(lh_bit)) == false)
			{
				// Leads to the non-numeric message code error in the catch below.
				throw new NumberFormatException();
			}
			else
			{
				this.ih_bits[0] = lh_bit;
			}
			this.is_trace += "MESSAGE: " + VeSUtil.ByteToHexa(this.ih_bits[0]) + "\n";
			/* O próximo é o bit1 (BITMAP):                                   */
			lo_bit = io_bits.Bits[1];
			// Reads the maximum bitmap size. If the bitmap is only primary, the extra half is
			// given back below.
			lh_bit = new byte[lo_bit.in_tamanho_maximo];
			ah_buffer.get(lh_bit);
			byte[] lh_bit0 = VeSUtil.ArrayTruncate(lh_bit, 0, (lo_bit.in_tamanho_maximo / 2));
			Bit1Desmontar(lo_bit.is_tipo_dado, lh_bit0, lh_bit);
			/* Reposicionar o buffer corretamente:                            */
			if (this.ih_bits[1].length < 16) ah_buffer.position(ah_buffer.position() - lo_bit.in_tamanho_maximo / 2);
			this.is_trace += "BIT1: " + VeSUtil.ByteToHexa(this.ih_bits[1]) + "\n";
			// The loop continues from bit 2, since 0 and 1 are already consumed.
			ln_1 = 2;
		}
		catch (BufferUnderflowException ex)
		{
			// Too few bytes for the type or bitmap is reported as underflow with code 160002, so
			// the caller can tell it apart from other failures.
			throw new VBIInterfaceUnderflowException("BIT1 com tamanho dos dados recebido menor que o tamanho esperado\n" +
													this.is_trace, 160002);
		}
		catch (IndexOutOfBoundsException ex)
		{
			throw new VeSInterfaceSizeInvalidException("BIT1 com tamanho dos dados recebido menor que o tamanho esperado\n" +
													this.is_trace);
		}
		catch (NumberFormatException ex)
		{
			throw new VBIInterfaceException("Codigo da mensagem com conteúdo não numérico\n" +
													this.is_trace);
		}
		catch (Exception ex)
		{
			throw new VBIInterfaceException("Falha ao desmontar o BIT1\n" +
													this.is_trace, ex);
		}

		/* Tentar carregar os demais bits:                                    */
		for (; ln_1 < this.ib_bits_carregado.length; ++ln_1)
		{
			/* Analisa e separa do buffers todas as possibilidades de bits    */
			try
			{
				// Bits are read in ascending order, because the fields lie in the buffer in that
				// order.
				if (this.ib_bits_carregado[ln_1] == true)
				{
					/* Obtém as configurações do bit a ser manipulado:        */
					VeSInterfaceBits.Bit lo_bit = io_bits.Bits[ln_1];
					this.is_trace += "BIT" + ln_1 + ": ";
					/* Desmontar o bit corretamente:                          */
					if (lo_bit.is_formato == 'f')                                              // Tamanho fixo
					{
						byte[] lh_bit = new byte[lo_bit.in_tamanho];
						ah_buffer.get(lh_bit);
						this.ih_bits[ln_1] = lh_bit;
					}
					else if (lo_bit.is_formato == 'v')
					{
						byte[] lh_bit;
						if (lo_bit.is_tipo_dado == 'b')                                        // Num (BCD)
						{
							lh_bit = new byte[lo_bit.in_tamanho_posicao];
							ah_buffer.get(lh_bit);
							// The length prefix is BCD in in_tamanho_posicao bytes and counts
							// bytes directly.
							ln_tamanho = VeSUtil.BcdToInt(lh_bit);
							lh_bit = new byte[ln_tamanho];
							ah_buffer.get(lh_bit);
							this.ih_bits[ln_1] = lh_bit;
						}
						else if (lo_bit.is_tipo_dado == 'n' ||                               // Num (ASCII)
						    lo_bit.is_tipo_dado == 's')                                      //     (ASCII)
						{
							lh_bit = new byte[lo_bit.in_tamanho_posicao];
							ah_buffer.get(lh_bit);
							if (VeSUtil.Decimal(new String(lh_bit)) == false)
							{
								throw new VBIInterfaceException("BIT" + ln_1 + " com tamanho do conteúdo (" + new String(lh_bit) + ") não numérico");
							}
							else
							{
								ln_tamanho = new VeSInteger(new String(lh_bit)).intValue();
								lh_bit = new byte[ln_tamanho];
								ah_buffer.get(lh_bit);
								this.ih_bits[ln_1] = lh_bit;
							}
						}
						else if (lo_bit.is_tipo_dado == 'H')                                   // Num (HEXA)
						{
							lh_bit = new byte[lo_bit.in_tamanho_posicao];
							ah_buffer.get(lh_bit);
							if (VeSUtil.Decimal(new String(lh_bit)) == false)
							{
								throw new VBIInterfaceException("BIT" + ln_1 + " com tamanho do conteúdo (" + new String(lh_bit) + ") não numérico");
							}
							else
							{
								// The prefix counts byte pairs. Doubling it gives the number of
								// hex characters to read, mirroring the send side.
								ln_tamanho = new VeSInteger(new String(lh_bit)).intValue() * 2;
								lh_bit = new byte[ln_tamanho];
								ah_buffer.get(lh_bit);
								this.ih_bits[ln_1] = lh_bit;
							}
						}
						else if (lo_bit.is_tipo_dado == 'B')                                   // Num (BCD/HETERODÔNEO)
						{
							lh_bit = new byte[lo_bit.in_tamanho_posicao];
							ah_buffer.get(lh_bit);
							ln_tamanho = VeSUtil.BcdToInt(lh_bit);
							// The prefix counts digits, packed two per byte: 7 digits means 4
							// bytes to read.
							ln_tamanho = ln_tamanho / 2 + ln_tamanho % 2;
							lh_bit = new byte[ln_tamanho];
							ah_buffer.get(lh_bit);
							this.ih_bits[ln_1] = lh_bit;
						}
					}
					this.is_trace += VeSUtil.ByteToHexa(this.ih_bits[ln_1]) + "\n";
				}
			}
			catch (BufferUnderflowException ex)
			{
				/* Buffer não tem dados suficientes para desmontar TODA a mensagem:                 */
				throw new VBIInterfaceUnderflowException("BIT" + ln_1 + " com tamanho dos dados recebido menor que o tamanho esperado:" + "\n" +
														this.is_trace, 160002);
			}
			catch (IndexOutOfBoundsException ex)                               // Quando informado o tamanho da mensagem menor que o tamanho do bit
			{
				/* Buffer não tem dados suficientes para desmontar TODA a mensagem:                 */
				throw new VeSInterfaceSizeInvalidException("BIT" + ln_1 + " com tamanho dos dados recebido menor que o tamanho esperado" + "\n" +
														this.is_trace);
			}
			catch (NumberFormatException ex)
			{
				/* Tamanho do bit sem conteúdo numérico válido:               */
				throw new VBIInterfaceException("BIT" + ln_1 + " com tamanho do conteúdo não numérico" + "\n" +
														this.is_trace);
			}
			catch (Exception ex)
			{
				/* Qualquer outra falha ao desmontar o bit:                   */
				throw new VBIInterfaceException("Falha ao desmontar o BIT" + ln_1 + "\n" +
														this.is_trace, ex);
			}
		}
		/* Corrige o tamanho da mensagem montanda:                            */
		this.in_mensagem_tamanho = new VeSInteger(ah_buffer.position());
		// The final position, the bytes consumed by this message, is recorded just above as the
		// message size.
		io_trace.Trace(this.getClass().getName(), this.is_trace.getBytes());
		return;
	}
	/* Reseta todos os atributos da instância:                                */
	public final void Reset()
	{
		// New arrays are allocated instead of clearing the old ones, so clones that share the
		// previous arrays are not changed.
		this.in_mensagem_tamanho = null;
		this.ib_bits_carregado   = new boolean[129];
		this.ih_bits             = new byte[129][];
		super.Reset();
		return;
	}
}
