/*
 * Request pairing a CompanyInfo with one idFatturaRx. Both are nullable references, set and read
 * unchanged, and idFatturaRx is boxed so it can stay unset.
 */
package it.wki.sispac.carrier.external.wkisdirest;


public class GetPassiveBillRequest {

    protected CompanyInfo companyInfo;
    protected Long idFatturaRx;

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfo value) {
        this.companyInfo = value;
    }

    public Long getIdFatturaRx() {
        return idFatturaRx;
    }

    public void setIdFatturaRx(Long value) {
        this.idFatturaRx = value;
    }
}
