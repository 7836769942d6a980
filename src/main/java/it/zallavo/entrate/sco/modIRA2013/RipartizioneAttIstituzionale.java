/* modIRA2012.RipartizioneAttIstituzionale on the 2013 QuadroIR: it takes the 2013 quadro's own nested
   AgevolazioniRegionali (the 2013 rate table), a type the 2012 class does not accept. */
package it.zallavo.entrate.sco.modIRA2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RipartizioneAttIstituzionale extends Sezione {

/**
 * Rate table used by the 4661 check; the constructor adds an entry to this same object.
 */
QuadroIR.AgevolazioniRegionali agevolazioni;

   public RipartizioneAttIstituzionale(
       Trace d,
       ContenutoDocumento doc,
       String quadro,
       int primaRiga,
       int ultimaRiga,
       QuadroIR.AgevolazioniRegionali agevolazioni) {
       super(d, doc, quadro, primaRiga, ultimaRiga);
       this.agevolazioni = agevolazioni;
       // Adds code A4 with rate "4,25" for region 13 to the passed-in table, so a row with that
       // region and code passes the 4661 check.
       this.agevolazioni.addAgevolazione("13", "A4", "4,25");
   }

   /**
    * Runs the base checks first. Then, for each module and each row from primaRiga to ultimaRiga,
    * it validates region, taxable base and relief code, derives columns 004, 011 and 014, and
    * checks the credit columns 005, 010 and 015 against their limits.
    */
   protected void liquidaComponente() {
       super.liquidaComponente();
       String riga, modulo;
       String codiceRegione, codBaseImponibile, codiceAgevolazione;
       int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
       boolean isCR = false;
       boolean isXX = false;
       boolean presenzaFunzionario = false;
       long baseImponibile = 0;
       // Fixed rate used only for the AP relief: column 004 becomes round(base times 8.50 / 100),
       // so a base of 1234 gives 104.89, rounded to 105.
       double aliqAmmessa = 8.50;

       for (int j = 1; j < maxModulo + 1; j++) {
           String codice;
           modulo = Util.formNum(8, j);
           //*** Controllo se e` compilata la sezione dichiarazioni da parte di un funzionario ***
           presenzaFunzionario =
                   doc.esisteCampo(quadro + Util.formNum(3, ultimaRiga + 1) + "001" + modulo);
           // presenzaFunzionario is read once per module from column 001 of the row after
           // ultimaRiga. When it is set, the 4627 base check and the 011/014 derivation are
           // skipped, and any of columns 002, 003, 004, 006, 007, 011 or 014 filled in a row
           // raises blocking 4628.
           for (int i = primaRiga; i < ultimaRiga + 1; i++) {
               riga = Util.formNum(3, i);
               //*** Controllo su digitazione agevolazione ***
               codiceAgevolazione = quadro + riga + "003" + modulo;
               String agevolazione = S(codiceAgevolazione).trim();
               isCR = agevolazione.startsWith("CR");
               isXX = agevolazione.equals("XX");
               //*** Controllo su digitazione codice regione ***
               codiceRegione = quadro + riga + "001" + modulo;

               //*** Controllo presenza base imponibile ***
               codBaseImponibile = quadro + riga + "002" + modulo;
               baseImponibile = L(codBaseImponibile);
               // A zero region matters only when the row exists, and then raises 4708. Rows with a
               // region go through the base and relief checks.
               if (L(codiceRegione) == 0) {
                   if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
                       DIA(
                           d.getInf().CONFERMA,
                           "4708",
                           codiceRegione,
                           "",
                           "");
               } else {
                   if (baseImponibile == 0 && !presenzaFunzionario)
                       DIA(
                           d.getInf().CONFERMA,
                           "4627",
                           codBaseImponibile,
                           "");
                   //*** Controllo agevolazione non ammessa ***
                   if (agevolazione.equals("OR")
                           || agevolazione.equals("AG")) {
                       // OR and AG are rejected outright as blocking. Any other non-empty code
                       // other than "0" or XX must exist in the table for the row's region.
                       DIA(
                               d.getInf().BLOCCANTE_NO_BP,
                               "1012",
                               codiceAgevolazione,
                               agevolazione,
                               "");
                   } else {
                       //*** Controllo su correttezza agevolazione ***
                       if (!agevolazione.equals("0")
                               && agevolazione.length() != 0
                               && !isXX
                               && !agevolazioni.esisteAgevolazione(
                               Util.formNum(2, S(codiceRegione)), agevolazione)) {
                           DIA(
                               d.getInf().BLOCCANTE_NO_BP,
                               "4661",
                               codiceAgevolazione,
                               agevolazione,
                               "");
                       }
                   }
               }
               //*** Controllo presenza da funzionario con altri campi compilati ***
               if (presenzaFunzionario
                       && doc.dich.esisteAlmenoUnCampo(
                               quadro,
                               riga,
                               new String[] {
                                   "002",
                                   "003",
                                   "004",
                                   "006",
                                   "007",
                                   "011",
                                   "014" },
                               modulo))
                   DIA(
                       d.getInf().BLOCCANTE_NO_BP,
                       "4628",
                       quadro + riga + "   " + modulo,
                       "",
                       "");
               long calcolato = 0;
               codice = quadro + riga + "004" + modulo;
               //*** Controllo ed eventuale calcolo imposta lorda ***
               if (agevolazione.equals("AP")) {
                   calcolato = Math.round(baseImponibile * aliqAmmessa / 100);
                   inserisciCampo(codice, calcolato);
                   // A difference of up to one unit from the computed tax is tolerated before
                   // 1018.
                   if (Math.abs(L(codice) - calcolato) > 1)
                       DIA(
                           d.getInf().CONFERMA,
                           "1018",
                           codice,
                           S(codice),
                           calcolato);
               }
               // Column 004 as it now stands is the ceiling for column 005 below.
               calcolato = L(codice);
               //*** Controllo crediti detraibili ***
               codice = quadro + riga + "005" + modulo;
               long dichiarato = L(codice);
               // A credit in 005 needs a relief code starting with CR. Both this check and the
               // ceiling check use the literal gravity 16.
               if (dichiarato != 0 && !isCR)
                   DIA(16, "4701", codice, S(codice));

               if (dichiarato > calcolato)
                   DIA(
                           16,
                       "1016",
                       codice,
                       S(codice),
                       calcolato);
               //*** Controllo altri crediti ***
               codice = quadro + riga + "010" + modulo;
               dichiarato = L(codice);
               // Column 010 may not exceed column 009.
               calcolato = L(quadro + riga + "009" + modulo);
               if (dichiarato > calcolato)
                   DIA(
                       d.getInf().CONFERMA,
                       "1027",
                           codice,
                       S(codice),
                       calcolato);
//           *** Controllo importo a debito / a credito (solo se non compilata da un funzionario) ***
               if (!presenzaFunzionario) {
                   codice = quadro + riga + "011" + modulo;
                   // The net of 004 - 005 - 006 - 009 goes into 011 when positive and into 014
                   // when not. For example, 1000, 200, 100 and 0 give 011 = 700 and 014 = 0, while
                   // 009 = 900 gives a net of -200, so 011 = 0 and 014 = 200.
                   long debito =
                           L(quadro + riga + "004" + modulo)
                           - L(quadro + riga + "005" + modulo)
                           - L(quadro + riga + "006" + modulo)
                           - L(quadro + riga + "009" + modulo);
                   boolean isDebito = debito  > 0;
                   calcolato = isDebito ?debito : 0;
                   inserisciCampo(codice, calcolato);
                   if ( L(codice) != calcolato)  DIA(d.getInf().CONFERMA, "1018", codice, S(codice));
                   codice = quadro + riga + "014" + modulo;
                   calcolato = isDebito ? 0 : -debito;
                   inserisciCampo(codice,calcolato );
                   if (L(codice) != calcolato )  DIA(d.getInf().CONFERMA, "1018", codice, S(codice));
               }
//               *** Controllo acconti a credito ***
               codice = quadro + riga + "015" + modulo;
               // The ceiling for 015 is 012 + 013 - 011, floored at zero: 300 + 0 - 500 gives 0,
               // so any positive 015 raises 1027.
               calcolato =
                   L(quadro + riga + "012" + modulo)
                       + L(quadro + riga + "013" + modulo)
                       - L(quadro + riga + "011" + modulo);
               if (calcolato < 0)
                   calcolato = 0;

               if (L(codice) > calcolato)
                   DIA(
                       d.getInf().CONFERMA,
                       "1027",
                       codice,
                       S(codice),
                       calcolato);
           }
       }
   }
}
