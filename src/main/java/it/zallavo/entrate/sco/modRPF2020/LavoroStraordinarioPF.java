/*
 * Extends the inherited overtime-work liquidation with four computed amounts for the RPF model.
 * liquidaComponente runs the superclass step, reads the amounts from DatiLavoroStraordinario and
 * stores them in the first module. preliquidaComponente clears those columns beforehand.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.calcolo2020.DatiLavoroStraordinario;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2020.LavoroStraordinario;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LavoroStraordinarioPF extends LavoroStraordinario {
  /**
   * Module count handed to DatiLavoroStraordinario; QuadroRC passes its getNumMaxMod() here.
   */
  long nMod;
  
  public LavoroStraordinarioPF(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod, boolean dichiarazione_integrativa) {
    super(d, doc, quadro, nRiga, dichiarazione_integrativa);
    this.nMod = nMod;
  }

  @Override
  protected void liquidaComponente() {
    super.liquidaComponente();
    // The computed amounts replace the user fields 010-013 of the first module, and each one is
    // then checked with a blocking diagnostic.
    DatiLavoroStraordinario ls = new DatiLavoroStraordinario(doc, quadro, 4, nMod);
    // The data object always reads row 4, whatever nRiga was passed. Field codes are quadro, row,
    // three-digit column and module "00000001", e.g. "RC"+"004"+"010"+"00000001" when riga holds
    // "004".
    String codice = quadro + riga + "010" + "00000001";
    long calcolato = ls.getImportoATassazioneOrdinaria();
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    codice = quadro + riga + "011" + "00000001";
    calcolato = ls.getImportoATassazioneSostitutiva();
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    codice = quadro + riga + "012" + "00000001";
    calcolato = ls.getImpostaSostitutiva();
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    codice = quadro + riga + "013" + "00000001";
    calcolato = ls.getEccedenzaImpostaSostitutiva();
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
  }

  @Override
  protected void preliquidaComponente() {
    // Clears columns 010-013 of row 004 before liquidation, so values computed in an earlier run
    // do not remain.
    for (int c = 10; c <= 13; c++)
      doc.dich.eliminaQuadroRigaColonna(quadro, "004", Util.formNum(3, c));
  }
}
