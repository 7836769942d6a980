/*
 * Declares the IRA21 supply to the generic pojo-map converter: the root bean is Fornitura, and
 * each document is a DichiarazioneIRAPType under the name "dichiarazione". It returns true for
 * continueOnErrors, hasDocumentList and hasMessaggioTelem.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.DichiarazioneIRAPType;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.Fornitura;

public class IRA21Converter extends AbstractPojoMapConverter implements IDefinitionsPojoWithDocumento, ISubConverter {

	public IRA21Converter(String codiceFornitura) {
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

	/**
	 * The header part is handled by a separate converter registered as "IRA21Intestazione" and
	 * tied to the "intestazione" name.
	 */
	@Override
	public SubConverterDefinition[] getSubConverters() {
		return new SubConverterDefinition[] {
				new SubConverterDefinition("IRA21Intestazione", "intestazione")
		};
	}
}
