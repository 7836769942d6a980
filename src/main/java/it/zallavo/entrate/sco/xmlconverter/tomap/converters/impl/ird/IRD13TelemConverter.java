package it.zallavo.entrate.sco.xmlconverter.tomap.converters.impl.ird;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.tomap.converters.AbstractTelemConverter;

/**
 * 
 * Classe concreta di converter per gli xml IRD13.
 * la lunghezza del recordB è 39 caratteri.
 * 
 *
 */
public class IRD13TelemConverter  extends AbstractTelemConverter {

	/**
	 * Only record B length differs from the base converter.
	 */
	public IRD13TelemConverter(AbstractConverterModel model) {
		super(model);
	}

	@Override
	public int getRecordBLength() {
		return 39;
	}



}
