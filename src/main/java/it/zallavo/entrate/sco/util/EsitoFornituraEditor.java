/*
 * Builds and updates the XmlBeans EsitoFornitura outcome document for a supply. initContent
 * creates the tree with the supply id and an XSD section marked complete. The other methods take
 * that object or a serialized string, which they reparse, then append results or flags and return
 * the whole document as text through getXmlText. addEsitoControllo must be applied before
 * addEsitoDocumento, which reads the block and summary it creates. XSD methods cast their items to
 * DgnSchema and the control method casts them to DgnControllo.
 */
package it.zallavo.entrate.sco.util;

import torsaVia.gov.telrelio.DiagnosticoControlloType;
import torsaVia.gov.telrelio.DiagnosticoXsdType;
import torsaVia.gov.telrelio.EsitoControlloType;
import torsaVia.gov.telrelio.EsitoDocControlloType;
import torsaVia.gov.telrelio.EsitoDocXsdType;
import torsaVia.gov.telrelio.EsitoFornituraDocument;
import torsaVia.gov.telrelio.EsitoFornituraDocument.EsitoFornitura;
import torsaVia.gov.telrelio.EsitoXsdType;
import torsaVia.gov.telrelio.RiepilogoType;
import torsaVia.gov.telrelio.ValidazioneXsdType;

import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * Classe di servizio per la creazione del file esito fornitura
 * 
 */
public class EsitoFornituraEditor {
	
	/**
	 * Document status codes. addEsitoDocumento takes the highest return code among a document's
	 * diagnostics and counts the document under the summary total that matches it.
	 */
	public static final int STATO_DOC_CORRETTO=0;
	public static final int STATO_DOC_SEGNALATO=4;
	public static final int STATO_DOC_CONFERMATO=8;
	public static final int STATO_DOC_NON_RISP=14;
	public static final int STATO_DOC_SCARTATO=16;
	/**
	 * Return code written on every XSD diagnostic, whatever the DgnSchema item reports.
	 */
	public static final int RC_SCARTO_FORN=24;
	
	public static EsitoFornitura initContent(final String refFornitura, final String refSchemaFileFornitura) {
		
		EsitoFornituraDocument ed=EsitoFornituraDocument.Factory.newInstance();
		EsitoFornitura esitoFornitura=ed.addNewEsitoFornitura();
		
		// The cursor moves from before the EsitoFornitura start tag to just inside it, where
		// insertNamespace declares the sc prefix on that element.
		XmlCursor c=esitoFornitura.newCursor();
		c.toNextToken();
		c.insertNamespace("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2");

		esitoFornitura.setIdentificativoFornitura(refFornitura);

		EsitoXsdType esitoXsd=esitoFornitura.addNewEsitoXsd();
		esitoXsd.setIdentificativoXsd(refSchemaFileFornitura);
		// The XSD result starts complete; setCompleto can change it later.
		esitoXsd.setCompleto(true);
		return esitoFornitura;
	}
	
	public static String setWellFormed(final EsitoFornitura esitoFornitura, final boolean wellFormed) throws XmlException {
		esitoFornitura.getEsitoXsd().setWellFormed(wellFormed);
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	public static String setWellFormed(final String content, final boolean wellFormed) throws XmlException {
		// The string variants parse a new tree, so their change exists only in the returned string
		// and must be passed on to the next call.
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		return setWellFormed(esitoFornitura, wellFormed);
	}
	
	public static String setValid(final String content, final boolean valid) throws XmlException {
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		return setValid(esitoFornitura, valid);
	}
	
	public static String setValid(final EsitoFornitura esitoFornitura, final boolean valid) throws XmlException {
		esitoFornitura.getEsitoXsd().setValid(valid);
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	
	public static String setEsitoHash(final String content, final boolean esitoHash) throws XmlException {
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		esitoFornitura.setEsitoHash(esitoHash);
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	
	public static String addEsitoControllo(final String content) throws XmlException {
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		EsitoControlloType esitoControllo=esitoFornitura.addNewEsitoControllo();
		
		RiepilogoType riepilogo=esitoControllo.addNewRiepilogo();
		// All six summary counters start at zero so that addEsitoDocumento can increment them.
		int initValue=0;
		riepilogo.setDocElaborati(initValue);
		riepilogo.setDocCorretti(initValue);
		riepilogo.setDocSegnalati(initValue);
		riepilogo.setDocConfermati(initValue);
		riepilogo.setDocNoRisp(initValue);
		riepilogo.setDocScartati(initValue);
		
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	
	public static String addEsitoDocumento(final String content, final String idDoc, final List<Diagnostico> items) throws XmlException {
		
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		// getEsitoControllo returns null when addEsitoControllo has not been applied to this
		// content.
		EsitoDocControlloType esitoDoc=esitoFornitura.getEsitoControllo().addNewEsitoDocumento();
		esitoDoc.setIdentificativo(idDoc);
		
		int stato=STATO_DOC_CORRETTO;
		DgnControllo currItem;
		for (int i=0;i<items.size();i++) {
			DiagnosticoControlloType dgn=esitoDoc.addNewDiagnosticoControllo();
			// Any Diagnostico that is not a DgnControllo throws ClassCastException here.
			currItem=(DgnControllo)items.get(i);
			int returnCode=currItem.getReturnCode();
			dgn.setReturnCode(returnCode);
			dgn.setMessageKey(currItem.getMessageKey());
			
			/* Lo standard di xml beans imposta un valore di default per stringhe valorizzate nulle 
			 * e permette di non valorizzarle.*/
			String value=currItem.getFieldName();
			// Null tokens from short report values leave the optional element absent.
			if (value!=null) {
				dgn.setFieldName(value);
			}
			
			value=currItem.getFieldValue();
			if (value!=null) {
				dgn.setFieldValue(value);
			}
			
			value=currItem.getFieldCalcValue();
			if (value!=null) {
				dgn.setCalcValue(value);
			}
			// Example: return codes 4 and 8 give status 8, CONFERMATO; an empty list keeps status
			// 0, CORRETTO.
			stato=Math.max(returnCode, stato);
		}
		esitoDoc.setStato(stato);
		
		RiepilogoType riepilogo=esitoFornitura.getEsitoControllo().getRiepilogo();
		int numDoc=riepilogo.getDocElaborati();
		// Every call counts one processed document, even when its status matches none of the cases
		// below.
		riepilogo.setDocElaborati(++numDoc);
		
		switch (stato) {
			case STATO_DOC_CORRETTO:
				numDoc=riepilogo.getDocCorretti();
				riepilogo.setDocCorretti(++numDoc);
				break;
			case STATO_DOC_SEGNALATO:
				numDoc=riepilogo.getDocSegnalati();
				riepilogo.setDocSegnalati(++numDoc);
				break;
			case STATO_DOC_CONFERMATO:
				numDoc=riepilogo.getDocConfermati();
				riepilogo.setDocConfermati(++numDoc);
				break;
			case STATO_DOC_NON_RISP:
				numDoc=riepilogo.getDocNoRisp();
				riepilogo.setDocNoRisp(++numDoc);
				break;
			case STATO_DOC_SCARTATO:
				numDoc=riepilogo.getDocScartati();
				riepilogo.setDocScartati(++numDoc);
				break;
			// A status outside the five codes, such as 24 or 12, is counted only in DocElaborati.
			default:
				break;
		}
		
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	
	public static String addEsitoXsdIntestazione(
			final EsitoFornitura esitoFornitura, 
			final List<Diagnostico> items) throws XmlException {
		
		// Each call adds a new header validation block with one DiagnosticoXsd per item, in list
		// order.
		ValidazioneXsdType esitoIntestazione=esitoFornitura.getEsitoXsd().addNewEsitoIntestazione();
		DgnSchema currItem;
		for (int i=0;i<items.size();i++) {
			
			DiagnosticoXsdType diagnostico=esitoIntestazione.addNewDiagnosticoXsd();
			// Items that are not DgnSchema throw ClassCastException.
			currItem=(DgnSchema)items.get(i);
			diagnostico.setMessage(currItem.getMessage());
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());		
		}
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	
	public static String addEsitoXsdIntestazione(
			final String content, 
			final List<Diagnostico> items) throws XmlException {
		
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		return addEsitoXsdIntestazione(esitoFornitura, items);
	}
	
	public static String addEsitoXsdDocumento(
			final EsitoFornitura esitoFornitura, 
			final String idDoc,
			final List<Diagnostico> items) throws XmlException {
		
		// Each call adds one XSD result for the given document id, with the same diagnostic
		// mapping as the header block.
		EsitoDocXsdType esitoDocumento=esitoFornitura.getEsitoXsd().addNewEsitoDocumento();
		esitoDocumento.setIdentificativo(idDoc);
		DgnSchema currItem;
		
		for (int i=0;i<items.size();i++) {
			DiagnosticoXsdType diagnostico=esitoDocumento.addNewDiagnosticoXsd();
			currItem=(DgnSchema)items.get(i);
			diagnostico.setMessage(currItem.getMessage());
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());		
		}
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
	
	public static String addEsitoXsdDocumento(
			final String content, 
			final String idDoc,
			final List<Diagnostico> items) throws XmlException {
		
		EsitoFornitura esitoFornitura=EsitoFornituraDocument.Factory.parse(content).getEsitoFornitura();
		return addEsitoXsdDocumento(esitoFornitura, idDoc, items);
	}
	
	public static String getXmlText(final EsitoFornitura esitoFornitura) {
		
		XmlOptions opt=new XmlOptions();
		// Namespace declarations are hoisted and written first, output is indented, and SaveOuter
		// keeps the EsitoFornitura element's own tags rather than only its content.
		opt.setSaveAggressiveNamespaces();
		opt.setSavePrettyPrint();
		opt.setSaveOuter();
		opt.setCharacterEncoding("ISO-8859-1");
		opt.setSaveNamespacesFirst();
		return esitoFornitura.xmlText(opt);
	}
	
	public static String setCompleto(final EsitoFornitura esitoFornitura, final boolean completo) {
		 // Unlike the other setters, this one has no string variant and parses nothing.
		 esitoFornitura.getEsitoXsd().setCompleto(completo);
		 return getXmlText(esitoFornitura);
	}

	public static String addEsitoXsdDatiGenerali(final EsitoFornitura esitoFornitura, final List<Diagnostico> items) {
		// Same mapping as addEsitoXsdIntestazione, but into a new general-data block.
		ValidazioneXsdType esitoDatiGenerali=esitoFornitura.getEsitoXsd().addNewEsitoDatiGenerali();
		DgnSchema currItem;
		for (int i=0;i<items.size();i++) {
			
			DiagnosticoXsdType diagnostico=esitoDatiGenerali.addNewDiagnosticoXsd();
			currItem=(DgnSchema)items.get(i);
			diagnostico.setMessage(currItem.getMessage());
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());		
		}
		return EsitoFornituraEditor.getXmlText(esitoFornitura);
	}
}
