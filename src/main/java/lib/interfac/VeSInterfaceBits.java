package lib.interfac;

/**
 * Definição dos bits (campos) de uma mensagem ISO 8583 de uma rede: Bits[n] descreve o bit n, de 0
 * (código da mensagem) e 1 (bitmap) até 128. Bits que a rede não usa podem ficar null.
 */
public class VeSInterfaceBits
{
	/** Identificação do mapa de bits (para a trilha). */
	public final String Bits_Codigo;
	public final Bit[]  Bits;

	public VeSInterfaceBits(String as_codigo, Bit[] ao_bits)
	{
		Bits_Codigo = as_codigo;
		// The array is indexed by bit number, so it needs at least 129 entries to reach bit 128.
		// It is stored as given, not copied.
		Bits        = ao_bits;
	}

	/**
	 * Formato de um bit. is_formato: 'f' tamanho fixo (in_tamanho bytes), 'v' variável, com um
	 * prefixo de tamanho de in_tamanho_posicao posições e no máximo in_tamanho_maximo. is_tipo_dado:
	 * 'n' numérico e 's' texto (prefixo em dígitos ASCII), 'b' binário com prefixo BCD, 'B' dígitos
	 * em BCD (prefixo BCD com a quantidade de dígitos), 'H' hexadecimal em texto e, no bitmap, 'h'
	 * binário.
	 */
	public static final class Bit
	{
		public final Character is_formato,
		                       is_tipo_dado;
		public final Integer   in_tamanho,
		                       in_tamanho_maximo,
		                       in_tamanho_posicao;

		public Bit(char as_formato, char as_tipo_dado, int an_tamanho, int an_tamanho_maximo, int an_tamanho_posicao)
		{
			// The char and int arguments are boxed, so these fields are never null when built
			// here.
			is_formato         = as_formato;
			is_tipo_dado       = as_tipo_dado;
			in_tamanho         = an_tamanho;
			in_tamanho_maximo  = an_tamanho_maximo;
			in_tamanho_posicao = an_tamanho_posicao;
		}
	}
}
