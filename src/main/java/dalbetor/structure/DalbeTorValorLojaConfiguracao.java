/*
 * Holds a store configuration made of a single table-version text value, with an XML seed that
 * lays it out on a tabbed settings screen. The value can be read back as a short labelled text,
 * and the object can be cloned.
 */
package dalbetor.structure;

import java.io.Serializable;

import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

public
class
    DalbeTorValorLojaConfiguracao
    extends
        VeSXmlConfiguration
    implements
        Cloneable
{
    public
    DalbeTorValorLojaConfiguracao
    (
    )
        throws
            VBIXmlException
    {
        super();
    }
    public
    DalbeTorValorLojaConfiguracao
    (
        String
            as_xml
    )
        throws
            VBIXmlException
    {
        super
        (
            as_xml
        );
    }

    /**
     * Nests one text field inside a Configuração pane and is declared as ISO-8859-1. The element
     * names io_configuracao and is_tabela_versao match the field names below.
     */
    public static final
        String
            SS_XML_SEMENTE =
                "" +
                    "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>" +
                    "<!--VBI XML File -->" +
                    "<XMLRoot>" +
                        "<DalbeTorValorLojaConfiguracao>" +
                            "<XMLPrincipalTabbedPane type=\"TABBEDPANE\" size=\"740;485\" group=\"\">" +
                                "<io_configuracao type=\"PANE\" label=\"Configuração\">" +
                                    "<XMLGeralTabbedPane type=\"TABBEDPANE\" size=\"735;452\" group=\"\">" +
                                        "<XMLGeralPane type=\"PANE\" label=\"Geral\">" +
                                            "<is_tabela_versao type=\"TEXTFIELD\" label=\"Tabela Versão:\" position=\"250;170\"></is_tabela_versao>" +
                                        "</XMLGeralPane>" +
                                    "</XMLGeralTabbedPane>" +
                                "</io_configuracao>" +
                            "</XMLPrincipalTabbedPane>" +
                        "</DalbeTorValorLojaConfiguracao>" +
                    "</XMLRoot>" +
                "";

    public
        Configuracao
            io_configuracao;

    /**
     * Non-static inner class, so each instance is tied to an enclosing
     * DalbeTorValorLojaConfiguracao.
     */
    public
        class
            Configuracao
        implements
            Serializable,
            Cloneable
    {
        public
            String
                is_tabela_versao;
    }

    /**
     * Delegates to super.clone. Because this class implements Cloneable, the checked exception is
     * turned into an InternalError, so callers need not catch it.
     */
    public
        Object
            clone
            (
            )
    {
        try
        {
            return
                super.clone
                (
                );
        }
        catch
        (
            CloneNotSupportedException
                ao_e
        )
        {
            throw
                new
                    InternalError
                    (
                        "Não foi possível clonar o objeto DalbeTorValorLojaConfiguracao."
                    )
            ;
        }
    }

    /**
     * Throws NullPointerException when io_configuracao is null. A null version is written as the
     * text null.
     */
    @Override
    public
        String
            toString
            (
            )
    {
        return
            new
                StringBuilder
                (
                    "Versão : "
                ).
                append
                (
                   io_configuracao.is_tabela_versao
                ).
                toString
                (
                );
    }
}
