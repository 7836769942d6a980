/*
 * Lists special cases by code, each with the region codes it covers, and answers through
 * isAgevolabile whether a given code and region form one of the listed pairs.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.enums;

public enum CasiParticolariAddizionale {
    AGEV1(1, new int[]{ 2, 8, 21}),
    AGEV2(2, new int[]{ 8, 21 }),
    AGEV3(3, new int[]{ 9 });

    private final int codice;
    private final int[] codiciRegione;

    public int getCodice() {
        return codice;
    }

    public int[] getCodiciRegione() {
        return codiciRegione;
    }

    CasiParticolariAddizionale(int codice, int[] codiciRegione) {
        this.codice = codice;
        this.codiciRegione = codiciRegione;
    }

    /**
     * Parses the region as an integer and scans every constant with a matching code. For example,
     * codice 2 with "21" gives true, and codice 3 with "21" gives false. A null or non-numeric
     * region makes parseInt throw, and the catch returns false.
     */
    public static boolean isAgevolabile(int codice, String codRegione) {
        try {
            int regione = Integer.parseInt(codRegione);
            for (CasiParticolariAddizionale cp : CasiParticolariAddizionale.values()) {
                if (codice == cp.getCodice()) {
                    int[] codiciRegione = cp.getCodiciRegione();
                    for (int j = 0; j < codiciRegione.length; j++) {
                        if (regione == codiciRegione[j]) return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
