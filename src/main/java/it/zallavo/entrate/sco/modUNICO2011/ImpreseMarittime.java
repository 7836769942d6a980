/*
 * Checks and computes a maritime-enterprise section of the return. For each module,
 * liquidaComponente walks detail rows 2 to 7. It checks which fields are required, derives field
 * 016 from field 015 through verificaReddito, sets 018 to 016 times 017, and adds 018 into a
 * running total. That total becomes row 8, which then feeds the net result, a percentage ratio and
 * the floored differences in the closing rows. The field r shifts the closing rows down by one
 * when the section is "RJ", and preliquidaComponente writes zero into the computed summary fields
 * of module 1.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class ImpreseMarittime extends Quadro {
	
	/**
	 * Period bounds passed to Util.countDays; their day count is the upper limit for field 009 in
	 * every detail row.
	 */
	String dataI="", dataF="";
	/**
	 * Row offset for the closing rows: 0 normally, 1 for "RJ", so the result row 14+r is row 15
	 * for "RJ".
	 */
	int r = 0;

	/**
	 * Writes zero into the module-1 totals that liquidaComponente fills later: row 8, row 12 field
	 * 003, row 14+r, row 17+r fields 002 and 003, and fields 004 and 008 of rows 18+r to 20+r.
	 */
	protected void preliquidaComponente() {
	
		inserisciCampo(quadro + "008001" + "00000001", 0.0);
		inserisciCampo(quadro + "012003" + "00000001", 0.0);
		
		inserisciCampo(quadro + Util.formNum(3, 14+r) + "001" + "00000001", 0.0);
		inserisciCampo(quadro + Util.formNum(3, 17+r) + "002" + "00000001", 0.0);
		inserisciCampo(quadro + Util.formNum(3, 17+r) + "003" + "00000001", 0.0);
		
		for(int rr = 18+r; rr <= (18+r)+2; rr++) {
			inserisciCampo(quadro + Util.formNum(3, (rr)) + "004" + "00000001", 0.0);
			inserisciCampo(quadro + Util.formNum(3, (rr)) + "008" + "00000001", 0.0);
		}
	}

	protected void liquidaComponente() {
		String codice;
		double calcolato = 0;
		long totale = 0;
		
		// Per ogni modulo
		for(int m = 1; m <= this.getNumMaxMod() ; m++) {
			String modulo = Util.formNum(8, m);
			
			// Per ogni riga
			for(int r = 2; r <= 7; r++) {
				// Inside this loop the local r hides the field r; the field is used again only
				// after the module loop ends.
				String riga = Util.formNum(3, r);
				
				// Imposta il default di 0
				inserisciCampo(quadro + riga + "016" + modulo, 0.0);
				// The zero defaults are written before the existence check, so a row missing from
				// a module still ends up with 016 and 018 equal to 0.
				inserisciCampo(quadro + riga + "018" + modulo, 0.0);
				
				// Effettua i controlli generali 
				if(!doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) continue;
				
				codice = quadro + riga + "001" + modulo;
				if(!doc.dich.esisteCampo(codice))
					DIA(Costanti.CONFERMA, "1016", codice, "");
				
				codice = quadro + riga + "004" + modulo;
				if(L(codice) == 0)
					DIA(Costanti.CONFERMA, "1016", codice, "");
				
				// Campi 002 e 003 obbligatori solo se 005 assente
				codice = quadro + riga + "005" + modulo;
				// When 005 is zero, both 002 and 003 are required (5566); when 005 is set, both
				// must be empty (5567).
				if(L(codice) == 0) {
					codice = quadro + riga + "002" + modulo; 
					if(L(codice) == 0) DIA(Costanti.CONFERMA, "5566", codice, "");
					codice = quadro + riga + "003" + modulo;
					if(L(codice) == 0) DIA(Costanti.CONFERMA, "5566", codice, "");
				}
				else {
					codice = quadro + riga + "002" + modulo;
					if(L(codice) != 0) DIA(Costanti.CONFERMA, "5567", codice, "");
					codice = quadro + riga + "003" + modulo;
					if(L(codice) != 0) DIA(Costanti.CONFERMA, "5567", codice, "");
				}
				codice = quadro + riga + "006" + modulo;
				if(!doc.dich.esisteCampo(codice))
					DIA(Costanti.CONFERMA, "1016", codice, ""); 
				
				codice = quadro + riga + "007" + modulo;
				if(!doc.dich.esisteCampo(codice))
					DIA(Costanti.CONFERMA, "1016", codice, "");
				else
					if(S(codice).length() > 13)
						DIA(Costanti.CONFERMA, "5568", codice, S(codice));
					
				codice = quadro + riga + "009" + modulo;
				// Field 009 is a day count that may not exceed the days between dataI and dataF
				// (5573).
				int numGG = Util.countDays(dataI, dataF);				
				if(I(codice) > numGG)
					DIA(Costanti.CONFERMA, "5573", codice, S(codice), numGG);
				
				codice = quadro + riga + "012" + modulo;
				// Field 013 may only be filled when 012 is present (1300).
				if(!doc.dich.esisteCampo(codice))
					if(doc.dich.esisteCampo(quadro + riga + "013" + modulo))
						DIA(Costanti.CONFERMA, "1300", quadro + riga + "013" + modulo, "");
				
				codice = quadro + riga + "014" + modulo;
				if(!doc.dich.esisteCampo(codice))
					DIA(Costanti.CONFERMA, "1016", codice, "");
					
				codice = quadro + riga + "015" + modulo;
				// A tonnage in 015 larger than 014 raises only a warning, not a confirmation
				// error.
				if(!doc.dich.esisteCampo(codice))
					DIA(Costanti.CONFERMA, "1016", codice, "");
				else if(L(codice) > L(quadro + riga + "014" + modulo))
					DIA(Costanti.WARNING_CONTROLLI, "5572", codice, S(codice), 
							L(quadro + riga + "014" + modulo));
				
				codice = quadro + riga + "016" + modulo;
				// Overwrites 016 with the tiered amount computed from 015, so the product on the
				// next lines uses the recomputed value.
				verificaReddito(riga, modulo);
							
				// Prodotto dei campi 016 e 017
				codice = quadro + riga + "018" + modulo;
				// For example 016 = 80 and 017 = 365 gives 29200, and that value is added to the
				// row-8 total.
				calcolato = Math.round(D(quadro + riga + "016" + modulo) * D(quadro + riga + "017" + modulo));
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
					
				// Totale dei righi
				totale+=L(codice);
				
				codice = quadro + riga + "019" + modulo;
				if(!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "020" + modulo))
					DIA(Costanti.CONFERMA, "5569", codice, "");
				
				codice = quadro + riga + "020" + modulo;
				if(!doc.dich.esisteCampo(codice) && doc.dich.esisteCampo(quadro + riga + "019" + modulo))
					DIA(Costanti.CONFERMA, "5570", codice, "");
			}
		}
		
		// Row 8 receives the sum of field 018 over every detail row of every module.
		codice = quadro + "008001" + "00000001";
		inserisciCampo(codice, totale);
		controllaUguaglianza(codice, totale, Costanti.CONFERMA);
		
		// Incentivo fiscale
		double incentivoFiscale = 0D;
		// For "RJ" the incentive is 013001 + 013002, stored in 013003; for any other section it is
		// 013001 + 013002 + 013003, stored in 013004.
		if(quadro.equals("RJ")) {
			codice = quadro + "013003" + "00000001";
			
			incentivoFiscale = 
				L(quadro + "013001" + "00000001") + 
				L(quadro + "013002" + "00000001");
		}
		else{
			codice = quadro + "013004" + "00000001";
			
			incentivoFiscale = 
				L(quadro + "013001" + "00000001") +
				L(quadro + "013002" + "00000001") +
				L(quadro + "013003" + "00000001");
		}
		
		inserisciCampo(codice, incentivoFiscale);
		controllaUguaglianza(codice, incentivoFiscale, Costanti.CONFERMA);
		
		// Somma algebrica dei righi 8-12 al netto dell'incentivo
		calcolato = 
			L(quadro + "008001" + "00000001") +
			L(quadro + "009001" + "00000001") +
			L(quadro + "010001" + "00000001") +
			L(quadro + "011001" + "00000001") -
			L(quadro + "012001" + "00000001") -
			incentivoFiscale;
		
		// Solo per RJ: il campo 014001 non può superare il reddito e viene sottratto
		if(quadro.equals("RJ")) {
			// The cap on 014001 uses the result floored at 0, so a negative result rejects any
			// positive 014001 (blocking 5551). The subtraction still runs, so the result can
			// become negative.
			double reddito = calcolato;
			if(reddito < 0) reddito = 0; 
			
			codice = quadro + "014001" + "00000001"; 
			
			if(L(codice) > reddito)
				DIA(Costanti.BLOCCANTE_NO_BP, "5551", codice, S(codice), reddito);

			calcolato -= L(codice);
		}
		// The net result goes into row 14 field 001, or row 15 for "RJ".
		int prima_riga_sezione = 14 + r;
		codice = quadro + Util.formNum(3, prima_riga_sezione) + "001" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
		
		// Rapporto percentuale tra i righi della sezione
		prima_riga_sezione = 15 + r;
		// Row 16+r field 001 must be at least row 15+r field 001 (5571).
		codice = quadro + Util.formNum(3, prima_riga_sezione + 1) + "001" + "00000001";
		if(L(codice) < L(quadro + Util.formNum(3, prima_riga_sezione) + "001" + "00000001"))
			DIA(Costanti.CONFERMA, "5571", codice, "");
		// Percentage equals row 15+r divided by row 16+r, times 100, rounded to 2 decimals, or 0
		// when the divisor is zero. For example 300 / 1200 gives 25.00. A declared value that
		// differs by more than 1 gives 1018.
		codice = quadro + Util.formNum(3, prima_riga_sezione + 2) + "002" + "00000001";
		if(D(quadro + Util.formNum(3, prima_riga_sezione + 1) + "001" + "00000001") != 0)
			calcolato = D(quadro + Util.formNum(3, prima_riga_sezione) + "001" + "00000001") / 
							D(quadro + Util.formNum(3, prima_riga_sezione + 1) + "001" + "00000001") * 100;
		else
			calcolato = 0;
		calcolato = Util.arrotondaDecimali(calcolato, 2);
		inserisciCampo(codice, Util.format(calcolato));
		if(Math.abs(D(codice) - calcolato ) > 1)
			DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
		// Row 17+r field 003 equals field 001 times the percentage divided by 100; for example
		// 10000 × 25.00 / 100 = 2500.
		codice = quadro + Util.formNum(3, prima_riga_sezione + 2) + "003" + "00000001";
		calcolato = D(quadro + Util.formNum(3, prima_riga_sezione + 2) + "001" + "00000001") *
							D(quadro + Util.formNum(3, prima_riga_sezione + 2) + "002" + "00000001") / 100;
		inserisciCampo(codice, calcolato);

		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);
		
		// Differenze non negative sui righi finali
		prima_riga_sezione = 18 + r;
		// Each of the three closing rows holds two separate groups: fields 001–004 and fields
		// 005–008.
		for(int rr = prima_riga_sezione; rr <= prima_riga_sezione+2; rr ++) {
			String riga = Util.formNum(3, rr);
			inserisciCampo(quadro + riga + "004" + "00000001", 0.0);
			inserisciCampo(quadro + riga + "008" + "00000001", 0.0);
			// Field 003 may not exceed 001 + 002 (5553); field 004 is 001 + 002 − 003 floored at
			// 0, so 100 + 50 − 200 gives 0.
			codice = quadro + riga + "003" + "00000001";
			calcolato = L(quadro + riga + "001" + "00000001") + L(quadro + riga + "002" + "00000001");
			if(D(codice) > calcolato) {
				DIA(Costanti.CONFERMA, "5553", codice, S(codice), calcolato);
			}
			codice = quadro + riga + "004" + "00000001";
			calcolato = L(quadro + riga + "001" + "00000001") +
							L(quadro + riga + "002" + "00000001") -
							L(quadro + riga + "003" + "00000001");
			if(calcolato < 0) calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, 3);
			// The same rule applies to the second group: 007 against 005 + 006, and the floored
			// difference goes into 008.
			codice = quadro + riga + "007" + "00000001";
			calcolato = L(quadro + riga + "005" + "00000001") + L(quadro + riga + "006" + "00000001");
			if(D(codice) > calcolato) {
				DIA(Costanti.CONFERMA, "5553", codice, S(codice), calcolato);
			}
			codice = quadro + riga + "008" + "00000001";
			calcolato = L(quadro + riga + "005" + "00000001") +
							L(quadro + riga + "006" + "00000001") -
							L(quadro + riga + "007" + "00000001");
			if(calcolato < 0) calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, 3);
		}
	}

	/**
	 * Tiered rate on the tonnage in 015: 0.009 per unit up to 1000, then 0.007 above 1000, 0.004
	 * above 10000 and 0.002 above 25000. The bases 9, 72 and 132 make the tiers join without a
	 * gap, and 12000 gives 72 + 8 = 80. The result is written into 016 and checked against the
	 * declared value.
	 */
	private void verificaReddito(String riga, String modulo) {
		long reddito;
		long stazza = L(quadro + riga + "015" + modulo);
		reddito = 0;
		if(stazza <= 1000L)
			reddito = Math.round(0.009D * stazza);
		else
		if(stazza > 1000L && stazza <= 10000L)
			reddito = Math.round(9D + 0.007D * (stazza - 1000L));
		else
		if(stazza > 10000L && stazza <= 25000L)
			reddito = Math.round(72D + 0.004D * (stazza - 10000L));
		else
		if(stazza > 25000L)
			reddito = Math.round(132D + 0.002D * (stazza - 25000L));
		
		String codice = quadro + riga + "016" + modulo;
		inserisciCampo(codice, reddito);
		controllaMoltiplicazione(codice, reddito, Costanti.CONFERMA);
	}
	
	/**
	 * Keeps the period bounds used for the field-009 limit and sets the row offset r for "RJ".
	 */
	public ImpreseMarittime(ContenutoDocumento doc, String quadro, String quadroDaLiquidare, String dataI, String dataF) {
		super(doc, quadro, quadroDaLiquidare);
		this.dataI = dataI;
		this.dataF = dataF;
		if(quadro.equals("RJ")) r = 1;
	}
}
