/*
 * Converter definition that ConverterFactory loads for the code "DTF17" through its code plus
 * "Converter" naming rule and one-String constructor. It uses DatiFatturaType as both root and
 * document element, both named "DatiFattura". It has no document list and no Telem message, and
 * conversion continues past errors.
 */
package it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.gov.telrelio.specifichetecniche.dtf17.sco.dtf.DatiFatturaType;

public class DTF17Converter extends AbstractPojoMapConverter implements IDefinitionsPojoWithDocumento, ISubConverter {
	
	public DTF17Converter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return DatiFatturaType.class;
	}

	@Override
	public String getFornituraName() {
		return "DatiFattura";
	}

	@Override
	public Class<?> getDocumentoElementClass() {
		return DatiFatturaType.class;
	}

	@Override
	public String getDocumentoName() {
		return "DatiFattura";
	}

	@Override
	public boolean continueOnErrors() {
		return true;
	}

	@Override
	public boolean hasDocumentList() {
		return false;
	}

	@Override
	public boolean hasMessaggioTelem() {
		return false;
	}

	@Override
	public SubConverterDefinition[] getSubConverters() {
		// An empty array rather than null, so callers that loop over it run zero times.
		return new SubConverterDefinition[]{};
	}
}
