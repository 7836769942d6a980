package it.zallavo.entrate.sfe.documento.v2;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

/**
 * Oggetto che si occupa della gestione del documento.
 */
public class DocManager {
	
	/**
	 * Ottiene il contenuto del documento.
	 *
	 * @param documentoMap 
	 * 		mappa che rappresenta il documento
	 * @param codiceDocumento
	 * 		codice del documento
	 * @return
	 * 		contenuto del documento
	 * @throws DocException
	 * 		eccezione durante l'operazione
	 */
	public ContenutoDocumento getContenutoFromMap(final Map<String, String> documentoMap, final String codiceDocumento) throws DocException {
		// The TreeMap sorts keys so that all "#B" keys come together, which coreCaricaRecB relies
		// on when it stops at the first non-"#B" key after them.
		final TreeMap<String, String> orderedDocumentoMap = new TreeMap<String, String>(documentoMap);
		// The first three characters of the code give the model type and the rest the year, so a
		// code shorter than three characters throws before the try block.
		final RiempiRecBeDic rd = new RiempiRecBeDic(codiceDocumento.substring(0, 3), codiceDocumento.substring(3));
		try {
			return new ContenutoDocumento(new RecordParser(rd.caricaRecB(orderedDocumentoMap)), rd.caricaDich(orderedDocumentoMap));
		} catch (Exception e) {
			// Any failure while loading record B or the declaration, including a malformed key, is
			// reported as DOC_ERR.
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}

	/**
	 * Ottiene il documento dal contenuto.
	 *
	 * @param contenuto
	 * 		contenuto del documento
	 * @return
	 * 		documento
	 */
	public Map<String, String> getMapFromContenuto(final ContenutoDocumento contenuto) {
		final TreeMap<String, String> retMap = new TreeMap<String, String>();
		int index = 1;
		// Record B keys are written as "#B" plus the 1-based position padded to three digits, the
		// form that coreCaricaRecB parses back.
		for (final Enumeration<String> recBElements = (Enumeration<String>) contenuto.getRecB().elements(); recBElements.hasMoreElements(); index++) {
			retMap.put(new StringBuilder("#B").append(Util.formNum(3, index)).toString(), recBElements.nextElement());
		}

		for (final Enumeration<Campo> dicElements = (Enumeration<Campo>) contenuto.getDich().elements(); dicElements.hasMoreElements();) {
			final Campo currCampo = dicElements.nextElement();
			// Declaration fields are stored under their own code, so a field code equal to a "#B"
			// key would overwrite that record B entry.
			retMap.put(currCampo.getCodice(), currCampo.getValore());
		}

		return retMap;
	}

}
