/*
 * Checks and recomputes a grid of amounts on the fixed module 00000001. The first row holds three
 * blocks of four columns, where the fourth column of each block is its first plus its second minus
 * its third, and each of the nine rows after it has the same four-column shape. sommaTolleranza
 * evaluates an expression string of codes joined by + and − and returns the sum with an error
 * tolerance. controllaSaldoFinale stores each balance and checks it with that tolerance. All other
 * checks only raise CONFERMA diagnostics and write nothing.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Classe per la liquidazione del componente del prospetto del capitale e delle
 * riserve.
 * 
 *
 */
public class ProspettoCapitale extends Sezione
{
   /**
    * Costruttore
    * 
    * @param doc
    *           (Documento da liquidare)
    * @param quadro
    *           (Quadro del documento da liquidare)
    * @param primaRiga
    *           (Numero della prima riga nel quadro di tipo componente)
    */
   public ProspettoCapitale( ContenutoDocumento doc,
                             String quadro,
                             int primaRiga )
   {
      super( doc, quadro, primaRiga );

   }

   /**
    * Metodo per la liquidazione del componente
    */
   protected void liquidaComponente( )
   {
      /**
       * Codice variabile
       */
      String codice;
      /**
       * Numero riga
       */
      String riga;

      /**
       * Valore calcolato
       */
      double calcolato = 0;
      /**
       * Entita' della tolleranza di errore
       */
      long tolleranza =
         0;

      /**
       * Vettore utilizzato per il calcolo della tolleranza di errore
       * <p>
       * [0] = Importo<br>
       * [1] = Tolleranza
       */
      long[] ritorno =
         new long[2];

      String PIU =
         "+";
      String MENO =
         "-";

      /**
       * Espressione contenente le variabili
       */
      String addendi;

      riga = Util.formNum( 3, primaRiga );
      // Column 003 of the first row may not exceed 001 plus 002; the same rule is repeated for 007
      // against 005+006 and for 011 against 009+010, each with diagnostic 5060.
      codice = quadro + riga + "003" + "00000001";
      long limiteCapitaleSociale = L( quadro + riga + "001" + "00000001" ) + L( quadro + riga + "002" + "00000001" );
      if( L( codice ) > limiteCapitaleSociale )
      {
         DIA( Costanti.CONFERMA, "5060", codice, S( codice ), limiteCapitaleSociale );
      }

      codice = quadro + riga + "007" + "00000001";
      long limiteCapitaleSocialeUtili = L( quadro + riga + "005" + "00000001" ) + L( quadro + riga + "006" + "00000001" );
      if( L( codice ) > limiteCapitaleSocialeUtili )
      {
         DIA( Costanti.CONFERMA, "5060", codice, S( codice ), limiteCapitaleSocialeUtili );
      }

      codice = quadro + riga + "011" + "00000001";
      long limiteCapitaleSocialeRiserve = L( quadro + riga + "009" + "00000001" ) + L( quadro + riga + "010" + "00000001" );
      if( L( codice ) > limiteCapitaleSocialeRiserve )
      {
         DIA( Costanti.CONFERMA, "5060", codice, S( codice ), limiteCapitaleSocialeRiserve );

      }

      // For c from 1 to 3, column c must reach columns c+4 plus c+8 less the tolerance (c=1 checks
      // 001 against 005+009), and column 4c becomes 4c−3 plus 4c−2 minus 4c−1 (c=2 gives 008 =
      // 005+006−007).
      for( int c =
         1; c <= 3; c++ )
      {
         codice = quadro + riga + Util.formNum( 3, c ) + "00000001";
         addendi =
            quadro + riga + Util.formNum( 3, c + 4 ) + PIU + quadro + riga + Util.formNum( 3, c + 8 );

         ritorno =
            sommaTolleranza( addendi, "00000001" );
         calcolato =
            ritorno[0];
         tolleranza =
            ritorno[1];

         // Example: 005 = 100, 009 = 50 and tolerance 1 give a floor of 149, so a declared 148
         // raises 5045.
         if( L( codice ) < calcolato - tolleranza )
            DIA( Costanti.CONFERMA, "5045", codice, S( codice ), calcolato );

         codice = quadro + riga + Util.formNum( 3, c * 4 ) + "00000001";
         addendi =
            quadro + riga + Util.formNum( 3, c * 4 - 3 ) + PIU + quadro + riga + Util.formNum( 3, c * 4 - 2 ) + MENO + quadro
                  + riga + Util.formNum( 3, c * 4 - 1 );
         controllaSaldoFinale( codice, addendi );
      }
      for( int r =
         primaRiga + 1; r <= primaRiga + 9; r++ )
      {
         riga = Util.formNum( 3, r );
         // Only the sixth row, primaRiga+5, has its columns 001 and 003 capped by the same columns
         // of the row above, with diagnostic 5433.
         if( r == primaRiga + 5 )
         {
            codice = quadro + riga + "001" + "00000001";
            calcolato = L( quadro + Util.formNum( 3, r - 1 ) + "001" + "00000001" );
            if( L( codice ) > calcolato )
               DIA( Costanti.CONFERMA, "5433", codice, S( codice ), calcolato );

            codice = quadro + riga + "003" + "00000001";
            calcolato = L( quadro + Util.formNum( 3, r - 1 ) + "003" + "00000001" );
            if( L( codice ) > calcolato )
               DIA( Costanti.CONFERMA, "5433", codice, S( codice ), calcolato );
         }

         codice = quadro + riga + "003" + "00000001";
         long limiteRiserve = L( quadro + riga + "001" + "00000001" ) + L( quadro + riga + "002" + "00000001" );
         // A zero or negative 001+002 turns off the 5060 check on these rows, while on the first
         // row that check always runs.
         if( limiteRiserve > 0 )
         {
            if( L( codice ) > limiteRiserve )
               DIA( Costanti.CONFERMA, "5060", codice, S( codice ), limiteRiserve );
         }

         codice = quadro + riga + "004" + "00000001";
         addendi =
            quadro + riga + "001" + PIU + quadro + riga + "002" + MENO + quadro + riga + "003";
         controllaSaldoFinale( codice, addendi );
      }
   }

   /**
    * Sums the expression with its tolerance, floors a negative sum at zero except on the rows
    * named below, stores it and checks the declared field. The row is read from characters 2 to 4
    * of the code, so quadro must be two characters long for the row test to match.
    */
   private void controllaSaldoFinale( String codice, String addendi )
   {

      /**
       * Numero riga
       */
      String riga = codice.substring( 2, 5 );
      /**
       * Valore calcolato
       */
      long calcolato = 0;
      /**
       * Entita' della tolleranza di errore
       */
      long tolleranza =
         0;

      /**
       * Vettore utilizzato per il calcolo della tolleranza di errore
       * <p>
       * [0] = Importo<br>
       * [1] = Tolleranza
       */
      long[] ritorno =
         new long[2];

      ritorno =
         sommaTolleranza( addendi, "00000001" );
      calcolato =
         ritorno[0];
      tolleranza =
         ritorno[1];

      // Le righe 110, 113 e 114 ammettono saldi negativi
      if( ! riga.equals( "110" ) && ! riga.equals( "113" ) && ! riga.equals( "114" ) )
      {
         if( calcolato < 0 )
            calcolato = 0;
      }
      inserisciCampo( codice, calcolato );
      // The long tolerance is cast to int for this call.
      controllaMoltiplicazione( codice, calcolato, Costanti.CONFERMA, (int)tolleranza );
   }
}
