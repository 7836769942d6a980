/*
 * Runs a model's checks on a raw data map. The map becomes a document keyed by mod followed by
 * anno, and the subclass's startControlli checks it. The document is then turned back into a map
 * and stored on the diagnostics.
 */
package it.zallavo.entrate.dic.controllo.v5;

import it.zallavo.entrate.controllo.Controllo;
import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v5.DocException;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v5.DocManager;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

import java.util.Map;

public abstract class ControlloModello implements Controllo{
	protected String mod = "";
	protected String anno = "";
	public ControlloModello(String mod, String anno)  {
		this.mod = mod;
		this.anno = anno;
	}
	@Override
	public Diagnostica esegui(Map dati) {
    	// The year is the two-digit anno plus 2000, so "25" gives 2025. A non-numeric anno throws
    	// NumberFormatException before the try begins.
    	DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(Integer.parseInt(anno)+2000);
    	try {
    		ContenutoDocumento contenuto=new DocManager().getContenutoFromMap(dati,(mod+anno));
    		startControlli( diagnosticaDocumento,  contenuto); 
			Map documentoMap=new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap); 
    	} catch (DocException e) {
			LiquidazioneLogger.error("Errore nell'esecuzione del controllo modello",e);
		}
		return diagnosticaDocumento; 
	}

	protected abstract void startControlli(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto);
}
