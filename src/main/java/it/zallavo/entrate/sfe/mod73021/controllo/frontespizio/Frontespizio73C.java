/*
 * Front-page controls for the 73C variant, which replace the inherited liquida completely without
 * calling it. The subjects are checked with presenzaFirma false, so a signature set to 1 becomes
 * blocking. The withholding-agent section must be empty, Sostituto and Scelte730 are never run,
 * and the listed field ranges must stay blank. SoggettoAssistenza runs only when the assistance
 * subject type is valid.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSoggettoAss;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexSostituto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilioAcconto;

/**
 * Controllo Frontespizio 73C
 *
 */
public class Frontespizio73C extends Frontespizio implements IndexSoggettoAss, IndexSostituto {

    /**
     * @param dati
     * @param trace 
     * @param tipoFornitore
     * @param cfFornitore
     * @param anno 
     */
    public Frontespizio73C(DatiFrontespizio dati, Trace trace, int tipoFornitore, String cfFornitore, String anno) {
        // The inherited protected fields hold the supplier data that liquida later passes to
        // SoggettoAssistenza.
        super(dati, trace,tipoFornitore, cfFornitore, anno);
    }

    /** {@inheritDoc} */
    @Override
    public void liquida() {
      
        // Controllo anagrafica dic e con
    	new Anagrafica(d, dati, Soggetto.DIC, false).liquida();
        // Spouse handling matches Frontespizio, except that the signature rule is reversed by the
        // false flag.
        if (dati.isCongiunta()) {
        	new Anagrafica(d, dati, Soggetto.CON, false).liquida();
        } else {
        	if (dati.esisteSezione(IndexAnagrafica.CF.getValue(Soggetto.CON), IndexDomicilioAcconto.CODCAT.getValue(Soggetto.CON))) {
	        		DIA(d.getInf().BLOCCANTE_NO_BP, "2841", 11, "", "");
	        }
	    }
        
        // Controllo assenza dati del sostituto d'imposta
        int indexCfSostituto=63;
        // Any field filled between indexCfSostituto and 78 is blocking 2706, because this variant
        // must carry no withholding-agent data.
        if (dati.esisteSezione(indexCfSostituto,78)) {
        	 // 2706 - Controllo anagrafico errato
            DIA(d.getInf().BLOCCANTE_NO_BP, "2706", indexCfSostituto, "", "");
        }
        // Controllo anagrafico Rappresentante
        new Rappresentante(d, dati).liquida();
       
        // Sezioni che non devono essere compilate
        if (
                dati.esisteSezione(38,55)    ||
                dati.esisteSezione(57,62)    ||
                dati.esisteSezione(109,126)  ||
                dati.esisteSezione(128,133)  ||
                dati.esisteSezione(148,151)  ||
                dati.esisteSezione(201,214)  ||
                dati.esisteSezione(217,222)  ||
                dati.esisteSezione(225,232)
		) {
            // Any one of the eight ranges being filled raises a single 2710 with no field index;
            // the || short-circuits at the first filled range.
            DIA(d.getInf().BLOCCANTE_NO_BP, "2710", "", "");
        }
      
        // Controllo anagrafico soggeto per l'assistenza Fiscale
        int soggettoAssistenza=dati.getTipoSoggettoAss();
        // Only types 2, 3 and 4 are accepted; for example, 1 or 5 raises 2820 on field 171 and
        // skips SoggettoAssistenza, while 3 lets it run.
        if (!(soggettoAssistenza>=2 && soggettoAssistenza<=4)) {
        	// 2820 - Controllo del soggetto per l'assis. Fiscale
            DIA(d.getInf().BLOCCANTE_NO_BP, "2820", 171, "", "");
        } else {
        	  new SoggettoAssistenza(d, dati, anno, tipoFornitore, cfFornitore).liquida();
        }
      
    }

}
