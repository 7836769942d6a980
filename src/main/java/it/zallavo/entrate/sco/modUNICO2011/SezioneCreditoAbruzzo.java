package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Checks and fills one credit section; the layout depends on primaRiga: 18 shifts every column
 * right by one, 10 (quadro RO) adds a row and rate checks.
 */
public class SezioneCreditoAbruzzo extends Sezione
{
	public SezioneCreditoAbruzzo( ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga )
	{
		super( doc, quadro, numMaxMod, primaRiga );
	}
	protected void liquidaComponente()
	{
		int offsetColonna = 0; // variabile per tener conto dello scorrimento colonne nel quadro
		int offsetRiga = 0; // variabile per tener conto dello scorrimento righe nel quadro
		// sono interessati solo i quadri RO e PA
		if ( primaRiga == 18 )
			offsetColonna = 1; // c'e' la colonna in piu' contenente il codice comune
		else if ( primaRiga == 10 ) // quadro RO
			offsetRiga = 1; // c'e' la riga in piu' che serve per riportare i crediti di annualit?
							// precedenti
		long totaleCreditoAbitazionePrincipale = 0;
		boolean esisteRataPrecedente = false;
		String riga;
		String colonna;
		String codice;
		String modello;
		double calcolato;
		// Only used by the ASSISTENZA clearing below; the loop reassigns colonna before any other
		// use.
		colonna = Util.formNum( 3, 6 + offsetColonna );
		// eliminazione dei campi che richiedono il calcolo
		if ( Costanti.ASSISTENZA )
			doc.dich.eliminaQuadroRigaColonna( quadro, Util.formNum( 3, primaRiga + offsetRiga ),
					colonna );
		int indmod;
		for ( indmod = 1; indmod <= getNumMaxMod(); indmod++ )
		{
			modello = Util.formNum( 8, indmod );
			// CONTROLLI SUI CAMPI IMMESSI NEL MODELLO
			if ( primaRiga == 10 ) // quadro RO
			{
				riga = Util.formNum( 3, primaRiga );
				// A rate number above 1 in any module marks an earlier installment, which later
				// allows column 005 of module 1.
				if ( I( quadro + riga + "002" + modello) > 1 ) // numero rata
					esisteRataPrecedente = true;
				// colonna 1: imposta corrispondente al credito al netto della compensazione
				colonna = Util.formNum( 3, 4 + offsetColonna );
				// Field key is quadro + 3-digit row + 3-digit column + 8-digit module, e.g. row
				// 10, column 4, module 1 gives quadro+"010004"+"00000001".
				codice = quadro + riga + colonna + modello;
				// verifica che colonna 1 = colonna 2/20
				calcolato = D( quadro + riga + Util.formNum( 3, 3 + offsetColonna ) + modello )
						/ 20.0;
				// The computed value is inserted before the check, so the comparison only fires
				// when the field already held a different value; a gap of 1 is tolerated.
				inserisciCampo( codice, calcolato );
				if ( Math.abs( L( codice ) - calcolato ) > 1 )
					DIA( Costanti.BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
				// Summed from the stored field, after insertion, as the ceiling for the
				// installment in column 005.
				totaleCreditoAbitazionePrincipale += L( codice );
			}
			riga = Util.formNum( 3, primaRiga + offsetRiga );
			if ( doc.dich.esisteQuadroRigaModello( quadro, riga, modello ) )
			{
				// 1 controllo il codice fiscale se ha riportato la colonna
				if ( offsetColonna == 1 )
				{
					codice = quadro + riga + "001" + modello;
					if ( !doc.esisteCampo( codice ) )
						DIA( Costanti.BLOCCANTE_NO_BP, "1016", codice, "" );
				}
				// 2 imposta dovuta al termine della compensazione
				colonna = Util.formNum( 3, 3 + offsetColonna );
				codice = quadro + riga + colonna + modello;
				if ( !doc.esisteQuadro( "GN" ) && !doc.esisteQuadro( "TN" ) )
				{
					if ( !doc.esisteCampo( codice ) )
						DIA( Costanti.BLOCCANTE_NO_BP, "1016", codice, "" );
				}
				// 3 importo della deduzione spettante, al netto di altre detrazioni fiscali
				colonna = Util.formNum( 3, 4 + offsetColonna );
				codice = quadro + riga + colonna + modello;
				if ( !doc.esisteQuadro( "GN" ) && !doc.esisteQuadro( "TN" ) )
				{
					if ( !doc.esisteCampo( codice ) )
						DIA( Costanti.BLOCCANTE_NO_BP, "1016", codice, "" );
				}
				// 4 costo sostenuto per l?acquisto o la costruzione dell?abitazione
				colonna = Util.formNum( 3, 5 + offsetColonna );
				codice = quadro + riga + colonna + modello;
				if ( L( codice ) > 80000L )
					DIA( Costanti.BLOCCANTE_NO_BP, "1027", codice, S( codice ), 80000L );
				// 5 percentuale spettante
				colonna = Util.formNum( 3, 6 + offsetColonna );
				codice = quadro + riga + colonna + modello;
				calcolato = 0;
				if ( !doc.esisteQuadro( "GN" ) && !doc.esisteQuadro( "TN" ) )
				{
					// Column 004 is read without offsetColonna, so with primaRiga 18 the divisor
					// is the code column shift rather than column 4+1; a zero divisor leaves
					// calcolato at 0.
					if ( L( quadro + riga + Util.formNum( 3, 4 ) + modello ) != 0 )
						// verificare che sia solo 5/4
						calcolato = D( quadro + riga + Util.formNum( 3, 5 + offsetColonna )
								+ modello )
								/ D( quadro + riga + Util.formNum( 3, 4 ) + modello );
				}
				else
					calcolato = D( quadro + riga + Util.formNum( 3, 5 + offsetColonna ) + modello );
				// Rounded to a whole percentage before storing, e.g. 20000/80000 gives 0.25,
				// rounded to 0.
				calcolato = Math.round( calcolato );
				inserisciCampo( codice, calcolato );
				if ( Math.abs( L( codice ) - calcolato ) > 1 )
					DIA( Costanti.BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
			}
		}
		if ( primaRiga == 10 )
		{
			riga = Util.formNum( 3, primaRiga ); // controllo validita rata nell'ipotesi di servirsi di
													// imposta di annualtia precedenti
			// numero rata
			colonna = "005";
			codice = quadro + riga + colonna + "00000001";
			// A positive installment needs an earlier rate in some module; above the collected
			// total it only asks for confirmation.
			if ( L( codice ) > 0 && !esisteRataPrecedente )
				DIA( Costanti.BLOCCANTE_NO_BP, "4182", codice, S( codice ) );
			if ( L( codice ) > totaleCreditoAbitazionePrincipale )
				DIA( Costanti.CONFERMA, "4183", codice, S( codice ), totaleCreditoAbitazionePrincipale );
		}
	}
}
