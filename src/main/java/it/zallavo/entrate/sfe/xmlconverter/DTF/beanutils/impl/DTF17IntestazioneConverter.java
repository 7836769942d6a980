/*
 * Converter definition reached for the code "DTF17Intestazione": the factory uppercases only the
 * first five characters, so "dtf17Intestazione" resolves here. It maps the root
 * DatiFatturaHeaderType as "DatiFatturaHeader" and continues on errors.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.dtf17.sco.dtf.DatiFatturaHeaderType;

public class DTF17IntestazioneConverter extends AbstractPojoMapConverter {

	public DTF17IntestazioneConverter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return DatiFatturaHeaderType.class;
	}

	@Override
	public String getFornituraName() {
		return "DatiFatturaHeader";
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
