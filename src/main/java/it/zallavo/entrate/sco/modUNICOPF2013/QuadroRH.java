/*
 * Works out the RH section of the first module from amounts that the first component has already
 * computed under named keys. It writes those amounts into RH fields, derives intermediate results
 * from them, and raises a diagnostic wherever a declared value disagrees. Each derived field is
 * written with inserisciCampo and then read back through L, so later formulas use the stored value
 * rather than the local variable. The steps must therefore stay in order: RH009002 feeds RH009001
 * and RH011001, RH011001 caps RH012001, and RH014002 feeds RH014001.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRH extends Quadro{
	
	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RH", quadroDaLiquidare);
	}


	protected void liquidaComponente() {
		
		// The first component supplies every value that is copied rather than derived; its
		// getCalcolati() is read by key name, and these key names differ from the RH field codes.
		Liquidatore SezI = componenti.elementAt(0);
		long calcolato = 0l;
				
		// Each constant is a row plus column code; appending "00000001" selects the first module,
		// which is the only module this method reads or writes.
		String reddito_minimo = "RH007001"; 		
		String redditi_impresa = "RH007002"; 		
		String perdite_impresa_ordinaria = "RH008001"; 		
		String perdite_impresa_semplificata = "RH013001"; 		
		String redditi_autonomo = "RH015001"; 		
		String redditi_soc_semplici = "RH018001"; 		
		String reddito_non_imponibile = "RH018002"; 		
		String ritenute = "RH019001"; 		
		String crediti = "RH020002"; 		
		String crediti_esteri = "RH021001"; 		
		String oneri = "RH022001"; 		
		String eccedenza = "RH023001"; 		
		String acconti = "RH024001"; 
				
		
		// Seeds every copied field with zero before any of them is read, so each one has a defined
		// value before the derived formulas below look at it.
		inserisciCampo( reddito_minimo +  "00000001" , 0d );
		inserisciCampo( redditi_impresa +  "00000001" , 0d );
		inserisciCampo( perdite_impresa_ordinaria +  "00000001" , 0d );
		inserisciCampo( perdite_impresa_semplificata +  "00000001" , 0d );
		inserisciCampo( redditi_autonomo +  "00000001" , 0d );
		inserisciCampo( redditi_soc_semplici +  "00000001" , 0d );
		inserisciCampo( ritenute +  "00000001" , 0d );
		inserisciCampo( crediti +  "00000001" , 0d );
		inserisciCampo( crediti_esteri +  "00000001" , 0d );
		inserisciCampo( oneri +  "00000001" , 0d );
		inserisciCampo( eccedenza +  "00000001" , 0d );
		inserisciCampo( acconti +  "00000001" , 0d );
		inserisciCampo( reddito_non_imponibile +  "00000001" , 0d );
		

		
		// Pattern repeated throughout: insert the computed value, read it back, and raise blocking
		// diagnostic 1018 when the stored value differs from the computation.
		String codice = reddito_minimo + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("reddito_soc_nop");
		inserisciCampo( codice , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		codice = redditi_impresa + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("redditi_impresa");
		inserisciCampo( codice , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		codice = perdite_impresa_ordinaria + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_ordinaria");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		
		// When a minimum income is present, the result cannot fall below it. With minimum 100,
		// income 500 and losses 450, the result is max(100, 50) = 100. Without a minimum it is 500
		// - 450 = 50, and any negative result is floored at 0.
		codice = "RH00900200000001" ; 		
		if ( L( reddito_minimo + "00000001" ) > 0 ){
			calcolato = Math.max( L(reddito_minimo + "00000001") , L( redditi_impresa + "00000001" ) - L( perdite_impresa_ordinaria + "00000001" ) );
		}
		else{
			calcolato = L( redditi_impresa + "00000001" ) - L( perdite_impresa_ordinaria + "00000001" );
		}
		if( calcolato < 0 ) calcolato = 0;
		inserisciCampo(  codice  , calcolato );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// The portion of losses left unused because the minimum lifted RH009002. With the figures
		// above it is 450 - (500 - 100) = 50. It stays 0 when there is no minimum.
		calcolato = 0;
		codice = "RH00900100000001" ; 		
		if ( L( reddito_minimo + "00000001" ) > 0 ){
			calcolato = L( perdite_impresa_ordinaria + "00000001" ) - ( L( redditi_impresa + "00000001" ) - L( "RH00900200000001" ) ); 
		}
		inserisciCampo(  codice  , calcolato );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// RH010001 is only checked, never written. Its cap is RH009002 minus the minimum, floored
		// at 0, and exceeding the cap raises a confirmation-level 1027.
		codice = "RH01000100000001" ; 		
		calcolato = L( "RH00900200000001" ) - L( reddito_minimo + "00000001" );
		if( calcolato < 0 ) calcolato = 0;
		if ( L( codice ) > calcolato )
		{
			DIA(d.getInf().CONFERMA, "1027" , codice, S(codice) , calcolato);
		}

		// A second cap on the same field. Its severity is the blocking level unless ASSISTENZA is
		// set, in which case the code uses 4.
		calcolato = 0;
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		if(d.getInf().ASSISTENZA){
			rcAppo = 4;
		}
		// The cap adds the absolute value of RF049001 and of RD016001 only when they are negative,
		// then adds RF044001. For example, RF049001 = -300, RD016001 = 50 and RF044001 = 200 give
		// a cap of 500.
		if ( L( "RF04900100000001" ) < 0)
		{
			calcolato = Math.abs( L( "RF04900100000001" ) );
		}
		if ( L( "RD01600100000001" ) < 0)
		{
			calcolato += Math.abs( L( "RD01600100000001" ) );
		}
		calcolato += L( "RF04400100000001" );
		if ( L( codice ) > calcolato )
		{
			DIA(rcAppo, "4471" , codice, S(codice) , calcolato);
		}
		
		// The income left after RH010001 is deducted, floored at 0. It is written and checked with
		// 1018.
		codice = "RH01100100000001" ; 		
		calcolato = Math.max( L( "RH00900200000001" ) - L( "RH01000100000001" ) , 0 ); 
		inserisciCampo(  codice , calcolato   );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// RH012001 is only validated: it may not exceed RH011001, and a breach raises blocking
		// 1027.
		codice = "RH01200100000001" ; 		
		calcolato = L( "RH01100100000001" )  ; 
		if ( L( codice ) > calcolato )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027" , codice, S(codice) , calcolato);
		}
		

		codice = perdite_impresa_semplificata + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_semplificata");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// Same minimum rule as RH009002, but here the result is not floored at zero. With minimum
		// 200, RH011001 = 1000, RH012001 = 300 and simplified losses 800, the result is max(200,
		// -100) = 200.
		codice = "RH01400200000001" ; 		
		if ( L( reddito_minimo + "00000001" ) > 0 ){
			calcolato = Math.max( L( reddito_minimo + "00000001" ) , L( "RH01100100000001" ) - L( "RH01200100000001" ) - L( perdite_impresa_semplificata + "00000001" ) ); 
		}
		else{
			calcolato = L( "RH01100100000001" ) - L( "RH01200100000001" ) - L( perdite_impresa_semplificata + "00000001" ); 
		}
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// Losses not absorbed, floored at 0. With the figures above it is 300 + 800 - (1000 - 200)
		// = 300.
		codice = "RH01400100000001" ; 		
		calcolato = L( "RH01200100000001" ) +  L( perdite_impresa_semplificata + "00000001" ) - (L( "RH01100100000001" ) - L( "RH01400200000001" )); 
		if( calcolato < 0 ) calcolato = 0;
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		codice = redditi_autonomo + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("redditi_autonomo");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// RH015001 already holds the component's value at this point, because redditi_autonomo
		// names that same field. RH016001 is only checked against it, floored at 0.
		codice = "RH01600100000001" ; 		
		calcolato = L( "RH01500100000001" );
		if( calcolato < 0 ) calcolato = 0;

		if ( L( codice ) > calcolato )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027" , codice, S(codice) , calcolato);
		}
		
		codice = "RH01500100000001" ; 		
		calcolato = L( redditi_autonomo + "00000001" );
		if( calcolato < 0 ) calcolato = 0;

		if ( L( codice ) > calcolato )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027" , codice, S(codice) , calcolato);
		}

		// The difference is written without flooring, so a declared RH016001 larger than RH015001
		// yields a negative result.
		codice = "RH01700100000001" ; 		
		calcolato = L( "RH01500100000001" ) - L( "RH01600100000001" );
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		// The remaining fields are plain copies of component keys, each checked for equality with
		// 1018 and with no dependency between them.
		codice = redditi_soc_semplici + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("redditi_soc_semplici");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		codice = reddito_non_imponibile + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("reddito_non_imponibile");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		codice = ritenute + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("ritenute");
		inserisciCampo(   codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
			
		codice = crediti + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("crediti");
		inserisciCampo(    codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		
		codice = crediti_esteri + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("crediti_esteri");
		inserisciCampo(    codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		
		

		codice = oneri + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("oneri");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		

		codice = eccedenza + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("eccedenza");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}
		
		
		
		codice = acconti + "00000001" ; 		
		calcolato = SezI.getCalcolati().leggiLong("acconti");
		inserisciCampo(  codice  , calcolato  );
		if( L( codice ) != calcolato ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018" , codice, S(codice) , calcolato);
		}

	}

}
