package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * La seguente classe rappresenta l'implementazione di AnagraficaPNF, serve per controllare l'anagrafica delle persone non fisiche del contribuente.
 *
 */
public class AnagraficaPNFContribuente extends AnagraficaPNF {

    /**
     * Costruttore classe.
     *
     * @param trace oggetto di trace
     * @param doc riferimento al documento
     * @param quadro quadro
     * @param tipoFornitore tipo di fornitore
     * @param CF codice fiscale
     * @param denominazione denominazione (Nome/Ragione sociale del contribuente)
     */
    public AnagraficaPNFContribuente(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione) {
        // Both return codes are fixed at 16 for the contribuente.
        super(trace, doc, quadro, tipoFornitore, CF, denominazione, 16, 16);
    }
    
    /**
     * Identifica se il codice fiscale non è presente.
     */
    @Override
	protected void impostaCFAssente() {
		String CF10 = "";
		if(S(CF).length()>9)
			CF10 = S(CF).substring(0, 10);
		// Absent only when the first 10 characters are "PROG REC N". Empty values count as
		// present.
		isCfAssente = CF10.equals("PROG REC N");
	}
    
    /**
     * Liquida il codice fiscale della persona non fisica.
     */
	@Override
    protected void liquidaCF() {
        String codice = CF;
    	boolean errore=true;
    	if(banchePoste) {
    		if(S(denominazione).length()>0) 
    			errore=false;
    	}
        if(errore && isCfAssente)
        	DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
        // A present CF that is not fully numeric is always reported as 1013. Failing
        // controlloCFlegacy is reported only when banchePoste did not clear errore.
        if(!isCfAssente && (!Util.isNumericoAssoluto(S(codice)) || (errore && !Util.controlloCFlegacy(S(CF))) ))
	    	DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));
    }
}
