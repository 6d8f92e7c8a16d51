/*
 * Holds a status report. Hdr holds the exchange id and creation time, and the report body holds
 * the POI id and an array of DataSet entries. Each entry names a data set and, under
 * Cntt.DataSetReqrd, another data set identifier. The class annotation supplies the Document
 * opening tag and its namespace.
 */
package lib.interfac.iso20022;

@lib.xml.VBIXmlAnnotation(is_document_name="<Document xmlns=\"urn:StatusReportV02.1\">")
public final class StsRpt extends lib.xml.VBIXml
{
  public Hdr Hdr;
  public StsRpt2 StsRpt;

  public final class Hdr 
  { 
    public Boolean DwnldTrf;
    public String FrmtVrsn;
    public lib.type.VeSInteger XchgId;
    @lib.xml.VBIXmlAnnotation(is_date_mask = "yyyy-MM-dd'T'HH:mm:ss")
    public lib.type.VBIDatetime CreDtTm;
  }   
  /**
   * The body class is named StsRpt2 because Java forbids a nested class with the same simple name
   * as its enclosing class, while the field of that type can still be called StsRpt.
   */
  public final class StsRpt2 
  {    
    public POIId POIId;
    public DataSet[] DataSet;

    public final class POIId
    {
      public String Id;
    }
    public final class DataSet
    {
      public Id Id;
      public Cntt Cntt;

      public final class Id
      {
        public String Tp;
        public String Nm;
        public String Vrsn;
        @lib.xml.VBIXmlAnnotation(is_date_mask = "yyyy-MM-dd'T'HH:mm:ss")
        public lib.type.VBIDatetime CreDtTm;
      }
      public final class Cntt
      {
        public DataSetReqrd DataSetReqrd;

        public final class DataSetReqrd
        {
          public Id Id;

          public final class Id
          {
            public String Tp;
            public String Vrsn;
            public String Nm;
          }
        }
      }
    }
  }

  public StsRpt() throws lib.xml.VBIXmlException 
  {
    super();
  }
  public StsRpt(String as_xml) throws lib.xml.VBIXmlException 
  {
    super(as_xml, lib.xml.VBIXml.UTF8EncodingGet());
  }    
}
