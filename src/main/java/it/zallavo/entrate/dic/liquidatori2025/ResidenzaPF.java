/*
 * Validates a person's residence whose field keys are read from a resource file. liquidaComponente
 * runs the residence checks first and the address check second, and all missing or invalid values
 * are reported at BLOCCANTE_NO_BP. Only the CAP format check is a warning. Subclasses can reach
 * the protected keys and override controllaResidenza.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class ResidenzaPF extends Sezione {
	
	protected String comuneResidenza;
	protected String provinciaResidenza;
	private String tipologiaResidenza;
	protected String indirizzoResidenza;
	protected String frazioneResidenza;
	protected String capResidenza;
	protected String codcatResidenza;
	
	public ResidenzaPF(Trace trace,ContenutoDocumento doc, String quadro, String file){
		super(trace,doc, quadro);

		inizializzaRisorse(file);
		
		this.comuneResidenza = leggiRisorse("comuneResidenza");
		this.provinciaResidenza = leggiRisorse("provinciaResidenza");
		this.capResidenza = leggiRisorse("capResidenza");
		this.codcatResidenza = leggiRisorse("codcatResidenza");
		this.tipologiaResidenza = leggiRisorse("tipologiaResidenza");
		this.indirizzoResidenza = leggiRisorse("indirizzoResidenza");
		this.frazioneResidenza = leggiRisorse("frazioneResidenza");
		
	}
	
	@Override
	protected void liquidaComponente() {
		controllaResidenza();
		controllaIndirizzo();
	}

	private void controllaIndirizzo() {
		String codice;
		
		codice = indirizzoResidenza;
		if (S(codice).length() == 0) {
			// Unlike the CAP warning, the field code here is "XX" plus the key, passed as is
			// rather than through restituisciCodiceCampo.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		}
	}

	protected void controllaResidenza() {
		String codice;
		
		codice = comuneResidenza;
		if (S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		}

		// A present province equal to EE is reported with 1012, together with its value.
		codice = provinciaResidenza;
		if (S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		}
		else if (S(codice).equals("EE"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
			
		// The cadastral code must be present and known to ComuniProvincia.esisteCodCat.
		codice = codcatResidenza;
		if (S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		}
		else if (!ComuniProvincia.esisteCodCat(S(codice))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
		}
		
		codice = tipologiaResidenza;
		// Only checked when the resource file gives a non-empty tipologiaResidenza key; an empty
		// key skips it.
		if (codice.length() > 0 && S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		}
			
		codice = capResidenza;
		// Unlike the text fields, the CAP is tested through L, so an L of 0 counts as missing.
		if (L(codice) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		}
		
		// With ASSISTENZA set, a CAP that fails Util.controlloCAP adds a warning, even when the
		// 1016 above was already reported.
		if (d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
			DIA(d.getInf().WARNING_CONTROLLI, "1012", restituisciCodiceCampo("XX" + codice), "", "");
		
	}
}
