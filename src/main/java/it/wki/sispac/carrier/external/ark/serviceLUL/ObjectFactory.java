/*
 * Registers this package's JAXB types. Building a context from the package name finds this
 * registry, and each create method returns a new instance with nothing set.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the ArkServiceLul types that ArkManagerCommand5 fills.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public InfoAutorizzazioneLul createInfoAutorizzazioneLul() {
        return new InfoAutorizzazioneLul();
    }

    public DocumentLulWS createDocumentLulWS() {
        return new DocumentLulWS();
    }

    public ClasseDocumentoLul createClasseDocumentoLul() {
        return new ClasseDocumentoLul();
    }

    /**
     * Returns this package's Anagrafica, a different class from the same-named types in service71
     * and arkon, so an import must point at serviceLUL to get these four fields.
     */
    public Anagrafica createAnagrafica() {
        return new Anagrafica();
    }

    public DipendenteLul createDipendenteLul() {
        return new DipendenteLul();
    }

    public ArrayOfCentroCostoLul createArrayOfCentroCostoLul() {
        return new ArrayOfCentroCostoLul();
    }

    public CentroCostoLul createCentroCostoLul() {
        return new CentroCostoLul();
    }

    public FilialeLul createFilialeLul() {
        return new FilialeLul();
    }

}
