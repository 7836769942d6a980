/*
 * Base of a tree of checkers that recompute and verify fields of a tax return document. liquida
 * runs the optional preliquidaComponente, then each child added by aggiungi in insertion order,
 * then the node's own liquidaComponente, so children finish before their parent. Subclasses read
 * fields through S, L, I, D and F, write through inserisciCampo and report through DIA. Each
 * diagnostic is tagged with the taxpayer code read from field B2.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.ResourceLoader;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.util.Hashtable;
import java.util.Vector;

public class Liquidatore
{
	protected Trace d = null;
	public static final int WARNING = 4;
	public static final int BLOCCANTE = 16;
	protected static final String mod1 = "00000001";

	class Loader extends ResourceLoader {
		private static final long serialVersionUID = 4325536979753767000L;

	    protected Loader(Object data)
		   {
		     super(data);
		   }
	    
	    /**
	     * Values are kept as the raw strings from the file.
	     */
	    protected Object createValue(String value)
	    {
	     return value;
	    }
	  }
	/**
	 * String table where a missing key reads as "0", so leggiLong and leggiDouble give 0 and
	 * leggiBoolean gives false. aggiorna adds to that value, so calling aggiorna(k, 5L) twice
	 * stores "10".
	 */
	protected class Calcolati extends Hashtable<Object, String>
	{
		private static final long serialVersionUID = 7829047438510023202L;

		private String leggi(Object chiave){
			String valore = get(chiave);
			if(valore != null)
				return valore;
			return "0";
		}
		public boolean leggiBoolean(Object chiave){
			if(leggi(chiave).equals("true")) return true;
			else return false;
		}
		public double leggiDouble(Object chiave){
			return Double.parseDouble(leggi(chiave));
		}
		public long leggiLong(Object chiave){
			return Long.parseLong(leggi(chiave));
		}
		public void inserisci(Object chiave, boolean valore){
			put(chiave, String.valueOf(valore));
		}
		public void inserisci(Object chiave, double valore){
			put(chiave, String.valueOf(valore));
		}
		public void inserisci(Object chiave, long valore){
			put(chiave, String.valueOf(valore));
		}
		public void aggiorna(Object chiave, double valore){
			double oldValore = leggiDouble(chiave);
			this.inserisci(chiave, (oldValore + valore));
		}
		public void aggiorna(Object chiave, long valore){
			long oldValore = leggiLong(chiave);
			inserisci(chiave, (oldValore + valore));
		}
		public void azzera(Object chiave){
			this.remove(chiave);
		}
	}

	private Calcolati calcolati = new Calcolati();
	public Calcolati getCalcolati(){
		// A null field yields a fresh empty table whose contents are not kept.
		if (this.calcolati == null) return new Calcolati();
		return this.calcolati;
	}
	private final String CF_contribuente;

	static final int NOTFND = 0;
	static final int FOUND = 1;
	static final int ERROR = 2;

	protected Vector<Liquidatore> componenti = new Vector<Liquidatore>();

	
	protected ContenutoDocumento doc;
	public boolean isAggiungibile = true;
	protected Hashtable<Object, String> risorse = null;


	private boolean xml;
	public boolean isXml() {
		return xml;
	}
	public void setXml(boolean xml) {
		this.xml = xml;
	}

	/** True while the check runs for the assistance (Inf.ASSISTENZA). */
	protected boolean isAssistenza() {
		return d.getInf().ASSISTENZA;
	}

	protected UtilizzaRisorsa tabCatastali = null;

	public Liquidatore(Trace d, ContenutoDocumento doc)
	{
		this.d = d;
		this.doc = doc;
		// Needs doc set on the line above, since S reads through it; the value then goes into
		// every DIA diagnostic.
		CF_contribuente = S("B2");
	}
		
	public void aggiungi(Liquidatore o)
	{
		// Nodes with isAggiungibile false are skipped.
		if (o.isAggiungibile)
			this.componenti.addElement(o);
	}

	//tolleranza predefinita pari a 1
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore){
		controllaMoltiplicazione(codice_campo, calcolato, rcErrore, 1);
	}
	/**
	 * Rounds first, then allows a gap of tolleranza: 100 declared against 101.4 rounds to 101, a
	 * gap of 1, so no error is raised.
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza){
		calcolato = Math.round(calcolato);
		if (Math.abs(L(codice_campo) -calcolato) > tolleranza)
			DIA(rcErrore,"1018",codice_campo,S(codice_campo), calcolato);
	}
	/**
	 * Exact double comparison, without the rounding or tolerance of controllaMoltiplicazione.
	 */
	protected void controllaUguaglianza(String codice_campo, double calcolato, int rcErrore)
	{if (D(codice_campo) !=  calcolato )
		DIA(rcErrore,"1018",codice_campo,S(codice_campo), calcolato);
}

	/**
	 * The diagnostic shows the code as translated by restituisciCodiceCampo and the rounded value
	 * formatted at width campo_lenght.
	 */
	protected void controllaUguaglianzaRecordFisso(String codice_campo, double calcolato, int campo_lenght, int rcErrore)
	{if (D(codice_campo) !=  calcolato )
		DIA(rcErrore,"1018",restituisciCodiceCampo(codice_campo),S(codice_campo), Util.formNum(campo_lenght,Math.round(calcolato)));
	}
	protected void controllaMinoreUguale(String codice_campo, double calcolato, int rcErrore)
	{
		// Equality passes; only a declared value above the bound raises 1027.
		if (D(codice_campo) > calcolato)
			DIA(rcErrore,"1027",codice_campo,S(codice_campo),calcolato);
	}

	protected double D(String codice)
	{
		return Util.valoreDouble(S(codice));
	}
	protected float F(String codice)
	{
		return Util.valoreFloat(S(codice));
	}

	protected void DIA(int rc, String coderr, String campo, String dichiarato)
	{
		// Every DIA overload forwards to superDia and then passes rc to aggiornaRC; single-value
		// overloads send "0" as the second computed value.
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,"","0","");
		d.aggiornaRC(rc);
	}
	protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato)
	{
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,Util.format(calcolato),"0","");
		d.aggiornaRC(rc);
	}

	protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato)
	{
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,String.valueOf(calcolato),"0","");
		d.aggiornaRC(rc);
	}

	protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato, long calcolato2)
	{
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,String.valueOf(calcolato),String.valueOf(calcolato2),"");
		d.aggiornaRC(rc);
	}


	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato)
	{
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,calcolato,"0","");
		d.aggiornaRC(rc);
	}
	protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato1, double calcolato2, String cfPerc)
	{
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,Util.format(calcolato1),Util.format(calcolato2),cfPerc);
		d.aggiornaRC(rc);
	}
	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato1, String calcolato2, String cfPerc)
	{
		d.superDia(rc,CF_contribuente,coderr,campo,dichiarato,calcolato1,calcolato2,cfPerc);
		d.aggiornaRC(rc);
	}

	protected int I(String codice)
	{
		String valore = "";
		valore = S(codice);
		try { //restituisce 0 se non riesce a fare il parse
		return Integer.parseInt(valore);
		} catch (Exception e) {return 0;}
	}

	//Carica le risorse dal file indicato (estensione .res)
	protected int inizializzaRisorse(String file)	{
		try {
			// A new table replaces risorse before loading, so a failed load leaves it empty and
			// returns ERROR.
			risorse = new Hashtable<Object, String>();
			new Loader(this.risorse).load(file + ".res");
			return FOUND;
			}
		catch (Exception e) {return ERROR;}
	}

	protected void inserisciCampo(String codice, double valore)
	{
		// A code starting with 00 is only reported on standard output; the value is still
		// inserted.
		if(codice.substring(0,2).equals("00")) System.out.println("modulo a zero");
		doc.inserisciCampo(codice,valore);
	}
	protected void inserisciCampo(String codice, String valore)
	{
		if(codice.substring(0,2).equals("00")) System.out.println("modulo a zero");
		doc.inserisciCampo(codice,valore);
	}

	protected long L(String codice)
	{
		String valore = "";
		valore = S(codice);
		try { //restituisce 0 se non riesce a fare il parse
		return Long.parseLong(valore);
		} catch (Exception e) {return 0;}
	}

    /**
     * Missing keys give an empty string; risorse is set only by inizializzaRisorse.
     */
    protected String leggiRisorse(Object chiave){
    	if (this.risorse.get(chiave) != null)
    		return this.risorse.get(chiave);
    	else
    		return "";
    }

	public void liquida()
	{
		// The pre-step runs only when BaseTelem.currentSystem is 0 and the document is not a web
		// check.
		if(BaseTelem.currentSystem == 0 && !doc.isControllaWeb()) this.preliquidaComponente();
		for (int i=0;i<componenti.size();i++)
			componenti.elementAt(i).liquida();
		this.liquidaComponente();
	}

	protected void preliquidaComponente(){}

	protected void liquidaComponente(){}
	
	/**
	 * Skips one character, or three after XX, and parses the rest. Bands of 100 map to B, X, Y and
	 * W, followed by the remainder at width 2, so A150 gives 150 and then XXX with 50. A
	 * non-numeric rest throws NumberFormatException.
	 */
	protected String restituisciCodiceCampo(String codiceCampo) {
		int inizioProgressivoCampo = 1;
		if (codiceCampo.startsWith("XX"))
			inizioProgressivoCampo = 3;
		int progressivoCampo = Integer.parseInt(codiceCampo.substring(inizioProgressivoCampo,codiceCampo.length()));
		
		if (progressivoCampo <100)
			return "XXB"+Util.formNum(2, progressivoCampo);
		else if (progressivoCampo >= 100 && progressivoCampo<200)
			return "XXX"+Util.formNum(2, progressivoCampo-100);
		else if (progressivoCampo >= 200 && progressivoCampo<300)
			return "XXY"+Util.formNum(2, progressivoCampo-200);
		else
			return "XXW"+Util.formNum(2, progressivoCampo-300);
	}
	protected String S(String codice)
	{
		return doc.prendiValoreCampo(codice);
	}

	/**
	 * addendi is an 8-character code followed by groups of a sign and another 8-character code,
	 * each suffixed with modello. A '+' adds, any other sign subtracts, and the second result
	 * counts the nonzero terms. Codes worth 10, 0 and 4 written as first+second-third give {6, 2}.
	 */
	protected long[] sommaTolleranza(String addendi, String modello)
	{
		long tolleranza = 0;
		long parz = 0;
		long calcolato = L(addendi.substring(0,8)+modello); //parto dal primo
		if (calcolato!=0) tolleranza++;
		for (int i=8; i+9<=addendi.length(); i+=9)
		{
			parz = L(addendi.substring(i+1,i+9)+modello);
			if (addendi.charAt(i) == '+')
				calcolato += parz;
			else
				calcolato -= parz;
			if (parz != 0) tolleranza++;
		}
		long[] val = {calcolato, tolleranza};
		return val;
	}

	protected boolean controllaCampoObbligatorio(String codiceCampo) {
		// A missing field raises 1016 and returns false; codes that are not 16 long are first
		// translated after an XX prefix.
		if (!doc.esisteCampo(codiceCampo)) {
			if (codiceCampo.length()!=16)
				codiceCampo = restituisciCodiceCampo("XX"+codiceCampo);
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceCampo,"");
			return false;
		}
		return true;
	}

	protected AliquoteBean getAliquota(String codcat) {
		// The table is loaded once, and each description splits on * into rate, advance rate and
		// two exemption values. An empty first part yields rates of -1. A trailing ? on either
		// rate sets aliquotaIncerta and is dropped before parsing.
		if (tabCatastali == null)
			tabCatastali = new UtilizzaRisorsa("codici_catastali_12");
		String[] line = tabCatastali.getDescrizione(codcat).split("\\*");
		AliquoteBean bean = new AliquoteBean();
		if(line[0].length()==0){
			bean.aliquote = -1.0;
			bean.aliquotaAcconto = -1.0;
			return bean;
		}
		if (line[0].endsWith("?")){
			bean.aliquotaIncerta = true;
			line[0]=line[0].substring(0, line[0].length()-1);
		}
		if (line[1].endsWith("?")){
			bean.aliquotaIncerta = true;
			line[1]=line[1].substring(0, line[1].length()-1);
		}
		bean.codCatastali = codcat;
		bean.aliquote = new Double(line[0]);
		bean.aliquotaAcconto = new Double(line[1]);
		bean.esenzione = new Integer(line[2]);
		bean.esenzioneAcconto = new Integer(line[3]);

		return bean;
	}
}
