/*
 * Static lookups by title: a form inside a configuration, and a section inside a form.
 */
package it.zallavo.talvalix.isa.main.utility;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.exceptions.CalcoloException;

public class CalcoloUtility {

    /**
     * Returns the first form whose title equals the argument, or null if none matches; no
     * CalcoloException is thrown here despite the throws clause. Forms with a null title are
     * skipped.
     */
    public static QuadroBean estraiQuadro(String quadroDaEstrarre, ConfigurazioneBean configurazioneBean) throws CalcoloException {

        QuadroBean quadroBean;

        for (QuadroBean qb : configurazioneBean.getListaQuadri()) {
            if ((qb.getTitoloQuadro() != null) && (qb.getTitoloQuadro().equals(quadroDaEstrarre))) {
                quadroBean = qb;
                return quadroBean;
            }
        }

        return null;
    }

    /**
     * Returns the first section with a matching title, skipping null titles; a miss throws
     * CalcoloException instead of returning null. A null argument never matches, so it also
     * throws.
     */
    public static SezioneBean estraiSezione(String sezioneDaEstrarre, QuadroBean quadroBean) throws CalcoloException {

        SezioneBean sezioneBean;

        for (SezioneBean sb : quadroBean.getListaSezioni()) {
            if ((sb.getTitoloSezione() != null) && (sb.getTitoloSezione().equals(sezioneDaEstrarre))) {
                sezioneBean = sb;
                return sezioneBean;
            }
        }
        throw new CalcoloException("Sezione " + sezioneDaEstrarre + " non presente nell'elenco quadri.");
    }
}
