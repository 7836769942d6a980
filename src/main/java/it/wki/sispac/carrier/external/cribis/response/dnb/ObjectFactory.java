/*
 * Gives JAXB a no-argument factory method for the root dbtx response type and for each type nested
 * under it: login and transaction statuses, response, Idr and Candidate. Each method returns a new
 * empty instance, which unmarshalling or the setters then fill.
 */
package it.wki.sispac.carrier.external.cribis.response.dnb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Dbtx createDbtx() {
        return new Dbtx();
    }

    public Dbtx.TransactionRs createDbtxTransactionRs() {
        return new Dbtx.TransactionRs();
    }

    public Dbtx.TransactionRs.Response createDbtxTransactionRsResponse() {
        return new Dbtx.TransactionRs.Response();
    }

    public Dbtx.TransactionRs.Response.Idr createDbtxTransactionRsResponseIdr() {
        return new Dbtx.TransactionRs.Response.Idr();
    }

    public Dbtx.LoginRs createDbtxLoginRs() {
        return new Dbtx.LoginRs();
    }

    public Dbtx.TransactionRs.Status createDbtxTransactionRsStatus() {
        return new Dbtx.TransactionRs.Status();
    }

    public Dbtx.TransactionRs.Response.Idr.Candidate createDbtxTransactionRsResponseIdrCandidate() {
        return new Dbtx.TransactionRs.Response.Idr.Candidate();
    }

    public Dbtx.LoginRs.Status createDbtxLoginRsStatus() {
        return new Dbtx.LoginRs.Status();
    }

}
