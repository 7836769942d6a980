/*
 * Base for model checks: esegui converts the input map into a document for model code plus year,
 * lets the subclass's startControlli run its checks on it with a diagnostics object, then stores
 * the document back as a map on that object.
 */
package it.zallavo.entrate.dic.controllo;

import it.zallavo.entrate.controllo.Controllo;
import it.zallavo.entrate.controllo.Diagnostica;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.DocManager;

import java.util.Map;

public abstract class ControlloModello implements Controllo
{
  /**
   * il tipo di modello in linguaggio compilazione
   */
  protected String mod = "";

  /**
   * l'anno in formato a 2 caratteri (es. per il 2007: "07");
   */
  protected String anno = "";

  /**
   * @param mod
   * @param anno
   */
  public ControlloModello(String mod, String anno)
  {
	this.mod =    mod;
	this.anno =   anno;
  }

  @Override
  public Diagnostica esegui(Map dati)
  {
    // The year is two characters, so "07" becomes 2007; a non-numeric year throws
    // NumberFormatException.
    DiagnosticaDocumento dd = new DiagnosticaDocumento(Integer.parseInt(anno)+2000);
    try
    {
	  ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(dati, mod + anno);
	  startControlli(dd, contenuto);
	  Map docMap = new DocManager().getMapFromContenuto(contenuto);
	  dd.setDocumentoMap(docMap);
	}
	catch (DocException e)
	{
	  // The diagnostics are still returned, without a document map if conversion failed.
	  e.printStackTrace(); 
	}
	return dd;
  }
  
  /**
   * @param dd
   * @param contenuto
   */
  protected abstract void startControlli(DiagnosticaDocumento dd, ContenutoDocumento contenuto);
}
