/*
 * Describes how an IRA supply maps to Java beans. The root element binds to Fornitura, each
 * declaration binds to DichiarazioneIRAPType, and the header is handled by a sub-converter
 * registered under "IRA20Intestazione". The supply code passed to the constructor goes straight to
 * the base converter.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.DichiarazioneIRAPType;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.Fornitura;

public class IRA20Converter extends AbstractPojoMapConverter implements IDefinitionsPojoWithDocumento, ISubConverter {

	public IRA20Converter(String codiceFornitura) {
		super(codiceFornitura);
	}

	@Override
	public Class<?> getRootElementClass() {
		return Fornitura.class;
	}

	@Override
	public String getFornituraName() {
		return "Fornitura";
	}

	@Override
	public Class<?> getDocumentoElementClass() {
		return DichiarazioneIRAPType.class;
	}

	@Override
	public String getDocumentoName() {
		return "dichiarazione";
	}

	@Override
	protected String getDocumentoType() {
		return "DichiarazioneIRAPType";
	}

	@Override
	public boolean continueOnErrors() {
		return true;
	}

	@Override
	public boolean hasDocumentList() {
		return true;
	}

	@Override
	public boolean hasMessaggioTelem() {
		return true;
	}

	@Override
	public SubConverterDefinition[] getSubConverters() {
		return new SubConverterDefinition[] {
				new SubConverterDefinition("IRA20Intestazione", "intestazione")
		};
	}

}
