/*
 * Spreads a total income and/or loss across the rows of every module. Each row gets a share by the
 * percentage in 003, or an equal share when 003 is zero. A first pass counts existing rows to get
 * the divisor. A second pass checks required fields, writes each share and sums the stored values.
 * The end compares each total with its sum within a tolerance that grows by one per row.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImputazioneSociTrust extends Sezione {
	int rc;
	String codice_reddito, codice_perdita;
	String colReddito = null;
	String colPerdita = null;
	/**
	 * Running sums and tolerances are instance fields, added to by each call to liquidaComponente.
	 */
	double sommaValoriImputatiReddito = 0;
	double sommaValoriImputatiPerdita = 0;
	int tolleranza = 0;
	int tolleranzaPerdita = 0;

	@Override
	protected void liquidaComponente() {
		// trovo numero di righi 
		int num_righi = 0;
		// num_righi counts every existing row over all modules. The second loop only divides
		// inside an existing row, so the divisor is at least 1 there.
		for (int m=1; m<=getNumMaxMod(); m++) {
			for (int r=primaRiga; r<=ultimaRiga; r++) {
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), Util.formNum(8, m)))
					num_righi++;
			}
		}

		double calcolato = 0;
		for (int m=1; m<=getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);

			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {

					if (codice_reddito != null && !codice_reddito.equals("")) {

						String codice = quadro + riga + "001" + modello;
						// Each row needs 001 or 002, and always 003.
						if (!doc.dich.esisteCampo(codice) &&
								!doc.dich.esisteCampo(quadro + riga + "002" + modello))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

						codice = quadro + riga + "003" + modello;
						if (!doc.dich.esisteCampo(codice))
							DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");

						codice = quadro + riga + "004" + modello;
						calcolato = 0;	
						// quota percentuale del totale, oppure ripartizione in parti uguali tra i righi
						if (D(quadro + riga + "003" + modello) != 0) {
							// Example: total 1000 with 003 = 30 gives 300. With 003 empty and 4
							// rows, each row gets 250.
							calcolato = D(codice_reddito + "00000001") * D(quadro + riga + "003" + modello) / 100;
						} else {
							calcolato = D(codice_reddito + "00000001") / num_righi;
						}
						inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
						controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
						// Each positive share adds one unit of tolerance, to absorb per-row
						// rounding when the sum is compared with the total.
						if (L(codice)>0) tolleranza++;
						// The sum reads colReddito, which is not necessarily 004, the column just
						// written.
						sommaValoriImputatiReddito = sommaValoriImputatiReddito + D(quadro + riga + colReddito + modello); 
					}

					if (codice_perdita != null && !codice_perdita.equals("")) {

						String codice = quadro + riga + colPerdita + modello;
						
						calcolato = 0;	
						// quota percentuale del totale, oppure ripartizione in parti uguali tra i righi
						if (D(quadro + riga + "003" + modello) != 0) {
							calcolato = D(codice_perdita + "00000001") * D(quadro + riga + "003" + modello) / 100;
						} else {
							calcolato = D(codice_perdita + "00000001") / num_righi;
						}
						inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
						controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
						// For losses, only negative shares widen the tolerance.
						if (L(codice)<0) tolleranzaPerdita++;
						sommaValoriImputatiPerdita = sommaValoriImputatiPerdita + D(quadro + riga + colPerdita + modello); 
					}
				}
			}
		}
		String codiceCampo = null;
		if (codice_reddito != null && !codice_reddito.equals("")) {
			// tolleranza calcoli
			codiceCampo = codice_reddito + "00000001";
			// Example: total 1000, sum 998 and tolerance 3 pass; sum 996 is outside 1000 ± 3 and
			// raises 3497.
			if (D(codiceCampo) > sommaValoriImputatiReddito + tolleranza  || D(codiceCampo) < sommaValoriImputatiReddito - tolleranza)
				DIA(false, d.getInf().CONFERMA, "3497", "PN027" + colReddito + "00000001", "","");
		}
		if (codice_perdita != null && !codice_perdita.equals("")) {
			// tolleranza calcoli
			codiceCampo = codice_perdita + "00000001";
			if (D(codiceCampo) > sommaValoriImputatiPerdita + tolleranzaPerdita || D(codiceCampo) < sommaValoriImputatiPerdita - tolleranzaPerdita)
				DIA(false, d.getInf().CONFERMA, "3497", "PN027" + colPerdita + "00000001", S(codiceCampo),sommaValoriImputatiPerdita);
		}
	}

	public SezioneImputazioneSociTrust(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga,
			int ultimaRiga, String codice_importo, String colReddito, int rc) {
		// Passing empty strings for the loss code and column skips every loss branch.
		this(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, codice_importo, "", colReddito, "", rc);
	}	

	public SezioneImputazioneSociTrust(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga,
			int ultimaRiga, String codice_reddito, String codice_perdita, String colReddito, String colPerdita, int rc) {
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.colReddito = colReddito;
		this.colPerdita = colPerdita;
		this.codice_reddito = codice_reddito;
		this.codice_perdita = codice_perdita;
		this.rc = rc;
	}


}
