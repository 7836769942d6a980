/*
 * Checks each module's RC fields against bounds computed from other fields of the same module,
 * after the general RC liquidation, and inserts the RC010001 value. Each check carries its own
 * code and severity.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RC
 */
public class QuadroRC extends QuadroRCGenerale {


	public QuadroRC(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare, final boolean usaWarning) {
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

		String mod = null;
		double REDD_NETTO, PERCENTUALE;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// m padded to eight characters forms the module part of every field code.
			mod = Util.formNum(8,m);

			codiceCampo = "RC009001"+mod;
			// Example: RC008001 1000 and RC009001 to RC009003 of 300, 200 and 100, with RC009004
			// 600, leave an inner difference of 0. REDD_NETTO is then 1000, so RC009001 may be at
			// most 400.
			REDD_NETTO = sePositivo(D("RC008001"+mod) - 	(D("RC009004"+mod) 	- 	D("RC009001"+mod)	-	D("RC009002"+mod) - D("RC009003"+mod)) 	);
			PERCENTUALE = 0.40;
			if(D("B66")==3){PERCENTUALE = 1;}
			// When B66 is 3 no bound is checked for RC009001.
			if(D("B66")!=3){
				calcolato = round( sePositivo(REDD_NETTO * PERCENTUALE ));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6329",d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RC009002"+mod;
			REDD_NETTO = sePositivo(D("RC008001"+mod) - 	(D("RC009004"+mod) 	- 	D("RC009001"+mod)	-	D("RC009002"+mod) - D("RC009003"+mod))	);
			PERCENTUALE = 0.80;
			if(D("B66")==3){PERCENTUALE = 1;}
			// With the example, min(800, 1000 - 300) gives 700.
			calcolato = round( sePositivo(min(REDD_NETTO * PERCENTUALE , sePositivo(REDD_NETTO - D("RC009001"+mod)))));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6330",d.getInf().BLOCCANTE_NO_BP);
			
						

			codiceCampo = "RC009003"+mod;
			REDD_NETTO = sePositivo(D("RC008001"+mod) - 	(D("RC009004"+mod) 	- 	D("RC009001"+mod)	-	D("RC009002"+mod) - D("RC009003"+mod))	);
			// With the example, 1000 - 300 - 200 leaves 500.
			calcolato = round( sePositivo(sePositivo (REDD_NETTO  - D("RC009001"+mod) - D("RC009002"+mod) )));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6331",d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = "RC009004"+mod;
			calcolato = round( sePositivo(D("RC009001"+mod) + D("RC009002"+mod)+ D("RC009003"+mod)));
			controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6332",d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = "RC009004"+mod;
			calcolato = round( sePositivo(D("RC008001"+mod)));
			// RC009004 is bounded twice: from below by the sum of its three parts, and from above
			// by RC008001 with CONFERMA severity.
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6333",d.getInf().CONFERMA);


			codiceCampo = "RC010001"+mod;
			calcolato = round( sePositivo(D("RC008001"+mod) - D("RC009004"+mod)));
			// The example gives 1000 - 600 = 400.
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato, "6334",d.getInf().BLOCCANTE_NO_BP);



		}

		// Runs once, after every module.
		super.postliquida();
	}
}
