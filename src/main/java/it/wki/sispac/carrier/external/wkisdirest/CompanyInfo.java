/*
 * Plain data holder for the company BillScanner works for. It supplies the license and target code
 * passed to the list call, the VAT number used as the filter, and the starting index.
 */
package it.wki.sispac.carrier.external.wkisdirest;


/**
 * Azienda per cui si scaricano le fatture passive: partita iva, codice destinatario e indice raggiunto.
 */
public class CompanyInfo {

    protected String product;
    protected String license;
    /**
     * BillScanner.scan adds this value to the request's partiteIva list, so it selects whose
     * passive invoices are listed.
     */
    protected String pIva;
    /**
     * Passed together with license on every getListPendingPassiveBillV2 call.
     */
    protected String targetCode;
    /**
     * Used as the start when scan gets no fromIndex. When this is also null the scan starts from
     * 0.
     */
    protected Long index;

    public String getProduct() {
        return product;
    }

    public void setProduct(String value) {
        this.product = value;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String value) {
        this.license = value;
    }

    public String getpIva() {
        return pIva;
    }

    public void setpIva(String value) {
        this.pIva = value;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String value) {
        this.targetCode = value;
    }

    public Long getIndex() {
        return index;
    }

    public void setIndex(Long value) {
        this.index = value;
    }
}
