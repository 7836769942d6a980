/*
 * Applies to the single RD module, coded 00000001, the same chain of bounds that QuadroRC applies
 * per module, after the general RD liquidation. The codes run from 6335 to 6340.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRDGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RD
 */
public class QuadroRD extends QuadroRDGenerale {

	
	public QuadroRD(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		
		super.liquidaComponente();

		inizializzaVariabili();
		
		double REDD_NETTO, PERCENTUALE;

		codiceCampo = "RD01500100000001";
		// Example: RD01400100000001 1000, parts 300, 200 and 100, and total 600 give REDD_NETTO
		// 1000, so the first part may be at most 400.
		REDD_NETTO = sePositivo(D("RD01400100000001") - 	(D("RD01500400000001") 	- 	D("RD01500100000001")	-	D("RD01500200000001") - D("RD01500300000001")) 	);
		PERCENTUALE = 0.40;
		// Unlike QuadroRC, this bound is still checked when B66 is 3, using the whole REDD_NETTO.
		if(D("B66")==3){PERCENTUALE = 1;}
		calcolato = round( sePositivo(REDD_NETTO * PERCENTUALE ));
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6335",d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RD01500200000001";
		REDD_NETTO = sePositivo(D("RD01400100000001") - 	(D("RD01500400000001") 	- 	D("RD01500100000001")	-	D("RD01500200000001") - D("RD01500300000001"))	);
		PERCENTUALE = 0.80;
		if(D("B66")==3){PERCENTUALE = 1;}
		// The bound is the smaller of the percentage and what is left after the first part; with
		// the example, min(800, 700) is 700.
		calcolato = round( sePositivo(min(REDD_NETTO * PERCENTUALE , sePositivo(REDD_NETTO - D("RD01500100000001")))));
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6336",d.getInf().BLOCCANTE_NO_BP);



		codiceCampo = "RD01500300000001";
		REDD_NETTO = sePositivo(D("RD01400100000001") - 	(D("RD01500400000001") 	- 	D("RD01500100000001")	-	D("RD01500200000001") - D("RD01500300000001"))	);
		// With the example, 1000 - 300 - 200 leaves 500.
		calcolato = round( sePositivo(sePositivo (REDD_NETTO  - D("RD01500100000001") - D("RD01500200000001") )));
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6337",d.getInf().BLOCCANTE_NO_BP);


		codiceCampo = "RD01500400000001";
		calcolato = round( sePositivo(D("RD01500100000001") + D("RD01500200000001")+ D("RD01500300000001")));
		// The total must cover its three parts, 600 in the example.
		controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6338",d.getInf().BLOCCANTE_NO_BP);


		codiceCampo = "RD01500400000001";
		calcolato = round( sePositivo(D("RD01400100000001")));
		// The total must also not exceed RD01400100000001; this check uses CONFERMA severity, not
		// BLOCCANTE_NO_BP.
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6339",d.getInf().CONFERMA);


		codiceCampo = "RD01600100000001";
		calcolato = round( sePositivo(D("RD01400100000001") - D("RD01500400000001")));
		// Inserted value, 400 in the example.
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato, "6340",d.getInf().BLOCCANTE_NO_BP);


		
		
		super.postliquida();
	}			   	
}
