package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.mod770.Modello77011;

/**
 * Row checks for the 77S form; each method appends diagnostics for one row (quadro + rigo +
 * module) and returns the accumulated code from Diagnostici.DIA.
 */
public class Modello77S11 extends Modello77011{
	private String cfDip = "";
	/**
	 * These flags are read by the check methods but never set here, so they keep their defaults
	 * unless assigned by other code before the checks run.
	 */
	boolean isIndennita = false;
	boolean isAltre = false;
	boolean isPrestazioni31_12_2000 = false;
	boolean isPrestazioni1_1_2007 = false;
	boolean isDataNoMin2010 = false;
	
	/**
	 * Checks the compensation block of a row. Field codes are appended to quadroP+rigoP and
	 * followed by modP to build the key passed to L, S and I.
	 */
	private int liquidaDBTfrIndennita(String quadroP, String rigoP, String modP){
		int rc = 0;
		if (isIndennita) {
			//controllo 15
			if (!dich.esisteCampo(quadroP, rigoP, "A53", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "B53", modP))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6348", quadroP+rigoP+"A53"+modP, "", "", "",
						cfDip);
			//10E
			long mesiInps = L(quadroP+rigoP+"B53"+modP);
			// Years and months are folded into a single month count, e.g. 3 years and 5 months
			// gives 5 + 12*3 = 41.
			long aaInps = L(quadroP+rigoP+"A53"+modP);
			long mesiCong = L(quadroP+rigoP+"B54"+modP);
			long aaCong = L(quadroP+rigoP+"A54"+modP);
			long dataLavInps = mesiInps +12 * aaInps ;
			long dataLavCong = mesiCong +12 * aaCong;
			// A zero INPS period disables this comparison, so a missing A53/B53 never raises 6280
			// on its own.
			if (dataLavInps != 0 && dataLavCong >= dataLavInps) {
				// The value reported is the combined month total, not the raw year field named in
				// the key.
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6280", quadroP+rigoP+"A54"+modP, dataLavCong,
						"", "", cfDip);
			}
			//controllo 16,17,18
			if (!dich.esisteCampo(quadroP, rigoP, "A55", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "B55", modP)&&
					dich.esisteCampo(quadroP, rigoP, "156", modP)||
					((dich.esisteCampo(quadroP, rigoP, "A55", modP) ||
					dich.esisteCampo(quadroP, rigoP, "B55", modP)) &&
					!dich.esisteCampo(quadroP, rigoP, "156", modP)))
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6161", quadroP+rigoP+"B55"+modP, "", "", "",
						cfDip);
			//10EL
			if (dich.esisteCampo(quadroP, rigoP, "A55", modP) || dich.esisteCampo(quadroP, rigoP, "B55", modP)) {
				// This runs only when A55 or B55 is present, so a missing pair is never compared
				// with the INPS total.
				long  mesiLavNet = L(quadroP+rigoP+"B55"+modP);
				long  aaLavNet = L(quadroP+rigoP+"A55"+modP);
				long DALAvNet = mesiLavNet +12 * aaLavNet ;
				// The net period may not exceed the INPS period. When A53/B53 are absent,
				// dataLavInps is 0, so any positive net period fires.
				if(DALAvNet > dataLavInps) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6300", quadroP+rigoP+"A55"+modP, DALAvNet,
							"", "", cfDip);
				}
			}
			//controllo 19
			if (!dich.esisteCampo(quadroP, rigoP, "161", modP) &&
					!dich.esisteCampo(quadroP, rigoP, "157", modP)) {
				// This repeats check 26,27 below, so with isIndennita set, a row lacking both 161
				// and 157 gets both 6223 and 6143.
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6223", quadroP+rigoP+"157"+modP, S(quadroP+rigoP+"157"+modP), "", "",
						cfDip);
			}
			//controllo 21,22,23
			if (dich.esisteCampo(quadroP, rigoP, "158", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "157", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6144", quadroP+rigoP+"158"+modP, S(quadroP+rigoP+"158"+modP), "", "",
						cfDip);
			}
			//controllo 20
			if (!dich.esisteCampo(quadroP, rigoP, "158", modP)&&
					dich.esisteCampo(quadroP, rigoP, "157", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6146", quadroP+rigoP+"158"+modP, S(quadroP+rigoP+"158"+modP), "", "",
						cfDip);
			}
			//controllo 24
			if (dich.esisteCampo(quadroP, rigoP, "159", modP)&&
					isDataNoMin2010) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6140", quadroP+rigoP+"159"+modP, S(quadroP+rigoP+"159"+modP), "", "",
						cfDip);
			}
			//controllo 25
			if (L(quadroP+rigoP+"160"+modP)> 2009) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6141", quadroP+rigoP+"160"+modP, S(quadroP+rigoP+"160"+modP), "", "",
						cfDip);
			}
			//controllo 25
			if (dich.esisteCampo(quadroP, rigoP, "160", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "159", modP)) {
				// Only this check and the other codGravConferma ones require confirmation instead
				// of marking the data incoherent.
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6142", quadroP+rigoP+"160"+modP, S(quadroP+rigoP+"160"+modP), "", "",
						cfDip);
			}
		}
		//controllo 26,27
		if(!dich.esisteCampo(quadroP, rigoP, "161", modP) &&
				!dich.esisteCampo(quadroP, rigoP, "157", modP)) {
			// This check runs whatever the flags, unlike the two blocks around it.
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6143", quadroP+rigoP+"161"+modP, S(quadroP+rigoP+"161"+modP), "", "",
					cfDip);
		}
		if (isAltre) {
			//controllo 28,29,30
			if (dich.esisteCampo(quadroP, rigoP, "162", modP)&&
					!dich.esisteCampo(quadroP, rigoP, "161", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6144", quadroP+rigoP+"162"+modP, S(quadroP+rigoP+"162"+modP), "", "",
						cfDip);
			}
			//controllo 31
			if (!dich.esisteCampo(quadroP, rigoP, "162", modP)&&
					dich.esisteCampo(quadroP, rigoP, "161", modP)) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6146", quadroP+rigoP+"162"+modP, S(quadroP+rigoP+"162"+modP), "", "",
						cfDip);
			}
			//controllo 32
			if ((dich.esisteCampo(quadroP, rigoP, "157", modP)||
					dich.esisteCampo(quadroP, rigoP, "159", modP))&&
					(S(quadroP+rigoP+"162"+modP).equals("D") ||
					S(quadroP+rigoP+"162"+modP).equals("E")||
					S(quadroP+rigoP+"162"+modP).equals("F"))){
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6507", quadroP+rigoP+"162"+modP, S(quadroP+rigoP+"162"+modP), "", "",
						cfDip);
			}
			//controllo 33
			if(dich.esisteCampo(quadroP, rigoP, "163", modP)&&
				isDataNoMin2010) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6140", quadroP+rigoP+"163"+modP, S(quadroP+rigoP+"163"+modP), "", "",
						cfDip);
			}
			//controllo 34
			if(L(quadroP+rigoP+"164"+modP) >2009) {
				rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
						codFiscDichiarante, "6141", quadroP+rigoP+"164"+modP, S(quadroP+rigoP+"164"+modP), "", "",
						cfDip);
			}
			//controllo 35
			if (dich.esisteCampo(quadroP, rigoP, "164", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "163", modP)) {
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6142", quadroP+rigoP+"164"+modP, S(quadroP+rigoP+"164"+modP), "", "",
				cfDip);
			}
			//controllo 36,37,38
			if(dich.esisteCampo(quadroP, rigoP, "165", modP)) {
				// The code in 165 must differ from the declarant's own tax code.
				if(S(quadroP+rigoP+"165"+modP).equals(codFiscDichiarante)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6001", quadroP+rigoP+"165"+modP, S(quadroP+rigoP+"165"+modP), "", "",
							cfDip);
				}
				// 165 is allowed only when 161 or 163 is filled and neither 157 nor 159 is.
				if((!dich.esisteCampo(quadroP, rigoP, "161", modP)&&
						!dich.esisteCampo(quadroP, rigoP, "163", modP))||
						dich.esisteCampo(quadroP, rigoP, "157", modP)||
						dich.esisteCampo(quadroP, rigoP, "159", modP)) {
					rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
							codFiscDichiarante, "6012", quadroP+rigoP+"165"+modP, S(quadroP+rigoP+"165"+modP), "", "",
							cfDip);
				}
			}
		}
		// rc starts at 0 and is threaded through every DIA call, so the result reflects all checks
		// that fired, not just the last one.
		return rc;
	}

	/**
	 * Row checks for the section tied to service up to 31/12/2000. Codes 6140, 6141, 6142, 6144
	 * and 6146 repeat the pattern used for fields 157 to 160.
	 */
	private int liquidaDBTfrPrestal31_12_2000(String quadroP, String rigoP, String modP){
		int rc = 0;
		//controllo 39
		if (!dich.esisteCampo(quadroP, rigoP, "A05", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "B05", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6348", quadroP+rigoP+"A05"+modP, "", "", "",
					cfDip);
		}
		//controllo 40
		if (!dich.esisteCampo(quadroP, rigoP, "206", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "208", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6381", quadroP+rigoP+"206"+modP, S(quadroP+rigoP+"206"+modP), "", "",
					cfDip);
		}
		//controllo 41,42,43
		if (dich.esisteCampo(quadroP, rigoP, "207", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "206", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6144", quadroP+rigoP+"207"+modP, S(quadroP+rigoP+"207"+modP), "", "",
					cfDip);
		}
		//controllo 44
		if (!dich.esisteCampo(quadroP, rigoP, "207", modP)&&
				dich.esisteCampo(quadroP, rigoP, "206", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6146", quadroP+rigoP+"207"+modP, S(quadroP+rigoP+"207"+modP), "", "",
					cfDip);
		}
		//controllo 45
		if (dich.esisteCampo(quadroP, rigoP, "208", modP)&&
				isDataNoMin2010) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6140", quadroP+rigoP+"208"+modP, S(quadroP+rigoP+"208"+modP), "", "",
					cfDip);
		}
		//controllo 46
		if (L(quadroP+rigoP+"209"+modP) >2009) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6141", quadroP+rigoP+"209"+modP, S(quadroP+rigoP+"209"+modP), "", "",
					cfDip);
		}
		//controllo 47
		if (dich.esisteCampo(quadroP, rigoP, "209", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "208", modP)) {
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6142", quadroP+rigoP+"209"+modP, S(quadroP+rigoP+"209"+modP), "", "",
					cfDip);
		}
		//controllo 48
		if (!dich.esisteCampo(quadroP, rigoP, "210", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "211", modP)) {
			// This needs confirmation when both 210 and 211 are empty.
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6357", quadroP+rigoP+"210"+modP, S(quadroP+rigoP+"210"+modP), "", "",
					cfDip);
		}
		//controllo 50
		if (dich.esisteCampo(quadroP, rigoP, "212", modP) &&
				(!(I(quadroP+rigoP+"204"+modP)==1)||
				!S(quadroP+rigoP+"207"+modP).equals("D"))) {
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6382", quadroP+rigoP+"212"+modP, S(quadroP+rigoP+"212"+modP), "", "",
					cfDip);
		}
		return rc;
	}

	/**
	 * Row checks for the section tied to service from 1/1/2001 to 31/12/2006. The outcome of check
	 * 52/53 depends on isPrestazioni31_12_2000.
	 */
	private int liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(String quadroP, String rigoP, String modP) {
		int rc = 0;
		//controllo 51
		if (!dich.esisteCampo(quadroP, rigoP, "A13", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "B13", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6348", quadroP+rigoP+"A13"+modP, "", "", "",
					cfDip);
		}
		// Without the pre-2001 flag, 214 must be present. With it, 214 may be missing only when
		// 207 holds B, C or E.
		if (!isPrestazioni31_12_2000) {
			//controllo 52
			if(!dich.esisteCampo(quadroP, rigoP, "214", modP)){
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6348", quadroP+rigoP+"214"+modP, "", "", "",
						cfDip);
			}
		}else {
			//controllo 53
			boolean titoloBoEoC = S(quadroP+rigoP+"207"+modP).equals("B") ||
					S(quadroP+rigoP+"207"+modP).equals("C") ||
					S(quadroP+rigoP+"207"+modP).equals("E") ;
			if (!dich.esisteCampo(quadroP, rigoP, "214", modP)&&
					!titoloBoEoC) {
				rc = Diagnostici.DIA(rc, codGravConferma,
						codFiscDichiarante, "6442", quadroP+rigoP+"214"+modP,"", "", "",
						cfDip);
			}
		}
		//controllo 54,55,56
		if (dich.esisteCampo(quadroP, rigoP, "215", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "214", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6144", quadroP+rigoP+"215"+modP, S(quadroP+rigoP+"215"+modP), "", "",
					cfDip);
		}
		//controllo 57
		if (!dich.esisteCampo(quadroP, rigoP, "215", modP)&&
				dich.esisteCampo(quadroP, rigoP, "214", modP)) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6146", quadroP+rigoP+"215"+modP, S(quadroP+rigoP+"215"+modP), "", "",
					cfDip);
		}
		//controllo 58
		if (dich.esisteCampo(quadroP, rigoP, "216", modP) &&
				isDataNoMin2010) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6140", quadroP+rigoP+"216"+modP, S(quadroP+rigoP+"216"+modP), "", "",
					cfDip);
		}
		//controllo 59
		if(L(quadroP+rigoP+"217"+modP) >2009) {
			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti,
					codFiscDichiarante, "6141", quadroP+rigoP+"217"+modP, S(quadroP+rigoP+"217"+modP), "", "",
					cfDip);
		}
		//controllo 60
		if (dich.esisteCampo(quadroP, rigoP, "217", modP)&&
				!dich.esisteCampo(quadroP, rigoP, "216", modP)) {
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6142", quadroP+rigoP+"217"+modP, S(quadroP+rigoP+"217"+modP),"", "",
					cfDip);
		}
		//controllo 62
		if (dich.esisteCampo(quadroP, rigoP, "219", modP)&&
				isPrestazioni1_1_2007) {
			rc = Diagnostici.DIA(rc, codGravConferma,
					codFiscDichiarante, "6387", quadroP+rigoP+"219"+modP, S(quadroP+rigoP+"219"+modP), "", "",
					cfDip);
		}
		return rc;
	}
}
