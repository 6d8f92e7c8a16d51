/*
 * Drives a PIN pad through a tagged text command protocol and turns its replies into card, chip
 * and device state held in fields inherited from DalbeTorPinpad. Most operations put tag values
 * into a sorted map, encode it with VBIPinpadAbecs.Montar and frame it in ComandoMontar as a
 * three-letter command name followed by length-prefixed blocks; replies are decoded with
 * Desmontar. The *_Internal methods only build their frame into ih_send_buffer and then delegate
 * to the parent, because SendReceive sends that buffer in place of its argument until Receive
 * clears it. PP_GetInfo fills capabilities, table versions and the key map, which later calls
 * depend on. Card data flows from the GCX, CEX and GTK replies through Trilha1Desmontar and
 * Trilha2Desmontar, and the chip steps GOX and FCX pass encrypted PIN blocks and their key
 * identifiers to the transaction.
 */
package dalbetor.client.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import lib.VBI;
import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.device.pinpad.VBIPinpadAbecs;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.emv.VBIEmv;
import lib.security.VBISecurity;
import lib.security.VBISecurityException;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;

public class VSPaguePinpadAbecs extends DalbeTorPinpad
{
  /**
   * Command names for image files on the pinpad; PP_MultimidiaLoad writes the load, record and end
   * names as literals, while delete and display go through these fields.
   */
  final String COMMAND_MULTIMIDEA_FILE_LOAD    = "MLI";
  final String COMMAND_MULTIMIDEA_FILE_RECORD  = "MLR";
  final String COMMAND_MULTIMIDEA_FILE_END     = "MLE";
  final String COMMAND_MULTIMIDEIA_FILE_LIST   = "LMF";
  final String COMMAND_MULTIMIDEA_FILE_DELETE  = "DMF";
  final String COMMAND_DISPLAY_IMAGE           = "DSI";
  

  /**
   * Key serial numbers that PP_GetTrack decodes from the hex tags 804B, 8047, 8048 and 8049; each
   * is reset to null on every track read when its tag is missing or empty.
   */
  public byte[]     ih_ksn_cartao_numero, ih_ksn_cartao_trilha1, ih_ksn_cartao_trilha2, ih_ksn_cartao_trilha3;
  /**
   * Form factor reported by the reader in tag 8060 of a card read; it keeps its last value when a
   * later read omits the tag.
   */
  public VeSInteger in_tipo_dispositivo;
  /**
   * Form-factor codes; the numbering skips 7 to 9, so the code held is not always the same as the
   * position in DISPOSITIVO_TIPO_GRUPO.
   */
  public final static VeSInteger TIPO_DISPOSITIVO_CARTAO               = VeSInteger.ZERO,
                                 TIPO_DISPOSITIVO_TELEFONE_MOVEL       = VeSInteger.ONE,
                                 TIPO_DISPOSITIVO_CHAVEIRO             = VeSInteger.TWO,
                                 TIPO_DISPOSITIVO_RELOGIO              = new VeSInteger(3),
                                 TIPO_DISPOSITIVO_ETIQUETA_MOVEL       = new VeSInteger(4),
                                 TIPO_DISPOSITIVO_PULSEIRA             = new VeSInteger(5),
                                 TIPO_DISPOSITIVO_CAPA_TELEFONE_MOVEL  = new VeSInteger(6),
                                 TIPO_DISPOSITIVO_TABLET               = new VeSInteger(10);

  /**
   * Lookup table indexed by the number in tag 8060: position 7 yields TIPO_DISPOSITIVO_TABLET
   * (value 10), and any position of 8 or more raises ArrayIndexOutOfBoundsException.
   */
  protected static final VeSInteger[ ] DISPOSITIVO_TIPO_GRUPO = {TIPO_DISPOSITIVO_CARTAO,
																  TIPO_DISPOSITIVO_TELEFONE_MOVEL,  TIPO_DISPOSITIVO_CHAVEIRO,             TIPO_DISPOSITIVO_RELOGIO,
                                                                  TIPO_DISPOSITIVO_ETIQUETA_MOVEL,  TIPO_DISPOSITIVO_PULSEIRA,             TIPO_DISPOSITIVO_CAPA_TELEFONE_MOVEL,
                                                                  TIPO_DISPOSITIVO_TABLET};


  /**
   * Prebuilt command frame: the *_Internal methods fill it before delegating, SendReceive sends it
   * in place of its own argument while it is non-null, and Receive resets it to null. Any send
   * made while it is still set transmits this frame again.
   */
  byte[]      ih_send_buffer    = null;
  public VSPaguePinpadAbecs(DalbeTorClientTransactionManager ao_transaction_manager, VeSComm ao_comm) throws Exception
  {
	  super(ao_transaction_manager, ao_comm);
  }

  protected final void PP_DefineWKPan() throws VeSPinpadCompartilhadoException
  {
  }

  public final void PP_GetDukpt(VeSInteger an_cryptograph_mode, VeSInteger an_masterkey_dukpt_indice) throws VeSPinpadCompartilhadoException
  {
    // Mode and index are validated first; the index also selects the row of
    // ih_transacao_chave_criptografica_identificacao that is written below.
    CryptographModeConsistir(an_cryptograph_mode, (byte) 2);
    MasterkeyDukptIndiceConsistir(an_masterkey_dukpt_indice);

    // Builds the key-slot tag name from the index: index 5 gives "9105" and index 12 gives "9112".
    // The same string is sent as the query value and looked up as the response tag.
    String               		   ls_dukpt_indice   = "91XX".replace("XX", VeSNumber.format(an_masterkey_dukpt_indice, "00"));
    TreeMap<String, String>        lo_tmp_tags       = new TreeMap();
    lo_tmp_tags.put("0001", ls_dukpt_indice);
    byte[]                         lh_receive_byffer = SendReceive(ComandoMontar("GIX", VBIPinpadAbecs.Montar(lo_tmp_tags)));
    if (lh_receive_byffer != null)
    {
      lo_tmp_tags = VBIPinpadAbecs.Desmontar(lh_receive_byffer);
      // The decoded value goes into column mode minus 2, so mode 2 fills column 0 and mode 3 fills
      // column 1; when the reply lacks the tag, the previous value stays.
      if (lo_tmp_tags.containsKey(ls_dukpt_indice))
    	ih_transacao_chave_criptografica_identificacao[an_masterkey_dukpt_indice.intValue()][an_cryptograph_mode.intValue() - 2] = VeSUtil.HexaToByte(lo_tmp_tags.get(ls_dukpt_indice));
    }
  }

  public final void PP_EncryptBuffer(VeSInteger an_cryptograph_mode, VeSInteger an_masterkey_dukpt_indice, byte[] ah_workingkey, byte[] ah_to_cryptograph) throws VeSPinpadCompartilhadoException
  {
    CryptographModeConsistir(an_cryptograph_mode, (byte) 3);
    MasterkeyDukptIndiceConsistir(an_masterkey_dukpt_indice);
    WorkingkeyConsistir(ah_workingkey);
    // Only a multiple of four bytes passes, since the doubled length must divide by 8. Eight bytes
    // give 16 % 8 = 0 and pass; six bytes give 12 % 8 = 4 and are rejected. Null is rejected
    // before the length is read.
    if ((ah_to_cryptograph == null) || ((((ah_to_cryptograph.length * 2) % 8) != 0)))
      throw new VeSPinpadCompartilhadoException("Informação a ser criptografada deve ser fornecida\ne ter o tamanho de 8 bytes.");
    TreeMap<String, String> lo_hmp_tags = new TreeMap();
    lo_hmp_tags.put("000F", VeSUtil.ByteToHexa(ah_to_cryptograph));
    lo_hmp_tags.put("0009", an_masterkey_dukpt_indice.format());
    // Modes 0 and 1 send method code "10" together with the working key in tag 000A; every other
    // accepted mode sends "50" and no working key, leaving only the key slot in tag 0009.
    if (an_cryptograph_mode.compareTo(0L) == 0 || an_cryptograph_mode.compareTo(1L) == 0)
    {
      lo_hmp_tags.put("0003", "10");
      lo_hmp_tags.put("000A", VeSUtil.ByteToHexa(ah_workingkey));
    }
    else
      lo_hmp_tags.put("0003", "50");
    byte[] lh_receive_buffer = SendReceive(ComandoMontar("EBX", VBIPinpadAbecs.Montar(lo_hmp_tags)));
    // The encrypted result comes back as hex in tag 804E and replaces
    // ih_transacao_informacao_criptografada.
    lo_hmp_tags = VBIPinpadAbecs.Desmontar(lh_receive_buffer);
    ih_transacao_informacao_criptografada                               = VeSUtil.HexaToByte(lo_hmp_tags.get("804E"));
    // For modes 2 and 3, the identifier from 804C is stored in column mode minus 2, or null when
    // the reply omits it, overwriting any value PP_GetDukpt left there.
    if (an_cryptograph_mode.compareTo(2L) == 0 ||
        an_cryptograph_mode.compareTo(3L)   == 0 )
      ih_transacao_chave_criptografica_identificacao[an_masterkey_dukpt_indice.intValue()][an_cryptograph_mode.intValue() - 2] = lo_hmp_tags.get("804C") != null ? VeSUtil.HexaToByte(lo_hmp_tags.get("804C")) : null;
  }

  public final void PP_MultimidiaDelete(String as_nome_arquivo) throws VeSPinpadCompartilhadoException
  {
    // The file name travels in tag 001E, the same tag PP_MultimidiaLoad uses for the name it
    // returns; the reply is not inspected.
    TreeMap<String, String>    lo_tmp_tags  = new TreeMap();
    lo_tmp_tags.put("001E", as_nome_arquivo);
    SendReceive(ComandoMontar(COMMAND_MULTIMIDEA_FILE_DELETE, VBIPinpadAbecs.Montar(lo_tmp_tags)),false);
  }

  public final String PP_MultimidiaLoad(byte[] ah_multimidia, VBIPinpadAbecs.MULTIMIDIA_TYPE ae_type) throws VeSPinpadCompartilhadoException
  {
    String ls_multimidia_name = null;
    // An upload needs a known display state, the graphic dimensions from tag 8021 and at least one
    // of the three format flags from tag 8022, all filled by PP_GetInfo; otherwise the method
    // throws before anything is sent.
    if (Visor == null || Visor_Grafico_Colunas == null || Visor_Grafico_Linhas == null ||  (!Multimidia_Suported[0]&& !Multimidia_Suported[1] && !Multimidia_Suported[2]))
      throw new VeSPinpadCompartilhadoException("Multimidia nao suportado para este PIN-Pad.");
    // Byte-valued tags go through ByteMontar because the file header built below is binary rather
    // than text.
    Map<String, byte[]>    lo_tmp_tags  = new HashMap();
    try
    {
      // The device file name is "VBI1" followed by the first four hex characters of the SHA-1 of
      // the content, eight characters in all, so identical content yields the same name.
      ls_multimidia_name  = "VBI1" + new String(VeSUtil.ByteToHexa(VBISecurity.SHA1Compute(ah_multimidia))).substring(0, 4);
      lo_tmp_tags.put("001E", ls_multimidia_name.getBytes());
    }
    catch (VBISecurityException ex)
    {
      throw new VeSPinpadCompartilhadoException(ex);
    }
    // Header fields, in order: the length as four bytes, the CRC16 of the content, a two-byte type
    // and three zero bytes.
    byte[] bs  = new VeSInteger(ah_multimidia.length).toByteArray(4);
    byte[] bs1 = VBISecurity.CRC16Compute(ah_multimidia);
    byte bs2[];
    // The type word is 0x0001 for PNG, 0x0002 for JPG and 0x0003 for any other value, null
    // included.
    if (ae_type == VBIPinpadAbecs.MULTIMIDIA_TYPE.PNG)
    {
      bs2 = new byte[2];
      bs2[1] = 1;
    }
    else if (ae_type == VBIPinpadAbecs.MULTIMIDIA_TYPE.JPG)
    {
      bs2 = new byte[2];
      bs2[1] = 2;
    }
    else
    {
      bs2 = new byte[2];
      bs2[1] = 3;
    }
    lo_tmp_tags.put("001F", VeSUtil.ArrayConcatenate(bs, VeSUtil.ArrayConcatenate(bs1, VeSUtil.ArrayConcatenate(bs2, new byte[3]))));
    VBI.Trace("Envia as informacoes sobre o arquivo");
    // The header goes first under the load command, framed as name, three-digit length and
    // payload; the reply is not inspected.
    SendReceive(ComandoMontarByte("MLI", VBIPinpadAbecs.ByteMontar(lo_tmp_tags)), false);
    // Content is sent in blocks of at most 900 bytes. For example, 2000 bytes go out as 0–900,
    // 900–1800 and 1800–2000, and the last block carries 200 bytes. Each call below both frames
    // and sends its block.
    for (int ln_position = 0; ln_position < ah_multimidia.length; ln_position += 900)
    {
      VBI.Trace("Envia as informacoes sobre o arquivo BLK " + ln_position);
      ComandoMontarByte("MLR", "000F",VeSUtil.ArrayTruncate(ah_multimidia, ln_position, ( ln_position + 900) < ah_multimidia.length ? (ln_position + 900):ah_multimidia.length));
    }
    // The end command is sent bare, with no length field, and its reply is only traced; the
    // generated name is returned for later use with PP_MultimidiaDisplay and PP_MultimidiaDelete.
    byte[] lh_receive = SendReceive("MLE".getBytes(), false);
    VBI.Trace("MLE " + VeSUtil.ByteToHexa(lh_receive));
    return ls_multimidia_name;
  }

  /**
   * Frames a binary payload as the command name, a three-digit decimal length and the payload; for
   * example, 15 bytes under "MLI" give "MLI", "015" and the 15 bytes.
   */
  private final  byte[] ComandoMontarByte(String as_commando, byte[] ah_send_buffer)
  {
    byte lh_send_buffer[] =  VeSUtil.ArrayConcatenate(as_commando.getBytes(),  VeSUtil.ArrayConcatenate(VeSNumber.format(ah_send_buffer.length, "000").getBytes(), ah_send_buffer));
    return lh_send_buffer;
  }

  /**
   * Frames one data block and sends it at once: the command name, a three-digit total equal to the
   * data length plus 4, the tag as two bytes, the data length as two bytes, then the data. A
   * 900-byte block gives "MLR", "904", 00 0F, 03 84 (900 in hex) and the data. The reply is traced
   * and null is returned.
   */
  private final  byte[] ComandoMontarByte(String as_commando, String as_tag_spe, byte[] ah_send_buffer) throws VeSPinpadCompartilhadoCommunicationErrorException, VeSPinpadCompartilhadoException
  {
    byte lh_send_buffer[] = as_commando.getBytes();
    lh_send_buffer        = VeSUtil.ArrayConcatenate(lh_send_buffer, VeSNumber.format((ah_send_buffer.length + 4), "000").getBytes());
    lh_send_buffer        = VeSUtil.ArrayConcatenate(lh_send_buffer, VeSUtil.HexaToByte(as_tag_spe));
    lh_send_buffer        = VeSUtil.ArrayConcatenate(lh_send_buffer, VeSUtil.HexaToByte(VeSString.Align(new VeSInteger(ah_send_buffer.length).toString(16), 4, 2, "0").toUpperCase()));
    lh_send_buffer        = VeSUtil.ArrayConcatenate(lh_send_buffer, ah_send_buffer);
    byte lh_mlr[]  = SendReceive(lh_send_buffer, false);
    VBI.Trace(VeSUtil.ByteToHexa(lh_mlr));
    return null;
  }

  public final void PP_MultimidiaDisplay(String as_nome_arquivo) throws VeSPinpadCompartilhadoException
  {
    // Shows a file already stored on the pinpad, named in tag 001E as returned by
    // PP_MultimidiaLoad.
    TreeMap<String, String>    lo_tmp_tags  = new TreeMap();
    lo_tmp_tags.put("001E", as_nome_arquivo);
    SendReceive(ComandoMontar(COMMAND_DISPLAY_IMAGE, VBIPinpadAbecs.Montar(lo_tmp_tags)),false);
  }

  @Override
  public void PP_GetInfo() throws VeSPinpadCompartilhadoException
  {
	// The no-argument form passes true.
	PP_GetInfo(true);
  }

  public final void PP_GetInfo(boolean ab_todas) throws VeSPinpadCompartilhadoException
  {
	TreeMap<String, String>         lo_tmp_tags  = new TreeMap();
	byte[]                          lh_receive_byffer;
	String[]						  ls_model;
	// Device details are read only while the serial number is still null, so repeat calls after a
	// successful read send nothing.
	if (is_pinpad_numero_serie == null)
	{
	  // GIX with no tags returns the general information set; the raw reply is also kept in hex as
	  // the first proprietary-information entry.
	  lh_receive_byffer           				   = SendReceive("GIX".getBytes());
	  lo_tmp_tags                 				   = VBIPinpadAbecs.Desmontar(lh_receive_byffer);
	  is_rede_adquirente_informacao_proprietaria[0]= VeSUtil.ByteToHexa(lh_receive_byffer);
	  is_pinpad_numero_serie					   = lo_tmp_tags.get("8001");
	  // Tag 8003 holds the model and memory separated by ";"; when there is no second part, the
	  // memory is left empty.
	  ls_model									   = VeSString.Split(lo_tmp_tags.get("8003"), ";");
	  is_pinpad_hardware_modelo					   = ls_model.length > 0 ? ls_model[0] : "";
	  is_pinpad_hardware_memoria				   = ls_model.length > 1 ? ls_model[1] : "";
	  is_pinpad_fabricante_nome					   = lo_tmp_tags.get("8004");
	  // Tag 8005 is read character by character. A '1' in the first position marks contactless
	  // hardware. In the second position, '0' leaves Visor null, '1' sets it false and any other
	  // character sets it true. Both characters are required, so a reply without this tag fails
	  // here.
	  ib_pinpad_hardware_contactless               = lo_tmp_tags.get("8005").charAt(0) == '1';
	  Visor                                        = lo_tmp_tags.get("8005").charAt(1) == '0' ? null : lo_tmp_tags.get("8005").charAt(1) != '1';
	  Hardware_Software_Versao                     = lo_tmp_tags.get("8006");
	  is_pinpad_especificacao_versao               = lo_tmp_tags.get("8007");
	  Hardware_Gerenciadora_Versao                 = lo_tmp_tags.get("8008");
	  Hardware_Abecs_Versao                        = lo_tmp_tags.get("8009");
	  Hardware_Extencao_Versao                     = lo_tmp_tags.get("800A");
	  // Application and firmware versions both take the value of tag 8008.
	  is_pinpad_aplicacao_versao                   = Hardware_Gerenciadora_Versao;
	  is_pinpad_firmware_versao                    = Hardware_Gerenciadora_Versao;
	  Emv_Icc                                      = lo_tmp_tags.get("8010");
	  Emv_Ctls                                     = lo_tmp_tags.get("8011");
	  // The five network-specific contactless values are stored out of tag order: 8014 goes to
	  // slot 0, 8012 to slot 1, 8013 to slot 2, then 8015 to slot 3 and 8016 to slot 4.
	  Emv_Ctls_Rede[1]                             = lo_tmp_tags.get("8012");
	  Emv_Ctls_Rede[2]                             = lo_tmp_tags.get("8013");
	  Emv_Ctls_Rede[0]                             = lo_tmp_tags.get("8014");
	  Emv_Ctls_Rede[3]                             = lo_tmp_tags.get("8015");
	  Emv_Ctls_Rede[4]                             = lo_tmp_tags.get("8016");
	  Part_Number                                  = lo_tmp_tags.get("8002");
	  // Key-map strings, one character per key slot, which KeymapLoad reads at the end of this
	  // method.
	  Keymap_Mk_3Des_Pin                           = lo_tmp_tags.get("8032");
	  Keymap_Mk_3Des_Data                          = lo_tmp_tags.get("8033");
	  Keymap_Mk_Des_Pin                            = lo_tmp_tags.get("8030");
	  Keymap_Mk_Des_Data                           = lo_tmp_tags.get("8031");
	  Keymap_Dukpt_3Des_Pin                        = lo_tmp_tags.get("8035");
	  Keymap_Dukpt_Des_Pin                         = lo_tmp_tags.get("8034");
	  Keymap_Dukpt_3Des_Data                       = lo_tmp_tags.get("8036");
	  if (lo_tmp_tags.get("8022") != null)
	  {
	    // Tag 8022 is a flag string of at most 20 characters, the size of the array it fills; only
	    // its first three positions are kept as the multimedia format flags.
	    boolean lb_multimidia_suported[]           = StringToBoolean(lo_tmp_tags.get("8022"), new boolean[20]);
	    Multimidia_Suported[0]                     = lb_multimidia_suported[0];
	    Multimidia_Suported[1]                     = lb_multimidia_suported[1];
	    Multimidia_Suported[2]                     = lb_multimidia_suported[2];
	    VBI.Trace("Multimidia_Suported: " + VeSUtil.ByteToHexa(VeSUtil.BooleanToByte(lb_multimidia_suported)));
	  }
	  // The text display size comes from tag 8020 split by VeSString.Split with size 2: the first
	  // piece gives the lines and the second the columns. This tag is required.
	  ls_model                                     = VeSString.Split(lo_tmp_tags.get("8020"), 2);
	  Visor_Linhas                                 = new VeSInteger(ls_model[0]);
	  Visor_Colunas                                = new VeSInteger(ls_model[1]);
	  // Situation 9 marks a reader without contactless hardware; PP_GetCard_Internal tests for it
	  // when building tag 0017.
	  in_cartao_contactless_situacao               = ib_pinpad_hardware_contactless ?  0 : 9;
	  // Graphic dimensions are optional; when tag 8021 is absent they stay null, and
	  // PP_MultimidiaLoad then refuses uploads.
	  if (lo_tmp_tags.get("8021") != null)
	  {
	    ls_model                                   = VeSString.Split(lo_tmp_tags.get("8021").trim(), 4);
	    Visor_Grafico_Linhas             	       = new VeSInteger(ls_model[0]);
	    Visor_Grafico_Colunas                      = new VeSInteger(ls_model[1]);
	  }
	  // Table versions are fetched with a second query. KeymapLoad must follow the assignments
	  // above because it reads the Keymap fields they set.
	  TimeStampGetInternal();
	  KeymapLoad();
	}
  }

  /**
   * Marks each position true where the string holds '1' and leaves the others unchanged; the array
   * must be at least as long as the string, or ArrayIndexOutOfBoundsException is raised.
   */
  private final boolean[] StringToBoolean(String as_string, boolean ab_boolean[])
  {
    for (int ln_1 = 0; ln_1 < as_string.length(); ln_1++)
      ab_boolean[ln_1] = as_string.charAt(ln_1) == '1';
    return ab_boolean;
  }

  private final void TimeStampGetInternal() throws VeSPinpadCompartilhadoException
  {
    SortedMap<String, String> lo_tmp_tags = new TreeMap();
    // Builds one version-tag name per entry in REDES and sends them all, concatenated, as the
    // query list.
    final String[] ls_tabela_versao = VBIPinpadAbecs.IntervaloCriar(VBIPinpadAbecs.PP_TABVER, new VeSInteger(REDES.length));
    lo_tmp_tags.put("0001", VeSUtil.ArrayToString(ls_tabela_versao, ""));
    byte[] lh_receive_byffer = SendReceive(ComandoMontar("GIX", VBIPinpadAbecs.Montar(lo_tmp_tags)));
    lo_tmp_tags = VBIPinpadAbecs.Desmontar(lh_receive_byffer);
    // Replies are matched by position, so the i-th requested tag fills Map_Table_Version[i]. The
    // loop runs over the count of returned tags, which must not exceed the requested list. A value
    // not in ddMMyyyySS form becomes a fixed placeholder date instead of an error.
    for (int ln_1 = 0; ln_1 < lo_tmp_tags.size(); ln_1++)
    {
      if (!VBIDatetime.Datetime(lo_tmp_tags.get(ls_tabela_versao[ln_1]), "ddMMyyyySS"))
        Map_Table_Version[ln_1] = new VBIDatetime("-00010101", "GyyyyMMdd");
      else
        Map_Table_Version[ln_1] = new VBIDatetime(lo_tmp_tags.get(ls_tabela_versao[ln_1]), "ddMMyyyySS");
    }
  }

  protected final void PP_GoOnChip_Internal(VeSDecimal an_transacao_valor,  VeSDecimal an_transacao_valor_saque, boolean ab_cartao_lista_negra, boolean ab_transacao_offline_permitida, boolean ab_senha_verificar_obrigatorio, VeSInteger an_cryptograph_mode,VeSInteger an_masterkey_dukpt_indice, byte[] ah_workingkey, boolean ab_risk_manage, VeSDecimal an_terminal_floor_limit, VeSInteger an_target_percentage, VeSDecimal an_threshold_value, VeSInteger an_target_percentage_maximum, String as_rede_adquirente_informacao, byte ah_transacao_tag_mandatory[], byte ah_transacao_tag_optional[]) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String>         lo_tmp_tags              = new TreeMap();
    // The network comes from the earlier card read, set from tag 8051 in
    // PP_GetCard_BufferDesformatar; the amount is formatted into twelve digits with scale argument
    // -2.
    lo_tmp_tags.put("0010", in_cartao_rede_adquirente.format());
    lo_tmp_tags.put("0013", VeSNumber.format(an_transacao_valor, "000000000000", -2));
    VBI.Trace("DEVO HABILITAR O GERENCIAMENTO DE RISCO NA VERSÃO " + is_pinpad_especificacao_versao + "?");
    // The caller's risk flag is replaced by a text comparison with the specification version:
    // "2.10" and "3.00" sort after "2.03" and enable it, while "2.03" itself and "1.08" do not.
    // The replaced value is also what the parent receives.
    ab_risk_manage = "2.03".compareTo(is_pinpad_especificacao_versao) < 0;
    // Tag 0014 and the withdrawal transaction type are added only for a positive withdrawal
    // amount.
    if (an_transacao_valor_saque != null && an_transacao_valor_saque.compareTo(0) > 0)
    {
      lo_tmp_tags.put("0014", VeSNumber.format(an_transacao_valor_saque == null ? VeSDecimal.ZERO : an_transacao_valor_saque, "000000000000", -2));
      lo_tmp_tags.put("0021", VBIPinpadAbecs.TRANSACTION_TYPE.SAQUE.toString());
    }
    if (ah_workingkey != null)
      lo_tmp_tags.put("000A", VeSUtil.ByteToHexa(ah_workingkey));
    lo_tmp_tags.put("0002", an_cryptograph_mode.format());
    lo_tmp_tags.put("0009", an_masterkey_dukpt_indice.format());
    if (ab_risk_manage)
    {
      // Risk data is twenty characters: the floor limit's unscaled value in hex aligned to 8 with
      // '0', a two-digit target percentage, the threshold's unscaled value in hex aligned to 8,
      // and a two-digit maximum percentage. A floor limit of 50.00 has unscaled value 5000, which
      // is hex 1388.
      final String ls_tag_value = VeSString.Align(an_terminal_floor_limit.unscaledValue().toString(16).toUpperCase(), 8, 2, "0") +
                                  VeSNumber.format(an_target_percentage, "00") +
                                  VeSString.Align(an_threshold_value.unscaledValue().toString(16).toUpperCase(), 8, 2, "0") +
                                  VeSNumber.format(an_target_percentage_maximum, "00");
      lo_tmp_tags.put("001A", ls_tag_value);
    }
    // Null tag lists become empty arrays. The list goes in tag 0004 only when mandatory tags
    // exist, with the optional tags first, and the parent receives the non-null arrays.
    ah_transacao_tag_optional  = ah_transacao_tag_optional  != null ? ah_transacao_tag_optional  : new byte[0];
    ah_transacao_tag_mandatory = ah_transacao_tag_mandatory != null ? ah_transacao_tag_mandatory : new byte[0];
    if (ah_transacao_tag_mandatory.length > 0)
      lo_tmp_tags.put("0004", VeSUtil.ByteToHexa(VeSUtil.ArrayConcatenate(ah_transacao_tag_optional, ah_transacao_tag_mandatory)));
    // Five-character option string: blacklist, offline not allowed, PIN mandatory, then "00". A
    // blacklisted card with offline allowed and a mandatory PIN gives "10100".
    String ls_goxopt = ab_cartao_lista_negra ? "1" : "0";
    ls_goxopt += !ab_transacao_offline_permitida ? "1" : "0";
    ls_goxopt += ab_senha_verificar_obrigatorio ? "1" : "0";
    ls_goxopt += "00";
    lo_tmp_tags.put("0018", ls_goxopt);
    // The frame is stored rather than sent here, so any SendReceive on this object before the next
    // Receive transmits it.
    ih_send_buffer = ComandoMontar("GOX", VBIPinpadAbecs.Montar(lo_tmp_tags));
    super.PP_GoOnChip_Internal(an_transacao_valor, an_transacao_valor_saque, ab_cartao_lista_negra, ab_transacao_offline_permitida, ab_senha_verificar_obrigatorio, an_cryptograph_mode, an_masterkey_dukpt_indice, ah_workingkey, ab_risk_manage, an_terminal_floor_limit, an_target_percentage, an_threshold_value, an_target_percentage_maximum, as_rede_adquirente_informacao, ah_transacao_tag_mandatory, ah_transacao_tag_optional);
  }

  public final void PP_GenericCmd_Execute(int an_rede, String as_comando, byte[] ah_argumento) throws VeSPinpadCompartilhadoException, Exception
  {
  }

  public void PP_GenericCmd(VeSInteger an_rede, String as_comando, byte[] ah_argumento) throws VeSPinpadCompartilhadoException, Exception
  {
  }

  public void PP_GetPin(String as_operator_message, VeSInteger an_cryptograph_mode, VeSInteger an_masterkey_dukpt_indice, byte[] ah_workingkey, int[ ] an_collect_minimum_length, int[ ] an_collect_maximum_length, String as_collect_prompt[]) throws Exception
  {
    // After the parent collects the PIN, an encrypted block under mode 2 or 3 is handed to the
    // transaction, together with the identifier stored for the active index in column mode minus
    // 2.
    super.PP_GetPin(as_operator_message, an_cryptograph_mode, an_masterkey_dukpt_indice, ah_workingkey, an_collect_minimum_length, an_collect_maximum_length, as_collect_prompt);
    if (    (in_transacao_cryptograph_mode.intValue() == 2 || in_transacao_cryptograph_mode.intValue() == 3) &&
            ih_transacao_informacao_criptografada != null)
      io_transaction_manager.TransactionGet().DataEncryptSenhaSet(ih_transacao_informacao_criptografada, ih_transacao_chave_criptografica_identificacao[in_transacao_masterkey_dukpt_indice.intValue()][in_transacao_cryptograph_mode.intValue() - 2]);
  }

  protected final void PP_GoOnChip_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String> lo_tmp_tags        = VBIPinpadAbecs.Desmontar(ah_buffer);
    // Tag 8056 is read character by character: the first is the result digit, a second '1'
    // requests a signature, a third '2' means online PIN and '1' offline PIN verified, and an
    // optional fourth '1' marks device verification. For "0020", the result is 0, with no
    // signature, online PIN and no device flag. The tag is required.
    String                  ls_reposta_gox     = lo_tmp_tags.get("8056");
    in_transacao_resposta_goonchip             = Byte.parseByte(ls_reposta_gox.substring(0, 1));
    ib_transacao_comprovante_assinar           = ls_reposta_gox.substring(1, 2).equals("1");
    ib_transacao_senha_online_verificar        = ls_reposta_gox.substring(2, 3).equals("2");
    ib_transacao_senha_offline_verificada      = ls_reposta_gox.substring(2, 3).equals("1");
    if (ls_reposta_gox.length() > 3)
      ib_transacao_senha_dispositivo_movel_verificada = ls_reposta_gox.substring(3, 4).equals("1");
    if (ib_transacao_senha_online_verificar)
    {
      // Only an online-PIN outcome keeps the encrypted block from 8057; any other outcome clears
      // it, so PP_GetPin finds nothing left over from earlier.
      ih_transacao_informacao_criptografada                               = lo_tmp_tags.get("8057") != null ? VeSUtil.HexaToByte(lo_tmp_tags.get("8057")) : null;
      if (in_transacao_cryptograph_mode.intValue() == 2 || in_transacao_cryptograph_mode.intValue() == 3)
      {
    	// Under modes 2 and 3, the identifier from 804C is stored and, when the block exists,
    	// passed to the transaction along with it.
    	ih_transacao_chave_criptografica_identificacao[in_transacao_masterkey_dukpt_indice.intValue()][in_transacao_cryptograph_mode.intValue() - 2]   = lo_tmp_tags.get("804C") != null ? VeSUtil.HexaToByte(lo_tmp_tags.get("804C")) : null;
        if (ih_transacao_informacao_criptografada != null)
          io_transaction_manager.TransactionGet().DataEncryptSenhaSet(ih_transacao_informacao_criptografada, VeSUtil.HexaToByte(lo_tmp_tags.get("804C")));
      }
    }
    else
      ih_transacao_informacao_criptografada                               = null;
    // Tag 8054 holds the requested chip data in hex; an absent or empty tag leaves null.
    ih_transacao_tag_mandatory_optional    = lo_tmp_tags.get("8054") != null && !lo_tmp_tags.get("8054").isEmpty()  ? VeSUtil.HexaToByte(lo_tmp_tags.get("8054")) : null;
  }

  protected final void PP_FinishChip_Internal(boolean ab_cartao_issuer_emvfullgrade, boolean ab_transacao_rede_comunicacao, String as_transacao_resposta_rede, byte ah_transacao_tag_mandatory_optional[], byte ah_transacao_tag_final[], String as_rede_adquirente_informacao, VeSInteger an_comando_timeout) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String>         lo_tmp_tags = new TreeMap();
    // Outcome code: "0000" when the network was reached and answered with a code in
    // TRANSACAO_RESPOSTA_OK_GRUPO, "2000" when it was not reached, and "1000" when it was reached
    // but answered with any other code.
    lo_tmp_tags.put("0019", ab_transacao_rede_comunicacao && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(as_transacao_resposta_rede) ? "0000" : !ab_transacao_rede_comunicacao ? "2000" : "1000");
    if (an_comando_timeout != null)
      lo_tmp_tags.put("000C", an_comando_timeout.format());
    // The network response code is sent in every case except an unreachable network.
    if (!lo_tmp_tags.get("0019").equals("2000"))
      lo_tmp_tags.put("001C", as_transacao_resposta_rede);
    // Both tag lists are checked by TagConsistir and sent in hex: the final tags under 0004, and
    // the mandatory and optional tags under 0005.
    if (ah_transacao_tag_final != null)
      lo_tmp_tags.put("0004", VeSUtil.ByteToHexa(TagConsistir(ah_transacao_tag_final, "Tags Final")));
    if (ah_transacao_tag_mandatory_optional != null)
      lo_tmp_tags.put("0005", VeSUtil.ByteToHexa(TagConsistir(ah_transacao_tag_mandatory_optional, "Tags Mandatory & Optional")));
    ih_send_buffer = ComandoMontar("FCX", VBIPinpadAbecs.Montar(lo_tmp_tags));
    super.PP_FinishChip_Internal(ab_cartao_issuer_emvfullgrade, ab_transacao_rede_comunicacao, as_transacao_resposta_rede, ah_transacao_tag_mandatory_optional, ah_transacao_tag_final, as_rede_adquirente_informacao, an_comando_timeout);
  }

  protected final void PP_FinishChip_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String>         lo_trm_tags                                   = VBIPinpadAbecs.Desmontar(ah_buffer);
    // Only the first character of tag 8058 becomes the result digit. Script results in 8059 are
    // kept as the raw characters, not decoded from hex, while 8054 is decoded.
    in_transacao_resposta_finishchip                                              = Byte.parseByte(lo_trm_tags.get("8058").substring(0, 1));
    ih_transacao_issuer_script_results                                            = lo_trm_tags.get("8059") != null ? lo_trm_tags.get("8059").getBytes() : null;
    ih_transacao_tag_mandatory_optional                                           = lo_trm_tags.get("8054") != null && !lo_trm_tags.get("8054").isEmpty()  ? VeSUtil.HexaToByte(lo_trm_tags.get("8054")) : null;
  }

  protected final void KeymapLoad()
  {
    try
    {
      io_wnd_progress.ProgressMessageSet("Carregando mapa de chaves");
      // Cleared first, so a failure partway through leaves no map rather than a partial one.
      ib_chave_mapa = null;
      // The first index is MK DES 0, MK 3DES 1, DUKPT DES 2 and DUKPT 3DES 3; the second is PIN 0
      // and data 1; the third is the slot, up to 100. Slots past a string's end stay null, and the
      // DUKPT DES data row is never filled.
      Boolean[][][] lb_chave_mapa = new Boolean[4][2][100];
      for (int ln_1 = 0; Keymap_Mk_Des_Pin       != null && ln_1 < Keymap_Mk_Des_Pin.length();      ln_1++) lb_chave_mapa[0][0][ln_1] = Keymap_Mk_Des_Pin.charAt(ln_1) == '1';
	  for (int ln_1 = 0; Keymap_Mk_Des_Data      != null && ln_1 < Keymap_Mk_Des_Data.length();     ln_1++) lb_chave_mapa[0][1][ln_1] = Keymap_Mk_Des_Data.charAt(ln_1) == '1';
	  for (int ln_1 = 0; Keymap_Dukpt_Des_Pin    != null && ln_1 < Keymap_Dukpt_Des_Pin.length();   ln_1++) lb_chave_mapa[2][0][ln_1] = Keymap_Dukpt_Des_Pin.charAt(ln_1) == '1';
	  for (int ln_1 = 0; Keymap_Mk_3Des_Pin      != null && ln_1 < Keymap_Mk_3Des_Pin.length();     ln_1++) lb_chave_mapa[1][0][ln_1] = Keymap_Mk_3Des_Pin.charAt(ln_1) == '1';
	  for (int ln_1 = 0; Keymap_Mk_3Des_Data     != null && ln_1 < Keymap_Mk_3Des_Data.length();    ln_1++) lb_chave_mapa[1][1][ln_1] = Keymap_Mk_3Des_Data.charAt(ln_1) == '1';
	  for (int ln_1 = 0; Keymap_Dukpt_3Des_Pin   != null && ln_1 < Keymap_Dukpt_3Des_Pin.length(); ln_1++) lb_chave_mapa[3][0][ln_1] = Keymap_Dukpt_3Des_Pin.charAt(ln_1) == '1';
	  for (int ln_1 = 0; Keymap_Dukpt_3Des_Data  != null && ln_1 < Keymap_Dukpt_3Des_Data.length(); ln_1++) lb_chave_mapa[3][1][ln_1] = Keymap_Dukpt_3Des_Data.charAt(ln_1) == '1';
      ib_chave_mapa = lb_chave_mapa;
      io_wnd_progress.ProgressMessageSet("Carregamento de mapa de chaves completo");
    }
    catch(Exception ex)
    {
      // Any failure, such as a key-map string longer than 100 characters, is only logged, and
      // ib_chave_mapa stays null.
      System.err.println("ATENÇÃO: Problemas ao carregar o mapa de chaves do PIN-Pad (" + this.is_pinpad_fabricante_nome + "/" + this.is_pinpad_especificacao_versao + "):" + "\r\n" +  VeSException.StackGet(ex));
    }
  }

  protected final void PP_GetCard_Internal(String as_operator_message, VeSDecimal an_transaction_value, VeSInteger an_application_type, VeSInteger an_acquirer, String as_acquirer_aplication_index[]) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String>     lo_tmp_tags         = new TreeMap();
    VBIDatetime ld_transacao_data      = new VBIDatetime();
    // Date and time are taken from one VBIDatetime so that both describe the same moment.
    lo_tmp_tags.put("0015", ld_transacao_data.toString("yyMMdd"));
    lo_tmp_tags.put("0016", ld_transacao_data.toString("HHmmss"));
    // The acquirer is fixed only when lowest-fee routing is off or unset; otherwise tag 0010 is
    // left out.
    if (an_acquirer != null && (io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().ib_rede_menor_taxa == null || !io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().ib_rede_menor_taxa))
      lo_tmp_tags.put("0010", an_acquirer.format());
    // Application type 99 is not sent, and neither is a null type.
    if (an_application_type != null && an_application_type.compareTo(99) != 0)
      lo_tmp_tags.put("0011", an_application_type.toString());
    if (as_acquirer_aplication_index != null)
      lo_tmp_tags.put("0012", VeSUtil.ArrayToString(as_acquirer_aplication_index, ""));
    // A zero or null amount leaves tag 0013 out, while the withdrawal in tag 0014 is always sent,
    // as twelve zeros when none is set.
    if (an_transaction_value != null && an_transaction_value.compareTo(0) != 0)
      lo_tmp_tags.put("0013", VeSNumber.format(an_transaction_value, "000000000000", -2));
    lo_tmp_tags.put("0014", in_transacao_valor_saque == null     ? "000000000000" : VeSNumber.format(in_transacao_valor_saque, "000000000000", -2));
    // Tag 0017 is sent only by readers with contactless hardware. With contactless available, it
    // is "10000" for a positive amount and "11000" otherwise; with situation 9, it is "01000".
    if (ib_pinpad_hardware_contactless)
    {
      if (9 != in_cartao_contactless_situacao)
      {

        if (an_transaction_value != null && an_transaction_value.compareTo(0) > 0)
          lo_tmp_tags.put("0017", "10000");
        else
          lo_tmp_tags.put("0017", "11000");
      }
      else
        lo_tmp_tags.put("0017", "01000");
    }
    ih_send_buffer = ComandoMontar("GCX", VBIPinpadAbecs.Montar(lo_tmp_tags));
    super.PP_GetCard_Internal(as_operator_message, an_transaction_value, an_application_type, an_acquirer, as_acquirer_aplication_index);
  }

  protected final void Trilha1Desmontar() throws DalbeTorCartaoException
  {
    // PosicaoAposNumeroCartaoVerificar gives the position to check, or -1. On -1, the PAN is taken
    // from between the second character and the first '^', skipping the leading format character,
    // and it must equal is_cartao_numero or read error 3 is raised. For
    // "B4111111111111111^DOE/J^2612101", the PAN is "4111111111111111" and the position is that of
    // the first '^'.
    int ln_posicao = PosicaoAposNumeroCartaoVerificar(is_cartao_trilha1, is_cartao_numero);
    if (ln_posicao == -1)
    {
      int ln = 0;
      String ls_cartao_numero_trilha1 = (ln = is_cartao_trilha1.indexOf("^")) == -1 ? null : is_cartao_trilha1.substring(1, ln);
      if (ls_cartao_numero_trilha1 == null || ls_cartao_numero_trilha1 != null && !ls_cartao_numero_trilha1.equals(is_cartao_numero))
        throw new DalbeTorCartaoException("ERRO DE LEITURA TARJA", 3);
      ln_posicao = ln;
    }

    // Whichever route found it, the position must hold the '^' that ends the PAN field.
    if (is_cartao_trilha1.charAt(ln_posicao) != '^')
      throw new DalbeTorCartaoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(MESSAGE_INVALID_TRAIL, false), 2);
    ln_posicao++;
    int ln_tamanho_cartao_numero = is_cartao_numero.length();
    // The PAN must be 11 to 19 characters long.
    if (ln_tamanho_cartao_numero < 11 || ln_tamanho_cartao_numero > 19)
      throw new DalbeTorCartaoException(DalbeTorMessageOld.MessageGet(50).toString());
    // The next '^' ends the name field; a track with no second separator is rejected.
    int ln_posicao_sentinela = is_cartao_trilha1.indexOf('^', ln_posicao);
    if (ln_posicao_sentinela > -1)
    {
      // A name of at least 2 characters is required only for the magnetic, simulated-magnetic and
      // contactless card types.
      if (in_cartao_tipo == CARTAO_TIPO_MAGNETIC || in_cartao_tipo == CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR || in_cartao_tipo == CARTAO_TIPO_EMV_CONTACTLESS)
      {
        is_cartao_nome = is_cartao_trilha1.substring(ln_posicao, ln_posicao_sentinela);
        if (is_cartao_nome == null || is_cartao_nome.length() < 2)
          throw new DalbeTorCartaoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(44), false), 1);
      }
      ln_posicao  = ln_posicao_sentinela + 1;
      BINProcessar();
      // The expiry follows the second '^' as YYMM and gets the century "20", so "2612" becomes
      // December 2026. A value that does not parse gives the current date advanced by the fixed
      // VBIPeriod.
      id_cartao_validade = VBIDatetime.Datetime(is_cartao_trilha1.substring(ln_posicao, ln_posicao + 4).trim(), "yyMM") ?
        new VBIDatetime("20" + is_cartao_trilha1.substring(ln_posicao, ln_posicao + 4).trim(), "yyyyMM") :
        new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      ln_posicao += 4;
      // The three characters after the expiry are the service code, for example "101". For the
      // pattern compared here, a remainder of 9 characters or fewer is read as "101" instead.
      String ls_service_code = is_cartao_trilha_padrao == "Amex" && is_cartao_trilha1.substring(ln_posicao).trim().length() <= 9 ? "101" : is_cartao_trilha1.substring(ln_posicao, ln_posicao + 3);
      ServiceCodeDesmontar(ls_service_code);
    }
    else
      throw new DalbeTorCartaoException(DalbeTorMessageOld.MessageGet(44).toString());
  }

  protected void Trilha2Desmontar() throws DalbeTorCartaoException
  {
    // BIN processing comes first here, whereas Trilha1Desmontar runs it only after the name field
    // has been read.
    BINProcessar();
    // Track-pattern names are compared with ==, so a match depends on the same String instance
    // being used. A track 2 that does not hold the card number is read by its network's pattern.
    if (PosicaoAposNumeroCartaoVerificar(is_cartao_trilha2, is_cartao_numero) == -1 && is_cartao_trilha_padrao != "Amex")
    {
      // When the PAN is not in the track, named patterns decide how to read it: one takes the last
      // 15 characters as the PAN, another splits a 22-character track into a 16-digit PAN and an
      // MMyyyy expiry, and several accept only set lengths and assign the default expiry.
      // Unmatched tracks pass with no '=' and 12 to 18 characters, or with '=' and at most 9
      // characters from '=' to the trimmed end; anything else is rejected.
      if (is_cartao_trilha_padrao == "Extracard")
      {
        is_cartao_numero = is_cartao_trilha2.substring(is_cartao_trilha2.length() - 15);
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      }
      else if (is_cartao_trilha_padrao == "Verdecard" && is_cartao_trilha2.length() == 22)
      {
        is_cartao_numero   = is_cartao_trilha2.substring(0, 16);
        id_cartao_validade = new VBIDatetime(is_cartao_trilha2.substring(16, 22), "MMyyyy");
      }
      else if (is_cartao_trilha_padrao == "Sorocred" && is_cartao_trilha2.length() == 16)
      {
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      }
      else if (is_cartao_trilha_padrao == "Goodcard" && is_cartao_trilha2.length() == 18)
      {
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      }
      else if (is_cartao_trilha_padrao == "Convcard" && (is_cartao_trilha2.length() == 13 || is_cartao_trilha2.length() == 19))
      {
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
        // A 19-character track with '1' at position 6 makes PIN entry mandatory.
        if (is_cartao_trilha2.length() == 19  && is_cartao_trilha2.charAt(6) == '1')
          in_cartao_status_pedir_senha = VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY;
      }
      else if (is_cartao_trilha_padrao == "Simcred")
      {
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
        // A PAN longer than 19 characters is cut to its first 16.
        is_cartao_numero   = is_cartao_numero.length() > 19  ?  is_cartao_numero.substring(0, 16) :  is_cartao_numero;
      }
      else if ((is_cartao_trilha_padrao == "Valeconcard" || is_cartao_trilha_padrao == "19 Digitos") && is_cartao_trilha2.length() == 19)
      {
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
        // At length 19, the whole track becomes the PAN.
        is_cartao_numero = is_cartao_trilha2;
      }
      else if (is_cartao_trilha2.indexOf('=') < 0 && is_cartao_trilha2.length() > 11 && is_cartao_trilha2.length() < 19)
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      else if (is_cartao_trilha2 != null && is_cartao_trilha2.indexOf("=") > -1  && is_cartao_trilha2.substring(is_cartao_trilha2.indexOf("="), is_cartao_trilha2.trim().length()).length() <= 9)
        io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_trilha2 = is_cartao_trilha2.trim().getBytes();
      else
        throw new DalbeTorCartaoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(MESSAGE_INVALID_TRAIL, false));
    }
    else
    {
      int ln_tamanho_cartao_numero = is_cartao_numero.length();
      int ln_posicao;
      // A -1 here raises an unchecked RuntimeException rather than DalbeTorCartaoException.
      if ((ln_posicao = PosicaoAposNumeroCartaoVerificar(is_cartao_trilha2, is_cartao_numero)) == -1)
      {
        VBI.Trace("Número do cartão não encontrado na trilha 2");
        throw new RuntimeException("Número do cartão não encontrado na trilha 2");
      }

      // Patterns here override the standard layout: they cut the PAN to 16 or 19 digits and take
      // the default expiry, the current date, or a ddMMyyyy date from positions 16 to 24 of a
      // 28-character track.
      if (is_cartao_trilha_padrao == "Plenocard")
      {
        is_cartao_numero = is_cartao_numero.length() > 19  ?  is_cartao_numero.substring(0, 16) :  is_cartao_numero;
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      }
      else if (is_cartao_trilha_padrao == "Valecard" && (is_cartao_trilha2.indexOf("=") > 19 || is_cartao_trilha2.indexOf("d") > 19))
      {
        is_cartao_numero   = is_cartao_numero.substring(0, 19);
        id_cartao_validade = new VBIDatetime();
      }

      else if (is_cartao_trilha_padrao == "Verdecard" && is_cartao_trilha2.length() == 28)
      {
        is_cartao_numero   = is_cartao_numero.substring(0, 16);
        id_cartao_validade = new VBIDatetime(is_cartao_trilha2.substring(16, 24), "ddMMyyyy");
      }
      else if (is_cartao_trilha_padrao == "Goodcard" && is_cartao_trilha2.length() == 26)
      {
        is_cartao_numero   = is_cartao_numero.substring(0, 19);
        id_cartao_validade = new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
      }
      else if (ln_tamanho_cartao_numero < 11 || ln_tamanho_cartao_numero > 19)
        throw new DalbeTorCartaoException(DalbeTorMessageOld.MessageGet(50).toString());
      else if (is_cartao_trilha2.charAt(ln_posicao) != '=')
        throw new DalbeTorCartaoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(MESSAGE_INVALID_TRAIL, false));
      else
      {
        // Standard layout: after the PAN come '=', a YYMM expiry and a three-digit service code.
        // For "4111111111111111=2612101", the expiry is December 2026 and the service code is
        // "101".
        ln_posicao++;
        id_cartao_validade = VBIDatetime.Datetime(is_cartao_trilha2.substring(ln_posicao, ln_posicao + 4).trim(), "yyMM") ? new VBIDatetime("20" + is_cartao_trilha2.substring(ln_posicao, ln_posicao + 4).trim(), "yyyyMM") : new VBIDatetime().Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0));
        ln_posicao += 4;
        String ls_service_code = is_cartao_trilha_padrao == "Amex" && is_cartao_trilha2.substring(ln_posicao).trim().length() <= 9 ? "101" : is_cartao_trilha2.substring(ln_posicao, ln_posicao + 3);
        ServiceCodeDesmontar(ls_service_code);
        ln_posicao+=4;
      }
    }
  }

  protected final void PP_GetCard_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String>         lo_tmp_tags                         = VBIPinpadAbecs.Desmontar(ah_buffer);
    // An empty reply skips all the parsing below but still reaches the checks after this block.
    if (lo_tmp_tags.size() > 0)
    {
      // Tag 8060 gives a position in the table, not the form-factor code itself.
      if (lo_tmp_tags.containsKey("8060"))
        in_tipo_dispositivo    							                = DISPOSITIVO_TIPO_GRUPO[Integer.valueOf(lo_tmp_tags.get("8060"))];
      try
      {
        // Tag 804F is required. A missing value, a non-numeric value, or one beyond
        // CARTAO_TIPO_GRUPO all end in the invalid card type message, since Integer.valueOf(null)
        // raises NumberFormatException.
        in_cartao_tipo    							                = CARTAO_TIPO_GRUPO[Integer.valueOf(lo_tmp_tags.get("804F"))];
      }
      catch (Exception ex)
      {
        if (ex instanceof ArrayIndexOutOfBoundsException || ex instanceof NumberFormatException)
        	throw new VeSPinpadCompartilhadoException("Tipo de cartão (" + lo_tmp_tags.get("804F") + ") inválido");
        throw new VeSPinpadCompartilhadoException(ex);
      }
      // The magnetic read status must fall between 0 and 4.
      if (lo_tmp_tags.get("8050") != null && (in_cartao_tarja_leitura_situacao = Integer.valueOf(lo_tmp_tags.get("8050"))) < 0 || in_cartao_tarja_leitura_situacao > 4)
        throw new VeSPinpadCompartilhadoException("Situação da última leitura de cartão com Tarja (" + in_cartao_tarja_leitura_situacao + ") inválida");
      if (lo_tmp_tags.get("8051") != null)
      {
    	// Tag 8051 is split into pieces of 2 by VeSString.Split; the first three pieces give the
    	// network, the record index and the application type.
    	String[] ls_aid_info     = VeSString.Split(lo_tmp_tags.get("8051") ,2);
        in_cartao_rede_adquirente                          		  	      = new VeSInteger(ls_aid_info[0]);
    	in_cartao_registro_indice                   	     = new VeSInteger(ls_aid_info[1]);
		in_cartao_aplicacao_tipo                             		        = Integer.valueOf(ls_aid_info[2]);
        // Application types 0 to 7 and 99 are accepted; any other type stops the read.
        switch (in_cartao_aplicacao_tipo)
        {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 99:
            break;
          default:
        	throw new VeSPinpadCompartilhadoException("Tipo de aplicação selecionada (" + in_cartao_aplicacao_tipo + ") inválida.");
        }
      }
      if (lo_tmp_tags.containsKey("8053"))
        in_pan_sequence_number = new VeSInteger(lo_tmp_tags.get("8053"));
      if (lo_tmp_tags.containsKey("8052"))
        is_cartao_numero = lo_tmp_tags.get("8052");
      if (lo_tmp_tags.containsKey("8041"))
        is_cartao_trilha1    						  = lo_tmp_tags.get("8041");
      if (lo_tmp_tags.containsKey("8042"))
        is_cartao_trilha2    						  = lo_tmp_tags.get("8042");
      if (lo_tmp_tags.containsKey("8043"))
        is_cartao_trilha3    							  = lo_tmp_tags.get("8043");
      // With no PAN tag, the PAN comes from the text before '^' in track 1 or before '=' in track
      // 2, and track 2 wins when both are present.
      if (is_cartao_numero == null)
      {
        if (is_cartao_trilha1 != null && is_cartao_trilha1.indexOf("^") >= 0)
          is_cartao_numero = is_cartao_trilha1.substring(0, is_cartao_trilha1.indexOf("^"));
        if (is_cartao_trilha2 != null && is_cartao_trilha2.indexOf("=") >= 0)
          is_cartao_numero = is_cartao_trilha2.substring(0, is_cartao_trilha2.indexOf("="));
      }

      if (lo_tmp_tags.containsKey("805B"))
        is_cartao_aplicacao_titulo				  = lo_tmp_tags.get("805B");
      if (lo_tmp_tags.get("8055") != null)
        is_cartao_nome	  						   	  = lo_tmp_tags.get("8055");
      // The issuer country defaults to zero when tag 805C is absent.
      in_cartao_country_issuer						  = lo_tmp_tags.get("805C") != null ? new VeSInteger(lo_tmp_tags.get("805C")) : VeSInteger.ZERO;
      // An application expiry in yyMMdd sets both the application expiry and the card validity.
      if (lo_tmp_tags.get("805D") != null)
        id_cartao_aplicacao_expiracao_data            = id_cartao_validade = new VBIDatetime(lo_tmp_tags.get("805D"), "yyMMdd");
      if (lo_tmp_tags.get("8054") != null)
        System.out.println("VBIPinpad.PP_GetCard_BufferDesformatar(): " + lo_tmp_tags.get("8054"));
    }
    // A magnetic card with neither track is an error; the datastore supplies the message text.
    if (in_cartao_tipo != null && in_cartao_tipo.compareTo(CARTAO_TIPO_MAGNETIC) == 0 && is_cartao_trilha1 == null && is_cartao_trilha2 == null)
      throw new VeSPinpadCompartilhadoException(io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(MESSAGE_PP_GETCARD_ERROR, false));
    // For chip and contactless cards, the reader is asked for six EMV tags and then for the
    // tracks. PP_GetCardData leaves the reply's hex text, as bytes, in
    // ih_transacao_informacao_criptografada, which is why it is turned back into a String before
    // hex decoding.
    if (CARTAO_TIPO_EMV.compareTo(in_cartao_tipo) == 0 || CARTAO_TIPO_EMV_CONTACTLESS.compareTo(in_cartao_tipo) == 0 || CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR.compareTo(in_cartao_tipo) == 0)
    {
      List<String> lo_list_tags = new ArrayList();
      lo_list_tags.add("5F30");
      lo_list_tags.add("9F06");
      lo_list_tags.add("9F11");
      lo_list_tags.add("4F");
      lo_list_tags.add("84");
	  lo_list_tags.add("DF70");
      PP_GetCardData(VeSUtil.ArrayToString(lo_list_tags.toArray(), ""));
      if (ih_transacao_informacao_criptografada != null)
      {
        Map<String, String> lo_lista_tags = VBIEmv.TagUnformat(VeSUtil.HexaToByte(new String(ih_transacao_informacao_criptografada)));
        // The service code comes from 5F30, or becomes null when that tag is absent.
        in_cartao_service_code = lo_lista_tags.containsKey("5F30") ? new VeSInteger(lo_lista_tags.get("5F30")) : null;
		if (lo_lista_tags.containsKey("DF70"))
		{
		  System.err.println("Tag (DF70) encontrada ("+lo_lista_tags.get("DF70") +")");
		  io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tag_chip
		     = lo_lista_tags.get("DF70");

		}
        // When 9F06 is present, it is saved as the transaction card's AID and traced along with
        // its index from 9F11.
        if (lo_lista_tags.containsKey("9F06"))
        {
		  io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_aid = lo_lista_tags.get("9F06");
          System.err.println("Informações cartão>>>");
		  System.err.println("AID: "+lo_lista_tags.get("9F06") );
          System.err.println("AID (Index): " +lo_lista_tags.get("9F11") );
        }

        // The shared field held only this chip data, so it is cleared before later steps read it
        // as an encrypted block.
        ih_transacao_informacao_criptografada = null;
      }
      PP_GetTrack(null);
    }

    if (in_pan_sequence_number != null && (in_pan_sequence_number.intValue() < 0 || in_pan_sequence_number.intValue() > 99))
      throw new VeSPinpadCompartilhadoException("Número de sequencia da aplicação (" + in_pan_sequence_number + ") inválido");
    if (is_cartao_aplicacao_titulo != null && is_cartao_aplicacao_titulo.length() == 0)
      is_cartao_aplicacao_titulo = null;
    if (is_cartao_numero != null && (is_cartao_numero.length() < 11 || is_cartao_numero.length() > 19))
      throw new VeSPinpadCompartilhadoException("Tamanho do número principal do cartão (" + is_cartao_numero + ") inválido");
    // A 13-digit PAN that equals a 13-character track 2, and whose last digit is the GTIN check
    // digit of the first 12, gets a fixed six-digit prefix and becomes 19 digits. This runs after
    // the length check, so the longer result is not checked again.
    if (is_cartao_numero != null && is_cartao_numero.length() == 13 && is_cartao_trilha2 != null && is_cartao_trilha2.length() == 13 && VeSUtil.DigitoGtinCalcular(is_cartao_numero.substring(0, 12)).equals(is_cartao_numero.substring(12)))
      is_cartao_numero = "639321" + is_cartao_numero;

    int ln_1 = 0;
    // Late fallback when the PAN is still null: track 2 up to '=', or the whole of track 2, with
    // the same prefix rule at 13 characters; failing that, track 1 between its second character
    // and the first '^'.
    if (is_cartao_numero == null)
    {
      if (is_cartao_trilha2 != null)
        is_cartao_numero = (ln_1 = is_cartao_trilha2.indexOf("=")) == -1  ?
        (
          is_cartao_trilha2.length() == 13  && VeSUtil.DigitoGtinCalcular(is_cartao_trilha2.substring(0, 12)).equals(is_cartao_trilha2.substring(12)) ?
          "639321" + is_cartao_trilha2 :
          is_cartao_trilha2
        )
        :
        is_cartao_trilha2.substring(0, ln_1);
      if (is_cartao_numero == null && is_cartao_trilha1 != null)
        is_cartao_numero = (ln_1 = is_cartao_trilha1.indexOf("^")) == -1 ? null : is_cartao_trilha1.substring(1, ln_1);
    }
    // Non-digits are removed from the PAN only when it agrees with the tracks. Track 1 must be
    // absent, lack the PAN's first six characters, or contain the whole PAN; track 2 must be
    // absent or contain it.
    if
    (
      is_cartao_numero != null &&
      (
        is_cartao_trilha1 == null ||
        ((is_cartao_numero != null) &&
        (
          !is_cartao_trilha1.contains(is_cartao_numero.substring(0, 6)) || is_cartao_trilha1.contains(is_cartao_numero)
        ))
      ) &&
      (is_cartao_trilha2 == null || is_cartao_trilha2.contains(is_cartao_numero))
    )
      is_cartao_numero = is_cartao_numero.replaceAll("[^0-9]", "");
  }

  protected final void PP_GetChekEvent_Internal(String as_screen_message, String as_pinpad_message, VeSInteger an_key_pressed, VeSInteger an_card_magnetic_read, VeSInteger an_card_chip_read, VeSInteger an_card_contactless_read) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String> lo_tmp_tags = new TreeMap();
    // Tag 0006 is the four event flags, as written by their toString, followed by "00"; flags 1,
    // 1, 1, 0 give "111000".
    lo_tmp_tags.put("0006", new StringBuilder().append(an_key_pressed).append(an_card_magnetic_read).append(an_card_chip_read).append(an_card_contactless_read).append("00").toString());
    if (as_screen_message != null)
      io_wnd_progress.ProgressMessageSet(as_screen_message);
    if (as_pinpad_message != null)
      PP_Display(DisplayFormatar(as_pinpad_message));
    // Sent with the blocking flag true; a null reply leaves the event state as it was.
    byte lh_receive[] = SendReceive(ComandoMontar("CEX", VBIPinpadAbecs.Montar(lo_tmp_tags)), true);
    if (lh_receive != null)
      PP_ChekEvent_BufferDesformatar(lh_receive);
  }

  protected final void PP_ChekEvent_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String> lo_tmp_tags = VBIPinpadAbecs.Desmontar(ah_buffer);
    VeSInteger ln_event_cod = new VeSInteger(lo_tmp_tags.get("8040"));
    // Event code 8040 is required. Codes 0, 2 to 8 and 13 index io_return_code directly; 90, 92
    // and 94 set the card type; 91 and 93 are only logged; any other code, including 1 and 9 to
    // 12, throws.
    switch (ln_event_cod.intValue())
    {
      case 0:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 13:
        io_rc = io_return_code[ln_event_cod.intValue()];
        break;
      case 90:
        try
        {
          // A magnetic swipe reads the tracks at once. io_rc is saved after the read and restored
          // after the display call, so the read's return code is the one that remains. A failure
          // is only printed, and the card type is set to magnetic regardless.
          PP_GetTrack(null);
          VeSPinpadCompartilhado.VeSPinpadReturnCode lo_rc = io_rc;
          PP_Display("Processando ...                ");
          io_rc                                      = lo_rc;
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
        System.err.println("VeSPinpadCompartilhado->PP_ChekEvent_BufferDesformatar: TARJA foi detectado.");
        in_cartao_tipo = CARTAO_TIPO_MAGNETIC;
        break;
      case 91:
        System.err.println("VeSPinpadCompartilhado->PP_ChekEvent_BufferDesformatar: CHIP não foi removido");
        break;
      case 92:
        System.err.println("VeSPinpadCompartilhado->PP_ChekEvent_BufferDesformatar: CHIP foi detectado.");
        in_cartao_tipo = CARTAO_TIPO_EMV;
        break;
      case 93:
        System.err.println("VeSPinpadCompartilhado->PP_ChekEvent_BufferDesformatar: CTLS não foi detectado em 2 (dois) minutos;");
        break;
      case 94:
        in_cartao_tipo = CARTAO_TIPO_EMV_CONTACTLESS;
        System.err.println("VeSPinpadCompartilhado->PP_ChekEvent_BufferDesformatar: CTLS foi detectado.");
        break;
      default:
        throw new VeSPinpadCompartilhadoException("PP_GetChekEvent: Evento não programado (" + lo_tmp_tags.get("8040") + ")");
    }
  }

  protected final void PP_Close_Internal() throws VeSPinpadCompartilhadoNotOpenException, VeSPinpadCompartilhadoException
  {
    TreeMap<String, String> lo_tmp_tags = new TreeMap();
    // The closing message is the stored pinpad message, or else the application name and "v" plus
    // the version on two lines, each aligned to 16 characters.
    if (is_message_pinpad != null)
      lo_tmp_tags.put("001B", DisplayFormatar(is_message_pinpad));
    else
    {
      String ls_mensagem  =  VeSString.Align(VBIMain.ApplicationNameGet(), 16, 3) + "\n" + VeSString.Align("v" + VBIMain.ApplicationVersionGet(), 16, 3);
      lo_tmp_tags.put("001B", DisplayFormatar(ls_mensagem));
    }
    ih_send_buffer = ComandoMontar("CLX", VBIPinpadAbecs.Montar(lo_tmp_tags));
    super.PP_Close_Internal();
  }

  public final void PP_GetTrack(VeSInteger an_transacao_masterkey_dukptindice) throws VeSPinpadCompartilhadoException
  {
	  PP_GetTrack(an_transacao_masterkey_dukptindice, VBISecurity.CIPHER_MODE.CBC);
  }
  public final void PP_GetTrack(VeSInteger an_transacao_masterkey_dukptindice, VBISecurity.CIPHER_MODE ao_mode) throws VeSPinpadCompartilhadoException
  {
    TreeMap<String, String> lo_tmp_tags = new TreeMap();
    byte[] lh_receive_buffer = null;
    // Encryption options are sent only when both the transaction mode and an index are set: "70"
    // for ECB and "71" for any other cipher mode, the default being CBC. Without them, GTK goes
    // out bare with no length field.
    if (in_transacao_cryptograph_mode != null && an_transacao_masterkey_dukptindice != null)
    {
      lo_tmp_tags.put("0003", "7" + (ao_mode == VBISecurity.CIPHER_MODE.ECB ? "0" : "1"));
      lo_tmp_tags.put("0009", an_transacao_masterkey_dukptindice.format());
    }
    if (lo_tmp_tags.isEmpty())
      lh_receive_buffer = SendReceive("GTK".getBytes());
    else
      lh_receive_buffer = SendReceive(ComandoMontar("GTK", VBIPinpadAbecs.Montar(lo_tmp_tags)));
    lo_tmp_tags = VBIPinpadAbecs.Desmontar(lh_receive_buffer);
    // Each value replaces the stored one only when its tag is present. The PAN and tracks 2 and 3
    // pass through TrilhaReplace, while track 1 is kept as received and copied to the transaction
    // card.
    is_cartao_numero    = lo_tmp_tags.containsKey("804A") ? lo_tmp_tags.get("804A") : is_cartao_numero;
    if (lo_tmp_tags.containsKey("804A"))
      is_cartao_numero  = TrilhaReplace(is_cartao_numero);
    is_cartao_trilha1   = lo_tmp_tags.containsKey("8044") ? lo_tmp_tags.get("8044") : is_cartao_trilha1;
    if (lo_tmp_tags.containsKey("8044"))
      io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_trilha1 = is_cartao_trilha1.getBytes();
    is_cartao_trilha2   = lo_tmp_tags.containsKey("8045") ? lo_tmp_tags.get("8045") : is_cartao_trilha2;
    if (lo_tmp_tags.containsKey("8045"))
    {
      is_cartao_trilha2 = TrilhaReplace(is_cartao_trilha2);
      io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_trilha2 = is_cartao_trilha2.getBytes();
      // When no PAN is known yet, it is taken from track 2 up to '='.
      if (is_cartao_numero == null && is_cartao_trilha2.indexOf("=") >= 0)
        is_cartao_numero = is_cartao_trilha2.substring(0, is_cartao_trilha2.indexOf("="));
    }
    // Track 3 is replaced only by a non-empty value, but TrilhaReplace runs whenever the tag
    // exists, so an empty tag reprocesses the previous track 3.
    is_cartao_trilha3   = lo_tmp_tags.get("8046") != null && !lo_tmp_tags.get("8046").isEmpty() ? lo_tmp_tags.get("8046") : is_cartao_trilha3;
    if (lo_tmp_tags.containsKey("8046"))
      is_cartao_trilha3 = TrilhaReplace(is_cartao_trilha3);
    ih_ksn_cartao_trilha1    = lo_tmp_tags.get("8047") != null && !lo_tmp_tags.get("8047").isEmpty()  ? VeSUtil.HexaToByte(lo_tmp_tags.get("8047")) : null;
    ih_ksn_cartao_trilha2    = lo_tmp_tags.get("8048") != null && !lo_tmp_tags.get("8048").isEmpty()  ? VeSUtil.HexaToByte(lo_tmp_tags.get("8048")) : null;
    ih_ksn_cartao_trilha3    = lo_tmp_tags.get("8049") != null && !lo_tmp_tags.get("8049").isEmpty()  ? VeSUtil.HexaToByte(lo_tmp_tags.get("8049")) : null;
    ih_ksn_cartao_numero     = lo_tmp_tags.get("804B") != null && !lo_tmp_tags.get("804B").isEmpty()  ? VeSUtil.HexaToByte(lo_tmp_tags.get("804B")) : null;
  }

  public final VBIDatetime PP_GetTimeStamp(int an_rede) throws VeSPinpadCompartilhadoException
  {
    // Table versions are fetched again only when the expected version for this network differs
    // from the cached one; with no expected versions, the cached value is returned as it is. The
    // network index must lie within both arrays.
    if (id_rede_versao != null)
    {
      if (!id_rede_versao[an_rede].equals(Map_Table_Version[an_rede]))
      {
        VBI.Trace("Carregando a versão das tabelas das adquirentes.");
        TimeStampGetInternal();
      }
    }
    return Map_Table_Version[an_rede];
  }

  /**
   * Replaces letters in the reader's track text: A becomes ':', B ';', C '<' and D '=', and every
   * 'F' and '?' is dropped. For example, "4111D2612F" becomes "4111=2612".
   */
  private final String TrilhaReplace(String as_cartao_trilha)
  {
    as_cartao_trilha = as_cartao_trilha.replace("A", ":");
    as_cartao_trilha = as_cartao_trilha.replace("B", ";");
    as_cartao_trilha = as_cartao_trilha.replace("C", "<");
    as_cartao_trilha = as_cartao_trilha.replace("D", "=");
    as_cartao_trilha = as_cartao_trilha.replace("F", "");
    as_cartao_trilha = as_cartao_trilha.replace("?", "");
    return as_cartao_trilha;
  }

  private final void PP_GetCardData(String as_emv_tags) throws VeSPinpadCompartilhadoException
  {
    // Tag 0004 carries the concatenated EMV tag names. The reply's 8054 text is stored as the
    // bytes of its characters, not hex-decoded, or as null when absent or empty.
    if (as_emv_tags != null)
    {
      TreeMap<String, String> lo_tmp_tags = new TreeMap();
      lo_tmp_tags.put("0004", as_emv_tags);
      byte[] lh_receive_buffer = SendReceive(ComandoMontar("GED", VBIPinpadAbecs.Montar(lo_tmp_tags)));
      lo_tmp_tags = VBIPinpadAbecs.Desmontar(lh_receive_buffer);
      ih_transacao_informacao_criptografada    = lo_tmp_tags.get("8054") != null && !lo_tmp_tags.get("8054").isEmpty()  ? lo_tmp_tags.get("8054").getBytes() : null;
    }
  }

  private final byte[] ComandoMontar(String as_commando, String as_send_buffer)
  {
    // Hex text is cut into pieces of at most 1998 characters (999 bytes), so each piece's byte
    // count fits the three-digit length prefix. Each piece becomes its length plus its bytes, and
    // the command name goes in front: 20 hex characters under "GIX" give "GIX", "010" and 10
    // bytes.
    String[ ] ls_buffer      = VeSString.Split(as_send_buffer, as_send_buffer.length() < 1998 ? as_send_buffer.length() : 1998, "000F".getBytes());
    byte[ ]   lh_send_buffer = new byte[ 0 ];
    byte[ ] lh_tmp;
    for (String ls_item_buffer : ls_buffer)
    {
      lh_tmp         = VeSUtil.HexaToByte(ls_item_buffer);
      lh_send_buffer = VeSUtil.ArrayConcatenate(lh_send_buffer, VeSUtil.ArrayConcatenate(VeSNumber.format(lh_tmp.length, "000").getBytes(), lh_tmp));
    }
    return VeSUtil.ArrayConcatenate(as_commando.getBytes(), lh_send_buffer);
  }

  public final byte[] Receive(long an_timeout) throws VeSComm.VBICommDisconnectedException, VeSComm.VeSCommNotConnectedException, InterruptedException
  {
    // Clears the prebuilt frame before waiting, so later SendReceive calls send their own
    // argument.
    ih_send_buffer = null;
    return super.Receive(an_timeout);
  }

  /**
   * Synchronized, so on this object one exchange runs at a time; while ih_send_buffer is set, it
   * is sent and the argument is ignored.
   */
  protected synchronized byte[] SendReceive(byte[] ah_send_buffer, boolean ab_blocking) throws VeSPinpadCompartilhadoCommunicationErrorException, VeSPinpadCompartilhadoException
  {
    byte lh_receive_buffer[] = null;
    if (ih_send_buffer != null)
      lh_receive_buffer = super.SendReceive(ih_send_buffer, ab_blocking);
    else
      lh_receive_buffer = super.SendReceive(ah_send_buffer, ab_blocking);
    return lh_receive_buffer;
  }
}
