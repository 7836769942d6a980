/*
 * Checks the business-income rows of the RF section for one module by recomputing each total from
 * other fields and comparing the declared value with it, as an equality or as an upper or lower
 * bound. Every RF code gets the module suffix mod appended. The RS comparisons run only on module
 * 1. Later totals read earlier totals, so the blocks must keep their order.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRF_RedditoImpresaSC extends LiquidazioneGenerale {
	
	/**
	 * Suffix appended to every RF code, so one instance checks one module.
	 */
	private String mod = null;
	
	public SezioneRF_RedditoImpresaSC(Trace d, ContenutoDocumento doc,
			String quadro, String modulo) {
		super(d, doc, quadro, 57);
		this.mod = modulo;
	}

	@Override
	protected void liquidaComponente() {
		String codiceCampo = null;
		double calcolato = 0.0d;
		
		// RF057001
		codiceCampo = "RF057001" + mod;
		// Example: 1000 - 200 + 50 + 0 - 100 gives 750.
		calcolato = round(
				  D("RF004001" + mod) 
				- D("RF005001" + mod)
				+ D("RF006004" + mod) 
				+ D("RF032001" + mod)
				- D("RF056001" + mod));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// RF058001
		codiceCampo = "RF058001" + mod;
		if (isModulo1()) {
			calcolato = round(D("RS10000200000001"));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		
		// RF058003
		codiceCampo = "RF058003" + mod;
		// RF058003 is bounded above by the sum of RF058001 and RF058002, and on module 1 it is
		// also bounded below by the RS field checked just after.
		calcolato = round(
				D("RF058001" + mod) 
				+ D("RF058002" + mod));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// RF058003
		codiceCampo = "RF058003" + mod;
		if (isModulo1()) {
			calcolato = round(D("RS10000100000001"));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		
		// RF058004
		codiceCampo = "RF058004" + mod;
		calcolato = round(
				D("RF058001" + mod) 
				+ D("RF058002" + mod));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// RF059003
		codiceCampo = "RF059003" + mod;
		calcolato = round(
				D("RF059001" + mod) 
				+ D("RF059002" + mod));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// RF060002
		codiceCampo = "RF060002" + mod;
		// Without RF058003 the result is RF057001 + RF058004 - RF059003. With it, that result is
		// raised to at least RF058003. Example: 750 + 100 - 300 = 550, and RF058003 = 600 gives
		// 600.
		if (checkAssente(D("RF058003" + mod)) ) {
			calcolato = round(
					D("RF057001" + mod)
					+ D("RF058004" + mod) 
					- D("RF059003" + mod));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else if (checkPresente(D("RF058003" + mod))) {
			calcolato = round(
					max(
							D("RF058003" + mod),
							D("RF057001" + mod) 
							+ D("RF058004" + mod)
							- D("RF059003" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RF060001
		codiceCampo = "RF060001" + mod;
		if (checkPresente(D("RF058003" + mod))) {
			// Takes the positive part of RF059003 minus what row 60 did not absorb. With the
			// figures above, 300 - (750 + 100 - 600) = 50. Without RF058003 the expected value is
			// zero.
			calcolato = round(
					sePositivo(
							D("RF059003" + mod) 
							- (
									D("RF057001" + mod) 
									+ D("RF058004" + mod) 
									- D("RF060002" + mod)
									)
							)
					);
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}else{
			calcolato = 0.0d;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		
		// RF061001
		codiceCampo = "RF061001" + mod;
		// RF061001 is capped by RF060002 when RF058003 is absent, or by the excess of RF060002
		// over RF058003 when it is present. It must be zero when RF060002 is not positive.
		if(D("RF060002" + mod) > 0 && checkAssente(D("RF058003" + mod))){
			calcolato = round(D("RF060002"+mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		
		if(D("RF060002" + mod) > 0 && checkPresente(D("RF058003" + mod))){
			calcolato = round(sePositivo(D("RF060002"+mod)-D("RF058003"+mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		
		if(D("RF060002" + mod) <= 0){
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		
		// RF063001
		codiceCampo = "RF063001" + mod;
		// Example: 600 - 100 gives 500.
		calcolato = round(
				D("RF060002" + mod) 
				- D("RF061001" + mod));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

}
