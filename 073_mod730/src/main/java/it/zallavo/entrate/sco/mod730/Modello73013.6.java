package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2013.Assistenza;
import it.zallavo.entrate.sco.generale2013.BaseTelem;
import it.zallavo.entrate.sco.generale2013.Util;
import it.zallavo.entrate.sco.liquidatori2013.ModelloLiquidazione;

public class Modello73013 extends ModelloLiquidazione implements Assistenza {

  // Controlli di liquidazione della sezione I del quadro E
  private int liquidaESezI(String quadro) {
    // Each d.DIA call returns the updated count, so every call's result must be assigned back.
    int errorcount = 0;
    String mod1 = "00000001";
    String mod2 = "00000002";
    String mod3 = "00000003";
    float comodo = 0;
    float limite = 0;
    String codice = "";
    int i = 0;

    int numMaxMod = dich.maxModuliDaQuadro(quadro);

    float RP11 = 0;
    float RP12 = 0;
    float RP22 = 0;

    String pannelloE;

    // The source panel is JE for ED and LE for any other quadro.
    if (quadro.equals("ED")) pannelloE = "JE";
    else pannelloE = "LE";

    if (d.getInf().ASSISTENZA) {
      // Under ASSISTENZA the amount above 129 is spread over the three fields in a fixed order. It
      // goes first to 001001, then to 002001, and the rest to 001002. Example: 100, 50 and 80 give
      // 230 - 129 = 101, so RP11 = 100, RP22 = 1 and RP12 = 0.
      comodo = F(pannelloE + "001001" + mod1) +
       F(pannelloE + "001002" + mod1) +
       F(pannelloE + "002001" + mod1) - 129;

      if (comodo <= 0) {
        RP11 = 0;
        RP12 = 0;
        RP22 = 0;
      } else if (comodo>F(pannelloE + "001001" + mod1)) {
        RP11 = F(pannelloE + "001001" + mod1);
        comodo = comodo - F(pannelloE + "001001" + mod1);
        if (comodo>D(pannelloE + "002001" + mod1)) {
          RP22 = F(pannelloE + "002001" + mod1);
          RP12 = comodo - F(pannelloE + "002001" + mod1);
        } else {
          RP22 = comodo;
          RP12 = 0;
        }
      } else {
        RP11 = comodo;
        RP22 = 0;
        RP12 = 0;
      }
    }

    // These writes must come before the checks below, because those checks read the same quadro
    // fields.
    if (d.getInf().ASSISTENZA) {
      inserisciCampo(quadro + "001001" + mod1, RP11);
      inserisciCampo(quadro + "001002" + mod1, RP12);
      inserisciCampo(quadro + "002001" + mod1, RP22);
    }

    float[] cod = new float[35];
    int indmod = 0;
    int indriga = 0;

    int[]contatore = new int[4 * 4];
    int indice = 0;
    int codice_onere = 0;
    long importo = 0;

    float sommaE1_E3 = 0;

    // With currentSystem 0, each of the three fields is first reduced by 129, never below zero.
    // Example: 200, 100 and 0 plus 50 in 003001 give 71 + 0 + 0 + 50 = 121.
    if (BaseTelem.currentSystem == 0) {
      // il limite del singolo non può essere negativo
      sommaE1_E3 = (F(quadro + "001001" + mod1) >= 129 ? F(quadro + "001001" + mod1) - 129 : 0) +
          (F(quadro + "001002" + mod1) >= 129 ? F(quadro + "001002" + mod1) - 129 : 0) +
          (F(quadro + "002001" + mod1) >= 129 ? F(quadro + "002001" + mod1) - 129 : 0) +
          F(quadro + "003001" + mod1);
    } else {
      sommaE1_E3 = F(quadro + "001001" + mod1) + F(quadro + "001002" + mod1) +
         F(quadro + "002001" + mod1) + F(quadro + "003001" + mod1);
    }


    // The limit is 15494 only when all three fields are zero. Otherwise it is 15365.
    if (F(quadro + "001001" + mod1)==0 && F(quadro + "001002" + mod1)==0 && F(quadro + "002001" + mod1)==0) {
      limite = 15494;
    } else {
      limite = 15365;
    }


    if (F(quadro + "000000" + mod1)!=0 && sommaE1_E3 <= limite) {
      errorcount=d.DIA(errorcount,codGravConferma,codFiscDichiarante,"2979",quadro + "000000","","");
    }

    codice = quadro + "002001";
    if (F(codice + mod1) > 6197) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 6197.0);
    }

    //	2.8.3. COD5*: compilabile con COD2*
    codice = quadro + "006000";
    //									Cod5Sx requires Cod2Sx
    if (F(codice + mod1)==0 && F(quadro + "006001" + mod1) > 0) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1016",codice + mod1,F(codice + mod1),"");
    }
    if (F(codice + mod2)==0 && F(quadro + "006001" + mod2) > 0) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1016",codice + mod2,F(codice + mod2),"");
    }
    if (F(codice + mod3)==0 && F(quadro + "006001" + mod3) > 0) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1016",codice + mod3,F(codice + mod3),"");
    }

    //	2.2 Controlli su imposta a debito/credito
    //	2.2.1. In presenza di voci a credito, l'imposta a debito deve essere maggiore di 15.366,00 euro
    //	Cond: ( (COD6*,[importo a credito]) != 0 && (COD6*,[imposta a debito]) < 15.366,00 )
    codice = quadro + "006001";
    if (F(codice + mod1) > 0 && (F(codice + mod1) < 15366)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2859",codice + mod1,F(codice + mod1),15366.0);
    }
    if (F(codice + mod2) > 0 && (F(codice + mod2) < 15366)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2859",codice + mod2,F(codice + mod2),15366.0);
    }
    if (F(codice + mod3) > 0 && (F(codice + mod3) < 15366)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2859",codice + mod3,F(codice + mod3),15366.0);
    }

    //	2.5 Controlli su oneri deducibili ed addizionali
    //	2.5.2. COD9* <= fsp.5b (4.000 Euro)
    codice = quadro + "007001";
    if (F(codice + mod1) > 4000) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 4000.0);
    }

    //	2.5.3. COD10* <= fsp.5c (2.066 Euro);
    codice = quadro + "008001";
    // 008001 gets only what 007001 leaves of 2066. If 007001 is 1500, at most 566 is allowed. If
    // 007001 is 2066 or more, 008001 must be zero.
    float c008001 = F(codice + mod1);
    float c007001 = F(quadro + "007001" + mod1);
    if (c007001 >= 2066) {
      // il contribuente non deve indicare nulla in questo campo
      if (c008001 != 0) {
        errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "1027", codice + mod1,
                           c008001, 0.0);
      }
    } else { // il limite residuo è la differenza tra 2066 e l'importo di 007001
      comodo = 2066 - c007001;
      if (c008001 > comodo) {
        errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "1027", codice + mod1,
                           c008001, comodo);
      }
    }

    //	2.5.4. COD11* <= fsp.6 (2.582 Euro)
    codice = quadro + "009001";
    if (F(codice + mod1) > 2582) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 2582.0);
    }

    codice = quadro + "010001";
    if (F(codice + mod1) > 2582) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 2582.0);
    }

    // 2.3.Controlli sui contributi previdenziali e assistenziali
      String colonna = quadro.equals("ED") ? "001" : "002";
      // The column is 001 for ED and 002 otherwise. 011001 may not exceed PL001 plus PL002 in that
      // column. The check is skipped when isAssistenza() is true.
      comodo = F("PL001" + colonna + mod1) + F("PL002" + colonna + mod1);
      codice = quadro + "011001";
      if (!isAssistenza() && F(codice + mod1) > comodo)
        errorcount = d.DIA(errorcount, codGravConferma, codFiscDichiarante, "2860", codice + mod1,
                           F(codice + mod1), comodo);
    // 2.3.2 Cod13*<= 1.291,00 euro
    comodo = 1291;
    codice = quadro + "012001";
    if (F(codice + mod1) > 1291) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 1291.0);
    }
    // 2.3.3 Cod14*<= 1.549,00 euro
    comodo = 1549;
    codice = quadro + "014001";
    if (F(codice + mod1) > 1549) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "1027",codice + mod1,F(codice + mod1), 1549.0);
    }

    // 2.4.Controlli su crediti d'imposta
    //	2.4.1. COD15* <= 2.100,00
    codice = quadro + "015001" + mod1;
    if (F(codice) > 2100) {
      errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "1027",codice, F(codice), 2100.0);
    }

    //	2.4.2. COD16* <= 210,00
    codice = quadro + "016001" + mod1;
    if (F(codice) > 210) {
      errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "1027",codice, F(codice), 210.0);
    }

    codice = quadro + "016002" + mod1;
    if (F(codice) > 210) {
      errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "1027",codice, F(codice), 210.0);
    }

    for (indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);

      //	2.2.2. In presenza di un importo nel campo COD5* l'importo è da indicarsi nei primi tre moduli
      //	Cond: COD5*,[mxx] > 0 && xx > 3
      if (F(quadro + "006001" + mioModello) > 0 && indmod > 3) {
        errorcount=d.DIA(errorcount, 16,codFiscDichiarante, "2982",quadro + "006001" + mioModello,"","");
      }

      //	2.7 Controlli detrazioni familiari a carico
      //	2.7.1. COD03 <= 18.076 euro
      codice = quadro + "004001" + mioModello;
      comodo = F(codice);
      if (comodo > 18076) {
        errorcount=d.DIA(errorcount, codGravConferma,codFiscDichiarante, "1027", codice, comodo, 18076.0);
      }

      //	2.8.4. COD1*: dal campo 17 al campo 19
      for (indriga = 17; indriga <= 19; indriga++) {
        String miaRiga = Util.formNum(3, indriga);
        String quadroRiga = quadro + miaRiga;
        codice_onere = I(quadroRiga + "001" + mioModello);
        importo = L(quadroRiga + "002" + mioModello);

        //pagina rs quadro e riga 17  colonnna  002
        if (d.getInf().ASSISTENZA && indriga == 17) {
          if (indmod == 1) {
            // For module 1, row 17 column 002 is read from the pannelloE field. Code 29 is capped
            // at 387 (diagnostic 2834) and then reduced by 129, never below zero: 300 becomes 171.
            // Other codes are copied unchanged. The value is written into the quadro field and
            // used as importo for the checks that follow.
            long dichiarato = L(pannelloE + "017002" + "00000001");
            if (codice_onere == 29) {

              if (dichiarato > 387) {
                errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "2834",
                                   pannelloE + "017002" + "00000001", dichiarato, 387.0);
              }

              importo = (dichiarato - 129<=0?0:dichiarato - 129);
            } else {
              importo = dichiarato;
            }
              inserisciCampo(quadro + "017002" + "00000001", importo);
          } else if (codice_onere == 29) {
            errorcount = d.DIA(errorcount, 16, codFiscDichiarante, "1012",
                               quadroRiga + "002" + mioModello, L(pannelloE + "017002" + mioModello), 0.0);

          }
        }

        // Rows with a code but no amount, or an amount but no code, raise a warning only.
        if (((codice_onere != 0) && (importo== 0))) {
          errorcount=d.DIA(errorcount, CODWARNING, codFiscDichiarante, "2946",quadroRiga + "   " + mioModello,"","");
        }
        if (((codice_onere== 0) && (importo != 0))) {
          errorcount=d.DIA(errorcount, CODWARNING, codFiscDichiarante, "2947",quadroRiga + "   " + mioModello,"","");
        }

        // Code 19 maps to slot 0. Codes below 19, including an empty row with code 0, are not
        // counted.
        indice = codice_onere - 19;

        if (indice >= 0) {
          contatore[indice] = contatore[indice] + 1;
        }

        // Amounts are summed per onere code over every row 17-19 of every module. The limit checks
        // after the loop apply to these totals.
        for (i = 19; i < cod.length; i++) {
          if (codice_onere == i) {
            cod[i] = cod[i] + (float) importo;
          }
        }

      } // del ciclo for indriga
    }

    // The diagnostic code is 2600 plus the slot. For example, code 21 repeated in two rows raises
    // "2602".
    for (i = 0; i < contatore.length; i++) {
      String diagn = Util.formNum(4, 2600 + i);
      if (contatore[i] > 1) {
        errorcount=d.DIA(errorcount,CODWARNING,codFiscDichiarante, diagn,quadro,"","");
      }
    }

    //2682    L'importo della A159 supera il limite di 1.000
    if (cod[17] > 1000) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2682",quadro,cod[17], 1000.0);
    }
    //2683    L'importo della A159bis supera il limite di 2.633
    if (cod[18] > 2633) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2683",quadro,cod[17], 2633.0);
    }
    //2861    L'importo in 19c è inferiore al limite di 52 Euro oppure maggiore del limite di 103.291,38
    if (cod[19]!=0 && (cod[19] < 52 || cod[19] > 103291)) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2861",quadro,cod[19], "");
    }

    //2869    L'importo in 20a supera il limite di 2.066
    if (cod[20] > 2066) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2869",quadro,cod[20], 2066.0);
    }
    //2882    L'importo in 21 supera il limite di 1.500
    if (cod[21] > 1500) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2882",quadro,cod[21], 1500.0);
    }
    //2883    L'importo in 22 supera il limite di 1.291
    if (cod[22] > 1291) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2883",quadro,cod[22], 1291.0);
    }
    //2884    L'importo in 23 supera il limite di 2.066
    if (cod[23] > 2066) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2884",quadro,cod[23], 2066.0);
    }



    //2837    L'importo in 29 supera il limite di 258
    if (cod[29] > 258) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2837",quadro,cod[29], 258.0);
    }

    //2885    L'importo in 24 supera il limite del 30% del reddito complesivo
    String col = quadro.equals("ED") ? "001" : "002";
    float PL137 = F("PL137" + col + mod1);

    // The cap is 30% of PL137, rounded, and one extra unit is tolerated. With PL137 = 10000 the
    // cap is 3000, so 3001 still passes.
    comodo = Math.round(PL137 * 0.3);
    if (!isAssistenza() && cod[24] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2885",quadro,cod[24], comodo);
    }

    //2938    L'importo in 28 supera il limite del 30% del reddito complesivo
    if (cod[28] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2938",quadro,cod[28], comodo);
    }

    //2937    L'importo in 27 supera il limite del 2% del reddito complesivo
    comodo = Math.round(PL137 * 0.02);
    if (!isAssistenza() && cod[27] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2937",quadro,cod[27], comodo);
    }


    //2684    L'importo in 27 supera il limite del 30% del reddito complesivo
    comodo = Math.round(PL137 * 0.3);
    if (!isAssistenza() && cod[28] > comodo+1) {
      errorcount=d.DIA(errorcount,16,codFiscDichiarante, "2684",quadro,cod[27], comodo);
    }

    return errorcount;
  }

  /**
   * This depends only on currentSystem, not on d.getInf().ASSISTENZA.
   */
  private boolean isAssistenza() {
    if (BaseTelem.currentSystem == 0) {
      return true;
    }
    return false;
  }

}
