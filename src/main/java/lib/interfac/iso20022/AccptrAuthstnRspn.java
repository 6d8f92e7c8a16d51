/*
 * Holds an authorisation response as a tree of public fields. Hdr carries the message function,
 * protocol version, traceability time and creation time, and AuthstnRspn groups the environment,
 * transaction and result data. The class has no logic of its own: one constructor builds an empty
 * object, and the other passes an XML string with the UTF-8 encoding from UTF8EncodingGet to the
 * VBIXml base class. The nested classes are inner (non-static) classes, so code outside must
 * create them through an instance, as in msg.new Hdr().
 */
package lib.interfac.iso20022;

public final class AccptrAuthstnRspn extends lib.xml.VBIXml
{
  public Hdr Hdr;
  public AuthstnRspn AuthstnRspn;

  public final class Hdr 
  { 
    public String MsgFctn;
    public String PrtcolVrsn;
    public Tracblt Tracblt;
    public lib.type.VBIDatetime CreDtTm;
    
    public final class Tracblt
    {
      /**
       * Only TracDtTmOut carries a date mask, with seconds and no zone; CreDtTm and TxDtTm carry
       * none.
       */
      @lib.xml.VBIXmlAnnotation(is_date_mask = "yyyy-MM-dd'T'HH:mm:ss")
      public lib.type.VBIDatetime TracDtTmOut;
    }
  }   
  public final class AuthstnRspn 
  {    
    public Envt Envt;
    public Tx Tx;
    public TxRspn TxRspn;

    public final class Envt  
    {
      public MrchntId MrchntId;
      public Card Card;
      public POIId POIId;
      
      public final class Card
      {
        public String CardBrnd;
      }
      public final class MrchntId
      {
        public String Id;
      }
      public final class POIId
      {
        public String Id;
      }
    }
    public final class Tx  
    {
      public TxId TxId;
      public lib.type.VeSInteger RcptTxId;
      public TxDtls TxDtls; 
      
      public final class TxId
      {
        public lib.type.VBIDatetime TxDtTm;
        public lib.type.VeSInteger TxRef;    
      }        
      public final class TxDtls
      {
        public String Ccy; 
        public lib.type.VeSDecimal TtlAmt;
        public byte[] ICCRltdData;
        public String AcctTp;        
      }
    }
    public final class TxRspn
    {
      public AuthstnRslt AuthstnRslt;
      /**
       * Actn is an array so that several actions can be held; it is null unless something assigns
       * it, so check it before iterating.
       */
      public Actn[] Actn;
      public Bal Bal;

      public final class Bal
      {
        public String Amt;
      }
      public final class AuthstnRslt
      {
        public RspnToAuthstn RspnToAuthstn;
        public String AuthstnCd;
        /**
         * CmpltnReqrd is a Boolean wrapper, so it can be null as well as true or false, and
         * unboxing it directly throws a NullPointerException when it is null.
         */
        public Boolean CmpltnReqrd;

        public final class RspnToAuthstn
        {
          public String Rspn;
          public String RspnRsn;
        }
      }
      public final class Actn
      {
        public String ActnTp;
        public MsgToPres MsgToPres;

        public final class MsgToPres
        {
          public String MsgDstn;
          public String MsgCntt;
        }
      }
    }
  }

  public AccptrAuthstnRspn() throws lib.xml.VBIXmlException 
  {
    super();
  }
  public AccptrAuthstnRspn(String as_xml) throws lib.xml.VBIXmlException 
  {
    super(as_xml, lib.xml.VBIXml.UTF8EncodingGet());
  }    
}
