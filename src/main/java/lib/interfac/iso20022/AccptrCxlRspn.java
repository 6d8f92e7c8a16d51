/*
 * Holds a cancellation response: Hdr, and CxlRspn with the merchant and POI ids, the transaction
 * with a reference to the original one, and the result with its list of actions. Unlike the
 * request, it has no class-level Document annotation. Its constructors only delegate to VBIXml,
 * the string one with UTF-8.
 */
package lib.interfac.iso20022;

public final class AccptrCxlRspn extends lib.xml.VBIXml
{
  public Hdr Hdr;
  public CxlRspn CxlRspn;

  public final class Hdr 
  { 
    /**
     * MsgFctn starts with this preset value on every new Hdr, and any later assignment replaces
     * it.
     */
    public String MsgFctn = "CCAP";
    public String PrtcolVrsn;
    public lib.type.VBIDatetime CreDtTm;
  }   
  public final class CxlRspn 
  {    
    public Envt Envt;
    public Tx Tx;
    public TxRspn TxRspn;    

    public final class Envt  
    {
      public MrchntId MrchntId;
      public POI POI;        
      
      public final class MrchntId
      {
        public Id Id;

        public final class Id
        {
          public String Id;
        }
      }
      public final class POI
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
      public Boolean TxCaptr;
      /**
       * This RcptTxId is a String, while OrgnlTx.RcptTxId below is a VeSInteger, so the two cannot
       * be compared directly.
       */
      public String RcptTxId;
      public TxId TxId;
      public OrgnlTx OrgnlTx;
      public TxDtls TxDtls; 

      public final class TxId
      {
        public lib.type.VBIDatetime TxDtTm;
        public lib.type.VeSInteger TxRef;    
      }        
      public final class OrgnlTx 
      {
        public lib.type.VeSInteger RcptTxId;
      }
      public final class TxDtls 
      {
        public String Ccy;
        public lib.type.VeSDecimal TtlAmt;        
      }
    }
    public final class TxRspn   
    {     
      public AuthstnRslt AuthstnRslt; 
      public Actn[] Actn;
      
      public final class AuthstnRslt
      {
        public Boolean CmpltnReqrd;
        public RspnToAuthstn RspnToAuthstn;

        public final class RspnToAuthstn
        {
          public String Rspn;
          public String AuthstnRslt;
          public String RspnRsn;
        }
      }
      public final class Actn
      {
        public String ActnTp;
        /**
         * The field is named MsgToPres but its type is MsgToPress, so use the field name when
         * reading the value.
         */
        public MsgToPress MsgToPres;

        public final class MsgToPress
        {
          public String MsgDstn;
          public String MsgCntt;
        }
      }
    }
  }

  public AccptrCxlRspn() throws lib.xml.VBIXmlException 
  {
    super();
  }
  public AccptrCxlRspn(String as_xml) throws lib.xml.VBIXmlException 
  {
    super(as_xml, lib.xml.VBIXml.UTF8EncodingGet());
  }    
}
