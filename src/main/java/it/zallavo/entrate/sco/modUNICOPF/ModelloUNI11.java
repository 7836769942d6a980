package it.zallavo.entrate.sco.modUNICOPF;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico11;
import it.zallavo.entrate.sco.modUNICOPF2011.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2011.LiquidatoreUNI;
import it.zallavo.entrate.sco.modUNICOPF2011.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Classe da reimplementare per ogni modello.
 * 
 */
public class ModelloUNI11 extends ModelloUnico11 implements Assistenza
{
    /**
     * Prepara il quadro RX liquidandolo in modalita' assistenza.
     * 
     * @param studi
     * @param parametri
     * 
     * @return sempre 0
     */
    public int liquidaRXPrepara(boolean studi, boolean parametri)
    {
        // The global Costanti are set in assistance mode before the RX quadro is built and
        // liquidated.
        impostaCostanti(true, studi, parametri);
        ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
        Quadro RX = new QuadroRXPrepara(doc, "RX");
        RX.liquida();
        return 0;
    }

    /**
     * Controlla incongruenze del quadro AN e, se presenti, inserisce i campi
     * di conferma per AN, MN e MX.
     * 
     * @return il quadro sporco (vuoto se quadri puliti)
     */
    public String controllaFileWeb()
    {
        String quadroErrato = "";
        if (BI(182) == 1)
        {
            quadroErrato = "AN";
        }

        // AN is flagged when field 182 is 1, or when field 181 is not blank while field 182 is 0.
        // Either test alone is enough.
        if (!BS(181).trim().equals("") && BI(182) == 0)
        {
            quadroErrato = "AN";
        }

        if (quadroErrato.equals("AN"))
        {
            // The key is the quadro code plus "999999" plus "00000001", the same shape as the MN
            // and MX keys and the key read when listing quadri to confirm. All three get the value
            // "2".
            inserisciCampo(quadroErrato + "999999" + "00000001", "2");
            inserisciCampo("MN" + "99999900000001", "2");
            inserisciCampo("MX" + "99999900000001", "2");
        }

        return quadroErrato;
    }

    /**
     * Verifica che l'archivio importato sia stato creato da Uniconline PF.
     * 
     * @return messaggio di avviso (vuoto se l'archivio e' corretto)
     */
    public String controllaImportazione()
    {
        int[] campi = new int[]
        { 4, 5, 6, 19, 20, 27, 48 };
        boolean errore = false;
        String msg = "";

        if (Util.esisteAlmenoUnCampo(recordB, campi))
        {
            errore = true;
        }

        // Field 7 must match this exact value after trimming; anything else, including blank,
        // marks the archive as foreign.
        if (!BS(7).trim().equals("02327910580"))
        {
            errore = true;
        }

        // The 58..72 range is checked only when no earlier test failed. The outcome is the same
        // either way, since one failure already sets the message.
        if (!errore && Util.esisteAlmenoUnCampo(recordB, 58, 72))
            errore = true;

        if (errore)
        {
            msg = "Si sta tentando di importare un archivio "
                    + "che non \u00e8 stato creato da Uniconline PF. ";
            msg += "\nLa dichiarazione potrebbe essere " + "non corretta";
        }

        return msg;
    }

    /**
     * Sezione 7 del Frontespizio - Impegno alla trasmissione telematica al
     * tramite intermediario
     * 
     * @param recB
     * @param datiIntermediario
     */
    public void resetSezioneIntermediario(RecordParser recB,
            String[] datiIntermediario)
    {
        // data impegno
        recB.impostaValore("0", 158);
        // intermediario
        recB.impostaValore(datiIntermediario[1], 201);
        recB.impostaValore(datiIntermediario[2], 202);
        // presentato da
        recB.impostaValore("0", 203);
        recB.impostaValore("0", 204);
        recB.impostaValore("", 205);
        recB.impostaValore("0", 206);
        // Fields 205 and 206 were cleared just above but both branches overwrite them. Field 206
        // always ends as "1", and field 205 gets today's date only for type "13", otherwise "0".
        if (datiIntermediario[0].equals("13"))
        {
            recB.impostaValore(Util.getDataCorrente(), 205);
            recB.impostaValore("1", 206);
        }
        else
        {
            recB.impostaValore("0", 205);
            recB.impostaValore("1", 206);
        }
        // sezione banche aderenti
        if (!datiIntermediario[0].equals("10"))
        {
            // Fields 207..213 keep their values only for type "10".
            for (int i = 207; i <= 213; i++)
            {
                recB.impostaValore("", i);
            }
            return;
        }
    }

    @Override
    protected void azzeraTRecB()
    {
        // The superclass reset runs first; the fields below are then blanked on top of it.
        super.azzeraTRecB();
        // FRONTESPIZIO
        recordB.impostaValore("", 5);
        recordB.impostaValore("", 8);
        recordB.impostaValore("", 89);
        recordB.impostaValore("", 105);
        recordB.impostaValore("", 107);

        // eventi straordinari
        for (int i = 160; i <= 162; i++)
        {
            recordB.impostaValore("", i);
        }
        // impegno presentazione telematica
        for (int i = 215; i <= 224; i++)
        {
            recordB.impostaValore("", i);
        }
    }

    /**
     * Utilizzato dal driver di controlli per fare le verifiche di
     * assistenza/correttezza formale del singolo quadro
     * 
     * @param quadro
     *            quadro che si vuole controllare
     */
    @Override
    public void controlliFormaliAssistenza(String quadro)
    {
        super.controlliFormaliAssistenza(quadro);
        if (quadro.equals("RN"))
        {
            // For RN, the RV checks run as well, after RN's own.
            super.controlliFormaliAssistenza("RV");
        }
    }

    /** imposta Costanti all'interno del liquidatore (valori globali) */
    protected void impostaCostanti(boolean assistenza, boolean studi,
            boolean parametri)
    {
        Costanti.ANNO_PRESENTAZIONE = 2011;
        // Derived from the presentation year: 2011 - 1 = 2010. These are static globals, so they
        // affect every later liquidation until reset.
        Costanti.ANNO_RIFERIMENTO = Costanti.ANNO_PRESENTAZIONE - 1;
        // Runs before the mode-specific values are assigned, so those values are not cleared
        // afterwards.
        Costanti.azzeraRC();
        Costanti.ASSISTENZA = assistenza;
        if (!assistenza)
        {
            if (BL(160) == 1)
            {
                Costanti.CONFERMA = 8;
            }
            else
            {
                Costanti.CONFERMA = 14;
            }
            // The value 4 needs both tipoFornitore 7 and field 221 equal to 1; any other case gets
            // 16.
            if (tipoFornitore == 7 && BL(221) == 1)
            {
                Costanti.BLOCCANTE_NO_BP = 4;
            }
            else
            {
                Costanti.BLOCCANTE_NO_BP = 16;
            }
        }
        else
        {
            // In assistance mode all three levels are forced to 16, whatever the record holds.
            Costanti.WARNING_CONTROLLI = 16;
            Costanti.CONFERMA = 16;
            Costanti.BLOCCANTE_NO_BP = 16;
        }
        AltreCostanti.studi = studi;
        AltreCostanti.parametri = parametri;
        // web is true only when the context is exactly 1.
        AltreCostanti.web = BaseTelem.currentContext == 1;
    }

    /**
     * @return stringa di versione
     */
    protected String getVersione()
    {
        return "1.0.6";
    }

    protected Liquidatore createModelloUnico(ContenutoDocumento doc,
            String quadro, int tipo_fornitore, String cf_fornitore,
            int prog_invio, int num_invio)
    {
        return new LiquidatoreUNI(doc, quadro, tipo_fornitore, cf_fornitore,
                prog_invio, num_invio);
    }

    private String restituisciListaQuadriDaConfermare(
            String[] listaQuadriFigli)
    {
        String listaQuadriDaConfermare = "";

        for (int i = 0; i < listaQuadriFigli.length; i++)
        {
            // RN counts even when the declaration has no RN quadro. A quadro is left out only when
            // its confirmation field (code plus "99999900000001") equals 1. The result joins the
            // two-letter codes, e.g. "ANRB".
            if ((dich.esisteQuadro(listaQuadriFigli[i]) || listaQuadriFigli[i]
                    .equals("RN"))
                    && L(listaQuadriFigli[i] + "99999900000001") != 1)
            {

                listaQuadriDaConfermare += listaQuadriFigli[i];
            }
        }

        return listaQuadriDaConfermare;
    }

    /**
     * Restituisce i quadri figli del quadro indicato che risultano ancora da
     * confermare.
     * 
     * @param quadro
     *            nome del quadro genitore
     */
    public String impostaGerarchia(String quadro)
    {
        String[] listaQuadriFigli = new String[0];
        if (quadro.equals("RN"))
        {
            listaQuadriFigli = new String[]
            { "AN", "RA", "RB", "RC", "FA", "RP", "CR", "RL", "RM", "RT", "RW",
                    "AC", "QR" };
        }
        if (quadro.equals("RX"))
        {
            listaQuadriFigli = new String[]
            { "RN" };
        }
        // Any quadro other than "RN" or "RX" leaves the list empty, so an empty string is returned.
        return restituisciListaQuadriDaConfermare(listaQuadriFigli);
    }

    /**
     * Come impostaGerarchia, ma su un insieme ridotto di quadri figli.
     * 
     * @param quadro
     *            nome del quadro genitore
     * @return quadri figli ancora da confermare
     */
    public String impostaGerarchiaMini(String quadro)
    {
        String[] listaQuadriFigli = null;
        // Same rule as impostaGerarchia: only "RN" and "RX" give a list.
        if (quadro.equals("RN"))
        {
            listaQuadriFigli = new String[]
            { "AN", "RA", "RB", "RC", "FA", "RP", "RL" };
        }

        if (quadro.equals("RX"))
        {
            listaQuadriFigli = new String[]
            { "RN" };
        }
        return restituisciListaQuadriDaConfermare(listaQuadriFigli);
    }
}
