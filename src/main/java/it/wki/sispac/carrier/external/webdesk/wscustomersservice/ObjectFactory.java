package it.wki.sispac.carrier.external.webdesk.wscustomersservice;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the WSCustomersService types: the service shares the WebSuite data contract (the
 * credential among them) of WSService04, whose factory this one is.
 */
@XmlRegistry
public class ObjectFactory extends it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory {

    public ObjectFactory() {
    }

}
