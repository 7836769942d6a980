/*
 * Plain mutable holder for the outcome of processing one position, with a String flag, an output
 * bean, a list of diagnostic messages and a date, and no logic beyond getters and setters.
 */
package it.mef.talvalix.isa.a2019.beans.esito;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;

import java.util.Date;
import java.util.List;

public class EsitoPosizioneBean {

	private String posizioneOK;
	private EsitoOutputBean esito;
	/**
	 * The setter stores the caller's list reference as given, so changes made through either
	 * reference show in the other, and a null stays null.
	 */
	private List<String> diagnostici;
	private Date data;
	
	public String getPosizioneOK() {
		return posizioneOK;
	}
	public void setPosizioneOK(String posizioneOK) {
		this.posizioneOK = posizioneOK;
	}
	public EsitoOutputBean getEsito() {
		return esito;
	}
	public void setEsito(EsitoOutputBean esito) {
		this.esito = esito;
	}
	public List<String> getDiagnostici() {
		return diagnostici;
	}
	public void setDiagnostici(List<String> diagnostici) {
		this.diagnostici = diagnostici;
	}
	public Date getData() {
		return data;
	}
	public void setData(Date data) {
		this.data = data;
	}
}
