package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * La seguente classe rappresenta l'implementazione dell'abstract AnagraficaPF_PNF, si occupa di controllare l'anagrafica del contribuente.
 *
 */
public class AnagraficaPF_PNFContribuente extends AnagraficaPF_PNF {
	
    /**
     * Costruttore classe.
     *
     * @param trace			oggetto di trace
     * @param doc			riferimento al documento
     * @param quadro		quadro
     * @param tipoFornitore	tipo di fornitore
     * @param file			file proprietà
     */
    public AnagraficaPF_PNFContribuente(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
        // Both return codes are fixed at 16 for the contribuente.
        super(trace, doc, quadro, tipoFornitore, file, 16, 16);
    }
    
    /**
     * Liquida la persona fisica.
     */
    @Override
	protected void liquidaPF(){
		// Delegates to the contribuente variants so their CF rules apply, including the "PROG REC
		// N" absent marker.
		Sezione sez = new AnagraficaPFContribuente(d, doc, quadro, tipoFornitore, file);
		sez.liquida();
    }
    
    /**
     * Liquida la persona non fisica.
     */
    @Override
	protected void liquidaPNF(){
		// The contribuente variant is used here as well, with its fixed return code 16.
		Sezione sez = new AnagraficaPNFContribuente(d, doc, quadro, tipoFornitore, CF, denominazione);
		sez.liquida();
	}
}
