/*
 * Gives one factory method per generated type, each returning a new instance with default field
 * values; because it is marked @XmlRegistry, JAXB looks for this class when a context is built
 * from the package name.
 */
package it.wki.sispac.carrier.external.ark.service63;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the ArkService types that ArkManagerCommand3 fills.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * The returned object has null references, zero numbers and false flags until it is filled.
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
