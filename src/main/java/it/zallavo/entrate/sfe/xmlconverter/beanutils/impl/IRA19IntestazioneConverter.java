/*
 * Header converter for the ira supply: it uses IntestazioneIRAPType as its root class and
 * Intestazione as its name, continues on errors, and, unlike IRA19Converter, reports no
 * MessaggioTelem.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.IntestazioneIRAPType;

public class IRA19IntestazioneConverter extends AbstractPojoMapConverter
{

    public IRA19IntestazioneConverter(String codiceFornitura) {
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
