/*
 * JAX-RPC service contract that supplies DUListV2 stubs at the configured address or at a
 * caller-given URL.
 */
package it.wki.sispac.carrier.external.cribis.dulistv2;

public interface DUListV2Service extends javax.xml.rpc.Service {
    public java.lang.String getDUListV2Address();

    public DUListV2 getDUListV2() throws javax.xml.rpc.ServiceException;

    public DUListV2 getDUListV2(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
