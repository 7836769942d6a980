/*
 * Converter that differs from the base only in its fixed record B length.
 */
package it.zallavo.entrate.sfe.xmlconverter.tomap.converters.impl.ird;

import it.zallavo.entrate.sfe.xml.converter.impl.AbstractConverterModel;
import it.zallavo.entrate.sfe.xmlconverter.tomap.converters.AbstractTelemConverter;

public class IRD13TelemConverter extends AbstractTelemConverter {


	public IRD13TelemConverter(final AbstractConverterModel model) {
		super(model);
	}

	/**
	 * Returns 39 instead of asking the model.
	 */
	@Override
	public int getRecordBLength() {
		return 39;
	}

}
