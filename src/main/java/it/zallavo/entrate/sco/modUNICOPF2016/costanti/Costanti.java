package it.zallavo.entrate.sco.modUNICOPF2016.costanti;

/**
 * Definizione di costanti per UNICOPF
 */
public interface Costanti {

    // Campi specifici del modello
    public final static String DOC_MOD = "UNI";
    public final static String DOC_ANNO = "16";
    public final static String DOC_ID = "UNI16";

    public final static String ORDINARIO = "ALL_ORD";
    public final static String AGGIUNTIVO = "ALL_AGG";
    public final static String webAggiuntivo = "B18";
    public final static String webCorrettivoIntegrativo = "B19";

    /**
     * Suffix for the first module. Field codes are quadro + row(3) + column(3) + module(8), e.g.
     * "RS037011" + MOD1.
     */
    public final static String MOD1 = "00000001"; // Identificativo del modulo per i moduli
                                                    // multioccorrenza

    public static final double[] ALIQUOTE = {43, 43, 43, 43, 43, 43, 43, 43, 43, 43};

    public static final int N_RIGHI_TERRENI = 22;
    public static final int N_RIGHI_FABBRICATI = 9;

    // quadro RB
    public static final String REDDITI_ABITAZIONE_PRINCIPALE = "RB01001800000001"; // rendite

    // quadro RF
    public static final String IMPRESA_ORDINARIA = "RF10100100000001";
    // quadro RG
    public static final String IMPRESA_SEMPLIFICATA = "RG03600100000001";
    // quadro RS
    public static final String ACE = "RS03701100000001";
    /**
     * ACE is the same code that SezioneOneriRideterminati writes as a literal.
     */
    public static final String ACEUTILIZZATA = "RS03701300000001";


    // numero della prima riga che contiene importi su 2 colonne
    public final static int PRIMA_RIGA_SEZ_I_RX = 1;

    // numero dell'ultima riga che contiene importi su 2 colonne
    public final static int ULTIMA_RIGA_SEZ_I_RX = 38;

    // numero della prima riga che contiene importi su 3 colonne
    public final static int PRIMA_RIGA_SEZ_II_RX = 51;

    // numero della prima riga di importi che contiene importi su 3 colonne
    // e di cui quindi VANNO VINCOLATE col. 1 e col. 2
    public final static int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 54;

    // numero dell'ultima riga che contiene importi su 3 colonne
    public final static int ULTIMA_RIGA_SEZ_II_RX = 57;

}
