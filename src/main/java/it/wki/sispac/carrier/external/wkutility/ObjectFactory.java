package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: it.wki.sispac.carrier.external.wkutility
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetGuidResponse }
     * 
     */
    public GetGuidResponse createGetGuidResponse() {
        // Each method returns a fresh empty instance; callers fill the fields themselves.
        return new GetGuidResponse();
    }

    /**
     * Create an instance of {@link Convert2PdfResponse }
     * 
     */
    public Convert2PdfResponse createConvert2PdfResponse() {
        return new Convert2PdfResponse();
    }

    /**
     * Create an instance of {@link UploadFile }
     * 
     */
    public UploadFile createUploadFile() {
        return new UploadFile();
    }

    /**
     * Create an instance of {@link GetGuid }
     * 
     */
    public GetGuid createGetGuid() {
        return new GetGuid();
    }

    /**
     * Create an instance of {@link UploadFileResponse }
     * 
     */
    public UploadFileResponse createUploadFileResponse() {
        return new UploadFileResponse();
    }

    /**
     * Create an instance of {@link Convert2Pdf }
     * 
     */
    public Convert2Pdf createConvert2Pdf() {
        return new Convert2Pdf();
    }

}
