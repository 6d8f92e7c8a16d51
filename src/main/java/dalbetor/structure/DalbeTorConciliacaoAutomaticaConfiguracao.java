/*
 * Defines the automatic reconciliation settings as an XML-backed configuration whose element names
 * match the outer fields. Building a Rede adds a numbered entry under the redes element of the
 * enclosing object's document, so the enclosing object must already hold a redes array that covers
 * the index before any Rede is built.
 */
package dalbetor.structure;

import java.io.Serializable;

import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

public class DalbeTorConciliacaoAutomaticaConfiguracao
extends VeSXmlConfiguration
implements	Cloneable {

    /**
     * Seed XML: the tabbed pane holds the two flags and the redes counter list, whose options
     * attribute names Rede; the top-level Rede element is the template of six empty children
     * matching the Rede fields.
     */
    static public final String SS_XML_SEMENTE="<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?><!--VBI XML File --><XMLRoot><DalbeTorConciliacaoAutomaticaConfiguracao><XMLConciliacaoTabbedPane type=\"TABBEDPANE\" size=\"750;480\"><ib_conciliacao></ib_conciliacao><ib_conciliacao_automatica></ib_conciliacao_automatica><redes type=\"VESCOUNTERSCROLL\" size=\"730;427\" label=\"Redes\" options=\"Rede\"></redes></XMLConciliacaoTabbedPane></DalbeTorConciliacaoAutomaticaConfiguracao><Rede><is_rede></is_rede><is_identificacao_estabelecimento></is_identificacao_estabelecimento><is_pasta></is_pasta><is_url></is_url><is_usuario></is_usuario><is_senha></is_senha></Rede></XMLRoot>";

    public DalbeTorConciliacaoAutomaticaConfiguracao() throws VBIXmlException{
        super();
    }
    public DalbeTorConciliacaoAutomaticaConfiguracao(String as_xml) throws VBIXmlException{
        super(as_xml);
    }

    public class Rede  
    implements  Serializable,
                Cloneable {
        
        public String   is_rede;
        public String   is_identificacao_estabelecimento;
        public String   is_pasta;
        public String   is_url;
        public String   is_usuario;
        public String   is_senha;
        
        /**
         * Adds the Rede template as a child named with the index appended, so an_id 3 gives Rede3,
         * but only while redes[an_id] is still null; an occupied slot throws RuntimeException. A
         * null an_id fails on unboxing.
         */
        public Rede(Integer an_id){
            super();
            if (DalbeTorConciliacaoAutomaticaConfiguracao.this.redes[an_id]==null) {
                DalbeTorConciliacaoAutomaticaConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorConciliacaoAutomaticaConfiguracao/XMLConciliacaoTabbedPane/redes").ChildAdd(DalbeTorConciliacaoAutomaticaConfiguracao.this.XmlDocumentGet().ElementGet("Rede"),"Rede"+an_id);
            }else{
                throw new RuntimeException("Posição "+an_id+" da estrutura de \"Grupos de Redes\" já ultilizada nesta configuração.");
            }
        }
        /**
         * Rede has no superclass of its own and implements Cloneable, so super.clone() gives a
         * field-by-field copy tied to the same enclosing configuration; the catch only satisfies
         * the checked exception.
         */
        public Object clone(){
            try{
                return super.clone();
            }catch(CloneNotSupportedException ex){
                throw new InternalError("Não foi possível clonar o objeto RedeGroup.");
            }
        }
    }
    public Boolean ib_conciliacao;
    public Boolean ib_conciliacao_automatica;
    public Rede[]  redes;
    /**
     * Turns the checked exception into an InternalError so callers need no try block.
     */
    public Object clone(){
        try{
            return super.clone();
        }catch(CloneNotSupportedException ex){
            throw new InternalError("Não foi possível clonar o objeto DalbeTorConfiguracaoEstabelecimento.");
        }
    }
}
