/*
 * Computes and cross-checks the RN section of a return, and then RV. Each RN field is rebuilt from
 * fields of other sections (RA, RB, RC, RP, RL, RH, RS, RU, CR, CM, FA and others). After a value
 * is written with inserisciCampo it is compared with the recomputed figure, and DIA is called with
 * a severity from d.getInf(), a numeric code, the field and the expected value. The constructor
 * sums pension amounts into reddito_pensione, and preliquidaComponente zeroes the computed fields.
 * liquidaComponente then runs the whole chain in a fixed order, ending with liquidaRV.
 * impostaVariabiliGlobali sets redditi, perdite and LSUconcorre, which the income, withholding, RP
 * and RV steps later read.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2012.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.DetrazioniLavoro;
import it.zallavo.entrate.sco.liquidatori2012.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2012.ImpostaLorda;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaTrasparenza;

/**
 * Field codes throughout are a two-letter section, a three-digit row, a three-digit column and an
 * eight-digit module number. The loops build them that way with Util.formNum(3, ...) and
 * Util.formNum(8, ...), so RC, row 3, column 001, module 2 is RC00300100000002.
 */
public class QuadroRN extends QuadroRiepilogativo {

  /**
   * Codes outside the row/column layout; codiceStato is read in the constructor and
   * codicePaeseEstero in controllaDeduzioneAbitazionePrincipale.
   */
  String codicePaeseEstero="B75";
  String codiceStato="B64";


  /**
   * Public static codes are plain literals, so other classes can use them without an instance. ACE
   * and ACEUtilizzata point into section RS, not RN.
   */
  public static String ACE="RS03701000000001";
  String ACEUtilizzata="RS03701200000001";
  static String redditoRiferimentoAgevolazioni="RN00100100000001";
  public static String creditiFondi="RN00100200000001";
  public static String perditeCompensabili="RN00100300000001";
  /**
   * Instance codes are built from the inherited quadro as it stands once the superclass
   * constructor has returned, always for module 00000001.
   */
  String redditoMinimoPartecipazione=quadro+"001004"+"00000001";

  public static String complessivo="RN00100500000001";
  String deduzioneAbitazione=quadro+"002001"+"00000001";
  String oneriDeducibili=quadro+"003001"+"00000001";
  String imponibile=quadro+"004001"+"00000001";

  public static String impostaLorda="RN00500100000001";

  String detrazioneConiuge=quadro+"006001"+"00000001";
  String detrazioneFigli=quadro+"007001"+"00000001";
  String ulterioreDetrazioneFigli=quadro+"008001"+"00000001";
  String detrazioneAltriFamiliari=quadro+"009001"+"00000001";
  String detrazioneDipendente=quadro+"010001"+"00000001";
  String detrazionePensione=quadro+"011001"+"00000001";
  String caselladetrazioneAssimilati=quadro+"012001"+"00000001";
  String detrazioneAssimilati=quadro+"012002"+"00000001";
  String totaleDetrazioni_FamLav=quadro+"013001"+"00000001";

  String detrazioneRPsez5_tot=quadro+"014001"+"00000001";
  String detrazioneRPsez5_residuo=quadro+"014002"+"00000001";
  String detrazioneRPsez5_fruita=quadro+"014003"+"00000001";
  String detrazioneRPsez1=quadro+"015001"+"00000001";
  String detrazioneRPsez3_41=quadro+"016001"+"00000001";
  String detrazioneRPsez3_36=quadro+"017001"+"00000001";
  String detrazioneRPsez4=quadro+"019001"+"00000001";
  String detrazioneRPsez6=quadro+"020001"+"00000001";
  String detrazioneSicurezza=quadro+"021001"+"00000001";
  String totaleDetrazioni=quadro+"022001"+"00000001";

  String detrazioniPatologie=quadro+"023001"+"00000001";

  String creditoPrimaCasa=quadro+"024001"+"00000001";
  String creditoOccupazione=quadro+"024002"+"00000001";
  String creditoReintegro=quadro+"024003"+"00000001";
  String creditoMediazioni=quadro+"024004"+"00000001";

  String totaleAltreDetrazioni=quadro+"025001"+"00000001";

  public static String impostaNetta="RN02600100000001";
  String creditoAbruzzoAltriImmob=quadro+"027001"+"00000001";
  String creditoAbruzzoAbPrinc=quadro+"028001"+"00000001";
  String creditiResiduidetrFigli=quadro+"029001"+"00000001";
  String creditiResiduiIncapienti=quadro+"029002"+"00000001";

  String imposteFigurative=quadro+"030001"+"00000001";
  String creditiEsteri=quadro+"030002"+"00000001";
  String creditiFondiOrdinari=quadro+"031001"+"00000001";
  String altriCrediti=quadro+"031002"+"00000001";
  String ritenuteSospese=quadro+"032001"+"00000001";
  String altreRitenute=quadro+"032002"+"00000001";
  String ritenuteArt5=quadro+"032003"+"00000001";
  String ritenuteTotali=quadro+"032004"+"00000001";
  String differenza=quadro+"033001"+"00000001";
  String creditiImpresa=quadro+"034001"+"00000001";
  String eccedenza_ICI=quadro+"035001"+"00000001";
  String eccedenza=quadro+"035002"+"00000001";
  String eccedenzaF24=quadro+"036001"+"00000001";

  String accontiSospesi=quadro+"037001"+"00000001";
  String accontiRecuperoImpSost=quadro+"037002"+"00000001";
  String accontiCeduti=quadro+"037003"+"00000001";
  String accontiMinimi=quadro+"037004"+"00000001";
  String accontiF24=quadro+"037005"+"00000001";
  String accontiVersati=quadro+"037006"+"00000001";

  String rest_bonus_incapienti=quadro+"038001"+"00000001";
  String rest_bonus_famiglie=quadro+"038002"+"00000001";
  
  String rimborso_detr_figli=quadro+"039001"+"00000001";  
  String rimborso_detr_canoni=quadro+"039002"+"00000001";  

  String irpef730Trattenuto=quadro+"040001"+"00000001";
  String irpef730F24=quadro+"040002"+"00000001";
  String irpef730Rimborsato=quadro+"040003"+"00000001";

  String impostaDebito=quadro+"041001"+"00000001";
  String impostaCredito=quadro+"042001"+"00000001";

  String creditoResiduo1=quadro+"043001"+"00000001";
  String creditoResiduo2=quadro+"043002"+"00000001";
  String creditoResiduo3=quadro+"043003"+"00000001";
  String creditoResiduo4=quadro+"043004"+"00000001";
  String creditoResiduo5=quadro+"043005"+"00000001";
  String creditoResiduo6=quadro+"043006"+"00000001";

  /**
   * Sum filled once by the constructor and later passed unchanged to ImpostaLorda and to both
   * AddizionaleComunale calls.
   */
  long reddito_pensione=0L;

  /**
   * Both are recomputed from scratch by impostaVariabiliGlobali and read by liquidaComplessivo.
   * They are instance state, so that method must run first.
   */
  long	perdite=0L;
  long redditi=0L;

  public QuadroRN(Trace d, ContenutoDocumento doc,String quadroDaLiquidare){
    super(d,doc,"RN",quadroDaLiquidare);

    // Outside ASSISTENZA mode, a document with no section under quadro makes this section not
    // addable.
    if (!d.getInf().ASSISTENZA && !doc.esisteQuadro(quadro))
      isAggiungibile=false;

    // A false isAggiungibile, whether it comes from the test above or from the superclass, is
    // turned back to true when I(codiceStato) is 0, so this test can undo the one before it.
    if (!d.getInf().ASSISTENZA && !isAggiungibile && I(codiceStato)==0)
      isAggiungibile=true;

    //calcolo redditi di pensione
    int numMaxMod=doc.dich.maxModuliDaQuadro("RC");
    // For every RC module and rows 1 to 4, column 003 is added only when column 001 equals 1. For
    // module 2, row 3 that compares RC00300100000002 with 1 and adds RC00300300000002.
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modello=Util.formNum(8, indmod);
      for (int indriga=1;indriga<=4;indriga++){
        String riga=Util.formNum(3, indriga);
        if (L("RC"+riga+"001"+modello)==1)
          reddito_pensione+=L("RC"+riga+"003"+modello);
      }
    }
  }

  /**
   * Zeroes the fields this class recomputes. Fields not listed here, such as altreRitenute,
   * ritenuteArt5, the eccedenza, acconti and irpef730 fields and creditoResiduo1, keep their
   * values and are only checked later.
   */
  protected void preliquidaComponente(){
    inserisciCampo(redditoMinimoPartecipazione,0.);
    inserisciCampo(complessivo,0.);
    inserisciCampo(deduzioneAbitazione,0.);
    inserisciCampo(oneriDeducibili,0.);
    inserisciCampo(imponibile,0.);
    inserisciCampo(impostaLorda,0.);

    inserisciCampo(detrazioneConiuge,0.);
    inserisciCampo(detrazioneFigli,0.);
    inserisciCampo(ulterioreDetrazioneFigli,0.);
    inserisciCampo(detrazioneAltriFamiliari,0.);
    inserisciCampo(detrazioneDipendente,0.);
    inserisciCampo(detrazionePensione,0.);
    inserisciCampo(caselladetrazioneAssimilati,0.);
    inserisciCampo(detrazioneAssimilati,0.);
    inserisciCampo(totaleDetrazioni_FamLav,0.);

    inserisciCampo(detrazioneRPsez5_tot,0.);
    inserisciCampo(detrazioneRPsez5_fruita,0.);
    inserisciCampo(detrazioneRPsez5_residuo,0.);
    inserisciCampo(detrazioneRPsez1,0.);
    inserisciCampo(detrazioneRPsez3_41,0.);
    inserisciCampo(detrazioneRPsez3_36,0.);
    inserisciCampo(detrazioneRPsez4,0.);
    inserisciCampo(detrazioneRPsez6,0.);
    inserisciCampo(detrazioneSicurezza,0.);
    inserisciCampo(totaleDetrazioni,0.);

    inserisciCampo(detrazioniPatologie,0.);

    inserisciCampo(creditoPrimaCasa,0.);
    inserisciCampo(creditoOccupazione,0.);
    inserisciCampo(creditoReintegro,0.);
    inserisciCampo(creditoMediazioni,0.);

    inserisciCampo(totaleAltreDetrazioni,0.);

    inserisciCampo(impostaNetta,0.);
    inserisciCampo(creditoAbruzzoAbPrinc,0.);
    inserisciCampo(creditoAbruzzoAltriImmob,0.);


    inserisciCampo(creditiEsteri,0.);
    inserisciCampo(ritenuteTotali,0.);

    inserisciCampo(differenza,0.);
    inserisciCampo(creditiImpresa,0.);
    inserisciCampo(impostaDebito,0.);
    inserisciCampo(impostaCredito,0.);

    inserisciCampo(creditoResiduo2,0.);
    inserisciCampo(creditoResiduo3,0.);
    inserisciCampo(creditoResiduo4,0.);
    inserisciCampo(creditoResiduo5,0.);
    inserisciCampo(creditoResiduo6,0.);
    // deduzioneAbitazione.substring(2) drops the two-letter prefix, so the XN code is XN plus
    // 00200100000001. The value is read before doc.dich.eliminaQuadro("XN") and written back after
    // it, so this one XN field is carried across the removal of the XN section.
    double deduzione=D("XN"+this.deduzioneAbitazione.substring(2));
    doc.dich.eliminaQuadro("XN");
    inserisciCampo("XN"+this.deduzioneAbitazione.substring(2),deduzione);
  }

  /**
   * Order matters. The home deduction and global totals come first, then the total income, taxable
   * income, gross tax, deductions, net tax, credits, balance, residual credits and finally RV. Each
   * step reads fields written by the steps before it.
   */
  protected void liquidaComponente(){
    //deduzione abitazione principale
    if (doc.dich.esisteQuadro("RB"))
    {
      // The RN home deduction is copied from XN only when form RB exists. Otherwise the XN value
      // is cleared and the RN field keeps the 0 set in preliquidaComponente.
      // Written before impostaVariabiliGlobali, whose LSU income threshold reads it.
      inserisciCampo(deduzioneAbitazione, D("XN"+this.deduzioneAbitazione.substring(2)));
    }
    else
      inserisciCampo("XN"+this.deduzioneAbitazione.substring(2), 0.);

    // Must come before liquidaComplessivo, which reads redditi, perdite and the LSUconcorre flag
    // set here.
    impostaVariabiliGlobali();

    if (d.getInf().ASSISTENZA){
      // In ASSISTENZA mode the RB and RP lookups, the optional business section and the
      // cross-section checks run before liquidaComplessivo, so the totals see whatever those steps
      // write.
      Sezione sez=new RicercaCanoniConvenzionaliPF(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 6, 21, 23, d.getInf().WARNING_CONTROLLI);
      sez.liquida();

      sez=new RicercaDatiRistrutturazione(d, doc, "RP", doc.dich.maxModuliDaQuadro("RP"), 41, 47, 51, 54, d.getInf().WARNING_CONTROLLI);
      sez.liquida();

      if (AltreCostanti.integrale) liquidaRNImpresa();
      controllaCoerenzaQuadri();
    }

    liquidaComplessivo();

    // The diagnostic code depends on I("B10") and on BaseTelem.currentContext. It is raised at
    // CONFERMA on CS001001 when complessivo plus RC014002 exceeds 300000 and no CS section exists;
    // for example 280000 + 25000 = 305000 triggers it.
    String diagn="4292";
    if (I("B10")==1){
      if (BaseTelem.currentContext==1) diagn="4289";
      else diagn="4290";
    }
    if ((L("RN00100500000001")+L("RC01400200000001"))>300000 && !doc.esisteQuadro("CS"))
      DIA(d.getInf().CONFERMA,diagn,"CS001001","");


    if (d.getInf().ASSISTENZA){
      // QuadroCS and then aggiornaOneri run before oneriDeducibili is computed below, because that
      // total reads RP03200100000001, which aggiornaOneri writes.
      Quadro q=new QuadroCS(d, doc, "CS");
      q.liquida();
      aggiornaOneri();
    }

    controllaDeduzioneAbitazionePrincipale();
    String codice=this.oneriDeducibili;
    // The mismatch on oneriDeducibili is blocking unless any RP row 027 to 031 exists, in which
    // case it is only CONFERMA.
    int rcAppo=d.getInf().BLOCCANTE_NO_BP;
    if (doc.dich.esisteQuadroRiga("RP027") || doc.dich.esisteQuadroRiga("RP028") ||  doc.dich.esisteQuadroRiga("RP029") ||  doc.dich.esisteQuadroRiga("RP030") ||  doc.dich.esisteQuadroRiga("RP031"))
      rcAppo=d.getInf().CONFERMA;
    // Expected oneri: RP032001 plus CS002004, plus CS002005 only when that field exceeds 12. For
    // 1000 + 200 with CS002005 = 10 this gives 1200; with 13 it gives 1213.
    long calcolato=L("RP03200100000001")+L("CS00200400000001");
    if (L("CS00200500000001")>12)
      calcolato+=L("CS00200500000001");
    inserisciCampo(codice,calcolato);
    if (D(codice)!=calcolato){
      DIA(rcAppo,"1017",codice.substring(0, 8),S(codice), calcolato);
    }
    //imponibile
    codice=this.imponibile;
    // Taxable income is creditiFondi minus perditeCompensabili plus complessivo, minus the home
    // deduction and oneri, floored at 0. For example 0 - 0 + 30000 - 500 - 1200 = 28300, while
    // oneri of 40000 would give 0.
    calcolato=L(creditiFondi)-L(perditeCompensabili)+L(complessivo)-L(deduzioneAbitazione)-L(oneriDeducibili);
    if (calcolato<0) calcolato=0;
    inserisciCampo(codice, calcolato);
    if (L(codice)!=calcolato){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0, 8),S(codice),calcolato);
    }
    //imposta lorda
    codice=impostaLorda;
    // ImpostaLorda is given RN row 5, column 1, the impostaLorda code, along with the RA and RB
    // amounts, complessivo, the home deduction, imponibile, RL022001 plus ACE, reddito_pensione
    // and RC006002. Every later step reads impostaLorda after this call.
    ImpostaLorda il=new ImpostaLorda(d,doc,"RN",5,1,
      F("RA01100900000001")+F("RA01101000000001"),
      F("RB01001100000001"),
      F("RB01001300000001")+ F("RB01001400000001"),
      F(complessivo),
      F(deduzioneAbitazione),
      F(imponibile),
      F("RL02200100000001")+F(ACE),
      reddito_pensione,
      I("RC00600200000001"));
    il.liquida();

    // aggiornaCFC derives its rate from impostaLorda and imponibile, so it must follow
    // il.liquida().
    if (d.getInf().ASSISTENZA && AltreCostanti.integrale) aggiornaCFC();

    // Reference income for the family deductions is the RN001001 amount minus the home deduction
    // plus ACE; for example 20000 - 500 + 0 = 19500. liquidaDetrazioniRPsez5 uses its own figure,
    // without subtracting the deduction.
    long redditoDiRiferimento=L(redditoRiferimentoAgevolazioni)-L(deduzioneAbitazione)+L(ACE);
    //detrazione coniuge
    FamiliariAcarico fac=new FamiliariAcarico(d,doc,"FA","",false,redditoDiRiferimento);
    codice=detrazioneConiuge;
    calcolato=fac.calcolaDetrazioneConiuge();
    inserisciCampo(codice,calcolato);
    // The spouse check is blocking when no FA001 row exists. It is skipped only when reference
    // income is negative and the field is not positive.
    rcAppo=d.getInf().CONFERMA;
    if (!doc.dich.esisteQuadroRiga("FA001"))
      rcAppo=d.getInf().BLOCCANTE_NO_BP;

    if (redditoDiRiferimento>=0 || (redditoDiRiferimento<0 && L(codice)>0))
      controllaMoltiplicazione(codice,calcolato, rcAppo);

    //detrazione figli
    codice=detrazioneFigli;
    // Element 0 of the returned array feeds detrazioneFigli and element 1 feeds
    // ulterioreDetrazioneFigli.
    long []detrFigliAcarico=fac.calcolaDetrazioneFigli();
    // Blocking unless at least one FA row 002 to 010 exists. The same severity is reused for the
    // other-relatives check below.
    int rcAppo_familiari=d.getInf().CONFERMA;
    if (!doc.dich.esisteQuadroRiga("FA002") && !doc.dich.esisteQuadroRiga("FA003") && !doc.dich.esisteQuadroRiga("FA004") && !doc.dich.esisteQuadroRiga("FA005")
        && !doc.dich.esisteQuadroRiga("FA006") && !doc.dich.esisteQuadroRiga("FA007") && !doc.dich.esisteQuadroRiga("FA008") && !doc.dich.esisteQuadroRiga("FA009")
          &&   !doc.dich.esisteQuadroRiga("FA010"))
      rcAppo_familiari=d.getInf().BLOCCANTE_NO_BP;
    inserisciCampo(codice,detrFigliAcarico[0]);
    controllaMoltiplicazione(codice,detrFigliAcarico[0],rcAppo_familiari);

    //ulteriore detrazione figli
    codice=ulterioreDetrazioneFigli;
    rcAppo=d.getInf().CONFERMA;
    if (!doc.dich.esisteQuadroRiga("FA011"))
      rcAppo=d.getInf().BLOCCANTE_NO_BP;
    inserisciCampo(codice,detrFigliAcarico[1]);
    controllaMoltiplicazione(codice,detrFigliAcarico[1],rcAppo);


    //detrazione altri familiari
    codice=detrazioneAltriFamiliari;
    calcolato=fac.calcolaDetrazioneAltri();
    inserisciCampo(codice,calcolato);
    controllaMoltiplicazione(codice,calcolato,rcAppo_familiari);
    // Computed before DetrazioniLavoro receives it. The widening at the RD, RE and RG test further
    // down affects only the 4138 check.
    boolean detrazione_altri_redditi=detrazioneAltriRedditi();

    String data_nascita=S("B34");
    // When I("B10") is 1 the birth date is built from the code in B2 as day, month, "19" and the
    // year, each padded to two digits. Returns of 5, 3 and 62 give 05031962.
    if (I("B10")==1)
      data_nascita=Util.formNum(2,CF.getGiornoInt(S("B2")))+""+Util.formNum(2,CF.getMeseInt(S("B2")))+"19"+""+Util.formNum(2,CF.getAnnoInt(S("B2")));

    //detrazioni da lavoro
    DetrazioniLavoro dl=new DetrazioniLavoro(d,doc,"RN",10,redditoDiRiferimento,"RC",1,3,7,8,data_nascita,LSUconcorre,detrazione_altri_redditi);
    dl.liquida();

    codice=detrazioneDipendente;
    // True when any of RC rows 001 to 003 exists. Without them, a positive employee or pension
    // deduction is blocking (4217 or 4218).
    boolean esisteRCSezI=doc.dich.esisteQuadroRiga("RC","001") || doc.dich.esisteQuadroRiga("RC","002") || doc.dich.esisteQuadroRiga("RC","003");
    if (L(codice)>0 && !esisteRCSezI)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4217",codice.substring(0,8),S(codice));

    codice=detrazionePensione;
    if (L(codice)>0 && !esisteRCSezI)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4218",codice.substring(0,8),S(codice));

    if (doc.esisteQuadro("RD") || doc.esisteQuadro("RE") || doc.esisteQuadro("RG"))
      detrazione_altri_redditi=true;
    codice=detrazioneAssimilati;
    // A positive assimilated-income deduction is blocking only when its check box is 0 and none of
    // the other-income sources was found.
    if (L(codice)>0 && L(caselladetrazioneAssimilati)==0 && !detrazione_altri_redditi)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4138",codice.substring(0,8),S(codice));
    //totale detrazioni per familiari e lavoro
    codice=totaleDetrazioni_FamLav;


    // Family and work total: RN rows 006 to 011 in column 001 plus row 012 in column 002, where
    // row 012 column 001 is the check box and is not added.
    calcolato=L(quadro+"012002"+"00000001");
    for (int i=6;i<=11;i++)
      calcolato+=L(quadro+Util.formNum(3,i)+"001"+"00000001");

    inserisciCampo(codice,calcolato);
    if (L(codice)!=calcolato){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    }
    // liquidaDetrazioniRPsez5 writes the total first; liquidaResiduoDetrazioni then splits it
    // using the family and work total above. The check that follows requires total = used +
    // residual.
    liquidaDetrazioniRPsez5();
    liquidaResiduoDetrazioni();
    codice=detrazioneRPsez5_tot;
    calcolato=L(detrazioneRPsez5_fruita)+L(detrazioneRPsez5_residuo);
    controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    codice=detrazioneRPsez1;
    // 19 percent of RP020004, rounded, with a tolerance of 1. For 1234 the expected value is
    // 234.46, rounded to 234, so 235 passes and 236 is reported.
    calcolato=Math.round(D("RP02000400000001")*0.19);
    inserisciCampo(codice,calcolato);
    if (Math.abs(D(codice)-calcolato)>1){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), calcolato);
    }
    codice=detrazioneRPsez3_41;
    calcolato=Math.round(D("RP04800100000001")*0.41);
    inserisciCampo(codice,calcolato);
    if (Math.abs(D(codice)-calcolato)>1){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), calcolato);
    }
    codice=detrazioneRPsez3_36;
    calcolato=Math.round(D("RP04900100000001")*0.36);
    inserisciCampo(codice,calcolato);
    if (Math.abs(D(codice)-calcolato)>1){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), calcolato);
    }
    codice=detrazioneRPsez4;
    // The 55 percent step is done in float and checked through controllaMoltiplicazione rather
    // than with the tolerance of 1 used above.
    calcolato=Math.round(D("RP06500100000001")*0.55F);
    inserisciCampo(codice,calcolato);
    controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    liquidaDetrazioniRPsez6();
    codice=detrazioneSicurezza;
    calcolato= L("RC01300100000001");
    inserisciCampo(codice,calcolato);
    if (L(codice)!=calcolato){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), calcolato);
    }

    //totale detrazioni
    codice=totaleDetrazioni;
    // Sums RN rows 13 to 21 in column 001, except that row 14 is read in column 003, the used
    // part, rather than its total in column 001.
    calcolato=0;
    String colonna="001";
    for (int r=13;r<=21;r++){
      if (r==14) colonna="003"; else colonna="001";
      calcolato+=L("RN"+Util.formNum(3,r)+colonna+"00000001");
    }
    inserisciCampo(codice, calcolato);
    if (L(codice)!=calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice), calcolato);

    codice=detrazioniPatologie;
    // When RP020001 is 0 the expected value is 19 percent of RP001001 with a tolerance of 1.
    // Otherwise the expected value is 0 and must match exactly. Either mismatch is only CONFERMA.
    int tolleranza=0;
    if (D("RP02000100000001")==0){
      calcolato=Math.round(0.19*D("RP00100100000001"));
      tolleranza=1;
    }else{
      calcolato=0;
      tolleranza=0;
    }
    inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice)-calcolato)>tolleranza)
			DIA(d.getInf().CONFERMA,"1018",codice.substring(0,8),S(codice), calcolato);

    // Row 24, column 1 is creditoPrimaCasa, capped by CM012001 inside
    // RigaCreditoRiacquistoPrimaCasa.
    Riga r= new RigaCreditoRiacquistoPrimaCasa(d,doc,quadro,24,1, L("CM01200100000001"),d.getInf().BLOCCANTE_NO_BP);
    r.liquida();
    codice=creditoOccupazione;
    // Only a value above CR009001 minus CR009002, floored at 0, is reported, so a smaller claim
    // passes. With 1000 - 300 = 700, a claim of 500 passes and 800 triggers 1377.
    calcolato=L("CR00900100000001")-L("CR00900200000001");
    if (calcolato<0) calcolato=0;
    inserisciCampo(codice, calcolato);
    if (D(codice)>calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1377",codice.substring(0, 8),S(codice),calcolato);
    Sezione sez=new SezioneCreditoReintegro(d,doc,quadro,"RN02400300000001", L("CM01200600000001"),d.getInf().BLOCCANTE_NO_BP);
    sez.liquida();
    codice=creditoMediazioni;
    // Upper bound is CR013001 + CR013002 - CR013003, floored at 0. As above, only exceeding it is
    // reported.
    calcolato=L("CR01300100000001")+L("CR01300200000001")-L("CR01300300000001");
    if (calcolato<0) calcolato=0;
    inserisciCampo(codice, calcolato);
    if (D(codice)>calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1377",codice.substring(0, 8),S(codice),calcolato);
    codice=totaleAltreDetrazioni;
    calcolato=L(detrazioniPatologie)+L(creditoPrimaCasa)+L(creditoOccupazione)+L(creditoReintegro)+L(creditoMediazioni);
    inserisciCampo(codice, calcolato);
    if (L(codice)!=calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    //imposta netta
    codice=impostaNetta;
    // Net tax is gross tax minus both deduction totals, floored at 0. For example 5000 - 3000 -
    // 2500 is floored to 0.
    calcolato=L(impostaLorda)-L(totaleDetrazioni)-L(totaleAltreDetrazioni);
    if (calcolato<0)calcolato=0;
    inserisciCampo(codice, calcolato);
    if (L(codice)!=calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    // The section receives impostaNetta as just written, so it must come after that step.
    sez=new SezioneCreditoAbruzzo_Reintegro(d,doc,quadro,"RN02700100000001","RN02800100000001", L("CM01200400000001"),L("CM01200500000001"),L(impostaNetta),  d.getInf().CONFERMA);
    sez.liquida();
    codice=creditiResiduidetrFigli;
    calcolato=0;
    // Capienza is how far deductions plus the disease deduction exceed gross tax, and the
    // refundable child amount is at most that excess. For 3000 + 200 - 2500 = 700, an
    // ulterioreDetrazioneFigli of 1000 gives 700 and one of 400 gives 400.
    long capienza=L(totaleDetrazioni)+L(detrazioniPatologie)-L(impostaLorda);
    if (capienza>0)
      calcolato=Math.min(capienza,L(ulterioreDetrazioneFigli));


    // With a zero complessivo and no income found by esisteReddito, nothing is carried forward.
    if (L(complessivo)==0 && !esisteReddito())
      calcolato=0;

    // The child-credit field is written and checked only when I("B10") is 0.
    if (I("B10")==0){
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
    }
    codice=creditiResiduiIncapienti;
    rcAppo=d.getInf().BLOCCANTE_NO_BP;
    // When I("B10") is not 0, calcolato still holds the child amount from the step above and the
    // mismatch is reported only at CONFERMA.
    if (I("B10")==0)
      calcolato=L(detrazioneRPsez5_residuo)+L(creditiResiduidetrFigli);
    else rcAppo=d.getInf().CONFERMA;
    inserisciCampo(codice, calcolato);
    if (L(codice)!=calcolato)
      DIA(rcAppo,"1018",codice.substring(0,8),S(codice),calcolato);

    // Row 30, column 2 is creditiEsteri. The imposteFigurative check below reads it after this
    // liquidation.
    r= new RigaCreditoRedditiEsteri(d,doc,quadro,30, 2, L("CM01200200000001"),d.getInf().BLOCCANTE_NO_BP);
    r.liquida();
    codice=imposteFigurative;
    if (D(codice)>D(creditiEsteri))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4412",codice.substring(0, 8),S(codice));
    codice=creditiFondiOrdinari;
    // The ordinary fund credit may not exceed creditiFondi minus CM012003 (blocking 4252). Any
    // other difference from that amount is reported with severity 4.
    if (D(codice)>D(creditiFondi)-L("CM01200300000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4252",codice.substring(0, 8),S(creditiFondiOrdinari),"");
    else if (D(creditiFondiOrdinari)!=D(creditiFondi)-L("CM01200300000001")){
      DIA(4,"1018",codice.substring(0,8),S(creditiFondiOrdinari));
    }

    // Row 31, column 2 is altriCrediti, capped by CM012007.
    r= new RigaAltriCrediti(d,doc,quadro,31,2,L("CM01200700000001"), d.getInf().CONFERMA);
    r.liquida();
    codice=altreRitenute;
    boolean esistonoRitenuteNonUtilizzate=false;
    // Any RS module holding RS006005 or RS007005 counts as a source for altreRitenute, alongside
    // the RA, RD and RH sections.
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++){
      String modello=Util.formNum(8, indmod);
      if (doc.dich.esisteCampo("RS006005"+modello) || doc.dich.esisteCampo("RS007005"+modello))
        esistonoRitenuteNonUtilizzate=true;
    }

    if (L(codice)>0 && !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH") && !esistonoRitenuteNonUtilizzate)
      DIA(d.getInf().CONFERMA,"4210",codice.substring(0,8),S(codice));
    // liquidaRitenute adds altreRitenute into ritenuteTotali. The two 4377 checks that follow
    // compare suspended and art5 amounts against that total.
    liquidaRitenute();
    codice=ritenuteSospese;
    if (D(codice)>D(ritenuteTotali)) DIA(d.getInf().BLOCCANTE_NO_BP,"4377",codice.substring(0,8),"","");
    codice=ritenuteArt5;
    if (D(codice)>D(ritenuteTotali)) DIA(d.getInf().BLOCCANTE_NO_BP,"4377",codice.substring(0,8),"","");
    // The art5 ceiling is RF052005 plus RG035005 plus RH rows 1 to 4, column 009, of every RH
    // module. For example 100 + 0 + 250 = 350, so 400 is reported.
    calcolato=L("RF05200500000001")+L("RG03500500000001");
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RH");indmod++)
      calcolato+=L("RH001009"+Util.formNum(8, indmod))+L("RH002009"+Util.formNum(8, indmod))+L("RH003009"+Util.formNum(8, indmod))+L("RH004009"+Util.formNum(8, indmod)) ;

    if (D(codice)>calcolato)
      DIA(d.getInf().CONFERMA,"4204",codice.substring(0,8),"","");

    //differenza
    codice=differenza;
    // The balance is not floored and can be negative. ritenuteArt5 is subtracted inside the
    // bracket, so it lowers what is taken off. Net 5000 with withholdings 6000 and art5 500 gives
    // 5000 - 5500 = -500.
    calcolato=L(impostaNetta)-(L(creditoAbruzzoAltriImmob)+L(creditoAbruzzoAbPrinc)+L(creditiResiduiIncapienti)+L(creditiEsteri)+L(creditiFondiOrdinari)+L(altriCrediti)-L(ritenuteArt5)+L(ritenuteTotali));
    inserisciCampo(codice, calcolato);
    if (L(codice)!=calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);

    // Must follow differenza, whose sign and size bound the business credit.
    liquidaCreditiImpresa();

    codice=eccedenza_ICI;
    calcolato=L(eccedenza);
    // eccedenza_ICI must not exceed eccedenza. It is checked before eccedenza is compared with its
    // own lower bound.
    if (L(codice)>calcolato)  DIA(d.getInf().CONFERMA,"4465",codice.substring(0,8),S(codice),calcolato);
    codice=eccedenza;
    // Lower bound: RH023001, RF052007, RG035007, eccedenza_ICI and RL004006 of every RL module.
    // Only a value below this sum is reported.
    calcolato=L("RH02300100000001")+L("RF05200700000001")+L("RG03500700000001")+L(eccedenza_ICI);
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
      calcolato+=L("RL004006"+Util.formNum(8, indmod));

    if (L(codice)<calcolato)
      DIA(d.getInf().CONFERMA,"4205",codice.substring(0,8),S(codice),calcolato);
    codice=accontiVersati;
    // The lower bound for acconti versati adds the RH, RF, RG and RL acconti and the other acconti
    // fields, and subtracts accontiF24.
    calcolato=L("RH02400100000001")+L("RF05200800000001")+L("RG03500800000001")+L(accontiRecuperoImpSost)+L(accontiMinimi)+L(accontiSospesi)-L(accontiF24);
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
      calcolato+=L("RL004008"+Util.formNum(8, indmod));

    if (L(codice)<calcolato)
      DIA(d.getInf().CONFERMA,"4206",codice.substring(0,8),S(codice),calcolato);

    codice=accontiSospesi;
    if (D(codice)>D(accontiVersati))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4213",codice.substring(0,8),"");
    codice=accontiCeduti;
    if (D(codice)>D(accontiVersati))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4213",codice.substring(0,8),"");

    // codice still names accontiCeduti. Its expected value sums RS rows 23 and 24, column 004, of
    // every module whose column 002 is 1.
    calcolato=0;
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++)
      for (int indriga=23;indriga<=24;indriga++)
        if (L("RS"+Util.formNum(3,indriga)+"002"+Util.formNum(8, indmod))==1)
          calcolato+=L("RS"+Util.formNum(3,indriga)+"004"+Util.formNum(8, indmod));
    controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);

    codice=irpef730Trattenuto;
    if (D(irpef730Trattenuto)>0 && (D(irpef730Rimborsato)>0 || D(irpef730F24)>0))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4207",codice.substring(0,8),"","");

    // Passing codice.substring(0,5) reports the whole row, the section and row number, rather than
    // a single field.
    if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0 && (doc.dich.esisteQuadroRiga("RN","040")))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4211",codice.substring(0,5),"","");

    //imposta a debito o a credito
    long credito=0;
    long debito=0;
    calcolato=L(differenza)-L(creditiImpresa)-L(eccedenza)+L(eccedenzaF24)+L(accontiCeduti)+L(accontiF24)-L(accontiVersati)
        +L(rest_bonus_incapienti)+L(rest_bonus_famiglie)+L(rimborso_detr_figli)+L(rimborso_detr_canoni)
        -L(irpef730Trattenuto)+L(irpef730F24)+L(irpef730Rimborsato);
    if (calcolato>0) debito=calcolato;
    else{
      credito=Math.abs(calcolato);
    }

    codice=this.impostaDebito;
    inserisciCampo(codice,debito);
    if (L(codice)!=debito){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),debito);
    }
    codice=this.impostaCredito;
    inserisciCampo(codice,credito);
    if (L(codice)!=credito){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),credito);
    }

    codice=ritenuteArt5;
    // A positive art5 withholding together with tax owed is blocking.
    if (D(codice)>0 && L(this.impostaDebito)>0)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4203",codice.substring(0,8),"","");

    codice=creditoResiduo1;
    if (D(codice)>D(detrazioniPatologie))
      DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0,8),S(codice),D(detrazioniPatologie));

    // liquidaCreditiResidui reads impostaLorda, totaleDetrazioni, the four credit fields and
    // impostaNetta, so it runs after all of them.
    liquidaCreditiResidui();

    liquidaRV();
  }

  /**
   * Returns true at the first income source other than the listed employment rows: RC rows 7 and 8
   * with an amount but column 001 at 0, RL rows 14 to 16, RL028001, RD011001, RE002001 or RG034001
   * positive, the RE and RG amounts when their rows 022 and 030 are absent, or an RH row 1 to 4
   * with column 007 equal to 1.
   */
  private boolean detrazioneAltriRedditi(){

    int numMaxMod=doc.dich.maxModuliDaQuadro("RC");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modulo=Util.formNum(8, indmod);

      for (int r=7;r<=8;r++){
        String riga=Util.formNum(3, r);
        if (
          (L("RC"+riga+"002"+modulo)>0)
          &&
          (L("RC"+riga+"001"+modulo)==0)
        )
          return true;
      }

    }

    //RL
    numMaxMod=doc.dich.maxModuliDaQuadro("RL");
    // Only module 00000001 is read for RL rows 14 to 16, unlike the RC and RH loops, which cover
    // every module.
    for (int r=14;r<=16;r++){
      String riga=Util.formNum(3, r);

      if (L("RL"+riga+"001"+"00000001")>0)
        return true;

    }

    if (
      (L("RL02800100000001")>0)
      || L("RD01100100000001")>0
      || L("RE00200100000001")>0
      || L("RG03400100000001")>0
      )return true;

    if (
      !doc.dich.esisteQuadroRiga("RE","022")
      &&
      (L("RE00600100000001")!=0
      || L("RE02000100000001")!=0)
      )return true;

    if (
      !doc.dich.esisteQuadroRiga("RG","030")
      &&
      (
        (L("RG01000100000001")!=0)
        ||
        (L("RG02200100000001")!=0)
        ||
        (L("RG02400400000001")!=0)
        ||
        (L("RG02500300000001")!=0)
      )
    ) return true;

    numMaxMod=doc.dich.maxModuliDaQuadro("RH");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modulo=Util.formNum(8, indmod);
      for (int r=1;r<=4;r++){
        String riga=Util.formNum(3, r);
        if (L("RH"+riga+"007"+modulo)==1)
          return true;
      }
    }
    return false;
  }

  public void impostaVariabiliGlobali(){
    // redditi starts from the listed income fields minus ACEUtilizzata, then adds RL004002 of
    // every RL module, and RC007002 of every RC module when I("B10") is 1.
    redditi=L("RA01100900000001")+L("RA01101000000001")+L("RB01001100000001")+L("RC00500200000001")+L("RC00900100000001")
    +L("RD01800100000001")+L("RF05100100000001")+L("RH01800100000001")
    +L("RT02600100000001") + L("RT03400100000001") + L("RT04100100000001")
    + L("RL00300200000001")+ L("RL01900100000001")+ L("RL02200200000001")+ L("RL03000100000001")+  L("RM01500100000001")-L(ACEUtilizzata);
    //RL redditi
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
      redditi+=L("RL004002"+Util.formNum(8, indmod));
    if (I("B10")==1){
      for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RC");indmod++)
        redditi+=L("RC007002"+Util.formNum(8, indmod));
    }
    perdite=L("RG02600100000001")+L("RH01400100000001");

    String [] codici={"RE02500100000001","RG03400100000001","RH01400200000001","RH01700100000001"};

    // Signed fields are split. A positive value adds to redditi, a negative one adds its absolute
    // value to perdite, and zero adds to neither. RE025001 = -500 raises perdite by 500.
    for (int i=0;i<codici.length;i++){
      if (L(codici[i])>0) redditi+=L(codici[i]);
      else
        perdite+=Math.abs(L(codici[i]));
    }
    long calcolato=redditi-perdite;
    LSUconcorre=true;
    // LSUconcorre becomes false when income minus losses, minus RC005001 and the home deduction,
    // is at most 9296; any positive perdite forces it back to true. For redditi 9000, perdite 0
    // and RC005001 1000: 8000 <= 9296 gives false, while perdite 100 gives true.
    if (calcolato-L("RC00500100000001")-L(this.deduzioneAbitazione)<=9296){
      calcolato-=L("RC00500100000001");
      LSUconcorre=false;
    }

    if (perdite>0) LSUconcorre=true;
  }


  /**
   * Order inside matters: creditiFondi is written first because it caps perditeCompensabili, and
   * complessivo is written before redditoRiferimentoAgevolazioni is built from it.
   */
  private void liquidaComplessivo(){

    long calcolato=0;

    liquidaCreditiFondi();
    String codice=redditoMinimoPartecipazione;
    // Minimum income from participations: RF042003 + RG024003 + RH007001.
    calcolato=L("RF04200300000001")+L("RG02400300000001") +L("RH00700100000001");

    inserisciCampo(codice,calcolato);
    controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    //reddito complessivo
    codice=complessivo;
    // Complessivo is redditi minus perdite, minus RC005001 when LSUconcorre is false. A positive
    // minimum raises it to at least max(minimum - ACE, 0); 2000 with minimum 5000 and ACE 1000
    // becomes 4000.
    calcolato=redditi-perdite;
    if (!getLSUconcorre())
      calcolato-=L("RC00500100000001");
    if (L(redditoMinimoPartecipazione)>0)
      calcolato=Math.max(calcolato,Math.max(L(redditoMinimoPartecipazione)-L(ACE),0));

    inserisciCampo(codice,calcolato);
    if (L(codice)!=calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice.substring(0,8),S(codice),calcolato);
    //perdite compensabili
    codice=perditeCompensabili;
    // Usable losses are perdite beyond income above the minimum, floored at 0 and capped at
    // creditiFondi. For perdite 8000, redditi 10000, minimum 3000 and creditiFondi 600: 8000 -
    // 7000 = 1000, capped to 600. The field is only checked, never written here.
    calcolato=perdite-(redditi-L(redditoMinimoPartecipazione));
    if (calcolato<=0) calcolato=0;
    calcolato=Math.min(calcolato,L(creditiFondi));

    if (L(codice)>0 && !doc.esisteQuadro("RE") && !doc.esisteQuadro("RG") && !doc.esisteQuadro("RH"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4221",codice.substring(0, 8),S(codice));

    if (L(codice)>L(creditiFondi))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4222",codice.substring(0, 8),S(codice),L(creditiFondi));
    else if (L(codice)>calcolato)
      DIA(d.getInf().CONFERMA,"4223",codice.substring(0, 8),S(codice),calcolato);

    //reddito di riferimento per le agevolazioni
    codice=redditoRiferimentoAgevolazioni;
    // Reference income for reliefs is complessivo plus RB010013 and RB010014, floored at 0.
    // liquidaDetrazioniRPsez5, aggiornaOneri and the family step read it.
    calcolato=L(complessivo)+L("RB01001300000001")+ L("RB01001400000001");
    if (calcolato<0)
      calcolato=0;
    inserisciCampo(codice,calcolato);
    controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
  }

  private void liquidaCreditiFondi(){
    String codice=creditiFondi;
    // Sum of RF052002, RG035002, RH020001 and RL004003 over every RL module. Only a value above it
    // is reported, at CONFERMA.
    long calcolato=L("RF05200200000001")+L("RG03500200000001")+L("RH02000100000001");
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
      calcolato+=L("RL004003"+Util.formNum(8, indmod));
    inserisciCampo(codice,calcolato);
    if (L(codice)>calcolato)
      DIA(d.getInf().CONFERMA,"1027",codice.substring(0,8),S(codice),calcolato);
  }

  private void controllaDeduzioneAbitazionePrincipale(){
    // The local quadro shadows the inherited field, so codes here are built on RB.
    String quadro="RB";
    int ctr=0;
    double comodo=0;
    int numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String mioModello=Util.formNum(8, indmod);
      for (int indriga=1;indriga<=8;indriga++){
        String miaRiga=Util.formNum(3, indriga);
        // RB rows 1 to 8 with column 002 equal to 1, 5 or 6 contribute column 001 × days/365 ×
        // percent/100, from columns 003 and 004. 1000 × 365/365 × 50/100 adds 500. ctr counts
        // these rows and becomes the rounding tolerance.
        if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)
            && (L(quadro+miaRiga+"002"+mioModello)==1 || L(quadro+miaRiga+"002"+mioModello)==5 || L(quadro+miaRiga+"002"+mioModello)==6)){
          if (L(codicePaeseEstero)!=0 && d.getInf().ASSISTENZA)
            DIA(d.getInf().CONFERMA,"4322","RN"+creditiFondi,S(quadro+miaRiga+"002"+mioModello),"");
          comodo+=L(quadro+miaRiga+"001"+mioModello)*(D(quadro+miaRiga+"003"+mioModello)/365.)*(D(quadro+miaRiga+"004"+mioModello)/100.);
          ctr++;
        }
      }
    }
    String codice=deduzioneAbitazione;
    // The rounded share is raised to the XN value if lower.
    comodo=Math.round(comodo);
    if (comodo<L("XN"+deduzioneAbitazione.substring(2)))
      comodo=L("XN"+deduzioneAbitazione.substring(2));
    // Checks run in order and stop at the first failure: above RB010011 (1377), above share plus
    // ctr (1027), or more than ctr + 1 away from XN (CONFERMA). With two rows and a share of 500,
    // a deduction of 503 exceeds 502 and gives 1027.
    if (D(codice)>D("RB01001100000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"1377",codice,S(codice),D("RB01001100000001"));
    else if (D(codice)>comodo+ctr)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),comodo);
    else if (Math.abs(D(codice)-D("XN"+deduzioneAbitazione.substring(2)))>ctr+1)
      DIA(d.getInf().CONFERMA,"1018",codice.substring(0,8),S(codice),D("XN"+deduzioneAbitazione.substring(2)));
  }


  private void liquidaDetrazioniRPsez6(){
    long calcolato=0;
    if (D("RP08100100000001")==1)
      calcolato+=516.46;

    // The ceiling is 30 percent of gross tax, in float. Gross tax 10000 gives 3000.
    float limite=L(impostaLorda)*0.3F;

    int numMaxMod=doc.dich.maxModuliDaQuadro("RP");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modello=Util.formNum(8, indmod);
      String riga=Util.formNum(3, 82);
      // Every RP module adds RP082001. Where row 083 exists, RP083002 is added, capped at the
      // ceiling only when RP083001 is 2, so 4000 with code 2 adds 3000.
      calcolato+=L("RP"+riga+"001"+modello);
      riga=Util.formNum(3, 83);
      if (doc.dich.esisteQuadroRigaModello("RP", riga, modello)){
        if ((L("RP"+riga+"001"+modello)==2) && L("RP"+riga+"002"+modello)>limite)
          calcolato+= limite;
        else
          calcolato+=L("RP"+riga+"002"+modello);
      }
    }


    String codice=detrazioneRPsez6;
    inserisciCampo(codice,calcolato);
    controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
  }

  /**
   * True at the first sign of income: a nonzero value among the listed codes in module 00000001,
   * any RH row 1 to 6, or the same RE and RG conditions as detrazioneAltriRedditi. It is used
   * where a zero complessivo must be told apart from no income at all.
   */
  private boolean esisteReddito(){
    String [] codici={"RN001001",
        "RA011009","RA011010",
        "RB010011",
        "RC005002","RC009001",
        "RL003002",
        "RL018001",
        "RL022002",
        "RL028001",
        "RM015001",
        "RT021001","RT029001","RT037001",
        "RF025001","RF040001","RF042001","RF042002","RF043001","RF043002",
        "RD011001",
        "RE002001"
    };
    for (int i=0;i<codici.length;i++)
      if (L(codici[i]+"00000001")!=0)
        return true;

    for (int r=1;r<=6;r++)
      if (doc.dich.esisteQuadroRiga("RH", Util.formNum(3, r)))
        return true;
    
    if (
        !doc.dich.esisteQuadroRiga("RE","022")
        &&
        (L("RE00600100000001")!=0
        || L("RE02000100000001")!=0)
        )return true;

    if (
      !doc.dich.esisteQuadroRiga("RG","030")
      &&
      (
        (L("RG01000100000001")!=0)
        ||
        (L("RG02200100000001")!=0)
        ||
        (L("RG02400400000001")!=0)
        ||
        (L("RG02500300000001")!=0)
      )
    ) return true;
    
    return false;
    
  }



  private void liquidaResiduoDetrazioni(){
    long colonna2=0, colonna3=0;
    // Tax left after family and work deductions decides the split of the rental total. Zero or
    // less makes it all residual, at least the total makes it all used, and otherwise the excess
    // is residual. A total of 800 with 500 left gives residual 300 and used 500.
    long residuoImposta=L(impostaLorda)-L(totaleDetrazioni_FamLav);
    if (residuoImposta<=0)
      colonna2=L(this.detrazioneRPsez5_tot);
    else if (residuoImposta>= L(this.detrazioneRPsez5_tot))
      colonna3=L(this.detrazioneRPsez5_tot);
    else{
      colonna2=L(this.detrazioneRPsez5_tot)-residuoImposta;
      colonna3=L(this.detrazioneRPsez5_tot)-colonna2;
    }

    // With a zero complessivo and no income at all, the whole amount counts as used and nothing is
    // residual.
    if (L(complessivo)==0 && !esisteReddito()){
      colonna2=0;
      colonna3=L(this.detrazioneRPsez5_tot);
    }

    String codice=detrazioneRPsez5_residuo;
    inserisciCampo(codice, colonna2);
    controllaUguaglianza(codice, colonna2, d.getInf().CONFERMA);

    codice=detrazioneRPsez5_fruita;
    inserisciCampo(codice, colonna3);
    controllaUguaglianza(codice, colonna3, d.getInf().CONFERMA);
  }


  private void liquidaDetrazioniRPsez5(){

    // This step's reference income adds ACE but, unlike liquidaComponente, does not subtract the
    // home deduction.
    long redditoDiRiferimento=L(redditoRiferimentoAgevolazioni)+L(ACE);

    float [] scaglioniDetrazioneInquiliniAbitazionePrincipale={15494,30987,0};
    float [] detrazioneInquiliniAbitazionePrincipale={300,150,0};
    float detrazioneInquiliniAbitazionePrincipaleSpettante=0;
    float [] scaglioniDetrazioneAbitazionePrincipale={15494,30987,0};
    float [] detrazioneAbitazionePrincipale={495.80F,247.90F,0F};
    float detrazioneAbitazionePrincipaleSpettante=0;
    float [] scaglioniDetrazioneAbitazioneLavoratori={15494,30987,0};
    float [] detrazioneAbitazioneLavoratori={991.60F,495.80F,0F};
    float detrazioneAbitazioneLavoratoriSpettante=0;
    //calcolo detrazione spettante
    detrazioneInquiliniAbitazionePrincipaleSpettante=Util.restituisciValoreIntervallo(redditoDiRiferimento, scaglioniDetrazioneInquiliniAbitazionePrincipale, detrazioneInquiliniAbitazionePrincipale);
    detrazioneAbitazionePrincipaleSpettante=Util.restituisciValoreIntervallo(redditoDiRiferimento, scaglioniDetrazioneAbitazionePrincipale, detrazioneAbitazionePrincipale);
    float detrazioneCanoneLocazioneGiovani=0;
    // The amount for RP071001 code 3 is set directly, only when reference income is at most 15494.
    // The other three amounts come from Util.restituisciValoreIntervallo over the bands above.
    if (redditoDiRiferimento<=15494)
      detrazioneCanoneLocazioneGiovani=991.60F;

    detrazioneAbitazioneLavoratoriSpettante=Util.restituisciValoreIntervallo(redditoDiRiferimento, scaglioniDetrazioneAbitazioneLavoratori, detrazioneAbitazioneLavoratori);

    long calcolato=0;
    int numMaxMod=doc.dich.maxModuliDaQuadro("RP");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modello=Util.formNum(8, indmod);
      //71.1
      if (L("RP071001"+modello)==1){
        calcolato+=Math.round(detrazioneInquiliniAbitazionePrincipaleSpettante*D("RP071002"+modello)/365.*D("RP071003"+modello)/100F);
      }else if (L("RP071001"+modello)==2){
        calcolato+=Math.round(detrazioneAbitazionePrincipaleSpettante*D("RP071002"+modello)/365.*D("RP071003"+modello)/100F);
      }else if (L("RP071001"+modello)==3){
        calcolato+=Math.round(detrazioneCanoneLocazioneGiovani*D("RP071002"+modello)/365.*D("RP071003"+modello)/100F);
      }
      //72.1
      calcolato+=Math.round(detrazioneAbitazioneLavoratoriSpettante*D("RP072001"+modello)/365.*D("RP072002"+modello)/100F);
    }

    String codice=detrazioneRPsez5_tot;
    inserisciCampo(codice, calcolato);
    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
  }



  private void liquidaRitenute(){
    // Withholding total: the listed fields plus altreRitenute, minus CM013001, plus RS033002,
    // RL004005 and RM023003 of every module, plus RC011001 only when LSUconcorre is true.
    double comodo=D("RC01000100000001")+D("RE02600100000001")+D("RF05200600000001")+D("RG03500600000001")+D("RH01900100000001")
        +D("RT04600100000001")
        +D("RL00300300000001")+D("RL02000100000001")+D("RL02300200000001")+D("RL03100100000001")
        +D("RD01900100000001")
        +D("RM01500200000001")
        +D(altreRitenute)
        -D("CM01300100000001");
    
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++){
      comodo+=L("RS033002"+Util.formNum(8, indmod));
    }
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++){
      comodo+=L("RL004005"+Util.formNum(8, indmod));
    }
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RM");indmod++){
      comodo+=L("RM023003"+Util.formNum(8, indmod));
    }

    if (getLSUconcorre())
      comodo+=D("RC01100100000001");

    String codice=ritenuteTotali;
    inserisciCampo(codice, comodo);
    if (L(codice)!=comodo)
      DIA(d.getInf().CONFERMA,"1018",codice.substring(0,8),S(codice),comodo);

  }
  private void liquidaCreditiImpresa(){
    double credito=0,creditoDisponibile=0;
    String diagnostico4462="4462";
    String diagnostico4463="4463";
    // Diagnostic codes for the first two checks differ between ASSISTENZA mode and other modes.
    if (!d.getInf().ASSISTENZA){
      diagnostico4462="4515";
      diagnostico4463="4516";
    }
    int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String mioModello=Util.formNum(8, indmod);

      // The credit is summed over every RU module: row 053 columns 004 and 005, rows 093 and 094
      // columns 001 to 005, and row 111 columns 004 and 005.
      credito+=D("RU053004"+mioModello)
      +D("RU053005"+mioModello)
      +D("RU093001"+mioModello)
      +D("RU093002"+mioModello)
      +D("RU093003"+mioModello)
      +D("RU093004"+mioModello)
      +D("RU093005"+mioModello)
      +D("RU094001"+mioModello)
      +D("RU094002"+mioModello)
      +D("RU094003"+mioModello)
      +D("RU094004"+mioModello)
      +D("RU094005"+mioModello)
      +D("RU111004"+mioModello)
      +D("RU111005"+mioModello);
    }
    String codice=creditiImpresa;
    inserisciCampo(codice, credito);
    if (D(differenza)>=0 && D(codice)>D(differenza))
      DIA(d.getInf().BLOCCANTE_NO_BP,diagnostico4462,codice.substring(0,8),S(codice), L(differenza));
    if (D(differenza)<0 && D(codice)>0)
      DIA(d.getInf().BLOCCANTE_NO_BP,diagnostico4463,codice.substring(0,8),S(codice),0L);

    if (D(differenza)<0 && credito>0)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4081",codice.substring(0,8),Util.format(credito),0L);
    // Usable credit is the lesser of the balance and the RU sum, floored at 0. A balance of 800
    // with 1200 of credit expects 800; a balance of -100 expects 0.
    creditoDisponibile=Math.min(D(differenza), credito);
    if (creditoDisponibile<0) creditoDisponibile=0;
    if (D(codice)!=creditoDisponibile)
      DIA(d.getInf().BLOCCANTE_NO_BP,"4517",codice.substring(0,8),S(codice),creditoDisponibile);

  }


  private void liquidaCreditiResidui(){

    String [] crediti={creditoPrimaCasa,creditoOccupazione,creditoReintegro,creditoMediazioni};
    String [] residui={creditoResiduo2,creditoResiduo3,creditoResiduo4,creditoResiduo5};

    long calcolato=0;
    // Tax left after deductions is used up by the four credits in this order. Each residual field
    // gets the part its credit could not absorb, and once nothing is left the whole credit is
    // residual. For 1000 left with credits 600, 700, 200 and 0, the residuals are 0, 300, 200 and
    // 0.
    long capienza=L(impostaLorda)-L(totaleDetrazioni);

    for (int c=0;c<crediti.length;c++){
      if (capienza<=0)
        calcolato=L(crediti[c]);
      else
      {
        capienza=capienza-L(crediti[c]);
        if (capienza>=0)
          calcolato=0;
        else
          calcolato=Math.abs(capienza);
      }

      String codice=residui[c];
      inserisciCampo(codice, calcolato);
      controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);

      // Independently of the split, a residual may not exceed its own credit (blocking 1027).
      calcolato=L(crediti[c]);
      if (L(codice)>calcolato)
        DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice.substring(0, 8),S(codice),calcolato);
    }

    long creditoAbitazionePrincipale=0;

    // The residual for creditoResiduo6 is the CR010004 and CR010005 sum over every CR module,
    // minus CM012005, minus net tax less creditoAbruzzoAltriImmob, floored at 0. 1500 - 0 - (1200
    // - 0) gives 300.
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("CR");indmod++){
      String mioModello=Util.formNum(8, indmod);
      creditoAbitazionePrincipale+=L("CR010005"+mioModello)
      +L("CR010004"+mioModello);
    }
    creditoAbitazionePrincipale-=L("CM01200500000001");

    capienza=L(impostaNetta)-L(this.creditoAbruzzoAltriImmob);
    calcolato=creditoAbitazionePrincipale-capienza;
    if (calcolato<0) calcolato=0;

    String codice=creditoResiduo6;
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);


  }


  private void aggiornaCFC(){
    String quadro="RM";
    double comodo=0;
    double impostaDovuta=0;

    double aliquota=0;
    // The rate is gross tax over taxable income, as a percent rounded to two decimals. With
    // imponibile 0 it stays 0 and the floor below applies; 7000 over 20000 gives 35.00.
    if (L(imponibile)>0)
      aliquota=(D(impostaLorda) / L(imponibile)) *100;

    //aliquota minima del 27%
    aliquota=Math.max(27, aliquota);
    aliquota=Util.arrotondaDecimali(aliquota,2);

    int numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
    String riga="017";
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modulo=Util.formNum(8,indmod);

      // Only RM modules that have row 017 are updated: column 003 gets the rate, column 004 the
      // rounded product, and column 006 the non-negative difference, summed into RM018001.
      if (!doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) continue;

      inserisciCampo(quadro+riga+"003"+modulo,Util.format(aliquota));

      // RM017004=RM017002xRM017003
      comodo=Math.round(D(quadro+riga+"002"+modulo)*D(quadro+riga+"003"+modulo)/100);
      inserisciCampo(quadro+riga+"004"+modulo,comodo);

      //RM017006=RM017004-RM017005
      comodo=D(quadro+riga+"004"+modulo)-D(quadro+riga+"005"+modulo);
      if (comodo<0)comodo=0;
      inserisciCampo(quadro+riga+"006"+modulo,comodo);
      impostaDovuta+=L(quadro+riga+"006"+modulo);
    }

    riga="018";
    inserisciCampo(quadro+riga+"001"+"00000001",impostaDovuta);
    double credito_tot=0;
    double debito_tot=0;
    // RM018001 - RM018002 + RM018003 - RM018004 is split by sign into RM018005, when positive, and
    // RM018006 otherwise.
    comodo=D(quadro+riga+"001"+"00000001")
    -D(quadro+riga+"002"+"00000001")
    +D(quadro+riga+"003"+"00000001")
    -D(quadro+riga+"004"+"00000001");
      
    if (comodo>0) debito_tot=comodo;
    else{
      credito_tot=Math.abs(comodo);
    }

    inserisciCampo(quadro+riga+"005"+"00000001",debito_tot);
    inserisciCampo(quadro+riga+"006"+"00000001",credito_tot);

  }




  private void controllaCoerenzaQuadri(){

    String modulo="",riga="";
    double redditiTFR=0;
    String quadro="RC";
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
      modulo=Util.formNum(8, indmod);

      for (int indriga=1;indriga<=3;indriga++){
        riga=Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
          if (D(quadro + riga + "002" + modulo)==0 && D(quadro+riga+"001"+modulo)!=1)
            redditiTFR+=D(quadro+riga+"003"+modulo);
        }
      }
      for (int indriga=7;indriga<=8;indriga++){
        riga=Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
          if ((D(quadro+riga+"001"+modulo)==2))
            redditiTFR+=D(quadro+riga+"002"+modulo);
        }
      }
    }


    // This FamiliariAcarico is built without a reference income and is used only for counts.
    FamiliariAcarico fac=new FamiliariAcarico(d,doc,"FA","",false);
    int figliEsteri=I("FA00800100000001");

    // Two counts are checked: FA008001 may not exceed the number of child rows, and the declared
    // foreign-children count must lie between element 0 and element 1 of
    // restituisciNumeroFigliStranieri.
    if (figliEsteri >fac.restituisciNumeroRighiFigli()) {
      DIA(d.getInf().BLOCCANTE_NO_BP,"4543","FA00800100000001",S("FA00800100000001"),"");
    }


    int []figliStranieri=fac.restituisciNumeroFigliStranieri();

    if (I(fac.campoFigliStranieriDichiarati())<figliStranieri[0]){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1240",fac.campoFigliStranieriDichiarati(),S(fac.campoFigliStranieriDichiarati()),"");
    }
    if (I(fac.campoFigliStranieriDichiarati())>figliStranieri[1]){
      DIA(d.getInf().BLOCCANTE_NO_BP,"1241",fac.campoFigliStranieriDichiarati(),S(fac.campoFigliStranieriDichiarati()),"");
    }


    //controllo presenza quadro richiamato
    quadro="RM";
    riga="023";
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
      modulo=Util.formNum(8, indmod);

      // In each RM module with row 023, column A01 holds a section code, and that section must
      // exist in the document (blocking 4324).
      if (doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
        String codice=quadro+riga+"A01"+modulo;

        if (!doc.esisteQuadro(S(codice)))
          DIA(d.getInf().BLOCCANTE_NO_BP,"4324",codice,S(codice),"");
      }
    }


  }



  private void aggiornaOneri(){

    double comodo=0;
    double comodo30=0;
    double comodo2=0;
    double detrazioniSez1Col3=0;
    double detrazioniSez1Col4=0;
    double detrazioniSez2=0;

    // Without an RP section nothing is capped or totalled, and the RP fields keep their values.
    if (!doc.esisteQuadro("RP")){
      return;
    }


    int numMaxModRP=doc.dich.maxModuliDaQuadro("RP");

    // The 30% and 2% limits include ACE here. The RP026 2% limit below is without ACE.
    comodo30=(D(redditoRiferimentoAgevolazioni)+D(ACE))*0.3;
    if (comodo30<0)comodo30=0;

    comodo2=(D(redditoRiferimentoAgevolazioni)+D(ACE))*0.02;
    if (comodo2<0)comodo2=0;

    // The cap on RP011001 is RA011009 + RA011010, plus column 004 of RH rows 1 to 4 whose column
    // 006 is 1. Only a larger value is lowered.
    comodo=D("RA01100900000001")+D("RA01101000000001");

    if (doc.esisteQuadro("RH")){
      int numMaxModRH=doc.dich.maxModuliDaQuadro("RH");
      for (int indmod=1;indmod<=numMaxModRH;indmod++){
        String mioModello=Util.formNum(8, indmod);

        for (int indriga=1;indriga<=4;indriga++){
          String miaRiga=Util.formNum(3, indriga);

          if (D("RH"+miaRiga+"006"+mioModello)==1 && D("RH"+miaRiga+"004"+mioModello)>0)
            comodo+=D("RH"+miaRiga+"004"+mioModello);
        }
      }
    }


    if (D("RP01100100000001")>comodo){
      inserisciCampo("RP01100100000001",comodo);
    }

    // RP015001 is zeroed when reference income plus ACE exceeds 40000.
    if (L("RP01500100000001")>0 && L(redditoRiferimentoAgevolazioni)+L(ACE)>40000){
      inserisciCampo("RP01500100000001",0.);
    }


    // The RP026 limits use reference income without ACE: 2 percent, and 10 percent capped at
    // 70000. For 50000 these are 1000 and 5000, while the ACE-based 30 and 2 percent limits, with
    // ACE 0, are 15000 and 1000.
    double comodo2RP026=D(redditoRiferimentoAgevolazioni)*0.02;
    if (comodo2RP026<0)comodo2RP026=0;
    double comodo10=D(redditoRiferimentoAgevolazioni)*0.1;
    if (comodo10<0)comodo10=0;

    comodo10=Math.min(comodo10, 70000);

    for (int indmod=1;indmod<=numMaxModRP;indmod++){
      String mioModello=Util.formNum(8, indmod);
      for (int indriga=17;indriga<=19;indriga++){
        String miaRiga=Util.formNum(3, indriga);
        // In RP rows 17 to 19, codes 24 and 28 are capped at the 30 percent limit and code 27 at
        // the 2 percent limit, one module at a time.
        if (D("RP"+miaRiga+"001"+mioModello)==24 && D("RP"+miaRiga+"002"+mioModello)>comodo30)
          inserisciCampo("RP"+miaRiga+"002"+mioModello,comodo30);

        if (D("RP"+miaRiga+"001"+mioModello)==27 && D("RP"+miaRiga+"002"+mioModello)>comodo2)
          inserisciCampo("RP"+miaRiga+"002"+mioModello,comodo2);
        if (D("RP"+miaRiga+"001"+mioModello)==28 && D("RP"+miaRiga+"002"+mioModello)>comodo30)
          inserisciCampo("RP"+miaRiga+"002"+mioModello,comodo30);

      }

      if (doc.esisteCampo("RP022001"+mioModello))
        detrazioniSez2+=L("RP022002"+mioModello);
      // RP026002 is capped by code, 2 at 2 percent and 3 at the 10 percent limit. The capped value
      // is then added to the section 2 sum.
      if (D("RP026001"+mioModello)==2 && D("RP026002"+mioModello)>comodo2RP026){
        inserisciCampo("RP026002"+mioModello,comodo2RP026);
      }
      if (D("RP026001"+mioModello)==3 && D("RP026002"+mioModello)>comodo10){
        inserisciCampo("RP026002"+mioModello,comodo10);

      }

      detrazioniSez2+=D("RP026002"+mioModello);
    }

    for (int indmod=1;indmod<=numMaxModRP;indmod++){
      String mioModello=Util.formNum(8, indmod);
      // Section 1 column 3 adds column 002 for rows 4, 5, 6, 17, 18 and 19 and column 001 for the
      // others, then RP016002. Row 16 therefore contributes both columns.
      for (int indriga=4;indriga<=19;indriga++){
        String miaRiga=Util.formNum(3, indriga);

        if (indriga==4 || indriga==5 || indriga==6 || indriga==17 || indriga==18 || indriga==19){
          detrazioniSez1Col3+=D("RP"+miaRiga+"002"+mioModello);
        }else{
          detrazioniSez1Col3+=D("RP"+miaRiga+"001"+mioModello);
        }
      }

      detrazioniSez1Col3+=D("RP016002"+mioModello);

    }
    detrazioniSez1Col4=detrazioniSez1Col3+D("RP02000200000001");


    // PrevidenzaComplementare runs before the section 2 total because that total reads RP row 027
    // onward.
    Sezione previdenzaComplementare=new PrevidenzaComplementare(d, doc, "RP", 27, L(complessivo), L("RN00200100000001"), "RC", 1, 3,getLSUconcorre(), 4);
    previdenzaComplementare.liquida();

    detrazioniSez2=L("RP02100100000001")+L("RP02300100000001")+L("RP02400100000001")+L("RP02500100000001")
        +L("RP02700200000001")+L("RP02800200000001")+L("RP02900200000001")+L("RP03000200000001")
        +L("RP03100300000001")+detrazioniSez2;

    // When I("B10") is not 0, RP020003 is left alone and RP020004 is built from RP001002 and
    // RP003001 instead of RP020002.
    if (I("B10")==0){
      inserisciCampo("RP02000300000001",detrazioniSez1Col3);
      inserisciCampo("RP02000400000001",detrazioniSez1Col4);

    }else{
      inserisciCampo("RP02000400000001",L("RP00100200000001") + L("RP00300100000001")+detrazioniSez1Col3);
    }

    // RP032001 is the field oneriDeducibili reads in liquidaComponente.
    inserisciCampo("RP03200100000001",detrazioniSez2);

  }


  /**
   * Set only by impostaVariabiliGlobali. Until that runs it holds the Java default, false.
   */
  boolean LSUconcorre;

  public boolean getLSUconcorre() {
    return LSUconcorre;
  }

  /**
   * Repeats only the opening steps of liquidaComponente, the home deduction copy, the global
   * variables and liquidaComplessivo, so the complessivo-related fields can be produced without
   * the rest of the chain.
   */
  public void getComplessivo(){

    if (doc.dich.esisteQuadro("RB"))
    {
      inserisciCampo(deduzioneAbitazione, D("XN"+this.deduzioneAbitazione.substring(2)));
    }
    else
      inserisciCampo("XN"+this.deduzioneAbitazione.substring(2), 0.);
    impostaVariabiliGlobali();
    liquidaComplessivo();
  }

  private void liquidaRNImpresa(){
    String codice;

    int rcAppoConferma=16;

    // The CM section and the RR rows 016 and 017 are liquidated first. Each RS001001 in an RS
    // module must then name a section that exists (4326).
    if (doc.esisteQuadro("CM")){
      Quadro q=new QuadroCM(d,doc,"CM",true);
      q.liquida();
    }
    if (doc.dich.esisteQuadroRiga("RR", "016") || doc.dich.esisteQuadroRiga("RR", "017")){
      Sezione sez=new SezioneRRGeometri(d, doc, rcAppoConferma);
      sez.liquida();
    }

    int numMaxMod=doc.dich.maxModuliDaQuadro("RS");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modulo=Util.formNum(8, indmod);
      if (doc.dich.esisteCampo("RS001001"+modulo)){
        if (!doc.dich.esisteQuadro(S("RS001001"+modulo)))  DIA(d.getInf().CONFERMA,"4326","RN00100100000001",S("RS001001"+modulo));
      }
    }
    // Gains and contingent items are liquidated for RF and then RG, followed by the transparency
    // income or losses, before business losses are totalled below.
    Sezione sez=new PlusvalenzeSopravvenienze(d, doc, "RF", "RF005001", "RF005002", "RF006001","RF026001", "RF026002", "RF027001", "RS002001", "RS002002", "RS003001", "RS003002", "RS004001","RS005001", d.getInf().CONFERMA);
    sez.liquida();
    sez=new PlusvalenzeSopravvenienze(d, doc, "RG", "RG005001", "RG005002", "RG006001","RS003001", "RS003002", "RS005001", d.getInf().CONFERMA);
    sez.liquida();

    sez=new RedditoPerditaTrasparenza(d, doc, "RF", "RS020001", "RF04200200000001", "RF04300200000001", rcAppoConferma);
    sez.liquida();
    sez=new RedditoPerditaTrasparenza(d, doc, "RG", "RS020001", "RG02400200000001", "RG02500200000001", rcAppoConferma);
    sez.liquida();
    // Business losses are the absolute values of a negative RD016001, a negative RF049001 and a
    // negative RH007002 - RH008001, plus RF044001 and RH009001. Losses used in RD, RF, RG and RH
    // may not exceed this total; for -300, -200, 0, 100 and 0 the total is 600.
    long perdite_impresa=0;
    if (D("RD01600100000001")<0) perdite_impresa+=Math.abs(L("RD01600100000001"));
    if (D("RF04900100000001")< 0) perdite_impresa+=Math.abs(L("RF04900100000001"));

    if (D("RH00700200000001")-D("RH00800100000001")<0) perdite_impresa+=Math.abs(D("RH00700200000001")-D("RH00800100000001"));
    perdite_impresa=perdite_impresa+L("RF04400100000001")+L("RH00900100000001");
    if (D("RD01700200000001")-D("RD01700100000001")>perdite_impresa){
        DIA(d.getInf().CONFERMA,"4454","RD01700200000001","","");
    }
    if (D("RF05000200000001")-D("RF05000100000001")>perdite_impresa){
        DIA(d.getInf().CONFERMA,"4452","RF05000200000001","","");
    }
    if (D("RG03300200000001")-D("RG03300100000001")>perdite_impresa){
        DIA(d.getInf().CONFERMA,"4453","RG03300200000001","","");
    }
    if (D("RH01000100000001")>perdite_impresa){
        DIA(d.getInf().CONFERMA,"4455","RH01000100000001","","");
    }
    

    sez=new SezionePerdite(d, doc, quadro, d.getInf().CONFERMA);
    sez.liquida();


    // An EC section without an RF section is reported.
    if (!doc.esisteQuadro("RF") && doc.esisteQuadro("EC"))
      DIA(d.getInf().CONFERMA,"5518",quadro,"","");


    Riga riga=new ComponentiEC(d,doc,"RF",4,7,12,18,d.getInf().CONFERMA);
    riga.liquida();

    codice="RQ00300100000001";
    double calcolato=0;
    // RQ003001 is expected to equal RU053006 plus RU111006 over every RU module, floored at 0.
    numMaxMod=doc.dich.maxModuliDaQuadro("RU");
    for (int indmod=1;indmod<=numMaxMod;indmod++){
      String modello=Util.formNum(8, indmod);

      calcolato=calcolato+D("RU053006"+modello)+ D("RU111006"+modello);
    }
    if (calcolato<0) calcolato=0;

    if (L(codice)!=calcolato)
      DIA(d.getInf().CONFERMA,"4574",codice,S(codice),calcolato);
  }

  private void liquidaRV(){
    double calcolato=0.,debito=0.,credito=0.;
    
    // The RV result fields are zeroed first, so each is rebuilt by the steps below.
    inserisciCampo("RV00100100000001",0.);
    inserisciCampo("RV00200100000001",0.);
    inserisciCampo("RV00300300000001",0.);
    inserisciCampo("RV00700100000001",0.);
    inserisciCampo("RV00800100000001",0.);
    
      inserisciCampo("RV01100100000001",0.);
      inserisciCampo("RV01100600000001",0.);
      inserisciCampo("RV01500100000001",0.);
      inserisciCampo("RV01600100000001",0.);    

      
      // The province comes from B53, falling back to B50 when that is empty. percentualeCarico is
      // looked up only for the BZ province and otherwise stays 0.
      String provincia_residenza=S("B53");
        if (S("B53").equals(""))
            provincia_residenza=S("B50");

        FamiliariAcarico fac=new FamiliariAcarico(d,doc,"FA","",false);
        int numeroFigli=fac.restituisciNumeroFigli();
        double percentualeCarico=0;
        if (provincia_residenza.equals("BZ"))
            percentualeCarico=fac.restituisciPercentualeFigli();

        if (d.getInf().ASSISTENZA) {
		    Riga ar= new AddizionaleRegionale(d,doc,"RL",24,L("RL02200100000001"),provincia_residenza,numeroFigli,percentualeCarico, L("RL02400100000001"));
		    ar.liquida();
	   }

    //addizionale regionale: reddito imponibile
    calcolato=D(complessivo)-D(deduzioneAbitazione)-D(oneriDeducibili);
    if (calcolato<0) calcolato=0;
    if (L(impostaLorda)-L(totaleDetrazioni)-L(detrazioniPatologie)-L(creditiEsteri)-L(creditiFondiOrdinari)<=10)
      calcolato=0;
    inserisciCampo("RV00100100000001", calcolato);
    if (D("RV00100100000001")!=calcolato)
      DIA(d.getInf().CONFERMA,"1018","RV001001",S("RV00100100000001"),calcolato);

    Riga ar=new AddizionaleRegionale(d,doc,"RV",2,L("RV00100100000001"),provincia_residenza,numeroFigli,percentualeCarico);
    ar.liquida();

    if (!getLSUconcorre()) {
        // Regional withholding: RC010002 and RL024002, plus RC012001 only when LSUconcorre is
        // true, plus RV003001.
        calcolato=D("RC01000200000001")+D("RL02400200000001");
    }else{
        calcolato=D("RC01200100000001")+D("RC01000200000001")+D("RL02400200000001");
    }
    calcolato+=D("RV00300100000001");
    inserisciCampo("RV00300300000001", calcolato);
    if (D("RV00300300000001")!= calcolato)
      DIA(d.getInf().BLOCCANTE_NO_BP,"1018","RV003003",S("RV00300300000001"),calcolato);

    if (D("RV00300100000001")>D("RV00300300000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4477","RV003001","","");

    if (D("RV00300100000001")>0 &&  !doc.dich.esisteQuadro("RA") && !doc.dich.esisteQuadro("RD") && !doc.dich.esisteQuadro("RH"))
      DIA(d.getInf().CONFERMA,"4210","RV003001","","");


    if (D("RV00300200000001")>D("RV00300300000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4478","RV003002","","");


    // RV004001 and RV004003 must be both zero or both nonzero, otherwise a warning is raised.
    if (D("RV00400100000001")==0 && D("RV00400300000001")!=0)
      DIA(d.getInf().WARNING_CONTROLLI,"4387","RV004001","","");

    if (D("RV00400100000001")!=0 && D("RV00400300000001")==0)
      DIA(d.getInf().WARNING_CONTROLLI,"4387","RV004001","","");


    if (D("RV00400200000001")>D("RV00400300000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4478","RV004002","","");


    if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0 && (doc.dich.esisteQuadroRiga("RV","006")))
      DIA(d.getInf().CONFERMA,"4211","RV006","","");

    String codice="RV00600100000001";
    if (D(codice)>0 && (D("RV00600200000001")>0 || D("RV00600300000001")>0))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4207",codice.substring(0,8),"","");
    // The regional balance is split by sign into RV007001 when positive and RV008001 otherwise.
    // Both being positive afterwards is blocking (4581).
    calcolato= D("RV00200100000001")- D("RV00300300000001")-D("RV00400300000001")+D("RV00500100000001")
        -D("RV00600100000001")+D("RV00600200000001")+D("RV00600300000001");
    if (calcolato>0) debito=calcolato;
    else credito=Math.abs(calcolato);
    inserisciCampo("RV00700100000001", debito);
    inserisciCampo("RV00800100000001", credito);
    if (D("RV00700100000001")!=debito){
        DIA(d.getInf().CONFERMA,"1018","RV007001",S("RV00700100000001"),debito);
    }

    if (D("RV00800100000001")!=credito){
        DIA(d.getInf().CONFERMA,"1018","RV008001",S("RV00800100000001"),credito);
    }
    
    if (D("RV00700100000001") >0 && D("RV00800100000001") >0) 
      DIA(d.getInf().BLOCCANTE_NO_BP,"4581","RV007001","","");

    long reddito_lav_dip=L("RC00500200000001")+L("RC00900100000001");
    
    // LSU income is subtracted from employment income when it does not count.
    if (!getLSUconcorre())  reddito_lav_dip-=L("RC00500100000001");

    String codice_catastale_saldo=S("B51");
    String codice_catastale_acconto=S("B57");

    String data_nascita=S("B34");
    if (I("B10")==1)
      data_nascita=Util.formNum(2,CF.getGiornoInt(S("B2")))+""+Util.formNum(2,CF.getMeseInt(S("B2")))+"19"+""+Util.formNum(2,CF.getAnnoInt(S("B2")));

    // The advance payment uses the B57 code, or the B51 code when B57 is empty.
    if (codice_catastale_acconto.equals(""))
      codice_catastale_acconto=codice_catastale_saldo;

    String codice_soglia_esenzione_dichiarata="";

    // The exemption-threshold code is passed to the municipal calculation only when RV010001 is
    // nonzero, and stays an empty string otherwise.
    if (L("RV01000100000001")!=0)
      codice_soglia_esenzione_dichiarata="RV00100100000001";

    long partecipazione_semplificata=0;
    // RH rows 1 to 6 whose column 002 is 3 add column 004 to partecipazione_semplificata, which
    // joins the participation income passed to both municipal calls.
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RH");indmod++){
        for (int r=1;r<=6;r++){
            if (L("RH"+Util.formNum(3, r)+"002"+Util.formNum(8, indmod))==3)
              partecipazione_semplificata+=L("RH"+Util.formNum(3, r)+"004"+Util.formNum(8, indmod));
          }
    }

    //addizionale comunale: saldo
    Riga addizionaleComunale=new AddizionaleComunale(d,doc,"RV", 10, 2,
        L(complessivo),
        L(oneriDeducibili),
        L("RV00100100000001"),
        L("RA01100900000001")+L("RA01101000000001"),
        L("RB01001100000001"),
        reddito_pensione,
        reddito_lav_dip,
        L(deduzioneAbitazione),
        L("RE02500100000001")+L("RH01700100000001")+L("RG03200100000001")+partecipazione_semplificata+L("RL01400100000001")+L("RL01500100000001")+L("RL01600100000001"),
        L("RE02500100000001")+L("RH01700100000001"),
        L("RF04900100000001")+L("RG03200100000001")+L("RD01500100000001")+L("RH00700200000001")-L("RH00800100000001"),
        codice_catastale_saldo,
        data_nascita,
        I("RV01000100000001"),
        codice_soglia_esenzione_dichiarata,
        "",
        true,
        "RV00900100000001", numeroFigli,
        L("RB01001300000001")+L("RB01001400000001"));
    addizionaleComunale.liquida();

    codice="RV01100100000001";
    // RV011001 is RC010003 + RC010004, and RV011006 adds RV011001 to RV011004. RV011005 may not
    // exceed RV011006.
    calcolato=L("RC01000300000001")+L("RC01000400000001");
    inserisciCampo(codice, calcolato);
    controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);

    codice="RV01100600000001";
    calcolato=D("RV01100100000001")+D("RV01100200000001")+D("RV01100300000001")+D("RV01100400000001");
    inserisciCampo(codice, calcolato);
    if (D(codice)!=calcolato){
      DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
    }

    if (D("RV01100500000001")>D("RV01100600000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP,"4540","RV011006","","");

    codice="RV01200100000001";
    // RV012001 and RV012003 must appear together, and a present RV012001 must be a code known to
    // ComuniProvincia.esisteCodCat.
    if (!doc.esisteCampo("RV01200100000001") && L("RV01200200000001")+L("RV01200300000001")!= 0)
      DIA(d.getInf().WARNING_CONTROLLI,"1016","RV012001","","");
    
    if (doc.esisteCampo("RV01200100000001") && L("RV01200300000001")==0)
      DIA(d.getInf().WARNING_CONTROLLI,"1016","RV012003","","");
    
    if (doc.esisteCampo(codice) && !ComuniProvincia.esisteCodCat(S(codice)))
  DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));
    
  if (D("RV01200200000001")>D("RV01200300000001"))
    DIA(d.getInf().BLOCCANTE_NO_BP,"4478","RV012002",S("RV01200200000001"),L("RV01200300000001"));


  if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0 && (doc.dich.esisteQuadroRiga("RV","014")))
    DIA(d.getInf().CONFERMA,"4211","RV014","","");

  codice="RV01400100000001";
  if (D(codice)>0 && (D("RV01400200000001")>0 || D("RV01400300000001")>0))
    DIA(d.getInf().BLOCCANTE_NO_BP,"4207",codice.substring(0,8),"","");
  debito=0;
  credito=0;
  // The municipal balance is split by sign into RV015001 and RV016001 in the same way as the
  // regional one, with the same 4581 check.
  calcolato=D("RV01000200000001")-D("RV01100600000001")-D("RV01200300000001")+D("RV01300100000001")
      -D("RV01400100000001")+D("RV01400200000001")+D("RV01400300000001");
  if (calcolato>0) debito=calcolato;
  else credito=Math.abs(calcolato);
  inserisciCampo("RV01500100000001", debito);
  inserisciCampo("RV01600100000001", credito);
  if (D("RV01500100000001")!=debito){
    DIA(d.getInf().CONFERMA,"1018","RV015001",S("RV01500100000001"),debito);
    
  }


  if (D("RV01600100000001")!=credito){
    DIA(d.getInf().CONFERMA,"1018","RV016001",S("RV01600100000001"),credito);
  }

  if (D("RV01500100000001")>0 && D("RV01600100000001")>0)
    DIA(d.getInf().BLOCCANTE_NO_BP,"4581","RV015001","","");


  //addizionale comunale: acconto
  codice="RV01700200000001";
  // The advance base copies the regional base only when MV017002 is 0, and is zeroed when B36 is
  // 6. It is then passed to the advance run.
  if (L("MV01700200000001")==0)
    inserisciCampo(codice,L("RV00100100000001"));
  if (L("B36")==6)
    inserisciCampo(codice,0.);

  codice_soglia_esenzione_dichiarata="";
  if (L("RV01700100000001")!=0)
    codice_soglia_esenzione_dichiarata="RV01700200000001";

  addizionaleComunale=new AddizionaleComunale(d,doc,"RV", 17, 4,
      L(complessivo),
      L(oneriDeducibili),
      L("RV01700200000001"),
      L("RA01100900000001")+L("RA01101000000001"),
      L("RB01001100000001"),
      reddito_pensione,
      reddito_lav_dip,
      L(deduzioneAbitazione),
      L("RE02500100000001")+L("RH01700100000001")+L("RG03200100000001")+partecipazione_semplificata+L("RL01400100000001")+L("RL01500100000001")+L("RL01600100000001"),
      L("RE02500100000001")+L("RH01700100000001"),
      L("RF04900100000001")+L("RG03200100000001")+L("RD01500100000001")+L("RH00700200000001")-L("RH00800100000001"),
      codice_catastale_acconto,
      data_nascita,
      I("RV01700100000001"),
      codice_soglia_esenzione_dichiarata,
      "",
      false,
      "RV01700300000001", numeroFigli,
      L("RB01001300000001")+L("RB01001400000001"));
  addizionaleComunale.liquida();

  codice="RV01700400000001";
  codice="RV01700500000001";
  // RV017005 is expected to equal RC010005. When B36 is 6 and the field is 0, the mismatch is
  // reported with severity 4 rather than CONFERMA.
  calcolato=L("RC01000500000001");
  inserisciCampo(codice,calcolato);
  int rcAppo=d.getInf().CONFERMA;
  if (L("B36")==6 && L(codice)==0)
    rcAppo=4;
  if (L(codice)!=calcolato)
    DIA(rcAppo,"1017",codice,S(codice),calcolato);

  codice="RV01700600000001";
  if (I("B21")==0 && I("B22")==0 && I("B23")==0 && I("B24")==0 && doc.esisteCampo(codice))
    DIA(d.getInf().CONFERMA,"4209",codice,"","");

  codice="RV01700700000001";
  // The advance still due is RV017004 - RV017005 - RV017006, written only when above 12. Otherwise
  // the field is zeroed, and a nonzero declared value other than the floored result is reported;
  // 50 - 30 - 10 = 10 writes 0.
  calcolato=D("RV01700400000001")-D("RV01700500000001")-D("RV01700600000001");
  if (calcolato>12){
    inserisciCampo(codice,calcolato);
    controllaUguaglianza(codice,calcolato,d.getInf().CONFERMA);
  }else{
    inserisciCampo(codice,0.);
    if (calcolato<0) calcolato=0;
    if (L(codice)!=0 && L(codice)!=calcolato)
      DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
  }

  //azzeramento dei campi non compilati in assenza di imponibile
  if (L("RV00100100000001")==0){
    if (!doc.dich.esisteQuadroRiga("RV","010") && !doc.dich.esisteQuadroRiga("RV","011")
        && !doc.dich.esisteQuadroRiga("RV","012") && !doc.dich.esisteQuadroRiga("RV","013")
        && !doc.dich.esisteQuadroRiga("RV","014") && !doc.dich.esisteQuadroRiga("RV","015")
        && !doc.dich.esisteQuadroRiga("RV","016")){
      inserisciCampo("MV00900100000001","");
      inserisciCampo("RV00900100000001",0.);
    }
    if (!doc.dich.esisteCampo("RV01700100000001") && !doc.dich.esisteCampo("RV01700400000001")
        && !doc.dich.esisteCampo("RV01700500000001") && !doc.dich.esisteCampo("RV01700600000001")
        && !doc.dich.esisteCampo("RV01700700000001")){
      inserisciCampo("MV01700200000001",0.);
      inserisciCampo("RV01700200000001",0.);
    }
    if (!doc.dich.esisteCampo("RV01700100000001") && !doc.dich.esisteCampo("RV01700200000001")
        && !doc.dich.esisteCampo("RV01700400000001") && !doc.dich.esisteCampo("RV01700500000001")
        && !doc.dich.esisteCampo("RV01700600000001") && !doc.dich.esisteCampo("RV01700700000001")){
      inserisciCampo("RV01700300000001",0.);
    }
  }
  }


}
