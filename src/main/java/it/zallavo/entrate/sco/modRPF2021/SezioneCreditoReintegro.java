/*
 * Derives a credit from CR012004, CR012005 and CR012006 across all CR modules and compares the
 * amount declared under creditoReintegro with it. The module total is netted against
 * creditoReintegro_altro_quadro and only then floored at zero. On LM, DIA is called at
 * BLOCCANTE_NO_BP when ASSISTENZA is off and the declared value exceeds tetto. It is called again
 * at rc when the declared value exceeds the capped result. Other quadri pass the result to
 * inserisciCampo and flag any difference with 1018.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoReintegro extends Sezione {
  private String creditoReintegro;
  
  private long creditoReintegro_altro_quadro, tetto;
  
  private int rc;
  
  public SezioneCreditoReintegro(Trace d, ContenutoDocumento doc, String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, int rc) {
    // tetto becomes 0, so on LM the result is always capped to 0.
    this(d, doc, quadro, creditoReintegro, creditoReintegro_altro_quadro, 0L, rc);
  }
  
  public SezioneCreditoReintegro(Trace d, ContenutoDocumento doc, String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, long tetto, int rc) {
    super(d, doc, quadro);
    this.creditoReintegro = creditoReintegro;
    this.creditoReintegro_altro_quadro = creditoReintegro_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }
  
  protected void liquidaComponente() {
    long creditoReintegroPensione = 0L;
    int numMaxMod = this.doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);
      // No floor is applied to the running total, so a module with 100 and one with -150 give -50,
      // which the floor after netting raises to 0.
      creditoReintegroPensione += L("CR012005" + mioModello) + L("CR012004" + mioModello) -
        
        L("CR012006" + mioModello);
    } 
    String codice = this.creditoReintegro;
    long calcolato = creditoReintegroPensione - this.creditoReintegro_altro_quadro;
    if (calcolato < 0L)
      calcolato = 0L; 
    if (this.quadro.equals("LM")) {
      if (!this.d.getInf().ASSISTENZA)
        if (D(codice) > this.tetto)
          DIA(this.d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato); 
      if (calcolato > this.tetto)
        calcolato = this.tetto; 
    } 
    if (!this.quadro.equals("LM"))
      inserisciCampo(codice, calcolato); 
    if (this.quadro.equals("LM")) {
      if (D(codice) > calcolato) {
        DIA(this.rc, "1027", codice.substring(0, 8), S(codice), calcolato);
      }
    } else if (D(codice) != calcolato) {
      DIA(this.rc, "1018", codice.substring(0, 8), S(codice), calcolato);
    } 
  }
}
