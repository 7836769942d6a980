/*
 * Mutable holder for one calculation variable. It carries identifying strings, a formula, a
 * BigDecimal value, three boolean flags, two presence strings, a list of messages, and links to a
 * DatiTelematicoBean and a DettaglioIndicatoreBean. State goes in through setters and comes back
 * through getters; clone gives a shallow copy.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VariabileBean implements Cloneable {

  String codice;
  String nome;

  String descrizione;
  String variabileDiAppoggio;
  String formula;
  DatiTelematicoBean datiTelematico;
  List<String> segnalazione;
  DettaglioIndicatoreBean dettaglioVariabile;
  boolean isPunteggio;
  boolean isUltComPos;
  boolean isAppoggio;
  String famiglia;
  BigDecimal valore;
  /**
   * Though named like flags, isPresente and isPresenteElaborazione are Strings. They stay null
   * until set, and the bean puts no limit on the text they hold.
   */
  String isPresente;
  String isPresenteElaborazione;
  
  
  /**
   * Only segnalazione is given a starting value here, an empty ArrayList. The other references,
   * valore included, stay null, and the three booleans start false.
   */
  public VariabileBean()
  {
	  segnalazione = new ArrayList<String>();
  }
  
  
  /**
   * Object.clone makes a shallow copy, so the copy and the original share the same segnalazione
   * list, datiTelematico and dettaglioVariabile. Adding a message to one's list therefore shows up
   * in the other. Because the class implements Cloneable, the declared exception is not thrown by
   * this call.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
	    return super.clone();
  }
  

  public String getIsPresenteElaborazione() {
    return isPresenteElaborazione;
  }


  public void setIsPresenteElaborazione(String isPresenteElaborazione) {
    this.isPresenteElaborazione = isPresenteElaborazione;
  }
  
  
  public String getIsPresente() {
    return isPresente;
  }
  public void setIsPresente(String isPresente) {
    this.isPresente = isPresente;
  }
  public DettaglioIndicatoreBean getDettaglioVariabile() {
    return dettaglioVariabile;
  }
  public void setDettaglioVariabile(DettaglioIndicatoreBean dettaglioVariabile) {
    this.dettaglioVariabile = dettaglioVariabile;
  }
  /**
   * The boolean accessors drop the field's is prefix, so JavaBeans introspection sees the
   * properties as punteggio, appoggio and ultComPos, not isPunteggio and the like.
   */
  public boolean isPunteggio() {
    return isPunteggio;
  }
  public void setPunteggio(boolean isPunteggio) {
    this.isPunteggio = isPunteggio;
  }
  public String getCodice() {
    return codice;
  }
  public void setCodice(String codice) {
    this.codice = codice;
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
  public String getFormula() {
    return formula;
  }
  public void setFormula(String formula) {
    this.formula = formula;
  }
  public List<String> getSegnalazione() {
    return segnalazione;
  }
  /**
   * Stores the given list by reference. Passing null makes getSegnalazione return null, replacing
   * the empty list the constructor made.
   */
  public void setSegnalazione(List<String> segnalazione) {
    this.segnalazione = segnalazione;
  }
  public BigDecimal getValore() {
    return valore;
  }
  public void setValore(BigDecimal valore) {
    this.valore = valore;
  }
  public String getFamiglia() {
    return famiglia;
  }
  public void setFamiglia(String famiglia) {
    this.famiglia = famiglia;
  }
  public DatiTelematicoBean getDatiTelematico() {
    return datiTelematico;
  }
  public void setDatiTelematico(DatiTelematicoBean datiTelematico) {
    this.datiTelematico = datiTelematico;
  }
public boolean isAppoggio() {
	return isAppoggio;
}
public void setAppoggio(boolean isAppoggio) {
	this.isAppoggio = isAppoggio;
}


public boolean isUltComPos() {
	return isUltComPos;
}


public void setUltComPos(boolean isUltComPos) {
	this.isUltComPos = isUltComPos;
}


@Override
public String toString() {
	// Prints only part of the state: isAppoggio, isUltComPos, isPresente and
	// isPresenteElaborazione are not included. Two objects that differ only in those fields print
	// the same text.
	return "VariabileBean [codice=" + codice + ", nome=" + nome + ", descrizione=" + descrizione
			+ ", variabileDiAppoggio=" + variabileDiAppoggio + ", formula=" + formula + ", datiTelematico="
			+ datiTelematico + ", segnalazione=" + segnalazione + ", dettaglioVariabile=" + dettaglioVariabile
			+ ", isPunteggio=" + isPunteggio + ", famiglia=" + famiglia + ", valore=" + valore + "]";
}  
  
  
}
