/*
 * Checks the SF section of a 770 declaration for one module and merges every diagnostic into a
 * single return code. It runs confrontaCF on 001001, then walks rows 3 to 7. For each present row
 * it checks payee data, the foreign-cause state field, amounts 014 to 018, field 019 against cause
 * W, and representative data when any of columns 020 to 030 is filled. At the end it hands the row
 * count and a section marker to the shared Globali store.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

/**
 * Modello 770 - controlli del quadro SF.
 */
public class QuadroSF extends Quadri770 {

	
	public QuadroSF(String codFiscDichiarante,
			int codGravDatiIncoerenti, Dichiarazione dich,
			RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, 
			boolean assistenza, boolean controlli, int codErrore) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich,
				recordA, recordB, codGravConferma, d,
				assistenza, controlli, codErrore);
	}
	
	
	
	/**
	 * @param modulo
	 * @param varGlob
	 * @return id errore
	 */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "SF";
		String riga = "";
		String cfPerc = "",quadroRiga="";
		int contatore = 0;
		// quadro SF001001
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
		
		// righe SF
		for (int indriga = 3; indriga <= 7; indriga++) {
			// The row code is the section plus the row number formatted to width 3. cfPerc is read
			// before the presence test and is attached to every diagnostic of the row.
			riga = Util.formNum(3, indriga);	
			quadroRiga = quadro + riga;
			cfPerc = S(quadroRiga + "001" + modulo);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// Counts only rows present in this module; the total feeds totRighiSF.
				contatore++;
				String causale="";
				causale = S(quadroRiga + "013" + modulo);
				rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
							
				boolean esisteStato  = dich.esisteCampo(quadroRiga + "011" + modulo);
				boolean causaleEstera = false;
				// Causes J, Q, R, S, U, V, W and Y need field 011. Without it, 6026 is raised with
				// the data-inconsistency severity.
				if (	causale.equals("J") ||  causale.equals("Q") || 
						causale.equals("R") ||  causale.equals("S") || 
						causale.equals("U") ||  causale.equals("V") || 
						causale.equals("W") ||  causale.equals("Y") 
					) { causaleEstera = true; }
				if ( ! esisteStato && causaleEstera ) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6026", 
							quadroRiga + "011" + modulo, 
							"", "", "", cfPerc);	
				}

				String codCampo14 = quadroRiga + "014" + modulo;
				String codCampo15 = quadroRiga + "015" + modulo;
				double campo14 = D(codCampo14);
				double campo15 = D(codCampo15);
				
				// SF014 NON DEVE essere INFERIORE al SF015
				if ( campo15 > campo14 + 0.1 ) {
					// The 0.1 tolerance absorbs rounding. For example, 014 = 100.00 passes with
					// 015 = 100.05 but raises 6027 with 015 = 100.20.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6027", 
							codCampo15, 
							campo15, "", "", cfPerc);					
				}
				boolean causaleW = false;
				if (causale.equals("W")) { causaleW = true; }
				
				// Field 019 belongs only to cause W. Any other cause with 019 filled gives 6028, W
				// without 019 gives 6030, and W with 017 filled gives 6031.
				if ( ! causaleW && dich.esisteCampo( quadro, riga, "019", modulo)) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6028", 
							quadroRiga + "019" + modulo, 
							S(quadroRiga + "019" + modulo), "", "", cfPerc);						
				}
				
				if (causaleW) {
					if (!dich.esisteCampo( quadro, riga, "019", modulo)) {
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6030", 
								quadroRiga + "019" + modulo, "", "", "", cfPerc);											
					}
					if (dich.esisteCampo( quadro, riga, "017", modulo)) {
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6031", 
								quadroRiga + "017" + modulo, 
								S(quadroRiga + "017" + modulo), "", "", cfPerc);						
					}
				}
				else {
					String codCampo17 = quadroRiga + "017" + modulo;
					// For causes other than W, 017 must match (014 − 015) × 016 / 100 rounded to
					// two decimals. For example, 1000, 200 and 20 give 160.00, and 1018 follows
					// when isDiffMaggioreDi1 reports a larger gap.
					double operaz = Util.arrotondaDecimali(
							((D( codCampo14) - D( codCampo15)) * (D(quadroRiga + "016" + modulo) )) / 100, 2);
					double campo17 = D(codCampo17);
					if (Util.isDiffMaggioreDi1(campo17, operaz)) { 
						rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", 
								codCampo17, 
								campo17, operaz, "", cfPerc);
					}
				}
				
				// SF018 DEVE essere minore o uguale a SF017
				if (D(quadroRiga + "018" + modulo) > 
						(D( quadroRiga + "017" + modulo) + 0.1)) {
					// Runs for every cause, so 018 is bounded by whatever 017 holds, with the same
					// 0.1 tolerance.
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6023", 
							quadroRiga + "018" + modulo, 
							S(quadroRiga + "018" + modulo), "", "", cfPerc);						
				}
				
				// >> Presenza dei dati Anagrafici se compilato almeno uno dei campi SF020-SF030
				String[] colsRappr = {"020","021","022","023","024","025","026","027","028","029","030"};
				// liquidaAnaRapr runs only when at least one of the eleven representative columns
				// is filled; its result is merged through Util.aggRc.
				if ( dich.esisteAlmenoUnCampo( quadro, riga, colsRappr, modulo )) {
					rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga, colsRappr, modulo, cfPerc));
				}
				
			} // if ( dich.esisteQuadroRigaModello

		} // for (int indriga

		// The count of present rows goes to addizionaImporto. quadroSF is written as 1.0 even when
		// no row was present.
		varGlob.addizionaImporto("totRighiSF", contatore);
		varGlob.scriviImporto("quadroSF", 1.0);

		return rc;
	}

}
