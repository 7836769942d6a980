/*
 * Sums nonzero amounts per key across every existing row of every module, then reports code 5724
 * for each key whose total exceeds 516457. The key is the value from B2, or the row's own
 * codiceFiscale column when that column is set and the row comes after primaRiga. In that same
 * case the amount is read from the importo column instead of column 002.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;

public class SezioneEccedenzeNoIres extends Sezione {
	
	private String codiceTributo;
	
	private String codiceFiscale;
	
	private String importo;
	
	/**
	 * Maps each key to its codiceFiscale field code, its running total as text and the last
	 * tribute code seen.
	 */
	Hashtable eccedenze = new Hashtable();
	
	protected void liquidaComponente() {
		String[] valori={"","0", ""};

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					String codice = quadro + riga + codiceTributo + modulo;
					if (L(codice)==0)
						DIA(Costanti.CONFERMA,"1016",codice, "");
					
					codice = quadro + riga + "002" + modulo;
					String CF = S("B2");
					// The first row always uses column 002 and the B2 key.
					if (!codiceFiscale.equals("") && indriga != primaRiga) {
						codice = quadro + riga + codiceFiscale + modulo;
						if(L(codice)==0)
							DIA(Costanti.CONFERMA,"1016",codice, "");
						CF = S(codice);
						codice = quadro + riga + importo + modulo;
					}
					if (L(codice)==0)
						DIA(Costanti.CONFERMA,"1016",codice, "");
					else{
						// A row whose tribute code is 6780 starts a new array for its key and
						// discards the earlier total.
						if (!eccedenze.containsKey(CF) || S(quadro + riga + codiceTributo + modulo).equals("6780")){
							// ogni codice fiscale accumula su un proprio array
							valori = new String[3];
							valori[0]=quadro + riga + codiceFiscale + modulo;
							valori[1]="0";
							valori[2]= quadro + riga + codiceTributo + modulo;
							eccedenze.put(CF,valori);
						}
						valori = leggiValori(CF);
						valori[1]= Util.format(Long.parseLong(valori[1]) +L(codice));
						valori[2]= S(quadro + riga + codiceTributo + modulo);
					}
				}
			}
		}
		Enumeration listakeys = eccedenze.keys();
		while (listakeys.hasMoreElements()){
			String CF = (String)listakeys.nextElement();
			valori = leggiValori(CF);
			// Keys whose last row had code 6780 are skipped; for example, rows of 300000 and
			// 250000 for one key total 550000, which is above the limit.
			if(!valori[2].equals("6780") && Long.parseLong(valori[1]) > 516457)
				DIA (Costanti.CONFERMA,"5724",valori[0],valori[1],516457L);
		}
	}

	private String[] leggiValori(String chiave) {
		return (String[]) eccedenze.get(chiave);
	}

	public SezioneEccedenzeNoIres(ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga,
			String codiceTributo, String codiceFiscale, String importo) {

		super(doc,quadro,numMaxmod,primaRiga,ultimaRiga);
		this.codiceTributo = codiceTributo;
		this.codiceFiscale = codiceFiscale;
		this.importo = importo;
	}
}
