package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.OrderedHashtable;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;

/*
 * Liquidation checks for the VN, VG, VD and VE blocks of the VAT model, which compare declared
 * fields against recomputed totals.
 */
public class ModelloIVA21 extends ModelloLiquidazione implements Assistenza {

	boolean assistenza=false;

	private int liquidaVN() {
		final int maxMod=dich.maxModuliDaQuadro("VN");
		int rc=0;
		String nMod="";
		boolean esisteModulo=false;
		boolean esisteProspetto=false;
		if (dich.esisteQuadro("VS")) esisteProspetto=true;
		int numeroModuli=0;
		OrderedHashtable<String,Long> moduli_da_liquidare = determinaModuliVLSezII_III();
		numeroModuli = moduli_da_liquidare.size();

		//	per ogni modulo presente nella dichiarazione
		for (int mm=1; mm<=maxMod; mm++) {
			// The module number is padded to 8 digits, so 1 becomes 00000001. Field codes are
			// quadro + row(3) + column(3) + module(8), for example VN00200100000001.
			nMod=Util.formNum(8,mm);
			// Only rows 001-004 are checked in each module.
			for (int rr=1; rr<5; rr++) {
				String nRiga=Util.formNum(3,rr);
				if (dich.esisteQuadroRigaModello("VN" + nRiga + nMod)) {
					if (!dich.esisteCampo("VN" + nRiga + "001" + nMod)) 
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VN" + nRiga + "001" + nMod,"","");
					if (!dich.esisteCampo("VN" + nRiga + "003" + nMod)) 
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VN" + nRiga + "003" + nMod,"","");
					if (S("VN" + nRiga + "004" + nMod).equals(BS(2)))
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3404","VN" + nRiga + "004" + nMod,"","");
					// Column 002 is accepted only when the VS quadro is present in the
					// declaration.
					if (dich.esisteCampo("VN" + nRiga + "002" + nMod) && !esisteProspetto)
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3397","VN" + nRiga + "002" + nMod,"","");
					// Columns 005 and 002 of the same row are mutually exclusive.
					if (dich.esisteCampo("VN" + nRiga + "005" + nMod) && dich.esisteCampo("VN" + nRiga + "002" + nMod)) 
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3398","VN" + nRiga + "005" + nMod,"","");
				}
			}
		}
		// The congruence checks run after the row checks and receive the accumulated rc, so
		// earlier diagnostics are not lost.
		rc=liquidaCongruenzaVN(rc);

		return rc;
	}

	private int liquidaVG() {
		int annoPresentazione=d.getInf().getAnnoRiferimento();
		final int maxMod=dich.maxModuliDaQuadro("VG");
		int rc=0;
		String nMod="";

		//	se è compilato VG008001 le righe 001-007 del quadro non devono essere presenti
		if (dich.esisteCampo("VG00800100000001")) {
			for (int mm=1; mm<=maxMod; mm++) {
				nMod=Util.formNum(8,mm);
				for (int rr=1; rr<8; rr++) {
					String nRiga=Util.formNum(3,rr);
					if (dich.esisteQuadroRigaModello("VG" + nRiga + nMod) ) {
						rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3411",(new StringBuilder("VG008001")).append(nMod).toString(),"","");
					}
				}
			}
			return rc; //non proseguo controlli di congruenza
		}
		//	per ogni modulo presente nella dichiarazione
		for (int mm=1; mm<=maxMod; mm++) {
			nMod=Util.formNum(8,mm);
			//	per ogni riga presente nel modulo
			for (int rr=1; rr<8; rr++) {
				String nRiga=Util.formNum(3,rr);
				if (dich.esisteQuadroRigaModello("VG" + nRiga + nMod)) {
					//	quadro VG - controlli riga 001
					if (nRiga.equals("001")) {
						if (!dich.esisteCampo("VG" + nRiga + "001" + nMod)) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "001" + nMod,"","");
						else { //Data successiva al 31/12 dell'anno di riferimento
							// The limit is built as 3112 followed by the year, for example
							// 31122023 for 2023, so the field is compared against 31 December of
							// the reference year.
							if (Util.isData1MaggioreData2(S("VG" + nRiga + "001" + nMod), (new StringBuilder("3112")).append(String.valueOf(annoPresentazione)).toString()) )
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3394","VG" + nRiga + "001" + nMod, S("VG" + nRiga + "001" + nMod),"");
						}
						// A missing column 002 on row 001 gets confirmation severity, whereas on
						// rows 002-004 it counts as incoherent data.
						if (!dich.esisteCampo("VG" + nRiga + "002" + nMod)) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3393","VG" + nRiga + "002" + nMod, "","");
						else {
							if (S("VG" + nRiga + "002" + nMod).equals(BS(15))) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3405","VG" + nRiga + "002" + nMod, S("VG" + nRiga + "002" + nMod),"");
						}
						if (!dich.esisteCampo("VG" + nRiga + "003" + nMod)) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "003" + nMod, "", "");
						else {
							// A percentage of 50 or less is not rejected, only sent for
							// confirmation.
							if (D("VG" + nRiga + "003" + nMod)<=50) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3395","VG" + nRiga + "003" + nMod, D("VG" + nRiga + "003" + nMod), "");
						}
					}
					//	quadro VG - controlli riga 002,003,004
					if (nRiga.equals("002") || nRiga.equals("003") || nRiga.equals("004")) {
						// On rows 002-004 the date may be left out only when column 004 is filled.
						if (!dich.esisteCampo("VG" + nRiga + "001" + nMod)) {
							if (!dich.esisteCampo("VG" + nRiga + "004" + nMod))
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "001" + nMod, "","");
						}
						else { //Data successiva al 31/12 dell'anno di riferimento
							if (Util.isData1MaggioreData2(S("VG" + nRiga + "001" + nMod), (new StringBuilder("3112")).append(String.valueOf(annoPresentazione)).toString()) )
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3394","VG" + nRiga + "001" + nMod, S("VG" + nRiga + "001" + nMod),"");
						}
						if (!dich.esisteCampo("VG" + nRiga + "002" + nMod)) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3393","VG" + nRiga + "002" + nMod, "","");
						// Columns 003 and 004 are mutually exclusive on rows 002-004.
						if (dich.esisteCampo("VG" + nRiga + "003" + nMod) && dich.esisteCampo("VG" + nRiga + "004" + nMod)) {
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3412","VG" + nRiga + "003" + nMod, "","");
						}
						// At least one of the columns 004, 005 or 007 must be present, otherwise
						// the error is reported on column 005.
						if (!dich.esisteCampo("VG" + nRiga + "004" + nMod) && !dich.esisteCampo("VG" + nRiga + "005" + nMod) && !dich.esisteCampo("VG" + nRiga + "007" + nMod)) {
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3413","VG" + nRiga + "005" + nMod, "","");
						}
						if (!dich.esisteCampo("VG" + nRiga + "004" + nMod) && !dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
							rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3414","VG" + nRiga + "006" + nMod, "","");
						}
						if (dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
							if (D("VG" + nRiga + "006" + nMod)<=50) {
								rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3395","VG" + nRiga + "006" + nMod, D("VG" + nRiga + "006" + nMod), "");
							}
						}
						// Column 005 alongside 004 or 007 is raised only for confirmation.
						if (dich.esisteCampo("VG" + nRiga + "005" + nMod) && (dich.esisteCampo("VG" + nRiga + "004" + nMod) || dich.esisteCampo("VG" + nRiga + "007" + nMod))) {
							rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1012","VG" + nRiga + "005" + nMod, "","");
						}
					}
					//	quadro VG - controlli riga 005,006,007
					if (nRiga.equals("005") || nRiga.equals("006") || nRiga.equals("007")) {
						// This repeats the row-existence test already made by the enclosing if, so
						// it is always true at this point.
						if (dich.esisteQuadroRigaModello("VG" + nRiga + nMod)) {
							if (dich.esisteCampo("VG" + nRiga + "001" + nMod)) { //Data successiva al 31/12 dell'anno di riferimento
								if (Util.isData1MaggioreData2(S("VG" + nRiga + "001" + nMod), (new StringBuilder("3112")).append(String.valueOf(annoPresentazione)).toString()) )
									rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3394","VG" + nRiga + "001" + nMod, S("VG" + nRiga + "001" + nMod),"");
							}
							if (!dich.esisteCampo("VG" + nRiga + "002" + nMod)) {
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3415","VG" + nRiga + "002" + nMod, "","");
							}
							if (!dich.esisteCampo("VG" + nRiga + "005" + nMod) && !dich.esisteCampo("VG" + nRiga + "003" + nMod) && !dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3416","VG" + nRiga + "003" + nMod, "","");
							}
							// Column 003 requires column 004 on rows 005-007.
							if (!dich.esisteCampo("VG" + nRiga + "004" + nMod) && dich.esisteCampo("VG" + nRiga + "003" + nMod)) {
								rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"3417","VG" + nRiga + "004" + nMod, "","");
							}
							if (dich.esisteCampo("VG" + nRiga + "004" + nMod)) {
								if (D("VG" + nRiga + "004" + nMod)<=50) {
									rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3395","VG" + nRiga + "004" + nMod, D("VG" + nRiga + "004" + nMod), "");
								}
							}
							// Columns 003 and 006 together are raised only for confirmation. The
							// declared value of 003 is passed along with the diagnostic.
							if (dich.esisteCampo("VG" + nRiga + "003" + nMod) && dich.esisteCampo("VG" + nRiga + "006" + nMod)) {
								rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"1012","VG" + nRiga + "003" + nMod, D("VG" + nRiga + "003" + nMod), "");
							}
						}
					}
				}
			}
		}
		return rc;
	}

	private int liquidaVD() {
		final int maxMod=dich.maxModuliDaQuadro("VD");
		int rc=0;
		String nMod="";
		long VD001001calc=0L;
		long VD051001calc=0L;
		long VD053001calc=0L;
		long VD056001calc=0L;
		// Computed fields are cleared first so that values inserted by an earlier pass are not
		// summed again as if they were declared.
		if (assistenza) {	//	azzero eventuali calcolati
			azzeraCalcolatiVD();
		}
		//	per ogni modulo presente nella dichiarazione
		for (int mm=1; mm<=maxMod; mm++) {
			nMod=Util.formNum(8,mm);
			// Rows 002-021 and 031-050, column 002, are summed across every module. The totals are
			// kept only on module 00000001.
			for (int rr=2; rr<22; rr++) {
				String nRiga=Util.formNum(3,rr);
				VD001001calc += L("VD" + nRiga + "002" + nMod);
			}
			for (int rr=31; rr<51; rr++) {
				String nRiga=Util.formNum(3,rr);
				VD051001calc += L("VD" + nRiga + "002" + nMod);
			}
		}
		// The computed total is stored first, and only then is the declared value read back and
		// compared. The order of these steps is the same for every total below.
		inserisciCampo("VD00100100000001",VD001001calc);
		if (VD001001calc != L("VD00100100000001"))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD00100100000001",L("VD00100100000001"),VD001001calc);
		inserisciCampo("VD05100100000001",VD051001calc);
		if (VD051001calc != L("VD05100100000001"))
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD05100100000001",L("VD05100100000001"),VD051001calc);
		// VD053001 is built from the declared VD051001, not from VD051001calc, so a mismatch
		// reported above carries over into this total.
		VD053001calc=L("VD05100100000001")+L("VD05200100000001");
		inserisciCampo("VD05300100000001",VD053001calc);
		if (L("VD05300100000001") != VD053001calc)
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD05300100000001",L("VD05300100000001"),VD053001calc);
		if (L("VD05400100000001") > L("VD05300100000001"))
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3260","VD05400100000001",L("VD05400100000001"),"");
		// VD055001 may not exceed what is left after VD054001, with a floor of zero. For example,
		// 053=1000 and 054=300 allow 055 up to 700.
		if (L("VD05500100000001") > Math.max(0.0, L("VD05300100000001")-L("VD05400100000001")) )
			rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3259","VD05500100000001",L("VD05500100000001"),"");
		// The residue is floored at zero. For example, 1000-300-200 gives 500, and 100-300-0 gives
		// 0 rather than -200.
		VD056001calc=Math.max(0L, L("VD05300100000001")-L("VD05400100000001")-L("VD05500100000001") );
		inserisciCampo("VD05600100000001",VD056001calc);
		if (D("VD05600100000001") != VD056001calc)
			rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018","VD05600100000001",L("VD05600100000001"),VD056001calc);
		return rc;
	}

	/**
	 * The module number arrives as a string and is padded to 8 digits like the other quadri.
	 */
	private int liquidaVE(String mm) {

		String nMod=Util.formNum(8,mm);
		String nRiga="";
		String codice="";
		double[] percenEsez1={2.0,4.0,6.0,7.3,7.5,7.65,7.95,8.3,8.5,8.8,10.0,12.3};
		double[] percenEsez2={4.0,5.0,10.0,22.0};
		long totaleImponibile=0L;
		long totaleImposta=0L;
		long dichiarato=0L;
		long calcolato=0L;

		if (assistenza) {	//	azzero eventuali calcolati
			azzeraCalcolatiVE(nMod);
		}

		int rc=0;
		//	righe 001-012: imponibile e imposta per aliquota
		for (int j=1; j<=12; j++) {
			nRiga=Util.formNum(3,j);
			totaleImponibile+=L("VE" + nRiga + "001" + nMod);
			// Row j uses rate percenEsez1[j-1]. For example, row 004 is checked against 7.3 and
			// row 012 against 12.3. The array length must stay equal to the 12 rows.
			rc=controllaImposta(rc, "VE", j, nMod, percenEsez1[j-1]);
			totaleImposta+=L("VE" + nRiga + "002" + nMod);
		}

		//	righe 020-023: imponibile e imposta per aliquota
		for (int i=20; i<24; i++) {
			nRiga=Util.formNum(3,i);
			totaleImponibile+=L("VE" + nRiga + "001" + nMod);
			// Rows 020-023 map to 4.0, 5.0, 10.0 and 22.0 through the index i-20. For example, row
			// 023 uses 22.0.
			rc=controllaImposta(rc, "VE", i, nMod, percenEsez2[i-20]);
			totaleImposta+=L("VE" + nRiga + "002" + nMod);
		}

		codice="VE024001"+nMod;
		inserisciCampo(codice,totaleImponibile);
		dichiarato=L(codice);
		if (dichiarato != totaleImponibile) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,totaleImponibile);

		codice="VE024002"+nMod;
		inserisciCampo(codice,totaleImposta);
		dichiarato=L(codice);
		if (dichiarato != totaleImposta) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,totaleImposta);

		codice="VE026002"+nMod;
		// This adds to the declared VE024002 just read, not to totaleImposta, so VE026002 follows
		// what the taxpayer wrote.
		calcolato=dichiarato+L("VE025002"+nMod);
		inserisciCampo(codice,calcolato);
		dichiarato=L(codice);
		if (dichiarato != calcolato) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,calcolato);

		//	VE030001: somma delle colonne 2-5 della riga 030
		codice="VE030001"+nMod;
		calcolato=0L;
		// Concatenating a single digit works only for i below 10. Here i=2..5 gives the columns
		// VE030002..VE030005.
		for (int i=2; i<6; i++) calcolato+=L("VE03000"+i+nMod); 
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3325",codice,L(codice),calcolato);
		
		//	VE035001: somma delle colonne 2-9 della riga 035
		codice="VE035001"+nMod;
		calcolato=0L;
		// Here i=2..9 gives VE035002..VE035009. A column 010 would need Util.formNum.
		for (int i=2; i<10; i++) calcolato+=L("VE03500"+i+nMod); 
		inserisciCampo(codice,calcolato);
		if (L(codice) != calcolato) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,L(codice),calcolato);
		
		codice="VE037001"+nMod;
		// A lower VE037001 than VE037002 is raised only at confirmation severity.
		if (L(codice) < L("VE037002"+nMod)) rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"3318",codice,"","");
		//	VE050001: righe 030-037 + VE024001 + VE038001 - VE039001 - VE040001
		calcolato=0L;
		for (int j=30; j<38; j++) {
			nRiga=Util.formNum(3,j);
			calcolato+=L("VE" + nRiga + "001" + nMod);
		}
		// The sum of rows 030-037 also counts VE030001 and VE035001 as computed above, so those
		// totals must be stored before this step.
		calcolato+=L("VE024001"+nMod)+L("VE038001"+nMod)-L("VE039001"+nMod)-L("VE040001"+nMod);

		codice="VE050001"+nMod;
		inserisciCampo(codice,calcolato);
		dichiarato=L(codice);
		if (dichiarato != calcolato) rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"1018",codice,dichiarato,calcolato);

		return rc;
	}


}
