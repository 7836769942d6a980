/*
 * Recomputes two totals over a block of rows anchored at primaRiga, then passes a third check to
 * MaggioreSommaColonne. Rows primaRiga to primaRiga+8 are summed into row primaRiga+9, and rows
 * primaRiga+10 to primaRiga+17 are summed into row primaRiga+18. Each total is inserted with
 * CONFERMA and then passed to controllaMoltiplicazione together with the count of nonzero addends.
 * Row primaRiga+20 goes to MaggioreSommaColonne with columns 1 and 2.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiBilancio extends Sezione {
	
	private int primaRiga;
	/**
	 * Set at construction and false with the four-argument constructor; when true, row
	 * primaRiga+10 is read from column 002 instead of 001.
	 */
	private boolean UPF;
	
	
	
	
	protected void liquidaComponente() {
		// somma delle righe da primaRiga a primaRiga+8 nel totale di primaRiga+9
		double calcolato=0;
		int tolleranza=0;
		String riga;
		String colonna;
		String codice;
		for (int indriga=primaRiga; indriga<=primaRiga+8; indriga++) {
			riga=Util.formNum(3, indriga);
			// Row primaRiga+1 is read from column 002 and every other row from 001: with primaRiga
			// 10, row 11 uses 002 while rows 10 and 12 to 18 use 001.
			if (indriga==primaRiga+1) {
				colonna="002";
				}
			else {
				colonna="001";
				}
			// Rows where D gives zero are skipped, so they add nothing and do not raise
			// tolleranza.
			if (D(quadro+riga+colonna+"00000001")!=0) {
				calcolato=calcolato+ D(quadro+riga+colonna+"00000001");
				tolleranza++;
				}
			}
		codice=quadro+Util.formNum(3, primaRiga+9)+"001"+"00000001";
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
		
		// somma delle righe da primaRiga+10 a primaRiga+17 nel totale di primaRiga+18
		calcolato=0;
		tolleranza=0;
		for (int indriga=primaRiga+10; indriga<=primaRiga+17; indriga++) {
			riga=Util.formNum(3, indriga);
			if (UPF && (indriga==primaRiga+10)) {
				colonna="002";
				}
			else {
				colonna="001";
				}
			if (D(quadro+riga+colonna+"00000001")!=0) {
				calcolato=calcolato+ D(quadro+riga+colonna+"00000001");
				tolleranza++;
				}
			}
		codice=quadro+Util.formNum(3, primaRiga+18)+"001"+"00000001";
		inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA,tolleranza);
		
		Riga r=new MaggioreSommaColonne(d,doc,quadro,primaRiga+20,1,2,d.getInf().CONFERMA);
		r.liquida();
		}
	
	
	
	
	
	public DatiBilancio(Trace d,ContenutoDocumento doc, String quadro, int primaRiga) {
		this(d,doc,quadro, primaRiga, false);
		}

	public DatiBilancio(Trace d,ContenutoDocumento doc, String quadro, int primaRiga,
			boolean UPF) {
		super(d,doc,quadro);
		this.primaRiga=primaRiga;
		this.UPF=UPF;
		}
	
	}
