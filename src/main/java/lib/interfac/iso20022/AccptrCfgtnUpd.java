/*
 * Holds a configuration update for a point of interaction: Hdr, the AccptrCfgtn body with one
 * POIId and an array of DataSet, and a SctyTrlr. Each DataSet pairs an Id with an array of Cntt.
 * Each Cntt holds merchant parameters and an array of TermnlParams, whose four tables (AidTbl,
 * CrdBrdTbl, CapkTable, BinRngTbl) are themselves arrays of rows. The outer class and every nested
 * class implement Serializable, and because the nested classes are inner classes, serializing any
 * one of them also serializes its chain of enclosing instances. The constructors only delegate to
 * VBIXml, the string one with UTF-8.
 */
package lib.interfac.iso20022;

public final class AccptrCfgtnUpd extends lib.xml.VBIXml implements java.io.Serializable
{
  public Hdr Hdr;
  public AccptrCfgtn AccptrCfgtn;
  public SctyTrlr SctyTrlr;

  public final class Hdr implements java.io.Serializable
  { 
    public Boolean DwnldTrf;
    public String FrmtVrsn;
    public lib.type.VeSInteger XchgId;
    /**
     * This header date uses a day/month/year mask with no time part, unlike the masks with a time
     * part used by the other messages in this package.
     */
    @lib.xml.VBIXmlAnnotation(is_date_mask = "dd/MM/yyyy")
    public lib.type.VBIDatetime CreDtTm;
  }   
  public final class AccptrCfgtn implements java.io.Serializable
  {    
    public POIId POIId;
    /**
     * DataSet, Cntt, TermnlParams and every table's row type are arrays, so the configuration can
     * repeat at each level; any of them may be null or empty, so check before indexing.
     */
    public DataSet[] DataSet;

    public final class POIId implements java.io.Serializable
    {
      public String Id;
      public String Tp;
      public String Issr;
    }
    public final class DataSet implements java.io.Serializable
    {
      public Id Id;
      public Cntt[] Cntt;

      public final class Id implements java.io.Serializable
      {
        public String Tp;
        public String Vrsn;
        public String Nm;
      }
      public final class Cntt implements java.io.Serializable
      {
        public MrchntParams MrchntParams;
        public TermnlParams[] TermnlParams;

        public final class MrchntParams implements java.io.Serializable
        {
          public String Sak;
          public Adr Adr;
          public String CpnyNm;
          public String IdCd;

          public final class Adr implements java.io.Serializable
          {
            public String City;
            public String Dstrct;
            public String Strt;
            public String DrNb;
            public String Cmplmt;
            public String Nghbhd;
            public String ZipCd;
          }          
        }
        public final class TermnlParams implements java.io.Serializable
        {
          public AidTbl AidTbl;
          public CrdBrdTbl CrdBrdTbl;
          public CapkTable CapkTable;
          public BinRngTbl BinRngTbl;
        
          public final class AidTbl implements java.io.Serializable
          {
            /**
             * Each Aid row mixes typed numeric fields (VeSInteger, and VeSDecimal for FloorLimit)
             * with many String fields; the String fields are kept as given, and no conversion is
             * implied for them here.
             */
            public Aid[] Aid;
            
            public final class Aid implements java.io.Serializable
            {
              public String AID;
              public lib.type.VeSInteger BrandId;
              public String AppName;
              public lib.type.VeSInteger AidLen;
              public String SelFlag;
              public String Priority;
              public String TargetPer;
              public String MaxTargetPer;
              public String FloorLimitCheck;
              public String RandTransSel;
              public String VelocityCheck;
              public lib.type.VeSDecimal FloorLimit;
              public String Threshold;
              public String TACDenial;
              public String TACDefault;
              public String TACOnline;
              public String dDol;
              public String tDol;
              public String Version;
              public String RiskMainData;
              public lib.type.VeSInteger Recidx;
              public lib.type.VeSInteger ApplicationType;
              public lib.type.VeSInteger TerminalCountry;
              public lib.type.VeSInteger TerminalCurrencyCode;
              public String TerminalCurrencyExponent;
              public String AdditionalTerminalCapabilities;
              public lib.type.VeSInteger TerminalType;
              public String CTLSZEROAM;
              public String TCC;
              public lib.type.VeSInteger CTLSMODE;
              public String CTLSTRNLIM;
              public String CTLSFLRLIM;
              public String CTLSCVMLIM;
              public String CTLSAPPVER;
              public lib.type.VeSInteger AcquirerNumber;
              public String AcquirerId;
              public String MerchantId;
              public String TerminalId;
              public lib.type.VeSInteger Mcc;
              public String TerminalCapabilities;
              public String TACDenialCTLS;
              public String TACDefaultCTLS;
              public String TACOnlineCTLS;
              public String MOBCVM;
            }
          }
          public final class CrdBrdTbl implements java.io.Serializable
          {
            public CrdBrd[] CrdBrd;

            public final class CrdBrd implements java.io.Serializable
            {
              public lib.type.VeSInteger Id;
              public String Description;
              public lib.type.VeSInteger BrandType; 
            }
          }
          public final class CapkTable implements java.io.Serializable
          {
            /**
             * Capk rows keep Exponent and Modulus as strings, with their lengths in separate
             * VeSInteger fields; nothing in this class ties a length to its string.
             */
            public Capk[] Capk;
            
            public final class Capk implements java.io.Serializable
            {
              public String CapkIdx;
              public String CheckSum;
              public String DataSetVersion;
              public String Exponent;
              public String Modulus;
              public String RID;
              public String RecIdx;
              public lib.type.VeSInteger ExponentLen;
              public lib.type.VeSInteger ModulusLen;
              public lib.type.VeSInteger AcquirerNumber;
              public String CheckSumStatus;
            }
          }          
          public final class BinRngTbl implements java.io.Serializable
          {
            public BinRng[] BinRng;
            
            public final class BinRng implements java.io.Serializable
            {
              /**
               * MinRange and MaxRange are Strings, so testing a value against a range needs an
               * explicit numeric conversion, or a string comparison only when the values have
               * equal length.
               */
              public String MinRange;
              public String MaxRange;
              public lib.type.VeSInteger TefBrandId;
              public lib.type.VeSInteger DataSetVersion;
            }
          }    
        }
      }    
    }
  }  
  public final class SctyTrlr implements java.io.Serializable
  {
    public String CnttTp;
  }
  public AccptrCfgtnUpd() throws lib.xml.VBIXmlException 
  {
    super();
  }
  /**
   * Passes the XML text and the UTF-8 encoding from UTF8EncodingGet to the base constructor; any
   * VBIXmlException it throws propagates to the caller unchanged.
   */
  public AccptrCfgtnUpd(String as_xml) throws lib.xml.VBIXmlException 
  {
    super(as_xml, lib.xml.VBIXml.UTF8EncodingGet());
  }    
}
