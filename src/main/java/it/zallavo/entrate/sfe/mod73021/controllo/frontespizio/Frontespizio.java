/*
 * Runs the whole front-page control chain for the ordinary 730, with every step sharing the same
 * Trace d and dati. The declarant's personal data is checked first, then the spouse's data when
 * the return is joint, then the withholding agent, the representative, the choices and the
 * tax-assistance subject, in that order. tipoFornitore, cfFornitore and anno are stored only to
 * pass them to the choice and assistance checks.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloFrontespizio;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilioAcconto;

/**
 * Controllo Frontespizio
 *
 */
public class Frontespizio extends ControlloFrontespizio implements Costanti730, IndexCasella {

    /**
     * tipoFornitore
     */
    protected int tipoFornitore;
    /**
     * cfFornitore
     */
    protected String cfFornitore;
    /**
     * anno
     */
    protected String anno;

    /**
     * @param dati
     * @param trace 
     * @param tipoFornitore
     * @param cfFornitore
     * @param anno 
     */
    public Frontespizio(DatiFrontespizio dati, Trace trace, int tipoFornitore, String cfFornitore, String anno) {
        // The supplier data is kept in protected fields so the Frontespizio73C override can pass
        // the same values to SoggettoAssistenza.
        super(trace,dati);
        this.tipoFornitore = tipoFornitore;
        this.cfFornitore = cfFornitore;
        this.anno = anno;
    }

    /** {@inheritDoc} */
    @Override
    public void liquida() {
        // Controllo anagrafica dic e con
    	new Anagrafica(d, dati, Soggetto.DIC, true).liquida();
        // A joint return checks the spouse with the same rules as the declarant; otherwise, any
        // spouse field filled between the tax code and the acconto municipality code is blocking
        // 2841 on field 11.
        if (dati.isCongiunta()) {
        	new Anagrafica(d, dati, Soggetto.CON, true).liquida();
        } else {
        	if (dati.esisteSezione(IndexAnagrafica.CF.getValue(Soggetto.CON), IndexDomicilioAcconto.CODCAT.getValue(Soggetto.CON))) {
	        		DIA(d.getInf().BLOCCANTE_NO_BP, "2841", 11, "", "");
	        }
	    }
          
        // Controllo anagrafico sostituto
        new Sostituto(d, dati).liquida();

        // Controllo anagrafico Rappresentante
        new Rappresentante(d, dati).liquida();
        
        // Controllo scelte
        new Scelte730(d, dati.getDocumento(), tipoFornitore).liquida();

        // Controllo anagrafico soggeto per l'assistenza Fiscale
        new SoggettoAssistenza(d, dati, anno, tipoFornitore, cfFornitore).liquida();
    }

  
}
