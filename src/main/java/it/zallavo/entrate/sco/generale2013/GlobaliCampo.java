/*
 * Holds one code's figures for Globali: a code, two amounts and counters of positive and negative
 * updates, read and written through plain accessors; the fields are package-visible and start
 * empty or at zero.
 */
package it.zallavo.entrate.sco.generale2013;

import java.io.Serializable;

public class GlobaliCampo implements Serializable {
	private static final long serialVersionUID = -4532482188631987725L;
	String fieldCodice = "";
    double fieldImporto = 0;
    int fieldNumeroPiu = 0;
    int fieldNumeroMeno = 0;
    double fieldImporto2 = 0;

    /**
     * A null code is replaced by a new empty string, so callers get a non-null value.
     */
    public String getCodice() {
        if (fieldCodice == null) {
            try {
                fieldCodice = new String();
            } catch (Throwable exception) {
                System.err.println("Exception creating codice property.");
            }
        }
        return fieldCodice;
    }

    public double getImporto() {
        return fieldImporto;
    }

    public double getImporto2() {
        return fieldImporto2;
    }

    public int getNumeroMeno() {
        return fieldNumeroMeno;
    }

    public int getNumeroPiu() {
        return fieldNumeroPiu;
    }

    public void setCodice(java.lang.String newCodice) {
        fieldCodice = newCodice;
    }

    public void setImporto( double newNumero ) {
        fieldImporto = newNumero;
    }

    public void setImporto2(double newImporto2) {
        fieldImporto2 = newImporto2;
    }

    public void setNumeroMeno(int newNumeroMeno) {
        fieldNumeroMeno = newNumeroMeno;
    }

    public void setNumeroPiu(int newNumeroPiu) {
        fieldNumeroPiu = newNumeroPiu;
    }
}
