/*
 * Recomputes several derived fields of a grid on the fixed module 00000001 and caps others by
 * percentage limits. The constructor turns primaRiga into three-character row strings, where rigaN
 * is row primaRiga+N−1. preliquidaComponente zeroes exactly the six fields that liquidaComponente
 * later stores. liquidaComponente computes differences floored at zero and one rounded average,
 * stores and checks each with CONFERMA, and raises 1027 where a declared amount exceeds a rounded
 * percentage of another field by more than one. Later steps read fields stored by earlier ones, so
 * the step order matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Classe per la liquidazione del componente del prospetto dei crediti. I campi
 * calcolati vengono azzerati in preliquidazione.
 * 
 *
 */
public class ProspettoCrediti
      extends
         Sezione
{

   /**
    * Numero della riga 2
    */
   private String riga2 =
      "";
   /**
    * Numero della riga 3
    */
   private String riga3 =
      "";
   /**
    * Numero della riga 4
    */
   private String riga4 =
      "";
   /**
    * Numero della riga 5
    */
   private String riga5 =
      "";
   /**
    * Numero della riga 6
    */
   private String riga6 =
      "";
   /**
    * Numero della riga 7
    */
   private String riga7 =
      "";
   /**
    * Numero della riga 9
    */
   private String riga9 =
      "";
   /**
    * Numero della riga 10
    */
   private String riga10 =
      "";
   /**
    * Numero della riga 11
    */
   private String riga11 =
      "";
   /**
    * Numero della riga 12
    */
   private String riga12 =
      "";
   /**
    * Numero della riga 13
    */
   private String riga13 =
      "";
   /**
    * Numero della riga 14
    */
   private String riga14 =
      "";
   /**
    * Numero della riga 15
    */
   private String riga15 =
      "";
   /**
    * Numero della riga 16
    */
   private String riga16 =
      "";
   /**
    * Numero della riga 17
    */
   private String riga17 =
      "";
   /**
    * Numero della riga 18
    */
   private String riga18 =
      "";
   /**
    * Numero della riga 19
    */
   private String riga19 =
      "";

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
   public ProspettoCrediti( ContenutoDocumento doc,
                            String quadro,
                            int primaRiga )
   {
      super( doc, quadro, primaRiga );
      // Each offset is N−1, so with primaRiga 10, riga2 is row 11 and riga19 is row 28; no field
      // covers primaRiga itself or primaRiga+7.
      riga2 =
         Util.formNum( 3, primaRiga + 1 );
      riga3 =
         Util.formNum( 3, primaRiga + 2 );
      riga4 =
         Util.formNum( 3, primaRiga + 3 );
      riga5 =
         Util.formNum( 3, primaRiga + 4 );
      riga6 =
         Util.formNum( 3, primaRiga + 5 );
      riga7 =
         Util.formNum( 3, primaRiga + 6 );
      riga9 =
         Util.formNum( 3, primaRiga + 8 );
      riga10 =
         Util.formNum( 3, primaRiga + 9 );
      riga11 =
         Util.formNum( 3, primaRiga + 10 );
      riga12 =
         Util.formNum( 3, primaRiga + 11 );
      riga13 =
         Util.formNum( 3, primaRiga + 12 );
      riga14 =
         Util.formNum( 3, primaRiga + 13 );
      riga15 =
         Util.formNum( 3, primaRiga + 14 );
      riga16 =
         Util.formNum( 3, primaRiga + 15 );
      riga17 =
         Util.formNum( 3, primaRiga + 16 );
      riga18 =
         Util.formNum( 3, primaRiga + 17 );
      riga19 =
         Util.formNum( 3, primaRiga + 18 );
   }

   /**
    * Metodo per la preliquidazione del componente per i controlli
    */
   protected void preliquidaComponente( )
   {
      // Matches the stores in liquidaComponente one for one, so a computed field added there needs
      // a matching zero here.
      inserisciCampo( quadro + riga4 + "002" + "00000001", 0.0 );
      inserisciCampo( quadro + riga7 + "002" + "00000001", 0.0 );
      inserisciCampo( quadro + riga11 + "003" + "00000001", 0.0 );
      inserisciCampo( quadro + riga11 + "004" + "00000001", 0.0 );
      inserisciCampo( quadro + riga12 + "003" + "00000001", 0.0 );
      inserisciCampo( quadro + riga16 + "002" + "00000001", 0.0 );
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
       * Valore calcolato
       */
      long calcolato =
         0;

      // riga4 column 002 is riga2 minus riga3 in column 002, floored at zero: 300 and 500 give 0,
      // not −200.
      codice = quadro + riga4 + "002" + "00000001";
      calcolato = L( quadro + riga2 + "002" + "00000001" ) - L( quadro + riga3 + "002" + "00000001" );
      if( calcolato < 0 )
         calcolato =
            0;
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, Costanti.CONFERMA );

      codice = quadro + riga7 + "002" + "00000001";
      // Here both operands come from row riga6, columns 001 and 002, while the result goes into
      // riga7.
      calcolato = L( quadro + riga6 + "001" + "00000001" ) - L( quadro + riga6 + "002" + "00000001" );
      if( calcolato < 0 )
         calcolato =
            0;
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, Costanti.CONFERMA );

      codice = quadro + riga9 + "002" + "00000001";
      // The cap is 5% of riga5 column 001, rounded, plus one unit of slack: 1000 gives 50, so 51
      // passes and 52 raises 1027.
      calcolato = Math.round( L( quadro + riga5 + "001" + "00000001" ) * 0.05 );
      if( L( codice ) > calcolato + 1 )
         DIA( Costanti.CONFERMA, "1027", codice, S( codice ), calcolato );

      codice = quadro + riga11 + "003" + "00000001";
      // Dividing by 2.0 keeps the half before rounding: 101 and 0 give 50.5, stored as 51.
      calcolato = Math.round( ( L( quadro + riga11 + "001" + "00000001" ) + L( quadro + riga11 + "002" + "00000001" ) ) / 2.0 );
      inserisciCampo( codice, calcolato );
      controllaMoltiplicazione( codice, calcolato, Costanti.CONFERMA );

      codice = quadro + riga11 + "004" + "00000001";
      // Reads riga11 column 003, which is written just above, so this step must stay after it.
      calcolato = L( quadro + riga10 + "001" + "00000001" ) - L( quadro + riga11 + "003" + "00000001" );
      if( calcolato < 0 )
         calcolato =
            0;
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, Costanti.CONFERMA );

      codice = quadro + riga12 + "003" + "00000001";
      calcolato = L( quadro + riga12 + "001" + "00000001" ) - L( quadro + riga12 + "002" + "00000001" );
      if( calcolato < 0 )
         calcolato =
            0;
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, Costanti.CONFERMA );

      codice = quadro + riga13 + "002" + "00000001";
      // Bases the cap on riga11 column 004 computed above, so this check must also stay after that
      // step.
      calcolato = Math.round( L( quadro + riga11 + "004" + "00000001" ) * 0.05 );
      if( L( codice ) > calcolato + 1 )
         DIA( Costanti.CONFERMA, "1027", codice, S( codice ), calcolato );

      codice = quadro + riga16 + "002" + "00000001";
      calcolato = L( quadro + riga14 + "002" + "00000001" ) - L( quadro + riga15 + "002" + "00000001" );
      if( calcolato < 0 )
         calcolato =
            0;
      inserisciCampo( codice, calcolato );
      controllaUguaglianza( codice, calcolato, Costanti.CONFERMA );

      codice = quadro + riga17 + "002" + "00000001";
      // riga17 and riga18 are both capped from riga19 column 002, at 0.5% and 5% respectively:
      // 20000 allows up to 101 and 1001.
      calcolato = Math.round( L( quadro + riga19 + "002" + "00000001" ) * 0.005 );
      if( L( codice ) > calcolato + 1 )
         DIA( Costanti.CONFERMA, "1027", codice, S( codice ), calcolato );

      codice = quadro + riga18 + "002" + "00000001";
      calcolato = Math.round( L( quadro + riga19 + "002" + "00000001" ) * 0.05 );
      if( L( codice ) > calcolato + 1 )
         DIA( Costanti.CONFERMA, "1027", codice, S( codice ), calcolato );

   }
}
