/*
 * Configures the IRA21 header converter: the root bean is IntestazioneIRAPType, named
 * "Intestazione", with continueOnErrors true and hasMessaggioTelem false, unlike the enclosing
 * IRA21 converter.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.IntestazioneIRAPType;

public class IRA21IntestazioneConverter extends AbstractPojoMapConverter {

	public IRA21IntestazioneConverter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return IntestazioneIRAPType.class;
	}

	@Override
	public String getFornituraName() {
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
