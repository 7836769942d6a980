package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICOPF2016.RigaAltriCrediti;
import it.zallavo.entrate.sco.modUNICOPF2016.RigaCreditoRedditiEsteri;
import it.zallavo.entrate.sco.modUNICOPF2016.RigaCreditoRiacquistoPrimaCasa;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoAbruzzo_Reintegro;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoCultura;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoMediazioni;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoNegoziazioniArbitrato;
import it.zallavo.entrate.sco.modUNICOPF2016.SezioneCreditoReintegro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroLM extends Quadro {
  int rcAppoConferma = 4;
  int rcAppoBloccante = 4;

  boolean RN; //Vero se il quadro viene liquidato da ModuloRN. In qesto caso vanno generati i diagnostici utilizzati da ModuloRN.

  protected void preliquidaComponente() {
    //tutte queste preliquidazioni vengono fatte sia con sia senza lo sco, in modo da ottenere i valori di riferimento da confrontare con quelli forniti
    //nei righi rn. Essi verranno eliminati nella liquida

    //----------SEZIONE I ----------------
    inserisciCampo("LM00400100000001", 0.); //LM002 col 2 - LM003
    // These are placeholders set during preliquidation. The values computed in liquidaComponente
    // overwrite them, so that the RN rows can read reference values.
    inserisciCampo("LM00600100000001", 0.); //LM004 - LM005 col 2
    inserisciCampo("LM00800100000001", 0.); //LM006 - LM007 col 2
    inserisciCampo("LM01000100000001", 0.); //LM008 - LM009
    inserisciCampo("LM01100100000001", 0.); //LM010 * 5%

    //----------SEZIONE II ----------------
    inserisciCampo("LM02200200000001", 0.); //coefficiente di redditività LM022
    inserisciCampo("LM02200500000001", 0.); //LM022 col 4 * col 2 / 100
    inserisciCampo("LM02300200000001", 0.); //coefficiente di redditività LM023
    inserisciCampo("LM02300500000001", 0.); //LM023 col 4 * col 2 / 100
    inserisciCampo("LM02400200000001", 0.); //coefficiente di redditività LM024
    inserisciCampo("LM02400500000001", 0.); //LM024 col 4 * col 2 / 100
    inserisciCampo("LM02500200000001", 0.); //coefficiente di redditività LM025
    inserisciCampo("LM02500500000001", 0.); //LM025 col 4 * col 2 / 100
    inserisciCampo("LM02600200000001", 0.); //coefficiente di redditività LM026
    inserisciCampo("LM02600500000001", 0.); //LM026 col 4 * col 2 / 100
    inserisciCampo("LM02700200000001", 0.); //coefficiente di redditività LM027
    inserisciCampo("LM02700500000001", 0.); //LM027 col 4 * col 2 / 100
    inserisciCampo("LM02800200000001", 0.); //coefficiente di redditività LM028
    inserisciCampo("LM02800500000001", 0.); //LM028 col 4 * col 2 / 100
    inserisciCampo("LM02900200000001", 0.); //coefficiente di redditività LM029
    inserisciCampo("LM02900500000001", 0.); //LM029 col 4 * col 2 / 100
    inserisciCampo("LM03000200000001", 0.); //coefficiente di redditività LM030
    inserisciCampo("LM03000500000001", 0.); //LM030 col 4 * col 2 / 100

    //----------SEZIONE I + II----------------
    inserisciCampo("LM03400100000001", 0.); //somma LM022 - LM030 col 5
    inserisciCampo("LM03400100000001", 0.);
    inserisciCampo("LM03500200000001", 0.); //MIN (LM034, LM035)
    inserisciCampo("LM03500200000001", 0.);
    inserisciCampo("LM03600100000001", 0.); //LM034 - LM035
    inserisciCampo("LM03600100000001", 0.);
    inserisciCampo("LM03800100000001", 0.); //LM036 - LM037
    inserisciCampo("LM03900100000001", 0.); //LM038 * 15%
    inserisciCampo("LM03900100000001", 0.);
    //----Da LM040 a LM048----

    //----------TOTALE RIGHI QUADRO LM----------------
    inserisciCampo("LM04001100000001", 0.); //somma crediti LM040 col 1 - col 10
    inserisciCampo("LM04200100000001", 0.); //LM011 + LM039 - LM040 col 11 - LM041
    inserisciCampo("LM04600100000001", 0.); //imposta a debito
    inserisciCampo("LM04700100000001", 0.); //imposta a credito
    inserisciCampo("LM04800100000001", 0.); //LM003 - LM002 col 2
  }

  protected void liquidaComponente() {
    //righe/sezioni utilizzate
    //riga liquidatoria tipo 3
    //sezione liquidatoria tipo 2

    //Liquida le sezioni presenti nel documento
    boolean esisteSezioneI = doc.esisteSezione(quadro, 0, 11);
    boolean esisteSezioneII = doc.esisteSezione(quadro, 20, 39);

    if (esisteSezioneI) liquidaSezI();
    if (esisteSezioneII) liquidaSezII();

    //Le sezioni sottostanti sono presenti (e quindi liquidate) a prescindere perchè c'è qualche controllo di esistenza del campo anche se esso non è presente nel documento

    //----------RIGA RN024 = riga con colonna aggregata 050 e CREDITO! ho gli indici 040001 per riga RN24----------------

    long somma_redditi = L("LM01100100000001") + L("LM03900100000001");
    long somma_detrazioni = 0;
    Riga r;
    String codice = quadro + "040001" + "00000001";
    long comodo = 0; //è un valore usato in comune per effettuare le operazioni, con questo valore avvalorato poi si invoca il costruttore
    // With ASSISTENZA off, comodo takes the value declared in the RN row. With ASSISTENZA on,
    // comodo keeps its last value, which here is 0. Later blocks reuse comodo, so in assistance
    // mode they inherit whatever the previous block left in it.
    if (!d.getInf().ASSISTENZA) {
      comodo = L("RN02400100000001");
    }
    //3read

    //ASSISTENZA_RICHIESTA
    long tetto = somma_redditi;
    r = new RigaCreditoRiacquistoPrimaCasa(d, doc, quadro, 40, 1, comodo, rcAppoBloccante, tetto);
    r.liquida();

    somma_detrazioni += L("LM04000100000001");

    //----------RIGA RN029 = riga con colonna aggregata 050 e CREDITO! ho gli indici 040002 per riga RN29----------------
    //3read

    if (!d.getInf().ASSISTENZA) {
      comodo = L("RN02900200000001");
    }

    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    r = new RigaCreditoRedditiEsteri(d, doc, quadro, 40, 2, comodo, rcAppoBloccante, tetto);
    r.liquida();

    somma_detrazioni += L("LM04000200000001");

    //----------RIGA RN032 = riga con colonna aggregata 050 e CREDITO! ho gli indici 040003 per riga RN32----------------
    codice = quadro + "040003" + "00000001";
    String diagn = "4253";
    //3read
    if (!d.getInf().ASSISTENZA) {
      comodo = L("RN03200100000001");
    }
    // The column 3 credit may not exceed RH020 + RF102 col 2 + RG037 col 2 + RL004 col 3 minus
    // what RN032 already used. The result is floored at 0 and then limited by the residual tetto
    // before it is compared.
    double calcolato = L("RH02000100000001") + L("RF10200200000001") + L("RG03700200000001")
        + L("RL00400300000001") - comodo;
    //4read
    if (calcolato < 0) calcolato = 0;

    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    // This check uses codice from the 040003 block. The 040001 codice set earlier is never checked
    // here, only passed implicitly through the Riga classes.
    if (!d.getInf().ASSISTENZA && L(codice) > tetto)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), tetto);

    calcolato = Math.min(calcolato, tetto);
    if (L(codice) > calcolato) DIA(rcAppoBloccante, diagn, codice.substring(0, 8), S(codice), calcolato);

    somma_detrazioni += L("LM04000300000001");

    //----------SEZIONE III----------------
    long comodo4 = 0;
    long comodo5 = 0;
    long comodo6 = 0;
    long comodo7 = 0;
    long comodo8 = 0;
    long comodo9 = 0;
    Sezione sez;
    //3read
    if (!d.getInf().ASSISTENZA) {
      comodo4 = L("RN02700100000001");
      comodo5 = L("RN02800100000001");
      comodo6 = L("RN02400300000001");
      comodo7 = L("RN02400400000001");
      comodo8 = L("RN02400500000001");
      comodo9 = L("RN03000200000001");
    }

    //SEZIONE ABRUZZO REINTEGRO
    tetto = Math.max(0, somma_redditi - somma_detrazioni);

    //ASSISTENZA_RICHIESTA
    sez = new SezioneCreditoAbruzzo_Reintegro(d, doc, quadro, "LM04000400000001",
        "LM04000500000001", comodo4, comodo5, tetto, rcAppoConferma);
    sez.liquida();

    somma_detrazioni += L("LM04000400000001") + L("LM04000500000001");

    //SEZIONE CREDITO REINTEGRO
    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    sez = new SezioneCreditoReintegro(d, doc, quadro, "LM04000600000001", comodo6, tetto,
        rcAppoConferma);
    sez.liquida();

    somma_detrazioni += L("LM04000600000001");

    //SEZIONE CREDITO MEDIAZIONI
    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    sez = new SezioneCreditoMediazioni(d, doc, quadro, "LM04000700000001", comodo7, tetto,
        rcAppoConferma);
    sez.liquida();

    somma_detrazioni += L("LM04000700000001");

    //SEZIONE CREDITO NEGOZIAZIONI ARBITRATO
    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    sez = new SezioneCreditoNegoziazioniArbitrato(d, doc, quadro, "LM04000800000001", comodo8,
        tetto, rcAppoConferma);
    sez.liquida();

    somma_detrazioni += L("LM04000800000001");

    //SEZIONE CREDITO CULTURA
    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    sez = new SezioneCreditoCultura(d, doc, quadro, "LM04000900000001", comodo9, tetto,
        rcAppoConferma);
    sez.liquida();

    somma_detrazioni += L("LM04000900000001");

    //---------RIGA LM040 col 10 (altri crediti)-----------------
    //3read
    //riga che determina i crediti di cui alla sezione 1 quadro RP, ma solo i crediti altri
    if (!d.getInf().ASSISTENZA) {
      comodo = L("RN03200200000001");
    }

    //ASSISTENZA_RICHIESTA
    tetto = Math.max(0, somma_redditi - somma_detrazioni);
    r = new RigaAltriCrediti(d, doc, quadro, 40, 10, comodo, rcAppoConferma, tetto);
    r.liquida();

    somma_detrazioni += L("LM04001000000001");

    //----------RIGA LM040 col 11 = somma delle colonne da 1 a 10----------
    codice = quadro + "040011" + "00000001";
    // Column 11 is rewritten with the running total, so the running total must include every
    // column from 1 to 10. Any new credit column must also add to somma_detrazioni.
    inserisciCampo(codice, somma_detrazioni);
    controllaUguaglianza(codice, somma_detrazioni, d.getInf().BLOCCANTE_NO_BP);

    calcolato = somma_redditi;
    if (L(codice) > calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "4242", codice.substring(0, 8), S(codice), calcolato);

    //----------RIGA LM041 <= RS040 + RS033 col 2 di tutti i moduli----------
    codice = quadro + "041001" + "00000001";
    calcolato = L("RS04000100000001");

    int modRS;
    // LM041 is limited by RS040 of module 1 plus RS033 col 2 summed over every RS module, from 1
    // to getMaxModulo("RS").
    for (modRS = 1; modRS <= doc.getMaxModulo("RS"); modRS++) {
      calcolato += L("RS033002" + Util.formNum(8, modRS));
    }

    if (L(codice) > calcolato) DIA(rcAppoBloccante, "4600", codice, S(codice), calcolato);

    //----------RIGA LM042 = LM011 + LM039 - LM040 col 11 - LM041----------
    codice = quadro + "042001" + "00000001";
    calcolato = L(quadro + "011001" + "00000001") + L(quadro + "039001" + "00000001")
        - L(quadro + "040011" + "00000001") - L(quadro + "041001" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM045 col 1----------
    codice = quadro + "045001" + "00000001";
    //3read
    if (L(codice) > 0 && I("B56") == 0)
      //se B56 non è impostato la riga deve essere vuota oppure a 0
      DIA(rcAppoBloccante, "5550", codice, S(codice));

    //----------RIGA LM045 col 1 <= col 2----------
    codice = quadro + "045001" + "00000001";
    calcolato = L(quadro + "045002" + "00000001");
    if (L(codice) > calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1416", codice.substring(0, 8), S(codice), calcolato);

    //----------RIGHE LM046 e LM047 = (LM042 - LM043 + LM044 - LM045 col 2)----------
    double credito =
        0,
        debito =
            0;

    // A positive balance goes to LM046 as debt. Zero or a negative balance goes to LM047 as
    // credit. Example: 100 - 0 + 0 - 150 = -50 gives LM046 0 and LM047 50.
    calcolato = L(quadro + "042001" + "00000001") - L(quadro + "043001" + "00000001")
        + L(quadro + "044001" + "00000001") - L(quadro + "045002" + "00000001");

    if (calcolato > 0) debito = calcolato;
    else
      credito = Math.abs(calcolato);

    codice = quadro + "046001" + "00000001";
    inserisciCampo(codice, debito);
    //'3read
    if (L(codice) != debito) //4read
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), debito);

    codice = quadro + "047001" + "00000001";
    inserisciCampo(codice, credito);
    //'3read
    if (L(codice) != credito) //4read
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice.substring(0, 8), S(codice), credito);

    //----------RIGA LM048 = (LM003 - LM002 col 2)----------
    codice = quadro + "048001" + "00000001";
    calcolato = L(quadro + "003001" + "00000001") - L(quadro + "002002" + "00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM049 <= (LM007 col 1 - LM007 col 2 + LM035 col 1 - LM035 col 2)----------
    codice = quadro + "049001" + "00000001";
    //4read
    calcolato = L(quadro + "007001" + "00000001") - L(quadro + "007002" + "00000001")
        + L(quadro + "035001" + "00000001") - L(quadro + "035002" + "00000001");
    if (L(codice) > calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "4243", codice.substring(0, 8), S(codice), calcolato);

    //----------RIGA LM050 e LM051----------
    calcolato = 0;
    //segnala se per code residuo negativo
    if (L(quadro + "006001" + "00000001") < 0) {
      calcolato = Math.abs(L(quadro + "006001" + "00000001"));
    }

    long dichiarato = L(quadro + "050004" + "00000001") + L(quadro + "051001" + "00000001");
    String codice_campo;
    // The diagnostic is attached to LM050 col 4 when that field is filled, otherwise to LM051 col
    // 1.
    if (L(quadro + "050004" + "00000001") > 0) codice_campo = quadro + "050004" + "00000001";
    else
      codice_campo = quadro + "051001" + "00000001";

    //controllo sul code residuo
    //FALSE_POSITIVO
    if (dichiarato > calcolato)
      DIA(d.getInf().CONFERMA, "4244", codice_campo, Util.format(dichiarato), calcolato);
    if (dichiarato > calcolato)
      DIA(d.getInf().WARNING_CONTROLLI, "4244", codice_campo, Util.format(dichiarato), calcolato);

    codice = quadro + "051002" + "00000001";
    calcolato = L(quadro + "051001" + "00000001");
    //mette il diagnostico su 051002 se minore dell'importo di 051001
    //4read
    if (L(codice) < calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP, "1401", codice, S(codice), calcolato);
  }

  private void liquidaSezI() {
    int count = 0, col = 3;
    String codice = quadro + "000003" + "00000001";
    //---------CONTROLLI SUI CAMPI DA 000001 A 000003---------
    for (int c = 3; c > 0; c--) {

      codice = quadro + "000" + Util.formNum(3, c) + "00000001";
      if (L(codice) == 1) {
        count++;
        col = c;
      }
    }

    if (count > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "4234", quadro + "000" + Util.formNum(3, col) + "00000001", "");
    else if (count == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4235", quadro + "000" + Util.formNum(3, col) + "00000001", "");

    Sezione sez;
    Riga r;

    //------ SEZIONE CODICE ATTIVITA'--------
    //3read
    sez = new SezCodAtt(d, doc, getQuadro());
    sez.liquida();

    //----------RIGA LM002----------
    //3read
    //FALSE_POSITIVO_RICHIESTO
    r = new MaggioreSommaColonne(d, doc, quadro, 2, 1, 2, d.getInf().BLOCCANTE_NO_BP);
    r.liquida();

    //----------RIGA LM004 = LM002 col 2 - LM003----------
    codice = quadro + "004001" + "00000001";
    // This difference is floored at 0, while LM006 below is not. A negative LM006 is what feeds
    // the LM050/LM051 residue check.
    double calcolato = L(quadro + "002002" + "00000001") - L(quadro + "003001" + "00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM005----------
    //3read
    //FALSE_POSITIVO_RICHIESTO
    r = new MaggioreSommaColonne(d, doc, quadro, 5, 1, 2, d.getInf().BLOCCANTE_NO_BP);
    r.liquida();

    //----------RIGA LM006 = LM004 - LM005 col 2----------
    codice = quadro + "006001" + "00000001";
    calcolato = L(quadro + "004001" + "00000001") - L(quadro + "005002" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM007 col 1 ammessa solo con LM006 positivo----------
    codice = quadro + "007001" + "00000001";
    //4read
    if (L(codice) > 0) {
      if (L(quadro + "006001" + "00000001") <= 0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4240", codice, S(codice));
    }

    //----------RIGA LM007 col 2 = MINIMO TRA LM006 E LM007 col 1
    codice = quadro + "007002" + "00000001";
    calcolato = Math.min(L(quadro + "006001" + "00000001"), L(quadro + "007001" + "00000001"));
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM008 = LM006 - LM007 col 2----------
    codice = quadro + "008001" + "00000001";
    //il reddito complessivo è assunto pari a zero in caso di residuo complessivo negativo
    if (L(quadro + "006001" + "00000001") < 0) calcolato = 0;
    else
      calcolato = L(quadro + "006001" + "00000001") - L(quadro + "007002" + "00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------TOTALE RIGHE SEZIONE I----------
    //----------RIGA LM009 <= LM008----------
    codice = quadro + "009001" + "00000001";
    //4read
    if (L(codice) > 0 && L(quadro + "008001" + "00000001") == 0)
      DIA(d.getInf().BLOCCANTE_NO_BP, "4240", codice, S(codice), L(quadro + "008001" + "00000001"));
    else if (L(codice) > L(quadro + "008001" + "00000001")) //3read
      DIA(d.getInf().BLOCCANTE_NO_BP, "5506", codice, S(codice), L(quadro + "008001" + "00000001"));

    //----------RIGA LM010 = LM008 - LM009----------
    codice = quadro + "010001" + "00000001";
    //4read
    calcolato = L(quadro + "008001" + "00000001") - L(quadro + "009001" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM011 = 5% LM010----------
    codice = quadro + "011001" + "00000001";
    // Example: LM010 = 2000 gives 100.
    calcolato = (D(quadro + "010001" + "00000001")) * 0.05;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

  }

  private void liquidaSezII() {
    double calcolato;
    int count = 0, col = 3;

    String codice = quadro + "020003" + "00000001";

    //---------CONTROLLI SUI CAMPI DA 020001 A 020003---------
    for (int c = 3; c > 0; c--) {

      codice = quadro + "020" + Util.formNum(3, c) + "00000001";
      if (L(codice) == 1) {
        count++;
        col = c;
      }
    }

    if (count > 1) DIA(d.getInf().BLOCCANTE_NO_BP, "4234", quadro + "020" + Util.formNum(3, col) + "00000001", "");
    else if (count == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "4235", quadro + "020" + Util.formNum(3, col) + "00000001", "");

    Sezione sez;

    //----------RIGA LM021 col 1 obbligatoria----------
    codice = quadro + "021001" + "00000001";
    //4read
    if (L(codice) == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));

    //SE LM021 compilato devono essere presenti i righi RS relativi al lavoro autonomo*******
    if (!doc.esisteSezione("RS", 374, 382)) {
      DIA(rcAppoBloccante, "4328", codice, "");
    }
    //----------RIGA LM021 col 2----------
    codice = quadro + "021002" + "00000001";
    //4read
    if (L(codice) == 0) DIA(d.getInf().CONFERMA, "1016", codice, S(codice));

    //----------DALLA RIGA LM022 ALLA RIGA LM030----------
    long somma = 0;
    String riga = "";
    for (int r = 22; r <= 30; r++) {
      riga = Util.formNum(3, r);

      // LM022 is always processed even when absent, so a missing first row still raises the 1016
      // diagnostic on its coefficient. LM023 to LM030 are processed only when present.
      if (r == 22 || doc.esisteQuadroRiga(quadro, riga)) {

        //----------CONTROLLI SPECIFICI PER OGNI RIGA LM---------
        //----------SEZIONE COEFFICIENTE DI REDDITIVITA----------

        sez = new SezCodAtt(d, doc, getQuadro(), riga);
        sez.liquida();

        //Controllo sul codice attività avvalorato
        //4read
        //controllo sul coefficiente di redditività
        codice = quadro + riga + "002" + "00000001";

        //leggo il codice attività e lo trasformo in coefficiente di redditività in base alla tabella di corrispondenza fornita
        controllaCoefficienteRedditivita(riga);

        if (D(codice) == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
        else if (D(codice) != 40 && D(codice) != 54 && D(codice) != 62 && D(codice) != 67 && D(codice) != 78 && D(codice) != 86) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
        }

        //----------LM022 - LM030 COLONNA 3 <= COLONNA 4----------
        codice = quadro + riga + "003" + "00000001";
        if (L(codice) > L(quadro + riga + "004" + "00000001"))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1418", codice, S(codice), L(quadro + riga + "004" + "00000001"));

        //----------LM022 - LM030 COLONNA 5 = COLONNA 4 * COLONNA 2 / 100----------
        codice = quadro + riga + "005" + "00000001";
        // Example: col 4 = 10000 and coefficient 78 give 7800.
        calcolato = D(quadro + riga + "004" + "00000001") * D(quadro + riga + "002" + "00000001") / 100;
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // The sum adds the value read back after the insert, not the unrounded product.
        somma += L(codice);
      }
    }

    //----------TOTALE RIGHE SEZIONE II----------
    //----------RIGA LM034 = SOMMA LM022 - LM030 COLONNA 5 ---------
    codice = quadro + "034001" + "00000001";

    calcolato = somma;

    //con LM021 col 3 impostato il totale è ridotto a 2/3, con tolleranza di arrotondamento
    int tolleranza = 0;
    if (L(quadro + "021003" + "00000001") == 1) {
      // The 2/3 reduction can leave a fraction, hence the tolerance of 1. Example: 1000 * 2 / 3 =
      // 666.67.
      calcolato = calcolato * 2 / 3;
      tolleranza = 1;
    }
    inserisciCampo(codice, calcolato);
    controllaUguaglianzaConTolleranza(codice, calcolato, tolleranza, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM035 col 2 = MIN(LM034, LM035 col 1)----------
    codice = quadro + "035002" + "00000001";
    calcolato = Math.min(L(quadro + "034001" + "00000001"), L(quadro + "035001" + "00000001"));
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM036 = LM034 - LM035 col 2----------
    codice = quadro + "036001" + "00000001";
    calcolato = L(quadro + "034001" + "00000001") - L(quadro + "035002" + "00000001");
    if (calcolato < 0) calcolato = 0;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------TOTALE RIGHE SEZIONE I+II----------
    //----------RIGA LM037 <= LM036----------
    //4read
    codice = quadro + "037001" + "00000001";
    if (L(codice) > L(quadro + "036001" + "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "5506", codice, S(codice), L(quadro + "036001" + "00000001"));

    //----------RIGA LM038 = LM036 - LM037----------
    codice = quadro + "038001" + "00000001";
    calcolato = L(quadro + "036001" + "00000001") - L(quadro + "037001" + "00000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    //----------RIGA LM039 = 15% LM038----------
    codice = quadro + "039001" + "00000001";
    // Example: LM038 = 1000 gives 150.
    calcolato = (D(quadro + "038001" + "00000001")) * 0.15;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

  }

  private void controllaCoefficienteRedditivita(String riga) {
    String codice;
    String codAtt = S(quadro + riga + "001" + "00000001");
    codice = quadro + riga + "002" + "00000001";
    int classe;
    int categoria;
    String sottoCategoria;
    double coefficiente = 40;

    // A code that is not six digits leaves column 2 untouched, with no insert and no check.
    if ((!Util.isNumericoAssoluto(codAtt)) || codAtt.length() != 6) {
      return;
    } else {
      // Precedence matters here. Subcategory 4782/4789 is tested first, then divisions 41-43 and
      // 68, then group 461, then the 78 and 67 ranges. Anything else keeps 40. Example: 478200
      // gives 54, 461000 gives 62, 100000 gives 67.
      classe = Integer.parseInt(codAtt.substring(0, 2));
      categoria = Integer.parseInt(codAtt.substring(0, 3));
      sottoCategoria = codAtt.substring(0, 4);

      //avviene la scelta del coefficiente di redditività in base al codice attività
      if (sottoCategoria.equals("4782") || sottoCategoria.equals("4789")) coefficiente = 54;
      else if (classe == 41 || classe == 42 || classe == 43 || classe == 68) coefficiente = 86;
      else if (categoria == 461) coefficiente = 62;
      else if ((classe >= 64 && classe <= 66) || (classe >= 69 && classe <= 75) || (classe >= 85 && classe <= 88))
        coefficiente = 78;
      else if ((classe >= 1 && classe <= 3) || (classe >= 5 && classe <= 9) || (classe >= 12 && classe <= 33) || (classe >= 35 && classe <= 39) ||
          (classe >= 49 && classe <= 53) || (classe >= 58 && classe <= 63) || (classe >= 77 && classe <= 82) || (classe == 84) || (classe >= 90 && classe <= 99))
        coefficiente = 67;

    }

    inserisciCampo(codice, coefficiente);

    //'4read
    if (L(codice) != 0) {
      if (D(codice) != 40 && D(codice) != 54
          && D(codice) != 62 && D(codice) != 67
          && D(codice) != 78 && D(codice) != 86) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
      }
      // A declared value that differs from the derived one only asks for confirmation. An
      // out-of-list value blocks with 1012.
      if (D(codice) != coefficiente)
        DIA(d.getInf().CONFERMA, "4319", codice, S(codice), coefficiente);
    }
  }

  public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    this(d, doc, quadroDaLiquidare, false);
  }

  public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean RN) {
    super(d, doc, "LM", quadroDaLiquidare);
    // The RN flag and the ASSISTENZA mode together pick the diagnostic levels. With ASSISTENZA
    // off, or when liquidated from ModuloRN, the defaults of 4 are replaced by BLOCCANTE_NO_BP and
    // CONFERMA, so the same checks block instead of staying at level 4.
    this.RN =
        RN;
    if (!d.getInf().ASSISTENZA || RN) {
      rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
      rcAppoConferma = d.getInf().CONFERMA;
    }
  }
}
