/*
 * In quadro RS, checks two consecutive rows starting at primaRiga, each holding two number/amount
 * column pairs in module 1. Each number and its amount must both be present or both absent.
 * Diagnostic 1016 is raised on whichever of the two is missing.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneAmmortamentoTerreni extends Sezione
{

        protected void liquidaComponente()
    {
                // ind 0 pairs column 1 with column 2 and ind 1 pairs column 3 with column 4. Only
                // primaRiga and primaRiga+1 are covered, whatever ultimaRiga is.
                for (int riga=primaRiga;riga<=primaRiga+1;riga++)
                for (int ind=0;ind<=1;ind++)
              {
                    // Colonna del numero (1 o 3)
                    String numero=quadro+Util.formNum(3,riga)+Util.formNum(3,ind*2+1)+"00000001";
                    // Colonna dell'importo (2 o 4)
                    String importo=quadro+Util.formNum(3,riga)+Util.formNum(3,ind*2+2)+"00000001";
                    // Presenza del numero ma non dell'importo
                    if(doc.dich.esisteCampo(numero)&&(!doc.dich.esisteCampo(importo)))
                       DIA(d.getInf().CONFERMA,"1016",importo,"");
                    // Presenza dell'importo ma non del numero
                    if(doc.dich.esisteCampo(importo)&&(!doc.dich.esisteCampo(numero)))
                      DIA(d.getInf().CONFERMA,"1016",numero,"");
                  }
    }

        public SezioneAmmortamentoTerreni(Trace d, ContenutoDocumento doc, int primaRiga)
        {
                super(d, doc, "RS", primaRiga);
        }

}
