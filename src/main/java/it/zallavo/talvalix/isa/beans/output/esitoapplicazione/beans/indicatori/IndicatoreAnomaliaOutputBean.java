/*
 * Adds to the shared indicator fields a flag marking the indicator as anomalous, false by default.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

public class IndicatoreAnomaliaOutputBean extends AbstractIndicatoreOutputBean {	
	
	boolean anomalia;

	public boolean isAnomalia() {
		return anomalia;
	}

	public void setAnomalia(boolean anomalia) {
		this.anomalia = anomalia;
	}
	
	
    
}
