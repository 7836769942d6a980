/*
 * Replaces an include tag during JAXB tree analysis with the content resolved from its url through
 * the inherited getIncludeJaxbElement, at the same position in its parent list.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.includeresolver;

import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.JaxbedTagAnalyzer;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.JaxbedXmlAnalysisService;
import it.mef.talvalix.isa.lib.xml.modello.v1.IncludeType;

import java.util.List;

import javax.xml.bind.JAXBElement;

public class IncludeTypeAnalyzer extends JaxbedTagAnalyzer {

	public IncludeTypeAnalyzer(JaxbedXmlAnalysisService analysisService) {
		super(analysisService);
	}

	@Override
	public void analyze(String fieldName, Object xmlElementParent, Object xmlElement, int index) throws Exception {
		// xmlElementParent must be the list that holds the include, and index must be the
		// include's position in that list.
		List<Object> includeList = (List<Object>) xmlElementParent;
		IncludeType includeType = (IncludeType) xmlElement;
		String url = includeType.getUrl();
		JAXBElement<?> jaxbElement = getIncludeJaxbElement(url);
		// sostituisce il tag include con il contenuto referenziato
		includeList.remove(index);
		// Adding at the same index after the removal keeps the order of the siblings. The
		// unwrapped value is stored, not its JAXBElement wrapper.
		includeList.add(index, jaxbElement.getValue());
	}
}
