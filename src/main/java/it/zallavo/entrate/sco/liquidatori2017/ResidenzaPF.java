/*
 * Checks a natural person's residence fields in the document being processed. The constructor
 * loads the named resource file and reads from it the field code of each residence item, so
 * inizializzaRisorse must run before the leggiRisorse calls. liquidaComponente then runs
 * controllaResidenza and then controllaIndirizzo, passing DIA the code "1016" for an empty field
 * and "1012" for a rejected value.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ResidenzaPF extends Sezione{
	/**
	 * These field codes are protected, so subclasses can reach them and can override the protected
	 * controllaResidenza.
	 */
	protected String comuneResidenza;
	protected String provinciaResidenza;
	private String tipologiaResidenza;
	protected String indirizzoResidenza;
	protected String frazioneResidenza;
	protected String capResidenza;
	protected String codcatResidenza;
	
	/**
	 * Controlli della residenza di una Persona Fisica.
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param file Nome del file di proprietà da cui si deve prendere il testo del campo
	 */
	public ResidenzaPF(Trace d, ContenutoDocumento doc, String quadro, String file){
		super(d,doc,quadro);
		inizializzaRisorse(file);
	  
		comuneResidenza = leggiRisorse("comuneResidenza");
		provinciaResidenza = leggiRisorse("provinciaResidenza");
		capResidenza = leggiRisorse("capResidenza");
		codcatResidenza = leggiRisorse("codcatResidenza");
		tipologiaResidenza = leggiRisorse("tipologiaResidenza");
		indirizzoResidenza = leggiRisorse("indirizzoResidenza");
		frazioneResidenza = leggiRisorse("frazioneResidenza");
	}

	@Override
	protected void liquidaComponente(){
		controllaResidenza();
		controllaIndirizzo();
	}
	
	private void controllaIndirizzo() {
		String codice=indirizzoResidenza;
		if(S(codice).length()==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+codice),"");
	}
	
	protected void controllaResidenza() {
		String codice=comuneResidenza;
		if(S(codice).length()==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+codice),"");
		
		// A province of "EE" is rejected with "1012"; Residenza treats that value as non-Italian.
		codice=provinciaResidenza;
		if(S(codice).length()==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+codice),"");
		else if(S(codice).equals("EE"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1012",("XX"+codice),S(codice));
		
		codice=codcatResidenza;
		if(S(codice).length()==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+codice),"");
		else if(!ComuniProvincia.esisteCodCat(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1012",("XX"+codice),S(codice));
		
		codice=tipologiaResidenza;
		// The type is checked only when the resource file gives it a field code; when that code is
		// empty, the check is skipped.
		if(codice.length()>0 && S(codice).length()==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+codice),"");

		codice=capResidenza;
		if(L(codice)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",("XX"+codice),"");
		// The CAP format check runs only in ASSISTENZA mode and only as a warning, whether or not
		// the emptiness check above fired.
		if(d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
			DIA(d.getInf().WARNING_CONTROLLI,"1012",restituisciCodiceCampo("XX"+codice),"","");
	}
}
