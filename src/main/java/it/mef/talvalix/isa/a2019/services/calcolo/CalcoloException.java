/*
 * Checked exception of the calcolo services. ElaborazioneSvc and PosizioniCalcolo wrap failures in
 * it, and each constructor passes its arguments straight to Exception.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

public class CalcoloException extends Exception {

    public CalcoloException() {
        super();
    }

    public CalcoloException(String message) {
        super(message);
    }

    public CalcoloException(Throwable cause) {
        super(cause);
    }

    public CalcoloException(String message, Throwable cause) {
        super(message, cause);
    }

    public CalcoloException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
