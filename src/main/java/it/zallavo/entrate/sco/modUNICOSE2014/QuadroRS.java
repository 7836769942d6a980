/*
 * Runs the RS checks and computations. Each section is handed to its own Sezione or Riga object,
 * built from the same d and doc, and run through liquida in a fixed sequence. Between sections the
 * class does its own work: totals and checks on module 00000001, a per-module stock computation,
 * and the rule that makes the RS048 operativity section mandatory. Every total is written with
 * inserisciCampo and then compared again, so code 1018 comes out whenever the stored field ends up
 * different from the computed value. isSoggettoOperativo reads the RS048 answers and passes its
 * result to the RS6–RS13 loss section.
 */
package it.zallavo.entrate.sco.modUNICOSE2014;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneZoneFrancheUrbane;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneInvestimentiStartUpInnovative;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneErroriContabiliENC;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneDeduzioneACE;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneDatiDiBilancio;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneCrediti;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneControlloPerditeRS6RS13;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneConsorzi;
import it.zallavo.entrate.sco.modUNICOSE2015.RigaAdeguamentoStudi;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modUNICO2016.SezioneOperativita;
import it.zallavo.entrate.sco.modUNICO2016.SezionePerditeSncSas;
import it.zallavo.entrate.sco.modUNICO2014.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modUNICO2014.SezioneSpeseRiqualificazioneEnergetica;

public class QuadroRS extends Quadro {
  int rcAppo;

  /**
   * Field codes are built as row/column prefix plus an eight-character module suffix. For example,
   * "RS016002" + mod1 gives RS01600200000001.
   */
  protected void liquidaComponente() {
    String nMod = "", mod1 = "00000001";
    long comodo = 0;
    String codice;
    InfUnico inf = (InfUnico)d.getInf();
    
    Sezione sc = new SezioneConsorzi(d, doc, getNumMaxMod(), 13);
    sc.liquida();
    Sezione sat = new SezioneAmmortamentoTerreni(d, doc, 14);
    sat.liquida();
    codice = "RS016002" + mod1;
    long calcolato = L("RS016001" + mod1);
    // The 1415 check only applies when RS016001 is positive. With 100 and 150 it fires; with
    // RS016001 at 0 it is skipped, whatever RS016002 holds.
    if (calcolato > 0 && (L(codice) > calcolato)) {
      DIA(inf.BLOCCANTE_NO_BP, "1415", codice, S(codice), calcolato);
    }
    ProspettoPlusvalenzeSopravvenienze pps = new ProspettoPlusvalenzeSopravvenienze(d, doc, getQuadro(), getNumMaxMod(), 17);
    pps.liquida();
    // RS032001 is the sum of rows 027–031 of column 001 in module 1.
    comodo = L("RS027001" + mod1) + L("RS028001" + mod1) + L("RS029001" + mod1) + L("RS030001" + mod1) + L("RS031001" + mod1);
    inserisciCampo("RS032001" + mod1, comodo);
    if (L("RS032001" + mod1) != comodo) {
      DIA(inf.CONFERMA, "1018", "RS032001" + mod1, S("RS032001" + mod1), comodo);
    }
    // RS043001 is the sum of rows 033–042 in the same way.
    comodo = L("RS033001" + mod1) + L("RS034001" + mod1) + L("RS035001" + mod1) + L("RS036001" + mod1) + L("RS037001" + mod1)
      + L("RS038001" + mod1) + L("RS039001" + mod1) + L("RS040001" + mod1) + L("RS041001" + mod1) + L("RS042001" + mod1);
    inserisciCampo("RS043001" + mod1, comodo);
    if (L("RS043001" + mod1) != comodo) {
      DIA(inf.CONFERMA, "1018", "RS043001" + mod1, S("RS043001" + mod1), comodo);
    }
    // viene determinata la quota
    // eccedente della consistenza e valore medio del magazzino
    for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
      nMod = Util.formNum(8, indmod);
      // RS047001 is zeroed first, so a module that yields no value still gets a defined field
      // before the checks below.
      inserisciCampo("RS047001" + nMod, 0.0);
      codice = "RS045001" + nMod;
      // RS045 and RS046 are each compared with RS044 separately, so both can produce code 1027 in
      // the same module.
      if (L(codice) > L("RS044001" + nMod)) {
        DIA(inf.CONFERMA, "1027", codice, S(codice), L(codice));
      }
      codice = "RS046001" + nMod;
      if (L(codice) > L("RS044001" + nMod)) {
        DIA(inf.CONFERMA, "1027", codice, S(codice), L(codice));
      }
      codice = "RS047001" + nMod;
      // The remainder is clamped at zero. With 1000, 300 and 200 the result is 500; with 1000, 800
      // and 400 it would be −200, so 0 is stored.
      comodo = Math.max(0, L("RS044001" + nMod) - L("RS045001" + nMod) - L("RS046001" + nMod));
      inserisciCampo(codice, comodo);
      if (L(codice) != comodo) {
        DIA(inf.CONFERMA, "1018", codice, S(codice), comodo);
      }
    }
    // sezione operativita' obbligatoria se presente il quadro RF o RG e B65 compreso tra 30 e 43
    boolean obbligo_operativita = false;
    // The B65 test is inclusive of 30 and 43, and either the RF or the RG quadro is enough.
    if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) && I("B65") > 29 && I("B65") < 44) {
      obbligo_operativita = true;
    }
    Sezione sez = new SezioneOperativita(d, doc, quadro, 48, obbligo_operativita, false);
    sez.liquida();
    sez = new SezioneCFC(d, doc, getNumMaxMod(), 58, 59);
    sez.liquida();
    // se la riga 061 e' presente, i campi RS061001 - RS061004 sono obbligatori
    if (doc.dich.esisteQuadroRigaModello("RS", "061", mod1)) {
      if (! doc.dich.esisteCampo("RS061001" + mod1)) {
        DIA(inf.CONFERMA, "1016", "RS061001" + mod1, "", "");
      }
      if (! doc.dich.esisteCampo("RS061002" + mod1)) {
        DIA(inf.CONFERMA, "1016", "RS061002" + mod1, "", "");
      }
      if (! doc.dich.esisteCampo("RS061003" + mod1)) {
        DIA(inf.CONFERMA, "1016", "RS061003" + mod1, "", "");
      }
      if (! doc.dich.esisteCampo("RS061004" + mod1)) {
        DIA(inf.CONFERMA, "1016", "RS061004" + mod1, "", "");
      }
    }
    //sezione spese per riqualificazione energetica
    SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d, doc, getNumMaxMod(), 62, S("B62"), S("B63"));
    sezioneSpeseRiqEnerg.liquida();
    
    Sezione sca = new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 67);
    sca.liquida();
    Sezione spss = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 70);
    spss.liquida();
    sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 81, 82, "B69");
    sez.liquida();
    Riga riga = new RigaAdeguamentoStudi(d, doc, getQuadro(), 83);
    riga.liquida();
    sez = new SezioneDeduzioneACE(d, doc, getQuadro(), getNumMaxMod(), 84, 85);
    sez.liquida();
    
    
    // codice still holds the RS047 code of the last module from the loop above; these two sections
    // do not read it.
    sez = new SezioneCrediti(d, doc, codice);
    sez.liquida();
    sez = new SezioneDatiDiBilancio(d, doc, codice);
    sez.liquida();
    sez = new SezioneMinusvalenzeEDifferenzeNegative (d, doc, quadro, 142);
    sez.liquida();
    
    sez = new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod(), 150);
    sez.liquida();
    
    sez = new SezioneInvestimentiStartUpInnovative (d, doc, quadro, getNumMaxMod(), 170);
    sez.liquida();
    sez = new SezioneZoneFrancheUrbane (d, doc, quadro, getNumMaxMod(), 180);
    sez.liquida();
        
    // The operativity result is computed here, after the earlier sections have run, and usaWarning
    // comes from the constructor.
    Sezione sezRS6RS13 = new SezioneControlloPerditeRS6RS13 (d, doc, "RS", isSoggettoOperativo(), usaWarning);
    sezRS6RS13.liquida();
    
    sez = new SezioneErroriContabiliENC(d,doc, quadro, getNumMaxMod(), 201, "U6114");
    sez.liquida();
  }

  public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, "RS", quadroDaLiquidare);
    // usaWarning is assigned to an inherited field, which is later passed to
    // SezioneControlloPerditeRS6RS13.
    this.usaWarning=usaWarning;
  }

  protected void preliquidaComponente() {
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }
  
  
  // determina se il soggetto e' da considerare operativo in base ai campi della riga RS048
  public boolean isSoggettoOperativo(){
    
    
    // The columns are read from module 1 of row RS048. Note that interpelloReddito is column 004
    // and interpelloPatrimonio is column 003.
    int esclusione = I("RS04800100000001");
    int disapplicazione = I("RS04800200000001");
    int interpelloReddito = I("RS04800400000001");
    int interpelloPatrimonio = I("RS04800300000001");
    boolean isOperativo = false;
    // condizioneDisappl holds for codes 2, 3, 7, 8, 9 and 99.
    boolean condizioneDisappl = (disapplicazione==2 || disapplicazione==3 || (disapplicazione>=7&&disapplicazione<=9) || disapplicazione==99);
    
    // Because && binds tighter than ||, interpelloPatrimonio != 1 gates only the last bracketed
    // group. For example, with every RS048 value at 0, RS055003 = 500 and RS055002 = 400, the last
    // group holds and the result is true. With interpelloPatrimonio = 1, only the first three
    // terms can make it true.
    isOperativo = esclusione!=0 ||                                                     //escluso
            interpelloReddito==3 ||
            (interpelloReddito==2 && (condizioneDisappl)) ||
            interpelloPatrimonio!=1 &&
                
                (I("RS04800000000001")!=0 ||
                 (condizioneDisappl) ||
                 interpelloReddito==1 ||
                 I("RS04800700000001")==1 ||
                 (L("RS05500300000001")>=L("RS05500200000001") &&
                  (interpelloReddito==0 || interpelloReddito==2)));
    return isOperativo;
  }



}
