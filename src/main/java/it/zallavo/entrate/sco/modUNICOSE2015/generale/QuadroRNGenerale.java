/*
 * Runs cross-section consistency checks for RN, and does so only when the InfUnico ASSISTENZA flag
 * is set. liquidaCoerenzaQuadri runs the RM liquidator, sums RS modules by the tag in RS001001 and
 * compares those sums with RG and RF fields, then runs the RS liquidator and, for non-operative
 * subjects, caps RF050002 and RG030002. It finishes by running the RK and RQ liquidators and
 * RicercaCanoniConvenzionali over the RB modules, then flags column 007 of RB rows for subjects
 * outside the B65 group. soggettoOperativo is fixed by the constructor.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRK;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRM;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRQ;
import it.zallavo.entrate.sco.modUNICOSE2015.QuadroRS;

/**
 * <p>Title: QuadroRNGenerale.java</p>
 * <p>Description: Liquidatore del quadro RN</p>
 */

public class QuadroRNGenerale extends LiquidazioneGenerale  {

  private boolean soggettoOperativo = false;

  protected void preliquidaComponente() {
      inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }

  /**
   * Empty override, so RN adds no post-liquidation step of its own.
   */
  public void postliquida() {

  }

  protected void liquidaComponente() {
      double comodo = 0;
      String mod1 = "00000001"; //primo modulo
      String codice = "";
      String quadro = "RN";
      Boolean interpelloConvenzionali = false;

      if (((InfUnico) d.getInf()).ASSISTENZA) {
          liquidaCoerenzaQuadri();
      }

  }

  public void liquidaCoerenzaQuadri() {
      String mod1 = "00000001"; //primo modulo
      String quadro="RN";
      String nMod = "";
      String nRiga = "";
      long comodo = 0;

      double mioRF0502 = 0;
      double mioRF0601 = 0;
      double mioRF2702 = 0;
      double mioRF2801 = 0;

      long mioRG0602 = 0;
      long mioRG0701 = 0;

      QuadroRS quadroRS;

      int numMaxModRS = doc.dich.maxModuliDaQuadro("RS");
      int numMaxModRU = doc.dich.maxModuliDaQuadro("RU");
      int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");

      Quadro quadroRM = new QuadroRM(d, doc, "RM", false);
      quadroRM.liquida();

      // Every RS module is visited: one tagged RG in RS001001 adds to the RG sums, one tagged RF
      // adds to the RF sums, and modules with any other tag add nothing.
      for (int indmod = 1; indmod <= numMaxModRS; indmod++) {
          nMod = Util.formNum(8, indmod);
          if (S("RS001001" + nMod).equals("RG")) {
              mioRG0602 += L("RS018001" + nMod);
              mioRG0701 += L("RS020001" + nMod);
          }

          if (S("RS001001" + nMod).equals("RF")) {
              mioRF0502 = mioRF0502 + L("RS018001" + nMod) + L("RS018002" + nMod);
              mioRF0601 += L("RS020001" + nMod);
              mioRF2702 = mioRF2702 + L("RS017001" + nMod) + L("RS017002" + nMod);
              mioRF2801 += L("RS019001" + nMod);
          }
      }

      //Segnalazione 5262
      if (L("RG00600200000001") < mioRG0602) {
          DIA(((InfUnico) d.getInf()).CONFERMA,
              "5262",
              "RG00600200000001",
              S("RG00600200000001"), mioRG0602);
      }
      if (L("RG00700100000001") < mioRG0701) {
          DIA(((InfUnico) d.getInf()).CONFERMA,
              "5262",
              "RG00700100000001",
              S("RG00700100000001"), mioRG0701);
      }

      //Segnalazione 5263
      if (L("RF00500200000001") < mioRF0502) {
          DIA(((InfUnico) d.getInf()).CONFERMA,
              "5263",
              "RF00500200000001",
              S("RF00500200000001"), mioRF0502);
      }
      if (L("RF00600100000001") < mioRF0601) {
          DIA(((InfUnico) d.getInf()).CONFERMA,
              "5263",
              "RF00600100000001",
              S("RF00600100000001"), mioRF0601);
      }
      // RF027002 and RF028001 must equal their RS sums exactly, while the fields checked above
      // only need to be at least their sums.
      if (L("RF02700200000001") != mioRF2702) {
          DIA(((InfUnico) d.getInf()).CONFERMA,
              "5263",
              "RF02700200000001",
              S("RF02700200000001"), mioRF2702);
      }
      if (L("RF02800100000001") != mioRF2801) {
          DIA(((InfUnico) d.getInf()).CONFERMA,
              "5263",
              "RF02800100000001",
              S("RF02800100000001"), mioRF2801);
      }

      // RS is liquidated only after the RS-based sums above, and before the caps below that read
      // RS05700100000001.
      quadroRS = new QuadroRS(d, doc, "RS", false);
      quadroRS.liquida();

      //Solo per soggetti NON operativi
      if (!soggettoOperativo) {
        if (doc.dich.esisteQuadro("RF")) {
          // Example: RF049001 of 5000, RS057001 of 3000 and RF044001 of 1000 give a cap of 2000 on
          // RF050002; a negative result is floored at zero, and then any positive RF050002 is
          // reported.
          comodo = L("RF04900100000001") -
              Math.max(L("RS05700100000001"),L("RF04400100000001"));
          if (comodo < 0)
            comodo = 0;
          if (L("RF05000200000001") > comodo) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1027",
                "RF05000200000001", S("RF05000200000001"), comodo);
          }
        }
        if (doc.dich.esisteQuadro("RG")) {
          comodo = L("RG02900100000001") -
            Math.max(L("RS05700100000001"), L("RG02400100000001"));
          if (comodo < 0)
            comodo = 0;
          if (L("RG03000200000001") > comodo) {
            // The RG cap mirrors the RF one but is reported with CONFERMA instead of
            // BLOCCANTE_NO_BP.
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027",
                "RG03000200000001", S("RG03000200000001"), comodo);
          }
        }
      }

      Quadro q=new QuadroRK(d, doc, "RK", false);
      q.liquida();

      q=new QuadroRQ(d, doc, "RQ", false);
      q.liquida();

      int indmod;
      int indriga;

      RicercaCanoniConvenzionali RicercaCanoniConv =
        new RicercaCanoniConvenzionali(d, doc, "RB", numMaxModRB, 1, 34, 36, 50,
                                       ((InfUnico) d.getInf()).CONFERMA);
      RicercaCanoniConv.liquida();

      boolean soggettiLetteraC =  false;
      // Because && binds before ||, this means B65 between 7 and 21 inclusive, or exactly 51, or
      // exactly 55.
      if ((L("B65"))>=7 && (L("B65"))<=21 || (L("B65"))==51 || L("B65")==55 ){
        soggettiLetteraC =  true;
      }

      //Segnalazione 5277
      for (indmod = 1; indmod <= numMaxModRB; indmod++) {
        nMod = Util.formNum(8, indmod);
        for (indriga = 1; indriga <= 34; indriga++) {
          nRiga = Util.formNum(3, indriga);
          // Covers rows 001-034 of every RB module; a non-zero column 007 is reported, with an
          // empty value, only when the subject is outside that B65 group.
          if ((D("RB" + nRiga + "007" + nMod) != 0) && !soggettiLetteraC) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5277",
                    "RB" + nRiga + "007" + nMod, "");
          }
        }
      }
  }

  public QuadroRNGenerale(Trace d, ContenutoDocumento doc,
                      String quadroDaLiquidare, boolean soggettoOperativo) {
    super(d, doc, "RN", quadroDaLiquidare);
    // Only the cap step in liquidaCoerenzaQuadri reads this flag.
    this.soggettoOperativo = soggettoOperativo;
  }
}
