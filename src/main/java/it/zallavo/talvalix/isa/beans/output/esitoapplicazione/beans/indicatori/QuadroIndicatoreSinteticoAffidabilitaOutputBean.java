/*
 * Holds a panel made of a title, one synthetic reliability indicator and two sections: one of
 * elementary reliability indicators and one of elementary anomaly indicators split into named
 * groups. toString chains into the toString of the indicator and of both sections, and these walk
 * their own lists, so one call renders the whole tree.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

public class QuadroIndicatoreSinteticoAffidabilitaOutputBean {
	String titoloQuadro;
	
	SezioneIndicatoriElementariAffidabilitaOutputBean sezioneIndicatoriElementariAffidabilita;
	SezioneIndicatoriElementariAnomaliaOutputBean sezioneIndicatoriElementariAnomalia;
	
	public String getTitoloQuadro() {
		return titoloQuadro;
	}
	public void setTitoloQuadro(String titoloQuadro) {
		this.titoloQuadro = titoloQuadro;
	}
	public SezioneIndicatoriElementariAffidabilitaOutputBean getSezioneIndicatoriElementariAffidabilita() {
		return sezioneIndicatoriElementariAffidabilita;
	}
	public void setSezioneIndicatoriElementariAffidabilita(SezioneIndicatoriElementariAffidabilitaOutputBean sezioneIndicatoriElementariAffidabilita) {
		this.sezioneIndicatoriElementariAffidabilita = sezioneIndicatoriElementariAffidabilita;
	}
	
	public SezioneIndicatoriElementariAnomaliaOutputBean getSezioneIndicatoriElementariAnomalia() {
		return sezioneIndicatoriElementariAnomalia;
	}
	public void setSezioneIndicatoriElementariAnomalia(SezioneIndicatoriElementariAnomaliaOutputBean sezioneIndicatoriElementariAnomalia) {
		this.sezioneIndicatoriElementariAnomalia = sezioneIndicatoriElementariAnomalia;
	}
	
	// Indicatore sintetico di affidabilita
	IndicatoreAffidabilitaOutputBean ISA;

	public IndicatoreAffidabilitaOutputBean getISA() {
		return ISA;
	}
	public void setISA(IndicatoreAffidabilitaOutputBean iSA) {
		ISA = iSA;
	}
    
	/**
	 * The indicator and both sections must all be set before this is called, since each is
	 * dereferenced and a null one throws NullPointerException; titoloQuadro does not appear in the
	 * output.
	 */
	@Override
	public String toString() {
		return "QuadroIndicatoreSinteticoAffidabilitaOutputBean [ ISA= " + ISA.toString() 
		+ "\n sezioneIndicatoriElementariAffidabilita= " + sezioneIndicatoriElementariAffidabilita.toString()
		+ "\n sezioneIndicatoriElementariAnomalia= " + sezioneIndicatoriElementariAnomalia.toString();

	}
	
	
}
