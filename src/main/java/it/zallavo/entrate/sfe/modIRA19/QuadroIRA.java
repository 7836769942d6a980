/*
 * Liquidates the production quadro by checking that the value each section carries into the quadro
 * rows agrees with the value that section reports. The check allows for recovered extra-accounting
 * deductions and patent-box amounts from quadro IS. The six SezioneProduzione fields and
 * produzioneNetta are used without null checks, so a subclass must assign them before
 * liquidaComponente runs. After the row and grand-total checks, liquidaCongruenza runs the
 * foreign-production check and then the net production calculation in produzioneNetta.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.sezioni.SezioneGeie;

/**
 * Liquidatore del quadro IR
 */
public abstract class QuadroIRA extends Quadro implements CostantiIRAP {

   //************************************************************************
   //                         Campi
   //************************************************************************

   //numero delle sezioni presenti nel quadro (I, II, Imprese forfettarie, Produttori agricoli modulo 1 e 2, Esercenti arti e professioni)

   public static final int numeroSezioni = 6;
   
   /**
    * The order sezioneI to esercentiArti follows the rows from produzioneNetta.getPrimaRiga(), and
    * only the first two can take the patent-box adjustment.
    */
   protected SezioneProduzione sezioneI; 
   protected SezioneProduzione sezioneII; 
   protected SezioneProduzione impreseForfetario; 
   protected SezioneProduzione produttoriAgricoliMod1; 
   protected SezioneProduzione produttoriAgricoliMod2; 
   protected SezioneProduzione esercentiArti; 
   protected ProduzioneNetta produzioneNetta; 
   

 
   //************************************************************************
   //                         Costruttori
   //************************************************************************
 public QuadroIRA(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
      super(d, doc, quadro, quadroDaLiquidare);
      this.d = d;
    
   }      
   
   //************************************************************************
   //                         Metodi d'ambiente
   //************************************************************************
   
   protected void liquidaComponente() {

      super.liquidaComponente();
      
      int primaRiga = produzioneNetta.getPrimaRiga();
      
      String[] codiciValoreProduzione =  
         {
                sezioneI.getCodiceValoreProduzione(),
                sezioneII.getCodiceValoreProduzione(), 
                impreseForfetario.getCodiceValoreProduzione(), 
                produttoriAgricoliMod1.getCodiceValoreProduzione(),
                produttoriAgricoliMod2.getCodiceValoreProduzione(),
                esercentiArti.getCodiceValoreProduzione()
         };

      // recuperoDeduzioniExtr is IS088 column 002 minus column 001. Unlike in ProduzioneNetta,
      // patentBox is taken here without checking quadro IQ.
      long recuperoDeduzioniExtr = L("IS08800200000001") - L("IS08800100000001");
      long patentBox = L("IS08900300000001") + L("IS08900200000001") + L("IS08900100000001") - L("IS08900400000001");
      
      // A non-negative recovery makes the per-row check a lower bound; a negative one requires an
      // exact match and ignores the recovery.
      boolean verificaRiporto = (recuperoDeduzioniExtr >= 0);
      
      long totRiporti = 0;
      long totSezioni = 0;
      
      for (int i = primaRiga ; i < primaRiga + numeroSezioni; i++) { // Scorro i totali di ciascuna sezione
         String codice = quadro + Util.formNum(3, i) + "001" + "00000001";
         
         long valoreProdRiporto = L(codice);
         long valueProdSezione = L(codiciValoreProduzione[i-primaRiga]);
         
         totRiporti += valoreProdRiporto;
         totSezioni += valueProdSezione;
         
         // Only the first two rows, and only with a positive section value, deduct patentBox. A
         // section of 1000 with a recovery of 100 and a patent box of 50 needs a carried value of
         // at least 850.
         long pb = (i < primaRiga + 2 && valueProdSezione > 0) ? patentBox : 0;
         
         if (verificaRiporto) {
           if (valoreProdRiporto < valueProdSezione - recuperoDeduzioniExtr - pb) {
        	   DIA(d.getInf().BLOCCANTE_NO_BP, "4603", 
                    codice, S(codice), 
                    valueProdSezione - recuperoDeduzioniExtr - pb);
           }
         }
         else {
        	 if (valoreProdRiporto != valueProdSezione - pb) {
        		 DIA(d.getInf().BLOCCANTE_NO_BP, "4603", 
	                    codice, S(codice), 
	                    valueProdSezione - pb);
           }
         }
      }
      
      // VERIFICO CHE LA SOMMA DEI TOTALI SEZIONI CORRISPONDE CON LA SOMMA DEL TOTALE RIPORTI
      // TENENDO CONTO DI EVENTUALI RECUPERI DI DEDUZIONE EXTRACONTABILI  
      if (totRiporti != totSezioni - recuperoDeduzioniExtr - patentBox) {
    	  // No single field explains a grand-total mismatch, so the focus is empty; the full
    	  // patentBox is subtracted here even when no row deducted it.
    	  String campoFocus= "";
		  
		  DIA(d.getInf().CONFERMA, "4604", 
                campoFocus, String.valueOf(totRiporti), totSezioni - recuperoDeduzioniExtr - patentBox);
      }
      
      liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
      
   }

   //************************************************************************
   //                         Metodi pubblici
   //************************************************************************

   public void liquidaCongruenza(int rc) {
      // The foreign check runs before produzioneNetta recomputes, and it walks the rows and quadro
      // of produzioneNetta.
      controllaTotaleProduzioneEstero(rc);
      produzioneNetta.liquidaCongruenza(rc);
   }

   //************************************************************************
   //                         Metodi privati
   //************************************************************************

   private void controllaTotaleProduzioneEstero(int rc) {
      int rigaTotali = produzioneNetta.getPrimaRiga() 
                     + produzioneNetta.numeroSezioni;

      for (int i = produzioneNetta.getPrimaRiga(); i < rigaTotali; i++) {
      
         String codiceQuadroRiga = produzioneNetta.getQuadro()
                                 + Util.formNum(3,i);
      
         String  prodEstero = codiceQuadroRiga + "002" + "00000001";
         
         if (L(prodEstero) != 0 && L("IS01100100000001") == 0 && L("IS01100200000001") == 0) {
            // Rilevato importo valorizzato per attività svolta all'estero
        	 DIA(rc, "4609", prodEstero, S(prodEstero));            
         }
      }
   }
   
   protected long evalRecuperoDeduzioni() {
	  // Combines IS014 columns 003 + 005 - 006.
	  return L("IS01400300000001") + L("IS01400500000001") - L("IS01400600000001");
   }
   
   public long evalProduzioneNegativa() {
      return produzioneNetta.evalProduzioneNegativa();
   } 
   
   public long evalProduzioneNetta() {
      return L(produzioneNetta.getCodiceProduzioneNetta());
   } 
   
   /**
    * The GEIE figure comes from IS rows 40 to 42. This method keeps only a positive net and
    * evalProduzioneGEIENegativa only a negative one, so -30 gives 0 here and -30 there.
    */
   public long evalProduzioneGEIE() {
       SezioneGeie sg=new SezioneGeie(d,doc,"IS",40,42);
       long geieIS=sg.getTotaleGeieNetto();
       if (geieIS>0)
      return geieIS;
       else
           return 0;
    } 

   public long evalProduzioneGEIENegativa() {
       SezioneGeie sg=new SezioneGeie(d,doc,"IS",40,42);
       long geieIS=sg.getTotaleGeieNetto();
       if (geieIS<0)
           return geieIS;
       else
    	   return 0;
    }
   
   //************************************************************************
   //                         Metodi overide
   //************************************************************************

   protected void preliquidaComponente(){
	   // Hands off to the subclass's ripulisciCalcolati before liquidation starts.
	   ripulisciCalcolati();
   }

   protected abstract void ripulisciCalcolati();
   
}
