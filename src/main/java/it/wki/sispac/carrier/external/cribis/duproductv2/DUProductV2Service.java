/*
 * Axis service interface for the product service: it gives the port address and a DUProductV2
 * port, either at the default address or at a given URL.
 */
package it.wki.sispac.carrier.external.cribis.duproductv2;

public interface DUProductV2Service extends javax.xml.rpc.Service {
    public java.lang.String getDUProductV2Address();

    public DUProductV2 getDUProductV2() throws javax.xml.rpc.ServiceException;

    public DUProductV2 getDUProductV2(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
