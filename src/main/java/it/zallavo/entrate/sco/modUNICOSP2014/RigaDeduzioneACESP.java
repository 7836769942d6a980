/*
 * Checks that column 003 does not exceed column 001 minus column 002. It sets column 004 to 3% of
 * column 003. Column 007 is then the sum of column 004, the column 006 amounts of every module and
 * the RV row 046 column 001 values across all RV modules. preliquidaComponente sets columns 004
 * and 007 to zero.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class RigaDeduzioneACESP extends Riga {

	
	public RigaDeduzioneACESP (Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod) {
		super(d, doc, quadro, n_riga, numMaxMod);
	}
	
    protected void preliquidaComponente() {
        inserisciCampo( quadro+riga+"004"+"00000001", 0.0);
        inserisciCampo( quadro+riga+"007"+"00000001", 0.0);
    }

    /**
     * Loops over modules 1 to maxModuliDaQuadro("RV"); with no RV modules the loop is skipped and
     * 0 is returned.
     */
    private long calcoloRendimentiRV() {
        long rendimentoRV = 0;
        int numMaxMod = doc.dich.maxModuliDaQuadro("RV");
        for (int indmod=1 ; indmod <= numMaxMod ; indmod++) {
            String modello = Util.formNum(8, indmod);
            rendimentoRV += D("RV046001"+modello);
        }
        return (rendimentoRV);
    }

    protected void liquidaComponente() {
		String codice = quadro+riga+"003"+"00000001";
		// When the declared column 003 exceeds this difference, only diagnostic 5873 is raised;
		// nothing is inserted for column 003.
		long calcolato = L(quadro+riga+"001"+"00000001") - L(quadro+riga+"002"+"00000001");

		// controllo eccedenza deduzione

        if (L(codice)>calcolato)
            DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5873",codice,S(codice), calcolato);

        codice = quadro+riga+"004"+"00000001";
        calcolato = Math.round(D(quadro+riga+"003"+"00000001")*0.03);
        // Negative results are clamped: column 003 at -500 gives -15, stored as 0, while 10000
        // gives 300.
        if (calcolato<0)
       	    calcolato = 0;
        
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		long totale_attribuiti = 0;
		for (int indmod=1 ; indmod <= nMod ; indmod++) {
			String modulo = Util.formNum(8, indmod);
            // Columns 005 and 006 must appear together in each module: either one without the
            // other raises 1016. Only column 006 amounts add to the total.
            if (doc.esisteCampo(quadro+riga+"006"+modulo)) {
            	// Totale credito deducibile attribuito
                codice = quadro+riga+"005"+modulo;
                if (!doc.esisteCampo(codice))
                	DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
                totale_attribuiti +=  L(quadro+riga+"006"+modulo);
            }
            	
            if	(doc.esisteCampo(quadro+riga+"005"+modulo)) {        	
            	codice = quadro+riga+"006"+modulo;
                if (!doc.esisteCampo(codice))
                	DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
            }	
		}

		codice = quadro+riga+"007"+"00000001";
		calcolato = L(quadro+riga+"004"+"00000001") + totale_attribuiti + calcoloRendimentiRV();
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

}
