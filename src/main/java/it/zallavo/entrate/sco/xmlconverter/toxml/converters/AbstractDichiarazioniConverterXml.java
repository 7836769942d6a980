/*
 * Fills supplies made of declarations. Each declaration map becomes a DocumentoType carrying the
 * "UID" identifier, with a front page filled by composeRecordB and, when the model names an
 * accounting section, that section filled by composeDichiarazione. Empty elements are then pruned
 * before the subclass defaults are applied. getDichiarazioneDocumentFromMap runs the same steps on
 * a standalone document. criptaDocumento has an empty body here.
 */
package it.zallavo.entrate.sco.xmlconverter.toxml.converters;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.ScoNamespaceContext;

import velneDor.gov.telrelio.DocumentoType;

import java.lang.reflect.Method;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

public abstract class AbstractDichiarazioniConverterXml extends AbstractConverterXML {

	public AbstractDichiarazioniConverterXml(AbstractConverterModel model) {
		super(model);

	}

	public void processDocumentoFornitura(Map<String, String> dichiarazione, XmlObject fornitura) throws Exception {

		if (dichiarazione != null) {

			GenericCreator creator = model.getCreatorXML();
			// newXmlObject appends the declaration through addNew<name> on the supply.
			DocumentoType dichiarazioneXml = (DocumentoType) newXmlObject(fornitura, model.getNodeNameDichiarazione());

			// rinomina il nodo della dichiarazione nel namespace del modello
			dichiarazioneXml.newCursor().setName(
					new QName(getNameSpaces().get(model.getModelloNameSpace()), model.getNodeNameDichiarazione()));

			dichiarazioneXml.setIdentificativo(dichiarazione.get("UID"));
			XmlObject frontespizio = getFrontespizio(dichiarazioneXml);
			creator.composeRecordB(dichiarazione, frontespizio);

			// hasDatiContabili itself goes through getXmlObjectOrMakeNew, so the check may already
			// create the section; the next call then finds it through its getter.
			if (hasDatiContabili(dichiarazioneXml)) {
				XmlObject datiContabili = getDatiContabili(dichiarazioneXml);
				creator.composeDichiarazione(dichiarazione, datiContabili);
			}

			/*
			 * rimuove i nodi vuoti della dichiarazione
			 */
			_removeEmptyRepeatableSections(dichiarazioneXml);

			// Runs after pruning, so defaults added here are not removed as empty.
			_fillDefaultValues(dichiarazioneXml);

		}
	}

	/**
	 * Requires a non-blank "UID". In the serialized text, "xml-fragment" tag names are replaced
	 * with the model's replacement before reparsing.
	 */
	public Document getDichiarazioneDocumentFromMap(Map<String, String> m) throws Exception {
		if (m == null) {
			throw new Exception("getDichiarazioneDocumentFromMap: mappa nulla");
		}

		String id = m.get("UID");
		if (id == null || id.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}

		XmlObject dichiarazione = initDocumentoDichiarazione(m);
		GenericCreator creator = model.getCreatorXML();

		creator.composeRecordB(m, getFrontespizio(dichiarazione));

		if (hasDatiContabili(dichiarazione)) {
			creator.composeDichiarazione(m, getDatiContabili(dichiarazione));
		}

		_removeEmptyRepeatableSections(dichiarazione);

		_fillDefaultValues(dichiarazione);


		String xmlText = dichiarazione.xmlText();
		xmlText = xmlText.replaceAll("xml-fragment", this.model.getXml_fragment_replacement());
		System.out.println(dichiarazione.xmlText());
		return XpathReaderFactory.getXMLReader(xmlText, new ScoNamespaceContext()).getDocument();
	}

	/**
	 * True only when the model names a section and fetching or creating it returns non-null; any
	 * exception yields false.
	 */
	protected boolean hasDatiContabili(XmlObject dichiarazione) {
		try {
			boolean definitoSuModel = this.model.getNodeNameDatiContabili() != null
					&& !this.model.getNodeNameDatiContabili().equals("");
			if (definitoSuModel && this.getDatiContabili(dichiarazione) != null) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Declares the model prefix and "sc" at the start of the new document, then sets the
	 * identifier through a reflective setIdentificativo(String) call; a missing "UID" passes null.
	 */
	public XmlObject initDocumentoDichiarazione(Map<String, String> dati) throws Exception {

		XmlObject dichiarazione = model.newDocumento();
		XmlCursor c = dichiarazione.newCursor();

		// inizio documento
		c.toNextToken();
		String ns = this.model.getModelloNameSpace();
		c.insertNamespace(ns, getNameSpaces().get(ns));

		ns = "sc";
		c.insertNamespace(ns, getNameSpaces().get(ns));

		String uid = dati.get("UID");

		Method getElemento = dichiarazione.getClass().getMethod("setIdentificativo", new Class[] { String.class });

		getElemento.invoke(dichiarazione, uid);

		return dichiarazione;

	}

	public XmlObject getDatiContabili(XmlObject dichiarazione) throws Exception {
		return getXmlObjectOrMakeNew(dichiarazione, this.model.getNodeNameDatiContabili());
	}

	public Document getRecordZDocumentFromMap(Map<String, String> m) throws Exception {
		return null;
	}
	
	@Override
	protected void criptaDocumento(Map<String, String> dichiarazione, XmlObject fornitura) {
		
	}

}
