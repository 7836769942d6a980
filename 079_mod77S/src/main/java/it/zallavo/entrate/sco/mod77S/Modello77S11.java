package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi11;

public class Modello77S11 extends Modello77011
{

	// Indici 77S
	public static final int CTR_E_INDEX = 2;

	public static final int CTR_F_INDEX = 3;

	public static final int CTR_G_INDEX = 4;

	public static final int CTR_H_INDEX = 5;

	public static final int CTR_I_INDEX = 6;

	public static final int CTR_J_INDEX = 7;

	private String cfDip = "";

	boolean mancaRigo1INAIL, mancaRigo1INPDAP, mancaRigo1INPS, mancaRigo1IPOST, mancaRigo1TFR;

	// Massimo numero di righi di continuazione consentiti
	// per determinati tipi di righi D del modello 770.

	int numMaxRighi = 0;

	protected TabellaRiassuntivi11 sommaDB77_76;

	/** conteggio complessivo richieste di rimborso in compensazione ("B") */

	private long credito_famiglie_recup = 0;

	private long numeroCreditoFamiglieRecup = 0;

	/** segno del conteggio complessivo richieste di rimborso in compensazione ("B") */

	private long SX_credito_famiglie_recup = 0;

	/** conteggio complessivo richieste di rimborso in compensazione ("C") */

	private long credito_locazioni_recup = 0;

	private long numeroCreditoLocazioniRecup = 0;

	/** segno del conteggio complessivo richieste di rimborso in compensazione ("C") */

	private long SX_credito_locazioni_recup = 0;

	/**
	 * Both values are read from the inherited record while the instance is being built, before the
	 * constructor body runs.
	 */
	long prot_telem = BL(85);

	long prog_dic_telem = BL(86);

	private boolean isRiscatto = false;

	boolean isTitoloGHL = false;

	boolean isIndennita = false;

	boolean isAltre = false;

	boolean isPrestazioni1_1_2001_al_31_12_2006 = false;

	boolean isPrestazioni31_12_2000 = false;

	boolean isPrestazioni1_1_2007 = false;

	boolean isDataNoMin2010 = false;

	boolean isDataMin1974 = false;

	private String dataInizio = "";

	private String dataFine = "";

	/**
	 * The no-argument form selects flagModSer false and the simplified layout true.
	 */
	public Modello77S11()
	{
		this(false, true);
	}

	/**
	 * flagModSer is always false through this constructor.
	 */
	public Modello77S11(boolean flagsemplificato)
	{
		this(false, flagsemplificato);
	}

	public Modello77S11(boolean flagModSer, boolean flagsemplificato)
	{
		super(flagModSer, flagsemplificato);
	}

	/**
	 * Verifica quadratura totale di controllo
	 * 
	 * @param ctrRecords
	 *            contatori righi record
	 * @return valore di ritorno
	 * 
	 */
	public int liquidaTRecZ(int[] ctrRecords)
	{
		// Each mismatch is passed through Diagnostici.DIA together with the current rc, so the
		// result accumulates every warning raised rather than only the last one.
		int rc = 0;
		// The diagnostics of this check refer to a fixed code of sixteen Z characters instead of a
		// declarant code.
		String cfRecZ = "ZZZZZZZZZZZZZZZZ";
		if (ZD(3) != ctrRecords[0])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ03", ZD(3),
					ctrRecords[0]);
		if (ZD(4) != ctrRecords[1])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ04", ZD(4),
					ctrRecords[1]);
		if (ZD(5) != ctrRecords[2])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ05", ZD(5),
					ctrRecords[2]);
		if (ZD(6) != ctrRecords[3])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ06", ZD(6),
					ctrRecords[3]);
		if (ZD(7) != ctrRecords[4])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ07", ZD(7),
					ctrRecords[4]);
		if (ZD(8) != ctrRecords[5])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ08", ZD(8),
					ctrRecords[5]);
		// Positions 6 and 7 of ctrRecords are checked against ZD(10) and ZD(9) in that order,
		// while their diagnostics keep the sequential labels XXZ09 and XXZ10; keep this mapping
		// when reordering the checks.
		if (ZD(10) != ctrRecords[6])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ09", ZD(10),
					ctrRecords[6]);
		if (ZD(9) != ctrRecords[7])
			rc = Diagnostici.DIA(rc, CODWARNING, cfRecZ, "1018", "XXZ10", ZD(9),
					ctrRecords[7]);
		return rc;
	}

	/**
	 * Restituisce la versione del modello
	 * 
	 * @return versione del modello
	 */
	public String getVersione()
	{
		return "1.0.3";
	}

}
