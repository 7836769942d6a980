package it.wki.sispac.carrier.external.cribis.duproductv2;

/**
 * Extends Remote, so every call declares RemoteException; the eight arguments travel by position,
 * not by name.
 */
public interface DUProductV2 extends java.rmi.Remote {
    /**
     * Runs a product on the XML parameters given and returns the product's reply as XML text.
     */
    public java.lang.String getProductByXML(java.lang.String value0, java.lang.String value1, java.lang.String value2, java.lang.String value3, java.lang.String value4, java.lang.String value5, java.lang.String value6, java.lang.String value7) throws java.rmi.RemoteException;
}
