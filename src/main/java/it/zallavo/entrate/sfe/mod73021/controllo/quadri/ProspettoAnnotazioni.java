package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
* Controllo del prospetto annotazioni (quadro M)
*/
public class ProspettoAnnotazioni extends ControlloQuadro implements Costanti730 {
    
    /**
     * Indica la gravita' dell'errore diminuita di 12, affinche' non possa diventare bloccante, perche' cio' creerebbe dei problemi alla gestione
     * da parte del prog. centrale delle correlazioni della dichiarazione
     */
    private int codGrav12;

    /**
     * Costruttore.
     * 
     * @param d      Informazioni varie
     * @param doc    Dichiarazione da controllare
     * @param soggetto soggetto
    * @param codGrav12 indicare la gravita' dell'errore diminuita di 12
     */
    public ProspettoAnnotazioni(Trace d, ContenutoDocumento doc, Soggetto soggetto, int codGrav12) {
        super(d, doc, Quadro730.QUADROM, soggetto);
        this.codGrav12 = codGrav12;
    }

    @Override
    protected void liquidaComponente() {
    	String modulo = "";
    	
    	// Modules run from 1 to the maximum, formatted on 8 digits; rows 1 to 10 on 3 digits.
    	for(int indmod=1; indmod<=doc.getMaxModulo(quadro); indmod++){
    		modulo = Util.formNum(8, indmod);
        	String riga = "";
        	for (int rig=1; rig<=10; rig++) {
        		riga = Util.formNum(3, rig);
        		//nel quadro M : col1 deve essere obbligatorio nel modello
        		if(S(quadro+riga+"001"+modulo).trim().length()== 0 && doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
        			// Gravity codGrav12 is passed by the caller, so these messages are never
        			// issued as blocking here.
        			DIA(codGrav12, "2681", quadro+riga+"001"+modulo, "", "") ;
        		}
        		// Column 1, once trimmed, must be exactly 3 characters long.
        		if(S(quadro+riga+"001"+modulo).trim().length() != 3 &&
        				doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)) {
        			DIA(codGrav12, "2680", quadro+riga+"001"+modulo, S(quadro+riga+"001"+modulo), "");
        		}
        	}
    	}
    }
}
