package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello77012 extends ModelloLiquidazione implements Assistenza {

  protected boolean controlli = false;
  protected boolean sostPNF = false;

  /* Liquidazione dei quadri SL */
  private int liquidaSL(String modulo) {

    int rc = 0;
    String quadro = "SL";
    String riga = "";
    String cfPerc = "";
    final String ADDECLIST1 = "001001";
    String quadroRiga = "";
    String codCampo = "";
    int contatorePercSL = 0;


    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SL", modulo, "", ADDECLIST1));

    for (int indriga = 2; indriga <= 5; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SL" + riga;
      cfPerc = S(quadroRiga + "001" + modulo);

      if (dich.esisteQuadroRigaModello("SL", riga, modulo)) {
        // E' presente uno dei campi di questa riga
        contatorePercSL++;

        // Controlli anagrafici del percipiente
        rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));

        double aliquota = D(quadroRiga + "015" + modulo);
        // Only 0, 12.5 and 20 are accepted; an empty rate reads as 0, which also makes the
        // expected tax 0.
        if (aliquota != 0 && aliquota != 12.5 && aliquota != 20.0) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", quadroRiga + "015" + modulo, "", "", "", cfPerc);
        }

        // The tax is truncated toward zero by the long cast, not rounded: 1001 at 12.5 gives
        // 125.125, so 125.
        long op = (long) (L(quadroRiga + "014" + modulo) * aliquota / 100);
        codCampo = quadroRiga + "016" + modulo;
        long valCampo16 = L(codCampo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(valCampo16, op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo16, op, "", cfPerc);
        }
      }
    }
    // Rows 006-010 are counted and checked only on the payee's personal data, with no rate or tax
    // check.
    for (int indriga = 6; indriga <= 10; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SL" + riga;
      cfPerc = S(quadroRiga + "001" + modulo);
      if (dich.esisteQuadroRigaModello("SL", riga, modulo)) {
        contatorePercSL++;
        rc = Util.aggRc(rc, liquidaAnaPerc("SL", riga, modulo, cfPerc));
      }
    }

    // The counter holds how many SL rows with data were seen in this module and is added to a
    // running total kept across calls.
    varGlob.addizionaImporto("totRighiSL", contatorePercSL);
    varGlob.scriviImporto("quadroSL", 1.0);

    return rc;
  }//private int liquidaSL()

  /* Liquidazione dei quadri SM */
  private int liquidaSM(String modulo) {

    int rc = 0;
    String quadro = "SM";
    String riga = "";
    final String ADDECLIST1 = "001001";
    String quadroRiga = "";

    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SM", modulo, "", ADDECLIST1));

    for (int indriga = 2; indriga <= 25; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SM" + riga;
      if (dich.esisteQuadroRigaModello("SM", riga, modulo)) {
        // E' presente almeno un campo di questa riga

        // Sono ammesse due aliquote: 12.50 o 20
        double aliquota = D(quadroRiga + "003" + modulo);
        // An invalid rate is still used below to compute the expected tax, so one row can raise
        // both 1012 and 1018.
        if (aliquota != 0 && aliquota != 12.5 && aliquota != 20) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1012", quadroRiga + "003" + modulo, "", "", "", "");
        }

        // The expected tax is field 002 times the rate from field 003, truncated toward zero.
        long op = (long) (L(quadroRiga + "002" + modulo) * aliquota / 100);
        String codCampo = quadroRiga + "004" + modulo;
        long valCampo4 = L(codCampo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(valCampo4, op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codCampo, valCampo4, op, "", "");
        }
      }
    }
    varGlob.scriviImporto("quadroSM", 1.0);
    return rc;
  }//private int liquidaSM()

  /* Liquidazione dei quadri SO */
  private int liquidaSO(String modulo) {

    int rc = 0;
    String quadro = "SO";
    String riga = "";
    String cfPerc = "";
    final String ADDECLIST1 = "001001";
    String quadroRiga = "";

    int contatore = 0;


    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", ADDECLIST1));

    // Field 002 of row 002 is the identification code. Without it, any of fields 001, 003, 004 or
    // 005 in the same row raises 6106. With it, fields 004 and 005 become mandatory.
    boolean codId = dich.esisteCampo(quadro, "002", "002", modulo);
    if (!codId) {
      // se non esiste il codice identificativo
      String[] vals = {"001", "003", "004", "005"};
      if (dich.esisteAlmenoUnCampo(quadro, "002", vals, modulo)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
                   quadro + "002002" + modulo,
                   "", "", "", "");
      }
    }

    // se esiste il riferimento al codice Identificativo
    if (codId) {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "004", modulo, "", codGravDatiIncoerenti));
    }
    // se esiste il riferimento al codice Identificativo
    if (codId) {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "005", modulo, "", codGravDatiIncoerenti));
    }

    for (int indriga = 3; indriga <= 7; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      cfPerc = S(quadroRiga + "001" + modulo);
      if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        // è presente almeno un campo della riga
        // controlli anagrafici del percipiente
        rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));

        // Campo 013 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "013", modulo, cfPerc, codGravConferma));

        // Campo 014 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "014", modulo, cfPerc, codGravConferma));

        // Campo 015 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "015", modulo, cfPerc, codGravConferma));

        // The causale is read once and reused below for the rule on field 017.
        boolean isCausaleL = S(quadroRiga + "013" + modulo).equals("L");
        if (isCausaleL) {
          // With causale L, field 015 must be exactly "0101".
          if (!S(quadroRiga + "015" + modulo).equals("0101")) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6055", quadroRiga + "015" + modulo, "", "", "", cfPerc);
          }
        }

        boolean isCausaleM = S(quadroRiga + "013" + modulo).equals("M");
        if (isCausaleM) {
          // With causale M, field A15 must be present.
          if (!dich.esisteCampo(quadro, riga, "A15", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6498",
                       quadroRiga + "A15" + modulo,
                       S(quadroRiga + "A15" + modulo),
                       "", "", cfPerc);
          }
        }


        // se esiste il campo A15, che è numerico, non può valere più di 2011
        if (L(quadro + riga + "A15" + modulo) > 2011) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6351", quadroRiga + "A15" + modulo,
                     S(quadroRiga + "A15" + modulo), "", "",
                     cfPerc);
        }


        // Campo 016 obbligatorio
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, "016", modulo, cfPerc, codGravConferma));

        // Controllo: se esiste causale L il campo 017 deve essere nullo
        if (isCausaleL) {
          if (D(quadroRiga + "017" + modulo) != 0) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6058", quadroRiga + "017" + modulo, "", "", "", cfPerc);
          }
        }

        // Controllo: se esiste il campo 018 allora deve esistere anche il 019
        if (dich.esisteCampo(quadro, riga, "018", modulo)) {
          if (!dich.esisteCampo(quadro, riga, "019", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1016", quadroRiga + "019" + modulo, "", "", "", cfPerc);
          }
        }

        // Controllo: la riga deve contenere tutti o nessuno dei campi 018, 019, 020
        String[] cols = {"018", "019", "020"};
        // Calling esistenzaTuttiCampi with true and then with false lets the check pass only when
        // all three fields are present or all are absent.
        if (!dich.esistenzaTuttiCampi(quadro, riga, cols, modulo, true) &&
            !dich.esistenzaTuttiCampi(quadro, riga, cols, modulo, false)) {
          // When controlli is set the report points at the whole row, shown as three blanks in
          // place of a field code; otherwise it points at field 018.
          if(controlli) {
        	  // la segnalazione si riferisce all'intera riga
        	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6059", quadroRiga + "   " + modulo, "", "", "", cfPerc);
          } else {
        	  rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6059", quadroRiga + "018" + modulo, "", "", "", cfPerc);
          }
        }

        String[] colsRappr = {"021", "022", "023", "024", "025", "026", "027", "028", "029", "030", "031"};
        if (dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo)) {
          rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga, colsRappr, modulo, cfPerc));
        }
        // Only rows with at least one field are counted.
        contatore++;

      }
    }
    varGlob.addizionaImporto("totRighiSO", contatore);
    varGlob.scriviImporto("quadroSO", 1.0);
    return rc;
  }//private int liquidaSO()

  /* Liquidazione dei quadri SP */
  private int liquidaSP(String modulo) {

    int rc = 0;
    String quadro = "SP";
    String riga = "";
    String quadroRiga = "";
    final String ADDECLIST1 = "001001";
    String cfPerc = "";
    int contatorePercSP = 0;

    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SP", modulo, "", ADDECLIST1));

    for (int indriga = 2; indriga <= 6; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SP" + riga;
      if (dich.esisteQuadroRigaModello("SP", riga, modulo)) {
        // E' presente almeno un campo di questa riga

        // Ritenute
        double aliquota = D(quadroRiga + "003" + modulo);
        // Only 27 or 0 is accepted as the rate for rows 002-006.
        if (aliquota != 0 && aliquota != 27) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6108", quadroRiga + "003" + modulo, aliquota, "", "", "");
        }
        long op = (long) (L(quadroRiga + "002" + modulo) * aliquota / 100);
        long ritenute=L(quadroRiga + "004" + modulo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(ritenute,op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", quadroRiga + "004" + modulo, ritenute, op, "", "");
        }
      }
    }


    // Rows 007-011 get the tax check but no check on the rate.
    for (int indriga = 7; indriga <= 11; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SP" + riga;
      if (dich.esisteQuadroRigaModello("SP", riga, modulo)) {
        // E' presente almeno un campo di questa riga


        // Ritenute
        double aliquota = D(quadroRiga + "003" + modulo);
        long op = (long) (L(quadroRiga + "002" + modulo) * aliquota / 100);
        long ritenute=L(quadroRiga + "004" + modulo);
        // Verificare se l'imposta è stata calcolata correttametne e segnalarlo
        if (Util.isDiffMaggioreDi1(ritenute,op)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", quadroRiga + "004" + modulo,ritenute, op, "", "");
        }


      }
    }
    // Controllo: se esiste il campo 001, la riga 025 deve contenere tutti i campi 002,003,004,005
    if (dich.esisteCampo("SP", "025", "001", modulo)) {
      String[] cols = {"002", "003", "004", "005"};
      if (!dich.esistenzaTuttiCampi("SP", "025", cols, modulo, true)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6060", "SP025" +"   " + modulo, "", "", "", "");
      }
    }
    // Se la riga 025 è presente, il campo 001 è obbligatorio
    if (dich.esisteQuadroRigaModello("SP", "025", modulo)){
      if (!dich.esisteCampo("SP", "025", "001", modulo)){
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6348", "SP025001" + modulo, "", "", "", "");
      }
    }

    // Only row 026 carries a payee in SP and feeds totRighiSP, so the count is 0 or 1 per module.
    cfPerc = S("SP026001" + modulo);
    if (dich.esisteQuadroRigaModello("SP", "026", modulo) ) {
      contatorePercSP++;
      rc = Util.aggRc(rc, liquidaAnaPerc("SP", "026", modulo, cfPerc));
    }

    varGlob.addizionaImporto("totRighiSP", contatorePercSP);
    varGlob.scriviImporto("quadroSP", 1.0);
    return rc;
  }//private int liquidaSP()

  /* Liquidazione dei quadri SQ */
  private int liquidaSQ(String modulo) {

    int rc = 0;
    String quadro = "SQ";
    String riga = "";
    String quadroRiga = "";
    final String ADDECLIST1 = "001001";

    // Controllo che il CF del percipiente coincida
    rc = Util.aggRc(rc, confrontaCF("SQ", modulo, "", ADDECLIST1));

    // Il campo 002 della riga 001 richiede il campo 001
    if (!dich.esisteCampo("SQ001001" + modulo) && dich.esisteCampo("SQ001002" + modulo)) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6522", "SQ001002" + modulo, "", "", "", "");
    }

    boolean codId = dich.esisteCampo(quadro, "002", "002", modulo);
    if (!codId) { // se non esiste il codice identificativo
      String[] vals = {"001", "003", "004", "005"};
      if (dich.esisteAlmenoUnCampo(quadro, "002", vals, modulo)) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
                   quadro + "002002" + modulo,
                   "",
                   "", "", "");
      }
    }
	// Validità formale del codice fiscale nel campo 002003
	if(dich.esisteCampo(quadro + "002003" + modulo)
			&& !Util.controlloCF(S(quadro + "002003" + modulo)))
		rc=d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", quadro + "002003" + modulo, "", "", "","");

    if (codId) // se esiste il riferimento al codice Identificativo
    {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "004", modulo, "", codGravDatiIncoerenti));
    }
    if (codId) // se esiste il riferimento al codice Identificativo
    {
      rc = Util.aggRc(rc, campoObbligatorio(quadro, "002", "005", modulo, "", codGravDatiIncoerenti));
    }

    // Controllo dei versamenti delle righe 003-012
    for (int indriga = 3; indriga <= 12; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        // sostPNF is passed through unchanged to every row of payments.
        String[] colsVers = {"001", "002", "003", "004", "005", "006", "007", "008"};
        rc = Util.aggRc(rc, liquidaVersamentiSQ(quadro, riga, colsVers, modulo, sostPNF));
      }
    }


    /*
     * Righe 013-024: il campo 003 deve coincidere con il 007 della riga
     * precedente; il risultato 001+002-003-004-005 va nel campo 006 se
     * positivo, altrimenti nel campo 007.
     */
    for (int indriga = 13; indriga <= 24; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = quadro + riga;
      if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
        // The previous row is read even when it is absent, so a gap in the chain compares against
        // its field 007 as read by L.
        if (indriga > 13) {
          String prevQuadroRiga = quadro + Util.formNum(3, indriga - 1);
          // Verifica sul campo 003
          if (L(quadroRiga + "003" + modulo) != L(prevQuadroRiga + "007" + modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6111", quadroRiga + "003" + modulo, "", "", "", "");
          }
        }

          // For example 1000+200-300-100-50 = 750 is positive and belongs in field 006;
          // 100+0-300-0-0 = -200 belongs in field 007.
          long risultato=L(quadroRiga + "001" + modulo)+
                         L(quadroRiga + "002" + modulo)-
                         L(quadroRiga + "003" + modulo)-
                         L(quadroRiga + "004" + modulo)-
                         L(quadroRiga + "005" + modulo);

          String campo_1=quadroRiga + "001";
          String campo_2=quadroRiga + "002";
          String campo_3=quadroRiga + "003";
          String campo_4=quadroRiga + "004";
          String campo_5=quadroRiga + "005";
          // The expression is passed as a string of field codes without the module suffix, so
          // tronca can evaluate it for that module.
          String sommatoriaCampi=campo_1+"+"+campo_2+"-"+campo_3+"-"+campo_4+"-"+campo_5;

        long limiti[]=null;
    String codCampo_6=quadroRiga + "006" + modulo;
    String valoreCampo_6=S(codCampo_6);
    String codCampo_7=quadroRiga + "007" + modulo;
    String valoreCampo_7=S(codCampo_7);

    // A result of exactly zero takes the else branch and is checked against field 007.
    if (risultato>0) //il risultato positivo va inserito nel rigo 006
    {
          limiti=tronca(modulo,valoreCampo_6,sommatoriaCampi,dich);
          if (limiti!=null) {
            // When both bounds coincide only one expected value is reported, otherwise the
            // accepted range from limiti[0] to limiti[1] is reported.
            if (limiti[0]==limiti[1]) {
              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], "", "");
            } else {
              rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_6, valoreCampo_6, limiti[0], limiti[1], "");
            }
          }
    }
    else
    {
      // il risultato non positivo va inserito nel rigo 007
      limiti = troncaXImportiNegativi(modulo, valoreCampo_7, sommatoriaCampi, dich, 1);
      if (limiti!=null) {
        if (limiti[0]==limiti[1]) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], "", "");
        } else {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1018", codCampo_7, valoreCampo_7, limiti[0], limiti[1], "");
        }
      }
    }//else se e' negativo

    }
    }
    varGlob.scriviImporto("quadroSQ", 1.0);
    return rc;
  }//private int liquidaSQ()

}
