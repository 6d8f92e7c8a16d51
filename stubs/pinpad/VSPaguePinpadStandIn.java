// Stand-in for an ABECS PIN-Pad (the device dalbetor.client.device.VSPaguePinpadAbecs talks to); no
// PIN-Pad is attached to these machines. Written from the commands the client sends.
package pinpad;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A PIN-Pad with one test magnetic card swiped and one PIN typed. It reads the client's packets
 * (SYN, "CMD" + data, ETB, CRC-16 of data and ETB), confirms each with ACK (NAK on a bad CRC) and
 * answers "CMD" + status(3) + blocks of [length(3) + data]; a CAN is answered with EOT.
 *
 * Commands: OPN, CLO/CLX (close), DSP/DEX (display, printed on stderr), GIX (information; with tag
 * 0001, only the tags listed), GCX/GCR (card read: the test card's tracks), GTK (tracks), CEX (a
 * swipe event), GCD (digits typed: --digitos), GPN (PIN: ISO 9564 format 0 block of the PIN and the
 * card number, encrypted with the working key the client sends, itself first decrypted with the
 * master key: 3DES for method 1, DES with the master key's first 8 bytes for method 0; every key
 * index holds the same master key; for method 3, DUKPT 3DES, under the key derived from --bdk for the
 * next KSN of --ksn, which follows the block; --senha a/b/c types each PIN in turn), GKY (OK
 * key), RMC (card removed), GED (the card's EMV data: service code 5F30 and, with --aid, the AID 9F06/4F),
 * MLI/MLR/MLE (a multimedia file loaded: its name, size, CRC and type, then its blocks, checked at the end and
 * kept), DSI (a file kept, shown: printed on stderr) and DMF (a file deleted). Any other command answers 018
 * (PP_NOFUNC); a command before OPN answers 015 (PP_NOTOPEN).
 *
 * Run: java pinpad.VSPaguePinpadStandIn [--porta DEVICE] [--pan N] [--validade YYMM] [--servico NNN]
 *      [--nome NAME] [--senha PIN[/PIN...]] [--digitos N] [--mk HEX32] [--rede NNRRTT] [--bdk HEX32 [--ksn HEX20]]
 *      [--leitura tarja|aproximacao|anula[/...]] [--aid HEX]
 * --rede gives the card read the network, record and application type (tag 8051) a pinpad finds in its tables.
 * --leitura says what each card read meets, in turn: the card swiped (tarja, the default), the card tapped on the
 * contactless reader (aproximacao: card type 05, contactless magnetic stripe, with the --rede entry; the pinpad then
 * reports contactless hardware, GIX tag 8005, and a read that does not enable contactless gets the card swiped), or
 * the cardholder pressing ANULA (status 013, PP_CANCEL).
 * Without --porta it talks over stdin/stdout (for socat EXEC); with it, over that device (one end of
 * a pty pair made by socat). For the mode-6 tunnel, the merchant side passes the pinpad bytes it
 * receives to Receive and sends on what this writes.
 */
public final class VSPaguePinpadStandIn
{
    private static final byte EOT = 0x04, ACK = 0x06, NAK = 0x15, SYN = 0x16, ETB = 0x17, CAN = 0x18;

    private final OutputStream io_output;
    private final String is_pan, is_trilha1, is_trilha2, is_nome, is_senha, is_digitos;
    private final byte[] ih_master_key;
    /** The packet being received (after SYN), or null between packets. */
    private ByteArrayOutputStream io_packet;
    private boolean ib_open;
    /** Network (EMV id), record index and application type of the card's table entry (tag 8051), or null. */
    private String is_rede;
    /** DUKPT (method 3): the Base Derivation Key (--bdk) the pinpad's initial key comes from, or null; the initial KSN (--ksn). */
    private byte[] ih_bdk;
    private String is_ksn;
    /** PINs typed so far, and DUKPT PINs encrypted (the KSN counter). */
    private int in_senha, in_dukpt;
    /** What each card read meets (--leitura), the reads so far, and the card's AID (--aid) or null. */
    private String[] is_leituras = { "tarja" };
    private int in_leitura;
    private String is_aid;
    /** Multimedia files kept, by name; the one being loaded (MLI to MLE): its name, descriptor and blocks. */
    private final Map<String, byte[]> io_arquivos = new LinkedHashMap<String, byte[]>();
    private String is_arquivo;
    private byte[] ih_arquivo_descritor;
    private ByteArrayOutputStream io_arquivo;

    public VSPaguePinpadStandIn(OutputStream ao_output, String as_pan, String as_validade, String as_servico, String as_nome, String as_senha, String as_digitos, byte[] ah_master_key)
    {
        io_output = ao_output;
        is_pan = as_pan;
        is_nome = as_nome;
        is_senha = as_senha;
        is_digitos = as_digitos;
        ih_master_key = ah_master_key;
        is_trilha2 = as_pan + "=" + as_validade + as_servico + "0000000000000";
        is_trilha1 = "B" + as_pan + "^" + as_nome + "^" + as_validade + as_servico + "00000000000000000";
    }

    /** Takes bytes received from the client; each complete packet is confirmed and answered. */
    public synchronized void Receive(byte[] ah_bytes, int an_length) throws IOException
    {
        for (int ln_1 = 0; ln_1 < an_length; ln_1++)
        {
            final byte lh_byte = ah_bytes[ln_1];

            if (io_packet == null)
            {
                if (lh_byte == SYN)
                    io_packet = new ByteArrayOutputStream();
                else if (lh_byte == CAN)
                    Write(new byte[] { EOT });
                continue;
            }
            io_packet.write(lh_byte);

            // ETB may also be a data byte (binary tags), so the packet ends at the ETB whose next two
            // bytes are the CRC of what precedes them.
            final byte[] lh_packet = io_packet.toByteArray();
            final int ln_etb = lh_packet.length - 3;

            if (ln_etb >= 0 && lh_packet[ln_etb] == ETB && Arrays.equals(Crc(Arrays.copyOf(lh_packet, ln_etb + 1)), Arrays.copyOfRange(lh_packet, ln_etb + 1, lh_packet.length)))
            {
                io_packet = null;
                Write(new byte[] { ACK });
                Write(Packet(Answer(Arrays.copyOf(lh_packet, ln_etb))));
            }
            else if (lh_packet.length > 4096)
            {
                io_packet = null;
                Write(new byte[] { NAK });
            }
        }
    }

    private void Write(byte[] ah_bytes) throws IOException
    {
        io_output.write(ah_bytes);
        io_output.flush();
    }

    private static byte[] Packet(byte[] ah_data)
    {
        final byte[] lh_data_etb = Arrays.copyOf(ah_data, ah_data.length + 1);

        lh_data_etb[ah_data.length] = ETB;

        final ByteArrayOutputStream lo_packet = new ByteArrayOutputStream();

        lo_packet.write(SYN);
        lo_packet.writeBytes(lh_data_etb);
        lo_packet.writeBytes(Crc(lh_data_etb));
        return lo_packet.toByteArray();
    }

    /** CRC-16 CCITT (polynomial 1021h, start 0), most significant byte first. */
    private static byte[] Crc(byte[] ah_data)
    {
        int ln_crc = 0;

        for (byte lh_byte : ah_data)
        {
            ln_crc ^= (lh_byte & 0xFF) << 8;
            for (int ln_bit = 0; ln_bit < 8; ln_bit++)
                ln_crc = (ln_crc & 0x8000) != 0 ? (ln_crc << 1) ^ 0x1021 : ln_crc << 1;
        }
        return new byte[] { (byte) (ln_crc >> 8), (byte) ln_crc };
    }

    /** The answer to one command: "CMD" + status + blocks. */
    private byte[] Answer(byte[] ah_command)
    {
        final String ls_command = new String(ah_command, 0, Math.min(3, ah_command.length), StandardCharsets.ISO_8859_1);
        final byte[] lh_data = Blocks(ah_command);

        if (!ls_command.equals("GKY")) // the key, polled while a picture is shown, answers OK at once
            System.err.println("PIN-Pad <- " + ls_command + " " + new String(lh_data, StandardCharsets.ISO_8859_1).replaceAll("[^\\x20-\\x7E]", "."));
        try
        {
            if (ls_command.equals("OPN"))
            {
                ib_open = true;
                return Reply(ls_command, 0, null);
            }
            if (!ib_open)
                return Reply(ls_command, 15, null);
            switch (ls_command)
            {
                case "CLO":
                case "CLX":
                    ib_open = false;
                    System.err.println("PIN-Pad [" + (ls_command.equals("CLO") ? new String(lh_data, StandardCharsets.ISO_8859_1) : Text(Tags(lh_data).get("001B"))) + "]");
                    return Reply(ls_command, 0, null);
                case "DSP":
                case "DEX":
                    System.err.println("PIN-Pad [" + new String(lh_data, StandardCharsets.ISO_8859_1) + "]");
                    return Reply(ls_command, 0, null);
                case "GIX":
                    return Reply(ls_command, 0, Information(Tags(lh_data).get("0001"), ih_bdk != null, Arrays.asList(is_leituras).contains("aproximacao")));
                case "GCX":
                case "GCR":
                    final String ls_leitura = is_leituras[in_leitura++ % is_leituras.length];
                    final String ls_contactless = Text(Tags(lh_data).get("0017"));
                    final boolean lb_aproximado = ls_leitura.equals("aproximacao") && ls_contactless != null && ls_contactless.startsWith("1");

                    if (ls_leitura.equals("anula"))
                    {
                        System.err.println("PIN-Pad: ANULA pressionada na leitura do cartão");
                        return Reply(ls_command, 13, null);
                    }
                    System.err.println("PIN-Pad: cartão " + is_pan + (lb_aproximado ? " aproximado" : " passado"));
                    return Reply(ls_command, 0, Card(lb_aproximado));
                case "GED":
                    return Reply(ls_command, 0, EmvData());
                case "MLI":
                case "MLR":
                case "MLE":
                case "DSI":
                case "DMF":
                    return Multimedia(ls_command, Tags(lh_data));
                case "GTK":
                    return Reply(ls_command, 0, Tracks());
                case "CEX":
                    final Map<String, byte[]> lo_event = new LinkedHashMap<String, byte[]>();
                    final String ls_options = Text(Tags(lh_data).get("0006"));

                    lo_event.put("8040", (ls_options != null && ls_options.length() > 1 && ls_options.charAt(1) == '1' ? "90" : "00").getBytes(StandardCharsets.ISO_8859_1));
                    return Reply(ls_command, 0, Tlv(lo_event));
                case "GPN":
                    return Pin(new String(lh_data, StandardCharsets.ISO_8859_1));
                case "GCD":
                    final Map<String, byte[]> lo_value = new LinkedHashMap<String, byte[]>();

                    System.err.println("PIN-Pad [" + Text(Tags(lh_data).get("001B")) + "] " + is_digitos);
                    lo_value.put("804D", is_digitos.getBytes(StandardCharsets.ISO_8859_1));
                    return Reply(ls_command, 0, Tlv(lo_value));
                // Both answer at once. RMC neither shows its message nor waits for the card to be
                // taken out, as a pinpad does.
                case "GKY":
                case "RMC":
                    return Reply(ls_command, 0, null);
                default:
                    return Reply(ls_command, 18, null);
            }
        }
        catch (RuntimeException ex)
        {
            ex.printStackTrace();
            return Reply(ls_command, 11, null);
        }
    }

    /** The data of the command's blocks [length(3) + data], concatenated. */
    private static byte[] Blocks(byte[] ah_command)
    {
        final ByteArrayOutputStream lo_data = new ByteArrayOutputStream();

        for (int ln_position = 3, ln_length; ln_position + 3 <= ah_command.length; ln_position += 3 + ln_length)
        {
            ln_length = Integer.parseInt(new String(ah_command, ln_position, 3, StandardCharsets.ISO_8859_1));
            lo_data.write(ah_command, ln_position + 3, Math.min(ln_length, ah_command.length - ln_position - 3));
        }
        return lo_data.toByteArray();
    }

    private static byte[] Reply(String as_command, int an_status, byte[] ah_data)
    {
        final ByteArrayOutputStream lo_reply = new ByteArrayOutputStream();

        lo_reply.writeBytes((as_command + String.format("%03d", an_status)).getBytes(StandardCharsets.ISO_8859_1));
        for (int ln_1 = 0; ah_data != null && ln_1 < ah_data.length; ln_1 += 999)
        {
            final int ln_length = Math.min(999, ah_data.length - ln_1);

            lo_reply.writeBytes(String.format("%03d", ln_length).getBytes(StandardCharsets.ISO_8859_1));
            lo_reply.write(ah_data, ln_1, ln_length);
        }
        return lo_reply.toByteArray();
    }

    /** Tags of a command: 2-byte tag (as 4 hex digits), 2-byte length, value. */
    private static Map<String, byte[]> Tags(byte[] ah_data)
    {
        final Map<String, byte[]> lo_tags = new LinkedHashMap<String, byte[]>();

        for (int ln_position = 0; ln_position + 4 <= ah_data.length;)
        {
            final int ln_length = ((ah_data[ln_position + 2] & 0xFF) << 8) | (ah_data[ln_position + 3] & 0xFF);

            lo_tags.put(String.format("%02X%02X", ah_data[ln_position], ah_data[ln_position + 1]), Arrays.copyOfRange(ah_data, ln_position + 4, ln_position + 4 + ln_length));
            ln_position += 4 + ln_length;
        }
        return lo_tags;
    }

    private static byte[] Tlv(Map<String, byte[]> ao_tags)
    {
        final ByteArrayOutputStream lo_data = new ByteArrayOutputStream();

        for (Map.Entry<String, byte[]> lo_tag : ao_tags.entrySet())
        {
            lo_data.write(Integer.parseInt(lo_tag.getKey().substring(0, 2), 16));
            lo_data.write(Integer.parseInt(lo_tag.getKey().substring(2), 16));
            lo_data.write(lo_tag.getValue().length >> 8);
            lo_data.write(lo_tag.getValue().length);
            lo_data.writeBytes(lo_tag.getValue());
        }
        return lo_data.toByteArray();
    }

    private static String Text(byte[] ah_value) { return ah_value == null ? null : new String(ah_value, StandardCharsets.ISO_8859_1); }

    /**
     * The device's information; ah_list (tag 0001) limits it to the tags listed, two bytes each. Its key map has master
     * keys at every index, and DUKPT 3DES PIN keys too when ab_dukpt; its contactless reader is there when
     * ab_contactless. Its graphic display (8021: 240 lines of 320 columns) takes PNG files (8022: PNG, JPG, GIF).
     */
    private static byte[] Information(byte[] ah_list, boolean ab_dukpt, boolean ab_contactless)
    {
        final Map<String, String> lo_all = new LinkedHashMap<String, String>();
        final String ls_keys = "1".repeat(100), ls_no_keys = "0".repeat(100);

        lo_all.put("8001", "PPSTANDIN0001");
        lo_all.put("8002", "STANDIN-PP");
        lo_all.put("8003", "STANDIN;512KB");
        lo_all.put("8004", "VSPAGUE STANDIN");
        lo_all.put("8005", (ab_contactless ? "1" : "0") + "100000000");
        lo_all.put("8006", "STANDIN 1.0");
        lo_all.put("8007", "2.12");
        lo_all.put("8008", "STANDIN 1.00    ");
        lo_all.put("8009", "ABECS 2.12      ");
        lo_all.put("800A", "STANDIN EXT 1.00");
        lo_all.put("8020", "0216");
        lo_all.put("8021", "02400320");
        lo_all.put("8022", "100");
        lo_all.put("8030", ls_keys);
        lo_all.put("8031", ls_keys);
        lo_all.put("8032", ls_keys);
        lo_all.put("8033", ls_keys);
        lo_all.put("8034", ls_no_keys);
        lo_all.put("8035", ab_dukpt ? ls_keys : ls_no_keys);
        lo_all.put("8036", ls_no_keys);
        for (int ln_1 = 0; ln_1 <= 63; ln_1++)
            lo_all.put(String.format("93%02d", ln_1), "0101202401");

        final Map<String, byte[]> lo_tags = new LinkedHashMap<String, byte[]>();

        for (Map.Entry<String, String> lo_tag : lo_all.entrySet())
            if (ah_list == null || Listed(ah_list, lo_tag.getKey()))
                lo_tags.put(lo_tag.getKey(), lo_tag.getValue().getBytes(StandardCharsets.ISO_8859_1));
        return Tlv(lo_tags);
    }

    private static boolean Listed(byte[] ah_list, String as_tag)
    {
        for (int ln_1 = 0; ln_1 + 1 < ah_list.length; ln_1 += 2)
            if (String.format("%02X%02X", ah_list[ln_1], ah_list[ln_1 + 1]).equals(as_tag))
                return true;
        return false;
    }

    /**
     * The card read: swiped, type 00 (magnetic), or tapped, type 05 (contactless magnetic stripe); tracks 1 and 2,
     * number, name and issuer country.
     */
    private byte[] Card(boolean ab_aproximado)
    {
        final Map<String, byte[]> lo_tags = new LinkedHashMap<String, byte[]>();

        lo_tags.put("804F", (ab_aproximado ? "05" : "00").getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("8050", "0".getBytes(StandardCharsets.ISO_8859_1));
        if (is_rede != null)
            lo_tags.put("8051", is_rede.getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("8041", is_trilha1.getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("8042", is_trilha2.getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("8052", is_pan.getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("8055", is_nome.getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("805C", "076".getBytes(StandardCharsets.ISO_8859_1));
        return Tlv(lo_tags);
    }

    /** The EMV data of the card (8054, its EMV tags): its service code and, when known, its AID. */
    private byte[] EmvData()
    {
        final Map<String, byte[]> lo_tags = new LinkedHashMap<String, byte[]>();
        final String ls_servico = is_trilha2.substring(is_trilha2.indexOf('=') + 5, is_trilha2.indexOf('=') + 8);
        String ls_emv = "5F3002" + "0" + ls_servico;

        if (is_aid != null)
            ls_emv += String.format("9F06%02X%s4F%02X%s", is_aid.length() / 2, is_aid, is_aid.length() / 2, is_aid);
        lo_tags.put("8054", Hex(ls_emv));
        return Tlv(lo_tags);
    }

    /**
     * The multimedia commands. MLI: the file's name (001E) and descriptor (001F: size(4), CRC(2), type(2: 1 PNG,
     * 2 JPG, 3 GIF), 3 zeros); MLR: a block of it (000F); MLE: the file complete, kept when its size and CRC are those
     * announced (else 011, PP_INVPARM); DSI: a file kept, shown on the display (here: its size and, for a PNG, the
     * picture drawn in text on stderr); DMF: a file deleted. A name unknown, or a block without MLI, answers 011.
     */
    private byte[] Multimedia(String as_command, Map<String, byte[]> ao_tags)
    {
        final String ls_nome = Text(ao_tags.get("001E"));

        switch (as_command)
        {
            case "MLI":
                is_arquivo = ls_nome;
                ih_arquivo_descritor = ao_tags.get("001F");
                io_arquivo = new ByteArrayOutputStream();
                return Reply(as_command, ls_nome == null || ih_arquivo_descritor == null || ih_arquivo_descritor.length < 8 ? 11 : 0, null);
            case "MLR":
                if (io_arquivo == null || ao_tags.get("000F") == null)
                    return Reply(as_command, 11, null);
                io_arquivo.writeBytes(ao_tags.get("000F"));
                return Reply(as_command, 0, null);
            case "MLE":
                if (io_arquivo == null)
                    return Reply(as_command, 11, null);
                final byte[] lh_arquivo = io_arquivo.toByteArray();
                final int ln_tamanho = ((ih_arquivo_descritor[0] & 0xFF) << 24) | ((ih_arquivo_descritor[1] & 0xFF) << 16) | ((ih_arquivo_descritor[2] & 0xFF) << 8) | (ih_arquivo_descritor[3] & 0xFF);

                io_arquivo = null;
                if (lh_arquivo.length != ln_tamanho || !Arrays.equals(Crc(lh_arquivo), Arrays.copyOfRange(ih_arquivo_descritor, 4, 6)))
                    return Reply(as_command, 11, null);
                io_arquivos.put(is_arquivo, lh_arquivo);
                System.err.println("PIN-Pad: arquivo " + is_arquivo + " carregado (" + ln_tamanho + " bytes, tipo " + ih_arquivo_descritor[7] + ")");
                return Reply(as_command, 0, null);
            case "DSI":
                if (!io_arquivos.containsKey(ls_nome))
                    return Reply(as_command, 11, null);
                System.err.println("PIN-Pad [imagem " + ls_nome + "]\n" + Desenho(io_arquivos.get(ls_nome)));
                return Reply(as_command, 0, null);
            default:
                if (io_arquivos.remove(ls_nome) == null)
                    return Reply(as_command, 11, null);
                System.err.println("PIN-Pad: arquivo " + ls_nome + " apagado");
                return Reply(as_command, 0, null);
        }
    }

    /**
     * A picture in text: each dark square of the size of the first dark run (a QR code's module: its finder pattern
     * starts with 7 of them) as "##", each light one as two spaces; a file that is not an image, its size.
     */
    private static String Desenho(byte[] ah_arquivo)
    {
        try
        {
            final java.awt.image.BufferedImage lo_imagem = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(ah_arquivo));
            final StringBuilder lo_desenho = new StringBuilder(lo_imagem.getWidth() + "x" + lo_imagem.getHeight() + "\n");
            int ln_modulo = 0;

            for (int ln_y = 0; ln_modulo == 0 && ln_y < lo_imagem.getHeight(); ln_y++)
                for (int ln_x = 0; ln_x < lo_imagem.getWidth() && (ln_modulo == 0 || (lo_imagem.getRGB(ln_x, ln_y) & 0xFF) < 128); ln_x++)
                    if ((lo_imagem.getRGB(ln_x, ln_y) & 0xFF) < 128)
                        ln_modulo++;
            ln_modulo = Math.max(1, ln_modulo / 7);
            for (int ln_y = ln_modulo / 2; ln_y < lo_imagem.getHeight(); ln_y += ln_modulo, lo_desenho.append('\n'))
                for (int ln_x = ln_modulo / 2; ln_x < lo_imagem.getWidth(); ln_x += ln_modulo)
                    lo_desenho.append((lo_imagem.getRGB(ln_x, ln_y) & 0xFF) < 128 ? "##" : "  ");
            return lo_desenho.toString();
        }
        catch (IOException | RuntimeException ex)
        {
            return ah_arquivo.length + " bytes";
        }
    }

    /** Track 1 as text and track 2 as packed digits with D for '=' (and F filling the last half byte). */
    private byte[] Tracks()
    {
        final Map<String, byte[]> lo_tags = new LinkedHashMap<String, byte[]>();
        String ls_trilha2 = is_trilha2.replace('=', 'D');

        ls_trilha2 += ls_trilha2.length() % 2 == 0 ? "" : "F";
        lo_tags.put("8044", is_trilha1.getBytes(StandardCharsets.ISO_8859_1));
        lo_tags.put("8045", Hex(ls_trilha2));
        return Tlv(lo_tags);
    }

    /**
     * GPN data: method(1), key index(2), working key(32 hex), card number length(2) and number(19),
     * entries(1) and for each min(2), max(2), prompt(32). Answers the PIN block as 16 hex digits.
     */
    private byte[] Pin(String as_data)
    {
        final int ln_method = as_data.charAt(0) - '0';

        if (ln_method == 2 || (ln_method == 3 && ih_bdk == null))
            return Reply("GPN", 18, null);

        final String ls_ksn = ln_method == 3 ? Ksn(++in_dukpt) : "";
        final byte[] lh_working_key = ln_method == 3 ? VSPagueDukpt.ChaveSenha(ih_bdk, Hex(ls_ksn))
                                    : Des(ln_method == 0 ? Arrays.copyOf(ih_master_key, 8) : ih_master_key, Hex(as_data.substring(3, ln_method == 0 ? 19 : 35)), Cipher.DECRYPT_MODE);
        final String ls_pan = as_data.substring(37, 37 + Integer.parseInt(as_data.substring(35, 37)));
        final String[] ls_senhas = is_senha.split("/");
        // The PIN is not held to the min and max the command gives, which a pinpad enforces as the
        // PIN is typed.
        final String ls_senha = ls_senhas[in_senha++ % ls_senhas.length];
        final byte[] lh_block = Hex("0" + Integer.toHexString(ls_senha.length()) + ls_senha + "F".repeat(14 - ls_senha.length())),
                     lh_pan = Hex("0000" + ls_pan.substring(ls_pan.length() - 13, ls_pan.length() - 1));

        for (int ln_1 = 0; ln_1 < 8; ln_1++)
            lh_block[ln_1] ^= lh_pan[ln_1];
        System.err.println("PIN-Pad [" + as_data.substring(61, Math.min(as_data.length(), 93)).trim() + "] senha digitada para o cartão " + ls_pan + (ln_method == 3 ? " (DUKPT, KSN " + ls_ksn + ")" : ""));
        return Reply("GPN", 0, (HexText(Des(lh_working_key, lh_block, Cipher.ENCRYPT_MODE)) + ls_ksn).getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The KSN of the DUKPT PIN an_pin: the initial one (--ksn) with its 21-bit counter raised by an_pin. */
    private String Ksn(int an_pin)
    {
        final long ln_ksn = Long.parseLong(is_ksn.substring(10), 16);

        // The counter is raised by an_pin straight, so counters with more than 10 bits set are
        // used too. An X9.24 pinpad skips them, so from the 2047th PIN (counter 7FFh, 11 bits) the
        // KSNs differ.
        return is_ksn.substring(0, 10) + String.format("%010X", (ln_ksn & ~0x1FFFFFL) | (((ln_ksn & 0x1FFFFFL) + an_pin) & 0x1FFFFFL));
    }

    /** DES with an 8-byte key, 3DES (K1K2K1) with a 16-byte one; ECB. */
    private static byte[] Des(byte[] ah_key, byte[] ah_data, int an_mode)
    {
        try
        {
            final Cipher lo_cipher;

            if (ah_key.length == 8)
            {
                lo_cipher = Cipher.getInstance("DES/ECB/NoPadding");
                lo_cipher.init(an_mode, new SecretKeySpec(ah_key, "DES"));
            }
            else
            {
                final byte[] lh_key = Arrays.copyOf(ah_key, 24);

                System.arraycopy(ah_key, 0, lh_key, 16, 8);
                lo_cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                lo_cipher.init(an_mode, new SecretKeySpec(lh_key, "DESede"));
            }
            return lo_cipher.doFinal(ah_data);
        }
        catch (java.security.GeneralSecurityException ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    private static byte[] Hex(String as_hex)
    {
        final byte[] lh_bytes = new byte[as_hex.length() / 2];

        for (int ln_1 = 0; ln_1 < lh_bytes.length; ln_1++)
            lh_bytes[ln_1] = (byte) Integer.parseInt(as_hex.substring(ln_1 * 2, ln_1 * 2 + 2), 16);
        return lh_bytes;
    }

    private static String HexText(byte[] ah_bytes)
    {
        final StringBuilder lo_hex = new StringBuilder();

        for (byte lh_byte : ah_bytes)
            lo_hex.append(String.format("%02X", lh_byte));
        return lo_hex.toString();
    }

    public static void main(String[] as_args) throws IOException
    {
        final Map<String, String> lo_options = new LinkedHashMap<String, String>();

        lo_options.put("--porta", null);
        lo_options.put("--pan", "4000000000000002");
        lo_options.put("--validade", "3012");
        lo_options.put("--servico", "520");
        lo_options.put("--nome", "CARTAO/TESTE");
        lo_options.put("--senha", "1234");
        lo_options.put("--digitos", "123456");
        lo_options.put("--mk", "0123456789ABCDEFFEDCBA9876543210");
        lo_options.put("--rede", null);
        lo_options.put("--bdk", null);
        lo_options.put("--ksn", "FFFF9876543210E00000");
        lo_options.put("--leitura", "tarja");
        lo_options.put("--aid", null);
        for (int ln_1 = 0; ln_1 + 1 < as_args.length; ln_1 += 2)
        {
            if (!lo_options.containsKey(as_args[ln_1]))
            {
                System.err.println("Opções: " + lo_options.keySet());
                System.exit(2);
            }
            lo_options.put(as_args[ln_1], as_args[ln_1 + 1]);
        }

        final InputStream lo_input = lo_options.get("--porta") == null ? System.in : new FileInputStream(lo_options.get("--porta"));
        final OutputStream lo_output = lo_options.get("--porta") == null ? System.out : new FileOutputStream(lo_options.get("--porta"));
        final VSPaguePinpadStandIn lo_pinpad = new VSPaguePinpadStandIn(lo_output, lo_options.get("--pan"), lo_options.get("--validade"), lo_options.get("--servico"),
                                                                         lo_options.get("--nome"), lo_options.get("--senha"), lo_options.get("--digitos"), Hex(lo_options.get("--mk")));
        final byte[] lh_buffer = new byte[4096];

        lo_pinpad.is_rede = lo_options.get("--rede");
        lo_pinpad.ih_bdk = lo_options.get("--bdk") == null ? null : Hex(lo_options.get("--bdk"));
        lo_pinpad.is_ksn = lo_options.get("--ksn");
        lo_pinpad.is_leituras = lo_options.get("--leitura").split("/");
        lo_pinpad.is_aid = lo_options.get("--aid");

        System.err.println("PIN-Pad stand-in pronto" + (lo_options.get("--porta") == null ? " (stdin/stdout)" : " em " + lo_options.get("--porta")));
        for (int ln_read; (ln_read = lo_input.read(lh_buffer)) > 0;)
            lo_pinpad.Receive(lh_buffer, ln_read);
    }
}
