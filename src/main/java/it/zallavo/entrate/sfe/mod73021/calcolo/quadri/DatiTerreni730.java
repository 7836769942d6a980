package it.zallavo.entrate.sfe.mod73021.calcolo.quadri;

import it.zallavo.entrate.sco.calcolo2020.DatiTerreni;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Terreni;

/** 
 * <p>
 * Questa classe raccoglie tutti i dati dei terreni del
 * quadro I/A e delle relative firme contenute nei quadri I/B - I/C e I/D.
 * </p>
 */
public class DatiTerreni730 extends DatiTerreni implements Terreni {
    /**
     * <p>Costruttore per la classe DatiTerreni730.</p>
     */
    public DatiTerreni730(ContenutoDocumento documento, String quadro) {
        // Rows 1 to 6 are passed together with columns 10 and 9, whose meaning is given to the
        // parent constructor.
        super(documento, quadro, Codice.creaColonna(10), Codice.creaColonna(9), 1, 6);
    }

    /**
     * <p>Calcola il valore di tolleranza dei terreni: conta i righi 1..6 presenti
     * in ogni modulo privi della colonna 8, aggiunge uno se ne trova almeno uno
     * e limita il risultato a 25.
     * </p>
     *
     * @return Il valore di tolleranza (0..25).
     */
    public int calcolaTolleranzaTerreni() {
        long numMaxMod = documento.getMaxModulo(quadro);
        int numTerreni = 0;
        String mioModello, miaRiga;
        for(int indmod = 1; indmod <= numMaxMod; indmod++) {
            mioModello = Codice.creaModulo(indmod);
            for(int indriga = 1; indriga <= 6; indriga++) {
                miaRiga = Codice.creaRiga(indriga);
                // A row counts only if it exists in the module and column 8 is absent.
                if(documento.esisteQuadroRigaModello(quadro, miaRiga, mioModello)
                        && !documento.esisteCampo(quadro + miaRiga + "008" + mioModello))
                    numTerreni++;
            }
        }
        // One is added only when at least one row counted. Example: 3 rows give 4, and 0 rows stay
        // 0.
        if(numTerreni > 0) numTerreni++;  //soglia di attenzione/tolleranza
        // The result is capped at 25, so 30 rows give 25.
        numTerreni = Math.min(numTerreni, 25);
	return numTerreni;
    }
}
