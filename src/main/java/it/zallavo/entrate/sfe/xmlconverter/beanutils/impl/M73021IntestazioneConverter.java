/*
 * Converter whose root is the Intestazione730Type header, named Intestazione. It continues on
 * errors and has no telem message.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche._73021.sco._730.Intestazione730Type;

public class M73021IntestazioneConverter extends AbstractPojoMapConverter  {
	

	public M73021IntestazioneConverter(String codiceFornitura) {
		super(codiceFornitura);
	}
	
	@Override
	public Class<?> getRootElementClass() {
		return Intestazione730Type.class;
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
		// False, unlike M73021Converter, which returns true for its Fornitura root.
		return false;
	}

}
