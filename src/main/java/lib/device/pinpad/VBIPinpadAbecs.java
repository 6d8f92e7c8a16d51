/*
 * Encodes and decodes the tag-length-value fields exchanged with a PIN-pad, and wraps and unwraps
 * whole packets around them. A static table maps each 4-hex-digit tag name to a value type and a
 * fixed or maximum length. ByteMontar and the deprecated Montar turn a map of tag values into one
 * field buffer, as raw bytes or as hex text, and Desmontar turns a received byte buffer back into
 * a sorted tag-to-string map. PacoteMontar puts SYN, ETB and a CRC-16 around a command, and
 * PacoteDesmontar checks that frame and removes it. The framing methods take any bytes, whatever
 * their content. The table is filled once when the class loads, so no setup call is needed before
 * any method.
 */
package lib.device.pinpad;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import lib.VBI;
import lib.VeSUtil;
import lib.security.VBISecurity;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

/**
 * Every member is static. TAGS_INTERACTION is written only through the private Add overloads, and
 * those run only from the static initializer. After class loading every encoder and decoder reads
 * the same unchanging table.
 */
public final class VBIPinpadAbecs
{
    /********************************************* Constantes de Tamanho ******************************************************/
    public static final int
            BUFFER_MAXIMUM_LENGTH = 2044,
            BUFFER_SPEDATAIN_LENGTH = 900;
    
    /********************************************* Tags de envio **************************************************************/
    public static final String
            SPE_IDLIST = "0001",
            SPE_MTHDPIN = "0002",
            SPE_MTHDDAT = "0003",
            SPE_TAGLIST = "0004",
            SPE_EMVDATA = "0005",
            SPE_CEXOPT  = "0006",
            SPE_TRACKS  = "0007",
            SPE_OPNDIG  = "0008",
            SPE_KEYIDX  = "0009",
            SPE_WKENC   = "000A",
            SPE_MSGIDX  = "000B",
            SPE_TIMEOUT = "000C",
            SPE_MINDIG  = "000D",
            SPE_MAXDIG  = "000E",
            SPE_DATAIN  = "000F",
            SPE_ACQREF  = "0010",
            SPE_APPTYPE = "0011",
            SPE_AIDLIST = "0012",
            SPE_AMOUNT  = "0013",
            SPE_CASHBACK= "0014",
            SPE_TRNDATE = "0015",
            SPE_TRNTIME = "0016",
            SPE_GCXOPT  = "0017",
            SPE_GOXOPT  = "0018",
            SPE_FCXOPT  = "0019",
            SPE_TRMPAR  = "001A",
            SPE_DSPMSG  = "001B",
            SPE_ARC     = "001C",
            SPE_IVCBC   = "001D",
            SPE_MFNAME  = "001E",
            SPE_MFINFO  = "001F",
            SPE_MNUOPT  = "0020",
            SPE_TRNTYPE = "0021",
            SPE_TRNCURR = "0022",
            SPE_PANMASK = "0023",
            SPE_PBKMOD  = "0024",
            SPE_PBKEXP  = "0025";

    /********************************************* Tags de retorno ************************************************************/
    public static final String
            PP_SERNUM  = "8001",
            PP_PARTNBR = "8002",
            PP_MODEL   = "8003",
            PP_MNNAME  = "8004",
            PP_CAPAB   = "8005",
            PP_SOVER   = "8006",
            PP_SPECVER = "8007",
            PP_MANVERS = "8008",
            PP_APPVERS = "8009",
            PP_GENVERS = "800A",
            PP_KRNLVER = "8010",
            PP_CTLVER  = "8011",
            PP_MCTSVER = "8012",
            PP_VCTLVER = "8013",
            PP_AECTLSVER="8014",
            PP_DPCTLSVER="8015",
            PP_PUREVER = "8016",
            PP_DSPTXTSZ= "8020",
            PP_DSPGRSZ = "8021",
            PP_MFSUP   = "8022",
            PP_MKDESP  = "8030",
            PP_MKDESD  = "8031",
            PP_MKTDESP = "8032",
            PP_MKTDESD = "8033",
            PP_DKPTDESP= "8034",
            PP_DKPTTDESP="8035",
            PP_DKPTTDESD="8036",
            PP_EVENT   = "8040",
            PP_TRK1INC = "8041",
            PP_TRK2INC = "8042",
            PP_TRK3INC = "8043",
            PP_TRACK1  = "8044",
            PP_TRACK2  = "8045",
            PP_TRACK3  = "8046",
            PP_TRK1KSN = "8047",
            PP_TRK2KSN = "8048",
            PP_TRK3KSN = "8049",
            PP_ENCPAN  = "804A",
            PP_ENCPANKSN="804B",
            PP_KSN     = "804C",
            PP_VALUE   = "804D",
            PP_DATAOUT = "804E",
            PP_CARDTYPE= "804F",
            PP_ICCSTAT = "8050",
            PP_AIDTABINFO="8051",
            PP_PAN     = "8052",
            PP_PANSEQNO= "8053",
            PP_EMVDATA = "8054",
            PP_CHNAME  = "8055",
            PP_GOXRES  = "8056",
            PP_PINBLK  = "8057",
            PP_FCXRES  = "8058",
            PP_ISRESULTS="8059",
            PP_BIGRAND = "805A",
            PP_LABEL   = "805B",
            PP_ISSCNTRY= "805C",
            PP_CARDEXP = "805D",
            PP_DEVTYPE = "8060",
            PP_TLRMEM  = "8062",
            PP_ENCKRAND= "8063",
            PP_KSNTDESP_9100_9161 = "91XX",
            PP_KSNTDESD_9200_9263 = "92XX";
    
    /********************************************* Faixas de tags de retorno { inicio, fim } **********************************/
    
    public static final String
            PP_KSNDESP[] = new String[] { "9000", "9063" },
            PP_KSNTDESP[] = new String[] { "9100", "9163" },
			PP_KSNTDESD[] = new String[] { "9200", "9263" },
			PP_TABVER[] = new String[] { "9300", "9363" };
	
    /**
     * Keys are the tag names as uppercase 4-hex-digit text, such as "800A". Desmontar looks up the
     * hex text of the two tag bytes it receives, so a key must match that text exactly or decoding
     * stops with an exception. Encoders skip any map key that is not registered here.
     */
    private static final SortedMap<String, TagsInternal>
        TAGS_INTERACTION = new TreeMap<String, TagsInternal>();
    
    // Tamanho: { minimo, maximo } ou { fixo }
    static
    {
        // Each call registers one tag. A one-element array means a fixed length and a two-element
        // array means a minimum and a maximum. Only the last element is ever read, by LengthGet,
        // and Montar reads the array's size to tell fixed from ranged. The minimum is never
        // checked.
        Add (SPE_IDLIST, TAG_TYPE.BYTE, new int[] { 0, 128 });
        Add (SPE_MTHDPIN, TAG_TYPE.NUMBER, new int[] { 1 });
        // The "00" mask makes Montar and Desmontar format this tag through VeSNumber.format
        // instead of zero-aligning it. SPE_KEYIDX is the only other tag registered with a mask.
        Add (SPE_MTHDDAT, "00", TAG_TYPE.NUMBER, new int[] { 2 });
        Add (SPE_TAGLIST, TAG_TYPE.BYTE, new int[] { 0, 128 });
        Add (SPE_EMVDATA, TAG_TYPE.BYTE, new int[] { 0, 512 });
        Add (SPE_CEXOPT, TAG_TYPE.ALPHANUMERIC, new int[] { 6 });
        Add (SPE_TRACKS, TAG_TYPE.NUMBER, new int[] { 4 });
        Add (SPE_OPNDIG, TAG_TYPE.NUMBER, new int[] { 1 });
        Add (SPE_KEYIDX, "00", TAG_TYPE.NUMBER, new int[] { 2 });
        Add (SPE_WKENC, TAG_TYPE.BYTE, new int[] { 16 });
        // BINARY tags carry a decimal number. Montar writes it as hex digits padded to LengthGet()
        // bytes: for SPE_MSGIDX (2 bytes) the value "300" is sent as 012C. Desmontar turns those
        // digits back into "300".
        Add (SPE_MSGIDX, TAG_TYPE.BINARY, new int[] { 2 });
        Add (SPE_TIMEOUT, TAG_TYPE.BINARY, new int[] { 1 });
        Add (SPE_MINDIG, TAG_TYPE.BINARY, new int[] { 1 });
        Add (SPE_MAXDIG, TAG_TYPE.BINARY, new int[] { 1 });
        Add (SPE_DATAIN, TAG_TYPE.BYTE, new int[] { 0, 995 });
        Add (SPE_ACQREF, TAG_TYPE.NUMBER, new int[] { 2 });
        Add (SPE_APPTYPE, TAG_TYPE.NUMBER, new int[] { 2 });
        Add (SPE_AIDLIST, TAG_TYPE.NUMBER, new int[] { 0, 400 });
        Add (SPE_AMOUNT, TAG_TYPE.NUMBER, new int[] { 12 });
        Add (SPE_CASHBACK, TAG_TYPE.NUMBER, new int[] { 12 });
        Add (SPE_TRNDATE, TAG_TYPE.NUMBER, new int[] { 6 });
        Add (SPE_TRNTIME, TAG_TYPE.NUMBER, new int[] { 6 });
        Add (SPE_GCXOPT, TAG_TYPE.NUMBER, new int[] { 5 });
        Add (SPE_GOXOPT, TAG_TYPE.NUMBER, new int[] { 5 });
        Add (SPE_FCXOPT, TAG_TYPE.NUMBER, new int[] { 4 });
        Add (SPE_TRMPAR, TAG_TYPE.BYTE, new int[] { 10 });
        Add (SPE_DSPMSG, TAG_TYPE.ALPHABETIC, new int[] { 0, 128 });
        Add (SPE_ARC, TAG_TYPE.ALPHANUMERIC, new int[] { 2 });
        Add (SPE_IVCBC, TAG_TYPE.BYTE, new int[] { 8 });
        Add (SPE_MFNAME, TAG_TYPE.ALPHABETIC, new int[] { 8 });
        Add (SPE_MFINFO, TAG_TYPE.BYTE, new int[] { 10 });
        Add (SPE_MNUOPT, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 24 });
        Add (SPE_TRNTYPE, TAG_TYPE.BYTE, new int[] { 1 });
        Add (SPE_TRNCURR, TAG_TYPE.NUMBER, new int[] { 3 });
        Add (SPE_PANMASK, TAG_TYPE.NUMBER, new int[] { 4 });
        Add (SPE_PBKMOD, TAG_TYPE.BYTE, new int[] { 0, 256 });
        Add (SPE_PBKEXP, TAG_TYPE.BYTE, new int[] { 0, 3 });
        Add (PP_SERNUM, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_PARTNBR, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_MODEL, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_MNNAME, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_CAPAB, TAG_TYPE.ALPHANUMERIC, new int[] { 10 });
        Add (PP_SOVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_SPECVER, TAG_TYPE.ALPHANUMERIC, new int[] { 4 });
        Add (PP_MANVERS, TAG_TYPE.ALPHANUMERIC, new int[] { 16 });
        Add (PP_APPVERS, TAG_TYPE.ALPHANUMERIC, new int[] { 16 });
        Add (PP_GENVERS, TAG_TYPE.ALPHANUMERIC, new int[] { 16 });
        Add (PP_KRNLVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_CTLVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_MCTSVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_VCTLVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_AECTLSVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_DPCTLSVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_PUREVER, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_DSPTXTSZ, TAG_TYPE.NUMBER, new int[] { 4 });
        Add (PP_DSPGRSZ, TAG_TYPE.NUMBER, new int[] { 8 });
        Add (PP_MFSUP, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 20 });
        Add (PP_MKDESP, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_MKDESD, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_MKTDESP, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_MKTDESD, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_DKPTDESP, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_DKPTTDESP, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_DKPTTDESD, TAG_TYPE.ALPHANUMERIC, new int[] { 100 });
        Add (PP_EVENT, TAG_TYPE.ALPHANUMERIC, new int[] { 2 });
        Add (PP_TRK1INC, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 60 });
        Add (PP_TRK2INC, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 30 });
        Add (PP_TRK3INC, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 30 });
        // PP_TRACK1 is a BYTE tag, but Desmontar returns its content as plain text instead of hex,
        // through a check on the name "8044".
        Add (PP_TRACK1, TAG_TYPE.BYTE, new int[] { 0, 88 });
        Add (PP_TRACK2, TAG_TYPE.BYTE, new int[] { 0, 28 });
        Add (PP_TRACK3, TAG_TYPE.BYTE, new int[] { 0, 60 });
        Add (PP_TRK1KSN, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_TRK2KSN, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_TRK3KSN, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_ENCPAN, TAG_TYPE.BYTE, new int[] { 0, 16 });
        Add (PP_ENCPANKSN, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_KSN, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_VALUE, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 32 });
        Add (PP_DATAOUT, TAG_TYPE.BYTE, new int[] { 0, 256 });
        Add (PP_CARDTYPE, TAG_TYPE.NUMBER, new int[] { 2 });
        Add (PP_ICCSTAT, TAG_TYPE.NUMBER, new int[] { 1 });
        Add (PP_AIDTABINFO, TAG_TYPE.NUMBER, new int[] { 0, 120 });
        Add (PP_PAN, TAG_TYPE.NUMBER, new int[] { 0, 19 });
        Add (PP_PANSEQNO, TAG_TYPE.NUMBER, new int[] { 2 });
        Add (PP_EMVDATA, TAG_TYPE.BYTE, new int[] { 0, 512 });
        Add (PP_CHNAME, TAG_TYPE.ALPHANUMERIC, new int[] { 0, 26 });
        Add (PP_GOXRES, TAG_TYPE.NUMBER, new int[] { 6 });
        Add (PP_PINBLK, TAG_TYPE.BYTE, new int[] { 8 });
        Add (PP_FCXRES, TAG_TYPE.NUMBER, new int[] { 3 });
        Add (PP_ISRESULTS, TAG_TYPE.BYTE, new int[] { 0, 50 });
        Add (PP_BIGRAND, TAG_TYPE.BYTE, new int[] { 900 });
        Add (PP_LABEL, TAG_TYPE.ALPHABETIC, new int[] { 0, 16 });
        Add (PP_ISSCNTRY, TAG_TYPE.NUMBER, new int[] { 3 });
        Add (PP_CARDEXP, TAG_TYPE.NUMBER, new int[] { 6 });
        Add (PP_DEVTYPE, TAG_TYPE.NUMBER, new int[] { 2 });
        Add (PP_TLRMEM, TAG_TYPE.BYTE, new int[] { 4 });
        Add (PP_ENCKRAND, TAG_TYPE.BYTE, new int[] { 256 });
        // Each range expands through IntervaloCriar into one entry per tag. The counting is
        // decimal, so PP_KSNDESP registers "9000", "9001" … "9063", which is 64 tags, and no tag
        // such as "900A". All tags of one range share the same type, the same length array and no
        // mask.
        Add (PP_KSNDESP, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_KSNTDESP, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_KSNTDESD, TAG_TYPE.BYTE, new int[] { 10 });
        Add (PP_TABVER, TAG_TYPE.ALPHANUMERIC, new int[] { 10 });
    }
    
    /**
     * toString returns the two-digit code, not the constant name. String concatenation or
     * String.valueOf on COMPRA_COM_SAQUE therefore gives "09".
     */
    public enum TRANSACTION_TYPE
	{
        COMPRA 			    ("00"),
        SAQUE 				("01"),
        COMPRA_COM_SAQUE	("09"),
        CANCELAMENTO 		("20"),
        CONSULTA_SALDO      ("30");

        private final String is_type;
        
        @Override
        public final String toString () { return is_type; }
        
        TRANSACTION_TYPE (String as_type) { is_type = as_type; }
    }

    public enum MULTIMIDIA_TYPE
	{
		PNG,
        JPG,
        GIF
    }
    
    /**
     * Only Montar and Desmontar branch on this type; ByteMontar writes every tag the same way. No
     * tag in the static block is registered as HEXADECIMAL, so that type only reaches the final
     * else branches.
     */
    private enum TAG_TYPE
	{
        ALPHABETIC,    // Estrutura: TAGAAAA{Tamanho do conteudo em Hexadecimal(4)}{Conteudo(left justify)} 
        ALPHANUMERIC,  // Estrutura: TAGAAAA{Tamanho do conteudo em Hexadecimal(4)}{Conteudo(left justify)}
        BINARY,        // Estrutura: TAGAAAA{Tamanho do conteudo em Hexadecimal(?)}{Conteudo}
        BYTE,          // Estrutura: TAGAAAA{Tamanho do conteudo em Hexadecimal(?)}{Conteudo}
        HEXADECIMAL,   // Estrutura: TAGAAAA{Tamanho do conteudo em Hexadecimal(?)}{Conteudo}
        NUMBER,        // Estrutura: TAGAAAA{Tamanho do conteudo em Hexadecimal(?)}{Conteudo}
    }
    
    /**
     * Single-tag form with no mask. It forwards with a null mask to the overload that takes a
     * mask.
     */
    private static final void Add (final String as_name,
                                   final VBIPinpadAbecs.TAG_TYPE as_type,
                                   final int[] an_length)
    {
        Add (as_name,
             null,
             as_type,
             an_length);
    }
    
    private static final void Add (final String as_name,
                                   final String as_mask,
                                   final VBIPinpadAbecs.TAG_TYPE as_type,
                                   final int[] an_length)
    {
        // Passing a null range makes the final overload store exactly one entry under as_name.
        Add (null,
             as_name,
             as_mask,
             as_type,
             an_length);
    }
    
    private static final void Add (final String[] as_range,
                                   final VBIPinpadAbecs.TAG_TYPE as_type,
                                   final int[] an_length)
    {
        // Range form. The name and the mask are always null here, so tags expanded from a range
        // are never masked.
        Add (as_range,
             null,
             null,
             as_type,
             an_length);
    }
    
    private static final void Add (final String[] as_range,
                                   final String as_name,
                                   final String as_mask,
                                   final VBIPinpadAbecs.TAG_TYPE as_type,
                                   final int[] an_length)
    {
        // A non-null range takes precedence and as_name is then ignored. A later put with the same
        // tag replaces the earlier entry in the TreeMap.
        if (as_range != null)
            for (final String ls_tag : IntervaloCriar (as_range[0],
                                                       as_range[1],
                                                       null))
                TAGS_INTERACTION.put (ls_tag,
                                      new TagsInternal (ls_tag,
                                                        as_mask,
                                                        as_type,
                                                        an_length));
        else
            TAGS_INTERACTION.put (as_name,
                                  new TagsInternal (as_name,
                                                    as_mask,
                                                    as_type,
                                                    an_length));
    }
    
    /**
     * Convenience form for the { start, end } arrays such as PP_KSNTDESP. as_tag must hold at
     * least two elements.
     */
    public static final String[]
        IntervaloCriar (final String[] as_tag,
                        final VeSInteger an_quantidade_intervalo)
    {
        return IntervaloCriar (as_tag[0],
                               as_tag[1],
                               an_quantidade_intervalo);
    }
    
    /**
     * Lists every tag from as_tag_de to as_tag_ate inclusive, as 4-digit text, capped at
     * an_quantidade_intervalo entries when that is not null. Example: "9000", "9063" and a cap of
     * 10 give "9000" through "9009". A null cap gives all 64 tags.
     */
    public static final String[]
        IntervaloCriar (final String as_tag_de,
                        final String as_tag_ate,
                        final VeSInteger an_quantidade_intervalo)
    {
        // The bounds are parsed as decimal, so a bound holding hex letters such as "800A" throws
        // NumberFormatException.
        final int ln_tag_de = Integer.valueOf (as_tag_de),
                  ln_tag_ate = Integer.valueOf (as_tag_ate);
        
        // The array is sized for the whole range even when a cap applies. Equal bounds give one
        // slot. A start above the end by more than one makes the size negative, and array creation
        // throws.
        String[] ls_tags = new String[ln_tag_ate - ln_tag_de + 1];
        
        // The loop stops at the end bound or once ln_index reaches the cap. A cap of 0 fills
        // nothing, and with the full range every slot is filled.
        for (int ln_1 = ln_tag_de,
                 ln_index = 0;
             ln_1 <= ln_tag_ate && (an_quantidade_intervalo == null || ln_index < an_quantidade_intervalo.intValue ());
             ln_1++)
            ls_tags[ln_index++] = VeSNumber.format (ln_1, "0000");

        // With a cap, the slots after the filled ones stay null. The array is passed through
        // VeSUtil.ArrayNullRemove before it is returned.
        ls_tags = VeSUtil.ArrayNullRemove (ls_tags);

        return ls_tags;
    }
    
    /**
     * Holds the table entry for one tag. All fields are final and set only in the constructor, so
     * entries never change after registration.
     */
    private static class TagsInternal
    {
        private final String is_name, is_mask;
        
        private final VBIPinpadAbecs.TAG_TYPE ie_type;
        
        private final int[] in_length;
        
        private TagsInternal (final String as_name,
                              final String as_mask,
                              final VBIPinpadAbecs.TAG_TYPE as_type, 
                              final int[] an_length)
        {
            is_name = as_name;
            is_mask = as_mask;
            ie_type = as_type;
            in_length = an_length;
        }
        
        private final String
            NameGet () { return is_name; }
        
        private final String
            MaskGet () { return is_mask; }

        private final VBIPinpadAbecs.TAG_TYPE
            TypeGet () { return ie_type; }
        
        /**
         * Gives the maximum for a { minimum, maximum } entry and the fixed size for a one-element
         * entry: { 0, 128 } gives 128 and { 16 } gives 16. For BYTE tags this counts bytes, which
         * is why Montar doubles it when it checks hex text.
         */
        private final int
            LengthGet () { return in_length[in_length.length - 1]; }
    }
    
    /**
     * Writes the values as raw bytes exactly as given, with no type conversion and no length check
     * against the table, so callers must encode each value first. Fields follow the iteration
     * order of the map: a TreeMap gives ascending tags. Unregistered keys are skipped silently.
     * The work buffer is fixed at 2048 bytes, and ByteBuffer.put throws BufferOverflowException if
     * the fields add up to more.
     */
    public static final byte[]
        ByteMontar (final Map<String, byte[]> ao_hmp_tags)
    {
        // Montagem da variavel de retorno
        final ByteBuffer lo_buffer = ByteBuffer.allocate (2048);
        
        // Montagem do Buffer de envio
        for (final Map.Entry <String, byte[]> lo_tag : ao_hmp_tags.entrySet ())
            if (TAGS_INTERACTION.containsKey (lo_tag.getKey ()))
            {
                final TagsInternal lo_tag_internal = TAGS_INTERACTION.get (lo_tag.getKey ());
                
                // Insere a Tag
                lo_buffer.put (VeSUtil.HexaToByte (lo_tag_internal.NameGet ()));
                
                // Insere o tamanho do valor
                // The length is the value's byte count written as 4 hex digits, which is 2
                // bytes. For example, a 300-byte value gets the length bytes 01 2C.
                lo_buffer.put (VeSUtil.HexaToByte (VeSString.Align (new VeSInteger (lo_tag.getValue ().length).toString (16), 4, 2, "0").toUpperCase ()));
                // The value bytes follow the length unchanged; a zero-length value adds only the
                // tag and 0000.
                lo_buffer.put (lo_tag.getValue ());
            }
        
        // Recuperar possiveis bytes vazios.
        final byte[] lh_montar = new byte[lo_buffer.position ()];
        
        // flip sets the limit to the number of bytes written and the position to 0, so the get
        // below copies exactly those bytes and leaves out the unused part of the 2048-byte buffer.
        lo_buffer.flip ().mark ();
        lo_buffer.get (lh_montar);
        
        return lh_montar;
    }
    
    /**
     * Produces the same tag, length and value layout as uppercase-style hex text instead of bytes,
     * converting each value from its String form according to its registered type. A value longer
     * than LengthGet() characters (twice that for BYTE) is still encoded in full; only a warning
     * is printed to System.err.
     */
    @Deprecated
    public static final String
        Montar (final Map<String, String> ao_hmp_tags)
    {
        // Montagem da variavel de retorno
        final StringBuffer lo_buffer = new StringBuffer ();
        
        // Montagem do Buffer de envio
        for (final Map.Entry <String, String> lo_tag : ao_hmp_tags.entrySet ())
            if (TAGS_INTERACTION.containsKey (lo_tag.getKey ()))
            {
                final TagsInternal lo_tag_internal = TAGS_INTERACTION.get (lo_tag.getKey ());
                
                // Insere o tamanho do valor
                String ls_value = "";
                
                // Each piece returned by VeSString.Split, with the limit 2044 - 54 = 1990, is
                // written as its own field with the tag name repeated. Desmontar keeps only the
                // last field of a repeated tag.
                for (final String ls_tag_value : VeSString.Split (lo_tag.getValue (), BUFFER_MAXIMUM_LENGTH - 54))
                {
                    // Insere a Tag
                    lo_buffer.append (lo_tag_internal.NameGet ());
                    
                    if (VBIPinpadAbecs.TAG_TYPE.ALPHABETIC == lo_tag_internal.TypeGet ()
                     || VBIPinpadAbecs.TAG_TYPE.ALPHANUMERIC == lo_tag_internal.TypeGet ())
                    {
                        ls_value = VeSUtil.ByteToHexa (VeSString.Align (ls_tag_value, ls_tag_value.length (), 1, " ").getBytes ());
                        lo_buffer.append (VeSString.Align (new VeSInteger (ls_value.length () / 2).toString (16), 4, 2, "0").toUpperCase ());
                    }
                    else if (VBIPinpadAbecs.TAG_TYPE.BINARY == lo_tag_internal.TypeGet ())
                    {
                        // The value must be a decimal integer, or Long.valueOf throws
                        // NumberFormatException. For example, "30" becomes "1E".
                        final String ls_binary = Long.toHexString (Long.valueOf (ls_tag_value)).toUpperCase ();
                        
                        // TODO: Melhorar o Align para pegar o maximo correto.
                        ls_value = VeSString.Align (ls_binary.toUpperCase (), lo_tag_internal.LengthGet () * 2, 2, "0");
                        
                        // The byte count goes through VeSNumber.format with "0000" instead of
                        // through hex. For the one- and two-byte BINARY tags, the counts 1 and 2
                        // read the same either way.
                        lo_buffer.append (VeSNumber.format (ls_value.length () / 2, "0000"));
                    }
                    else if (VBIPinpadAbecs.TAG_TYPE.BYTE == lo_tag_internal.TypeGet ())
                    {
                        // A BYTE value is already hex text, so its byte count is half its
                        // character count: "0A0B0C" gets the length "0003" and is appended as it
                        // is.
                        lo_buffer.append (VeSString.Align (new VeSInteger (ls_tag_value.length () / 2).toString (16), 4, 2, "0").toUpperCase ());
                        ls_value = ls_tag_value;
                    }
                    else if (VBIPinpadAbecs.TAG_TYPE.NUMBER == lo_tag_internal.TypeGet ())
                    {
                        // Without a mask, a fixed-length tag is zero-padded on the left to its
                        // size before its digits are hex-encoded. For SPE_AMOUNT (12), "1500"
                        // becomes "000000001500", which is 12 bytes, so the length written is
                        // "000C". A ranged tag such as SPE_AIDLIST keeps its own length.
                        if (lo_tag_internal.MaskGet () == null)
                            // Align para manter o formato para convertenr em HEXA
                            ls_value = VeSUtil.ByteToHexa (VeSString.Align (ls_tag_value, lo_tag_internal.in_length.length == 1 ? lo_tag_internal.LengthGet () : ls_tag_value.length (), 2, "0").getBytes ());
                        else
                            ls_value = VeSUtil.ByteToHexa (VeSNumber.format (ls_tag_value, lo_tag_internal.MaskGet ()).getBytes ());
                        
                        lo_buffer.append (VeSString.Align (new VeSInteger (ls_value.length () / 2).toString (16), 4, 2, "0").toUpperCase ());
                    }
                    else
                    {
                        // This branch is reached only by the HEXADECIMAL type. As in the BINARY
                        // branch, the length below is written through VeSNumber.format, not as
                        // hex.
                        if (lo_tag_internal.MaskGet () != null)
                            // --> Formatar o conteudo com o Numero
                            ls_value = VeSUtil.ByteToHexa (VeSNumber.format (ls_tag_value, lo_tag_internal.MaskGet ()).getBytes ());
                        else
                            ls_value = VeSUtil.ByteToHexa (ls_tag_value.getBytes ());
                        
                        lo_buffer.append (VeSNumber.format (ls_value.length () / 2, "0000"));
                    }
                    
                    // Tamanho maximo da TAG
                    if (ls_tag_value.length () > (lo_tag_internal.TypeGet () == TAG_TYPE.BYTE ? lo_tag_internal.LengthGet () * 2 : lo_tag_internal.LengthGet ()))
                        System.err.println ("Tamanho da TAG < " + lo_tag_internal.is_name + " >" + " com tamanho [ " + ls_tag_value + " | " + lo_tag_internal.TypeGet () + " ] ultrapassa o tamanho padrão de " + lo_tag_internal.LengthGet ());
                    
                    // Insere o conteudo
                    lo_buffer.append (ls_value);
                }
            }
        
        // Retorno da Funcao
        return lo_buffer.toString ();
    }
    
    /**
     * Reads fields one after another until the buffer is empty, and returns tag name to string
     * value, sorted by tag. An unregistered tag stops decoding with IllegalArgumentException. A
     * length larger than the bytes left, or a single stray byte at the end, makes ByteBuffer.get
     * throw BufferUnderflowException. A repeated tag keeps only its last value.
     */
    public static final TreeMap<String, String>
        Desmontar (final byte[] ah_buffer)
    {
        // Variavel de retorno.
        final TreeMap<String, String> lo_hmp_tags = new TreeMap<String, String> ();
        
        // Works on a copy of ah_buffer; the caller's array is only read.
        final ByteBuffer lo_buffer = ByteBuffer.allocate (ah_buffer.length);
        
        lo_buffer.put (ah_buffer);
        
        String ls_value = "";
        
        // Prepara o buffer para ser lido.
        lo_buffer.flip ().mark ();
        
        // Analiza todo o buffer.
        while (lo_buffer.remaining () > 0)
        {
            // Nome da Tag
            final byte[] lh_tag = new byte[2];
            
            // Pegar o valor da TAG
            lo_buffer.get (lh_tag);
            
            // Two bytes such as 80 45 give the lookup key "8045".
            final TagsInternal lo_tag_internal = TAGS_INTERACTION.get (VeSUtil.ByteToHexa (lh_tag));
            
            // Checagem para saber se alguma tag não está parametrizada.
            if (lo_tag_internal == null)
                throw new IllegalArgumentException ("Tag não encontrada: " + VeSUtil.ByteToHexa (lh_tag));
            
            // Variavel de trabalho
            final byte[] lh_conteudo_tag, lh_tag_length;
            
            final int ln_tamanho;

            // Tamanho da Tag
            lh_tag_length = new byte[2];
            
            // The two length bytes are read as hex digits and parsed in base 16: 00 1C gives 28
            // and 01 2C gives 300.
            lo_buffer.get (lh_tag_length);
            
            // Tamanho valor TAG
            ln_tamanho = new VeSInteger (VeSUtil.ByteToHexa (lh_tag_length), 16).intValue ();
            
            // Alocação do valor da Tag
            lh_conteudo_tag = new byte[ln_tamanho];
            
            // Conteudo da TAG
            lo_buffer.get (lh_conteudo_tag);

            // Tipo de tratamento da TAG
            if (VBIPinpadAbecs.TAG_TYPE.ALPHABETIC == lo_tag_internal.TypeGet () || VBIPinpadAbecs.TAG_TYPE.ALPHANUMERIC == lo_tag_internal.TypeGet ())
                ls_value = new String (lh_conteudo_tag).trim ();
            else if (VBIPinpadAbecs.TAG_TYPE.BYTE == lo_tag_internal.TypeGet ())
                ls_value = !lo_tag_internal.is_name.equals ("8044") ? VeSUtil.ByteToHexa (lh_conteudo_tag) : new String (lh_conteudo_tag);
            else if (VBIPinpadAbecs.TAG_TYPE.NUMBER == lo_tag_internal.TypeGet ())
            {
                // Masked NUMBER tags are formatted through VeSNumber.format again, the same way
                // Montar formats them before sending.
                if (lo_tag_internal.MaskGet () == null)
                    ls_value = new String (lh_conteudo_tag).trim ();
                else
                    ls_value = VeSNumber.format (new String (lh_conteudo_tag).trim (), lo_tag_internal.MaskGet ());
            }
            else if (VBIPinpadAbecs.TAG_TYPE.BINARY == lo_tag_internal.TypeGet ())
            {
                // The bytes hold the decimal value that Montar wrote in hex: 1Eh gives "30".
                ls_value = Long.toString (Long.parseLong (VeSUtil.ByteToHexa (lh_conteudo_tag), 16));
            }
            else
                VBI.Trace ("Tipo desconhecido: " + lo_tag_internal.TypeGet ());
            
            // Salva o valor...
            if (ls_value != null && ls_value.trim ().length () > 0)
                lo_hmp_tags.put (lo_tag_internal.is_name, ls_value);
        }
        // Fields whose decoded text is blank are not added; for example, a zero-length
        // ALPHANUMERIC field yields an empty string and is dropped.
        return lo_hmp_tags;
    }

    /********************************************* Pacote (enquadramento) ****************************************************/
    public static final byte
            PKT_EOT = 0x04,
            PKT_ACK = 0x06,
            PKT_NAK = 0x15,
            PKT_SYN = 0x16,
            PKT_ETB = 0x17,
            PKT_CAN = 0x18;

    /**
     * Enquadra um comando para envio: SYN, os dados, ETB e o CRC-16 (CCITT, polinômio 1021h, início
     * 0) dos dados com o ETB, em dois bytes, o mais significativo primeiro. "OPN000" vira
     * 16 4F504E303030 17 + CRC.
     */
    public static final byte[]
        PacoteMontar (final byte[] ah_dados)
    {
        // The ETB is appended before the CRC is computed, so the checksum covers the data and the
        // ETB but not the SYN. Data bytes are copied without escaping.
        final byte[] lh_dados_etb = VeSUtil.ArrayConcatenate (ah_dados, new byte[] { PKT_ETB });

        // The frame is four bytes longer than ah_dados: SYN, ETB and two CRC bytes. The 6-byte
        // "OPN000" gives a 10-byte frame.
        return VeSUtil.ArrayConcatenate (new byte[] { PKT_SYN }, VeSUtil.ArrayConcatenate (lh_dados_etb, VBISecurity.CRC16Compute (lh_dados_etb)));
    }

    /**
     * Os dados de um pacote recebido (SYN, dados, ETB, CRC), conferidos pelo CRC. Um pacote
     * incompleto, mal formado ou com CRC errado é um erro de comunicação.
     */
    public static final byte[]
        PacoteDesmontar (final byte[] ah_pacote) throws VeSPinpadCompartilhado.VeSPinpadCompartilhadoCommunicationErrorException
    {
        // Four bytes is the smallest frame, SYN, ETB and the CRC with no data. The ETB is looked
        // for only three bytes from the end: in a 10-byte packet, index 7 must hold ETB.
        if (ah_pacote == null || ah_pacote.length < 4 || ah_pacote[0] != PKT_SYN || ah_pacote[ah_pacote.length - 3] != PKT_ETB)
            throw new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCommunicationErrorException ("Pacote inválido recebido do PIN-Pad: " + (ah_pacote == null ? null : VeSUtil.ByteToHexa (ah_pacote)));

        // copyOfRange excludes its end index, so this keeps index 1 up to the ETB inclusive. These
        // are the same bytes PacoteMontar passed to CRC16Compute.
        final byte[] lh_dados_etb = Arrays.copyOfRange (ah_pacote, 1, ah_pacote.length - 2);

        // The CRC computed here must equal the last two bytes of the packet, compared in their
        // stored order.
        if (!Arrays.equals (VBISecurity.CRC16Compute (lh_dados_etb), Arrays.copyOfRange (ah_pacote, ah_pacote.length - 2, ah_pacote.length)))
            throw new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCommunicationErrorException ("CRC inválido no pacote recebido do PIN-Pad: " + VeSUtil.ByteToHexa (ah_pacote));
        // Drops the trailing ETB and returns only the data. A 4-byte frame with a valid CRC gives
        // an empty array.
        return Arrays.copyOf (lh_dados_etb, lh_dados_etb.length - 1);
    }
}
