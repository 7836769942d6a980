/*
 * Fills and checks the RH fields, always in module 00000001. Amounts taken from the first
 * component's calculated values are written into fixed fields. Derived fields are then computed
 * from those in a set order, so each step reads only fields written before it. A field that
 * differs from its computed value makes DIA be called with code 1018. A field above its computed
 * ceiling gets 1027 or 4471 instead. Each field code is the quadro, a three-digit row, a
 * three-digit column and an eight-digit module number.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRH extends Quadro {

	public QuadroRH(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RH", quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		// SezI is the first element of componenti. Every leggiLong below reads its calculated set
		// by key, for example reddito_soc_nop for RH007001.
		Liquidatore SezI = componenti.elementAt(0);
		long calcolato = 0;

		// Each prefix is quadro, row and column. Appending 00000001 selects the first module.
		String reddito_minimo		= "RH007001";
		String redditi_impresa		= "RH007002";
		String perdite_impresa_ordinaria = "RH008001";
		String perdite_impresa_semplificata = "RH013001";
		String	redditi_autonomo	= "RH015001";
		String	redditi_soc_semplici	= "RH018001";
		String	ritenute	= "RH019001";
		String	crediti		= "RH020002";
		String	crediti_esteri	= "RH021001";
		String	oneri		= "RH022001";
		String	eccedenza	= "RH023001";
		String	acconti		= "RH024001";

		// Every field filled from SezI is first given 0.0, before its section further down writes
		// the computed value.
		inserisciCampo( reddito_minimo		+ "00000001", 0.0);
		inserisciCampo( redditi_impresa		+ "00000001", 0.0);
		inserisciCampo( perdite_impresa_ordinaria+ "00000001", 0.0);
		inserisciCampo( perdite_impresa_semplificata+ "00000001", 0.0);
		inserisciCampo( redditi_autonomo+ "00000001", 0.0);
		inserisciCampo( redditi_soc_semplici+ "00000001", 0.0);
		inserisciCampo( ritenute+ "00000001", 0.0);
		inserisciCampo( crediti+ "00000001", 0.0);
		inserisciCampo( crediti_esteri+ "00000001", 0.0);
		inserisciCampo( oneri+ "00000001", 0.0);
		inserisciCampo( eccedenza+ "00000001", 0.0);
		inserisciCampo( acconti+ "00000001", 0.0);

		// RH007001 reddito minimo
		String codice = reddito_minimo ;
		// This is the pattern repeated for each SezI-derived field: read the value, pass it to
		// inserisciCampo, and call DIA with BLOCCANTE_NO_BP and 1018 if the field then differs
		// from it.
		calcolato = SezI.getCalcolati().leggiLong("reddito_soc_nop");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),
			S( codice+ "00000001" ), calcolato );

		// RH007002 redditi d'impresa
		codice = redditi_impresa ;
		calcolato = SezI.getCalcolati().leggiLong("redditi_impresa");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// RH008001 perdite imprese ordinarie
		codice = perdite_impresa_ordinaria ;
		calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_ordinaria");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );


		// RH009002 redditi minimi o IC da impresa ordinaria al netto perdite
		codice = "RH00900200000001";
		// With a positive RH007001 it acts as a floor. For example, minimum 1000, income 5000 and
		// losses 3000 give max(1000, 2000) = 2000. With losses 4500 the result is max(1000, 500) =
		// 1000. Without a minimum, the net result is clamped to 0 below.
		if ( L( (reddito_minimo + "00000001") ) > 0)
			calcolato = Math.max( L( (reddito_minimo + "00000001") ) , L(  (	redditi_impresa+ "00000001") ) - L( perdite_impresa_ordinaria+ "00000001" ) );
		else
			calcolato = L(  (	redditi_impresa+ "00000001") ) - L( perdite_impresa_ordinaria+ "00000001" );
		if ( calcolato < 0)
			calcolato = 0;
		inserisciCampo( codice, calcolato);
		if (L(codice) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice),
			S(codice), calcolato );

		// RH009001 perdite residue da imprese ordinarie in esercizi successivi
		calcolato = 0;
		codice = "RH00900100000001";
		// This step reads RH009002, so it must follow it. Residual losses are computed only when
		// RH007001 is positive, otherwise they stay 0. With minimum 1000, income 5000 and losses
		// 4500: RH009002 is 1000, so the result is 4500 - (5000 - 1000) = 500.
		if ( L( (reddito_minimo + "00000001") ) > 0)
			calcolato = L( perdite_impresa_ordinaria+ "00000001" ) -
			(L( (	redditi_impresa+ "00000001") )-L("RH00900200000001"));
		inserisciCampo( codice, calcolato);
		if (L(codice) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice),
			S(codice), calcolato );

		// RH010001 non superiore a RH009002 e alle perdite compensabili
		codice = "RH01000100000001";
		// First ceiling for RH010001: RH009002 minus RH007001, floored at 0. Exceeding it only
		// calls DIA with CONFERMA.
		calcolato = L("RH00900200000001") - L( reddito_minimo + "00000001");
		if ( calcolato < 0)
			calcolato = 0;
		if (L( codice) > calcolato)
			DIA( Costanti.CONFERMA
				, "1027"
				, codice, S( codice), calcolato );
		// Second ceiling, built from the RF and RD fields. RF049001 = -300, RD016001 = -200 and
		// RF044001 = 100 give 300 + 200 + 100 = 600.
		calcolato = 0;
		int rcAppo = Costanti.BLOCCANTE_NO_BP;
		// The level passed to DIA with 4471 is BLOCCANTE_NO_BP, or 4 when Costanti.ASSISTENZA is
		// set.
		if (Costanti.ASSISTENZA) rcAppo = 4;
		if ( L( "RF04900100000001") < 0)
			calcolato = Math.abs( L( "RF04900100000001"));			
		// A negative RD016001 adds its absolute value as the RD loss.
		if ( L( "RD01600100000001") < 0)
			calcolato = calcolato + Math.abs( L( "RD01600100000001") );
		calcolato = calcolato + L(  "RF04400100000001");
		if (L( codice) > calcolato)
			DIA( rcAppo	, "4471", codice, S( codice), calcolato );

		// RH011001 = RH009002 - RH010001, non negativo
		codice = "RH01100100000001";
		// This step needs RH010001 already in place. For example, 2000 - 2500 is clamped to 0.
		calcolato = L("RH00900200000001") - L( "RH01000100000001");
		calcolato = Math.max(calcolato,0);
		inserisciCampo( codice, calcolato);
		if (L(codice) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice),
			S(codice), calcolato );
		// RH012001 non superiore a RH011001
		codice = "RH01200100000001";
		// RH012001 is bounded by the RH011001 value just written.
		calcolato = L("RH01100100000001");
		if (L( codice) > calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP
				, "1027"
				, codice
				, S( codice)
				, calcolato );


		// RH013001 IC perdita imprese semplificate
		codice = perdite_impresa_semplificata ;
		calcolato = SezI.getCalcolati().leggiLong("perdite_impresa_semplificata");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );


		// redditi minimi o IC da impresa semplificata al netto perdite RH014002
		codice = "RH01400200000001";
		// Same shape as RH009002, but the base is RH011001 less RH012001 and the simplified-regime
		// losses. There is no clamp, so without a minimum, 1000 - 200 - 1500 yields -700.
		if ( L( (reddito_minimo + "00000001") ) > 0)
			calcolato = Math.max( L( (reddito_minimo + "00000001") ) , L(  "RH01100100000001") - L ("RH01200100000001") - L( perdite_impresa_semplificata+ "00000001" ) );
		else
			calcolato = L(  "RH01100100000001")- L("RH01200100000001") - L( perdite_impresa_semplificata+ "00000001" ) ;
		inserisciCampo( codice, calcolato);
		if (L(codice) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice),
			S(codice), calcolato );

		// RH014001 RH00900100

		codice = "RH01400100000001";
		// Residual simplified losses read RH014002, so that field must be written first. RH012001
		// = 200, RH013001 = 1500, RH011001 = 1000 and RH014002 = -700 give 1700 - 1700 = 0.
		calcolato = L("RH01200100000001")+L( perdite_impresa_semplificata+ "00000001" ) - (L( "RH01100100000001" )-L("RH01400200000001"));		
		if ( calcolato < 0)
			calcolato = 0;
		inserisciCampo( codice, calcolato);
		if (L(codice) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice),
			S(codice), calcolato );


		// IC da red. di lavoro autonomo RH015001
		codice = redditi_autonomo ;
		calcolato = SezI.getCalcolati().leggiLong("redditi_autonomo");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// RH016001 non superiore a RH015001
		codice = "RH01600100000001";
		// The ceiling for RH016001 is RH015001, with a negative value treated as 0.
		calcolato = L("RH01500100000001");
		if ( calcolato < 0)
			calcolato = 0;
		if (L( codice) > calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP
				, "1027"
				, codice, S( codice), calcolato );

		// RH015001 inferiori a RH015001
		codice = "RH01500100000001";
		calcolato = L( redditi_autonomo+ "00000001" );
		if ( calcolato < 0)
			calcolato = 0;
		if (L( codice) > calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP
				, "1027"
				, codice, S( codice), calcolato );

		//RH017001 RH01500100-RH01600100
		codice = "RH01700100000001";
		// RH017001 is not clamped. RH016001 is only checked against RH015001 above, not reduced.
		calcolato = L("RH01500100000001") - L( "RH01600100000001");
		inserisciCampo( codice, calcolato);
		if (L(codice) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice),
			S(codice), calcolato );

		// IC da redditi società semplici RH018001
		codice = redditi_soc_semplici ;
		calcolato = SezI.getCalcolati().leggiLong("redditi_soc_semplici");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// Ritenute  RH019001
		codice = ritenute ;
		// Every remaining field is copied from SezI with the same read, write and 1018 check.
		calcolato = SezI.getCalcolati().leggiLong("ritenute");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// crediti  RH020002
		codice = crediti ;
		calcolato = SezI.getCalcolati().leggiLong("crediti");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// Crediti di imposta per investimenti all’estero   RH021001
		codice = crediti_esteri ;
		calcolato = SezI.getCalcolati().leggiLong("crediti_esteri");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// oneri trasferiti   RH022001
		codice = oneri ;
		calcolato = SezI.getCalcolati().leggiLong("oneri");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );
		// eccedenza di imposta    RH023001
		codice = eccedenza ;
		calcolato = SezI.getCalcolati().leggiLong("eccedenza");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );

		// Acconti    RH024001
		codice = acconti ;
		calcolato = SezI.getCalcolati().leggiLong("acconti");
		inserisciCampo( codice+ "00000001", calcolato );
		if (L( codice+ "00000001" ) != calcolato)
			DIA( Costanti.BLOCCANTE_NO_BP, "1018", (codice+ "00000001"),	S( codice+ "00000001" ), calcolato );
	}

}
