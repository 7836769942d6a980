/*
 * Checks the RF totals from line RF057 to RF065 for one module. The code of each field is built as
 * a fixed prefix followed by `mod`. Later steps read values that earlier steps check, so their
 * order matters: RF057, then RF058/RF059, then RF060002, then RF060001, RF061 and RF063. The lower
 * bounds taken from the RS quadro, and the check on RF065 being blank, apply only to the first
 * module.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *         Classe per la liquidazione del quadro RF dei modelli società.
 */
public class SezioneRF_RedditoImpresaSC extends LiquidazioneGenerale {
	/**
	 * Module suffix appended to every field code, so each module checks its own copy of the RF
	 * fields; it is also parsed as an integer when the CI deduction is computed.
	 */
	private String mod=null;
	
	/**
	 * Costruttore. 
	 * 
	 * @param d			: classe di contenimento di Trace
	 * @param doc		: documento
	 * @param quadro	: quadro
	 * @param modulo	: modulo
	 */
	public SezioneRF_RedditoImpresaSC(Trace d, ContenutoDocumento doc, String quadro, String modulo) {
		super(d, doc, quadro, 57);
		this.mod = modulo;
	}
	
	/**
	 * Liquida il componente.
	 */
	@Override
	protected void liquidaComponente() {
		String codiceCampo = null;
		double calcolato = 0;
		
		/**
		 * RF057
		 */
		codiceCampo = "RF057001"+mod;
		calcolato = round(D("RF004001"+mod) 
				  - D("RF005001"+mod)
				  + D("RF006004"+mod)
				  + D("RF032001"+mod)
				  - D("RF056001"+mod));
		controllaUguaglianzaEIns(false, codiceCampo,  "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);

		
		/**
		 * RF058 - RF059
		 */
		codiceCampo = "RF058001"+mod;		
		if (isModulo1(mod)) {
			calcolato = round(D("RS10000200000001"));
			controllaMaggioreUguale(usaWarning, codiceCampo,  "NP", calcolato, d.getInf().CONFERMA);		
		}
		codiceCampo = "RF058003"+mod;
		calcolato = round(D("RF058001"+mod)
				  + D("RF058002"+mod));
		controllaMinoreUguale(false, codiceCampo,  "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RF058003"+mod;
		if (isModulo1(mod)) {
			calcolato = round(D("RS10000100000001"));
			controllaMaggioreUguale(usaWarning, codiceCampo,  "NP", calcolato, d.getInf().CONFERMA);
		}
		codiceCampo = "RF058004"+mod;
		calcolato = round(D("RF058001"+mod)
				  + D("RF058002"+mod));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RF059003"+mod;
		calcolato = round(D("RF059001"+mod)
				  + D("RF059002"+mod));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		/**
		 * RF060 - RF061
		 */
		codiceCampo = "RF060002"+mod;
		// RF060002 depends on whether RF058003 is filled. Blank: it is RF057+RF058004−RF059003.
		// Filled: it is the larger of RF058003 and that sum. Example: 1000+200−500=700, and with
		// RF058003=900 the expected value is 900.
		if(checkAssente(D("RF058003"+mod))) {
			calcolato = round(D("RF057001"+mod)
					  + D("RF058004"+mod)
					  - D("RF059003"+mod));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else if(checkPresente(D("RF058003"+mod))) {
			calcolato = round(max(D("RF058003"+mod), 
					                D("RF057001"+mod)
								  + D("RF058004"+mod)
							      - D("RF059003"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);			
		}		
		codiceCampo = "RF060001"+mod;
		if(checkPresente(D("RF058003"+mod))) {
			// With the example above, this is 500−(1000+200−900)=200, passed through sePositivo.
			// It reads the RF060002 checked just above.
			calcolato = round(sePositivo(D("RF059003"+mod)
					  - (D("RF057001"+mod)
					  + D("RF058004"+mod)
					  - D("RF060002"+mod))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}else {
			calcolato = 0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RF061001"+mod;
		// RF061 has an upper bound of RF060002 when RF058003 is blank. When RF058003 is filled,
		// the bound is sePositivo(RF060002−RF058003). When RF060002 is not positive, RF061 must be
		// zero.
		if((D("RF060002"+mod) > 0) && checkAssente(D("RF058003"+mod))) {
			calcolato = round(D("RF060002"+mod));		  
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		if((D("RF060002"+mod) > 0) && checkPresente(D("RF058003"+mod))) {
			calcolato = round(sePositivo(D("RF060002"+mod) 
					- D("RF058003"+mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}
		if(D("RF060002"+mod) <= 0) {
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		}

		
		/**
		 * RF063 - RF065
		 */
		codiceCampo = "RF063001"+mod;
		/** Caso di applicazione dell'abbattimento CI*/
		double ABBATTIMENTO_CI = (26000 > D("RS41000100000001")*0.3)? min(D("RS41000100000001"), 26000) : D("RS41000100000001")*0.3; 
		/** Abbattimento azzerato per i moduli successivi al primo*/
		if(Integer.parseInt(mod)>1) {ABBATTIMENTO_CI = 0;}
				
		// The CI deduction is the RS41 value times 0.3 when that product is at least 26000.
		// Otherwise it is the RS41 value capped at 26000, and it is 0 for modules after the first.
		// Example: 50000 gives 26000, and 100000 gives 30000.
		calcolato = round(D("RF060002"+mod)
				  - D("RF061001"+mod)
				  - ABBATTIMENTO_CI
				  );
		// RF065 is subtracted only when the result without it is positive, so a loss is checked
		// without RF065.
		if(calcolato > 0)
			calcolato = round(D("RF060002"+mod)
					  - D("RF061001"+mod)
					  - D("RF065001"+mod)
					  - ABBATTIMENTO_CI
					  );
				    
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RF065001"+mod;	
		if(isModulo1(codiceCampo)) {
			controllaAssenza(codiceCampo, d.getInf().BLOCCANTE_NO_BP); //se compilato fornisce un errore bloccante
		}
		
		// When RF060002−RF061001 is positive, RF065001 is capped by the smaller of that amount and
		// B. B comes from getRendimentoTotaleBranch, given the integer in RF130002.
		B =  getRendimentoTotaleBranch("RS113012", "RS113015",  I("RF130002"+mod));			
		calcolato = round(D("RF060002"+mod)
			  - D("RF061001"+mod));

		if (calcolato>0){ double sogliaAce = min(calcolato, B);
		controllaMinoreUguale(codiceCampo, sogliaAce, d.getInf().BLOCCANTE_NO_BP);}
	}
}
