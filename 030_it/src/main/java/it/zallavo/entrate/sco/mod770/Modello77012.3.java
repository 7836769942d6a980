package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

import java.util.Hashtable;

public class Modello77012 extends ModelloLiquidazione implements Assistenza {

  private Hashtable<String, String> versamentiSV = null;
  private Hashtable<String, String> codiceComuneSX = null;
  protected TabellaRiassuntivi12 riassuntivi = null;
  protected static int CODWARNING = 4;
  protected boolean assistenza = false;
  protected boolean soloRc = false;
  protected boolean sostPNF = false;
  /**
   * Contiene il valore del campo 152
   */
  protected String casella152 = "";

  @Override
  public void liquidaAssistenza(String quadro, String modulo) {
    d.newIstance(new Inf());
    // Systems 0 and 3 run in assistance mode and system 6 in rc-only mode; in both cases casella
    // 152 is copied from the declaration into record B, otherwise it is read back from record B.
    assistenza = BaseTelem.currentSystem == 0
                || BaseTelem.currentSystem == 3;
    soloRc = BaseTelem.currentSystem == 6;
    if (assistenza || soloRc) {
      casella152 = dich.prendiValoreCampo("SX00000100000001");
      recordB.impostaValore(casella152, 152);
    } else {
      casella152 = recordB.prendiValore(152);
    }

    d.getInf().ASSISTENZA = true;

    codFiscDichiarante = BS(2).trim();

    // Severity codes are reset on every call because CODWARNING is static and shared by all
    // instances.
    CODWARNING = 4;
    codGravDatiIncoerenti = 16;
    // Confirmations get severity 8 when flagConferma is set and 14 otherwise.
    codGravConferma = flagConferma ? 8 : 14;

    // sostPNF is set only for a purely numeric declarant code together with a non-blank field 15.
    if (Util.isNumericoAssoluto(codFiscDichiarante) && BS(15).trim().length() != 0) {
      sostPNF = true;
    } else {
      sostPNF = false;
    }

    if (quadro.equals("AN")) {
        liquidaTRecBAssistenza();
    }
    /* SF ------------------------------------------------------------------- */
    if (quadro.equals("SF") && dich.esisteQuadroModulo("SF", modulo)) {
      liquidaSF(modulo);
    }
    /* SG ------------------------------------------------------------------- */
    if (quadro.equals("SG") && dich.esisteQuadroModulo("SG", modulo)) {
      liquidaSG(modulo);
    }
    /* SH ------------------------------------------------------------------- */
    if (quadro.equals("SH") && dich.esisteQuadroModulo("SH", modulo)) {
      liquidaSH(modulo);
    }
    /* SI ------------------------------------------------------------------- */
    if (quadro.equals("SI") && dich.esisteQuadroModulo("SI", modulo)) {
      liquidaSI(modulo);
    }
    /* SK ------------------------------------------------------------------- */
    if (quadro.equals("SK") && dich.esisteQuadroModulo("SK", modulo)) {
      liquidaSK(modulo);
    }
    /* SL ------------------------------------------------------------------- */
    if (quadro.equals("SL") && dich.esisteQuadroModulo("SL", modulo)) {
      liquidaSL(modulo);
    }
    /* SM ------------------------------------------------------------------- */
    if (quadro.equals("SM") && dich.esisteQuadroModulo("SM", modulo)) {
      liquidaSM(modulo);
    }
    /* SO ------------------------------------------------------------------- */
    if (quadro.equals("SO") && dich.esisteQuadroModulo("SO", modulo)) {
      liquidaSO(modulo);
    }
    /* SP ------------------------------------------------------------------- */
    if (quadro.equals("SP") && dich.esisteQuadroModulo("SP", modulo)) {
      liquidaSP(modulo);
    }
    /* SQ ------------------------------------------------------------------- */
    if (quadro.equals("SQ") && dich.esisteQuadroModulo("SQ", modulo)) {
      liquidaSQ(modulo);
    }
    /* SR ------------------------------------------------------------------- */
    if (quadro.equals("SR") && dich.esisteQuadroModulo("SR", modulo)) {
      liquidaSR(modulo);
    }
    /* SS ------------------------------------------------------------------- */
    if (quadro.equals("SS") && dich.esisteQuadroModulo("SS", modulo)) {
        liquidaSSAssistenza();
    }
    /* ST ------------------------------------------------------------------- */
    if (quadro.equals("ST") && dich.esisteQuadroModulo("ST", modulo)) {
      this.liquidaST(modulo);
    }
    /* SV ------------------------------------------------------------------- */
    if (quadro.equals("SV") && dich.esisteQuadroModulo("SV", modulo)) {
      // The payments of the other SV modules must be loaded before liquidaSV uses them.
      caricaVersamentiSV(modulo);
      this.liquidaSV(modulo);
    }
    /* SX ------------------------------------------------------------------- */
    if (quadro.equals("SX") && modulo.equals("00000001")) {
      this.liquidaSXmodulo1(modulo);
    }
    if (quadro.equals("SX") && dich.esisteQuadroModulo("SX", modulo)) {
      // The entity codes of the other SX modules must be loaded before the prospect check.
      caricaEnteSx(modulo);
      controllaProspettoSX(modulo);
    }
    /* TT ------------------------------------------------------------------- */
    if (quadro.equals("TT")) {
      liquidaTT();
    }
  }

  /**
   * Quadro SS.
   *
   */
  private int liquidaSS(String modulo) {
    int rc = 0;
    /* Confronto Sostituto */
    rc = Util.aggRc(rc, this.confrontaCF("SS", modulo, "", "001001"));
    String CFSostituto = S("SS001001" + modulo);
    // A sostituto code read as "0" is treated as absent, so its values are filed under the empty
    // key in riassuntivi.
    CFSostituto = CFSostituto.equals("0") ? "" : CFSostituto;
    rc = Util.aggRc(rc, this.confrontaCF("SS", modulo, "", "001001"));
    System.out.println(dich);
    for (int indrig = 2; indrig <= 10; indrig++) {
      /* Per ogni riga controllo le colonne previste */
      for (int indcol = 1; indcol <= 7; indcol++) {
        /* Costruisco il codice campo */
        String codice_campo = "";
        // Fixed layout of SS: each row from 2 to 10 has its own number of columns, for example row
        // 4 has 7 and row 8 has 1; any other cell leaves codice_campo empty and is skipped.
        if ((indrig == 2 && indcol <= 2) || (indrig == 3 && indcol <= 3)
          || (indrig == 4 && indcol <= 7) || (indrig == 5 && indcol <= 4)
          || (indrig == 6 && indcol <= 2) || (indrig == 7 && indcol <= 3)
          || (indrig == 8 && indcol <= 1) || (indrig == 9 && indcol <= 2)
          || (indrig == 10 && indcol <= 2)) {
          codice_campo = "SS"
            + Util.formNum(3, indrig)
            + Util.formNum(3, indcol);
        }
        /* Se il codice campo è valido segno il riassuntivo come trovato nel
         * quadro SS e confronto il valore del campo con l'importo e i totali
         * positivi e negativi indicati dai riassuntivi */
        if (codice_campo.length() != 0) {
          long[] valori = riassuntivi.leggiValori(CFSostituto, codice_campo);
          // Marks this sostituto and field as found in SS and writes the array back, so the
          // riassuntivi table keeps the flag even when the array returned by leggiValori is a
          // copy.
          valori[TabellaRiassuntivi12.TROVATO_SS] = 1;
          riassuntivi.inserisciValori(CFSostituto, codice_campo, valori);
          long[] limiti = restituisciLimitiTroncamento(L(codice_campo
            + modulo),
            valori[TabellaRiassuntivi12.IMPORTO],
            valori[TabellaRiassuntivi12.POSITIVI],
            valori[TabellaRiassuntivi12.NEGATIVI]);
          // A null result from restituisciLimitiTroncamento means the value is accepted; otherwise
          // the two limits bound the expected amount, and equal limits are reported as a single
          // expected value.
          if (limiti != null) {
            if (limiti[0] == limiti[1]) {
              rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                "1018",
                codice_campo + modulo,
                L(codice_campo + modulo),
                limiti[0], "", "");
            } else {
              rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                "1018",
                codice_campo + modulo,
                L(codice_campo + modulo),
                limiti[0], limiti[1], "");
            }
          }
        }
      }
    }
    return rc;
  }


  public void liquidaImpostaCaselle() {
    // Same order as in liquidaPreparaCaselle; the two lists must stay aligned.
    String[] quadriSostituti = {"SF","SG","SH","SI","SK","SL",
      "SM","SO","SP","SQ","SR","ST","SV","SX","SS"};
    int numeroCampo = 0;
    /* Caselle dalla 60 in poi - presenza dei quadri sostituti */
    for (int i = 1; i <= quadriSostituti.length; i++) {
      // Quadro i of the list maps to casella i + 59, so SF is 60 and SS is 74; the order of
      // quadriSostituti fixes these positions and must not change.
      numeroCampo = i + 59;
      if (dich.esisteQuadro(quadriSostituti[i - 1])) {
        recordB.impostaValore("1", numeroCampo);
      } else {
        recordB.impostaValore("0", numeroCampo);
      }
    }
    recordB.impostaValore("1", 54);
    /* Casella 57 impostata se il campo 55 è valorizzato */
    if (BS(55).trim().length() > 0) {
      recordB.impostaValore("1", 57);
    } else {
      recordB.impostaValore("0", 57);
    }
    /* Casella 59 impostata se il campo 58 è valorizzato */
    if (BS(58).trim().length() > 0) {
      recordB.impostaValore("1", 59);
    } else {
      recordB.impostaValore("0", 59);
    }
  }

  /**
   * Memorizza in versamentiSV, per i moduli SV diversi da quello corrente,
   * la chiave = codice fiscale sostituto + periodo + ravvedimento + note +
   * capitolo + tesoreria + data versamento
   */
  public void caricaVersamentiSV(String moduloCorrente) {
    // Rebuilt on every call, so it only ever holds the modules other than the one being processed.
    versamentiSV = new Hashtable<String, String>();
    String modulo = "";
    String riga = "";
    int numMinMod = dich.firstModulo();
    int numMaxMod = dich.maxModuli();
    int r;
    for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
      String periodo = "";
      String ravvedimento = "";
      String note = "";
      String capitolo = "";
      String tesoreria = "";
      String data = "";
      String versamentoUnico = "";
      String CF_sost = "";
      String quadro = "SV";
      modulo = Util.formNum(8, indmod);
      // The current module is excluded so that its own rows can be compared against the payments
      // of the other SV modules.
      if (!modulo.equals(moduloCorrente)
        && dich.esisteQuadroModulo("SV" + modulo)) {
        CF_sost = BS(2).trim();
        // Falls back to the declarant's code from record B when the module does not state its own
        // sostituto.
        if (dich.esisteCampo(quadro + "001" + "001" + modulo)) {
          CF_sost = S(quadro + "001" + "001" + modulo).trim();
        }
        for (r = 2; r <= 13; r++) {
          riga = Util.formNum(3, r);
          if (dich.esisteQuadroRigaModello("SV" + riga + modulo)) {
            periodo = S(quadro + riga + "001" + modulo).trim();
            ravvedimento = S(
              quadro + riga + "009" + modulo).trim();
            note = S(quadro + riga + "010" + modulo).trim();
            capitolo = S(quadro + riga + "011" + modulo).trim();
            tesoreria = S(quadro + riga + "012" + modulo).trim();
            data = S(quadro + riga + "014" + modulo).trim();
            // The key is the plain concatenation of the trimmed fields with no separator, so
            // duplicate payments across other modules collapse into one entry.
            versamentoUnico = CF_sost + periodo + ravvedimento
              + note + capitolo + tesoreria + data;
            versamentiSV.put(versamentoUnico, versamentoUnico);
          }
        }
      }
    }
  }

  /**
   * Memorizza in codiceComuneSX i codici ente di 2 o 4 caratteri presenti
   * nei moduli SX diversi da quello corrente
   */
  public void caricaEnteSx(String moduloCorrente) {
    // Rebuilt on every call; only codes whose untrimmed length is 2 or 4 are kept.
    codiceComuneSX = new Hashtable<String, String>();
    String modulo = "";
    String riga = "";
    int numMinMod = dich.firstModulo();
    int numMaxMod = dich.maxModuli();
    int r;
    for (int indmod = numMinMod; indmod <= numMaxMod; indmod++) {
      String codEnte = "";
      modulo = Util.formNum(8, indmod);
      if (!modulo.equals(moduloCorrente)
        && dich.esisteQuadroModulo("SX" + modulo)) {
        for (r = 7; r <= 30; r++) {
          riga = Util.formNum(3, r);
          codEnte = S("SX" + riga + "001" + modulo);
          if (codEnte.length() == 4 || codEnte.length() == 2) {
            codiceComuneSX.put(codEnte, codEnte);
          }
        }
      }
    }
  }

  /**
   * Scrive nei campi YS la presenza (1) o assenza (0) dei quadri sostituti
   */
  public void liquidaPreparaCaselle() {
    String[] quadriSostituti = {"SF","SG","SH","SI","SK","SL",
      "SM","SO","SP","SQ","SR","ST","SV","SX","SS"};
    for (int i = 1; i <= quadriSostituti.length; i++) {
      if (dich.esisteQuadro(quadriSostituti[i - 1])) {
        // The quadro index is padded to two digits inside the field code: i = 3 gives
        // YS00000300000001 and i = 12 gives YS00001200000001.
        if (i < 10) {
          dich.scriviValoreCampo("YS00000" + i + "00000001", 1.0);
        } else {
          dich.scriviValoreCampo("YS0000" + i + "00000001", 1.0);
        }
      } else {
        if (i < 10) {
          dich.scriviValoreCampo("YS00000" + i + "00000001", 0.0);
        } else {
          dich.scriviValoreCampo("YS0000" + i + "00000001", 0.0);
        }
      }
    }
  }

  private int liquidaSF(String modulo) {
    int rc = 0;
    String quadro = "SF";
    String riga = "";
    String cfPerc = "";
    String quadroRiga = "";
    String[] colsRappr = null;
    int contatore = 0;

    /* Confronto CodiceFiscale */
    rc = Util.aggRc(rc, this.confrontaCF(quadro, modulo, "", "001001"));

    for (int indriga = 2; indriga <= 6; indriga++) {
      riga = Util.formNum(3, indriga);
      quadroRiga = "SF" + riga;
      cfPerc = S(quadroRiga + "001" + modulo);
      if (dich.esisteQuadroRigaModello("SF", riga, modulo)) {
        contatore++;
        String causale = "";
        causale = S(quadroRiga + "013" + modulo);
        rc = Util.aggRc(rc, this.liquidaAnaPerc("SF", riga, modulo, cfPerc));
        boolean esisteStato = dich.esisteCampo(quadroRiga + "011" + modulo);
        boolean causaleEstera = false;
        // Causali Q to Z, except T, require the state field 011; without it 6176 is raised.
        if (causale.equals("Q") || causale.equals("R") || causale.equals("S")
          || causale.equals("U") || causale.equals("V") || causale.equals("W")
          || causale.equals("X") || causale.equals("Y") || causale.equals("Z")) {
          causaleEstera = true;
        }
        if (!esisteStato && causaleEstera) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
            "6176", quadroRiga + "011" + modulo, "", "", "", cfPerc);
        }
        String codCampo14 = quadroRiga + "014" + modulo;
        String codCampo15 = quadroRiga + "015" + modulo;
        long campo14 = L(codCampo14);
        long campo15 = L(codCampo15);
        // A tolerance of 1 is allowed, so campo15 = campo14 + 1 passes and campo14 + 2 raises
        // 6197.
        if (campo15 > (campo14 + 1)) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
            "6197", codCampo15, campo15, "", "", cfPerc);
        }
        boolean causaleWX = false;
        if (causale.equals("W") || causale.equals("X")) {
          causaleWX = true;
        }
        // Field 019 is allowed only with causale W or X; with W or X it is required and field 017
        // must be empty, and in that case the percentage check on 017 is skipped.
        if (!causaleWX && dich.esisteCampo("SF", riga, "019", modulo)) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
            "6172", quadroRiga + "019" + modulo,
            S(quadroRiga + "019" + modulo),
            "", "", cfPerc);
        }
        if (causaleWX) {
          if (!dich.esisteCampo("SF", riga, "019", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
              "6173", quadroRiga + "019" + modulo, "", "", "", cfPerc);
          }
          if (dich.esisteCampo("SF", riga, "017", modulo)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
              "6174", quadroRiga + "017" + modulo,
              S(quadroRiga + "017" + modulo), "", "", cfPerc);
          }
        } else {
          String codCampo17 = quadroRiga + "017"  + modulo;
          // Expected campo 17 is (campo 14 - campo 15) times the rate in campo 16 as a percentage,
          // truncated toward zero: 1000 - 200 at 20.0 gives 160. A gap of more than 1 against
          // campo 17 raises 1018.
          long operaz = (long) ((L(codCampo14) - L(codCampo15))
            * D(quadroRiga + "016" + modulo) / 100.0);
          long campo17 = L(codCampo17);
          if (Util.isDiffMaggioreDi1(campo17, operaz)) {
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018",
              codCampo17, campo17, operaz, "", cfPerc);
          }
        }
        // Field 018 may exceed field 017 by at most 1.
        if (L(quadroRiga + "018" + modulo) >
          L(quadroRiga + "017" + modulo) + 1) {
          rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
            "6198", quadroRiga + "018" + modulo,
            S(quadroRiga + "018" + modulo), "", "", cfPerc);
        }
        colsRappr = new String[]{"020", "021", "022", "023", "024", "025", "026",
                                 "027", "028", "029", "030"};
        if (dich.esisteAlmenoUnCampo("SF", riga, colsRappr, modulo)) {
          rc = Util.aggRc(rc, this.liquidaAnaRapr("SF", riga, colsRappr, modulo,
            cfPerc));
        }
      }
    }
    // Adds to the global row counter for SF and marks the quadro as present.
    varGlob.addizionaImporto("totRighiSF", contatore);
    varGlob.scriviImporto("quadroSF", 1.0);
    return rc;
  }

  private int liquidaSG(String modulo) {
    int rc = 0;
    String quadro = "SG";
    String riga = "";
    /* Confronto CodiceFiscale */
    rc = Util.aggRc(rc, this.confrontaCF(quadro, modulo, "", "001001"));
    //RIGHE 2,3,4,5,6,...,11
    for (int indriga = 2; indriga <= 11; indriga++) {
      riga = Util.formNum(3, indriga);
      if (dich.esisteQuadroRigaModello("SG", riga, modulo)) {
        rc = Util.aggRc(rc, this.liquidaSGSommeAssoggettateRitenutaTitoloAcconto(quadro,
          indriga, modulo));
      }
    }
    //RIGHE 12,13,14,15,16,17,18
    for (int indriga = 12; indriga <= 18; indriga++) {
      riga = Util.formNum(3, indriga);
      if (dich.esisteQuadroRigaModello("SG", riga, modulo)) {
        rc = Util.aggRc(rc, this.liquidaSGSezioniMassa(quadro, indriga, modulo));
      }
    }
    // SG021 may not exceed the available credit SG019 + SG020.
    long CreditoF24 = L("SG020001" + modulo) +
                      L("SG019001" + modulo);
    if (L("SG021001" + modulo) > CreditoF24) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6448",
                          "SG021001" + modulo,
                          S("SG021001" + modulo), CreditoF24, "", "");
    }
    if (L("SG022002" + modulo) >
        L("SG022001" + modulo)) {
      rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                          "6448",
                          "SG022002" + modulo,
                          S("SG022002" + modulo),
                          S("SG022001" + modulo), "", "");
    }
    // Residual credit is SG019 + SG020 - SG021 - SG022 col 2, the same sum that sommatoriaCampi
    // names for tronca, so the two must be changed together.
    long CreditoTotRes = L("SG019001" + modulo) +
                        L("SG020001" + modulo) -
                        L("SG021001" + modulo) -
                        L("SG022002" + modulo);
    String Campo23 = S("SG023001" + modulo);
    String sommatoriaCampi = "SG019001+SG020001-SG021001-SG022002";
    // A zero or negative residual credit is clamped to 0, and SG023 must then be exactly 0; only a
    // positive residual is checked against the truncation range from tronca.
    if (CreditoTotRes <= 0) {
      CreditoTotRes = 0;
      if (L("SG023001" + modulo) != CreditoTotRes) {
        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6450",
                            "SG023001" + modulo,
                            S("SG023001" + modulo),
                            CreditoTotRes, "", "");
      }
    } else {
      long[] limiti = tronca(modulo, Campo23, sommatoriaCampi, dich);
      if (limiti != null) {
        if (limiti[0] == limiti[1]) {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6450",
                              "SG023001" + modulo,
                              Campo23, limiti[0], "", "");
        } else {
          rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6450",
                              "SG023001" + modulo,
                              Campo23, limiti[0], limiti[1], "");
        }
      }
    }
    varGlob.scriviImporto("quadroSG", 1.0);
    return rc;
  }
}
