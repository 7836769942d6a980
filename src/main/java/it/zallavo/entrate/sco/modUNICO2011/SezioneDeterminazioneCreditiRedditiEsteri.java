/*
 * Checks or fills a block of rows that mirror rows of the XR quadro. Each row holds a column-1
 * code, a gross tax, a surplus and a credit due. Field keys are the quadro, a three-character row,
 * a three-character column and an eight-character model; they are read through D and S and written
 * with inserisciCampo. liquidaComponente picks one path from Costanti.ASSISTENZA: inserisci copies
 * XR rows into the section, while controlla compares the section with XR in both directions and
 * reports each mismatch through DIA.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneDeterminazioneCreditiRedditiEsteri extends Sezione
{
	/**
	 * The first pass runs only when XR row 1, column 1 is non-zero. For each XR row with a
	 * column-1 value, it looks across every model and section row for rows with the same value and
	 * checks their other columns.
	 */
	private void controlla()
	{
		String quadroCrediti = "XR";
		String riga;
		if ( D( quadroCrediti + "001001" + "00000001" ) != 0 )
		{
			for ( int indriga = 1; indriga <= 99; indriga++ )
			{
				riga = Util.formNum( 3, indriga ); // riga in esame
				// controllo col check 1373 che ci sia una sola occorrenza di ogni riga nel quadro
				// XR
				boolean trovato = false;
				if ( D( quadroCrediti + riga + "001" + "00000001" ) != 0 )
				{
					for ( int indmod = 1; indmod <= getNumMaxMod(); indmod++ )
					{
						String modello = Util.formNum( 8, indmod );
						for ( int r = primaRiga; r <= ultimaRiga; r++ )
						{
							if ( D( quadroCrediti + riga + "001" + "00000001" ) != 0
									&& D( quadroCrediti + riga + "001" + "00000001" ) == D( quadro
											+ Util.formNum( 3, r ) + "001" + modello ) ) // trovato
							{
								// The match is recorded before the columns are checked, so a
								// second matching section row for the same XR row raises 1373 for
								// confirmation.
								if ( trovato )
									DIA( Costanti.CONFERMA, "1373", quadro + Util.formNum( 3, r )
											+ "001" + modello, S( quadro + Util.formNum( 3, r )
											+ "001" + modello ), "" );
								trovato = true;
								// si verifica che gli altri campi abbiano i valori corretti
								double col2 = D( "XR" + riga + "002" + "00000001" );
								if ( D( quadro + Util.formNum( 3, r ) + "002" + modello ) != col2 )
									DIA( Costanti.CONFERMA, "1018", quadro + Util.formNum( 3, r )
											+ "002" + modello, S( quadro + Util.formNum( 3, r )
											+ "002" + modello ), col2 );
								// Expected column 3 is XR column 3 minus XR column 4, floored at
								// zero: 500 and 700 give 0.
								double col3 = D( "XR" + riga + "003" + "00000001" )
										- D( "XR" + riga + "004" + "00000001" );
								if ( col3 < 0 )
									col3 = 0;
								if ( D( quadro + Util.formNum( 3, r ) + "003" + modello ) != col3 )
									DIA( Costanti.CONFERMA, "1018", quadro + Util.formNum( 3, r )
											+ "003" + modello, S( quadro + Util.formNum( 3, r )
											+ "003" + modello ), col3 );
								// Column 4 may not exceed the smaller of the row's own columns 2
								// and 3. A value above that limit blocks, while a lower value that
								// differs only asks for confirmation.
								double col4 = Math.min( D( quadro + Util.formNum( 3, r ) + "002"
										+ modello ), D( quadro + Util.formNum( 3, r ) + "003"
										+ modello ) );
								if ( D( quadro + Util.formNum( 3, r ) + "004" + modello ) > col4 )
									DIA( Costanti.BLOCCANTE_NO_BP, "1018", quadro
											+ Util.formNum( 3, r ) + "004" + modello, S( quadro
											+ Util.formNum( 3, r ) + "004" + modello ), col4 );
								else
								{
									if ( D( quadro + Util.formNum( 3, r ) + "004" + modello ) != col4 )
										DIA( Costanti.CONFERMA, "1018", quadro
												+ Util.formNum( 3, r ) + "004" + modello, S( quadro
												+ Util.formNum( 3, r ) + "004" + modello ), col4 );
								}
							}
						}
					}
					// 1638 is reported on the section's first row of model 1 and carries the XR
					// code that had no match.
					if ( !trovato ) // non trovato
						DIA( Costanti.CONFERMA, "1638", quadro + Util.formNum( 3, primaRiga )
								+ "001" + "00000001", S( quadroCrediti + riga + "001"
								+ "00000001" ) );
				}
			}
			// eseguo i controlli sul presupposto che sia presente un quadro XR con gli stessi campi
			// del quadro
			// in tal caso si verifica che siano presenti in modo opportuno anche i rimanenti campi
		}
		int indriga;
		// The second pass always runs. Each section row with a column-1 value must find the same
		// value in some XR row, and the scan stops at the first match.
		for ( int indmod = 1; indmod <= getNumMaxMod(); indmod++ )
		{
			String modello = Util.formNum( 8, indmod );
			for ( int r = primaRiga; r <= ultimaRiga; r++ )
			{
				boolean trovato = false;
				if ( D( quadro + Util.formNum( 3, r ) + "001" + modello ) != 0 )
				{
					if ( D( quadro + Util.formNum( 3, r ) + "001" + modello ) > Costanti.ANNO_RIFERIMENTO )
						DIA( 16, "1012", quadro + Util.formNum( 3, r ) + "001" + modello, S( quadro
								+ Util.formNum( 3, r ) + "001" + modello ), "" );
					for ( indriga = 1; indriga <= 99 && trovato == false; indriga++ )
					{
						riga = Util.formNum( 3, indriga );
						if ( D( quadro + Util.formNum( 3, r ) + "001" + modello ) == D(
								quadroCrediti + riga + "001" + "00000001" ) )
							trovato = true;
					}
					if ( !trovato ) // non trovato
						DIA( Costanti.CONFERMA, "1373", quadro + Util.formNum( 3, r ) + "001"
								+ modello, S( quadro + Util.formNum( 3, r ) + "001" + modello ), "" );
				}
				else
				{
					// A section row that exists but has no column-1 value is a blocking error.
					if ( doc.dich.esisteQuadroRigaModello( quadro, Util.formNum( 3, r ), modello ) )
						DIA( Costanti.BLOCCANTE_NO_BP, "1016", quadro + Util.formNum( 3, r ) + "001"
								+ modello, "", "" );
				}
			}
		}
	}
	protected void liquidaComponente()
	{
		if ( Costanti.ASSISTENZA )
			inserisci();
		else
			controlla();
	}
	/**
	 * Copies XR rows 1, 2, ... in order into consecutive section rows, stopping at the first XR
	 * row that does not exist.
	 */
	protected void inserisci()
	{
		double comodo = 0;
		boolean pieno = true;
		int indriga_sezione = primaRiga;
		int indmod_sezione = 1;
		String riga;
		for ( int indriga = 1; indriga <= 99 && pieno == true; indriga++ )
		{
			riga = Util.formNum( 3, indriga );
			if ( doc.dich.esisteQuadroRiga( "XR", riga ) )
			{
				// RIPORTO I CAMPI CEDUTI
				// codice comune
				inserisciCampo( quadro + Util.formNum( 3, indriga_sezione ) + "001"
						+ Util.formNum( 8, indmod_sezione ), D( "XR" + riga + "001" + "00000001" ) );
				// imposta al lordo
				inserisciCampo( quadro + Util.formNum( 3, indriga_sezione ) + "002"
						+ Util.formNum( 8, indmod_sezione ), D( "XR" + riga + "002" + "00000001" ) );
				// eccedenza
				// colonna 6 meno saldo e versamento
				comodo = D( "XR" + riga + "003" + "00000001" )
						- D( "XR" + riga + "004" + "00000001" );
				// A negative surplus is stored as zero.
				if ( comodo < 0 )
					comodo = 0;
				// Column 3 must be written before column 4, which is computed by reading back this
				// row's columns 2 and 3 from the document.
				inserisciCampo( quadro + Util.formNum( 3, indriga_sezione ) + "003"
						+ Util.formNum( 8, indmod_sezione ), comodo );
				// spettante
				inserisciCampo( quadro + Util.formNum( 3, indriga_sezione ) + "004"
						+ Util.formNum( 8, indmod_sezione ), Math.min( D( quadro
						+ Util.formNum( 3, indriga_sezione ) + "002"
						+ Util.formNum( 8, indmod_sezione ) ), D( quadro
						+ Util.formNum( 3, indriga_sezione ) + "003"
						+ Util.formNum( 8, indmod_sezione ) ) ) );
				indriga_sezione++;
				// Past ultimaRiga, filling wraps to primaRiga of the next model. With primaRiga 1
				// and ultimaRiga 3, the fourth XR row lands in row 1 of model 2.
				if ( indriga_sezione > ultimaRiga )
				{
					indmod_sezione++;
					indriga_sezione = primaRiga;
				}
			}
			else
				pieno = false;
		}
	}
	/**
	 * Removes each section row from primaRiga to ultimaRiga, using the quadro-and-row prefix.
	 */
	protected void preliquidaComponente()
	{
		for ( int r = primaRiga; r <= ultimaRiga; r++ )
			doc.dich.eliminaQuadroRiga( quadro + Util.formNum( 3, r ) );
	}
	public SezioneDeterminazioneCreditiRedditiEsteri( ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga )
	{
		super( doc, quadro, numMaxMod, primaRiga, ultimaRiga );
	}
}
