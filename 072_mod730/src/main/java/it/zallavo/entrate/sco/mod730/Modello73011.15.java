package it.zallavo.entrate.sco.mod730;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

/**
 * Liquidation model for the 730 form. It implements the PL section checks and writes its computed
 * fields into the same document that it then checks.
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza {
   ContenutoDocumento doc;
   /**
    * Esegue la liquidazione delle imposte del quadro PL
    * @param indcol int
    * @return int
    */
   private int liquidaPL_Imposte(int indcol){
      // rc accumulates diagnostics across every step. Each call to Diagnostici.DIA or Util.aggRc
      // takes the current rc and returns the updated one, so no check can skip an earlier result.
      int rc = 0;
      // colonna is indcol in the same three-character form used for rows. It serves as the column
      // part of the PL075/PL076/PL077 codes.
      String colonna = Util.formNum(3,indcol);
      float comodo = 0;
      float F13_2008 = 0;
      float F13_2009 = 0;
      int primaRiga = 0;
      int rigaRimborso = 0;
      String quadroC = "";
      String quadroF = "";
      int numMaxMod = 0;
      float TotaleRimborso = 0;
      //---------------------------
      if (indcol == 1) {
        rigaRimborso  = 81;
        primaRiga = 91;
        quadroC = "CD";
        quadroF = "FD";
      } else {
        rigaRimborso = 83;
        primaRiga = 111;
        quadroC = "CC";
        quadroF = "FC";
      }

      //**********************************************
      //controlli quadro PL editabili manualmente
      //**********************************************
      //prima riga di rimborso
      if (dich.esisteQuadroRigaModello("PL", Util.
                                       formNum(3, rigaRimborso),
                                       "00000001")) {
        // Field codes are "PL" followed by a three-character row from formNum, a three-character
        // column and the suffix "00000001". The same layout is repeated throughout the method.
        String codice = "PL" + Util.formNum(3, rigaRimborso) + "001" +
            "00000001";
        // The per-column caps for a refund row are 5000 for column 1, 1400 for column 2 and 1000
        // for column 3. Each excess is reported with code 1027 at the codGravConferma severity.
        if (F(codice) > 5000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 5000.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso) + "002" + "00000001";
        if (F(codice) > 1400) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1400.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso) + "003" + "00000001";
        if (F(codice) > 1000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1000.0);
        }

        //la somma 001 + 002 + 003 - 004 deve essere positiva
        TotaleRimborso = F("PL" + Util.formNum(3, rigaRimborso) + "001" +
                           "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso) + "002" + "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso) + "003" + "00000001") -
            F("PL" + Util.formNum(3, rigaRimborso) + "004" + "00000001");
        codice = "PL" + Util.formNum(3, rigaRimborso) + "001" + "00000001";
        // A total of exactly zero is also rejected, not only a negative one. For example, 500 + 0
        // + 0 - 500 = 0 raises 2312.
        if (TotaleRimborso <= 0) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2312",
                               codice, "", "");
        }
      }


      //seconda riga di rimborso
      if (dich.esisteQuadroRigaModello("PL", Util.
                                       formNum(3, rigaRimborso + 1),
                                       "00000001")) {
        // The second refund row is rigaRimborso + 1, so 82 or 84. It runs the same checks as the
        // first, independently and only if that row exists.
        String codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "001" +
            "00000001";
        if (F(codice) > 5000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 5000.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "002" + "00000001";
        if (F(codice) > 1400) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1400.0);
        }
        codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "003" + "00000001";
        if (F(codice) > 1000) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1027",
                               codice, F(codice), 1000.0);
        }
        //la somma 001 + 002 + 003 - 004 deve essere positiva
        TotaleRimborso = F("PL" + Util.formNum(3, rigaRimborso + 1) + "001" +
                           "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso + 1) + "002" + "00000001") +
            F("PL" + Util.formNum(3, rigaRimborso + 1) + "003" + "00000001") -
            F("PL" + Util.formNum(3, rigaRimborso + 1) + "004" + "00000001");
        codice = "PL" + Util.formNum(3, rigaRimborso + 1) + "001" + "00000001";
        if (TotaleRimborso <= 0) {
          rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "2312",
                               codice, "", "");
        }
      }



      //controlli sui dati editabili generati
      float daNonRimborsare = 0;
      float aCredito = 0;
      float daNonVersare = 0;
      float daTrattenere = 0;
      int contatore = 0;

      //*******************************************
      //IRPEF
      //al più una delle colonne 1, 2, 5 e 6 può essere valorizzata
      if (F("PL" + Util.formNum(3, primaRiga) + "001" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga) + "002" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga) + "005" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga) + "006" + "00000001") != 0) {
        contatore++;
      }
      // Columns 1, 2, 5 and 6 of a row are mutually exclusive. Any nonzero value counts, negatives
      // included. The check runs on the values already stored, before this method writes its own,
      // and it reports the row code without a column.
      if (contatore > 1) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2219",
                             "PL" + Util.formNum(3, primaRiga), "", "");
      }


      String codice = "PL" + Util.formNum(3, primaRiga) + "001" + "00000001";
      comodo = liquidaIRPEF(1, indcol);
      // The comparison comes after the write, so 1018 is raised only when the stored field does
      // not end up equal to the computed value. The same write-then-compare pattern is used for
      // every generated field below.
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      // Columns 1 and 5 hold amounts of 12 or less, and columns 2 and 6 hold amounts of 13 or
      // more. So 12.5 fails in column 1 with 2217 and fails in column 2 with 2218, while 0 passes
      // in every column.
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga) + "002" + "00000001";
      comodo = liquidaIRPEF(2, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }
      //la colonna 2 deve valere la somma delle colonne 3 e 4
      comodo = F("PL" + Util.formNum(3, primaRiga) + "003" + "00000001")
          + F("PL" + Util.formNum(3, primaRiga) + "004" + "00000001");
      // Column 2 must equal column 3 plus column 4 exactly. The comparison is a float inequality
      // with no tolerance, for example 10.5 + 2.5 against 13.
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }

      codice = "PL" + Util.formNum(3, primaRiga) + "005" + "00000001";
      comodo = liquidaIRPEF(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga) + "006" + "00000001";
      comodo = liquidaIRPEF(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }



      //*******************************************
      //ADDIZIONALE REGIONALE IRPEF
      //al più una delle colonne 1, 2, 5 e 6 può essere valorizzata
      contatore = 0;
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "001" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "002" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "005" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 1) + "006" + "00000001") != 0) {
        contatore++;
      }
      if (contatore > 1) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2219",
                             "PL" + Util.formNum(3, primaRiga + 1), "", "");
      }


      // These counters are reset for each tax section, so no value carries over from the previous
      // section.
      daNonRimborsare = 0;
      aCredito = 0;
      daNonVersare = 0;
      daTrattenere = 0;
      codice = "PL" + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(1, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(2, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }
      //la colonna 2 deve valere la somma delle colonne 3 e 4
      comodo = F("PL" + Util.formNum(3, primaRiga + 1) + "003" + "00000001") +
          F("PL" + Util.formNum(3, primaRiga + 1) + "004" + "00000001");
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }

      codice = "PL" + Util.formNum(3, primaRiga + 1) + "005" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 1) + "006" + "00000001";
      comodo = liquidaAddizionaleRegionaleIRPEF(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }



      //**********************************************
      //ADDIZIONALE COMUNALE IRPEF
      //al più una delle colonne 1, 2, 5 e 6 può essere valorizzata
      contatore = 0;
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "001" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "002" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "005" + "00000001") != 0) {
        contatore++;
      }
      if (F("PL" + Util.formNum(3, primaRiga + 2) + "006" + "00000001") != 0) {
        contatore++;
      }
      if (contatore > 1) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2219",
                             "PL" + Util.formNum(3, primaRiga + 2), "", "");
      }

      daNonRimborsare = 0;
      aCredito = 0;
      daNonVersare = 0;
      daTrattenere = 0;
      //PL075 - PL076 - PL077 della colonna in liquidazione
      comodo = F(new StringBuilder("PL075").append(colonna).append("00000001").
                 toString()) -
          F(new StringBuilder("PL076").append(colonna).append("00000001").
            toString()) -
          F(new StringBuilder("PL077").append(colonna).append("00000001").
            toString());

      //valore negativo non inferiore a -12: colonna 1
      if (comodo < 0 && comodo >= -12) {
        daNonRimborsare = Math.abs(comodo);
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "001" +
                       "00000001", daNonRimborsare);
      }
      //valore inferiore a -12: colonna 2
      if (comodo < -12) {
        aCredito = Math.abs(comodo);
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "002" +
                       "00000001", aCredito);
      }
      //valore tra 0 e 12: colonna 5
      if (comodo >= 0 && comodo <= 12) {
        daNonVersare = comodo;
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "005" +
                       "00000001", daNonVersare);
      }
      //valore maggiore di 12: colonna 6
      if (comodo > 12) {
        daTrattenere = comodo;
        inserisciCampo("PL" + Util.formNum(3, primaRiga + 2) + "006" +
                       "00000001", daTrattenere);
      }

      // The four columns are then written again from liquidaAddizionaleComunaleIRPEF. The values
      // compared in the following checks are these later ones, not the split above.
      codice = "PL" + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(1, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(2, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }
      //la colonna 2 deve valere la somma delle colonne 3 e 4
      comodo = F("PL" + Util.formNum(3, primaRiga + 2) + "003" + "00000001") +
          F("PL" + Util.formNum(3, primaRiga + 2) + "004" + "00000001");
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }

      codice = "PL" + Util.formNum(3, primaRiga + 2) + "005" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 2) + "006" + "00000001";
      comodo = liquidaAddizionaleComunaleIRPEF(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }



      //*******************************************
      //ACCONTI
      if (indcol == 1 && BI(13)==0) {
        rc = Util.aggRc(rc, liquidaPL_Acconti());
      }



      //**********************************************
      //TASSAZIONE SEPARATA
      codice = "PL" + Util.formNum(3, primaRiga + 5) + "005" + "00000001";
      comodo = liquidaPLTassSeparata(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 5) + "006" + "00000001";
      comodo = liquidaPLTassSeparata(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }

      //ACCONTO ADDIZIONALE COMUNALE IRPEF
      codice = "PL" + Util.formNum(3, primaRiga + 6) + "006" + "00000001";
      comodo = liquidaAccontoAddComunaleIRPEF(indcol);
      inserisciCampo(codice, comodo);
      // The advance field is always written, but a mismatch is reported only when BI(13) is 0.
      if ((F(codice) != comodo) && (BI(13)==0)) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      // The overtime substitute tax reads quadroC, so the indcol choice decides between CD and CC.
      // Its result goes to column 6 of row primaRiga + 7, and nothing is added to rc.
      LavoroStraordinario ls = new LavoroStraordinario(doc,
          quadroC,
          5,
          BI("Casella mod. 730 integrativo") > 0);
      ls.liquidaImpostaSostitutiva("PL" + Util.formNum(3, primaRiga + 7) +
                                   "006" + "00000001");


      //SOSTITUTIVA

      codice = "PL" + Util.formNum(3, primaRiga + 8) + "005" + "00000001";
      comodo = liquidaPLSostitutivaAquila(5, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 12) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2217",
                             codice, F(codice), "");
      }

      codice = "PL" + Util.formNum(3, primaRiga + 8) + "006" + "00000001";
      comodo = liquidaPLSostitutivaAquila(6, indcol);
      inserisciCampo(codice, comodo);
      if (F(codice) != comodo) {
        rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
                             codice, F(codice), comodo);
      }
      if (F(codice) > 0 && F(codice) < 13) {
        rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2218",
                             codice, F(codice), "");
      }

      // A zero return means no diagnostic was raised along the whole path.
      return rc;
   }

}
