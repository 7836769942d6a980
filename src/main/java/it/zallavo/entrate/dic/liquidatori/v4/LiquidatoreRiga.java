package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *  Liquidatore riga.
 */
public abstract class LiquidatoreRiga extends Liquidatore {
    public static final int UGUALE = 1;
    public static final int MINORE_UGUALE = 12;
    public static final int MAGGIORE_UGUALE = 13;
    public static final int MINORE = 2;
    public static final int MAGGIORE = 3;
    int[] args;

    int colonnaDaControllare;

    int tipoControllo = -1;

    /**
     * Costruttore.
     * @param t                 Trace
     * @param contenuto         Contenuto del modulo
     * @param tipoControllo     Tipo di controllo tra: uguaglianza, minore, maggiore, minore o uguale,
     *                          maggiore o uguale
     * @param colonnaDaControllare   Colonna da controllare
     * @param columns           Argomenti
     */
    public LiquidatoreRiga(final Trace t, final ContenutoDocumento contenuto, final int tipoControllo,
                           final int colonnaDaControllare, final int... columns) {
        super(t, contenuto);
        this.colonnaDaControllare = colonnaDaControllare;
        // columns may be empty, and subclasses must also allow args to be null.
        args = columns;
        this.tipoControllo = tipoControllo;
    }

    /**
     * Liquida componente.
     * @param quadro Quadro in elaborazione.
     * @param nRiga  Numero della riga da controllare.
     * @param nMod   Numero del modulo in elaborazione.
     */
    public abstract void liquidaComponente(String quadro, int nRiga, String nMod);

    /**
     * Restituisce un codice composto da:
     * Quadro + Riga + Colonna + Mod.
     * @param quadro    Quadro
     * @param riga      Riga
     * @param colonna   Colonna
     * @param nMod      Numero Modulo
     * @return  Codice
     */
    protected String getCodice(final String quadro, final int riga, final int colonna, final String nMod) {
        // The code is the frame, then the row and column each padded to three digits, then nMod as
        // given; for example "RN", row 5, column 2, module "00000001" gives "RN005002" +
        // "00000001".
        return quadro + Util.formNum(3, riga)
                + Util.formNum(3, colonna) + nMod;
    }
}
