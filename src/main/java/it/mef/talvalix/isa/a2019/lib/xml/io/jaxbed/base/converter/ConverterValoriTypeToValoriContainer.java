/*
 * Turns the JAXB-wrapped elements of a ValoriType into container beans of the matching kind,
 * keeping their input order. Each wrapper is unwrapped and its value matched against the file,
 * interval and single-value element types. Only the fields that kind carries are copied: the file,
 * min and max, or testo and valore.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.ElementoContainer;
import it.mef.talvalix.isa.a2019.beans.container.ElementoFileContainer;
import it.mef.talvalix.isa.a2019.beans.container.ElementoIntervalloContainer;
import it.mef.talvalix.isa.a2019.beans.container.ElementoSingoloContainer;
import it.mef.talvalix.isa.a2019.beans.container.ValoriContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoFileType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoIntervalloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoSingoloType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ElementoType;
import it.mef.talvalix.isa.lib.xml.modello.v1.ValoriType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Converti ValoriType in ValoriContainer
 */
public class ConverterValoriTypeToValoriContainer {

	public ValoriContainer convert(ValoriType valoriType){
		ValoriContainer valoriContainer = new ValoriContainer(); 
		List<ElementoContainer> listaElementi = new ArrayList<ElementoContainer>();
		// Only the runtime class of each unwrapped value decides the mapping, not the element's
		// tag name. A value matching none of the three types is dropped without any error.
		for(JAXBElement<? extends ElementoType> elementoType : valoriType.getElemento()){
			Object elementoObject = elementoType.getValue();
			if(elementoObject instanceof ElementoFileType){
				ElementoFileType elementoFileType = (ElementoFileType)elementoObject;
				ElementoFileContainer elementoFileContainer = new ElementoFileContainer();
				elementoFileContainer.setFile(elementoFileType.getFile());
				listaElementi.add(elementoFileContainer);
			}
			else if(elementoObject instanceof ElementoIntervalloType){
				ElementoIntervalloType elementoIntervalloType = (ElementoIntervalloType)elementoObject;
				ElementoIntervalloContainer elementoIntervalloContainer = new ElementoIntervalloContainer();
				// Max and min are copied exactly as they arrive, with no comparison between them
				// at this point.
				elementoIntervalloContainer.setValoreMax(elementoIntervalloType.getValoreMax());
				elementoIntervalloContainer.setValoreMin(elementoIntervalloType.getValoreMin());
				listaElementi.add(elementoIntervalloContainer);
			}
			else if(elementoObject instanceof ElementoSingoloType){
				ElementoSingoloType elementoSingoloType = (ElementoSingoloType)elementoObject;
				ElementoSingoloContainer elementoSingoloContainer = new ElementoSingoloContainer();
				elementoSingoloContainer.setTesto(elementoSingoloType.getTesto());
				elementoSingoloContainer.setValore(elementoSingoloType.getValore());
				listaElementi.add(elementoSingoloContainer);
			}
		}
		// The list is attached only when it holds something. For example, input of a file element,
		// an interval element and one unmatched element gives a two-item list. Input with only
		// unmatched elements, or no elements at all, leaves listaElementi at whatever the
		// container sets by default.
		if(listaElementi.size() > 0){
			valoriContainer.setListaElementi(listaElementi);
		}
		return valoriContainer;
	}
}
