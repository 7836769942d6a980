package it.wki.sispac.carrier.external.webdesk.wsservice02;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory degli elementi del servizio WebDesk WSService02, che condivide il data contract di WSService04.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    public ObjectFactory() {
    }
}
