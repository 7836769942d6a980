/*
 * Maps a code and a type string to a fully qualified class name (owner) and an integer length,
 * both computed in the constructor. The constructor first normalizes the code, checks it against
 * the codici list through codIsAllowed, then branches on the type ("C", "D", "MULTI" or "CERCA")
 * and on the code's last two characters to set both values through the setters. Callers read the
 * results with getOwner and getLunghezza. If the code is not in the list or the type matches no
 * branch, owner stays empty and length stays 0.
 */
package zallavo.IDTE.generale;

public class GestoreClasse {

	/**
	 * The empty owner and zero length are the result left behind when the constructor returns
	 * early or no branch applies.
	 */
	private String owner = "";
	private int lunghezza = 0;

	/**
	 * Codes accepted by codIsAllowed; the constructor reads the two characters after the first
	 * three as the suffix it branches on.
	 */
	private String codici[] = { "73099", "UNI99", "U5099", "U6099", "U6199",
			"77099", "IVA99", "SCE99", "IVP99", "IVP00", "IVA00", "77000",
			"73000", "UNI00", "U5000", "U6000", "U6100", "SCE00", "UNR00",
			"IVP01", "IVA01", "77001", "UNI01", "73001", "U6001", "U6101",
			"U5001", "SCE01", "ELI01", "IVA02", "77002", "73002", "77S02",
			"ELI02", "ELP02", "UNI02", "U5002", "U6002", "U6102", "SCE02",
			"FOR02", "IVC03", "DEF03", "73003", "UNI03", "77S03", "IVA03",
			"77003", "U5003", "U6003", "U6103", "SCE03", "DEP03", "IVC04",
			"DEF04", "73004", "UNI04", "77S04", "IVA04", "77004", "U5004",
			"U6004", "U6104", "SCE04", "FOR04", "CAP04", "CCN04", "CTR04",
			"CAF04", "IVC05", "INP05", "IVD05", "73005", "UNI05", "77S05",
			"IVA05", "77005", "U5005", "U6005", "U6105", "SCE05", "CNM05",
			"DIV06", "IVC06", "IVF06", "UNI06", "73006", "IVA06", "77006",
			"77S06", "SCE06", "CNM06", "U5006", "U6006", "U6106", "CAF06",
			"IVC07", "IVA07", "IVT07", "IVF07", "UNI07", "73007", "77007",
			"77S07", "SCE07", "CNM07", "U5007", "U6007", "U6107", "IVC08",
			"IVA08", "IVT08", "IVF08", "UNI08", "73008", "77008", "77S08",
			"SCE08", "CNM08", "U5008", "U6008", "U6108", "RRF08", "COI08",
			"IVA09", "IVT09", "IVF09", "UNI09", "73009", "77009", "77S09",
			"SCE09", "CNM09", "U5009", "U6009", "U6109", "RRF09", "COI09",
			"CSO09", "RBS09", "IRA09", "IRI09", "EAS09", "IRE09", "IVA10",
			"IVT10", "IVF10", "UNI10", "73010", "77010", "77S10", "SCE10",
			"CNM10", "U5010", "U6010", "U6110", "RRF10", "COI10", "CSO10",
			"RBS10", "IRA10", "IRI10", "EAS10", "IVC10", "CSO10", "FORDF",
			"ZFU10", "T1210", "T1310", "IVL10", "CRT10", "IVG10", "IVA11",
			"IVT11", "IVF11", "UNI11", "73011", "77011", "77S11", "SCE11",
			"CNM11", "U5011", "U6011", "U6111", "RRF11", "COI11", "CSO11",
			"RBS11", "IRA11", "IRI11", "EAS11", "IVC11", "CSO11", "ZFU11",
			"T1211", "T1311", "IVL11", "RET11", "OCS00", "OCS11", "RSO00",
			"RSO11", "IVA12", "IVT12", "IVF12", "UNI12", "73012", "77012",
			"77S12", "SCE12", "CNM12", "U5012", "U6012", "U6112", "RRF12",
			"COI12", "CSO12", "RBS12", "IRA12", "IRI12", "EAS12", "IVC12",
			"CSO12", "ZFU12", "T1212", "T1312", "IVL12", "RET12", "DER12",
			"OCS00", "OCS12", "RSO00", "RSO12"

	};

	/**
	 * Linear, exact and case-sensitive match over codici. cod is never null here because the
	 * constructor has already called substring on it.
	 */
	private boolean codIsAllowed(String cod) {
		for (int i = 0; i < codici.length; i++) {
			if (cod.equals(codici[i]))
				return true;
		}
		return false;
	}

	public int getLunghezza() {
		return lunghezza;
	}

	/**
	 * owner only becomes null through setOwner(null); this getter then replaces it with a new
	 * empty string, so callers never receive null from it.
	 */
	public String getOwner() {
		if (owner == null) {
			try {
				owner = new String();
			} catch (java.lang.Throwable ivjExc) {
				System.err.println("Exception creating owner property.");
			}
		}
		return owner;
	}

	public GestoreClasse(String cod, String tipo) {
		// cod must be non-null and at least three characters long, or substring throws. The
		// rewrite runs before the list check, so "SCS05" is validated as "SCE05", and "FORDF" is
		// always handled as "FOR04".
		if (cod.substring(0, 3).equals("SCS"))
			cod = "SCE" + cod.substring(3);
		else if (cod.equals("FORDF"))
			cod = "FOR04";

		// No exception on an unknown code: both fields keep their defaults, so callers can tell
		// this case apart by the empty owner.
		if (!codIsAllowed(cod))
			return;
		if (tipo.equals("C")) {
			String anno = cod.substring(3);
			// For type "C", codes starting with "IVF" get length 0 and every other code gets 1900.
			// The owner class name is built from the code, e.g. "UNI05" gives
			// "zallavo.IDTE.main.MUNI05".
			if (cod.startsWith("IVF"))
				setLunghezza(0);
			else
				setLunghezza(1900);

			setOwner("zallavo.IDTE.main.M" + cod);

		} else if (tipo.equals("D")) {

			// 100 is the default for type "D". Only suffixes 99, 00 and 01 keep it, because every
			// branch from 02 to 12 sets 106. For example, "IVA01" gives generale2001.Visual with
			// 100, while "SCS05" becomes "SCE05" and gives generale2005.Visual with 106.
			setLunghezza(100);

			String anno = cod.substring(3);
			// A suffix with no branch below would leave owner empty but length at 100.
			if (anno.equals("99"))
				setOwner("zallavo.IDTE.generale.Visual");
			else if (anno.equals("00"))
				setOwner("zallavo.IDTE.generale2000.Visual");
			else if (anno.equals("01"))
				setOwner("zallavo.IDTE.generale2001.Visual");
			else if (anno.equals("02")) {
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
				// From suffix 06 onward, the IVF code of each suffix goes to a shared engine class
				// instead of the per-suffix package. Suffixes 11 and 12 switch both classes to the
				// it.zallavo.entrate.sco packages.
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
				if (cod.equals("IVF11")) {
					setOwner("it.zallavo.entrate.sco.engine.Visual");
					setLunghezza(106);
				} else {
					setOwner("it.zallavo.entrate.sco.generale2011.Visual");
					setLunghezza(106);
				}
			} else if (anno.equals("12")) {
				if (cod.equals("IVF12")) {
					setOwner("it.zallavo.entrate.sco.engine.Visual");
					setLunghezza(106);
				} else if (cod.equals("73012")) {
					setOwner("it.zallavo.entrate.sco.common.VisualXml");
					setLunghezza(106);
				} else if (cod.equals("SCE12") || cod.equals("SCS12")) {
					setOwner("it.zallavo.entrate.sco.common.VisualXml");
					setLunghezza(106);
				} else if (cod.equals("IRA12")) {
					setOwner("it.zallavo.entrate.sco.common.VisualXml");
					setLunghezza(106);
				} else {
					setOwner("it.zallavo.entrate.sco.generale2012.VisualOld");
					setLunghezza(106);
				}
			}
		} else if (tipo.equals("MULTI")) {
			// For years other than 99, 11 and 12, the class name is the base name plus "20" and
			// the suffix, e.g. "U5005" gives "ControllaMultiFile2005". Years 11 and 12 use the
			// it.zallavo package instead.
			String anno = cod.substring(3);
			// Type "MULTI" never sets a length, so getLunghezza returns 0 for it.
			if (anno.equals("99"))
				setOwner("zallavo.IDTE.utility.ControllaMultiFile");
			else if (anno.equals("11") || anno.equals("12"))
				setOwner("it.zallavo.entrate.sco.utility.ControllaMultiFile20"
						+ anno);
			else
				setOwner("zallavo.IDTE.utility.ControllaMultiFile20" + anno);
		} else if (tipo.equals("CERCA")) {
			// Every allowed code gets the same owner here, and the length stays 0.
			setOwner("zallavo.IDTE.utility.StampaDic");
		}
	}

	public void setLunghezza(int lunghezza) {
		this.lunghezza = lunghezza;
	}

	/**
	 * No check is made on the value; a null stored here is turned into an empty string by
	 * getOwner.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

}
