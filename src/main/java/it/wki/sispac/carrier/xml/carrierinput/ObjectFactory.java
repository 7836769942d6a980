package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Crea l'input di un comando che un altro comando esegue al suo interno (es. l'upload ftp della
 * bolla di document-management). Con CarrierInput, la radice, il contesto JAXB del package resta
 * quello di jaxb.index.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public CarrierInput createCarrierInput() {
        return new CarrierInput();
    }

    public OperationType createOperationType() {
        return new OperationType();
    }

    public UploadType createUploadType() {
        return new UploadType();
    }
}
