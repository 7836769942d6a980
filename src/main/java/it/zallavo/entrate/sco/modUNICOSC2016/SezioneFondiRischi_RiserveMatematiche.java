/*
 * Computes and checks the linked fields of four consecutive RQ rows starting at primaRiga. Each
 * field code is quadro, a three-digit row, a three-digit column and module 00000001. The first two
 * rows take 19% of column 002 into 003. The third row sums those two 003 values and then takes a
 * third of its own 003 into 004. The fourth row takes 0.45% of 001 into 002. The order matters
 * because the third row reads back the 003 values the first two steps have just set.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneFondiRischi_RiserveMatematiche extends Sezione {

    protected void liquidaComponente()
    {
        String riga = Util.formNum(3, primaRiga);

        // 003 = 002*19%
        String codice = quadro + riga + "003" + "00000001";
        // For example, 1000 in column 002 gives 1000 * 19 / 100 = 190.
        long calcolato = Math.round( D(quadro + riga + "002" + "00000001") * 19 / 100 );
        inserisciCampo(codice, calcolato);

        controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        riga = Util.formNum(3, primaRiga + 1);
        
        // 003 = 002*19%
        codice = quadro + riga + "003" + "00000001";
        calcolato = Math.round( D(quadro + riga + "002" + "00000001") * 19 / 100 );
        inserisciCampo(codice, calcolato);

        controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        riga = Util.formNum(3, primaRiga + 2);
    
        // 003 = 003 riga 1 + 003 riga 2
        codice = quadro + riga + "003" + "00000001";
        // Reads back the 003 values set for the two rows above, so those steps must run first.
        calcolato = L(quadro + Util.formNum(3, primaRiga) + "003" + "00000001") + L(quadro + Util.formNum(3, primaRiga + 1 ) + "003" + "00000001");
        inserisciCampo(codice, calcolato);

        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    
        // 004 = 003 / 3
        codice = quadro + riga + "004" + "00000001";
        // For example, a total of 300 in column 003 gives 100 in column 004.
        calcolato = Math.round( D(quadro + riga + "003" + "00000001") / 3 );
        inserisciCampo(codice, calcolato);

        controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    
        riga = Util.formNum(3, primaRiga + 3);
        // 002 = 001*0,45%
        codice = quadro + riga + "002" + "00000001";
        // For example, 100000 in column 001 gives 450.
        calcolato = Math.round( D(quadro + riga + "001" + "00000001") * 0.0045 );
        inserisciCampo(codice, calcolato);

        controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    }

    /**
     * The quadro is fixed to RQ, and primaRiga is the first of the four rows.
     */
    public SezioneFondiRischi_RiserveMatematiche(Trace d, ContenutoDocumento doc, int primaRiga ){
		super(d, doc, "RQ", primaRiga);
	}

}
