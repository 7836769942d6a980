/*
 * Maps a declaration code and a request type to a fully qualified class name (owner) and a length
 * value (lunghezza), both decided once in the constructor. The constructor rewrites a few code
 * aliases, checks the code against the codici list, then branches on the type "C", "D", "MULTI" or
 * "CERCA", mostly by the two-character suffix after the first three characters. Callers read the
 * results through getOwner and getLunghezza. When the code is not listed or the type matches no
 * branch, owner stays the empty string and lunghezza stays 0.
 */
package zallavo.IDTE.generale;

public class GestoreClasse {
	
	/**
	 * Stays the empty string when the constructor assigns nothing, so callers must treat "" as no
	 * match.
	 */
	private String owner = new String("");
	private int lunghezza = 0;
	/**
	 * Exact-match list of accepted codes; every entry has five characters, so the suffix used as
	 * anno below is always two characters. Duplicate entries such as CSO10 do not change the
	 * lookup, which stops at the first match.
	 */
	public String[] codici = {
	"73099",
	"UNI99",
	"U5099",
	"U6099",
	"U6199",
	"77099",
	"IVA99",
	"SCE99",
	"IVP99",
	"IVP00",
	"IVA00",
	"77000",
	"73000",
	"UNI00",
	"U5000",
	"U6000",
	"U6100",
	"SCE00",
	"UNR00",
    "IVP01",
	"IVA01",
	"77001",
	"UNI01",
	"73001",
	"U6001",
	"U6101",
	"U5001",
	"SCE01",
	"ELI01",
	"IVA02",
	"77002",
	"73002",
	"77S02",
	"ELI02",
	"ELP02",
	"UNI02",
	"U5002",	
	"U6002",
	"U6102",
	"SCE02",
	"FOR02",
	"IVC03",
	"DEF03",
	"73003",
	"UNI03",
	"77S03",
	"IVA03",
	"77003",
	"U5003",	
	"U6003",
	"U6103",
	"SCE03",
	"DEP03",
	"IVC04",
	"DEF04", 
	"73004",
	"UNI04", 
	"77S04", 
	"IVA04",
	"77004", 
	"U5004",
	"U6004",
	"U6104",
	"SCE04",
	"FOR04",
	"CAP04",
	"CCN04",
	"CTR04",
	"CAF04",
	"IVC05",
	"INP05",
	"IVD05",
	"73005",
	"UNI05",
	"77S05", 
	"IVA05",
	"77005",
	"U5005",	
	"U6005",
	"U6105",
	"SCE05",
	"CNM05",
	"DIV06",
	"IVC06",
	"IVF06",
	"UNI06",
	"73006",
	"IVA06",
	"77006",
	"77S06", 
	"SCE06",
	"CNM06",
	"U5006",
	"U6006",
	"U6106",
	"CAF06",
	"IVC07",
	"IVA07",
	"IVT07",
	"IVF07",
	"UNI07",
	"73007",
	"77007",
	"77S07",
	"SCE07",
	"CNM07",
	"U5007",
	"U6007",
	"U6107",
	"IVC08",
	"IVA08",
	"IVT08",
	"IVF08",
	"UNI08",
	"73008",
	"77008",
	"77S08",
	"SCE08",
	"CNM08",
	"U5008",
	"U6008",
	"U6108",
	"RRF08",
	"COI08",
	"IVA09",
	"IVT09",
	"IVF09",
	"UNI09",
	"73009",
	"77009",
	"77S09",
	"SCE09",
	"CNM09",
	"U5009",
	"U6009",
	"U6109",
	"RRF09",
	"COI09",
	"CSO09",
	"RBS09",
	"IRA09",
	"IRI09",
	"EAS09",
	"IRE09",
	"IVA10",
	"IVT10",
	"IVF10",
	"UNI10",
	"73010",
	"77010",
	"77S10",
	"SCE10",
	"CNM10",
	"U5010",
	"U6010",
	"U6110",
	"RRF10",
	"COI10",
	"CSO10",
	"RBS10",
	"IRA10",
	"IRI10",
	"EAS10",
	"IVC10",
	"CSO10",
	"FORDF",
	"ZFU10",
	"T1210",
	"T1310",
	"IVL10",
	"CRT10",
	"IVG10",
	"IVA11",
	"IVT11",
	"IVF11",
	"UNI11",
	"73011",
	"77011",
	"77S11",
	"SCE11",
	"CNM11",
	"U5011",
	"U6011",
	"U6111",
	"RRF11",
	"COI11",
	"CSO11",
	"RBS11",
	"IRA11",
	"IRI11",
	"EAS11",
	"IVC11",
	"CSO11",
	"ZFU11",
	"T1211",
	"T1311",
	"IVL11",
	"RET11",
	"OCS00",
	"OCS11",
	"RSO00",
	"RSO11",
	"IVA12",
	"IVT12",
	"IVF12",
	"UNI12",
	"73012",
	"77012",
	"77S12",
	"SCE12",
	"CNM12",
	"U5012",
	"U6012",
	"U6112",
	"RRF12",
	"COI12",
	"CSO12",
	"RBS12",
	"IRA12",
	"IVC12",
	"CSO13",
	"ZFU12",
	"T1212",
	"T1312",
	"IVL12",
	"RET12",
	"DER12",
	"OCS00",
	"OCS12",
	"RSO00",
	"RSO12",
	"NDA00",
	"NDA12",
	"IRI12",
	"NDA13",
	"RLI12",
	"CSM12",
	"IVA13",
	"IVT13",
	"73013",
	"77013",
	"77S13",
	"SCE13",
	"CNM13",
	"UNI13",
	"U5013",
	"U6013",
	"U6113",
	"IRA13",
	"SUC13",
	"IRD13",
	"NDA14",
	"IVA14",
	"IVT14",
	"73014",
	"77014",
	"77S14",
	"SCE14",
	"SCP14",
	"CNM14",
	"UNI14",
	"U5014",
	"U6014",
	"U6114",
	"IRA14",
	"SUC14",
	"TTF14",
	"IVI15",
	"CUR15",
	"IVA15",
	"IVT15",
	"CRP15",
	"73015",
	"77015",
	"77S15",
	"SCE15",
	"UNI15",
	"U5015",
	"U6015",
	"U6115",
	"IRA15",
	"CNM15",
	"VDI15",
	"73C15",
	"IVA16",
	"CUR16",
	"IVT16",
	"CRP16",
	"73016",
	"77016",
	"77S16",
	"SCE16",
	"UNI16",
	"U5016",
	"U6016",
	"U6116",
	"IRA16",
	"CNM16",
	"73C16"
	 
  };
  
  
  
	/**
	 * cod must be non-null and at least three characters long, or substring throws before the
	 * whitelist check runs.
	 */
	public GestoreClasse(String cod, String tipo){
		
		// SCS codes are handled like the matching SCE codes
		if(cod.substring(0,3).equals("SCS")){
	    	// For example "SCS05" becomes "SCE05"; because this runs before codIsAllowed, an SCS
	    	// code is accepted only when its SCE counterpart is listed.
	    	cod = "SCE"+cod.substring(3);
	    }
	    else if(cod.equals("FORDF")){
	    	// FORDF is rewritten before the check, so it takes every FOR04 route, for example
	    	// generale2004.Visual with length 106 under type "D".
	    	cod = "FOR04";
	    }
	    
		
	    // An unlisted code skips every branch, leaving owner "" and lunghezza 0 whatever tipo is.
	    if(codIsAllowed(cod)){
		if(tipo.equals("C")){
			
			// Under type "C" only codes starting with IVF get length 0; every other listed code
			// gets 1900.
			if(cod.startsWith("IVF")){
				setLunghezza(0);
			}
			else{
				setLunghezza(1900);
			}		
			// For example, "UNI05" gives "zallavo.IDTE.main.MUNI05".
			setOwner("zallavo.IDTE.main.M"+cod);
		}
		else if(tipo.equals("D")){
			//DA RIVEDERE PER I CONTROLLI TRA VECCHI TRACCIATI
			
			setLunghezza(100);
			// The length was just set to 100, and every branch below except "99", "00" and "01"
			// overrides it with 106. Every suffix in the list, from 99 through 16, has a branch,
			// so a listed code always gets an owner here.
			String anno = cod.substring(3);
			
			if(anno.equals("99")){//utilizzano lo stesso programma di verifica
				setOwner("zallavo.IDTE.generale.Visual");
			}
			else if(cod.startsWith("NDA") && (!cod.startsWith("NDA13"))){
				// This test sits before the "00" branch, so NDA00, NDA12 and NDA14 all land here;
				// NDA13 is excluded and falls through to the "13" branch and
				// generale2013.VisualOld.
				setOwner("zallavo.IDTE.generale2012.VisualNDA");
				setLunghezza(106);
			}
			else if(anno.equals("00")){
				setOwner("zallavo.IDTE.generale2000.Visual");				
			}
			else if(anno.equals("01")){
				setOwner("zallavo.IDTE.generale2001.Visual");								
			}
			else if(anno.equals("02")){
				setOwner("zallavo.IDTE.generale2002.Visual");										
				setLunghezza(106);
			}			
			else if(anno.equals("03")){
				
				setOwner("zallavo.IDTE.generale2003.Visual");	
				setLunghezza(106);
			}
			else if(anno.equals("04")){
				
				setOwner("zallavo.IDTE.generale2004.Visual");
				setLunghezza(106);
			}
			else if(anno.equals("05")){
				
				setOwner("zallavo.IDTE.generale2005.Visual");	
				setLunghezza(106);
			}
			else if(anno.equals("06")){
				
				// For suffixes 06 to 10, only that suffix's IVF code goes to engine.Visual; every
				// other code uses the package for its suffix.
				if(cod.equals("IVF06")){
					setOwner("zallavo.IDTE.engine.Visual");
					setLunghezza(106);
				}
				else{
					setOwner("zallavo.IDTE.generale2006.Visual");
					setLunghezza(106);
				}
			}
			else if(anno.equals("07")){
				
				if(cod.equals("IVF07")){
					setOwner("zallavo.IDTE.engine.Visual");
					setLunghezza(106);
				}
				else{
					setOwner("zallavo.IDTE.generale2007.Visual");
					setLunghezza(106);
				}
			}
			else if(anno.equals("08")){
				
				if(cod.equals("IVF08")){
					setOwner("zallavo.IDTE.engine.Visual");
					setLunghezza(106);
				}
				else{
					setOwner("zallavo.IDTE.generale2008.Visual");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("09")){
				
				if(cod.equals("IVF09")){
					setOwner("zallavo.IDTE.engine.Visual");
					setLunghezza(106);
				}
				else{
					setOwner("zallavo.IDTE.generale2009.Visual");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("10")){
				
				if(cod.equals("IVF10")){
					setOwner("zallavo.IDTE.engine.Visual");
					setLunghezza(106);
				}
				else{
					setOwner("zallavo.IDTE.generale2010.Visual");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("11")){
				if(cod.equals("IVF11")){
					// From suffix 11 on, owners move under the it.zallavo.entrate.sco prefix.
					setOwner("it.zallavo.entrate.sco.engine.Visual");
					setLunghezza(106);
				}
				else{
					setOwner("it.zallavo.entrate.sco.generale2011.Visual");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("12")){
				// Suffix 12 splits four ways: IVF12 to engine.Visual, 73012, SCE12, IRA12 and
				// RLI12 to common2012.VisualXml, the rest to generale2012.VisualOld.
				if(cod.equals("IVF12")){
					setOwner("it.zallavo.entrate.sco.engine.Visual");
					setLunghezza(106);
				}
				else if(cod.equals("73012")){
					setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
					setLunghezza(106);
				}
				else if(cod.equals("SCE12") || cod.equals("SCS12")){
					setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
					setLunghezza(106);
				}
				else if(cod.equals("IRA12") || cod.equals("RLI12")){
					setOwner("it.zallavo.entrate.sco.common2012.VisualXml");
					setLunghezza(106);
				}
				else{
					setOwner("it.zallavo.entrate.sco.generale2012.VisualOld");
					setLunghezza(106);
				}
			}
			else if(anno.equals("13")){
				// Six codes go to common2013.VisualXml; every other suffix-13 code, NDA13
				// included, goes to generale2013.VisualOld.
				if(cod.equals("SCE13") || cod.equals("SCS13") || cod.equals("73013")|| cod.equals("IRA13")|| cod.equals("SUC13") || cod.equals("IRD13")){
					setOwner("it.zallavo.entrate.sco.common2013.VisualXml");
					setLunghezza(106);
				}
				else{
					setOwner("it.zallavo.entrate.sco.generale2013.VisualOld");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("14")){				
				// For suffix 14 the XML group, which also takes SCP14, uses xml.v2, the UNI group
				// uses modUNICO, and the rest use applet.VisualOldNoUnico.
				if(cod.equals("SCP14") || cod.equals("SCE14") || cod.equals("SCS14") || cod.equals("73014") || cod.equals("IRA14") || cod.equals("SUC14")){
					setOwner("it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml");
					setLunghezza(106);
				}
				else if(cod.equals("UNI14") || cod.equals("U5014") || cod.equals("U6014") || cod.equals("U6114")){					
					setOwner("it.zallavo.entrate.sco.modUNICO.VisualOld");
					setLunghezza(106);
				}
				else{
					setOwner("it.zallavo.entrate.sco.applet.VisualOldNoUnico");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("15")){				
				// Suffix 15 keeps the suffix-14 grouping, adds dedicated owners for CUR15 and
				// 73C15, and points the UNI group at modUNICO2015.
				if(cod.equals("SCP15") || cod.equals("SCE15") || cod.equals("SCS15") || cod.equals("73015") || cod.equals("IRA15") || cod.equals("SUC15")){
					setOwner("it.zallavo.entrate.sfe.diagnostica.xml.v2.VisualXml");
					setLunghezza(106);
				}
				else if(cod.equals("UNI15") || cod.equals("U5015") || cod.equals("U6015") || cod.equals("U6115")){					
					setOwner("it.zallavo.entrate.sco.modUNICO2015.VisualOld");
					setLunghezza(106);
				}
				else if(cod.equals("CUR15")){
					setOwner("it.zallavo.entrate.sco.main.VisualCUR15");
					setLunghezza(106);
				}
				else if(cod.equals("73C15")){
					setOwner("it.zallavo.entrate.sfe.mod73C.diagnostica.xml.Visual73C");
					setLunghezza(106);
				}
				else{
					setOwner("it.zallavo.entrate.sco.applet.VisualOldNoUnico");
					setLunghezza(106);
				}
				
			}
			else if(anno.equals("16")){				
				// Unlike suffix 15, the XML group for suffix 16 uses xml.v1, and unmatched codes
				// fall to dic.common.v4.Visual.
				if(cod.equals("SCP16") || cod.equals("SCE16") || cod.equals("SCS16") || cod.equals("73016") || cod.equals("IRA16") || cod.equals("SUC16")){
					setOwner("it.zallavo.entrate.sfe.diagnostica.xml.v1.VisualXml");
					setLunghezza(106);
				}
				else if(cod.equals("UNI16") || cod.equals("U5016") || cod.equals("U6016") || cod.equals("U6116")){					
					setOwner("it.zallavo.entrate.sco.modUNICO2016.VisualUnico");
					setLunghezza(106);
				}
				else if(cod.equals("CUR16")){
					setOwner("it.zallavo.entrate.sco.main.VisualCUR16");
					setLunghezza(106);
				}
				else if(cod.equals("73C16")){
					setOwner("it.zallavo.entrate.sfe.mod73C.diagnostica.xml.Visual73C");
					setLunghezza(106);
				}
				else{
					setOwner("it.zallavo.entrate.dic.common.v4.Visual");
					setLunghezza(106);
				}
				
			}

		}
		else if(tipo.equals("MULTI")){
			// The MULTI branch never sets a length, so lunghezza stays 0.
			String anno = cod.substring(3);
			// The checks run in this order: "99" first, then NDA codes other than NDA13, which go
			// to ControllaMultiFile2012; NDA13 reaches the 11–13 test and gets
			// ControllaMultiFile2013.
			if(anno.equals("99")){//utilizzano lo stesso programma di verifica
				setOwner("zallavo.IDTE.utility.ControllaMultiFile");
			}
			else if(cod.startsWith("NDA") && (!cod.startsWith("NDA13"))){
				setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile2012");
			}
			else if(anno.equals("11") || anno.equals("12") || anno.equals("13")){
				// The suffix is appended as is, for example "12" gives
				// it.zallavo.entrate.sco.utility.ControllaMultiFile2012.
				setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile20"+anno);
			}
			else{
				// "99" is handled earlier, so parseInt sees only numeric suffixes from the
				// whitelist. For example, "00" parses as 0 and gives
				// "zallavo.IDTE.utility.ControllaMultiFile2000", while "15" gives the applet
				// package.
				if(Integer.parseInt(anno)>=14){
					setOwner("it.zallavo.entrate.sco.applet.ControllaMultiFile20"+anno);
				}
				else{
					setOwner("zallavo.IDTE.utility.ControllaMultiFile20"+anno);
				}
			}

		}
		else if(tipo.equals("CERCA")){
			// CERCA uses the same owner for every listed code and leaves lunghezza at 0.
			setOwner("zallavo.IDTE.utility.StampaDic");
		}
	    }
	}

	/**
	 * Linear, case-sensitive search of codici; returns false when no entry equals cod.
	 */
	private boolean codIsAllowed(String cod){

		boolean allowed = false;

		for(int i=0; i<codici.length;i++){
			if(cod.equals(codici[i])){
				allowed = true;
				break;
			}
		}

		return allowed;

	}
	public int getLunghezza() {
		return lunghezza;
	}
	/**
	 * owner can be null only after setOwner(null); in that case it is replaced with an empty
	 * string, so callers get "" instead of null.
	 */
	public String getOwner() {

		if (owner == null) {
			try {
				owner = new java.lang.String();
			} catch (Throwable pExcep) {
				System.err.println("Exception creating owner property.");
			}

		}

		return owner;
	}
	/**
	 * Public, so a caller can replace the length the constructor picked.
	 */
	public void setLunghezza(int i) {
		lunghezza = i;
	}
	/**
	 * Accepts any value, including null, which getOwner later turns into an empty string.
	 */
	public void setOwner(String string) {
		owner = string;
	}

}
