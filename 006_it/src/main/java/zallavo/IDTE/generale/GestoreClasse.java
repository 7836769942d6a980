/*
 * Turns a five-character code and a mode string into a fully qualified class name (owner) and an
 * integer length (lunghezza), both decided once in the constructor. The constructor first rewrites
 * two code forms, then checks the result against the codici whitelist. If the code passes, the
 * mode and the code's two-character suffix pick the class: "C" gives a main class, "D" a Visual
 * variant per year, "MULTI" a ControllaMultiFile variant and "CERCA" one fixed class. A rejected
 * code or an unknown mode leaves owner empty and length 0, so callers must test getOwner for an
 * empty string.
 */
package zallavo.IDTE.generale;

public class GestoreClasse{
    /**
     * Fully qualified class name picked by the constructor; it stays "" when the code is rejected,
     * the mode is unknown or a "D" suffix matches no branch.
     */
    private java.lang.String owner = "";
    /**
     * Length picked along with the owner; it stays 0 for rejected codes and for the MULTI and
     * CERCA modes, which never set it.
     */
    private int lunghezza = 0;
    /**
     * Whitelist of accepted codes, mostly three characters plus a two-digit year. Matching is
     * exact and case-sensitive, and an entry listed twice changes nothing. No SCS code is listed,
     * because the constructor rewrites SCS to SCE before the check.
     */
    private String[] codici={"73099","UNI99","U5099","U6099","U6199",
                    "77099","IVA99","SCE99","IVP99",
                    "IVP00","IVA00","77000","73000","UNI00","U5000",
                    "U6000","U6100","SCE00","UNR00",
                    "IVP01","IVA01","77001","UNI01","73001","U6001",
                    "U6101","U5001","SCE01","ELI01",
                    "IVA02","77002","73002","77S02","ELI02","ELP02","UNI02","U5002","U6002","U6102","SCE02","FOR02",
                    "IVC03","DEF03","73003","UNI03","77S03","IVA03","77003","U5003","U6003","U6103","SCE03","DEP03",
                    "IVC04","DEF04","73004","UNI04","77S04","IVA04","77004","U5004","U6004","U6104","SCE04","FOR04","CAP04","CCN04","CTR04","CAF04",
                    "IVC05","INP05","IVD05","73005","UNI05","77S05","IVA05","77005","U5005","U6005","U6105","SCE05","CNM05",
                    "DIV06","IVC06","IVF06","UNI06","73006","IVA06","77006","77S06","SCE06","CNM06","U5006","U6006","U6106","CAF06",
                    "IVC07","IVA07","IVT07","IVF07","UNI07","73007","77007","77S07","SCE07","CNM07","U5007","U6007","U6107",
                    "IVC08","IVA08","IVT08","IVF08","UNI08","73008","77008","77S08","SCE08","CNM08","U5008","U6008","U6108","RRF08","COI08",
                    "IVA09","IVT09","IVF09","UNI09","73009","77009","77S09","SCE09","CNM09","U5009","U6009","U6109","RRF09","COI09","CSO09","RBS09","IRA09","IRI09","EAS09","IRE09",
                    "IVA10","IVT10","IVF10","UNI10","73010","77010","77S10","SCE10","CNM10","U5010","U6010","U6110","RRF10","COI10","CSO10","RBS10","IRA10","IRI10","EAS10","IVC10","CSO10","FORDF","ZFU10","T1210","T1310","IVL10","CRT10","IVG10",
                    "IVA11","IVT11","IVF11","UNI11","73011","77011","77S11","SCE11","CNM11","U5011","U6011","U6111","RRF11","COI11","CSO11","RBS11","IRA11","IRI11","EAS11","IVC11","CSO11","ZFU11","T1211","T1311","IVL11","RET11","OCS00","OCS11","RSO00","RSO11",
                    "IVA12","IVT12","IVF12","UNI12","73012","77012","77S12","SCE12","CNM12","U5012","U6012","U6112","RRF12","COI12","CSO12","RBS12","IRA12","IVC12","CSO13","ZFU12","T1212","T1312","IVL12","RET12","DER12","OCS00","OCS12","RSO00","RSO12","NDA00","NDA12","RLI12","CSM12",
                    "IVA13","IVT13","UNI13","73013","77013","77S13","SCE13","CNM13","U5013","U6013","U6113","IRA13","IRI12","SUC13"
                    };
    /**
     * cod must be non-null with at least three characters, since substring(0,3) runs before any
     * check and throws on shorter input; tipo must be non-null whenever the code is accepted.
     */
    public GestoreClasse(String cod, String tipo) {
        if (cod.substring(0,3).equals("SCS")) {
            cod = "SCE"+cod.substring(3);
        }else if(cod.equals("FORDF")){
            // FORDF is mapped to FOR04 so that it follows the 2004 branches; for example, mode
            // "MULTI" then gives zallavo.IDTE.utility.ControllaMultiFile2004.
            cod = "FOR04";
        }
        if(!codIsAllowed(cod)){
            // Returns with owner "" and lunghezza 0; the caller gets no other sign that the code
            // was rejected.
            return;
        }
        // Mode "C" points to the main class, which is named "M" plus the code. For example,
        // "CSO13" gives zallavo.IDTE.main.MCSO13. IVF codes get length 0 and all other codes get
        // 1900.
        if (tipo.equals("C")) {
            if(cod.startsWith("IVF")){
                setLunghezza(0);
            }else{
                setLunghezza(1900);
            }
            setOwner("zallavo.IDTE.main.M"+cod);
        } else if (tipo.equals("D")) {
            // Every accepted code starts at 100 in mode "D". Only the 99, 00 and 01 suffixes keep
            // that value; every other branch raises it to 106.
            setLunghezza(100);
            // Everything after the first three characters: for example, "U6105" gives "05", which
            // leads to zallavo.IDTE.generale2005.Visual with length 106.
            String anno = cod.substring(3);
            if (anno.equals("99")) {
                setOwner("zallavo.IDTE.generale.Visual");
            } else if (cod.startsWith("NDA")) {
                setOwner("zallavo.IDTE.generale2012.VisualNDA");
                setLunghezza(106);
            } else if (anno.equals("00")) {
                setOwner("zallavo.IDTE.generale2000.Visual");
            } else if (anno.equals("01")) {
                setOwner("zallavo.IDTE.generale2001.Visual");
            } else if (anno.equals("02")) {
                setOwner("zallavo.IDTE.generale2002.Visual");
                setLunghezza(106);
            } else if (anno.equals("03")) {
                setOwner("zallavo.IDTE.generale2003.Visual");
                setLunghezza(106);
            } else if (anno.equals("04")) {
                setOwner("zallavo.IDTE.generale2004.Visual");
                setLunghezza(106);
            } else if (anno.equals("05")) {
                setOwner("zallavo.IDTE.generale2005.Visual");
                setLunghezza(106);
            } else if (anno.equals("06")) {
                // For years 06 to 10, only that year's IVF code uses engine.Visual; every other
                // code uses the year's generale package.
                if (cod.equals("IVF06")) {
                    setOwner("zallavo.IDTE.engine.Visual");
                    setLunghezza(106);
                } else {
                setOwner("zallavo.IDTE.generale2006.Visual");
                setLunghezza(106);
                }
            } else if (anno.equals("07")) {
                if (cod.equals("IVF07")) {
                    setOwner("zallavo.IDTE.engine.Visual");
                    setLunghezza(106);
                } else {
                    setOwner("zallavo.IDTE.generale2007.Visual");
                    setLunghezza(106);
                }
            } else if (anno.equals("08")) {
                if (cod.equals("IVF08")) {
                    setOwner("zallavo.IDTE.engine.Visual");
                    setLunghezza(106);
                } else {
                    setOwner("zallavo.IDTE.generale2008.Visual");
                    setLunghezza(106);
                }
            } else if (anno.equals("09")) {
                if (cod.equals("IVF09")) {
                    setOwner("zallavo.IDTE.engine.Visual");
                    setLunghezza(106);
                } else {
                    setOwner("zallavo.IDTE.generale2009.Visual");
                    setLunghezza(106);
                }
            } else if (anno.equals("10")) {
                if (cod.equals("IVF10")) {
                    setOwner("zallavo.IDTE.engine.Visual");
                    setLunghezza(106);
                } else {
                    setOwner("zallavo.IDTE.generale2010.Visual");
                    setLunghezza(106);
                }
            } else if (anno.equals("11")) {
                // From 2011 the classes live under the it.zallavo.entrate.sco package instead of
                // zallavo.IDTE.
                if (cod.equals("IVF11")) {
                    setOwner("it.zallavo.entrate.sco.engine.Visual");
                    setLunghezza(106);
                } else {
                    // Non-IVF 2011 codes are served from the generale2012 package; for example,
                    // "UNI11" gives it.zallavo.entrate.sco.generale2012.Visual.
                    setOwner("it.zallavo.entrate.sco.generale2012.Visual");
                    setLunghezza(106);
                }
            } else if (anno.equals("12")) {
                // In year 12, 73012, SCE12 and IRA12 go to common2012.VisualXml, IVF12 goes to
                // engine.Visual, and all other codes fall through to generale2012.VisualOld.
                if (cod.equals("IVF12")) {
                    setOwner("it.zallavo.entrate.sco.engine.Visual");
                    setLunghezza(106);
                } else if(
                    cod.equals("73012")
                ){
                    setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                    setLunghezza(106);
                } else if(
                    cod.equals("SCE12") || cod.equals("SCS12")
                ){
                    setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                    setLunghezza(106);
                } else if (cod.equals("IRA12")) {
                    setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
                    setLunghezza(106);
                } else {
                    setOwner("it.zallavo.entrate.sco.generale2012.VisualOld");
                    setLunghezza(106);
                }
            } else if (anno.equals("13")) {
                // In year 13, SCE13, 73013, IRA13 and SUC13 get common2013.VisualXml; other
                // accepted codes, such as "UNI13", get generale2013.VisualOld.
                if (cod.equals("SCE13") || cod.equals("SCS13") || cod.equals("73013") || cod.equals("IRA13") || cod.equals("SUC13")) {
                    setOwner("it.zallavo.entrate.sco.common2013.VisualXml");
                    setLunghezza(106);
                } else {
                    setOwner("it.zallavo.entrate.sco.generale2013.VisualOld");
                    setLunghezza(106);
                }
            }

        }else if (tipo.equals("MULTI")){
            // Mode "MULTI" never sets lunghezza, so it stays 0. Years 11 and 12 go under
            // it.zallavo.entrate.sco; other years build a zallavo.IDTE name from the suffix, so
            // "IVA13" gives zallavo.IDTE.utility.ControllaMultiFile2013.
            String anno = cod.substring(3);
            if (anno.equals("99")) {
                setOwner("zallavo.IDTE.utility.ControllaMultiFile");
            } else if (cod.startsWith("NDA")) {
                setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile2012");
            } else if(anno.equals("11") || anno.equals("12")){
                setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile20"+anno);
            }else{
                setOwner("zallavo.IDTE.utility.ControllaMultiFile20"+anno);
            }
        }else if (tipo.equals("CERCA")){
            // Mode "CERCA" uses the code only for the whitelist check and leaves lunghezza at 0.
            setOwner("zallavo.IDTE.utility.StampaDic");
        }
    }
    /**
     * Linear scan with equals over codici; returns false for any code not listed, including
     * lower-case spellings.
     */
    private boolean codIsAllowed(String cod){
        for (int i = 0; i < codici.length; i++) {
            if(cod.equals(codici[i])) return true;
        }
        return false;
    }

    public int getLunghezza() {
        return lunghezza;
    }

    public java.lang.String getOwner() {
        // The constructor assigns only literals, so null can come only from setOwner(null); an
        // empty string replaces it before returning.
        if (owner == null){
            try{
                owner = new String();
            } catch (java.lang.Throwable ivjExc) {
                System.err.println("Exception creating owner property.");
            }
        }
        return owner;
    }

    public void setLunghezza(int lunghezza) {
        this.lunghezza = lunghezza;
    }

    /**
     * Public setters let any caller overwrite what the constructor picked, with no whitelist
     * check.
     */
    public void setOwner(java.lang.String owner) {
        this.owner = owner;
    }
}
