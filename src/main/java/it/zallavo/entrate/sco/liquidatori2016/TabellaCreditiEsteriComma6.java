package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;

import java.util.Enumeration;

/**
 * Credits indexed by company code, then foreign state (state code plus the controlled entity's
 * name), then year; each leaf is an ElementoTabellaCreditiEsteriComma6 whose N_ELEM amounts are
 * indexed by the constants below. Written for the 2016 Comma6 sections from the liquidatori2017
 * table, whose leaves are plain long[].
 */
public class TabellaCreditiEsteriComma6 extends
		OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>>> {

	public static int NAZ=0; //Crediti disponibili
	public static int EST=1;
	public static int CRE=2;
	public static int NAZ_RES=3; //Crediti residui
	public static int EST_RES=4;
	public static int NAZ_PREC=5; //Crediti precedenti
	public static int EST_PREC=6;

	private static int N_ELEM=7;

	public void inserisciCrediti(String CFSocieta, String statoEstero, String anno, ElementoTabellaCreditiEsteriComma6 valori){
		OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>> statiEsteri = get(CFSocieta);
		if (statiEsteri == null)
			statiEsteri = new OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>>();
		OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6> anni = statiEsteri.get(statoEstero);
		if (anni == null)
			anni = new OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>();
		anni.put(anno, valori);
		statiEsteri.put(statoEstero, anni);
		put(CFSocieta, statiEsteri);
	}

	public void inserisciCrediti(String CFSocieta, String statoEstero, ElementoTabellaCreditiEsteriComma6 valori){
		inserisciCrediti(CFSocieta, statoEstero, "", valori);
	}

	public ElementoTabellaCreditiEsteriComma6 leggiCrediti(String CFSocieta, String statoEstero, String anno){
		OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>> CFAppoggio = get(CFSocieta);
		if (CFAppoggio != null && CFAppoggio.get(statoEstero) != null && CFAppoggio.get(statoEstero).get(anno) != null)
			return CFAppoggio.get(statoEstero).get(anno);
		return inizializzaValori();
	}

	public ElementoTabellaCreditiEsteriComma6 leggiCrediti(String CFSocieta, String statoEstero){
		return leggiCrediti(CFSocieta, statoEstero, "");
	}

	public ElementoTabellaCreditiEsteriComma6 inizializzaValori(){
		return new ElementoTabellaCreditiEsteriComma6(new long[N_ELEM], "", "");
	}

	public Enumeration<String> getSubKeys(String CFSocieta){
		return get(CFSocieta).keys();
	}

	/** The state key is the state code followed by the controlled entity's name. */
	public boolean esisteCodiceEstero(String CFSocieta, String statoEstero, String denominazione){
		OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>> CFAppoggio = get(CFSocieta);
		return CFAppoggio != null && CFAppoggio.get(statoEstero + denominazione) != null;
	}

	public boolean esisteAnno(String CFSocieta, String statoEstero, String anno){
		OrderedHashtable<String, OrderedHashtable<String, ElementoTabellaCreditiEsteriComma6>> CFAppoggio = get(CFSocieta);
		return CFAppoggio != null && CFAppoggio.get(statoEstero) != null && CFAppoggio.get(statoEstero).get(anno) != null;
	}
}
