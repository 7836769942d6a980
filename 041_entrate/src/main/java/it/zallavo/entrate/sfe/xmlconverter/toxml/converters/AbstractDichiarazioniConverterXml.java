/*
 * Builds the XML of a tax declaration from a flat string map, either as a child node inside a
 * supply (fornitura) document or as a standalone DOM document. Both paths run the same steps in
 * the same order: create the declaration node, let the model's creator write record B into the
 * frontispiece, write accounting data only when hasDatiContabili allows it, then prune empty
 * repeatable sections and fill defaults. The model supplies node names, namespaces, the creator
 * and the schema components. Subclasses override the per-supply step and the default filling.
 */
package it.zallavo.entrate.sfe.xmlconverter.toxml.converters;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.toxml.creators.GenericCreator;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ReflectionUtils;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.util.Map;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Document;

public abstract class AbstractDichiarazioniConverterXml extends AbstractConverterXML {

	public AbstractDichiarazioniConverterXml(AbstractConverterModel model) {
		super(model);
	}
	
	/**
	 * Process the declaration map within fornitura
	 * @param mapDichiarazione
	 * @param xmlFornitura
	 * @throws Exception
	 */
	@Override
	public void processDocumentoFornitura(Map<String, String>	mapDichiarazione, XmlObject xmlFornitura) throws Exception {
		
		// A null map leaves the supply unchanged and raises no error, whereas
		// getDichiarazioneDocumentFromMap throws on a null map.
		if( mapDichiarazione != null){
					
			GenericCreator creator = model.getCreatorXML();
			XmlObject xmlDichiarazione = newXmlObject(xmlFornitura, model.getNodeNameDichiarazione());
			
			ReflectionUtils reflectionUtils = new ReflectionUtils();
			// The identifier is set by reflection, through a method named setIdentificativo on the
			// generated node, with the map's "UID" value. Unlike the standalone path, this path
			// does not check that value first.
			reflectionUtils.setValueObject("setIdentificativo", xmlDichiarazione, mapDichiarazione.get("UID"));
			
			XmlObject frontespizio = getFrontespizio(xmlDichiarazione);
			// Record B data goes under the frontispiece child, not directly under the declaration
			// node.
			creator.composeRecordB(mapDichiarazione, frontespizio);
			
			if (hasDatiContabili(xmlDichiarazione)) {
				XmlObject datiContabili = getDatiContabili(xmlDichiarazione);
				creator.composeDichiarazione(mapDichiarazione, datiContabili);			
			}
			
			// Pruning always comes before default filling. A subclass whose _fillDefaultValues
			// does nothing still gets the pruning.
			_removeEmptyRepeatableSections(xmlDichiarazione);
			_fillDefaultValues(xmlDichiarazione);
		
		}
	}
	
	@Override
	public Document getDichiarazioneDocumentFromMap(Map<String, String> mapDichiarazioniTelematiche)
            throws Exception {

		// Both checks run before any XML is built. A UID made only of spaces, such as "  ", trims
		// to length 0 and is rejected like a missing one.
		if( mapDichiarazioniTelematiche == null){
    		throw new Exception("getDichiarazioneDocumentFromMap: mappa nulla");
    	}
    	
    	String identificativo = mapDichiarazioniTelematiche.get("UID");
    	if(identificativo == null || identificativo.trim().length() == 0){
    		throw new Exception("Identificativo non trovato per la dichiarazione");
    	}

        // Crea il documento 
    	XmlObject dichiarazioneDocument = initDocumentoDichiarazione(mapDichiarazioniTelematiche);
    	GenericCreator creator = model.getCreatorXML();
    	
    	XmlObject frontespizio = getFrontespizio(dichiarazioneDocument);
    	creator.composeRecordB(mapDichiarazioniTelematiche, frontespizio);

       	// sezione dati contabili solo se esiste
		if (hasDatiContabili(dichiarazioneDocument)) {
			// Here composeDichiarazione receives the whole document, while
			// processDocumentoFornitura passes the node returned by getDatiContabili.
			creator.composeDichiarazione(mapDichiarazioniTelematiche, dichiarazioneDocument);			
		}
        
		_removeEmptyRepeatableSections(dichiarazioneDocument);
        _fillDefaultValues(dichiarazioneDocument);
        
        String xmlXhtml = dichiarazioneDocument.xmlText();
        // replaceAll renames every occurrence of the fragment placeholder, opening and closing
        // tags alike, to the model's replacement name. The pattern has no regex metacharacters, so
        // it matches literally.
        xmlXhtml = xmlXhtml.replaceAll("xml-fragment", model.getXml_fragment_replacement());
        logger.debug(dichiarazioneDocument.xmlText());
        
        // The serialized text is parsed again, with the schema's namespace context, and the
        // returned DOM comes from that parse rather than from the XmlObject.
        return (XpathReaderFactory.getXMLReader( xmlXhtml, model.getSchemaComponents().getNamespaceContext())).getDocument();
	}

	@Override
	protected void criptaDocumento(
			Map<String, String> mapDichiarazioniTelematiche,
			XmlObject dichiarazioneDocument) {
	}

	@Override
	public Document getRecordZDocumentFromMap( Map<String, String> mapDichiarazioni) throws Exception {
		return null;
	}
	
	
	/**
	 * Returns true only when the model names a non-empty accounting node and getDatiContabili
	 * returns non-null. Any exception from that lookup is caught and reported as false, so callers
	 * skip the section instead of failing.
	 */
	protected boolean hasDatiContabili(XmlObject dichiarazioneDocument) {
		try {
			boolean definitoSuModel = (model.getNodeNameDatiContabili() != null && ! model.getNodeNameDatiContabili().equals(""));
			if (definitoSuModel && getDatiContabili(dichiarazioneDocument) != null) {
				
				return true;
			}
			else return false;			
		} catch(Exception e) {
			return false;
		}
		
	}

	/**
	 * Init dichiaration
	 * @param mapDichiarazioniTelematiche
	 * @return the current dichiaration
	 * @throws Exception
	 */
	public XmlObject initDocumentoDichiarazione(Map<String, String> mapDichiarazioniTelematiche) throws Exception
	{
		XmlObject dichiarazioneDocument = model.newDocumento();
        
		// toNextToken moves the cursor from the document start to its first token. Both namespace
		// declarations are inserted there: the model prefix, then the "sc" prefix, each with its
		// URI looked up in getNameSpaces by prefix.
		XmlCursor c = dichiarazioneDocument.newCursor();
  
        c.toNextToken();
        String ns = model.getModelloNameSpace();
        c.insertNamespace(ns, (String) getNameSpaces().get(ns));
                
        ns = "sc";
        c.insertNamespace(ns, (String) getNameSpaces().get(ns));

        String uid = mapDichiarazioniTelematiche.get("UID");

        return dichiarazioneDocument;
	}
    
    /**
     * The lookup goes through getXmlObjectOrMakeNew with the model's accounting node name, so it
     * depends on that name being set.
     */
    public XmlObject getDatiContabili(XmlObject dichiarazioneDocument) throws Exception {
    	return getXmlObjectOrMakeNew(dichiarazioneDocument, model.getNodeNameDatiContabili());
    }
}
