package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Information;

/** <p>Classe destinata alle informazioni generiche
 */
public class Inf extends Information {     
    /** 
     * Costruttore di Inf.
     * Inizializza gli anni di interesse a partire dal nome del package
     */
    public Inf() {
        // le ultime cifre del nome del package indicano l'anno di presentazione
        String p = this.getClass().getPackage().getName();
        // The package name must end in four digits: "liquidatori2017" gives presentation year
        // 2017, reference year 2016 and ANNO_CORRENTE "17".
        ANNO_PRESENTAZIONE = Integer.parseInt( p.substring( p.length() - 4 ) );
        ANNO_RIFERIMENTO = ANNO_PRESENTAZIONE - 1;
        ANNO_CORRENTE = p.substring( p.length() - 2 );
    }
}
