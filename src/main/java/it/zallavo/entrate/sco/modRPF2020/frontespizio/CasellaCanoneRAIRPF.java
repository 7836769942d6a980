/*
 * Sets the shared canone RAI box check to field B68 and its numeric argument to 41 for this model.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.CasellaCanoneRAI;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CasellaCanoneRAIRPF extends CasellaCanoneRAI {

  public CasellaCanoneRAIRPF(Trace d, ContenutoDocumento doc) {
    super(d, doc, "B68",41);
  }
}
