package it.wki.external.webdesk.familiari;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.familiari package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ElencoFamiliari createElencoFamiliari() {
        return new ElencoFamiliari();
    }

    public EventiType createEventiType() {
        return new EventiType();
    }

    public FamiliareType createFamiliareType() {
        return new FamiliareType();
    }

}
