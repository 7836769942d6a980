package it.zallavo.entrate.dam.bdf.controllo;

import it.zallavo.entrate.controllo.Controllo;
import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.DocManager;

import java.util.Map;

/**
 * @see it.zallavo.entrate.controllo.Controllo
 */

public abstract class ControlloModello implements Controllo{
	
	String mod = "";
	String anno = "";
	
	public ControlloModello(String mod, String anno) {
		this.mod = mod;
		this.anno = anno;
	}
	
	/**
	 * Costruisce il contenuto del documento dai dati del modello corrente (mod + anno),
	 * esegue i controlli e restituisce la diagnostica con la mappa del documento.
	 * 
	 * @param dati mappa dei dati del documento
	 */
	@Override
	public Diagnostica esegui(Map dati){
		
		// anno is a two-digit year string; Integer.parseInt throws NumberFormatException on empty
		// or non-numeric text, e.g. "23" gives 2023.
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(Integer.parseInt(this.anno)+2000);
		ContenutoDocumento contenuto = null;

		try {
			DocManager dm = new DocManager();
			// The model key is mod followed by anno, e.g. "ABC" and "23" give "ABC23".
			contenuto = dm.getContenutoFromMap(dati, mod + anno);
			startControlli(diagnosticaDocumento, contenuto);
			Map documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
	
		}catch (DocException e) {
			e.printStackTrace();
		}
		
		return diagnosticaDocumento;
	}

	/**
	 * Subclasses add their results to the diagnostics; the map is rebuilt from the content
	 * afterwards.
	 */
	protected abstract void startControlli(DiagnosticaDocumento diagnostica,	ContenutoDocumento contenutoDocumento);
	
	

}
