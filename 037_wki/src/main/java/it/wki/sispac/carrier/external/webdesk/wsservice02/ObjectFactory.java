package it.wki.sispac.carrier.external.webdesk.wsservice02;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory degli elementi del servizio WebDesk WSService02.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
