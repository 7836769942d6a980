/*
 * Checks and recomputes the RG section of the declaration. liquidaComponente compares field pairs
 * and then builds totals in dependency order: RG11 from the income rows, RG21 columns 1 and 4 as
 * 75% of RG02, RG22 through MaggioreSommaColonne, RG23 from rows 12..22, and finally RG24. Each
 * computed value is inserted and then checked with controllaUguaglianza or
 * controllaMoltiplicazione at the level passed.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Liquida il quadro RG del modello UNICO SP
 * 
 */
public class RedditoContabilitaSemplificata extends Sezione
{
		public RedditoContabilitaSemplificata (ContenutoDocumento doc)
		{
				super (doc, "RG");
		}

		protected void liquidaComponente ()
		{
				// RG02 columns 1 and 2 must not exceed column 3, and RG05 column 1 must not exceed
				// column 2; failures give codes 5124 and 4465 at CONFERMA level.
				if ( L ("RG00200100000001") > L ("RG00200300000001") )
						DIA (Costanti.CONFERMA, "5124", "RG00200100000001", S ("RG00200100000001"));
				if ( L ("RG00200200000001") > L ("RG00200300000001") )
						DIA (Costanti.CONFERMA, "5124", "RG00200200000001", S ("RG00200200000001"));
				if ( L ("RG00500100000001") > L ("RG00500200000001") )
						DIA (Costanti.CONFERMA, "4465", "RG00500100000001", S ("RG00500100000001"));

				// Intercettazione 1403, se il totale di RG09 < a somma del dettaglio
				if ( L ("RG00900400000001") < L ("RG00900100000001") + L ("RG00900200000001") + L (
				    "RG00900300000001") )
						DIA (Costanti.BLOCCANTE_NO_BP, "1403", "RG00900400000001", S ("RG00900400000001"));

				// Semi-calcolo RG11/col 1
				String codice = "RG01100100000001";
				long calcolato = L ("RG00200300000001") + L ("RG00300100000001") + L (
				    "RG00400300000001") + L ("RG00500200000001") + L ("RG00600100000001") + L (
				    "RG00700100000001") + L ("RG00800100000001") + L ("RG00900400000001") + L (
				    "RG01000100000001");
				inserisciCampo (codice, calcolato);
				controllaUguaglianza (codice, calcolato, Costanti.BLOCCANTE_NO_BP);
				// end semi-calcolo col 1

				// RG21 col.1: 75% di RG02 col.2
				codice = "RG02100100000001";
				// Example: an RG02 column 2 of 1001 gives 750.75, rounded to 751.
				calcolato = Math.round (L ("RG00200200000001") * 0.75);
				inserisciCampo (codice, calcolato);
				controllaMoltiplicazione (codice, calcolato, Costanti.CONFERMA);
				// A positive RG21 column 1 with RG000002 at 0 gives code 5126 on that flag.
				if ( L (codice) > 0 )
				{
						if ( I ("RG00000200000001") == 0 )
								DIA (Costanti.BLOCCANTE_NO_BP, "5126", "RG00000200000001", S (
								    "RG00000200000001"), "");
				}
				// RG21 col.4: 75% di RG02 col.3
				codice = "RG02100400000001";
				// Column 4 is only recomputed when RG000004 equals 1. Otherwise the declared value
				// stays and is still used in the check below and in RG23.
				if ( I ("RG00000400000001") == 1 )
				{
						calcolato = Math.round (L ("RG00200300000001") * 0.75);
						inserisciCampo (codice, calcolato);
						controllaMoltiplicazione (codice, calcolato, Costanti.BLOCCANTE_NO_BP);
				}

				if ( L ("RG02100400000001") < L ("RG02100100000001") + L ("RG02100200000001") + L (
				    "RG02100300000001") )
						DIA (Costanti.CONFERMA, "1403", "RG02100400000001", S (
						    "RG02100400000001"), "");
				// RG22: col.4 rispetto al dettaglio delle colonne 1-3
				Riga r = new MaggioreSommaColonne (doc, quadro, 22, 4, 1, 3, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				// calcola RG23/col1 come somma RG12..RG20 col.1 + RG21 col.4 + RG22 col.4
				codice = "RG02300100000001";
				// Must come after the RG21 and RG22 steps, since it reads their column 4.
				calcolato = L ("RG01200100000001") + L ("RG01300100000001") + L (
				    "RG01400100000001") + L ("RG01500100000001") + L ("RG01600100000001") + L (
				    "RG01700100000001") + L ("RG01800100000001") + L ("RG01900100000001") + L (
				    "RG02000100000001") + L ("RG02100400000001") + L ("RG02200400000001");
				inserisciCampo (codice, calcolato);
				controllaUguaglianza (codice, calcolato, Costanti.BLOCCANTE_NO_BP);
				// RG24 calcola col.1 RG11 - RG23
				codice = "RG02400100000001";
				// The result can be negative when RG23 exceeds RG11, e.g. 1000 − 1200 = −200.
				calcolato = L ("RG01100100000001") - L ("RG02300100000001");
				inserisciCampo (codice, calcolato);
				controllaUguaglianza (codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		}
}
