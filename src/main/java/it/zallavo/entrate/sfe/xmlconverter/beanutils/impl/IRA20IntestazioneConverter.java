/*
 * Configures the shared POJO-map converter for an IntestazioneIRAPType root named Intestazione,
 * continuing past errors and answering false to hasMessaggioTelem, where IRA20Converter answers
 * true.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.IntestazioneIRAPType;

/**
 * Handles only the Intestazione header, so it declares no documento list.
 */
public class IRA20IntestazioneConverter extends AbstractPojoMapConverter {

	public IRA20IntestazioneConverter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return IntestazioneIRAPType.class;
	}

	@Override
	public String getFornituraName() {
		// Capitalised, unlike the lower-case intestazione target name that IRA20Converter gives
		// this sub converter.
		return "Intestazione";
	}

	@Override
	public boolean continueOnErrors() {
		return true;
	}

	@Override
	public boolean hasMessaggioTelem() {
		return false;
	}

}
