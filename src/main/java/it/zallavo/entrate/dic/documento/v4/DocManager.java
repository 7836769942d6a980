/*
 * Converts between a flat code-to-value map and a ContenutoDocumento. The map is sorted by key
 * before the B record and the declaration are loaded from it. The reverse direction flattens both
 * back into a sorted map.
 */
package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

public class DocManager
{
	public ContenutoDocumento getContenutoFromMap(Map<String, String> documentoMap, String codiceDocumento)
			throws DocException
	{
		TreeMap<String, String> orderedDocumentoMap = new TreeMap<String, String>(documentoMap);
		// The code is split after its third character; shorter codes throw before the try block
		// and so are not wrapped in DocException.
		RiempiRecBeDic rd = new RiempiRecBeDic(
				codiceDocumento.substring(0, 3), 
				codiceDocumento.substring(3));
		try
		{
			return new ContenutoDocumento(new RecordParser(rd.caricaRecB(orderedDocumentoMap)),
					rd.caricaDich(orderedDocumentoMap));
		}
		catch (Exception e)
		{
			throw new DocException(e, DocErrorCode.DOC_ERR);
		}
	}

	public Map<String, String> getMapFromContenuto(ContenutoDocumento contenuto)
	{
		Map<String, String> retMap = new TreeMap<String, String>();
		if (contenuto.getRecB() != null)
		{
			Enumeration<String> recBElements = (Enumeration<String>) contenuto.getRecB().elements();
			int index = 1;
			while (recBElements.hasMoreElements())
			{
				// B-record entries are numbered from 1 under "#B" keys built with Util.formNum(3,
				// index).
				retMap.put(
						"#B" + Util.formNum(3, index),
						recBElements.nextElement());
				index++;
			}
		}
		Enumeration<Campo> dicElements = (Enumeration<Campo>) contenuto.getDich().elements();
		Campo currCampo;
		while (dicElements.hasMoreElements())
		{
			currCampo = dicElements.nextElement();
			// A later field with the same code replaces an earlier one.
			retMap.put(
					currCampo.getCodice(),
					currCampo.getValore());
		}
		return retMap;
	}
}
