/*
 * Checks and recomputes the RF section of a declaration held in a ContenutoDocumento.
 * liquidaComponente runs cross-field checks, passes single rows to RedditoPerditaImpreseMarittime,
 * MaggioreSommaColonne, RigaAltreVariazioni and SpeseCFC, and then builds three totals. Field keys
 * are "RF" plus a three-digit row, a three-digit column and "00000001", as the loops build them.
 * Order matters: the row helpers run before the RF030 and RF048 sums read the same rows and
 * columns, and RF049 is built last from both totals.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2011.RigaAltreVariazioni;
import it.zallavo.entrate.sco.modUNICO2011.SpeseCFC;

public class RedditoContabilitaOrdinaria extends Sezione
{
		public RedditoContabilitaOrdinaria (ContenutoDocumento doc)
		{
				super (doc, "RF");
		}

		protected void liquidaComponente ()
		{
				// Declaring both RF004 and RF005 column 1 gives code 4469 on RF004; RF049 later
				// subtracts one from the other.
				if ( doc.dich.esisteCampo ("RF00400100000001") && doc.dich.esisteCampo ("RF00500100000001") )
						DIA (Costanti.BLOCCANTE_NO_BP, "4469", "RF00400100000001", "");

				String codice = "RF00900100000001";
				long limite = 0;
				if ( L ("RF00000200000001") == 1 )
				{
						// Rounded quarter of RF041: 1002 * 0.25 = 250.5 rounds to 251, so an RF009
						// of 250 gives code 5190.
						limite = Math.round (L ("RF04100100000001") * 0.25);
						if ( L (codice) < limite )
								DIA (Costanti.CONFERMA, "5190", codice, "", "");
				}
				String rigaCorrente = "";
				// Reset so the second check does not inherit the quarter computed above.
				limite = 0;
				if ( L ("RF00000400000001") == 1 )
				{
						// somma le colonne pari dei righi RF47 la cui colonna dispari precedente vale 8
						for ( int indCol = 1; indCol <= 31; indCol += 2 )
						{
								// The odd columns 1..31 of row 47 are tested; when one equals 8,
								// the next even column is added, so column 5 = 8 adds column 6.
								rigaCorrente = "RF047" + Util.formNum (3, indCol) + "00000001";
								if ( L (rigaCorrente) == 8 )
										limite += L ("RF047" + Util.formNum (3, indCol + 1) + "00000001");
						}
						if ( L (codice) < limite )
								DIA (Costanti.CONFERMA, "5190", codice, "", "");
				}
				// Level passed to the maritime-business section: Costanti.CONFERMA normally, 4
				// when Costanti.ASSISTENZA is set.
				int rcAppoConferma = Costanti.CONFERMA;
				if ( Costanti.ASSISTENZA )
						rcAppoConferma = 4;
				Sezione sez = new RedditoPerditaImpreseMarittime (doc, quadro, "RJ01500100000001",
				    "RF00900100000001", "RF03400100000001", rcAppoConferma);
				sez.liquida ();
				Riga r = new MaggioreSommaColonne (doc, quadro, 15, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 17, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 19, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 22, 3, 1, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 24, 3, 1, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 28, 3, 1, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new RigaAltreVariazioni (doc, quadro, 29, 37);
				r.liquida ();

				codice = "RF03000100000001";
				// Il totale dovrà essere semi-calcolato
				// se il campo esiste verrà utilizzato il valore dichiarato
				// se il totale non corrisponde verrà emessa una diagnostica
				double calcolato = 0d;
				// Each row adds one column: column 2 for rows 7, 15, 17 and 19; column 3 for 12,
				// 22, 24 and 28; column 37 for row 29; column 1 otherwise. These match the columns
				// given to the row helpers above.
				for ( int indriga = 7; indriga <= 29; indriga++ )
				{
						String riga = Util.formNum (3, indriga);
						String colonna;
						if ( indriga == 7 || indriga == 15 || indriga == 17 || indriga == 19 )
								colonna = "002";
						else if ( indriga == 12 || indriga == 22 || indriga == 24 || indriga == 28 )
								colonna = "003";
						else if ( indriga == 29 )
								colonna = "037";
						else
								colonna = "001";
						calcolato = calcolato + D ("RF" + riga + colonna + "00000001");
				}
				inserisciCampo (codice, calcolato);
				if ( L (codice) != calcolato )
						DIA (Costanti.BLOCCANTE_NO_BP, "1018", codice, S (codice), calcolato);

				codice = "RF03600100000001";
				// One unit over the rounded three quarters is allowed: RF022 = 1001 gives 750.75,
				// rounded to 751, so an RF036 of up to 752 passes without code 1027.
				calcolato = Math.round (D ("RF02200100000001") * 0.75);
				if ( L (codice) > calcolato + 1 )
						DIA (Costanti.CONFERMA, "1027", codice, S (codice), calcolato);

				r = new MaggioreSommaColonne (doc, quadro, 36, 4, 2, 3, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new SpeseCFC (doc, quadro, 40, 1, quadro + "027001");
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 44, 2, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new MaggioreSommaColonne (doc, quadro, 46, 4, 1, 3, Costanti.BLOCCANTE_NO_BP);
				r.liquida ();
				r = new RigaAltreVariazioni (doc, quadro, 47, 35);
				r.liquida ();
				codice = "RF04800100000001";
				// Il totale dovrà essere semi-calcolato
				// se il campo esiste verrà utilizzato il valore dichiarato
				// se il totale non corrisponde verrà emessa una diagnostica
				calcolato = 0d;
				// Column 2 for rows 31 and 44, column 4 for 36 and 46, column 35 for 47, and
				// column 1 for the rest, including row 40 handled by SpeseCFC.
				for ( int indriga = 31; indriga <= 47; indriga++ )
				{
						String riga = Util.formNum (3, indriga);
						String colonna;
						if ( indriga == 31 || indriga == 44 )
								colonna = "002";
						else if ( indriga == 47 )
								colonna = "035";
						else if ( indriga == 36 )
								colonna = "004";
						else if ( indriga == 46 )
								colonna = "004";
						else
								colonna = "001";
						calcolato = calcolato + D ("RF" + riga + colonna + "00000001");
				}
				inserisciCampo (codice, calcolato);
				if ( L (codice) != calcolato )
						DIA (Costanti.BLOCCANTE_NO_BP, "1018", codice, S (codice), calcolato);

				// Reads the RF030 and RF048 totals after they were inserted above, so it must stay
				// last.
				codice = "RF04900100000001";
				// Il totale dovrà essere semi-calcolato
				// se il campo esiste verrà utilizzato il valore dichiarato
				// se il totale non corrisponde verrà emessa una diagnostica
				calcolato = L ("RF00400100000001") - L ("RF00500100000001") + L ("RF00600400000001") + L (
				    "RF03000100000001") - L ("RF04800100000001");
				inserisciCampo (codice, calcolato);
				if ( L (codice) != calcolato )
						DIA (Costanti.BLOCCANTE_NO_BP, "1018", codice, S (codice), calcolato);
		}
}
