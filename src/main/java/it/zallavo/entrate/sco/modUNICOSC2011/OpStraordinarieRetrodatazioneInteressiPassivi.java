/*
 * For each module, checks that in every row from primaRiga to ultimaRiga inclusive column 002 does
 * not exceed column 001, raising blocking diagnostic 5856 with both amounts otherwise; nothing is
 * computed or stored.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Classe per la liquidazione del componente delle operazioni straordinarie
 * relative alla retrodatazione degli interessi passivi
 * 
 */

public class OpStraordinarieRetrodatazioneInteressiPassivi
      extends
         Sezione
{

   /**
    * Numero del modulo
    */
   long numMod;

   public OpStraordinarieRetrodatazioneInteressiPassivi( ContenutoDocumento doc,
                                                         String quadro,
                                                         long numMod,
                                                         int primaRiga,
                                                         int ultimaRiga )
   {
      super( doc, quadro, numMod, primaRiga, ultimaRiga );
      // Held to build the eight-character module part of each code.
      this.numMod = numMod;
   }

   protected void liquidaComponente( )
   {

      /**
       * Numero modulo
       */
      String modulo = Util.formNum( 8, numMod );
      /**
       * Codice variabile
       */
      String codice;
      /**
       * Numero riga
       */
      String riga;
      // Unlike OpStraordinariePerditeFiscali, this loop also checks the last row, because no
      // totals row is written here.
      for( int r =
         primaRiga; r <= ultimaRiga; r++ )
      {
         riga = Util.formNum( 3, r );
         codice = quadro + riga + "002" + modulo;
         // Example: 500 in column 001 with 600 in column 002 raises 5856 carrying 600 and 500;
         // equal values pass.
         if( L( codice ) > L( quadro + riga + "001" + modulo ) )
         {
            DIA( Costanti.BLOCCANTE_NO_BP, "5856", codice, S( codice ), L( quadro + riga + "001" + modulo ) );
         }
      }
   }
}
