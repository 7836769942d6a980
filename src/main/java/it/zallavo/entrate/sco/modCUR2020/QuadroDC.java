/*
 * Checks each present module of the DC quadro on row 001, raising a message whenever a group of
 * fields is filled but the field that the group depends on is empty. The severity comes from the
 * confirmation flag, and when it differs from CONFERMA every dependency code is shifted by 100. In
 * assistance mode a blocking message 7024 is raised first when DA99900500000001 is "A" and the
 * quadro exists. A flag-confirmation check on "DC" closes the pass.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroDC extends Quadro implements ConstantCUR20 {

  //=======================================
  @Override
  protected void preliquidaComponente() {
    //=======================================
  }

  //======================================
  @Override
  protected void liquidaComponente() {
    //=======================================
    int indmod;
    String riga, modulo;
    String flagConferma = doc.dich
        .prendiValoreCampo(d.getInf().currentSystem == 1 ? "DA99900600000001" : "DC99900600000001");
    // A flag of "1" sets severity 8; any other value sets CONFERMA.
    int gravError = flagConferma.equals("1") ? 8 : d.getInf().CONFERMA;
    // con gravità diversa da CONFERMA i codici messaggio sono spostati di 100
    int codMessErr = gravError == d.getInf().CONFERMA ? 0 : 100;

    String valueCfPerc = doc.dich
        .prendiValoreCampo(d.getInf().currentSystem == 1 ? "DA99900100000001" : "DA00200100000001").trim();
    boolean assistenza = d.getInf().currentSystem == 0;
    if (assistenza && (S("DA99900500000001").equals("A") && doc.dich.esisteQuadro(quadro))) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "7024", "", "", "", "", valueCfPerc);
    }
    riga = "001";
    // Indexes run up to the maximum module count, and indexes with no module are skipped by the
    // existence test.
    for (indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
      modulo = Util.formNum(8, indmod);
      if (doc.dich.esisteModulo(modulo)) {
        if (doc.dich.esisteCampo(quadro, riga, "001", modulo)) {
          // Field 001 must be exactly 10 characters after trimming; code 5062 is always a warning
          // and is never shifted.
          if (S(quadro + "001001" + modulo).trim().length() != 10)
            DIA(d.getInf().WARNING_CONTROLLI, "5062", quadro + riga + "001" + modulo, "", "", "", valueCfPerc);
        }
        // Any of fields 002 to 008 requires 001.
        if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"002", "003", "004", "005", "006", "007", "008"}, modulo)) {
          if (!doc.dich.esisteCampo(quadro, riga, "001", modulo))
            DIA(gravError, ("" + (5099 + codMessErr)), quadro + riga + "001" + modulo, "", "", "", valueCfPerc);
        }
        // Any of fields 010 to 042 requires 009.
        if (doc.dich.esisteAlmenoUnCampo(quadro, riga,
            new String[]{"010", "011", "012", "013", "014", "015", "016", "017", "018", "019", "020", "021", "022", "023", "024", "025", "026", "027", "028", "029", "030", "031", "032", "033", "034", "035", "036", "037", "038", "039", "040", "041", "042"}, modulo)) {
          if (!doc.dich.esisteCampo(quadro, riga, "009", modulo))
            DIA(gravError, ("" + (6054 + codMessErr)), quadro + riga + "009" + modulo, "", "", "", valueCfPerc);
        }
        // Any of fields 052 to 060 requires 051.
        if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"052", "053", "054", "055", "056", "057", "058", "059", "060"}, modulo)) {
          if (!doc.dich.esisteCampo(quadro, riga, "051", modulo))
            DIA(gravError, ("" + (6055 + codMessErr)), quadro + riga + "051" + modulo, "", "", "", valueCfPerc);
        }
        // Fields 071 and 073 to 076 require 072.
        if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"071", "073", "074", "075", "076"}, modulo)) {
          if (!doc.dich.esisteCampo(quadro, riga, "072", modulo))
            DIA(gravError, ("" + (6056 + codMessErr)), quadro + riga + "072" + modulo, "", "", "", valueCfPerc);
        }
      }
    }
    // conferma
    Sezione sez=new VerificaFlagConferma(d,doc,"DC"); 
    // This confirmation check runs once per quadro, after the module loop.
    sez.liquida();
    //=====================================================================================
  }

  //=================================
  public QuadroDC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    // Fixes the quadro code to "DC"; the field keys above are built from that inherited code.
    super(d, doc, "DC", quadroDaLiquidare);
  }//QuadroDC

}
