/*
 * Every method returns a new, empty bean, and no state is kept between calls.
 */
package it.wki.sispac.carrier.external.cna.sol;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Crea le classi della bolla; registra il package per JAXBContext.newInstance.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Xml createXml() {
        return new Xml();
    }

    public CartellaType createCartellaType() {
        return new CartellaType();
    }

    public FileType createFileType() {
        return new FileType();
    }

    /**
     * Chiavi is nested in FileType, so its method joins both names; JAXB finds nested types
     * through this registry just as it finds top-level ones.
     */
    public FileType.Chiavi createFileTypeChiavi() {
        return new FileType.Chiavi();
    }

    public ChiaveType createChiaveType() {
        return new ChiaveType();
    }
}
