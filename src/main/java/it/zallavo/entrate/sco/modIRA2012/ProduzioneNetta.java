/*
 * Checks the net production section of the return. It assumes a fixed row layout counted from
 * primaRiga: numeroSezioni activity rows, each with total, foreign and Italian columns (001, 002,
 * 003), then a totals row. The rows after the totals row hold GEIE production, deductions split
 * into GEIE (001) and others (002), employee-related deductions, and the optional researcher and
 * capital-increase deductions. The final row ultimaRiga holds net production (003) and its split
 * by rate (001, 002). liquidaComponente writes each derived value with inserisciCampo and compares
 * it back with DIA. The eval methods recompute single parts from the same layout for use by other
 * components.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ProduzioneNetta
      extends Sezione
      implements CostantiIRAP
{
    protected int numeroSezioni;
    protected String inizioPeriodoImposta;
    protected String finePeriodoImposta;
    /**
     * This is the base cap on deductions. It is doubled when the tax period runs past the same
     * date one year after its start.
     */
    protected long limiteDeduzioni;
    /**
     * These two flags subtract the totals row +4 and totals row +5 from net production.
     */
    protected boolean deduzioniRicercatori;
    protected boolean rendimentoAumentiCapitale;

  public ProduzioneNetta(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroSezioni, String inizioPeriodoImposta, String finePeriodoImposta, long limiteDeduzioni, boolean deduzioniRicercatori, boolean rendimentoAumentiCapitale)
  {
    super(d, doc, quadro, primaRiga, ultimaRiga);
    this.numeroSezioni = numeroSezioni;
    this.inizioPeriodoImposta = inizioPeriodoImposta;
    this.finePeriodoImposta = finePeriodoImposta;
    this.limiteDeduzioni = limiteDeduzioni;
    this.deduzioniRicercatori = deduzioniRicercatori;
    this.rendimentoAumentiCapitale = rendimentoAumentiCapitale;

    this.d = d;
  }

  public ProduzioneNetta(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni, boolean deduzioniRicercatori, boolean rendimentoAumentiCapitale)
  {
    // Uses the period from 01012011 to 31122011, which never triggers the doubled deduction cap.
    this(d, doc, quadro, primaRiga, ultimaRiga, numeroSezioni, "01012011", "31122011", limiteDeduzioni, deduzioniRicercatori, rendimentoAumentiCapitale);
  }

  public String getCodiceAltreDeduzioniLavoroDip()
  {
    // The employee deduction row is the totals row plus 3.
    return quadro + Util.formNum(3, primaRiga + numeroSezioni + 3) + "001" + "00000001";
  }

  public String getCodiceTotaleProduzioneEstero()
  {
    return quadro + Util.formNum(3, primaRiga + numeroSezioni) + "002" + "00000001";
  }

  public String getCodiceProduzioneNetta()
  {
     return quadro + Util.formNum(3, ultimaRiga) + "003" + "00000001";
  }

  public String getCodiceAliquotaAgricola()
  {
    return quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
  }

  public String getCodiceAltreAliquote()
  {
    return quadro + Util.formNum(3, ultimaRiga) + "002" + "00000001";
  }

  protected void liquidaComponente()
  {
    super.liquidaComponente();

    long prodItaliaCalc = 0;
    long prodItalia = 0;
    long prodEstero = 0;
    long prod = 0;
    long totProd = 0;
    long totProdEstero = 0;
    long totProdItalia = 0;

    String codice;
    String codiceQuadroRiga;   //quadro + riga dove e' contenuta la produzione estero e italia
    String codiceProdItalia;
    int rigaTotali = primaRiga + numeroSezioni;

    for (int i = primaRiga; i < rigaTotali; i++) {    //per tutte le righe del quadro di tipo produzione netta
      codiceQuadroRiga = quadro + Util.formNum(3, i);
      codiceProdItalia = codiceQuadroRiga + "003" + "00000001"; //componiamo il codice produzione netta Italia

      prod = L(codiceQuadroRiga + "001" + "00000001"); //legge il totale della produzione netta
      prodEstero = L(codiceQuadroRiga + "002" + "00000001"); //legge il totale della produzione netta estero

      // For example, a total of 1000 with 200 abroad gives 800 for Italy. The value is written
      // first and then read back, so both following checks compare the stored field.
      prodItaliaCalc = prod - prodEstero;
      inserisciCampo(codiceProdItalia, prodItaliaCalc);

      prodItalia = L(codiceProdItalia); //legge il totale della produzione italia
      // A row with no foreign part must have its Italian column equal to its total, and a mismatch
      // here is blocking (4601).
      if ( (0 == prodEstero) && (prodItalia != prod) )
        DIA(d.getInf().BLOCCANTE_NO_BP, "4601", codiceProdItalia, S(codiceProdItalia), prod);
      if (prodItalia != prodItaliaCalc)
        DIA(d.getInf().CONFERMA, "1018", codiceProdItalia, S(codiceProdItalia), prodItaliaCalc);

      // Only positive values are added to the totals. For example, Italian rows of 500 and −300
      // give a totProdItalia of 500. Negative rows are summed separately by
      // evalProduzioneNegativa.
      if (prod > 0)
        totProd += prod;
      if (prodEstero > 0)
        totProdEstero += prodEstero;
      if (prodItalia > 0)
        totProdItalia += prodItalia;

    }
    // Totals go on the row right after the activity rows. A mismatch is blocking for columns 001
    // and 003 and only a confirmation for column 002.
    codiceQuadroRiga = quadro + Util.formNum(3, rigaTotali);
    codice = codiceQuadroRiga + "001" + "00000001"; //componiamo il codice della riga totale per produzione netta
    inserisciCampo(codice, totProd);
    if ( L(codice) != totProd )
      DIA(d.getInf().BLOCCANTE_NO_BP, "4602", codice, S(codice), totProd);

    codice = codiceQuadroRiga + "002" + "00000001"; //componiamo il codice della riga totale per produzione netta estero
    inserisciCampo(codice, totProdEstero);
    if ( L(codice) != totProdEstero )
      DIA(d.getInf().CONFERMA, "1018", codice, S(codice), totProdEstero);

    codice = codiceQuadroRiga + "003" + "00000001"; //componiamo il codice della riga totale per produzione netta Italia
    inserisciCampo(codice, totProdItalia);
    if ( L(codice) != totProdItalia )
      DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), totProdItalia);


    //CALCOLO DEDUZIONI
    String codiceUlterioreDeduzione;
    String codiceUlterioreDeduzioneGEIE;
    //deduzioni non relative a GEIE
    String quadroRigoDeduzioni = quadro + Util.formNum(3, rigaTotali + 2) ;
    codiceUlterioreDeduzione = quadroRigoDeduzioni + "002" + "00000001";
    //deduzioni relative a GEIE
    codiceUlterioreDeduzioneGEIE = quadroRigoDeduzioni + "001" + "00000001";

    long ulterioreDeduzione = L(codiceUlterioreDeduzione);
    long ulterioreDeduzioneGEIE = L(codiceUlterioreDeduzioneGEIE);

    // GEIE counts as present whenever column 001 of totals row +1 is nonzero, including negative
    // values.
    boolean presenzaGEIE = (L(quadro + Util.formNum(3, rigaTotali + 1) + "001" + "00000001") != 0);

    // The start date is read as ddmmyyyy. For example, "01012011" gives year 2012 and a limit date
    // built from "0101" plus the year 2012. substring(4) and parseInt require at least five
    // characters with digits from position 4 onward.
    int annoSuccessivo = Integer.parseInt(this.inizioPeriodoImposta.substring(4)) + 1;
    String limiteFineImposta = this.inizioPeriodoImposta.substring(0,4) + Util.formNum(4, annoSuccessivo);
    
    // Confronto il fine periodo d'imposta con la stessa data dell'anno successivo all'inizio del periodo d'imposta
    // per capire se si deve applicare o meno il raddoppio del limite
    long maxDeduzioni = 
      (Util.isData1minoreUgualeData2(this.finePeriodoImposta, limiteFineImposta)
       ? limiteDeduzioni 
       : 2 * limiteDeduzioni);
    
    // With GEIE present, the two deductions together must stay within maxDeduzioni (4711). Without
    // GEIE, any GEIE deduction above zero raises 4712, and the other deduction alone is capped
    // (4713).
    if (presenzaGEIE)
    {
      long totDeduzioni = ulterioreDeduzione + ulterioreDeduzioneGEIE;
      if ( totDeduzioni > maxDeduzioni )
        DIA(d.getInf().CONFERMA, "4711", quadroRigoDeduzioni + "   " + "00000001",
            Long.toString(totDeduzioni), maxDeduzioni);
    }
    else
    {
      if (ulterioreDeduzioneGEIE > 0)
        DIA(d.getInf().CONFERMA, "4712", codiceUlterioreDeduzioneGEIE, "", "");
      if ( ulterioreDeduzione > maxDeduzioni )
        DIA(d.getInf().CONFERMA, "4713", codiceUlterioreDeduzione, S(codiceUlterioreDeduzione), maxDeduzioni);
    }

    //CALCOLO PRODUZIONE NETTA
    long produzioneNettaCalc = L(codice) - ulterioreDeduzione - L(this.getCodiceAltreDeduzioniLavoroDip());
    // Just before this, codice still holds column 003 of the totals row from the last assignment
    // above. So the calculation starts from the Italian total, subtracts the non-GEIE deduction
    // and the totals row +3 value, and then subtracts the optional rows.
    if (deduzioniRicercatori)
      produzioneNettaCalc -= L(quadro + Util.formNum(3, rigaTotali + 4) + "001" + "00000001");
    if (rendimentoAumentiCapitale)
      produzioneNettaCalc -= L(quadro + Util.formNum(3, rigaTotali + 5) + "001" + "00000001");

    // The result is floored at zero. For example, 1000 minus deductions of 1200 stores 0.
    if (produzioneNettaCalc < 0)
      produzioneNettaCalc = 0;
    String codiceProduzioneNetta = this.getCodiceProduzioneNetta();
    inserisciCampo(codiceProduzioneNetta, produzioneNettaCalc);
    long produzioneNetta = L(codiceProduzioneNetta);
    if  (produzioneNetta != produzioneNettaCalc)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceProduzioneNetta, S(codiceProduzioneNetta), produzioneNettaCalc);
    // Net production must equal the sum of the two rate columns on the same row, otherwise the
    // 4710 confirmation is raised.
    if (produzioneNetta !=  (L(this.getCodiceAliquotaAgricola()) + L(this.getCodiceAltreAliquote()) ) )
        DIA(d.getInf().CONFERMA, "4710", codiceProduzioneNetta, "", "");


  }
  //Restituisce la somma (negativa) delle produzioni Italia negative
  public long evalProduzioneNegativa(){
    // For example, Italian values of −300, 500 and −100 return −400.
    long produzioneNegativa = 0;
    long prodItalia = 0;
    for (int i = primaRiga; i < primaRiga+numeroSezioni; i++) {
      prodItalia = L(quadro + Util.formNum(3, i) + "003" + "00000001"); //legge il totale della produzione netta Italia
      if (prodItalia < 0)
        produzioneNegativa += prodItalia;
    }
    return (produzioneNegativa);
  }
  //Restituisce la produzione GEIE al netto della relativa deduzione, se positiva
  public long evalProduzioneGEIE(){
    // For example, GEIE production of 700 less a GEIE deduction of 200 returns 500. Production of
    // 100 less 300 returns 0.
    long retValue = 0;
    long ulterioreDeduzioneGEIE = L(quadro + Util.formNum(3, primaRiga+numeroSezioni+2) + "001" + "00000001");
    long produzioneGEIE = L(quadro + Util.formNum(3, primaRiga+numeroSezioni+1) + "001" + "00000001");
    retValue = produzioneGEIE - ulterioreDeduzioneGEIE;
    return (retValue > 0) ? retValue : 0;
  }

  public long evalProduzioneGEIENegativa(){
    // Returns the GEIE production row itself when it is negative and 0 otherwise, with no
    // deduction applied.
    long retValue = L(quadro + Util.formNum(3, primaRiga+numeroSezioni+1) + "001" + "00000001");
    return (retValue < 0) ? retValue : 0;
  }

  private long evalProduzioneNetta(){
    // This uses the same formula as the calculation in liquidaComponente, but without the optional
    // row +4 and row +5 subtractions and without the floor at zero.
    int rigaTotali = primaRiga + numeroSezioni;
    return L(quadro + Util.formNum(3, rigaTotali) + "003" + "00000001") -
        L(quadro + Util.formNum(3, rigaTotali + 2) + "002" + "00000001") -
        L(this.getCodiceAltreDeduzioniLavoroDip());
  }
}
