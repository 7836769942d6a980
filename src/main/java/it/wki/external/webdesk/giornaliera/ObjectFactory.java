package it.wki.external.webdesk.giornaliera;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.giornaliera package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public AziendaType createAziendaType() {
        return new AziendaType();
    }

    public DipendenteType createDipendenteType() {
        return new DipendenteType();
    }

    public MensileAziendaType createMensileAziendaType() {
        return new MensileAziendaType();
    }

    public MensileDipendenteType createMensileDipendenteType() {
        return new MensileDipendenteType();
    }

    public GiornoType createGiornoType() {
        return new GiornoType();
    }

    public WebDesk createWebDesk() {
        return new WebDesk();
    }

}
