package it.wki.external.webdesk.oneri;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.oneri package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ElencoOneri createElencoOneri() {
        return new ElencoOneri();
    }

    public OnereType createOnereType() {
        return new OnereType();
    }

}
