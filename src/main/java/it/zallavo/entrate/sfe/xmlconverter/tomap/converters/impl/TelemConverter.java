/*
 * General-purpose converter that keeps every behaviour of AbstractTelemConverter unchanged,
 * including the model's record B length.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.converters.impl;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.tomap.converters.AbstractTelemConverter;

public class TelemConverter extends AbstractTelemConverter {


	public TelemConverter(final AbstractConverterModel model) {
		super(model);
	}

}
