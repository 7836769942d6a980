/*
 * Runs the RL steps in the order set by liquidaComponente: liquidaRLCapitali,
 * liquidaRLCapitaliTrust, liquidaRLDiversi, liquidaRLAttivitaSportive, then liquidaRLAltriRedditi.
 * Row totals are written into module 00000001 and checked with controllaUguaglianza or DIA. The
 * last two steps also compute and check fields from earlier fields. liquidaRLAttivitaSportive
 * additionally passes its band amount to AddizionaleRegionale.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class QuadroRL extends Quadro {

	private void liquidaRLCapitali() {
		long totaleRedditi	= 0;
		long totaleRitenute	= 0;

		// This loop covers every module up to getNumMaxMod, rows 001 and 002. Field codes are
		// quadro + row + column + module, with the module number formatted to eight digits.
		for ( int indmod=1; indmod<=getNumMaxMod(); indmod++ ) {
			String modello = Util.formNum( 8, indmod );
			for ( int indriga=1; indriga<=2; indriga++ ) {
				String riga = Util.formNum( 3, indriga );
				String quadroRiga = quadro + riga;
				if ( doc.dich.esisteQuadroRigaModello( quadroRiga + modello ) ) {
					// A zero in column 001 or 002 only calls DIA at WARNING_CONTROLLI. Column 003
					// above column 002 calls DIA with 1027, but both columns are still added to
					// the totals.
					if ( L( quadroRiga + "001" + modello ) == 0 )
						DIA( Costanti.WARNING_CONTROLLI, "1016", quadroRiga + "001" + modello, "", "" );
					if ( L( quadroRiga + "002" + modello ) == 0 )
						DIA( Costanti.WARNING_CONTROLLI, "1016", quadroRiga + "002" + modello, "", "" );
					if (L(quadroRiga + "003" + modello )>L(quadroRiga + "002" + modello))
						   DIA(Costanti.BLOCCANTE_NO_BP, "1027",quadroRiga + "003" + modello 
								, S(quadroRiga + "003" + modello )
								,L(quadroRiga + "002" + modello));
					totaleRedditi	+= L( quadroRiga + "002" + modello );
					totaleRitenute	+= L( quadroRiga + "003" + modello );
				}
			}
		}
		// Totals from all modules go into row 003 of module 00000001 alone.
		String codice = quadro + "003002" + "00000001";
		inserisciCampo( codice, totaleRedditi );
		controllaUguaglianza( codice, totaleRedditi, Costanti.BLOCCANTE_NO_BP );
		codice = quadro + "003003" + "00000001";
		inserisciCampo( codice, totaleRitenute );
		controllaUguaglianza( codice, totaleRitenute, Costanti.BLOCCANTE_NO_BP );
	}

	private void liquidaRLCapitaliTrust() {
		String riga = "004";	//capitali da trust
		for ( int indmod=1; indmod<=getNumMaxMod(); indmod++ ) {
			String modello = Util.formNum( 8, indmod );
			if ( doc.dich.esisteQuadroRigaModello( quadro + riga + modello ) ) {
				// A row 004 present in a module without its column 001 calls DIA at CONFERMA.
				if ( !doc.dich.esisteCampo( quadro, riga, "001", modello ))
					DIA( Costanti.CONFERMA, "1016", quadro + riga + "001" + modello, "", "" );
			}
		}
	}

	private void liquidaRLDiversi() {
		long totaleRedditi	= 0;
		long totaleSpese	= 0;

		// Only module 00000001 is scanned, rows 005 to 017. Column 002 must not exceed column 001.
		for ( int indriga=5; indriga<=17; indriga++ ) {
			String riga = Util.formNum( 3, indriga );
			String quadroRiga = quadro + riga;
			if ( doc.dich.esisteQuadroRigaModello( quadroRiga + "00000001" ) ) {
				if (L( quadroRiga + "002" + "00000001") > L( quadroRiga + "001" + "00000001") )
	                DIA(Costanti.BLOCCANTE_NO_BP
	                        , "1027"
	                        , quadroRiga + "002" + "00000001" 
	                        , S( quadroRiga + "002" + "00000001")
	                        , L(quadroRiga + "001" + "00000001") );	
				totaleRedditi	+= L( quadroRiga + "001" + "00000001" );
				totaleSpese		+= L( quadroRiga + "002" + "00000001" );
			}
		}
		String codice = quadro + "018001" + "00000001";
		inserisciCampo( codice, totaleRedditi );
		controllaUguaglianza( codice, totaleRedditi, Costanti.BLOCCANTE_NO_BP );
		codice = quadro + "018002" + "00000001";
		inserisciCampo( codice, totaleSpese );
		controllaUguaglianza( codice, totaleSpese, Costanti.BLOCCANTE_NO_BP );
		codice = quadro + "019001" + "00000001";
		// Totals 5000 and 6000 give -1000, which is clamped to 0.
		long calcolato = L( quadro + "018001" + "00000001" ) - L( quadro + "018002" + "00000001" );
		if ( calcolato < 0 )
			calcolato = 0;
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, Costanti.BLOCCANTE_NO_BP );
	}

	private void liquidaRLAttivitaSportive() {
		double comodo = 0.0;
		double RL022001 = 0.0;
		double RL022002 = 0.0;
		double RL023002 = 0.0;
		
		// RL022001 takes the part of RL021001 above 7500, up to 28158. Its cap of 20658 equals
		// 28158 - 7500. RL022002 takes the part above 28158. For example, 30000 gives 20658 and
		// 1842, while 10000 gives 2500 and 0.
		if (D("RL02100100000001") <= 7500)
			RL022001 = 0;
		else if (D("RL02100100000001") <= 28158)
			RL022001 = D("RL02100100000001") - 7500;
		else
			RL022001 = 20658;
		inserisciCampo( "RL02200100000001", RL022001 );

		if (D("RL02100100000001") <= 28158)
			RL022002 = 0;
		else
			RL022002 = D("RL02100100000001") - 28158;
		inserisciCampo( "RL02200200000001", RL022002 );

		// The rounded 23% of RL022001 is subtracted: 2500 gives 575, so RL023001 = 500 leaves 0.
		comodo = (double)Math.round( D("RL02200100000001") * 0.23 );
		RL023002 = Math.max(0.0,D("RL02300100000001") - comodo); // RL023001 al netto del 23% di RL022001, non negativo
		inserisciCampo( "RL02300200000001", RL023002 );

		/* ADDIZIONALE REGIONALE */
		String provincia_residenza = S("B53");
		// B50 is used when B53 is empty.
		if ( S("B53").equals("") )
			provincia_residenza = S("B50");
			
		FamiliariAcarico fac = new FamiliariAcarico( doc, "FA", "", true);
		int numeroFigli = fac.restituisciNumeroRighiFigli();
		
		// The base passed is RL022001 after it has been written, together with row 24 and
		// RL024001.
		Riga ar = new AddizionaleRegionale( doc,"RL", 24
				, L("RL02200100000001"), provincia_residenza, numeroFigli, L("RL02400100000001") );
		ar.liquida();		
		// Unless ASSISTENZA is set, each field is compared with the local value, allowing a
		// difference of 1, and a mismatch calls DIA at CONFERMA.
		if (! Costanti.ASSISTENZA) {
			if (Math.abs(D("RL02200100000001") -RL022001)>1)
				DIA(Costanti.CONFERMA
					, "1018", "RL02200100000001", S("RL02200100000001"), RL022001 );
			if (Math.abs(D("RL02200200000001") -RL022002)>1)
				DIA(Costanti.CONFERMA
					, "1018", "RL02200200000001", S("RL02200200000001"), RL022002 );
			if (Math.abs(D("RL02300200000001") -RL023002)>1)
				DIA(Costanti.CONFERMA
					, "1018", "RL02300200000001", S("RL02300200000001"), RL023002 );
		}
	}	

	protected void liquidaComponente() {
		liquidaRLCapitali();
		liquidaRLCapitaliTrust();
		liquidaRLDiversi();
		liquidaRLAttivitaSportive();		
		liquidaRLAltriRedditi();

	}

	public QuadroRL( ContenutoDocumento doc,  String quadroDaLiquidare ) {
		super( doc, "RL", quadroDaLiquidare );
	}
	private void liquidaRLAltriRedditi() {
		double comodo = 0.0;		
		String codice = "";
		
//1. RL028 = RL025+RL026+RL027
		
		inserisciCampo("RL02800100000001", 0.0);
		// RL029 and RL030 are zeroed before RL028 is written. RL030 reads RL029, which is only
		// written further down.
		inserisciCampo("RL02900100000001", 0.0);
		inserisciCampo("RL03000100000001", 0.0);

		codice = "RL028001";
		comodo = D("RL02500100000001") + D("RL02600100000001") + D("RL02700100000001");
		inserisciCampo( codice+ "00000001", comodo);
		if (D( codice+ "00000001") != comodo)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice), S(codice+ "00000001"), comodo );
		
//2. RL029 deduzione con percentuale in base all'età
		int eta=0;
		// The age comes only from an eight-character B34, using its last four characters. Any
		// other length, or an age over 150, leaves eta at 0, which selects the 0.40 rate.
		if ( S("B34").length()==8)
			eta = Costanti.ANNO_RIFERIMENTO - Util.valoreInt( S("B34").substring( 4, 8) );
		if ( eta > 150) eta=0;
		
		double percentuale_deduzione = 0.25;
		if ( eta < 35 )
			percentuale_deduzione = 0.40;
		codice = "RL029001";
		// With rate 0.40, RL025 = 1000 and RL026 = 200 give round(400 + 30) = 430. A difference of
		// up to 1 is accepted.
		comodo = (double)( Math.round( percentuale_deduzione * D("RL02500100000001") + 0.15 * D("RL02600100000001") ) );
		inserisciCampo( codice+ "00000001", comodo );
		if (Math.abs(D(codice+ "00000001") - comodo)>1)
			DIA( Costanti.CONFERMA, "1018", (codice), S(codice+ "00000001"), comodo );		

//3. RL030 = RL028 - RL029
		codice = "RL030001";
		// RL030 is not clamped. Because RL028 has just been rewritten, the check below fires only
		// when RL029 is negative.
		comodo = D("RL02800100000001") - D("RL02900100000001");
		inserisciCampo( codice+ "00000001", comodo);
		if (D( codice+ "00000001") != comodo)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice), S(codice+ "00000001"), comodo );
		
		// 4. RL030 maggiore di RL028
		if (D("RL03000100000001")>D("RL02800100000001"))
			DIA(Costanti.WARNING_CONTROLLI
				, "4420", "RL03100100000001", "", "");
	}
}
