/*
 * Converter definition for the ira supply. It names Fornitura as the root class and
 * DichiarazioneIRAPType as the document class, reports hasDocumentList and hasMessaggioTelem as
 * true, and continues after errors. The header is left to a sub-converter, listed in
 * getSubConverters.
 */
package it.zallavo.entrate.sfe.xmlconverter.beanutils.impl;

import it.zallavo.entrate.sfe.xmlconverter.beanutils.abstr.AbstractPojoMapConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.IDefinitionsPojoWithDocumento;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.abstr.ISubConverter;
import it.zallavo.entrate.sfe.xmlconverter.DTF.beanutils.definitions.SubConverterDefinition;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.DichiarazioneIRAPType;
import it.gov.telrelio.specifichetecniche.ira21.sco.ira.Fornitura;

public class IRA19Converter extends AbstractPojoMapConverter  implements IDefinitionsPojoWithDocumento, ISubConverter
{

    public IRA19Converter(String codiceFornitura) {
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
        // Holds the simple class name of the document type and is equal to
        // DichiarazioneIRAPType.class.getSimpleName().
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
        // Builds a new array on each call; its single entry pairs the name IRA19Intestazione with
        // intestazione.
        return new SubConverterDefinition[] { 
            new SubConverterDefinition("IRA19Intestazione", "intestazione")
        };
    }

}
