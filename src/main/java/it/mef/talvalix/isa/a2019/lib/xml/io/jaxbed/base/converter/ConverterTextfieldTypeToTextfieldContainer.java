/*
 * Builds a TextfieldContainer from a JAXB TextfieldType. It copies the simple fields, turns the
 * optional posizione enum into its constant name, and hands the nested model to
 * ConverterModelTypeToModelContainer.
 */
package it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.converter;

import it.mef.talvalix.isa.a2019.beans.container.TextfieldContainer;
import it.mef.talvalix.isa.lib.xml.modello.v1.TextfieldType;

public class ConverterTextfieldTypeToTextfieldContainer {

	public TextfieldContainer convert(TextfieldType textfieldType){
		TextfieldContainer textfieldContainer = new TextfieldContainer();
		textfieldContainer.setId(textfieldType.getId());
		textfieldContainer.setCodice(textfieldType.getCodice());
		textfieldContainer.setOutput(textfieldType.isOutput());
		if(textfieldType.getPosizione() != null){ // posizione non obbligatoria
			// The enum constant's name is stored as a string, and the null check guards the call
			// to name(), so an absent posizione leaves the container field untouched.
			textfieldContainer.setPosizione(textfieldType.getPosizione().name());
		}
		textfieldContainer.setStyle(textfieldType.getStyle());
		textfieldContainer.setStyleClass(textfieldType.getStyleClass());
		ConverterModelTypeToModelContainer converterModel = new ConverterModelTypeToModelContainer();
		// A new model converter is created on each call, so this converter holds no state of its
		// own between calls.
		textfieldContainer.setModelContainer(converterModel.convert(textfieldType.getModel()));
		return textfieldContainer;
	}
}
