package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.diagnostica.v5.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v5.DocException;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

/**
 * Classe contenente i metodi per manipolare un oggetto di tipo <tt>ContenutoDocumento</tt>.
 */
public class DocManager {

/**
 * Utilizzato per creare un oggetto di tipo <tt>ContenutoDocumento</tt> da una mappa.
 * 
 * @param documentoMap  mappa rappresentante il documento.
 * @param codiceDocumento  codice identificativo del documento.
 * @return  una istanza di <tt>ContenutoDocumento</tt> riempita con i dati della mappa ricevuta.
 * 
 */
public ContenutoDocumento getContenutoFromMap(Map<String, String> documentoMap, String codiceDocumento) throws DocException {
  // The TreeMap sorts keys, so all "#B" keys come together; RiempiRecBeDic relies on this to stop
  // at the first key after them.
  TreeMap<String, String> orderedDocumentoMap = new TreeMap<String, String>(documentoMap);

  // The first 3 chars are the model type, the rest the year; a code shorter than 3 chars throws
  // here, outside the try.
  RiempiRecBeDic rd = new RiempiRecBeDic(codiceDocumento.substring(0,3), codiceDocumento.substring(3));
  try {
    return new ContenutoDocumento(new RecordParser(rd.caricaRecB(orderedDocumentoMap)),
                                  rd.caricaDich(orderedDocumentoMap));
  }
  catch(Exception e) {
    // Any failure while building the record B or the declaration is reported as DOC_ERR.
    throw new DocException(e,DocErrorCode.DOC_ERR);
  }
}

/**
 * Utilizzato per creare una mappa rappresentante un documento a partire da un oggetto <tt>ContenutoDocumento</tt>.
 * 
 * @param contenuto  oggetto <tt>ContenutoDocumento</tt> rappresentante il documento.
 * @return  mappa rappresentante il documento di cui l'oggetto <tt>ContenutoDocumento</tt> ricevuto è rappresentazione.
 * 
 */
public Map<String, String> getMapFromContenuto(ContenutoDocumento contenuto) {
  TreeMap<String, String> retMap = new TreeMap<String, String>();
  
  if (contenuto.getRecB() != null) {
    Enumeration<String> recBElements = (Enumeration<String>)contenuto.getRecB().elements();
    int index = 1;
    while(recBElements.hasMoreElements()) {
      // Record B positions are numbered from 1, e.g. the first element becomes "#B001".
      retMap.put("#B" + Util.formNum(3, index), recBElements.nextElement());
      index++;
    }
  }

  Enumeration<Campo> dicElements = (Enumeration<Campo>)contenuto.getDich().elements();
  while(dicElements.hasMoreElements()) {
    Campo currCampo = dicElements.nextElement();
    // Field codes are used as keys as they are, so duplicate codes keep the last value.
    retMap.put(currCampo.getCodice(), currCampo.getValore());
  }

  return retMap;
}

}
