/*
 * Holds a cancellation request. Hdr holds the initiating party, and CxlReq holds the merchant and
 * POI environment (id, print line width, system name, standard compliance id) and the transaction,
 * which refers to the original one through OrgnlTx. The class annotation gives the Document
 * opening tag and its namespace. The nested classes are inner classes, so each must be created
 * through an enclosing instance, for example req.CxlReq.Tx.new TxId() once Tx is set.
 */
package lib.interfac.iso20022;

@lib.xml.VBIXmlAnnotation(is_document_name="<Document xmlns=\"urn:AcceptorCancellationRequestV02.1\">")
public final class AccptrCxlReq extends lib.xml.VBIXml
{
  public Hdr Hdr;
  public CxlReq CxlReq;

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
  public final class CxlReq 
  {    
    public Envt Envt;
    public Tx Tx;

    public final class Envt  
    {
      public Mrchnt Mrchnt;
      public POI POI;        
      
      public final class Mrchnt
      {
        public Id Id;

        /**
         * Class Id declares a field that is also named Id; Java allows this, and the value is
         * reached as Mrchnt.Id.Id.
         */
        public final class Id
        {
          public String Id;
        }
      }
      public final class POI
      {
        public Id Id;
        public Cpblties Cpblties;    
        public String SysNm;
        public Cmpnt Cmpnt;
                
        public final class Id
        {
          public String Id;
        }
        public final class Cpblties
        {
          public lib.type.VeSInteger PrtLineWidth;     
        }        
        public final class Cmpnt
        {
          public StdCmplc StdCmplc;
          
          public final class StdCmplc
          {
            public String Id;
          }
        }
      }
    }
    public final class Tx  
    {
      /**
       * TxCaptr is a Boolean wrapper, so it can be null as well as true or false.
       */
      public Boolean TxCaptr;
      public TxId TxId;
      public TxDtls TxDtls; 
      public OrgnlTx OrgnlTx;
      public String TxTp;

      public final class TxId
      {
        @lib.xml.VBIXmlAnnotation(is_date_mask = "yyyy-MM-dd'T'HH:mm:ss")
        public lib.type.VBIDatetime TxDtTm;
        public lib.type.VeSInteger TxRef;    
      }        
      public final class OrgnlTx 
      {
        public String InitrTxId;
        public lib.type.VeSInteger RcptTxId;
      }
      public final class TxDtls 
      {
        public lib.type.VeSInteger Ccy;
        public lib.type.VeSInteger TtlAmt;        
      }
    }
  }

  public AccptrCxlReq() throws lib.xml.VBIXmlException 
  {
    super();
  }
  public AccptrCxlReq(String as_xml) throws lib.xml.VBIXmlException 
  {
    super(as_xml, lib.xml.VBIXml.UTF8EncodingGet());
  }    
}
