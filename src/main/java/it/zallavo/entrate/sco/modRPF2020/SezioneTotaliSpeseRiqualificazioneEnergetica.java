/*
 * Fills the totals row and deductions row of an energy-requalification section. The constructor
 * computes both arrays once through DatiRisparmioEnergetico, the deductions from the totals. They
 * are therefore ready before preliquidaComponente zeroes two rows and liquidaComponente writes and
 * checks each enum value's column at level BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.sco.calcolo2020.DatiRisparmioEnergetico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.enums2020.DetrazRispEnergetico;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTotaliSpeseRiqualificazioneEnergetica extends Sezione {
    
    int righiISezione = 0;
    /**
     * Indexed by DetrazRispEnergetico.getIndice(). The same index is the column number in the
     * output rows.
     */
    long[] totali;
    long[] detrazioni;

    protected void liquidaComponente() {
        
        for ( DetrazRispEnergetico re : DetrazRispEnergetico.values()) {
            int indice = re.getIndice();
            // Totals go to row primaRiga + 4 and deductions to row primaRiga + 5. For example,
            // with primaRiga 61 and index 2, the total goes to row 65, column 2 of module 1.
            String codice = 
                  quadro
                + Util.formNum(3, primaRiga + 4)
                + Util.formNum(3, indice)
                + "00000001";
            inserisciCampo(codice, totali[indice]);
            controllaUguaglianza(codice, totali[indice], d.getInf().BLOCCANTE_NO_BP);
    
            codice = 
                quadro
              + Util.formNum(3, primaRiga + 5)
              + Util.formNum(3, indice)
              + "00000001";
            inserisciCampo(codice, detrazioni[indice]);
            controllaUguaglianza(codice, detrazioni[indice], d.getInf().BLOCCANTE_NO_BP);
        }
    }
    
    protected void preliquidaComponente() {
        // Zeroes columns 1 to totali.length - 1 in row primaRiga + righiISezione and in the row
        // after it. Column 0 is not touched.
        for (int r = primaRiga + righiISezione; r <= primaRiga + righiISezione + 1;r++) { 
            String nRiga = Util.formNum(3,r);
            for (int c=1; c <= totali.length-1; c++) {
                String colonna = Util.formNum(3,c);
                String codice = quadro+nRiga+colonna+"00000001";
                inserisciCampo(codice, 0.0);
                codice = quadro+nRiga+colonna+"00000001";
                inserisciCampo(codice, 0.0);
            }
        }
    }
    

    public SezioneTotaliSpeseRiqualificazioneEnergetica (Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int righiISezione) {
        super(d,doc,quadro,numMaxMod,primaRiga);
        this.righiISezione = righiISezione;
        
        DatiRisparmioEnergetico dati = new DatiRisparmioEnergetico(doc,quadro,primaRiga,4,d.getInf().getAnnoRiferimento(),false);
        totali =dati.calcolaOneri();
        detrazioni =dati.calcolaDetrazioni(totali);
        
    }

    
}
