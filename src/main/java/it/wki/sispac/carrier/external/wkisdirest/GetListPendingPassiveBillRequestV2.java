/*
 * Request bean whose nullable Date and Long bounds are each set on their own and stay null when
 * unset; the partiteIva list is filled by adding to the list that getPartiteIva returns.
 */
package it.wki.sispac.carrier.external.wkisdirest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Filtro delle fatture passive in attesa: partite iva, intervallo di date e di indici (estremi compresi).
 */
public class GetListPendingPassiveBillRequestV2 {

    protected Date dataFatturaDa;
    protected Date dataFatturaA;
    /**
     * Boxed Long rather than long, so an unset bound stays null instead of defaulting to 0.
     */
    protected Long idFatturaRxDa;
    protected Long idFatturaRxA;
    protected List<String> partiteIva;

    public Date getDataFatturaDa() {
        return dataFatturaDa;
    }

    public void setDataFatturaDa(Date value) {
        this.dataFatturaDa = value;
    }

    public Date getDataFatturaA() {
        return dataFatturaA;
    }

    public void setDataFatturaA(Date value) {
        this.dataFatturaA = value;
    }

    public Long getIdFatturaRxDa() {
        return idFatturaRxDa;
    }

    public void setIdFatturaRxDa(Long value) {
        this.idFatturaRxDa = value;
    }

    public Long getIdFatturaRxA() {
        return idFatturaRxA;
    }

    public void setIdFatturaRxA(Long value) {
        this.idFatturaRxA = value;
    }

    /**
     * Creates the list on the first call and returns the same live list afterwards. With no setter
     * this is the only way to fill it, and the result is never null.
     */
    public List<String> getPartiteIva() {
        if (partiteIva == null) {
            partiteIva = new ArrayList<String>();
        }
        return this.partiteIva;
    }
}
