/*
 * Adds to the shared indicator fields a reference to the reliability subgroup the indicator
 * belongs to, assigned through its setter.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

public class IndicatoreAffidabilitaOutputBean extends AbstractIndicatoreOutputBean {	
	
	SottogruppoIndicatoriAffidabilitaOutputBean sottogruppoIndicatoriAffidabilita;
    
	public void setSottogruppoIndicatoriAffidabilita(SottogruppoIndicatoriAffidabilitaOutputBean sottogruppoIndicatoriAffidabilita) {
		this.sottogruppoIndicatoriAffidabilita = sottogruppoIndicatoriAffidabilita;
	}

  
}
