/*
 * Concrete converter that keeps all inherited behaviour, including the default record B length of
 * 155.
 */
package it.zallavo.entrate.sco.xmlconverter.tomap.converters.impl;

import it.zallavo.entrate.sco.xmlconverter.AbstractConverterModel;
import it.zallavo.entrate.sco.xmlconverter.tomap.converters.AbstractTelemConverter;

public class TelemConverter extends AbstractTelemConverter {  

	public TelemConverter(AbstractConverterModel model) {
		super(model);
	}




}
