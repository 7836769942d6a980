package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *  Liquida la differenza tra le colonne.
 */
public class LiquidaDifferenzaFraColonne extends LiquidatoreRiga {
    public static final int UGUALE = 1;
    public static final int MINORE_UGUALE = 12;
    public static final int MAGGIORE_UGUALE = 13;
    public static final int MINORE = 2;
    public static final int MAGGIORE = 3;
    double risultato = 0.0;

    /**
     * Costruttore.
     * @param t                 Trace
     * @param contenuto         Contenuto del modulo
     * @param tipoControllo     Tipo di controllo tra: uguaglianza, minore, maggiore, minore o uguale,
     *                          maggiore o uguale
     * @param colonnaDaControllare   Colonna da controllare
     * @param columns        Argomenti
     */
    public LiquidaDifferenzaFraColonne(final Trace t, final ContenutoDocumento contenuto, final int tipoControllo,
                                       final int colonnaDaControllare, final int... columns) {
        super(t, contenuto, tipoControllo, colonnaDaControllare, columns);
    }

    /**
     * Liquida componente.
     *
     * @param quadro Quadro in elaborazione.
     * @param nRiga  Numero della riga da controllare.
     * @param nMod   Numero del modulo in elaborazione.
     */
    @Override
    public void liquidaComponente(final String quadro, final int nRiga, final String nMod) {
        double diff = 0;

        // diff is the first column minus all the others, for example columns 5, 3, 1 giving 100 -
        // 30 - 20 = 50; with no columns it is 0.
        if (args != null) {
			for (int i = 0; i < args.length; i++) {
			    final String cod = getCodice(quadro, nRiga, args[i], nMod);
			    if (i == 0) {
			        diff = D(cod);
			    } else {
			        diff -= D(cod);
			    }
			}
		}

        final String codice = getCodice(quadro, nRiga, colonnaDaControllare, nMod);

		// Unknown tipoControllo values are treated as an equality check, and every result is
		// reported as BLOCCANTE_NO_BP.
		switch (tipoControllo) {
                case UGUALE:
                    controllaUguaglianza(codice, diff, d.getInf().BLOCCANTE_NO_BP);
                    break;

                case MINORE:
                    controllaMinore(codice, diff, d.getInf().BLOCCANTE_NO_BP);
                    break;

                case MAGGIORE:
                    controllaMaggiore(codice, diff, d.getInf().BLOCCANTE_NO_BP);
                    break;

                case MINORE_UGUALE:
                    controllaMinoreUguale(codice, diff, d.getInf().BLOCCANTE_NO_BP);
                    break;

                case MAGGIORE_UGUALE:
                    controllaMaggioreUguale(codice, diff, d.getInf().BLOCCANTE_NO_BP);
                    break;

			default :
			    controllaUguaglianza(codice, diff, d.getInf().BLOCCANTE_NO_BP);
			    break;
		}
    }
}
