/*
 * Contract for checks on a document held as a field map: preparing a modified map, checking the
 * whole document, and checking only the frontespizio, each able to throw DocException.
 */
package it.zallavo.entrate.sfe.compilazione2016;

import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;

import java.util.Map;

public interface ControlloDocMap {
	public Map<String, String> preparaModificaDocumento(Map<String, String> map) throws DocException;

	public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap) throws DocException;

	public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap) throws DocException;

}
