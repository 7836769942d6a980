/*
 * Computes and checks the foreign tax credit in the field chosen by row and column.
 * liquidaComponente first liquidates quadro CE with income and tax figures taken from RN. It then
 * totals the credits from CE, RF, RG, RH and every RL module, less the credit already used in
 * another quadro. For LM the field is checked against tetto and the total is capped at it;
 * otherwise the total is written into the field. A final diagnostic flags a field above the total.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroCE;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaCreditoRedditiEsteri extends Riga {
  /**
   * Credit already used in another quadro, subtracted from the total.
   */
  protected long credito_altro_quadro;
  /**
   * Cap applied only when quadro is LM; the shorter constructor passes 0.
   */
  protected long tetto;
  protected String codiceCampo;
  /**
   * When this is 4, it replaces the confirmation severity of the final diagnostic.
   */
  int rc;

  public RigaCreditoRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, 
                                          int riga, int colonna, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, riga, colonna, credito_altro_quadro, rc, 0);
  }
  
  public RigaCreditoRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro, 
                                  int riga, int colonna, long credito_altro_quadro, int rc, long tetto) {
    super(d, doc, quadro, riga);
    codiceCampo = quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001"; 
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }
  protected void liquidaComponente() {
    DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");

    // controllo credito
    boolean effettuaControlloRedditoImposte = false;
    // The income/tax check inside CE runs only for RN.
    if (quadro.equals("RN"))
      effettuaControlloRedditoImposte = true;
    Quadro q = new QuadroCE(d, doc, "CE", "R20_SezioneRedditiEsteri_CE", 
                            L(qn.creditiFondi) + L(qn.complessivo) - L(qn.perditeCompensabili), 
                            L(qn.impostaLorda), L(qn.impostaNetta), Costanti.ALIQUOTE, 
                            "R20_SezioneRedditiEsteri_CE_comma6", true,
                            effettuaControlloRedditoImposte, quadro);
    q.liquida();

    long totCredito = L("CE02600100000001") +
      L("RF10200300000001") + 
      L("RG03700300000001") + 
      L("RH02100100000001") -
      credito_altro_quadro;

    // Adds column 004 of each RL module, from module 1 to the highest one present.
    for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RL"); indmod++) {
      String modulo8 = Util.formNum(8, indmod);
      totCredito += L("RL004004" + modulo8);
    }

    String codice = codiceCampo;
    if (quadro.equals("LM")) {
      // Outside assistance mode, a field above tetto is blocking: with a tetto of 500, a field of
      // 600 raises 1027 and the total is cut to 500.
      if (!d.getInf().ASSISTENZA && D(codice) > tetto)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto);
    
      if (totCredito > tetto)
        totCredito = tetto;
    } else { 
      inserisciCampo(codice, totCredito);
    }
    
    int rcAppoConferma = d.getInf().CONFERMA;
    String diagn = "4648";
    if (quadro.equals("LM"))
      diagn = "4649";
    
    if (rc == 4)
      rcAppoConferma = 4;
    if (D(codice) > totCredito)
      DIA(rcAppoConferma, diagn, codice.substring(0, 8), S(codice), totCredito);

  }
}
