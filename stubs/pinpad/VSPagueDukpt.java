// Part of the stand-ins (the ABECS PIN-Pad, VSPaguePinpadStandIn, and the V$PagueServer, server.VSPagueServer):
// the DUKPT PIN key of ANSI X9.24-1 (2009), which the pinpad derives from its initial key for each PIN and the host
// from the Base Derivation Key and the PIN's Key Serial Number. No such key hardware or host is attached here.
package pinpad;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class VSPagueDukpt
{
	private static final byte[] MASCARA_IPEK = Hex("C0C0C0C000000000C0C0C0C000000000"),
	                            VARIANTE_PIN = Hex("00000000000000FF00000000000000FF");

	private VSPagueDukpt() {}

	/**
	 * The PIN encryption key of a 10-byte KSN: the initial key (IPEK) from the BDK and the KSN without its counter,
	 * then one non-reversible step for each counter bit set, from the highest, and the PIN variant.
	 */
	public static byte[] ChaveSenha(byte[] ah_bdk, byte[] ah_ksn)
	{
		final byte[] lh_ksn = Arrays.copyOf(ah_ksn, 10), lh_registro = Arrays.copyOfRange(ah_ksn, 2, 10);
		final long   ln_contador = ((ah_ksn[7] & 0x1FL) << 16) | ((ah_ksn[8] & 0xFFL) << 8) | (ah_ksn[9] & 0xFFL);

		lh_ksn[7] &= (byte) 0xE0;
		lh_ksn[8] = lh_ksn[9] = 0;

		final byte[] lh_base = Arrays.copyOf(lh_ksn, 8);
		byte[]       lh_chave = Concatenar(Cifrar(ah_bdk, lh_base), Cifrar(Xor(ah_bdk, MASCARA_IPEK), lh_base));

		lh_registro[5] &= (byte) 0xE0;
		lh_registro[6] = lh_registro[7] = 0;
		for (long ln_bit = 0x100000L; ln_bit > 0; ln_bit >>= 1)
			if ((ln_contador & ln_bit) != 0)
			{
				lh_registro[5] |= (byte) (ln_bit >> 16);
				lh_registro[6] |= (byte) (ln_bit >> 8);
				lh_registro[7] |= (byte) ln_bit;
				lh_chave = Concatenar(Passo(Xor(lh_chave, MASCARA_IPEK), lh_registro), Passo(lh_chave, lh_registro));
			}
		return Xor(lh_chave, VARIANTE_PIN);
	}

	/** Triple DES (K1K2K1, ECB) of an 8-byte block with a 16-byte key; ab_cifrar false decrypts. */
	public static byte[] TripleDes(byte[] ah_chave, byte[] ah_bloco, boolean ab_cifrar)
	{
		return Des(Concatenar(ah_chave, Arrays.copyOf(ah_chave, 8)), ah_bloco, ab_cifrar, "DESede");
	}

	/** The non-reversible key generation: right half of the key XOR DES(left half, data XOR right half). */
	private static byte[] Passo(byte[] ah_chave, byte[] ah_dados)
	{
		final byte[] lh_direita = Arrays.copyOfRange(ah_chave, 8, 16);

		return Xor(Des(Arrays.copyOf(ah_chave, 8), Xor(ah_dados, lh_direita), true, "DES"), lh_direita);
	}

	private static byte[] Cifrar(byte[] ah_chave, byte[] ah_bloco)
	{
		return TripleDes(ah_chave, ah_bloco, true);
	}

	private static byte[] Des(byte[] ah_chave, byte[] ah_bloco, boolean ab_cifrar, String as_algoritmo)
	{
		try
		{
			final Cipher lo_cipher = Cipher.getInstance(as_algoritmo + "/ECB/NoPadding");

			lo_cipher.init(ab_cifrar ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(ah_chave, as_algoritmo));
			return lo_cipher.doFinal(ah_bloco);
		}
		catch (java.security.GeneralSecurityException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	private static byte[] Xor(byte[] ah_a, byte[] ah_b)
	{
		final byte[] lh_xor = ah_a.clone();

		for (int ln_1 = 0; ln_1 < lh_xor.length; ln_1++)
			lh_xor[ln_1] ^= ah_b[ln_1];
		return lh_xor;
	}

	private static byte[] Concatenar(byte[] ah_a, byte[] ah_b)
	{
		final byte[] lh_ab = Arrays.copyOf(ah_a, ah_a.length + ah_b.length);

		System.arraycopy(ah_b, 0, lh_ab, ah_a.length, ah_b.length);
		return lh_ab;
	}

	public static byte[] Hex(String as_hex)
	{
		final byte[] lh_bytes = new byte[as_hex.length() / 2];

		for (int ln_1 = 0; ln_1 < lh_bytes.length; ln_1++)
			lh_bytes[ln_1] = (byte) Integer.parseInt(as_hex.substring(ln_1 * 2, ln_1 * 2 + 2), 16);
		return lh_bytes;
	}
}
