/*
 * Recomputes field NX08000200000001 as column 002 summed over every inner row of every module,
 * plus NX07400200000001, and writes and checks the result with severity BLOCCANTE_NO_BP. Along the
 * way it raises code 1016, with the caller's severity rc, for each configured column missing from
 * a row that a module contains.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneXIIQuadroNX extends Sezione {
    protected int[] numColonne;
    protected int rc;

    protected void liquidaComponente() {
        long calcolato=0, importoTot = 0;

        for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
            String modulo = Util.formNum(8,indmod);
            // Both bounds are excluded: with primaRiga 74 and ultimaRiga 80 the rows visited are
            // 075 to 079.
            for (int indriga=primaRiga+1;indriga<=ultimaRiga-1;indriga++) {
                String riga = Util.formNum(3,indriga);
                if (doc.dich.esisteQuadroRigaModello(this.quadro+riga+modulo)) {
                    for (int i=0;i<numColonne.length;i++) {
                        String codice = this.quadro+riga+Util.formNum(3,numColonne[i])+modulo;
                        if (!doc.dich.esisteCampo(codice))
                            DIA(rc,"1016",codice,"");
                    }
                }
                // Runs for each row index whether or not the row exists, and builds the code with
                // a literal NX prefix rather than the quadro field.
                calcolato += L("NX"+riga+"002"+modulo);
            }
        }

        String codice = "NX08000200000001";
        importoTot = calcolato+L("NX07400200000001");
        inserisciCampo(codice,importoTot);
        controllaUguaglianza(codice,importoTot,((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
    }

    public SezioneXIIQuadroNX(Trace d,ContenutoDocumento doc,String quadro,long numMaxmod,int primaRiga,int ultimaRiga,int[] nColonne, int rc) {
        super(d,doc,quadro,numMaxmod,primaRiga,ultimaRiga);
        numColonne = nColonne;
        this.rc = rc;
    }
}
