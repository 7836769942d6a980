/*
 * Checks the residence of a natural person from field keys read from a resource file.
 * Municipality, province, cadastral code, address and postal code are all required and blocking.
 * The province may not be "EE", and the cadastral code must exist among the known municipal codes.
 * The residence type is required only when the resource file defines a key for it. In assistance
 * mode the postal-code format is also checked, with a warning only.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

//  **********************************************************************************
//
//    Classe che definisce la sezione Residenza in caso di Persona Fisica
//
//  **********************************************************************************
public class ResidenzaPF extends Sezione {
	protected String comuneResidenza;
	protected String provinciaResidenza;
	private String tipologiaResidenza;
	protected String indirizzoResidenza;
	protected String frazioneResidenza;
	protected String capResidenza;
	protected String codcatResidenza;

	public ResidenzaPF(Trace trace, ContenutoDocumento doc,
			String quadro, String file) {
		
		super(trace, doc, quadro);
		
		// The resources must be loaded before any key is read.
		inizializzaRisorse(file);
		
		comuneResidenza  = leggiRisorse("comuneResidenza");
		provinciaResidenza = leggiRisorse("provinciaResidenza");
		
		capResidenza = leggiRisorse("capResidenza");
		codcatResidenza = leggiRisorse("codcatResidenza");
		tipologiaResidenza = leggiRisorse("tipologiaResidenza");		
		indirizzoResidenza  = leggiRisorse("indirizzoResidenza");
		frazioneResidenza = leggiRisorse("frazioneResidenza");
		
	}
	
	
	//********************************************************************************
	//
	//	Controllo dei dati relativi alla sezione RESIDENZA e all'Indirizzo
	//	
	//********************************************************************************
	@Override
	protected void liquidaComponente() {	
		// The residence checks run before the address check, so their diagnostics come first.
		controllaResidenza();
		controllaIndirizzo();
	}

	//********************************************************************************
	//
	//	Controllo dei dati relativi all'Indirizzo di Residenza
	//	
	//********************************************************************************
	private void controllaIndirizzo() {
		
		String codice = indirizzoResidenza;
		
		// Indirizzo
		if (S(codice).length()==0){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", ("XX"+codice),""); 
		}		
	}

	//********************************************************************************
	//
	//	Controllo dei dati relativi alla sezione RESIDENZA
	//	
	//********************************************************************************
	protected void controllaResidenza() {
		
		String codice = comuneResidenza;
		
		if (S(codice).length()==0){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", ("XX"+codice), ""); 
		}
		
		codice = provinciaResidenza;
		
		if (S(codice).length()==0){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", ("XX"+codice), ""); 
		} else if (S(codice).equals("EE")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ("XX"+codice), S(codice)); 
		}
		
		codice = codcatResidenza;
		
		if (S(codice).length()==0){
			// A filled cadastral code is looked up among the known municipal codes and, if absent,
			// raises 1012 with the value.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", ("XX"+codice), ""); 			
		} else if (!ComuniProvincia.esisteCodCat(S(codice))) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ("XX"+codice), S(codice));
		
		codice = tipologiaResidenza;
		
		// An empty key means the resource file has no residence type, so the check is skipped.
		if (codice.length()>0) {
			if (S(codice).length()==0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", ("XX"+codice), ""); 
			}
		}
		
		codice = capResidenza;
		
		if (L(codice)==0){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", ("XX"+codice), "");
		}
		
		// This check runs even after a 1016 for an empty postal code, so an empty code can raise
		// both.
		if((d.getInf().ASSISTENZA)) {
			if (! Util.controlloCAP(S(codice))) {
				DIA(d.getInf().WARNING_CONTROLLI, "1012", restituisciCodiceCampo("XX"+codice), "","");
			}
		}
	}
}
