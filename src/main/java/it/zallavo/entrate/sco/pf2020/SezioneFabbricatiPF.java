/*
 * Adds per-row checks and day counting on top of SezioneFabbricati for one quadro. For each row,
 * controlliParticolari checks the rent code (s_CodiceCanone), cedolare secca and IMU exemption
 * columns against the utilizzo value. It also records days per memCodCat for utilizzo 1 or 6, and
 * per row for utilizzo 2, in two tables. liquidaFabbricato appends giorniDeduzione5 to giorniPert.
 * controlliParticolariFuoriCiclo then reads both tables and giorniPert, caps
 * TotGiorniAbitazionePrincipale at 365 and calls the superclass, so the per-row hooks must run
 * first. preliquidaComponente deletes four computed columns per row, and inserisciImporti writes
 * them back.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneFabbricatiPF extends SezioneFabbricati {

  /**
   * Day counts stored as strings: one per liquidaFabbricato call, plus one added in
   * controlliParticolariFuoriCiclo, where each is parsed back with Util.valoreDouble.
   */
  protected Vector<String> giorniPert = new Vector<String>();
  /**
   * When true, controlliParticolari raises 1841 for rows whose column 002 holds 1, 5, 6, 11 or 12.
   */
  boolean noResidenteSenzaDetrazioni;
  /**
   * Snapshot of one utilizzo-2 row: its days, the memCodCat at that row, and the row and module
   * strings later used to build the field code for check 1242.
   */
  private class FabbricatiNonLocati {
	    long utilizzo;
	    long giorni;
	    String codice_comune;
	    String riga;
	    String modulo;
	    
	    FabbricatiNonLocati(long utilizzo,long giorni,String codice_comune,String riga,String modulo){
	    	this.utilizzo = utilizzo;
	    	this.giorni = giorni;
	    	this.codice_comune = codice_comune;
	    	this.riga = riga;
	    	this.modulo = modulo;
	    }
	}
  static int UTILIZZO = 0;
  static int GIORNI = 1;
  static int RIGO = 2;
  static int MODULO = 3;
  /**
   * Keyed by modello+riga, so each row of each module has one entry and a repeated pair replaces
   * the older one; the values are FabbricatiNonLocati.
   */
  OrderedHashtable TabellaFabbricatiADisposizone = new OrderedHashtable();
  OrderedHashtable TabellaFabbricatiAltri = new OrderedHashtable();
  /**
   * Maps memCodCat to the summed days (an Integer) of rows with utilizzo 1 or 6;
   * controlliParticolariFuoriCiclo reads it back.
   */
  Hashtable TabellaFabbricatiPrincipali = new Hashtable();
  public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,boolean noResidenteSenzaDetrazioni) {
    // The last constructor argument is a date string made of "311220" plus the year before the
    // two-digit Information.ANNO_CORRENTE; with ANNO_CORRENTE "20" it is "31122019". A non-numeric
    // ANNO_CORRENTE makes parseInt throw here.
    super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, "311220" + (Integer.parseInt(Information.ANNO_CORRENTE)-1));
    this.noResidenteSenzaDetrazioni=noResidenteSenzaDetrazioni;
    // Sets the rent-code column to 005 for this class; controlliParticolari builds every
    // s_CodiceCanone field code from it.
    this.s_CodiceCanone="005";
  }

  /**
   * Same as the full constructor with noResidenteSenzaDetrazioni false, so check 1841 never fires.
   */
  public SezioneFabbricatiPF(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
	 this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga,false);
  }
  

  /**
   * metodo chiamato prima del processamento di ogni riga
   *
   * @param riga     numero della riga
   * @param modello  numero del modulo
   */
  protected void controlliParticolari(String riga, String modello) {
	// Level used for check 1841: CONFERMA normally, or 4 when ASSISTENZA is set.
	int rcAppo=d.getInf().CONFERMA;
	if (this.d.getInf().ASSISTENZA)
		rcAppo=4;	  
    // Rows absent from the document get no checks and add nothing to the day tables.
    if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
      if (this.noResidenteSenzaDetrazioni && (L(quadro + riga + "002" + modello)==1|| L(quadro + riga + "002" + modello)==5 || L(quadro + riga + "002" + modello)==6 || L(quadro + riga + "002" + modello)==11 || L(quadro + riga + "002" + modello)==12 ))
          DIA(rcAppo,"1841",quadro + riga + "002" + modello, S(quadro + riga + "002" + modello) );
    
      // Only utilizzo 3, 4, 8, 11, 12 and 14 allow a rent code; any other utilizzo with a positive
      // code raises 1225.
      boolean obbligoCodiceCanone = (
              (D(quadro + riga + s_Utilizzo + modello) == 3) ||
              (D(quadro + riga + s_Utilizzo + modello) == 4) ||
              (D(quadro + riga + s_Utilizzo + modello) == 8) ||
              (D(quadro + riga + s_Utilizzo + modello) == 11) ||
              (D(quadro + riga + s_Utilizzo + modello) == 12) ||
              (D(quadro + riga + s_Utilizzo + modello) == 14));

      if (!obbligoCodiceCanone) {
        if (D(quadro + riga + s_CodiceCanone + modello) > 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1225", quadro + riga + s_CodiceCanone + modello, "");
      }
      // A rent code is required (1210 if zero) when a canone is entered, when the utilizzo is one
      // of the six above, or when cedolare secca is 1.
      if (D(quadro + riga + s_Canone + modello) != 0 ||
              (D(quadro + riga + s_Utilizzo + modello) == 3) ||
              (D(quadro + riga + s_Utilizzo + modello) == 4) ||
              (D(quadro + riga + s_Utilizzo + modello) == 8) ||
              (D(quadro + riga + s_Utilizzo + modello) == 11) ||
              (D(quadro + riga + s_Utilizzo + modello) == 12) ||
              (D(quadro + riga + s_Utilizzo + modello) == 14) ||
              (D(quadro + riga + s_CedolareSecca + modello) == 1)) {
        if (D(quadro + riga + s_CodiceCanone + modello) == 0) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1210", quadro + riga + s_CodiceCanone + modello, "");
        }
      }
      // Rent code 3 requires a nonzero cedolare secca (1211); every other code, zero included,
      // requires it to be zero (1212).
      if (L(quadro + riga + s_CodiceCanone + modello) == 3) {
        if (D(quadro + riga + s_CedolareSecca + modello) == 0) {
          DIA(d.getInf().BLOCCANTE_NO_BP, "1211", quadro + riga + s_CedolareSecca + modello, "");
        }
      } else {
        if (D(quadro + riga + s_CedolareSecca + modello) != 0) {
	          DIA(d.getInf().BLOCCANTE_NO_BP, "1212", quadro + riga + s_CedolareSecca + modello, "");
        }
      }
      // CONTROLLO VALIDITA DELLE ESENZIONI IMU SUI FABBRICATI
      if (I(quadro + riga + s_EsenzioneIMU + modello)==1 && !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "2-4,8-10,14,15"))
  	          DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
      // Exemption 1 is checked just above against 2-4,8-10,14,15. Exemption 2 needs utilizzo in
      // 1,5,6,11,12 and exemption 3 needs it in 2,9,10,15; each mismatch raises 1227 at CONFERMA.
      if (I(quadro + riga + s_EsenzioneIMU + modello)==2 && !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "1,5,6,11,12"))
  	          DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
      if (I(quadro + riga + s_EsenzioneIMU + modello)==3 && !Util.isInside(I(quadro + riga + s_Utilizzo + modello), "2,9,10,15"))
  	          DIA(d.getInf().CONFERMA, "1227", quadro + riga + s_EsenzioneIMU + modello, S(quadro + riga + s_EsenzioneIMU + modello));
      
      int tabella_righe = Integer.parseInt(riga);
    		  
      // Rows with utilizzo 1 or 6 add their days to the total for the current memCodCat; two rows
      // of 200 and 165 days under one key sum to 365.
      if (I(quadro + riga + s_Utilizzo + modello) == 1 || I(quadro + riga + s_Utilizzo + modello) == 6){
    	  int giorni = I(quadro + riga + s_Giorni + modello);
    	  if (TabellaFabbricatiPrincipali.get(memCodCat)!=null)
    		  giorni += (int)TabellaFabbricatiPrincipali.get(memCodCat);
    	    TabellaFabbricatiPrincipali.put(memCodCat,giorni);
      }
      else if (I(quadro + riga + s_Utilizzo + modello) == 2 && I(quadro + riga + s_EsenzioneIMU + modello)!=1&&I(quadro + riga + s_EsenzioneIMU + modello)!=3){
    	    // Utilizzo 2 rows whose exemption is neither 1 nor 3 are kept for the cross-check
    	    // against the utilizzo 1/6 total.
    	    FabbricatiNonLocati non_locati = new FabbricatiNonLocati(I(quadro + riga + s_Utilizzo + modello),
    	                I(quadro + riga + s_Giorni + modello),
    	                memCodCat, riga, modello);
    	    TabellaFabbricatiADisposizone.put(modello+riga,non_locati);
      }
    }
  }

  /**
   * Questo e' un metodo che viene chiamato fuori dal ciclo di liquidazione delle varie righe del modello. Puo' servire per fare dei controlli.
   */
  protected void controlliParticolariFuoriCiclo() {

    // Runs once after the row loop and relies on the two tables filled by controlliParticolari.
    Enumeration<String> listaAbitazioniPrincipali = TabellaFabbricatiPrincipali.keys();
    int giorni_ab_principale=0;
    int giorni_altro=0;
    while (listaAbitazioniPrincipali.hasMoreElements()) {
    	String cod_comune = listaAbitazioniPrincipali.nextElement();
    	giorni_ab_principale = (int)TabellaFabbricatiPrincipali.get(cod_comune);
    	
    	// Only a key whose utilizzo 1/6 days total exactly 365 is compared with the utilizzo-2
    	// rows that share the same memCodCat.
    	if (giorni_ab_principale == 365){
    	Enumeration<String> listaFabbricatiADisposizione = this.TabellaFabbricatiADisposizone.keys();
    	while (listaFabbricatiADisposizione.hasMoreElements()){
    		FabbricatiNonLocati f_non_locati = (FabbricatiNonLocati) TabellaFabbricatiADisposizone.get(listaFabbricatiADisposizione.nextElement());
    		
    		if(cod_comune.equals(f_non_locati.codice_comune)){
    			// Days are added while the running total is at most 365. Once it passes 365, that
    			// row and every later matching row get 1242 on their exemption field. Example: 365
    			// plus a 100-day row gives 465, so 1242 is raised for that row.
    			if (giorni_ab_principale<=365)
       	    	giorni_ab_principale =(int)(giorni_ab_principale + f_non_locati.giorni);
    			if (giorni_ab_principale > 365 )
    				DIA(d.getInf().CONFERMA, "1242", quadro+f_non_locati.riga+s_EsenzioneIMU+f_non_locati.modulo ,S(quadro + f_non_locati.riga + s_EsenzioneIMU + f_non_locati.modulo));		    		}
    	   }
    		
    	}
    }
    
    // Adds the current giorniDeduzione5 so that this value is also compared below.
    giorniPert.addElement(String.valueOf(this.giorniDeduzione5));
    // An excess total is reported with 1220 and capped at 365 before the comparisons and before
    // the superclass call, so the superclass sees the capped value.
    if (this.TotGiorniAbitazionePrincipale > 365) {
        DIA(d.getInf().CONFERMA, "1220", this.coordinateAbPrinc, "");
        this.TotGiorniAbitazionePrincipale = 365;
    }
    // Each recorded count above the capped total raises 1221; afterwards giorniDeduzione5 holds
    // the last entry.
    if (this.giorniPert.size() > 0) {
        this.giorniDeduzione5 = 0;
        for (String giorniDeduzione : this.giorniPert) {
            this.giorniDeduzione5 = Util.valoreDouble(giorniDeduzione);
            if (this.giorniDeduzione5 > this.TotGiorniAbitazionePrincipale) {
                DIA(d.getInf().CONFERMA, "1221", quadro, Util.format(this.giorniDeduzione5), this.TotGiorniAbitazionePrincipale);
            }
        }
    }
    super.controlliParticolariFuoriCiclo();

  }

  /**
   * Elimina per ogni riga della sezione gli imponibili della cedolare secca e dell'abitazione principale
   */
  protected void preliquidaComponente() {
    // The superclass runs first. Then the s_Imponibile10, s_Imponibile21, s_AbPrincipale_IMU and
    // s_AbPrincipale_NO_IMU columns are deleted for every row from primaRiga to ultimaRiga
    // inclusive.
    super.preliquidaComponente();
    int indriga;
    for (indriga = this.primaRiga; indriga <= this.ultimaRiga; indriga++) {
      // Attenzione questo conta sulla nativa struttura del file xml. In particolare si ipotizza che abbiamo una pillola per :
        //   - "quadro", "riga", "codice Tributo", "modello"
        doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile10);
        doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile21);
        doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_AbPrincipale_IMU);
        doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_AbPrincipale_NO_IMU);
    }
  }

  /**
   * Writes the four amounts for those columns and checks each written field with
   * controllaMoltiplicazione at CONFERMA within tolleranza, then passes every argument to the
   * superclass.
   */
  protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21, long cedolare_10, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {
    String codice = quadro + riga + s_Imponibile21 + modello;
    inserisciCampo(codice, cedolare_21);
    controllaMoltiplicazione(codice, cedolare_21, d.getInf().CONFERMA, tolleranza);

    codice = quadro + riga + s_Imponibile10 + modello;
    inserisciCampo(codice, cedolare_10);
    controllaMoltiplicazione(codice, cedolare_10, d.getInf().CONFERMA, tolleranza);

    codice = quadro + riga + s_AbPrincipale_NO_IMU + modello;
    inserisciCampo(codice, abitazione_principale_NO_IMU);
    controllaMoltiplicazione(codice, abitazione_principale_NO_IMU, d.getInf().CONFERMA, tolleranza);
    codice = quadro + riga + s_AbPrincipale_IMU + modello;
    inserisciCampo(codice, abitazione_principale_IMU);
    controllaMoltiplicazione(codice, abitazione_principale_IMU, d.getInf().CONFERMA, tolleranza);

    super.inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21, cedolare_10, abitazione_principale_IMU, abitazione_principale_NO_IMU);

  }

  /**
   * Liquida il fabbricato solo per il quadro RB e registra comunque i giorni di deduzione
   */
  protected void liquidaFabbricato(DatiFabbricati fabbricati, int primaRigaFabbricato, int primoModelloFabbricato) {
    // Only quadro RB is liquidated, but the day count is appended for every quadro, so elsewhere
    // giorniPert receives whatever giorniDeduzione5 already holds.
    if (quadro.equals("RB"))
      super.liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);

    this.giorniPert.addElement(String.valueOf(this.giorniDeduzione5));
  }
}
