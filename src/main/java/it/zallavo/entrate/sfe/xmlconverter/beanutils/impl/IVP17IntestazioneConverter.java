/*
 * Map-to-object converter for the IVP17 header. Its conversions produce an IntestazioneIVPType
 * root named "Intestazione" and continue past field errors.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.ivp17.sco.ivp.IntestazioneIVPType;

public class IVP17IntestazioneConverter extends AbstractPojoMapConverter {

	public IVP17IntestazioneConverter(String codiceFornitura) {
		super(codiceFornitura);
	}
	

	public Class<?> getRootElementClass() {
		return IntestazioneIVPType.class;
	}
	

	public String getFornituraName() {
		return "Intestazione";
	}
	

	public boolean continueOnErrors() {
		return true;
	}
	

	public boolean hasMessaggioTelem() {
		return false;
	}	

}
