/*
 * Integer constants shared through an interface: income-type codes, amount caps, row numbers and
 * bonus income limits.
 */
package it.zallavo.entrate.sco.calcolo2019.costanti;

public interface RedditiLavoro {
    /**
     * The two bonus income limits evaluate to 26600 and 24600.
     */
    static final int
    PENSIONE=1,
    LAVORO=2,
    LSU=3,
    FRONTALIERI=4,
    LAVOROCAMPIONE=5,
    PENSIONECAMPIONE=6,
    PENSIONEORFANI=7,
    PENSIONEORFANICAMPIONE=8,
    MAX_FRONTALIERI=7500, 
    MAX_LSU=9296,
    MAX_CAMPIONE=6700,
    MAX_ORFANI=1000,
    RIGA_BONUS_LAV=14,
    PRIMA_RIGA_LAVORO=1,
    ULTIMA_RIGA_LAVORO=3,
    RIGA_PREMI_RISULTATO=4,
    REDDITO_MAX_BONUS=26000+600,
    REDDITO_SOGLIA_BONUS=24000+600,
    IMPORTO_MAX_BONUS=960;
}
