/*
 * Checks and recomputes the RW section of a declaration. In every module, each existing row 1–5 is
 * checked for required fields and cross-references, and its two taxes (columns 011 and 013) and
 * their net amounts (columns 015 and 017) are recomputed. The net amounts are then summed into
 * rows 006 and 007 of the first module. preliquidaComponente first clears the computed columns,
 * and liquidaComponente then walks the rows, calling controllaIVIE_IVAFE for each one, which adds
 * to the two running totals kept as fields. Diagnostics go through DIA with a severity and a
 * message code.
 */
package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW extends Quadro {
	String data_fine;
	/**
	 * Severity passed to DIA for the column 018 checks against quadri RL, RM and RT, so the caller
	 * decides how strict those checks are.
	 */
	int rc; 
	/**
	 * Running sums of the per-row column 015 and 017 values, added by controllaIVIE_IVAFE during
	 * the row loop and read only after it, when rows 006 and 007 are written.
	 */
	protected long totale_IVAFE = 0;
	protected long totale_IVIE = 0;
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,  int rc) {
		// Defaults data_fine to "3112" followed by the reference year taken from the trace.
		this(d, doc, quadroDaLiquidare, "3112" + d.getInf().getAnnoRiferimento(), rc);
	}
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String data_fine, int rc) {
		super(d, doc, "RW", quadroDaLiquidare);
		this.data_fine = data_fine;
		this.rc = rc;
	}
	@Override
	protected void preliquidaComponente() { 		
		// Columns 011, 013, 015 and 017 are the ones recomputed for each row, so old values are
		// removed before liquidaComponente inserts fresh ones.
		for (int r=1; r<=5; r++) {
			String riga = Util.formNum( 3, r);
			doc.dich.eliminaQuadroRigaColonna(quadro, riga,"011");
			doc.dich.eliminaQuadroRigaColonna(quadro, riga,"013");
			doc.dich.eliminaQuadroRigaColonna(quadro, riga,"015"); 
			doc.dich.eliminaQuadroRigaColonna(quadro, riga,"017");
		}		
	}
	@Override
	protected void liquidaComponente() {
		// Field codes are quadro, a three-character row, a three-character column and an
		// eight-character module; every row of every module is visited, and rows not present are
		// skipped.
		for (int indmod = 1; indmod <= getNumMaxMod() ; indmod++ ) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 5; indriga++) {
				String riga = Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello("RW" + riga + modulo)) {
					String codice = quadro + riga + "001" + modulo;
					if (!doc.dich.esisteCampo(codice)) DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					codice = quadro + riga + "003" + modulo;
					if (!doc.dich.esisteCampo(codice)) DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					codice = quadro + riga + "004" + modulo;
					// Column 004 is required unless column 003 holds code 14.
					if (!doc.dich.esisteCampo(codice) && L(quadro + riga + "003" + modulo) != 14) DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					codice = quadro + riga + "005" + modulo;
					if (!doc.dich.esisteCampo(codice)) DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					codice = quadro + riga + "006" + modulo;
					if (!doc.dich.esisteCampo(codice)) DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					codice = quadro + riga + "007" + modulo;
					if (!doc.dich.esisteCampo(codice)) DIA( d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					// Must run before the totals section below, because it adds this row's columns
					// 015 and 017 to the running totals.
					controllaIVIE_IVAFE(riga, modulo);
					// controllo incrociato fra il codice di colonna 18 e la presenza dei quadri RL, RM, RT
					codice = quadro + riga + "018" + modulo;
					if (L(codice) == 1 && !doc.esisteQuadro("RL")) DIA(rc, "3182", codice, S(codice), "");
					if (L(codice) == 2 && !doc.esisteQuadro("RM")) DIA(rc, "3183", codice, S(codice), "");
					if (L(codice) == 3 && !doc.esisteQuadro("RT")) DIA(rc, "3184", codice, S(codice), "");
					// Code 4 is flagged only when none of RL, RM or RT exists.
					if (L(codice) == 4 && !doc.esisteQuadro("RL") && !doc.esisteQuadro("RM") && !doc.esisteQuadro("RT"))
						DIA(rc, "3185", codice, S(codice), "");
					codice = quadro + riga + "019" + modulo;
					// Columns 019 and 021 are accepted only when column 002 holds the value
					// checked by esisteVedereIstruzioni.
					if (doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga, modulo)) 
						DIA(d.getInf().CONFERMA, "3180", codice, S(codice), "");
					codice = quadro + riga + "021" + modulo; 
					if (doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga, modulo)) DIA(d.getInf().CONFERMA, "3180", codice, S(codice), "");
					codice = quadro + riga + "024" + modulo;
					// Column 024 requires both column 022 and column 023.
					if (doc.dich.esisteCampo(codice) && ( !doc.dich.esisteCampo( quadro + riga + "022" + modulo) || !doc.dich.esisteCampo( quadro + riga + "023" + modulo) ))
						DIA(d.getInf().BLOCCANTE_NO_BP, "3181", codice, S(codice), "");
				}
			}
		}
		// totali imposte
		String riga = "006";
		String codice = quadro + riga + "001" + "00000001";
		// Outside RPF models the IVAFE total is capped, so 20000 becomes 14000; the IVIE total in
		// row 007 has no cap.
		if (!d.getInf().getNomeModello().startsWith("RPF")) totale_IVAFE = Math.min(14000, totale_IVAFE);
		inserisciCampo(codice, totale_IVAFE);
		this.controllaUguaglianza(codice, totale_IVAFE, d.getInf().CONFERMA); 
		// RSP models may not fill columns 002 and 003 of the total row.
		if (d.getInf().getNomeModello().startsWith("RSP")) {
			codice = quadro + riga + "002" + "00000001";
			if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, S(codice), "");
			codice = quadro + riga + "003" + "00000001";
			if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, S(codice), "");
		}
		// Net amount is 001 − 002 + 003 − 004, e.g. 1000 − 200 + 0 − 300 = 500, which
		// SezioneImpostaDebitoCredito settles against columns 005 and 006.
		long calcolato = L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001") + L(quadro + riga + "003" + "00000001") - L(quadro + riga + "004" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(d,doc, quadro, quadro + riga + "005" + "00000001" , quadro + riga + "006" + "00000001", calcolato); 
		sez.liquida();
	
		riga = "007";
		codice = quadro + riga + "001" + "00000001";
		inserisciCampo(codice, totale_IVIE);
		this.controllaUguaglianza(codice, totale_IVIE, d.getInf().CONFERMA); 
		if (d.getInf().getNomeModello().startsWith("RSP")) {
			codice = quadro + riga + "002" + "00000001";
			if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, S(codice), "");
			codice = quadro + riga + "003" + "00000001";
			if (doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "1300", codice, S(codice), "");
		}
		calcolato = L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001") + L(quadro + riga + "003" + "00000001") - L(quadro + riga + "004" + "00000001");
		sez = new SezioneImpostaDebitoCredito(d,doc, quadro, quadro + riga + "005" + "00000001" , quadro + riga + "006" + "00000001", calcolato); 
		sez.liquida();		
	}

	/**
	 * Returns true when column 002 equals 1, or equals 2 in models whose name starts with RPF.
	 */
	protected boolean esisteVedereIstruzioni(String riga,String modulo) {
		int valore = 1;
		if (d.getInf().getNomeModello().startsWith("RPF")) valore = 2;
		if (I(quadro + riga + "002" + modulo) == valore) return true;
		return false;
	}
	/**
	 * Computes both taxes for one row and adds its net amounts to the totals; when column 020 is
	 * filled, nothing is computed and nothing is added.
	 */
	protected void controllaIVIE_IVAFE(String riga, String modulo) {
		double imposta = 0;
		double imposta_PF = 34.2; // persone fisiche
		double imposta_PNF = 100.0; // persone non fisiche
		long calcolato = 0;
		String codice = quadro + riga + "012" + modulo;
		// A row counts as IVIE or IVAFE by which tax columns are filled; noMonitoraggio collects
		// every column that conflicts with column 020.
		boolean IVIE = doc.esisteCampo(quadro + riga + "012" + modulo) || doc.esisteCampo(quadro + riga + "013" + modulo) || doc.esisteCampo(quadro + riga + "016" + modulo) || doc.esisteCampo(quadro + riga + "017" + modulo);
		boolean IVAFE = doc.esisteCampo(quadro + riga + "010" + modulo) || doc.esisteCampo(quadro + riga + "011" + modulo) || doc.esisteCampo(quadro + riga + "015" + modulo);
		boolean noMonitoraggio = doc.esisteCampo(quadro + riga + "009" + modulo) || IVIE || IVAFE || doc.esisteCampo(quadro + riga + "014" + modulo) || doc.esisteCampo(quadro + riga + "019" + modulo);
		codice = quadro + riga + "020" + modulo;
		if (doc.esisteCampo(codice) && noMonitoraggio) DIA(d.getInf().BLOCCANTE_NO_BP, "3981", codice, "", "");
		// codice still points at column 020 here, so the conflict is reported on that field.
		if (IVAFE && IVIE) DIA(d.getInf().BLOCCANTE_NO_BP, "3982", codice, "", "");
		if (!doc.esisteCampo(codice)) {
			// Codes 15 to 19 get no IVAFE, so calcolato stays 0 and column 011 is written as 0.
			if (!Util.isInside( I(quadro + riga + "003" + modulo), "15,16,17,18,19")) { 
				// controllo IVAFE colonne 10 e 11
				codice = quadro + riga  + "010"+ modulo;
				if (!doc.dich.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "002" + modulo)) DIA(d.getInf().CONFERMA, "3983", codice, "", "");
				imposta = 0;
				if (doc.esisteCampo(quadro + riga + "003" + modulo)) {
					if (I(quadro + riga + "003" + modulo) != 1) {
						// Proportional rate, e.g. 008 = 100000 and code 2 gives 200; with 005 = 50
						// and 010 = 365 the result is round(200 × 50/100 × 365/365) = 100.
						imposta = D( quadro + riga + "008"+  modulo) * 0.2/100;
					} else {
						// Code 1 uses a fixed amount only when column 008 exceeds 5000; otherwise
						// the tax is 0.
						if (L(quadro + riga + "008"+  modulo) > 5000) {
							if (d.getInf().getNomeModello().startsWith("RPF")) imposta = imposta_PF;
							else imposta = imposta_PNF;
						}
					} 
				}
				calcolato = Math.round( imposta * D( quadro + riga + "005"+  modulo) / 100.0 * D( quadro + riga + "010"+  modulo) / 365.0);
			}
			codice = quadro + riga + "011"+  modulo; // IVAFE dovuta
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			// Controllo IVIE colonne 12 e 13 
			calcolato = 0;
			if (Util.isInside(I(quadro + riga + "003" + modulo),"15,19")) {
				codice = quadro  + riga + "012"+ modulo;
				if (I(quadro + riga + "001" + modulo) != 3 && !doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "3984", codice, "", "");
				// For example, code 15 with 008 = 200000 gives 1520, and with 005 = 100 and 012 =
				// 6 the result is 760. The RPF threshold applies to the full yearly amount before
				// share and months are applied, so 008 = 20000 gives 152, which becomes 0.
				if (I(quadro + riga + "003" + modulo) == 15 ) {
					imposta = D( quadro + riga + "008"+  modulo) * 0.76/100;
					if ( d.getInf().getNomeModello().startsWith("RPF") && imposta < 200) imposta = 0;
				} else {
					imposta = D( quadro + riga + "008"+  modulo) * 0.4/100;
				}
				calcolato = Math.round( imposta * D( quadro + riga + "005"+  modulo) / 100.0 * D( quadro + riga + "012"+  modulo) / 12.0);
				
			}
			codice = quadro + riga + "013"+  modulo; // IVIE dovuta
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
					
			// Controllo Credito d'Imposta IVAFE
			codice = quadro + riga + "014" + modulo;
			// The credit in column 014 may not exceed the sum of both taxes.
			calcolato = L(quadro + riga + "011" + modulo) + L(quadro + riga + "013" + modulo);
			if ( L(codice) > calcolato) DIA(d.getInf().CONFERMA, "3985", codice, S(codice), calcolato);
			
			// Imposta a debito IVAFE
			codice = quadro + riga + "015"+  modulo; 
			// IVAFE due is never negative; a credit larger than the tax gives 0.
			calcolato = L(quadro + riga + "011"+  modulo) - L(quadro + riga + "014"+  modulo);
			if (calcolato < 0) calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice,calcolato, d.getInf().CONFERMA);
			
			// Controllo Credito d'Imposta IVIE
			codice = quadro + riga + "016" + modulo;
			// The IVIE credit may not exceed column 013 or 600, whichever is lower.
			calcolato = Math.min(L(quadro + riga + "013" + modulo), 600);
			if ( L(codice) > calcolato) DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato); 
			
			// Imposta a debito IVIE
			codice = quadro + riga + "017" + modulo; 
			// Both credits are subtracted and the result is clamped at zero, e.g. 760 − 100 − 60 =
			// 600.
			calcolato = L(quadro + riga + "013" + modulo) - L(quadro + riga + "014" + modulo)  - L(quadro + riga + "016" + modulo) ;
			if (calcolato < 0) calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice,calcolato, d.getInf().CONFERMA);
			// The totals read back the stored column 015 and 017 values written just above.
			totale_IVAFE += L(quadro + riga + "015" + modulo);
			totale_IVIE += L(quadro + riga + "017" + modulo);
			} // if (!doc.esisteCampo(codice)) 
	}
}
