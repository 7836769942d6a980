/*
 * Turns the numeric region code in field B9 of section AN into an upper-cased region name written
 * to B10, then requires B10 to be filled. The base class's liquidaComponente runs first.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class TipoDichiarazione extends Sezione {
   /**
    * Indexed by region code minus one, so reordering or inserting an entry changes the name
    * produced for every later code.
    */
   public static final String[] regioni = new String[]{"Abruzzo", "Basilicata", "Bolzano", "Calabria", "Campania", "Emilia Romagna", "Friuli Venezia Giulia", "Lazio", "Liguria", "Lombardia", "Marche", "Molise", "Piemonte", "Puglia", "Sardegna", "Sicilia", "Toscana", "Trento", "Umbria", "Valle d\'Aosta", "Veneto"};
   private String dataFinePresentazione;

   public TipoDichiarazione(Trace d, ContenutoDocumento doc, String dataFinePresentazione) {
      super(d, doc, "AN");
      this.d = d;
      this.dataFinePresentazione = dataFinePresentazione;
   }

   @Override
   protected void liquidaComponente() {
      super.liquidaComponente();
      int codRegione = this.I("B9");
      String campoRegione = "B10";
      if (codRegione > 0 && codRegione <= regioni.length) {
         // Code 1 maps to regioni[0]; codes above 21 are not mapped and leave B10 empty.
         this.inserisciCampo(campoRegione, regioni[codRegione - 1].toUpperCase());
      }

      this.controllaCampoObbligatorio(campoRegione);
   }
}
