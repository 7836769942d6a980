/*
 * Checks column 2 of one row of a single module. Column 2 may not exceed column 1; if it does, the
 * blocking diagnostic 1415 is raised. When a list of field keys is supplied, column 2 must also be
 * at least their sum, and rc sets the severity of that diagnostic.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaIncentivoFiscaleReti extends Riga
{

        int rc;
        String[] campi;

        public RigaIncentivoFiscaleReti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga) {
            // With no fields the lower-bound check is skipped and rc is never used.
            this(d, doc, quadro, _nRiga, null, 0);
        }

        public RigaIncentivoFiscaleReti(Trace d, ContenutoDocumento doc, String quadro, int _nRiga,
                                        String[] campi, int rc) {
            super(d,doc,quadro,_nRiga);
            this.rc=rc;
            this.campi=campi;
        }

        protected void liquidaComponente()
        {
                String codice=quadro+Util.formNum(3,nRiga)+"002"+"00000001";
                double calcolato=D(quadro+Util.formNum(3,nRiga)+"001"+"00000001");
                if(L(codice)>calcolato) {
                    DIA(d.getInf().BLOCCANTE_NO_BP,"1415",codice.substring(0,8),S(codice),calcolato);
                }
                if(campi!=null)
        {
            // calcolato switches from column 1 to the sum of the fields listed in campi.
            calcolato=0;
            for(int c=0;c<campi.length;c++)
            {
                calcolato+=L(campi[c]);
            }
                    String diagn="4268";
                    // Diagnostic 4269 replaces 4268 only when assistance mode is on and rc equals
                    // 16.
                    if(d.getInf().ASSISTENZA&&(rc==16))
                diagn="4269";
                    if(L(codice)<calcolato) {
                        DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
            }
        }
    }

}
