/*
 * Holds one line's values as nine independent text fields, each read and written through a plain
 * getter and setter pair with no checks, trimming or conversion, so any string, null included, is
 * stored exactly as given.
 */
package zallavo.BQJCB102.f77;

public class RigoMod770 
	{
	/**
	 * Every field starts as an empty string rather than null, so a getter called before its setter
	 * returns an empty string; only an explicit null passed to a setter makes a getter return
	 * null.
	 */
	private String codiceTributo = "";
	private String codiceComune = "";
	private String codiceRegione = "";
	private String periodoRif = "";
	private String ritenuteOperate = "";
	private String importoVersate = "";
	private String interessi = "";
	private String ravvedimento = "";
	private String note = "";

	public String getCodiceTributo()
		{
		return this.codiceTributo;
		}
	public void setCodiceTributo(String codiceTributo)
		{
		this.codiceTributo = codiceTributo;
		}
	public String getCodiceComune()
		{
		return this.codiceComune;
		}
	public void setCodiceComune(String codiceComune)
		{
		this.codiceComune = codiceComune;
		}
	public String getCodiceRegione()
		{
		return this.codiceRegione;
		}
	public void setCodiceRegione(String codiceRegione)
		{
		this.codiceRegione = codiceRegione;
		}
	public String getPeriodoRif()
		{
		return this.periodoRif;
		}
	public void setPeriodoRif(String periodoRif)
		{
		this.periodoRif = periodoRif;
		}
	public String getRitenuteOperate()
		{
		return this.ritenuteOperate;
		}
	public void setRitenuteOperate(String ritenuteOperate)
		{
		this.ritenuteOperate = ritenuteOperate;
		}
	public String getImportoVersate()
		{
		return this.importoVersate;
		}
	public void setImportoVersate(String importoVersate)
		{
		this.importoVersate = importoVersate;
		}
	public String getInteressi()
		{
		return this.interessi;
		}
	public void setInteressi(String interessi)
		{
		this.interessi = interessi;
		}
	public String getRavvedimento()
		{
		return this.ravvedimento;
		}
	public void setRavvedimento(String ravvedimento)
		{
		this.ravvedimento = ravvedimento;
		}
	public String getNote()
		{
		return this.note;
		}
	public void setNote(String note)
		{
		this.note = note;
		}

	}
