/*
 * Mutable holder that pairs a list of VariabileTestoBean entries with two DatiTelematicoBean
 * references. It has no logic beyond plain getters, setters and a toString that prints all three
 * fields.
 */
package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

import java.util.ArrayList;
import java.util.List;

public class TestoCondizionaleBean {
  List<VariabileTestoBean> variabileTesto;
  DatiTelematicoBean datiTelematico;
  DatiTelematicoBean datiTelematicoValore;
  public DatiTelematicoBean getDatiTelematico() {
    return datiTelematico;
  }
  public void setDatiTelematico(DatiTelematicoBean datiTelematico) {
    this.datiTelematico = datiTelematico;
  }
  public DatiTelematicoBean getDatiTelematicoValore() {
    return datiTelematicoValore;
  }
  public void setDatiTelematicoValore(DatiTelematicoBean datiTelematicoValore) {
    this.datiTelematicoValore = datiTelematicoValore;
  }
  
  /**
   * Starts variabileTesto as an empty ArrayList, so getVariabileTesto returns a usable list until
   * setVariabileTesto is given null. The getter hands back the live field, so callers can add
   * entries to it directly.
   */
  public TestoCondizionaleBean() {
    variabileTesto = new ArrayList<VariabileTestoBean>();
  }
  
  public List<VariabileTestoBean> getVariabileTesto() {
    return variabileTesto;
  }
  public void setVariabileTesto(List<VariabileTestoBean> variabileTesto) {
    this.variabileTesto = variabileTesto;
  }
  @Override
  public String toString() {
    return "TestoCondizionaleBean [variabileTesto=" + variabileTesto + ", datiTelematico=" + datiTelematico
        + ", datiTelematicoValore=" + datiTelematicoValore + "]";
  }
}
