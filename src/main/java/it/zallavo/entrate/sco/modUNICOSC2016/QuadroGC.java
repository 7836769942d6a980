package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroGCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroGC extends QuadroGCGenerale {

  public QuadroGC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, quadroDaLiquidare, usaWarning);
    // The field is also set here, so every check below that takes usaWarning uses the value given
    // to this constructor.
    this.usaWarning = usaWarning;
  }

  @Override
  protected void preliquidaComponente() {
    super.preliquidaComponente();
  }

  /**
   * Metodo per la liquidatura delle variabili calcolate.
   */
  @Override
  protected void liquidaCalcolati() {
    // The superclass computed checks run first. inizializzaVariabili then resets the working
    // variables (codiceCampo, calcolato, mod) before this class reuses them.
    super.liquidaCalcolati();
    inizializzaVariabili();

    // 7050 colonna 3 del rigo GC003: somma delle colonne 1 e 2
    codiceCampo = "GC00300300000001";
    // For example, column 1 = 100 and column 2 = 250 give an expected column 3 of 350. A mismatch
    // blocks, whatever usaWarning says.
    calcolato = round(D("GC00300100000001") + D("GC00300200000001"));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7050",
        d.getInf().BLOCCANTE_NO_BP);
    // 7058 rigo GC011: differenza, se positiva, tra il rigo GC007 e i righi GC008, GC009 e GC010
    codiceCampo = "GC01100100000001";
    // For example, 1000 - 200 - 300 - 100 = 400. If the result is negative, sePositivo turns the
    // expected value into 0.
    calcolato = round(sePositivo(D("GC00700100000001") - D("GC00800100000001")
        - D("GC00900100000001") - D("GC01000100000001")));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7058",
        d.getInf().CONFERMA);
    // 7059 il rigo GC011 non può essere inferiore al rigo GN011
    calcolato = round(D("GN01100100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7059",
        d.getInf().CONFERMA);
    // This runs for each module from 1 to getNumMaxMod(). formNum(8, m) builds the 8-character
    // module suffix added to each field code.
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      // 7012 se l'anno in colonna 2 del rigo GC016 è diverso da 2013, la colonna 3 non va barrata
      codiceCampo = "GC016003" + mod;
      // The year is read as a long and compared exactly with 2013. An expected value of 0 with
      // type CB requires the box to be unticked.
      if (L("GC016002" + mod) != 2013) {
        calcolato = 0.0;
        controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7012",
            d.getInf().BLOCCANTE_NO_BP);
      }
    }

  }

  /**
   * Metodo per la liquidatura delle variabili
   */
  @Override
  protected void liquidaComponente() {
    // The computed checks run before the superclass components. Because of this, the working
    // variables are reset again right after.
    this.liquidaCalcolati();
    super.liquidaComponente();
    inizializzaVariabili();

    codiceCampo = "GC00000200000001";
    // 7000 se il quadro GC è presente, il campo GC000002 va compilato
    if (checkQuadroPresente("GC")) {
      calcolato = 0.0;
      controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000",
          d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "GC00100100000001";
    // 7047 il rigo GC001 non può essere inferiore al rigo GN001
    calcolato = round(D("GN00100100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7047",
        d.getInf().CONFERMA);
    codiceCampo = "GC00300100000001";
    // 7048 la colonna 1 del rigo GC003 non può essere inferiore alla colonna 3 del rigo GN003
    calcolato = round(D("GN00300300000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7048",
        d.getInf().CONFERMA);
    codiceCampo = "GC00300200000001";
    // 7049 la colonna 2 del rigo GC003 non può essere inferiore alla colonna 2 del rigo GN003
    calcolato = round(D("GN00300200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7049",
        d.getInf().CONFERMA);
    codiceCampo = "GC00600100000001";
    // 7051 il rigo GC006 non può essere inferiore al rigo GN006
    calcolato = round(D("GN00600100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7051",
        d.getInf().CONFERMA);
    codiceCampo = "GC00700100000001";
    // 7052 il rigo GC007 non può essere inferiore al rigo GN007
    calcolato = round(D("GN00700100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7052",
        d.getInf().CONFERMA);
    codiceCampo = "GC00800100000001";
    // 7053 il rigo GC008 non può essere inferiore al rigo GN008
    calcolato = round(D("GN00800100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7053",
        d.getInf().CONFERMA);
    codiceCampo = "GC00900100000001";
    // 7054 il rigo GC009 non può essere inferiore al rigo GN009
    calcolato = round(D("GN00900100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7054",
        d.getInf().CONFERMA);
    // 7055 il rigo GC009 non può superare la differenza, se positiva, tra i righi GC007 e GC008
    calcolato = round(
        sePositivo(D("GC00700100000001") - D("GC00800100000001")));
    controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7055",
        d.getInf().CONFERMA);
    codiceCampo = "GC01000100000001";
    // 7056 il rigo GC010 non può essere inferiore al rigo GN010
    calcolato = round(D("GN01000100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7056",
        d.getInf().CONFERMA);
    // 7057 il rigo GC010 non può superare la differenza, se positiva, tra il rigo GC007 e i righi GC008 e GC009
    calcolato = round(sePositivo(D("GC00700100000001") - D("GC00800100000001")
        - D("GC00900100000001")));
    controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7057",
        d.getInf().CONFERMA);
    // 7060 la colonna 1 del rigo GC015 non può essere inferiore a quella del rigo GN015
    codiceCampo = "GC01500100000001";
    calcolato = round(D("GN01500100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7060",
        d.getInf().CONFERMA);
    // 7061 la colonna 2 del rigo GC015 non può essere inferiore a quella del rigo GN015
    codiceCampo = "GC01500200000001";
    calcolato = round(D("GN01500200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7061",
        d.getInf().CONFERMA);
    // 7062 la colonna 3 del rigo GC015 non può essere inferiore a quella del rigo GN015
    codiceCampo = "GC01500300000001";
    calcolato = round(D("GN01500300000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7062",
        d.getInf().CONFERMA);

    // These checks on row GC016 are repeated for every module.
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      codiceCampo = "GC016002" + mod;
      // 7029 se alla colonna 1 è stato indicato il codice 5 il periodo d'imposta in colonna 2 deve essere
      // uguale o successivo al 2012
      if (D("GC016001" + mod) == 5) {
        calcolato = 2012;
        controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7029",
            d.getInf().BLOCCANTE_NO_BP);
      }
      // 7030 se alla colonna 1 è stato indicato il codice 6 o 7 il periodo d'imposta in colonna 2 deve 
      // essere uguale o successivo al 2015
      if (D("GC016001" + mod) == 6 || D("GC016001" + mod) == 7) {
        calcolato = 2015;
        controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030",
            d.getInf().BLOCCANTE_NO_BP);
      }
      // 7031 se alla colonna 1 è stato indicato il codice 8 il periodo d'imposta in colonna 2 deve essere
      // uguale al 2016
      if (D("GC016001" + mod) == 8) {
        calcolato = 2016;
        controllaUguaglianza(false, codiceCampo, "DA", calcolato, "7031",
            d.getInf().BLOCCANTE_NO_BP);
      }
      // 7063 se presente la colonna 4, l'importo in colonna 5 deve essere inferiore ad essa
      codiceCampo = "GC016005" + mod;
      // The strict "column 5 less than column 4" check runs only when column 4 is present. When
      // column 4 is empty, column 5 is left unconstrained.
      if (checkPresente(D("GC016004" + mod))) {
        calcolato = round(D("GC016004" + mod));
        controllaMinore(false, codiceCampo, "NP", calcolato, "7063",
            d.getInf().BLOCCANTE_NO_BP);
      }
      // 7000 se è presente la colonna 8, la colonna 6 va compilata
      codiceCampo = "GC016006" + mod;
      // Columns 6 and 8 depend on each other: if one is present, the other must be filled. Here
      // column 8 is read as a double; in the next check, column 6 is read as a long.
      if (checkPresente(D("GC016008" + mod))) {
        calcolato = 0;
        controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000",
            d.getInf().BLOCCANTE_NO_BP);
      }
      // 7000 se è presente la colonna 6, la colonna 8 va compilata
      codiceCampo = "GC016008" + mod;
      if (checkPresente(L("GC016006" + mod))) {
        calcolato = 0;
        controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000",
            d.getInf().BLOCCANTE_NO_BP);
      }
      // 7064 se è presente la colonna 7, l'importo in colonna 8 non può superarla
      if (checkPresente(D("GC016007" + mod))) {
        calcolato = round(D("GC016007" + mod));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7064",
            d.getInf().BLOCCANTE_NO_BP);
      }
    }

    // 7065 il rigo GC017 non può essere inferiore al rigo GN017
    codiceCampo = "GC01700100000001";
    calcolato = round(D("GN01700100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7065",
        d.getInf().CONFERMA);

    // 7066 la colonna 1 del rigo GC018 non può essere inferiore a quella del rigo GN018
    codiceCampo = "GC01800100000001";
    calcolato = round(D("GN01800100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7066",
        d.getInf().CONFERMA);
    // 7067 la colonna 2 del rigo GC018 non può essere inferiore a quella del rigo GN018
    codiceCampo = "GC01800200000001";
    calcolato = round(D("GN01800200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7067",
        d.getInf().CONFERMA);
    // 7068 il rigo GC019 non può essere inferiore al rigo GN019
    codiceCampo = "GC01900100000001";
    calcolato = round(D("GN01900100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7068",
        d.getInf().CONFERMA);

    // 7069 il rigo GC020 non può essere inferiore al rigo GN020
    codiceCampo = "GC02000100000001";
    calcolato = round(D("GN02000100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7069",
        d.getInf().CONFERMA);

    // 7070 la colonna 1 del rigo GC021 non può essere inferiore a quella del rigo GN021
    codiceCampo = "GC02100100000001";
    calcolato = round(D("GN02100100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7070",
        d.getInf().CONFERMA);
    // 7071 la colonna 2 del rigo GC021 non può essere inferiore a quella del rigo GN021
    codiceCampo = "GC02100200000001";
    calcolato = round(D("GN02100200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7071",
        d.getInf().CONFERMA);
    // 7072 la colonna 3 del rigo GC021 non può essere inferiore a quella del rigo GN021
    codiceCampo = "GC02100300000001";
    calcolato = round(D("GN02100300000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7072",
        d.getInf().CONFERMA);
    // 7073 L'ammontare riportato nella colonna 5 è pari alla somma delle colonne 1 e 2, sottratta la colonna 3 e 
    // sommata alla colonna 4
    codiceCampo = "GC02100500000001";
    // For example, 100 + 50 - 30 + 20 = 140 is the expected value of column 5. This check warns or
    // asks for confirmation; it does not block.
    calcolato = round(D("GC02100100000001") + D("GC02100200000001")
        - D("GC02100300000001") + D("GC02100400000001"));
    controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7073",
        d.getInf().CONFERMA);
    // 7074 la colonna 5 del rigo GC021 non può essere inferiore alla colonna 4 del rigo GN021
    calcolato = round(D("GN02100400000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7074",
        d.getInf().CONFERMA);

    // 7075 la colonna 1 del rigo GC022 non può essere inferiore a quella del rigo GN022
    codiceCampo = "GC02200100000001";
    calcolato = round(D("GN02200100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7075",
        d.getInf().CONFERMA);
    // 7076 la colonna 2 del rigo GC022 non può essere inferiore a quella del rigo GN022
    codiceCampo = "GC02200200000001";
    calcolato = round(D("GN02200200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7076",
        d.getInf().CONFERMA);
    // 7077 la colonna 3 del rigo GC022 non può essere inferiore a quella del rigo GN022
    codiceCampo = "GC02200300000001";
    calcolato = round(D("GN02200300000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7077",
        d.getInf().CONFERMA);

    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);

      // getRiga turns the row index into the row part of the field code for rows 27 to 29.
      for (rigaI = 27; rigaI <= 29; rigaI++) {
        riga = getRiga(rigaI);
        // 7000 se il rigo è compilato, la colonna 1 va compilata
        codiceCampo = "GC" + riga + "001" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)) {
          calcolato = 0.0;
          controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000",
              d.getInf().BLOCCANTE_NO_BP);
        }
        // 7000 se è presente la colonna 3, la colonna 2 va compilata
        codiceCampo = "GC" + riga + "002" + mod;
        if (checkPresente(S("GC" + riga + "003" + mod))) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "AN",
              calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
        }
        // 7000 se il rigo è compilato, la colonna 4 va compilata
        codiceCampo = "GC" + riga + "004" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato,
              "7000", d.getInf().BLOCCANTE_NO_BP);
        }
        // 7078 l'importo in colonna 6 deve essere minore o uguale all'importo in colonna 7
        codiceCampo = "GC" + riga + "006" + mod;
        // This check runs for every row, whether or not the row is filled in.
        calcolato = round(D("GC" + riga + "007" + mod));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7078",
            d.getInf().CONFERMA);
      }
      for (rigaI = 30; rigaI <= 34; rigaI++) {
        riga = getRiga(rigaI);
        // 7000 se il rigo è compilato, la colonna 1 va compilata
        codiceCampo = "GC" + riga + "001" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000",
              d.getInf().BLOCCANTE_NO_BP);
        }
        // 7000 se il rigo è compilato, la colonna 2 va compilata
        codiceCampo = "GC" + riga + "002" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000",
              d.getInf().BLOCCANTE_NO_BP);
        }
        // 7000 se il rigo è compilato e la colonna 4 è assente, la colonna 3 va compilata
        codiceCampo = "GC" + riga + "003" + mod;
        // Columns 3 and 4 depend on each other: when the row is filled in, at least one of them
        // must be present.
        if (isPresenteDatoNelRigo("GC" + riga, mod)
            && checkAssente(D("GC" + riga + "004" + mod))) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "NU", calcolato,
              "7000", d.getInf().BLOCCANTE_NO_BP);
        }
        // 7079 la colonna 3 non può essere inferiore alla somma dei righi da GN30 a GN34 condizionata
        // ai valori delle colonne 1 e 2
        codiceCampo = "GC" + riga + "003" + mod;
        // The expected minimum is the sum of column 3 over rows GN30 to GN34. Only rows whose
        // columns 1 and 2 match this row's columns 1 and 2 count towards the sum.
        calcolato = round(sommaCondizionata(3, "GN30", "GN34", 1,
            L("GC" + riga + "001" + mod), 2,
            D("GC" + riga + "002" + mod)));
        controllaMaggioreUguale(false, codiceCampo, "NU", calcolato, "7079",
            d.getInf().CONFERMA);
        // 7000 se il rigo è compilato e la colonna 3 è assente, la colonna 4 va compilata
        codiceCampo = "GC" + riga + "004" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)
            && checkAssente(D("GC" + riga + "003" + mod))) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000",
              d.getInf().BLOCCANTE_NO_BP);
        }
      }

      // 7000 se il rigo GC034 è compilato, le colonne 1 e 2 vanno compilate
      codiceCampo = "GC034001" + mod;
      if (isPresenteDatoNelRigo("GC034", mod)) {
        calcolato = 0;
        controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000",
            d.getInf().BLOCCANTE_NO_BP);
      }
      codiceCampo = "GC034002" + mod;
      if (isPresenteDatoNelRigo("GC034", mod)) {
        calcolato = 0;
        controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000",
            d.getInf().BLOCCANTE_NO_BP);
      }
    }

    // 7080 la colonna 1 del rigo GC035 non può essere inferiore a quella del rigo GN035
    codiceCampo = "GC03500100000001";
    calcolato = round(D("GN03500100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7080",
        d.getInf().CONFERMA);
    // 7081 la colonna 2 del rigo GC035 non può essere inferiore a quella del rigo GN035
    codiceCampo = "GC03500200000001";
    calcolato = round(D("GN03500200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7081",
        d.getInf().CONFERMA);

    // 7082 la colonna 1 del rigo GC036 non può essere inferiore a quella del rigo GN036
    codiceCampo = "GC03600100000001";
    calcolato = round(D("GN03600100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7082",
        d.getInf().CONFERMA);
    // 7083 la colonna 2 del rigo GC036 non può essere inferiore a quella del rigo GN036
    codiceCampo = "GC03600200000001";
    calcolato = round(D("GN03600200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7083",
        d.getInf().CONFERMA);

    // 7084 la colonna 1 del rigo GC037 non può essere inferiore a quella del rigo GN037
    codiceCampo = "GC03700100000001";
    calcolato = round(D("GN03700100000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7084",
        d.getInf().CONFERMA);
    // 7085 la colonna 2 del rigo GC037 non può essere inferiore a quella del rigo GN037
    codiceCampo = "GC03700200000001";
    calcolato = round(D("GN03700200000001"));
    controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7085",
        d.getInf().CONFERMA);

    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      // Rows 38 to 40 are checked for every module.
      for (rigaI = 38; rigaI <= 40; rigaI++) {
        riga = getRiga(rigaI);
        // 7000 se il rigo è compilato, la colonna 1 va compilata
        codiceCampo = "GC" + riga + "001" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000",
              d.getInf().BLOCCANTE_NO_BP);
        }
        // 7086 se il rigo è compilato, la colonna 2 deve essere compresa tra i valori dei campi B62 e B63
        codiceCampo = "GC" + riga + "002" + mod;
        if (isPresenteDatoNelRigo("GC" + riga, mod)) {
          // For a filled row, the date in column 2 must fall between the values of fields B62 and
          // B63, which are read as strings. A value outside that range blocks.
          controllaCampoCompresoTra(false, codiceCampo, "DT", "7086",
              d.getInf().BLOCCANTE_NO_BP, S("B62"), S("B63"));
        }
      }
    }
    // postliquida runs only after all checks in this class have been recorded.
    super.postliquida();
  }

}
