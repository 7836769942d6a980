/* sco.util.EsitoFornituraEditor (011) on the taldaRo esito types that the v1 services write; the 011 class writes the
   torsaVia ones. */
package it.zallavo.entrate.sco.services.v1;

import it.zallavo.entrate.sco.util.DgnControllo;
import it.zallavo.entrate.sco.util.DgnSchema;
import it.zallavo.entrate.sco.util.Diagnostico;

import taldaRo.gov.telrelio.DiagnosticoControlloType;
import taldaRo.gov.telrelio.DiagnosticoXsdType;
import taldaRo.gov.telrelio.EsitoControlloType;
import taldaRo.gov.telrelio.EsitoDocControlloType;
import taldaRo.gov.telrelio.EsitoDocXsdType;
import taldaRo.gov.telrelio.EsitoFornituraDocument;
import taldaRo.gov.telrelio.EsitoXsdType;
import taldaRo.gov.telrelio.RiepilogoType;
import taldaRo.gov.telrelio.ValidazioneXsdType;

import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * The 2013 (sco:common:v3) outcome of a supply, as the 2012 one in sco.util.
 * Builds the outcome XML of a supply; most methods parse the given text, change it and return it
 * serialized again, so each call works on a fresh copy.
 */
public class EsitoFornituraEditor {
	/**
	 * Document states are ordered by severity, since a document takes the highest return code
	 * among its diagnostics.
	 */
	public final static int STATO_DOC_CORRETTO=0;
	public final static int STATO_DOC_SEGNALATO=4;
	public final static int STATO_DOC_CONFERMATO=8;
	public final static int STATO_DOC_NON_RISP=14;
	public final static int STATO_DOC_SCARTATO=16;
	public final static int RC_SCARTO_FORN=24;

	/**
	 * @param refFornitura
	 * @param refSchemaFileFornitura
	 * @return Nuovo esito fornitura con il namespace 'sc' dichiarato e l'identificativo della fornitura preso dal 
	 * parametro di ingresso 'refFornitura'. 
	 * Inizializzazione del campo relativo all'esito dell'xsd secondo il parametro di ingresso refSchemaFileFornitura, marcato come completo
	 */
	public static EsitoFornituraDocument.EsitoFornitura initContent(String refFornitura,String refSchemaFileFornitura) {
		EsitoFornituraDocument ed=EsitoFornituraDocument.Factory.newInstance();
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=ed.addNewEsitoFornitura();
		// The cursor is moved inside the root element so the sc namespace is declared on it.
		XmlCursor c=esitoFornitura.newCursor();
		c.toNextToken();
		c.insertNamespace("sc","urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");
		esitoFornitura.setIdentificativoFornitura(refFornitura);
		EsitoXsdType esitoXsd=esitoFornitura.addNewEsitoXsd();
		esitoXsd.setIdentificativoXsd(refSchemaFileFornitura);
		// The schema outcome starts as complete; setCompleto can change it later.
		esitoXsd.setCompleto(true);
		return esitoFornitura;
	}

	/**
	 * @param esitoFornitura
	 * @param wellFormed
	 * @return 'Iniezione' del valore wellFormed all'interno del tag relativo all'esito fornitura.<br/>
	 * @throws XmlException
	 */
	public static String setWellFormed(EsitoFornituraDocument.EsitoFornitura esitoFornitura,boolean wellFormed) throws XmlException {
		esitoFornitura.getEsitoXsd().setWellFormed(wellFormed);
		return getXmlText(esitoFornitura);
	}
	/**
	 * @param xmlText
	 * @param wellFormed
	 * @return 'Iniezione' del valore wellFormed all'interno del tag relativo all'esito fornitura.<br/>
	 * Metodo correlato di {@link #setWellFormed(EsitoFornituraDocument.EsitoFornitura, boolean)} che parte dal testo xml dell'esito
	 * @throws XmlException
	 */
	public static String setWellFormed(String xmlText,boolean wellFormed) throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		return setWellFormed(esitoFornitura,wellFormed);
	}

	/**
	 * @param xmlText
	 * @param valid
	 * @return 'Iniezione' del valore valid all'interno del tag relativo all'esito fornitura.<br/>
	 * Metodo correlato di {@link #setValid(EsitoFornituraDocument.EsitoFornitura, boolean)} che parte dal testo xml dell'esito
	 * @throws XmlException
	 */
	public static String setValid(String xmlText,boolean valid) throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		return setValid(esitoFornitura,valid);
	}

	/**
	 * @param esitoFornitura
	 * @param valid
	 * @return 'Iniezione' del valore valid all'interno del tag relativo all'esito fornitura.<br/>
	 * @throws XmlException
	 */
	public static String setValid(EsitoFornituraDocument.EsitoFornitura esitoFornitura,boolean valid)
			throws XmlException {
		esitoFornitura.getEsitoXsd().setValid(valid);
		return getXmlText(esitoFornitura);
	}

	/**
	 * @param xmlText
	 * @param esitoHash
	 * @return 'Iniezione' del valore esitoHash all'interno del tag relativo all'esito fornitura.<br/>
	 * @throws XmlException
	 */
	public static String setEsitoHash(String xmlText,boolean esitoHash) throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		esitoFornitura.setEsitoHash(esitoHash);
		return getXmlText(esitoFornitura);
	}

	/**
	 * @param xmlText
	 * @return Aggiunta di un tag EsitoControllo nella fornitura e inizializzazione a 0 degli 
	 * attributi del relativo riepilogo.<br/>
	 * @throws XmlException
	 */
	public static String addEsitoControllo(String xmlText) throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		EsitoControlloType esitoControllo=esitoFornitura.addNewEsitoControllo();
		RiepilogoType riepilogo=esitoControllo.addNewRiepilogo();
		// All summary counters start at zero so addEsitoDocumento can increment them.
		int initValue=0;
		riepilogo.setDocElaborati(initValue);
		riepilogo.setDocCorretti(initValue);
		riepilogo.setDocSegnalati(initValue);
		riepilogo.setDocConfermati(initValue);
		riepilogo.setDocNoRisp(initValue);
		riepilogo.setDocScartati(initValue);

		return getXmlText(esitoFornitura);
	}

	/**
	 * @param xmlText
	 * @param idDoc
	 * @param items
	 * @return 'Iniezione' all'interno del nodo esitoControllo dell'esito del documento 'idDoc' con i relativi diagnostici; 
	 * lo stato del documento è il massimo dei return code.<br/>
	 * Infine vengono incrementati i contatori del riepilogo dei documenti elaborati e dello stato del documento. <br/>
	 * @throws XmlException
	 */
	public static String addEsitoDocumento(String xmlText,String idDoc,List<Diagnostico> items)
			throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura;
		esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		// Requires that addEsitoControllo has already been called on this text; otherwise
		// getEsitoControllo returns null and this line throws.
		EsitoDocControlloType esitoDoc=esitoFornitura.getEsitoControllo().addNewEsitoDocumento();
		esitoDoc.setIdentificativo(idDoc);
		int stato=STATO_DOC_CORRETTO;
		for (int i=0;i<items.size();i++) {
			DiagnosticoControlloType dgn=esitoDoc.addNewDiagnosticoControllo();
			// Every item must be a DgnControllo, or the cast throws ClassCastException.
			DgnControllo currItem=(DgnControllo)items.get(i);
			int returnCode=currItem.getReturnCode();
			dgn.setReturnCode(returnCode);
			dgn.setMessageKey(currItem.getMessageKey());
			String value=currItem.getFieldName();
			// Optional fields are written only when present, leaving the attribute absent instead
			// of empty.
			if (value!=null) dgn.setFieldName(value);
			value=currItem.getFieldValue();
			if (value!=null) dgn.setFieldValue(value);
			value=currItem.getFieldCalcValue();
			if (value!=null) dgn.setCalcValue(value);
			// For example, return codes 4, 16 and 8 give state 16, counted among rejected
			// documents; no diagnostics give state 0.
			stato=Math.max(returnCode,stato);
		}
		esitoDoc.setStato(stato);
		RiepilogoType riepilogo=esitoFornitura.getEsitoControllo().getRiepilogo();
		// The processed count is always incremented, whatever the state.
		int numDoc=riepilogo.getDocElaborati();
		numDoc++;
		riepilogo.setDocElaborati(numDoc);
		// A state matching none of the constants, for example 12, is counted as processed but in
		// no state counter.
		switch (stato) {
			case STATO_DOC_CORRETTO:
					numDoc=riepilogo.getDocCorretti();
					numDoc++;
					riepilogo.setDocCorretti(numDoc);
					break;
			case STATO_DOC_SEGNALATO:
					numDoc=riepilogo.getDocSegnalati();
					numDoc++;
					riepilogo.setDocSegnalati(numDoc);
					break;
			case STATO_DOC_CONFERMATO:
					numDoc=riepilogo.getDocConfermati();
					numDoc++;
					riepilogo.setDocConfermati(numDoc);
					break;
			case STATO_DOC_NON_RISP:
					numDoc=riepilogo.getDocNoRisp();
					numDoc++;
					riepilogo.setDocNoRisp(numDoc);
					break;
			case STATO_DOC_SCARTATO:
					numDoc=riepilogo.getDocScartati();
					numDoc++;
					riepilogo.setDocScartati(numDoc);
					break;
		}
		return getXmlText(esitoFornitura);
	}

	/**
	 * @param esitoFornitura
	 * @param items
	 * @return Aggiunta per l'esito xsd dell'intestazione di un DiagnosticoXsdType per ogni elemento, con una serie di attributi riproducenti il 
	 * contenuto dell'elemento ScoValidationElement
	 * @throws XmlException
	 */
	public static String addEsitoXsdIntestazione(EsitoFornituraDocument.EsitoFornitura esitoFornitura,List<Diagnostico> items)
			throws XmlException {

		// A new header outcome is added on every call, even when the list is empty.
		ValidazioneXsdType esitoIntestazione=esitoFornitura.getEsitoXsd().addNewEsitoIntestazione();

		for (int i=0;i<items.size();i++) {
			DiagnosticoXsdType diagnostico=esitoIntestazione.addNewDiagnosticoXsd();
			// Items must be DgnSchema instances, or the cast throws ClassCastException.
			DgnSchema currItem=(DgnSchema)items.get(i);
			// ogni errore di schema viene segnalato con il return code di scarto fornitura
			diagnostico.setMessage(currItem.getMessage());
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());
		}
		return getXmlText(esitoFornitura);

	}

	/**
	 * @param xmlText
	 * @param items
	 * @return Aggiunta per l'esito xsd dell'intestazione di un DiagnosticoXsdType per ogni elemento, con una serie di attributi riproducenti il 
	 * contenuto dell'elemento ScoValidationElement.</br>
	 * Metodo correlato di {@link #addEsitoXsdIntestazione(EsitoFornituraDocument.EsitoFornitura, List)} che parte dal testo xml dell'esito
	 * @throws XmlException
	 */
	public static String addEsitoXsdIntestazione(String xmlText,List<Diagnostico> items)
			throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		return addEsitoXsdIntestazione(esitoFornitura,items);
	}

	public static String addEsitoXsdDocumento(EsitoFornituraDocument.EsitoFornitura esitoFornitura,String idDoc,List<Diagnostico> items) 
			throws XmlException {

		// Adds a document outcome under the schema outcome; every diagnostic gets the supply
		// rejection code, whatever its origin.
		EsitoDocXsdType esitoDocumento=esitoFornitura.getEsitoXsd().addNewEsitoDocumento();
		esitoDocumento.setIdentificativo(idDoc);

		for (int i=0;i<items.size();i++) {
			DiagnosticoXsdType diagnostico=esitoDocumento.addNewDiagnosticoXsd();
			DgnSchema currItem=(DgnSchema)items.get(i);
			// ogni errore di schema viene segnalato con il return code di scarto fornitura
			diagnostico.setMessage(currItem.getMessage());
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());
		}
		return getXmlText(esitoFornitura);
	}

	/**
	 * @param xmlText
	 * @param idDoc
	 * @param items
	 * @return Aggiunta per l'esito xsd del documento 'idDoc' di un DiagnosticoXsdType per ogni elemento, con una serie di attributi riproducenti il 
	 * contenuto dell'elemento ScoValidationElement.</br>
	 * Metodo correlato di {@link #addEsitoXsdDocumento(EsitoFornituraDocument.EsitoFornitura, String, List)} che parte dal testo xml dell'esito
	 * @throws XmlException
	 */
	public static String addEsitoXsdDocumento(String xmlText,String idDoc,List<Diagnostico> items) 
			throws XmlException {
		EsitoFornituraDocument.EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(xmlText).getEsitoFornitura();
		return addEsitoXsdDocumento(esitoFornitura,idDoc,items);
	}

	/**
	 * @param esitoFornitura
	 * @return Testo xml dell'esito fornitura, serializzato in ISO-8859-1 con indentazione.
	 */
	public static String getXmlText(EsitoFornituraDocument.EsitoFornitura esitoFornitura) {
		// Serializes the outer element, declaring namespaces at the root, so the text can be
		// parsed back by the other methods.
		XmlOptions opt=new XmlOptions();
		opt.setSaveAggressiveNamespaces();
		opt.setSavePrettyPrint();
		opt.setSaveOuter();
		// Declares ISO-8859-1 in the text; callers that write it to bytes must use the same
		// charset.
		opt.setCharacterEncoding("ISO-8859-1");
		opt.setSaveNamespacesFirst();
		return esitoFornitura.xmlText(opt);
	}
	
	/**
	 * @param esitoFornitura elemento di tipo {@link EsitoFornituraDocument.EsitoFornitura}
	 * @param completo valore del flag completo dell'esito xsd
	 * @return il testo xml dell'elemento EsitoFornitura aggiornato.
	 */
	public static String setCompleto(EsitoFornituraDocument.EsitoFornitura esitoFornitura, boolean completo) {
				esitoFornitura.getEsitoXsd().setCompleto(completo);
				return getXmlText(esitoFornitura);
	}

	/**
	 * Adds the schema outcome of the general data, one DiagnosticoXsdType for each item.
	 */
	public static String addEsitoXsdDatiGenerali(EsitoFornituraDocument.EsitoFornitura esitoFornitura,List<Diagnostico> items) {
		ValidazioneXsdType esitoDatiGenerali=esitoFornitura.getEsitoXsd().addNewEsitoDatiGenerali();
		for (int i=0;i<items.size();i++) {
			DiagnosticoXsdType diagnostico=esitoDatiGenerali.addNewDiagnosticoXsd();
			DgnSchema currItem=(DgnSchema)items.get(i);
			diagnostico.setMessage(currItem.getMessage());
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());
		}
		return getXmlText(esitoFornitura);
	}
}
