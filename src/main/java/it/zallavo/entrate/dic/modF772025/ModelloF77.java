package it.zallavo.entrate.dic.modF772025;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

public class ModelloF77 extends Liquidatore{
	/**
	 * Costruttore
	 * @param trace Contenitore informazioni aggiuntive per il record di telemaco
	 * @param doc Documento contenente le informazioni per invio documento telemaco
	 * @param controlli True esegue i controlli, False imposta come bloccanti tutti i livelli diagnostici e ricalcola gli importi
	 * @param tipo_fornitore Tipo fornitore
	 * @param cf_fornitore Codice fiscale del fornitore
	 */
	public ModelloF77(final Trace trace,final ContenutoDocumento doc,final boolean controlli,final int tipo_fornitore,String cf_fornitore) {
		super(trace,doc);
		impostaCostanti(controlli);
		// The supplier type is padded to two digits.
		final FrontespizioF77 frontespizio = new FrontespizioF77(trace,doc,Util.formNum(2,tipo_fornitore),cf_fornitore);
		aggiungi(frontespizio);
		final Quadro q = new QuadroST(trace,doc);
		aggiungi(q);
	}
	/**
	 * Costruttore
	 * @param trace Contenitore informazioni aggiuntive per il record di telemaco
	 * @param doc Documento contenente le informazioni per invio documento telemaco
	 * @param controlli True esegue i controlli, False imposta come bloccanti tutti i livelli diagnostici e ricalcola gli importi
	 */
    public ModelloF77(final Trace trace,final ContenutoDocumento doc,final boolean controlli) {
        super(trace,doc);
        impostaCostanti(controlli);
        final Quadro q = new QuadroST(trace,doc);
        aggiungi(q);
    }
    
    /**
     * Control mode keeps the current Information and sets the levels 4, 14 and 16; assistance mode
     * uses a new Information where every level is 16.
     */
    private void impostaCostanti(final boolean controlli) {
    	d.azzeraRC();
        if (controlli) {
        	d.getInf().currentSystem = 1;
            d.getInf().WARNING_CONTROLLI=4;
            d.getInf().CONFERMA=14;
            d.getInf().BLOCCANTE_NO_BP=16;
        }
        else {
            final Information inf = new Information(2025);
            d.setInf(inf);
        	d.getInf().currentSystem = 0;
            inf.WARNING_CONTROLLI=16;
            inf.CONFERMA=16;
            inf.BLOCCANTE_NO_BP=16;
        }    	
    } 
    
    /**
     * Imposta la diagnostica
     * @param t Contenitore informazioni aggiuntive per il record di telemaco 
     */
    public void setDiagnostica(Trace t) {
    	d = t;
    	}
}
