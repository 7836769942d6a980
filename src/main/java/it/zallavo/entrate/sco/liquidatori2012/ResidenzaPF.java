/*
 * Checks an individual's residence with codes from a resource file: commune, province, cadastral
 * code, optional type and postal code in controllaResidenza, then the address. Every missing value
 * raises 1016 at BLOCCANTE_NO_BP. Unlike Residenza, the field argument is "XX" plus the code
 * directly rather than via restituisciCodiceCampo, and a foreign province is rejected.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;

public class ResidenzaPF extends Sezione {
	/**
	 * Protected, so subclasses overriding controllaResidenza can read these codes.
	 */
	protected String comuneResidenza, provinciaResidenza;
	private String tipologiaResidenza;
	protected String indirizzoResidenza, frazioneResidenza,capResidenza, codcatResidenza;
	
    public ResidenzaPF(Trace d, ContenutoDocumento doc, String quadro, String file) {
        super(d,doc,quadro);
        inizializzaRisorse(file);
        this.comuneResidenza = leggiRisorse("comuneResidenza");
        this.provinciaResidenza = leggiRisorse("provinciaResidenza");
        this.capResidenza = leggiRisorse("capResidenza");
        this.codcatResidenza = leggiRisorse("codcatResidenza");
        this.tipologiaResidenza = leggiRisorse("tipologiaResidenza");
        this.indirizzoResidenza = leggiRisorse("indirizzoResidenza");
        this.frazioneResidenza = leggiRisorse("frazioneResidenza");
    }
    
    protected void liquidaComponente() {
        controllaResidenza();
        controllaIndirizzo();
    }
    
    private void controllaIndirizzo() {
        String codice;
        codice = indirizzoResidenza;
        if (S(codice).length() == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
        }
    }
    protected void controllaResidenza() {
        String codice; 
        codice = comuneResidenza;
        if (S(codice).length() == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
        }
        codice = provinciaResidenza;
        if (S(codice).length() == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
        } else if (S(codice).equals("EE")) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));
        }
        codice = codcatResidenza;
        if (S(codice).length() == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
        } else if (!ComuniProvincia.esisteCodCat(S(codice))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));
        }
        codice = tipologiaResidenza;
        // Checked only when the resource gives a type field code; an empty code skips it entirely.
        if (codice.length()>0 && S(codice).length() == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
        }
        
        codice = capResidenza;
        // The postal code is tested through L(codice) == 0 rather than by string length as the
        // other fields are.
        if (L(codice) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
        }
        
    }
}
