package it.wki.external.webdesk.studisettore;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.studisettore package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CampiStudiDiSettoreType createCampiStudiDiSettoreType() {
        return new CampiStudiDiSettoreType();
    }

    public ElencoStudiDiSettore createElencoStudiDiSettore() {
        return new ElencoStudiDiSettore();
    }

    public SoggettoType createSoggettoType() {
        return new SoggettoType();
    }

}
