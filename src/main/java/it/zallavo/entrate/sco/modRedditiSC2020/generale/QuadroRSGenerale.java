package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2020.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiSC2020.ProspettoCapitale;
import it.zallavo.entrate.sco.modRedditiSC2020.SezioneConsorzi;
import it.zallavo.entrate.sco.modRedditiSC2020.SezionePerditeSncSas;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
* Liquidazione del quadro RS di SC
*/
public class QuadroRSGenerale extends LiquidazioneGenerale {
  
  /**
  * Impostato a true durante la liquidazione senza post
  */
  private boolean escludiPost = false;
  
  /**
  * Costruttore.
  * @param d tracciato della dichiarazione
  * @param doc dichiarazione  
  * @param quadroDaLiquidare quadro da liquidare specificato dall'utente
  * @param usaWarning true se devono essere emessi anche i warning
  */
  public QuadroRSGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, "RS", quadroDaLiquidare);
    this.usaWarning = usaWarning;
  }
  
  /**
  * Controlla che la perdita limitata sia esposta correttamente nel quadro RS.
  * 
  */
  public void controllaPerditaLimitata() {
    codiceCampo = "RS04400200000001";
    // Ratio of RF066 col. 2 to col. 3, used to scale RS184 col. 5. With RF066 col. 2 = 30000 and
    // col. 3 = 120000, A is 0.25. When col. 3 is absent the division gives NaN or Infinity, and
    // the next line replaces it with 1.
    A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
    // Must run after the division. It overrides the non-finite ratio produced by a zero
    // denominator. Moving it before the division would let the ratio stay NaN or Infinity.
    if (checkAssente(D("RF06600300000001"))) A = 1;
    
    // controllo che il soggetto non abbia dichiarato perdita piena nel RS
    if (checkAssente(D("RS04500200000001"))) {
      // The ordinary case applies when B18 and B19 are both absent, or when B12 is between 1 and
      // 3. Example: RN005 col. 3 = 10000, RH010 = 2000, RS184 col. 5 = 4000, A = 0.25 gives 9000.
      if ((checkAssente(L("B18")) && checkAssente(L("B19"))) || range(D("B12"), 1, 3))
        calcolato = round(sePositivo(D("RN00500300000001") - D("RH01000100000001") + D("RS18400500000001") * A));
      else {
        // With B19 present, the ceiling comes from the TN quadro only when TN030 is absent.
        // Otherwise the field must be empty.
        if (checkPresente(L("B19"))) {
          if (checkAssente(L("TN03000000000001")))
            calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));
          else {
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            return;
          }
        }
        else {
          // Both branches do the same thing. Whatever B12 is, the field is emptied when neither
          // the ordinary case nor the B19 case applies.
          if (D("B12") == 2) {
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            return;
          }
          else {
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            return;
          }
        }
      }
      // The declared limited loss may not exceed the computed ceiling. A larger value raises error
      // 1826 at confirmation level.
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "1826", d.getInf().CONFERMA);
    }
    else {
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
    }
  }
  
  /**
  * Controlla che la perdita piena sia esposta correttamente nel quadro RS.
  * 
  */
  public void controllaPerditaPiena() {
    codiceCampo = "RS04500200000001";
    // Same ratio as in controllaPerditaLimitata. It defaults to 1 when RF066 col. 3 is absent.
    A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
    if (checkAssente(D("RF06600300000001"))) A = 1;
    
    // controllo che il soggetto non abbia dichiarato perdita limitata nel RS
    if (checkAssente(D("RS04400200000001"))) {
      if ((checkAssente(L("B18")) && checkAssente(L("B19"))) || range(D("B12"), 1, 3))
        calcolato = round(sePositivo(D("RN00500300000001") - D("RH01000100000001") + D("RS18400500000001") * A));
      else {
        // Unlike the limited-loss check, the TN ceiling is used here when TN030 is present, or
        // when TN001 is equal to 1.
        if ((checkPresente(L("B19")) && checkPresente(L("TN03000000000001")))
            || D("TN00000100000001") == 1)
          calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));
        else {
          // As in the limited-loss check, both branches empty the field.
          if (D("B12") == 2) {
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            return;
          }
          else {
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
            return;
          }
        }
      }
      // The declared full loss may not exceed the computed ceiling. A larger value raises error
      // 1826.
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "1826", d.getInf().CONFERMA);
    }
    else {
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
    }
  }
  
  /**
  * Segnala la presenza di importi startup e terzo settore da riportare
  */
  private void warningEccStartupDaRiportare() {
    // Runs only when warnings are enabled and at least one startup or third-sector carry-forward
    // amount is non-zero. It emits informational message 5641.
    if (usaWarning && (L("RS16400100000001") != 0 
        || L("RS16500200000001") != 0 || L("RS16500300000001") != 0 || L("RS16500400000001") != 0
        || L("RS16700100000001") != 0 || L("RS16700200000001") != 0 || L("RS16700300000001") != 0 
        || L("RS17100200000001") != 0 || L("RS17200200000001") != 0 || L("RS17200300000001") != 0 
        || L("RS17200400000001") != 0
        || L("RS29000100000001") != 0)) 
    {
      DIA(false, d.getInf().INFO, "5641", "", "", "");
      // Resets the return code after the informational message, so the warning does not count as
      // an error outcome.
      d.azzeraRC();
    }
  }
  
  /**
  * postliquida
  */
  @Override
  public void postliquida() {
    
    // This local shadows the inherited codiceCampo field, so assignments in this method never
    // reach that field.
    String codiceCampo = null;
    
    // campo RS113012
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String mod = Util.formNum(8, m);
      codiceCampo = "RS113012" + mod;      
      // Module 1 holds the total ACE. Other modules carry the amounts attributed to the head
      // office and are checked only when RS113015 is filled.
      if (isModulo1(mod)) {
        // determino il valore atteso
        calcolato = round(sePositivo(
            D("RS113007" + mod)
                + getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015")
                + D("RS113010" + mod)
                - sum("RV032002")
                - sum("RV063002")));
        // controllo e inserisco
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
      }
      else {
        // campo RS113015 popolato
        if (checkPresente(D("RS113015" + mod))) {
          // For modules after the first, the ACE value may not exceed the sum of RS113 col. 7, 9
          // and 10 of that same module.
          calcolato = round(sePositivo(
              D("RS113007" + mod)
                  + D("RS113009" + mod)
                  + D("RS113010" + mod)));
          controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        }
      }
    }
    
    // Both ACE checks read RS113012, which the loop above has just checked and possibly inserted.
    // They must stay after the loop.
    controlloEccAceTrasformataInCreditoIrap();
    controlloEccedenzaAceRiportabile();
    
    // controlli di univocità del campo RS113015 (cod. err. 7026)
    String mod = null;
    // RS113015 must be absent in module 1. In later modules it must be unique across modules,
    // otherwise error 7026 is raised.
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      codiceCampo = "RS113015" + mod;
      // modulo 1
      if (isModulo1(mod)) {
        // controlla assenza
        controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
      }
      else {
        // controlla esposizione
        if (checkPresente(D("RS113015" + mod))) {
          // controlla l'univocità dei moduli con RS113015 popolato
          controllaValoreUnico(false, codiceCampo, "N3", "7026", d.getInf().BLOCCANTE_NO_BP, codiciUnici);
        }
      }
    }
    
    // rigo RS114 col. 2
    codiceCampo = "RS11400200000001";
    // For an operating subject without RS100 col. 1, col. 2 may lie anywhere between col. 1 and
    // col. 1 plus the ACE. Otherwise col. 2 must equal that sum exactly.
    if (isSoggettoOperativo() && !checkPresente(D("RS10000100000001")))
      controllaCampoCompresoTra(false, codiceCampo, "NP", null, d.getInf().BLOCCANTE_NO_BP, D("RS11400100000001"), 
          D("RS11400100000001") + D("RS11300700000001") 
          + getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015"));
    else {
      calcolato = round(sePositivo(
          D("RS11400100000001")
              + D("RS11300700000001")
              + getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
    }
    
    // rigo RS114 col. 3
    codiceCampo = "RS11400300000001";
    // Col. 3 depends on the col. 2 just checked, so the order of these blocks matters.
    calcolato = round(sePositivo(sePositivo(D("RS11400200000001") - D("RQ06200700000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // rigo RS114 col. 5
    codiceCampo = "RS11400500000001";
    // Col. 5 and col. A5 apply only when B20 is positive. Otherwise they must be absent.
    if (I("B20") > 0) {
      calcolato = round(sePositivo(
          D("RS11400400000001")
              + D("RS11300700000001")
              + getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
    }
    else
      controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    
    // rigo RS114 col. A5
    codiceCampo = "RS1140A500000001";
    if (I("B20") > 0) {
      // Example: col. 5 = 8000, col. 4 = 3000, RQ043 col. 7 = 5000. This gives 8000 - 3000 - 2000
      // = 3000 as the upper bound for A5.
      calcolato = round(sePositivo(
          D("RS11400500000001")
              - D("RS11400400000001")
              - sePositivo(D("RQ04300700000001") - D("RS11400400000001"))));
      controllaMinoreUguale(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
    else
      controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    
    // rigo RS114 col. 6
    codiceCampo = "RS11400600000001";
    // Col. 6 uses col. 5 and col. A5, so it must follow their checks.
    calcolato = round(sePositivo(sePositivo(D("RS11400500000001") - D("RS1140A500000001") - D("RQ04300700000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // riporto eccedenza deduzione startup ai periodi successivi
    controlloEccedenzeDeduzioneStartupDaRiportareSuccDic();
    
    // eccedenza di detrazione startup
    controlloEccedenzaDetrazioneStartup();
    
    // controlli agevolazioni ZFU
    controlloAmmontareAgevolazioneZFU();
    // RS184 col. 4 reads RS184 col. 2 and col. 3, which liquidaCalcolati has already set.
    controlloTotaleAgevolabileZFU();
    // RS184 col. 5 must be settled before the loss checks that follow, because they read it.
    controlloPerditeQuadroRfZFU();
    // The limited and full loss checks each read the other's field. Each one rejects a value when
    // the other field is filled.
    controllaPerditaLimitata();
    controllaPerditaPiena();
    
    // controllo del rigo RS251
    controlloCreditoresiduoArtBonus();
    
    // controllo del rigo RS252
    controlloCreditoResiduoSchoolBonus();
    
    // controllo del rigo RS253
    controlloCreditoMaturatoPresenteDicSportBonus();
    
    // controllo del rigo RS253
    controlloCreditoResiduoSportBonus();
    
    // controllo del rigo RS254
    controlloCreditoUtilizzatoBonusBonificaAmbientale();
    
    // controlli dei righi RS290 e RS291
    controlloDeduzioneTerzoSettorePresentePeriodo();
    // Reads RS290 col. 5, which the previous call has just checked or inserted.
    controlloDeduzioneResiduaIresTerzoSettore();
    
    // Sezione Aiuti di stato a partire dal mod. 401
    Sezione sez = new AiutiDiStato(d, doc, 401, d.getInf().BLOCCANTE_NO_BP);
    // The state-aid section starts from module 401.
    sez.liquida();
    
    // -- Controlli Spesa veicoli elettrici
    controlloSpesaVeicoliElettriciRS("RS", "RS420001", "RS420002", "RS421001", "RS421002");
    
    // segnalazione degli importi da riportare, solo in assistenza
    if (((InfRedditi)d.getInf()).ASSISTENZA)
      warningEccStartupDaRiportare();
  }
  
  /**
  * controllo deduzioni residue terzo settore trasferite ai periodi successivi.
  */
  private void controlloDeduzioneResiduaIresTerzoSettore() {
    // obiettivo: verificare che non siano trasferite a periodi successivi deduzioni 
    // non trasferibili
    
    // importo deducibile nel periodo successivo
    String codiceCampo = "RS29100200000001";
    // Col. 2 of RS291 is the part of RS290 col. 2 not absorbed by the income left over after RS290
    // col. 1. Example: incomes 5000, RS290 col. 1 = 3000, RS290 col. 2 = 4000 gives 4000 - 2000 =
    // 2000.
    calcolato = round(sePositivo( 
        D("RS29000200000001") 
            - 
            sePositivo(  D("RN00601000000001")
                + D("GN00600500000001")
                + D("TN00400500000001")
                + D("PN00400300000001")
                - D("RS29000100000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // importo deducibile nel secondo periodo successivo
    codiceCampo = "RS29100300000001";
    // Each later period also subtracts the deductions of the periods before it, so the income is
    // consumed in order.
    calcolato = round(sePositivo( 
        D("RS29000300000001") 
            - 
            sePositivo(  D("RN00601000000001")
                + D("GN00600500000001")
                + D("TN00400500000001")
                + D("PN00400300000001")
                - D("RS29000100000001")
                - D("RS29000200000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // importo deducibile nel terzo periodo successivo
    codiceCampo = "RS29100400000001";
    calcolato = round(sePositivo( 
        D("RS29000400000001") 
            - 
            sePositivo(  D("RN00601000000001")
                + D("GN00600500000001")
                + D("TN00400500000001")
                + D("PN00400300000001")
                - D("RS29000100000001")
                - D("RS29000200000001")
                - D("RS29000300000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // importo eccedente trasferito al periodo successivo
    codiceCampo = "RS29100500000001";
    calcolato = round(sePositivo( 
        D("RS29000500000001")
            - 
            sePositivo(  D("RN00601000000001")
                + D("GN00600500000001")
                + D("TN00400500000001")
                + D("PN00400300000001")
                - D("RS29000100000001")
                - D("RS29000200000001")
                - D("RS29000300000001")
                - D("RS29000400000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
  }
  
  /**
  * controllo deduzione terzo settore del periodo (10% dei redditi).
  */
  private void controlloDeduzioneTerzoSettorePresentePeriodo() {
    // importo eccedente
    String codiceCampo = "RS29000500000001";
    // The excess is bounded by 10% of the aggregate incomes. Example: incomes 50000 give a ceiling
    // of 5000.
    calcolato = round(sePositivo( 
        (D("GN00600200000001")
            + D("RN00600200000001")
            + ((D("RN00500400000001")
                + D("RN00500500000001")
                + D("RN00500600000001")
                + D("RN00500700000001")))
            + D("TN00400200000001")
            + (D("PN00100300000001") - D("PN00300300000001"))) * 0.1 ));
    controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
  }
  
  /**
  * controllo credito utilizzato bonus per bonifica ambientale.
  */
  private void controlloCreditoUtilizzatoBonusBonificaAmbientale() {   
    String codiceCampo = "RS25400200000001";
    calcolato = round(sePositivo( D("RN01400500000001") ));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
  }
  
  /**
  * controllo credito residuo SportBonus. 
  */
  private void controlloCreditoResiduoSportBonus() {
    // importo eccedente
    String codiceCampo = "RS25300400000001";
    // One third of col. 2 and col. 3, plus col. 1, minus the credit used in RN014 col. 4. Example:
    // 300 + (600 + 300)/3 - 200 = 400.
    calcolato = round(sePositivo(
        D("RS25300100000001") + ((D("RS25300200000001")
            + D("RS25300300000001")) * (1.0/3.0) - D("RN01400400000001"))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
  }
  
  /**
  * controllo credito maturato SportBonus.
  */
  private void controlloCreditoMaturatoPresenteDicSportBonus() {
    // Rigo RS253 col. 3
    String codiceCampo = "RS25300300000001";
    if (isEnteNonResPost()) {
      // The credit matured in the period is bounded by 20% of RN006 col. 11.
      calcolato = round(sePositivo(D("RN00601100000001") * 0.20));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
    else
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
  }
  
  /**
  * Controlla il rigo RS252 (Credito eccedente - credito residuo)
  */
  private void controlloCreditoResiduoSchoolBonus() {
    // importo eccedente
    String codiceCampo = "RS25200400000001";
    if (isEnteNonResPost()) {
      // The credit is counted in thirds. Example: col. 1 = 100, col. 2 + col. 3 = 900, RN014 col.
      // 3 = 200 gives 100 + 300 - 200 = 200.
      calcolato = round(sePositivo(
          D("RS25200100000001")
              + (D("RS25200200000001")
              + D("RS25200300000001")) * (1.0/3.0)
          - D("RN01400300000001")));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
    }
    else
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
  }
  
  /**
  * Controlla il rigo RS251 (Credito eccedente - credito residuo) 
  */
  private void controlloCreditoresiduoArtBonus() {
    // importo eccedente
    String codiceCampo = "RS25100500000001";
    // For other subjects the method returns without checking. Unlike the RS252 and RS253 checks,
    // it does not force the field to be empty.
    if (isEnteNonResPost())
      calcolato = round(sePositivo(
          D("RS25100100000001")
              + (D("RS25100200000001")
              + D("RS25100300000001")
              + D("RS25100400000001")) * (1.0/3.0)
          - D("RN01400200000001")));
    else
      return;
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
  }
  
  /**
  * Controllo eccedenze ACE riportabili in esercizi successivi
  */
  private void controlloEccedenzaAceRiportabile() {
    // ACE (RS113012) al netto degli importi utilizzati nei quadri RN, GN, TN, PN
    // e dell'eccedenza trasformata in credito d'imposta (RS113013)
    String codiceCampo = "RS11301400000001";
    // The inner sePositivo already clamps the result at zero, so the outer call has no further
    // effect.
    calcolato = round(sePositivo(
        sePositivo(
            D("RS11301200000001") - (
                D("RN00600600000001")
                    + D("GN00600400000001")
                    + D("GN02200100000001")
                    + D("TN00400400000001")
                    + D("TN01700100000001")
                    + D("PN00400200000001")
                    + D("PN01000100000001")
                    + D("RS11301300000001")))));
    controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
  }
  
  /**
  * Controllo eccedenza ACE trasformata in credito d'imposta
  */
  private void controlloEccAceTrasformataInCreditoIrap() {
    // eccedenza di ACE trasformata in credito d'imposta
    String codiceCampo = "RS11301300000001";

    // A may be negative. Its sign selects the formula used in the extraordinary-operations branch.
    A = D("GN00600400000001") - D("RS11301000000001");
    B = sePositivo(D("RS11301100000001") - D("GN00600400000001"));
    C = sePositivo(abs(A) - B);
    double X = sePositivo(D("GN02200100000001") - C);
    // Total ACE is col. 7 plus the return attributed to the head office across modules.
    double ACE = D("RS11300700000001") + getRendimentoTotAttribuitoCasaMadre("RS113009", "RS113015"); 
    
    // B18 e B19 assenti
    if (checkAssente(L("B19")) && range(D("B12"), 0, 1) && checkAssente(L("B18"))) {
      calcolato = round(sePositivo(sePositivo( ACE - sePositivo(D("RN00600600000001") - D("RS11301000000001")))));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    
    // B19 presente
    if (checkPresente(L("B19"))) {
      calcolato = round(sePositivo( D("RS11301000000001")));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    
    // operazioni straordinarie
    if (checkPresente(L("B18"))) {
      if ( A >= 0) {   
        calcolato = round(sePositivo(sePositivo( ACE - (A + D("GN02200100000001")))));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
      }
      
      if ( A < 0) {
        calcolato = round(sePositivo(sePositivo( ACE - X + B)));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
      }
    }
    
    // B12 uguale a 2
    if (D("B12") == 2) {
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
    }
    
    // B12 uguale a 3
    if (D("B12") == 3) {
      calcolato =  round(sePositivo(sePositivo( ACE - sePositivo(D("RN00600600000001")
          + D("PN00400200000001")
          + D("PN01000100000001")
          - D("RS11301000000001")))));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
  }
  
  @Override
  protected void preliquidaComponente() {
    // All output fields of the quadro are prepared for every module before the checks run.
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }
  
  protected void liquidaCalcolati() {
    
    String mod = null;
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      
      // rigo 080 agevolazioni territoriali
      riga = "080";
      
      // -- 080 - 002 valori ammessi in base all'anno indicato in col. 1
      codiceCampo = "RS" + riga + "002" + mod;
      // For years from 2017 onward, col. 2 may only be 0, 2 or 3, otherwise error 5347. For 2013
      // it may only be 0 or 1, otherwise error 5348. For other years col. 2 must be empty.
      if (L("RS" + riga + "001" + mod) >= 2017)
        controllaCampoInclusoNelRange(false, codiceCampo, "N1", "5347", d.getInf().BLOCCANTE_NO_BP, new int[] {0,2,3});
      else if (L("RS" + riga + "001" + mod) == 2013)
        controllaCampoInclusoNelRange(false, codiceCampo, "N1", "5348", d.getInf().BLOCCANTE_NO_BP, new int[] {0,1});
      else
        controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
      
      // The threshold is reset for each module before any scaling. Without the reset, it would
      // keep shrinking from one module to the next.
      SOGLIA = 100000;
      // --- 080 - 005 Agevolazione netta
      codiceCampo = "RS" + riga + "005" + mod;
      // Scaled by the ratio of col. 4 to col. 3. Example: col. 4 = 6, col. 3 = 12 gives a
      // threshold of 50000.
      if (checkPresente(D("RS" + riga + "003" + mod)))
        SOGLIA *= D("RS" + riga + "004" + mod) / D("RS" + riga + "003" + mod);
      
      // --- anno precedente al 2014 e col. 2 assente
      if (L("RS" + riga + "001" + mod) < 2014 && checkAssente(D("RS" + riga + "002" + mod)) && isPresenteDatoNelRigo("RS" + riga, mod)) {
        // Before 2014 with col. 2 empty, the net relief is 55% of col. 4, capped at the threshold.
        // Example: 100000 × 0.55 = 55000.
        calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.55, SOGLIA)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
        
      // --- anno precedente al 2014 e col. 2 uguale a 1
      } else if (L("RS" + riga + "001" + mod) < 2014 && D("RS" + riga + "002" + mod) == 1) {
        calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
        
      // --- anno dal 2014 e col. 2 assente
      } else if (L("RS" + riga + "001" + mod) >= 2014 && checkAssente(D("RS" + riga + "002" + mod))) {
        calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
        
      // --- col. 2 uguale a 2
      } else if (D("RS" + riga + "002" + mod) == 2) {
        // Codes 2 and 3 have no threshold, and the value is checked only as an upper bound.
        calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.70));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
        
      // --- col. 2 uguale a 3
      } else if (D("RS" + riga + "002" + mod) == 3) {
        calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.75));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
      }
    }
    
    // Liquidazione perdite SNC/SAS
    SezionePerditeSncSas sez = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 91);
    sez.liquida();
    
    // - Sezione operatività
    boolean obbligo_operativita = false;
    // Operativity becomes mandatory only when RF row 62 exists in module 3 and B65 is one of the
    // listed codes.
    if (doc.esisteSezione("RF", 3, 62)) {
      if (I("B65") == 1 || I("B65") == 2 || I("B65") == 3 || I("B65") == 30 || I("B65") == 31 
          || I("B65") == 32 || I("B65") == 33 || I("B65") == 34 || I("B65") == 35 || I("B65") == 36
          || I("B65") == 37 || I("B65") == 38 || I("B65") == 39 || I("B65") == 40
          || I("B65") == 41 || I("B65") == 42 || I("B65") == 43)
        obbligo_operativita = true;
    }
    Sezione sezione = new SezioneOperativita(L("B72") == 1, d, doc, quadro, 116, obbligo_operativita, false);
    sezione.liquida();
    
    // - totale perdite residue dei righi da RS180 a RS183
    codiceCampo = "RS18400300000001";
    // Sum of the residual losses in col. 5 over all modules of rows 180 to 183. RS184 col. 3 is
    // read later by the ZFU checks.
    calcolato = round(sePositivo( sum("RS180005") + sum("RS181005") + sum("RS182005") + sum("RS183005") ));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    
    // - copia nel rigo RS18400200000001 della differenza tra il valore del rigo RS18400300000001  
    //  e il valore del rigo RS18400100000001
    codiceCampo = "RS18400200000001";
    // Without the RH quadro, RS184 col. 2 must be empty.
    if (checkQuadroAssente("RH"))
      // controllo assenza dato
      controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    else {
      // calcolo il valore atteso
      calcolato = round(sePositivo( D("RS18400300000001") - D("RS18400100000001") ));
      // controllo che il valore calcolato sia uguale a quello individuato. Inserisco il valore atteso in
      // caso di valore mancante o errato
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
  }
  
  /**
  * Escludi post
  */
  public void liquidaComponenteSenzaPost() {
    // The flag stays true only while this call runs. If liquidaComponente throws, it is not reset.
    escludiPost = true;
    liquidaComponente();
    escludiPost = false;
  }
  
  /**
  * Liquidazione del quadro RS
  */
  @Override
  protected void liquidaComponente() {
    // -- Sezione credito Abruzzo
    Sezione sez = new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 102);
    // Each section runs in its own order and is bound to its own starting row number.
    sez.liquida();
    
    // -- Rigo RS104 obbligatorio se B28 e' diverso da zero
    if (I("B28") != 0) {
      controllaCampoObbligatorio("RS10400100000001");
    }
    
    // -- Controllo ricavi rigo RS107
    controllaRicavi("RS10700200000001");
    
    // -- Sezione prospetto Consorzi 
    sez = new SezioneConsorzi(d, doc, getNumMaxMod(), 108);
    sez.liquida();
    
    // -- Sezione/prospetto addebito canoni RAI 
    sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 111, 112, "B69", usaWarning);
    sez.liquida();
    
    // -- Prospetto Plusvalenze e Sopravvenienze
    sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(), 126);
    sez.liquida();
    
    // -- Prospetto Capitale
    sez = new ProspettoCapitale(d, doc, quadro, 130);
    sez.liquida();
    
    // -- Sezione Minusvalenze e Differenze Negative su partecipazioni
    sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, quadro, 143);
    sez.liquida();
    
    //  -- Sezione Prospetto spese per interventi su edifici in zone sismiche
    new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod(), 150).liquida();
  }
  
  /**
  * Controlla perdite
  */
  private void controllaPerdite() {
    for (int i = 1; i <= 4; i++) {
      String perdite_limitate = "RS044" + Util.formNum(3, i) + "00000001";
      // Col. 1 to 4 are compared with col. 5 to 8. Example: i = 1 compares RS044001 with RS044005.
      String perdite_limitate_tot = "RS044" + Util.formNum(3, i + 4) + "00000001";
      String perdite_piene = "RS045" + Util.formNum(3, i) + "00000001";
      String perdite_piene_tot = "RS045" + Util.formNum(3, i + 4) + "00000001";
      
      if (L(perdite_limitate) > L(perdite_limitate_tot))
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));
      if (L(perdite_piene) > L(perdite_piene_tot))
        DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));
    }
  }
  
  /**
  * Controlla agevolazioni territoriali
  */
  private void controllaAgevolazioniTerritoriali() {
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String modulo = Util.formNum(8, m);
      for (int r = 70; r <= 72; r++) {
        String riga = Util.formNum(3, r);
        // Only rows 70 to 72 that exist in the module are checked. For these, col. 1 equal to 0
        // raises error 1016.
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
          // se c'è la riga controllo che non sia 0 la colonna 1
          String codice = quadro + riga + "001" + modulo;
          if (L(codice) == 0) DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "");
        }
      }
    }
  }
  
  /**
  * Controlla rideterminazione acconto.
  * @param codice codice campo
  */
  private void controllaRideterminazioneAcconto(String codice) {
    double calcolato = D("RS07900100000001");
    // A negative RS079 col. 1 is treated as a ceiling of 0.
    if (calcolato < 0) calcolato = 0D;
    if (D(codice) > calcolato)
      DIA(((InfRedditi) d.getInf()).CONFERMA, "3801", codice, S(codice), calcolato);
  }
  
  /**
  * Controlla ricavi.
  * @param codice codice campo
  */
  private void controllaRicavi(String codice) {
    // Error 5622 is raised when both fields are zero. Error 5623 is raised when col. 1 is 1 and
    // col. 2 is not zero.
    if (L(codice) == 0 && L("RS10700100000001") == 0)
      DIA(((InfRedditi) d.getInf()).CONFERMA, "5622", codice, "");
    if (L(codice) != 0 && L("RS10700100000001") == 1)
      DIA(((InfRedditi) d.getInf()).CONFERMA, "5623", "RS10700100000001", "");
  }
  
  /**
  * controllo eccedenze deduzioni startup da riportare nei periodi successivi.
  */
  private void controlloEccedenzeDeduzioneStartupDaRiportareSuccDic() {
    // obiettivo: verificare che non siano trasferite a periodi successivi deduzioni
    // non trasferibili
    // rigo RS166 col. 1 (PRIMO PERIODO SUCCESSIVO)
    codiceCampo = "RS16600100000001";
    // A to X belong to the first period; A1 to X1 to the second. X, X1 and X2 consume the GN022
    // col. 2 amount in sequence, so each one depends on the ones before.
    A = sePositivo(D("RS16500200000001") - D("GN00600300000001")); //si usa l'importo deducibile nel periodo
    B = min(D("RS16500200000001"), D("RS16500500000001"));
    C = sePositivo(B - D("GN00600300000001"));
    D = sePositivo(A - C);
    double X = min(D, D("GN02200200000001"));
    double A1 = sePositivo(D("RS16500300000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
    double E1 = min(D("RS16500300000001"), sePositivo(D("RS16500500000001") - D("RS16500200000001")));
    double C1 = sePositivo(E1 - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
    double D1 = sePositivo(A1 - C1);
    // X1 can use only the part of GN022 col. 2 left after X.
    double X1 = min(D1, sePositivo(D("GN02200200000001") - X));
    
    // operazioni straordinarie
    if (checkPresente(L("B18")) 
        && checkAssente(L("RS16500100000001"))) {
      calcolato = round(sePositivo(A1 - X1));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // altri casi
    else if (checkAssente(L("B18"))) {
      // = differenza tra l'importo deducibile nel periodo e l'eccedenza residua del periodo precedente
      calcolato = round(sePositivo(D("RS16500300000001") - sePositivo(D("RN00600500000001")
          + D("TN00400300000001")
          + D("PN00400100000001")
          + D("PN01000200000001")
          - D("RS16500200000001"))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // reddito aggregato
    if (checkPresente(L("B18")) 
        && checkPresente(L("RS16500100000001"))) {
      // The aggregated income case (B18 and RS165 col. 1 present) is checked against the other two
      // columns. Those may not have been checked yet when this runs.
      calcolato = round(sePositivo( min(D("RS16500300000001"), sePositivo(D("RS16500200000001")
          + D("RS16500300000001")
          + D("RS16500400000001")
          + D("RS16400100000001")
          - D("GN00600300000001")
          - D("GN02200200000001")
          - D("RS16600200000001")
          - D("RS16600300000001")))));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    
    // rigo RS166 col. 2 (SECONDO PERIODO SUCCESSIVO)
    codiceCampo = "RS16600200000001";
    double A2 = sePositivo(D("RS16500400000001") 
        - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));
    double E2 = min(D("RS16500400000001"),
        sePositivo(D("RS16500500000001") - D("RS16500200000001") - D("RS16500300000001")) );
    double C2 = sePositivo(E2 - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));
    double D2 = sePositivo(A2 - C2);
    // X2 uses what remains of GN022 col. 2 after X and X1.
    double X2 = min(D2, sePositivo(D("GN02200200000001") - X - X1));
    
    // operazioni straordinarie
    if (checkPresente(L("B18")) 
        && checkAssente(L("RS16500100000001"))) {
      calcolato = round(sePositivo(A2 - X2));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // altri casi
    else if (checkAssente(L("B18"))) {
      // = differenza tra l'importo deducibile nel periodo successivo e la somma dell'importo deducibile nel
      // periodo e dell'eccedenza residua esistente all'inizio del periodo precedente
      calcolato = round(sePositivo(D("RS16500400000001")
          - sePositivo(D("RN00600500000001")
              + D("TN00400300000001")
              + D("PN00400100000001")
              + D("PN01000200000001")
              - D("RS16500200000001")
              - D("RS16500300000001"))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // reddito aggregato
    if (checkPresente(L("B18")) 
        && checkPresente(L("RS16500100000001"))) {
      calcolato = round(sePositivo( min(D("RS16500400000001"), sePositivo(D("RS16500200000001")
          + D("RS16500300000001")
          + D("RS16500400000001")
          + D("RS16400100000001")
          - D("GN00600300000001")
          - D("GN02200200000001")
          - D("RS16600100000001")
          - D("RS16600300000001")))));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    } 
    
    // rigo RS166 col. 3 (TERZO PERIODO SUCCESSIVO)
    codiceCampo = "RS16600300000001";
    double A3 = sePositivo(D("RS16400100000001") 
        - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001")));
    double X3 = sePositivo(D("GN02200200000001") - X - X1 - X2);
    // D3 is computed but not used below.
    double D3 = sePositivo(D("RS16400100000001") 
        - sePositivo(D("RN00600500000001") 
            + D("TN00400300000001")
            + D("PN00400100000001")
            + D("PN01000200000001") 
            - D("RS16500200000001")
            - D("RS16500300000001")
            - D("RS16500400000001"))
        - D("TN01700200000001"));
    
    // operazioni straordinarie
    if (checkPresente(L("B18")) 
        && checkAssente(L("RS16500100000001"))) {
      calcolato = round(sePositivo(A3 - X3));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // altri casi
    else if (checkAssente(L("B18"))) {
      // = differenza tra l'importo del rigo RS164 e la somma dell'importo deducibile nel periodo
      // e delle eccedenze residue dei periodi precedenti, al netto del rigo TN017 col. 2
      calcolato = round(sePositivo(D("RS16400100000001")
          - sePositivo(D("RN00600500000001")
              + D("TN00400300000001")
              + D("PN00400100000001")
              + D("PN01000200000001")
              - D("RS16500200000001")
              - D("RS16500300000001")
              - D("RS16500400000001"))
          - D("TN01700200000001")));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // reddito aggregato
    if (checkPresente(L("B18")) 
        && checkPresente(L("RS16500100000001"))) {
      calcolato = round(sePositivo( min(D("RS16400100000001"), sePositivo(D("RS16500200000001")
          + D("RS16500300000001")
          + D("RS16500400000001")
          + D("RS16400100000001")
          - D("GN00600300000001")
          - D("GN02200200000001")
          - D("RS16600100000001")
          - D("RS16600200000001")))));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    } 
  }
  
  /**
  * controllo eccedenza detrazione spettante per l'investimento in start up non recuperata
  * dal soggetto dichiarante ma trasferita in esercizi successivi.
  * 
  */
  private void controlloEccedenzaDetrazioneStartup() {
    // obiettivo: verificare che non siano trasferite a periodi successivi detrazioni
    // non trasferibili
    // rigo RS173 col. 1 (PRIMO PERIODO SUCCESSIVO)
    codiceCampo = "RS17300100000001";
    // The branches depend on B18 and B19. When both are present, two checks run on the same field.
    if (checkPresente(L("B18"))) {
      calcolato = round(sePositivo(min(sePositivo(D("RS17200300000001")
          - sePositivo(D("RN01000100000001")
              + D("RQ04301100000001")
              + D("RQ06201100000001")
              - D("RS17200200000001"))),
          sePositivo(D("RS17200200000001") 
              + D("RS17200300000001") 
              + D("RS17200400000001") 
              + sum("RS171002") 
              - (D("RQ04301100000001")
                  + D("RQ06201100000001")
                  + D("GN01500100000001")
                  + D("RN01000100000001"))
              - D("RS17300200000001")
              - D("RS17300300000001")))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
      // -- importo del rigo RS172 col. 3 ridotto della differenza tra gli
      // importi utilizzati nel periodo e l'importo del rigo RS172 col. 2
      calcolato = round(sePositivo(D("RS17200300000001")
          - sePositivo(D("RN01000100000001")
              + D("RQ04301100000001")
              + D("RQ06201100000001")
              - D("RS17200200000001"))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    if (checkPresente(L("B19"))) {
      // -- si considera l'importo del rigo TN010 al netto del rigo RS171 col. 2
      calcolato = round(sePositivo(D("RS17200300000001")
          - sePositivo(D("RQ04301100000001")
              + D("RQ06201100000001")
              + sePositivo(D("TN01000100000001") - sum("RS171002"))
              - D("RS17200200000001"))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    
    // rigo RS173 col. 2 (SECONDO PERIODO SUCCESSIVO)
    codiceCampo = "RS17300200000001";
    if (checkPresente(L("B18"))) {
      calcolato = round(sePositivo( min(sePositivo(D("RS17200400000001")
          - sePositivo(D("RN01000100000001")
              + D("RQ04301100000001")
              + D("RQ06201100000001")
              - D("RS17200200000001")
              - D("RS17200300000001"))), sePositivo(D("RS17200200000001")
              + D("RS17200300000001")
              + D("RS17200400000001")
              + sum("RS171002") 
              - (D("RN01000100000001") 
                  + D("RQ04301100000001") 
                  + D("RQ06201100000001") 
                  + D("GN01500100000001"))
              - D("RS17300100000001")
              - D("RS17300300000001")))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
      // -- importo del rigo RS172 col. 4 ridotto della differenza tra gli
      // importi utilizzati nel periodo e gli importi del rigo RS172 col. 2 e 3
      calcolato = round(sePositivo( sePositivo(D("RS17200400000001")
          - sePositivo(D("RN01000100000001")
              + D("RQ04301100000001")
              + D("RQ06201100000001")
              - D("RS17200200000001")
              - D("RS17200300000001")))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    if (checkPresente(L("B19"))) {
      // -- si considera l'importo del rigo TN010 al netto del rigo RS171 col. 2
      calcolato = round(sePositivo(sePositivo(D("RS17200400000001")
          - sePositivo(D("RQ04301100000001")
              + D("RQ06201100000001")
              + sePositivo(D("TN01000100000001") - sum("RS171002"))
              - D("RS17200200000001")
              - D("RS17200300000001")))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    
    // rigo RS173 col. 3 (TERZO PERIODO SUCCESSIVO)
    codiceCampo = "RS17300300000001";
    if (checkPresente(L("B18"))) {
      calcolato = round(sePositivo(min(sePositivo(sePositivo(sum("RS171002")
          - sePositivo(D("RN01000100000001")
              + D("RQ04301100000001")
              + D("RQ06201100000001")
              - D("RS17200200000001") 
              - D("RS17200300000001")
              - D("RS17200400000001")))),
          sePositivo(D("RS17200200000001")
              + D("RS17200300000001")
              + D("RS17200400000001")
              + sum("RS171002")
              - (D("RN01000100000001")
                  + D("RQ04301100000001")
                  + D("RQ06201100000001")
                  + D("GN01500100000001"))
              - D("RS17300100000001")
              - D("RS17300200000001")))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
      // -- importo del rigo RS171 col. 2 ridotto della differenza tra gli
      // importi utilizzati nel periodo e gli importi del rigo RS172
      calcolato = round(sePositivo(sum("RS171002")
          - sePositivo(D("RN01000100000001")
              + D("RQ04301100000001")
              + D("RQ06201100000001")
              - D("RS17200200000001")
              - D("RS17200300000001")
              - D("RS17200400000001"))));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
    }
    // With B19 present, the third period must be empty.
    if (checkPresente(L("B19"))) {
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
    }
  }
  
  /**
  * Controllo dell'ammontare dell'agevolazione ZFU (col. 7) e del residuo (col. 9) nei righi
  * da RS180 a RS183.
  */
  private void controlloAmmontareAgevolazioneZFU() {
    String mod = null;
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      for (rigaI = 180; rigaI <= 183; rigaI++) {
        riga = getRiga(rigaI);
        codiceCampo = "RS" + riga + "007" + mod;
        
        // aliquota ricavata dal quadro RN, altrimenti 24%
        if (checkPresente(D("RN00700200000001"))
            && checkPresente(D("RN00601100000001")))
          B = D("RN00900100000001") / D("RN00601100000001");
        else
          B = 0.24;
        
        if (D("B12") < 2
            && checkAssente(L("B18"))
            && checkAssente(L("B19"))) {
          // --- il calcolato corrisponde all'importo col. 5 * aliquota
          calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B));
          controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
        } else if (D("B12")  == 3 && checkPresente(D("RF06600300000001"))) {
          // --- il calcolato corrisponde all'importo col. 5 * rapporto RF066 col. 2 / col. 3 * aliquota
          calcolato = round(sePositivo(D("RS" + riga + "005" + mod)
              * (abs(D("RF06600200000001")) / abs(D("RF06600300000001")))
              * B));
          controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
        }
        
        // società trasparenti ed operazioni straordinarie
        if (D("B12") == 2
            || checkPresente(L("B18"))
            || checkPresente(L("B19"))) {
          // --- campo non visibile
          controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        }
        
        // controllo che il residuo agevolabile (col. 9) sia congruente con il risultato tra col. 8 e col. 7
        codiceCampo = "RS" + riga + "009" + mod;
        // Reads col. 7 after the check above, which may have inserted the expected value.
        calcolato = round(sePositivo(D("RS" + riga + "008" + mod) - D("RS" + riga + "007" + mod)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
      }
    }
  }
  
  /**
  * Controllo del totale agevolabile ZFU (rigo RS184 col. 4).
  */
  private void controlloTotaleAgevolabileZFU() {
    codiceCampo = "RS18400400000001";
    
    // aliquota ricavata dal quadro RN, altrimenti 24%
    if (checkPresente(D("RN00700200000001"))
        && checkPresente(D("RN00601100000001")))
      B = D("RN00900100000001") / D("RN00601100000001");
    else
      B = 0.24;
    
    // quadro RN presente e B18 presente
    if (checkQuadroPresente("RN")
        && checkPresente(L("B18"))) {
      calcolato = round(sePositivo(D("RS18400200000001") * B));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
    }
    
    // -- B12 uguale a 3
    else if (D("B12") == 3 && checkPresente(D("RF06600300000001"))) {
      calcolato = round(sePositivo(D("RS18400300000001")
          * (abs(D("RF06600200000001")) / abs(D("RF06600300000001")))
          * B));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
    }
    
    else if (D("B12") < 2
        && checkAssente(L("B18"))
        && checkAssente(L("B19"))) {
      // --- il calcolato corrisponde all'importo col. 3 * aliquota
      calcolato = round(sePositivo(D("RS18400300000001") * B));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
    }
    else if (((D("B12") == 2) || checkPresente(L("B18")) || checkPresente(L("B19")))
        && (checkQuadroAssente("RN")
        || checkAssente(L("B18")))) {
      // --- campo non visibile
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    }
  }
  
  /**
  * Controllo del rigo RS184 col. 5 (perdite residue al netto di quelle utilizzate).
  */
  private void controlloPerditeQuadroRfZFU() {
    codiceCampo = "RS18400500000001";
    // Without RS184 col. 1, col. 5 must be empty.
    if (checkAssente(D("RS18400100000001")))
      // controllo assenza dato
      controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    // ente non residente
    else if (isEnteNonResPost()) {
      // calcolo il valore atteso
      calcolato = round(sePositivo(sePositivo( 
          D("RS18400100000001") - D("RF06300100000001"))));
      // controllo che il valore calcolato sia uguale a quello individuato. Inserisco il valore atteso in
      // caso di valore mancante o errato
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
    else {
      // calcolo il valore atteso
      calcolato = round(sePositivo(sePositivo( 
          D("RS18400100000001")
              - D("RN00600200000001")
              - (D("PN00100300000001") - D("PN00300300000001"))
              - D("TN00400200000001")
              - D("GN00600200000001"))));
      // controllo che il valore calcolato sia uguale a quello individuato. Inserisco il valore atteso in
      // caso di valore mancante o errato
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
  }
  
}
