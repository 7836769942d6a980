/*
 * Registers this package's XML types with JAXB. A context built from the package name finds this
 * registry, and each create method returns a new, empty instance with primitives at 0 or false and
 * references at null.
 */
package it.wki.sispac.carrier.external.ark.service71;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the ArkServiceV3 types that ArkManagerCommand4 fills.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * Nothing is preset, so callers fill each field they need; primitives left unset still go out
     * as 0 or false.
     */
    public DocumentInfoWS createDocumentInfoWS() {
        return new DocumentInfoWS();
    }

    public Anagrafica createAnagrafica() {
        return new Anagrafica();
    }

    public ClasseDocumento createClasseDocumento() {
        return new ClasseDocumento();
    }

    public InfoTerzi createInfoTerzi() {
        return new InfoTerzi();
    }

    public CedolinoWS createCedolinoWS() {
        return new CedolinoWS();
    }

    public DittaWS createDittaWS() {
        return new DittaWS();
    }

    public FilialeWS createFilialeWS() {
        return new FilialeWS();
    }

    public CentroCostoWS createCentroCostoWS() {
        return new CentroCostoWS();
    }

    public ArrayOfCentroCostoWS createArrayOfCentroCostoWS() {
        return new ArrayOfCentroCostoWS();
    }

}
