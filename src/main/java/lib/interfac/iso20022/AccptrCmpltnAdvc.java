/*
 * Holds a completion advice as public fields. Hdr holds the initiating party, and CmpltnAdvc holds
 * the merchant id, the new transaction id, a reference to the original transaction and the amount
 * details. The class-level annotation supplies the opening Document tag with its namespace. The
 * constructors only delegate to VBIXml, the string one with UTF-8.
 */
package lib.interfac.iso20022;

@lib.xml.VBIXmlAnnotation(is_document_name="<Document xmlns=\"urn:AcceptorCompletionAdviceV02.1\">")
public final class AccptrCmpltnAdvc extends lib.xml.VBIXml
{
  public Hdr Hdr;
  public CmpltnAdvc CmpltnAdvc;

  public final class Hdr 
  { 
    public String MsgFctn;
    public String PrtcolVrsn;
    public InitgPty InitgPty;
    
    public final class InitgPty
    {
      public String Id;
      public String ShrtNm;
    }
  }   
  public final class CmpltnAdvc 
  {    
    public Envt Envt;
    public Tx Tx;

    public final class Envt  
    {
      public Mrchnt Mrchnt;
      
      public final class Mrchnt
      {
        public Id Id;

        public final class Id
        {
          public String Id;
        }
      }
    }
    public final class Tx  
    {
      public TxId TxId;
      public OrgnlTx OrgnlTx;
      public TxDtls TxDtls; 
      
      public final class TxId
      {
        @lib.xml.VBIXmlAnnotation(is_date_mask = "yyyy-MM-dd'T'HH:mm:ss")
        public lib.type.VBIDatetime TxDtTm;
        public lib.type.VeSInteger TxRef;    
      }        
      public final class OrgnlTx 
      {
        public lib.type.VeSInteger RcptTxId;
        public String InitrTxId;
      }
      /**
       * Ccy and TtlAmt are both VeSInteger here, whereas the authorisation response keeps Ccy as a
       * String and TtlAmt as a VeSDecimal, so values copied between the two need converting.
       */
      public final class TxDtls 
      {
        public lib.type.VeSInteger Ccy;
        public lib.type.VeSInteger TtlAmt;        
      }
    }
  }

  public AccptrCmpltnAdvc() throws lib.xml.VBIXmlException 
  {
    super();
  }
  public AccptrCmpltnAdvc(String as_xml) throws lib.xml.VBIXmlException 
  {
    super(as_xml, lib.xml.VBIXml.UTF8EncodingGet());
  }    
}
