/*
 * Liquidates a quadro with the base Quadro logic and then runs controllaImmobiliSequestratiEsenti,
 * both after liquidaComponente and from liquidaCongruenza, which ignores its level. That check
 * only calls hasImmobiliSequestratiEsenti, which returns false here, so any effect must come from
 * a subclass overriding one of the two.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Quadro;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class QuadroNonCompilabileConImmobiliSeqEsenti extends Quadro implements CostantiIRAP {

   //************************************************************************
   //                Costruttore
   //************************************************************************
   
   public QuadroNonCompilabileConImmobiliSeqEsenti(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
    
      super(d, doc, quadro, quadroDaLiquidare);
   }
   
   //************************************************************************
   // METODI PUBBLICI
   //************************************************************************

   protected void liquidaComponente() {
      super.liquidaComponente();
      controllaImmobiliSequestratiEsenti();
   }
   
   protected void liquidaCongruenza(int rc) {
      controllaImmobiliSequestratiEsenti();
   }
   
   //************************************************************************
   // PRIVATI
   //************************************************************************
 
   /**
    * Verifica la presenza di immobili sequestrati ed esenti; l'esito non viene usato.
    */
   protected void controllaImmobiliSequestratiEsenti() {
	  hasImmobiliSequestratiEsenti();
   }

   /**
    * The base answer is false for every document; overriding it changes what
    * controllaImmobiliSequestratiEsenti gets.
    */
   protected boolean hasImmobiliSequestratiEsenti() {
      return false;
   }
}
