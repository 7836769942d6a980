/*
 * Maps each expense constant to a numeric code and a fixed limit, read back through two getters;
 * the constants carry no other behaviour.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

public enum AltreSpese {
    INTERESSIMUTUIALTRI(8, 2066),
    INTERESSIMUTUIRECUPERO(9, 2582),
    INTERESSIMUTUIABITAZ(10, 2582),
    SPESEISTRUZIONE(12, 800),
    SPESEFUNEBRI(14, 1550),
    SPESEADDETTI(15, 2100),
    SPESESPORTIVE(16, 210),
    SPESEINTERMEDIAZIONE(17, 1000),
    SPESECANONI(18, 2633),
    EROGAZIONICALAMITA(20, 2066),
    EROGAZIONIASD(21, 1500),
    EROGAZIONIMUTUOSOCC(22, 1300),
    SPESEVETERINARIE(29, 387),
    SPESEASILINIDO(33, 632),
    PREMIASSICURAZIONI(36, 530),
    PREMIDISABILI(38, 750),
    PREMINONAUTOSUFF(39, 1291),
    ABBONAMENTITRASPORTO(40, 250),
    EROGAZIONIONLUS(61, 30000),
    EROGAZIONIPARTITI(62, 30),
    EROGAZIONIONLUSISCRITTE(71, 30000),
    EROGAZIONIVOLONTARIATO(76, 30000);

    /**
     * Exceeds every codice listed here, the largest of which is 76.
     */
    public static final int CODICE_MAX = 100;

    private final int codice;
    private final int limite;

    /**
     * The first argument becomes codice, so SPESESPORTIVE(16, 210) gives codice 16 and limite 210.
     */
    AltreSpese(int value, int limite) {
        this.codice = value;
        this.limite = limite;
    }

    public int getCodice() {
        return codice;
    }

    public int getLimite() {
        return limite;
    }
}
