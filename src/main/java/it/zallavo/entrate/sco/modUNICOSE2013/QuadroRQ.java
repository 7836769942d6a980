/*
 * Liquidates and checks quadro RQ on module 1, writing computed fields and raising diagnostics
 * through DIA when declared values differ from computed ones or exceed their limits.
 * preliquidaComponente zeroes the computed fields and removes row 051 to 053 column 004.
 * liquidaComponente then fills rows 003 to 008 from rows 001 and 002 and from credits summed over
 * every RU module. It hands sections III, IV, VI and VII to section and row objects, then checks
 * and computes row 062. The row 062 balance goes to SezioneImpostaDebitoCredito. The isOperativo
 * flag, fixed in the constructor, decides whether row 062 column 001 is mandatory.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2013.SezioneRiliquidazioneImpostaSostitutivaDaRecuperare;

/**
 * Liquidates and checks the RQ quadro of a single form; field keys are the quadro code, a 3-digit
 * row, a 3-digit column and an 8-digit module number.
 */
public class QuadroRQ extends Quadro {
	/**
	 * Set by the caller; when false, row 62 column 001 must be present.
	 */
	boolean isOperativo;

	/**
	 * Blocks run in row order because later rows read fields written by earlier ones. For example,
	 * rows 005 to 008 read RQ004 as it was just inserted.
	 */
	@Override
	protected void liquidaComponente() {
		double comodo = 0;
		long sommaRU = 0;
		String riga, colonna, modello;
		Sezione sezIII, sez;
		Riga r;
		
		// RQ rows here are read and written only on the first module.
		modello = "00000001";
		
		// Reused for every long result in Sez. VIII.
		long calcolato;
		
		// 001 - Totale impositive
		comodo = D (new StringBuilder().append("RQ001001").append(modello).toString()) + D (new StringBuilder().append("RQ002001").append(modello).toString());
		colonna =  new StringBuilder().append("RQ003001").append(modello).toString();
		// Rows 001 and 002 are summed into row 003, e.g. 1000 + 500 gives 1500. The field is then
		// read back with L, and 1018 is raised on a mismatch with the declared text and the
		// computed value.
		inserisciCampo(colonna, comodo);
		if (L(colonna) != comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", colonna, S(colonna), comodo);
		}

		// 002 - Imposta
		double calcolatoD = Math.round(D(new StringBuilder().append("RQ003001").append(modello).toString()) * 0.19);
		// Row 004 is 19% of row 003, rounded to a whole unit, e.g. 1500 * 0.19 = 285.
		colonna = new StringBuilder().append("RQ004001").append(modello).toString();
		inserisciCampo(colonna, calcolatoD);
		// A difference of up to 1 unit is tolerated to absorb rounding by the filer.
		if (Math.abs(calcolatoD - D(colonna)) >1) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", colonna, S(colonna), calcolatoD);
		}

		// 003 - Crediti
		int MaxModRU = doc.dich.maxModuliDaQuadro("RU");
		// sommaRU starts at 0, so with no RU module row 005 becomes 0.
		colonna = new StringBuilder().append("RQ005001").append(modello).toString();
		// Each RU module number is zero-padded to 8 digits by formNum to build its keys.
		for (int indmod = 1; indmod <= MaxModRU; indmod++) {
			String nMod = Util.formNum(8, indmod);
			// Per module, RU row 007 and row 404 column 006 are added.
			sommaRU += L(new StringBuilder().append("RU007006").append(nMod).toString()) + L(new StringBuilder().append("RU404006").append(nMod).toString());
		}
		// For example, module 1 with 200 and 50 and module 2 with 30 gives 280.
		inserisciCampo(colonna, sommaRU);
		if (L(colonna) != sommaRU) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", colonna, S(colonna), sommaRU);
		}

		// 004 - Ritenute
		colonna = new StringBuilder().append("RQ006001").append(modello).toString();
		// Withholdings may not exceed tax minus credits, floored at 0; only checked, never
		// written.
		comodo = Math.max(0, D (new StringBuilder().append("RQ004001").append(modello).toString()) - D(new StringBuilder().append("RQ005001").append(modello).toString()));
		// For example, tax 285 and credits 280 leave a ceiling of 5, so withholdings of 10 raise
		// 1027.
		if (D(colonna) > comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1027", colonna, S(colonna), comodo);
		}

		// 005 - Acconto dovuto
		comodo = D(new StringBuilder().append("RQ004001").append(modello).toString()) - 
		       D(new StringBuilder().append("RQ005001").append(modello).toString()) - 
		       D(new StringBuilder().append("RQ006001").append(modello).toString());
		// Row 007 is only checked, never written: tax minus credits minus withholdings, floored at
		// 0 just below.
		colonna = new StringBuilder().append("RQ007001").append(modello).toString();
		if (comodo < 0) comodo = 0;
		if (L(colonna) > comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1027", colonna, S(colonna), comodo);
		}

		// 006 - Eccedenza crediti
		comodo = D(new StringBuilder().append("RQ004001").append(modello).toString()) - 
		D(new StringBuilder().append("RQ005001").append(modello).toString()) - 
		D(new StringBuilder().append("RQ006001").append(modello).toString()) -
		D(new StringBuilder().append("RQ007001").append(modello).toString());
		// Row 008 keeps what remains after row 007, and a negative balance becomes 0, e.g. 285 -
		// 280 - 5 - 0 = 0.
		if (comodo < 0) comodo = 0;
		colonna = new StringBuilder().append("RQ008001").append(modello).toString();
		inserisciCampo(colonna, comodo);
		if (L(colonna)  != comodo) {
			DIA (((InfUnico) d.getInf()).CONFERMA, "1018", colonna, S(colonna), comodo);
		}
		
		// Sez. III
		int MaxModRQ = doc.dich.maxModuliDaQuadro("RQ");
	    // Sections are liquidated in row order; the number passed is the starting row of each
	    // section.
	    sezIII = new SezioneConferimentiSIIQ_SIINQ (d, doc, MaxModRQ, 10);
	    // Among the calls below, only section III is given the RQ module count.
	    sezIII.liquida();
	    
	    // Sez. IV
		sez = new SezioneImposteSostitutiveRiserveSospensione (d, doc, 15);
	    sez.liquida();
	    
	    // Sez. VI
	    r = new RigaTassaEtica (d, doc, quadro, 49);
	    // Row 49 is handled by a single row object that also receives the quadro code.
	    r.liquida();
	    
	    // Sez. VII
	    sez = new SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(d, doc, 54);
	    sez.liquida();
	     
	    // Sez. VIII
	    riga = Util.formNum(3, 62);
	    // Row 062 keys are built from quadro, which the constructor sets to RQ, and use module 1.
	    colonna = new StringBuilder().append(quadro).append(riga).append("001").append(modello).toString();
	    // 001
	    if (!isOperativo && !doc.esisteCampo(colonna)) {
	        // Diagnostic 5322 carries only the field and an empty value.
	        DIA (((InfUnico) d.getInf()).CONFERMA, "5322", colonna, "");
	    }
	    
	    // 002
	    colonna = new StringBuilder().append(quadro).append(riga).append("002").append(modello).toString();
	    // Column 002 may not exceed either column 001 or RS085 column 002, e.g. min(500, 300) =
	    // 300.
	    calcolato = Math.min( 
	    		L(new StringBuilder().append(quadro).append(riga).append("001").append(modello).toString()),
	    		L(new StringBuilder().append("RS085002").append(modello).toString()));
	    
	    // A negative minimum, from a negative column 001 or RS085, becomes 0, so any positive
	    // column 002 is then reported.
	    if (calcolato < 0) calcolato = 0;
	    if (L(colonna) > calcolato) {
	        // Exceeding the limit is raised with severity BLOCCANTE_NO_BP, not CONFERMA.
	        DIA (((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5323", colonna, S(colonna), calcolato);
	    }

	    // 003
	    colonna = new StringBuilder().append(quadro).append(riga).append("003").append(modello).toString();
	    // Column 003 is column 001 minus column 002, floored at 0 and written before the check.
	    calcolato = 
	    	L(new StringBuilder().append(quadro).append(riga).append("001").append(modello).toString()) -
	    	L(new StringBuilder().append(quadro).append(riga).append("002").append(modello).toString());
	    
	    // For example, 2500 - 500 gives 2000, which column 004 below reads back.
	    if (calcolato < 0) calcolato = 0;
	    inserisciCampo(colonna, calcolato);
	    
	    // The written field is compared with the computed value at CONFERMA severity.
	    controllaUguaglianza (
    		 colonna,
    		 calcolato,
    		 ((InfUnico) d.getInf()).CONFERMA);

	    // 004
	    colonna = new StringBuilder().append(quadro).append(riga).append("004").append(modello).toString();
	    // Column 004 is 10.5% of column 003, rounded, e.g. 2000 * 0.105 = 210.
	    calcolato = Math.round(D(
	    		new StringBuilder().append(quadro).append(riga).append("003").append(modello).toString()) * 0.105);
	    
	    inserisciCampo(colonna, calcolato);
	    
	    // The 10.5% result is checked through controllaMoltiplicazione at CONFERMA severity.
	    controllaMoltiplicazione(
	    		colonna,
	    		calcolato,
	    		((InfUnico) d.getInf()).CONFERMA);
	    
	    // 007
	    double credito = 0;
	    // credito sums RU credit columns over every RU module and bounds column 007 in diagnostic
	    // 5326.
	    colonna = new StringBuilder().append(quadro).append(riga).append("007").append(modello).toString();
	    int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
	    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
	    	String mioModello = Util.formNum(8, indmod);
	    	// Per module, it adds row 007 columns 004 and 005, rows 048 and 049 columns 001 to
	    	// 006, and row 404 columns 004 and 005.
	    	credito += D (new StringBuilder().append("RU007004").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU007005").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU048001").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU048002").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU048003").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU048004").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU048005").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU048006").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU049001").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU049002").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU049003").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU049004").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU049005").append(mioModello).toString()) +
	    	D (new StringBuilder().append("RU049006").append(mioModello).toString()) + 
	    	D (new StringBuilder().append("RU404004").append(mioModello).toString()) + 
	    	D (new StringBuilder().append("RU404005").append(mioModello).toString());
	    }
	    // Column 007 is rejected when a positive amount is declared against a negative column 004;
	    // the diagnostic names the whole row.
	    if (D(new StringBuilder().append(quadro).append(riga).append("004").append(modello).toString()) < 0 && D(colonna)  > 0) {
	        // substring(0, 8) keeps quadro, row and column, here RQ062007, without the module
	        // number.
	        DIA (((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5324", colonna.substring(0, 8), S(colonna));
	    }

	    // Column 007 may not exceed column 004 minus columns 005 and 006, floored at 0.
	    calcolato = L(new StringBuilder().append(quadro).append(riga).append("004").append(modello).toString()) - 
	                L(new StringBuilder().append(quadro).append(riga).append("005").append(modello).toString()) - 
	                L(new StringBuilder().append(quadro).append(riga).append("006").append(modello).toString()); 
	    // For example, 210 - 50 - 60 = 100, so a column 007 of 120 raises 5325 as blocking.
	    if (calcolato < 0) calcolato = 0;
	    if (D(colonna) > calcolato) {
	        DIA (((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5325", colonna.substring(0, 8), S(colonna), calcolato);
	    }
	    // This is a second, separate bound against the total RU credits, so 5325 and 5326 can both
	    // be raised for one value.
	    if (D(colonna) > credito) {
	        DIA (((InfUnico) d.getInf()).CONFERMA, "5326", colonna.substring(0, 8), S(colonna), credito);
	    }
			    
	    // versamento
	    // 011
	    calcolato = L(new StringBuilder().append(quadro).append(riga).append("004").append(modello).toString()) - 
	    			L(new StringBuilder().append(quadro).append(riga).append("005").append(modello).toString()) -
	    			L(new StringBuilder().append(quadro).append(riga).append("006").append(modello).toString()) - 
	    			L(new StringBuilder().append(quadro).append(riga).append("007").append(modello).toString()) -
	    			L(new StringBuilder().append(quadro).append(riga).append("008").append(modello).toString()) +
	    			L(new StringBuilder().append(quadro).append(riga).append("009").append(modello).toString()) -
	    			L(new StringBuilder().append(quadro).append(riga).append("010").append(modello).toString());
	    
	    // The balance is 004 minus 005, 006, 007 and 008, plus 009, minus 010, e.g. 210 - 50 - 60
	    // - 100 - 0 + 20 - 0 = 20. It is not floored, and is handed over with the keys of columns
	    // 011 and 012.
	    sez = new SezioneImpostaDebitoCredito(d, doc, quadro, 
	    		new StringBuilder().append(quadro).append(riga).append("011").append(modello).toString(), 
	    		new StringBuilder().append(quadro).append(riga).append("012").append(modello).toString(), 
	    		calcolato);
	    // Columns 011 and 012 were zeroed in preliquidaComponente, so filed values there do not
	    // reach this section.
	    sez.liquida();
	}
	
	/**
	 * isOperativo drives the presence check on row 62 column 001.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isOperativo) {
		// quadroDaLiquidare is forwarded unchanged, and the quadro code is fixed to RQ.
		super(d, doc, "RQ", quadroDaLiquidare);
		this.isOperativo = isOperativo;
	}

	/**
	 * Every zeroed key names module 00000001, so only the first module's copies of these fields
	 * are reset.
	 */
	@Override
	protected void preliquidaComponente() {
    	// Computed fields are zeroed before liquidation so that values the filer typed never
    	// survive into the checks.
    	inserisciCampo("RQ00300100000001", 0.0);
    	inserisciCampo("RQ00400100000001", 0.0);
    	inserisciCampo("RQ00500100000001", 0.0);

    	// Row 008 is zeroed, unlike rows 006 and 007. Those rows are only checked and keep their
    	// filed values.
    	inserisciCampo("RQ00800100000001", 0.0);

    	// Row 013 is reset on columns 001 and 002.
    	inserisciCampo("RQ01300100000001", 0.0);
    	
    	inserisciCampo("RQ01300200000001", 0.0);
    	
    	// Rows 015 to 017 are reset on column 007 only.
    	inserisciCampo("RQ01500700000001", 0.0);
    	
    	inserisciCampo("RQ01600700000001", 0.0);
    	
    	inserisciCampo("RQ01700700000001", 0.0);
    	
    	inserisciCampo("RQ01800100000001", 0.0);
    	
    	inserisciCampo("RQ01800300000001", 0.0);
    	
    	inserisciCampo("RQ01900100000001", 0.0);
    	
    	inserisciCampo("RQ04500200000001", 0.0);
    	
    	inserisciCampo("RQ04500600000001", 0.0);
    	
    	inserisciCampo("RQ04500700000001", 0.0);
    	
    	inserisciCampo("RQ05000200000001", 0.0);
    	
    	// Column 004 of rows 051 to 053 is removed across modules instead of zeroed.
    	doc.dich.eliminaQuadroRigaColonna(quadro, "051", "004");
    	
    	doc.dich.eliminaQuadroRigaColonna(quadro, "052", "004");
    	
    	doc.dich.eliminaQuadroRigaColonna(quadro, "053", "004");
    	
    	// Row 062 columns 003 and 004 are zeroed here and written again in Sez. VIII before their
    	// checks.
    	inserisciCampo("RQ06200300000001", 0.0);
    	
    	inserisciCampo("RQ06200400000001", 0.0);
    	
    	// Columns 011 and 012 are then filled by SezioneImpostaDebitoCredito at the end of
    	// liquidaComponente.
    	inserisciCampo("RQ06201100000001", 0.0);
    	
    	inserisciCampo("RQ06201200000001", 0.0);
    	
	}

}
