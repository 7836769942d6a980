/*
 * Holds one energy-saving intervention as a JAXB-bound bean. Fields are read and written directly
 * by JAXB under FIELD access, and propOrder fixes the order of the seven child elements in the
 * output. All values, including the instalment number and the amount, are carried as unvalidated
 * text.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Risparmio_Energetico_Type", propOrder = { "tipoIntervento", "anno", "periodo2013",
    "casiParticolari", "rideterminazioneRate", "numeroRata", "spesa" })
public class InterventoRisparmioEnergeticoType {

  // TipoIntervento, Anno, NumeroRata and Spesa are the required elements. A caller must set all
  // four before marshalling against a schema, since a null field is simply left out of the output.
  @XmlElement(name = "TipoIntervento", required = true)
  protected String tipoIntervento;
  @XmlElement(name = "Anno", required = true)
  protected String anno;
  @XmlElement(name = "Periodo2013")
  protected String periodo2013;
  @XmlElement(name = "CasiParticolari")
  protected String casiParticolari;
  @XmlElement(name = "RideterminazioneRate")
  protected String rideterminazioneRate;
  @XmlElement(name = "NumeroRata", required = true)
  protected String numeroRata;
  @XmlElement(name = "Spesa", required = true)
  protected String spesa;

  public String getTipoIntervento() {
    return tipoIntervento;
  }

  public void setTipoIntervento(String value) {
    this.tipoIntervento = value;
  }

  public String getAnno() {
    return anno;
  }

  public void setAnno(String value) {
    this.anno = value;
  }

  public String getPeriodo2013() {
    return periodo2013;
  }

  public void setPeriodo2013(String value) {
    this.periodo2013 = value;
  }

  public String getCasiParticolari() {
    return casiParticolari;
  }

  public void setCasiParticolari(String value) {
    this.casiParticolari = value;
  }

  public String getRideterminazioneRate() {
    return rideterminazioneRate;
  }

  public void setRideterminazioneRate(String value) {
    this.rideterminazioneRate = value;
  }

  public String getNumeroRata() {
    return numeroRata;
  }

  public void setNumeroRata(String value) {
    this.numeroRata = value;
  }

  public String getSpesa() {
    return spesa;
  }

  public void setSpesa(String value) {
    this.spesa = value;
  }

}
