/*
 * Recomputes the separate taxation lines of the RH section from totals already calculated by its
 * first child component. The constructor adds no children, so the components must be in place
 * before liquidaComponente runs. The method first writes 0 into its target fields. For each copied
 * value it writes the computed figure, and if the stored value differs it calls DIA with code
 * 1018. Loss rows are checked against caps derived from earlier lines, mainly with code 1027. The
 * order of the steps matters, because later rows read fields written by earlier steps.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *
 * QuadroRH
 * Redditi soggetti a tassazione separata
 * in forma integrale
 *
 */
public class QuadroRH extends Quadro
{
	//--------------------------------------------------------------------------------------
	// funzioni di preliquidazione e liquidazione
	//--------------------------------------------------------------------------------------
	/**
	 * Costruttore
	 * @param d Trace del liquidatore
	 * @param doc Documento da liquidare
	 */
	public QuadroRH( Trace d, ContenutoDocumento doc, String quadroDaLiquidare )
	{
		// No preliquidation override exists here. All zeroing happens at the start of
		// liquidaComponente.
		super( d, doc, "RH", quadroDaLiquidare );
	}
	
	/**
	 * Liquidazione
	 */
	@Override
	protected void liquidaComponente()
	{ 
		// Every value named by a key in getCalcolati() comes from the first registered component.
		// If none is present, this call cannot succeed.
		Liquidatore SezI = componenti.elementAt( 0 );
			
		long calcolato = 0;
		// Each name holds the first eight characters of a field code: prefix, row and column.
		// "00000001" is appended wherever a full code is needed.
		String reddito_minimo = "RH007001";
		String redditi_impresa = "RH007002";
		String perdite_impresa_semplificata = "RH008001";
		String perdite_impresa_ordinaria = "RH008002";	
		
		String redditi_autonomo = "RH015001";
		String redditi_soc_semplici = "RH018001";
		String reddito_non_imponibile = "RH018002";
		String ritenute = "RH019001";	
		String crediti = "RH020002";	
		String crediti_esteri = "RH021001";
		String oneri = "RH022001";
		String eccedenza = "RH023001";
		String acconti = "RH024001";		
						
		//-----------------------
		//	azzeri
		//-----------------------		
		inserisciCampo(reddito_minimo + "00000001", 0D );		
		inserisciCampo(redditi_impresa + "00000001", 0D );		
		inserisciCampo(perdite_impresa_semplificata + "00000001", 0D );
		inserisciCampo(perdite_impresa_ordinaria + "00000001", 0D );
		inserisciCampo(redditi_autonomo + "00000001", 0D );		
		inserisciCampo(redditi_soc_semplici + "00000001", 0D );
		inserisciCampo(ritenute + "00000001", 0D );
		inserisciCampo(crediti + "00000001", 0D );
		inserisciCampo(crediti_esteri + "00000001", 0D );
		inserisciCampo(oneri + "00000001", 0D );
		inserisciCampo(eccedenza + "00000001", 0D );
		inserisciCampo(acconti + "00000001", 0D );

		
		inserisciCampo(reddito_non_imponibile + "00000001", 0D );
				
		//-----------------------
		//	reddito soc non operati sfr
		//-----------------------	
		String codice = reddito_minimo + "00000001";
		// The key "reddito_soc_nop" feeds RH007 column 1. The value is written into the field and
		// then read back through L, and the two are compared.
		calcolato = SezI.getCalcolati().leggiLong( "reddito_soc_nop" ); 
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
					
		//-----------------------
		//	redditi d impresa
		//-----------------------	
		codice = redditi_impresa + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "redditi_impresa" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );		
						
		//-----------------------
		//	perdite d impresa semplificata
		//-----------------------	
		codice = perdite_impresa_semplificata + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "perdite_impresa_semplificata" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );			
				
		//-----------------------
		//perdite d impresa ordinaria
		//-----------------------	
		codice = perdite_impresa_ordinaria + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "perdite_impresa_ordinaria" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
					
		//-----------------------					
		//	perdite riportabili (perdite non compensate dai redditi eccedenti il reddito minimo)
		//-----------------------	
		codice = "RH00900100000001";
		// The income left above the minimum is floored at 0. For example, income 10000 with
		// minimum 4000 leaves 6000, while income 3000 with minimum 4000 leaves 0.
		long reddito_eccedente = L(  redditi_impresa + "00000001" ) - L(  reddito_minimo + "00000001" );
		if( reddito_eccedente < 0 )
			reddito_eccedente = 0;
		// Carried losses are the simplified and ordinary losses less the income left above the
		// minimum, floored at 0. For example, 5000 + 3000 - 6000 gives 2000.
		calcolato = L(  perdite_impresa_semplificata + "00000001" ) + L(  perdite_impresa_ordinaria + "00000001" ) - reddito_eccedente;
		if( calcolato < 0 ) 
			calcolato = 0;
					
		// Columns 1 and 2 of row 9 must add up to this total. A mismatch only calls DIA at
		// CONFERMA severity with code 4472, and no value is written.
		if( (L(codice) + L("RH00900200000001")) != calcolato ) 
			DIA( d.getInf().CONFERMA, "4472", codice, S( codice ), calcolato );
				
		// Each column is also capped by its own source: column 1 by the simplified losses and
		// column 2 by the ordinary losses.
		calcolato = L( perdite_impresa_semplificata + "00000001" );
				
		if( L( codice ) > calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1027", codice, S( codice ), calcolato );
					
		codice = "RH00900200000001";
		calcolato = L( perdite_impresa_ordinaria + "00000001" );
				
		if( L( codice ) > calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1027", codice, S( codice ), calcolato );
					
		//-----------------------
		//	reddito soc operati sfr
		//-----------------------	
		codice = "RH00900300000001";
		// Column 3 is the larger of the minimum and the income after both losses. For example,
		// max(4000, 10000 - 5000 - 3000) gives 4000.
		calcolato = Math.max( L( reddito_minimo + "00000001" ), 
							  L( redditi_impresa + "00000001" ) - L(  perdite_impresa_semplificata + "00000001" ) - L(  perdite_impresa_ordinaria + "00000001" ) );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice )	!= calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
							
		//-----------------------
		//	perdite d esercizio quadro RG
		//-----------------------					
		codice = "RH01000100000001";
		// Row 10 may not exceed row 9 column 3 less the minimum, floored at 0. With the numbers
		// above, 4000 - 4000 gives a cap of 0.
		calcolato = ( L( "RH00900300000001" ) - L( reddito_minimo + "00000001" ) );
		if( calcolato < 0 )
			calcolato = 0;
				
		if( L( codice ) > calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1027", codice, S( codice ), calcolato );				

		//-----------------------
		//	perdite d esercizio ecedenti il reddito minimo
		//-----------------------	
		calcolato = 0;
		//	in assistenza si usa una severità ridotta
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if( d.getInf().ASSISTENZA )
			rcAppo = 4;
		
		// Only negative results from RF099 column 2 and RG034 column 2 count, added as positive
		// amounts. The two loss fields RF060 and RG028 are added unchanged.
		if( L( "RF09900200000001" ) < 0 )
			calcolato = Math.abs( L( "RF09900200000001" ) );
		if( L( "RG03400200000001" ) < 0 )
			calcolato += Math.abs( L( "RG03400200000001" ) );			
	
		calcolato = calcolato + L( "RF06000100000001" ) + L( "RG02800100000001" );
				
		// codice still names RH01000100000001 here, so row 10 must pass both this cap and the one
		// above.
		if( L( codice ) > calcolato	)
			DIA( rcAppo, "4471", codice, S( codice ), calcolato );			

		//-----------------------
		//	reddito soc eccedente reddito minimo
		//-----------------------	
		codice = "RH01100100000001";
		// Row 11 is row 9 column 3 less row 10, never below 0, and it is written before the
		// earlier-losses row is liquidated.
		calcolato = Math.max( L( "RH00900300000001" ) - L( "RH01000100000001" ), 0 );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
			
		//-----------------------
		//	perdite precedenti
		//-----------------------
		Riga rigaPerditePrecedenti;
		// The earlier-losses row is built and liquidated directly, not through aggiungi. It
		// therefore runs exactly here, reading the finished values of RH011 and RH007 before row
		// 14 uses the three columns of row 12.
		rigaPerditePrecedenti = new RigaPerditePrecedenti( d, doc , this.quadro, 12 , D("RH01100100000001"), D("RH00700100000001") );

		rigaPerditePrecedenti.liquida();
		
		//-----------------------
		//	tot perdite
		//-----------------------					
		codice = "RH01400100000001";
		// The total is the larger of the minimum and row 11 less columns 1 to 3 of row 12. For
		// example, max(4000, 6000 - 2500) gives 4000.
		calcolato = Math.max( L( reddito_minimo + "00000001"), L("RH01100100000001") - L("RH01200100000001")- L("RH01200200000001")- L("RH01200300000001") );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
				
		//-----------------------
		//	redditi d impresa autonomo
		//-----------------------	
		codice = redditi_autonomo + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "redditi_autonomo" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
			
		//-----------------------
		//	perdite d'esercizio
		//-----------------------					
		codice = "RH01600100000001";
		// Row 16 is capped by row 15, with a negative row 15 treated as 0.
		calcolato = L( "RH01500100000001");
		if( calcolato < 0 )
			calcolato = 0;
		if( L( codice ) > calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1027", codice, S( codice ), calcolato );
				
		codice = "RH01500100000001";
		calcolato = L( redditi_autonomo + "00000001" );
		if( calcolato < 0 )
			calcolato = 0;
		if( L( codice ) > calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1027", codice, S( codice ), calcolato );				
						
		//-----------------------
		//	redditi autonomo eccedenti il reddito minimo
		//-----------------------	
		codice = "RH01700100000001";
		// Row 17 is row 15 less row 16 with no floor. If row 16 is too high, the code still calls
		// DIA with code 1027 above, and row 17 then receives a negative value.
		calcolato = L( "RH01500100000001") - L( "RH01600100000001");
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );							
		
		//-----------------------
		//	redditi societa semplice
		//-----------------------	
		codice = redditi_soc_semplici + "00000001";
		// The remaining lines copy one key each from the first component, in the same
		// write-then-compare pattern, and call DIA with code 1018 on any difference.
		calcolato = SezI.getCalcolati().leggiLong( "redditi_soc_semplici" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
						
		//-----------------------
		//	reddito non imponibile
		//-----------------------	
		codice = reddito_non_imponibile + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "reddito_non_imponibile" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
							
		//-----------------------
		//	ritenute
		//-----------------------	
		codice = ritenute + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "ritenute" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
							
		//-----------------------
		//	crediti
		//-----------------------	
		codice = crediti + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "crediti" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
							
		//-----------------------
		//crediti esteri
		//-----------------------	
		codice = crediti_esteri + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "crediti_esteri" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
							
		//-----------------------
		//oneri
		//-----------------------	
		codice = oneri + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "oneri" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );

		//-----------------------
		//eccedenza
		//-----------------------	
		codice = eccedenza + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "eccedenza" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
			
		//-----------------------
		//acconti
		//-----------------------	
		codice = acconti + "00000001";
		calcolato = SezI.getCalcolati().leggiLong( "acconti" );
			
		inserisciCampo( codice, calcolato );
				
		if( L( codice ) != calcolato	)
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", codice, S( codice ), calcolato );
	}
}
