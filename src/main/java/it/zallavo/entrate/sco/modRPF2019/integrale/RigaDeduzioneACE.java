/*
 * Liquidates and checks one ACE deduction row over its nMod modules. Preliquidation zeroes columns
 * 4, 7 and 18 on every module and columns 11 and 12 on module 1. Liquidation first sums, across
 * modules, the attributed ACE and the ceded ACE. It then walks each module, recomputing columns 4,
 * 7 and 18 and bounding the others. Module 1 carries the row totals in columns 11 to 17, while
 * later modules only bound their own columns 11 and 16. Computed values are written with
 * inserisciCampo and compared with controllaUguaglianza or controllaMoltiplicazione, and other
 * violations are reported through DIA with a code and a severity.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *<code>RigaDeduzioneACE</code> riga della deduzione ACE
 * @param d traccia
 * @param doc <code>ContenutoDocumento doc</code>
 * @param quadro <code>String  quadro</code>
 * @param n_riga <code>int  n_riga</code>
 * @param numMaxMod <code>long  numMaxMod</code>
 * @param rcAppoConferma <code>int  rcAppoConferma</code>
 *
 */


public class RigaDeduzioneACE extends Riga {

	public RigaDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro,
			int n_riga, long numMaxMod,int rcAppoConferma) {
		super(d, doc, quadro, n_riga, numMaxMod);
		this.rcAppoConferma = rcAppoConferma;
	}

	protected void preliquidaComponente() {
		for (int m=1; m<=nMod; m++) {
			String modello = Util.formNum(8, m);
			inserisciCampo(quadro + riga + "004" + modello, 0.0);
			inserisciCampo(quadro + riga + "007" + modello, 0.0);
			inserisciCampo(quadro + riga + "018" + modello, 0.0);
		}
		
		inserisciCampo(quadro + riga + "011" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "012" + "00000001", 0.0);
	}
	
	protected void liquidaComponente() {

		// Both totals span all modules, so they are summed in a separate pass before the loop that
		// writes module 1's columns 11 and 12.
		long totale_attribuiti = 0;
		long totale_ceduti = 0;
		
		// totali di ACE attribuita e ceduta per le colonne 11 e 12
		for (int indmod=1; indmod<=nMod; indmod++) { 
			String modulo=Util.formNum(8, indmod);
			
			// ACE attribuita, se colonna 19 a zero
			if (doc.esisteCampo(quadro + riga + "009" + modulo) && L(quadro + riga + "019" + modulo)==0)
				totale_attribuiti += L(quadro + riga + "009" + modulo);
			
			// totale ACE ceduta
			totale_ceduti += 
				L(quadro + "006007" + modulo) +
				L(quadro + "007007" + modulo);
		}

		for (int indmod=1; indmod<=nMod; indmod++) { 

			long calcolato=0;
			String modulo=Util.formNum(8, indmod);
			
			// On modules after the first that lack column 19, each listed column present in the
			// declaration raises confirmation 4681.
			if (indmod!=1 && !doc.esisteCampo(quadro + riga + "019" + modulo)) {
				// controllo soggetto 
				// colonne 1, 2, 3, 4, 5, 6, 7, 10, 11, 16, 18						
				String[] listaCampi = {"001", "002", "003", "004", "005", "006", "007", "010", "011", "016", "018"}; 
				for (int c=0; c<listaCampi.length; c++)
					if (doc.dich.esisteCampo(quadro + riga + listaCampi[c] + modulo))
						DIA(d.getInf().CONFERMA, "4681", quadro + riga + listaCampi[c] + modulo, ""); 
			}

			String codice;
		
			// 004
			// 001 - 002 - 003
			codice = quadro + riga + "004" + modulo;
			// Column 4 is column 1 less columns 2 and 3, floored at zero: 1000 - 300 - 900 gives
			// 0, not -200.
			calcolato =	L(quadro + riga + "001" + modulo) - 
			L(quadro + riga + "002" + modulo) - 
			L(quadro + riga + "003" + modulo);
			if (calcolato<0) calcolato=0;
			inserisciCampo(codice, calcolato);
			
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			// 006
			// Minimo tra: colonna 004 e colonna 005
			codice = quadro + riga + "006" + modulo;
			// Column 6 is never overwritten, only checked against the smaller of columns 4 and 5.
			calcolato =	Math.min(L(quadro + riga + "004" + modulo), L(quadro + riga + "005" + modulo));
			if (L(codice)>calcolato)
				DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "4551" , codice, S(codice), calcolato); 

			
			// 007
			codice = quadro + riga + "007" + modulo;
			// Column 7 is 1.5% of column 6, rounded: 10000 gives 150.
			calcolato = Math.round(D(quadro + riga + "006" + modulo)* .015);
				
			inserisciCampo(codice, calcolato);

			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// colonna 9 presente richiede colonna 8
			if (doc.esisteCampo(quadro + riga + "009" + modulo)) {
				// Columns 8 and 9 each require the other, and a missing one is reported as 1016 on
				// its own code.
				codice = quadro + riga + "008" + modulo;
				if (! doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016" , codice, "");
			}
			
			// colonna 8 presente richiede colonna 9
			if (doc.esisteCampo(quadro + riga + "008" + modulo)) {
				codice = quadro + riga + "009" + modulo;
				if (! doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016" , codice, "");
			}

			// 011
			codice = quadro + riga + "011" + modulo;
			// Module 1 holds the row total: column 11 is its column 7 plus the attributed total
			// plus its column 10, e.g. 150 + 300 + 50 = 500.
			if (indmod==1) {
				// colonna 7 + ACE attribuita + colonna 10
				calcolato = L(quadro + riga + "007" + "00000001") +
				totale_attribuiti + 
				L(quadro + riga + "010" + "00000001");
				
				inserisciCampo(codice, calcolato);
				
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

				// 012
				codice = quadro + riga + "012" + "00000001";

				// Column 12 takes the ceded total, but a mismatch only raises a confirmation.
				inserisciCampo(codice, totale_ceduti);

				controllaUguaglianza(codice, totale_ceduti, d.getInf().CONFERMA);

				// 014
				codice = quadro + riga + "014" + "00000001";
				// colonne 15 + 16
				calcolato = L(quadro + riga + "015" + "00000001") + L(quadro + riga + "016" + "00000001");
				if (L(codice)>calcolato)
					DIA(d.getInf().CONFERMA, "4553" , codice, S(codice), calcolato); 
				// 016
				codice = quadro + riga + "016" + "00000001";
				// Minimo tra 11-12 e 13
				// limitato anche al complessivo lordo ACE di RN
				calcolato = Math.min(
						L(quadro + riga + "011" + "00000001") - L(quadro + riga + "012" + "00000001"), 
						L(quadro + riga + "013" + "00000001"));
				// The column 16 limit is further capped by the gross total ACE read from quadro
				// RN, then floored at zero. An excess is reported with the severity given to the
				// constructor.
				DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN"); 
				calcolato = Math.min(calcolato, qn.getComplessivoLordoAce());
				
				if (calcolato<0) calcolato=0;
				
				if (L(codice)>calcolato)
					DIA(rcAppoConferma, "4552" , codice, S(codice), calcolato); 
			
				
				// 017
				codice = quadro + riga + "017" + "00000001";
				// Column 17 may not exceed column 11 less column 12 less the greater of columns 16
				// and 10, floored at zero: 500 - 100 - max(200, 50) = 200.
				long limite = 
					Math.max(
						L(quadro + riga + "011" + "00000001") -
						L(quadro + riga + "012" + "00000001") -
						Math.max(L(quadro + riga + "016" + "00000001"), L(quadro + riga + "010" + "00000001")),
					0);
					
				if (L(codice)>limite)
					DIA(d.getInf().CONFERMA, "1027", codice, S(codice), limite); 
			}
			else {
				// Later modules may fill column 11 only when column 19 is present, up to column 7
				// plus column 9; otherwise column 11 must equal 0.
				if (doc.esisteCampo(quadro + riga + "019" + modulo)) {
					calcolato = L(quadro + riga + "007" + modulo) + L(quadro + riga + "009" + modulo);

					if (L(codice)>calcolato)
						DIA(d.getInf().BLOCCANTE_NO_BP, "4549" , codice, S(codice), calcolato); 
				}
				else {
					calcolato = 0;
					controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				}
				
				// 016
				codice = quadro + riga + "016" + modulo;
				// colonna 11
				calcolato = L(quadro + riga + "011" + modulo);
				// On these modules column 16 is bounded by the same module's column 11.
				if (L(codice)>calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP, "4550" , codice, S(codice), calcolato); 
			}

			// 018
			codice = quadro + riga + "018" + modulo;
			// Column 18 is column 11 less columns 12, 16 and 17, floored at zero, e.g. 500 - 100 -
			// 200 - 200 = 0.
			calcolato = 
				L(quadro + riga + "011" + modulo) -
				L(quadro + riga + "012" + modulo) -
				L(quadro + riga + "016" + modulo) -
				L(quadro + riga + "017" + modulo);

			if (calcolato<0) calcolato=0;
			
			inserisciCampo(codice, calcolato);
			
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Severity used for the 4552 check on module 1's column 16.
	 */
	int rcAppoConferma = 0;
}
