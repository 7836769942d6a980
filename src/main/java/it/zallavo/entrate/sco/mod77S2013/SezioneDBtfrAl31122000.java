/*
 * Validates one row of section DB for one module by checking field presence, periods in months,
 * amounts and codes, reading each field through a key built as quadro+riga+field code+modulo. Each
 * failed check calls d.DIA with the current rc and stores its result back in rc, so later checks
 * see the updated value. No check stops the method, so one row can raise several codes. The
 * constructor stores two flags from the caller, and liquidaComponente reads them to switch some
 * date and code checks. Each call also overwrites the inherited cfDip before any check, and every
 * report then passes it on.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Classe che ha l'onere di astrarre la sezione B del quadro D in relazione alle
 * informazioni sul TFR maturato al 31/12/2000.
 *
 */
public class SezioneDBtfrAl31122000 extends Quadri77S {
	
	/**
	 * Set only by the constructor; when true, a row holding both 450 and 467 is reported with
	 * 6509, and the 6510 comparison of the two codes is skipped.
	 */
	private boolean isTitoloGHL = false;
	/**
	 * Set only by the constructor; when true, the mere presence of 444 or 451 is reported with
	 * 6140.
	 */
	private boolean isDataNoMin2012 = false;
	
	/**
	 * Passes every argument except the two flags unchanged to the superclass, then keeps the flags
	 * for liquidaComponente.
	 */
	protected SezioneDBtfrAl31122000(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli,
			int codErrore, String cfDip, int numMaxRighi, 
			boolean isTitoloGHL, boolean isDataNoMin2012) {
		//il costruttore invoca il costruttore della superclasse
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,
				codErrore, cfDip, numMaxRighi);
		
		this.isTitoloGHL = isTitoloGHL;
		this.isDataNoMin2012 = isDataNoMin2012;
	}
	
	
	/**
	 * 
	 * @param modulo
	 * @param riga
	 * @return Ritorna cod ritorno
	 */
	protected int liquidaComponente(String modulo, String riga) {
		String quadro = "DB";
		// Overwritten on every call, so cfDip always belongs to the module being checked and not
		// to an earlier one.
		cfDip = S("DA001001"+modulo);
		int rc = 0;
		//VERIFICHE CHE RIGUARDANO LA SEZIONE DB
		if ((!dich.esisteCampo(quadro,riga,"A35",modulo)) && 
				(!dich.esisteCampo(quadro,riga,"B35",modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6348", quadro+riga+"A35"+modulo,"","","",cfDip);
		// Years and months are merged into months, e.g. A35=3 and B35=5 give 5+3*12=41.
		long mesiComm = L(quadro+riga+"B35"+modulo);
		long anniComm = L(quadro+riga+"A35"+modulo);
		long mesiConv = L(quadro+riga+"B36"+modulo);
		long anniConv = L(quadro+riga+"A36"+modulo);
		long periodoComm = mesiComm+(anniComm * 12);//periodo in mesi
		long periodoConv = mesiConv+(anniConv *12);//periodo in mesi
		// Skipped when periodoComm is zero; otherwise equal periods also fail, e.g. 41 and 41
		// months report 6280.
		if ( periodoComm!=0 && periodoConv >= periodoComm)
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6280", quadro+riga+"A36"+modulo,periodoConv,"","",cfDip);
		
		//PERIODO PARZIALMENTE NON IMPONIBILE
		if ( ((!dich.esisteCampo(quadro,riga,"A37",modulo)) && ((!dich.esisteCampo(quadro,riga,"B37",modulo))) 
				&& (dich.esisteCampo(quadro,riga,"438",modulo))) ||			
			( ((dich.esisteCampo(quadro,riga,"A37",modulo)) || dich.esisteCampo(quadro,riga,"B37",modulo)) 
					&& (!dich.esisteCampo(quadro,riga,"438",modulo)) ))
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6161", quadro+riga+"A37"+modulo,"","","",cfDip);
		// Runs only when A37 or B37 is present, e.g. A37=4, B37=0 gives 48 months, which exceeds a
		// periodoComm of 41 and reports 6300.
		if ( (dich.esisteCampo(quadro,riga,"A37",modulo)) || (dich.esisteCampo(quadro,riga,"B37",modulo)) ){
			long mesiParz = L(quadro+riga+"B37"+modulo); //mesi del periodo parzialmente non imponibile
			long anniParz = L(quadro+riga+"A37"+modulo);//anni del periodo parzialmente non imponibile
			long periodoParz = mesiParz + (anniParz * 12);//periodo parzialmente non imponibile in mesi
			if (periodoParz > periodoComm)
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6300",quadro+riga+"A37"+modulo,periodoParz,"","",cfDip);
		} 
		
		// The three amounts are summed, then passed with 2 to Util.arrotondaDecimali before the
		// comparison below, e.g. 100.10+200.20+0 gives 300.30.
		double somma = Util.arrotondaDecimali(
				D(quadro+riga+"440"+modulo) +
				D(quadro+riga+"444"+modulo) +
				D(quadro+riga+"446"+modulo)
		, 2); 

		// With the example sum of 300.30, a 439 of 300.29 reports 6354 together with the sum.
		double tfrMaturato = D(quadro+riga+"439"+modulo);
		if (   tfrMaturato <somma)
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6354", quadro+riga+"439"+modulo,S(quadro+riga+"439"+modulo),somma,"",cfDip);		
		
		// 441 and 440 must appear together; either one alone is reported on field 441, with 6144
		// or 6146.
		if ((dich.esisteCampo(quadro,riga,"441",modulo)) && (!dich.esisteCampo(quadro,riga,"440",modulo)))	
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6144", quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
		
		if ((!dich.esisteCampo(quadro,riga,"441",modulo)) && (dich.esisteCampo(quadro,riga,"440",modulo)))
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6146", quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
		
		//CODICE 441 incoerente con il codice 460
		if( (dich.esisteCampo(quadro,riga,"441",modulo)) && (dich.esisteCampo(quadro,riga,"460",modulo))
				&& (!S(quadro+riga+"441"+modulo).equals(S(quadro+riga+"460"+modulo))))
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6508", quadro+riga+"441"+modulo,S(quadro+riga+"441"+modulo),"","",cfDip);
					
		// con codice "M" devono essere presenti sia 442 che 443
		if (S(quadro+riga+"441"+modulo).equals("M")) {
			// Each missing field is reported separately with 6358, and the pair checks below can
			// report the same row again.
			if (!dich.esisteCampo(quadro,riga,"442",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6358", quadro+riga+"442"+modulo,S(quadro+riga+"442"+modulo),"","",cfDip);
			if (!dich.esisteCampo(quadro,riga,"443",modulo))
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6358", quadro+riga+"443"+modulo,S(quadro+riga+"443"+modulo),"","",cfDip);
		}
			
		// 442 and 443 must appear together; the code names the missing field, 6145 or 6148.
		if ((dich.esisteCampo(quadro,riga,"442",modulo)) && (!dich.esisteCampo(quadro,riga,"443",modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6145", quadro+riga+"443"+modulo,S(quadro+riga+"443"+modulo),"","",cfDip);
		if ((!dich.esisteCampo(quadro,riga,"442",modulo)) && (dich.esisteCampo(quadro,riga,"443",modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6148", quadro+riga+"442"+modulo,S(quadro+riga+"442"+modulo),"","",cfDip);
		// The flag makes any value in 444 a report, whatever it holds.
		if (dich.esisteCampo(quadro,riga,"444",modulo)){
			if (isDataNoMin2012)
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6140", quadro+riga+"444"+modulo,S(quadro+riga+"444"+modulo),"","",cfDip);
		}
		// Years after 2011 in 445 report 6141.
		if (L(quadro+riga+"445"+modulo) > 2011)
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6141", quadro+riga+"445"+modulo,S(quadro+riga+"445"+modulo),"","",cfDip);
			
		// Uses codGravConferma instead of codGravDatiIncoerenti, unlike the presence checks above.
		if ((dich.esisteCampo(quadro,riga,"445",modulo)) && (!dich.esisteCampo(quadro,riga,"444",modulo)) )
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6142", quadro+riga+"445"+modulo,S(quadro+riga+"445"+modulo),"","",cfDip);
		
		// Uses the single-key form of esisteCampo, with the key built as for the value reads.
		if ((dich.esisteCampo(quadro+riga+"447"+modulo)) && (!dich.esisteCampo(quadro+riga+"446"+modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6147", quadro+riga+"447"+modulo,S(quadro+riga+"447"+modulo),"","",cfDip);
		// Tests the same combination as the check above, 447 present without 446, so both reports
		// appear together, on different fields.
		if ((!dich.esisteCampo(quadro+riga+"446"+modulo)) && (dich.esisteCampo(quadro+riga+"447"+modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6152", quadro+riga+"446"+modulo,S(quadro+riga+"446"+modulo),"","",cfDip);
		
		// 448 also needs 446 and shares code 6147 with 447.
		if ((dich.esisteCampo(quadro+riga+"448"+modulo)) && (!dich.esisteCampo(quadro+riga+"446"+modulo)))
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6147", quadro+riga+"448"+modulo,S(quadro+riga+"448"+modulo),"","",cfDip);
		
		// Passes the 446 amount as well, so the report holds both values.
		if (D(quadro+riga+"448"+modulo) > D(quadro+riga+"446"+modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6379", quadro+riga+"448"+modulo,S(quadro+riga+"448"+modulo),D(quadro+riga+"446"+modulo),"",cfDip);
				
		// 450 and 449 must appear together, with the same codes as the 441 and 440 pair.
		if ((dich.esisteCampo(quadro,riga,"450",modulo)) && (!dich.esisteCampo(quadro,riga,"449",modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6144", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		if ((!dich.esisteCampo(quadro,riga,"450",modulo)) && (dich.esisteCampo(quadro,riga,"449",modulo)) )
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6146", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);

		// coerenza tra codice 450 e codice 467
		if((dich.esisteCampo(quadro,riga,"467",modulo)) && (dich.esisteCampo(quadro,riga,"450",modulo)) ){
			// 467 "N" requires 450 "G" and "O" requires "H"; any other 467 must equal 450 unless
			// the flag is set, e.g. 467 "A" with 450 "B" reports 6510.
			if (isTitoloGHL)
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6509", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
			else if (!(S(quadro+riga+"467"+modulo).equals("N")) && !(S(quadro+riga+"467"+modulo).equals("O")) && !(S(quadro+riga+"450"+modulo).equals(S(quadro+riga+"467"+modulo))))
					rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6510", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
			// These two tests run whatever the flag is.
			if (S(quadro+riga+"467"+modulo).equals("N") && !(S(quadro+riga+"450"+modulo).equals("G")) )
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6526", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
			if (S(quadro+riga+"467"+modulo).equals("O") && !(S(quadro+riga+"450"+modulo).equals("H")) )
				rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6527", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
				
		}

		
		// A 450 of "D", "E" or "F" reports 6511 only when 439 is also present.
		if( (dich.esisteCampo(quadro,riga,"450",modulo)) && (dich.esisteCampo(quadro,riga,"439",modulo)) && 
				((S(quadro+riga+"450"+modulo).equals("D")) ||(S(quadro+riga+"450"+modulo).equals("E")) || (S(quadro+riga+"450"+modulo).equals("F"))) )
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6511", quadro+riga+"450"+modulo,S(quadro+riga+"450"+modulo),"","",cfDip);
		
		// Same rule as 444, applied to 451.
		if (dich.esisteCampo(quadro,riga,"451",modulo)){
			if (isDataNoMin2012)
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6140", quadro+riga+"451"+modulo,S(quadro+riga+"451"+modulo),"","",cfDip);
		}
		// Same year limit as 445, applied to 452.
		if (L(quadro+riga+"452"+modulo) > 2011)
			rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6141", quadro+riga+"452"+modulo,S(quadro+riga+"452"+modulo),"","",cfDip);
	
		if ((dich.esisteCampo(quadro,riga,"452",modulo)) && (!dich.esisteCampo(quadro,riga,"451",modulo)) )
			rc = d.DIA(rc, codGravConferma,codFiscDichiarante,"6142", quadro+riga+"452"+modulo,S(quadro+riga+"452"+modulo),"","",cfDip);
				
		// 453 may not equal the declarant's own tax code, which reports 6001.
		if (dich.esisteCampo(quadro,riga,"453",modulo)){
			if (S(quadro+riga+"453"+modulo).equals(codFiscDichiarante))
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6001", quadro+riga+"453"+modulo,S(quadro+riga+"453"+modulo),"","",cfDip);
			// 6368 is reported when neither 449 nor 451 is present, or when 440 or 444 is present.
			if( ( (!dich.esisteCampo(quadro,riga,"449",modulo)) && (!dich.esisteCampo(quadro,riga,"451",modulo)) )
					|| ((dich.esisteCampo(quadro,riga,"440",modulo)) || (dich.esisteCampo(quadro,riga,"444",modulo))))
				rc = d.DIA(rc, codGravDatiIncoerenti,codFiscDichiarante,"6368", quadro+riga+"453"+modulo,S(quadro+riga+"453"+modulo),"","",cfDip);
		}
		// Returns 0 when no check failed; otherwise the value from the last d.DIA call.
		return rc;
	}
}
