package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.Information;

/** <p>Classe destinata alle informazioni generiche
 */
public class Inf extends Information {
    /**
     * Costruttore di Inf.
     * Inizializza gli anni di interesse a partire dal nome del package:
     * le ultime quattro cifre indicano l'anno di presentazione.
     */
    public Inf() {
        super(Integer.parseInt(Inf.class.getPackage().getName().substring(Inf.class.getPackage().getName().length() - 4)));
    }
}
