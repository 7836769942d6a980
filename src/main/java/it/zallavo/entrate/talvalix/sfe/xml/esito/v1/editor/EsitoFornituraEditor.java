/*
 * Builds and edits an XMLBeans EsitoFornitura outcome document. Most operations come in pairs: one
 * parses XML text and delegates to one that changes the in-memory element. Each operation returns
 * the whole element re-serialized by getXmlText, so callers pass the returned string into the next
 * call. initContent creates the EsitoXsd section that the XSD operations write into, and
 * addEsitoControllo must come before addEsitoDocumento because it creates EsitoControllo and its
 * zeroed Riepilogo. Schema diagnostics go to EsitoXsd sections with a fixed return code, while
 * control diagnostics go under EsitoControllo, where the worst code sets the document state.
 */
package it.zallavo.entrate.talvalix.sfe.xml.esito.v1.editor;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v1.diagnostico.DgnSchema;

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

public class EsitoFornituraEditor {

	/**
	 * These match the STATO_ values in EsitoControllo. RC_SCARTO_FORN is the return code written
	 * on every schema diagnostic.
	 */
	public static final int STATO_DOC_CORRETTO = 0;
	public static final int STATO_DOC_SEGNALATO = 4;
	public static final int STATO_DOC_CONFERMATO = 8;
	public static final int STATO_DOC_NON_RISP	= 14;
	public static final int STATO_DOC_SCARTATO = 16;
	public static final int RC_SCARTO_FORN = 24;
	
	public static String initContent(String refFornitura, String refSchemaFileFornitura) {

		EsitoFornituraDocument ed = EsitoFornituraDocument.Factory.newInstance();
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.addNewEsitoFornitura();
		XmlCursor c=esitoFornitura.newCursor();
		// Moves past the element's start token so the namespace declaration is placed on the
		// EsitoFornitura element itself, where the "sc" prefix is in scope for the whole document.
		c.toNextToken();
		c.insertNamespace("sc", "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3");

		esitoFornitura.setIdentificativoFornitura(refFornitura);

		EsitoXsdType esitoXsd = esitoFornitura.addNewEsitoXsd();

		esitoXsd.setIdentificativoXsd(refSchemaFileFornitura);
		// Completo starts true; setCompleto can change it later.
		esitoXsd.setCompleto(true);

		return getXmlText(esitoFornitura);
	}

	public static String setWellFormed(  EsitoFornituraDocument.EsitoFornitura esitoFornitura ,
										 final boolean wellFormed) throws XmlException {
		// Relies on the EsitoXsd section created by initContent.
		esitoFornitura.getEsitoXsd().setWellFormed(wellFormed);

 		return getXmlText(esitoFornitura);
	}

	public static String setWellFormed(final String content , final boolean wellFormed)
			throws XmlException {
		// Each text overload parses a fresh document, so no state carries over between calls.
		// Malformed text surfaces as XmlException.
		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		return setWellFormed(esitoFornitura, wellFormed);
	}

	public static String setValid(final String content , final boolean valid)
			throws XmlException {
		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		return setValid(esitoFornitura, valid);
	}

	public static String setValid(  EsitoFornituraDocument.EsitoFornitura esitoFornitura ,
			final boolean valid) throws XmlException {
		esitoFornitura.getEsitoXsd().setValid(valid);

		return getXmlText(esitoFornitura);
	}

	public static String setEsitoHash(final String content , final boolean esitoHash)
			throws XmlException {
		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		// Unlike the other setters, this flag sits on EsitoFornitura itself rather than on
		// EsitoXsd.
		esitoFornitura.setEsitoHash(esitoHash);

		return getXmlText(esitoFornitura);
	}
	
	public static String addEsitoControllo(final String content) throws XmlException {
		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		EsitoControlloType esitoControllo = esitoFornitura.addNewEsitoControllo();
		RiepilogoType riepilogo = esitoControllo.addNewRiepilogo();
		// All six counters are written explicitly, so the increments in addEsitoDocumento always
		// read a defined value.
		int initValue=0;
		riepilogo.setDocElaborati(initValue);
		riepilogo.setDocCorretti(initValue);
		riepilogo.setDocSegnalati(initValue);
		riepilogo.setDocConfermati(initValue);
		riepilogo.setDocNoRisp(initValue);
		riepilogo.setDocScartati(initValue);

		return getXmlText(esitoFornitura);
	}

	public static String addEsitoDocumento(final String content,
    										 final String idDoc,
											 final List<IDiagnostico> items) throws XmlException {

		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		// Needs the EsitoControllo section added by addEsitoControllo.
		EsitoDocControlloType esitoDoc = esitoFornitura.getEsitoControllo().addNewEsitoDocumento();
		esitoDoc.setIdentificativo(idDoc);
		DiagnosticoControlloType dgn;
		int stato = STATO_DOC_CORRETTO;
		for (int i=0;i < items.size(); i++) {
			dgn=esitoDoc.addNewDiagnosticoControllo();
			// Each item must be a DgnControllo, or this cast throws ClassCastException.
			DgnControllo currItem = (DgnControllo) items.get(i);
			int returnCode = currItem.getReturnCode();
			dgn.setReturnCode( returnCode );
			dgn.setMessageKey( currItem.getMessageKey() );
			String value = currItem.getFieldName();
			// Optional fields that are null are left out of the diagnostic instead of being
			// written empty.
			if (value != null)
				dgn.setFieldName( value );
			value = currItem.getFieldValue();
			if (value != null)
				dgn.setFieldValue( value );
			value = currItem.getFieldCalcValue();
			if (value != null)
				dgn.setCalcValue( value );

			// The document state is the highest return code seen. An empty list leaves 0
			// (corretto); codes 4 and 8 give 8 (confermato).
			stato = Math.max(returnCode, stato);
		}
		esitoDoc.setStato( stato );

		RiepilogoType riepilogo = esitoFornitura.getEsitoControllo().getRiepilogo(); 
		int numDoc = riepilogo.getDocElaborati();
		numDoc++;
		riepilogo.setDocElaborati( numDoc );
		// Only the five exact states reach a category. A maximum of 12 or 24 matches no case, so
		// that document counts as processed only.
		switch (stato) {
		case STATO_DOC_CORRETTO:
			numDoc = riepilogo.getDocCorretti();
			numDoc++;
			riepilogo.setDocCorretti( numDoc );
			break;
		case STATO_DOC_SEGNALATO:
			numDoc = riepilogo.getDocSegnalati();
			numDoc++;
			riepilogo.setDocSegnalati( numDoc );
			break;
		case STATO_DOC_CONFERMATO:
			numDoc = riepilogo.getDocConfermati();
			numDoc++;
			riepilogo.setDocConfermati( numDoc );
			break;
		case STATO_DOC_NON_RISP:
			numDoc = riepilogo.getDocNoRisp();
			numDoc++;
			riepilogo.setDocNoRisp( numDoc );
			break;
		case  STATO_DOC_SCARTATO:
			numDoc = riepilogo.getDocScartati();
			numDoc++;
			riepilogo.setDocScartati( numDoc );
			break;
		}
		
		return getXmlText(esitoFornitura);
	}

	public static String addEsitoXsdIntestazione(EsitoFornituraDocument.EsitoFornitura esitoFornitura , List<IDiagnostico> items) throws XmlException {

		// Adds a new EsitoIntestazione on every call. An empty list still leaves an empty section
		// behind.
		ValidazioneXsdType esitoIntestazione = esitoFornitura.getEsitoXsd().addNewEsitoIntestazione();

		DiagnosticoXsdType diagnostico;
		for (int i=0;i < items.size(); i++) {
			diagnostico=esitoIntestazione.addNewDiagnosticoXsd();
			// Items must be DgnSchema, or the cast throws.
			DgnSchema currItem = (DgnSchema)items.get(i);
			diagnostico.setMessage( currItem.getMessage() );
			// The item's own return code is ignored; every schema diagnostic gets RC_SCARTO_FORN.
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());
		}

		return getXmlText(esitoFornitura);
	}
	
	public static String addEsitoXsdIntestazione(final String content , List<IDiagnostico> items) throws XmlException {

		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();

		return addEsitoXsdIntestazione( esitoFornitura , items);
	}

	public static String addEsitoXsdDocumento(  EsitoFornituraDocument.EsitoFornitura esitoFornitura , 
												final String idDoc,
												List<IDiagnostico> items) throws XmlException {
		// Creates one XSD result per document, keyed by idDoc, with one entry per schema
		// diagnostic.
		EsitoDocXsdType esitoDocumento = esitoFornitura.getEsitoXsd().addNewEsitoDocumento();
		esitoDocumento.setIdentificativo( idDoc );
		DiagnosticoXsdType diagnostico;
		for (int i=0;i < items.size(); i++) {
			diagnostico=esitoDocumento.addNewDiagnosticoXsd();
			DgnSchema currItem = (DgnSchema)items.get(i);
			diagnostico.setMessage( currItem.getMessage() );
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());
		}

		return getXmlText(esitoFornitura);
	}
	
	public static String addEsitoXsdDocumento(  final String content , 
												final String idDoc,
												List<IDiagnostico> items) throws XmlException {

		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		return addEsitoXsdDocumento( esitoFornitura, idDoc, items);
	}

	/**
	 * SaveOuter keeps the EsitoFornitura tag in the output, which is what lets the text overloads
	 * parse the string back as an EsitoFornituraDocument. The other options hoist namespace
	 * declarations, place them ahead of attributes, indent the output and set the character
	 * encoding option.
	 */
	public static String getXmlText(EsitoFornituraDocument.EsitoFornitura esitoFornitura) {
		XmlOptions opt =new XmlOptions();
		opt.setSaveAggressiveNamespaces();
		opt.setSavePrettyPrint();
		opt.setSaveOuter();

		opt.setCharacterEncoding("ISO-8859-1");
		opt.setSaveNamespacesFirst();

		return esitoFornitura.xmlText(opt);
	}
	
	/**
	 * Changes only the completo flag of EsitoXsd. This form needs no parsing, so it declares no
	 * XmlException.
	 */
	public static String setCompleto(  EsitoFornituraDocument.EsitoFornitura esitoFornitura ,
										final boolean completo)  {

		esitoFornitura.getEsitoXsd().setCompleto( completo );
		return getXmlText(esitoFornitura);
	}
	
	public static String setCompleto(final String content , final boolean completo) throws XmlException {

		EsitoFornituraDocument ed =EsitoFornituraDocument.Factory.parse(content);
		EsitoFornituraDocument.EsitoFornitura esitoFornitura = ed.getEsitoFornitura();
		return setCompleto( esitoFornitura, completo );
	}
	

	public static String addEsitoXsdDatiGenerali(  EsitoFornituraDocument.EsitoFornitura esitoFornitura ,
													List<IDiagnostico> items) {

		// Writes general-data schema diagnostics the same way as the header and document sections,
		// each with RC_SCARTO_FORN.
		ValidazioneXsdType esitoDatiGenerali = esitoFornitura.getEsitoXsd().addNewEsitoDatiGenerali();
		DiagnosticoXsdType diagnostico;
		for (int i=0;i < items.size(); i++) {
			diagnostico=esitoDatiGenerali.addNewDiagnosticoXsd();
			DgnSchema currItem = (DgnSchema)items.get(i);
			diagnostico.setMessage( currItem.getMessage() );
			diagnostico.setReturnCode(RC_SCARTO_FORN);
			diagnostico.setPath(currItem.getPath());
			diagnostico.setLine(currItem.getLine());
			diagnostico.setCol(currItem.getCol());
		}
		return getXmlText(esitoFornitura);
	}

}
