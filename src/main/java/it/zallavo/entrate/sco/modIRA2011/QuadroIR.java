/*
 * Sets up the IR section as a Quadro made of three detail components. After the base liquidation,
 * it cross-checks IR's own totals against whichever of IQ, IP, IC, IE or IK the document holds.
 * The constructor builds one AgevolazioniRegionali table of per-region codes and string values and
 * gives that same instance to both regional components. liquidaComponente chooses the counterpart
 * section and the severity, then liquidaCongruenza sums rows 1–21 and 33–41 over every module and
 * emits DIA diagnostics where the sums disagree. It also checks each module's IR042 column 1 value
 * against the list read from IK. preliquidaComponente clears the computed fields before any of
 * this runs.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Section "IR" of the document; the severity and counterpart-section choices all happen inside
 * liquidaComponente, so the constructor only wires the components.
 */
public class QuadroIR extends Quadro implements CostantiIRAP {
  
  /**
   * Read-only lookup built once in its constructor: a two-digit region key leads to a second table
   * from a short code to a value string, both written exactly as stored.
   */
  protected class AgevolazioniRegionali {
    /**
     * Outer key is the region string "01" to "21", inner key the code such as "OR", "A1" or "AP";
     * the maps are filled only in initAgevolazioni and never changed afterwards.
     */
    protected Hashtable<String, Hashtable<String, String>> agevolazioni;
    
    /**
     * Two-level lookup that returns false both for an unknown region and for a code the region
     * lacks, so callers need no null checks.
     */
    protected boolean esisteAgevolazione(String codiceRegione, String codiceAgevolazione) {
      Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
      
      if (hashRegione == null) {
        return false;
      }
      
      if (hashRegione.get(codiceAgevolazione) != null) {
        return true;
      }
      
      return false;
    }
    
    /**
     * Unlike the other lookups, an unknown region makes agevolazioni.get return null and the
     * keys() call throws NullPointerException, so callers must pass a region present in the table.
     */
    protected Enumeration<String> getAgevolazioniPerRegione(String codiceRegione)  {
      return agevolazioni.get(codiceRegione).keys();
    }
    
    /**
     * An unknown region yields "0", but a known region with an unknown code yields null, so a
     * caller has to handle both results.
     */
    protected String getAliquota(String codiceRegione, String codiceAgevolazione) {
      Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
      if (hashRegione == null) {
        return "0";
      }
      return hashRegione.get(codiceAgevolazione);
    }
    
    /**
     * The table is complete as soon as the object exists, so it can be shared by components built
     * right afterwards.
     */
    public AgevolazioniRegionali()  {
      initAgevolazioni();
    }
    
    /**
     * Each block creates a fresh inner Hashtable before filling it; reusing the previous one would
     * merge two regions' codes under both keys. Codes differ per region, for example "OR" is
     * absent from "03" and "04", and region "11" uses dotted keys such as "A4.2.1" that must be
     * matched exactly.
     */
    protected void initAgevolazioni() {
      agevolazioni = new Hashtable<String,Hashtable<String,String>> ();
      Hashtable<String, String> hashRegione = null;
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","4,82");
      hashRegione.put("A1","3,90");
      hashRegione.put("A2","3,90");
      hashRegione.put("A3","3,90");
      hashRegione.put("A4","3,90");
      hashRegione.put("A5","3,90");
      hashRegione.put("AG","2,90");
      hashRegione.put("AP","8,50");
      agevolazioni.put("01",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","3,90");
      hashRegione.put("A1","2,98");
      hashRegione.put("A2","2,98");
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      agevolazioni.put("02",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("A1","3,40");
      hashRegione.put("A2","2,98");
      hashRegione.put("E1","0");
      hashRegione.put("E2","0");
      
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      hashRegione.put("E3","0");
      agevolazioni.put("03",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("M1","4,97");
      hashRegione.put("AG","2,05");
      hashRegione.put("AP","8,50");
      agevolazioni.put("04",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("M1","4,97");
      hashRegione.put("SM","4,97");
      hashRegione.put("M2","4,97");
      hashRegione.put("A1","4,40");
      hashRegione.put("AG","3,05");
      hashRegione.put("AP","8,50");
      agevolazioni.put("05",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","3,90");
      hashRegione.put("A1","3,21");
      hashRegione.put("A2","3,21");
      hashRegione.put("A3","2,98");
      hashRegione.put("M1","4,82");
      
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      
      agevolazioni.put("06",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","3,90");
      hashRegione.put("A1","3,17");
      hashRegione.put("A2","2,98");
      hashRegione.put("A3","2,98");
      hashRegione.put("A4","2,98");
      hashRegione.put("A5","2,98");
      hashRegione.put("A6","2,98");
      hashRegione.put("E1","0");
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      hashRegione.put("E2","0");
      
      agevolazioni.put("07",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","4,97");
      hashRegione.put("A1","2,05");
      hashRegione.put("A2","4,51");
      hashRegione.put("A3","4,51");
      hashRegione.put("A4","4,51");
      hashRegione.put("A5","4,05");
      hashRegione.put("A6","4,05");
      hashRegione.put("A7","4,51");
      hashRegione.put("N1","4,97");
      hashRegione.put("N2","4,97");
      hashRegione.put("M1","4,97");
      hashRegione.put("SM","4,97");
      hashRegione.put("M2","4,97");
      hashRegione.put("M3","4,97");
      hashRegione.put("AP","8,50");
      
      agevolazioni.put("08",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","3,90");
      hashRegione.put("A1","3,00");
      hashRegione.put("A2","2,98");
      hashRegione.put("A3","2,98");
      hashRegione.put("M1","4,82");
      hashRegione.put("M2","4,82");
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      hashRegione.put("A4","7,50");

      agevolazioni.put("09",hashRegione);
      
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("OR","3,90");
      hashRegione.put("A1","2,98");
      hashRegione.put("A2","2,98");
      hashRegione.put("E1","0");
      hashRegione.put("M1","4,82");
      hashRegione.put("CR","");
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      hashRegione.put("E2","0");
      agevolazioni.put("10",hashRegione);
      
      hashRegione = new Hashtable<String,String> ();
      hashRegione.put("M1","4,73");
      hashRegione.put("SM1","3,90");
      hashRegione.put("SM2","3,90");
      hashRegione.put("SM3","3,90");
      hashRegione.put("SM4","3,90");
      hashRegione.put("SM5","3,90");
      hashRegione.put("SM6","3,90");
      hashRegione.put("A1","2,5");
      hashRegione.put("A2","1,5");
      hashRegione.put("A3","4,13");
      hashRegione.put("A4.1","4,13");
      hashRegione.put("A4.2.1","4,13");
      hashRegione.put("A4.2.2","4,13");
      hashRegione.put("A4.2.3","4,13");
      hashRegione.put("A4.2.4","4,13");
      hashRegione.put("A5","4,13");
      
      hashRegione.put("AG","1,90");
      hashRegione.put("AP","8,50");
      agevolazioni.put("11",hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "4,97");
      hashRegione.put("A1", "4,05");
      hashRegione.put("A2", "4,05");
      hashRegione.put("A3", "4,05");
      hashRegione.put("A4", "4,05");
      hashRegione.put("A5", "4,05");
      hashRegione.put("E1", "0");
      hashRegione.put("AG", "3,05");
      hashRegione.put("AP", "8,50");
      
      agevolazioni.put("12",hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "3,90");
      hashRegione.put("M1", "4,82");
      hashRegione.put("A1", "1,90");
      hashRegione.put("A2", "2,25");
      hashRegione.put("A3", "2,98");
      hashRegione.put("AG", "1,90");
      hashRegione.put("AP", "8,50");
      hashRegione.put("A4", "4,25");
      
      agevolazioni.put("13",hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("M1", "4,82");
      hashRegione.put("E1", "0");
      hashRegione.put("E2", "0");
      hashRegione.put("AG", "1,90");
      hashRegione.put("AP", "8,50");
      
      agevolazioni.put("14",hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "3,90");
      hashRegione.put("A1", "2,98");
      hashRegione.put("A2", "2,98");
      hashRegione.put("A3", "0,90");
      hashRegione.put("E1", "0");
      hashRegione.put("E2", "0");
      hashRegione.put("AG", "1,90");
      hashRegione.put("AP", "8,50");
      
      agevolazioni.put("15",hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "4,82");
      hashRegione.put("A1", "2,98");
      hashRegione.put("E1", "0");
      hashRegione.put("E2", "0");
      hashRegione.put("E3", "0");
      hashRegione.put("M1", "4,82");
      hashRegione.put("M2", "4,82");
      hashRegione.put("M3", "4,82");
      hashRegione.put("AG", "2,90");
      hashRegione.put("AP", "8,50");
      
      agevolazioni.put("16",hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "3,90");
      hashRegione.put("A1", "2,98");
      hashRegione.put("A2", "2,98");
      hashRegione.put("A3", "2,98");
      hashRegione.put("A4", "3,44");
      hashRegione.put("A5", "3,21");
      hashRegione.put("A6", "3,53");
      hashRegione.put("A7", "3,44");
      hashRegione.put("A8", "2,98");
      hashRegione.put("E1", "0");
      hashRegione.put("M1", "4,82");
      hashRegione.put("M2", "4,82");
      hashRegione.put("AG", "1,90");
      hashRegione.put("AP", "8,50");
      hashRegione.put("A9", "7,58");
      
      agevolazioni.put("17", hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "3,90");
      hashRegione.put("A1", "2,98");
      hashRegione.put("A2", "2,98");
      hashRegione.put("A3", "3,44");
      hashRegione.put("E1", "0");
      hashRegione.put("A4", "0,90");
      hashRegione.put("AP", "8,50");
      hashRegione.put("E2", "0");
      agevolazioni.put("18", hashRegione);
      
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "3,90");
      hashRegione.put("A1", "2,98");
      hashRegione.put("A2", "2,98");
      hashRegione.put("A3", "2,98");
      hashRegione.put("E1", "0");
      hashRegione.put("M1", "4,82");
      hashRegione.put("AG", "1,90");
      hashRegione.put("AP", "8,50");
      
      agevolazioni.put("19", hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("A1", "2,98");
      hashRegione.put("A2", "2,98");
      hashRegione.put("A3", "2,98");
      hashRegione.put("A4", "2,98");
      hashRegione.put("E1", "0");
      hashRegione.put("E2", "0");
      hashRegione.put("AG", "1,90");
      hashRegione.put("A5", "0,90");
      hashRegione.put("AP", "8,50");
      hashRegione.put("E3", "0");
      
      agevolazioni.put("20", hashRegione);
      
      hashRegione = new Hashtable<String, String> ();
      hashRegione.put("OR", "3,90");
      hashRegione.put("A1", "2,90");
      hashRegione.put("A2", "2,90");
      hashRegione.put("A3", "2,90");
      hashRegione.put("A4", "3,35");
      hashRegione.put("A5", "2,35");
      hashRegione.put("A6", "2,90");
      hashRegione.put("E1", "0");
      hashRegione.put("M1", "4,82");
      hashRegione.put("AG", "1,90");
      hashRegione.put("AP", "8,50");
      hashRegione.put("A7", "7,50");
      
      agevolazioni.put("21", hashRegione);
    }
    
  }
  
  
  /**
   * The components are added in this order: regional split for rows 1–21, payment, then
   * institutional split for rows 33–41. Both split components receive the one
   * AgevolazioniRegionali instance, so the table is built once per QuadroIR.
   */
  public QuadroIR(ContenutoDocumento doc, String quadroDaLiquidare)  {
    super(doc, "IR", quadroDaLiquidare);
    //inizializzazione delle agevolazioni regionali
    AgevolazioniRegionali agevolazioni = new AgevolazioniRegionali();
    
    //inizializzazione componenti dettaglio
    aggiungi(new RipartizioneRegionale(doc, quadro, 1, 21, agevolazioni));
    aggiungi(new VersamentoImposta(doc, quadro));
    aggiungi(new RipartizioneAttIstituzionale(doc, quadro, 33, 41, agevolazioni));
    
  }
  
  /**
   * Runs the base liquidation first, then selects the counterpart section by priority IQ, IP, IC,
   * IE, IK, taking the first one present. Only IQ or IK clear nonOperativi. When none is present,
   * quadroIRA stays null and nonOperativi stays true, so the minimum check on IS019-3-1 still
   * applies. The severity is Costanti.CONFERMA, or 4 when Costanti.ASSISTENZA is set.
   */
  @Override
  protected void liquidaComponente() {
    super.liquidaComponente();
    QuadroIRA quadroIRA = null;
    boolean nonOperativi = true;
    
    if (doc.esisteQuadro("IQ")) {
      quadroIRA = new QuadroIQ(doc, "IQ");
      nonOperativi = false;
    } else if (doc.esisteQuadro("IP")) {
      quadroIRA = new QuadroIP(doc, "IP");
    } else if (doc.esisteQuadro("IC")) {
      quadroIRA = new QuadroIC(doc, "IC");
    } else if (doc.esisteQuadro("IE")) {
      quadroIRA = new QuadroIE(doc, "IE");
    } else if (doc.esisteQuadro("IK")) {
      quadroIRA = new QuadroIK(doc, "IK");  
      nonOperativi = false;
    }   
    int rcError = Costanti.CONFERMA;
    if (Costanti.ASSISTENZA) {
      rcError = 4;
    }
    
    liquidaCongruenza(rcError, quadroIRA, nonOperativi);  
    
  }
    
    /**
     * Compares IR's declared amounts with values computed by quadroIRA, treating a null quadroIRA
     * as computing 0 everywhere. rcBloccante equals rc unless rc is CONFERMA, in which case it
     * becomes BLOCCANTE_NO_BP; it is used only for the IR042 checks at the end.
     */
    protected void liquidaCongruenza(int rc, QuadroIRA quadroIRA, boolean nonOperativi)  {
    long produzione = 0;
    long quotaGEIE = 0;
    long totaleProdNetta = 0;
    long totaleGEIEPositivo = 0;
    long totaleProdItaliaNegativa = 0;
    long totaleGEIENegativo = 0;
    long calcolato = 0;
    long prodNonOperativi = 0;
    String modulo = "";
    String riga = "";
    String codProduzione = "";
    String codQuotaGEIE = "";
    // This value is passed as the reference field of the positive-production diagnostic.
    String primoPositivo = quadro + "      " + "00000001";
    String primoNegativo = "";
    String primoGEIEPositivo = "";
    String primoGEIENegativo = "";
    String codice              = "";
    String codiceCFFunzionario = "";
    boolean presenzaCFFunzionario = false;
    boolean assenzaColonne = false;
    boolean assenzaFunzionari = false;
    boolean prodNegativaAmmessa = true;
    Vector<String> funzionariIK  = null;
    String codErr = "4696";
    
    // Every loop over IR modules runs from 1 to this count inclusive; with zero modules the loops
    // do nothing and all sums stay 0.
    int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
    int rcBloccante = rc;
    if (rc == Costanti.CONFERMA) rcBloccante = Costanti.BLOCCANTE_NO_BP;
    
    // Field keys have the same shape as the literal IS01900300000001: section, three-digit row,
    // three-digit column, eight-digit module. For example, row 5 column 002 of module 2 is built
    // as quadro + "005" + "002" + the module part.
    for (int j = 1; j < maxModulo + 1; j++)  {
      modulo = Util.formNum(8, j);
      for (int i = 1; i < 22; i++)  {
        riga = Util.formNum(3, i);
        produzione = L(quadro + riga + "002" + modulo);
        quotaGEIE = L(quadro + riga + "003" + modulo);
        // Signs are kept apart. With column 002 values 300, -50 and 0, totaleProdNetta is 300 and
        // totaleProdItaliaNegativa is -50, and the zero counts toward neither.
        if (produzione > 0)  {
          totaleProdNetta += produzione;
          if (primoPositivo.length() == 0) primoPositivo = codProduzione;
        } else if (produzione < 0) {
          totaleProdItaliaNegativa += produzione;
          if (primoNegativo.length() == 0) primoNegativo = codProduzione;
        }
        // Column 003 is split by sign the same way into its own positive and negative totals.
        if (quotaGEIE > 0) {
          totaleGEIEPositivo += quotaGEIE;
          if (primoGEIEPositivo.length() == 0) primoGEIEPositivo = codQuotaGEIE;
        } else if (quotaGEIE < 0) { 
          totaleGEIENegativo += quotaGEIE;
          if (primoGEIENegativo.length() == 0) primoGEIENegativo = codQuotaGEIE;
        }
      }
    }     
    //controllo produzione netta positiva
    if (quadroIRA != null) {
      // The error code depends on the counterpart: 4696 by default, 4669 when it is IK. The
      // non-operating branch below can override this with 4699.
      calcolato = quadroIRA.evalProduzioneNetta();
      if (quadroIRA instanceof QuadroIK) {
        codErr = "4669";
      }
    }
    
    
    
    //per i soggetti non operativi la produzione calcolata è almeno quella di IS019-3-1
    if (nonOperativi) {
      codErr = "4699";
      prodNonOperativi = L("IS01900300000001"); //IS019-3-1
      if (prodNonOperativi > calcolato) {
        calcolato = prodNonOperativi;
        prodNegativaAmmessa = false; //in questo caso la produzione negativa non è ammessa
      }
    }
    // A mismatch is reported with both the declared sum and the expected value, so the diagnostic
    // shows the two figures.
    if (totaleProdNetta != calcolato)  {
      DIA(rc , codErr, 
          primoPositivo,
          String.valueOf(totaleProdNetta), calcolato);
    }
    
    //controllo produzione netta negativa
    calcolato = (quadroIRA == null) ? 0 : quadroIRA.evalProduzioneNegativa();
    // The negative-production error code follows the counterpart: 4694 for IC, 4670 for IK, 4684
    // otherwise, including when there is no counterpart.
    if (prodNegativaAmmessa) {
      codErr = "4684";
      if (quadroIRA != null) {
        if (quadroIRA instanceof QuadroIC)
          codErr = "4694";
        else if (quadroIRA instanceof QuadroIK)
          codErr = "4670";
      }
          
      if (totaleProdItaliaNegativa != calcolato)  {
        DIA( rc, codErr, primoNegativo,
             String.valueOf(totaleProdItaliaNegativa), calcolato);
      }
    } else {
      // When negatives are forbidden, any nonzero negative total is reported regardless of the
      // computed negative value.
      if (totaleProdItaliaNegativa != 0) {
        //produzione netta negativa non ammessa per i soggetti non operativi
        DIA(rc, "4709", primoNegativo, "");
      }
    }
    
    //controllo quota GEIE positiva
    calcolato = (quadroIRA == null) ? 0 :quadroIRA.evalProduzioneGEIE();
    
    
    // The GEIE checks run only when the expected value is nonzero. If the counterpart computes 0,
    // declared GEIE amounts are not compared at all.
    if (calcolato != 0) {
      if (totaleGEIEPositivo != calcolato)  {
        DIA( rc, "4697", primoGEIEPositivo,
             String.valueOf(totaleGEIEPositivo), calcolato);
      }
    }    
    
    //controllo quota GEIE negativa
    calcolato = (quadroIRA == null) ? 0 : quadroIRA.evalProduzioneGEIENegativa();
    if (calcolato != 0) {
      if (totaleGEIENegativo != calcolato)  {
        DIA( rc, "4721", primoGEIENegativo,
             String.valueOf(totaleGEIENegativo), calcolato);  
      }
    }
        
    // Any content in IR rows 33–41 requires section IK to exist; the sum check below still runs
    // after this diagnostic.
    if ((!doc.esisteQuadro("IK")) && doc.esisteSezione(quadro,33,41))  {
      //se la sezione agevolazioni è valorizzata è obbligatorio il quadro IK
      DIA(rc, "4626", quadro, "");
    }
    
    //controllo agevolazioni riportate in IK00500100000001
    calcolato  = 0;
    // Column 002 of rows 33–41 is summed across all modules and must equal the single IK005-1-1
    // total. The diagnostic points at IR033-2-1 of the first module.
    for (int j = 1; j < maxModulo + 1; j++)  {
      modulo = Util.formNum(8, j);
      for (int i = 33; i < 42; i++)  {
        calcolato += L(quadro + Util.formNum(3,i) + "002" + modulo);
      }  
    }
    if  (calcolato != L("IK00500100000001"))  {
      DIA(rc, "4671", "IR03300200000001", String.valueOf(calcolato), 
          S("IK00500100000001"));
    }
      
    //controllo dei codici fiscali dei funzionari
    assenzaFunzionari = !(doc.esisteCampo("IK00000300000001"));
   
    // The key for IR042 column 1; the module part is appended per module inside the loop.
    codice       = quadro + "042001"; //IR042-1
    codiceCFFunzionario = "";
    presenzaCFFunzionario = false;
    assenzaColonne = false;
    funzionariIK = new Vector<String>();
    // IK module 1 is skipped; only modules 2 and later contribute to the list. Blank entries are
    // left out, and the stored values are the untrimmed strings returned by S.
    for (int j=2; j< doc.dich.maxModuliDaQuadro("IK")+1;j++) {
      String moduloIK = Util.formNum(8, j);
      String cfFunzionario = S("IK000004"+moduloIK);
      if (cfFunzionario.trim().length() != 0) {
        funzionariIK.addElement(cfFunzionario);
      }
    }    
    
    //in questi controlli la modalità congruenza viene forzata a bloccante
    for (int i = 1; i < maxModulo + 1; i++) {
      modulo = Util.formNum(8, i); 
      codiceCFFunzionario = codice + modulo;
      presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);
      
      if (assenzaFunzionari) {
        if (presenzaCFFunzionario) {
          //è presente il codice fiscale di un funzionario, pur essendo assente IK00000300000001
          DIA(rcBloccante, "4672", codiceCFFunzionario, "");
          continue;
        }
        
      } else {
        // Module 1 is only checked for the presence of IR042; the `continue` keeps it out of the
        // column and membership checks that follow.
        if (i==1) {
          if (presenzaCFFunzionario) {
            DIA(rcBloccante, "4659", codiceCFFunzionario , "");
          }
          continue;
        }
        
        //assenzaColonne e' a false quando le colonne sono piene
        assenzaColonne = false; 
        
        //per ogni modulo si controlla se le colonne delle righe sono vuote ...
          for (int j = 33; j < 42; j++) {
          String quadroRiga = quadro + Util.formNum(3, j); 
          assenzaColonne = (doc.dich.esisteQuadroRigaModello(quadroRiga + modulo)) &&
          (!doc.esisteCampo(quadroRiga + "002" + modulo)) &&
          (!doc.esisteCampo(quadroRiga + "013" + modulo));

            //...basta una riga presente con le colonne vuote
            if (assenzaColonne) {
              // Without the break, a later non-empty row would overwrite the flag with false and
              // hide the earlier empty row.
              break;
          }
        }
        //... se le colonne sono vuote e il quadro IK e' valorizzato
        if (assenzaColonne) {
          // A module with an empty row needs an IR042 value, and its absence is reported as 1016.
          if (!presenzaCFFunzionario) {
            //serve il codice fiscale del funzionario
            DIA(rcBloccante, "1016", codiceCFFunzionario, "");
          }
        }
        
        //verifico che il codice fiscale del funzionario sia presente nel quadro IK
        if  (presenzaCFFunzionario) {
          // Vector.contains uses equals, so the IR042 value must match an IK entry exactly,
          // including any surrounding spaces.
          if  (!funzionariIK.contains(S(codiceCFFunzionario)))  {
            DIA(rcBloccante, "4623", codiceCFFunzionario,
                S(codiceCFFunzionario));
          }  
        }
      }
    } 
    
  }
  
  /**
   * Ripulisce i campi calcolati prima della liquidazione.
   */
  protected void preliquidaComponente()  {
    // Clearing happens here, before liquidation, so the components and checks start from zeroed
    // IR022, IR027 and IR028 and from rows without column 004.
    ripulisciCalcolati();
  }
  
  /**
   * Elimina dal modello i valori calcolati dall'automazione.
   */
  protected void ripulisciCalcolati()  {
    //azzera IR022-1-1
    inserisciCampo("IR02200100000001", "0"); //IR022-1-1
    
    //azzera IR027-1-1
    inserisciCampo("IR02700100000001", "0"); //IR027-1-1
    
    //azzera IR028-1-1
    inserisciCampo("IR02800100000001", "0"); //IR028-1-1
    
    //cancella la colonna 4 delle righe da IR001 a IR021
    for (int i=1; i<22;i++)  {
      // The row range 1–21 is the same one given to RipartizioneRegionale and summed in
      // liquidaCongruenza.
      doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3, i), "004");
    }
  }  
}
