/*
 * Reuses the parent section's exemption check with two fixed switches: nonAncoraVigente always
 * answers false and nonResidente always answers true, so any branch the parent ties to these flags
 * goes the same way on every run.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneEsenzioneUtiliPerditeSORPF extends SezioneEsenzioneUtiliPerditeSO {

  public SezioneEsenzioneUtiliPerditeSORPF(Trace d, ContenutoDocumento doc, String quadro,
      int primaRiga, String campoComma8CB, String codiceCampoProgCorrelato, String redditoSO,
      long numModuli) {
    super(d, doc, quadro, primaRiga, campoComma8CB, codiceCampoProgCorrelato, redditoSO, numModuli);
  }

  @Override
  protected boolean nonAncoraVigente() {
    return false;
  }

  @Override
  protected boolean nonResidente() {
    return true;
  }
}
