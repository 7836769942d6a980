package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * La seguente classe rappresenta l’implementazione di AnagraficaPF, serve per controllare l'anagrafica della persona fisica del contribuente.
 *
 */
public class AnagraficaPFContribuente extends AnagraficaPF {
       
	/**
	 * Costruttore classe.
	 *
	 * @param trace			traccia errori
	 * @param doc			riferimento al documento
	 * @param quadro		nome del quadro
	 * @param tipoFornitore		tipo di fornitore
	 * @param file			file proprietà
	 */
    public AnagraficaPFContribuente(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
        // The contribuente always reports with return code 16 for both the main and the finestra
        // report.
        super(trace, doc, quadro, tipoFornitore, file, 16, 16);
    }
    
    /**
	 * Identifica se il codice fiscale non è presente.
	 */
	@Override
	protected void impostaCFAssente() {
		String CF10 = "";
		if(S(CF).length()>9)
			CF10 = S(CF).substring(0, 10);
		// The CF counts as absent only when its first 10 characters are "PROG REC N". An empty or
		// short value is not treated as absent here.
		isCfAssente = CF10.equals("PROG REC N");
	}
    
    /**
     * Effettua il controllo sul codice fiscale.
     */
	@Override
    protected void liquidaCF() {
        String codice = CF;
        boolean isCFerrato=false;
        //controllo sul CF
        if(!isCfAssente)
        	isCFerrato=!Util.controlloCFlegacy(S(CF));
        
        //algoritmeggiamo l'errore
        boolean errore=true;
        // For the contribuente, banchePoste needs only cognome and nome to suppress both the
        // absent-CF and the invalid-CF reports.
        if(banchePoste) {
        	if(S(cognome).length()!=0 && S(nome).length()!=0) 
        		errore=false;
        }
        if(errore) {
	        if(isCfAssente)
	        	DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
	        if(isCFerrato)
		    	DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));
        }
    }
    
}
