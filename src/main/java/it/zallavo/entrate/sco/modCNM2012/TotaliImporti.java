/*
 * Sums the chosen columns over the rows from primaRiga to ultimaRiga-1 of every module. Each sum
 * goes into row ultimaRiga, module 1, one column to the left of the summed one, and is checked
 * with severity BLOCCANTE_NO_BP. When a consolidating first row exists, that row is also read one
 * column to the left, and controlli skips its column 001 presence check.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class TotaliImporti extends Sezione {
    protected int[] numColonne;
    protected boolean esisteConsolidante;

    protected void controlli(String quadro,String riga,String modulo) {
        String codice = quadro+riga+"001"+modulo;

        // Column 001 must exist in each present row, except the first row when esisteConsolidante
        // is set; a missing field raises code 1016.
        if ((!esisteConsolidante || !riga.equals(Util.formNum(3,primaRiga))) && !doc.dich.esisteCampo(codice))
            DIA(((InfCNM)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
    }

    
    protected void liquidaComponente() {
        long[] totali = new long[numColonne.length];
        
        for (int i=0;i<numColonne.length;i++)
            totali[i] = 0;

        for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
            String modulo = Util.formNum(8,indmod);
            for (int indriga=primaRiga;indriga<=ultimaRiga-1;indriga++) {
                String riga = Util.formNum(3,indriga);
                if (doc.dich.esisteQuadroRigaModello(this.quadro+riga+modulo)) {
                    controlli(quadro,riga,modulo);
                    for (int i=0;i<numColonne.length;i++) {
                        String codice;
                        // Example with columns {2}, primaRiga 10, ultimaRiga 15 and a
                        // consolidating row: row 010 contributes column 001, rows 011 to 014
                        // contribute column 002, and the total goes to column 001 of row 015.
                        if ( (indriga != primaRiga) || !esisteConsolidante)
                            codice = this.quadro+riga+Util.formNum(3,numColonne[i])+modulo;
                        else codice = this.quadro+riga+Util.formNum(3,numColonne[i]-1)+modulo;

                        totali[i] += L(codice);
                    }
                }
            }
        }
        for (int i=0;i<numColonne.length;i++) {
            String codice = this.quadro+Util.formNum(3,ultimaRiga)+Util.formNum(3,numColonne[i]-1)+"00000001";
            inserisciCampo(codice,totali[i]);
            controllaUguaglianza(codice,totali[i],((InfCNM)d.getInf()).BLOCCANTE_NO_BP);
        }
    }

    public TotaliImporti(Trace d,ContenutoDocumento doc,String quadro,long numMaxmod,int primaRiga,int ultimaRiga) {
        this(d,doc,quadro,numMaxmod,primaRiga,ultimaRiga,false);
    }
    
    public TotaliImporti(Trace d,ContenutoDocumento doc,String quadro,long numMaxmod,int primaRiga,int ultimaRiga,boolean esisteRigoConsolidante) {
        // Defaults to summing column 002 only.
        this(d,doc,quadro,numMaxmod,primaRiga,ultimaRiga,new int[] {2},esisteRigoConsolidante);
    }
    
    public TotaliImporti(Trace d,ContenutoDocumento doc,String quadro,long numMaxmod,int primaRiga,int ultimaRiga,int[] nColonne,boolean esisteRigoConsolidante) {
        super(d,doc,quadro,numMaxmod,primaRiga,ultimaRiga);
        numColonne = nColonne;
        esisteConsolidante = esisteRigoConsolidante;
    }
}
