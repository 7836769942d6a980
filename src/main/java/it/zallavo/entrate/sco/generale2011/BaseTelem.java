package it.zallavo.entrate.sco.generale2011;

import it.zallavo.entrate.sco.resources.Controlli;
import it.zallavo.entrate.sco.resources.ResourceLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Classe singleton col compito di caricare e gestire le basi dati associate ad ogni modello
 */
public class BaseTelem
{

	public static final String	ANNO_CORRENTE	= "11";
	/**
	 * Lazy singleton with no synchronization. Two threads calling getInstance at the same time can
	 * each create their own instance.
	 */
	private static BaseTelem	self			= null;

	/**
	 * One slot per model family, indexed by POS_ALTRI, POS_770 and POS_IVA. A slot stays null
	 * until riempiControlli or setControlli fills it.
	 */
	private Controlli[]			controlli		= new Controlli[3];
	private Controlli			recordAcontrolli;
	private Controlli			recordBcontrolli;
	private Controlli			recordZcontrolli;

	private RepDescrizioni		descrizioni;
	private RepDescrizioni		descCodAtt;
	private RepDescrizioni		descCodUff;

	private class RepDescrizioni extends ResourceLoader
	{
		private static final long serialVersionUID = 6711624707191644035L;

		public RepDescrizioni()
		{
			super( new Hashtable() );
		}

		@Override
		protected Object createValue(String value)
		{
			return value;
		}

		public String getDescrizione(String codErrore)
		{
			String retDescrizione = (String) getValue( codErrore );
			// A code that is not present yields an empty string, never null, so callers can call
			// equals on the result.
			return retDescrizione == null ? new String() : retDescrizione;
		}
		 
	}

	private BaseTelem()
	{
	}

	public Controlli getControlli(String tipoModello)
	{
		// Throws NullPointerException if tipoModello is null. Returns null when that family has
		// not been loaded yet.
		return controlli[ getControlliIndex( tipoModello ) ];
	}

	public int getControlliIndex(String tipoModello)
	{
		if (tipoModello.equals( "770" )) return POS_770;
		if (tipoModello.equals( "IVA" )) return POS_IVA;
		// Any type other than "770" or "IVA", even one with different case, falls into the shared
		// POS_ALTRI slot.
		return POS_ALTRI;
	}

	public RepDescrizioni getDescCodAtt()
	{
		return descCodAtt;
	}

	public String getDescCodAtt(String codice)
	{
		return descCodAtt.getDescrizione( codice );
	}

	public RepDescrizioni getDescCodUff()
	{
		return descCodUff;
	}

	public String getDescCodUff(String codice)
	{
		return descCodUff.getDescrizione( codice );
	}

	/**
	 * Questo metodo serve a determinare il codice ufficio
	 * in presenza di una descrizione
	 * 
	 * @return stringa vuota se la descrizione passata non è associata ad alcun
	 *         codice
	 */
	public String getCodUff(String descrizione)
	{
		String retCodUff = "";
		String codUff = null;
		String descUffApp = null;
		// Linear scan over every office. If two codes share the same description, whichever the
		// hashtable enumerates first is returned. Fails if riempiDescCodUff has not run.
		for (Enumeration enume = descCodUff.keys(); enume.hasMoreElements();)
		{
			codUff = (String) enume.nextElement();
			descUffApp = descCodUff.getDescrizione( codUff );
			if (descUffApp.equals( descrizione ))
			{
				retCodUff = codUff;
				break;
			}
		}
		return retCodUff;

	}

	public String getDescrizione(String codice)
	{
		return descrizioni.getDescrizione( codice );
	}

	public static BaseTelem getInstance()
	{
		if (self == null) self = new BaseTelem();
		return self;
	}

	public Controlli getRecordAcontrolli()
	{
		return recordAcontrolli;
	}

	public Controlli getRecordBcontrolli()
	{
		return recordBcontrolli;
	}

	public Controlli getRecordZcontrolli()
	{
		return recordZcontrolli;
	}

	/** Metodo unificato per la lettura dei controlli
	 * recMask rappresenta un insieme di flag indicanti quali controlli leggere.
	 * tipoModello segue la disposizione delle costanti POS_ALTRI, POS_770, POS_IVA
	 * anno formato 03 rappresenta l'anno di applicazione dei controlli
	 * anno è usato in questo metodo solo al fine della creazione del path del file dei controlli
	 */
	public void riempiControlli(int recMask, String tipoModello, String anno) throws FileNotFoundException, IOException
	{
		System.out.println("RIEMPI CONTROLLI");
		int pos = getControlliIndex( tipoModello );
		// The slot is replaced even when CTRL_VAR is not in the mask, which leaves it with empty
		// controls.
		controlli[ pos ] = new Controlli( new Hashtable() );
		// For example, type "770" with year "11" gives "77011_controlli", which loads
		// "77011_controlli.res" and the "_reca", "_recz" and "_recb" variants.
		String controlliPath = tipoModello + anno + "_controlli";
		if ((recMask & CTRL_VAR) != 0) controlli[ pos ].load( controlliPath + ".res" );
		// The A and Z controls are always loaded together. They are shared by all models, so each
		// call overwrites what earlier calls loaded.
		if ((recMask & CTRL_AZ) != 0)
		{
			recordAcontrolli = new Controlli( new Vector() );
			recordAcontrolli.load( controlliPath + "_reca" + ".res" );
			recordZcontrolli = new Controlli( new Vector() );
			recordZcontrolli.load( controlliPath + "_recz" + ".res" );
		}
		if ((recMask & CTRL_B) != 0)
		{
			recordBcontrolli = new Controlli( new Vector() );
			recordBcontrolli.load( controlliPath + "_recb" + ".res" );
		}
	}

	/**
	 * Metodo ufficiale da chiamare 
	 * @param tipoModello
	 * @param anno
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void riempiControlli(String tipoModello, String anno) throws FileNotFoundException, IOException
	{
		riempiControlli( CTRL_VAR | CTRL_AZ | CTRL_B, tipoModello, anno );
	}

	public void riempiDescCodAtt() throws IOException
	{
		descCodAtt = new RepDescrizioni();
		String cod_att_path = "cod_att_10.res";
		descCodAtt.load( cod_att_path );
	}

	public void riempiDescCodUff() throws IOException
	{
		descCodUff = new RepDescrizioni();
		String cod_uff_path = "cod_uff.res";
		descCodUff.load( cod_uff_path );
	}

	public void riempiDescrizioni(String modello, boolean isModUnico) throws IOException
	{
		descrizioni = new RepDescrizioni();
		// The year is taken from position 3 onward. For example, "IVA11" gives "11" and "77011"
		// gives "11". The name must be at least 3 characters long.
		String anno = modello.substring( 3 );
		// Files are loaded from general to specific. If the same key appears in a later file and
		// load replaces existing keys, the model file takes precedence.
		descrizioni.load( "generale" + anno + "_descrizioni" + ".res" );
		if (isModUnico)
		{
			descrizioni.load( "IVA" + anno + "_descrizioni" + ".res" );
			descrizioni.load( "U" + anno + "_descrizioni" + ".res" );
		}
		descrizioni.load( modello + "_descrizioni" + ".res" );
	}

	public void setControlli(String tipoModello, Controlli newControlli)
	{
		controlli[ getControlliIndex( tipoModello ) ] = newControlli;
	}

	// COSTANTI PER I CONTROLLI VARI E AZIENDALI
	public static final int CTRL_AZ = 1, CTRL_B = 2, CTRL_VAR = 4;
	// COSTANTI PER L'ARRAY DEI CONTROLLI
	public static final int POS_ALTRI = 0, POS_770 = 1, POS_IVA = 2;
	public static final int VALUE_INTERNET = 0, VALUE_NO_INTERNET = 1;

	public static final int ASSISTENZA = 0, CONTROLLI = 1, SERVER = 2, IMPORT = 3, RICEVUTE = 4, INPDAP = 5, SOLO_RC = 6;

	public static final int NO_WEB = 0, WEB = 1;
	
	/* CURRENT CONTEXT */
	public static int currentContext = ASSISTENZA;

	/* CURRENT SYSTEM */
	public static int currentSystem = WEB;
}
