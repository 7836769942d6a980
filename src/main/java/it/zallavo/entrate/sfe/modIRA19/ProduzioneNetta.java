/*
 * Works out the net value of production for a quadro whose section rows start at primaRiga. For
 * each of the numeroSezioni rows it derives the Italy share in column 003 as column 001 minus
 * column 002. It then totals the positive Italy shares in the row after the sections. A
 * DeduzioniIrap built by getLiquidatoreDeduzioni subtracts its deductions from that total, and the
 * result is written at ultimaRiga. liquidaComponente runs this at the level from
 * getLivelloErroreCongruenza(16), while liquidaCongruenza lets a caller pass its own level.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.sezioni.DeduzioniIrap;

public class ProduzioneNetta extends Sezione implements CostantiIRAP {

   protected int numeroSezioni;

   /**
    * Handed to DeduzioniIrap as limiteUlterioreDeduzione.
    */
   protected long limiteDeduzioni;
   protected DeduzioniMapping deduzioniMap;

   public ProduzioneNetta(DeduzioniMapping deduzioniMap, Trace d, ContenutoDocumento doc, String quadro, 
                          int primaRiga, int ultimaRiga, int numeroSezioni, long limiteDeduzioni) {
      super(d, doc, quadro, primaRiga, ultimaRiga);
 
      this.deduzioniMap = deduzioniMap;
      this.numeroSezioni = numeroSezioni;
      this.limiteDeduzioni = limiteDeduzioni;
      this.d = d;
      
   }

   //************************************************************************
   // METODI PUBBLICI
   //************************************************************************

   public String getCodiceTotaleProduzioneItalia() {
      // The total row comes just after the section rows, so primaRiga 1 with six sections gives
      // row 7.
      return quadro + Util.formNum(3, primaRiga + numeroSezioni) + 
                      "001" + "00000001";
   }

   public String getCodiceProduzioneNetta() {
      return quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
   }
  
   /**
    * Returns the same code as getCodiceProduzioneNetta, column 001 of ultimaRiga.
    */
   public String getCodiceAliquotaAgricola() {
      return quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
   }
   
   public String getCodiceAltreAliquote() {
      return quadro + Util.formNum(3, ultimaRiga) + "002" + "00000001";
   }
         
   public DeduzioniMapping getCodiciCampoDeduzioni() {
      return deduzioniMap;
   }   

   /**
    * Public entry that reruns the calculation with a level chosen by the caller in place of the
    * one liquidaComponente derives.
    */
   public void liquidaCongruenza(int rc) {
      liquidaProduzioneNetta(rc);
   }
   
   //************************************************************************
   // METODI OVERIDE
   //************************************************************************

   protected void liquidaComponente() {
      super.liquidaComponente();
      // This level is used for the per-row 1018 checks and is passed to DeduzioniIrap; the total
      // and net checks always use BLOCCANTE_NO_BP.
      liquidaProduzioneNetta(super.getLivelloErroreCongruenza(16));
      controllaTotaleValoreDellaProduzioneNetta();
   }

   //************************************************************************
   // METODI PRIVATI
   //************************************************************************
   
   private void liquidaProduzioneNetta(int rc) {
      
     long prodItaliaCalc = 0;
     long prodItalia = 0;
     long prodEstero = 0; 
     long prod = 0;
     long totProd = 0;
     long totProdEstero = 0;
     long totProdItalia = 0;
     
     int rigaTotali = primaRiga + numeroSezioni;
     
     long dedExtra = 0;
     long dedPatent = 0;
     // Patent-box amounts from IS row 089 (columns 001 + 002 + 003 - 004) count only when
     // doc.esisteSezione reports one of the IQ row ranges 1-11 or 13-39; dedExtra is IS088 column
     // 001 minus them.
     boolean esisteSezioneI = doc.esisteSezione("IQ", 1, 11);
     boolean esisteSezioneII = doc.esisteSezione("IQ", 13, 39);
     if (esisteSezioneI || esisteSezioneII) {
     	dedPatent = L("IS08900100000001") 
     	 			+ L("IS08900200000001")
     	 			+ L("IS08900300000001")
     	 			- L("IS08900400000001");
     }
     // The sign of dedExtra sets the Italy check. At 0 the values must match, above 0 the declared
     // value may only exceed the computed one, and below 0 it may fall short by up to dedExtra.
     // For example, 1000 - 200 gives 800, and with dedExtra -50 a declared 760 passes while 740 is
     // flagged.
     dedExtra = L("IS08800100000001") - dedPatent;
     
     int sezione = 0;
	    for (int i = primaRiga; i < rigaTotali; i++) {
	         sezione = 1;
	         String codiceQuadroRiga = quadro + Util.formNum(3, i);
	         String codiceProdItalia = codiceQuadroRiga + "003" + "00000001";
	
	         prod = L(codiceQuadroRiga + "001" + "00000001");                      
	         prodEstero = L(codiceQuadroRiga + "002" + "00000001");                      
	         prodItaliaCalc = prod - prodEstero;
	         // The derived value goes to inserisciCampo before the declared value is read back for
	         // the checks below.
	         inserisciCampo(codiceProdItalia, prodItaliaCalc); 
	         prodItalia = L(codiceProdItalia);
	
	         // Controllo il Valore Campo Produzione Italia
	         if (dedExtra == 0) {
	             if (prodItalia != prodItaliaCalc) {
	               DIA(rc,"1018", codiceProdItalia,
	                      S(codiceProdItalia), prodItaliaCalc);
	             }   
	         }
	         else if (dedExtra > 0) {
	        	 if (prodItalia < prodItaliaCalc) {
	                 DIA(rc,"1018", codiceProdItalia,
	                        S(codiceProdItalia), prodItaliaCalc);   
	        	 }
	         }
	         else {
	        	 if (prodItalia < prodItaliaCalc + dedExtra) {
	                 DIA(rc,"1018", codiceProdItalia,
	                        S(codiceProdItalia), prodItaliaCalc);   
	        	 }
	         }
	
	         // Senza produzione estera la produzione Italia deve coincidere con la produzione
	         if (prodEstero == 0 && prodItalia != prod) {
	            DIA(d.getInf().BLOCCANTE_NO_BP, "4601", codiceProdItalia,
	                   S(codiceProdItalia), prod);
	         }
	
	         if (sezione == 3 || sezione == 4 || sezione == 5) {
	            // Totale generale colonna A (desunta dal campo 1) 
	            if (prod > 0) {
	            	totProd += prod;
	            }
	
	            // Totale generale colonna B (desunta dal campo 2)
	            if (prodEstero > 0) {
	            	totProdEstero += prodEstero;
	            }
	         }  
	         if ((sezione == 1 || sezione == 2) && prodItalia >= 0) {
	            // Totale generale colonna B (desunta da campo 2)
	            totProdEstero += prodEstero;
	
	            // Totale generale colonna A (desunta da campo 1)
	            totProd += prod;
	         }
	
	         // Only positive Italy shares reach the total, so rows of 500, -100 and 300 give 800;
	         // evalProduzioneNegativa sums the negative ones.
	         if (prodItalia > 0) {
	            totProdItalia += prodItalia;
	         }
	    }
     
     String codiceQuadroRiga = quadro + Util.formNum(3, rigaTotali);
     String codice = codiceQuadroRiga + "001" + "00000001";
     inserisciCampo(codice, totProdItalia);
     if (L(codice) != totProdItalia) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codice,S(codice), totProdItalia);
     }

     // Liquido le deduzioni Irap.
     DeduzioniIrap deduzioni = getLiquidatoreDeduzioni(rc, deduzioniMap, rigaTotali, limiteDeduzioni);
     // The deductions must be liquidated before getTotaleDeduzioni is read. They are subtracted
     // from the value read back at the total field, not from totProdItalia.
     deduzioni.liquida();

     // Calcolo il valore della produzione netta 
     long produzioneNettaCalc = L(codice) - deduzioni.getTotaleDeduzioni();
     
     // La produzione netta non può essere inferiore a 0
     produzioneNettaCalc = getValoreSePositivo(produzioneNettaCalc);
     
     String codiceProduzioneNetta = getCodiceProduzioneNetta();
     inserisciCampo(codiceProduzioneNetta,produzioneNettaCalc);

     // Controllo valore produzione netta
     long produzioneNetta = L(codiceProduzioneNetta);
     if (produzioneNetta != produzioneNettaCalc) {
        DIA(d.getInf().BLOCCANTE_NO_BP,"1018", codiceProduzioneNetta,
               S(codiceProduzioneNetta), produzioneNettaCalc);
     }
     
  }

  private void controllaTotaleValoreDellaProduzioneNetta() {
  }

  /**
   * Sums only the negative column 003 values of the section rows, so -100 and -40 give -140, and
   * it returns 0 when none are negative.
   */
  public long evalProduzioneNegativa() {
     long produzioneNegativa = 0;
     long prodItalia = 0;
     for (int i = primaRiga; i < primaRiga + numeroSezioni; i++) {
        prodItalia = L(quadro + Util.formNum(3, i) + "003" + "00000001");
        if (prodItalia < 0) {
           produzioneNegativa += prodItalia;
        }
     }
     return produzioneNegativa;
  }

  /**
   * Protected factory, so a subclass can return a different DeduzioniIrap; it receives the total
   * row, the mapping and the deduction limit.
   */
  protected DeduzioniIrap getLiquidatoreDeduzioni(int rc, DeduzioniMapping deduzioniMapping, int rigaTotale,
                                                  long limiteUlterioreDeduzione) {
     return new DeduzioniIrap(rc, deduzioniMapping, d, doc, quadro, rigaTotale,
                                                 limiteUlterioreDeduzione);
  }
}
