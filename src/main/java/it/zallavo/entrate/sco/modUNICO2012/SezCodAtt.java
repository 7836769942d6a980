/*
 * Requires the activity code in row 1, column 1 of a quadro whenever that quadro exists, and
 * raises diagnostic 1016 if it is missing. In assistance mode it fills a label field with the
 * code's description.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezCodAtt extends Sezione
{

        private String codAtt="";
        private String codice="";

     public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro)
     {
          super(d,doc,quadro);
          codAtt=quadro+"001001"+"00000001";
          // The label key replaces the quadro's first letter with "M"; for example, quadro "RE"
          // gives "ME001A01" followed by the module part.
          codice="M"+quadro.substring(1)+"001A01"+"00000001";
     }

     protected void liquidaComponente()
     {
            // Warning se c'è il quadro ma non codAtt
            if (!doc.esisteQuadro(quadro) || doc.dich.esisteCampo(codAtt))
            {
                    // This branch also runs when the quadro is absent, so in assistance mode a
                    // label is written from whatever value the code key yields.
                    if (d.getInf().ASSISTENZA)
                            // Valorizzo l'etichetta prevista per il codice attività
                            inserisciCampo(codice, Util.restituisciDescrizioneCodAtt(S(codAtt)));
            }
            else
                    DIA(d.getInf().CONFERMA, "1016", codAtt, "");
     }

}
