/*
 * Checks residence fields, reading their codes from a resource file in the constructor.
 * liquidaComponente runs the residence checks first and then the address check. All checks use
 * BLOCCANTE_NO_BP severity and depend on no other field. Unlike Residenza, the field reference
 * passed to DIA is the raw "XX" plus code, not run through restituisciCodiceCampo.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;

public class ResidenzaPF extends Sezione{

	protected String comuneResidenza;
	protected String provinciaResidenza;
	private String tipologiaResidenza;
	protected String indirizzoResidenza;
	protected String frazioneResidenza;
	protected String capResidenza;	
	protected String codcatResidenza;
	
	
	public ResidenzaPF (ContenutoDocumento doc, String quadro, String file) {
		super(doc, quadro);
		
		inizializzaRisorse(file);
		comuneResidenza=leggiRisorse("comuneResidenza");
		provinciaResidenza=leggiRisorse("provinciaResidenza");
		capResidenza=leggiRisorse("capResidenza");
		codcatResidenza=leggiRisorse("codcatResidenza");
		tipologiaResidenza=leggiRisorse("tipologiaResidenza");
		indirizzoResidenza=leggiRisorse("indirizzoResidenza");
		frazioneResidenza=leggiRisorse("frazioneResidenza");
	}

	protected void liquidaComponente() {
				
		//campi comune, provincia, codice catastale, tipologia e cap di residenza
		
		controllaResidenza();
		
		//campo indirizzoResidenza 
		
		controllaIndirizzo();	
	}

	private void controllaIndirizzo() {
		String campoCodice;
		// 1016
		campoCodice=indirizzoResidenza;
		
		if (S(campoCodice).length()==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX"+campoCodice, "");
		}
	
	}

	protected void controllaResidenza() {
		String campoCodice;
		// 1016
		campoCodice=comuneResidenza;
		
		if (S(campoCodice).length()==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX"+campoCodice, "");
		}
		
		// 1016
		campoCodice=provinciaResidenza;

		if (S(campoCodice).length()==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX"+campoCodice, "");
		}else if(S(campoCodice).equals("EE")) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1012", "XX"+campoCodice, S(campoCodice));
		}
		
		// 1016
		campoCodice=codcatResidenza;

		if (S(campoCodice).length()==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX"+campoCodice, "");
		}else if (!ComuniProvincia.esisteCodCat(S(campoCodice))){
			// 1012
			DIA(Costanti.BLOCCANTE_NO_BP, "1012", "XX"+campoCodice, S(campoCodice));
		}
		
		
		// campo tipologiaResidenza
		// 1016
		campoCodice=tipologiaResidenza;
		
		// tipologiaResidenza is required only when a field code for it was read; an empty code
		// skips the check.
		if ((tipologiaResidenza.length()>0) && S(campoCodice).length()==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX"+campoCodice, "");
		}
		
		
		// campo capResidenza
		// 1016
		campoCodice=capResidenza;
		
		// A missing cap is blocking here, while Residenza only warns.
		if (L(campoCodice)==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX"+campoCodice, "");
		}
	}	
	
	
	
}
