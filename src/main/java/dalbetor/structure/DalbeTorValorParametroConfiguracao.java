/*
 * Holds server parameters: database code, retention, sync hour, report directory, debug flag,
 * update agent address and port, and mail agent settings. The XML seed lays them out on a settings
 * screen with four tabs: Database, Server, Update Agent and Mail Agent. Wrapper types let any
 * setting stay null when it is not filled in.
 */
package dalbetor.structure;

import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

public final class DalbeTorValorParametroConfiguracao extends VeSXmlConfiguration {
    /**
     * Has no explicit super call, so the superclass no-argument constructor runs and its
     * VBIXmlException passes through.
     */
    public DalbeTorValorParametroConfiguracao() throws VBIXmlException {}
    public DalbeTorValorParametroConfiguracao(String as_xml) throws VBIXmlException {super(as_xml);}

    /**
     * Unlike the store seed, it has no XML declaration or XMLRoot wrapper. Element names match the
     * field names. is_report_dir_export appears in both the Database and Server panes. The legend
     * asks for a database code from 1 to 99999999, which fits the eight # signs in the options of
     * in_database_codigo.
     */
    public static final String SS_XML_SEMENTE =
            "<DalbeTorValorParametroConfiguracao>" +
        "\t<XMLPrincipalTabbedPane type=\"TABBEDPANE\" size=\"485;305\">" +
        "\t\t<XMLDatabasePane type=\"PANE\" label=\"Database\">" +
        "\t\t\t<is_report_dir_export type=\"DIR_SELECTION\" label=\"Report Export Directory\"></is_report_dir_export>" +
        "\t\t\t<is_legenda type=\"INFOTEXT\" position=\"8;10\" size=\"320;75\">O código da base de dados deverá ser um número entre 1 e 99999999." +
            " Se for utilizar o VBIReplicator, cada base de dados à ser replicada para o mesmo destino, deverá ter um código diferente.</is_legenda>" +
        "\t\t\t<in_database_codigo type=\"FORMATTEDTEXT\" label=\"Código:\" options=\";########;true\"></in_database_codigo>" +
        "\t\t\t<is_vspague_export_log type=\"TEXTFIELD\" label=\"Backup:\" size=\"287\"></is_vspague_export_log>" +
        "\t\t\t<in_retencao type=\"FORMATTEDTEXT\" label=\"Retenção:\" position=\"250;90\" options=\";####;true\"></in_retencao>" +
        "\t\t\t<in_sincronismo " +
            "type=\"COMBOBOX\" " +
            "label=\"Sincronismo (hs):\" " +
            "size=\"45;23\" " +
            "position=\"1;150\" " +
            "items=\";0;1;2;3;4;5;6;7;8;9;10;11;12;13;14;15;16;17;18;20;21;22;23\">" +
        "</in_sincronismo>" +
        "\t\t</XMLDatabasePane>" +
        "\t\t<XMLServerPane type=\"PANE\" label=\"Server\">" +
        "\t\t\t<is_report_dir_export type=\"DIR_SELECTION\" label=\"Report Export Directory\"></is_report_dir_export>" +
        "\t\t\t<XMLServerPane type=\"GROUP\" label=\"Depuration\">" +
        "\t\t\t\t<ib_debug type=\"CHECKBOX\" label=\"Debug Mode\"></ib_debug>" +
        "\t\t\t</XMLServerPane>" +
        "\t\t</XMLServerPane>" +
        "\t\t<XMLUpdatePane type=\"PANE\" label=\"Update Agent\">" +
        "\t\t\t<is_update_address type=\"TEXTFIELD\" label=\"Address:\"></is_update_address>" +
        "\t\t\t<in_update_port type=\"SPIN\" label=\"Port:\" options=\";1024;65535;1\"></in_update_port>" +
        "\t\t</XMLUpdatePane>" +
        "\t\t<XMLMailAgentPane type=\"PANE\" label=\"Mail Agent\">" +
        "\t\t\t<ib_mail type=\"CHECKBOX\" label=\"Habilitado\" position=\"110;15\"></ib_mail>" +
        "\t\t\t<is_mail_user type=\"TEXTFIELD\" label=\"Mail Sender:\" position=\"110;50\"></is_mail_user>" +
        "\t\t\t<is_mail_password type=\"PASSWORD\" options=\";;;false\" label=\"Password:\"></is_mail_password>" +
        "\t\t\t<is_mail_smtp type=\"TEXTFIELD\" label=\"SMTP Address:\"></is_mail_smtp>" +
        "\t\t\t<in_mail_smtp_port type=\"SPIN\" label=\"SMTP Port:\" options=\";1;65535;1\"></in_mail_smtp_port>" +
        "\t\t\t<is_mail_address type=\"TEXTFIELD\" label=\"Mail Destination:\" options=\";1000\"></is_mail_address>" +
        "\t\t\t<id_mail_send_period type=\"VBIPERIOD\" label=\" Period \" options=\"true;true;true;true;true;true\" position=\"300;25\"></id_mail_send_period>" +
        "\t\t\t<id_mail_last_send type=\"VBIDATETIME\" options=\";dd/MM/yyyy HH:mm:ss\" label=\"Last Send:\" size=\"140\" focusabled=\"true\"></id_mail_last_send>" +
        "\t\t</XMLMailAgentPane>" +
        "\t</XMLPrincipalTabbedPane>" +
        "</DalbeTorValorParametroConfiguracao>";

    /**
     * Text settings. is_mail_password is entered through a PASSWORD element in the seed.
     */
    public String
            is_report_dir_export,
            is_vspague_export_log,
            is_update_address,
            is_mail_password,
            is_mail_user,
            is_mail_smtp,
            is_mail_address;
    /**
     * in_sincronismo takes a value from the item list of its combo box in the seed.
     */
    public VeSInteger
            in_database_codigo,
            in_retencao,
            in_sincronismo;

    /**
     * ib_server_cluster_mode and ib_minimized_start have no element in the seed.
     */
    public Boolean
            ib_server_cluster_mode,
            ib_debug,
            ib_minimized_start,
            ib_mail;

    /**
     * The spinner options in the seed carry 1024 and 65535 for the update port, and 1 and 65535
     * for the SMTP port.
     */
    public Integer
            in_update_port,
            in_mail_smtp_port;

    public VBIPeriod
           id_mail_send_period;

    /**
     * transient keeps the last send time out of default Java serialization.
     */
    public transient
           VBIDatetime
                id_mail_last_send;

}
