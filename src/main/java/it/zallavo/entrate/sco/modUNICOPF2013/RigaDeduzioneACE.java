/*
 * Computes a deduction row: 3% of a base bounded by columns 001 and 002, raised by amounts
 * attributed in each module, with amounts ceded totalled separately and the excess to carry
 * forward checked against both. Columns 004, 008, 009 and 014 are inserted, while 003, 011 and 013
 * are only compared with their bounds, so later steps read their declared values. The steps must
 * keep their order, since 008 reads the inserted 004 and, after it, 013 and 014 read the inserted
 * 008 and 009.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Riga Deduzione ACE
 */
public class RigaDeduzioneACE extends Riga {
	/**
     * Costruttore.
     */
	public RigaDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod) {
		
		super(d, doc, quadro, n_riga, numMaxMod);
		
	}

	protected void preliquidaComponente() {
		// azzera i campi calcolati
		inserisciCampo(quadro + riga + "004" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "008" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "009" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "014" + "00000001", 0.0);
	}
	
	protected void liquidaComponente() {
		String codice = quadro + riga + "003" + "00000001";			// imponibile ACE
		// Only the declared base is bounded, e.g. 001 = 1000 and 002 = 200 allow at most 800; a
		// larger value raises 5873 but is kept and used below.
		long calcolato = L(quadro + riga + "001" + "00000001") - L(quadro + riga + "002" + "00000001");
		if (L(codice) > calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5873", codice, S(codice), calcolato);
		
		codice = quadro + riga + "004" + "00000001";				// deduzione del periodo
		// E.g. a base of 800 gives 24; a negative base would give a negative product, hence the
		// floor at 0.
		calcolato = Math.round( D(quadro + riga + "003" + "00000001") * 0.03 );
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		long totale_attribuiti = 0;
		long totale_ceduti = 0;
		for (int indmod = 1; indmod <= nMod; indmod++) {
			
			String modulo = Util.formNum(8, indmod);
			
			// se compilata la colonna 6 deve essere compilata anche la colonna 5
			if ( doc.esisteCampo(quadro + riga + "006" + modulo) ) {
				codice = quadro + riga + "005" + modulo;
				if ( !doc.esisteCampo(codice) )
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				totale_attribuiti += L(quadro + riga + "006" + modulo);
			}
			
			// se compilata la colonna 5 deve essere compilata anche la colonna 6
			if ( doc.esisteCampo(quadro + riga + "005" + modulo) ) {
				codice = quadro + riga + "006" + modulo;
				if ( !doc.esisteCampo(codice) )
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
			
			// Ceded amounts come from column 006 of rows 006 and 007 of the quadro, whichever row
			// this is, once per module.
			totale_ceduti += L(quadro + "006" + "006" + modulo) + L(quadro + "007" + "006" + modulo);	
			
		}
		
		codice = quadro + riga + "008" + "00000001";				// deduzione del periodo aumentata
		// E.g. 24 + 10 attributed + 6 from column 007 = 40.
		calcolato = L(quadro + riga + "004" + "00000001") + totale_attribuiti + L(quadro + riga + "007" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "009" + "00000001";				// deduzione del periodo aumentata ceduta
		inserisciCampo(codice, totale_ceduti);
		// A mismatch here is only a CONFERMA diagnostic, unlike the blocking check on column 008.
		controllaUguaglianza(codice, totale_ceduti, d.getInf().CONFERMA);
		
		codice = quadro + riga + "013" + "00000001";				// eccedenza di deduzione ACE riportabile
		// E.g. 008 = 40, 009 = 5 and 010 = 20 give min(35, 20) = 20.
		calcolato = Math.min( L(quadro + riga + "008" + "00000001") - L(quadro + riga + "009" + "00000001"), L(quadro + riga + "010" + "00000001") );
		if (calcolato < 0)
			calcolato = 0;
		if ( L("RN00100500000001") < 0 )	// con RN001 col. 5 negativo non c'e' eccedenza
			calcolato = 0;
		if (L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "4148", codice, S(codice), calcolato);
		
		codice = quadro + riga + "011" + "00000001";				// eccedenza di deduzione ACE da utilizzare
		// Sums the declared 013, not the bound just computed for it.
		calcolato = L(quadro + riga + "012" + "00000001") + L(quadro + riga + "013" + "00000001");
		if (L(codice) > calcolato)
			DIA(d.getInf().CONFERMA, "4187", codice, S(codice), calcolato);

		codice = quadro + riga + "014" + "00000001";				// nuova eccedenza di deduzione ACE
		// Uses the declared 013, e.g. 40 - 5 - 20 = 15; a 013 above 008 - 009 floors the result at
		// 0.
		calcolato = L(quadro + riga + "008" + "00000001") - L(quadro + riga + "009" + "00000001") - L(quadro + riga + "013" + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
}
