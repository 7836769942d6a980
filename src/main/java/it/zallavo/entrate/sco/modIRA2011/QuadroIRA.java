package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Classe astratta relativa ad un quadro del modello IRA. <br>
 *
 */
public abstract class QuadroIRA extends Quadro implements CostantiIRAP {
    /**
	 * numero di sezioni che possono stare all'interno di un quadro.
     */
    public final static int numeroSezioni=6;
    
    protected long limiteUlterioreDeduzione;  

    protected SezioneProduzione sezioneI,sezioneII,impreseForfetario,
        produttoriAgricoliMod1,produttoriAgricoliMod2, esercentiArti;
    protected ProduzioneNetta produzioneNetta;

    /**
     * Classe relativa ad una sezione 
     * 
     */
   protected class ImpreseArt5bis extends SezioneProduzione {

       /**
        * Costruttore
        * @param doc contenuto del modello
        * @param quadro codice del quadro
        * @param primaRiga codice della prima riga
        * @param ultimaRiga codice dell'ultima riga
        */
       public ImpreseArt5bis(ContenutoDocumento doc, String quadro,
                               int primaRiga,int ultimaRiga){
           super(doc,quadro,primaRiga,ultimaRiga);
       }
       
       /**
        * liquida la componente
        */
       protected void liquidaComponente() {
           /*
            * Se i maggiori ricavi sono diversi da zero e la sezione
            * esiste, segnala il controllo 4606 quando i ricavi
            * dichiarati sono inferiori ai maggiori ricavi
            */
            String codiceRicaviArt85 = quadro + "001" + "001" + "00000001";
            // The higher revenues are read from row 000 of the same form, not from the section's
            // own rows.
            long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
           long ricaviArt85 = L(codiceRicaviArt85);
            // The check runs only when higher revenues are declared, the section is present and
            // the art. 85 revenues are below them; otherwise nothing is reported.
            if (maggioriRicavi != 0 && doc.esisteSezione(quadro, primaRiga, ultimaRiga) && ricaviArt85 < maggioriRicavi) {
                DIA(Costanti.CONFERMA ,"4606", codiceRicaviArt85, S(codiceRicaviArt85), maggioriRicavi);
            }
           // The check runs before the standard liquidation of the section.
           super.liquidaComponente();
       } 
   }
   
    /**
     * Classe relativa ad una sezione 
     * 
     */
   protected class EsercentiArti extends SezioneProduzione {

          /**
           * Costruttore
           * @param doc contenuto del modello
           * @param quadro codice del quadro
           * @param primaRiga codice della prima riga
           * @param ultimaRiga codice dell'ultima riga
           */
          public EsercentiArti(ContenutoDocumento doc, String quadro,
                                  int primaRiga, int ultimaRiga) {
              super(doc, quadro, primaRiga, ultimaRiga);
          }

          /**
           * liquida la componente
           */
          protected void liquidaComponente() {
             /*
              *  Segnala il controllo 4607 (compensi percepiti dagli esercenti 
              *  arti e professioni inferiori ai maggiori compensi)
              */
              String codiceCompensi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
              // Unlike 4606, there is no non-zero test on the higher fees here: with zero fees,
              // only negative fees would trigger the report.
              long maggioriCompensi = L(quadro + "000" + "002" + "00000001");

              if (doc.esisteSezione(quadro, primaRiga, ultimaRiga) &&
                      L(codiceCompensi) < maggioriCompensi) {
                  DIA(Costanti.CONFERMA,"4607", codiceCompensi, S(codiceCompensi), 
                      maggioriCompensi);
              }
              // The check runs before the standard liquidation of the section.
              super.liquidaComponente();
          }
      }       
    
/**
 * Costruttore
 * @param doc contenuto del modello
 * @param quadro codice del quadro
 * @param quadroDaLiquidare parametro
 * @param limiteUlterioreDeduzione una deduzione di cui all'art. 11 comma 1, 
 * lettera g-septies) è riconosciuta per un ammontare non superiore 
 * all'ammontare delle deduzioni 
 * forfetarie di cui al successivo comma 3-bis;
 */
    public QuadroIRA(ContenutoDocumento doc,String quadro,
                     String quadroDaLiquidare,
                     long limiteUlterioreDeduzione){
        super(doc, quadro, quadroDaLiquidare);
        this.limiteUlterioreDeduzione = limiteUlterioreDeduzione;
    }

 /**
  * liquida la componente
  */
    protected void liquidaComponente(){
        // The superclass liquidation runs first, so the values read below come after the sections
        // have been processed.
        super.liquidaComponente();
        // produzioneNetta and all six section fields must be assigned before this method runs, or
        // the reads below fail on null.
        int primaRiga=produzioneNetta.getPrimaRiga();
        String codiceValoreProduzione[] = {sezioneI.getCodiceValoreProduzione(),
        								   sezioneII.getCodiceValoreProduzione(),
										   impreseForfetario.getCodiceValoreProduzione(),
										   produttoriAgricoliMod1.getCodiceValoreProduzione(),
										   produttoriAgricoliMod2.getCodiceValoreProduzione(),
										   esercentiArti.getCodiceValoreProduzione()};
     
	/* Il confronto riga per riga con le sezioni viene effettuato
	 * solo se il recupero deduzioni non e' negativo
	 */
        long  recuperoDeduzioniExtr = L(quadro + "000" + "003"+ "00000001");
        // A negative recovery value turns off the row-by-row comparison but not the totals check.
        boolean verificaRiporto = recuperoDeduzioniExtr >= 0L;
         long totRiporti = 0L;
        long totSezioni = 0l;
         /* Per tutte le righe della sezione di riporto totalizza 
         *   i rispettivi valori e li confronta con la produzione 
         *   calcolata nella sezione corrispondente. 
         *   La procedura effettua un controllo di corrispondenza tra il 
         *   totale degli importi esposti nelle righe della sezione di riporto e la 
         *   produzione calcolata nelle sezioni. 
         */          
        for (int i = primaRiga; i < primaRiga +numeroSezioni; i++) {
            String codice = quadro + Util.formNum(3, i) + "001" + "00000001";
            long valoreProdRiporto =L(codice);
            // ciclo sincrono sulle sezioni
            long valueProdSezione = L(codiceValoreProduzione[i - primaRiga]);
            totRiporti += valoreProdRiporto;
            totSezioni += valueProdSezione;
            // A row triggers 4603 only when it is lower than its section's production; a higher
            // row passes here and shows up only in the totals check.
            if (verificaRiporto && valoreProdRiporto < valueProdSezione){
                DIA(Costanti.BLOCCANTE_NO_BP,"4603", codice,
                    S(codice),valueProdSezione);           
            }
        }
        // The 4604 check runs even when the deduction recovery is negative; only the per-row 4603
        // check is switched off by verificaRiporto. Rows should total the sections plus the
        // recovery, e.g. sections 1000, recovery 200, rows 1200.
        if (totRiporti!=totSezioni+recuperoDeduzioniExtr){
            DIA(Costanti.CONFERMA,"4604", quadro + Util.formNum(3, primaRiga) + "001" + "00000001",
                String.valueOf(totRiporti),
                totSezioni + L(quadro + "000" + "003"+ "00000001"));
        }
        
        // The severity passed down depends on the Costanti.ASSISTENZA flag, so the same congruence
        // checks can be reported at a different severity.
        liquidaCongruenza(Costanti.ASSISTENZA ? 4 : Costanti.CONFERMA);
    }

    /**
     * liquida la congruenza
     * @param rc codice di gravita' delle segnalazioni
     */
    protected void liquidaCongruenza(int rc){
        String codiceRecuperoDeduzioni = quadro + "000" + "003" +  "00000001";
        long recuperoDeduzioni = evalRecuperoDeduzioni();
        
        // The declared recovery must equal the value computed by evalRecuperoDeduzioni; any
        // difference, in either direction, triggers 4612.
        if (L(codiceRecuperoDeduzioni) != recuperoDeduzioni){
            DIA(rc,"4612", codiceRecuperoDeduzioni,
                S(codiceRecuperoDeduzioni), recuperoDeduzioni);
        }

        // Congruenza art 11
        long totaleDeduzioniCalcolato = 
                L(sezioneI.getCodiceDeduzioniArt11()) + 
                L(sezioneII.getCodiceDeduzioniArt11())+
                L(impreseForfetario.getCodiceDeduzioniArt11()) +
                L(produttoriAgricoliMod1.getCodiceDeduzioniArt11()) +
                L(produttoriAgricoliMod2.getCodiceDeduzioniArt11()) +
                L(esercentiArti.getCodiceDeduzioniArt11());
        
        // The section total is compared against the sum of four fixed IS fields;
        // totaleDeduzioniCalcolato is reused in the 4698 check below.
        long totaleDeduzioniIS = 
                L("IS00100200000001") + L("IS00200200000001") +
                L("IS00300200000001") + L("IS00400200000001");

        if (totaleDeduzioniCalcolato > totaleDeduzioniIS){
            DIA(rc, "4700", quadro, String.valueOf(totaleDeduzioniCalcolato),
                totaleDeduzioniIS);
        }

        // Produzione derivante da attivita' nel Paesi esteri
        String codiceTotaleProduzioneEstero = produzioneNetta.getCodiceTotaleProduzioneEstero();
        // Foreign production requires at least one of the two IS fields to be non-zero; if both
        // are zero, 4609 is reported.
        if (L(codiceTotaleProduzioneEstero) != 0 &&
                L("IS00900100000001") + L("IS01000100000001") == 0){
            DIA(rc,"4609", codiceTotaleProduzioneEstero,
                S(codiceTotaleProduzioneEstero));
        }
        
        String codiceAltreDeduzioniLavoroDip = produzioneNetta.getCodiceAltreDeduzioniLavoroDip();
        long altreDeduzioniLavoroDip = L(codiceAltreDeduzioniLavoroDip);
        
        // The art. 11 deductions plus the other employee-labour deductions may not exceed the IS
        // limit field.
        if (totaleDeduzioniCalcolato + altreDeduzioniLavoroDip > L("IS00800100000001")){
            DIA(rc,"4698", quadro, "");
        }
        
        if (altreDeduzioniLavoroDip > L("IS00500200000001")){
            DIA(rc,"4650", codiceAltreDeduzioniLavoroDip, S(codiceAltreDeduzioniLavoroDip),"");
        }        
    }
    
    /**
     *  valuta il recupero delle deduzzioni
     * @return recupero delle deduzzioni
     */
    protected long evalRecuperoDeduzioni(){
        // Two fields are added and the third subtracted, e.g. 100 + 50 - 30 gives 120.
        return L("IS01400300000001") + 
                L("IS01400500000001") - L("IS01400600000001");
    }
/**
 * valuta la produzione negativa
 * @return produzione negativa
 */    
    public long evalProduzioneNegativa(){
        return produzioneNetta.evalProduzioneNegativa();
    }
    
    /**
     *  valuta la produzione netta
     * @return produzione netta
     */
    public long evalProduzioneNetta(){
            return L(produzioneNetta.getCodiceProduzioneNetta());
    }
    
    /**
     *  valuta la produzione GEIE
     * @return produzione GEIE
     */
    public long evalProduzioneGEIE(){
        return produzioneNetta.evalProduzioneGEIE();
    }  
    
    /**
     * valuta la produzione GEIE negativa
     * @return produzione GEIE negativa
     */
    public long evalProduzioneGEIENegativa(){
        return produzioneNetta.evalProduzioneGEIENegativa();
    }

    /**
     * pre liquida la componente
     */
    protected void preliquidaComponente(){
   // Calculated values are cleared before each liquidation, so values from a previous run do not
   // stay in place.
   ripulisciCalcolati();
    }

    /**
     * ripulisce il calcolo
     */
    protected abstract void ripulisciCalcolati();
}
