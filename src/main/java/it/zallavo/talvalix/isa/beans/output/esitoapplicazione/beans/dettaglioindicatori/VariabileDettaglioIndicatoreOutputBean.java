/*
 * Extends VariabileOutputBean with a name, a description, a variabileDiAppoggio string, two flags
 * and an optional nested DettaglioIndicatoreOutputBean, so an indicator variable can expand into
 * its own detail. JAXB writes it as each variabileDettaglioIndicatore element in an indicator's
 * list.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;

public class VariabileDettaglioIndicatoreOutputBean extends VariabileOutputBean{
	
	
	String nome;
	String descrizione;
	String variabileDiAppoggio;
	/**
	 * The accessors are isPunteggio/setPunteggio and isUltCompPos/setUltCompPos, so the bean
	 * properties, and therefore the XML element names, are punteggio and ultCompPos rather than
	 * the field names.
	 */
	boolean isPunteggio;
	boolean isUltCompPos;
	DettaglioIndicatoreOutputBean dettaglioVariabile;
	
	public boolean isPunteggio() {
		return isPunteggio;
	}

	public void setPunteggio(boolean isPunteggio) {
		this.isPunteggio = isPunteggio;
	}
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getDescrizione() {
		return descrizione;
	}
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
	public String getVariabileDiAppoggio() {
		return variabileDiAppoggio;
	}
	public void setVariabileDiAppoggio(String variabileDiAppoggio) {
		this.variabileDiAppoggio = variabileDiAppoggio;
	}
	public DettaglioIndicatoreOutputBean getDettaglioVariabile() {
		return dettaglioVariabile;
	}
	public void setDettaglioVariabile(DettaglioIndicatoreOutputBean dettaglioVariabile) {
		this.dettaglioVariabile = dettaglioVariabile;
	}
	public boolean isUltCompPos() {
		return isUltCompPos;
	}

	public void setUltCompPos(boolean isUltCompPos) {
		this.isUltCompPos = isUltCompPos;
	}
	
	
	
	@Override
	public String toString() {
		// Includes the nested detail's full text, so printing recurses into it; of the inherited
		// fields only codice, valore and valoreFormattato are shown.
		return "VariabileDettaglioIndicatoreOutputBean [nome=" + nome
				+ ", descrizione=" + descrizione + ", variabileDiAppoggio="
				+ variabileDiAppoggio + ", dettaglioVariabile="
				+ dettaglioVariabile + ", isPunteggio=" + isPunteggio
				+ ", codice=" + codice + ", valore=" + valore
				+ ", valoreFormattato=" + valoreFormattato + "]";
	}
 
 	
	
}
