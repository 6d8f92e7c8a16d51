/*
 * Keeps a per-instance registry of EMV tag definitions and decodes a BER-TLV style byte stream
 * into a map from tag text to value text. The constructor creates the TreeMap in TAGS and fills it
 * through TagAdd, which refuses a tag code that is already registered. TagGet reads entries back
 * by that same code. EmvTag is the record each entry holds. TagUnformat is static and never
 * touches TAGS: it moves a cursor through the bytes, reading a tag of one to three bytes, then a
 * short or long form length, then that many value bytes, until the input ends or a read runs past
 * it.
 */
package lib.emv;

import java.util.Map;
import java.util.TreeMap;

import lib.VeSUtil;
import lib.type.VeSInteger;

/**
 * Stub para los TAGs de la especificación del protocolo EMV.<br>
 * La idea del soporte de esta clase es puramente en cuanto al acceso directo al
 * los Tags, nombres y su descripción.
 */
public class VBIEmv {

    /**
     * Short format codes that the constructor's entries store in EmvTag.is_type. Within this class
     * they are only stored, never parsed or checked, so TagUnformat returns every value as hex
     * text whatever its registered type. Only one entry here uses TYPE_ALPHABETIC, 5F56.
     */
    protected static final String TYPE_ALPHABETIC          = "a";
    /**
     * Used by entries such as 5F2D, 8A, 9F1C and 9F1E, each of which passes a non-null formatter.
     */
    protected static final String TYPE_ALPHANUMERIC        = "an";
    /**
     * Used by text-like entries such as 50, 5F20, 89, 9F0B, 9F12 and 9F16. Several of them pass
     * the same value as formatter and length, for example 26 and 26 on 5F20, or 45 and 45 on 9F0B.
     */
    protected static final String TYPE_ALPHANUMERIC_SPECIAL= "ans";
    /**
     * Used by fixed-size entries such as 82, 95 and 9F26 and by object lists such as 8C, 8D and
     * 97. Every entry of this type passes a null formatter.
     */
    protected static final String TYPE_BINARY              = "b";
    /**
     * Only entry 5A uses TYPE_COMPRESSED, with formatter 19 and length 10.
     */
    protected static final String TYPE_COMPRESSED          = "c";
    /**
     * Used by entries like 9A, 9F02 and 5F2A. Some of them, such as 5F24, 5F25 and 9F42, leave the
     * formatter null, so the type alone does not guarantee a formatter value.
     */
    protected static final String TYPE_NUMERIC             = "n";
    /**
     * Used by templates and lists such as 6F, 73, 94, 9F49 and BF0C, and by 5F53 and 5F54. Every
     * entry of this type passes a null formatter.
     */
    protected static final String TYPE_VARIABLE            = "v";

    /**
     * Value record for one registered tag. All six fields are public and final, so other code
     * reads them directly and cannot reassign them after construction. TagAdd keys the record by
     * is_tag, and TagGet hands back the same object that was added rather than a new one.
     */
    public static final class EmvTag {

       /**
        * Display name, also used in TagAdd's duplicate message. Names are not required to be
        * unique: "Amount, Authorised" is used for both 81 and 9F02, and "Application Version
        * Number" for both 9F08 and 9F09.
        */
       public final String     is_name;
       /**
        * Tag code as upper-case hex text, such as "5F20". It is the TAGS key, so lookups must use
        * exactly this spelling; String ordering is case-sensitive, so "5f20" is a different key.
        */
       public final String     is_tag;
       /**
        * May be null. Entries 5F2D, 9F0D, 9F14, 9F15, 9F23, 9F3C, 9F3D and 9F41 pass no
        * description, so readers must allow for null.
        */
       public final String     is_description;
       /**
        * One of the TYPE_ constants above, as passed by the registering code.
        */
       public final String     is_type;
       /**
        * Null for entries that give no formatter, such as 4F, 57 and every TYPE_VARIABLE or
        * TYPE_BINARY entry. Any code reading it must handle null before using the value.
        */
       public final VeSInteger in_formatter;
       /**
        * Set on each entry the constructor registers. Values range from 1 (for example 87 and
        * 9F17) up to 261 (86), with 252 on most list and template codes.
        */
       public final VeSInteger in_lenght;

       /**
        * Stores the six arguments as given. No null check, range check, or agreement between type,
        * formatter and length is enforced here; the registering code is what keeps the values
        * consistent.
        */
       public EmvTag (final String     as_name
                     ,final String     as_tag
                     ,final String     as_description
                     ,final String     as_type
                     ,final VeSInteger an_formatter
                     ,final VeSInteger an_lenght
                     ) {
          // Plain assignments. Because every field is final, each one must be set exactly once in
          // this constructor or the class does not compile.
          is_name        = as_name;
          is_tag         = as_tag;
          is_description = as_description;
          is_type        = as_type;
          in_formatter   = an_formatter;
          in_lenght      = an_lenght;
       }

    }

    /**
     * Agrega un Tag a la lista de Tags EMV.
     *
     * @param ao_tag Tag EMV a agregar; su identificación no debe estar ya registrada.
     * @throws IllegalArgumentException si el Tag ya existe en la lista.
     */
    protected final synchronized void TagAdd (EmvTag ao_tag) {
       // The check and the put both run under the instance lock taken by synchronized, so two
       // concurrent TagAdd calls with the same code cannot both pass. Without this check,
       // TreeMap.put would silently replace the earlier entry. A null ao_tag fails with
       // NullPointerException on the field read. A null is_tag fails inside TreeMap, which rejects
       // null keys under natural ordering.
       if (TAGS.containsKey(ao_tag.is_tag)) {
          // The message identifies the entry by is_name, not by code. Because the constructor
          // registers through this method, a repeated code in its list makes the constructor
          // itself throw, and no VBIEmv instance is produced.
          throw new IllegalArgumentException("EMV tag " //$NON-NLS-1$
                                            +"(" //$NON-NLS-1$
                                            +ao_tag.is_name
                                            +") duplicated" //$NON-NLS-1$
                                            );
       }
       // The key is the tag code, and TreeMap keeps keys in String order, so "42" sorts before
       // "4F", "4F" before "5A", and "5A" before "5F20".
       TAGS.put(ao_tag.is_tag, ao_tag);
    }

    /**
     * Obtiene un {@link lib.emv.VBIEmv.EmvTag} de la lista de Tags EMV del sistema.
     *
     * @return un Tag EMV o null en caso de no existir.
     */
    protected final EmvTag TagGet (final String as_tag) {
       // Returns the exact registered object, or null when the code is absent. The key must match
       // in case and length, so "9f02" or "9F2" find nothing. This read does not take the lock
       // that TagAdd uses.
       return TAGS.get(as_tag);
    }

    protected final byte[] TagFormat (final EmvTag[] ao_tag) {

       //TODO - formateo de los datos pendiente
       return null;
    }

    /**
     * Método encargado de revivir los datos formateados:
     * <p>
     * Los datos formateados están en el formato:
     *
     * <pre>
     *    Tag0Tag1Lengh0Lengh1ValueValueValueValore
     * </pre>
     *
     * El array de tratamiento de datos debe estar compuesto al menos por 3 bytes:
     * <ol type="1">
     *    <li>tamaño del Tag mímino 1 byte.</li>
     *    <li>longitud del Tag en 1 byte.</li>
     *    <li>valor del Tag en n bytes.</li>
     * </ol>
     *
     * @param  ah_tags array de byte con los Tags en formato {@link #TagFormat(EmvTag[])}
     * @return mapa donde la llave es el Tag y el contenido es el valor correspondiente.
     */
    public static final Map<String, String> TagUnformat (final byte[] ah_tags) {

       // Sorted map, so the result iterates by tag text rather than by input order. A tag that
       // appears twice in the input keeps only its last value, because put replaces the earlier
       // one. An empty input array skips the loop and this map is returned empty. A null array
       // throws NullPointerException at ah_tags.length, which the catch below does not handle.
       final Map<String, String> lo_map_tag_value =  new TreeMap<String,String>();

       // Hold the tag text and value text of the element being read; both are reassigned on each
       // pass and used only inside it.
       String ls_tag;
       String ls_value;
       // Cursor into ah_tags. Each step below advances it past what it just consumed, so at the
       // top of every pass it points at the first byte of the next tag.
       int    ln_tag_position = 0;
       // Value size in bytes for the current tag. Every path through the body sets it before it is
       // used.
       int    ln_tag_size     = 0;

       // Parsing stops at the first IndexOutOfBoundsException. The tags fully read before
       // that point are still returned, so a truncated input gives a partial map and not an
       // exception.
       try {

          // The update clause only clears ln_tag_size; the cursor moves inside the body. The loop
          // ends once the cursor is at or past the array length, which after a well-formed last
          // value happens exactly at the end.
          for (; ln_tag_position<ah_tags.length; ln_tag_size=0) {

             // First tag byte: low five bits all set marks a tag that continues into the next
             // byte. The mask works after int promotion even for negative Java bytes: 0x9F is -97
             // as a byte, yet (-97 & 0x1F) is 0x1F. So 5F, 9F and BF take this branch, while 4F
             // (low bits 01111) and 82 do not.
             if ((ah_tags[ln_tag_position] & 0x1F) == 0x1F) {

                // Second tag byte: bit 8 set means a third byte follows. For 9F 02, the byte 0x02
                // has it clear, so the tag is two bytes. For a sequence starting DF 81, it is set
                // and three bytes are taken. If the tag's first byte is the last array byte,
                // reading position+1 throws ArrayIndexOutOfBoundsException, a subclass of the
                // caught exception.
                if ((ah_tags[ln_tag_position+1] & 0x80) == 0x80) {

                   // Three-byte tag. The range ends at position+3 and the cursor then moves by 3,
                   // so the range covers the start up to just before the end. No code the
                   // constructor registers is this long, so such keys have no TAGS entry.
                   ls_tag = VeSUtil.ByteToHexa(ah_tags, ln_tag_position, ln_tag_position+3);
                   // The cursor now points at the first length byte.
                   ln_tag_position = ln_tag_position + 3;

                } else {

                   // Two-byte tag such as 5F20, 9F02 or BF0C, the shape of the constructor's
                   // four-character codes.
                   ls_tag = VeSUtil.ByteToHexa(ah_tags, ln_tag_position, ln_tag_position+2);
                   // Skip both tag bytes so the cursor rests on the length byte.
                   ln_tag_position = ln_tag_position + 2;

                } // else

             } else {
                // One-byte tag such as 5A, 82 or 9A, matching the constructor's two-character
                // codes.
                ls_tag = VeSUtil.ByteToHexa(ah_tags, ln_tag_position, ln_tag_position+1);
                // Skip the single tag byte.
                ln_tag_position++;
             }

             // Length byte. With bit 8 clear, the byte itself is the size, from 0 to 127. With bit
             // 8 set, its low seven bits count how many following bytes hold the size. If the tag
             // ended on the last array byte, this read throws, and that tag is never added to the
             // map.
             if ((ah_tags[ln_tag_position] & 0x80) == 0x80) {

                // The low seven bits are turned into hex text and parsed back in base 16, which
                // yields their numeric value: 0x81 gives 1 and 0x82 gives 2.
                final int ln_length_size = Integer.parseInt(VeSUtil.ByteToHexa((byte)(ah_tags[ln_tag_position]&0x7F)), 16);

                // Step past the count byte so the range below starts at the first size byte.
                ln_tag_position++;
                // The size bytes are parsed as one hex number in array order: 81 FC gives 252, and
                // 82 01 2C gives 0x012C = 300. If that text exceeds int range, Integer.parseInt
                // throws NumberFormatException, which the catch below does not handle.
                ln_tag_size = Integer.parseInt(VeSUtil.ByteToHexa(ah_tags, ln_tag_position, ln_tag_position + ln_length_size), 16);
                // The cursor now sits on the first value byte.
                ln_tag_position = ln_tag_position + ln_length_size;

             } else {
                // Short form: a length byte of 0x06 gives size 6, as for a 9F02 amount. This
                // branch is only reached with bit 8 clear, so the size is at most 127.
                ln_tag_size     = Integer.parseInt(VeSUtil.ByteToHexa(ah_tags, ln_tag_position, ln_tag_position+1), 16);
                // Step past the single length byte to the first value byte.
                ln_tag_position++;
             }

             // The value stays as hex text of its bytes. Nothing here consults TAGS, is_type or
             // in_lenght, so unknown codes, and lengths that differ from the registered ones, are
             // accepted as they stand. A size of 0 gives an empty range, and the next tag starts
             // right after the length byte.
             ls_value = VeSUtil.ByteToHexa(ah_tags, ln_tag_position, ln_tag_position + ln_tag_size);
             // Worked case: 9F 02 06 00 00 00 00 10 00 is nine bytes. The tag occupies 0 and 1,
             // the length 2, and the value 3 to 8, so the cursor ends at 9, equal to the length,
             // and the loop stops normally.
             ln_tag_position = ln_tag_position + ln_tag_size;

             // Stored only after tag, length and value have all been read, so a tag cut off at any
             // of those steps never enters the map. Constructed tags such as 6F or 61 are not
             // opened: their whole content becomes one value, and the tags nested inside it do not
             // become separate keys.
             lo_map_tag_value.put(ls_tag, ls_value);

          } // for

       } catch (IndexOutOfBoundsException ex) {

          // Reached when a read runs past the array. After this message the method continues to
          // the return, handing back whatever was collected before the failed read.
          System.err.println("Conjunto de Tags EMV incompleto.\r\n"+ah_tags);

       } // Catch

       // The map is never null. It holds each element completed before the end of input or before
       // the first out-of-range read.
       return lo_map_tag_value;
    }

    // Estructura donde se aloja la configuración de los Tags EMV
    private final Map<String, EmvTag> TAGS;

    // /////////////////////////////////////////////////////////////////////////
    // //////// CONSTRUCTORES //
    // /////////////////////////////////////////////////////////////////////////

    public VBIEmv () {

       // Must be assigned before the first TagAdd call, which reads TAGS; as a final field, this
       // is its only assignment. The entries below are registered in order, and each code must be
       // new: a code already present makes TagAdd throw IllegalArgumentException, so the
       // constructor fails. Only codes are checked, so names may repeat. Because TagAdd is final,
       // a subclass cannot change what these calls do, but a subclass constructor can call TagAdd
       // afterwards to register further codes. Each VBIEmv builds its own separate map.
       TAGS = new TreeMap<String, EmvTag>();

       // Carga de valores
       //-----------------------------------------------------------------------

       // Tag EMV: 42.
       //-----------------------------------------------------------------------
       this.TagAdd(
          new EmvTag( "Issuer Identification Number"
                     ,"42"
                     ,"The number that identifies the major industry and the card issuer and that forms the first part "+
                      "of the Primary Account Number (PAN)"
                     ,TYPE_NUMERIC
                     ,new VeSInteger(6)
                     ,new VeSInteger(3)
                     )
         );

       // Tag EMV: 4F.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Identifier (AID) – card"
                      ,"4F"
                      ,"Identifies the application as described in ISO/IEC 7816-5"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 50.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Label"
                      ,"50"
                      ,"Mnemonic associated with the AID according to ISO/IEC 7816-5"
                      ,TYPE_ALPHANUMERIC_SPECIAL
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 57.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Track 2 Equivalent Data"
                      ,"57"
                      ,"Contains the data elements of track 2 according to ISO/IEC 7813"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(19)
                      )
          );

       // Tag EMV: 5A.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Primary Account Number (PAN)"
                      ,"5A"
                      ,"Valid cardholder account number"
                      ,TYPE_COMPRESSED
                      ,new VeSInteger(19)
                      ,new VeSInteger(10)
                      )
          );

       // Tag EMV: 5F20.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Cardholder Name"
                      ,"5F20"
                      ,"Indicates cardholder name according to ISO 7813"
                      ,TYPE_ALPHANUMERIC_SPECIAL
                      ,new VeSInteger(26)
                      ,new VeSInteger(26)
                      )
          );

       // Tag EMV: 5F24.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Expiration Date"
                      ,"5F24"
                      ,"Date after which application expires"
                      ,TYPE_NUMERIC
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 5F25.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Effective Date"
                      ,"5F25"
                      ,"Date from which the application may be used"
                      ,TYPE_NUMERIC
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 5F28.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Country Code"
                      ,"5F28"
                      ,"Indicates the country of the issuer according to ISO 3166"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 5F56.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Country Code"
                      ,"5F56"
                      ,"Indicates the country of the issuer as defined in ISO 3166 "+
                       "(using a 3 character alphabetic code)"
                      ,TYPE_ALPHABETIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 5F2A.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Currency Code"
                      ,"5F2A"
                      ,"Indicates the currency code of the transaction according to ISO 4217"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 5F2D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Language Preference"
                      ,"5F2D"
                      ,null
                      ,TYPE_ALPHANUMERIC
                      ,new VeSInteger(2)
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 5F30.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Service Code"
                      ,"5F30"
                      ,"Service code as defined in ISO/IEC 7813 for track 1 and track 2"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 5F34.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Primary Account Number (PAN) Sequence Number"
                      ,"5F34"
                      ,"Identifies and differentiates cards with the same PAN"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(2)
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 5F36.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Currency Exponent"
                      ,"5F36"
                      ,"Indicates the implied position of the decimal point from the right of the transaction "
                      +"amount represented according to ISO 4217"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(1)
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 5F53.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "International Bank Account Number (IBAN)"
                      ,"5F53"
                      ,"Uniquely identifies the account of a customer at a financial institution as defined in ISO 13616."
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(34)
                      )
          );

       // Tag EMV: 5F54.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Bank Identifier Code (BIC)"
                      ,"5F54"
                      ,"Uniquely identifies a bank as defined in ISO 9362"
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(11)
                      )
          );

       // Tag EMV: 61.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Template"
                      ,"61"
                      ,"Contains one or more data objects relevant to an application directory entry according to ISO/IEC 7816-5"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 6F.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "File Control Information (FCI) Template"
                      ,"6F"
                      ,"Identifies the FCI template according to ISO/IEC 7816-4"
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 73.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Directory Discretionary Template"
                      ,"73"
                      ,"Issuer discretionary part of the directory according to ISO/IEC 7816-5"
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 81.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Amount, Authorised"
                      ,"81"
                      ,"Authorised amount of the transaction (excluding adjustments)"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 82.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Interchange Profile"
                      ,"82"
                      ,"Indicates the capabilities of the card to support specific functions in the application"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 83.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Command Template"
                      ,"83"
                      ,"Identifies the data field of a command message"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(256)
                      )
          );

       // Tag EMV: 84.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Dedicated File (DF) Name"
                      ,"84"
                      ,"Identifies the name of the DF as described in ISO/IEC 7816-4"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 86.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Script Command"
                      ,"86"
                      ,"Contains a command for transmission to the ICC"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(261)
                      )
          );

       // Tag EMV: 87.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Priority Indicator"
                      ,"87"
                      ,"Indicates the priority of a given application or group of applications in a directory"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 88.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Short File Identifier (SFI)"
                      ,"88"
                      ,"Identifies the SFI to be used in the commands related to a given AEF or DDF. "+
                       "The SFI data object is a binary field with the three high order bits set to zero."
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 89.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Authorisation Code"
                      ,"89"
                      ,"Value generated by the authorisation authority for an approved transaction"
                      ,TYPE_ALPHANUMERIC_SPECIAL
                      ,new VeSInteger(6)
                      ,new VeSInteger(6)
                      )
          );

       // Tag EMV: 8A.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Authorisation Response Code"
                      ,"8A"
                      ,"Code that defines the disposition of a message"
                      ,TYPE_ALPHANUMERIC
                      ,new VeSInteger(2)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 8C.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Card Risk Management Data Object List 1 (CDOL1)"
                      ,"8C"
                      ,"List of data objects (tag and length) to be passed to the ICC in the first GENERATE AC command"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 8D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Card Risk Management Data Object List 2 (CDOL2)"
                      ,"8D"
                      ,"List of data objects (tag and length) to be passed to the ICC in the second GENERATE AC command"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 8F.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Certification Authority Public Key Index"
                      ,"8F"
                      ,"Identifies the certification authority’s public key in conjunction with the RID"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 90.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Public Key Exponent"
                      ,"90"
                      ,"Issuer public key exponent used for theverification of the Signed Static Application Data "+
                       "and the ICC Public Key Certificate"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 91.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Authentication Data"
                      ,"91"
                      ,"Data sent to the ICC for online issuer authentication"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 94.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application File Locator (AFL)"
                      ,"94"
                      ,"Indicates the location (SFI, range of records) of the AEFs related to a given application"
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 95.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Verification Results"
                      ,"95"
                      ,"Status of the different functions as seen from the terminal"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(5)
                      )
          );

       // Tag EMV: 97.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Certificate Data Object List (TDOL)"
                      ,"97"
                      ,"List of data objects (tag and length) to be used by the terminal in generating the TC Hash Value"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 98.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Certificate (TC) Hash Value"
                      ,"98"
                      ,"Result of a hash function specified in Book 2, Annex B3.1"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(20)
                      )
          );

       // Tag EMV: 9A.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Date"
                      ,"9A"
                      ,"Local date that the transaction was authorised"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(6)
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 9B.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Status Information"
                      ,"9B"
                      ,"Indicates the functions performed in a transaction"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9C.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Type"
                      ,"9C"
                      ,"Indicates the type of financial transaction, represented by the first two digits of "+
                       "ISO 8583:1987 Processing Code"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Directory Definition File (DDF) Name"
                      ,"9D"
                      ,"Identifies the name of a DF associated with a directory"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 9F01.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Acquirer Identifier"
                      ,"9F01"
                      ,"Uniquely identifies the acquirer within each payment system"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(11)
                      ,new VeSInteger(6)
                      )
          );

       // Tag EMV: 9F02.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Amount, Authorised"
                      ,"9F02"
                      ,"Authorised amount of the transaction (excluding adjustments)"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(12)
                      ,new VeSInteger(6)
                      )
          );

       // Tag EMV: 9F03.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Amount, Other "
                      ,"9F03"
                      ,"Secondary amount associated with the transaction representing a cashback amount"
                      ,TYPE_NUMERIC
                      ,null
                      ,new VeSInteger(6)
                      )
          );

       // Tag EMV: 9F04.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Amount, Other"
                      ,"9F04"
                      ,"Secondary amount associated with the transaction representing a cashback amount"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 9F05.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Discretionary Data"
                      ,"9F05"
                      ,"Issuer or payment system specified data relating to the application"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(32)
                      )
          );

       // Tag EMV: 9F06.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Identifier (AID) – terminal"
                      ,"9F06"
                      ,"Identifies the application as described in ISO/IEC 7816-5"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 9F07.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Usage Control"
                      ,"9F07"
                      ,"Indicates issuer’s specified restrictions on the geographic usage and services allowed for the application"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F08.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Version Number"
                      ,"9F08"
                      ,"Version number assigned by the payment system for the application"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F09.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Version Number"
                      ,"9F09"
                      ,"Version number assigned by the payment system for the application"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F0B.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Cardholder Name Extended"
                      ,"9F0B"
                      ,"Indicates the whole cardholder name when greater than 26 characters "+
                       "using the same coding convention as in ISO 7813"
                      ,TYPE_ALPHANUMERIC_SPECIAL
                      ,new VeSInteger(45)
                      ,new VeSInteger(45)
                      )
          );

       // Tag EMV: 9F0D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Action Code – Default"
                      ,"9F0D"
                      ,null
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(5)
                      )
          );

       // Tag EMV: 9F0E.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Action Code – Denial"
                      ,"9F0E"
                      ,"Specifies the issuer’s conditions that cause the denial of a transaction without attempt to go online"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(5)
                      )
          );

       // Tag EMV: 9F0F.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Action Code – Online"
                      ,"9F0F"
                      ,"Specifies the issuer’s conditions that cause a transaction to be transmitted online"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(5)
                      )
          );

       // Tag EMV: 9F10.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Application Data"
                      ,"9F10"
                      ,"Contains proprietary application data for transmission to the issuer in an online transaction"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(32)
                      )
          );

       // Tag EMV: 9F11.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Code Table Index"
                      ,"9F11"
                      ,"Indicates the code table according to ISO/IEC 8859 for displaying the Application Preferred Name"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(2)
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F12.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Preferred Name"
                      ,"9F12"
                      ,"Preferred mnemonic associated with the AID"
                      ,TYPE_ALPHANUMERIC_SPECIAL
                      ,null
                      ,new VeSInteger(16)
                      )
          );

       // Tag EMV: 9F13.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Last Online Application Transaction Counter (ATC) Register"
                      ,"9F13"
                      ,"ATC value of the last transaction that went online"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F14.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Lower Consecutive Offline Limit"
                      ,"9F14"
                      ,null
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F15.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Merchant Category Code"
                      ,"9F15"
                      ,null
                      ,TYPE_NUMERIC
                      ,new VeSInteger(4)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F16.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Merchant Identifier"
                      ,"9F16"
                      ,"When concatenated with the Acquirer Identifier, uniquely identifies a given merchant"
                      ,TYPE_ALPHANUMERIC_SPECIAL
                      ,new VeSInteger(15)
                      ,new VeSInteger(15)
                      )
          );

       // Tag EMV: 9F17.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Personal Identification Number (PIN) Try Counter"
                      ,"9F17"
                      ,"Number of PIN tries remaining"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F18.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Script Identifier"
                      ,"9F18"
                      ,"Identification of the Issuer Script"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 9F1A.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Country Code"
                      ,"9F1A"
                      ,"Indicates the country of the terminal, represented according to ISO 3166"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F1B.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Floor Limit"
                      ,"9F1B"
                      ,"Indicates the floor limit in the terminal in conjunction with the AID"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 9F1C.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Identification"
                      ,"9F1C"
                      ,"Designates the unique location of a terminal at a merchant"
                      ,TYPE_ALPHANUMERIC
                      ,new VeSInteger(8)
                      ,new VeSInteger(8)
                      )
          );

       // Tag EMV: 9F1D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Risk Management Data"
                      ,"9F1D"
                      ,"Application-specific value used by the card for risk management purposes"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(8)
                      )
          );

       // Tag EMV: 9F1E.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Interface Device (IFD) Serial Number"
                      ,"9F1E"
                      ,"Unique and permanent serial number assigned to the IFD by the manufacturer"
                      ,TYPE_ALPHANUMERIC
                      ,new VeSInteger(8)
                      ,new VeSInteger(8)
                      )
          );

       // Tag EMV: 9F21.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Time"
                      ,"9F21"
                      ,"Local time that the transaction was authorised"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 9F22.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Certification Authority Public Key Index"
                      ,"9F22"
                      ,"Identifies the certification authority’s public key in conjunction with the RID"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F23.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Upper Consecutive Offline Limit"
                      ,"9F23"
                      ,null
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F26.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Cryptogram"
                      ,"9F26"
                      ,"Cryptogram returned by the ICC in response of the GENERATE AC command"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(8)
                      )
          );

       // Tag EMV: 9F27.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Cryptogram Information Data"
                      ,"9F27"
                      ,"Indicates the type of cryptogram and the actions to be performed by the terminal"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F32.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Issuer Public Key Exponent"
                      ,"9F32"
                      ,"Issuer public key exponent used for theverification of the Signed Static Application "
                      +"Data and the ICC Public Key Certificate"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 9F33.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Capabilities"
                      ,"9F33"
                      ,"Indicates the card data input, CVM, and security capabilities of the terminal."
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 9F35.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Terminal Type"
                      ,"9F35"
                      ,"Indicates the environment of the terminal, its communications capability, and its operational control"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(2)
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F36.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Transaction Counter (ATC)"
                      ,"9F36"
                      ,"Counter maintained by the application in the ICC (incrementing the ATC is managed by the ICC)"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F37.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Unpredictable Number"
                      ,"9F37"
                      ,"Value to provide variability and uniqueness to the generation of a cryptogram"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 9F39.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Point-of-Service (POS) Entry Mode"
                      ,"9F39"
                      ,"Indicates the method by which the PAN was entered, according "
                      +"to the first two digits of the ISO 8583:1987 POS Entry Mode"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(2)
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F3A.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Amount, Reference Currency"
                      ,"9F3A"
                      ,"Authorised amount expressed in the reference currency"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 9F3B.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Reference Currency"
                      ,"9F3B"
                      ,"1–4 currency codes used between the terminal and the ICC when the Transaction "
                      +"Currency Code is different from the Application Currency Code; "
                      +"each code is 3 digits according to ISO 4217"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(8)
                      )
          );

       // Tag EMV: 9F3C.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Reference Currency Code"
                      ,"9F3C"
                      ,null
                      ,TYPE_NUMERIC
                      ,new VeSInteger(3)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F3D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Reference Currency Exponent"
                      ,"9F3D"
                      ,null
                      ,TYPE_NUMERIC
                      ,new VeSInteger(1)
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F40.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Additional Terminal Capabilities"
                      ,"9F40"
                      ,"Indicates the data input and output capabilities of the terminal"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(5)
                      )
          );

       // Tag EMV: 9F41.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Transaction Sequence Counter"
                      ,"9F41"
                      ,null
                      ,TYPE_NUMERIC
                      ,new VeSInteger(8)
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F42.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Currency Code"
                      ,"9F42"
                      ,"Indicates the currency in which the account is managed according to ISO 4217"
                      ,TYPE_NUMERIC
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F43.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Reference Currency Exponent"
                      ,"9F43"
                      ,"Indicates the implied position of the decimal point from the right "
                      +"of the amount, for each of the 1–4 reference currencies represented according to ISO 4217"
                      ,TYPE_NUMERIC
                      ,new VeSInteger(1)
                      ,new VeSInteger(4)
                      )
          );

       // Tag EMV: 9F44.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Application Currency Exponent"
                      ,"9F44"
                      ,"Indicates the implied position of the decimal point from the right "
                      +"of the amount represented according to ISO 4217"
                      ,TYPE_NUMERIC
                      ,null
                      ,new VeSInteger(1)
                      )
          );

       // Tag EMV: 9F45.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Data Authentication Code"
                      ,"9F45"
                      ,"An issuer assigned value that is retained by the terminal during the verificationprocess "
                      +"of the Signed Static Application Data"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: 9F47.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Integrated Circuit Card (ICC) Public Key Exponent"
                      ,"9F47"
                      ,"ICC Public Key Exponent used for the verification of the Signed Dynamic Application Data"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(3)
                      )
          );

       // Tag EMV: 9F49.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Dynamic Data Authentication Data Object List (DDOL"
                      ,"9F49"
                      ,"List of data objects (tag and length) to be passed to the ICC in the INTERNAL"
                      +" AUTHENTICATE command"
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(252)
                      )
          );

       // Tag EMV: 9F4C.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "ICC Dynamic Number"
                      ,"9F4C"
                      ,"Time-variant number generated by the ICC, to be captured by the terminal"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(8)
                      )
          );

       // Tag EMV: 9F4D.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "Log Entry"
                      ,"9F4D"
                      ,"Provides the SFI of the Transaction Log file and its number of records"
                      ,TYPE_BINARY
                      ,null
                      ,new VeSInteger(2)
                      )
          );

       // Tag EMV: BF0C.
       //-----------------------------------------------------------------------
       this.TagAdd(
           new EmvTag( "File Control Information (FCI) Issuer Discretionary Data"
                      ,"BF0C"
                      ,"Issuer discretionary part of the FCI"
                      ,TYPE_VARIABLE
                      ,null
                      ,new VeSInteger(222)
                      )
          );

    } // Public contructor

}

// EOF
