package it.wki.sispac.carrier.external.cna.sol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bolla di un invio: l'albero delle cartelle che contengono i file spediti.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "xml", propOrder = { "cartella" })
public class Xml {

    // This is the single root folder. It is null when the element is absent, so a walk of the tree
    // has to check it first.
    protected CartellaType cartella;

    public CartellaType getCartella() {
        return cartella;
    }

    public void setCartella(CartellaType value) {
        this.cartella = value;
    }
}
