package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.quadroIS.SezioneDeduzioneDetrazioneRegionale;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
* Questa classe definisce l' oggetto SCO -> SFE
* relativo agli errori specifici sul QUADRO IR
*/
public class QuadroIR extends QuadroNonCompilabileConImmobiliSeqEsenti {

   /*  inizio e fine SEZIONE I  */
  public static final int SEZ_I_INIZIO= 1;
  public static final int SEZ_I_FINE= 8;
  /*  inizio e fine SEZIONE II  */
  public static final int SEZ_II_INIZIO= 21;
  public static final int SEZ_II_FINE= 31;
  /*  inizio e fine SEZIONE III  */
  public static final int SEZ_III_INIZIO= 32;
  public static final int SEZ_III_FINE= 40;

  /** liquidatore sezione I dell quadro */
  SezioneConDeduzioni liquidatoreRipartizione;

  /*** Agevolazioni per Regioni *******************************************/
  protected class AgevolazioniRegionali {
    protected Hashtable<String, Hashtable<String, String>> agevolazioni;

    protected boolean esisteAgevolazione(String codiceRegione, String codiceAgevolazione) {
      Hashtable<String, String> hashRegione= agevolazioni.get(codiceRegione);
      if (hashRegione == null)
        return false;
      if (hashRegione.get(codiceAgevolazione) != null)
        return true;

      return false;
    }

    /*  in  <##> il codice regione
     *  out    le Agevolazioni della regione
     * */
    protected Enumeration<String> getAgevolazioniPerRegione(String codiceRegione) {

      // This throws NullPointerException for a region not loaded from the resource, unlike
      // esisteAgevolazione and getAliquota.
      return agevolazioni.get(codiceRegione).keys();
    }

    protected String getAliquota(String codiceRegione, String codiceAgevolazione) {
      Hashtable<String, String> hashRegione= agevolazioni.get(codiceRegione);
      // An unknown region yields "0", but a known region without that code yields null.
      if (hashRegione == null)
        return "0";
      return hashRegione.get(codiceAgevolazione);
    }

    public AgevolazioniRegionali() {
      initAgevolazioni();
    }


    public String addAgevolazione(String codRegione, String codAgevolazione,
      String valore) {

      // The region must already exist in the table, otherwise the get returns null and put throws;
      // the call returns the value it replaced.
      return agevolazioni.get(codRegione).put(codAgevolazione, valore);

    }



    protected void initAgevolazioni() {
      Hashtable<String, String> hashRegione= null;
      agevolazioni= new Hashtable<>();
      // When the resource is not valid the table stays empty, and every lookup then behaves as an
      // unknown region.
      UtilizzaRisorsaDiscr urd= new UtilizzaRisorsaDiscr("IRA14_aliquoteRegione_values", true);

      if (urd.isValid()) {
        String codiceRegione= null;
        for (Iterator<String> it= urd.getDescrizioni().iterator(); it.hasNext();) {
          codiceRegione= it.next();
          hashRegione=getAgevolazioni(urd.getValori(codiceRegione));
          agevolazioni.put(codiceRegione, hashRegione);

        }
      }

    }

    private Hashtable<String, String> getAgevolazioni(Map<String, String> map) {
      Hashtable<String, String> hashRegione= new Hashtable<>();
      for (Iterator<String> itReg= map.keySet().iterator(); itReg.hasNext();) {
        String agevolazione= itReg.next();
        String valore= map.get(agevolazione);
        hashRegione.put(agevolazione, valore);
      } // end - for itReg
      return hashRegione;
    }

  } //  <-- END Agevolazioni per Regioni -->


  public QuadroIR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "IR", quadroDaLiquidare);
    // Each liquidator gets its own AgevolazioniRegionali, so the resource is loaded twice and
    // additions to one are not seen by the other.
    liquidatoreRipartizione=
      new RipartizioneRegionale(d, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE, new AgevolazioniRegionali());

    aggiungi(liquidatoreRipartizione);
    aggiungi(new RipartizioneAttIstituzionale(d, doc, quadro, SEZ_III_INIZIO, SEZ_III_FINE, new AgevolazioniRegionali()));
  }

  /**
  * Liquida i contenuti del quadro.
  * Esegue controlli e calcoli.
  */
  protected void liquidaComponente() {
    QuadroIRA quadroIRA= null;
    // nonOperativi stays true when no production quadro exists and for IP, IC and IE; only IQ and
    // IK turn it off.
    boolean nonOperativi= true;



    /*  liquida tutte le pagine di tutti i quadri  */
    super.liquidaComponente();

    // in presenza di immobili sequestrati esenti non si procede
    if (hasImmobiliSequestratiEsenti())
      return;


    // è presente il quadro IQ, IP, IK, IC, IE
    if (doc.esisteQuadro("IQ")) {
      quadroIRA= new QuadroIQ(d, doc, "IQ");
      nonOperativi= false;
    } else if (doc.esisteQuadro("IP")) {
      quadroIRA= new QuadroIP(d, doc, "IP");

    } else if (doc.esisteQuadro("IC")) {
      quadroIRA= new QuadroIC(d, doc, "IC");
    } else if (doc.esisteQuadro("IE")) {
      quadroIRA= new QuadroIE(d, doc, "IE");
    } else if (doc.esisteQuadro("IK")) {
      quadroIRA= new QuadroIK(d, doc, "IK");
      nonOperativi= false;  //non vengono effettuati controlli sull'esistenza di almeno
    }                       //una produzione operativa completa
    // In assistance mode the relevance is fixed at 4, otherwise the congruence checks run at
    // CONFERMA level.
    int quadroIRARC= (d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);

    /*  liquida congruenza del quadro IR  */
    liquidaCongruenza(quadroIRARC, quadroIRA, nonOperativi);
  }

  /*
   * Liquida la congruenza del quadro IR.
   * rilevanza dei controlli.
   */
  protected void liquidaCongruenza(int rc, QuadroIRA quadroIRA, boolean nonOperativi) {
    super.liquidaCongruenza(rc);


    // in presenza di immobili sequestrati esenti non si procede
    if (hasImmobiliSequestratiEsenti())
      return;

    // Deductions and detractions are compared against IS before the section checks, so their
    // diagnostics come first.
    controllaDeduzioniSuIS(rc);
    controllaDetrazioniSuIS(rc);
    // A CONFERMA relevance is escalated to BLOCCANTE_NO_BP for the blocking checks; any other
    // relevance is passed through unchanged.
    int rcBloccante= (rc == d.getInf().CONFERMA ? d.getInf().BLOCCANTE_NO_BP : rc);


    controllaCongruenzaValoreProd(rc, quadroIRA, nonOperativi);


    liquidaCongruenzaSezII(rc, rcBloccante, quadroIRA, nonOperativi, getTotaleImposta());



    liquidaCongruenzaSezIII(rc, rcBloccante, quadroIRA, nonOperativi);
  } //  metodo liquidaCongruenza()




  private void controllaCongruenzaValoreProd(int rc, QuadroIRA quadroIRA,
                                             boolean nonOperativi) {
    int maxModulo= doc.dich.maxModuliDaQuadro(quadro);


    // The positive-production focus starts non-empty, so the length check below never replaces it.
    String primoPositivo= quadro + "      " + "00000001";
    String primoNegativo= "";
    String primoGEIEPositivo= "";
    String primoGEIENegativo= "";
    String codProduzione= "";
    String codQuotaGEIE= "";
    long totaleProdNetta= 0;
    long totaleGEIEPositivo= 0;
    long totaleProdItaliaNegativa= 0;
    long totaleGEIENegativo= 0;


    for (int j= 1; j < maxModulo + 1; j++) {
        String modulo= Util.formNum(8, j);

      for (int i= SEZ_I_INIZIO; i <= SEZ_I_FINE; i++) {
        String riga= Util.formNum(3, i);
        // Field codes are built as quadro + 3-digit row + 3-digit column + 8-digit module; for row
        // 1, module 2 this reads column "002" of key quadro+"001"+"002"+"00000002".
        long produzione= L(quadro + riga + "002" + modulo);
        long quotaGEIE= L(quadro + riga + "003" + modulo);

        controllaSezIImpostaLorda(rc, riga, modulo);

        /*  calcola i totali positivi e negativi di Produzione Netta e di
         *  Quota GEIE
         *
         *  Salva il primo elemento non nullo delle colonne Produzione Netta
         *  e Quota GEIE
         */
        if (produzione > 0) {
          totaleProdNetta+= produzione;
          // codProduzione is never assigned in this method, so primoPositivo keeps its initial
          // value and primoNegativo stays empty; the focus of 4696/4684 therefore does not point
          // at the row found.
          if (primoPositivo.length() == 0)
            primoPositivo= codProduzione;


        } else if (produzione < 0) {
          totaleProdItaliaNegativa+= produzione;
          if (primoNegativo.length() == 0)
            primoNegativo= codProduzione;


        }
        if (quotaGEIE > 0) {
          totaleGEIEPositivo+= quotaGEIE;
          if (primoGEIEPositivo.length() == 0)
            primoGEIEPositivo= codQuotaGEIE;

        } else if (quotaGEIE < 0) {
          totaleGEIENegativo+= quotaGEIE;
          if (primoGEIENegativo.length() == 0)
            primoGEIENegativo= codQuotaGEIE;
        }
      } //  FINE for righe quadro
    } //  FINE for moduli quadro

    String codErr= "4696";
    long prodNonOperativi= 0,
            calcolato= 0;
    boolean prodNegativaAmmessa= true;
    if (quadroIRA != null) {
      /* calcola il totale Produzione Netta */
      calcolato= quadroIRA.evalProduzioneNetta();
      // The error code depends on which production quadro was found: 4669 for IK, 4696 otherwise,
      // and 4699 whenever nonOperativi is true, which overrides both.
      if (quadroIRA instanceof QuadroIK)
        codErr= "4669";
    } //  fine   if (quadroIRA != null)

    if (nonOperativi) {
      codErr= "4699";
      prodNonOperativi= L("IS01900300000001");
      // For non-operating entities the declared IS019 column 3 value wins when it exceeds the
      // computed one; negative production is then no longer admitted and is checked with 4709
      // instead of being compared.
      if (prodNonOperativi > calcolato) {
        calcolato= prodNonOperativi;
        prodNegativaAmmessa= false;
      }

    } //  fine     if (nonOperativi)

    if (totaleProdNetta != calcolato)
      DIA(rc, codErr,
              primoPositivo, String.valueOf(totaleProdNetta), calcolato);



    /* calcola il totale PRODUZIONE ITALIA NEGATIVA */
    calcolato= (quadroIRA == null ? 0 : quadroIRA.evalProduzioneNegativa());

    if (prodNegativaAmmessa) {
      codErr= "4684";
      if (quadroIRA != null) {
        if (quadroIRA instanceof QuadroIC)
          codErr= "4694";
        else if (quadroIRA instanceof QuadroIK)
          codErr= "4670";
      }
      if (totaleProdItaliaNegativa != calcolato)
        DIA(rc, codErr, primoNegativo, String.valueOf(totaleProdItaliaNegativa),
                calcolato);

    }
    else
     if (totaleProdItaliaNegativa != 0)
      DIA(rc,"4709", primoNegativo, "");


    /* calcola il totale PRODUZIONE GEIE */
    calcolato= (quadroIRA == null ? 0 : quadroIRA.evalProduzioneGEIE());
    if (calcolato != 0) {
      if (totaleGEIEPositivo != calcolato)
        DIA(rc, "4697", primoGEIEPositivo, String.valueOf(totaleGEIEPositivo),
                calcolato);
    }

    /* calcola il totale PRODUZIONE GEIE NEGATIVA */
    calcolato= (quadroIRA == null ? 0 : quadroIRA.evalProduzioneGEIENegativa());
    if (calcolato != 0) {
      if (totaleGEIENegativo != calcolato)
        DIA(rc, "4721", primoGEIENegativo,
                String.valueOf(totaleGEIENegativo), calcolato);
    }
  } // fine metodo controllaCongruenzaValoreProd



  /*
   * Restituisce il totale dell' imposta con segno dei moduli
   */
  private long getTotaleImposta() {
    long totaleImpostaCalcolato= 0;

    int maxModulo= doc.dich.maxModuliDaQuadro(quadro);


    for (int j= 1; j < maxModulo + 1; j++) {
        String modulo= Util.formNum(8, j);

      for (int i= SEZ_I_INIZIO; i <= SEZ_I_FINE; i++) {
        String codiceImpostaNetta= quadro + Util.formNum(3, i) +
                                  "010" + modulo;
        totaleImpostaCalcolato+= L(codiceImpostaNetta);
      }
    }

    return totaleImpostaCalcolato;
  }  //fine getTotaleImposta()

    private boolean isCR(String riga, String modulo) {

        String codPaese = S(quadro + riga + "006" + modulo);
        // The country code in column 6 is trimmed before the CR prefix test, so leading blanks are
        // ignored.
        if (codPaese.trim().startsWith("CR")) {
            return true;
        } 
        return false;
    }



  /*
   * Controlla gli errori per la colonna 8 imposta lorda e
   * colonna 10 imposta netta di un modulo delle SEZ. I del quadro IR.
   * @param rc rilevanza dei controlli.
   * @param riga numero della riga.
   * @param modulo numero del modulo.
   */
  private void controllaSezIImpostaLorda(int rc, String riga, String modulo) {

    /* Colonna 8 Imposta lorda */
    String codiceImpostaLorda= quadro + riga + "008" + modulo;
    long calcolato= 0;
    boolean confronto= false;



    // For B34 equal to 29 or 45 the gross tax is forced to 0 and any declared value is an error;
    // otherwise it is column 5 times the rate in column 7 over 100, rounded, with a tolerance of
    // 1. Example: 10000 at 3.9 gives 390.
    if ((I("B34") != 29) && (I("B34") != 45)){

      /* Riporta in colonna 8 il prodotto <5-7/100> */
      calcolato= Math.round(L(quadro + riga + "005" + modulo) *
              D(quadro + riga + "007" + modulo) / 100.0);
      // The computed value is written before reading it back, so the comparison that follows only
      // trips if inserisciCampo keeps the declared value.
      inserisciCampo(codiceImpostaLorda, calcolato);
      confronto= (Math.abs(L(codiceImpostaLorda) - calcolato)) > 1;

    }
    else{

      inserisciCampo(codiceImpostaLorda, calcolato);
      confronto= (L(codiceImpostaLorda) != 0);
    }





    if (confronto){
        DIA(rc, "1018", codiceImpostaLorda, S(codiceImpostaLorda), calcolato);
    }



         // Region code 18 is the only one allowed to carry regional detractions in column 9
         // (4742).
         boolean isTrento = (I(quadro  + riga + "001" + modulo) == 18);

         boolean isCR = isCR(riga, modulo);

        String detrazioniRegionali = quadro  + riga + "009" + modulo;
        String impostaLorda = quadro  + riga + "008" + modulo;

        // Column 9 is checked only when present; a CR country code there is blocking (4649), and
        // detractions may not exceed the gross tax (4743).
        if (doc.dich.esisteCampo(detrazioniRegionali)) {

            if(isCR) {
                DIA(d.getInf().BLOCCANTE_NO_BP,"4649", quadro + "      " + modulo, "", "");
            }


           if(!isTrento) {
               DIA(d.getInf().BLOCCANTE_NO_BP,"4742", quadro + "      " + modulo, "", "");
            }


            if(L(detrazioniRegionali)> L(impostaLorda)) {
                    DIA(d.getInf().BLOCCANTE_NO_BP,"4743", detrazioniRegionali, S(detrazioniRegionali), L(impostaLorda));
            }
        }






    /* Colonna 10 Imposta netta */
    String codiceImpostaNetta= quadro + riga + "010" + modulo;
    // Net tax is gross tax minus regional detractions; with 390 and 90 it is 300. Rows with a CR
    // country code are not recomputed, and a non-negative declared value there raises 4740.
    calcolato= L(impostaLorda) - L(detrazioniRegionali);

    if(isCR && L(codiceImpostaNetta)>=0) {
                        DIA(d.getInf().BLOCCANTE_NO_BP,"4740", quadro + "      " + modulo, "", "");
    } else if(!isCR) {
        inserisciCampo(codiceImpostaNetta, calcolato);
        if (L(codiceImpostaNetta) != calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP,"4741", codiceImpostaNetta, S(codiceImpostaNetta), calcolato);
    }




  } //  <-- END controllaSezIImpostaLorda()


  /*
   * Controlla gli errori per le colonne delle SEZ. II del quadro IR.
   * @param rc rilevanza dei controlli.
   * @param rcBloccante rilevanza dei controlli bloccanti.
   * @param quadroIRA quadro relativo alla produzione.
   * @param nonOperativi vero se è abilitata alla produzione non operativa.
   * @param totaleImpostaCalcolato totale dell' imposta dei moduli.
   */
  private void liquidaCongruenzaSezII(int rc, int rcBloccante, QuadroIRA quadroIRA,
                                      boolean nonOperativi, long totaleImpostaCalcolato) {

    controllaSezII_TotaleImposta(totaleImpostaCalcolato);
    controllaSezII_CreditoImposta();



    // With no official declared in IK row 0 column 3, only module 1 of section II may hold amounts
    // (1052).
    boolean monomodulo=!(doc.esisteCampo("IK00000300000001"));





    int maxModulo= doc.dich.maxModuliDaQuadro(quadro);


    String mod;
    for (int i= 1; i < maxModulo + 1; i++) {
      mod= Util.formNum(8, i);

      String codiceAccontiSospesi= quadro + "025001" + mod;
      String codiceRiversato= quadro + "025002" + mod;
      String codiceAccontiVersati= quadro + "025003" + mod;
      long accontiSospesi= L(codiceAccontiSospesi);
      long accontiVersati= L(codiceAccontiVersati);
      long creditoRiversato= L(codiceRiversato);

      /* il totale delle colonne 1 e 2 non deve superare quello della colonna 3 */
      long col1Col2= accontiSospesi + creditoRiversato;
      // Suspended advances plus paid-back credit must not exceed paid advances: 100 + 50 against
      // 120 raises 4715.
      if (col1Col2 > accontiVersati) {
        DIA(d.getInf().CONFERMA, "4715", codiceAccontiVersati, S(codiceAccontiVersati),
                String.valueOf(col1Col2), d.getInf().getNomeModello(),
                new String[]{codiceAccontiSospesi, codiceRiversato, codiceAccontiVersati}, "1402");
      }

      /* in assenza di funzionari i moduli successivi al primo non vanno compilati */
      if (monomodulo && i > 1) {
        if (L(codiceAccontiSospesi) !=0)
          DIA(rc, "1052", codiceAccontiSospesi, "");
        if (accontiVersati !=0)
          DIA(rc, "1052", codiceAccontiVersati, "");
        if (creditoRiversato !=0)
          DIA(rc, "1052", codiceRiversato, "");
      }
    } //  FINE    for moduli quadro

    controllaSezII_eccedenza();
    controllaSezII_ImportoDebito_ImportoCredito();

  } //  <-- END liquidaCongruenzaSezII()


  private void controllaSezII_eccedenza() {
    // nessun controllo sull'eccedenza
  } //  metodo controllaSezII_eccedenza()


  /**
   * Nome errore: 1018
   * Riporta il totale dell' imposta (se negativo 0) nel rigo 21
   * e ne controlla il valore dichiarato
   */

  private void controllaSezII_TotaleImposta(long totaleImpostaCalcolato){
       String codiceTotaleImposta= quadro + "021001" + "00000001";


      // A negative total tax is reported as 0 in row 21.
      if (totaleImpostaCalcolato < 0)
        totaleImpostaCalcolato= 0;
      inserisciCampo(codiceTotaleImposta, totaleImpostaCalcolato);

      long totaleImposta= L(codiceTotaleImposta);
      if (totaleImposta != totaleImpostaCalcolato)
        DIA(d.getInf().CONFERMA, "1018", codiceTotaleImposta,
                S(codiceTotaleImposta), totaleImpostaCalcolato);
  }


  /*
   * Sezione II righi importo a debito/credito.
   * Se l'importo calcolato dai righi 21-25 e' maggiore di 0 significa che
   * il contribuente sta optando per l'importo a debito, altrimenti
   * sta optando per l'importo a credito.
   * Poi inserisce d' ufficio l' importo nel rigo 26 o nel rigo 27.
   */
  private void controllaSezII_ImportoDebito_ImportoCredito() {


    // The balance is row 21 minus 22 and 23, plus 24, minus column 3 of row 25, all from module 1.
    // A positive result goes to row 26 and anything else, negated, to row 27; -150 gives 0 and
    // 150.
    long importo=
      L(quadro + "021001" + "00000001") -
      L(quadro + "022001" + "00000001") -
      L(quadro + "023001" + "00000001") +
      L(quadro + "024001" + "00000001") -
      L(quadro + "025003" + "00000001");


    boolean isDebito= (importo > 0);

    String codice= quadro + "026001" + "00000001";
    long calcolato= (isDebito ? importo : 0);
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato)
      DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);


    codice= quadro + "027001" + "00000001";
    calcolato= (isDebito ? 0 : -importo);
    inserisciCampo(codice, calcolato);
    if (L(codice) != calcolato)
      DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);

    /* controllo 4681: la somma dei righi 27 e 28
       deve uguagliare la somma dei righi 29, 30 e 31 */

    long creditoEccedenza= L(quadro + "027001" +
                                    "00000001") +
                           L(quadro + "028001" + "00000001");

    long rimborsoCompCons= L(quadro + "029001" + "00000001") +
                           L(quadro + "030001" + "00000001") +
                           L(quadro + "031001" + "00000001");

    // Rows 27 + 28 must equal rows 29 + 30 + 31, so the refundable or carried credit must be fully
    // allocated.
    if (creditoEccedenza != rimborsoCompCons)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro,
            String.valueOf(creditoEccedenza),
            String.valueOf(rimborsoCompCons));

  } //  <-- END controllaSezII_ImportoDebito_ImportoCredito()

    private void controllaSezII_CreditoImposta() {
        long totaleImposta = L(quadro+"021001" + "00000001");
        long totaleZFU = L("IS08400100000001");
        String rigaCreditoImposta = Util.formNum(3, SEZ_II_INIZIO+1);
        String creditoImposta = quadro + rigaCreditoImposta + "001" + "00000001";
        // The tax credit in row 22 is capped at the total tax minus the ZFU amount from IS084,
        // floored at zero through getValoreSePositivo.
        long calcolato = getValoreSePositivo(totaleImposta-totaleZFU);

        if (L(creditoImposta)>calcolato) {
            String focus = creditoImposta;
            if(isAssistenza()) {
                  focus= creditoImposta;
            }
            DIA(d.getInf().CONFERMA, "4714", focus, S(creditoImposta),calcolato);
        }

    }

  /*
   * Controlla errori per le colonne delle SEZ. III del quadro IR.
   * @param rc rilevanza dei controlli.
   * @param rcBloccante rilevanza dei controlli bloccanti.
   * @param quadroIRA quadro relativo alla produzione.
   * @param nonOperativi vero se è abilitata alla produzione non operativa.
   */
  private void liquidaCongruenzaSezIII(int rc, int rcBloccante, QuadroIRA quadroIRA,
                                       boolean nonOperativi) {



    int maxModulo= doc.dich.maxModuliDaQuadro(quadro);



    String codice= quadro + "031001" + "00000001";


    boolean presenzaQuadri= doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") ||
            doc.esisteQuadro("IK");

    // Row 31 may not be filled when IQ, IP or IK is present (4683); if it is empty, B14 is set and
    // row 30 is empty, 4735 is raised.
    if (L(codice) != 0) {
      if (presenzaQuadri)
        DIA(rcBloccante, "4683", codice, "");
    } else if ((I("B14") != 0) &&
               (L(quadro + "030001" + "00000001") == 0)) {
      DIA(rc, "4735", codice, "", "");

    }




    /* In assistenza segnala i righi IR032-IR040 presenti
       quando il rigo precedente non e' presente */

    if (d.getInf().ASSISTENZA &&
              doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {

        boolean existsPrev;
        boolean existCurrent;
        for (int j= 1; j < maxModulo + 1; j++) {
            String modulo= Util.formNum(8, j);

            existsPrev= false;
            // Row 32 always counts as having a predecessor, so only a gap from 33 onward is
            // reported.
            for (int i= SEZ_III_INIZIO; i <= SEZ_III_FINE; i++) {
                if(i == SEZ_III_INIZIO){
                    existsPrev= true;
                }
                existCurrent= doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3, i)+modulo);
                if( !existsPrev && existCurrent){

              String quadroRiga= codice= quadro + Util.formNum(3, i) + "001" +
                              modulo;
              try { // quadro e numero del rigo separati da uno spazio
                // The label takes the form "IR 33"; if parsing fails, the raw field code stays as
                // the label.
                quadroRiga= codice.substring(0, 2)+" "+Integer.parseInt(codice.substring(2, 5));
              } catch (Exception ex) {}
                  DIA(d.getInf().BLOCCANTE_NO_BP, "4744", codice,
                      quadroRiga, "");
                }
                existsPrev= existCurrent;
            }
        }
    }

    if (!doc.esisteQuadro("IK") &&
            doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {
      DIA(rc, "4626", quadro, "");
    }

    long calcolato= 0;
    for (int j= 1; j < maxModulo + 1; j++) {
        String modulo= Util.formNum(8, j);

      // The sum of column 2 across rows 32-40 in every module must match IK row 5 column 1.
      for (int i= SEZ_III_INIZIO; i <= SEZ_III_FINE; i++)
        calcolato+=
          L(quadro + Util.formNum(3, i) + "002" + modulo);
    }


    if (calcolato != L("IK00500100000001")) {

        DIA(rc, "4671", "IR03200200000001",
          String.valueOf(calcolato), S("IK00500100000001"));
    }



    /*  controllo per Codice fiscale del funzionario delegato   */
    boolean assenzaFunzionari= !(doc.esisteCampo("IK00000300000001"));


    codice= quadro + "041001";
    String codiceCFFunzionario= "";

    boolean presenzaCFFunzionario= false;
    boolean assenzaColonne= false;

    Vector<String> funzionariIK= new Vector<>();

    // Official tax codes are gathered from IK module 2 onward; module 1 is skipped.
    for (int j= 2; j < doc.dich.maxModuliDaQuadro("IK") + 1; j++) {


        String moduloIK= Util.formNum(8, j);

       String cfFunzionario= S("IK000004" + moduloIK);

       if( cfFunzionario.trim().length() != 0){
         funzionariIK.addElement(cfFunzionario);
       }


    }



    for (int i= 1; i < maxModulo + 1; i++) {
      String modulo= Util.formNum(8, i);


      codiceCFFunzionario= codice + modulo;
      presenzaCFFunzionario= doc.esisteCampo(codiceCFFunzionario);

      // Without officials no module may carry a code in row 41 (4672), and module 1 may never
      // carry one (4659).
      if(assenzaFunzionari){
           if( presenzaCFFunzionario){
             DIA(rcBloccante, "4672", codiceCFFunzionario, "");
           }
           continue;
      }
      if(i == 1){
          if(presenzaCFFunzionario){
              DIA(rcBloccante, "4659", codiceCFFunzionario, "");
          }
          continue;
      }




          assenzaColonne= false;

              for (int j= 32; j < 41; j++) {
                  String quadroRiga= quadro + Util.formNum(3, j);
                  // A row counts as lacking columns when it exists in the module but has neither
                  // column 2 nor column 13; one such row is enough to require the official's code
                  // (1016).
                  assenzaColonne= (doc.dich.esisteQuadroRigaModello(quadroRiga + modulo)) &&
                          !(doc.esisteCampo(quadroRiga+"002"+modulo)) &&
                          !(doc.esisteCampo(quadroRiga+"013"+modulo));
                  if(assenzaColonne){
                      break;
                  }
              }

        // controlli 1016 e 4623 sul codice fiscale del funzionario
           if( assenzaColonne && !presenzaCFFunzionario){
           DIA(rcBloccante, "1016",codiceCFFunzionario, "");
           }

          // The code in row 41 must be one of the officials listed in IK (4623).
          if(presenzaCFFunzionario && !funzionariIK.contains(S(codiceCFFunzionario))){
              DIA(rcBloccante, "4623", codiceCFFunzionario, S(codiceCFFunzionario));
          }


    } //  FINE   for (int i = 1; i < maxModulo + 1; i++)

  } //  <-- END liquidaCongruenzaSezIII()



    protected void preliquidaComponente() {
    ripulisciCalcolati();

  } //  Metodo preliquidaComponente()

  /*
   * Ripulisce da eventuali dati i campi calcolati
   * che si suppone dovrebbero essere vuoti.
   */
  protected void ripulisciCalcolati() {
    //IR021 colonna 1 totale imposta
    inserisciCampo("IR02100100000001", "0");
    //IR026 colonna 1 importo a debito
    inserisciCampo("IR02600100000001", "0");
    //IR027 colonna 1 importo a credito
    inserisciCampo("IR02700100000001", "0");

    // The calculated columns are cleared before liquidation so that values computed earlier do not
    // survive; columns 11 and 14 of rows 32-40 are cleared in the same way.
    for (int i= SEZ_I_INIZIO; i <= SEZ_I_FINE; i++) {
      //IR001-008 colonna 5
      doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "005");
      //IR001-008 colonna 8 imposta lorda
      doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "008");
    } // end - for

    //IR032-040 colonne 11 e 14
    for (int i= SEZ_III_INIZIO; i <= SEZ_III_FINE; i++) {
      doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "011");
      doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i), "014");
    } // end -

  } // <-- END Metodo ripulisciCalcolati()



  /**
   *
   * @param rc rilevanza dei controlli.
   */

  private void controllaDetrazioniSuIS(int rc) {
      Map<Integer, Long> deduzioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 9, 9);
      Map<Integer, Long> deduzioniSuIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43,45).getTotaliPerRegione(1, 3, 4);

      // Differing region counts between IR and IS are reported before the per-region totals are
      // compared.
      if(deduzioniSuIR.size()!=deduzioniSuIS.size()) {
        DIA(rc, "4748", quadro,"");
      }

      for(Iterator<Integer> it=deduzioniSuIR.keySet().iterator();it.hasNext();) {
          Integer regione = it.next();
          // Detractions are compared with IS only for region 18, while deductions below are
          // compared for every region; a region missing from IS counts as 0.
          if(regione==18) { // Trento
            long totIR = deduzioniSuIR.get(regione).longValue();
            long totIS = 0;

            if(deduzioniSuIS.get(regione)!=null)
              totIS = deduzioniSuIS.get(regione).longValue();
            if(totIS!=totIR)
              DIA(rc, "4746", quadro, String.valueOf(totIR), String.valueOf(totIS), d.getInf().getNomeModello(),
                  new String[] {"detrazioni",liquidatoreRipartizione.getDescrizioneRegione(regione.intValue()),"detrazioni"},
                  "4748");

          }
      }



  }



  private void controllaDeduzioniSuIS(int rc) {
      Map<Integer, Long> deduzioniSuIR = liquidatoreRipartizione.getTotaliPerRegione(1, 4, 4);
      Map<Integer, Long> deduzioniSuIS = new SezioneDeduzioneDetrazioneRegionale(d, doc, "IS", 43,45).getTotaliPerRegione(1, 2, 4);

      if(deduzioniSuIR.size()!=deduzioniSuIS.size()) {
        DIA(rc, "4747", quadro,"");
      }

      for(Iterator<Integer> it=deduzioniSuIR.keySet().iterator();it.hasNext();) {
          Integer regione = it.next();
          long totIR = deduzioniSuIR.get(regione).longValue();
          long totIS = 0;

          if(deduzioniSuIS.get(regione)!=null)
            totIS = deduzioniSuIS.get(regione).longValue();
          if(totIS!=totIR)
            DIA(rc, "4746", quadro, String.valueOf(totIR), String.valueOf(totIS), d.getInf().getNomeModello(),
                  new String[] {"deduzioni",liquidatoreRipartizione.getDescrizioneRegione(regione.intValue()),"deduzioni"},
                  "4747");

      }



  }


}
