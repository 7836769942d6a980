/*
 * Runs the inherited liquidation of this section. Then, for each module, it checks how RC009004 is
 * split into RC009001, RC009002 and RC009003 against limits computed from RC008001. Every check
 * reads the shared codiceCampo and calcolato fields, so both are assigned just before each control
 * call.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRC extends QuadroRCGenerale {
	
	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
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
		
		// Calculated values are produced and variables reset before the parent liquidation.
		// Variables are reset again after it, before the per-module checks.
		liquidaCalcolati();
		
		super.liquidaComponente();
		inizializzaVariabili();

		String mod = null;
		double PERCENTUALE = 0.;
		double REDD_NETTO = 0.;
		
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			// NP0001
			this.codiceCampo = "RC009001" + mod;
			// RC008001 minus the part of RC009004 not split into its three components. Example:
			// RC008001 1000, RC009004 600 and parts 200, 300 and 100 give an inner term of 0 and
			// REDD_NETTO 1000.
			REDD_NETTO = sePositivo(
					D("RC008001" +mod)
					- (
					D("RC009004"+mod) - D("RC009001"+mod)
					- D("RC009002"+mod) - D("RC009003"+mod)
					)
					);
			
			// The ratio is 1 when B66 is 3, or when TR00100100000001 is present and
			// TR00000000000001 is absent; otherwise it is 0.4. In the example this caps RC009001
			// at 400.
			PERCENTUALE = 0.4;
			if (D("B66") == 3) 
				PERCENTUALE = 1;
			else if (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")) )
				PERCENTUALE = 1;
			
			// When B66 is 3 this first check is not made at all.
			if (D("B66") != 3) {
				this.calcolato = round(sePositivo(REDD_NETTO*PERCENTUALE));
				controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6328", d.getInf().BLOCCANTE_NO_BP);
			}
			
			// NP0002
			this.codiceCampo = "RC009002" +mod;
			
			REDD_NETTO = sePositivo(
					D("RC008001" +mod)
					- (
					D("RC009004"+mod) - D("RC009001"+mod)
					- D("RC009002"+mod) - D("RC009003"+mod)
					)
					);
			
			PERCENTUALE = 0.8;
			if (D("B66") == 3) 
				PERCENTUALE = 1;
			else if (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")) )
				PERCENTUALE = 1;
			
			// Capped both at 0.8 of REDD_NETTO and at what remains after RC009001. In the example
			// that is min(800, 800) = 800.
			this.calcolato = round(sePositivo(min(REDD_NETTO*PERCENTUALE,  sePositivo(REDD_NETTO - D("RC009001"+mod)))));
			controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6329", d.getInf().BLOCCANTE_NO_BP);
			
			// NP0003
			this.codiceCampo = "RC009003" +mod;
			
			REDD_NETTO = sePositivo(
					D("RC008001" +mod)
					- (
					D("RC009004"+mod) - D("RC009001"+mod)
					- D("RC009002"+mod) - D("RC009003"+mod)
					)
					);
			
			
			// No ratio here: the example gives 1000 - 200 - 300 = 500. This check and the ones
			// after it pass false instead of usaWarning.
			this.calcolato = round(sePositivo(sePositivo(
				REDD_NETTO - D("RC009001"+mod) - D("RC009002"+mod))));
			controllaMinoreUguale(false, this.codiceCampo, "NP", this.calcolato, "6330", d.getInf().BLOCCANTE_NO_BP);

			
			// NP0004
			this.codiceCampo = "RC009004" +mod;
			// RC009004 is compared with the sum of its parts, here 600. A second check then
			// compares it with RC008001 at CONFERMA severity.
			this.calcolato =round(sePositivo(
					D("RC009001" +mod)
					+ D("RC009002" +mod)
					+ D("RC009003" +mod)));
			controllaMaggioreUguale(false, this.codiceCampo, "NP", this.calcolato, "6331", d.getInf().BLOCCANTE_NO_BP);
			
			// NP0004
			this.codiceCampo = "RC009004" +mod;
			this.calcolato =round(sePositivo(D("RC008001" +mod)));
			controllaMinoreUguale(false, this.codiceCampo, "NP", this.calcolato, "6332", d.getInf().CONFERMA);
			
			// NP0005
			this.codiceCampo = "RC010001" +mod;
			// RC010001 must equal RC008001 minus RC009004; the example gives 400.
			this.calcolato = round(sePositivo
					(D("RC008001" +mod)
					-
					D("RC009004" +mod)
					));
			controllaUguaglianzaEIns(false, this.codiceCampo, "NP", this.calcolato, "6333", d.getInf().BLOCCANTE_NO_BP);
		}
		
		super.postliquida();

	}
}
