/*
 * Validates and completes quadro RZ. Each RZ module is checked in turn: the MZ indicator is
 * allowed only on the first module, RZ001001 is compared with B2, and rows 002–010 need both
 * columns and get column 003 recomputed. Rows 11–27 are delegated to RigaVersamentiSostituti.
 * Fields of the first module are then checked: year fields in rows 28–29, and bounds from
 * limitiSommaDecimali on row 28 and row 31 columns. In assistance mode, CONFERMA is lowered to 4
 * before these diagnostics when MZ of module 1 is 1, and set to 16 at the end. The diagnostics in
 * between therefore use the lowered level.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRZ extends Quadro {
	protected void liquidaComponente() {
//		Con assistenza e indicatore MZ pari a 1 la gravità di conferma si fissa a 4
		String mod1 = "00000001";
		// This must come before every DIA call below, because each call reads CONFERMA when it
		// runs.
		if (((InfUnico)d.getInf()).ASSISTENZA && L("MZ" + "000" + "000" + mod1) == 1) {
			((InfUnico)d.getInf()).CONFERMA = 4;
		}
		
		String nMod = "";
		String nRiga = "";
		String codice = "";
		double[] limiti = new double[2];
		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");
		for (int indmod=1; indmod<=numMaxMod; indmod++) {
			nMod = Util.formNum(8, indmod);
			
			codice = "MZ" +  "000" + "000" + nMod;
			// Any nonzero MZ on a module after the first raises blocking 1052.
			if (indmod != 1) {
				if (L(codice) != 0) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1052",codice, "", "");
				}
			}
			
			codice = "RZ" + "001" + "001" + nMod;
			// The comparison with B2 runs only when Util.isNumericoAssoluto accepts the trimmed
			// text, so blank values skip it. Equality raises 5278.
			if (Util.isNumericoAssoluto(S(codice).trim())) {
				if (L(codice) == L("B2")) {
					DIA(((InfUnico)d.getInf()).CONFERMA,"5278",codice, S(codice), "");
				}
			} // if
			
			codice = quadro + "001" + "002" + nMod;
			// A positive column 002 with no column 001 field raises blocking 5305.
			if (!doc.dich.esisteCampo(quadro + "001" + "001" + nMod)) {
				if (I(codice) > 0) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5305", codice, S(codice));
				}
			}
			
			// Covers rows 002 through 010, since the bound is exclusive.
			for (int rr = 2; rr < 11; rr++) {
				nRiga = Util.formNum(3, rr);
					
				// Both columns are required only for rows present in this module. A zero in either
				// raises blocking 1016.
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)) {
					if (D("RZ" + nRiga + "001" + nMod) == 0) {
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RZ" + nRiga + "001" + nMod, "", "");
					}
					if (D("RZ" + nRiga + "002" + nMod) == 0) {
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016","RZ" + nRiga + "002" + nMod, "", "");
					}
				} // if Esiste mod rz nRiga
				
				// Column 003 is col001 × col002 / 100, rounded to 2 decimals. For example, 1000
				// and 20 give 200.00. The value is inserted first and then compared, and 1018 is
				// raised when the stored value differs by more than 1.
				double op = Util.arrotondaDecimali(D("RZ" + nRiga + "001" + nMod) * D("RZ" + nRiga + "002" + nMod) / 100, 2);
				codice = "RZ" + nRiga + "003" + nMod;
				inserisciCampo(codice, op);
				if (Math.abs(D(codice) - op) > 1) {
					DIA(((InfUnico)d.getInf()).CONFERMA,"1018",codice, S(codice), op);
				}
			} // riga
			
			// Rows 11 to 27 inclusive are liquidated one at a time, each with the current module
			// index.
			for (int indriga = 11; indriga <= 27; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {
					Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1,"U61");
					r.liquida();
				} // if
			} // for indriga
		} // for mod
		
		codice = "RZ" + "028" + "001" + mod1;

		// Each of RZ028/RZ029 columns 001 and 003 on module 1 must be zero, the reference year or
		// the presentation year. Any other value raises 1012.
		if (!(L(codice) == 0 || L(codice) == d.getInf().ANNO_RIFERIMENTO || L(codice) == d.getInf().ANNO_PRESENTAZIONE)) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}
		
		codice = "RZ" + "028" + "003" + mod1;
		if (!(L(codice) == 0 || L(codice) == d.getInf().ANNO_RIFERIMENTO || L(codice) == d.getInf().ANNO_PRESENTAZIONE)) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}

		codice = "RZ" + "029" + "001" + mod1;
		if (!(L(codice) == 0 || L(codice) == d.getInf().ANNO_RIFERIMENTO || L(codice) == d.getInf().ANNO_PRESENTAZIONE)) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}
		
		codice = "RZ" + "029" + "003" + mod1;
		if (!(L(codice) == 0 || L(codice) == d.getInf().ANNO_RIFERIMENTO || L(codice) == d.getInf().ANNO_PRESENTAZIONE)) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice, S(codice));
		}
			
		codice = "RZ" + "028" + "002" + mod1;
		// limitiSommaDecimali returns a two-element array. Index 1 is the upper bound used here,
		// and index 0 is the lower bound used further down. Here 028002 may not exceed the bound
		// of RZ031004 − RZ028004.
		limiti = limitiSommaDecimali(mod1, "RZ" + "031" + "004" + "-" + "RZ" + "028" + "004");
		if (D(codice) > limiti[1]) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice, S(codice), String.valueOf(limiti[1]));
		}
			
		codice = "RZ" + "028" + "004" + mod1;
		limiti = limitiSommaDecimali(mod1, "RZ" + "031" + "004" + "-" + "RZ" + "028" + "002");
		if (D(codice) > limiti[1]) {
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice, S(codice), String.valueOf(limiti[1]));
		}
		
		codice = "RZ" + "031" + "005" + mod1;
		// 031005 must lie within the bounds of 001 − 002 + 003 − 004 − 006 of row 31, otherwise
		// blocking 1018 is raised. Field 006 is checked the same way against 005.
		limiti = limitiSommaDecimali(mod1, "RZ" + "031" + "001" + "-" + "RZ" + "031" + "002" + "+" + "RZ" + "031" + "003"  + "-" + "RZ" + "031" + "004" + "-" + "RZ" + "031" + "006");
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");
		}
			
		codice = "RZ" + "031" + "006" + mod1;
		limiti = limitiSommaDecimali(mod1, "RZ" + "031" + "001" + "-" + "RZ" + "031" + "002" + "+" + "RZ" + "031" + "003"  + "-" + "RZ" + "031" + "004" + "-" + "RZ" + "031" + "005");
		if (D(codice) < limiti[0] || D(codice) > limiti[1]) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");
		} // if		
			
		// MZ on module 1 is zeroed only when restituisciRC returns 0.
		if (d.restituisciRC() == 0) {
			inserisciCampo("MZ" + "000" + "000" + mod1, "0");
		}
				
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			((InfUnico)d.getInf()).CONFERMA = 16;
		}
	}

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}
	
	/**
	 * Raises the given diagnostic when campo1 exceeds campo2. yesCalc decides whether campo2's
	 * value goes into the message. The result is always 0.
	 */
	public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		int rc = 0;
		if (D(campo1) > D(campo2)) {
			if (yesCalc) {
				DIA(((InfUnico)d.getInf()).CONFERMA,diagnostico,campo1, S(campo1), S(campo2));
			} else {
				DIA(((InfUnico)d.getInf()).CONFERMA,diagnostico,campo1, S(campo1), "");
			} // if
		} // if
		return rc;
	} // campoNonSuperiore
}
