/*
 * Mutable settings object: presentation and reference years, a model name, a forced flag and
 * public level and context fields, defaulting to context S_ASSISTENZA and system S_WEB.
 */
package it.zallavo.entrate.dic.common.v5;


public class Information
{

	public boolean ASSISTENZA = false;

	private boolean DIC_FORZATA = false;

	public int INFO = 2;

	public int WARNING_CONTROLLI = 4;

	public int BLOCCANTE_NO_BP = 16;

	public int CONFERMA = 14;

	private int annoPresentazione = 0;
	private int annoRiferimento = 0;
	private String nomeModello = "";

	public static String ANNO_CORRENTE = "";

	public static final int S_ASSISTENZA = 0;
	public static final int S_CONTROLLI = 1;
	public static final int S_SERVER = 2;
	public static final int S_IMPORT = 3;
	public static final int S_RICEVUTE = 4;
	public static final int S_INPDAP = 5;
	public static final int S_SOLO_RC = 6;

	public static final int S_NO_WEB = 0;
	public static final int S_WEB = 1;

	public int currentContext = S_ASSISTENZA;

	public int currentSystem = S_WEB;

	/**
	 * Sets the reference year to one less and writes the static ANNO_CORRENTE as the year minus
	 * 2000, unpadded: 2024 gives 2023 and "24", while 2005 gives "5". The static is shared, so the
	 * last construction wins.
	 */
	public Information(final int annoPresentazione)
	{
		this.annoPresentazione = annoPresentazione;
		annoRiferimento = annoPresentazione - 1;

		ANNO_CORRENTE = "" + (annoPresentazione - 2000);
	}

	public int getAnnoPresentazione()
	{

		return annoPresentazione;
	}

	public int getAnnoRiferimento()
	{
		return annoRiferimento;
	}

	public String getNomeModello()
	{
		return nomeModello;
	}

	public void setNomeModello(final String nomeModello)
	{
		this.nomeModello = nomeModello;
	}

	/**
	 * Changes only this field; annoRiferimento and ANNO_CORRENTE keep the values set by the
	 * constructor.
	 */
	public void setAnnoPresentazione(final int i)
	{
		annoPresentazione = i;
	}

	public void setAnnoRiferimento(final int i)
	{
		annoRiferimento = i;
	}

	public boolean isDIC_FORZATA()
	{
		return DIC_FORZATA;
	}

	public void setDIC_FORZATA(final boolean dIC_FORZATA)
	{
		DIC_FORZATA = dIC_FORZATA;
	}
}
