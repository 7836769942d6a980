/*
 * Serves as the base for per-element analyzers. Subclasses implement analyze.
 * getIncludeJaxbElement unmarshals a further XML document named by a path, using the stream and
 * the JAXB context of the analysis service given to the constructor.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public abstract class JaxbedTagAnalyzer {

	private JaxbedXmlAnalysisService mAnalysisService;

	/**
	 * 
	 * @param analysisService
	 */
	public JaxbedTagAnalyzer(JaxbedXmlAnalysisService analysisService) {
		this.mAnalysisService = analysisService;
	}

	/**
	 * 
	 * @param nomeElementoPadre
	 * @param xmlElementoPadre
	 * @param xmlElement
	 * @param indice
	 * @throws Exception
	 */
	abstract public void analyze(String nomeElementoPadre, Object xmlElementoPadre, Object xmlElement, int indice) throws Exception;

	/**
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public JAXBElement<?> getIncludeJaxbElement(String path) throws Exception {
		// The service resolves the path against the XML it last analyzed, so analizza must have
		// run first.
		try (InputStream is = mAnalysisService.getIncludeInputStream(path)) {
			JAXBContext jaxbContext = mAnalysisService.getJaxbContext();
			Unmarshaller unmarsh = jaxbContext.createUnmarshaller();
			// lettura senza DTD ed entita' esterne
			XMLInputFactory xif = XMLInputFactory.newFactory();
			// These two settings stop the reader from loading DTDs or resolving external entities
			// in the included document.
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader reader = xif.createXMLStreamReader(is);
			// XMLStreamReader is not AutoCloseable, so it is closed here. Try-with-resources then
			// closes the input stream.
			try {
				return (JAXBElement<?>) unmarsh.unmarshal(reader);
			} finally {
				reader.close();
			}
		}
	}
	
}
