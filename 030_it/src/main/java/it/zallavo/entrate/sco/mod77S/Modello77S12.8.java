package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.mod770.Modello77012;

public class Modello77S12 extends Modello77012 {
	private String cfDip = "";
	boolean isTitoloGHL = false;
	boolean isDataNoMin2011 = false;
	/**
	 * Test per codici annotazioni.
	 */
	private boolean isCodiceAnnotazioni(String codAnn) {
		String codiciAnnotazioni[]={
			"AA","AB","AE","AF","AG","AH","AI","AJ","AK","AL","AM","AN","AO","AP","AR","AS","AT","AU","AV","AW",
			"BA","BB","BC","BG","BH","BI","BL","BN","BO","BP","BQ","BR","BS","BT","BU","BV","BW","BX","BY","BZ",
			"CA","CB","ZZ"
		};
		for (int i=0; i<codiciAnnotazioni.length; i++)
			if (codAnn.equals(codiciAnnotazioni[i]))
				return true;
		return false;
	}
	/**
	 * Runs the consistency checks on one row (quadro+riga) of one module; field keys are built as
	 * quadro+riga+column+modulo. Every failed check goes through d.DIA with the running rc, so all
	 * violations are reported and the value from the last call is returned; 0 is returned only
	 * when no check fires.
	 */
	private int liquidaDBTfrAl31_12_2000 (String quadro, String riga, String modulo) {
		int rc=0;
		// At least one of A33 and B33 must be present, even though both are read below as numbers.
		if (!dich.esisteCampo(quadro,riga,"A33",modulo) && !dich.esisteCampo(quadro,riga,"B33",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6348",
				quadro+riga+"A33"+modulo,"","","",cfDip);
		long mesiComm = L(quadro+riga+"B33"+modulo);
		long anniComm = L(quadro+riga+"A33"+modulo);
		long mesiConv = L(quadro+riga+"B34"+modulo);
		long anniConv = L(quadro+riga+"A34"+modulo);
		// Years and months are folded into one month count so the two periods can be compared,
		// e.g. 3 years and 5 months give 5+3*12 = 41.
		long periodoComm = mesiComm+anniComm*12;
		long periodoConv = mesiConv+anniConv*12;
		// A zero commitment period skips this check, so an empty A33/B33 does not also raise 6280.
		if ((periodoComm!=0) && (periodoConv>=periodoComm))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6280",
				quadro+riga+"A34"+modulo,periodoConv,"","",cfDip);
		// A35/B35 and 436 must appear together: 6161 fires when 436 is present without A35 and
		// B35, or when A35 or B35 is present without 436.
		if ((!dich.esisteCampo(quadro,riga,"A35",modulo) && !dich.esisteCampo(quadro,riga,"B35",modulo) && dich.esisteCampo(quadro,riga,"436",modulo)) ||
			((dich.esisteCampo(quadro,riga,"A35",modulo) || dich.esisteCampo(quadro,riga,"B35",modulo)) && !dich.esisteCampo(quadro,riga,"436",modulo)))
			    rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6161",
			    	quadro+riga+"A35"+modulo,"","","",cfDip); 
		if (dich.esisteCampo(quadro,riga,"A35",modulo) || dich.esisteCampo(quadro,riga,"B35",modulo)) {
				long mesiParz = L(quadro+riga+"B35"+modulo);
				long anniParz = L(quadro+riga+"A35"+modulo);
				long periodoParz = mesiParz+anniParz*12;
				// The partial period may not exceed periodoComm; when A33/B33 are absent,
				// periodoComm is 0 and any positive partial period fires.
				if (periodoParz>periodoComm)
					rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6300",
						quadro+riga+"A35"+modulo,periodoParz,"","",cfDip);
			}
		// 437 must be at least the sum of 438, 440 and 442.
		long som = L(quadro+riga+"438"+modulo) + L(quadro+riga+"440"+modulo) + L(quadro+riga+"442"+modulo);	
		if (L(quadro+riga+"437"+modulo)<som) rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6354",
			quadro+riga+"437"+modulo,S(quadro+riga+"437"+modulo),som,"",cfDip);
		if (dich.esisteCampo(quadro,riga,"439",modulo) && !dich.esisteCampo(quadro,riga,"438",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",
				quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro,riga,"439",modulo) && dich.esisteCampo(quadro,riga,"438",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),"","",cfDip);
		// 439 is compared as a string with 459 only when both are present; a mismatch is raised
		// with codGravConferma instead of codGravDatiIncoerenti.
		if (dich.esisteCampo(quadro,riga,"439",modulo) && dich.esisteCampo(quadro,riga,"459",modulo))
			if (!S(quadro+riga+"439"+modulo).equals(S(quadro+riga+"459"+modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6508",
					quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),"","",cfDip);
		// 440, 447 and 451 are rejected whenever isDataNoMin2011 is set; the flag is read here and
		// never set in this method.
		if (dich.esisteCampo(quadro,riga,"440",modulo) && isDataNoMin2011)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",
				quadro+riga+"440"+modulo,S(quadro+riga+"440"+modulo),"","",cfDip);
		// Years in 441 and 448 above 2010 are rejected; an absent field reads as a value that does
		// not exceed 2010, so it passes.
		if (L(quadro+riga+"441"+modulo)>2010)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",
				quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"441",modulo) && !dich.esisteCampo(quadro,riga,"440",modulo))
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",
				quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
		// This block and the two after it call the one-argument esisteCampo on the concatenated
		// key, unlike the four-argument form used elsewhere.
		if (dich.esisteCampo(quadro+riga+"443"+modulo) && !dich.esisteCampo(quadro+riga+"442"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6147",
				quadro+riga+"443"+modulo,S(quadro+riga+"443"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro+riga+"442"+modulo) && dich.esisteCampo(quadro+riga+"443"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"442"+modulo,S(quadro+riga+"442"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro+riga+"444"+modulo) && !dich.esisteCampo(quadro+riga+"442"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6147",
				quadro+riga+"444"+modulo,S(quadro+riga+"444"+modulo),"","",cfDip);
		// 444 may not exceed 442.
		if (L(quadro+riga+"444"+modulo)>L(quadro+riga+"442"+modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6379",
				quadro+riga+"444"+modulo,S(quadro+riga+"444"+modulo),
				L(quadro+riga+"442"+modulo),"",cfDip);
		if (dich.esisteCampo(quadro,riga,"446",modulo) && !dich.esisteCampo(quadro,riga,"445",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",
				quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro,riga,"446",modulo) && dich.esisteCampo(quadro,riga,"445",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		// 6509 depends only on isTitoloGHL once 464 and 446 are both present; 6510 compares 446
		// with 464 as strings.
		if (dich.esisteCampo(quadro,riga,"464",modulo) && dich.esisteCampo(quadro,riga,"446",modulo)) {
			if (isTitoloGHL)
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6509",
					quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
			if (!S(quadro+riga+"446"+modulo).equals(S(quadro+riga+"464"+modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6510",
					quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		}
		if (dich.esisteCampo(quadro,riga,"446",modulo) && dich.esisteCampo(quadro,riga,"437",modulo))
			if (S(quadro+riga+"446"+modulo).equals("D") || S(quadro+riga+"446"+modulo).equals("E") || 
				S(quadro+riga+"446"+modulo).equals("F"))
					rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6511",
						quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"447",modulo) && isDataNoMin2011)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",
				quadro+riga+"447"+modulo,S(quadro+riga+"447"+modulo),"","",cfDip);
		if (L(quadro+riga+"448"+modulo)>2010)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6141",
				quadro+riga+"448"+modulo,S(quadro+riga+"448"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"448",modulo) && !dich.esisteCampo(quadro,riga,"447",modulo))
			rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6142",
				quadro+riga+"448"+modulo,S(quadro+riga+"448"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"450",modulo) && !dich.esisteCampo(quadro,riga,"449",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6144",
				quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if (!dich.esisteCampo(quadro,riga,"450",modulo) && dich.esisteCampo(quadro,riga,"449",modulo))
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6146",
				quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"450",modulo) && dich.esisteCampo(quadro,riga,"468",modulo))
			if (!S(quadro+riga+"450"+modulo).equals(S(quadro+riga+"468"+modulo)))
				rc = d.DIA(rc,codGravConferma,codFiscDichiarante,"6512",
					quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if (dich.esisteCampo(quadro,riga,"451",modulo) && isDataNoMin2011)
			rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6140",
				quadro+riga+"451"+modulo,S(quadro+riga+"451"+modulo),"","",cfDip);
		
		if (dich.esisteCampo(quadro,riga,"452",modulo)) {
			// The code in 452 may not equal the declarant's own tax code.
			if (S(quadro+riga+"452"+modulo).equals(codFiscDichiarante))
				rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6001",
					quadro+riga+"452"+modulo,S(quadro+riga+"452"+modulo),"","",cfDip);
			// 452 needs at least one of 445, 447, 449 or 451, and it is rejected whenever 438 or
			// 440 is present.
			if ((!dich.esisteCampo(quadro,riga,"445",modulo) && !dich.esisteCampo(quadro,riga,"447",modulo) && !dich.esisteCampo(quadro,riga,"449",modulo) &&
				!dich.esisteCampo(quadro,riga,"451",modulo)) || dich.esisteCampo(quadro,riga,"438",modulo) || dich.esisteCampo(quadro,riga,"440",modulo))
					rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6368",
						quadro+riga+"452"+modulo,S(quadro+riga+"452"+modulo),"","",cfDip);
		}
		return rc;
	}
}
