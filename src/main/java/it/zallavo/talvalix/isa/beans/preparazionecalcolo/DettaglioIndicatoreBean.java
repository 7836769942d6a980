/*
 * Configuration-side description of one indicator. It holds a title, alert, history and suggestion
 * texts as TestoCondizionaleBean, plain detail texts, code, family, type and reddito type, a
 * telematic prefix, a name, where it is used and two presence flags. The variable list comes from
 * AggregazioneBean, and implementing Cloneable lets the inherited Object.clone copy instances.
 * ConfigurazioneBean finds these beans by their trimmed codiceIndicatore.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() in clone() succeed instead of throwing
 * CloneNotSupportedException.
 */
public class DettaglioIndicatoreBean extends AggregazioneBean implements Cloneable{
	String titolo;
	TestoCondizionaleBean testoAlert;
	String testoDettaglioIndicatore; 
	String testoDettaglioCalcolo;
	TestoCondizionaleBean testoDettaglioStorico;
	TestoCondizionaleBean testoSuggerimento;
	String tipoIndicatore;
	String codiceIndicatore;
	String famigliaIndicatore;
	/**
	 * Held as a String here, while QuadroBean holds tipoReddito as an Integer, so comparing the
	 * two needs a conversion.
	 */
	String tipoReddito; 
	String prefissoTelematico;
	String nomeIndicatore;
	String utilizzatoIn;
	/**
	 * The presence flags are Strings, not booleans, and nothing in this class reads or checks
	 * their values.
	 */
	String isPresente;
	String isPresenteElaborazione;
	
	
	public String getIsPresenteElaborazione() {
		return isPresenteElaborazione;
	}
	public void setIsPresenteElaborazione(String isPresenteElaborazione) {
		this.isPresenteElaborazione = isPresenteElaborazione;
	}
	/**
	 * Public override with a narrowed return type, so callers need no cast. The copy is shallow:
	 * it shares listaVariabili, datiEsterni and the TestoCondizionaleBean objects with the
	 * original, so adding a variable through the copy's list also changes the original. To make
	 * the copy independent, give it a new list with setListaVariabili. The checked exception stays
	 * in the signature, so callers must still handle it.
	 */
	@Override
	public DettaglioIndicatoreBean clone() throws CloneNotSupportedException {
		
		return (DettaglioIndicatoreBean)super.clone();
	}
	
	public String getIsPresente() {
		return isPresente;
	}
	public void setIsPresente(String isPresente) {
		this.isPresente = isPresente;
	}
	/**
	 * Reads and writes the inherited field exactly as AggregazioneBean does. The list is not
	 * copied.
	 */
	@Override
	public List<VariabileBean> getListaVariabili() {
		return listaVariabili;
	}
	
	@Override
	public void setListaVariabili(List<VariabileBean> listaVariabili) {
		this.listaVariabili = listaVariabili;
	}
	

	
	
	public String getCodiceIndicatore() {
		return codiceIndicatore;
	}
	public void setCodiceIndicatore(String codiceIndicatore) {
		this.codiceIndicatore = codiceIndicatore;
	}
	
	public String getTestoDettaglioIndicatore() {
		return testoDettaglioIndicatore;
	}
	public void setTestoDettaglioIndicatore(String testoDettaglioIndicatore) {
		this.testoDettaglioIndicatore = testoDettaglioIndicatore;
	}
	public String getTestoDettaglioCalcolo() {
		return testoDettaglioCalcolo;
	}
	public void setTestoDettaglioCalcolo(String testoDettaglioCalcolo) {
		this.testoDettaglioCalcolo = testoDettaglioCalcolo;
	}
	public String getFamigliaIndicatore() {
		return famigliaIndicatore;
	}
	public void setFamigliaIndicatore(String famigliaIndicatore) {
		this.famigliaIndicatore = famigliaIndicatore;
	}
	public String getTitolo() {
		return titolo;
	}
	public void setTitolo(String titolo) {
		this.titolo = titolo;
	}
	public String getTipoReddito() {
		return tipoReddito;
	}
	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
	public String getPrefissoTelematico() {
		return prefissoTelematico;
	}
	public void setPrefissoTelematico(String prefissoTelematico) {
		this.prefissoTelematico = prefissoTelematico;
	}
	public TestoCondizionaleBean getTestoAlert() {
		return testoAlert;
	}
	public void setTestoAlert(TestoCondizionaleBean testoAlert) {
		this.testoAlert = testoAlert;
	}
	public TestoCondizionaleBean getTestoDettaglioStorico() {
		return testoDettaglioStorico;
	}
	public void setTestoDettaglioStorico(TestoCondizionaleBean testoDettaglioStorico) {
		this.testoDettaglioStorico = testoDettaglioStorico;
	}
	public TestoCondizionaleBean getTestoSuggerimento() {
		return testoSuggerimento;
	}
	public void setTestoSuggerimento(TestoCondizionaleBean testoSuggerimento) {
		this.testoSuggerimento = testoSuggerimento;
	}
	public String getNomeIndicatore() {
		return nomeIndicatore;
	}
	public void setNomeIndicatore(String nomeIndicatore) {
		this.nomeIndicatore = nomeIndicatore;
	}
	public String getUtilizzatoIn() {
		return utilizzatoIn;
	}
	public void setUtilizzatoIn(String utilizzatoIn) {
		this.utilizzatoIn = utilizzatoIn;
	}
	

	public String getTipoIndicatore() {
		return tipoIndicatore;
	}
	public void setTipoIndicatore(String tipoIndicatore) {
		this.tipoIndicatore = tipoIndicatore;
	}
	/**
	 * Leaves out tipoIndicatore, isPresente, isPresenteElaborazione, listaVariabili and
	 * datiEsterni.
	 */
	@Override
	public String toString() {
		return "DettaglioIndicatoreBean [titolo=" + titolo + ", testoAlert=" + testoAlert
				+ ", testoDettaglioIndicatore=" + testoDettaglioIndicatore + ", testoDettaglioCalcolo="
				+ testoDettaglioCalcolo + ", testoDettaglioStorico=" + testoDettaglioStorico + ", testoSuggerimento="
				+ testoSuggerimento + ", codiceIndicatore=" + codiceIndicatore + ", famigliaIndicatore="
				+ famigliaIndicatore + ", tipoReddito=" + tipoReddito + ", prefissoTelematico=" + prefissoTelematico
				+ ", nomeIndicatore=" + nomeIndicatore + ", utilizzatoIn=" + utilizzatoIn + "]";
	}
	
	
	
	
	
}
