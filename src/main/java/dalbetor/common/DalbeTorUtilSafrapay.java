/*
 * Holds the Safrapay data records and text helpers. Inicializacao gathers one TRM record and lists
 * of CUR, PRO, IIN, RIP, EMV and CPK records, all of them Serializable with public string fields.
 * Sub_bit48 decodes a bitmap-driven byte block into sixteen optional string fields.
 * SafrapayComprovanteDesformatar turns escape-coded receipt text into CRLF-terminated parts.
 * TagFormat writes a length-prefixed tag/value layout and TagValueGet reads it back.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import lib.VeSUtil;
import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;

public final class DalbeTorUtilSafrapay extends DalbeTorUtil
{
	/**
	 * The constructor creates an empty TRM and empty lists; the numbers passed are only initial
	 * capacities, so the lists still grow past them.
	 */
	public static final class Inicializacao implements Serializable
	{
		public TRM io_trm;
		public ArrayList<CUR> io_vt_cur;				
		public ArrayList<PRO> io_vt_pro;
		public ArrayList<IIN> io_vt_iin;
		public ArrayList<RIP> io_vt_rip;
		public ArrayList<EMV> io_vt_emv;
		public ArrayList<CPK> io_vt_cpk;
		
		
		public Inicializacao()
		{
			io_trm = new TRM();
			
			io_vt_cur = new ArrayList<CUR>(10);
			io_vt_pro = new ArrayList<PRO>(99);
			io_vt_iin = new ArrayList<IIN>(999);
			io_vt_rip = new ArrayList<RIP>(999);
			io_vt_emv = new ArrayList<EMV>(99);
			io_vt_cpk = new ArrayList<CPK>(99);
		}
	}
	
	public static final class TRM implements Serializable
	{
		public String TRM_MERCHANT;
		public String TRM_ID;
		
		public String TRM_TYPETAXPAYER;
		public String TRM_TAXPAYER;
		public String TRM_NAME;
		public String TRM_ADDRESS1;
		public String TRM_ADDRESS2;
		public String TRM_ADDRESS3;
		public String TRM_COUNTRY;
		public String TRM_DATACODE;
		public String TRM_PINKEY;
		public String TRM_PINWK;
		public String TRM_FLAGS1;
		public String TRM_FLAGS2;
		public String TRM_FLAGS3;
		public String TRM_FLAGS4;
		public String TRM_PRNMSG1;
		public String TRM_PRNMSG2;
		public String TRM_TPDU_ADM;
		public String TRM_TPDU_AUT;
		public String TRM_ZIPCODE;
	}
	
	public static final class CUR implements Serializable
	{
		public String CUR_CODE;
		public String CUR_LABEL;
		public String CUR_DEFAULT;
		public String CUR_SYMBOL;
		public String CUR_SIDE;
		public String CUR_DECIMALMARK;
		public String CUR_EXPONENT;
	}
	
	public static final class PRO implements Serializable
	{
		public String PRO_ID;
		public String PRO_MODE;
		public String PRO_NAME;
		public String PRO_FLAGS1;
		public String PRO_FLAGS2;
		public String PRO_FLAGS3;
		public String PRO_FLAGS4;
		public String PRO_NMAXINST1;
		public String PRO_NMAXINST2;
		public String PRO_CARDASSOC;
		public String PRO_SUB;
		public String PRO_ROUTE;
	}
	
	public static final class IIN implements Serializable
	{
		public String IIN_LABEL;
		public String IIN_MIN;
		public String IIN_MAX;
		public String IIN_FLAGS1;
		public String IIN_FLAGS2;
		public String IIN_ID;
	}
	
	public static final class RIP implements Serializable
	{
		public String RIP_IIN_ID;
		public String RIP_PRO_ID;
	}
	
	public static final class EMV implements Serializable
	{
		public String EMV_AID;
		public String EMV_PAYTYPE;
		public String EMV_VERSION1;
		public String EMV_VERSION2;
		public String EMV_VERSION3;
		public String EMV_TAGS;
		public String EMV_TERMTYPE;
		public String EMV_TERMCAP;
		public String EMV_ADDTERMCAP;
		public String EMV_TCC;
		public String EMV_DDOL;
		public String EMV_TDOL;
		public String EMV_TACDEFAULT;
		public String EMV_TACDENIAL;
		public String EMV_TACONLINE;
		public String EMV_FLOOR;
		public String EMV_TPERC;
		public String EMV_MAXTPERC;
		public String EMV_THRESHOLD;
		public String EMV_CTLS_AMOUNTNUL;
		public String EMV_CTLS_APPSUPPORT;
		public String EMV_CTLS_TACDEFAULT;
		public String EMV_CTLS_TACDENIAL;
		public String EMV_CTLS_TACONLINE;
		public String EMV_CTLS_TERMCAP;
		public String EMV_CTLS_TERMCAPNOCVM;
		public String EMV_CTLS_ODCV;
		public String EMV_CTLS_TRNLIMIT;
		public String EMV_CTLS_FLOOR;
		public String EMV_CTLS_CVMREQ;
		public String EMV_CTLS_MSTRIPE_VRS;
		public String EMV_CTLS_SEL_MODE;
		public String EMV_CTLS_DTDOL;
		public String EMV_CTLS_DDDOL;
		public String EMV_OFF_ARC;
		public String EMV_CTLS_RISKMC;
	}
	
	public static final class CPK implements Serializable
	{
		public String CPK_RID;
		public String CPK_INDEX;
		public String CPK_EXP;
		public String CPK_MOD;
		public String CPK_SHA1;
	}
	
	/**
	 * This is a non-static inner class, so an instance needs an enclosing DalbeTorUtilSafrapay
	 * object. Fields absent from the bitmap stay null, and so do all of them when parsing stops
	 * early.
	 */
	public class Sub_bit48
	{
		public String F0_1;
		public String F0_2;
		public String F0_3;
		public String F0_4;
		public String F0_5;
		public String F0_6;
		public String F0_7;
		public String F0_8;
		public String F0_9;
		public String F0_10;
		public String F0_11;
		public String F0_12;
		public String F0_13;
		public String F0_14;
		public String F0_15;
		public String F0_16;
		
		public Sub_bit48(byte[] lh_b48)
		{
			boolean lh_mapa[];
			int 	ln_length;
			int 	ln_posicao;
			int 	ln_tamanho_bit;
			
			// A null array, or one whose first byte is not the 0xF0 marker, leaves every field
			// null.
			if (lh_b48 == null)
				return;
			
			if (lh_b48[0] != (byte) 0xF0)
				return;
			
			// The bytes after the marker are rendered as hex digits and parsed base 16. Unless the
			// array is longer than this value, the constructor returns with nothing set.
			ln_length = Integer.parseInt(VeSUtil.ByteToHexa(lh_b48,1,3),16);
			if (lh_b48.length <= ln_length)
				return;
			
			
			// bitmap of the sub-fields present, followed by the fields themselves
			lh_mapa = VeSUtil.ByteToBoolean(lh_b48, 3, 5);
			// Field data starts right after the bitmap at offset 5. Each present field advances
			// ln_posicao by the bytes it consumed, so the fields must appear in bit order.
			ln_posicao = 5;
			
			int ln;
			
			// Bits 0-3, 6, 8-10, 12 and 13 are fixed-width fields. Bits 4, 5, 11 and 15 start with
			// a 3-digit ASCII decimal length, and bits 7 and 14 with a 2-digit one. Set bits past
			// index 15 match no case and do not move the position.
			for (ln = 0; ln < lh_mapa.length; ln++) 
			{
				if (lh_mapa[ln] == true) 
				{
					switch (ln) 
					{
						case 0: F0_1  = new String(lh_b48, ln_posicao, 19); ln_posicao += 19; break;
						case 1: F0_2  = new String(lh_b48, ln_posicao,  2); ln_posicao +=  2; break;
						case 2: F0_3  = new String(lh_b48, ln_posicao,  4); ln_posicao +=  4; break;
						case 3: F0_4  = new String(lh_b48, ln_posicao,  4); ln_posicao +=  4; break;
						case 4: 
						{
							// Example: at position 40 with bytes "012", F0_5 takes bytes 43 to 54
							// and ln_posicao ends at 55. A non-digit prefix throws
							// NumberFormatException, and a field running past the array throws
							// IndexOutOfBoundsException.
							ln_tamanho_bit = Integer.parseInt(new String(lh_b48,ln_posicao,3));
							ln_posicao += 3;
							
							F0_5  = new String(lh_b48, ln_posicao, ln_tamanho_bit); 
							ln_posicao += ln_tamanho_bit;
							
							break;
						}
						case 5: 
						{
							ln_tamanho_bit = Integer.parseInt(new String(lh_b48,ln_posicao,3));
							ln_posicao += 3;
							
							F0_6  = new String(lh_b48, ln_posicao, ln_tamanho_bit); 
							ln_posicao += ln_tamanho_bit;
							
							break;
						}
						case 6: F0_7  = new String(lh_b48, ln_posicao, 48); ln_posicao += 48; break;
						case 7: 
						{
							ln_tamanho_bit = Integer.parseInt(new String(lh_b48,ln_posicao,2));
							ln_posicao += 2;
							
							F0_8  = new String(lh_b48, ln_posicao, ln_tamanho_bit); 
							ln_posicao += ln_tamanho_bit;
							
							break;
						}
						case 8: F0_9  = new String(lh_b48, ln_posicao, 29); ln_posicao += 29; break;
						case 9: F0_10 = new String(lh_b48, ln_posicao,  1); ln_posicao +=  1; break;
						case 10: F0_11 = new String(lh_b48, ln_posicao, 1); ln_posicao +=  1; break;
						case 11: 
						{
							ln_tamanho_bit = Integer.parseInt(new String(lh_b48,ln_posicao,3));
							ln_posicao += 3;
							
							F0_12  = new String(lh_b48, ln_posicao, ln_tamanho_bit); 
							ln_posicao += ln_tamanho_bit;
							
							break;
						}
						case 12: F0_13 = new String(lh_b48, ln_posicao,  31); ln_posicao += 31; break;
						case 13: F0_14 = new String(lh_b48, ln_posicao, 253); ln_posicao += 253; break;
						case 14: 
						{
							ln_tamanho_bit = Integer.parseInt(new String(lh_b48,ln_posicao,2));
							ln_posicao += 2;
							
							F0_15  = new String(lh_b48, ln_posicao, ln_tamanho_bit); 
							ln_posicao += ln_tamanho_bit;
							
							break;
						}
						case 15: 
						{
							ln_tamanho_bit = Integer.parseInt(new String(lh_b48,ln_posicao,3));
							ln_posicao += 3;
							
							F0_16  = new String(lh_b48, ln_posicao, ln_tamanho_bit); 
							ln_posicao += ln_tamanho_bit;
							
							break;
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Layout codes are removed or mapped to a line marker, and content codes become bracketed
	 * placeholders. The text is then split on the \D code into parts, and each part is rebuilt
	 * line by line. One string is returned per part.
	 */
	public static final String[] SafrapayComprovanteDesformatar(String as_comprovante)
    {
    	String 	ls_texto_comprovante;
    			
    	ls_texto_comprovante = as_comprovante;
    	
    	// Each pattern is a literal backslash followed by a letter, not a Java escape; \I, \i and
    	// \d are dropped entirely.
    	ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\I", "", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\i", "", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\d", "", true);
		// \f, \m and \r all become the two-character \n marker, so the later split on \n treats
		// them as line breaks.
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\f", "\\n", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\m", "\\n", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\r", "\\n", true);
		
		// These codes become placeholder tokens; \e expands to two of them.
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\p", "[REIMPRESSAO]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\e", "[APC][APN]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\s", "[AUTENTICACAO]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\x", "[MOEDA]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\A", "[AID]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\E", "[MENSGAEM1]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\F", "[MENSAGEM2]", true);
		ls_texto_comprovante = VeSString.Replace(ls_texto_comprovante, "\\V", "[VERSAO]", true);
		
		String[] ls_cv_formatado = VeSString.Split(ls_texto_comprovante, "\\D");
		
		for(int ln=0; ln<ls_cv_formatado.length; ln++)
		{
			String[] ls_linhas_via_comprovante = VeSString.Split(ls_cv_formatado[ln], "\\n");
			ls_texto_comprovante = "";
			
			for (String ls_linha : ls_linhas_via_comprovante) 
			{
				// The \c code is removed, and the line is passed to VeSString.Align at width 38
				// with space fill, mode 3.
				if(ls_linha.contains("\\c"))
					ls_linha = VeSString.Align(VeSString.Replace(ls_linha, "\\c", ""), 38, 3, " ");
				
				ls_linha = VeSString.Replace( ls_linha, "\\t", "\t", true);
				// This runs after every other replacement on the line, so the single backslash it
				// produces is not matched by any later pattern in this method.
				ls_linha = VeSString.Replace( ls_linha, "\\\\", "\\", true);
				
				// Every line gets CRLF, including the last, so a part with lines A and B becomes
				// "A\r\nB\r\n".
				ls_texto_comprovante += ls_linha + "\r\n";
			}
			
			ls_cv_formatado[ln] = ls_texto_comprovante;
		}
		
		return ls_cv_formatado;
    }
	
	/**
	 * Writes the digit count of the tag length, the tag length and the tag, then the same three
	 * pieces for the value. Tag "AB" with value "HELLO WORLD" (11 chars) gives "12AB" + "211HELLO
	 * WORLD". A null or empty argument yields an empty string.
	 */
	public static String TagFormat(String as_tags, String as_values)
	{
		String ls_formated_text;
		String ls_size_tag, ls_size_value;
		String ls_length_size_tag, ls_length_size_value;
		
		ls_formated_text = "";
		
		if (as_tags != null && !as_tags.isEmpty() && as_values != null && !as_values.isEmpty())
		{
			ls_size_tag         = "" + as_tags.length();
			ls_length_size_tag  = "" + ls_size_tag.length();
			
			ls_size_value	    = "" + as_values.length();
			ls_length_size_value= "" + ls_size_value.length();
			
			ls_formated_text  =  ls_length_size_tag + ls_size_tag + as_tags + ls_length_size_value + ls_size_value + as_values;
		}
		
		return ls_formated_text;
	}
	
	/**
	 * Each loop pass consumes one record in TagFormat's layout until the array is exhausted, so
	 * concatenated TagFormat outputs give one entry per pair; "12AB211HELLO WORLD" maps AB to
	 * HELLO WORLD. An empty array yields an empty table, and a null array throws
	 * NullPointerException.
	 */
	public static Hashtable<String, String> TagValueGet(byte[] ah_text_bit)
    {
		Hashtable<String, String> lo_hst_tags;														 
	    String					  ls_tag;
	    String					  ls_values;
	    int 					  ln_posicao = 0;
	    int 					  ln_length_size;
	    int 					  ln_size;
	    
	    lo_hst_tags = new Hashtable<String, String>();
		
		while( ln_posicao < ah_text_bit.length)
		{
			ln_length_size = Integer.parseInt(new String(ah_text_bit,ln_posicao,1));
			ln_posicao++;
			
			ln_size = Integer.parseInt(new String(ah_text_bit,ln_posicao,ln_length_size));
			ln_posicao += ln_length_size;
			
			ls_tag = new String(ah_text_bit, ln_posicao, ln_size);
			ln_posicao += ln_size;
			
			ln_length_size = Integer.parseInt(new String(ah_text_bit,ln_posicao,1));
			ln_posicao++;
			
			ln_size = Integer.parseInt(new String(ah_text_bit,ln_posicao,ln_length_size));
			ln_posicao += ln_length_size;
			
			ls_values = new String(ah_text_bit, ln_posicao, ln_size);
			ln_posicao += ln_size;
			
			// A repeated tag overwrites its earlier value, so the last occurrence wins.
			lo_hst_tags.put(ls_tag, ls_values);
		}
		
		return lo_hst_tags;
    }

	/**
	 * Non-empty identifications go through VeSString.Align to width 15 with "0" fill, mode 1. Null
	 * or empty input is returned unchanged.
	 */
	@Override
	public String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException
	{
		if (as_identificacao != null && !as_identificacao.isEmpty())
			as_identificacao = VeSString.Align(as_identificacao, 15, 1, "0");

		return as_identificacao;
	}
}
