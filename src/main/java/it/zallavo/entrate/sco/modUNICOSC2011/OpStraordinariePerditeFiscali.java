/*
 * Checks and totals the rows of one module of a section. Each amount is addressed by a code made
 * of quadro, a three-character row, a three-character column and an eight-character module. Rows
 * primaRiga to ultimaRiga−1 are data rows, and row ultimaRiga receives the totals of columns 002
 * and 003. Every data row but the last must, when present, have column 001 set and pass an
 * ordering check against the row above. In every data row, column 003 may not exceed column 002.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Classe per la gestione della sezione
 * 
 * OPERAZIONI STRAORDINARIE AI FINI DELLE PERDITE FISCALI
 * 
 */
public class OpStraordinariePerditeFiscali
      extends
         Sezione
{

   /**
    * Numero del modulo
    */
   long numMod;

   public OpStraordinariePerditeFiscali( ContenutoDocumento doc,
                                         String quadro,
                                         long numMod,
                                         int primaRiga,
                                         int ultimaRiga )
   {
      super( doc, quadro, numMod, primaRiga, ultimaRiga );
      // Kept here as well as passed to the superclass because liquidaComponente formats it into
      // the module part of every code.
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
      /**
       * Totale colonna 2
       */
      long totaleImporto =
         0;
      /**
       * Totale colonna 3
       */
      long totaleImportoRiportabile =
         0;
      // Stops at ultimaRiga−1, since the last row is written from the totals below rather than
      // read as data.
      for( int r =
         primaRiga; r <= ultimaRiga - 1; r++ )
      {
         riga = Util.formNum( 3, r );
         // The row just before the totals row skips the column 001 checks, yet it still feeds the
         // totals and the 003 ≤ 002 check.
         if( r != ultimaRiga - 1 && doc.dich.esisteQuadroRigaModello( quadro, riga, modulo ) )
         {

            codice = quadro + riga + "001" + modulo;
            if( L( codice ) == 0 )
            {
               DIA( Costanti.BLOCCANTE_NO_BP, "1016", codice, "" );
            }

            // Raises 5429 when Util.isData1minoreUgualeData2 is true for the previous row's column
            // 001 as first argument and this row's as second; the first row has no row above and
            // is skipped.
            if( r != primaRiga
                && Util.isData1minoreUgualeData2( S( quadro + Util.formNum( 3, r - 1 ) + "001" + modulo ), S( codice ) ) )
            {
               DIA( Costanti.BLOCCANTE_NO_BP, "5429", codice, S( codice ) );
            }
         }

         codice = quadro + riga + "003" + modulo;
         if( L( codice ) > L( quadro + riga + "002" + modulo ) )
         {
            DIA( Costanti.BLOCCANTE_NO_BP, "4593", codice, S( codice ), L( quadro + riga + "002" + modulo ) );
         }
         totaleImporto += L( quadro + riga + "002" + modulo );
         totaleImportoRiportabile += L( quadro + riga + "003" + modulo );
      }
      // The totals go into row ultimaRiga: for example, data rows with 100 and 250 in column 002
      // give 350.
      codice = quadro + Util.formNum( 3, ultimaRiga ) + "002" + modulo;
      inserisciCampo( codice, totaleImporto );
      controllaUguaglianza( codice, totaleImporto, Costanti.CONFERMA );
      codice = quadro + Util.formNum( 3, ultimaRiga ) + "003" + modulo;
      inserisciCampo( codice, totaleImportoRiportabile );
      controllaUguaglianza( codice, totaleImportoRiportabile, Costanti.CONFERMA );
   }

}
