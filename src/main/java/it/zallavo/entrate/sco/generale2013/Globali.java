/*
 * Keeps running figures per string code in a map of GlobaliCampo entries, creating an entry on
 * first use. The importo methods add to or overwrite the amounts and count positive and negative
 * updates. aggiornaModulo keeps the largest number seen in the positive counter, which
 * ricavaMaxModuli reads back. The ricava getters return 0 for an unknown code.
 */
package it.zallavo.entrate.sco.generale2013;

import java.util.HashMap;

public class Globali extends HashMap<String, GlobaliCampo> {
	private static final long serialVersionUID = -5284532733120775510L;

    public Globali() {
        super();
    }

    public Globali(int initialCapacity) {
        super(initialCapacity);
    }

    public Globali(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    /**
     * Adds importo to the code's total and counts its sign: after addizionaImporto("X", 5) and
     * addizionaImporto("X", -2), X holds 3 with numeroPiu 1 and numeroMeno 1; a zero amount
     * changes neither counter.
     */
    public void addizionaImporto(String codice, double importo) {
        if (containsKey(codice)) {
            GlobaliCampo gc = get(codice);
            gc.setImporto(gc.getImporto() + importo);
            if (importo > 0) {
                gc.setNumeroPiu(gc.getNumeroPiu() + 1);
            }
            if (importo < 0) {
                gc.setNumeroMeno(gc.getNumeroMeno() + 1);
            }
        } else {
            GlobaliCampo mioCampo = new GlobaliCampo();
            mioCampo.setImporto(importo);
            mioCampo.setCodice(codice);
            if (importo > 0) {
                mioCampo.setNumeroPiu(1);
            }
            if (importo < 0) {
                mioCampo.setNumeroMeno(1);
            }
            put(codice, mioCampo);
        }
    }

    /**
     * Keeps the maximum num per code in numeroPiu: calls with 3 then 2 leave 3, and a later 5
     * raises it to 5.
     */
    public void aggiornaModulo(String codice, int num) {
        if (containsKey(codice)) {
            GlobaliCampo gc = get(codice);
            if (gc.getNumeroPiu() < num) {
                gc.setNumeroPiu(num);
            }
        } else {
            GlobaliCampo mioCampo = new GlobaliCampo();
            mioCampo.setNumeroPiu(num);
            mioCampo.setCodice(codice);
            put(codice, mioCampo);
        }
    }

    public boolean esisteCodice(String codice) {
        return containsKey(codice);
    }

    public double ricavaImporto(String codice) {
        return (get(codice) == null) ? 0 : get(codice).getImporto();
    }

    public double ricavaImporto2(String codice) {
        return (get(codice) == null) ? 0 : get(codice).getImporto2();
    }

    public int ricavaMaxModuli(String cod) {
        return ricavaPositivi(cod);
    }

    public int ricavaNegativi(String codice) {
        return (get(codice) == null) ? 0 : get(codice).getNumeroMeno();
    }

    public int ricavaPositivi(String codice) {
        return (get(codice) == null) ? 0 : get(codice).getNumeroPiu();
    }

    /**
     * Overwrites the amount instead of adding; a positive or negative value sets its counter to 1
     * and leaves the other counter as it was, so an entry can report both after successive writes.
     */
    public void scriviImporto(String codice, double importo) {
        if (containsKey(codice)) {
            GlobaliCampo gc = get(codice);
            gc.setImporto(importo);
            if (importo > 0) {
                gc.setNumeroPiu(1);
            }
            if (importo < 0) {
                gc.setNumeroMeno(1);
            }
        } else {
            GlobaliCampo mioCampo = new GlobaliCampo();
            mioCampo.setImporto(importo);
            mioCampo.setCodice(codice);
            if (importo > 0) {
                mioCampo.setNumeroPiu(1);
            }
            if (importo < 0) {
                mioCampo.setNumeroMeno(1);
            }
            put(codice, mioCampo);
        }
    }

    /**
     * Writes the second amount; on a new entry neither counter is set, while on an existing one
     * the sign sets numeroPiu or numeroMeno to 1 as in scriviImporto.
     */
    public void scriviImporto2(String codice, double importo) {
        if (esisteCodice(codice)) {
            GlobaliCampo gc = get(codice);
            gc.setImporto2(importo);
            if (importo > 0) {
                gc.setNumeroPiu(1);
            }
            if (importo < 0) {
                gc.setNumeroMeno(1);
            }
        } else {
            GlobaliCampo mioCampo = new GlobaliCampo();
            mioCampo.setImporto2(importo);
            mioCampo.setCodice(codice);
            put(codice, mioCampo);
        }
    }
}
