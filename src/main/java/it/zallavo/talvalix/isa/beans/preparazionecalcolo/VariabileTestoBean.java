/*
 * Mutable holder for one text variable: a formula, its text, a code, a BigDecimal value and an
 * Integer sequence number. It has plain getters, setters and a toString listing every field.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.math.BigDecimal;

public class VariabileTestoBean {
  String formula;
  String testo;
  /**
   * Boxed Integer, null until set. Unboxing it to an int while null throws NullPointerException.
   */
  Integer progressivo;
  BigDecimal valore;
  String codice;
  
  public Integer getProgressivo() {
    return progressivo;
  }
  public void setProgressivo(Integer progressivo) {
    this.progressivo = progressivo;
  }
  public String getFormula() {
    return formula;
  }
  public void setFormula(String formula) {
    this.formula = formula;
  }
  public String getTesto() {
    return testo;
  }
  public void setTesto(String testo) {
    this.testo = testo;
  }
  public BigDecimal getValore() {
    return valore;
  }
  public void setValore(BigDecimal valore) {
    this.valore = valore;
  }
  public String getCodice() {
    return codice;
  }
  public void setCodice(String codice) {
    this.codice = codice;
  }
  
  @Override
  public String toString() {
    return "VariabileTestoBean [formula=" + formula + ", testo=" + testo + ", progressivo=" + progressivo + ", valore="
        + valore + ", codice=" + codice + "]";
  }
}
