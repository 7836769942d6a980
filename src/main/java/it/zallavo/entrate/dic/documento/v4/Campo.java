package it.zallavo.entrate.dic.documento.v4;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 
 * Rappresenta il contenuto di un campo di una dichiarazione.
 *
 * Esempio:  I codici dei campi sono costituiti da RC00101300000001  
 *           dove le prime due lettere (RC) individuano il quadro.
 *           Le successive tre cifre (001) individuano la riga
 *           Le tre cifre seguenti individuano la colonna (013 = tredicesima)
 *           Le ultime 8 cifre (00000001) individuano il numero modello
 * 
 */
public class Campo implements Cloneable, Serializable
{	
	private static final long serialVersionUID = -5564989739456871918L;
	/** nome del quadro   */
	protected String fieldQuadro;
	/** numero di riga nel quadro */
	protected String fieldRiga;
	/** numero di colonna nella riga */
	protected String fieldColonna;
	/** numero di serie del modulo da sviluppare */
	protected String fieldNumModello;
	/** il valore del campo  */   
	protected String fieldValore;
	
	/** campo usato per forzare il numero di modello durante la serializzazione */
	public static transient int currentNMod=-1;
	/**
	 * Permette la creazione di un Campo vuoto.
	 */
	public Campo()
	{
		fieldValore = "";
		fieldNumModello = "";
		fieldColonna = "";
		fieldRiga = "";
		fieldQuadro = "";
	}


	/**
	 * Permette la creazione di un Campo valorizzato tramite
	 *  l'assegnazione del codice numerico e del valore.
	 * @param cod  codice del campo
	 * @param val  valore da assegnare
	 */
	public Campo(String cod, String val )
	{   /* N.B. il numero modello viene estratto dal codice solo se questo
		 * non supera i 16 caratteri; altrimenti si passa null 
		 */
		this( cod.substring(0,2), cod.substring(2,5), cod.substring(5,8),(cod.length() <=16) ? cod.substring(8,cod.length()):null, val);
	}


	/**
	 * Permette la creazione di un Campo con un valore vuoto.
	 * @param qq  quadro al quale il campo appartiene
	 * @param rrr riga del quadro
	 * @param ccc colonna della riga
	 * @param mmmmmmmm modello della riga
	 */
	public Campo(String qq, String rrr, String ccc, String mmmmmmmm )
	{
		this(qq,rrr,ccc,mmmmmmmm,"");
	}


	/**
	 * Permette la creazione di un Campo valorizzato tramite
	 *  l'assegnazione del codice numerico e del valore.
	 * @param qq  quadro al quale il campo appartiene
	 * @param rrr riga del quadro
	 * @param ccc colonna della riga
	 * @param mmmmmmmm modello della riga
	 * @param val  valore da assegnare
	 */
	public Campo(String qq, String rrr, String ccc, String mmmmmmmm, String val )
	{
		fieldQuadro = qq;
		fieldRiga = rrr;
		fieldColonna = ccc;
		// Null or empty model numbers are normalised to 00000000, so getCodice always has an
		// 8-character tail when the parts are well formed.
		fieldNumModello = (mmmmmmmm==null || mmmmmmmm
															.length()==0) ? "00000000" : mmmmmmmm ;
		fieldValore = val;
	}


	/**
	 * 
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			// Cannot happen since the class implements Cloneable; the copy is shallow, sharing the
			// String fields.
			return null;
		}
	}


	/**
	 * recupera il codice del campo
	 * @return il codice del campo
	 */
	public String getCodice()
	{
		return new StringBuffer( fieldQuadro )
		.append( fieldRiga )
		.append( fieldColonna )
		.append( fieldNumModello ).toString();
	}


	/**
	 * 
	 * @return la colonna di appartenenza
	 */
	public String getColonna() 
	{
		return fieldColonna;
	}


	/**
	 * 
	 * @return il numero di serie del modello al quale il campo appartiene
	 */
	public String getNumModello() 
	{
		return fieldNumModello;
	}


	/**
	 * 
	 * @return il quadro di appartenenza
	 */
	public String getQuadro() 
	{
		return fieldQuadro;
	}

	/**
	 * 
	 * @return la riga del quadro al quale il campo appartiene
	 */
	public String getRiga() 
	{
		return fieldRiga;
	}


	/**
	 * 
	 * @return il valore del campo
	 */
	public String getValore() 
	{
		return fieldValore;
	}


	private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException
	{
		fieldQuadro = (String) in.readObject();
		fieldRiga = (String) in.readObject();
		fieldColonna = (String) in.readObject();
		fieldValore = (String) in.readObject();
		
		// The model number is read from the stream only when currentNMod is -1; otherwise it is
		// forced to currentNMod padded to 8 digits, so writer and reader must agree on
		// currentNMod.
		fieldNumModello = (currentNMod==-1) ? (String) in.readObject() : Util.formNum(8, currentNMod);
	}


	/**
	 * Setta la colonna della riga di  apparteneza del campo.
	 * @param colonna colonna appartenente
	 */
	public void setColonna( String colonna ) 
	{
		this.fieldColonna = colonna; 
	}


	/**
	 * Setta il numero del modello al quale il campo appartiene.
	 * @param numModello numero del modello al quale il campo appartiene
	 */
	public void setNumModello( String numModello ) 
	{
		this.fieldNumModello = numModello; 
	}


	/**
	 * Setta il quadro al quale il campo appartiene.
	 * @param quadro al quale il campo appartiene
	 */
	public void setQuadro( String quadro ) 
	{
		this.fieldQuadro = quadro; 
	}


	/**
	 * Setta il numero di riga del quadro al quale il campo appartiene.
	 * @param riga  numero di riga del quadro al quale il campo appartiene
	 */
	public void setRiga( String riga ) 
	{
		this.fieldRiga = riga; 
	}


	/**
	 * Setta il valore del campo.
	 * @param valore che si deve assegnare al campo
	 */
	public void setValore( String valore ) 
	{
		this.fieldValore = valore; 
	}


	/**
	 * Fornisce la rappresentazione in stringa del campo.
	 * @return  rappresentazione in stringa del campo stesso
	 */
	public synchronized String toString() 
	{
		return getClass().getName()
								+ "[cod=" + getCodice() + " val=" + getValore() + "]@"
								+ Integer.toHexString(hashCode());
	}

	/**
	 * @param out il riferimento al file ObjectOutputStream per la serializzazione delle dichiarazioni
	 * @throws IOException IOExcetion
	 */
	private void writeObject(ObjectOutputStream out) throws IOException{
		out.writeObject(fieldQuadro);
		out.writeObject(fieldRiga);
		out.writeObject(fieldColonna);
		out.writeObject(fieldValore);
		// Mirrors readObject: the model number is written only when currentNMod is -1, so changing
		// the order or this condition breaks reading back.
		if (currentNMod==-1) out.writeObject(fieldNumModello);
	}


	// nome leggibile del campo (es. RC1 col.13 mod. 2)
	public String getFriendlyName() {
		String quadro = getQuadro();
		String riga = getRiga();
		String colonna = getColonna();
		// Riga and colonna must be numeric or this throws before the try below; for example RC,
		// 001, 013, model 00000002 gives "RC1 col.13 mod. 2".
		String friendly = quadro+Integer.parseInt(riga)+" col."+Integer.parseInt(colonna);
		String modulo = getNumModello();
		int mod = 0; //default
		try {
			mod=Integer.parseInt(modulo);
			// Model 1 or 0 adds nothing; a non-numeric model is silently ignored.
			if (modulo!=null && modulo.trim().length()>0 && mod>1 ) {
				friendly += " mod. "+mod;
			}
		} catch (Exception e) {}
		return friendly;
	}

}
