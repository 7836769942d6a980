package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Vector;

/**
 * Classe che implementa i contenuti della sezione Fabbricati del rigo RB, XB,
 * YB
 *
 */
public class SezioneFabbricati extends Sezione {

    double tolleranzaTotale = 0.0;

    // Componenti della sezione Fabbricati del Fascicolo 1
    protected String s_Rendita;
    protected String s_Utilizzo;
    protected String s_Giorni;
    protected String s_Percentuale;
    protected String s_CodiceCanone;
    protected String s_Canone;
    protected String s_CasiPart;
    protected String s_Continuazione;
    // Componenti precalcolati del Fascicolo 2
    protected String s_Imponibile;
    // Componenti aggiuntivi del Fascicolo 1
    protected String s_Cod_Comune; // Contiene il codice catastale
    protected String s_Ici;
    public String s_CedolareSecca;
    protected String s_Imponibile21;
    protected String s_Imponibile19;
    protected String quadroB;

    double rivalutazione = 105.00;

    public SezioneFabbricati(Trace d, ContenutoDocumento doc, // contenuto
            // del
            // documento
            // da
            // gestire
            String quadro, // quadro da gestire
            long numMaxMod, // numero massimo modelli del quadro
            int primaRiga, // indice prima riga del quadro
            int ultimaRiga) { // indice ultima riga del quadro
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
        s_Rendita = "001";
        s_Utilizzo = "002";
        s_Giorni = "003";
        s_Percentuale = "004";
        s_CodiceCanone = " ";
        s_Canone = "005";
        s_CasiPart = "006";
        s_Continuazione = "007";
        s_Imponibile = "008";
        s_Cod_Comune = "009";
        s_Ici = "010";
        s_CedolareSecca = "012";
        s_Imponibile21 = "013";
        s_Imponibile19 = "014";
        if (quadro.equals("RB")) {
            rivalutazione = 100.00;
            quadroB = quadro;
        } else if (quadro.equals("BD"))
            quadroB = "XB";
        else
            quadroB = "YB";
    }

    @Override
    protected void preliquidaComponente() {
        // Pulizia di tutti i campi imponibile

        String quadroCalcolati = quadro;
        if (quadro.equals("BD"))
            quadroCalcolati = "XB";
        else if (quadro.equals("BC"))
            quadroCalcolati = "YB";
        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
            doc.dich.eliminaQuadroRigaColonna(quadroCalcolati + Util.formNum(3, indriga) + s_Imponibile);
    }

    @Override
    protected void liquidaComponente() {
        // Inizializzazione dei vettori dello storico dei fabbricati
        Vector<String> imponPert = new Vector<>();
        Vector<String> giorniPert = new Vector<>();

        String coordinateAbPrinc = "";

        // Controllo la continuazione parte I
        String s_ultimaRiga = Util.formNum(3, ultimaRiga);
        String rigaPrecedente = "";
        String modelloPrecedente = "";
        double comodo = 0.0;
        double TotGiorniAbitazionePrincipale = 0.0;
        // Variabili necessarie alla gestione dei fabbricati
        double TotgiorniDeduzione1 = 0.0;
        double TotgiorniDeduzione6 = 0.0;
        double TotimponibileDeduzione1 = 0.0;
        double TotimponibileDeduzione6 = 0.0;
        double giorni = 0.0;
        double deduzione = 0.0;
        int flagTipoCalcolo = 0;
        int primaRigaFabbricato = 0;
        int primoModelloFabbricato = 0;
        int ultimaRigaFabbricato = 0;
        int ultimoModelloFabbricato = 0;
        double rendita = 0.0;
        double canone = 0.0;
        double renditaUtilizzo8 = 0.0;
        double canoneUtilizzo8 = 0.0;
        double TotaleRenditaTassazioneOrdinaria = 0.0;
        double TotaleCanoneTassazioneOrdinaria = 0.0;
        double TotaleRenditaTassazioneOrdinariaAgevolata = 0.0;
        double TotaleCanoneTassazioneOrdinariaAgevolata = 0.0;
        double TotaleRenditaCedolareOrdinaria = 0.0;
        double TotaleCanoneCedolareOrdinaria = 0.0;
        double TotaleRenditaCedolareAgevolata = 0.0;
        double TotaleCanoneCedolareAgevolata = 0.0;
        double giorniDeduzione1 = 0.0;
        double giorniDeduzione5 = 0.0;
        double giorniDeduzione6 = 0.0;
        double imponibileDeduzione1 = 0.0;
        double imponibileDeduzione5 = 0.0;
        double imponibileDeduzione6 = 0.0;
        boolean tassazioneInBaseAllaRendita = true;
        double memRendita = 0.0;
        double memCasiParticolari = 0.0;
        boolean utilizzo16 = false;
        String memCodCat = " ";
        boolean codCatAssente = false;
        boolean codCatPresente = false;

        doc.dich.eliminaQuadro("ZB");

        if (D(quadro + "001" + s_Continuazione + "00000001") > 0)
            DIA(d.getInf().CONFERMA, "1218", quadro + "001" + s_Continuazione + "00000001", "");

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) // modelli
        {
            String mioModello = Util.formNum(8, indmod);
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) // righe
            {
                String miaRiga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello))
                // è presente il modello
                {
                    // Controllo la continuazione parte I
                    if (d.getInf().ASSISTENZA) {
                        if (D(quadro + miaRiga + s_Continuazione + mioModello) == 1.0) {
                            if (indriga == 1) {
                                rigaPrecedente = s_ultimaRiga;
                                modelloPrecedente = Util.formNum(8, indmod - 1);
                            } else {
                                rigaPrecedente = Util.formNum(3, indriga - 1);
                                modelloPrecedente = mioModello;
                            }
                            if (!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente))
                                DIA(d.getInf().WARNING_CONTROLLI, "1217",
                                        quadro + miaRiga + s_Continuazione + mioModello, "");
                        }
                    }
                    if (D(quadro + miaRiga + s_Continuazione + mioModello) == 1.0) {
                        /*
                         * 1219 Prima riga di continuazione I/X/Y xxx poichè la
                         * riga/colonna xxx presente nel precedente
                         * prospetto/pagina è uguale a zero,il modello/pagina
                         * deve essere sostituito con il precedente (Conferma)
                         */
                        // Se la rendita della riga di continuazione del
                        // rigo RB, del rigo XB o del rigo YB è diversa dalla
                        // rendita contenuta nel prospetto precedente
                        // allora il modello (o la pagina) deve essere
                        // sostituito con il precedente.
                        // Effettuo il controllo sulla riga 001 di
                        // continuazione
                        if (indriga == 1 && indmod > 1) {
                            // memRendita is kept from the first row of the current building, so
                            // every continuation row is compared with the building's own rent. A
                            // continuation row of a different building never takes part.
                            if (D(quadro + miaRiga + s_Rendita + mioModello) != memRendita) {
                                if (memCasiParticolari != 3.0) {
                                    if (!((D(quadro + miaRiga + s_CasiPart + mioModello)
                                            == 3.0) || ((D(quadro + s_ultimaRiga + s_CasiPart
                                            + Util.formNum(8, indmod - 1)) == 3.0))))
                                    {
                                        // Controllo se utilizzato il quadro
                                        // per dichiarare i redditi
                                        // fondiari degli immobili per cui è
                                        // stata adottata la cedolare secca
                                        if (!((L(quadro + miaRiga + s_Utilizzo + mioModello) == 16) && (L(
                                                quadro + miaRiga + s_CedolareSecca + mioModello) == 1))
                                                && !((L(quadro + s_ultimaRiga + s_Utilizzo
                                                + Util.formNum(8, indmod - 1)) == 16) && (L(quadro
                                                + s_ultimaRiga + s_CedolareSecca
                                                + Util.formNum(8, indmod - 1)) == 1)))
                                        {
                                            // utilizzo16 is set by a first row with utilizzo 16
                                            // and cedolare secca 1 and cleared at the next first
                                            // row, so warning 1219 is suppressed only for the
                                            // continuation rows of that building.
                                            if (!utilizzo16)
                                                DIA(d.getInf().CONFERMA, "1219",
                                                        quadro + miaRiga + s_Rendita + mioModello, "");
                                        }
                                    }
                                }
                            }
                        }
                        if (indriga != 1) {
                            if (D(quadro + miaRiga + s_Rendita + mioModello) != memRendita) {
                                if (memCasiParticolari != 3.0) {
                                    if (!((D(quadro + miaRiga + s_CasiPart + mioModello)
                                            == 3.0) || (D(quadro + Util.formNum(3, indriga - 1) + s_CasiPart
                                            + mioModello) == 3.0)))
                                    {
                                        // Controllo se utilizzato il quadro
                                        // per dichiarare i redditi
                                        // fondiari degli immobili per cui è
                                        // stata adottata la cedolare secca
                                        if (!((L(quadro + miaRiga + s_Utilizzo + mioModello) == 16) && (L(
                                                quadro + miaRiga + s_CedolareSecca + mioModello) == 1))
                                                && !utilizzo16)
                                            DIA(d.getInf().CONFERMA, "1219",
                                                    quadro + miaRiga + s_Rendita + mioModello, "");
                                    }
                                }
                            }
                        }

                        if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello)) {
                            if (!S(quadro + miaRiga + s_Cod_Comune + mioModello).equals(memCodCat)) {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1208",
                                        quadro + miaRiga + s_Cod_Comune + mioModello, "");
                            }
                        }

                        // codCatPresente and codCatAssente are reset on each first row. If they
                        // mix within one building's continuation rows, message 1209 is raised on
                        // every continuation row from the point where both are seen.
                        if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello))
                            codCatPresente = true;
                        else
                            codCatAssente = true;
                        if (codCatPresente && codCatAssente)
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1209",
                                    quadro + miaRiga + s_Cod_Comune + mioModello, "");
                    } else {
                        // Non-continuation row: this starts a new building. It records the
                        // reference values that its continuation rows will be compared against.
                        memRendita = L(quadro + miaRiga + s_Rendita + mioModello);
                        memCasiParticolari = L(quadro + miaRiga + s_CasiPart + mioModello);
                        utilizzo16 = L(quadro + miaRiga + s_Utilizzo + mioModello) == 16
                                && L(quadro + miaRiga + s_CedolareSecca + mioModello) == 1;
                        memCodCat = S(quadro + miaRiga + s_Cod_Comune + mioModello);
                        codCatAssente = false;
                        codCatPresente = false;
                    }

                    // Controllo la rendita
                    if (D(quadro + miaRiga + s_Rendita + mioModello) == 0) {
                        // Rendita U del Fascicolo1
                        if (D(quadro + miaRiga + s_CasiPart + mioModello) != 3.0)
                            DIA(d.getInf().CONFERMA, "1016", quadro + miaRiga + s_Rendita + mioModello, "");
                        // campo vuoto
                    } // if (... s_Rendita ...)

                    // Controllo Tipo utilizzo
                    if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 0) // campo
                    // Tipo
                    // utilizzo
                    // U
                    // Fascicolo
                    // 1
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + miaRiga + s_Utilizzo + mioModello, ""); // campo
                    // vuoto

                    // Controllo giorni
                    if ((D(quadro + miaRiga + s_Giorni + mioModello) == 0)
                            && (D(quadro + miaRiga + s_Utilizzo + mioModello) != 7.0)) // campo
                        // U
                        // non
                        // uguale
                        // a
                        // abitazione
                        // a
                        // disposizione
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + miaRiga + s_Giorni + mioModello, ""); // campo
                    // U
                    // Fascicolo
                    // 1
                    // vuoto

                    // Controllo percentuale di possesso
                    if ((D(quadro + miaRiga + s_Percentuale + mioModello) == 0)
                            && ((D(quadro + miaRiga + s_Utilizzo + mioModello) != 7.0))) // Percentuale
                        // di
                        // possesso
                        // U
                        // Fascicolo
                        // 1
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                                quadro + miaRiga + s_Percentuale + mioModello, "");

                    /* 1214 Manca il codice Canone di Locazione U E2 ML9 Conferma La percentuale Canone di Locazione e' gia' stata
                    indicata dall'utente, ma manca il relativo codice. PRG-CO
                     */
                    if (D(quadro + miaRiga + s_Canone + mioModello) == 0
                            && !(D(quadro + miaRiga + s_CasiPart + mioModello) == 4.0))
                        if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 3.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 4.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                            DIA(d.getInf().CONFERMA, "1214", quadro + miaRiga + s_Canone + mioModello, "");

                    /* 1215 Mancato Codice Percentuale Canone di Locazione U I.0 Conferma A fronte della presenza di un canone di locazione viene
                    rilevato il mancato o errato inserimento del codice percentuale in campo U ML6.
                     */
                    if (D(quadro + miaRiga + s_Canone + mioModello) > 0)
                        if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 1.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 4.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                            DIA(d.getInf().CONFERMA, "1215", quadro + miaRiga + s_Canone + mioModello, "");

                    /* 1216 Presenza di un codice Canone di Locazione non congruente con la
                    forma di utilizzo U C.0 Conferma Il codice che identifica il Canone di Locazione e' stato indicato dall'utente ma
                    incongruente con il tipo di utilizzo . PRG-CO
                     */
                    // Controllo compatibilità riga continuazione, tipo utilizzo, codice part. Fascicolo 1
                    if ((D(quadro + miaRiga + s_Utilizzo + mioModello) != 9.0))
                        if ((D(quadro + miaRiga + s_CasiPart + mioModello) == 1.0)
                                || (D(quadro + miaRiga + s_CasiPart + mioModello) == 3.0))
                            DIA(d.getInf().CONFERMA, "1216", quadro + miaRiga + s_CasiPart + mioModello, "");

                    /* 1203 Codici Contrattuali incongruenti con l'utilizzo
                    I.0 Conferma Il codice che identifica il contratto e' stato indicato dall'utente a fronte di una forma di utilizzo
                    incongruente. PRG-CO
                     */
                    // Controllo compatibilità riga continuazione, tipo utilizzo, codice part. Fascicolo 1
                    if ((D(quadro + miaRiga + s_CasiPart + mioModello) == 4.0))
                        if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 1.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 4.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                            DIA(d.getInf().CONFERMA, "1203", quadro + miaRiga + s_CasiPart + mioModello, "");

                    // Controllo compatibilità riga continuazione, tipo
                    // utilizzo, codice part. Fascicolo 1
                    if ((D(quadro + miaRiga + s_CasiPart + mioModello) == 5.0))
                        if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 1.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 4.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                            DIA(d.getInf().CONFERMA, "1204", quadro + miaRiga + s_CasiPart + mioModello, "");

                    // Controllo compatibilità riga continuazione, tipo
                    // utilizzo, codice part. Fascicolo 1
                    if ((D(quadro + miaRiga + s_CasiPart + mioModello) == 6.0))
                        if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 1.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 4.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)
                                && !(D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                            DIA(d.getInf().CONFERMA, "1205", quadro + miaRiga + s_CasiPart + mioModello, "");

                    /* 1200 Codice ICI incongruente Modello unico - Informazione La riga contiene informazioni relative all'imposta comunale sugli
                    immobili (ICI); l' imposta comunale sugli immobili non e' dovuta, in quanto risulta un' utilizzo con casi
                    particolari equiparato alla pertinenza, esistenza di una pertinenza, esistenza di una continuazione, oppure
                    l''utilizzo non e' di tipo redditiale. PRG-CO
                     */
                    // Controllo ICI
                    if ((L(quadro + miaRiga + s_Ici + mioModello) > 0))
                        if ((L(quadro + miaRiga + s_Continuazione + mioModello) == 1))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1200", quadro + miaRiga + s_Ici + mioModello, "");

                    /*
                     * 1201 ICI incongruente con Utilizzo o Codice particolare/
                     * continuazione U ... Informazione Esiste un' incompatibilità tra il codice ''ICI'' dichiarato e le seguenti
                     * componenti ''Utilizzo''=''1'', ''Rendita ICI = 0'', "Casi particolari" = '3 - utilizzo equiparato alla
                     * pertinenza, 4 - esistenza pertinenza ,5 - esistenza continuazione, 6 - utilizzo diverso da quelli redditivi
                     * (ad es. soggetto esente, presenza parte comune, etc.). PRG-CO
                     */
                    if ((L(quadro + miaRiga + s_Ici + mioModello) > 0))
                        if (((L(quadro + miaRiga + s_Rendita + mioModello) == 0)
                                && !(L(quadro + miaRiga + s_CasiPart + mioModello) == 3L)) || ((L(quadro
                                + miaRiga + s_Utilizzo + mioModello) == 0)))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1201", quadro + miaRiga + s_Ici + mioModello, "");

                    /* 1222 Codice ICI Assente Informazione Assenza del codice previsto per l' ICI PRG-CO
                     */
                    if (d.getInf().ASSISTENZA)
                        if (L(quadro + miaRiga + s_Ici + mioModello) == 0
                                && L(quadro + miaRiga + s_Continuazione + mioModello) == 0
                                && L(quadro + miaRiga + s_Rendita + mioModello) != 0
                                && L(quadro + miaRiga + s_Utilizzo + mioModello) != 1
                                && L(quadro + miaRiga + s_Utilizzo + mioModello) != 5)
                            DIA(4, "1222", quadro + miaRiga + s_Ici + mioModello, "");

                    /* 1012 Codice Catastale errato o non esistente Conferma/Blocc PRG-CO
                    Il codice catastale non corrisponde ad alcun comune italiano o estero.
                     */
                    if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello))
                        if (!(ComuniProvincia.esisteCodCat(S(quadro + miaRiga + s_Cod_Comune + mioModello))))
                            DIA(16, "1012",
                                    quadro + miaRiga + s_Cod_Comune + mioModello,
                                    S(quadro + miaRiga + s_Cod_Comune + mioModello));

                    /* 1207 Obbligatorietà dei Dati identificativi U X.0 Modello unico - Blocc La riga contiene informazioni relative ad un fabbricato e quindi deve essere indicato il Comune.
                    PRG-CO
                     */
                    if (!doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello))
                        if (L(quadro + miaRiga + s_Continuazione + mioModello) == 0)
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1207", quadro + miaRiga + s_Cod_Comune + mioModello, "");

                    // Subclass hook, empty here. It runs on every present row after the common
                    // checks and before the building is settled.
                    controlliParticolari(miaRiga, mioModello);

                    // Se è la prima riga fabbricato e non è una riga di
                    // continuazione
                    // 1. Scrive a video in quadro B il più alto dei due
                    // importi: base imponibile o netto canoni
                    // 2. Stabilisce il tipo di calcolo
                    if (!doc.dich.esisteCampo(quadro + miaRiga + s_Continuazione + mioModello)) {
                        // Liquida la riga contenente l'imponibile del
                        // fabbricato sulla base della rendita e canone
                        tassazioneInBaseAllaRendita = liquidaFabbricatoTassazioneOrdinaria(TotaleRenditaTassazioneOrdinaria,
                                TotaleCanoneTassazioneOrdinaria, TotaleRenditaTassazioneOrdinariaAgevolata,
                                TotaleCanoneTassazioneOrdinariaAgevolata, flagTipoCalcolo, primaRigaFabbricato,
                                primoModelloFabbricato, ultimaRigaFabbricato, ultimoModelloFabbricato);
                        // s_CodiceCanone is " " in the constructor, so this is true unless a
                        // subclass sets it to the empty string.
                        if (!s_CodiceCanone.equals(""))
                            liquidaFabbricatoCedolare(TotaleRenditaCedolareOrdinaria, TotaleCanoneCedolareOrdinaria,
                                    TotaleRenditaCedolareAgevolata, TotaleCanoneCedolareAgevolata, primaRigaFabbricato,
                                    primoModelloFabbricato, ultimaRigaFabbricato, ultimoModelloFabbricato);
                        if (giorni > 365)
                            DIA(d.getInf().WARNING_CONTROLLI, "1213",
                                    quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni
                                            + Util.formNum(8, primoModelloFabbricato),
                                    "");

                        // Storico dei fabbricati del rigo RB
                        if (tassazioneInBaseAllaRendita) {
                            TotgiorniDeduzione1 += giorniDeduzione1;
                            TotgiorniDeduzione6 += giorniDeduzione6;
                            TotimponibileDeduzione1 += imponibileDeduzione1;
                            TotimponibileDeduzione6 += imponibileDeduzione6;
                            giorniPert.addElement(String.valueOf(giorniDeduzione5));
                            imponPert.addElement(String.valueOf(imponibileDeduzione5));
                        }

                        // Every per-building accumulator is reset here. A new accumulator added
                        // above must also be reset here, or it carries over into the next
                        // building.
                        giorni = 0;
                        flagTipoCalcolo = 0;
                        primaRigaFabbricato = indriga;
                        primoModelloFabbricato = indmod;
                        ultimaRigaFabbricato = 0;
                        ultimoModelloFabbricato = 0;
                        rendita = 0.0;
                        canone = 0.0;
                        renditaUtilizzo8 = 0.0;
                        canoneUtilizzo8 = 0.0;
                        TotaleRenditaTassazioneOrdinaria = 0.0;
                        TotaleCanoneTassazioneOrdinaria = 0.0;
                        TotaleRenditaTassazioneOrdinariaAgevolata = 0.0;
                        TotaleCanoneTassazioneOrdinariaAgevolata = 0.0;
                        TotaleRenditaCedolareOrdinaria = 0.0;
                        TotaleCanoneCedolareOrdinaria = 0.0;
                        TotaleRenditaCedolareAgevolata = 0.0;
                        TotaleCanoneCedolareAgevolata = 0.0;
                        giorniDeduzione1 = 0.0;
                        giorniDeduzione5 = 0.0;
                        giorniDeduzione6 = 0.0;
                        imponibileDeduzione1 = 0.0;
                        imponibileDeduzione5 = 0.0;
                        imponibileDeduzione6 = 0.0;
                        tassazioneInBaseAllaRendita = true;
                    } // if
                    // (!doc.dich.esisteCampo(quadro+miaRiga+s_Continuazione+mioModello))

                    // Solo il modello con utilizzo
                    if (D(quadro + miaRiga + s_Utilizzo + mioModello) > 0) {
                        // Rendita rapportata a giorni e percentuale di
                        // possesso e rivalutata
                        ultimaRigaFabbricato = indriga;
                        ultimoModelloFabbricato = indmod;
                        // The rent is scaled by days/365, by ownership percent and by the
                        // revaluation percent. For example, rent 500, 365 days, 50% and
                        // revaluation 105 gives 500 × 1 × 0.5 × 1.05 = 262.5. For RB the
                        // revaluation is 100, so the same row gives 250.
                        rendita = D(quadro + miaRiga + s_Rendita + mioModello) * D(quadro + miaRiga + s_Giorni + mioModello)
                                / 365 * D(quadro + miaRiga + s_Percentuale + mioModello) / 100 * rivalutazione / 100;
                        // Utilizzo 2 adds one third: 262.5 becomes 350.
                        if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 2.0)
                            rendita = rendita * 4 / 3;
                        // Utilizzo 7 ignores days, percentage and revaluation and takes the raw
                        // rent. This overrides the scaling above, and it matches the checks that
                        // do not require days or percentage for utilizzo 7.
                        if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 7.0)
                            rendita = D(quadro + miaRiga + s_Rendita + mioModello);
                        if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 9.0)
                                && (D(quadro + miaRiga + s_CasiPart + mioModello) == 1.0))
                            rendita = 0;
                        if ((D(quadro + miaRiga + s_CasiPart + mioModello) == 6.0))
                            rendita = 0;
                        // Assegno il valore alla Rendita, utilizzo 8,
                        // aliquota Ridotta RU Fascicolo 2
                        if (!((D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 15.0)))
                            renditaUtilizzo8 = rendita;
                        else
                            renditaUtilizzo8 = rendita * 0.7;
                        // Special case 5 counts the whole rental income regardless of the
                        // ownership share.
                        double percentualeCanone = D(quadro + miaRiga + s_Percentuale + mioModello) / 100;
                        if (D(quadro + miaRiga + s_CasiPart + mioModello) == 5.0)
                            percentualeCanone = 1.0;
                        canone = D(quadro + miaRiga + s_Canone + mioModello) * percentualeCanone; // RU
                        // Fascicolo
                        // 2
                        double limiteSpesa = calcolaLimiteSpesa(miaRiga, mioModello);
                        canone -= limiteSpesa;
                        if (canone < 0.0)
                            canone = 0.0;
                        if (D(quadro + miaRiga + s_CasiPart + mioModello) == 6.0)
                            canone = 0.0;
                        // Se caso particolare 4 e canone uguale a zero,
                        // metto la rendita RU
                        if ((D(quadro + miaRiga + s_CasiPart + mioModello) == 4.0) && (canone == 0.0))
                            canone = rendita;
                        // Utilizzo 16 without cedolare secca ignores the rental income entirely.
                        if ((I(quadro + miaRiga + s_CedolareSecca + mioModello) == 0)
                                && (D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                            canone = 0;

                        // Se utilizzo ad aliquota ridotta RU Fascicolo 2
                        if (!((D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0)))
                            canoneUtilizzo8 = canone;
                        else
                            canoneUtilizzo8 = canone * 0.7;

                        // Storico dei fabbricati del rigo RB

                        if (I(quadro + miaRiga + s_CedolareSecca + mioModello) == 0) {
                            TotaleRenditaTassazioneOrdinaria += rendita;
                            TotaleCanoneTassazioneOrdinaria += canone;
                            TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzo8;
                            TotaleCanoneTassazioneOrdinariaAgevolata += canoneUtilizzo8;
                        } else {
                            if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0) {
                                TotaleRenditaCedolareAgevolata += rendita;
                                TotaleCanoneCedolareAgevolata += canone;
                            } else {
                                TotaleRenditaCedolareOrdinaria += rendita;
                                TotaleCanoneCedolareOrdinaria += canone;
                            }
                        }

                        if (I(quadro + miaRiga + s_CedolareSecca + mioModello) == 0) {
                            // Stabilisce il tipo di calcolo in base
                            // all'utilizzo 1, 3, 4, 8, 14, 16
                            if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 4.0))
                                flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 1);
                            if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 1.0)
                                if (D(quadro + miaRiga + s_Canone + mioModello) > 0
                                        || D(quadro + miaRiga + s_CasiPart + mioModello) == 4.0)
                                    flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 2);
                            if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 3.0)
                                    || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 16.0))
                                flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 3);
                            if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 8.0)
                                    || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 14.0))
                                flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 4);

                            // ZB is a scratch section cleared at the start of liquidaComponente.
                            // It holds each row's rent so that liquidaSenzaCanone can copy it into
                            // the output section without recomputing it.
                            if (!((D(quadro + miaRiga + s_Utilizzo + mioModello) == 15.0)))
                                inserisciCampo("ZB" + miaRiga + s_Imponibile + mioModello, rendita);
                            else
                                inserisciCampo("ZB" + miaRiga + s_Imponibile + mioModello, rendita * 0.7);

                            // E' indicata abitazione principale e ha un
                            // utilizzo tipo abitaz.principale,
                            // o tipo abitaz. principale non versante I.C.I
                            if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 1.0)) {
                                // Calcola la deduzione
                                giorniDeduzione1 += D(quadro + miaRiga + s_Giorni + mioModello);
                                // The deduction uses the rent rounded per row, so that it matches
                                // rounded declared amounts.
                                imponibileDeduzione1 += (double) Math.round(rendita);
                                TotGiorniAbitazionePrincipale += D(
                                        quadro + miaRiga + s_Giorni + mioModello);
                                // The coordinate recorded is the row at which the combined days of
                                // utilizzo 1 and 6 first pass 365, and each later row passing it
                                // overwrites it. Message 1220 points at the last such row.
                                if (TotGiorniAbitazionePrincipale > 365)
                                    coordinateAbPrinc = quadro + miaRiga + s_Giorni + mioModello;
                            }

                            if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 6.0)) {
                                // Calcola la deduzione
                                giorniDeduzione6 += D(quadro + miaRiga + s_Giorni + mioModello);
                                imponibileDeduzione6 += (double) Math.round(rendita);
                                TotGiorniAbitazionePrincipale += D(
                                        quadro + miaRiga + s_Giorni + mioModello);
                                if (TotGiorniAbitazionePrincipale > 365)
                                    coordinateAbPrinc = quadro + miaRiga + s_Giorni + mioModello;
                            }
                            // E' indicata abitazione principale e ha un
                            // utilizzo pari a 5
                            if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 5.0)) {
                                giorniDeduzione5 += D(quadro + miaRiga + s_Giorni + mioModello);
                                imponibileDeduzione5 += (double) Math.round(rendita);
                            } // if
                            // ((D(quadro+miaRiga+s_Utilizzo+mioModello)==5.0)
                        }
                        // Sommatoria totale dei giorni dei fabbricati
                        giorni += D(quadro + miaRiga + s_Giorni + mioModello);
                    }
                } // if (esisteModello)
            } // for(indriga)
        } // for(indmod)

        // Liquida l'ultimo fabbricato
        tassazioneInBaseAllaRendita = liquidaFabbricatoTassazioneOrdinaria(TotaleRenditaTassazioneOrdinaria,
                TotaleCanoneTassazioneOrdinaria, TotaleRenditaTassazioneOrdinariaAgevolata,
                TotaleCanoneTassazioneOrdinariaAgevolata, flagTipoCalcolo, primaRigaFabbricato, primoModelloFabbricato,
                ultimaRigaFabbricato, ultimoModelloFabbricato);
        if (!s_CodiceCanone.equals(""))
            liquidaFabbricatoCedolare(TotaleRenditaCedolareOrdinaria, TotaleCanoneCedolareOrdinaria,
                    TotaleRenditaCedolareAgevolata, TotaleCanoneCedolareAgevolata, primaRigaFabbricato,
                    primoModelloFabbricato, ultimaRigaFabbricato, ultimoModelloFabbricato);

        if (giorni > 365)
            DIA(d.getInf().WARNING_CONTROLLI, "1213",
                    quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni
                            + Util.formNum(8, primoModelloFabbricato),
                    "");
        controlliParticolariFuoriCiclo();

        if (tassazioneInBaseAllaRendita) {

            TotgiorniDeduzione1 += giorniDeduzione1;
            TotgiorniDeduzione6 += giorniDeduzione6;
            TotimponibileDeduzione1 += imponibileDeduzione1;
            TotimponibileDeduzione6 += imponibileDeduzione6;
            giorniPert.addElement(String.valueOf(giorniDeduzione5));
            imponPert.addElement(String.valueOf(imponibileDeduzione5));
        }
        // Limite dei giorni di abitazione principale
        if (TotGiorniAbitazionePrincipale > 365) {
            DIA(d.getInf().WARNING_CONTROLLI, "1220", coordinateAbPrinc, "");
            TotGiorniAbitazionePrincipale = 365;
        }
        // Calcola la deduzione
        deduzione = TotimponibileDeduzione1 + TotimponibileDeduzione6 * 0.5;
        // giorniPert and imponPert are always filled together, so the same index addresses one
        // building in both.
        if (giorniPert.size() > 0) {
            giorniDeduzione5 = 0.0;
            imponibileDeduzione5 = 0.0;
            comodo = 0.0;
            int indiceGG = 0;
            for (String giorniDeduzione : giorniPert) {
                giorniDeduzione5 = Util.valoreDouble(giorniDeduzione);
                imponibileDeduzione5 = Util.valoreDouble(imponPert.elementAt(indiceGG));
                // Segnala i giorni eccedenti la somma totale dei
                // giorni dichiarati per abitazione principale
                if (giorniDeduzione5 > TotGiorniAbitazionePrincipale)
                    DIA(d.getInf().CONFERMA, "1221", quadro, Util.format(giorniDeduzione5),
                            TotGiorniAbitazionePrincipale);
                // Riduce proporzionalmente ai giorni dei fabbricati
                // dichiarati con utilizzo 1 o 6
                comodo = Math.min(TotgiorniDeduzione1 + TotgiorniDeduzione6, giorniDeduzione5);
                imponibileDeduzione5 = Math.round(imponibileDeduzione5 * comodo / giorniDeduzione5);
                // Calcola la deduzione
                if (giorniDeduzione5 > 0)
                    deduzione += imponibileDeduzione5;
                indiceGG++;
            }

            // Campo 'deduzione' RB, XB, YB Fascicolo 2
            if (quadro.equals("RB"))
                inserisciCampo("XN00200100000001", deduzione);
            else if (quadro.equals("BD"))
                inserisciCampo("XN01200100000001", deduzione);
            else
                inserisciCampo("YN01200100000001", deduzione);
        }
        // tolleranzaTotale accumulates across every controllaMoltiplicazione call of this
        // instance, and it is not reset by this method.
        getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
    }

    protected void controlliParticolariFuoriCiclo() {

    }

    /**
     * Liquida la riga contenente l'imponibile del fabbricato sulla base della rendita
     *
     * @return true
     */
    protected boolean liquidaSenzaCanone(int primaRigaFabbricato, int primoModelloFabbricato, int ultimaRigaFabbricato,
                                         int ultimoModelloFabbricato) {
        int tolleranza = 3;
        double calcolato = 0.0;
        // Variabili necessarie alla liquidazione dell'imponibile del
        // fabbricato
        String modello = "";
        String riga = "";
        String codice = "";

        if (primoModelloFabbricato == ultimoModelloFabbricato) {
            modello = Util.formNum(8, primoModelloFabbricato);
            for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
                riga = Util.formNum(3, indriga);
                codice = this.quadroB + riga + this.s_Imponibile + modello;
                calcolato = D("ZB" + riga + this.s_Imponibile + modello);
                inserisciCampo(codice, calcolato);
                controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
            }
            return true;
        } else {
            modello = Util.formNum(8, primoModelloFabbricato);
            for (int indriga = primaRigaFabbricato; indriga <= ultimaRiga; indriga++) {
                riga = Util.formNum(3, indriga);
                codice = this.quadroB + riga + this.s_Imponibile + modello;
                calcolato = D("ZB" + riga + this.s_Imponibile + modello);
                inserisciCampo(codice, calcolato);
                controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
            }
            modello = Util.formNum(8, ultimoModelloFabbricato);
            for (int indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++) {
                riga = Util.formNum(3, indriga);
                codice = this.quadroB + riga + this.s_Imponibile + modello;
                calcolato = D("ZB" + riga + this.s_Imponibile + modello);
                inserisciCampo(codice, calcolato);
                controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
            }
            return true;
        }
    }

    protected void controlliParticolari(String miaRiga, String mioModello) {
    }

    /**
     * This settles a building that has at least one renting utilizzo. The larger of rent and
     * rental income becomes the taxable amount, written once on the building's first row, with
     * every other row set to 0. It returns true when the rent was kept, which the caller uses to
     * decide whether the building contributes to the deduction totals.
     */
    private boolean liquidaCanone(double TotaleRendita, double TotaleCanone, double TotaleRenditaUtilizzo8,
                                  double TotaleCanoneUtilizzo8, int flagTipoCalcolo, int primaRigaFabbricato, int primoModelloFabbricato,
                                  int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
        int tolleranza = 0;
        double maggioreRenditaCanone = 0.0;
        double imponibile = 0.0;
        double calcolato = 0.0;
        // Variabili necessarie alla liquidazione dell'imponibile del
        // fabbricato
        String modello = "";
        String riga = "";
        String codice = "";
        boolean tassazioneInBaseAllaRendita = false;
        // Tiene come base imponibile immobile il più alto tra Rendita e
        // Canone
        if (TotaleRendita >= TotaleCanone) {
            tassazioneInBaseAllaRendita = true;
            maggioreRenditaCanone = TotaleRenditaUtilizzo8;
        } else
            // FlagTipoCalcoloDeduzione 4 c'è almeno un utilizzo ad aliquota
            // agevolata
            if (flagTipoCalcolo == 4)
                maggioreRenditaCanone = TotaleCanoneUtilizzo8;
            else
                maggioreRenditaCanone = TotaleCanone;
        // Controlla il tipo di calcolo
        // A seconda del codice calcolato dipende la gestione del campo
        // imponibile
        if (flagTipoCalcolo == 4)
            imponibile = maggioreRenditaCanone;
        if (flagTipoCalcolo == 3)
            imponibile = maggioreRenditaCanone; // Ad aliquota ordinaria
        if (flagTipoCalcolo == 2)
            // Ad abitazione principale e seconda casa
            imponibile = maggioreRenditaCanone;
        // For result 1 (utilizzo 4 only), any positive rental income is always taxed even when it
        // is below the rent, and the building is then excluded from the deduction.
        if (flagTipoCalcolo == 1)
            // c'è almeno un affitto
            if (TotaleCanone > 0) {
                // c'è almeno un affitto con canone
                imponibile = TotaleCanone;
                tassazioneInBaseAllaRendita = false;
            } else
                imponibile = maggioreRenditaCanone;
        // Mette nei giusti campi di Quadro B il valore dell'importo
        // imponibile del fabbricato.
        long tot_dichiarato = 0L;
        // Inserisci imponibile dei fabbricati con tassazione ordinaria
        if (primoModelloFabbricato == ultimoModelloFabbricato) {
            modello = Util.formNum(8, primoModelloFabbricato);
            for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
                riga = Util.formNum(3, indriga);
                // The tolerance is 3 for a single-row building and 5 for a multi-row one on its
                // first row. Continuation rows expect exactly 0.
                if (primaRigaFabbricato == ultimaRigaFabbricato)
                    tolleranza = 3;
                else
                    tolleranza = 5;

                codice = this.quadroB + riga + this.s_Imponibile + modello;
                // Vado a scrivere solo l'imponibile della prima riga di
                // continuazione
                if (indriga == primaRigaFabbricato) {
                    calcolato = Math.round(imponibile);
                } else {
                    calcolato = 0.0;
                    tolleranza = 0;
                }
                inserisciCampo(codice, calcolato);
                // With no rental income, declared amounts are instead summed over the building's
                // rows and checked once as a whole below, within a tolerance of 10.
                if (TotaleCanone > 0)
                    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
                else
                    tot_dichiarato += L(codice);
            }
        } else {
            modello = Util.formNum(8, primoModelloFabbricato);
            for (int indriga = primaRigaFabbricato; indriga <= ultimaRiga; indriga++) {
                riga = Util.formNum(3, indriga);

                codice = this.quadroB + riga + this.s_Imponibile + modello;
                // Vado a scrivere solo l'imponibile della prima riga di
                // continuazione
                if (indriga == primaRigaFabbricato) {
                    calcolato = Math.round(imponibile);
                    tolleranza = 5;
                } else {
                    calcolato = 0.0;
                    tolleranza = 0;
                }
                inserisciCampo(codice, calcolato);
                if (TotaleCanone > 0)
                    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
                else
                    tot_dichiarato += L(codice);
            }
            modello = Util.formNum(8, ultimoModelloFabbricato);
            for (int indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++) {
                riga = Util.formNum(3, indriga);

                codice = this.quadroB + riga + this.s_Imponibile + modello;
                // Le righe del modello successivo hanno imponibile a zero
                calcolato = 0.0;
                tolleranza = 0;

                inserisciCampo(codice, calcolato);
                if (TotaleCanone > 0)
                    controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, tolleranza);
                else
                    tot_dichiarato += L(codice);
            }
        }
        if (this.quadro.equals("RB")) {
            codice = this.quadro + Util.formNum(3, primaRigaFabbricato) + this.s_Imponibile
                    + Util.formNum(8, primoModelloFabbricato);
            calcolato = Math.round(imponibile);
            // For example, if the declared amounts sum to 1012 and the computed amount is 1000,
            // the difference of 12 exceeds 10 and message 1018 is raised. The check applies only
            // to RB.
            if (TotaleCanone == 0 && (Math.abs(tot_dichiarato - calcolato) > 10))
                DIA(d.getInf().CONFERMA, "1018", codice, Util.format(tot_dichiarato), calcolato);
        } else {
            codice = this.quadro + Util.formNum(3, primaRigaFabbricato) + this.s_Imponibile
                    + Util.formNum(8, primoModelloFabbricato);
            calcolato = Math.round(imponibile);
        }
        return tassazioneInBaseAllaRendita;
    }

    @Override
    protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
        // The difference is measured against the rounded value and always added to
        // tolleranzaTotale. Only RB raises message 1018 for it.
        calcolato = Math.round(calcolato);
        double differenza = Math.abs(L(codice_campo) - calcolato);
        tolleranzaTotale += differenza;
        if (this.quadro.equals("RB"))
            if (differenza > tolleranza) // errore
                DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
    }

    protected boolean liquidaFabbricatoTassazioneOrdinaria(double TotaleRendita, double TotaleCanone,
                                                           double TotaleRenditaUtilizzo8, double TotaleCanoneUtilizzo8, int flagTipoCalcolo, int primaRigaFabbricato,
                                                           int primoModelloFabbricato, int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
        // A result of 0 means no renting utilizzo was found, so the per-row rent stored in ZB is
        // used as is.
        if (flagTipoCalcolo == 0) {
            return liquidaSenzaCanone(primaRigaFabbricato, primoModelloFabbricato, ultimaRigaFabbricato,
                    ultimoModelloFabbricato);
        } else {
            return liquidaCanone(TotaleRendita, TotaleCanone, TotaleRenditaUtilizzo8, TotaleCanoneUtilizzo8,
                    flagTipoCalcolo, primaRigaFabbricato, primoModelloFabbricato, ultimaRigaFabbricato,
                    ultimoModelloFabbricato);
        }
    }

    /**
     * Cedolare secca buildings get two amounts: the ordinary-rate one in s_Imponibile21 and the
     * reduced one in s_Imponibile19. Each is the larger of its rent and rental totals, rounded,
     * and is written only on the building's first row. It runs even for buildings without cedolare
     * rows, and then writes and checks zeros.
     */
    private void liquidaFabbricatoCedolare(double TotaleRenditaCedolareOrdinaria, double TotaleCanoneCedolareOrdinaria,
                                           double TotaleRenditaCedolareAgevolata, double TotaleCanoneCedolareAgevolata, int primaRigaFabbricato,
                                           int primoModelloFabbricato, int ultimaRigaFabbricato, int ultimoModelloFabbricato) {
        // Variabili necessarie alla liquidazione dell'imponibile del
        // fabbricato
        int tolleranza = 0;
        long imponibile_ordinario = Math.round(Math.max(TotaleRenditaCedolareOrdinaria, TotaleCanoneCedolareOrdinaria));
        long imponibile_agevolato = Math.round(Math.max(TotaleRenditaCedolareAgevolata, TotaleCanoneCedolareAgevolata));

        String modello = "";
        String riga = "";
        String codice = "";

        if (primoModelloFabbricato == ultimoModelloFabbricato) {
            modello = Util.formNum(8, primoModelloFabbricato);
            for (int indriga = primaRigaFabbricato; indriga <= ultimaRigaFabbricato; indriga++) {
                riga = Util.formNum(3, indriga);
                if (primaRigaFabbricato == ultimaRigaFabbricato)
                    tolleranza = 3;
                else
                    tolleranza = 5;
                // Once cleared, the amounts stay 0 for every later row, because these locals are
                // not restored.
                if (indriga != primaRigaFabbricato) {
                    imponibile_ordinario = 0;
                    imponibile_agevolato = 0;
                    tolleranza = 0;
                }
                // Campo imponibile in quadro B (aliquota ordinaria)
                codice = this.quadroB + riga + this.s_Imponibile21 + modello;
                inserisciCampo(codice, imponibile_ordinario);
                controllaMoltiplicazione(codice, imponibile_ordinario, d.getInf().CONFERMA, tolleranza);
                // Campo imponibile in quadro B (aliquota agevolata)
                codice = this.quadroB + riga + this.s_Imponibile19 + modello;
                inserisciCampo(codice, imponibile_agevolato);
                controllaMoltiplicazione(codice, imponibile_agevolato, d.getInf().CONFERMA, tolleranza);
            }
        } else {
            modello = Util.formNum(8, primoModelloFabbricato);
            for (int indriga = primaRigaFabbricato; indriga <= ultimaRiga; indriga++) {
                riga = Util.formNum(3, indriga);
                tolleranza = 5;
                if (indriga != primaRigaFabbricato) {
                    imponibile_ordinario = 0;
                    imponibile_agevolato = 0;
                    tolleranza = 0;
                }
                // Campo imponibile in quadro B (aliquota ordinaria)
                codice = this.quadroB + riga + this.s_Imponibile21 + modello;
                inserisciCampo(codice, imponibile_ordinario);
                controllaMoltiplicazione(codice, imponibile_ordinario, d.getInf().CONFERMA, tolleranza);
                // Campo imponibile in quadro B (aliquota agevolata)
                codice = this.quadroB + riga + this.s_Imponibile19 + modello;
                inserisciCampo(codice, imponibile_agevolato);
                controllaMoltiplicazione(codice, imponibile_agevolato, d.getInf().CONFERMA, tolleranza);
            }
            modello = Util.formNum(8, ultimoModelloFabbricato);
            for (int indriga = primaRiga; indriga <= ultimaRigaFabbricato; indriga++) {
                riga = Util.formNum(3, indriga);
                imponibile_ordinario = 0;
                imponibile_agevolato = 0;
                tolleranza = 0;
                // Campo imponibile in quadro B (aliquota ordinaria)
                codice = this.quadroB + riga + this.s_Imponibile21 + modello;
                inserisciCampo(codice, imponibile_ordinario);
                controllaMoltiplicazione(codice, imponibile_ordinario, d.getInf().CONFERMA, tolleranza);
                // Campo imponibile in quadro B (aliquota agevolata)
                codice = this.quadroB + riga + this.s_Imponibile19 + modello;
                inserisciCampo(codice, imponibile_agevolato);
                controllaMoltiplicazione(codice, imponibile_agevolato, d.getInf().CONFERMA, tolleranza);
            }
        }
    }

    /**
     * Calcola il limite spesa
     */
    @SuppressWarnings("static-method")
    protected double calcolaLimiteSpesa(@SuppressWarnings("unused") String miaRiga,
                                        @SuppressWarnings("unused") String mioModello) {
        return 0;
    }

}
