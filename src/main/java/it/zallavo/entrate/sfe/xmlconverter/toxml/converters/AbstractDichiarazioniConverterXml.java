/*
 * Turns a declaration held as a key/value map into the model's XmlBeans declaration element,
 * either appended under a supply or built as a standalone DOM document. Both paths set the
 * identifier from the UID entry, fill the front page through the creator's record-B step, fill
 * accounting data only when the model names that section, then remove empty repeatable sections
 * and fill defaults, in that order. Node names, the creator and namespaces all come from the model
 * given to the constructor.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.lang.reflect.Method;
import java.util.Map;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

/**
 * Classe astratta base per poter convertire i dati contenuti nelle hashmap (vedi template di import) in XML.
 *
 */
public abstract class AbstractDichiarazioniConverterXml extends AbstractConverterXML {
	
	/**
	 * Costruttore. Richiede una istanza di {@link AbstractConverterModel}.
	 * @param model
	 */
	public AbstractDichiarazioniConverterXml( final AbstractConverterModel model ) {
		super(model);
	}

	/**
	 * A null map adds nothing to the supply; otherwise a new declaration child is appended to
	 * fornitura under the model's node name.
	 */
	@Override
	public void processDocumentoFornitura (final Map<String, String> dichiarazione, final XmlObject fornitura) throws Exception {
		
		if (dichiarazione != null) {
			final GenericCreator creator = this.model.getCreatorXML();
			
			final XmlObject dichiarazioneXml = newXmlObject(fornitura, this.model.getNodeNameDichiarazione());

			// The UID entry is passed through unchecked here, unlike the standalone path, which
			// rejects a blank one.
			ReflectionUtils.setValueObject("setIdentificativo", dichiarazioneXml, dichiarazione.get("UID"));
			
			final XmlObject frontespizio = getFrontespizio(dichiarazioneXml);
			creator.composeRecordB(dichiarazione, frontespizio);
			
			if (hasDatiContabili(dichiarazioneXml)) {
				final XmlObject datiContabili = getDatiContabili(dichiarazioneXml);
				creator.composeDichiarazione(dichiarazione, datiContabili);	
			}
			
			// Runs after both compose steps so it sees every section they created; defaults are
			// filled only after the removal.
			_removeEmptyRepeatableSections(dichiarazioneXml);
			_fillDefaultValues(dichiarazioneXml);
			
		}	
			
	}
	
	/**
	 * Builds the declaration as a detached document rather than under a supply, then reparses its
	 * text into a DOM Document using the model's namespace context.
	 */
	public Document getDichiarazioneDocumentFromMap( final Map<String, String> dati ) throws Exception {
		if (null == dati) {
			throw new Exception("getDichiarazioneDocumentFromMap: mappa nulla");
		}

		final String id = dati.get("UID");
		
		// A missing, empty or whitespace-only UID, such as "  ", is rejected before any XML is
		// built.
		if (id == null || id.trim().length() == 0) {
			throw new Exception("Identificativo non trovato per la dichiarazione");
		}
		
		final XmlObject dichiarazione = initDocumentoDichiarazione(dati); 
		final GenericCreator creator = this.model.getCreatorXML();
			
		creator.composeRecordB(dati, getFrontespizio(dichiarazione));
			
		if (hasDatiContabili(dichiarazione)) {
			creator.composeDichiarazione(dati, getDatiContabili(dichiarazione));
		}

		_removeEmptyRepeatableSections(dichiarazione);
		_fillDefaultValues(dichiarazione);

		String xmlText = dichiarazione.xmlText();

		// XmlBeans serialises content without a single root inside xml-fragment tags; every
		// occurrence is replaced by the model's name, and because replaceAll works on regexes, a
		// dollar sign or backslash in that name is read as a group reference or escape.
		xmlText = xmlText.replaceAll("xml-fragment", this.model.getXml_fragment_replacement());

		// Logs the text as it was before the fragment rename.
		logger.debug(dichiarazione.xmlText());
		
		return XpathReaderFactory
				.getXMLReader(xmlText, this.model.getSchemaComponents().getNamespaceContext())
				.getDocument();
	}
	
	/**
	 * Answers false when the model's node name is null or empty, when the lookup returns null, or
	 * when it throws; the exception is swallowed.
	 */
	protected boolean hasDatiContabili(final XmlObject dichiarazione) {
		try {
			boolean definitoSuModel = (null!=this.model.getNodeNameDatiContabili() && !this.model.getNodeNameDatiContabili().equals(""));
			if (definitoSuModel) {
				XmlObject datiContabili = getDatiContabili(dichiarazione);
				if (datiContabili != null) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	public XmlObject initDocumentoDichiarazione( final Map<String, String> dati ) throws Exception {
		XmlObject dichiarazione = this.model.newDocumento();
		XmlCursor cursor = dichiarazione.newCursor();
		// Moves from the document start onto the root element so the namespace declarations are
		// placed on that element.
		cursor.toNextToken();
		String ns = this.model.getModelloNameSpace();
		
		// Declares the model's prefix and the fixed sc prefix, each bound to the URI that
		// getNameSpaces() maps it to.
		cursor.insertNamespace(ns, getNameSpaces().get(ns));
		ns = "sc";
		cursor.insertNamespace(ns, getNameSpaces().get(ns));
		
		String UIDValue = dati.get("UID");
		
		// Here the identifier goes straight onto the new document object through its
		// setIdentificativo(String); a type without that method raises NoSuchMethodException.
		Method getElemento =  dichiarazione.getClass().getMethod("setIdentificativo", String.class);
		getElemento.invoke(dichiarazione, UIDValue);
		
		return dichiarazione;
	}
	
	/**
	 * Returns the existing accounting child, or appends a new one when the getter yields null, so
	 * this call can add an empty section.
	 */
	public XmlObject getDatiContabili( final XmlObject dichiarazione ) throws Exception {
		return getXmlObjectOrMakeNew(dichiarazione, this.model.getNodeNameDatiContabili());
	}
	
	@Override
	protected void criptaDocumento(Map<String, String> mittenteMap, XmlObject datiFornitura) {

	}
	
	public Document getRecordZDocumentFromMap(final Map<String, String> mittenteMap) throws Exception {
		return null;
	}
}
