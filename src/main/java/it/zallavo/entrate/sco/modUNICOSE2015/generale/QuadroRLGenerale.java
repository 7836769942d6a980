/*
 * Validates and fills the RL section: a first pass over every module totals columns 002 and 003 of
 * rows 001 and 002, and checks RL002003 against RL002002 in each module; the totals are then
 * written to row 003 of module 1. The later steps use module 1 only: rows 005-019 are checked
 * column against column and summed into row 020, row 021 is derived from row 020, and RL022001 is
 * bounded by RL020001. Each derived value is stored with inserisciCampo and then compared back,
 * and any difference goes to DIA.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * <p>Title: QuadroRLGenerale.java</p>
 * <p>Description: Liquidatore del quadro RL</p>
 */
public class QuadroRLGenerale extends LiquidazioneGenerale {

  protected void liquidaComponente() {
      String chiave;
      long comodo = 0;
      long min, max;
      String mod1 = "00000001"; //primo modulo
      String nMod = "";

      long redditi = 0L;
      long reddTot19 = 0L;
      long speseTot19 = 0L;
      long ritenute = 0L;

      // redditi and ritenute keep growing across modules, so the values written to module 1 below
      // are totals over every module, not just the first.
      for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
          nMod = Util.formNum(8, indmod);
          //RL003002+Rl003003
          for (int r = 1; r < 3; r++) {
              String nRiga = Util.formNum(3, r);
              // Only rows 001 and 002 feed the totals, and a row is counted only where it exists
              // in that module, so absent rows add nothing.
              if (doc.dich.esisteQuadroRigaModello("RL", nRiga, nMod)) {
            	  String codice2 = new StringBuilder("RL").append(
                          nRiga).append("002").append(nMod).toString();
                  String codice3 = new StringBuilder("RL").append(
                          nRiga).append("003").append(nMod).toString();
                  redditi += L(codice2);
                  ritenute += L(codice3);
              }
          }

          chiave =
                  new StringBuilder("RL002003").append(
                          nMod).toString();
          // This runs in every module whether or not row 002 passed the existence test above.
          if (L(chiave) > L("RL002002" + nMod)) {
                  DIA(((InfUnico) d.getInf()).
                          BLOCCANTE_NO_BP, "1027", chiave,
                          S(chiave), "");
          }

      }

      chiave = "RL003002" + mod1;
      inserisciCampo(chiave, redditi);
      // The key is compared after insertion, so a stored value that differs from the computed
      // total is still reported, with the computed total as the last argument.
      if (L(chiave) != redditi) {
          DIA(((InfUnico) d.getInf()).
                  BLOCCANTE_NO_BP, "1018", chiave,
                  S(chiave), redditi);
      }
      chiave = "RL003003" + mod1;
      inserisciCampo(chiave, ritenute);
      if (L(chiave) != ritenute) {
          DIA(((InfUnico) d.getInf()).
                  BLOCCANTE_NO_BP, "1018", chiave,
                  S(chiave), ritenute);
      }


      // righi da RL005 a RL019, esclusi RL009-RL011: col. 2 non maggiore di col. 1
      for (int r = 5; r < 20; r++) {
          String nRiga = Util.formNum(3, r);
          // Rows 009, 010 and 011 are skipped here, and a row is checked only when its column 002
          // field exists.
          if ((r != 9) && (r != 10) && (r != 11)) {
              if (doc.dich.esisteCampo("RL" + nRiga + "002" + mod1)) {
            	  String codice1=new StringBuilder("RL").append(
                          nRiga).append("001").append(mod1).toString();
                  String codice2=new StringBuilder("RL").append(
                          nRiga).append("002").append(mod1).toString();
                  if (L(codice2)>L(codice1))
                  {
                      DIA(((InfUnico) d.getInf()).
                    		  BLOCCANTE_NO_BP, "1027", codice2,
                    		  S(codice2), L(codice1));
                  }
              }
          }
      }
      if (L("RL019001" + mod1) > 0) {
          // intervallo tra il 75% e l'85% di RL019001
          min=Math.round(D("RL01900100000001") * (0.75));
          max=Math.round(D("RL01900100000001") * (0.85));
              if (L("RL019002" + mod1) >= min - 1) {
            	  if (L("RL019002" + mod1) > max + 1) {
	            }
          }
      }
      // Unlike the check above, this sum covers every row from 005 to 019, including 009-011, so
      // those rows still count toward the row 020 totals.
      for (int r = 5; r < 20; r++) {
          String nRiga = Util.formNum(3, r);
          reddTot19 += L("RL" + nRiga + "001" + mod1);
          speseTot19 += L("RL" + nRiga + "002" + mod1);
      }

      chiave = "RL020001" + mod1;
      inserisciCampo(chiave, reddTot19);
      if (L(chiave) != reddTot19) {
          DIA(((InfUnico) d.getInf()).
                  CONFERMA, "1018", chiave,
                  S(chiave), reddTot19);
      }
      chiave = "RL020002" + mod1;
      inserisciCampo(chiave, speseTot19);
      if (L(chiave) != speseTot19) {
          DIA(((InfUnico) d.getInf()).
                  CONFERMA, "1018", chiave,
                  S(chiave), speseTot19);
      }

      chiave = new StringBuilder("RL021001").append(mod1).toString();
      // Row 020 is read back after it was stored above, so row 021 depends on that order; the
      // difference is floored at zero, e.g. 1000 minus 1200 gives 0.
      comodo = Math.max(0,
              L("RL020001" + mod1) - L("RL020002" + mod1));
      inserisciCampo(chiave, comodo);
      if (L(chiave) != comodo) {
          DIA(((InfUnico) d.getInf()).
                  CONFERMA, "1018", chiave,
                  S(chiave), comodo);
      }
      chiave = "RL022001" + mod1;
      // RL022001 only gets an upper bound check; no value is inserted for it.
      if (L(chiave) > (L("RL020001" + mod1))) {
          DIA(((InfUnico) d.getInf()).
                  CONFERMA, "1027", chiave,
                  S(chiave), L("RL020001"+mod1));
      }

  }
	
	public QuadroRLGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RL", quadroDaLiquidare);
	}

	// PRELIQUIDA
	protected void preliquidaComponente() {
	    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
}
