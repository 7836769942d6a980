/*
 * Fills the region name of the AN section from its numeric region code. Field B6 holds a 1-based
 * index into regioni, and B7 receives the matching name in upper case. B7 is then checked as
 * mandatory.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

@SuppressWarnings({"unused"})
public class TipoDichiarazione extends Sezione {

    // Order matters: a B6 value of n selects entry n-1, so 3 gives BOLZANO. Inserting or
    // reordering names changes which code maps to which region.
    public static final String[] regioni = {
        "Abruzzo",
        "Basilicata",
        "Bolzano",
        "Calabria",
        "Campania",
        "Emilia Romagna",
        "Friuli Venezia Giulia",
        "Lazio",
        "Liguria",
        "Lombardia",
        "Marche",
        "Molise",
        "Piemonte",
        "Puglia",
        "Sardegna",
        "Sicilia",
        "Toscana",
        "Trento",
        "Umbria",
        "Valle d'Aosta",
        "Veneto"
    };

    private String dataFinePresentazione;

    public TipoDichiarazione(Trace d, ContenutoDocumento doc, String dataFinePresentazione) {
        super(d, doc, "AN");
        this.d = d;
        this.dataFinePresentazione = dataFinePresentazione;
    }

    @Override
    protected void liquidaComponente() {
        super.liquidaComponente();

        int codRegione = I("B6");
        String campoRegione = "B7";
        // Codes of zero, negative codes and codes above the table size leave B7 untouched, so the
        // mandatory check then judges whatever B7 already holds.
        if (codRegione>0 && codRegione<=regioni.length)
            inserisciCampo(campoRegione, regioni[codRegione-1].toUpperCase());
        controllaCampoObbligatorio(campoRegione);
    }
}
