/*
 * Recomputes and checks the RD014–RD016 totals of module 1 for the ENC variant. RD014 is RD011001
 * plus RD012002. The parts of RD015 are then each capped by what remains of RD014 after the
 * earlier parts, with blocking codes 5327–5330. RD016 is derived from RD014 minus RD015004.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;

public class RedditoAttivitaAgricoleENC extends RedditoAttivitaAgricole{

  public RedditoAttivitaAgricoleENC(Trace d, ContenutoDocumento doc) {
    super(d, doc);
  }
  
  protected void controllaRedditoPerdita() {

    String codice = "RD01400100000001";
    long valoreCodice = L("RD01100100000001") + L("RD01200200000001");
    inserisciCampo(codice, valoreCodice);
    controllaUguaglianza(codice, valoreCodice, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    //    RD015 controllo su %
    double percentDelta = 0.80d;
    // The cap for RD015001 is 80% of RD014, or 100% when B66 is 3.
    if (I("B66") == 3)
      percentDelta = 1.00d;
    codice = "RD01500100000001";
    // For example, RD014 = 1001 at 80% gives round(800.8) = 801. A negative RD014 yields a cap of
    // 0.
    valoreCodice = Math.round(L("RD01400100000001") * percentDelta);
    if (valoreCodice < 0) {
      valoreCodice = 0;
    }
    if (L(codice) > valoreCodice) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5327", codice, S(codice), valoreCodice);
    }
    codice = "RD01500200000001";
    // Each later column may not exceed what RD014 leaves after the columns before it, clamped at
    // zero.
    valoreCodice = L("RD01400100000001") - L("RD01500100000001"); //RD014001-RD015001
    if (valoreCodice < 0) {
      valoreCodice = 0;
    }
    if (L(codice) > valoreCodice) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5328", codice, S(codice), valoreCodice);
    }
    codice = "RD01500300000001";
    valoreCodice = L("RD01400100000001") - L("RD01500100000001") - L("RD01500200000001");
    if (valoreCodice < 0) {
      valoreCodice = 0;
    }
    if (L(codice) > valoreCodice) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5329", codice, S(codice), valoreCodice);
    }
    codice = "RD01500400000001";
    valoreCodice = L("RD01500100000001") + L("RD01500200000001") + L("RD01500300000001"); //somme  RD015
    // Unlike the caps above, RD015004 must be at least the sum of columns 001–003.
    if (L(codice) < valoreCodice) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5330", codice, S(codice), valoreCodice);
    }
    codice = "RD01600100000001";
    // The value is written, then compared again with blocking level, so a stored value that
    // differs is reported.
    valoreCodice = getValoreSePositivo(L("RD01400100000001") - L("RD01500400000001")); //RD014-RD015004
    inserisciCampo(codice, valoreCodice);
    controllaUguaglianza(codice, valoreCodice, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
  }
  

}
