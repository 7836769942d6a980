package it.wki.sispac.carrier.external.wkisdirest;


/**
 * Una fattura passiva: il file e il file dei metadati, in Base64.
 */
public class GetPassiveBillResponse {

    /**
     * BillScanner decodes both fields with the MIME Base64 decoder, so line breaks in the text are
     * accepted.
     */
    protected String file;
    protected String fileMetadata;

    public String getFile() {
        return file;
    }

    public void setFile(String value) {
        this.file = value;
    }

    public String getFileMetadata() {
        return fileMetadata;
    }

    public void setFileMetadata(String value) {
        this.fileMetadata = value;
    }
}
