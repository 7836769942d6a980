/*
 * Turns a declaration code and a request type into two results, a fully qualified class name
 * (owner) and an integer length, read back through the getters. The constructor does all the work.
 * It rewrites "SCS" prefixes to "SCE" and "FORDF" to "FOR04". It then checks the code against the
 * codici list and branches on the type: "C", "D", "MULTI" or "CERCA". A rejected code or an
 * unmatched type leaves owner as "" and length as 0, so callers must check for those defaults.
 */
package zallavo.IDTE.generale;

public class GestoreClasse {
  private String fieldOwner = "";
  private int fieldLunghezza = 0;

  /**
   * Allowed codes, each three letters or digits followed by a two-digit year suffix that the
   * constructor reads with substring(3). Some codes appear twice, such as "CSO10", "OCS00" and
   * "IRI12". This changes nothing, because the lookup stops at the first match.
   */
  private String[] codici = {
     //Fino al 1999
     "73099","UNI99","U5099","U6099","U6199","77099","IVA99","SCE99","IVP99",
     //1999/2000
     "IVP00","IVA00","77000","73000","UNI00","U5000","U6000",
     "U6100","SCE00",
     //Unico 2000
     "UNR00",
     //2001
     "IVP01","IVA01","77001","UNI01","73001","U6001","U6101",
     "U5001","SCE01",
     //Unico 2001
     "ELI01",
     //2002
     "IVA02","77002","73002",
     //Unico 2002
     "77S02","ELI02","ELP02",
     //2002
     "UNI02","U5002","U6002","U6102","SCE02",
     //Unico 2002
     "FOR02",
     //2003 COOPERATIVE
     "IVC03",
     //Unico 2003
     "DEF03",
     //2003
     "73003","UNI03",
     //Unico 2003
     "77S03",
     //2003
     "IVA03","77003","U5003","U6003","U6103","SCE03",
     //Unico 2003
     "DEP03",
     //2004 COOPERATIVE
     "IVC04",
     //Unico 2004
     "DEF04",
     //2004
     "73004","UNI04",
     //Unico 2004
     "77S04",
     //2004
     "IVA04","77004","U5004","U6004","U6104","SCE04",
     //Unico2004
     "FOR04","CAP04","CCN04","CTR04",
     //2004 Cooperative
     "CAF04",
     //2005 Cooperative
     "IVC05",
     //Unico 2005
     "INP05",
     //Modulo DIV 2005
     "IVD05",
     //2005
     "73005","UNI05",
     //Unico 2005
     "77S05",
     //2005
     "IVA05","77005","U5005","U6005","U6105","SCE05",
     //Unico 2005
     "CNM05",
     //2006 Modulo DIV
     "DIV06",
     //2006 un solo record
     "IVC06","IVF06",
     //un solo record DF
     "UNI06",
     //multirecord DF
     "73006","IVA06","77006",
     //Unico 2006
     "77S06",
     //multirecord DF
     "SCE06","CNM06","U5006","U6006","U6106",
     //2006 un solo record
     "CAF06",
     //2007 un solo record
     "IVC07","IVA07","IVT07","IVF07",
     //un solo record DF
     "UNI07",
     //multirecord DF
     "73007","77007",
     //Unico 2007
     "77S07",
     //multirecord DF
     "SCE07","CNM07","U5007","U6007","U6107",
     //2007
     "AS107",
     //2008 un solo record
     "IVC08","IVA08","IVT08","IVF08",
     //un solo record DF
     "UNI08",
     //multirecord DF
     "73008","77008",
     //Unico 2008
     "77S08",
     //multirecord DF
     "SCE08","CNM08","U5008","U6008","U6108","RRF08","COI08",
     //2009 un solo record
     "IVA09","IVT09","IVF09",
     //un solo record DF
     "UNI09",
     //multirecord DF
     "73009","77009",
     //Unico 2009
     "77S09",
     //multirecord DF
     "SCE09","CNM09","U5009","U6009","U6109","RRF09","COI09","CSO09","RBS09","IRA09","IRI09","EAS09","IRE09",
     //2010 un solo record
     "IVA10","IVT10","IVF10",
     //un solo record DF
     "UNI10",
     //multirecord DF
     "73010","77010",
     //Unico 2010
     "77S10",
     //multirecord DF
     "SCE10","CNM10","U5010","U6010","U6110","RRF10","COI10","CSO10","RBS10","IRA10","IRI10","EAS10",
     //2010 Cooperative
     "IVC10",
     //2010
     "CSO10",
     "FORDF",
     //2010
     "ZFU10","T1210","T1310",
     "IVL10",
     "CRT10",
     "IVG10",
     //2011 un solo record
     "IVA11","IVT11","IVF11",
     //un solo record DF
     "UNI11",
     //multirecord DF
     "73011","77011",
     //Unico 2011
     "77S11",
     //multirecord DF
     "SCE11","CNM11","U5011","U6011","U6111","RRF11","COI11","CSO11","RBS11","IRA11","IRI11","EAS11",
     //2011 Cooperative
     "IVC11",
     //2011
     "CSO11",
     "ZFU11",
     //2011
     "T1211","T1311","IVL11","RET11",
     //2000 + 2011
     "OCS00","OCS11","RSO00","RSO11",
     //2012 un solo record
     "IVA12","IVT12","IVF12",
     //un solo record DF
     "UNI12",
     //multirecord DF
     "73012","77012",
     //Unico 2012
     "77S12",
     //multirecord DF
     "SCE12","CNM12","U5012","U6012","U6112","RRF12","COI12","CSO12","RBS12","IRA12","IRI12","EAS12",
     //2012 Cooperative
     "IVC12",
     //2012
     "CSO12",
     "ZFU12",
     //2012
     "T1212","T1312","IVL12","RET12",
     "DER12",
     //2000 + 2012
     "OCS00","OCS12","RSO00","RSO12",
     "NDA00","NDA12",
     "RLI12",
     "CSM12","IRI12",
     "BIG00","BIG12",
     //2013
     "IVA13","IVT13",
     //un solo record DF
     "UNI13",
     //2013
     "73013","77013","77S13","SCE13","CNM13","U5013","U6013","U6113",
     "IRA13","IRI13"
  };

  /**
   * The cod argument must be non-null and at least three characters long, since substring(0,3)
   * runs before any check and would throw otherwise. The tipo argument is compared with equals, so
   * it must be non-null; its case must match exactly.
   */
  public GestoreClasse(String cod,String tipo) {
     // The rewrite runs before the list check, so "SCS05" is accepted as "SCE05" and gets the SCE
     // owner.
     if (cod.substring(0,3).equals("SCS"))
        cod="SCE"+cod.substring(3);
     else if (cod.equals("FORDF"))
        cod="FOR04";
     // When the code is not listed, nothing is set and the field defaults stay: owner "" and
     // length 0.
     if (codIsAllowed(cod)) {
        if (tipo.equals("C")) {
           String anno = cod.substring(3);
           // For "C", IVF codes get length 0 and every other code gets 1900. For example, "IVF12"
           // gives 0 with owner zallavo.IDTE.main.MIVF12.
           if (cod.startsWith("IVF"))
              setLunghezza(0);
           else
              setLunghezza(1900);
           // The class name is built straight from the code, so "IRI12" gives
           // zallavo.IDTE.main.MIRI12. A class with that exact name must exist for each allowed
           // code.
           setOwner("zallavo.IDTE.main.M"+cod);
           } // fine if (tipo.equals("C"))
        else if (tipo.equals("D")) {
           // The default of 100 survives only for years "99", "00" and "01". Every other "D"
           // branch overwrites it with 106.
           setLunghezza(100);
           String anno = cod.substring(3);
           // The year test uses the suffix after the first three characters. For example, "U5099"
           // gives "99".
           if (anno.equals("99")) {
              setOwner("zallavo.IDTE.generale.Visual");
              }
           else if (cod.startsWith("NDA"))
              {
              // NDA is tested before the year branches. So "NDA00" goes here with length 106, not
              // to generale2000.Visual with length 100.
              setOwner("zallavo.IDTE.generale2012.VisualNDA");
              setLunghezza(106);
              }
           else if (anno.equals("00")) {
              setOwner("zallavo.IDTE.generale2000.Visual");
              }
           else if (anno.equals("01")) {
              setOwner("zallavo.IDTE.generale2001.Visual");
              }
           else if (anno.equals("02")) {
              setOwner("zallavo.IDTE.generale2002.Visual");
              setLunghezza(106);
              }
           else if (anno.equals("03")) {
              setOwner("zallavo.IDTE.generale2003.Visual");
              setLunghezza(106);
              }
           else if (anno.equals("04")) {
              setOwner("zallavo.IDTE.generale2004.Visual");
              setLunghezza(106);
              }
           else if (anno.equals("05")) {
              setOwner("zallavo.IDTE.generale2005.Visual");
              setLunghezza(106);
              }
           else if (anno.equals("06")) {
              // For years "06" to "10", the IVF code of that year goes to the shared engine
              // Visual. All other codes go to the Visual of their year's package. The length is
              // 106 either way.
              if (cod.equals("IVF06"))
                 {
                 setOwner("zallavo.IDTE.engine.Visual");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("zallavo.IDTE.generale2006.Visual");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("07")) {
              if (cod.equals("IVF07"))
                 {
                 setOwner("zallavo.IDTE.engine.Visual");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("zallavo.IDTE.generale2007.Visual");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("08")) {
              if (cod.equals("IVF08"))
                 {
                 setOwner("zallavo.IDTE.engine.Visual");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("zallavo.IDTE.generale2008.Visual");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("09")) {
              if (cod.equals("IVF09"))
                 {
                 setOwner("zallavo.IDTE.engine.Visual");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("zallavo.IDTE.generale2009.Visual");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("10")) {
              if (cod.equals("IVF10"))
                 {
                 setOwner("zallavo.IDTE.engine.Visual");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("zallavo.IDTE.generale2010.Visual");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("11")) {
              // From "11" on, owners are in the it.zallavo.entrate.sco packages instead of
              // zallavo.IDTE.
              if (cod.equals("IVF11"))
                 {
                 setOwner("it.zallavo.entrate.sco.engine.Visual");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("it.zallavo.entrate.sco.generale2011.Visual");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("12")) {
              // In 2012, "73012", "SCE12", "IRA12" and "RLI12" go to common2012.VisualXml, and
              // "IVF12" goes to the engine. Any other 2012 code, for example "IRI12" or "UNI12",
              // falls through to generale2012.VisualOld.
              if (cod.equals("IVF12"))
                 {
                 setOwner("it.zallavo.entrate.sco.engine.Visual");
                 setLunghezza(106);
                 }
              else if (cod.equals("73012"))
                 {
                 setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                 setLunghezza(106);
                 }
              else if (cod.equals("SCE12") || cod.equals("SCS12"))
                 {
                 setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                 setLunghezza(106);
                 }
              else if (cod.equals("IRA12"))
                 {
                 setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                 setLunghezza(106);
                 }
              else if (cod.equals("RLI12"))
                 {
                 setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("it.zallavo.entrate.sco.generale2012.VisualOld");
                 setLunghezza(106);
                 }
              }
           else if (anno.equals("13")) {
              // In 2013, "SCE13", "73013" and "IRA13" go to common2013.VisualXml. Other 2013
              // codes, such as "UNI13", go to generale2013.VisualOld.
              if (cod.equals("SCE13") || cod.equals("SCS13") || cod.equals("73013") || cod.equals("IRA13"))
                 {
                 setOwner("it.zallavo.entrate.sco.common2013.VisualXml");
                 setLunghezza(106);
                 }
              else
                 {
                 setOwner("it.zallavo.entrate.sco.generale2013.VisualOld");
                 setLunghezza(106);
                 }
              }
           } // fine  else if (tipo.equals("D"))
        else if (tipo.equals("MULTI")) {
           // "MULTI" never sets a length, so getLunghezza stays 0 for this type.
           String anno = cod.substring(3);
           // Year "99" maps to a class with no year suffix.
           if (anno.equals("99")) {
              setOwner("zallavo.IDTE.utility.ControllaMultiFile");
              }
           else if (cod.startsWith("NDA"))
              setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile2012");
           else 
               if (anno.equals("11") || anno.equals("12"))
                    setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile"+"20"+anno);
               else
                    setOwner("zallavo.IDTE.utility.ControllaMultiFile"+"20"+anno);
           }
        else if (tipo.equals("CERCA")) {
           // "CERCA" uses one class for every allowed code and year, and leaves the length at 0.
           setOwner("zallavo.IDTE.utility.StampaDic");
           }
        } // fine if (codIsAllowed(cod))
     } // fine costruttore

   /**
    * Does a linear, case-sensitive scan of codici. It returns true on the first exact match, so
    * the cost grows with the size of the list.
    */
   private boolean codIsAllowed(String cod) {
      for (int i=0;i<codici.length;i++)
         if (cod.equals(codici[i]))
            return true;
      return false;
      }


   /** Getter for property lunghezza.
    * @return Value of property lunghezza.
    */
   public int getLunghezza() {
        // Returns 0 when the code was rejected, and also for types "MULTI", "CERCA" or any
        // unmatched type.
        return fieldLunghezza;
   }

   /** Getter for property owner.
    * @return Value of property owner.
    */
   public String getOwner() {
        // The field starts as "", so it is null only after setOwner(null). In that case it is
        // replaced with an empty string, so callers get a non-null value.
        if (fieldOwner == null) {
            try {
                fieldOwner = new java.lang.String ();
                }
            catch (Throwable exception) {
                System.err.println ("Exception creating owner property.");
                }
            }
        return fieldOwner;
   }

   /** Setter for property lunghezza.
    * @param lunghezza New value of property lunghezza.
    */
   public void setLunghezza(int lunghezza) {
       fieldLunghezza = lunghezza;
   }

   /** Setter for property owner.
    * @param owner New value of property owner.
    */
   public void setOwner(String owner) {
       // Stores the value as given, with no check against the code list. A later getOwner call
       // turns a null into an empty string.
       fieldOwner = owner;
   }

   }
